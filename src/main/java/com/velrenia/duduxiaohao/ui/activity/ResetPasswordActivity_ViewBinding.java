/*
 * Attaches ResetPasswordActivity's title bar and three password fields to its fields and routes
 * clicks on the submit button to onViewClicked. unbind reverses each step and may run only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View registerBtnView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, which requires the layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // a layout change that drops or retypes one of these views fails at bind time rather than on
    // later use.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.ypwd = Utils.findRequiredViewAsType(source, R.id.ypwd, "field 'ypwd'", EditText.class);
    target.npwd1 = Utils.findRequiredViewAsType(source, R.id.npwd1, "field 'npwd1'", EditText.class);
    target.npwd2 = Utils.findRequiredViewAsType(source, R.id.npwd2, "field 'npwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    // The debouncing listener ignores extra clicks that arrive before the first is processed,
    // which limits duplicate password-change requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled first, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ypwd = null;
    target.npwd1 = null;
    target.npwd2 = null;

    // Detaching the listener drops its hold on the activity, which it reaches through the captured
    // target.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
