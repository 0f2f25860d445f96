/*
 * Lets the user pick a time on two wheels. When btn2 is tapped it passes the time, with the type
 * set earlier, to the listener; btn1 only closes the sheet. setType has to come before show, since
 * show reads type to choose the title. setListener has to come before btn2 is tapped.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrenia.duduxiaohao.R;

import java.util.Locale;

/**
 * Bottom sheet with an hour and a minute wheel. btn2 reports the time as "HH:mm" (e.g. "07:30")
 * with the type set by setType: 1 is the power-on time, 0 the power-off time.
 */
public class TimeSelectDialog extends Dialog implements View.OnClickListener {
    private NumberPicker hour;
    private NumberPicker minute;
    private TextView title;
    private int type;
    OnbtnClickListener listener;

    public TimeSelectDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timeselect);
        title = findViewById(R.id.title);
        hour = findViewById(R.id.hour);
        minute = findViewById(R.id.minute);
        // Only the maximums are set, so the wheels run 0-23 and 0-59 from the picker's default
        // minimum of 0.
        hour.setMaxValue(23);
        minute.setMaxValue(59);
        findViewById(R.id.btn1).setOnClickListener(this);
        findViewById(R.id.btn2).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn2) {
            // %02d pads each part to two digits, so hour 7 and minute 5 give "07:05"; Locale.US
            // keeps the digits ASCII.
            listener.buttons(String.format(Locale.US, "%02d:%02d", hour.getValue(), minute.getValue()), type);
        }
        dismiss();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
        // title is looked up in onCreate, which Dialog runs inside the first super.show(), so it
        // is set by now. Any type other than 1 gets the power-off title.
        title.setText(type == 1 ? "定时开机" : "定时关机");
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListener {
        void buttons(String time, int type);
    }
}
