/*
 * Binds MyTel2Fragment's recycle and refresh fields to the views with those ids inside source, and
 * clears them again on unbind. The constructor needs the inflated layout that holds both views. A
 * view that is missing or of another type makes the lookup throw.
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

public class MyTel2Fragment_ViewBinding implements Unbinder {
  private MyTel2Fragment target;

  @UiThread
  public MyTel2Fragment_ViewBinding(MyTel2Fragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTel2Fragment target = this.target;
    // Because target is cleared right after this check, calling unbind a second time throws rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;
  }
}
