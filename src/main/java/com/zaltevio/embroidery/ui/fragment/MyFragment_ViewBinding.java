/*
 * Wires MyFragment to its layout. The constructor looks up each required view by id, casts it
 * where a typed field receives it, and stores it in the fragment's fields. For the four clickable
 * views it also keeps the view and attaches a listener that forwards to onClick. unbind may run
 * only once; it clears the fragment's fields and detaches each listener it attached.
 */
package com.zaltevio.embroidery.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltevio.embroidery.R;

/**
 * Binds MyFragment's views and sends clicks on the user, membership and settings rows to its
 * onClick; unbind() undoes both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how it detects a second call.
   */
  private MyFragment target;

  /**
   * Each of these four fields holds a clickable view so that unbind can remove its listener.
   * linVip and linSetUp have no field in the fragment, so these are their only references.
   */
  private View view7f0a00bc;

  private View view7f0a00bd;

  private View view7f0a0111;

  private View view7f0a0112;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout; the quoted
    // text names what needed the view.
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    view = Utils.findRequiredView(source, R.id.my_user_head, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.my_user_head, "field 'my_user_head'", ImageView.class);
    view7f0a00bc = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name' and method 'onClick'");
    target.tv_user_name = Utils.castView(view, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view7f0a00bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_vip_desc = Utils.findRequiredViewAsType(source, R.id.tv_vip_desc, "field 'tv_vip_desc'", TextView.class);
    // Views bound only for clicks are looked up without a cast, because no field receives them.
    view = Utils.findRequiredView(source, R.id.linVip, "method 'onClick'");
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSetUp, "method 'onClick'");
    view7f0a0112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call throws rather than passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.my_user_head = null;
    target.tv_user_name = null;
    target.tv_vip_desc = null;

    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a00bd.setOnClickListener(null);
    view7f0a00bd = null;
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0112.setOnClickListener(null);
    view7f0a0112 = null;
  }
}
