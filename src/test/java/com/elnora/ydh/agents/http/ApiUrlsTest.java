/*
 * Checks that each URL builder places its arguments under fixed query keys in a fixed order.
 * Token-based URLs must read the stored token at each call rather than once. The token is written
 * straight into the default shared preferences, under the same key that AccountShareHelper reads.
 */
package com.elnora.ydh.agents.http;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @Test
    public void urlsCarryTheirArgumentsInPlace() {
        // Only plain values are used, so escaping of arguments is not exercised.
        assertTrue(ApiUrls.getUserUrl("tok").endsWith("/jiaxin/user?access_token=tok"));
        assertTrue(ApiUrls.getLogoutUrl("tok", "id").endsWith("?access_token=tok&identifyId=id"));
        // Nine arguments map to keys by position; swapping any two would put a value under the
        // wrong key and fail the suffix match.
        assertTrue(ApiUrls.getCreatePushUrl("a", "b", "c", "d", "e", "f", "g", "h", "i").endsWith(
                "?access_token=a&identifyId=b&channelId=c&createTime=d&expiresIn=e&isTest=f&type=g&deviceType=h&appType=i"));
        assertTrue(ApiUrls.getPrivacyProtocolUrl("7").endsWith("getRegisterPrivacyProtocol?dbid=7"));
        assertTrue(ApiUrls.getTermOfServiceUrl("7").endsWith("/termOfService/7"));
        // The one id is expected under both dbid and groupDbid, and the fragment comes after all
        // query parameters.
        assertTrue(ApiUrls.getRegisterThemeUrl("7", "red").endsWith("&dbid=7&groupDbid=7&themeColor=red#!p=registerForm"));
        assertTrue(ApiUrls.getRegisterGroupUrl("7", "acc", "9", "red").endsWith(
                "&dbid=7&groupDbid=7&groupAccount=acc&subDbid=9&groupType=2&themeColor=red#!p=registerForm"));
        assertTrue(ApiUrls.getAppLoginPageUrl("7").endsWith("/public/queryAppLoginPageSetting?dbid=7"));
        assertTrue(ApiUrls.getAccountListUrl("jwt", "7", "2", "138", "9").endsWith(
                "/app/accountList?jwt=jwt&groupDbid=7&groupType=2&groupAccount=138&limitClient=1&dbid=9"));
        // The suffix is t followed directly by digits, with no equals sign.
        assertTrue(ApiUrls.getVerifyCodeUrl().matches(".*/verifyCode\\?t\\d+"));
    }

    @Test
    public void tokenUrlsCarryTheStoredTokenOfEachCall() {
        // Robolectric gives each test fresh preferences, so no token exists yet and the getter
        // returns null.
        assertNull(ApiUrls.getAccessToken());
        store("first");
        // Built while the first token is stored; it is kept to show that later writes do not alter
        // a URL already built.
        String before = ApiUrls.getTemplateListUrl("3", "1");
        assertTrue(before.endsWith("/app/template/list?access_token=first&category=3&client=1"));
        store("second");
        // The new token appears at once, because nothing is cached between calls.
        assertTrue(ApiUrls.getTemplateListUrl("3", "1").contains("access_token=second&"));
        assertTrue(before.contains("access_token=first&"));
        assertTrue(ApiUrls.getAppPrintUrl(5L, "N1").contains("?access_token=second&templateId=5&orderNum=N1&"));
        // A null template id is written as the text null, as string concatenation produces.
        assertTrue(ApiUrls.getAppPrintUrl(null, "N1").contains("&templateId=null&"));
    }

    private static void store(String token) {
        // commit writes synchronously, so the very next URL call sees the new token.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("access_token", token).commit();
    }
}
