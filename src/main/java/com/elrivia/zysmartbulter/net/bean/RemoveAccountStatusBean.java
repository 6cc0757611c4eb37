/*
 * Holds an account-removal status as a reason text and a boxed sumbit flag that is null when no
 * value was set.
 */
package com.elrivia.zysmartbulter.net.bean;

public class RemoveAccountStatusBean {

    private String reason;
    private Boolean sumbit;

    public String getReason() {
        return reason;
    }

    public Boolean getSumbit() {
        return sumbit;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSumbit(Boolean sumbit) {
        this.sumbit = sumbit;
    }
}
