/*
 * Wires VerificationActivity's tel, code and sendcode fields to their layout views. It routes
 * clicks on sendcode, back and btn to one onViewClicked handler, which tells them apart by view
 * id. unbind nulls the fields, detaches the three listeners and throws if it is called a second
 * time.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.velrenia.duduxiaohao.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View sendcodeView;

  private View backView;

  private View btnView;

  @UiThread
  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", VerificationCodeInput.class);
    // sendcode is both a field and a click target, so the view is fetched once, cast for the
    // field, and also kept raw so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.sendcode, "field 'sendcode' and method 'onViewClicked'");
    target.sendcode = Utils.castView(view, R.id.sendcode, "field 'sendcode'", TextView.class);
    sendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // back has a click handler but no field in the activity, so only the raw view is kept here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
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
    VerificationActivity target = this.target;
    // Clearing target first turns a second unbind into a clear exception instead of a null-pointer
    // failure on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.code = null;
    target.sendcode = null;

    // Each listener is removed so the views no longer reach the activity through the anonymous
    // click classes.
    sendcodeView.setOnClickListener(null);
    sendcodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
