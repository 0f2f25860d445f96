/*
 * Shows details and plans for the number passed as "mobile". getData posts haochi.getinfo, fills
 * the number, area, operator and other-fee views, loads the plans into the adapter and preselects
 * the first. Tapping a row makes it the only selected plan and shows its name in the price view.
 * For a logged-in user with a selected plan, the bottom button shows BuyAgreeDialog when xufei is
 * 8, and otherwise jumps to CreatOrderActiity. The dialog's button makes the same jump. Both jumps
 * pass mobile, the selected plan and xufei under "xifei", then finish.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.NumberDetailEntity;
import com.velrenia.duduxiaohao.entity.TaocanBean;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.NumDetailAdapter;
import com.velrenia.duduxiaohao.ui.dialog.BuyAgreeDialog;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_num_detail)
public class NumDetailActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.telnum)
    TextView telnum;
    @BindView(R.id.teladdress)
    TextView teladdress;
    @BindView(R.id.yunying)
    TextView yunying;
    @BindView(R.id.qitafeiyong)
    TextView qitafeiyong;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;


    private NumDetailAdapter adapter;
    /**
     * Plans shown by the adapter. getData replaces this list with the reply's plans, and the click
     * handlers read the select flags on these same objects to find the chosen plan.
     */
    private List<TaocanBean> list = new ArrayList<>();
    private String mobile;
    private BuyAgreeDialog dialog;
    /**
     * 8 is the default when "xufei" is absent, and it sets the "立即购买" (buy now) label and the
     * dialog path. Any other value gets "立即续费" (renew now) and jumps directly.
     */
    private int xufei;

     @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        dialog = new BuyAgreeDialog(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no data; getData supplies the list later through setNewData.
        adapter = new NumDetailAdapter(R.layout.item_numdertil, null);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps at most one plan selected. For
                // example, tapping row 2 while row 0 was preselected leaves only row 2 flagged.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                price.setText(list.get(position).getTaocan_name());
                // Redraws all rows so both the old and the new selection refresh. Here adapter is
                // the callback's parameter, which shadows the field.
                adapter.notifyDataSetChanged();
            }
        });
        // This listener is reached only after the button path has already checked that a plan is
        // selected. The types argument is not read.
        dialog.setListener(new BuyAgreeDialog.OnbtnClickListener() {
            @Override
            public void buttons(String types) {

                // Starting from a new TaocanBean keeps selected non-null. The loop keeps the last
                // flagged plan, which under the single-selection rule is the only one.
                TaocanBean selected = new TaocanBean();
                for (TaocanBean taocanBean : list) {
                    if(taocanBean.isSelect()){
                        selected = taocanBean;
                    }
                }
                jump(CreatOrderActiity.class,new JumpParameter().put("mobile",mobile).put("taocan",selected).put("xifei",xufei));
                finish();
            }
        });

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        mobile = jumpParameter.getString("mobile");
        // The second argument is the default, so a caller that sends no "xufei" gets the buy label
        // and the dialog path.
        xufei = jumpParameter.getInt("xufei",8);
        if(xufei==8){
            btn.setText("立即购买");
        }else{
            btn.setText("立即续费");
        }
        getData();
    }

    @OnClick({R.id.back, R.id.kefu, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.kefu:
                Kefu();
                break;
            case R.id.btn:
                // Nothing happens for this button unless getLogin() returns true.
                if(getLogin()){
                    TaocanBean selected = new TaocanBean();
                    for (TaocanBean taocanBean : list) {
                        if(taocanBean.isSelect()){
                            selected = taocanBean;
                        }
                    }
                    if (!selected.isSelect()) {
                        toast("请选择套餐");
                        return;
                    }
                    // A purchase (xufei 8) goes through the agreement dialog, whose button makes
                    // the same jump; a renewal skips the dialog.
                    if(xufei==8){
                        dialog.show();
                    }else{
                        jump(CreatOrderActiity.class,new JumpParameter().put("mobile",mobile).put("taocan",selected).put("xifei",xufei));
                        finish();
                    }

                }

                break;
        }
    }

    private void getData() {
        // Asks for the details of the number from the "mobile" parameter, using the session token.
        PostRequest<JddResponse<NumberDetailEntity>>post = OkGo.<JddResponse<NumberDetailEntity>>post("https://api.example/api").params("method","haochi.getinfo")
                .params("mobile",mobile)
                .params("token",getToken());
        post.execute(new JsonCallback<JddResponse<NumberDetailEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<NumberDetailEntity>> response) {
                // On a false status only msg is toasted; the list, adapter and text views keep
                // their previous state.
                if (!response.body().status) {
                    toast(response.body().msg);
                    return;
                }
                NumberDetailEntity numberEntity = response.body().data;
                telnum.setText(numberEntity.getMobile());
                // A null plan list becomes an empty one, so the adapter always gets a list and a
                // reply without plans simply shows no rows.
                list = numberEntity.getTaocan() == null ? new ArrayList<>() : numberEntity.getTaocan();
                if (list != null && list.size() != 0) {
                    // Preselecting the first plan lets the button work without a tap. For example,
                    // plans [A, B] select A and show A's name in price.
                    list.get(0).setSelect(true);
                    price.setText(list.get(0).getTaocan_name());
                }
                // A zero other fee shows "无" (none); any other amount is shown after a ¥ sign.
                if(numberEntity.getOther_price()==0){
                    qitafeiyong.setText("无");
                }else{
                    qitafeiyong.setText("¥"+ numberEntity.getOther_price());
                }

                // The adapter gets the same list object the click handlers read, so the flags set
                // on a tap are the ones the adapter draws.
                adapter.setNewData(list);
                yunying.setText(numberEntity.getOperator());
                teladdress.setText(numberEntity.getPhonearea());
            }
        });

    }

}
