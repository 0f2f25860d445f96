/*
 * Connects UpDataActivity's annotated fields and its setname click handler to views in the layout,
 * and releases them again on unbind. The constructor looks up each view by id and fails at once,
 * naming the field, if a view is missing or has the wrong type. unbind clears the fields and the
 * listener and may run only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class UpDataActivity_ViewBinding implements Unbinder {
  private UpDataActivity target;

  private View setnameView;

  @UiThread
  public UpDataActivity_ViewBinding(UpDataActivity target) {
    // The one-argument form searches the window's whole decor view, so it must run after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpDataActivity_ViewBinding(final UpDataActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.tbhao = Utils.findRequiredViewAsType(source, R.id.tbhao, "field 'tbhao'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.idnum = Utils.findRequiredViewAsType(source, R.id.idnum, "field 'idnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setname, "method 'onViewClicked'");
    setnameView = view;
    // The debouncing wrapper suppresses a click that follows another too quickly, so an accidental
    // double tap opens NameActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDataActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from dereferencing
    // the cleared setnameView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mobile = null;
    target.tbhao = null;
    target.edit = null;
    target.idnum = null;

    // Removing the listener breaks the view's reference to the activity through the anonymous
    // class.
    setnameView.setOnClickListener(null);
    setnameView = null;
  }
}
