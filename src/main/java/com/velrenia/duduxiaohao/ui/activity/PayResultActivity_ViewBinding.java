/*
 * Finds the title bar, the amount text and two button views in a source view tree, stores them on
 * PayResultActivity, and routes clicks on both buttons through debounced listeners to
 * onViewClicked(View). The constructor must run on the UI thread once the layout exists, and
 * unbind nulls the fields and removes the listeners exactly once.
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

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * btnViewRef and btn2ViewRef keep the clicked views so unbind can detach their listeners after
   * the activity fields are already null.
   */
  private View btnViewRef;

  private View btn2ViewRef;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // Each button is fetched uncast, cast into its field, remembered, and then given a listener.
    // Both listeners call the same method, which switches on the id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2ViewRef = view;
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
    PayResultActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.money = null;
    target.btn = null;
    target.btn2 = null;

    // Listeners are removed through the saved refs rather than the activity fields, which were
    // nulled just above.
    btnViewRef.setOnClickListener(null);
    btnViewRef = null;
    btn2ViewRef.setOnClickListener(null);
    btn2ViewRef = null;
  }
}
