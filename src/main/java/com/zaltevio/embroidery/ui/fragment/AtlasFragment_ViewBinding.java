/*
 * Ties the three view fields of AtlasFragment to views found by id under source, and clears them
 * again on unbind. A missing view, or one of the wrong type, makes the constructor throw.
 */
package com.zaltevio.embroidery.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevio.embroidery.R;
import com.youth.banner.Banner;

public class AtlasFragment_ViewBinding implements Unbinder {
  private AtlasFragment target;

  public AtlasFragment_ViewBinding(AtlasFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.atlasView = Utils.findRequiredViewAsType(source, R.id.atlasView, "field 'atlasView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtlasFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.banner = null;
    target.atlasView = null;
  }
}
