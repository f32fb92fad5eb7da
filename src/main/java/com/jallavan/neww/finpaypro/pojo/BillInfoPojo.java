/*
 * Describes a response with ERROR, STATUSCODE, STATUS and MESSAGE text and two nested parts.
 * BillInfo holds provider settings and a typed list of input parameters, and BillFecth holds one
 * bill's amount, dates and names. No constructor is declared, so every field starts null and is
 * filled through setters. Getters hand back the stored objects and lists themselves, so changes
 * made through them reach this object. Unlike BillFactchPojo, parameter here is a List of
 * ParameterBean rather than an Object, and there is an extra STATUS field.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class BillInfoPojo {

    private String ERROR;
    private BillInfoBean BillInfo;
    private BillFecthBean BillFecth;
    private String STATUSCODE;
    private String STATUS;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public BillInfoBean getBillInfo() {
        return BillInfo;
    }

    public void setBillInfo(BillInfoBean BillInfo) {
        this.BillInfo = BillInfo;
    }

    public BillFecthBean getBillFecth() {
        return BillFecth;
    }

    public void setBillFecth(BillFecthBean BillFecth) {
        this.BillFecth = BillFecth;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public void setSTATUSCODE(String STATUSCODE) {
        this.STATUSCODE = STATUSCODE;
    }

    /**
     * STATUS sits beside STATUSCODE; the class neither relates nor checks the two.
     */
    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Provider settings for a bill. is_down, is_tup and bill_fetch are held as text, so any test
     * on them is a string comparison.
     */
    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * This is null until setParameter runs and may also be empty, so code looping over it
         * should allow for both.
         */
        private List<ParameterBean> parameter;

        public String getIs_down() {
            return is_down;
        }

        public void setIs_down(String is_down) {
            this.is_down = is_down;
        }

        public String getIs_tup() {
            return is_tup;
        }

        public void setIs_tup(String is_tup) {
            this.is_tup = is_tup;
        }

        public String getBill_fetch() {
            return bill_fetch;
        }

        public void setBill_fetch(String bill_fetch) {
            this.bill_fetch = bill_fetch;
        }

        public String getService_provider() {
            return service_provider;
        }

        public void setService_provider(String service_provider) {
            this.service_provider = service_provider;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getPayment_channel() {
            return payment_channel;
        }

        public void setPayment_channel(String payment_channel) {
            this.payment_channel = payment_channel;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * object.
         */
        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public void setParameter(List<ParameterBean> parameter) {
            this.parameter = parameter;
        }

        /**
         * One input rule. minlength and maxlength are text, so a caller must parse them to
         * numbers; placeholdername is stored as given.
         */
        public static class ParameterBean {

            private String minlength;
            private String maxlength;
            private String placeholdername;

            public String getPlaceholdername() {
                return placeholdername;
            }

            public void setPlaceholdername(String placeholdername) {
                this.placeholdername = placeholdername;
            }

            /**
             * Returns minlength as text; for example, a value of "10" must still be converted
             * before comparing it with an input length.
             */
            public String getMinlength() {
                return minlength;
            }

            public void setMinlength(String minlength) {
                this.minlength = minlength;
            }

            public String getMaxlength() {
                return maxlength;
            }

            public void setMaxlength(String maxlength) {
                this.maxlength = maxlength;
            }
        }
    }

    /**
     * Bill details. All six fields are text and start null, so DueAmt needs parsing before
     * arithmetic, and the dates are not date objects.
     */
    public static class BillFecthBean {

        private String DueAmt;
        private String Duedate;
        private String Customername;
        private String Billno;
        private String Billdate;
        private String Reference_id;

        public String getDueAmt() {
            return DueAmt;
        }

        public void setDueAmt(String DueAmt) {
            this.DueAmt = DueAmt;
        }

        public String getDuedate() {
            return Duedate;
        }

        public void setDuedate(String Duedate) {
            this.Duedate = Duedate;
        }

        public String getCustomername() {
            return Customername;
        }

        public void setCustomername(String Customername) {
            this.Customername = Customername;
        }

        public String getBillno() {
            return Billno;
        }

        public void setBillno(String Billno) {
            this.Billno = Billno;
        }

        public String getBilldate() {
            return Billdate;
        }

        public void setBilldate(String Billdate) {
            this.Billdate = Billdate;
        }

        public String getReference_id() {
            return Reference_id;
        }

        public void setReference_id(String Reference_id) {
            this.Reference_id = Reference_id;
        }
    }
}
