/*
 * Binds TaobaoRigisterActivity's view fields by resource id under a root view. It sends clicks on
 * back, btn_code, register_login and register_btn to the activity's onViewClicked. Those four
 * views are kept in fields so unbind can remove their listeners, and unbind also sets every bound
 * field to null. unbind works only once; after target is cleared, another call throws
 * IllegalStateException.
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

public class TaobaoRigisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there, so a second unbind is rejected.
   */
  private TaobaoRigisterActivity target;

  /**
   * The four click-view fields exist only so unbind can reach the views whose listeners it must
   * remove.
   */
  private View backClickView;

  private View btnCodeClickView;

  private View registerLoginClickView;

  private View registerBtnClickView;

  @UiThread
  public TaobaoRigisterActivity_ViewBinding(TaobaoRigisterActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoRigisterActivity_ViewBinding(final TaobaoRigisterActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped, cast into the field, then given a listener. The
    // quoted text names both field and method for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debouncing drops repeated taps that arrive in quick succession, so a single press sends at
    // most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are fetched and typed in one step; a missing id or wrong type
    // throws with the quoted field name.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logintitle = Utils.findRequiredViewAsType(source, R.id.logintitle, "field 'logintitle'", RelativeLayout.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logincode = Utils.findRequiredViewAsType(source, R.id.logincode, "field 'logincode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_login, "field 'registerLogin' and method 'onViewClicked'");
    target.registerLogin = Utils.castView(view, R.id.register_login, "field 'registerLogin'", TextView.class);
    registerLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineLogin = Utils.findRequiredViewAsType(source, R.id.line_login, "field 'lineLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoRigisterActivity target = this.target;
    // The target is read and cleared before the fields are touched, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Bound fields are nulled so the activity no longer holds these views after unbinding.
    target.back = null;
    target.title = null;
    target.logintitle = null;
    target.editAccount = null;
    target.editCode = null;
    target.btnCode = null;
    target.logincode = null;
    target.registerLogin = null;
    target.registerBtn = null;
    target.lineLogin = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnCodeClickView.setOnClickListener(null);
    btnCodeClickView = null;
    registerLoginClickView.setOnClickListener(null);
    registerLoginClickView = null;
    registerBtnClickView.setOnClickListener(null);
    registerBtnClickView = null;
  }
}
