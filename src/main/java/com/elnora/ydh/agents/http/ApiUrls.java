/*
 * Builds the app's server endpoints: host constants are joined into format templates, and static
 * getters fill the %s placeholders with String.format in placeholder order. Getters for the
 * template list and print URLs fetch the current access token from AccountShareHelper on each
 * call, so they reflect whoever is signed in at that moment. Values are inserted as given, without
 * URL encoding.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.app.AppApplication;
import com.elnora.ydh.agents.utils.account.AccountShareHelper;

import java.util.Date;

public class ApiUrls {

    public static final String APP_TYPE_CODE = "3";
    public static final String AGENT_APP_CODE = "ydh-agent";

    private static final String CORP_HOST = "https://corp.orderhub.example";
    private static final String API_HOST = "https://api.orderhub.example";
    private static final String SSO_HOST = "https://sso.orderhub.example";
    private static final String AGENT_HOST = "https://agent.orderhub.example";
    private static final String FILE_HOST = "https://file.orderhub.example";
    /**
     * Ends at the bare parameter name t; getVerifyCodeUrl appends the current time in milliseconds
     * directly after it.
     */
    private static final String VERIFY_CODE_URL_PREFIX = SSO_HOST + "/verifyCode?t";
    /**
     * Six placeholders in order: dbid, groupDbid, groupAccount, subDbid, groupType, themeColor;
     * the text after # is a fragment, so it is not sent to the server as part of the query.
     */
    private static final String REGISTER_GROUP_URL = CORP_HOST + "/alert/customer/customer" +
            "?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&groupAccount=%s&subDbid=%s&groupType=%s&themeColor=%s#!p=registerForm";
    private static final String REGISTER_THEME_URL = CORP_HOST + "/alert/customer/customer" +
            "?platform=Android&action=registerByDefDevice&id=39&dbid=%s&groupDbid=%s&themeColor=%s#!p=registerForm";
    /**
     * Placeholder order is jwt, groupDbid, groupType, groupAccount, dbid, which getAccountListUrl
     * fills by position.
     */
    private static final String ACCOUNT_LIST_URL = SSO_HOST + "/app/accountList?jwt=%s&groupDbid=%s&" +
            "groupType=%s&groupAccount=%s&limitClient=1&dbid=%s";
    /**
     * Nine placeholders, matched one for one by getCreatePushUrl; a shorter argument list would
     * make String.format throw MissingFormatArgumentException.
     */
    private static final String CREATE_PUSH_URL = API_HOST + "/push/create_identify.json?access_token=%s&identifyId=%s&channelId=%s&createTime=%s&expiresIn=%s&isTest=%s&type=%s&deviceType=%s&appType=%s";
    private static final String LOGIN_PAGE_SETTING_URL = CORP_HOST + "/public/queryAppLoginPageSetting?dbid=%s";
    private static final String TERM_OF_SERVICE_BASE_URL = "https://oss.orderhub.example/termOfService/";
    /**
     * Not a format template: the caller concatenates the theme colour onto the trailing
     * themeColor= parameter.
     */
    public static final String FORGET_PASSWORD_URL = SSO_HOST + "/forgetpwd/index?themeColor=";
    public static final String LOGOUT_URL = API_HOST + "/user/user_logout.json?access_token=%s&identifyId=%s";
    public static final String TEMPLATE_LIST_URL = FILE_HOST + "/app/template/list" +
            "?access_token=%s&category=%s&client=%s";
    public static final String APP_PRINT_URL = FILE_HOST + "/app/corp/order/appPrint" +
            "?access_token=%s&templateId=%s&orderNum=%s&category=1&client=1&isPrintView=true&order=asc&orderBy=1";
    public static final String APP_UPGRADE_URL = API_HOST + "/public/upgrade-version" +
            "?platform=Android&versionCode=%s&applicationType=%s&instanceId=%s";
    public static final String AGENT_INDEX_URL = AGENT_HOST + "/app/index.html";
    public static final String CORP_INDEX_URL = CORP_HOST + "/app/index.html";
    /**
     * NOTICE_TRANSFER_URL and HOME_PAGE_HASH are hash fragments with jtype and jid placeholders,
     * and nothing in this class fills them.
     */
    public static final String NOTICE_TRANSFER_URL = "#/noticeTransfer?source=pushMsg&jtype=%s&jid=%s";
    public static final String HOME_PAGE_HASH = "#!page=Home&source=pushMsg&jtype=%s&jid=%s";
    public static final String TOKEN_URL = SSO_HOST + "/v2/app/token";
    public static final String USER_URL = API_HOST + "/jiaxin/user?access_token=%s";
    public static final String PRIVACY_PROTOCOL_URL = API_HOST + "/public/customer/getRegisterPrivacyProtocol?dbid=%s";
    public static final String DEFAULT_GROUP_TYPE = "2";

    public static String getUserUrl(String accessToken) {
        return String.format(USER_URL, accessToken);
    }

    public static String getLogoutUrl(String accessToken, String identifyId) {
        return String.format(LOGOUT_URL, accessToken, identifyId);
    }

    public static String getCreatePushUrl(String accessToken, String identifyId, String channelId,
                                          String createTime, String expiresIn, String isTest,
                                          String type, String deviceType, String appType) {
        return String.format(CREATE_PUSH_URL, accessToken, identifyId, channelId, createTime,
                expiresIn, isTest, type, deviceType, appType);
    }

    /**
     * 获得模板列表
     * @return 模板列表
     */
    public static String getTemplateListUrl(String category, String client) {
        return String.format(TEMPLATE_LIST_URL, getAccessToken(), category, client);
    }

    /**
     * A null templateId is rendered by %s as the text null rather than failing.
     */
    public static String getAppPrintUrl(Long templateId, String orderNum){
        return String.format(APP_PRINT_URL, getAccessToken(), templateId, orderNum);
    }

    /**
     * Reads the stored token through the AccountShareHelper singleton bound to the application
     * instance, every time it is called.
     */
    public static String getAccessToken() {
        AccountShareHelper accountShareHelper = AccountShareHelper.getInstance(AppApplication.getInstance());
        return accountShareHelper.getAccessToken();
    }

    public static String getPrivacyProtocolUrl(String corpDbid) {
        return String.format(PRIVACY_PROTOCOL_URL, corpDbid);
    }

    /**
     * Plain concatenation, so for corpDbid 42 the result is the base path followed by 42.
     */
    public static String getTermOfServiceUrl(String corpDbid) {
        return TERM_OF_SERVICE_BASE_URL + corpDbid;
    }

    public static String getRegisterThemeUrl(String dbid, String themeColor) {
        // The single dbid fills both the dbid and groupDbid placeholders, followed by themeColor.
        return String.format(REGISTER_THEME_URL, dbid, dbid, themeColor); //注册url
    }

    public static String getRegisterGroupUrl(String dbid, String groupAccount, String subDbid,
                                             String themeColor) {
        // dbid again fills both dbid and groupDbid, and groupType is fixed to DEFAULT_GROUP_TYPE
        // (2) rather than taken from the caller.
        return String.format(REGISTER_GROUP_URL, dbid, dbid, groupAccount, subDbid,
                DEFAULT_GROUP_TYPE, themeColor);
    }

    public static String getVerifyCodeUrl() {
        // The millisecond timestamp makes each URL differ from the previous one, so a cache keyed
        // on the URL will not serve an earlier response.
        Date date = new Date();
        return VERIFY_CODE_URL_PREFIX + date.getTime();
    }

    public static String getAppLoginPageUrl(String corpDbid) {
        return String.format(LOGIN_PAGE_SETTING_URL, corpDbid);
    }

    public static String getAccountListUrl(String jwt, String dbid, String groupType, String phone, String depositoryId) {
        // Arguments map by position, not by name: dbid goes into groupDbid, phone into
        // groupAccount, and depositoryId into the trailing dbid parameter.
        return String.format(ACCOUNT_LIST_URL, jwt, dbid, groupType, phone, depositoryId);
    }
}
