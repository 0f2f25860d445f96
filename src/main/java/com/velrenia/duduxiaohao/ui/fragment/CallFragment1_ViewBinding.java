/*
 * Binds the fragment's views by id when constructed and detaches them again in unbind. The views
 * tied to onViewClicked (keyboard, card1, card2, update, del and btn) get a debouncing click
 * listener that forwards to the fragment. They are also kept in fields so unbind can remove those
 * listeners. The other views are only looked up and cast to their declared types. The constructor
 * needs the fragment's layout already inflated into source, because every lookup requires its id
 * to be present.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.view.DragFloatActionButton;

public class CallFragment1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the bindings as released.
   */
  private CallFragment1 target;

  /**
   * These view references are kept only so unbind can clear the listeners set on them.
   */
  private View keyboardView;

  private View card1View;

  private View card2View;

  private View updateView;

  private View delView;

  private View btnView;

  @UiThread
  public CallFragment1_ViewBinding(final CallFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is not of the requested type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.keyboard, "field 'keyboard' and method 'onViewClicked'");
    target.keyboard = Utils.castView(view, R.id.keyboard, "field 'keyboard'", DragFloatActionButton.class);
    keyboardView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just forwarded, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onViewClicked'");
    target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", RadioButton.class);
    card1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onViewClicked'");
    target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", RadioButton.class);
    card2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.quanxuan = Utils.findRequiredViewAsType(source, R.id.quanxuan, "field 'quanxuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    // btn is wired only for its click; the fragment has no field for it, so only this class keeps
    // the reference.
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call nulls target before clearing the fragment's view
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.keyboard = null;
    target.card1 = null;
    target.card2 = null;
    target.recycle = null;
    target.refresh = null;
    target.check = null;
    target.quanxuan = null;
    target.update = null;
    target.del = null;
    target.img = null;
    target.line = null;

    // Removing the listeners drops the anonymous callbacks, which hold the fragment, from the
    // views.
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    card1View.setOnClickListener(null);
    card1View = null;
    card2View.setOnClickListener(null);
    card2View = null;
    updateView.setOnClickListener(null);
    updateView = null;
    delView.setOnClickListener(null);
    delView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
