// Stand-in for kongzue DialogV3's TextInfo (library not served): written from this app's callers.
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontSize = -1;

    public int getFontSize() {
        return fontSize;
    }

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
