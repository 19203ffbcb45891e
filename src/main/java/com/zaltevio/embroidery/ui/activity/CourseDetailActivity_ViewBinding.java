/*
 * Connects a CourseDetailActivity to its layout. The constructor looks up each view by id under
 * the source view and stores it in the activity's field. Three of the views get debounced click
 * listeners, and all three call the activity's single onClick. A missing view or a wrong view type
 * throws at bind time, and the message quotes the field name. The one-argument form searches the
 * window's decor view, so it only finds views after the content view is set. unbind reverses
 * everything once, and target serves as the bound or unbound flag.
 */
package com.zaltevio.embroidery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.entity.my_cache.VideoCacheView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View imageBackView;

  private View icPlayBtnView;

  private View menuView;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    icPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.txtVideoTime = Utils.findRequiredViewAsType(source, R.id.txtVideoTime, "field 'txtVideoTime'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'detailView'", RecyclerView.class);
    // The menu view has no field in the activity, only the click handler, so menuView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call to unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;
    target.dkPlayer = null;
    target.currVideoImg = null;
    target.videoContainer = null;
    target.icPlayBtn = null;
    target.currVideoTitle = null;
    target.txtVideoTime = null;
    target.detailView = null;

    // Clearing the listeners drops the anonymous callbacks, and each of those holds the activity
    // through the captured target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    icPlayBtnView.setOnClickListener(null);
    icPlayBtnView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
