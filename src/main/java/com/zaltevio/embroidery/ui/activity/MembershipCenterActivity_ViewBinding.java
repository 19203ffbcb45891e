/*
 * Fills MembershipCenterActivity's view fields by id from a root view and, for the eleven
 * clickable views, installs debouncing listeners that all forward to the single target.onClick,
 * which must tell the clicked views apart itself. References to those clickable views are kept in
 * this class. unbind first nulls every target field, then uses the kept references to detach each
 * listener. The target reference doubles as the bound state: unbind clears it, and a second unbind
 * throws.
 */
package com.zaltevio.embroidery.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.zaltevio.embroidery.R;

public class MembershipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    private MembershipCenterActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * references to remove the listeners.
     */
    private View imageBackView;
    private View linActivateNowView;
    private View linBoxWixiView;
    private View linBoxZfbView;
    private View textProtocolView;
    private View textPrivacyView;
    private View myUserHeadView;
    private View userNameView;
    private View textRenewalView;
    private View linRenewBoxView;
    private View textVipProtocolView;

    public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because each anonymous listener captures it in order to call onClick.
     */
    public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
        this.target = target;

        // Holds each clickable view between lookup and cast. findRequiredView fails with the given
        // description if the id is absent, and castView fails if the view has another type.
        View view;
        // my_topbar is stored as a plain View, with no cast and no listener.
        target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
        view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
        target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // ButterKnife's debouncing guard is shared by all such listeners. Two quick taps on any
        // bound views before the main thread next runs trigger only the first onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linActivateNow, "field 'linActivateNow' and method 'onClick'");
        target.linActivateNow = Utils.castView(view, R.id.linActivateNow, "field 'linActivateNow'", LinearLayout.class);
        linActivateNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handling are found and cast in one call, and no extra reference is
        // kept for them.
        target.rechagerecview = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechagerecview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.linBoxWixi, "field 'linBoxWixi' and method 'onClick'");
        target.linBoxWixi = Utils.castView(view, R.id.linBoxWixi, "field 'linBoxWixi'", LinearLayout.class);
        linBoxWixiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linBoxZfb, "field 'linBoxZfb' and method 'onClick'");
        target.linBoxZfb = Utils.castView(view, R.id.linBoxZfb, "field 'linBoxZfb'", LinearLayout.class);
        linBoxZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.cBoxWixi = Utils.findRequiredViewAsType(source, R.id.cBoxWixi, "field 'cBoxWixi'", CheckBox.class);
        target.cBoxZfb = Utils.findRequiredViewAsType(source, R.id.cBoxZfb, "field 'cBoxZfb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.textProtocol, "field 'textProtocol' and method 'onClick'");
        target.textProtocol = Utils.castView(view, R.id.textProtocol, "field 'textProtocol'", TextView.class);
        textProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textPrivacy, "field 'textPrivacy' and method 'onClick'");
        target.textPrivacy = Utils.castView(view, R.id.textPrivacy, "field 'textPrivacy'", TextView.class);
        textPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textIdentification = Utils.findRequiredViewAsType(source, R.id.textIdentification, "field 'textIdentification'", TextView.class);
        target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
        // The avatar image and the user name below both open the same onClick, so the handler
        // receives either view.
        view = Utils.findRequiredView(source, R.id.my_user_head, "field 'my_user_head' and method 'onClick'");
        target.my_user_head = Utils.castView(view, R.id.my_user_head, "field 'my_user_head'", ImageView.class);
        myUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
        target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        // The reference for the tv_user_name view is kept under the name userNameView; unbind
        // detaches its listener through that name.
        userNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
        target.linRenewal = Utils.findRequiredViewAsType(source, R.id.linRenewal, "field 'linRenewal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textRenewal, "field 'textRenewal' and method 'onClick'");
        target.textRenewal = Utils.castView(view, R.id.textRenewal, "field 'textRenewal'", TextView.class);
        textRenewalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The AnimCheckBox is bound without a listener; clicks are taken by its row container,
        // linRenewBox, just below.
        target.renewBox = Utils.findRequiredViewAsType(source, R.id.renewBox, "field 'renewBox'", AnimCheckBox.class);
        view = Utils.findRequiredView(source, R.id.linRenewBox, "field 'linRenewBox' and method 'onClick'");
        target.linRenewBox = Utils.castView(view, R.id.linRenewBox, "field 'linRenewBox'", LinearLayout.class);
        linRenewBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.txtRenewalContent = Utils.findRequiredViewAsType(source, R.id.txtRenewalContent, "field 'txtRenewalContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textVipProtocol, "field 'textVipProtocol' and method 'onClick'");
        target.textVipProtocol = Utils.castView(view, R.id.textVipProtocol, "field 'textVipProtocol'", TextView.class);
        textVipProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MembershipCenterActivity target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are all null, so code running after unbind
        // must not touch them.
        target.my_topbar = null;
        target.imageBack = null;
        target.linActivateNow = null;
        target.rechagerecview = null;
        target.linBoxWixi = null;
        target.linBoxZfb = null;
        target.cBoxWixi = null;
        target.cBoxZfb = null;
        target.textProtocol = null;
        target.textPrivacy = null;
        target.textPrice = null;
        target.textIdentification = null;
        target.flipper = null;
        target.my_user_head = null;
        target.tv_user_name = null;
        target.tv_vip_desc = null;
        target.linRenewal = null;
        target.textRenewal = null;
        target.renewBox = null;
        target.linRenewBox = null;
        target.txtRenewalContent = null;
        target.textVipProtocol = null;

        // Detaching the listeners drops the anonymous instances, and with them their captured
        // reference to the activity, before the saved views are released.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        linActivateNowView.setOnClickListener(null);
        linActivateNowView = null;
        linBoxWixiView.setOnClickListener(null);
        linBoxWixiView = null;
        linBoxZfbView.setOnClickListener(null);
        linBoxZfbView = null;
        textProtocolView.setOnClickListener(null);
        textProtocolView = null;
        textPrivacyView.setOnClickListener(null);
        textPrivacyView = null;
        myUserHeadView.setOnClickListener(null);
        myUserHeadView = null;
        userNameView.setOnClickListener(null);
        userNameView = null;
        textRenewalView.setOnClickListener(null);
        textRenewalView = null;
        linRenewBoxView.setOnClickListener(null);
        linRenewBoxView = null;
        textVipProtocolView.setOnClickListener(null);
        textVipProtocolView = null;
    }
}
