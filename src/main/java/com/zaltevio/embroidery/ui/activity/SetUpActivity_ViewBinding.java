/*
 * Connects SetUpActivity to its layout: the constructor looks up each view by ID under the given
 * root, which is the window's decor view when only the activity is passed, and assigns it to the
 * activity's field. Each of the ten clickable views gets a DebouncingOnClickListener that forwards
 * to target.onClick, and is also kept in a private field so that unbind can detach it later.
 * unbind reverses both steps by clearing the fourteen view fields on the activity and removing
 * every listener. It may be called only once: the target is cleared first, so a second call throws
 * IllegalStateException.
 */
package com.zaltevio.embroidery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.embroidery.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SetUpActivity target;

  /**
   * Each of these view fields holds one clickable view, assigned in the constructor next to its
   * lookup, so that unbind can detach its listener.
   */
  private View view7f0905af;

  private View view7f09058d;

  private View view7f0902cc;

  private View view7f0906a6;

  private View view7f0905ca;

  private View view7f0905c8;

  private View view7f0905c6;

  private View view7f0901f9;

  private View view7f0905c7;

  private View view7f0905b0;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    // findRequiredView throws when the ID is not found under the root, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    // castView checks the view's type and throws a similar error naming the field when the type
    // does not match.
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0902cc = view;
    // A click that follows another before the debouncing listener's posted re-enable runs is
    // ignored, so a quick double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCache_cleanup, "field 'mCache_cleanup' and method 'onClick'");
    target.mCache_cleanup = Utils.castView(view, R.id.mCache_cleanup, "field 'mCache_cleanup'", LinearLayout.class);
    view7f0905c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mVersion, "field 'mVersion' and method 'onClick'");
    target.mVersion = Utils.castView(view, R.id.mVersion, "field 'mVersion'", LinearLayout.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views used only for display are fetched with findRequiredViewAsType, which combines the
    // lookup with the type check, and they get no listener.
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tvBanben, "field 'tvBanben'", TextView.class);
    target.tvCleanup = Utils.findRequiredViewAsType(source, R.id.tvCleanup, "field 'tvCleanup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancellation, "field 'cancellation' and method 'onClick'");
    target.cancellation = Utils.castView(view, R.id.cancellation, "field 'cancellation'", LinearLayout.class);
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOut, "field 'signOut' and method 'onClick'");
    target.signOut = Utils.castView(view, R.id.signOut, "field 'signOut'", TextView.class);
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewVip = Utils.findRequiredView(source, R.id.viewVip, "field 'viewVip'");
    view = Utils.findRequiredView(source, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy' and method 'onClick'");
    target.mPrivacy_Policy = Utils.castView(view, R.id.mPrivacy_Policy, "field 'mPrivacy_Policy'", LinearLayout.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mProblem_User_greement, "field 'mProblem_User_greement' and method 'onClick'");
    target.mProblem_User_greement = Utils.castView(view, R.id.mProblem_User_greement, "field 'mProblem_User_greement'", LinearLayout.class);
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.switcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'switcher'", Switch.class);
    view = Utils.findRequiredView(source, R.id.linFilingNumber, "field 'linFilingNumber' and method 'onClick'");
    target.linFilingNumber = Utils.castView(view, R.id.linFilingNumber, "field 'linFilingNumber'", LinearLayout.class);
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtFilingNumber = Utils.findRequiredViewAsType(source, R.id.txtFilingNumber, "field 'txtFilingNumber'", TextView.class);
    // These two rows have no field on the activity and are looked up only to attach the click
    // handler, which is why the message mentions only the method.
    view = Utils.findRequiredView(source, R.id.ll_list_privacy, "method 'onClick'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_sdk, "method 'onClick'");
    view7f0905b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // target is cleared before the fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_topbar = null;
    target.imageBack = null;
    target.mCache_cleanup = null;
    target.mVersion = null;
    target.tvBanben = null;
    target.tvCleanup = null;
    target.cancellation = null;
    target.signOut = null;
    target.viewVip = null;
    target.mPrivacy_Policy = null;
    target.mProblem_User_greement = null;
    target.switcher = null;
    target.linFilingNumber = null;
    target.txtFilingNumber = null;

    // The listeners are removed because each forwarding callback holds a reference to the activity
    // through target.
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0905c6.setOnClickListener(null);
    view7f0905c6 = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f0905b0.setOnClickListener(null);
    view7f0905b0 = null;
  }
}
