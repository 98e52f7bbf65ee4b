// Stand-in for the share SDK, which no registry serves. share() hands the page to the platform's app
// with ACTION_SEND; open() shows the project's share board for the display list.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.j;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.ShareBoardItem;
import com.umeng.socialize.shareboard.ShareBoardPopup;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private j web;
    private UMShareListener callback;
    private SHARE_MEDIA[] displayList;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(j web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    /**
     * share() passes the text to the platform's app through a plain ACTION_SEND intent, unlike the
     * Umeng SDK, which shares through that platform's own SDK.
     */
    public void share() {
        callback.onStart(platform);
        String text = TextUtils.isEmpty(web.getDescription()) ? web.getUrl() : web.getDescription() + "\n" + web.getUrl();
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platform.packageName)
                .putExtra(Intent.EXTRA_SUBJECT, web.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
            // onResult fires as soon as the other app opens, not when that app reports the share
            // as done, as in the SDK.
            callback.onResult(platform);
        } catch (ActivityNotFoundException e) {
            callback.onError(platform, e);
        }
    }

    public void open() {
        List<ShareBoardItem> items = new ArrayList<>();
        for (SHARE_MEDIA media : displayList) {
            items.add(new ShareBoardItem(media.word, media));
        }
        ShareBoardConfig config = new ShareBoardConfig().setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                callback.onCancel(platform);
            }
        });
        ShareBoardPopup popup = new ShareBoardPopup(activity, items, config);
        popup.setShareListener(new ShareBoardlistener() {
            @Override
            public void onShare(ShareBoardItem item, SHARE_MEDIA media) {
                setPlatform(media).share();
            }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
