/*
 * Links MyTelActivity's title bar, tab layout, pager and button fields to the views with those
 * ids, and routes button clicks to onViewClicked. It keeps its own reference to the button view so
 * unbind can detach that listener after the activity's fields are nulled. The one-argument
 * constructor uses the window's decor view as root. unbind works once and throws on a second call.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.view.NoScrollViewPager;

public class MyTelActivity_ViewBinding implements Unbinder {
  private MyTelActivity target;

  private View btnView;

  @UiThread
  public MyTelActivity_ViewBinding(MyTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTelActivity_ViewBinding(final MyTelActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", NoScrollViewPager.class);
    // The button is found as a plain View first, so the same object can be cast into the field,
    // kept in btnView and given the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // open SuperNumActivity twice.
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
    MyTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tablayout = null;
    target.viewpage = null;
    target.btn = null;

    // Removing the listener drops its captured reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
