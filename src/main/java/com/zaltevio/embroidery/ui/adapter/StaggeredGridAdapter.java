/*
 * Fills a staggered grid of image tiles, each showing the Bitmap held by a HeadPortraitBean. The
 * adapter keeps the caller's list by reference in a public field. updateData refills that list and
 * addData extends it, and both call notifyDataSetChanged. Tapping a tile's linItemImg container
 * records the holder's current adapter position, forwards it to the optional listener and rebinds
 * the whole grid.
 */
package com.zaltevio.embroidery.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.bean.HeadPortraitBean;

import java.util.List;

public class StaggeredGridAdapter extends RecyclerView.Adapter<StaggeredGridAdapter.StaggeredGridHolder> {

    /**
     * Public and shared with the caller, so changes made to it from outside need a notify call
     * before RecyclerView shows them.
     */
    public List<HeadPortraitBean> crossList;
    public Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    public StaggeredGridAdapter(Context context, List<HeadPortraitBean> crossList) {
        this.context = context;
        this.crossList = crossList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public StaggeredGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_atlas_view_bg, null);
        StaggeredGridHolder holder = new StaggeredGridHolder(view);
        try {
            holder.linItemImg.setOnClickListener(v -> {
                // The position is read when the tap happens; it is NO_POSITION (-1) if the holder
                // is between layout passes.
                currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(currentPosition);
                }
                notifyDataSetChanged();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StaggeredGridHolder holder, int position) {
        holder.setIsRecyclable(false);
        Log.d("TAG---index", String.valueOf(position));
        try {
            // The bitmap is shown as stored, with no scaling or async loading; a null bitmap
            // leaves the tile with no image.
            holder.imageAtlas.setImageBitmap(crossList.get(position).getBitmap());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(List<HeadPortraitBean> list) {
        try {
            // Because clear comes first, passing this adapter's own list empties it. A null
            // argument throws after the clear and is caught, leaving the grid empty until the next
            // notify.
            crossList.clear();
            crossList.addAll(list);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(List<HeadPortraitBean> list) {
        crossList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return crossList.size();
    }

    static class StaggeredGridHolder extends RecyclerView.ViewHolder {
        ImageView imageAtlas;
        LinearLayout linItemImg;

        public StaggeredGridHolder(@NonNull View itemView) {
            super(itemView);
            imageAtlas = itemView.findViewById(R.id.imageAtlas);
            linItemImg = itemView.findViewById(R.id.linItemImg);
        }
    }
}
