/*
 * Shows CategoryBean.RowsBean entries as rows with a category image, a name and a description, and
 * loads the images with Glide. The constructor replaces the field's initial empty ArrayList with
 * the caller's list. updateData and addData then refill or extend that list in place before
 * calling notifyDataSetChanged. A tap on a row's linImproveSleep view records the holder's current
 * adapter position in cadPosition, passes it to the optional listener and rebinds every row.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.entity.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.RecyclerViewHolder> {

    private List<CategoryBean.RowsBean> mDataList = new ArrayList<>();
    private Context mContext;
    private int cadPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The argument is stored as given, so a null list is kept. getItemCount then reports 0, but
     * updateData and addData need a non-null list.
     */
    public VideoAdapter(Context context,List<CategoryBean.RowsBean> mDataList) {
        mContext = context;
        this.mDataList = mDataList;

    }


    /*更新数据*/
    public void updateData(List<CategoryBean.RowsBean> list) {
        // Clearing first means that passing this adapter's own list empties it.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
    /*增加数据*/
    public void addData(List<CategoryBean.RowsBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_video_writing, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        try{
            recyclerViewHolder.linImproveSleep.setOnClickListener(view -> {
                // The position is read when the tap happens because a holder moves between
                // indices; it is NO_POSITION (-1) when the holder is between layout passes.
                cadPosition = recyclerViewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cadPosition);
                }
                notifyDataSetChanged();
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int index) {
        try {
            // A null or empty category image falls back to the bundled banner drawable; only a
            // remote image is scaled with fitCenter.
            if (TextUtils.isEmpty(mDataList.get(index).getCategoryImage())){
                Glide.with(mContext).load(R.drawable.banner).into(recyclerViewHolder.niceImage);
            }else {
                Glide.with(mContext).load(mDataList.get(index).getCategoryImage()).fitCenter().into(recyclerViewHolder.niceImage);
            }

            recyclerViewHolder.videoName.setText(mDataList.get(index).getCategoryName());
            recyclerViewHolder.textName.setText(mDataList.get(index).getDescription());

        } catch (Exception e) {
            // Any exception, such as an index past the end, is printed and the row keeps its
            // previous contents.
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Checks for a null list so RecyclerView sees an empty adapter instead of failing on
        // size().
        return mDataList != null ? mDataList.size() : 0;


    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemVideoImage, niceImage;
        private TextView textName, textWriter, videoName;
        private LinearLayout linImproveSleep;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            itemVideoImage = itemView.findViewById(R.id.itemVideoImage);
            textName = itemView.findViewById(R.id.textName);
            textWriter = itemView.findViewById(R.id.textWriter);
            linImproveSleep = itemView.findViewById(R.id.linImproveSleep);
            niceImage = itemView.findViewById(R.id.niceImage);
            videoName = itemView.findViewById(R.id.videoName);

        }


    }


}
