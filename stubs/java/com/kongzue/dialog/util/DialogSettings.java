// Stand-in for kongzue DialogV3's DialogSettings (library not served): written from this app's callers.
// The dialogs honour cancelable (MessageDialog), cancelableTipDialog (WaitDialog) and contentTextInfo's
// font size; style, theme, backgroundColor and DEBUGMODE are only stored.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_IOS }

    public enum THEME { LIGHT }

    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;
    public static TextInfo contentTextInfo;
    public static int backgroundColor;
    public static boolean cancelable = true;
    public static boolean cancelableTipDialog = false;
    public static boolean DEBUGMODE = true;
}
