/*
 * Holds a complaint report response: ERROR and MESSAGE strings and a REPORT list of REPORTBean
 * rows. Every row field, Amount and Date included, is a String, so sorting or summing needs
 * parsing first.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class ComplentlistPojo {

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
     * One complaint row; Status and ComplainStatus are separate fields, and Massage is spelled
     * that way in the field, so name-based mapping such as Gson's default looks for exactly that
     * key.
     */
    public static class REPORTBean {

        private String Date;
        private String TransactionID;
        private String ComplainID;
        private String MobileNo;
        private String Amount;
        private String Remark;
        private String Status;
        private String Massage;
        private String ComplainStatus;

        public String getDate() {
            return Date;
        }

        public String getTransactionID() {
            return TransactionID;
        }

        public String getComplainID() {
            return ComplainID;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public String getAmount() {
            return Amount;
        }

        public String getRemark() {
            return Remark;
        }

        public String getStatus() {
            return Status;
        }

        public String getMassage() {
            return Massage;
        }

        public String getComplainStatus() {
            return ComplainStatus;
        }
    }
}
