/*
 * Resolves playable addresses for video list items whose author is "bilibili" and that carry a
 * source link, by asking RequestBilibili for a play URL and storing each answer in a
 * caller-supplied map keyed by that source link. On a first play, the item at the given position
 * is either resolved and started once its answer arrives, or its plain link is set and started at
 * once; then every matching item in the list is resolved into the map. Each successful answer
 * stamps time, which upDateTime compares with the clock. Callbacks read the player, activity and
 * map fields as they stand when they fire, and each update call replaces those fields.
 */
package com.zaltevio.embroidery.util;

import android.app.Activity;
import android.util.Log;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.zsxf.framework.bean.VideoExtBean;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.bilibili.BilibiliCallBackListener;
import com.zsxf.framework.request.bilibili.RequestBilibili;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class bilibiliUtil {
    private String TAG = "bilibiliUtil";
    private Activity mActivity;
    private VideoView mVideoView;

    /**
     * Epoch milliseconds of the last answer with code "0"; it starts at 0, so upDateTime returns
     * true until the first such answer.
     */
    private long time;
    private List<String> sourceLinks = new ArrayList<>();
    private String newUrl;
    Map<String, String> urlMap = new HashMap<>();


    /**
     * When isFirstPlay is true, position must index listPlay. A matching first item is requested
     * twice, once as "first" to start playback and again as "1" from initBLData.
     */
    public void updateBiliData(Activity mActivity, List<VideoInfoBean> listPlay, Map<String, String> urlMap, boolean isFirstPlay,VideoView mVideoView,int position) {
        this.mVideoView = mVideoView;

        this.urlMap = urlMap;

        this.mActivity = mActivity;
        if (isFirstPlay) {
                String sourceLink = listPlay.get(position).getSourceLink();
                if ("bilibili".equals(listPlay.get(position).getAuthor()) && !EmptyUtils.isEmpty(sourceLink)) {
                    updateUrl(sourceLink, "first");
                } else {
                    String link = listPlay.get(position).getLink();
                    // This branch plays items with another author, or with an empty source link,
                    // without any request.
                    mVideoView.setUrl(link);
                    mVideoView.start();
                }
            initBLData(listPlay);
            } else {
            initBLData(listPlay);
            }
    }

    /**
     * Same flow as updateBiliData, but for VideoExtBean lists.
     */
    public void updateBiliDataExt(Activity mActivity, List<VideoExtBean> listPlay, Map<String, String> urlMap, boolean isFirstPlay,VideoView mVideoView,int position) {
        this.mVideoView = mVideoView;

        this.urlMap = urlMap;

        this.mActivity = mActivity;
        if (isFirstPlay) {
            String sourceLink = listPlay.get(position).getSourceLink();
            if ("bilibili".equals(listPlay.get(position).getAuthor()) && !EmptyUtils.isEmpty(sourceLink)) {
                updateUrl(sourceLink, "first");
            } else {
                String link = listPlay.get(position).getLink();
                mVideoView.setUrl(link);
                mVideoView.start();
            }
            initBLDataExt(listPlay);
        } else {
            initBLDataExt(listPlay);
        }
    }

    /**
     * Resolves a list into the given map with no first-play step, so it never touches the player.
     */
    public void addMapData(List<VideoInfoBean> listPlay,Map<String, String> urlMap){
        this.urlMap = urlMap;
        initBLData(listPlay);
    }
    // true once more than 90 minutes have passed since the last successful fetch
    public boolean upDateTime(){
        boolean isBiliFresh = false;
        long newTime = new Date().getTime();
        // The absolute difference is used, so a clock moved back by more than 90 minutes also
        // counts as stale. For example, 1000*60*90 = 5,400,000 ms, so a difference of 5,400,001 ms
        // returns true.
        if(newTime > time){
            if(1000*60*90 < newTime - time) isBiliFresh = true;
        }else{
            if(1000*60*90 < time - newTime) isBiliFresh = true;
        }
        return isBiliFresh;
    }

    private void initBLData(List<VideoInfoBean> listPlay) {
        for (int i = 0; i < listPlay.size(); i++) {
            String sourceLink = listPlay.get(i).getSourceLink();
            // Each item's own author decides whether its link is resolved.
            if ("bilibili".equals(listPlay.get(i).getAuthor())) {
                if (!EmptyUtils.isEmpty(sourceLink)) {
                    // sourceLinks is only appended to, so repeated calls keep adding
                    // duplicates.
                    sourceLinks.add(sourceLink);
                    updateUrl(sourceLink, "1");
                }
            }
        }
    }
    private void initBLDataExt(List<VideoExtBean> listPlay) {
        for (int i = 0; i < listPlay.size(); i++) {
            String sourceLink = listPlay.get(i).getSourceLink();
            if ("bilibili".equals(listPlay.get(i).getAuthor())) {
                if (!EmptyUtils.isEmpty(sourceLink)) {
                    sourceLinks.add(sourceLink);
                    updateUrl(sourceLink, "1");
                }
            }
        }
    }

    /**
     * The request completes asynchronously, so the returned newUrl is whatever is set when the
     * call returns, usually null; callers should read urlMap instead.
     */
    private String updateUrl(String sourceLink, String type) {
        newUrl = null;
        RequestBilibili.getPlayUrl(sourceLink, new BilibiliCallBackListener() {
            @Override
            public void success(String response) {
                Log.d(TAG, "success: " + response);
                // Only code "0" counts as success, and the URL is data's toString. Any other code
                // leaves the map, time and player unchanged.
                RespLoginBean bean = new Gson().fromJson(response, RespLoginBean.class);
                if("0".equals(bean.getCode())){
                    // Stamped only on a resolved address, so a refused answer leaves the 90
                    // minute window in upDateTime as it was.
                    time = new Date().getTime();
                    newUrl = bean.getData().toString();
                    urlMap.put(sourceLink, newUrl);
                    if ("1".equals(type)) {
                        urlMap.put(sourceLink, newUrl);
                        Log.d(TAG, "new_url+success: " + newUrl);
                    } else if ("first".equals(type)) {
                        // setUrl runs on the callback's thread, while start is posted to the
                        // activity's UI thread.
                        mVideoView.setUrl(newUrl);
                        Log.d(TAG, "new_url: " + newUrl);
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mVideoView.start();
                            }
                        });
                    }
                }
            }

            @Override
            public void fail(String reason) {
                //失败原因
                Log.d(TAG, "fail: " + reason);
            }
        });
        return newUrl;
    }

}
