/*
 * Drives the membership purchase screen: it loads the products that can be bought, lets the user
 * pick one and a payment channel, and starts a WeChat or Alipay order for the chosen product.
 * Product data flows from getProductDataList into rechageList and the adapter. The item click
 * listener and toPay both read rechageList at currentPosition, so the selected index and the list
 * must stay in step. mPaymentmethod and the agreement box renewBox are shared state: setVipPay
 * refuses to pay until renewBox is ticked, and each product selection clears it again. Login state
 * comes from ResponseUtils, and getUserInfo fills the header views on create, on resume, after a
 * login result and after a successful Alipay payment.
 */
package com.zaltevio.embroidery.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.adapter.MembershipCenterAdapter;
import com.zaltevio.embroidery.util.EmptyUtils;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MembershipCenterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag used by every Log call in this class.
     */
    private static String TAG = "MembershipCenterActivity";
    @BindView(R.id.my_topbar)
    View my_topbar;

    @BindView(R.id.linBoxWixi)
    LinearLayout linBoxWixi;
    @BindView(R.id.linBoxZfb)
    LinearLayout linBoxZfb;

    @BindView(R.id.cBoxWixi)
    CheckBox cBoxWixi;
    @BindView(R.id.cBoxZfb)
    CheckBox cBoxZfb;

    /**
     * Row around the agreement box; tapping it toggles renewBox in onClick.
     */
    @BindView(R.id.linRenewBox)
    LinearLayout linRenewBox;

    @BindView(R.id.rechage_rec_view)
    RecyclerView rechagerecview;


    @BindView(R.id.linActivateNow)
    LinearLayout linActivateNow;
    @BindView(R.id.textPrice)
    TextView textPrice;
    @BindView(R.id.textIdentification)
    TextView textIdentification;
    @BindView(R.id.textPrivacy)
    TextView textPrivacy;
    @BindView(R.id.textProtocol)
    TextView textProtocol;
    @BindView(R.id.textVipProtocol)
    TextView textVipProtocol;

    @BindView(R.id.linRenewal)
    LinearLayout linRenewal;
    /**
     * Agreement tick box: setVipPay only goes on to toPay while it is checked, and selecting a
     * product resets it to unchecked.
     */
    @BindView(R.id.renewBox)
    AnimCheckBox renewBox;
    @BindView(R.id.textRenewal)
    TextView textRenewal;
    /**
     * Shown only for auto-renewing products (signType 1), holding the renewal text formatted with
     * that product's single amount.
     */
    @BindView(R.id.txtRenewalContent)
    TextView txtRenewalContent;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    /**
     * 轮播
     */
    @BindView(R.id.flipper)
    ViewFlipper flipper;

    /**
     * Held so that the Glide calls inside the user-info callback bind to this activity rather than
     * to the anonymous callback object.
     */
    private Activity activity;
    private MembershipCenterAdapter adapter;
    /**
     * Index into rechageList of the selected product. It starts at 0, which matches the first
     * product that getProductDataList shows by default, and only an in-range item click changes
     * it.
     */
    private int currentPosition = 0;

    //支付方式：0未选择 1微信 2支付宝
    private int mPaymentmethod;
    /**
     * Created in onCreate before any click can reach it; shows the success and error messages
     * around payment.
     */
    private PromptDialog promptDialog;

    /***
     * 用户头像
     */
    @BindView(R.id.my_user_head)
    ImageView my_user_head;
    /***
     * 用户会员描述
     */
    @BindView(R.id.tv_vip_desc)
    TextView tv_vip_desc;
    /***
     * 用户姓名
     */
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    private String userDescString = "未开通";
    private String head_portrait;//用户头像
    /**
     * Format string whose single %s takes the product's single amount; for an amount of 15 the
     * text begins 体验结束后15元/月.
     */
    private final String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";


    /**
     * Starts empty and is replaced by the server's list when the product request succeeds; both
     * the item click listener and toPay index into it.
     */
    private List<RechageBean> rechageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar and navigation bar styling is applied before the layout is inflated.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_membership_center);
        // ButterKnife.bind must follow setContentView, because it looks up every @BindView field
        // in the inflated layout; all view access below depends on it.
        ButterKnife.bind(this);
        activity = this;
        // Runs after binding, since it needs the bound my_topbar view.
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(300);

        // The first channel comes from whichever box the layout starts checked. If both are
        // checked, Alipay wins because its test runs second; if neither is, the value stays 0
        // until a product sets it.
        if (cBoxWixi.isChecked()) {
            mPaymentmethod = 1;
        }
        if (cBoxZfb.isChecked()) {
            mPaymentmethod = 2;
        }

        //控制支付渠道显示
        if (InitPayConfig.ALI_INIT_FLAG) {
            // Reached only when the Alipay flag is set; otherwise the Alipay row is hidden.
            linBoxZfb.setVisibility(View.VISIBLE);
        } else {
            linBoxZfb.setVisibility(View.GONE);
        }
        // WeChat shows if either the in-app or the H5 WeChat flag is set, so with no flags at all
        // both channel rows are gone.
        if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
            linBoxWixi.setVisibility(View.VISIBLE);
        } else {
            linBoxWixi.setVisibility(View.GONE);
        }

        // Logged-in users have their details fetched; guests see the login prompt texts and the
        // default avatar. Exceptions are only printed, which leaves the header as laid out.
        try {
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            } else {
                tv_user_name.setText("登录/注册");
                tv_vip_desc.setText("会员享更多特权");
                Glide.with(this)
                        .load(R.mipmap.icon_sonter)
                        .fitCenter()
                        .into(my_user_head);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // initView starts the product request, then initFlipper starts the successful-order
        // request.
        initView();
        initFlipper();
    }

    /**
     * 初始化轮播
     */
    private void initFlipper() {
        // The flipper starts hidden and is handed to SuccOrderUtils together with a request for
        // the first page of up to 20 successful orders for this app.
        flipper.setVisibility(View.GONE);
        ReqOrderBean req = new ReqOrderBean();
        req.setAppId("cross_stitch");
        req.setPageIndex("1");
        req.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(req, this, flipper);
    }

    /***
     * 初始化页面
     */
    private void initView() {
        //创建横向的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // Products scroll horizontally in a single row.
        rechagerecview.setLayoutManager(mLayoutManager);
        // Only starts the request. The adapter is created on the next lines, and the response
        // callback later refreshes it through updateData and fills in the default selection.
        getProductDataList();
        // The adapter gets the current list, still empty at this point; the response later hands
        // it the server list.
        adapter = new MembershipCenterAdapter(this, rechageList);
        rechagerecview.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            try {
                // Out-of-range positions are ignored, leaving currentPosition and the views as
                // they were.
                if (position >= 0 && position < rechageList.size()) {
                    currentPosition = position;
                    RechageBean rechageBean = rechageList.get(position);
                    textIdentification.setText(rechageBean.getName());
                    textPrice.setText(rechageBean.getSalePrice() + "");
                    // Unticking the agreement makes the user confirm again for the newly chosen
                    // product before setVipPay will proceed.
                    renewBox.setChecked(false);
                    //自动续费产品只能用支付宝
                    if (rechageList.get(position).getSignType() == 1) {
                        linBoxWixi.setVisibility(View.GONE);
                        linBoxZfb.setVisibility(View.VISIBLE);
                        textRenewal.setVisibility(View.VISIBLE);
                        textVipProtocol.setVisibility(View.GONE);
                        txtRenewalContent.setVisibility(View.VISIBLE);
                        txtRenewalContent.setText(String.format(renewal, rechageList.get(position).getSingleAmount()));
                        cBoxWixi.setChecked(false);
                        cBoxZfb.setChecked(true);
                        mPaymentmethod = 2;
                    } else {
                        // For other products, both rows show when Alipay is available and the
                        // current channel is kept. Without Alipay only WeChat is left, and the
                        // channel is forced to 1.
                        if (InitPayConfig.ALI_INIT_FLAG) {
                            linBoxWixi.setVisibility(View.VISIBLE);
                            linBoxZfb.setVisibility(View.VISIBLE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            txtRenewalContent.setVisibility(View.GONE);
                        } else {
                            linBoxWixi.setVisibility(View.VISIBLE);
                            linBoxZfb.setVisibility(View.GONE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            txtRenewalContent.setVisibility(View.GONE);
                            cBoxWixi.setChecked(true);
                            cBoxZfb.setChecked(false);
                            mPaymentmethod = 1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    @OnClick({R.id.imageBack, R.id.my_user_head, R.id.tv_user_name,
            R.id.linActivateNow, R.id.linBoxWixi, R.id.linBoxZfb, R.id.linRenewBox,
            R.id.textPrivacy, R.id.textProtocol, R.id.textRenewal, R.id.textVipProtocol,

    })
    @Override
    public void onClick(View view) {
        // A single handler covers every view listed in @OnClick.
        switch (view.getId()) {
            case R.id.imageBack:
                // Closes the screen, reversing any shared-element transition that was used to open
                // it.
                supportFinishAfterTransition();
                break;
            case R.id.my_user_head:
            case R.id.tv_user_name:
                // The avatar or name opens login only for guests. The result comes back in
                // onActivityResult under request code 2457, and its resultKey extra carries the
                // token.
                if (!ResponseUtils.isLogin()) {
                    Intent login = new Intent(this, LoginBaseActivity.class);
                    login.putExtra("myAppId", "cross_stitch");
                    login.putExtra("requestCode", 2457);
                    login.putExtra("resultKey", "resultKey");
                    login.putExtra("appVersion", "1.0.4");
                    // Channel number comes from SPUtils storage, with umeng as the default.
                    login.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
                    login.putExtra("platform", "android");
                    startActivityForResult(login, 2457);
                }
                break;
            // Pays with the channel chosen so far; if none is chosen, the dialog shows a prompt
            // and nothing is ordered.
            case R.id.linActivateNow:
                try {
                    if (this.mPaymentmethod == 0) {
                        promptDialog.showSuccess("请选择支付方式！");
                    } else if (this.mPaymentmethod == 1) {
                        setVipPay(1);
                    } else if (this.mPaymentmethod == 2) {
                        setVipPay(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Tapping a channel row starts payment at once through that channel, without changing
            // mPaymentmethod or the checkboxes.
            case R.id.linBoxWixi:
                setVipPay(1);
                break;
            case R.id.linBoxZfb:
                setVipPay(2);
                break;
            // Toggles the agreement tick that setVipPay checks.
            case R.id.linRenewBox:
                renewBox.setChecked(!renewBox.isChecked());
                break;
            case R.id.textPrivacy:
                Intent privacyIntent = new Intent(this, AgreementActivity.class);
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("keyword", "app.privacy.url");
                Pair<View, String> privacyPair = Pair.create(textPrivacy, "zc");
                // Scene transitions need API 21; the option pairs textPrivacy with the transition
                // name zc.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.startActivity(privacyIntent, ActivityOptions.makeSceneTransitionAnimation(this, privacyPair).toBundle());
                } else {
                    this.startActivity(privacyIntent);
                }
                break;
            case R.id.textProtocol:
                Intent protocolIntent = new Intent(this, AgreementActivity.class);
                protocolIntent.putExtra("title", "用户协议");
                protocolIntent.putExtra("keyword", "app.protocol.url");
                Pair<View, String> protocolPair = Pair.create(textProtocol, "xy");
                // Same pattern as the privacy link, pairing textProtocol with the transition name
                // xy.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.startActivity(protocolIntent, ActivityOptions.makeSceneTransitionAnimation(this, protocolPair).toBundle());
                } else {
                    this.startActivity(protocolIntent);
                }
                break;
            case R.id.textRenewal:
                Intent renewalIntent = new Intent(this, RenewalActivity.class);
                // Opens the auto-renewal agreement, passing only its config key.
                renewalIntent.putExtra("agreement", "app.renewal.agreement");
                this.startActivity(renewalIntent);
                break;
            case R.id.textVipProtocol:
                Intent vipProtocolIntent = new Intent(this, ServiceProtocolActivity.class);
                // Opens the membership service agreement by its config key, together with its
                // title.
                vipProtocolIntent.putExtra("protocol", "app.vip.service.protocol");

                vipProtocolIntent.putExtra("txtTitle", "会员服务协议");
                this.startActivity(vipProtocolIntent);
                break;
        }
    }

    /***
     * 设置支付
     */
    private void setVipPay(int payType) {
        // Gate before ordering: goes on to toPay with the given channel (1 WeChat, 2 Alipay) only
        // when the agreement box is ticked; otherwise a toast asks the user to tick it.
        try {
            if (renewBox.isChecked()) {
                toPay(payType);
            } else {
                Toast.makeText(this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 获取会员支付渠道列表
     */
    public void getProductDataList() {
        // Requests the product list for this app with use type 0, app code 1.0.4 and the stored
        // channel number. No default channel is given here, whereas the order and login requests
        // default it to umeng.
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("0");
            req.setAppId("cross_stitch");
            req.setAppCode("1.0.4");
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // ResponseBaseUtils unwraps the raw body before Gson parses it. Code "0" marks
                    // success; any other code or a null data list leaves the screen unchanged.
                    final String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + realResponse);
                    RespRechageBean respRechageBean = new Gson().fromJson(realResponse, RespRechageBean.class);
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {
                        if (respRechageBean.getData() != null) {
                            // The field is replaced by the server list, so later clicks and toPay
                            // read the same list that the adapter shows.
                            rechageList = respRechageBean.getData();
                            adapter.updateData(respRechageBean.getData());
                            // With an empty list there is no default product to show, so the
                            // header texts and channel rows stay as onCreate left them.
                            if (respRechageBean.getData().isEmpty()) {
                                return;
                            }
                            // The first product becomes the default selection, matching
                            // currentPosition 0; the channel rules below mirror those in the item
                            // click listener.
                            textIdentification.setText(respRechageBean.getData().get(0).getName());
                            textPrice.setText(respRechageBean.getData().get(0).getSalePrice() + "");
                            //自动续费产品只能用支付宝
                            if (respRechageBean.getData().get(0).getSignType() == 1) {
                                linBoxWixi.setVisibility(View.GONE);
                                linBoxZfb.setVisibility(View.VISIBLE);
                                textRenewal.setVisibility(View.VISIBLE);
                                textVipProtocol.setVisibility(View.GONE);
                                txtRenewalContent.setVisibility(View.VISIBLE);
                                txtRenewalContent.setText(String.format(renewal, respRechageBean.getData().get(0).getSingleAmount()));
                                cBoxWixi.setChecked(false);
                                cBoxZfb.setChecked(true);
                                mPaymentmethod = 2;
                            } else {
                                if (InitPayConfig.ALI_INIT_FLAG) {
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.VISIBLE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                } else {
                                    linBoxWixi.setVisibility(View.VISIBLE);
                                    linBoxZfb.setVisibility(View.GONE);
                                    textRenewal.setVisibility(View.GONE);
                                    textVipProtocol.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setVisibility(View.GONE);
                                    cBoxWixi.setChecked(true);
                                    cBoxZfb.setChecked(false);
                                    mPaymentmethod = 1;
                                }
                            }
                        }

                    }
                }
            });

        } catch (Exception e) {
            // Only a failure while building or sending the request lands here; network errors
            // arrive in onError and are just logged.
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Orders the product at currentPosition through channel payType, or opens login when no user
     * is logged in. The order response decides the route: WeChat with an mwebUrl opens the web pay
     * screen under request code 2184, WeChat without one goes to the in-app SDK, and Alipay pays
     * in place and refreshes the user info on success.
     */
    private void toPay(int payType) {
        try {
            // Shows an error when there are no products; with an empty list, the index check below
            // keeps the order request from being sent.
            if (rechageList == null || rechageList.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }
            if (ResponseUtils.isLogin()) {
                // Only an index inside the list reaches the order request; otherwise nothing
                // further happens.
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    RechageBean prod = rechageList.get(currentPosition);
                    ReqOrderBean req = new ReqOrderBean();
                    req.setPayType(payType);
                    req.setAppId("cross_stitch");
                    req.setProductId(prod.getProductId());
                    // The stored user token and the channel number, defaulting to umeng, identify
                    // the buyer and the source.
                    req.setToken(ResponseUtils.getUserToken());
                    req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));
                    RequestGetOrderInfo.getData(req, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String realResponse = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + realResponse);
                            if (EmptyUtils.isNotEmpty(realResponse)) {
                                // The response is parsed first as RespCommon to read the code and
                                // message. Only on code "0" is the same text parsed again as
                                // RespOrderBean for the payment fields.
                                RespCommon respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                                if (respCommon != null && "0".equals(respCommon.getCode())) {
                                    RespOrderBean orderBean = new Gson().fromJson(realResponse, RespOrderBean.class);
                                    if (payType == 1) {
                                        // A non-blank mwebUrl means an H5 payment:
                                        // PayWebBaseActivity loads it with the trade number and
                                        // pay domain and reports back under request code 2184.
                                        // Otherwise the order and product go to the in-app WeChat
                                        // SDK.
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            Intent intent = new Intent(MembershipCenterActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "cross_stitch");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        } else {
                                            WXPayUtil.startPay(orderBean, prod);
                                        }
                                    } else if (payType == 2) {
                                        // Alipay's result comes back through the listener. On
                                        // success, the order is confirmed with its prepay id, the
                                        // login state is refreshed and getUserInfo reloads the
                                        // header so the new membership shows. On failure, only an
                                        // error is shown.
                                        new AlipayUtils(MembershipCenterActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object result) {
                                                promptDialog.showSuccess("支付成功");
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                                getUserInfo();
                                            }

                                            @Override
                                            public void error(Object result) {
                                                promptDialog.showError("支付失败");
                                            }
                                        }).startPay(orderBean, prod);
                                    }
                                } else {
                                    // A non-zero code shows the server's own message.
                                    promptDialog.showError(respCommon.getMsg());
                                }
                            } else {
                                promptDialog.showError("支付异常");
                            }
                        }
                    });
                }
            } else {
                // Guests are sent to login with the same extras and request code 2457 as the
                // avatar click.
                Intent login = new Intent(this, LoginBaseActivity.class);
                login.putExtra("myAppId", "cross_stitch");
                login.putExtra("requestCode", 2457);
                login.putExtra("resultKey", "resultKey");
                login.putExtra("appVersion", "1.0.4");
                login.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
                login.putExtra("platform", "android");
                startActivityForResult(login, 2457);
            }
        } catch (Exception e) {
            // Any exception while building the order ends with a generic retry message.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI before this screen's own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only the login request code is handled here. A non-empty resultKey extra is the new user
        // token, and it is stored before getUserInfo so that the request carries it; a missing
        // intent or an empty key changes nothing.
        if (requestCode == 2457) {
            if (data == null) {
                return;
            }
            try {
                String resultKey = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(resultKey)) {
                    ResponseUtils.setUserToken(resultKey);
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /***
     * 获取用户信息
     */
    private void getUserInfo() {
        // Does nothing for guests. On a network error the stored login is cleared through
        // loginOut; on success the name, avatar, user type and end date are stored in
        // ResponseUtils and shown.
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser user = new ReqUser();
                user.setAppId("cross_stitch");
                user.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + realResponse);
                        if (ResponseUtils.isSuccess(realResponse)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(realResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            tv_user_name.setText(userInfo.getUserName());
                            // An empty avatar falls back to the bundled default icon.
                            if (StringUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(activity)
                                        .load(R.mipmap.icon_sonter)
                                        .fitCenter()
                                        .into(my_user_head);
                            } else {
                                Glide.with(activity)
                                        .load(userInfo.getAvatar())
                                        .fitCenter()
                                        .into(my_user_head);
                            }

                            // User type "1" shows the expiry line: the stored end date is read
                            // back in yyyy-MM-dd form, parsed and formatted again in the same
                            // pattern. For other types, the description keeps its earlier text.
                            if ("1".equals(userInfo.getUserType())) {
                                String expiresDate = ResponseUtils.getExpiresDate("yyyy-MM-dd");
                                if (EmptyUtils.isNotEmpty(expiresDate)) {
                                    Date parseDate = DateUtils.parseDate(expiresDate, "yyyy-MM-dd");
                                    tv_vip_desc.setText("会员到期：" + new SimpleDateFormat("yyyy-MM-dd").format(parseDate));
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after login or web payment, so the header
        // reflects the current login state; guests get the default texts and icon back.
        if (ResponseUtils.isLogin()) {
            getUserInfo();
        } else {
            tv_vip_desc.setText("会员享更多特权");
            tv_user_name.setText("登录/注册");
            Glide.with(this)
                    .load(R.mipmap.icon_sonter)
                    .fitCenter()
                    .into(my_user_head);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key uses the same transition-aware finish as the back image.
        supportFinishAfterTransition();
    }
}
