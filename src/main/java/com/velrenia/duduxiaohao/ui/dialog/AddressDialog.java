/*
 * Bottom-sheet picker that steps from a province list to a second-level list and returns the
 * chosen pair. The caller calls setListener and setData, then show, which sizes the window and
 * hands the list for the current type to AddressAdapter; type 0 is the province level. Adapter
 * callbacks update the province and city tabs and pass a first-level pick out through getCity. The
 * final pair leaves only through getProvince, when back or queding is tapped.
 */
package com.velrenia.duduxiaohao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.AddressEntity;
import com.velrenia.duduxiaohao.ui.adapter.AddressAdapter;

import java.util.List;

public class AddressDialog extends Dialog {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    private Context context;
    AddressAdapter adapter;
    /**
     * Kept apart from list so that tapping the province tab can return to the first level without
     * the caller resending it.
     */
    private List<AddressEntity> listprovince;
    private List<AddressEntity> list;
    private int type;
    OnbtnClickListener listener;
    private String pro,cit;
    public AddressDialog(@NonNull Context context,int type,List<AddressEntity> list) {
        super(context, R.style.MyDialog);
        if (type==0){
            this.listprovince=list;
        }else {
            this.list=list;
        }
        this.context=context;
        this.type=type;
    }

    /**
     * Takes no rows. setData must fill listprovince or list before show, which is where the
     * adapter gets its data.
     */
    public AddressDialog(@NonNull Context context,int type) {
        super(context, R.style.MyDialog);
        this.list=list;
        this.context=context;
        this.type=type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        ButterKnife.bind(this);
        // These rows are only initial content: show() calls setNewDatas right after onCreate has
        // run.
        adapter = new AddressAdapter(R.layout.item_address,list,type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        adapter.setListener(new AddressAdapter.OnCityListener() {
            @Override
            public void getCity(String cityname) {
                // A first-level pick puts the name in the province tab and moves the underline
                // from view1 to view2 under a city placeholder. It then reports the name through
                // listener.getCity, so the listener must already be set.
                province.setText(cityname);
                province.setTextColor(context.getResources().getColor(R.color.color222));
                view1.setVisibility(View.GONE);
                city.setText("请选择");
                city.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                listener.getCity(cityname);
            }

            @Override
            public void getAddress(String address) {
                // A second-level pick only fills the city tab; nothing reaches the listener until
                // queding is tapped.
                city.setTextColor(context.getResources().getColor(R.color.color222));
                view2.setVisibility(View.GONE);
                city.setText(address);
            }
        });
    }

    /**
     * Stores the rows by level and the previous picks without touching the adapter; show or the
     * province tab applies them.
     */
    public void setData(List<AddressEntity> list,int type,String pro,String city){
       Log.e("1111", "setData: "+pro+city+type );
        if (type==0){
            this.listprovince=list;
        }else {
            this.list=list;
        }
        this.type=type;
        this.pro=pro;
        this.cit=city;
    }
    @OnClick({R.id.back, R.id.queding, R.id.province, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                listener.getProvince("","");
                dismiss();
                break;
            case R.id.queding:
                // Sends whatever the tabs show, so an unfinished pick arrives as the 请选择
                // placeholder text.
                listener.getProvince(province.getText().toString(),city.getText().toString());
                dismiss();
                break;
            case R.id.province:
                // Empty strings clear pro and cit, so a later show starts at the province level
                // with nothing restored.
                setData(listprovince,0,"","");
                adapter.setNewDatas(listprovince,0);
                province.setText("请选择");
                province.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                city.setVisibility(View.GONE);
                city.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                view2.setVisibility(View.GONE);
                break;
            case R.id.city:
                break;
        }
    }
    /**
     * 显示dialog
     */
    @Override
    public void show() {
        // On first show, super.show() runs onCreate, which binds the views and builds adapter; the
        // lines below need both.
        super.show();
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 70% of screen height rounded down; for example, 2000 px gives 1400 px.
        mParams.height=(int) Math.floor(context.getResources().getDisplayMetrics().heightPixels*0.7);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
        if (type==0){
            adapter.setNewDatas(listprovince,type);
        }else {
            adapter.setNewDatas(list,type);
        }

        // The three checks here are independent. Type 0 resets the tabs to the first level, a
        // non-empty pro other than the placeholder is restored, and a non-empty cit shows the city
        // tab and relabels back from 取消 to 清空. Example: pro "A" and cit "" show A in color222 and
        // keep 取消.
        if (type==0){
            province.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            view1.setVisibility(View.VISIBLE);
            city.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(pro)){
            if (!"请选择".equals(pro)){
                province.setText(pro);
                province.setTextColor(context.getResources().getColor(R.color.color222));
            }
        }else {
            province.setText("请选择");
            view1.setVisibility(View.VISIBLE);
            province.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }if (!TextUtils.isEmpty(cit)){
            city.setText(cit);
            city.setTextColor(context.getResources().getColor(R.color.color222));
            city.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            back.setText("清空");
        }else {
            back.setText("取消");
        }
    }
    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }
    /**
     * getProvince gets the final pair, or two empty strings from back; getCity gets each
     * first-level pick.
     */
    public interface OnbtnClickListener{
        void getProvince(String province,String city);
        void getCity(String city);
    }
}
