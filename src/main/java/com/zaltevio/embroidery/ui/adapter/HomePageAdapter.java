/*
 * Shows a list of VideoInfoBean entries as rows with a cover image, a title and the duration text,
 * and loads the covers with Glide. The adapter keeps the caller's list by reference. updateData
 * and addData change that same list object and then call notifyDataSetChanged, so every row is
 * rebound. A tap on a row's itemWhole view records the holder's current adapter position, passes
 * it to the optional OnItemClickListener and rebinds all rows.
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

public class HomePageAdapter extends RecyclerView.Adapter<HomePageAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Optional; taps are still handled when it is null, just without a callback.
     */
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    /**
     * The list must be non-null, because its size is logged before it is stored.
     */
    public HomePageAdapter(Activity mActivity, List<VideoInfoBean> mList) {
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
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_whole_grade, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        try {
            // The position is read when the tap happens rather than fixed at creation, because one
            // holder is bound to different indices over time. RecyclerView returns NO_POSITION
            // (-1) if the holder is between layout passes.
            recyclerViewHolder.itemWhole.setOnClickListener(view -> {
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

            // TextUtils.isEmpty treats both null and "" as missing, so such rows show the bundled
            // banner drawable instead of a remote image.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())){
                Glide.with(mActivity).load(R.drawable.banner).into(recyclerViewHolder.imageWhole);
            }else {
                Glide.with(mActivity).load(mList.get(index).getCoverImage()).into(recyclerViewHolder.imageWhole);
            }

            recyclerViewHolder.txtWholeTitle.setText(mList.get(index).getTitle());
            recyclerViewHolder.txtWholeType.setText(mList.get(index).getDuration());
        } catch (Exception e) {
            // An exception, such as an index past the end of the list, is printed and the row
            // keeps whatever its views already held.
            e.printStackTrace();
        }

    }

    public void updateData(List<VideoInfoBean> list) {
        try {
            // clear runs before addAll, so passing this adapter's own list leaves it empty. A null
            // argument throws after the clear and is caught, which leaves the list empty with no
            // notify call.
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

        private ImageView imageWhole;
        private LinearLayout itemWhole;
        private TextView txtWholeTitle, txtWholeType;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageWhole = itemView.findViewById(R.id.imageWhole);
            txtWholeTitle = itemView.findViewById(R.id.txtWholeTitle);
            txtWholeType = itemView.findViewById(R.id.txtWholeType);
            itemWhole = itemView.findViewById(R.id.itemWhole);
        }
    }

}
