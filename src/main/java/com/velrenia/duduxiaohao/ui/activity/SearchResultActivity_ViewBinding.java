/*
 * Connects SearchResultActivity to its layout. Each view field is looked up by id in a root view
 * and cast to its type, and the five clickable views are wired to the activity's onViewClicked.
 * The click views are kept in fields so that unbind can later remove their listeners and null
 * every view field, after which the binding holds no reference to the activity.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View searchClick;
  private View backClick;
  private View lawClick;
  private View companyClick;
  private View addressClick;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClick = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.law, "field 'law' and method 'onViewClicked'");
    target.law = Utils.castView(view, R.id.law, "field 'law'", TextView.class);
    lawClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", TextView.class);
    companyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressClick = view;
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
    SearchResultActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.edit2 = null;
    target.search = null;
    target.back = null;
    target.law = null;
    target.company = null;
    target.address = null;
    target.recycle = null;
    target.refresh = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    searchClick.setOnClickListener(null);
    searchClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    lawClick.setOnClickListener(null);
    lawClick = null;
    companyClick.setOnClickListener(null);
    companyClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
  }
}
