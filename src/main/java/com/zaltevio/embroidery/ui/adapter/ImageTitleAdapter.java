/*
 * Supplies the banner's pages from a list of DataBean. onCreateHolder inflates the
 * banner_image_title layout into an ImageTitleHolder, which finds its image and title views once.
 * onBindView then fills those views for each item, with Glide loading either the item's cover
 * address or the bundled banner drawable into the image.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.bean.DataBean;

import java.util.List;

/**
 * The banner's pages: each page's image with its title, the banner drawable where it has no
 * image.
 */
public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleAdapter.ImageTitleHolder> {
    /**
     * Each Glide load is started with this context, while inflation uses the parent's context
     * instead.
     */
    private final Context context;

    public ImageTitleAdapter(Context context, List<DataBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the bundled
        // drawable and a page without a cover still shows a picture.
        if (TextUtils.isEmpty(data.getCoverImage())) {
            Glide.with(context).load(R.drawable.banner).into(holder.imageView);
        } else {
            Glide.with(context).load(data.getCoverImage()).into(holder.imageView);
        }
        holder.title.setText(data.getTitle());
    }

    static class ImageTitleHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView title;

        ImageTitleHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so binding a recycled page does not search
            // the view tree again.
            imageView = view.findViewById(R.id.bannerImage);
            title = view.findViewById(R.id.bannerTitle);
        }
    }
}
