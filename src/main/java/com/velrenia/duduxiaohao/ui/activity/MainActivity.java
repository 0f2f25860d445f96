/*
 * Shows a paged list of phone numbers, filtered by operator, number rule and province/city, under
 * a banner whose current image tints the header background. The filter dialogs, pull-to-refresh
 * and load-more all share the fields operators, laws, pro, cit and page, and call getData with
 * them. getData appends each response to list and moves page forward only after a full page of 10.
 * getBanner swaps in a new bannerEntity, and each banner page change runs pickColor, Palette and
 * createLinearGradientBitmap to paint a gradient into top_img. A scroll listener sets the header's
 * opacity and icon set from how far the page has scrolled.
 */
package com.velrenia.duduxiaohao.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.velrenia.duduxiaohao.R;
import com.velrenia.duduxiaohao.entity.AddressEntity;
import com.velrenia.duduxiaohao.entity.BannerEntity;
import com.velrenia.duduxiaohao.entity.LawEntity;
import com.velrenia.duduxiaohao.entity.MyNumEntity;
import com.velrenia.duduxiaohao.entity.OperatorsEntity;
import com.velrenia.duduxiaohao.entity.TelNumberEntity;
import com.velrenia.duduxiaohao.network.JddResponse;
import com.velrenia.duduxiaohao.network.JsonCallback;
import com.velrenia.duduxiaohao.ui.BActivity;
import com.velrenia.duduxiaohao.ui.adapter.MainBannerAdapter;
import com.velrenia.duduxiaohao.ui.adapter.TelNumAdapter;
import com.velrenia.duduxiaohao.ui.dialog.AddressDialog;
import com.velrenia.duduxiaohao.ui.dialog.LawDialog;
import com.velrenia.duduxiaohao.ui.dialog.OperatorsDialog;
import com.velrenia.duduxiaohao.ui.view.InputView;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_main)
@DarkStatusBarTheme(true)
public class MainActivity extends BActivity {

