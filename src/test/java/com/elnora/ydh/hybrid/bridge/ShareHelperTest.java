/*
 * Drives ShareHelper on a Robolectric activity: a direct share to one platform builds an
 * ACTION_SEND intent for that platform's package and shows toasts; a web-page share opens a board
 * limited by a list argument; installed-app checks follow the package manager; and a mini-program
 * launch goes through the WeChat SDK.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void sharesThePageToOnePlatform() {
        // With no image, the QZONE share is sent to the QQ package, with the title as subject and
        // the page URL as text.
        ShareHelper.shareToPlatform(activity, false, "Order 42", null, "https://shop.test/o/42", SHARE_MEDIA.QZONE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.tencent.mobileqq", intent.getPackage());
        assertEquals("Order 42", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://shop.test/o/42", intent.getStringExtra(Intent.EXTRA_TEXT));
        // The start toast and the success toast are both shown, two in all, with success last.
        assertTrue(ShadowToast.showedToast("分享开始"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Makes startActivity fail for intents that no installed app resolves, so this WeChat
        // share ends in the failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShareHelper.shareToPlatform(activity, true, "Order 42", "https://shop.test/p.png", "https://shop.test/o/42", SHARE_MEDIA.WEIXIN);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAWebPageFromTheBoard() {
        // The last argument limits which platforms the board offers; with this list, QQ is left
        // out.
        ShareHelper.shareWebPage(activity, "Shop", "Come in", "//shop.test/p.png", "https://shop.test", "4,5");
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        // findViewsWithText matches by contained text, so null here means no item containing QQ,
        // including QQ空间, is on the board.
        assertNull(findText(board.getContentView(), "QQ"));
        findText(board.getContentView(), "朋友圈").performClick();
        // Choosing an item closes the board before the share starts.
        assertFalse(board.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getPackage());
        // The shared text is the description, a newline, and then the URL.
        assertEquals("Come in\nhttps://shop.test", intent.getStringExtra(Intent.EXTRA_TEXT));

        // With the other list order and no image or description, every platform appears.
        ShareHelper.shareWebPage(activity, "Shop", "", null, "https://shop.test", "5,4");
        board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (String word : new String[]{"QQ", "QQ空间", "微信", "朋友圈"}) {
            assertNotNull(word, findText(board.getContentView(), word));
        }
    }

    @Test
    public void tellsWhichShareAppsAreInstalled() {
        // The Robolectric package manager starts with none of these packages installed.
        assertFalse(ShareHelper.isWeChatInstalled(activity));
        assertFalse(ShareHelper.isQqInstalled(activity));
        assertFalse(ShareHelper.isWeiboInstalled(activity));
        for (String name : new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.sina.Weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Registering each package is enough to make its check return true.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        assertTrue(ShareHelper.isWeChatInstalled(activity));
        assertTrue(ShareHelper.isQqInstalled(activity));
        assertTrue(ShareHelper.isWeiboInstalled(activity));
    }

    @Test
    public void launchesAMiniProgramThroughTheWeChatSdk() {
        // The request reaches the SDK, which logs why it refused; that log is the only trace
        // checked.
        ShareHelper.launchMiniProgram(activity, "gh_123", "pages/index?id=1", 0);
        // Without the WeChat app here, the SDK refuses the request at its signature check.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10");
        // Reads the last entry under the SDK's tag, so earlier SDK messages do not matter.
        assertEquals("sendReq failed for wechat app signature check failed", logs.get(logs.size() - 1).msg);
    }

    private static View findText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching ignores case and accepts substrings.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
