/*
 * Shows the signed-in user, or a login prompt, on the "my" page, and routes taps to the login
 * screen, the membership centre or settings. onSubViewLoaded inflates the view and binds it
 * through ButterKnife, and onViewCreated sizes the top bar to the status bar. Each onResume
 * redraws the user from the values ResponseUtils keeps in preferences. When the shared update flag
 * is "1", onResume resets it and starts a server refresh that redraws the user again when it
 * finishes.
 */
package com.zaltevio.embroidery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.activity.MembershipCenterActivity;
import com.zaltevio.embroidery.ui.activity.SetUpActivity;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zaltevio.embroidery.util.StatusBarUtil;
import com.zaltevio.embroidery.view.BaseFragment;
import com.zsxf.framework.ui.LoginBaseActivity;

/**
 * The "my" page: the user, or a login entry, and the ways to the membership centre and settings.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key for the content that newInstance receives.
     */
    private static final String SECTION_STRING = "fragment_string";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.my_user_head)
    ImageView my_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_vip_desc)
    TextView tv_vip_desc;

    /**
     * The content goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static MyFragment newInstance(String content) {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SECTION_STRING, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onSubViewLoaded(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setMyBarHeight(topBar, getContext());
    }

    /**
     * Shows the stored user on every return; a login or a sign-out elsewhere sets the update flag,
     * and the user is then fetched afresh from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored values at once, so the page is not blank while any refresh below is
        // pending.
        showUser();
        // The flag is reset before the request starts, so a second resume while the request is in
        // flight does not start another refresh.
        if ("1".equals(ResponseUtils.getUserDataUpdate())) {
            ResponseUtils.setUserDataUpdate("0");
            ResponseUtils.updateLogin(this::showUser);
        }
    }

    private void showUser() {
        // The refresh callback may arrive when the fragment has no view; drawing is then skipped.
        if (getView() == null) {
            return;
        }
        if (ResponseUtils.isLogin()) {
            tv_user_name.setText(ResponseUtils.getUserName());
            // A member sees the stored end date reformatted as year-month-day. A non-member, or a
            // member whose end date has passed, sees the promotional line instead.
            tv_vip_desc.setText(ResponseUtils.isVipUser()
                    ? "会员到期：" + ResponseUtils.getExpiresDate("yyyy-MM-dd") : "会员享更多特权");
        } else {
            tv_user_name.setText("登录/注册");
            tv_vip_desc.setText("会员享更多特权");
        }
        // Logged out, avatar is null; a logged-in user with no stored avatar gives null or "".
        // Both cases load the bundled default icon.
        String avatar = ResponseUtils.isLogin() ? ResponseUtils.getUserAvatar() : null;
        Glide.with(this)
                .load(TextUtils.isEmpty(avatar) ? R.mipmap.icon_sonter : avatar)
                .fitCenter()
                .into(my_user_head);
    }

    @OnClick({R.id.my_user_head, R.id.tv_user_name, R.id.linVip, R.id.linSetUp})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_user_head:
            case R.id.tv_user_name:
                // Started from the activity, which stores the token the login screen returns.
                if (!ResponseUtils.isLogin()) {
                    Intent login = new Intent(getActivity(), LoginBaseActivity.class);
                    login.putExtra("myAppId", "cross_stitch");
                    login.putExtra("requestCode", 2457);
                    login.putExtra("resultKey", "resultKey");
                    login.putExtra("appVersion", "1.0.4");
                    // The channel comes from preferences, with a fixed default when none is
                    // stored.
                    login.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "umeng"));
                    login.putExtra("platform", "android");
                    // The same 2457 is passed as the requestCode extra, so the two values must
                    // change together.
                    requireActivity().startActivityForResult(login, 2457);
                }
                break;
            case R.id.linVip:
                startActivity(new Intent(getActivity(), MembershipCenterActivity.class));
                break;
            case R.id.linSetUp:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
        }
    }
}
