// Stand-in for dalimao corelibrary's VerificationCodeInput (library not served): written from this app's callers.
package com.dalimao.corelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velrenia.duduxiaohao.R;

/**
 * A row of `box` one-digit boxes (4 when the layout does not say). Typing a digit moves on to the
 * next box, delete in an empty box goes back; once every box holds a digit the listener gets them all.
 */
public class VerificationCodeInput extends LinearLayout {
    public interface Listener {
        void onComplete(String content);
    }

    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
        // Only box is read from the layout in this stub, and every box always takes digits;
        // dalimao's VerificationCodeInput also reads attributes for box size, spacing, backgrounds
        // and the input type.
        int box = a.getInt(R.styleable.VerificationCodeInput_box, 4);
        a.recycle();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < box; i++) {
            EditText edit = new EditText(context);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            edit.setGravity(Gravity.CENTER);
            final int index = i;
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 0) return;
                    if (index + 1 < getChildCount()) getChildAt(index + 1).requestFocus();
                    checkComplete();
                }
            });
            edit.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && edit.length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
            addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void checkComplete() {
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            if (text.length() == 0) return;
            content.append(text);
        }
        if (listener != null) listener.onComplete(content.toString());
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }
}
