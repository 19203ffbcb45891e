/*
 * Shows video entries from a list of VideoInfoBean, each row with a cover image, a title and a
 * duration text. The adapter keeps the caller's list by reference and does not copy it.
 * onCreateViewHolder attaches one click handler per holder, and onBindViewHolder fills the row for
 * its position. updateData and addData change that shared list and redraw every row, and taps are
 * reported by position through OnItemClickListener.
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

public class HottestAdapter extends RecyclerView.Adapter<HottestAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private OnItemClickListener onItemClickListener;
    private Activity mActivity;
    private int currentPosition = 0;

    public HottestAdapter(Activity mActivity, List<VideoInfoBean> list) {
        // The list must be non-null, since size() is called on it here. It is kept by reference,
        // so changes the caller makes appear after the next notify call.
        Log.d("TAG--", list.size() + "");
        this.mActivity = mActivity;
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageSecond;
        private TextView txtSecondTitle;
        private TextView txtSecondType;//时长
        private LinearLayout itemSecond;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageSecond = itemView.findViewById(R.id.imageSecond);
            txtSecondTitle = itemView.findViewById(R.id.txtSecondTitle);
            txtSecondType = itemView.findViewById(R.id.txtSecondType);
            itemSecond = itemView.findViewById(R.id.itemSecond);
        }

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // The row is inflated without a parent, so the root's layout_ attributes from the XML are
        // not applied and RecyclerView gives the row default layout params.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_second_grade, null);
        // 创建ViewHolder
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        // 给项添加事件监听
        try {
            viewHolder.itemSecond.setOnClickListener(view -> {
                // The position is read when the tap happens, because the holder is later bound to
                // other rows. It can be RecyclerView.NO_POSITION (-1) while a data change is
                // waiting for layout.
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
        // Marks the holder as not recyclable, so RecyclerView does not hand it back to its pool
        // when the row scrolls away.
        viewHolder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(i));
        try {

            // A null or empty cover URL falls back to the bundled banner drawable; any other value
            // is passed to Glide to load.
            if (TextUtils.isEmpty(mList.get(i).getCoverImage())) {
                Glide.with(mActivity)
                        .load(R.drawable.banner)
                        .into(viewHolder.imageSecond);
            } else {
                Glide.with(mActivity)
                        .load(mList.get(i).getCoverImage())
                        .into(viewHolder.imageSecond);
            }
            viewHolder.txtSecondTitle.setText(mList.get(i).getTitle());
            viewHolder.txtSecondType.setText(mList.get(i).getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(List<VideoInfoBean> list) {
        try {
            // Clear followed by addAll changes the caller's list in place. Passing this adapter's
            // own list would empty it before the copy and leave no rows.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void addData(List<VideoInfoBean> list) {
        // Appends at the end and redraws every row rather than notifying only the inserted range.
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