    @BindView(R.id.inputview)
    InputView inputview;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.law)
    TextView law;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tophead)
    RelativeLayout tophead;
    @BindView(R.id.top_bg)
    RelativeLayout top_bg;
    @BindView(R.id.mine)
    ImageView mine;
    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.top_img)
    ImageView top_img;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * Backing list of the adapter. getData appends into it on success, and on a failed first page
     * replaces the reference with the response list, so code must read the field rather than keep
     * its own copy.
     */
    private List<TelNumberEntity.ListBean> list = new ArrayList<>();
    private TelNumAdapter adapter;
    private AddressDialog addressDialog;
    private OperatorsDialog operatorsDialog;
    private LawDialog lawDialog;

    private MainBannerAdapter bannerAdapter;


    /**
     * Wires every listener and builds the adapters. adapter and bannerAdapter must exist before
     * setEvent starts the first requests, because the network callbacks use both.
     */
    @Override
    public void initView() {
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load-more keeps the current filters and relies on page having already been moved
                // forward by the previous full response. The jingzhun and keyword arguments are
                // always empty from this screen.
                getData(operators, "", "", laws, pro, cit);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing rows and resetting page before the request keeps fresh results from
                // being appended after stale ones; page 1 also makes getData clear the
                // no-more-data state.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(operators, "", "", laws, pro, cit);
                // A refresh also reloads the banner, and either response finishes the refresh
                // animation.
                getBanner();
            }
        });

        adapter = new TelNumAdapter(R.layout.item_telnum, list);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);

        // The position i indexes list directly, which holds because the adapter is backed by that
        // same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                //进入详情页面
                jump(NumDetailActivity.class, new JumpParameter()
                        .put("mobile", list.get(i).getMobile()));
            }
        });

        inputview.setListener(new InputView.OnserchListener() {
            @Override
            public void number(String num) {
                inputview.setText();
                // The display copy swaps underscores for asterisks while num keeps the raw
                // pattern, e.g. "138____8888" is shown as "138****8888"; type 1 marks this entry
                // path to the result screen.
                jump(SearchResultActivity.class, new JumpParameter().put("shownum", num.replaceAll("_", "*"))
                        .put("num", num).put("type", 1));
            }
        });


        // Built over the index_top list of the default BannerEntity until getBanner replaces it.
        // The circle indicator set here is overridden by the rectangle indicator configured below.
        bannerAdapter = new MainBannerAdapter(bannerEntity.getIndex_top(), me);
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(me).setIndicator(new CircleIndicator(me));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // position indexes bannerEntity.getIndex_top(), which stays aligned with the adapter
            // because getBanner updates both from the same response.
            @Override
            public void onPageSelected(int position) {
                //在此方法中获取position
                pickColor(bannerEntity.getIndex_top().get(position).getImg());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        banner.setIndicator(new RectangleIndicator(this));
        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        banner.setIndicatorSelectedColor(getColor(R.color.white));
        banner.setIndicatorRadius(5);


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A click opens the web view only for items of type 3 with a non-empty val; every
                // other banner item ignores clicks.
                if (!isNull(bannerEntity.getIndex_top().get(position).getVal()) &&
                        bannerEntity.getIndex_top().get(position).getType() == 3) {
                    jump(WebviewActivity.class, new JumpParameter().put("url",
                            bannerEntity.getIndex_top().get(position).getVal()));
                }
            }
        });

        // With nested scrolling off, the RecyclerView does not scroll by itself, so the
        // NestedScrollView moves the header and the list as one.
        recycle.setNestedScrollingEnabled(false);

        // Allocated once and refilled by getHitRect on each scroll event.
        Rect scrollBounds = new Rect();
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //Rect是android.graphics包下的一个类，顾名思议他其实里面放的是四个坐标点值：

                scrollView.getHitRect(scrollBounds);


                // getLocalVisibleRect is true while any part of top_bg is still on screen. In that
                // case the header starts at alpha 0 with the light icons and is raised in steps by
                // scrollY, e.g. scrollY 250 falls in the 200–300 band and gives 0.5.
                if (top_bg.getLocalVisibleRect(scrollBounds)) {
                    tophead.setAlpha(0);
                    mine.setImageResource(R.mipmap.icon_user);
                    kefu.setImageResource(R.mipmap.icon_kefu);
                    //切换过程 并不是直接显示透明度是1
                    if (scrollView.getScrollY() > 0 && scrollView.getScrollY() < 100) {
                        tophead.setAlpha((float) 0.1);
                    } else if (scrollView.getScrollY() > 100 && scrollView.getScrollY() < 200) {
                        tophead.setAlpha((float) 0.3);
                    } else if (scrollView.getScrollY() > 200 && scrollView.getScrollY() < 300) {
                        tophead.setAlpha((float) 0.5);
                    } else if (scrollView.getScrollY() > 300 && scrollView.getScrollY() < 400) {
                        tophead.setAlpha((float) 0.6);
                    } else if (scrollView.getScrollY() > 400 && scrollView.getScrollY() < 500) {
                        tophead.setAlpha((float) 0.7);
                    } else if (scrollView.getScrollY() > 500 && scrollView.getScrollY() < 600) {
                        tophead.setAlpha((float) 0.8);
                    }
                } else {
                    // Once top_bg has scrolled fully out of view, the header is opaque and both
                    // icons switch to their blue variants.
                    tophead.setAlpha(1);
                    mine.setImageResource(R.mipmap.icon_user_blue);
                    kefu.setImageResource(R.mipmap.icon_kefub);
                }

                //计算SV距底部的偏移（结果未使用）
                View contentView = scrollView.getChildAt(0);
                if (contentView != null) {
                    int offset = contentView.getMeasuredHeight() - scrollView.getScrollY() - scrollView.getHeight();
                }
            }
        });
        // A chosen operator type resets paging and the list, then reloads with the other filters
        // unchanged.
        operatorsDialog = new OperatorsDialog(me, "选择运营商");
        operatorsDialog.setListener(new OperatorsDialog.OnbtnClickListener() {
            @Override
            public void buttons(int type) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                operators = type;
                getData(operators, "", "", laws, pro, cit);

            }
        });

        // The selected rule id is stored in laws and sent to the server as rule_id; the name
        // passed back is not kept.
        lawDialog = new LawDialog(me, "选择靓号规则");
        lawDialog.setListener(new LawDialog.OnbtnClickListener() {
            @Override
            public void buttons(String lawId, String lawName) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                laws = lawId;
                getData(operators, "", "", laws, pro, cit);
            }
        });

        // Province and city selection is two steps. getCity stores the province, clears the city
        // and fetches that province's cities at type 1 so the dialog reopens at city level. Only
        // getProvince commits both values and reloads the list.
        addressDialog = new AddressDialog(me, 0);
        addressDialog.setListener(new AddressDialog.OnbtnClickListener() {
            @Override
            public void getProvince(String pre, String city) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                pro = pre;
                cit = city;
                getData(operators, "", "", laws, pro, cit);
            }

            @Override
            public void getCity(String pre) {

                pro = pre;
                cit = "";
                getAddress(pre, 1);
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The first load passes literal defaults because pro, cit and laws are still null until a
        // dialog sets them. Later calls pass those fields.
        getData(0, "", "", "", "", "");
        getBanner();
    }

    /**
     * Filter state shared by the dialogs, refresh and load-more; each stays null until its dialog
     * returns a value.
     */
    private String pro, cit, laws;
    private int[] icons = new int[]{R.mipmap.main_icon1,R.mipmap.main_icon1, R.mipmap.main_icon1,R.mipmap.main_icon4};
    private String[] titles = new String[]{"超级靓号","我的靓号","末尾搜号","去打电话"};
    /**
     * A default instance lets initView read getIndex_top before any banner response has arrived.
     */
    private BannerEntity bannerEntity = new BannerEntity();
    /**
     * Starts at 0 to match the operator type of the first request in setEvent.
     */
    private int operators = 0;

    @OnClick({R.id.icon1, R.id.company, R.id.address, R.id.law, R.id.kefu, R.id.icon2, R.id.icon3, R.id.icon4, R.id.mine, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon1:
                jump(SuperNumActivity.class);
                break;
            case R.id.icon2:
                // The screen opens only when getLogin returns true.
                if (getLogin()) {
                    jump(MyTelActivity.class);
                }
                break;
            case R.id.icon3:
                // 末尾搜号
                jump(SearchResultActivity.class, new JumpParameter().put("type", 2));
                break;
            case R.id.icon4:
                // 去打电话
                if (getLogin()) {
                    // All four permissions must be granted (isAll) before the call screen opens
                    // with next set to true; a partial grant only shows a toast.
                    XXPermissions.with(me)
                            .permission(Manifest.permission.READ_CALL_LOG,
                                    Manifest.permission.CALL_PHONE,
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .request(new OnPermission() {

                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        //请求权限成功
                                        jump(CallMainActivity.class, new JumpParameter().put("next", true));
                                        AppManager.getInstance().killActivity(CallMainActivity.class);
                                    } else {
                                        toast("获取权限失败");
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // quick is true when the denial is permanent, and then the
                                    // user is sent to the system permission settings for the
                                    // denied entries.
                                    if (quick) {
                                        toast("被永久拒绝授权，请手动授予权限");
                                        //如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(me, denied);
                                    } else {
                                        toast("获取权限失败");
                                    }
                                }
                            });
                }
                break;
            case R.id.kefu:
                //反馈客服
                Kefu();
                break;
            case R.id.company:
                getOperators();
                break;
            case R.id.address:
                // An empty province with type 0 asks for the province-level list.
                getAddress("", 0);
                break;
            case R.id.law:
                getLaw();
                break;
            case R.id.mine:
                if (getLogin()) {
                    jump(MineActivity.class);
                }
                break;

            case R.id.tv_search:
                //进入搜索
                jump(SearchResultActivity.class, new JumpParameter().put("type", 3));
                break;

        }
    }


    /**
     * The 1-based page number of the next request. It is reset to 1 by refresh and by each filter
     * change, and increased only after a full page.
     */
    private int page = 1;

    /**
     * Posts the user token. On a true status it asks AppManager to finish CallMainActivity;
     * otherwise it shows a toast.
     */
    public void getMynum() {
        OkGo.<JddResponse<List<MyNumEntity>>>post("https://mobile.example/api")
                .params("method", "xiaohao.getbindlist")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MyNumEntity>>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<List<MyNumEntity>>> response) {
                        if (response.body().status) {
                            AppManager.getInstance().killActivity(CallMainActivity.class);
                        } else {
                            toast("您还没有绑定或者购买小号");
                        }
                    }
                });
    }


    //首页的图片
    private void getBanner() {


        OkGo.<JddResponse<BannerEntity>>get("https://mobile.example/api")
                .params("method", "shouye.getinfo")
                .execute(new JsonCallback<JddResponse<BannerEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BannerEntity>> response) {
                        // The refresh animation is finished before checking status, so a false
                        // status still stops the spinner.
                        refresh.finishRefresh();
                        if (response.body().status) {
                            // The entity and the adapter data are replaced together so banner
                            // positions keep matching for color picking and clicks.
                            bannerEntity = response.body().data;
                            bannerAdapter.updateData(response.body().data.getIndex_top());
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<BannerEntity>> response) {
                        super.onError(response);
                        refresh.finishRefresh();
                    }
                });
    }

    /**
     * 获取运营商
     */
    private void getOperators() {


        // The dialog opens only after a response with a true status, and it receives the current
        // operators value along with the options.
        OkGo.<JddResponse<List<OperatorsEntity>>>post("https://mobile.example/api")
                .params("method", "shouye.getoperatortype")
                .execute(new JsonCallback<JddResponse<List<OperatorsEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OperatorsEntity>>> response) {

                        if (response.body().status) {
                            operatorsDialog.setData(response.body().data, operators);
                            operatorsDialog.show();
                        }
                    }
                });
    }


    /**
     * 获取规则
     */
    private void getLaw() {


        OkGo.<JddResponse<List<LawEntity>>>get("https://mobile.example/api")
                .params("method", "shouye.getphonerule")
                .execute(new JsonCallback<JddResponse<List<LawEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<LawEntity>>> response) {

                        if (response.body().status) {

                            // The current laws value is handed over with the rule list; it is null
                            // before any rule has been chosen.
                            lawDialog.setData(response.body().data, laws);
                            lawDialog.show();
                        }
                    }
                });
    }

    /**
     * 获取省市
     *
     * @param province
     * @param type     0 为省级 1 为市级
     */
    private void getAddress(String province, int type) {


        // Both levels use the same dialog. type is passed through to it together with the current
        // pro and cit.
        OkGo.<JddResponse<List<AddressEntity>>>post("https://mobile.example/api")
                .params("method", "shouye.getarea")
                .params("prov", province)
                .execute(new JsonCallback<JddResponse<List<AddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AddressEntity>>> response) {

                        if (response.body().status) {
                            addressDialog.setData(response.body().data, type, pro, cit);
                            addressDialog.show();
                        }
                    }
                });
    }

    /**
     * The page number comes from the page field rather than a parameter, and limit is fixed at 10,
     * which is also the full-page threshold in the callback.
     */
    private void getData(int operators_type, String jingzhun, String keyword, String rule_id, String prov, String city) {
        // On a first-page request the no-more-data state from an earlier short page is cleared, so
        // load-more works again after a refresh or a filter change.
        if (page == 1) refresh.setNoMoreData(false);


        OkGo.<JddResponse<TelNumberEntity>>post("https://mobile.example/api")
                .params("method", "haochi.getlist")
                .params("operator_type", operators_type)
                .params("jingzhun", jingzhun)
                .params("keyword", keyword)
                .params("prov", prov)
                .params("city", city)
                .params("rule_id", rule_id)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<TelNumberEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TelNumberEntity>> response) {
                        // One callback serves both refresh and load-more, so both indicators are
                        // finished.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (response.body().status) {
                            // The bottom container's background changes with status: the
                            // bottom-rounded drawable when rows arrive, the fully rounded one
                            // otherwise.
                            bottom.setBackgroundResource(R.drawable.round_white_bottom);
                            list.addAll(response.body().data.getList());
                            adapter.setNewData(list);
                            // A short page ends paging without changing page. For example, page 1
                            // returns 10 rows so page becomes 2; page 2 returns 4 rows so
                            // load-more is turned off and page stays 2.
                            if (response.body().data.getList().size() < 10) {
                                refresh.finishLoadMoreWithNoMoreData();
                            } else {
                                page++;
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a failed first page the list field is pointed at the response's
                            // list, and the adapter is given that list.
                            if (page == 1) {
                                list = response.body().data.getList();
                                adapter.setNewData(list);
                            }
                            bottom.setBackgroundResource(R.drawable.round_white_bg);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<TelNumberEntity>> response) {
                        super.onError(response);
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }
                });
    }


    /**
     * 遍历图片的色调
     */
    private void pickColor(String picUrl) {
        //通过调色版图片取色
        Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>(300, 300) {

            // Glide delivers the banner image decoded at the 300 by 300 size requested by the
            // target.
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Palette analyses the bitmap off the main thread and reports back through
                // onGenerated.
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        if (palette == null) {
                            return;
                        } else {
                            // 0 is the default for a missing swatch, so the choice falls from dark
                            // vibrant (paired with vibrant) to dark muted (paired with muted) and
                            // finally to light muted with light vibrant. A swatch whose color is
                            // exactly 0 counts as missing.
                            if (palette.getDarkVibrantColor(0) != 0) {
                                createLinearGradientBitmap(palette.getDarkVibrantColor(0), palette.getVibrantColor(0));
                            } else if (palette.getDarkMutedColor(0) != 0) {
                                createLinearGradientBitmap(palette.getDarkMutedColor(0), palette.getMutedColor(0));
                            } else {
                                createLinearGradientBitmap(palette.getLightMutedColor(0), palette.getLightVibrantColor(0));
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * 创建带有线性渐变的画布返回我们需要的bitmap
     *
     * @param ColorFrom
     * @param ColorTo
     */
    private void createLinearGradientBitmap(int ColorFrom, int ColorTo) {
        // The bitmap takes top_img's current size, so top_img must already be laid out with a
        // non-zero width and height; Bitmap.createBitmap throws IllegalArgumentException on zero.
        int[] linebarColor = new int[2];
        linebarColor[0] = ColorFrom;
        linebarColor[1] = ColorTo;
        Bitmap mBitmap = Bitmap.createBitmap(top_img.getWidth(), top_img.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas mCanvas = new Canvas();// 初始化画布绘画的画布
        Paint mPaint = new Paint();
        mCanvas.setBitmap(mBitmap);
        // Clearing to transparent ensures any area the shapes do not cover stays see-through.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // A vertical gradient runs from ColorFrom at the top to ColorTo at the bottom; CLAMP holds
        // the end colors beyond that span.
        Shader mShader = new LinearGradient(0, 0, 0, mBitmap.getHeight(), linebarColor[0], linebarColor[1], Shader.TileMode.CLAMP); // 一个材质,打造出一个线性梯度沿著一条线。
        mPaint.setShader(mShader);
        mPaint.setAntiAlias(true);// 抗锯齿
        RectF rect = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mCanvas.drawRoundRect(rect, 20, 20, mPaint);
        mCanvas.drawRect(rect, mPaint);
        // The new bitmap replaces the previous gradient each time a banner page is selected.
        top_img.setImageBitmap(mBitmap);
    }



}
