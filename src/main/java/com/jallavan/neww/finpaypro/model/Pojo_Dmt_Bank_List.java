/*
 * Carries a bank list response: getPinCheck and getBankResponse expose PinCheck and the BANKLIST
 * entries, while ERROR and MESSAGE have no getters here.
 */
package com.jallavan.neww.finpaypro.model;

import java.util.List;

public class Pojo_Dmt_Bank_List {

    private String ERROR;
    private String MESSAGE;
    private String PinCheck;
    private List<BANKLISTBean> BANKLIST;

    public String getPinCheck() {
        return PinCheck;
    }

    /**
     * Returns the list itself, not a copy, and null when the field was never set.
     */
    public List<BANKLISTBean> getBankResponse() {
        return BANKLIST;
    }

    public static class BANKLISTBean {

        private String Bank_id;
        /**
         * Bank_code is stored by the constructor but has no getter.
         */
        private String Bank_code;
        private String Bank_Name;
        private String IFSCCode;

        public BANKLISTBean(String Bank_id, String Bank_code, String Bank_Name, String IFSCCode) {
            this.Bank_id = Bank_id;
            this.Bank_code = Bank_code;
            this.Bank_Name = Bank_Name;
            this.IFSCCode = IFSCCode;
        }

        public String getBankid() {
            return Bank_id;
        }

        public String getBankName() {
            return Bank_Name;
        }

        public String getIFSCCode() {
            return IFSCCode;
        }
    }
}
