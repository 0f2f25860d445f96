/*
 * Finds the title bar, checkbox, two time labels, two arrows and the two time rows in a source
 * view tree, and stores them on PhonePowerActivity. Debounced listeners send clicks on the
 * checkbox to the no-argument onViewClicked() and clicks on either row to onViewClicked(View). The
 * constructor must run on the UI thread after the layout exists, and unbind clears the fields and
 * listeners exactly once.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class PhonePowerActivity_ViewBinding implements Unbinder {
  private PhonePowerActivity target;

  /**
   * The three ...ViewRef fields keep the clickable views so unbind can detach their listeners
   * after the activity fields are nulled.
   */
  private View checkViewRef;

  private View openViewRef;

  private View closeViewRef;

  @UiThread
  public PhonePowerActivity_ViewBinding(PhonePowerActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhonePowerActivity_ViewBinding(final PhonePowerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", CheckBox.class);
    checkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checkbox uses the no-argument overload, and the activity reads its state from the
        // check field instead of the clicked view.
        target.onViewClicked();
      }
    });
    target.openstatus = Utils.findRequiredViewAsType(source, R.id.openstatus, "field 'openstatus'", TextView.class);
    target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'onViewClicked'");
    target.open = Utils.castView(view, R.id.open, "field 'open'", RelativeLayout.class);
    openViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share the View-taking handler, which tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.closestatus = Utils.findRequiredViewAsType(source, R.id.closestatus, "field 'closestatus'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", RelativeLayout.class);
    closeViewRef = view;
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
    PhonePowerActivity target = this.target;
    // Throws if unbind has already run, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.check = null;
    target.openstatus = null;
    target.arrow2 = null;
    target.open = null;
    target.closestatus = null;
    target.arrow = null;
    target.close = null;

    // Listeners are detached through the saved refs, and each ref is then nulled so the binding
    // stops holding the views.
    checkViewRef.setOnClickListener(null);
    checkViewRef = null;
    openViewRef.setOnClickListener(null);
    openViewRef = null;
    closeViewRef.setOnClickListener(null);
    closeViewRef = null;
  }
}
