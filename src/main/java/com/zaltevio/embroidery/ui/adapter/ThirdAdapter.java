/*
 * Displays VideoInfoBean entries as rows inflated from item_third_grade, each with a cover loaded
 * by Glide, a title and the duration text. The list given to the constructor is kept by reference;
 * updateData refills it and addData appends to it, each followed by notifyDataSetChanged so all
 * rows are rebound. A tap on a row's itemThird view saves the holder's current adapter position,
 * calls the optional listener with it and rebinds every row.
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

public class ThirdAdapter extends RecyclerView.Adapter<ThirdAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Can be left unset; a tap then only records the position and rebinds.
     */
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    /**
     * The list has to be non-null, since its size is logged before the field is set.
     */
    public ThirdAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", "" + mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Log.d("TAG--", "onCreateViewHolder");
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_third_grade, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        try {
            // The position is taken when the tap happens, because the holder is reused for other
            // indices. It is NO_POSITION (-1) while the holder is between layout passes.
            recyclerViewHolder.itemThird.setOnClickListener(view -> {
                currentPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });

        } catch (Exception e) {

        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int index) {
        recyclerViewHolder.setIsRecyclable(false);//禁止复用
        Log.d("TAG---index", String.valueOf(index));
        try {
            // Null and "" both count as no cover, so the bundled banner drawable is shown in their
            // place.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())) {
                Glide.with(mActivity).load(R.drawable.banner).into(recyclerViewHolder.imageThird);
            } else {
                Glide.with(mActivity).load(mList.get(index).getCoverImage()).into(recyclerViewHolder.imageThird);
            }
            recyclerViewHolder.txtThirdTitle.setText(mList.get(index).getTitle());
            recyclerViewHolder.txtThirdType.setText(mList.get(index).getDuration());
        } catch (Exception e) {
            // Any exception, for example an index beyond the list, is printed and the row keeps
            // its earlier content.
            e.printStackTrace();
        }

    }

    public void updateData(List<VideoInfoBean> list) {
        try {
            // clear precedes addAll, so handing in this adapter's own list empties it. A null
            // argument throws after the clear and is caught, leaving the list empty and not yet
            // redrawn.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(List<VideoInfoBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageThird;
        private LinearLayout itemThird;
        private TextView txtThirdTitle, txtThirdType;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageThird = itemView.findViewById(R.id.imageThird);
            txtThirdTitle = itemView.findViewById(R.id.txtThirdTitle);
            txtThirdType = itemView.findViewById(R.id.txtThirdType);
            itemThird = itemView.findViewById(R.id.itemThird);
        }
    }
}
