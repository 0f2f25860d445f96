package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.velrenia.duduxiaohao.R;

/**
 * CreatOrderActiity only constructs this dialog and never shows it, so it has no content.
 */
public class TimeDialog extends Dialog {
    public TimeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }
}
