package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The outer fields bind by exact name, without annotations. REPORT stays null, not empty, when
 * absent.
 */
public class PackageListPojo {

    /**
     * STATUSCODE : 0
     * ERROR : -1
     * MESSAGE : Success
     * REPORT : [{"Package ID":1,"Package Name":"OLD To NEW Bank Upgrade"},{"Package ID":2,"Package Name":"Bank Statement"},{"Package ID":3,"Package Name":"Insurance"},{"Package ID":4,"Package Name":"Doorstep Banking"},{"Package ID":5,"Package Name":"E-TRADING / DMAT / M. FUNDS"},{"Package ID":6,"Package Name":"BBPS"},{"Package ID":7,"Package Name":"Outlet Management"},{"Package ID":8,"Package Name":"Dashboard"},{"Package ID":9,"Package Name":"Commission & Recharge"},{"Package ID":10,"Package Name":"Important Updates"},{"Package ID":11,"Package Name":"CCRR"},{"Package ID":12,"Package Name":"PHOTOMART"},{"Package ID":13,"Package Name":"UID-SERVICES"},{"Package ID":14,"Package Name":"EMERGENCY FUND"}]
     */

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;
    private List<REPORTBean> REPORT;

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

    public List<REPORTBean> getREPORT() {
        return REPORT;
    }

    public void setREPORT(List<REPORTBean> REPORT) {
        this.REPORT = REPORT;
    }

    public static class REPORTBean {
        /**
         * Package ID : 1
         * Package Name : OLD To NEW Bank Upgrade
         */

        @SerializedName("Package ID")
        private int packageId;
        @SerializedName("Package Name")
        private String packageName;

        /**
         * Gson never calls this constructor. It exists for code that builds entries directly.
         */
        public REPORTBean(int packageId, String packageName) {
            this.packageId = packageId;
            this.packageName = packageName;
        }

        /**
         * Primitive int, so an absent or null id reads as 0. Sample ids start at 1.
         */
        public int get_$PackageID254() {
            return packageId;
        }

        public void set_$PackageID254(int packageId) {
            this.packageId = packageId;
        }

        public String get_$PackageName312() {
            return packageName;
        }

        public void set_$PackageName312(String packageName) {
            this.packageName = packageName;
        }
    }
}
