/*
 * Defines the string constants that name bridge methods, each a fixed literal. It also holds a
 * storage root and a camera folder path, both computed once when the class is first loaded.
 * ImageSaver builds its save locations and its containment checks on DCIM_CAMERA_PATH.
 */
package com.elnora.ydh.hybrid.bridge;

import android.os.Environment;

public class BridgeMethodNames {

    public static final String SHOW_TOAST = "showToast";
    public static final String OPEN_PAGE = "openPage";
    public static final String OPEN_BROWSER = "openBrowser";
    public static final String SHARE_CONTENT = "shareContent";
    public static final String GET_ACCOUNT_DATA = "getAccountData";
    public static final String SET_ACCOUNT_DATA = "setAccountData";
    public static final String GET_LOGOUT_DATA = "getLogoutData";
    public static final String GET_STORE_INFO = "getStoreInfo";
    /**品牌dbid*/
    public static final String GET_BRAND_DBID = "getBrandDbid";
    public static final String SET_STORE_INFO = "setStoreInfo";
    public static final String SCAN_CODE = "scanCode";
    public static final String COPY_TEXT = "copyText";
    public static final String CALL = "call";
    /**
     * 返回当前网络类型
     */
    public static final String GET_NETWORK_TYPE = "getNetworkType";
    public static final String SAVE_IMAGE = "saveImage";
    /**
     * 跳转到开启页面
     */
    public static final String OPEN_MAIN_ACTIVITY= "openMainActivity";

    /**
     * 跳转到登陆页面
     */
    public static final String OPEN_LOGIN_ACTIVITY= "openLoginActivity";

    /**
     * 打开手势密码设置页面
     */
    public static final String OPEN_SET_GESTURES_PASSWORD= "openSetGesturesPassword";

    /**
     * 启动服务
     */
    public static final String OPEN_SERVICE = "openService";

    /**
     * 重置TokenId
     */
    public static final String UPDATE_TOKEN = "updateToken";

    /**
     * 调用打印机
     */
    public static final String ORDER_BLUETOOTH_PRINT = "orderBluetoothPrint";

    /**
     * The values do not follow one casing scheme: this one starts with capitals, and GET_APP_MOLD
     * is "getAPPMold". Copy the literal rather than deriving it from the constant's name.
     */
    public static final String CPCN_ALIPAY = "CPCNAlipay";
    public static final String CPCN_WEIXIN_PAY = "CPCNWeiXinPay";
    public static final String PAY = "pay";

    /**
     * 打开系统蓝牙设置页
     */
    public static final String OPEN_BLUETOOTH_SETTING = "openBluetoothSetting";

    /**
     * 获取APP版本
     */
    public static final String GET_APP_VERSION = "getAppVersion";

    /**
     * 获取UUID
     */
    public static final String GET_UUID = "getUuid";

    public static final String SET_ATTRIBUTES = "setAttributes";

    /**
     * 获取渠道号值
     * message:如360sc，myappsc
     */
    public static final String GET_CHANNEL_VALUE = "getChannelValue";

    public static final String GET_APP_MOLD = "getAPPMold";

    /**
     * 启动小程序
     */
    public static final String LAUNCH_MINI_PROGRAM = "launchMiniProgram";
    /**
     * 请求调用上传图片
     */
    public static final String UPLOAD_IMAGES = "uploadImages";
    public static final String UPLOAD_TAKE_PICTURE = "uploadTakePicture";
    /**
     * 上传文件
     */
    public static final String UPLOAD_FILE = "uploadFile";
    public static final String GET_GESTURE_PASSWORD_STATUS = "getGesturePasswordStatus";
    public static final String SET_GROWING_CS_DATA = "setGrowingCSData";
    /**
     * 唤起APP键盘
     */
    public static final String EVOKE_KEYBOARD = "evokeKeyboard";

    /**
     * 点击下载文件
     */
    public static final String TO_DOWNLOAD_ATTACHMENT = "toDownloadAttachment";

    /**
     * 更新下载附件列表page info
     */
    public static final String ON_ATTACHMENT_LIST_STATUS = "onAttachmentListStatus";

    /**
     * 检测升级
     */
    public static final String CHECK_UPGRADE = "checkUpgrade";
    /**
     * 吊起招行支付
     */
    public static final String CMB_PAY = "CMBPay";
    /**
     * 免登陆设置
     */
    public static final String FREE_LOGIN = "freeLogin";
    /**
     * 发送短信
     */
    public static final String SEND_MESSAGE = "sendMessage";

    public static final String FINISH_PAGE = "finishPage";
    /**
     * This is evaluated once, at class initialization, so later mount changes are not reflected.
     * Only a state equal to MEDIA_MOUNTED, ignoring case, uses the real external directory. Any
     * other state, including a read-only mount ("mounted_ro"), falls back to "/mnt/sdcard".
     */
    public static final String EXTERNAL_STORAGE_ROOT =Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)
            ? Environment.getExternalStorageDirectory().getAbsolutePath()
            : "/mnt/sdcard";
    /**
     * In the fallback case this is "/mnt/sdcard/DCIM/Camera". ImageSaver.saveBitmap uses it as the
     * base that every target folder must stay inside.
     */
    public static final String DCIM_CAMERA_PATH = EXTERNAL_STORAGE_ROOT + "/DCIM/Camera";

}
