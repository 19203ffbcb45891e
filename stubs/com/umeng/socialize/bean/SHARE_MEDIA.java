package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share platforms (not rebuilt): the platforms the app names, with the names
 * the share panel shows.
 */
public enum SHARE_MEDIA {
    QQ("QQ"), QZONE("QQ空间"), WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    @Override
    public String toString() {
        return showWord;
    }
}
