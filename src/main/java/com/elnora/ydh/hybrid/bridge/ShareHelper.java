/*
 * Wraps the Umeng share SDK and the WeChat open SDK. Two share entry points build a web-page share
 * from a title, a page URL and an image, taken from a remote URL or the bundled the_picture
 * drawable. One sends the share straight to a single platform, and the other opens a share panel.
 * The remaining helpers check for an installed package by walking the installed-packages list, and
 * launch a WeChat mini program.
 */
package com.elnora.ydh.hybrid.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.utils.simple.StringUtils;
import com.elnora.ydh.agents.utils.simple.LogUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.j;

import java.util.List;
import java.util.Locale;

public class ShareHelper {

    public static void shareToPlatform(Activity activity, boolean useUrlImage, String title, String imageUrl, String url, SHARE_MEDIA shareChannel) {
        UMImage image;
        // A remote image is used only when imageUrl is non-null and useUrlImage is true. An empty
        // string still counts as a URL here, unlike in shareWebPage.
        if (null != imageUrl && useUrlImage) {
            image = new UMImage(activity, imageUrl);//网络图片
        } else {
            image = new UMImage(activity, R.drawable.the_picture);//资源文件
        }
        j web = new j(url);
        web.皃鲽腁瓈鳠虹禝魃暕得圱(title);//标题
        web.銶魶柷鎖階镔鯐苻鐰("");  //描述
        web.銶魶柷鎖階镔鯐苻鐰(image);
        // share() sends directly to shareChannel without showing a panel. Every callback outcome,
        // success included, is shown as a short toast.
        new ShareAction(activity)
                .setPlatform(shareChannel)//传入平台
                .withMedia(web)
                .setCallback(
                        new UMShareListener() {

                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                Toast.makeText(activity, "分享开始", Toast.LENGTH_SHORT).show();
                            }

                            //回调支持的回调有，成功，失败，开始，取消
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                            }
                        }
                )
                .share();
    }

    public static void shareWebPage(Activity activity, String title, String text, String imageUrl, String url, String displayList) {
        UMImage image;
        if (!StringUtils.isEmpty(imageUrl)) {
            // 没有协议头的地址补上https:
            if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                imageUrl = "https:" + imageUrl;
            }
            image = new UMImage(activity, imageUrl);//网络图片形式
        } else {
            image = new UMImage(activity, R.drawable.the_picture);//资源文件
        }
        j web = new j(url);
        web.皃鲽腁瓈鳠虹禝魃暕得圱(title);//标题
        web.銶魶柷鎖階镔鯐苻鐰(text);  //描述
        web.銶魶柷鎖階镔鯐苻鐰(image);
        ShareAction shareAction = new ShareAction(activity);
        // Only the exact string "4,5" narrows the panel to the two WeChat targets. Null, empty or
        // any other value, including "5,4", shows all four platforms.
        if (!StringUtils.isEmpty(displayList) && displayList.equals("4,5")) {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // open() shows the share panel rather than sharing directly. Here success is only logged
        // and cancel is silent, while start and error still show a toast.
        shareAction.withMedia(web)
                .setCallback(
                        new UMShareListener() {

                            @Override
                            public void onStart(SHARE_MEDIA platform) {
                                Toast.makeText(activity, "分享开始", Toast.LENGTH_SHORT).show();
                            }

                            //回调支持的回调有，成功，失败，开始，取消
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                LogUtils.warn("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {

                            }
                        }
                )
                .open();
    }

    /**
     * Walks the installed packages until one named com.tencent.mm is found; a null list yields
     * false.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos == null) {
            isInstalled = false;
        } else {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    /**
     * Same scan as isWeChatInstalled, matching com.tencent.mobileqq instead.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos == null) {
            isInstalled = false;
        } else {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    public static boolean isWeiboInstalled(@NonNull Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm != null) {
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            for (PackageInfo info : packageInfos) {
                // The package name is lower-cased with Locale.ENGLISH so that the device locale,
                // for example Turkish with its dotless i, cannot change the comparison. The method
                // returns at the first match.
                if ("com.sina.weibo".equals(info.packageName.toLowerCase(Locale.ENGLISH))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 启动微信小程序
     *
     * @param context
     * @param userName         小程序原始id
     * @param path             需要跳转的页面
     * @param miniprogramType: 0：正式版；1：开发版；2：体验版
     */
    public static void launchMiniProgram(@NonNull Context context, String userName, String path, int miniprogramType) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        // miniprogramType is passed through unchecked; the doc comment lists 0, 1 and 2 as the
        // meaningful values.
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        // sendReq hands the request to the WeChat app, and this method does not report whether it
        // was delivered.
        api.sendReq(req);
    }
}
