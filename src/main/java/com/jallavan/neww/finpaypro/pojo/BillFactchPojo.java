/*
 * Describes a response made of ERROR, STATUSCODE and MESSAGE text plus two nested parts: BillInfo,
 * with provider and payment settings, and BillFecth, with the amount, dates and names of one bill.
 * Both nested objects are null until their setters run, so callers must check them before reading
 * their fields. No constructor is declared, so all values start at Java defaults.
 */
package com.jallavan.neww.finpaypro.pojo;

public class BillFactchPojo {

    private String ERROR;
    private BillInfoBean BillInfo;
    private BillFecthBean BillFecth;
    private String STATUSCODE;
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

    /**
     * Returns the nested bill object itself, so edits made through it change this response; it is
     * null until setBillFecth is called.
     */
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

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    /**
     * Provider settings. is_down, is_tup and bill_fetch are text rather than booleans, so callers
     * compare strings instead of testing flags.
     */
    public static class BillInfoBean {

        private String is_down;
        private String is_tup;
        private String bill_fetch;
        private String service_provider;
        private String payment_mode;
        private String payment_channel;
        /**
         * Declared as Object, so any value type fits. Code reading it must check and cast it
         * before use, and a wrong cast throws ClassCastException.
         */
        private Object parameter;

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

        public Object getParameter() {
            return parameter;
        }

        public void setParameter(Object parameter) {
            this.parameter = parameter;
        }
    }

    /**
     * Bill details. Every field is text, so DueAmt needs parsing before any arithmetic, and
     * Duedate and Billdate are not date objects.
     */
    public static class BillFecthBean {
        /**
         * Unlike its siblings, APITXNID has no private modifier, so code in the same package can
         * read or set it without the accessors.
         */
        String APITXNID;
        private String DueAmt;
        private String Duedate;
        private String Customername;
        private String Billno;
        private String Billdate;
        private String Reference_id;

        public String getAPITXNID() {
            return APITXNID;
        }

        public void setAPITXNID(String APITXNID) {
            this.APITXNID = APITXNID;
        }

        /**
         * Returns DueAmt unchanged, which is null when it was never set.
         */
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
