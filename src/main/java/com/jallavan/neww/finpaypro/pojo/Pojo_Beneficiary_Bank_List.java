/*
 * Holds a bank list response of ERROR, MESSAGE and BANKLIST rows, each row carrying only a bank
 * name and IFSC code, unlike the four-field bank rows in Pojo_Dmt_Bank_List.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class Pojo_Beneficiary_Bank_List {

    private String ERROR;
    private String MESSAGE;
    private List<BANKLISTBean> BANKLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<BANKLISTBean> getBANKLIST() {
        return BANKLIST;
    }

    public static class BANKLISTBean {

        private String Bank_Name;
        private String IFSCCode;

        public String getBank_Name() {
            return Bank_Name;
        }

        public String getIFSCCode() {
            return IFSCCode;
        }
    }
}
