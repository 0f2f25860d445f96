package com.velrenia.duduxiaohao.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MyNumEntity;
import com.velrenia.duduxiaohao.entity.TabEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.peopleutil.Contact;
import com.velrenia.duduxiaohao.peopleutil.T9SearchSupport;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment1;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment2;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment3;
import com.velrenia.duduxiaohao.ui.fragment.CallFragment4;
import com.velrenia.duduxiaohao.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功能:拨号主页面
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_call_main)
public class CallMainActivity extends BActivity {

    @BindView(R.id.relaback)
    RelativeLayout back;
    @BindView(R.id.tabview)
    CommonTabLayout tabview;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.num1)
    LinearLayout num1;
    @BindView(R.id.num2)
    LinearLayout num2;
    @BindView(R.id.num3)
    LinearLayout num3;
    @BindView(R.id.num4)
    LinearLayout num4;
    @BindView(R.id.num5)
    LinearLayout num5;
    @BindView(R.id.num6)
    LinearLayout num6;
    @BindView(R.id.num7)
    LinearLayout num7;
    @BindView(R.id.num8)
    LinearLayout num8;
    @BindView(R.id.num9)
    LinearLayout num9;
    @BindView(R.id.num10)
    LinearLayout num10;
    @BindView(R.id.num0)
    LinearLayout num0;
    @BindView(R.id.num11)
    LinearLayout num11;
    @BindView(R.id.del_text)
    RelativeLayout del;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.call1)
    LinearLayout call1;
    @BindView(R.id.call1name)
    TextView call1name;
    @BindView(R.id.call2)
    LinearLayout call2;
    @BindView(R.id.call2name)
    TextView call2name;
    @BindView(R.id.calldouble)
    LinearLayout calldouble;


    private CallFragment1 fragment1 = new CallFragment1();
    private CallFragment2 fragment2 = new CallFragment2();
    private CallFragment3 fragment3 = new CallFragment3();
    private CallFragment4 fragment4 = new CallFragment4();

    private String[] mTitles = {"通话记录", "通讯录", "短信"};
    private int[] mIconUnselectIds = {R.mipmap.icon_call1_numselect,
            R.mipmap.icon_call2_unselect, R.mipmap.icon_call3_unselect, R.mipmap.icon_call4_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.icon_call1_select, R.mipmap.icon_call2_select, R.mipmap.icon_call3_select, R.mipmap.icon_call4_unselect};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> list = new ArrayList<>();
    private BottomSheetBehavior behavior;
    boolean isNext;
    // 联系人信息 - 全部
    private List<Contact> mContactsAll;

    Random mRandom = new Random();
    private static final int MAX_HITS = 10;


    @Override
    public void initView() {
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        mT9Filter = new T9Filter();

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabview.setTabData(mTabEntities);
        vp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabview.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != 3) {
                    vp.setCurrentItem(position);
                } else {
                    if (isNext) {
                        finish();
                    } else {
                        jump(MainActivity.class);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabview.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setCurrentItem(0);
        fragment1.setListener(new CallFragment1.OnHideListener() {
            @Override
            public void hideKeyboard(boolean hide) {
                if (hide) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!listview.canScrollVertically(-1)) {
                    listview.requestDisallowInterceptTouchEvent(false);
                } else {
                    listview.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        isNext = parameter.getBoolean("next");
    }

    private T9Filter mT9Filter;

    @Override
    public void setEvent() {
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        listview.setAdapter(contactsAdapter);
        AsyncTask<Void, Void, List<Contact>> task = new AsyncTask<Void, Void, List<Contact>>() {
            @Override
            protected void onPreExecute() {
            }
            @Override
            protected List<Contact> doInBackground(Void... voids) {
                Cursor cursor = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                                ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null,
                        ContactsContract.Contacts.SORT_KEY_PRIMARY);
                List<Contact> res = new ArrayList<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        String phoneNumber = cursor.getString(1).replaceAll("[ \\(\\)-]+", "");
                        String t9Key = T9SearchSupport.buildT9Key(name);
                        res.add(new Contact(name, phoneNumber, t9Key));
                    }
                    cursor.close();
                }
                return res;
            }

            @Override
            protected void onPostExecute(List<Contact> contacts) {
                mContactsAll = contacts;
                contactsAdapter.setContacts(contacts);
            }
        };
        task.execute();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                num.setText(contactsAdapter.getItem(position).phoneNumber);
            }
        });
    }

    @OnClick({R.id.relaback,  R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7, R.id.num8,
            R.id.num9, R.id.del_text, R.id.num0, R.id.num10, R.id.num11,R.id.call1,R.id.call2,R.id.add,R.id.call,R.id.buycard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buycard:
                /*依据来路结束页面或进入首页*/
                if (isNext){
                    finish();
                }else {
                    jump(MainActivity.class);
                }
                break;
            case R.id.call1:/*双卡一拨号键*/
            case R.id.call:
                /*拨号*/
                callNum(num.getText().toString(), numlist.isEmpty() ? "" : numlist.get(0).getMobile());
                num.setText("");
                break;
            case R.id.call2:/*双卡二拨号键*/
                callNum(num.getText().toString(), numlist.size() < 2 ? "" : numlist.get(1).getMobile());
                num.setText("");
                break;
            case R.id.relaback:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.add:
                Intent intent = new Intent(Intent.ACTION_INSERT,
                        Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
                intent.setType("vnd.android.cursor.dir/person");
                intent.setType("vnd.android.cursor.dir/contact");
                intent.setType("vnd.android.cursor.dir/raw_contact");
                //设置姓名
                intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
                //设置电话
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, num.getText().toString());
                startActivity(intent);
                break;
            case R.id.num1:
                getText("1");
                break;
            case R.id.num2:
                getText("2");
                break;
            case R.id.num3:
                getText("3");
                break;
            case R.id.num4:
                getText("4");
                break;
            case R.id.num5:
                getText("5");
                break;
            case R.id.num6:
                getText("6");
                break;
            case R.id.num7:
                getText("7");
                break;
            case R.id.num8:
                getText("8");
                break;
            case R.id.num9:
                getText("9");
                break;
            case R.id.del_text:
                delText();
                break;
            case R.id.num0:
                getText("0");
                break;
            case R.id.num10:
                getText("*");
                break;
            case R.id.num11:
                getText("#");
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMynum();
        getSmsCount();
    }

    private void getText(String text) {
        String phone = num.getText().toString();
        StringBuilder sb = new StringBuilder(phone).append(text);
        num.setText(sb.toString());
        /*联系人筛选是在这里改变的*/
        search(num.getText().toString());
    }

    private void delText() {
        String phone = num.getText().toString();
        if (phone.length() > 1) {
            String substring = phone.substring(0, phone.length() - 1);
            num.setText(substring);
        } else {
            num.setText("");
        }

        search(num.getText().toString());
    }


    private void search(String text) {
        mT9Filter.filter(text);
    }

    private List<MyNumEntity> numlist = new ArrayList<>();

    public void getMynum() {
        OkGo.<JddResponse<List<MyNumEntity>>>post("https://mobile.example/api")
                .params("method", "xiaohao.getbindlist")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MyNumEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<MyNumEntity>>> response) {
                        if (response.body().status) {
                            numlist = response.body().data;
                            if (numlist.size() < 2) {
                                calldouble.setVisibility(View.GONE);
                                call.setVisibility(View.VISIBLE);
                            } else {
                                if (numlist.get(0).getKacao_name().length() > 3) {
                                    call1name.setText(numlist.get(0).getKacao_name().substring(0, 3) + "...");
                                } else {
                                    call1name.setText(numlist.get(0).getKacao_name());
                                }
                                if (numlist.get(1).getKacao_name().length() > 3) {
                                    call2name.setText(numlist.get(1).getKacao_name().substring(0, 3) + "...");
                                } else {
                                    call2name.setText(numlist.get(1).getKacao_name());
                                }
                                calldouble.setVisibility(View.VISIBLE);
                                call.setVisibility(View.GONE);
                            }
                        }
                    }

                });
    }

    /*获取短信个数*/
    public void getSmsCount() {
        OkGo.<JddResponse<Integer>>get("https://mobile.example/api")
                .params("method", "xiaohao.weidunum")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<Integer>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<Integer>> response) {
                        if (response.body().status) {
                            /*移除Msg*/
                            if (response.body().data != null && response.body().data != 0) {
                                tabview.showMsg(2, response.body().data);
                                tabview.setMsgMargin(2, -10, 5);
                            } else {
                                tabview.hideMsg(2);
                            }
                        }
                    }

                });
    }

    private class T9Filter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            List<Contact> values;
            if (TextUtils.isEmpty(constraint)) {
                values = mContactsAll;
            } else {
                values = T9SearchSupport.filter(mContactsAll, constraint.toString());
            }

            FilterResults res = new FilterResults();
            if (values != null) {
                res.count = values.size();
                res.values = values;
            } else {
                res.count = 0;
                res.values = null;
            }
            return res;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            contactsAdapter.setContacts((List<Contact>) results.values);
        }

    }

    private static class ViewHolder {
        public TextView name;
        public TextView number;

        ViewHolder(View itemView) {
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
        }
    }

    private ContactsAdapter contactsAdapter = new ContactsAdapter();

    private class ContactsAdapter extends BaseAdapter {
        private List<Contact> mContacts;
        private final SpannableStringBuilder mHighLightBuffer;

        ContactsAdapter() {
            mHighLightBuffer = new SpannableStringBuilder();
            mContacts = new ArrayList<>();
        }

        public void setContacts(List<Contact> contacts) {
            mContacts.clear();
            if (contacts != null) {
                mContacts.addAll(contacts);
            }
            if (mContacts.size() == 0) {
                add.setVisibility(View.VISIBLE);
            } else {
                add.setVisibility(View.GONE);
            }

            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {
            return mContacts.size();
        }

        @Override
        public Contact getItem(int position) {
            return mContacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Contact ct = mContacts.get(position);
            holder.name.setText(T9SearchSupport.highLight(mHighLightBuffer, ct.nameMatchInfo, ct.name, 0xFF107FFB));
            holder.number.setText(T9SearchSupport.highLight(mHighLightBuffer, ct.phoneNumberMatchInfo, ct.phoneNumber,
                    0xFF107FFB));
            return convertView;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }

}
