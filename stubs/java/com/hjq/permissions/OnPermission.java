// Stand-in for hjq XXPermissions' OnPermission (library not served): written from this app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the granted permissions; all: whether every requested one is among them. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the refused permissions; never: one of them is refused for good (no prompt any more). */
    void noPermission(List<String> denied, boolean never);
}
