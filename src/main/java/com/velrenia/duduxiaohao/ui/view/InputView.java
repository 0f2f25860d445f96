/*
 * Builds its own children in code: eleven single-digit number fields that share the width equally,
 * then a search label. Typing a digit moves focus to the next field, so a number can be entered in
 * one go. search() joins the fields into a fixed-length pattern and hands it to the listener.
 */
package com.velrenia.duduxiaohao.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The home page's number search: eleven one-digit cells (children 0-10) and a search button
 * (child 11). Search reports the pattern with "_" for every empty cell, e.g. "138____8888".
 */
public class InputView extends LinearLayout {

    /**
     * Also the length of the reported pattern, one character per cell.
     */
    private static final int LENGTH = 11;

    public interface OnserchListener {
        void number(String num);
    }

    private final EditText[] cells = new EditText[LENGTH];
    private OnserchListener listener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < LENGTH; i++) {
            final EditText cell = new EditText(context);
            cell.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each cell holds at most one character, so afterTextChanged sees length 1 as soon as
            // a digit is typed.
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 0, 0, 0);
            cell.setHint("_");
            // Index of the cell to the right; for the last cell it equals LENGTH, so no focus move
            // happens.
            final int next = i + 1;
            cell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a cell gives length 0 and leaves focus where it is, so setText and
                    // deletions do not jump ahead.
                    if (s.length() == 1 && next < LENGTH) {
                        cells[next].requestFocus();
                    }
                }
            });
            cells[i] = cell;
            // Width 0 with weight 1 splits the space left after the search label evenly among the
            // cells.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        TextView search = new TextView(context);
        search.setText("搜索");
        search.setGravity(Gravity.CENTER);
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        addView(search, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnserchListener listener) {
        this.listener = listener;
    }

    /** Empties all cells. */
    public void setText() {
        for (EditText cell : cells) {
            cell.setText("");
        }
    }

    /** Reports the pattern, unless no digit was typed. */
    private void search() {
        StringBuilder num = new StringBuilder();
        for (EditText cell : cells) {
            // An empty cell adds "_" and a filled one adds its digit, so the pattern keeps one
            // character per cell.
            num.append(cell.length() == 0 ? "_" : cell.getText().toString());
        }
        // Removing the placeholders tests for at least one digit: "___________" is not reported,
        // but "1__________" is.
        if (listener != null && num.toString().replace("_", "").length() > 0) {
            listener.number(num.toString());
        }
    }
}
