/*
 * Holds a transaction report: ERROR and MESSAGE strings and a REPORT list of REPORTBean rows.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class TransectionPojo {

    private String ERROR;
    private String MESSAGE;
    private List<REPORTBean> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    /**
     * One ledger row with opening, credit, debit and closing amounts as Strings; nothing here ties
     * the four amounts together, so closing is whatever the response holds. OpneningBalance and
     * TranscationID keep that spelling in their getters too.
     */
    public static class REPORTBean {

        private String Date;
        private String TranscationID;
        private String OpneningBalance;
        private String CreditAmount;
        private String DebitAmount;
        private String ClosingAmount;
        private String Type;

        public String getDate() {
            return Date;
        }

        public String getTranscationID() {
            return TranscationID;
        }

        public String getOpneningBalance() {
            return OpneningBalance;
        }

        public String getCreditAmount() {
            return CreditAmount;
        }

        public String getDebitAmount() {
            return DebitAmount;
        }

        public String getClosingAmount() {
            return ClosingAmount;
        }

        public String getType() {
            return Type;
        }
    }
}
