/*
 * Shows an agreement page in a WebView and closes when its only button is tapped, telling the
 * listener with an empty string.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrenia.duduxiaohao.R;

public class BuyAgreeDialog extends Dialog {

    @BindView(R.id.content)
    WebView content;

    OnbtnClickListener listener;
    public BuyAgreeDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buyagree);
        ButterKnife.bind(this);

        // Outside taps do not close it. The fixed article page starts loading in onCreate, so it
        // is requested once per dialog instance.
        setCanceledOnTouchOutside(false);
        content.loadUrl("http://mobile.shop.example/b2c/common/articleDetail?article_id=1");
    }
    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The argument is always empty; setListener must have been called before the tap.
                listener.buttons("");
                dismiss();
                break;
        }
    }
    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
    public interface OnbtnClickListener{
        void buttons(String isok);
    }
}
