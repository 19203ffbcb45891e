/*
 * Binds each WeatherBean to the caller-chosen item layout by writing its air quality value into
 * the txtAirQuality view. BaseQuickAdapter holds the list and the view holders and calls convert
 * for each bound row.
 */
package com.zaltevio.embroidery.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltevio.embroidery.R;
import com.zaltevio.embroidery.ui.bean.WeatherBean;

import java.util.List;

public class TodayAdapter extends BaseQuickAdapter<WeatherBean, BaseViewHolder> {

    public TodayAdapter(int layoutResId, @Nullable List<WeatherBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder holder, WeatherBean item) {
        holder.setText(R.id.txtAirQuality, item.getAirQuality());

    }

}
