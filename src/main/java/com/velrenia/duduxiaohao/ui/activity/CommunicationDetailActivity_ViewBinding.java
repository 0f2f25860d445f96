/*
 * Binds the seven views of CommunicationDetailActivity to its fields by resource id and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root. unbind can succeed once; a second call throws.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunicationDetailActivity_ViewBinding implements Unbinder {
  private CommunicationDetailActivity target;

  @UiThread
  public CommunicationDetailActivity_ViewBinding(CommunicationDetailActivity target) {
    // Delegates with the whole window as root, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicationDetailActivity_ViewBinding(CommunicationDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, using the field description in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.blacknum = Utils.findRequiredViewAsType(source, R.id.blacknum, "field 'blacknum'", TextView.class);
    target.blackrela = Utils.findRequiredViewAsType(source, R.id.blackrela, "field 'blackrela'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recyclenums = Utils.findRequiredViewAsType(source, R.id.recyclenums, "field 'recyclenums'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicationDetailActivity target = this.target;
    // target doubles as the "still bound" flag; clearing it first makes a repeated unbind fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titlebar = null;
    target.img = null;
    target.name = null;
    target.blacknum = null;
    target.blackrela = null;
    target.recycle = null;
    target.recyclenums = null;
  }
}
