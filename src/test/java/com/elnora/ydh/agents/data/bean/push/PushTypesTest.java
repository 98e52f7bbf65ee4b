/*
 * Checks that the message-type and account-type predicates match by value and reject null, and
 * that the shared constants agree with MessageTypeCodes. It also checks that PushVo's flags are
 * read from a custom content that arrives as a JSON string nested inside the push JSON.
 */
package com.elnora.ydh.agents.data.bean.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnora.ydh.agents.http.MessageTypeCodes;
import com.elnora.ydh.agents.utils.simple.SimpleUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTypesTest {

    @Test
    public void messageAndAccountTypesMatchByValue() {
        assertTrue(MessageType.isMessageOrderMessage(1));
        assertTrue(MessageType.isMessageNotice(2));
        assertTrue(MessageType.isMessageSystemNotice(3));
        assertTrue(MessageType.isMessageFeedbackReply(4));
        assertTrue(MessageType.isMessageCorpFeedbackReply(5));
        assertTrue(MessageType.isMessageRetailerFeedback(6));
        // new Integer gives a separate object from the literal, so this passes only if the check
        // compares by value rather than by reference.
        assertTrue(MessageType.isMessagePaymentMessage(new Integer(7)));
        assertFalse(MessageType.isMessageCorpFeedbackReply(6));
        assertFalse(MessageType.isMessageNotice(null));
        // A code from another group of constants must not be taken for a payment message.
        assertFalse(MessageType.isMessagePaymentMessage(MessageTypeCodes.USER_LOGOUT));
        // The two classes must keep these codes equal; a change to only one of them fails here.
        assertEquals(MessageType.CORP_FEEDBACK_REPLY, MessageTypeCodes.CORP_FEEDBACK_REPLY);
        assertEquals(MessageType.RETAILER_FEEDBACK_REPLY, MessageTypeCodes.RETAILER_FEEDBACK_REPLY);

        assertTrue(AccountType.isCorp(1));
        assertTrue(AccountType.isAgent(2));
        assertFalse(AccountType.isCorp(2));
        assertFalse(AccountType.isAgent(3));
        assertFalse(AccountType.isAgent(null));
    }

    @Test
    public void eachPushCheckReadsItsOwnFlag() {
        // custom_content is itself a string of escaped JSON that has to be parsed a second time.
        // Flags absent from it keep their default of false.
        PushVo push = SimpleUtils.toBean("{\"title\":\"t\",\"custom_content\":"
                + "\"{\\\"accountType\\\":2,\\\"toOrderDetail\\\":true,\\\"corpTofundsOk\\\":true,\\\"systemNotice\\\":true}\"}",
                PushVo.class);
        // accountType 2 in the nested content makes the push an agent's.
        assertTrue(push.isAgent());
        assertTrue(push.isToOrderDetail());
        assertTrue(push.isCorpTofundsOk());
        assertTrue(push.isSystemNotice());
        assertFalse(push.isToOrderList());
        assertFalse(push.isCorpToFundsAccount());
        assertFalse(push.isSystemToFeedback());
        assertFalse(push.isToNotice());
    }

    @Test
    public void pushWithoutCustomContentGivesFalse() {
        // With no custom content at all, the account check and every flag fall back to false.
        PushVo push = SimpleUtils.toBean("{\"title\":\"t\"}", PushVo.class);
        assertFalse(push.isAgent());
        assertFalse(push.isToOrderList());
        // An empty custom_content string behaves like an absent one.
        assertFalse(SimpleUtils.toBean("{\"custom_content\":\"\"}", PushVo.class).isToFeedback());
    }
}
