/*
 * The fields are package-private and final, so the board's views in this package read them
 * directly, and they never change after construction.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One platform on the share board: the word that it shows and the platform that it shares to.
 */
public class ShareBoardItem {
    final String showWord;
    final SHARE_MEDIA platform;

    public ShareBoardItem(String showWord, SHARE_MEDIA platform) {
        this.showWord = showWord;
        this.platform = platform;
    }
}
