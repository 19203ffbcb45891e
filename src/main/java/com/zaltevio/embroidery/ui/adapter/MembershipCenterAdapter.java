/*
 * Lists recharge plans from a shared list of RechageBean and draws one of them as selected.
 * currentPosition starts at 0 and names the selected row. A tap on a row's container moves it to
 * that row, reports the position to OnItemClickListener and redraws every row, so the old row
 * loses its highlight and the new one gains it. onBindViewHolder fills the same texts on every
 * row, then picks colours, backgrounds and whether an extra badge view shows by comparing the row
 * with currentPosition. updateData replaces the list contents in place.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.embroidery.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class MembershipCenterAdapter extends RecyclerView.Adapter<MembershipCenterAdapter.RecyclerViewHolder> {

    private List<RechageBean> mList;
    private OnItemClickListener onItemClickListener;
    private Activity mActivity;
    private int currentPosition = 0;
    private String type;

    public MembershipCenterAdapter(Activity mActivity, List<RechageBean> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = mActivity;
        this.mList = list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView priceView;
        private TextView salePriceView;
        private TextView tvGoldCoin;
        private LinearLayout linProvince;
        private LinearLayout tvSonter;
        private RelativeLayout itemContainer;
        private TextView tvPtonts;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.rechage_item_title);
            priceView = itemView.findViewById(R.id.rechage_item_price);
            salePriceView = itemView.findViewById(R.id.salePriceView);
            tvGoldCoin = itemView.findViewById(R.id.tvGoldCoin);
            itemContainer = itemView.findViewById(R.id.itemContainer);
            tvPtonts = itemView.findViewById(R.id.tvPtonts);
            linProvince = itemView.findViewById(R.id.linProvince);
            tvSonter = itemView.findViewById(R.id.tvSonter);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // Inflated without a parent, so the root's layout_ attributes are ignored and RecyclerView
        // gives default layout params.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.membership_center_vip_item, null);
        // 创建ViewHolder
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        // 给项添加事件监听
        viewHolder.itemContainer.setOnClickListener(view -> {
            // Read at tap time, because the holder may since have been bound to another row. If it
            // is NO_POSITION (-1), no index matches during the redraw, so no row is drawn as
            // selected.
            currentPosition = viewHolder.getAdapterPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(currentPosition);
            }
            // A full redraw is needed because both the previously selected row and the new one
            // change their styling.
            notifyDataSetChanged();
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        // Keeps the holder out of RecyclerView's recycling pool once bound.
        viewHolder.setIsRecyclable(false);
        Log.d("TAG---", String.valueOf(i));
        try {

            mList.get(i).getDescription();

            // The selected row gets the first set of colours and drawables. Both branches set
            // every styled view, so a row that loses the selection is fully restyled on the
            // redraw.
            if (currentPosition == i) {
                viewHolder.titleView.setText(mList.get(i).getName());
                // The list price is shown after a label and the ¥ sign. setFlags replaces all of
                // the paint's flags with just strike-through and anti-alias.
                viewHolder.priceView.setText("原价:" + "¥" + mList.get(i).getPrice());
                viewHolder.salePriceView.setText(mList.get(i).getSalePrice() + "");
                viewHolder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The saving is the list price minus the sale price. For a price of 30 and a sale
                // price of 18, the label is followed by 12, written in the format of the getters'
                // number type.
                String s = String.valueOf(mList.get(i).getPrice() - mList.get(i).getSalePrice());
                viewHolder.tvPtonts.setText("立省" + s);
                // The badge shows only when the first row is the selected one. Once any other row
                // is selected, every row hides it.
                if (i == 0) {
                    viewHolder.tvSonter.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSonter.setVisibility(View.GONE);
                }
                viewHolder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.membership_center_rel_itme));
                viewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                viewHolder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_F8B551));
                viewHolder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                viewHolder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_F8B551));
                viewHolder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_off));
                viewHolder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_333333));

            } else {
                // Unselected rows repeat the same texts, hide the badge and use the second set of
                // colours and drawables.
                viewHolder.titleView.setText(mList.get(i).getName());
                viewHolder.priceView.setText("原价:" + "¥" + mList.get(i).getPrice());
                viewHolder.salePriceView.setText(mList.get(i).getSalePrice() + "");
                viewHolder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String s = String.valueOf(mList.get(i).getPrice() - mList.get(i).getSalePrice());
                viewHolder.tvPtonts.setText("立省" + s);
                viewHolder.itemContainer.setBackground(mActivity.getResources().getDrawable(R.drawable.background_rechage_circle_selected));
                viewHolder.tvSonter.setVisibility(View.GONE);
                viewHolder.titleView.setTextColor(mActivity.getResources().getColor(R.color.color_644931));
                viewHolder.tvGoldCoin.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                viewHolder.priceView.setTextColor(mActivity.getResources().getColor(R.color.color_CCCCCC));
                viewHolder.salePriceView.setTextColor(mActivity.getResources().getColor(R.color.color_333333));
                viewHolder.linProvince.setBackground(mActivity.getResources().getDrawable(R.drawable.vip_establish_a_province_no));
                viewHolder.tvPtonts.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(List<RechageBean> list) {
        // currentPosition is not reset here, so the selection stays at the same index in the new
        // contents. For example, index 2 stays selected even if it now holds another plan.
        mList.clear();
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
