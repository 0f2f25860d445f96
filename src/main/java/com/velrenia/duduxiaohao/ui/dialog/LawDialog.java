/*
 * Lets the user pick any number of rules and returns their ids as JSON text with a short label.
 * Before show, the caller calls setListener and setData, passing the rule list and the ids chosen
 * last time. setData marks those entities, and show sizes the window and puts the list into the
 * adapter. btn2 sends the selection and btn1 sends an empty id string.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.LawEntity;
import com.velrenia.duduxiaohao.ui.adapter.LawAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Two-column multi-select grid of LawEntity rules. lawIds holds the ids of checked rules and lawNames
 * their names. Both are rebuilt on every tap and in setData.
 */
public class LawDialog extends Dialog {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    private List<LawEntity> list;
    private Context context;
    /**
     * laws keeps the text given to setData; whether it is empty decides btn1's label in show.
     */
    private String titles,laws;
    LawAdapter adapter;
    private List<Integer> lawIds = new ArrayList<>();
    private  List<String> lawNames = new ArrayList<>();
    OnbtnClickListener listener;

    public LawDialog(@NonNull Context context,String title) {
        super(context, R.style.MyDialog);
        this.context=context;
        this.titles=title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_law);
        ButterKnife.bind(this);
        title.setText(titles);
        // Built with list as it stands at first show; the click handler reads the same list, so
        // setData must come before show.
        adapter = new LawAdapter(R.layout.item_law,list);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped entity, then rebuilds both lists in list order, so index i of
                // lawIds and lawNames refers to the same rule and no id appears twice.
                if (list.get(position).isCheck()){
                    list.get(position).setCheck(false);
                }else {
                    list.get(position).setCheck(true);
                }
                lawIds.clear();
                lawNames.clear();
                for (int i=0;i<list.size();i++){
                    if (list.get(i).isCheck()){
                        lawIds.add(list.get(i).getRule_id());
                        lawNames.add(list.get(i).getRule_name());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                lawIds.clear();
                // 随机 is sent as the label with no ids, whichever label btn1 shows.
                listener.buttons("","随机");
                dismiss();
                break;
            case R.id.btn2:
                String lawName;
                // Exactly one pick sends its own name; none or several send 多选, so with nothing
                // checked the call is buttons("[]", "多选").
                if (lawNames.size()==1){
                    lawName = lawNames.get(0);
                }else {
                    lawName = "多选";
                }
                try {
                    // JSONArray writes the Integer ids as a JSON list; for example, ids 3 and 7
                    // give "[3,7]". Any exception sends the empty fallback instead.
                    JSONArray jsonArr = new JSONArray(lawIds);
                    String ids = jsonArr.toString();
                    listener.buttons(ids,lawName);
                    lawIds.clear();
                }catch (Exception e){
                    listener.buttons("","随机");
                }
                dismiss();
                break;
        }
    }

    public void setData(List<LawEntity> list,String laws){
        this.list=list;
        this.laws=laws;
        Gson gson = new Gson();
        // Gson reads untyped JSON numbers as Double and returns null for null or empty text. In
        // that case the new list and laws stay stored, but nothing is marked.
        ArrayList arrayList = gson.fromJson(laws, ArrayList.class);
        if (arrayList==null){
            return;
        }
        if (!TextUtils.isEmpty(this.laws)){
            for (LawEntity entity:list) {
                for (int i = 0;i<arrayList.size();i++){
                    // Turns each element, such as 3.0 from "[3]", into a double so it compares
                    // equal to a rule id of 3. Marks are only set here, never cleared.
                    double lawId = Double.parseDouble(arrayList.get(i).toString());
                    if (entity.getRule_id()==lawId){
                        entity.setCheck(true);
                    }
                }
            }
            lawIds.clear();
            lawNames.clear();
            for (LawEntity entity:list) {
                if (entity.isCheck()){
                    lawIds.add(entity.getRule_id());
                    lawNames.add(entity.getRule_name());
                }
            }
        }
    }
    /**
     * 显示dialog
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 70% of screen height rounded down; for example, 2000 px gives 1400 px.
        mParams.height=(int) Math.floor(context.getResources().getDisplayMetrics().heightPixels*0.7);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
        // Empty laws means nothing was picked before, so btn1 reads 取消; otherwise it reads 清空.
        // Both labels send the same result.
        if (TextUtils.isEmpty(laws)){
            btn1.setText("取消");
        }else{
            btn1.setText("清空");
        }

        // setNewData replaces the adapter's rows with list as last set by setData.
        adapter.setNewData(list);
    }
    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
    public interface OnbtnClickListener{
        /**
         * lawIds is JSON array text or empty; lawName is one rule name, 多选 or 随机.
         */
        void buttons(String lawIds,String lawName);
    }
}
