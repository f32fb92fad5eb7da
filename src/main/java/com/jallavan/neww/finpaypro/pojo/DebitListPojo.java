/*
 * Holds a debit list response whose DEBITLIST rows reuse PojoCreditList.CREDITLISTBean, so debit
 * and credit rows share one field set.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class DebitListPojo {

    private String ERROR;
    private String MESSAGE;
    private List<PojoCreditList.CREDITLISTBean> DEBITLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<PojoCreditList.CREDITLISTBean> getDEBITLIST() {
        return DEBITLIST;
    }
}
