/*
 * Looks up SMSDetailActivity's title bar and recycler view from the decor view and stores them in
 * its fields. There are no bound click handlers here, so unbind only clears the target and those
 * two fields, and it throws if run twice.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velrenia.duduxiaohao.R;

public class SMSDetailActivity_ViewBinding implements Unbinder {
  private SMSDetailActivity target;

  @UiThread
  public SMSDetailActivity_ViewBinding(SMSDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSDetailActivity_ViewBinding(SMSDetailActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, and the message names
    // the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recycle = null;
  }
}
