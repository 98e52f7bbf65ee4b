/*
 * Numeric categories for push messages, each paired with a predicate that tests an Integer code
 * against one constant through SimpleUtils.isEqual, so callers can branch on a message's type
 * without comparing raw numbers.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class MessageType {

    public static final int ORDER_MESSAGE = 1;
    public static final int NOTICE = 2;
    public static final int SYSTEM_NOTICE = 3;
    public static final int FEEDBACK_REPLY = 4;
    /**
     * Codes are not declared in numeric order: the retailer feedback reply is 6, while the
     * corporate feedback reply, declared after it, is 5.
     */
    public static final int RETAILER_FEEDBACK_REPLY = 6;
    public static final int CORP_FEEDBACK_REPLY = 5;
    public static final int PAYMENT_MESSAGE = 7;

    public static boolean isMessageNotice(Integer messageType){
        return SimpleUtils.isEqual(messageType, NOTICE);
    }

    public static boolean isMessageOrderMessage(Integer messageType){
        return SimpleUtils.isEqual(messageType, ORDER_MESSAGE);
    }

    public static boolean isMessageSystemNotice(Integer messageType){
        return SimpleUtils.isEqual(messageType, SYSTEM_NOTICE);
    }

    public static boolean isMessageFeedbackReply(Integer messageType) {
        return SimpleUtils.isEqual(messageType, FEEDBACK_REPLY);
    }

    /**
     * Matches RETAILER_FEEDBACK_REPLY, code 6, not FEEDBACK_REPLY (4).
     */
    public static boolean isMessageRetailerFeedback(Integer messageType) {
        return SimpleUtils.isEqual(messageType, RETAILER_FEEDBACK_REPLY);
    }

    public static boolean isMessageCorpFeedbackReply(Integer messageType) {
        return SimpleUtils.isEqual(messageType, CORP_FEEDBACK_REPLY);
    }

    public static boolean isMessagePaymentMessage(Integer messageType) {
        return SimpleUtils.isEqual(messageType, PAYMENT_MESSAGE);
    }
}
