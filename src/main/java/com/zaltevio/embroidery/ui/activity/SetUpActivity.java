/*
 * Runs the settings screen: it shows the app version, the filing number, the size of the cache
 * folders and a recommendation switch, and opens policy pages, web-view lists or a browser from
 * the rows tapped. onCreate sets the layout and binds the views before initView fills them, so the
 * order of those calls matters. onClick dispatches each tapped row by view ID, and cache clearing,
 * sign-out and account deletion each pass through a confirmation dialog first. The mCaches field
 * is written by calculateCacheSize and read both for the size label and for the clearing dialog.
 * Sign-out and account deletion share the same local logout steps and then close the screen.
 */
package com.zaltevio.embroidery.ui.activity;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.data.InitAdConfig;
import com.zaltevio.embroidery.util.CacheUtil;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.BaseWebViewActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so that the single onClick method handles every row; the binding
 * class forwards the clicks of all ten clickable rows to it.
 */
public class SetUpActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.mCache_cleanup)
    LinearLayout mCache_cleanup;
    @BindView(R.id.mVersion)
    LinearLayout mVersion;
    @BindView(R.id.tvBanben)
    TextView tvBanben;
    @BindView(R.id.my_topbar)
    View my_topbar;
    /**
     * Shared by the version, login and cache flows for warnings, the loading prompt and the
     * success message; it is created in onCreate after binding.
     */
    private PromptDialog promptDialog;
    //清理缓存
    @BindView(R.id.tvCleanup)
    TextView tvCleanup;
    //注销登录
    @BindView(R.id.cancellation)
    LinearLayout cancellation;
    @BindView(R.id.signOut)
    TextView signOut;
    /**
     * Shown or hidden together with the sign-out and deletion rows, according to the login state
     * read in initView.
     */
    @BindView(R.id.viewVip)
    View viewVip;

    @BindView(R.id.mPrivacy_Policy)
    LinearLayout mPrivacy_Policy;
    //用户协议
    @BindView(R.id.mProblem_User_greement)
    LinearLayout mProblem_User_greement;
    //推荐开关
    @BindView(R.id.switcher)
    Switch switcher;

    @BindView(R.id.linFilingNumber)
    LinearLayout linFilingNumber;
    @BindView(R.id.txtFilingNumber)
    TextView txtFilingNumber;

    /**
     * Formatted cache size set by calculateCacheSize(). It stays null if that computation throws.
     */
    private String mCaches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.transparent).autoDarkModeEnable(true).init();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The layout must be set before binding, because the binding searches the window's decor
        // view and throws for each required view it cannot find there.
        setContentView(R.layout.activity_set_up);
        ButterKnife.bind(this);
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800);
        // The version label is a fixed string, and the same string is sent as appVersion to the
        // web-view pages in onClick, so the two must be changed together.
        tvBanben.setText("1.0.4");
        // initView reads the bound fields, so it has to run after ButterKnife.bind.
        initView();

    }

    private void initView() {
        // Runs first so that mCaches is set before the label below reads it.
        calculateCacheSize();
        try {
            // Any exception in this block, whether from the filing lookup or from mCaches still
            // being null after a failed size computation, lands in the catch, and the label then
            // shows "0 MB".
            txtFilingNumber.setText(InitAdConfig.isUserFiling());
            if (mCaches.isEmpty()) {
                tvCleanup.setText("0 MB");
            } else {
                tvCleanup.setText(mCaches);
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvCleanup.setText("0 MB");
        }
        // Visibility is set only once here; the handlers for these rows check the login state
        // again before they act.
        if (!ResponseUtils.isLogin()) {
            signOut.setVisibility(View.GONE);
            cancellation.setVisibility(View.GONE);
            viewVip.setVisibility(View.GONE);
        } else {
            signOut.setVisibility(View.VISIBLE);
            cancellation.setVisibility(View.VISIBLE);
            viewVip.setVisibility(View.VISIBLE);
        }
        setSwitch();
    }

    private void setSwitch() {
        // The initial state comes from InitAdConfig, while taps write the preference key directly.
        switcher.setChecked(InitAdConfig.isOpenRecommendFlag());
        // A click listener runs after the Switch has toggled, so isChecked gives the new state:
        // switching it on stores "0" and switching it off stores "1".
        switcher.setOnClickListener(v -> {
            if (switcher.isChecked()) {
                SPUtils.getInstance().put("app.recommend.switch", "0");
            } else {
                SPUtils.getInstance().put("app.recommend.switch", "1");
            }
        });
    }

    /**
     * The IDs in this list are the same ten rows that the binding class wires to onClick; each
     * case below handles one of them, and any other ID falls through to default.
     */
    @OnClick({R.id.ll_list_privacy, R.id.ll_list_sdk, R.id.mCache_cleanup, R.id.mVersion, R.id.cancellation, R.id.imageBack, R.id.mPrivacy_Policy, R.id.mProblem_User_greement, R.id.signOut, R.id.linFilingNumber})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linFilingNumber:
                Uri uri = Uri.parse("https://beian.miit.gov.cn/");
                //指定launch的行为是按照浏览器行为
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            //返回
            case R.id.imageBack:
                supportFinishAfterTransition();
                break;
            // The SDK list and the personal-information list open the same web-view activity with
            // identical extras except for title and configKey; the channel comes from the stored
            // app_channel_no, with a fixed fallback when none is stored.
            case R.id.ll_list_sdk:
                startActivity(new Intent(this, BaseWebViewActivity.class)
                        .putExtra("appId", "cross_stitch")
                        .putExtra("appVersion", "1.0.4")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                        .putExtra("title", "SDK清单")
                        .putExtra("configKey","app.sdk.table"));
                break;
            case R.id.ll_list_privacy:
                startActivity(new Intent(this, BaseWebViewActivity.class)
                        .putExtra("appId", "cross_stitch")
                        .putExtra("appVersion", "1.0.4")
                        .putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "xiaomi"))
                        .putExtra("title", "个人信息清单")
                        .putExtra("configKey","app.personal.info"));
                break;
            //隐私政策
            case R.id.mPrivacy_Policy:
                Intent privacyIntent = new Intent(SetUpActivity.this, AgreementActivity.class);
                privacyIntent.putExtra("title", "隐私政策");
                privacyIntent.putExtra("keyword", "app.privacy.url");
                Pair<View, String> privacyPair = new Pair<>(mPrivacy_Policy, "zc");
                // Shared-element scene transitions need API 21, so on older devices the page opens
                // without the animation; the tapped row is passed as the shared element under the
                // name "zc".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(privacyIntent, ActivityOptions.makeSceneTransitionAnimation(SetUpActivity.this, privacyPair).toBundle());
                } else {
                    startActivity(privacyIntent);
                }


                break;
            //用户协议
            case R.id.mProblem_User_greement:
                Intent agreementIntent = new Intent(SetUpActivity.this, AgreementActivity.class);
                agreementIntent.putExtra("title", "用户协议");
                agreementIntent.putExtra("keyword", "app.protocol.url");
                Pair<View, String> agreementPair = new Pair<>(mProblem_User_greement, "xy");
                // Same pattern as the privacy policy, but with the transition name "xy" and the
                // protocol key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(agreementIntent, ActivityOptions.makeSceneTransitionAnimation(SetUpActivity.this, agreementPair).toBundle());
                } else {
                    startActivity(agreementIntent);
                }
                break;
            //清理缓存
            case R.id.mCache_cleanup:
                try {
                    // The dialog text shows the size last computed in initView; confirming runs
                    // clearCache, and because the cancel listener is empty, cancelling only closes
                    // the dialog.
                    SelectDialog.show(this, "清理缓存!", "缓存：" + mCaches, "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearCache();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }

                            }).setCanCancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mVersion:
                // No version check is made, so this row always shows the up-to-date warning.
                promptDialog.showWarn("已经是最新版本了！");
                break;
            case R.id.cancellation:
                // Deletion asks for confirmation only when the user is logged in; otherwise it
                // shows a not-logged-in warning and sends nothing.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(this, "温馨提醒", "是否确定注销！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loginOff();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }

                            }).setCanCancel(true);
                } else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;

            case R.id.signOut:
                // Sign-out uses the same login guard and confirms before it calls loginOut.
                if (ResponseUtils.isLogin()) {
                    SelectDialog.show(this, "温馨提醒", "是否确定退出！", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    loginOut();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }

                            }).setCanCancel(true);
                } else {
                    promptDialog.showWarn("暂未登录！");
                }
                break;
            default:
                break;
        }
    }

    private void clearCache() {
        // Shows the loading prompt and then clears after a fixed 2000 ms delay; the Handler posts
        // to the thread that created it, here the UI thread, so the callback can update the prompt
        // and the label directly.
        promptDialog.showLoading("清理中...");
        new Handler().postDelayed(() -> {
            CacheUtil.clearAllCache(SetUpActivity.this);
            promptDialog.showSuccess("清理成功");
            // The label is reset to "0 MB" without recomputing the size.
            tvCleanup.setText("0 MB");
        }, 2000);
    }

    /**
     * Adds the internal cache folder and, when external storage is mounted, the external cache
     * folder, then formats the total; for example, 700 KB plus 400 KB gives 1,126,400 bytes, which
     * is shown as "1.07MB".
     */
    private void calculateCacheSize() {
        long cacheSize;
        try {
            cacheSize = getFolderSize(getCacheDir());
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(getExternalCacheDir());
            }
            mCaches = getFormatSize(cacheSize);
        } catch (Exception e) {
            // On failure, mCaches keeps its previous value and a toast asks the user to try again.
            Toast.makeText(this, "计算失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

    }

    // 递归统计目录下所有文件的大小（字节）
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        // Any exception, such as listFiles returning null for a path that is not a readable
        // directory, is caught here and the total gathered so far is returned, so callers get a
        // partial or zero size instead of an exception.
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(long size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1; for
        // example, 500 gives "500Byte", 1536 gives "1.50KB" and 5,242,880 gives "5.00MB".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the shortest decimal form of the
            // double, so a value printed as 1.005 rounds half up to 1.01 instead of the 1.00 that
            // its exact binary value would give.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // This last branch builds the BigDecimal from the double's exact binary value instead, and
        // there is no larger unit, so a size of 1024 TB or more is still shown in TB.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * Clears the local login, asks the sharing library to drop the WEIXIN authorization with
     * callbacks that do nothing, flags the user data for update with "1", and closes the screen
     * without waiting for the deauthorization result.
     */
    public void loginOut() {
        //删除本地保存的
        ResponseUtils.loginOut();
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        ResponseUtils.setUserDataUpdate("1");
        finish();
    }

    /**
     * Sends the account deletion request, then logs out locally straight away. The request is
     * asynchronous: an error or a refusal is shown as a toast, after the screen has closed.
     */
    public void loginOff() {
        // Only building and dispatching the request are inside the try, so the local logout below
        // runs whether or not the request was sent.
        try {
            ReqUser req = new ReqUser();
            req.setAppId("cross_stitch");
            // If no token is stored, an empty string is sent.
            req.setToken(SPUtils.getInstance().getString("login_token",""));
            RequestGetUserInfo.userLogOff(req,new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The application context is used because the activity may already have
                    // finished by the time this callback arrives.
                    Toast.makeText(getApplicationContext(), "注销失败", Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onResponse(final String content, int id) {
                    Log.d("TAG", "onResponse: " + ResponseBaseUtils.getRealResponse(content));
                    // The body is unwrapped by getRealResponse before the success check, and a
                    // successful reply shows nothing.
                    if (!ResponseUtils.isSuccess(ResponseBaseUtils.getRealResponse(content))) {
                        Toast.makeText(getApplicationContext(), "注销失败", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //删除本地保存的
        ResponseUtils.loginOut();
        // From here on the steps match loginOut: drop the WEIXIN authorization, flag the user-data
        // update and finish.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        ResponseUtils.setUserDataUpdate("1");
        finish();
    }
}
