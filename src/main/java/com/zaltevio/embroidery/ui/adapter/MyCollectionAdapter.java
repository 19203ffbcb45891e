/*
 * Shows saved download records, each with an image and a title, and lets the user tick rows and
 * delete the ticked records from the database. Two maps keyed by row position carry the selection.
 * map says whether each row is ticked and drives the tick icon at bind time. selectMap holds the
 * record id of each ticked row and is what delSelect deletes. Selectors are visible while
 * updateData(true) or selectAll(true) is in force. delSelect deletes the chosen records, reloads
 * the list and clears the selection.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shehuan.niv.NiceImageView;
import com.zaltevio.embroidery.App;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.entity.BaseMapper;
import com.zaltevio.embroidery.entity.DownloadRecord;
import com.zaltevio.embroidery.entity.dao.DownloadRecordDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.RecyclerViewHolder> {
    private static String TAG="MyCollectionAdapter";
    private List<DownloadRecord> mList;
    private OnItemClickListener onItemClickListener;
    private OnSwitchListener onSwitchListener;
    private Activity mActivity;
    private Context mContext;
    private int currentPosition = 0;
    private int mSwitch = 0;

    private boolean isShow = false;
    private boolean isAll = false;
    /**
     * Maps position to its checked state. It is filled with false for each row at construction
     * and for rows added later.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    /**
     * Row position to the id of the ticked record. It has an entry only for ticked rows and is
     * what isSelect and delSelect read.
     */
    private HashMap<Integer, Long> selectMap = new HashMap<>();

    public MyCollectionAdapter(Activity mActivity, Context mContext, List<DownloadRecord> list) {
        Log.d("TAG--", list.size() + "");
        this.mActivity = mActivity;
        this.mContext = mContext;
        this.mList = list;
        // Every starting row begins unticked; a list of 3 gives map the keys 0, 1 and 2, each set
        // to false.
        if (mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                map.put(i, false);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView imageView;
        private TextView titleView;
        private TextView descView;
        private TextView sizeView;
        private RelativeLayout itemContainer;
        private ImageView imageSelect;
        private LinearLayout linSelect;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_templet_img);
            titleView = itemView.findViewById(R.id.item_templet_title);
            descView = itemView.findViewById(R.id.item_templet_desc);
            itemContainer = itemView.findViewById(R.id.templet_item_container);
            imageSelect = itemView.findViewById(R.id.imageSelect);
            linSelect = itemView.findViewById(R.id.linSelect);
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.d("TAG--", "onCreateViewHolder");
        // Inflated without a parent, so the root's layout_ attributes are ignored and RecyclerView
        // supplies default layout params.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_my_collection, null);
        // 创建ViewHolder
        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        // 给项添加事件监听
        try {
            viewHolder.itemContainer.setOnClickListener(view -> {
                // Read at tap time, since the holder is rebound to different rows as the list
                // scrolls.
                currentPosition = viewHolder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
            Log.d(TAG, "onCreateViewHolder: 1");
            viewHolder.linSelect.setOnClickListener(view -> {
                try {
                    // Taken at tap time so the toggle applies to the row the holder shows now, not
                    // the one it was created for.
                    int pos = viewHolder.getAdapterPosition();
                    // Taps on the selector count once map has entries for the rows.
                    if (map != null && map.size() > 0) {
                        Log.d(TAG,"--pos:-- " + map.containsKey(pos) + "--get--:" + map.get(pos));
                        // containsKey runs before the unboxing get, so a position with no key goes
                        // to the tick branch instead of failing. Tapping unticked row 2 stores
                        // 2=true in map and 2=its id in selectMap; a second tap sets map back to
                        // false and drops the id.
                        if (map.containsKey(pos) && map.get(pos)) {
                            // The icon is changed straight on the view with no rebind; map keeps
                            // the state for the next notifyDataSetChanged.
                            viewHolder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
                            map.put(pos, false);
                            selectMap.remove(pos);

                        } else {
                            viewHolder.imageSelect.setImageResource(R.mipmap.collection_select);
                            map.put(pos, true);
                            selectMap.put(pos, mList.get(pos).getId());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int i) {
        Log.d("TAG---index", String.valueOf(i));
        try {

            // A null or empty image URL shows the no_record mipmap; otherwise Glide loads the URL.
            if (TextUtils.isEmpty(mList.get(i).getImageUrl())) {
                Glide.with(mActivity)
                        .load(R.mipmap.no_record)
                        .into(viewHolder.imageView);
            } else {
                Glide.with(mActivity)
                        .load(mList.get(i).getImageUrl())
                        .into(viewHolder.imageView);
            }
            viewHolder.titleView.setText(mList.get(i).getTitle());
            // The checked icon follows the row's entry in map, so a full redraw keeps the checks.
            if (Boolean.TRUE.equals(map.get(i))) {
                viewHolder.imageSelect.setImageResource(R.mipmap.collection_select);
            }else {
                viewHolder.imageSelect.setImageResource(R.mipmap.collection_unchecked);
            }
            // Holders in this adapter stay recyclable, so both the icon and the selector
            // visibility are set in each branch. Without that, a reused holder would keep another
            // row's state.
            if (isShow || isAll) {
                viewHolder.linSelect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.linSelect.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the selectors on every row. While select-all is on they stay visible whatever
     * is passed, and hiding them does not clear any ticks.
     */
    public void updateData(boolean isShow) {
        try {
            this.isShow = isShow;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * New rows get entries in map, and while select-all is active they are selected too.
     */
    public void addData(List<DownloadRecord> list) {
        // With 10 rows already present and 5 added, start is 10, so keys 10 to 14 are filled.
        int start = mList.size();
        mList.addAll(list);
        for (int i = start; i < mList.size(); i++) {
            map.put(i, isAll);
            if (isAll) {
                selectMap.put(i, mList.get(i).getId());
            }
        }
        notifyDataSetChanged();
    }

    //项的总数
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public boolean isSelect() {
        // True when at least one row's id is held for deletion.
        return selectMap.size()>0;
    }
    public void selectAll(boolean isSelectAll) {
        // isAll stays in force for addData and for selector visibility until selectAll(false) is
        // called.
        this.isAll = isSelectAll;
        Log.d(TAG,"selectAll---1:"+isAll);
        try {
            if (isSelectAll) {
                // Both maps are emptied first, so keys left from a longer earlier list do not stay
                // ticked. Then every current row is ticked and its id recorded.
                selectMap.clear();
                map.clear();
                for (int i = 0; i < mList.size(); i++) {
                    map.put(i, true);
                    selectMap.put(i, mList.get(i).getId());
                }

            } else {
                // Sets positions 0 to size-1 to false and empties selectMap, so delSelect has no
                // ids left to delete.
                for (int i = 0; i < mList.size(); i++) {
                    map.put(i, false);
                }
                selectMap.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void delSelect() {
        Iterator<Map.Entry<Integer, Long>> iterator;
        try {
            // When no row is ticked, nothing happens, not even a redraw.
            if (selectMap.size() > 0) {
                iterator = selectMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Long id = iterator.next().getValue();
                    // Each id gets its own delete query on the DownloadRecord table through the
                    // app's greenDAO session. Entities already loaded stay attached to the
                    // session's identity scope.
                    App.getDaoSession().queryBuilder(DownloadRecord.class)
                            .where(DownloadRecordDao.Properties.Id.eq(id))
                            .buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }
                // Replaces the list reference rather than refilling it, so the caller's list no
                // longer matches the adapter. The selection is cleared for the new rows.
                mList = BaseMapper.findByType();
                // Also turns select-all off, which hides the selectors unless updateData(true) is
                // still in force, and rewrites map for the reloaded rows' positions.
                selectAll(false);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSwitchListener {
        void onItemClick(int position);
    }
}
