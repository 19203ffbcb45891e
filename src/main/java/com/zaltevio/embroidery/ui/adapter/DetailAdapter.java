/*
 * Binds the caller's list of VideoExtBean rows to item_detail_video views and marks one row as
 * current. A tap stores the row's position, tells the listener and rebinds all rows so that only
 * the current row's title gets main_color; updatePos marks a row the same way but does not call
 * the listener. updateData and addData change the shared list in place and then rebind.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltevio.embroidery.R;
import com.zsxf.framework.bean.VideoExtBean;

import java.util.List;

/**
 * The videos below the player; the playing row's title is drawn in the main colour. The list is
 * the caller's, kept by reference.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.RecyclerViewHolder> {

    private List<VideoExtBean> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Row 0 counts as current until a tap or updatePos changes it.
     */
    private int currentPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DetailAdapter(Context mContext, List<VideoExtBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without adding
        // it; RecyclerView adds the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_detail_video, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(v);
        // The listener is set once per holder, so the position is read when tapped, not when
        // bound; a holder with no adapter position gives NO_POSITION (-1), which is stored and
        // passed on as is.
        holder.itemDetail.setOnClickListener(view -> {
            currentPosition = holder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // Rebinds every row because the row that was current before must lose its colour as
            // well.
            notifyDataSetChanged();
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int index) {
        VideoExtBean item = mList.get(index);
        // An empty or null cover address falls back to the banner drawable.
        if (TextUtils.isEmpty(item.getCoverImage())) {
            Glide.with(mContext).load(R.drawable.banner).into(holder.imageDetail);
        } else {
            Glide.with(mContext).load(item.getCoverImage()).into(holder.imageDetail);
        }
        holder.txtDetailTitle.setText(item.getTitle());
        // After a tap on row 2, for example, row 2 gets main_color and every other row gets
        // color_333333.
        holder.txtDetailTitle.setTextColor(ContextCompat.getColor(mContext,
                index == currentPosition ? R.color.main_color : R.color.color_333333));
        holder.txtDetailTime.setText(item.getDuration());
    }

    public void updateData(List<VideoExtBean> list) {
        // Passing mList itself would empty it, as clear runs before addAll; currentPosition is
        // left as it was, so the same index stays marked even if it now holds a different video.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoExtBean> list) {
        // Appended rows go after the existing ones, so the current row keeps its index.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Marks the row that plays.
     */
    public void updatePos(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemDetail;
        private ImageView imageDetail;
        private TextView txtDetailTitle, txtDetailTime;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            itemDetail = itemView.findViewById(R.id.itemDetail);
            imageDetail = itemView.findViewById(R.id.imageDetail);
            txtDetailTitle = itemView.findViewById(R.id.txtDetailTitle);
            txtDetailTime = itemView.findViewById(R.id.txtDetailTime);
        }
    }
}
