/*
 * Binds each owned number row: the phone, operator and area, remaining call time, expiry date, and
 * a label and buttons that depend on the use status. It then fills a nested two-column grid with
 * that row's kacao list through a new MynumChildAdapter. Taps on btn, btn3 and jiayou reach the
 * host through the base adapter's child-click callback. Taps on grid chips go to the
 * ItemClicdClickListener given to setListener, which must be set before any chip is tapped. The
 * adapter field keeps only the child adapter of the row bound most recently, and refresh acts on
 * that one.
 */
package com.velrenia.duduxiaohao.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MyNumListEntity;

import java.util.List;

public class MyNumAdapter extends BaseQuickAdapter<MyNumListEntity.ListBean, BaseViewHolder> {


    /**
     * Receives chip taps from the nested grid of every row. It is read inside the click callback
     * at tap time, so it can be set after binding as long as that happens before a tap.
     */
    ItemClicdClickListener listener;
    /**
     * Overwritten on every convert call, so it holds the child adapter of whichever row was bound
     * last, not the one for a particular row.
     */
    MynumChildAdapter adapter;

    public MyNumAdapter(int layoutResId, @Nullable List<MyNumListEntity.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyNumListEntity.ListBean item) {
        if (item.getBind_status() == 0) {//手机卖绑定
            // setGone with false makes useing GONE when bind_status is 0; any other value shows
            // it.
            helper.setGone(R.id.useing, false);
        } else {
            helper.setGone(R.id.useing, true);
        }


        helper.setText(R.id.telnum, item.getMobile())
                .setText(R.id.address, item.getOperator()+" | "+item.getPhonearea())
                .setText(R.id.surplusTonghua, "剩余通话时间："+item.getPhone_long_str())
                .setText(R.id.termofvalidity, "有效期至："+item.getEnd_time())
        ;
        // Each status sets the label colour and text, the text of both buttons and the
        // remaining-days line. Status 1 counts rest_days, while 2 and 3 count rest_save_days. For
        // example, status 3 hides btn and jiayou and shows btn3. A status outside 1 to 3 matches
        // no case, so these views keep whatever a recycled holder last showed.
        switch (item.getUse_status()) {
            case 1:
                //使用中
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.colorPrimary));
                helper.setText(R.id.status, "使用中")
                        .setText(R.id.btn,"去续费")
                        .setText(R.id.btn3,"去续费")
                        .setText(R.id.surplus, "剩余：" + item.getRest_days() + "天")
                ;
                helper.setGone(R.id.btn,true);
                helper.setGone(R.id.btn3,false);
                helper.setGone(R.id.jiayou,true);
                break;
            case 2:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.colorfa4040));
                helper.setText(R.id.status, "已过期")
                        .setText(R.id.btn,"去续费")
                        .setText(R.id.btn3,"去续费")
                        .setText(R.id.surplus, "剩余保留：" + item.getRest_save_days() + "天")
                ;
                helper.setGone(R.id.btn,true);
                helper.setGone(R.id.btn3,false);
                helper.setGone(R.id.jiayou,true);
                break;
            case 3:
                helper.setTextColor(R.id.status, mContext.getResources().getColor(R.color.colorfa4040));
                helper.setText(R.id.status, "已失效")
                        .setText(R.id.btn,"删除")
                        .setText(R.id.btn3,"删除")
                        .setText(R.id.surplus, "剩余保留：" + item.getRest_save_days() + "天")
                ;
                helper.setGone(R.id.btn,false);
                helper.setGone(R.id.btn3,true);
                helper.setGone(R.id.jiayou,false);
                break;
        }

        // Zero or more remaining call time keeps the normal text colour; a negative value switches
        // the line to the red-toned colour.
        if (item.getPhone_long() >= 0) {
            helper.setTextColor(R.id.surplusTonghua, mContext.getColor(R.color.color222));

        } else {
            helper.setTextColor(R.id.surplusTonghua, mContext.getColor(R.color.colorfa4040));

        }
        // Registering these ids sends their clicks to the base adapter's item-child click
        // listener, together with this row's position.
        helper.addOnClickListener(R.id.btn3);
        helper.addOnClickListener(R.id.btn);
        helper.addOnClickListener(R.id.jiayou);

        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous item's chips.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new MynumChildAdapter(R.layout.item_mynumchild,item.getKacao_list());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped chip's id and bind status along with the parent row's bind
                    // status, mobile and whole item. Position indexes the same kacao list the
                    // child adapter was built from.
                    listener.click(item.getKacao_list().get(position).getId(),item.getBind_status(), item.getMobile(),item.getKacao_list().get(position).getBind_status(),item);
            }
        });
    }

    public void setListener(ItemClicdClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClicdClickListener {
        void click(int id,int type, String telnum,int bindStatus,MyNumListEntity.ListBean item);
        void closeother(int position, boolean isChecked);
    }

    public void refresh(){
        adapter.notifyDataSetChanged();
    }
}
