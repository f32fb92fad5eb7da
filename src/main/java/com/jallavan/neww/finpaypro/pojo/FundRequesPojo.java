/*
 * Holds a fund request list: ERROR and MESSAGE strings and a FUNDLIST of FUNDLISTBean rows, each
 * giving one request's time, member type, amount, payment mode, bank, reference and status.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class FundRequesPojo {

    private String ERROR;
    private String MESSAGE;
    private List<FUNDLISTBean> FUNDLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<FUNDLISTBean> getFUNDLIST() {
        return FUNDLIST;
    }

    public static class FUNDLISTBean {

        /**
         * ID is an int, so an unset value reads as 0 rather than null, and a JSON value that is
         * not a number cannot fill it.
         */
        private int ID;
        private String Request_time;
        private String MemberType;
        private String Amount;
        private String Paymentmode;
        private String Bank;
        private String Referenceno;
        private String Status_type;

        public int getID() {
            return ID;
        }

        public String getRequest_time() {
            return Request_time;
        }

        public String getMemberType() {
            return MemberType;
        }

        public String getAmount() {
            return Amount;
        }

        public String getPaymentmode() {
            return Paymentmode;
        }

        public String getBank() {
            return Bank;
        }

        public String getReferenceno() {
            return Referenceno;
        }

        public String getStatus_type() {
            return Status_type;
        }
    }
}
