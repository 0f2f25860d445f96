/*
 * Shows up to num share targets plus a cancel button, and tells the listener which target was
 * tapped by its 1-based position in IDS. Every button, cancel included, closes the sheet, and show
 * places it at the bottom at full width.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.velrenia.duduxiaohao.R;

/**
 * Bottom sheet of share targets. type() reports 1 for WeChat, 2 for Moments and 3 for Weibo; the
 * caller does the sharing. num is how many of these targets are offered, in that order.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * This order fixes both which targets num keeps and the number reported: index 0 reports 1,
     * index 2 reports 3.
     */
    private static final int[] IDS = {R.id.wechat, R.id.moments, R.id.weibo};
    private int num;
    OnbtnClickListener listener;

    public ShareDialog(@NonNull Context context, int num) {
        super(context, R.style.MyDialog);
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        for (int i = 0; i < IDS.length; i++) {
            View view = findViewById(IDS[i]);
            // Targets at positions below num stay visible. For example, num 2 shows WeChat and
            // Moments and hides Weibo; num 0 or less hides all three, and 3 or more shows all
            // three.
            view.setVisibility(i < num ? View.VISIBLE : View.GONE);
            view.setOnClickListener(this);
        }
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < IDS.length; i++) {
            // cancel matches no entry, so a cancel tap reaches only dismiss.
            if (view.getId() == IDS[i]) {
                listener.type(i + 1);
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListener {
        void type(int type);
    }
}
