package com.velrenia.duduxiaohao.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag aside; a tap still clicks it.
 */
public class DragFloatActionButton extends FloatingActionButton {

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new FloatTouchListener());
    }
}
