/*
 * Hosts the app's three main pages in a swipeable pager linked to a tab indicator, and runs the
 * start-up work once the layout is bound: device registration, storage config, login refresh,
 * payment registration, an update check and, when ads are enabled for a non-VIP user, an
 * interstitial ad request. getPlatformAd sends an asynchronous request, and the server reply picks
 * either the ATInterstitial path (SDK init, create, load, show once loaded) or the generic
 * AdCommonUtils path; one failure code triggers a locally built fallback ad. The static App.main
 * points at this instance until it is destroyed. The activity and context fields are read later by
 * the ad callbacks, and mInterstitialAd is only created inside that callback. onActivityResult
 * passes every result to the share SDK and stores the login token returned for one request code.
 */
package com.zaltevio.embroidery.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.widget.AlphaIndicator;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.zaltevio.embroidery.App;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.data.InitAdConfig;
import com.zaltevio.embroidery.ui.fragment.AtlasFragment;
import com.zaltevio.embroidery.ui.fragment.HomePageFragment;
import com.zaltevio.embroidery.ui.fragment.MyFragment;
import com.zaltevio.embroidery.util.DeviceUtils;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zaltevio.embroidery.widget.DeviceUuidFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.alphaIndicator)
    AlphaIndicator alphaIndicator;

    /**
     * Assigned in onCreate before getPlatformAd runs, because the ad response callback reads it
     * later, after the request returns.
     */
    private Activity activity;//広告SDKに必要なActivity参照
    private Context context;//広告SDKに必要なContext参照
    /**
     * Log tag shared by every Log call in this class, including the anonymous ad callbacks.
     */
    private static String TAG = "MainActivity";

    private MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Stays null until a reply naming the "toponad" platform arrives, so onDestroy must check it
     * before clearing listeners.
     */
    private ATInterstitial mInterstitialAd;//TopOnインタースティシャル広告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publishes this instance through a static field on App; onDestroy clears it only if it
        // still points here, so a newer MainActivity's reference is not wiped.
        App.main = this;
        // Runs before setContentView. The transparent navigation bar set here is replaced on
        // Lollipop and above by the solid colour applied later in the start-up block.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true)
                .init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_main);
        // ButterKnife looks the views up in the inflated layout, so it must follow setContentView,
        // or the required-view lookup fails.
        ButterKnife.bind(this);
        activity = this;//Activity使いまわし
        context = this;//Context使いまわし
        // The adapter is attached before the indicator is linked, so the indicator is given a
        // pager that already has its pages.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        alphaIndicator.setViewPager(viewPager);
        // With three pages and a limit of 3, every page stays attached, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        // runOnUiThread called from the main thread runs the lambda at once. One catch covers
        // every step, so an exception in an early step (for example addDevice) skips all later
        // ones, including the ad request and the update check, and is only printed.
        runOnUiThread(() -> {
            try {
                App.initKZDialog();
                DeviceUtils.addDevice(this);
                DeviceUtils.initOssConfig();
                ResponseUtils.updateLogin();
                WXPayUtil.registerApp(this);
                // An ad is requested only when the remote ad switch is on and the user is not VIP.
                // Otherwise nothing is loaded, and mInterstitialAd stays null.
                if (InitAdConfig.isOpenFlag()) {
                    if (!ResponseUtils.isVipUser()) {//会員じゃない場合
                        getPlatformAd();
                    }
                }
                // The ad request is asynchronous, so the update check starts without waiting for
                // the ad reply.
                setToUpDate();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_333333));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 检查版本
     */
    private void setToUpDate() {
        // Builds the version request from fixed app id, version and package values. The channel
        // falls back to "Umeng" when no "app_channel_no" is stored, a different default from the
        // one getPlatformAd uses.
        try {
            ReqVersion reqVersion = new ReqVersion();
            reqVersion.setAppId("cross_stitch");
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            reqVersion.setChannelNumber(channelNo);
            reqVersion.setAppCode("1.0.4");
            reqVersion.setPackageName("com.zaltevio.embroidery");
            // The update decision and any dialog are left to UpdateChecker; failures while
            // building the request are only printed.
            UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * プラットフォームから広告設定を取得して広告を表示する
     */
    private void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");//広告タイプ
            reqPlatAdBean.setAppId("cross_stitch");//アプリID
            reqPlatAdBean.setAdPosition("index");//広告位置　インデックスページ
            // The default channel when nothing is stored is "huawei", not the "Umeng" default used
            // by the version check.
            String channelNo = SPUtils.getInstance().getString("app_channel_no", "huawei");
            reqPlatAdBean.setChannelNumber(channelNo);//渠道号
            reqPlatAdBean.setAppCode("1.0.4");//バージョン番号
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            // The generated device UUID is used only when no non-empty "app_aoid" is stored; a
            // stored value always takes precedence.
            String deviceId = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String deviceNo = SPUtils.getInstance().getString("app_aoid");
            if (!StringUtils.isEmpty(deviceNo)) {
                deviceId = deviceNo;
            }
            reqPlatAdBean.setDeviceNo(deviceId);
            // The reply arrives later in one of the two callbacks below. The surrounding try only
            // covers building and sending the request.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // A network error is only logged: no ad is shown and no retry is made.
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // 実際のレスポンスを取り出す
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回"+response);
                    // On success the payload is parsed as RespPlatAdBean. A null bean or null data
                    // ends the flow silently without showing an ad.
                    if (ResponseUtils.isSuccess(response)) {//成功の場合
                        //ResponseからBeanへ
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if (respPlatAdBean!=null && respPlatAdBean.getData()!=null) {
                            // A case-insensitive match on "toponad" selects the ATInterstitial
                            // path; any other platform value goes to the generic branch below.
                            if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                                // Initialises the ad SDK with the returned app id; the reply's
                                // remark value is passed as the SDK's key argument.
                                ATSDK.init(getApplicationContext(), respPlatAdBean.getData().getAdAppId(), respPlatAdBean.getData().getRemark());
                                mInterstitialAd = new ATInterstitial(context, respPlatAdBean.getData().getAdCodeId());
                                // The listener is set before load() so that the loaded callback is
                                // not missed.
                                mInterstitialAd.setAdListener(new ATInterstitialListener() {
                                    @Override
                                    public void onInterstitialAdLoaded() {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoaded");
                                        // The ad is shown as soon as it has loaded, and only if
                                        // the SDK reports it ready, using the activity captured in
                                        // onCreate.
                                        if (mInterstitialAd.isAdReady()) {
                                            mInterstitialAd.show(activity);
                                        }
                                    }

                                    @Override
                                    public void onInterstitialAdLoadFail(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdLoadFail");
                                    }

                                    @Override
                                    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClicked");
                                    }

                                    @Override
                                    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdShow");
                                    }

                                    @Override
                                    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdClose");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoStart");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoEnd");
                                    }

                                    @Override
                                    public void onInterstitialAdVideoError(AdError adError) {
                                        Log.d(TAG, " TopOn SDK onInterstitialAdVideoError");
                                    }
                                });
                                mInterstitialAd.load();
                            } else {//指定以外の広告を作る場合
                                // The reply data is handed on as the ad parameter bean. Permission
                                // requests and the download popup are switched off, and no
                                // callbacks are supplied.
                                ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                                reqAdParamBean.setReqPermission(false);
                                reqAdParamBean.setDownloadPopup(false);
                                AdCommonUtils.sendAdRequest(reqAdParamBean, context, activity, null, null, false);
                            }
                        }
                    } else {
                        //ResponseからBeanへ
                        RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                        if ("66".equals(respCommon.getCode())) {
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();
                            reqAdParamBean.setDownloadPopup(false);
                            reqAdParamBean.setReqPermission(false);
                            reqAdParamBean.setAdType("inscreen");
                            reqAdParamBean.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(reqAdParamBean, MainActivity.this, MainActivity.this, null, null, false);
                        }
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handled only on API 23 and above and only for request code 200. An empty result array,
        // as when the request is interrupted, leaves hasAllGranted true, so nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 200) {
                boolean hasAllGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    // 許可しなかったパーミッションがある
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        hasAllGranted = false;
                        break;
                    }
                }
                if (!hasAllGranted) {
                    // アプリ詳細設定画面を開く
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's package name opens this app's own details
                    // page. It is launched with the same code 200.
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 200);
                }
            }
        }
    }

    /**
     * ログイン画面からのActivityResultを取得
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is forwarded to the share SDK before the login
        // code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only request code 2457 carries a login token. A missing intent or an empty "resultKey"
        // leaves the stored token unchanged.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String key = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(key)) {//トークンがある場合
                        ResponseUtils.setUserToken(key);
                        // The "1" flag is set together with the token, so other code reading it
                        // can tell that user data needs refreshing.
                        ResponseUtils.setUserDataUpdate("1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session tracking needs the onResume and onPause calls to be paired in these two
        // lifecycle methods.
        MobclickAgent.onResume(this);
        Log.d(TAG, "---onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Log.d(TAG, "---onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer MainActivity registered in App.main from being cleared
        // when an older one is destroyed.
        if (App.main == this) {
            App.main = null;
        }
        // All three listeners are detached so that SDK callbacks no longer reach this destroyed
        // activity. The ad object itself is not released here.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
        }
    }

    /**
     * インデックスページアダプター
     */
    private static class MainAdapter extends FragmentPagerAdapter {
        private String titles;
        /**
         * The fragments are created once, in the constructor. Their order fixes page positions: 0
         * home, 1 atlas, 2 "my" page.
         */
        private List<Fragment> fragments = new ArrayList<>();

        public MainAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(HomePageFragment.newInstance(titles));
            fragments.add(AtlasFragment.newInstance(titles));
            fragments.add(MyFragment.newInstance(titles));
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            // The position must be in the range 0 to getCount()-1; the same instance is returned
            // each time it is asked for.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
