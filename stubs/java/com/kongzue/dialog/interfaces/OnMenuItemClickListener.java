// Stand-in for kongzue DialogV3's OnMenuItemClickListener (library not served): written from this app's callers.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
