/*
 * Pairs a QuotePlanBean with a checked flag so a list of plans can record which ones are selected;
 * the plan reference is stored as passed, and the flag is toggled through setChecked.
 */
package com.galvevio.cgy.http.bean;

public class ChooseQuotePlanBean {
    private boolean isChecked;
    private QuotePlanBean quotePlanBean;

    public ChooseQuotePlanBean(boolean isChecked, QuotePlanBean quotePlanBean) {
        this.isChecked = isChecked;
        this.quotePlanBean = quotePlanBean;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public QuotePlanBean getQuotePlanBean() {
        return quotePlanBean;
    }

    public void setQuotePlanBean(QuotePlanBean quotePlanBean) {
        this.quotePlanBean = quotePlanBean;
    }
}
