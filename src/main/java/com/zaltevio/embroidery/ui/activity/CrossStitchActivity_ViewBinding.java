/*
 * Wires a CrossStitchActivity to its layout in the same way. topBar and imageCross are plain field
 * lookups. imageBack, linShare, linLargeImage and linPreservation are stored in fields and also
 * get debounced listeners, and all four listeners call the activity's onClick, where the view id
 * picks the action. Each lookup throws if its id is absent or has the wrong view type. unbind must
 * run at most once; it nulls the six fields and removes the four listeners.
 */
package com.zaltevio.embroidery.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.embroidery.R;

public class CrossStitchActivity_ViewBinding implements Unbinder {
  private CrossStitchActivity target;

  /**
   * Kept apart from the activity's fields so the four listeners can still be detached after those
   * fields are set to null.
   */
  private View imageBackView;

  private View linShareView;

  private View linLargeImageView;

  private View linPreservationView;

  public CrossStitchActivity_ViewBinding(CrossStitchActivity target) {
    // Uses the decor view, so this form only finds the views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CrossStitchActivity_ViewBinding(final CrossStitchActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.linShare, "field 'linShare' and method 'onClick'");
    target.linShare = Utils.castView(view, R.id.linShare, "field 'linShare'", LinearLayout.class);
    linShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLargeImage, "field 'linLargeImage' and method 'onClick'");
    target.linLargeImage = Utils.castView(view, R.id.linLargeImage, "field 'linLargeImage'", LinearLayout.class);
    linLargeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPreservation, "field 'linPreservation' and method 'onClick'");
    target.linPreservation = Utils.castView(view, R.id.linPreservation, "field 'linPreservation'", LinearLayout.class);
    linPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageCross = Utils.findRequiredViewAsType(source, R.id.imageCross, "field 'imageCross'", ImageView.class);
  }

  @Override
  public void unbind() {
    CrossStitchActivity target = this.target;
    // target serves as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;
    target.linShare = null;
    target.linLargeImage = null;
    target.linPreservation = null;
    target.imageCross = null;

    // Removing the listeners releases the anonymous callbacks, each of which captures the
    // activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    linShareView.setOnClickListener(null);
    linShareView = null;
    linLargeImageView.setOnClickListener(null);
    linLargeImageView = null;
    linPreservationView.setOnClickListener(null);
    linPreservationView = null;
  }
}
