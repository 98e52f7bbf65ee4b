/*
 * ShareBoardPopup wraps a UMActionFrame as its content view. These tests check how many columns
 * each style and orientation gives, the default title and cancel texts, the statistics log written
 * when a popup is built, and how clicks end. A chosen item shares and closes without counting as a
 * dismissal; cancel and taps outside the board count as dismissals. Listeners are set after
 * showing, which works because the frame reads them at click time.
 */
package com.umeng.socialize.shareboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareBoardPopupTest {
    /**
     * Seven identical items, more than any expected column count, so the first row's size shows
     * the number of columns.
     */
    private final List<ShareBoardItem> items = new ArrayList<>(Collections.nCopies(7, new ShareBoardItem("微信", SHARE_MEDIA.WEIXIN)));
    private final ShareBoardItem qq = new ShareBoardItem("QQ", SHARE_MEDIA.QQ);

    @Test
    public void showsItemsInTheColumnsOfStyleAndScreen() {
        // Each case holds a landscape flag, a board style and the expected number of columns in
        // the first row.
        int[][] cases = {{0, ShareBoardConfig.ORIENTATION_LANDSCAPE, 4}, {0, ShareBoardConfig.ORIENTATION_PORTRAIT, 3},
                {1, ShareBoardConfig.ORIENTATION_LANDSCAPE, 6}, {1, ShareBoardConfig.ORIENTATION_PORTRAIT, 5},
                {1, ShareBoardConfig.DEFAULT_STYLE, 7}};
        for (int[] c : cases) {
            // Switches the configuration before the popup is built, so the board picks its columns
            // from the current orientation.
            RuntimeEnvironment.setQualifiers(c[0] == 1 ? "land" : "port");
            ViewGroup board = board(new ShareBoardPopup(RuntimeEnvironment.getApplication(), items,
                    new ShareBoardConfig().setBoardStyle(c[1])));
            // Children follow setItems' order: title at 0, rows at 1, cancel at 2.
            assertEquals("选择要分享到的平台", ((TextView) board.getChildAt(0)).getText().toString());
            ViewGroup rows = (ViewGroup) board.getChildAt(1);
            assertEquals("style " + c[1], c[2], ((ViewGroup) rows.getChildAt(0)).getChildCount());
            assertEquals("取消分享", ((TextView) board.getChildAt(2)).getText().toString());
        }
        // With an empty title and a null cancel text, only the rows remain.
        ViewGroup board = board(new ShareBoardPopup(RuntimeEnvironment.getApplication(), items,
                new ShareBoardConfig().setTitleText("").setCancelText(null)));
        assertEquals(1, board.getChildCount());
    }

    @Test
    public void reportsModeAndStyle() {
        new ShareBoardPopup(RuntimeEnvironment.getApplication(), items);
        new ShareBoardPopup(RuntimeEnvironment.getApplication(), items,
                new ShareBoardConfig().setMode(ShareBoardConfig.MODE_GRID).setBoardStyle(ShareBoardConfig.ORIENTATION_PORTRAIT));
        // Each construction logs one entry in order, including the one built with the default
        // config.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareStatUtils");
        assertEquals("share board: 2;0", logs.get(0).msg);
        assertEquals("share board: 3;1", logs.get(1).msg);
    }

    @Test
    public void choosingSharesAndClosingOtherwiseDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = {0};
        List<SHARE_MEDIA> shared = new ArrayList<>();
        ShareBoardConfig config = new ShareBoardConfig();

        ShareBoardPopup popup = show(activity, config);
        // Set after the popup is shown; the cancel and outside-tap paths read it at click time.
        config.setDismissListener(() -> dismissed[0]++);
        popup.setShareListener((item, platform) -> shared.add(platform));
        // Choosing an item records its platform and closes the popup, but must not count as a
        // dismissal.
        find(popup.getContentView(), "QQ").performClick();
        assertFalse(popup.isShowing());
        assertEquals(Collections.singletonList(SHARE_MEDIA.QQ), shared);
        assertEquals(0, dismissed[0]);

        // Cancel on a new popup counts as the first dismissal.
        find(show(activity, config).getContentView(), "取消分享").performClick();
        assertEquals(1, dismissed[0]);
        popup = show(activity, config);
        // A click on the frame itself, outside the board, closes the popup and counts as the
        // second dismissal.
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        assertEquals(2, dismissed[0]);
        // Neither dismissal path shared anything.
        assertEquals(1, shared.size());
    }

    private ShareBoardPopup show(Activity activity, ShareBoardConfig config) {
        // A single QQ item, so the board has exactly one entry to find.
        ShareBoardPopup popup = new ShareBoardPopup(activity, Collections.singletonList(qq), config);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }

    private static ViewGroup board(ShareBoardPopup popup) {
        // The content view is the frame; its child 0 is the board that setItems added.
        return (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
    }

    private static View find(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertNotNull(text, found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }
}
