/*
 * Renders VideoInfoBean entries as rows built from item_sixth_grade, each with a Glide-loaded
 * cover, a title and the duration text. The caller's list is held by reference; updateData refills
 * it in place and addData appends to it, and both then call notifyDataSetChanged so every row is
 * rebound. Tapping a row's itemSixth view stores the holder's current adapter position, hands it
 * to the optional listener and rebinds the whole list.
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

public class SixthAdapter extends RecyclerView.Adapter<SixthAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * May stay null; a tap then only stores the position and rebinds.
     */
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    /**
     * A null list fails here, because its size is logged before it is stored.
     */
    public SixthAdapter(Activity mActivity, List<VideoInfoBean> mList) {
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
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_sixth_grade, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        try {
            // getAdapterPosition is read inside the handler because the holder is rebound to other
            // indices over time. It yields NO_POSITION (-1) while the holder is between layout
            // passes.
            recyclerViewHolder.itemSixth.setOnClickListener(view -> {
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
            // A cover that is null or "" falls back to the bundled banner drawable; any other
            // value is passed to Glide as the image source.
            if (TextUtils.isEmpty(mList.get(index).getCoverImage())){
                Glide.with(mActivity).load(R.drawable.banner).into(recyclerViewHolder.imageSixth);
            }else {
                Glide.with(mActivity).load(mList.get(index).getCoverImage()).into(recyclerViewHolder.imageSixth);
            }
            recyclerViewHolder.txtSixthTitle.setText(mList.get(index).getTitle());
            recyclerViewHolder.txtSixthType.setText(mList.get(index).getDuration());
        } catch (Exception e) {
            // Failures such as an index past the end are printed, and the row keeps the content it
            // was last given.
            e.printStackTrace();
        }

    }

    public void updateData(List<VideoInfoBean> list) {
        try {
            // Because clear comes first, passing the adapter's own list empties it. A null
            // argument throws after the clear and is caught, leaving an empty list that has not
            // been redrawn.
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

        private ImageView imageSixth;
        private LinearLayout itemSixth;
        private TextView txtSixthTitle, txtSixthType;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageSixth = itemView.findViewById(R.id.imageSixth);
            txtSixthTitle = itemView.findViewById(R.id.txtSixthTitle);
            txtSixthType = itemView.findViewById(R.id.txtSixthType);
            itemSixth = itemView.findViewById(R.id.itemSixth);

        }


    }


}
