/*
 * Connects HomePageFragment's annotated fields and click handler to views in an inflated layout,
 * and undoes that on unbind.
 */
package com.zaltevio.embroidery.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.embroidery.R;

/**
 * The constructor looks up each view by id and fails at once if a required view is missing or has
 * the wrong type. unbind clears the fields once.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View imageVideoSClickView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.wholeView = Utils.findRequiredViewAsType(source, R.id.wholeView, "field 'wholeView'", RecyclerView.class);
    target.latestView = Utils.findRequiredViewAsType(source, R.id.latestView, "field 'latestView'", RecyclerView.class);
    target.hottestView = Utils.findRequiredViewAsType(source, R.id.hottestView, "field 'hottestView'", RecyclerView.class);
    target.txtLatestMore = Utils.findRequiredViewAsType(source, R.id.txtLatestMore, "field 'txtLatestMore'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler. The message names both uses so
    // a missing view reports each one.
    view = Utils.findRequiredView(source, R.id.imageVideoS, "field 'imageVideoS' and method 'onClick'");
    target.imageVideoS = Utils.castView(view, R.id.imageVideoS, "field 'imageVideoS'", ImageView.class);
    imageVideoSClickView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.wholeView = null;
    target.latestView = null;
    target.hottestView = null;
    target.txtLatestMore = null;
    target.imageVideoS = null;

    imageVideoSClickView.setOnClickListener(null);
    imageVideoSClickView = null;
  }
}
