/*
 * Push payload view over PushSo that answers routing questions about a notification by converting
 * its custom_content into a PushCustomContentVo and delegating each check to that object. Every
 * predicate calls getCustomContentNotNull afresh, so checking several flags converts the content
 * once per check; hold the converted object in a local when many checks are needed.
 */
package com.elnora.ydh.agents.data.bean.push;

import com.elnora.ydh.agents.utils.simple.SimpleUtils;

public class PushVo extends PushSo {

	/**
	 * A fixed serialization version keeps instances serialized by one build readable after
	 * compatible changes.
	 */
	private static final long serialVersionUID = 1L;

    public boolean isAgent(){
        return getCustomContentNotNull().isAgent();
    }

    /**
     * SimpleUtils.toBean does the conversion from the raw custom_content value, and the result is
     * not kept on this object.
     */
    public PushCustomContentVo getCustomContentNotNull(){
        return SimpleUtils.toBean(getCustom_content(), PushCustomContentVo.class);
    }

    public boolean isToOrderList(){
        return getCustomContentNotNull().isToOrderList();
    }

    public boolean isToOrderDetail(){
        return getCustomContentNotNull().isToOrderDetail();
    }

    public boolean isToBackOrderList(){
        return getCustomContentNotNull().isToBackOrderList();
    }

    public boolean isToBackOrderDetail(){
        return getCustomContentNotNull().isToBackOrderDetail();
    }

    public boolean isCorpTofundsOk(){
        return getCustomContentNotNull().isCorpTofundsOk();
    }

    public boolean isCorpToFundsAccount(){
        return getCustomContentNotNull().isCorpToFundsAccount();
    }

    public boolean isAgentToFundsDetail(){
        return getCustomContentNotNull().isAgentToFundsDetail();
    }

    public boolean isAgentToFunds(){
        return getCustomContentNotNull().isAgentToFunds();
    }

    public boolean isCorpToFeedbackAnswer() {
        return getCustomContentNotNull().isCorpToFeedbackAnswer();
    }

    public boolean isToFeedback() {
        return getCustomContentNotNull().isToFeedback();
    }

    public boolean isSystemToFeedback() {
        return getCustomContentNotNull().isSystemToFeedback();
    }

    public boolean isToNotice() {
        return getCustomContentNotNull().isToNotice();
    }

    public boolean isSystemNotice() {
        return getCustomContentNotNull().isSystemNotice();
    }
}
