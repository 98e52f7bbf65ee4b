/*
 * Account-kind codes, with predicates that test an Integer against one code each through
 * SimpleUtils.isEqual.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class AccountType {

    public static final int CORP = 1;
    public static final int AGENT = 2;

    public static boolean isCorp(Integer accountType){
        return SimpleUtils.isEqual(accountType, CORP);
    }

    public static boolean isAgent(Integer accountType){
        return SimpleUtils.isEqual(accountType, AGENT);
    }
}
