// Stand-in for hjq TitleBar's OnTitleBarListener (library not served): written from this app's callers.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
