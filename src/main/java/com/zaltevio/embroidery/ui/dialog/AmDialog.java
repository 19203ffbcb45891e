/*
 * Asks once for consent to the privacy policy and user agreement and keeps the answer in the
 * preference key ysxy. showYsDialog reads that key: when it already holds "1" it calls the
 * listener's success at once, and otherwise it builds the dialog through Builder and shows it. In
 * the dialog, the tv_close button needs the checkbox ticked; it then stores "1", dismisses the
 * dialog and calls success. The tv_finish button stores "0" and exits the app, so the next launch
 * asks again. The two link texts open AgreementActivity with the matching title and keyword while
 * the dialog stays open.
 */
package com.zaltevio.embroidery.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.zaltevio.embroidery.App;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.activity.AgreementActivity;
import com.zaltevio.embroidery.ui.bean.DialogBean;
import com.zaltevio.embroidery.util.AppUtils;

import me.leefeng.promptlibrary.PromptDialog;

public class AmDialog extends Dialog {

    public static void showYsDialog(Context context, YsDialogListener listener) {
        // The default "0" makes the first run show the dialog, and any stored value other than "1"
        // counts as no consent.
        if (!SPUtils.getInstance().getString("ysxy", "0").equals("1")) {
            new Builder(context, listener).create().show();
        }else {
            // A null listener is allowed; when consent is already on record, nothing else happens.
            if (listener!=null){
                listener.success();
            }
        }

    }

    public interface YsDialogListener {
        void success();

        void error();
    }


    public static class Builder {

        private Context mContext;
        private AmDialog mDialog;
        private View mLayout;
        private TextView mClose,mFinish,mDescribe,mTvYS,mTvYH;
        private AnimCheckBox yszcBox;
        private DialogBean bean;
        private PromptDialog promptDialog;
        private YsDialogListener mlistener;

        public Builder(Context context, YsDialogListener listener) {
            this.mContext = context;
            this.mlistener = listener;
            // The cast requires the Context to be an Activity; any other Context throws
            // ClassCastException here, before the dialog exists.
            promptDialog = new PromptDialog((Activity) mContext);
            mDialog = new AmDialog(mContext, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(R.layout.dialog_itme, null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mClose = mLayout.findViewById(R.id.tv_close);
            mFinish = mLayout.findViewById(R.id.tv_finish);
            mDescribe = mLayout.findViewById(R.id.tv_desc);
            mTvYS = mLayout.findViewById(R.id.tv_ys);
            mTvYH = mLayout.findViewById(R.id.tv_yh);
            yszcBox = mLayout.findViewById(R.id.yszcBox);
        }

        public AmDialog create() {
            mClose.setOnClickListener(view -> {
                // Without the tick only a toast appears; the dialog stays up and nothing is
                // stored.
                if (yszcBox.isChecked()) {
                    mDialog.dismiss();
                    SPUtils.getInstance().put("ysxy", "1");
                    if (mlistener != null) {
                        mlistener.success();
                    }
                } else {
                    Toast.makeText(mContext, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                }
            });
            mFinish.setOnClickListener(view -> {
                mDialog.dismiss();
                SPUtils.getInstance().put("ysxy", "0");
                App.exitAPP();
            });
            final String appName = AppUtils.getAppName(mContext);
            mDescribe.setText("欢迎使用本产品!\n\n请您先阅读并了解《用户协议》和《隐私协议》我们将严格按照上述协议为你提供服务，为向您提供安全稳定的服务、保障您的账户财产安全、预防冒名登录，我们需要记录您的设备型号、MAC地址、IP地址、设备软件版本信息、设备序列号、设备传感器数据、唯一移动设备识别码（IMEI、IMSI、MEID、Android ID、UUID、IDFA、IDFV 、ICCID、OAID、SIM卡序列号）、已安装APP信息或运行中的进程信息。如果您不同意我们记录前述信息，可能无法完成风控验证，而无法使用我们的软件，点击同意表示您已阅读并同意全部条款，可以继续使用我们的产品和服务\n");
            mDialog.setContentView(mLayout);
            // Back does not cancel the dialog: the user agrees or declines.
            mDialog.setCancelable(false);
            // Touches outside the dialog are blocked as well, so it closes only through its two
            // buttons.
            mDialog.setCanceledOnTouchOutside(false);

            SpannableString ysStr = new SpannableString("隐私政策");
            SpannableString yhStr = new SpannableString("用户协议");
            mTvYS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The consent dialog is not dismissed here, so it is still showing when the
                    // user comes back from the agreement page.
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("keyword", "app.privacy.url");
                    mContext.startActivity(intent);
                }
            });
            mTvYH.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AgreementActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("keyword", "app.protocol.url");
                    mContext.startActivity(intent);
                }
            });
            return mDialog;
        }
    }


    /**
     * Private, so dialogs are made only through Builder.
     */
    private AmDialog(Context context, int theme) {
        super(context, theme);
    }

}
