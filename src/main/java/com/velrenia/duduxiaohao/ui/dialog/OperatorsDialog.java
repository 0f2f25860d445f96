/*
 * Shows the operator list handed to setData as a three-column grid under the given title, and
 * reports the operator_type of the tapped chip to the listener. The caller, the adapter and check
 * all share the same list. setData and each tap rewrite every entity's check flag, and show
 * rebinds the list each time, so the chip drawn as marked is the last one set. setData has to come
 * before the first show, because onCreate hands list to the adapter and the tap handler reads it.
 * setListener has to come before a tap.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.OperatorsEntity;
import com.velrenia.duduxiaohao.ui.adapter.OperatorsAdapter;

import java.util.List;

/**
 * Bottom sheet with one chip per operator. A tap marks that chip, reports its operator_type and
 * closes the sheet.
 */
public class OperatorsDialog extends Dialog {
    private Context context;
    private String titles;
    private List<OperatorsEntity> list;
    private OperatorsAdapter adapter;
    OnbtnClickListener listener;

    public OperatorsDialog(@NonNull Context context, String title) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.titles = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_operators);
        ((TextView) findViewById(R.id.title)).setText(titles);
        RecyclerView recycle = findViewById(R.id.recycle);
        adapter = new OperatorsAdapter(R.layout.item_operators, list);
        recycle.setLayoutManager(new GridLayoutManager(context, 3));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag set by check stays on the shared entities, so reopening the dialog
                // marks this chip again.
                int type = list.get(position).getOperator_type();
                check(type);
                listener.buttons(type);
                dismiss();
            }
        });
    }

    /**
     * selected is the operator_type reported last time; a value no operator has marks nothing.
     */
    public void setData(List<OperatorsEntity> list, int selected) {
        this.list = list;
        check(selected);
    }

    private void check(int type) {
        for (OperatorsEntity entity : list) {
            // Every entity is rewritten, so the earlier mark is cleared; if two entities share the
            // type, both are marked.
            entity.setCheck(entity.getOperator_type() == type);
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
        // adapter is not null here because Dialog runs onCreate inside the first super.show().
        // Rebinding on each show picks up the list from the latest setData.
        adapter.setNewData(list);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnbtnClickListener {
        void buttons(int type);
    }
}
