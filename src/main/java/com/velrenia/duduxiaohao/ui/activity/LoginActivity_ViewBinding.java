/*
 * Binds LoginActivity's fields and click handling to the inflated layout. The constructor looks up
 * each view by id and writes it into the activity's package-visible fields. It also gives the
 * seven clickable views a listener that forwards to onViewClicked. Those clickable views are kept
 * here so that unbind can remove their listeners and null every field; a binding can be unbound
 * only once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

/**
 * Butter Knife's required lookups throw when an id is missing from the layout, and the message
 * strings name the field or method involved.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of the seven View fields holds a clicked view only so that unbind can clear its listener.
   */
  private View backView;

  private View btnCodeView;

  private View registerLoginView;

  private View registerBtnView;

  private View logintypeView;

  private View loginTbView;

  private View btnForgetView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A view that has both a field and a handler is found once, cast to the field type, remembered
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Butter Knife's debouncing listener forwards the click to onViewClicked, where AntiShake
    // applies its own check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with a field but no handler uses findRequiredViewAsType, which does the lookup and
    // the cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logincode = Utils.findRequiredViewAsType(source, R.id.logincode, "field 'logincode'", RelativeLayout.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onViewClicked'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", TextView.class);
    registerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.logintype, "field 'logintype' and method 'onViewClicked'");
    target.logintype = Utils.castView(view, R.id.logintype, "field 'logintype'", TextView.class);
    logintypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "field 'btnForget' and method 'onViewClicked'");
    target.btnForget = Utils.castView(view, R.id.btn_forget, "field 'btnForget'", TextView.class);
    btnForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginpwd = Utils.findRequiredViewAsType(source, R.id.loginpwd, "field 'loginpwd'", RelativeLayout.class);
    // login_tb has a handler but no field in the activity, so only its listener is wired and the
    // view is kept.
    view = Utils.findRequiredView(source, R.id.login_tb, "method 'onViewClicked'");
    loginTbView = view;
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
    LoginActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen activity fields, including the ones without listeners.
    target.back = null;
    target.title = null;
    target.logincode = null;
    target.editAccount = null;
    target.editCode = null;
    target.btnCode = null;
    target.editPassword = null;
    target.check = null;
    target.registerLogin = null;
    target.registerBtn = null;
    target.lineLogin = null;
    target.logintype = null;
    target.btnForget = null;
    target.loginpwd = null;

    // Clearing the listeners removes the views' references to the activity through onViewClicked
    // before the kept views are dropped.
    backView.setOnClickListener(null);
    backView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    registerLoginView.setOnClickListener(null);
    registerLoginView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    logintypeView.setOnClickListener(null);
    logintypeView = null;
    btnForgetView.setOnClickListener(null);
    btnForgetView = null;
    loginTbView.setOnClickListener(null);
    loginTbView = null;
  }
}
