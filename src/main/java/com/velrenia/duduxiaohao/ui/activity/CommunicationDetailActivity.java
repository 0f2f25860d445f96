/*
 * Shows one peer's call history, the contact photo and the peer's numbers found in the device
 * contacts, and lets the user call or text those numbers or delete the history. initData reads the
 * peer number and name from the jump parameters and loads the photo. setEvent builds both lists,
 * fills the number list from contacts matched by display name, and fetches the call log from the
 * server; it relies on mobile and peerName already being set by initData. The title-bar menu
 * deletes every loaded log entry by id and refetches. Tapping call on a number fetches the user's
 * bound numbers and calls through one of them, choosing automatically when there is only one.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.MyNumEntity;
import com.velrenia.duduxiaohao.entity.RecommendDetailEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.CommunicationAdapter;
import com.velrenia.duduxiaohao.ui.adapter.RecommendDetailAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_communicationdetail)
public class CommunicationDetailActivity extends BActivity {


    /**
     * These view fields are assigned by id in CommunicationDetailActivity_ViewBinding; they are
     * null before binding and after unbind.
     */
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.blacknum)
    TextView blacknum;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.blackrela)
    RelativeLayout blackrela;
    @BindView(R.id.recyclenums)
    RecyclerView recyclenums;

    /**
     * mobile may contain spaces; getData, get_people_image and the SMS jump strip them, but
     * delData sends it as received.
     */
    private String mobile,peerName;
    RecommendDetailAdapter adapter;
    CommunicationAdapter communicationAdapter;
    /**
     * Call-log rows shown in recycle; getData replaces this reference with the server list, and
     * delData reads ids from whatever list it holds at that moment.
     */
    private List<RecommendDetailEntity.ListBean> list=new ArrayList<>();
    /**
     * Bound numbers from the last successful bind-list response; bottom-menu indexes in getMynum
     * map straight into this list.
     */
    private List<MyNumEntity> numlist=new ArrayList<>();
    /**
     * Contact numbers matched by peerName; this list object backs communicationAdapter and is
     * filled in place by queryNumber.
     */
    private List<String> communication=new ArrayList<>();
    private int isBlack;//是否已拉黑


    @Override
    public void initView() {
        // Left button closes the screen; right button opens the delete menu.
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The menu has one entry (delete call records), so index 0 is the only case
                // handled.
                BottomMenu.show(me, new String[]{"删除通话记录"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index){
                            case 0:
                                delData();
                                break;
                        }
                    }
                });

            }
        });
    }

    /**
     * Collects the id of every loaded log entry into a JSON array, e.g. ids 5 and 9 give "[5,9]",
     * and posts them with the token and peer number; with no rows loaded it sends "[]".
     */
    public void delData(){
        JsonArray array=new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            array.add(list.get(i).getId());
        }
        PostRequest<JddResponse> post = OkGo.<JddResponse>post("https://api.example/api")
                .params("method", "xiaohao.delcalllog")
                .params("token",getToken())
                .params("ids",array.toString())
                .params("peer_no",mobile);
        post.execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                // The server message is shown and the log refetched whatever the response status
                // is.
                toast(response.body().msg);
                getData();
                boolean status = response.body().status;
            }
        });
    }

    @Override
    public void initData(JumpParameter jump) {
        // The name is both the displayed title and the key queryNumber matches against contact
        // display names.
        mobile = jump.getString("mobile");
        peerName = jump.getString("name");
        // Spaces are removed before the contact lookup, so "12 34" is searched as "1234".
        get_people_image(mobile.replaceAll(" ",""));
        name.setText(peerName);
    }

    @Override
    public void setEvent() {
        // queryNumber mutates the communication list in place and then notifies, while getData
        // swaps in new rows with setNewData.
        adapter=new RecommendDetailAdapter(R.layout.item_calldetail,list);
        communicationAdapter= new CommunicationAdapter(R.layout.item_communication, communication);
        LinearLayoutManager manager=new LinearLayoutManager(me);
        LinearLayoutManager manager1=new LinearLayoutManager(me);
        recyclenums.setLayoutManager(manager1);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        recyclenums.setAdapter(communicationAdapter);

        // Must run after communicationAdapter exists, because queryNumber calls
        // notifyDataSetChanged on it.
        queryNumber(peerName);

        communicationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("1111111", "onItemChildClick: "+view.getId() );
                switch (view.getId()){
                    case R.id.call:
                        // The call action passes the contact number with its original formatting,
                        // spaces included.
                        getMynum(communication.get(position));
                        break;
                    case R.id.sms:

                        // Opens the SMS screen with an empty own number, the peer number without
                        // spaces, and the formatted number for display.
                        jump(SMSDetailActivity.class,new JumpParameter()
                                .put("mobile","")
                                .put("peer_no",communication.get(position).replaceAll(" ",""))
                                .put("othernumer",communication.get(position)));
                        break;
                }

            }
        });
        getData();
    }

    /**
     * Looks up contacts through the phone-filter URI for num and uses the first matching row's
     * contact_id to open the contact photo. With no matching row the image view is left as the
     * layout set it; a match without a photo shows the default head icon.
     */
    public void get_people_image(String num){
        // /data/phones/filter/ 按号码过滤查询联系人
        Uri contactUri = Uri.parse("content://com.android.contacts/data/phones/filter/"+num);
        //获取ContentResolver
        ContentResolver resolver=getContentResolver();
        //通过ContentResolver对象调用query方法得到cursor对象
        Cursor cursor = resolver.query(contactUri,null,null,null,null);
        //判断是否有这个联系人
        if(cursor.getCount()>0) {
            cursor.moveToFirst();
            //获得Contacts表中的ID
            Long contactID=cursor.getLong(cursor.getColumnIndex("contact_id"));
            //查询的URI
            Uri uri=ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactID);
            // openContactPhotoInputStream gives null when the contact has no photo, and
            // BitmapFactory.decodeStream returns null for a null stream, so that case reaches the
            // default icon.
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(), uri);
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // The stream is closed after decoding; a close failure is ignored because the bitmap
            // has already been read.
            if (input != null) try { input.close(); } catch (IOException ignored) { }
            if (bitmap == null) {
                img.setImageResource(R.mipmap.icon_txhead);
            }else {
                img.setImageBitmap(bitmap);
            }
        }
        // Closed on both the match and no-match paths.
        cursor.close();
    }

    /**
     * Sends the space-stripped number as a one-element JSON array, e.g. "12 34" becomes ["1234"],
     * as peer_no with an empty mobile. On status true the rows replace the list; on false the
     * shown list is left unchanged.
     */
    private void getData() {
        JsonArray array=new JsonArray();
        array.add(mobile.replaceAll(" ",""));
        PostRequest<JddResponse<RecommendDetailEntity>> post = OkGo.<JddResponse<RecommendDetailEntity>>post("https://api.example/api")
                .params("method", "xiaohao.calllog")
                .params("token",getToken())
                .params("mobile","")
                .params("peer_no",array.toString());
        post.execute(new JsonCallback<JddResponse<RecommendDetailEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<RecommendDetailEntity>> response) {
                if (response.body().status) {
                    // Reassigning the field keeps delData working on the ids currently on screen.
                    list=response.body().data.getList();
                    adapter.setNewData(list);
                }
            }
        });
    }

    /**
     * The action type comes from the label: the add-to-blacklist text gives "1", any other text
     * gives "2". The peer number is sent as both mobile and black_mobile, then the log is
     * refetched.
     */
    private void addBlack() {
        String blackType=blacknum.getText().toString().equals("加入黑名单")?"1":"2";
        PostRequest<JddResponse<RecommendDetailEntity>> post = OkGo.<JddResponse<RecommendDetailEntity>>post("https://api.example/api")
                .params("method", "xiaohao.blackmobile")
                .params("token",getToken())
                .params("mobile",mobile)
                .params("black_mobile",mobile)
                .params("action_type",blackType);
        post.execute(new JsonCallback<JddResponse<RecommendDetailEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<RecommendDetailEntity>> response) {
                getData();
                toast(response.body().msg);
            }
        });
    }

    /**
     * Fetches the user's bound numbers, then places a call from one of them to peerNumber.
     */
    public void getMynum(String peerNumber){
        PostRequest<JddResponse<List<MyNumEntity>>> post = OkGo.<JddResponse<List<MyNumEntity>>>post("https://api.example/api")
                .params("method", "xiaohao.getbindlist")
                .params("token", getToken());
        post.execute(new JsonCallback<JddResponse<List<MyNumEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<MyNumEntity>>> response) {
                if (response.body().status) {
                    numlist=response.body().data;
                    // Names are added in numlist order, so a menu index selects the matching bound
                    // number.
                    List<String> kacaoNames=new ArrayList<>();
                    for (int i = 0; i < numlist.size(); i++) {
                        kacaoNames.add(numlist.get(i).getKacao_name());
                    }

                    // One bound number is used directly, none shows a not-bound message, and two
                    // or more open a chooser.
                    if (numlist.size()==1){
                        callNum(peerNumber,numlist.get(0).getMobile());
                    }else if (numlist.size()==0){
                        toast("您还没有绑定小号");
                    }else {
                        BottomMenu.show(me, kacaoNames, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                // numlist is read when the item is clicked, so the index applies
                                // to the list stored by this response.
                                callNum(peerNumber,numlist.get(index).getMobile());
                            }
                        });
                    }


                } else {
                    // On status false only the server message is shown and no call is made.
                    toast(response.body().msg);
                }
            }
        });
    }

    /**
     * Scans every contact and, for each whose display name equals name ignoring case and which has
     * a phone number, queries that contact's phone rows by id and collects every number. Several
     * contacts with the same name all contribute their numbers.
     */
    public String queryNumber(String name) {
        //电话号码的集合
        List<String> phoneNumberList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        while(cursor.moveToNext()) {
            //获取id
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //获取display_name
            String display_name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //获取has_phone_number
            int has_phone_number = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            //根据名字查询是否匹配，如果是就进入
            if (name.equalsIgnoreCase(display_name)) {
                if (has_phone_number > 0) {
                    Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                    if (phoneCursor.moveToFirst()) {
                        do{
                            String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            phoneNumberList.add(number);
                        }while (phoneCursor.moveToNext());
                    }
                    phoneCursor.close();
                }
            }
        }
        cursor.close();
        // Numbers are appended to the existing list in contact and row order, then the adapter is
        // told to redraw.
        for (int i = 0; i < phoneNumberList.size(); i++) {
            communication.add(phoneNumberList.get(i));
        }
        communicationAdapter.notifyDataSetChanged();
        return "";
    }
}
