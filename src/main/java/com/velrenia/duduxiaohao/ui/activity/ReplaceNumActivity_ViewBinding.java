/*
 * Connects ReplaceNumActivity's views to its fields and click handler: the constructor looks up
 * the edit field and wires the back and send buttons to onViewClicked, keeping those two buttons
 * so unbind can detach their listeners and release every reference.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrenia.duduxiaohao.R;

public class ReplaceNumActivity_ViewBinding implements Unbinder {
  private ReplaceNumActivity target;

  private View backView;

  private View btnView;

  @UiThread
  public ReplaceNumActivity_ViewBinding(ReplaceNumActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceNumActivity_ViewBinding(final ReplaceNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
    // description string names the field in that error.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap doesn't start two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceNumActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;

    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
