/*
 * Describes a response with ERROR, STATUSCODE and MESSAGE text and a list of CommissionlistBean
 * entries. No constructor is declared, so the list is null until setCommissionlist runs, and the
 * getter returns that same list, not a copy.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class CommissionPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<CommissionlistBean> Commissionlist;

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

    public List<CommissionlistBean> getCommissionlist() {
        return Commissionlist;
    }

    public void setCommissionlist(List<CommissionlistBean> Commissionlist) {
        this.Commissionlist = Commissionlist;
    }

    /**
     * One entry with type, operatorname and margintype as text and packcomm_comm as a float.
     */
    public static class CommissionlistBean {

        private String type;
        private String operatorname;
        private String margintype;
        /**
         * A float defaults to 0.0f, so an entry whose packcomm_comm was never set cannot be told
         * apart from one set to zero. A float also stores values such as 0.1 only approximately.
         */
        private float packcomm_comm;

        public String getOperatorname() {
            return operatorname;
        }

        public void setOperatorname(String operatorname) {
            this.operatorname = operatorname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMargintype() {
            return margintype;
        }

        public void setMargintype(String margintype) {
            this.margintype = margintype;
        }

        public float getPackcomm_comm() {
            return packcomm_comm;
        }

        public void setPackcomm_comm(float packcomm_comm) {
            this.packcomm_comm = packcomm_comm;
        }
    }
}
