/*
 * Binds a list of VideoInfoBean into rows that show a cover image and a title, sharing the
 * caller's list by reference. onCreateViewHolder attaches a click handler once per holder. On a
 * tap it stores the position in currentPosition, tells the OnItemClickListener and redraws every
 * row. The update and add overloads replace or append the list contents, and those that take a
 * position also store it in currentPosition before the redraw. onBindViewHolder draws each row the
 * same way whatever currentPosition holds.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltevio.embroidery.R;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class LatestAdapter extends RecyclerView.Adapter<LatestAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;
    private Activity mActivity;
    private int currentPosition = 0;

    public LatestAdapter(Activity mActivity, List<VideoInfoBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = mActivity;
        this.mList = list;
    }

    /**
     * Same as the two-argument constructor, except that currentPosition starts at the given value
     * instead of 0.
     */
    public LatestAdapter(Activity mActivity, List<VideoInfoBean> list, int position) {
        Log.d("TAG--", list.size() + "");
        this.currentPosition = position;
        this.mActivity = mActivity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageLatest;
        private TextView txtLatest;
        private LinearLayout itemLatest;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageLatest = itemView.findViewById(R.id.imageLatest);
            txtLatest = itemView.findViewById(R.id.txtLatest);
            itemLatest = itemView.findViewById(R.id.itemLatest);
        }

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // Inflated without a parent, so the root's layout_ attributes are not applied and
        // RecyclerView supplies default layout params.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_latest_video, null);
        // 创建ViewHolder
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        // 给项添加事件监听
        try {
            viewHolder.itemLatest.setOnClickListener(view -> {
                // Read at tap time so it names the row this holder shows now. It can be
                // RecyclerView.NO_POSITION (-1) while a data change is waiting for layout.
                currentPosition = viewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        // Keeps this holder out of RecyclerView's recycling pool when it scrolls off screen.
        viewHolder.setIsRecyclable(false);
        try {

            // A null or empty cover URL uses the banner drawable. A URL is loaded with fitCenter,
            // which scales the whole picture to fit inside the view, keeping its aspect ratio and
            // cropping nothing.
            if (TextUtils.isEmpty(mList.get(i).getCoverImage())) {
                Glide.with(mActivity)
                        .load(R.drawable.banner)
                        .into(viewHolder.imageLatest);
            } else {
                Glide.with(mActivity)
                        .load(mList.get(i).getCoverImage())
                        .fitCenter()
                        .into(viewHolder.imageLatest);
            }
            viewHolder.txtLatest.setText(mList.get(i).getTitle());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(List<VideoInfoBean> list, int position) {
        try {
            this.currentPosition = position;
            // Clear and addAll act on the caller's list. Passing the adapter's own list empties it
            // before the copy, leaving no rows.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only currentPosition and redraws; the list contents stay as they are.
     */
    public void updateData(int position) {
        try {
            this.currentPosition = position;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(List<VideoInfoBean> list) {
        try {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is stored before the append, so the single redraw that follows reflects both
     * changes.
     */
    public void addData(List<VideoInfoBean> list, int position) {
        this.currentPosition = position;
        mList.addAll(list);
        notifyDataSetChanged();
    }


    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    //项的总数
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
