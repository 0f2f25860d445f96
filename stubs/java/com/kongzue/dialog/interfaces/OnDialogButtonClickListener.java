// Stand-in for kongzue DialogV3's OnDialogButtonClickListener (library not served): written from this app's callers.
package com.kongzue.dialog.interfaces;

import android.view.View;

public interface OnDialogButtonClickListener {
    /** Returning true keeps the dialog open. */
    boolean onClick(View v);
}
