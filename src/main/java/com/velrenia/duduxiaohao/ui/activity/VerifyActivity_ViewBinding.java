/*
 * Binds VerifyActivity's three input fields, the code button and the login layout to their views.
 * It attaches click listeners for btn_code, register_login, register_btn, back and agree, and each
 * one calls onViewClicked with the clicked view. A lookup fails immediately with a message naming
 * the field when an id is missing or has the wrong type. unbind reverses all of this once; a
 * second call throws.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  /**
   * Each view that gets a listener is kept in its own field so unbind can detach exactly the
   * listeners set here.
   */
  private View btnCodeView;

  private View registerLoginView;

  private View registerBtnView;

  private View backView;

  private View agreeView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // once its content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // btn_code is looked up once as a plain view, cast to TextView for the field, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClicked'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    btnCodeView = view;
    // The debouncing wrapper suppresses a click that follows another too quickly, so an accidental
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineLogin is only a field binding; no click handler is attached to it.
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_login, "method 'onViewClicked'");
    registerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    agreeView = view;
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
    VerifyActivity target = this.target;
    // A null target means unbind already ran; throwing stops the second pass before it
    // dereferences the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it no longer holds the layout's views after
    // unbinding.
    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.btn_code = null;
    target.lineLogin = null;

    // Removing each listener breaks the link from the view to the activity through the anonymous
    // click classes.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    registerLoginView.setOnClickListener(null);
    registerLoginView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
