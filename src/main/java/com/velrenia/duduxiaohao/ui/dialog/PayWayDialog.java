/*
 * Builds a bottom sheet that lists the pay ways passed to the constructor, one text row each, and
 * forwards the tapped way's code to the listener. The rows are created in onCreate, which Dialog
 * runs once, on the first show, so changing the list later adds or removes no rows. show pins the
 * window to the bottom at full width with no decor padding. setListener has to be called before a
 * row is tapped.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.PayWayEntity;

import java.util.List;

/**
 * Bottom sheet with one row per pay way of payments.getlist. A tap reports that way's code
 * ("alipay", "wechatpay") and closes the sheet; cancel only closes it.
 */
public class PayWayDialog extends Dialog {
    private List<PayWayEntity> list;
    OnbtnClickListener listener;

    public PayWayDialog(@NonNull Context context, List<PayWayEntity> list) {
        super(context, R.style.MyDialog);
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payway);
        LinearLayout ways = findViewById(R.id.ways);
        for (final PayWayEntity entity : list) {
            // Inflated with ways as parent but not attached, so the row gets LinearLayout params
            // from its item layout; addView attaches it below the earlier rows.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_payway, ways, false);
            row.setText(entity.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // entity is final, so each row's listener captures its own pay way.
                    listener.buttons(entity.getCode());
                    dismiss();
                }
            });
            ways.addView(row);
        }
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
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
        void buttons(String payCode);
    }
}
