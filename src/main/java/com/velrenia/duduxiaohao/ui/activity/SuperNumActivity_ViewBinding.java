/*
 * Binds SuperNumActivity's view fields by resource id under a root view, and sends clicks on the
 * rule row, the company view and the address view to its onViewClicked. The three clickable views
 * are kept so that unbind can detach their listeners, and unbind also nulls every bound field.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;

public class SuperNumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against unbinding twice.
   */
  private SuperNumActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View relaLawClickView;

  private View companyClickView;

  private View addressClickView;

  @UiThread
  public SuperNumActivity_ViewBinding(SuperNumActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperNumActivity_ViewBinding(final SuperNumActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.txLaw = Utils.findRequiredViewAsType(source, R.id.tx_law, "field 'txLaw'", TextView.class);
    View view;
    // Found untyped first because the same view must both be cast into a field and receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.rela_law, "field 'relaLaw' and method 'onViewClicked'");
    target.relaLaw = Utils.castView(view, R.id.rela_law, "field 'relaLaw'", RelativeLayout.class);
    relaLawClickView = view;
    // Debouncing drops rapid repeated clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", TextView.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperNumActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.txLaw = null;
    target.relaLaw = null;
    target.company = null;
    target.address = null;
    target.recycle = null;
    target.refresh = null;

    // Detaching the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    relaLawClickView.setOnClickListener(null);
    relaLawClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
  }
}
