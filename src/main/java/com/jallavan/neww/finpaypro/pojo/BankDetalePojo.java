/*
 * Describes a response with ERROR, STATUSCODE and MESSAGE text and a list of bank-account entries
 * in BANKLIST. It has only the implicit no-argument constructor, so every field starts null until
 * a setter runs.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class BankDetalePojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<BANKLISTBean> BANKLIST;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect this object;
     * it is null until setBANKLIST runs.
     */
    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public void setBANKLIST(List<BANKLISTBean> BANKLIST) {
        this.BANKLIST = BANKLIST;
    }

    /**
     * One entry of BANKLIST. Bankid is an int and so reads 0 when never set, while the five text
     * fields read null.
     */
    public static class BANKLISTBean {

        private int Bankid;
        private String Bank_name;
        private String IFSC;
        private String Holder_name;
        private String account_id;
        private String Branch;

        public int getBankid() {
            return Bankid;
        }

        public void setBankid(int Bankid) {
            this.Bankid = Bankid;
        }

        public String getBank_name() {
            return Bank_name;
        }

        public void setBank_name(String Bank_name) {
            this.Bank_name = Bank_name;
        }

        /**
         * Returns IFSC as stored; its format is not checked here.
         */
        public String getIFSC() {
            return IFSC;
        }

        public void setIFSC(String IFSC) {
            this.IFSC = IFSC;
        }

        public String getHolder_name() {
            return Holder_name;
        }

        public void setHolder_name(String Holder_name) {
            this.Holder_name = Holder_name;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getBranch() {
            return Branch;
        }

        public void setBranch(String Branch) {
            this.Branch = Branch;
        }
    }
}
