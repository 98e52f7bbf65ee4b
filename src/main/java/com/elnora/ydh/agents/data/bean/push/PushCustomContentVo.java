/*
 * Holds where a push should lead: an account type and one boolean flag per destination. It has no
 * setters or constructor, so its values can only arrive through reflection, as Gson's field-based
 * parsing does. JSON keys must match the field names exactly. Every getter except isAgent returns
 * its field unchanged.
 */
package com.elnora.ydh.agents.data.bean.push;

/**
 * The custom content of a push: where it leads. An absent flag is false.
 */
public class PushCustomContentVo {

    /**
     * Boxed so that a missing accountType stays null rather than becoming 0.
     */
    private Integer accountType;
    private boolean toOrderList;
    private boolean toOrderDetail;
    private boolean toBackOrderList;
    private boolean toBackOrderDetail;
    /**
     * The lower-case f is part of the key; JSON written as corpToFundsOk would leave this flag
     * false.
     */
    private boolean corpTofundsOk;
    private boolean corpToFundsAccount;
    private boolean agentToFundsDetail;
    private boolean agentToFunds;
    private boolean corpToFeedbackAnswer;
    private boolean toFeedback;
    private boolean systemToFeedback;
    private boolean toNotice;
    private boolean systemNotice;

    /**
     * Delegates to AccountType; the tests show that 2 counts as an agent, while 3 and null do not.
     */
    public boolean isAgent() {
        return AccountType.isAgent(accountType);
    }

    public boolean isToOrderList() {
        return toOrderList;
    }

    public boolean isToOrderDetail() {
        return toOrderDetail;
    }

    public boolean isToBackOrderList() {
        return toBackOrderList;
    }

    public boolean isToBackOrderDetail() {
        return toBackOrderDetail;
    }

    public boolean isCorpTofundsOk() {
        return corpTofundsOk;
    }

    public boolean isCorpToFundsAccount() {
        return corpToFundsAccount;
    }

    public boolean isAgentToFundsDetail() {
        return agentToFundsDetail;
    }

    public boolean isAgentToFunds() {
        return agentToFunds;
    }

    public boolean isCorpToFeedbackAnswer() {
        return corpToFeedbackAnswer;
    }

    public boolean isToFeedback() {
        return toFeedback;
    }

    public boolean isSystemToFeedback() {
        return systemToFeedback;
    }

    public boolean isToNotice() {
        return toNotice;
    }

    public boolean isSystemNotice() {
        return systemNotice;
    }
}
