/*
 * Holds a credit list response: ERROR and MESSAGE strings and a CREDITLIST of CREDITLISTBean rows;
 * DebitListPojo reuses the same row class for its debit list.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class PojoCreditList {

    private String ERROR;
    private String MESSAGE;
    private List<CREDITLISTBean> CREDITLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<CREDITLISTBean> getCREDITLIST() {
        return CREDITLIST;
    }

    /**
     * One transaction row; Amount and Balance are Strings, so arithmetic or sorting by value needs
     * parsing, and a change to this class also changes every debit row.
     */
    public static class CREDITLISTBean {

        private String UserName;
        private String Txn_Date;
        private String Status;
        private String Mobile_No;
        private String Amount;
        private String Txn_Type;
        private String Balance;

        public String getUserName() {
            return UserName;
        }

        public String getTxn_Date() {
            return Txn_Date;
        }

        public String getStatus() {
            return Status;
        }

        public String getMobile_No() {
            return Mobile_No;
        }

        public String getAmount() {
            return Amount;
        }

        public String getTxn_Type() {
            return Txn_Type;
        }

        public String getBalance() {
            return Balance;
        }
    }
}
