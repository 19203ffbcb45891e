package com.zaltevio.embroidery.ui.activity;

import android.os.Bundle;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.req.ReqVideoExtBean;
import com.zsxf.framework.request.RequestGetVideo;

/**
 * A course: the player over the videos of the category given as "sourceId", opened on the video
 * at "mPosition"; otherwise it behaves as DetailActivity.
 */
public class CourseDetailActivity extends DetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPosition = getIntent().getStringExtra("mPosition");
        super.onCreate(savedInstanceState);
    }

    /**
     * Lists the category's videos as the home page asks for them; their rows carry the fields of
     * a related video.
     */
    @Override
    protected void requestVideoList(ReqVideoExtBean req, StringCallback callback) {
        ReqVideoBean reqVideoBean = new ReqVideoBean();
        reqVideoBean.setCategoryId(req.getVideoId());
        reqVideoBean.setAppId("cross_stitch");
        reqVideoBean.setPageSize(req.getPageSize());
        reqVideoBean.setPageIndex(req.getPageIndex());
        reqVideoBean.setVideoType("0");
        reqVideoBean.setOrderBy("1");
        RequestGetVideo.getData(reqVideoBean, callback);
    }
}
