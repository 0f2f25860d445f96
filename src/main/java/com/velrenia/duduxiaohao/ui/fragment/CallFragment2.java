/*
 * Reads the phone numbers of the device contacts and gives each a letter group. It then sorts by
 * group and flags the first row of each group so the adapter can draw a header. All of this runs
 * in getSortContacts, called from setEvent; list is shared with the adapter and rebuilt in place.
 * Without the READ_CONTACTS permission the list stays empty and the empty view is shown.
 */
package com.velrenia.duduxiaohao.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.SortBean;
import com.velrenia.duduxiaohao.ui.BFragment;
import com.velrenia.duduxiaohao.ui.activity.CommunicationDetailActivity;
import com.velrenia.duduxiaohao.ui.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The 通讯录 tab: the device contacts, one row per number, grouped under the first letter of their
 * sort key ("#" for anything that is not A-Z, listed last). A row opens the contact's detail.
 */
@Layout(R.layout.fragment_call2)
public class CallFragment2 extends BFragment {
    private SortAdapter adapter;
    private List<SortBean> list = new ArrayList<>();

    @Override
    public void initView() {
        RecyclerView recycle = rootView.findViewById(R.id.recycle);
        adapter = new SortAdapter(R.layout.item_sort, list);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView(R.mipmap.icon_emptyfriend, "暂无联系人"));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which holds because list is the adapter's data
                // in the same order.
                jump(CommunicationDetailActivity.class, new JumpParameter()
                        .put("mobile", list.get(position).getPhoneNumber())
                        .put("name", list.get(position).getName()));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getSortContacts();
    }

    private void getSortContacts() {
        // Cleared first so that calling the method again does not duplicate rows.
        list.clear();
        if (ContextCompat.checkSelfPermission(me, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Rows come back ordered by the primary sort key; the projection fixes the column
            // indexes 0, 1 and 2 read below.
            Cursor cursor = me.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY}, null, null, Phone.SORT_KEY_PRIMARY);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    SortBean bean = new SortBean(cursor.getString(0), cursor.getString(1));
                    // A contact with no sort key falls back to its name; with neither, the row
                    // goes to "#".
                    String key = cursor.getString(2) == null ? bean.getName() : cursor.getString(2);
                    char c = key == null || key.isEmpty() ? '#' : Character.toUpperCase(key.charAt(0));
                    // Only the first character counts, upper-cased: a key starting with "z" goes
                    // to "Z", and one starting with a digit goes to "#".
                    bean.letter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                    list.add(bean);
                }
                cursor.close();
            }
        }
        Collections.sort(list, new Comparator<SortBean>() {
            @Override
            public int compare(SortBean a, SortBean b) {
                // '~' comes after 'Z' in char order, so swapping '#' for it moves the "#" group to
                // the end. The sort is stable, so rows inside a group keep the cursor order.
                return a.letter.replace('#', '~').compareTo(b.letter.replace('#', '~'));
            }
        });
        for (int i = 0; i < list.size(); i++) {
            // A row starts a group when its letter differs from the row before; letters A, A, B, #
            // give true, false, true, true.
            list.get(i).isLetter = i == 0 || !list.get(i).letter.equals(list.get(i - 1).letter);
        }
        adapter.setNewData(list);
    }
}
