// Stand-in for hjq TitleBar's TitleBar (library not served): written from this app's callers.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrenia.duduxiaohao.R;

/**
 * A bar with a left part (leftIcon/leftTitle, "返回" when neither is set), a centred title
 * (title) and a right part (rightTitle/rightIcon). A side part without text or icon is hidden.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        mLeftView = part(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        mTitleView = part(Gravity.CENTER, 18);
        mRightView = part(Gravity.END | Gravity.CENTER_VERTICAL, 15);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String leftTitle = a.getString(R.styleable.TitleBar_leftTitle);
        Drawable leftIcon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        mTitleView.setText(a.getString(R.styleable.TitleBar_title));
        mRightView.setText(a.getString(R.styleable.TitleBar_rightTitle));
        Drawable rightIcon = a.getDrawable(R.styleable.TitleBar_rightIcon);
        a.recycle();

        // With neither leftIcon nor leftTitle set, this stub shows the text "返回" on the left,
        // unlike hjq TitleBar, whose default bar style puts a back-arrow icon there.
        mLeftView.setText(leftTitle == null && leftIcon == null ? "返回" : leftTitle);
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        updateVisibility(mLeftView);
        setRightIcon(rightIcon);
    }

    private TextView part(int gravity, int textSizeSp) {
        TextView view = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#222222"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private static void updateVisibility(TextView view) {
        boolean hasIcon = false;
        for (Drawable d : view.getCompoundDrawables()) hasIcon |= d != null;
        view.setVisibility(hasIcon || !TextUtils.isEmpty(view.getText()) ? VISIBLE : GONE);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    /** null removes the icon (and hides the right part when it has no text). */
    public void setRightIcon(Drawable icon) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        updateVisibility(mRightView);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mLeftView) mListener.onLeftClick(v);
        else if (v == mTitleView) mListener.onTitleClick(v);
        else mListener.onRightClick(v);
    }
}
