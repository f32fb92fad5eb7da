/*
 * Holds a DTH customer-info response: the error and message strings and one DATABean with the
 * subscriber's name, VC, Rmn, balance, monthly amount, next recharge date and address parts.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.SerializedName;

public class InfoDthPojo {

    @SerializedName("ERROR")
    private String error;
    @SerializedName("MESSAGE")
    private String message;
    private DATABean DATA;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public DATABean getDATA() {
        return DATA;
    }

    public static class DATABean {
        private String Name;
        private String VC;
        private String Rmn;
        private String Balance;
        private String Monthly;
        /**
         * The key contains spaces and cannot be a Java name, so the annotation binds it to this
         * field; renaming the field changes nothing for parsing, but the key string must match
         * exactly.
         */
        @SerializedName("Next Recharge Date")
        private String _$NextRechargeDate174;
        private String Address;
        private String District;
        private String City;
        private String State;
        /**
         * Same pattern for the spaced "PIN Code" key.
         */
        @SerializedName("PIN Code")
        private String _$PINCode35;

        public String getName() {
            return Name;
        }

        public String getVC() {
            return VC;
        }

        public String getRmn() {
            return Rmn;
        }

        public String getBalance() {
            return Balance;
        }

        public String getMonthly() {
            return Monthly;
        }

        public String get_$NextRechargeDate174() {
            return _$NextRechargeDate174;
        }

        public String getAddress() {
            return Address;
        }

        public String getDistrict() {
            return District;
        }

        public String getCity() {
            return City;
        }

        public String getState() {
            return State;
        }

        public String get_$PINCode35() {
            return _$PINCode35;
        }
    }
}
