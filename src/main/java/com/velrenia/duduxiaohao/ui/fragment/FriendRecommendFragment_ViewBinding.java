/*
 * Binds FriendRecommendFragment's refresh and recycle fields to the views with those ids inside
 * source, and clears them again on unbind. The constructor has to run once the layout holding both
 * views exists. A missing view, or one of another type, makes the lookup throw.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;

public class FriendRecommendFragment_ViewBinding implements Unbinder {
  private FriendRecommendFragment target;

  @UiThread
  public FriendRecommendFragment_ViewBinding(FriendRecommendFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRecommendFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycle = null;
  }
}
