/*
 * Finds GasBagActivity's views by id under a root view, assigns them to its fields, and connects
 * the four clickable ones to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root; the two-argument one does the lookups. Each required lookup throws if the id
 * is absent or the view has another type. unbind clears the fields and detaches the listeners, and
 * may succeed only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class GasBagActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null until unbind clears it.
   */
  private GasBagActivity target;

  /**
   * The clickable views are also kept here, so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View backView;

  private View kefuView;

  private View btnView;

  private View yuepayrelaView;

  @UiThread
  public GasBagActivity_ViewBinding(GasBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasBagActivity_ViewBinding(final GasBagActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable posted
    // after the previous click has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are looked up and cast in one call.
    target.telnum = Utils.findRequiredViewAsType(source, R.id.telnum, "field 'telnum'", TextView.class);
    target.teladdress = Utils.findRequiredViewAsType(source, R.id.teladdress, "field 'teladdress'", TextView.class);
    target.yunying = Utils.findRequiredViewAsType(source, R.id.yunying, "field 'yunying'", TextView.class);
    target.jiayoubao = Utils.findRequiredViewAsType(source, R.id.jiayoubao, "field 'jiayoubao'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.keyong = Utils.findRequiredViewAsType(source, R.id.keyong, "field 'keyong'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.yuepayrela, "field 'yuepayrela' and method 'onViewClicked'");
    target.yuepayrela = Utils.castView(view, R.id.yuepayrela, "field 'yuepayrela'", RelativeLayout.class);
    yuepayrelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yuepayprice = Utils.findRequiredViewAsType(source, R.id.yuepayprice, "field 'yuepayprice'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.payprice = Utils.findRequiredViewAsType(source, R.id.payprice, "field 'payprice'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GasBagActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view tree.
    target.back = null;
    target.kefu = null;
    target.telnum = null;
    target.teladdress = null;
    target.yunying = null;
    target.jiayoubao = null;
    target.recycle = null;
    target.content = null;
    target.btn = null;
    target.tv1 = null;
    target.keyong = null;
    target.check = null;
    target.yuepayrela = null;
    target.yuepayprice = null;
    target.line1 = null;
    target.payprice = null;
    target.line2 = null;

    // Listeners are removed through the saved views, since the target's fields were cleared above.
    backView.setOnClickListener(null);
    backView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    yuepayrelaView.setOnClickListener(null);
    yuepayrelaView = null;
  }
}
