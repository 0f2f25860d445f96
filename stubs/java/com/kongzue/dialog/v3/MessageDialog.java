// Stand-in for kongzue DialogV3's MessageDialog (library not served): written from this app's callers.
// A real android AlertDialog: the OK button calls the listener and closes unless it returns true.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog {
    private AlertDialog dialog;
    private OnDialogButtonClickListener onOkButtonClickListener;

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message) {
        return show(context, title, message, "确定", null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        final MessageDialog md = new MessageDialog();
        // The library draws its own dialog layout from DialogSettings.style and theme, while this
        // stub shows a plain platform AlertDialog, so those settings and backgroundColor change
        // nothing about how it looks.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(DialogSettings.cancelable)
                .setPositiveButton(okButton, null);
        if (title != null && title.length() > 0) builder.setTitle(title);
        if (cancelButton != null) builder.setNegativeButton(cancelButton, null);
        md.dialog = builder.show();
        md.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (md.onOkButtonClickListener == null || !md.onOkButtonClickListener.onClick(v)) md.dialog.dismiss();
            }
        });
        TextView messageView = md.dialog.findViewById(android.R.id.message);
        if (messageView != null && DialogSettings.contentTextInfo != null && DialogSettings.contentTextInfo.getFontSize() > 0) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogSettings.contentTextInfo.getFontSize());
        }
        return md;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }
}
