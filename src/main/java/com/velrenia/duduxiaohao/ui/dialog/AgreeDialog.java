/*
 * Yes/no dialog: btn1 reports false and btn2 reports true through the listener, and either button
 * closes it.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrenia.duduxiaohao.R;

public class AgreeDialog extends Dialog {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    private Context context;
    OnbtnClickListener listener;
    private String title;
    private String btntext;
    private int buttonsum;
    public AgreeDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        // Fills content, btn1 and btn2 from the layout set on the line above, so setContentView
        // must come first.
        ButterKnife.bind(this);

        // Only an outside tap is blocked; back can still cancel the dialog, and then no listener
        // call is made.
        setCanceledOnTouchOutside(false);

    }
    /**
     * setListener must have been called before a button is tapped. dismiss follows the callback,
     * so the dialog closes after the caller's code has run.
     */
    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                listener.buttons(false);
                dismiss();
                break;
            case R.id.btn2:
                listener.buttons(true);
                dismiss();
                break;
        }
    }
    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
    public interface OnbtnClickListener{
        void buttons(boolean isok);
    }
}
