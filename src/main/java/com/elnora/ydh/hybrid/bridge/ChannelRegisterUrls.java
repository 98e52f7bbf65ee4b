/*
 * Maps 18 channel keys to RegisterUrlVo objects, each built from a numeric code string and a short
 * channel value. The map is built lazily on the first getChannelUrls call, and that same instance
 * is handed out on every later call.
 */
package com.elnora.ydh.hybrid.bridge;

import com.elnora.ydh.agents.data.bean.RegisterUrlVo;

import java.util.HashMap;

public class ChannelRegisterUrls {
    /**
     * Stays null until the first getChannelUrls call fills it. It is package-private, so code in
     * the same package can also read or replace it.
     */
    static HashMap<String, RegisterUrlVo> channelUrls=null;

    public static HashMap<String, RegisterUrlVo> getChannelUrls(){
        if(channelUrls==null){
            channelUrls=new HashMap<>();
            channelUrls.put("UMENG_360_CHANNEL",new RegisterUrlVo("601100100010100001","360sc"));
            channelUrls.put("UMENG_ANZHI_CHANNEL",new RegisterUrlVo("602100100010100001","anzhisc"));
            channelUrls.put("UMENG_APPTAOBAO_CHANNEL",new RegisterUrlVo("605100100010100001","TAOBAOsc"));
            channelUrls.put("UMENG_APPXIAOMI_CHANNEL",new RegisterUrlVo("606100100010100001","xiaomisc"));
            channelUrls.put("UMENG_ASBAIDU_CHANNEL",new RegisterUrlVo("607100100010100001","baidusc"));
            // This entry's channel value is a single space, not an empty string, so checks that
            // trim and checks that do not will treat it differently.
            channelUrls.put("UMENG_BRAND_CHANNEL",new RegisterUrlVo("608100100010100001"," "));
            channelUrls.put("UMENG_DEVELOPMENT_CHANNEL",new RegisterUrlVo("609100100010100001","DEVELOPMENT"));
            channelUrls.put("UMENG_DINGHUO123_CHANNEL",new RegisterUrlVo("610100100010100001","dinghuo123"));
            channelUrls.put("UMENG_HUAWEI_CHANNEL",new RegisterUrlVo("612100100010100001","huaweisc"));
            channelUrls.put("UMENG_MEIZU_CHANNEL",new RegisterUrlVo("613100100010100001","meizusc"));
            channelUrls.put("UMENG_MYAPP_CHANNEL",new RegisterUrlVo("614100100010100001","myappsc"));
            channelUrls.put("UMENG_TEST_CHANNEL",new RegisterUrlVo("615100100010100001","test"));
            channelUrls.put("UMENG_SIMULATION_CHANNEL",new RegisterUrlVo("617100100010100001","moni"));
            channelUrls.put("UMENG_SUNMI_CHANNEL",new RegisterUrlVo("618100100010100001","shangmisc"));
            channelUrls.put("UMENG_OPPO_CHANNEL",new RegisterUrlVo("619100100010100001","OPPOsc"));
            channelUrls.put("UMENG_VIVO_CHANNEL",new RegisterUrlVo("620100100010100001","VIVOsc"));
            channelUrls.put("UMENG_LENOVO_CHANNEL",new RegisterUrlVo("621100100010100001","lianxiangsc"));
            channelUrls.put("UMENG_MYAPP_AD_CHANNEL",new RegisterUrlVo("614100100010100002","myapp_ad"));
        }
        // The returned map is the cached instance itself, so a put or remove by any caller changes
        // what every later call sees.
        return channelUrls;
    }
}
