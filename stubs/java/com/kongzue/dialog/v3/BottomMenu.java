// Stand-in for kongzue DialogV3's BottomMenu (library not served): written from this app's callers.
// A real android list dialog with a cancel button; tapping an item closes it and reports text and index.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

import java.util.List;

public class BottomMenu {
    public static void show(AppCompatActivity context, List<String> menuList, OnMenuItemClickListener listener) {
        show(context, menuList.toArray(new String[0]), listener);
    }

    public static void show(AppCompatActivity context, final String[] menuList, final OnMenuItemClickListener listener) {
        new AlertDialog.Builder(context)
                .setItems(menuList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(menuList[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
