/*
 * Shows the share items as a full-screen popup holding an action frame built from a config, and
 * creates a default config when the caller gives none. The column count is fixed from the current
 * screen orientation before the config goes to the frame. A close request from the frame dismisses
 * the popup, and any dismissal runs the config's dismiss listener. setShareListener stores a
 * wrapper in the config that closes the popup before calling the caller. Construction also sends
 * one statistics string built from the mode and style.
 */
package com.umeng.socialize.shareboard;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.socialize.utils.ShareStatUtils;

import java.util.List;

public class ShareBoardPopup extends PopupWindow {
    private ShareBoardConfig config;

    public ShareBoardPopup(Context context, List<ShareBoardItem> items) {
        this(context, items, null);
    }

    public ShareBoardPopup(Context context, List<ShareBoardItem> items, ShareBoardConfig config) {
        super(context);

        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        int orientation = context.getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (config == null) {
            config = new ShareBoardConfig();
        }
        this.config = config;
        // This must come before setItems so the frame gets a config whose column count matches the
        // screen.
        config.updateLayoutForOrientation(isLandscape);

        UMActionFrame actionFrame = new UMActionFrame(context);
        actionFrame.setItems(items, config);
        actionFrame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The frame cannot close the window itself, so it is routed to this popup's dismiss, which
        // also fires the listener installed below.
        actionFrame.setDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ShareBoardPopup.this.dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The listener is read from the config when the dismissal happens, so one set on
                // the config after construction is still called.
                OnDismissListener dismissListener = ShareBoardPopup.this.config != null ? ShareBoardPopup.this.config.getDismissListener() : null;
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        setContentView(actionFrame);
        setFocusable(true);

        applyStatistics(context, config);
    }

    // Reports the board's mode and style as "mode;style".
    private void applyStatistics(Context context, ShareBoardConfig config) {
        if (context == null || config == null) {
            return;
        }
        String mode = null;

        // Every style except landscape, including portrait and DEFAULT_STYLE, reports "1".
        String style = config.boardStyle == ShareBoardConfig.ORIENTATION_LANDSCAPE ? "0" : "1";

        if (config.mode == ShareBoardConfig.MODE_DEFAULT) {
            mode = "0";
        } else if (config.mode == ShareBoardConfig.MODE_SINGLE) {
            mode = "1";
        } else if (config.mode == ShareBoardConfig.MODE_GRID) {
            // For the default config, MODE_GRID with subtype 5 gives "2" and the landscape style
            // gives "0", so "2;0" is sent.
            mode = config.modeSubtype != 0 ? "2" : "3";
        }

        if (TextUtils.isEmpty(style) && TextUtils.isEmpty(mode)) {
            return;
        }
        ShareStatUtils.sendShareBoardStat(context, mode + ";" + style);
    }

    public void setShareListener(final ShareBoardlistener listener) {
        if (this.config != null) {
            // Stored in the config rather than on the popup, so it takes effect wherever the
            // config's share listener is read.
            ShareBoardlistener wrapper = new ShareBoardlistener() {
                @Override
                public void onShare(ShareBoardItem action, SHARE_MEDIA platform) {
                    // Clearing the dismiss listener first keeps the config's dismiss listener from
                    // running when a platform is picked; only other dismissals report to it.
                    ShareBoardPopup.this.setOnDismissListener(null);
                    ShareBoardPopup.this.dismiss();
                    if (listener != null) {
                        listener.onShare(action, platform);
                    }
                }
            };
            this.config.setShareListener(wrapper);
        }
    }
}
