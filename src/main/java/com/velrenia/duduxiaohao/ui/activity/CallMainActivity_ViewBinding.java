/*
 * Binds CallMainActivity's views by id into its fields and routes clicks on the keypad keys and on
 * the back, delete, call, add, call1, call2 and buy-card views to the activity's onViewClicked.
 * The two-argument constructor looks up each view in the source tree and stores it in the target;
 * for each clickable view it also keeps the view in a field here and installs a debounced
 * listener. unbind later clears the target's fields and then these listeners. Construction must
 * happen after the activity's layout is set, since every lookup is required and fails if the id is
 * absent.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.ui.view.NoScrollViewPager;

/**
 * Implements Unbinder so the owner can release all the bindings with a single unbind call.
 */
public class CallMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private CallMainActivity target;

  /**
   * Each View field below keeps a clickable view so unbind can remove its listener after the
   * target's own fields are nulled; buycardView is the only handle on the buy-card view, since the
   * target has no field for it.
   */
  private View relabackView;
  private View num1View;
  private View num2View;
  private View num3View;
  private View num4View;
  private View num5View;
  private View num6View;
  private View num7View;
  private View num8View;
  private View num9View;
  private View num10View;
  private View num0View;
  private View num11View;
  private View delTextView;
  private View callView;
  private View addView;
  private View call1View;
  private View call2View;
  private View buycardView;

  /**
   * Searches the whole window from its decor view, so the layout must already be set on the
   * activity before this runs.
   */
  @UiThread
  public CallMainActivity_ViewBinding(CallMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source, and each cast throws if the view has
   * another type; the quoted text names the field and method for that error message. A failure
   * midway leaves the earlier target fields set and the earlier listeners installed.
   */
  @UiThread
  public CallMainActivity_ViewBinding(final CallMainActivity target, View source) {
    this.target = target;

    View view;
    // The untyped findRequiredView is used here because the same view is needed again for the kept
    // field and the listener, with castView checking the type for the target field.
    view = Utils.findRequiredView(source, R.id.relaback, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.relaback, "field 'back'", RelativeLayout.class);
    relabackView = view;
    // DebouncingOnClickListener drops a click that arrives before a re-enable it posts to the main
    // thread has run, so a double tap reaches onViewClicked once; in ButterKnife that flag is
    // shared by all such listeners, so it also blocks a quick tap on a second key.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself as the argument, so the
        // activity has to tell the views apart by id, and a new clickable view needs its own case
        // there.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast, with no kept field here and nothing
    // to clear but the target field.
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // The keypad keys num1 to num9, num10, num0 and num11 all follow one pattern: look up, cast to
    // LinearLayout, keep the view, install a listener.
    view = Utils.findRequiredView(source, R.id.num1, "field 'num1' and method 'onViewClicked'");
    target.num1 = Utils.castView(view, R.id.num1, "field 'num1'", LinearLayout.class);
    num1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num2, "field 'num2' and method 'onViewClicked'");
    target.num2 = Utils.castView(view, R.id.num2, "field 'num2'", LinearLayout.class);
    num2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num3, "field 'num3' and method 'onViewClicked'");
    target.num3 = Utils.castView(view, R.id.num3, "field 'num3'", LinearLayout.class);
    num3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num4, "field 'num4' and method 'onViewClicked'");
    target.num4 = Utils.castView(view, R.id.num4, "field 'num4'", LinearLayout.class);
    num4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num5, "field 'num5' and method 'onViewClicked'");
    target.num5 = Utils.castView(view, R.id.num5, "field 'num5'", LinearLayout.class);
    num5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num6, "field 'num6' and method 'onViewClicked'");
    target.num6 = Utils.castView(view, R.id.num6, "field 'num6'", LinearLayout.class);
    num6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num7, "field 'num7' and method 'onViewClicked'");
    target.num7 = Utils.castView(view, R.id.num7, "field 'num7'", LinearLayout.class);
    num7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num8, "field 'num8' and method 'onViewClicked'");
    target.num8 = Utils.castView(view, R.id.num8, "field 'num8'", LinearLayout.class);
    num8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num9, "field 'num9' and method 'onViewClicked'");
    target.num9 = Utils.castView(view, R.id.num9, "field 'num9'", LinearLayout.class);
    num9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num10, "field 'num10' and method 'onViewClicked'");
    target.num10 = Utils.castView(view, R.id.num10, "field 'num10'", LinearLayout.class);
    num10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num0, "field 'num0' and method 'onViewClicked'");
    target.num0 = Utils.castView(view, R.id.num0, "field 'num0'", LinearLayout.class);
    num0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.num11, "field 'num11' and method 'onViewClicked'");
    target.num11 = Utils.castView(view, R.id.num11, "field 'num11'", LinearLayout.class);
    num11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete key's id is del_text but it binds to the field del as a RelativeLayout, so
    // renaming either side means changing both the id and this code.
    view = Utils.findRequiredView(source, R.id.del_text, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del_text, "field 'del'", RelativeLayout.class);
    delTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
    target.call = Utils.castView(view, R.id.call, "field 'call'", RelativeLayout.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    // listview, bottomSheet and the tv0 to tv11 texts are plain bindings; if their types change in
    // the layout, the class arguments here must change too or the cast throws.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // call1 and call2 each pair a clickable LinearLayout with a name TextView that is bound right
    // after it.
    view = Utils.findRequiredView(source, R.id.call1, "field 'call1' and method 'onViewClicked'");
    target.call1 = Utils.castView(view, R.id.call1, "field 'call1'", LinearLayout.class);
    call1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.call1name = Utils.findRequiredViewAsType(source, R.id.call1name, "field 'call1name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call2, "field 'call2' and method 'onViewClicked'");
    target.call2 = Utils.castView(view, R.id.call2, "field 'call2'", LinearLayout.class);
    call2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.call2name = Utils.findRequiredViewAsType(source, R.id.call2name, "field 'call2name'", TextView.class);
    target.calldouble = Utils.findRequiredViewAsType(source, R.id.calldouble, "field 'calldouble'", LinearLayout.class);
    // buycard binds only a method, so there is no castView step and no target field, and its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.buycard, "method 'onViewClicked'");
    buycardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; a second call throws IllegalStateException from the check below.
   */
  @Override
  @CallSuper
  public void unbind() {
    CallMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so if a later step throws, another unbind call fails
    // fast instead of repeating the work.
    this.target = null;

    // Nulling the target's fields lets the views be collected while the activity object lives on,
    // and makes any later use of them fail with a NullPointerException instead of reaching an
    // unbound layout.
    target.back = null;
    target.tabview = null;
    target.vp = null;
    target.num = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.num6 = null;
    target.num7 = null;
    target.num8 = null;
    target.num9 = null;
    target.num10 = null;
    target.num0 = null;
    target.num11 = null;
    target.del = null;
    target.call = null;
    target.bottomSheet = null;
    target.listview = null;
    target.tv10 = null;
    target.tv11 = null;
    target.add = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.call1 = null;
    target.call1name = null;
    target.call2 = null;
    target.call2name = null;
    target.calldouble = null;

    // Each listener captures target, so removing it stops the views from holding the activity; the
    // kept fields are then nulled too. These calls assume the constructor finished, since a kept
    // field left null by an early failure would throw here.
    relabackView.setOnClickListener(null);
    relabackView = null;
    num1View.setOnClickListener(null);
    num1View = null;
    num2View.setOnClickListener(null);
    num2View = null;
    num3View.setOnClickListener(null);
    num3View = null;
    num4View.setOnClickListener(null);
    num4View = null;
    num5View.setOnClickListener(null);
    num5View = null;
    num6View.setOnClickListener(null);
    num6View = null;
    num7View.setOnClickListener(null);
    num7View = null;
    num8View.setOnClickListener(null);
    num8View = null;
    num9View.setOnClickListener(null);
    num9View = null;
    num10View.setOnClickListener(null);
    num10View = null;
    num0View.setOnClickListener(null);
    num0View = null;
    num11View.setOnClickListener(null);
    num11View = null;
    delTextView.setOnClickListener(null);
    delTextView = null;
    callView.setOnClickListener(null);
    callView = null;
    addView.setOnClickListener(null);
    addView = null;
    call1View.setOnClickListener(null);
    call1View = null;
    call2View.setOnClickListener(null);
    call2View = null;
    buycardView.setOnClickListener(null);
    buycardView = null;
  }
}
