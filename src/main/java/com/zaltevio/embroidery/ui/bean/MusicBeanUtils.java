/*
 * Stores the app's sound settings as static read and write pairs on the default SPUtils preference
 * file, one key per setting, so every screen reads the same values across restarts. Each getter
 * supplies a fallback used until its setter has run, and no setter touches any other key.
 */
package com.zaltevio.embroidery.ui.bean;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

public class MusicBeanUtils {

    // 音频的name
    public static String getTitle() {
        return SPUtils.getInstance().getString("musicTitle","咚");
    }
    public static void setTitle(String title) {
        SPUtils.getInstance().put("musicTitle",title);
    }

    // 音频的类型
    public static int getType() {
        return SPUtils.getInstance().getInt("musicType",1);
    }
    public static void setType(int type) {
        SPUtils.getInstance().put("musicType",type);
    }

    // 保存的时长，未保存时为800
    public static int getTime() {
        // getInt without a default reports -1 for a missing key. The check below treats that -1 as
        // unset and returns 800, so a stored -1 is also read back as 800.
        Log.d("TAG", "getTime: "+SPUtils.getInstance().getInt("musicTime"));
        if (SPUtils.getInstance().getInt("musicTime")==-1){
            return 800;
        }
        return SPUtils.getInstance().getInt("musicTime");
    }
    public static void setTime(int time) {
        SPUtils.getInstance().put("musicTime",time);
    }

    //间隔时间
    public static String getTemp() {
        // This text is kept apart from getTime, and setTime changes only musicTime. A caller that
        // changes the duration must also call setTemp to keep the shown text in step.
        return SPUtils.getInstance().getString("musicTemp","(0.8)s");
    }
    public static void setTemp(String temp) {
        SPUtils.getInstance().put("musicTemp",temp);
    }

    // 进度条的进度
    public static int getTimeProgress() {
        return SPUtils.getInstance().getInt("musicTimeProgress",3);
    }
    public static void setTimeProgress(int timeProgress) {
        SPUtils.getInstance().put("musicTimeProgress",timeProgress);
    }

    // 误差的百分比
    public static int getDeviationProgress() {
        return SPUtils.getInstance().getInt("musicDeviationProgress",60);
    }
    public static void setDeviationProgress(int deviationProgress) {
        SPUtils.getInstance().put("musicDeviationProgress",deviationProgress);
    }

    // 误差
    public static String getDeviation() {
        // Like the interval text, this string is stored apart from getDeviationProgress and does
        // not change when the progress changes.
        return SPUtils.getInstance().getString("musicDeviation","(6%)");
    }
    public static void setDeviation(String deviation) {
        SPUtils.getInstance().put("musicDeviation",deviation);
    }

    // 音频的路径
    private static String musicUrl = "https://media.example/wooden_fish/20220927/97eeee1254c8436d977dc1da06ab1f5d.mp3";
    public static String getMusicUrl() {
        return SPUtils.getInstance().getString("musicUrl",musicUrl);
    }
    /**
     * The parameter hides the field of the same name, so this writes only the preference and the
     * built-in address stays as the fallback.
     */
    public static void setMusicUrl(String musicUrl) {
        SPUtils.getInstance().put("musicUrl",musicUrl);
    }

    // 当前选择音乐的位置
    public static int getPosition() {
        return SPUtils.getInstance().getInt("musicPosition",0);
    }
    public static void setPosition(int position) {
        SPUtils.getInstance().put("musicPosition",position);
    }

    // 头部图片的选择
    public static int getHeadPortrait() {
        // Uses the key headPosition rather than a music-prefixed key, so it does not clash with
        // musicPosition in getPosition.
        return SPUtils.getInstance().getInt("headPosition",0);
    }
    public static void setHeadPortrait(int head) {
        SPUtils.getInstance().put("headPosition",head);
    }

}
