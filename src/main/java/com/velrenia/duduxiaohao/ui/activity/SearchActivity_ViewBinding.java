/*
 * Connects SearchActivity's views to its fields and routes taps on the law, company, address,
 * search and back views to onViewClicked through debouncing listeners. Views that get listeners
 * are kept in fields so unbind can detach them. unbind then nulls the activity's view fields and
 * the target, so a second call fails.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View boundLaw;
  private View boundCompany;
  private View boundAddress;
  private View boundSearch;
  private View boundBack;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.law, "field 'law' and method 'onViewClicked'");
    target.law = Utils.castView(view, R.id.law, "field 'law'", TextView.class);
    boundLaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", TextView.class);
    boundCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    boundAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are only assigned to the activity and not kept here.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    boundSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is bound to the click handler only; the activity has no field for it, so boundBack is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    boundBack = view;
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
    SearchActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.law = null;
    target.company = null;
    target.address = null;
    target.recycle = null;
    target.refresh = null;
    target.edit = null;
    target.edit2 = null;
    target.search = null;

    // Detaching the listeners stops a late tap from calling onViewClicked on the released
    // activity, which the listeners still reference.
    boundLaw.setOnClickListener(null);
    boundLaw = null;
    boundCompany.setOnClickListener(null);
    boundCompany = null;
    boundAddress.setOnClickListener(null);
    boundAddress = null;
    boundSearch.setOnClickListener(null);
    boundSearch = null;
    boundBack.setOnClickListener(null);
    boundBack = null;
  }
}
