/*
 * Checks that channel lookup uses exact keys and returns one shared map, that bridge method names
 * keep their exact case, and that YdhLog stays silent until logging is enabled.
 */
package com.elnora.ydh.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    @Test
    public void channelLookup() {
        RegisterUrlVo huawei = ChannelRegisterUrls.getChannelUrls().get("UMENG_HUAWEI_CHANNEL");
        assertEquals("612100100010100001", huawei.getRegisterId());
        assertEquals("huaweisc", huawei.getChannelValue());
        // This channel's value is a single space, not an empty string; callers comparing with
        // isEmpty would see it as set.
        assertEquals(" ", ChannelRegisterUrls.getChannelUrls().get("UMENG_BRAND_CHANNEL").getChannelValue());
        // Keys are case sensitive, so the lower-case form finds nothing.
        assertNull(ChannelRegisterUrls.getChannelUrls().get("umeng_huawei_channel"));
        // Repeated calls return the same map instance, not a new copy.
        assertSame(ChannelRegisterUrls.getChannelUrls(), ChannelRegisterUrls.getChannelUrls());
    }

    @Test
    public void bridgeNamesAreCaseSensitive() {
        assertEquals("CPCNAlipay", BridgeMethodNames.CPCN_ALIPAY);
        assertEquals("getAPPMold", BridgeMethodNames.GET_APP_MOLD);
        assertEquals("CMBPay", BridgeMethodNames.CMB_PAY);
    }

    @Test
    public void bridgeLogIsSilentUntilEnabled() {
        // Logged before enableLogging, so it must leave no trace, even at error level.
        YdhLog.error("Page", "before");
        assertTrue(ShadowLog.getLogsForTag("YDHLog").isEmpty());
        YdhLog.enableLogging();
        YdhLog.debug("Page", "loaded");
        // With three arguments, only the first and last strings appear in the message, as the
        // expected Page-->done shows.
        YdhLog.verbose("Page", "open", "done");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YDHLog");
        // Exactly two entries: enabling logging does not replay the earlier error call.
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("Page-->loaded", logs.get(0).msg);
        assertEquals("Page-->done", logs.get(1).msg);
    }
}
