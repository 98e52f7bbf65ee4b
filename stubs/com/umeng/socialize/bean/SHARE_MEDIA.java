// Stand-in for the share SDK, which no registry serves: the platforms that the project shares to.
package com.umeng.socialize.bean;

/**
 * Only four platforms here, unlike the SDK's enum, which lists many more.
 */
public enum SHARE_MEDIA {
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("朋友圈", "com.tencent.mm");

    /** The word that the share board shows, and the package of the app that takes the share. */
    public final String word, packageName;

    SHARE_MEDIA(String word, String packageName) {
        this.word = word;
        this.packageName = packageName;
    }
}
