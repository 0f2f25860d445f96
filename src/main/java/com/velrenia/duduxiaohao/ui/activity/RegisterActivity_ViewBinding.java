/*
 * Connects RegisterActivity to its layout. Each id is looked up under the source view, cast to the
 * field's type and stored in the activity. The five clickable views also get a debouncing listener
 * that forwards to onViewClicked. unbind() undoes all of this: it clears the fields, detaches the
 * listeners, and throws if it is called a second time.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept here, separate from the activity's fields, so unbind() can still
   * detach their listeners after those fields are nulled.
   */
  private View btnCodeClickTarget;

  private View backClickTarget;

  private View registerLoginClickTarget;

  private View registerBtnClickTarget;

  private View agreeClickTarget;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the id is missing or the view has a different
    // type, so layout mismatches fail at binding time.
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // For clickable views, the view is found once, cast for the field, and reused as the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onViewClicked'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", TextView.class);
    btnCodeClickTarget = view;
    // The debouncing listener drops a rapid second tap, so a double tap on register sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logintitle = Utils.findRequiredViewAsType(source, R.id.logintitle, "field 'logintitle'", RelativeLayout.class);
    target.editInvite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'editInvite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onViewClicked'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", TextView.class);
    registerLoginClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "field 'agree' and method 'onViewClicked'");
    target.agree = Utils.castView(view, R.id.agree, "field 'agree'", TextView.class);
    agreeClickTarget = view;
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
    RegisterActivity target = this.target;
    // A null target means the bindings are already cleared, so a second call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to the view hierarchy after unbinding.
    target.editAccount = null;
    target.editCode = null;
    target.editPassword = null;
    target.btn_code = null;
    target.lineLogin = null;
    target.back = null;
    target.title = null;
    target.logintitle = null;
    target.editInvite = null;
    target.registerLogin = null;
    target.registerBtn = null;
    target.agree = null;

    // The anonymous listeners capture target, so they are removed as well as the view references.
    btnCodeClickTarget.setOnClickListener(null);
    btnCodeClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    registerLoginClickTarget.setOnClickListener(null);
    registerLoginClickTarget = null;
    registerBtnClickTarget.setOnClickListener(null);
    registerBtnClickTarget = null;
    agreeClickTarget.setOnClickListener(null);
    agreeClickTarget = null;
  }
}
