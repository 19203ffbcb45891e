/*
 * Lists VideoInfoBean titles as selectable rows inside a dialog and highlights the row whose index
 * equals currentPosition. Rows other than the first may carry a VIP badge, depending on the pay
 * configuration. The highlight is set by the three-argument constructor, by the updateData and
 * addData overloads that take an index, or by a tap on a row. Each of these stores the index, then
 * notifyDataSetChanged rebinds every row so only one row shows the selected background. The item
 * list is the caller's list, held by reference and refilled or extended in place.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.data.InitAdConfig;
import com.zaltevio.embroidery.util.ResponseUtils;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class WoodenDialogAdapter extends RecyclerView.Adapter<WoodenDialogAdapter.RecyclerViewHolder> {

    private List<VideoInfoBean> mList;
    private Activity mActivity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; it defaults to 0, and a value outside 0..size-1 leaves no row
     * highlighted.
     */
    private int currentPosition = 0;

    public WoodenDialogAdapter(Activity mActivity, List<VideoInfoBean> mList) {
        Log.d("TAG--", "" + mList.size());
        this.mActivity = mActivity;
        this.mList = mList;
    }

    /**
     * Same as the two-argument form, but starts with row i highlighted; for example, i = 3 colours
     * the fourth row on the first bind.
     */
    public WoodenDialogAdapter(Activity mActivity, List<VideoInfoBean> mList, int i) {
        Log.d("TAG--", "" + mList.size());
        this.currentPosition = i;
        this.mActivity = mActivity;
        this.mList = mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        Log.d("TAG--", "onCreateViewHolder");
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_wooden_dialog_music, null);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(v);
        try {
            // The tapped position is stored before the notify call, so the rebind moves the
            // highlight onto the tapped row and off the previous one.
            recyclerViewHolder.ItemWoodenFish.setOnClickListener(view -> {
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
            // The first row never carries the badge. Any other row shows it only when InitAdConfig
            // reports the pay flag open and ResponseUtils says the user is not VIP.
            if (index == 0) {
                recyclerViewHolder.imageVipF.setVisibility(View.GONE);//vip会员
            } else {
                if (InitAdConfig.isOpenPayFlag()) {
                    if (ResponseUtils.isVipUser()) {
                        //如果当前已经是VIP用户
                        recyclerViewHolder.imageVipF.setVisibility(View.GONE);//vip会员
                    } else {
                        recyclerViewHolder.imageVipF.setVisibility(View.VISIBLE);//vip会员
                    }
                } else {
                    recyclerViewHolder.imageVipF.setVisibility(View.GONE);//vip会员
                }

            }

            // With currentPosition = 2 and five rows, row 2 gets music_bg_color_item and rows 0,
            // 1, 3 and 4 get music_bg_color_n_item. This is why a rebind after the selection
            // changes clears the old highlight.
            if (currentPosition == index) {
                recyclerViewHolder.linWooden.setBackground(mActivity.getResources().getDrawable(R.drawable.music_bg_color_item));
            } else {
                recyclerViewHolder.linWooden.setBackground(mActivity.getResources().getDrawable(R.drawable.music_bg_color_n_item));
            }

            recyclerViewHolder.textType.setText(mList.get(index).getTitle());
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * The highlight is set before the refill so that the single notifyDataSetChanged draws the new
     * items with the new selection. Because clear comes first, passing this adapter's own list
     * empties it.
     */
    public void updateData(List<VideoInfoBean> list, int i) {
        try {
            currentPosition = i;
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves only the highlight and keeps the current items.
     */
    public void updateData(int i) {
        try {
            currentPosition = i;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void updateData(List<VideoInfoBean> list) {
        try {
            // clear runs before addAll, so passing this adapter's own list leaves it empty; a null
            // argument throws after the clear and is caught.
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void addData(List<VideoInfoBean> list, int i) {
        // The new highlight index may point into the appended part, since it is applied after the
        // new items are added and before the rebind.
        currentPosition = i;
        mList.addAll(list);
        notifyDataSetChanged();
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

        private ImageView imageVipF;
        private RelativeLayout ItemWoodenFish;
        private LinearLayout linWooden;
        private TextView textType;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageVipF = itemView.findViewById(R.id.imageVipF);
            textType = itemView.findViewById(R.id.textType);
            linWooden = itemView.findViewById(R.id.linWooden);
            ItemWoodenFish = itemView.findViewById(R.id.ItemWoodenFish);
        }
    }

}
