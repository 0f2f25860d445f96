/*
 * Binds MainActivity's view fields and click handlers to views found under a root view, and clears
 * them again in unbind. The constructor looks up each view by id and casts it to the field's type.
 * Each clickable view gets a debouncing listener that passes the click to target.onViewClicked, so
 * that method must branch on the view id. The clickable views are also kept here, so unbind can
 * detach their listeners and drop the activity from the anonymous classes. A second unbind call
 * throws IllegalStateException.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.view.InputView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; there is one such field
   * for each view that got a listener.
   */
  private View mineView;

  private View tvSearchView;

  private View lawView;

  private View companyView;

  private View addressView;

  private View kefuView;

  /**
   * icon1 to icon4 have no field on MainActivity, so these four fields are the only references
   * kept to them.
   */
  private View icon1View;

  private View icon2View;

  private View icon3View;

  private View icon4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the root, so every id is looked up across the activity's
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // inputview is bound as a field only and gets no click listener.
    target.inputview = Utils.findRequiredViewAsType(source, R.id.inputview, "field 'inputview'", InputView.class);
    // The description string names both the field and the handler, so the error from a missing id
    // or a wrong view type says which binding failed.
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onViewClicked'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", ImageView.class);
    mineView = view;
    // The anonymous listener captures the final target, which is why unbind must clear every
    // listener to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner, recycle, refresh, scrollView, tophead, top_bg, top_img and bottom are bound for
    // field access only and have no listeners.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.law, "field 'law' and method 'onViewClicked'");
    target.law = Utils.castView(view, R.id.law, "field 'law'", TextView.class);
    lawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company, "field 'company' and method 'onViewClicked'");
    target.company = Utils.castView(view, R.id.company, "field 'company'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tophead = Utils.findRequiredViewAsType(source, R.id.tophead, "field 'tophead'", RelativeLayout.class);
    target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", RelativeLayout.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.kefu, "field 'kefu' and method 'onViewClicked'");
    target.kefu = Utils.castView(view, R.id.kefu, "field 'kefu'", ImageView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click only, so there is no castView and no target field, just the listener.
    view = Utils.findRequiredView(source, R.id.icon1, "method 'onViewClicked'");
    icon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon2, "method 'onViewClicked'");
    icon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon3, "method 'onViewClicked'");
    icon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon4, "method 'onViewClicked'");
    icon4View = view;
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
    MainActivity target = this.target;
    // A repeated unbind fails fast instead of dereferencing the views that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so any later call hits the guard above.
    this.target = null;

    target.inputview = null;
    target.mine = null;
    target.tvSearch = null;
    target.banner = null;
    target.law = null;
    target.company = null;
    target.address = null;
    target.recycle = null;
    target.refresh = null;
    target.scrollView = null;
    target.tophead = null;
    target.top_bg = null;
    target.top_img = null;
    target.bottom = null;
    target.kefu = null;

    // The listener is removed before the reference is nulled; otherwise the view would still hold
    // a listener pointing at the activity.
    mineView.setOnClickListener(null);
    mineView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    lawView.setOnClickListener(null);
    lawView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
    icon1View.setOnClickListener(null);
    icon1View = null;
    icon2View.setOnClickListener(null);
    icon2View = null;
    icon3View.setOnClickListener(null);
    icon3View = null;
    icon4View.setOnClickListener(null);
    icon4View = null;
  }
}
