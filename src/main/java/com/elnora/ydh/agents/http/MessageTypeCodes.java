/*
 * Integer codes for message and navigation kinds; 1 to 7 repeat MessageType's values, and 8 to 11
 * add logout, home page, app upgrade and privacy protocol.
 */
package com.elnora.ydh.agents.http;

public class MessageTypeCodes {

    /**
     * Keep these in step with MessageType.
     */
    public static final int ORDER_MESSAGE = 1;
    public static final int NOTICE = 2;
    public static final int SYSTEM_NOTICE = 3;
    public static final int FEEDBACK_REPLY = 4;
    public static final int RETAILER_FEEDBACK_REPLY = 6;
    public static final int CORP_FEEDBACK_REPLY = 5;
    public static final int PAYMENT_MESSAGE = 7;

    // 退出登陆
    public static final int USER_LOGOUT = 8;

    // 首页
    public static final int HOME_PAGE = 9;
    // app更新
    public static final int APP_UPGRADE = 10;

    // 隐私协议
    public static final int PRIVACY_PROTOCOL = 11;
}
