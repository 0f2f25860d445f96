/*
 * Assigns BalanceActivity's balance text, tab strip, pager and two icons from a root view, and
 * routes clicks on iv1, iv2, back and withdraw to its onViewClicked. back and withdraw have no
 * fields in the activity, so this class keeps their views itself. It also keeps iv1 and iv2, so
 * unbind can remove each listener it set. unbind clears the five fields and the four listeners,
 * and it throws if it runs twice.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.velrenia.duduxiaohao.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View iv1ClickView;

  private View iv2ClickView;

  /**
   * These are the only references to the back and withdraw views; without them unbind could not
   * reach those views to remove their listeners.
   */
  private View backView;

  private View withdrawView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.totlenum = Utils.findRequiredViewAsType(source, R.id.totlenum, "field 'totlenum'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    // iv1 is both a field and a click source, so the view is looked up once, cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1ClickView = view;
    // Every listener here is a DebouncingOnClickListener that forwards to the same onViewClicked,
    // which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound for its click only, so the message names just the method, since no field
    // receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A null target means unbind has already run, so reusing the binding is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totlenum = null;
    target.tablayout = null;
    target.viewpage = null;
    target.iv1 = null;
    target.iv2 = null;

    // Clearing each listener drops the reference that its anonymous class holds to the activity.
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
