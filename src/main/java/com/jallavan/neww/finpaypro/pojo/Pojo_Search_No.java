/*
 * Holds the result of looking up a remitter by number: ERROR and MESSAGE strings and a RESPONSE
 * that nests one remitter and a list of beneficiaries. Callers walk getRESPONSE, then getRemitter
 * or getBeneficiary, and each step can be null when that part was never set.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class Pojo_Search_No {

    private String ERROR;
    private String MESSAGE;
    private RESPONSEBean RESPONSE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public RESPONSEBean getRESPONSE() {
        return RESPONSE;
    }

    public static class RESPONSEBean {

        /**
         * These field names are lower-case, unlike the upper-case outer ones, so name-based
         * mapping expects lower-case keys at this level.
         */
        private RemitterBean remitter;
        private List<BeneficiaryBean> beneficiary;

        public RemitterBean getRemitter() {
            return remitter;
        }

        public List<BeneficiaryBean> getBeneficiary() {
            return beneficiary;
        }

        /**
         * Remitter details, including KYC and verification flags and limits; all are Strings, so
         * comparing remaininglimit against an amount needs parsing, for example "5000" to 5000.
         */
        public static class RemitterBean {

            private String id;
            private String name;
            private String mobile;
            private String kycstatus;
            private String is_verified;
            private String consumedlimit;
            private String remaininglimit;
            private String perm_txn_limit;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getKycstatus() {
                return kycstatus;
            }

            public String getIs_verified() {
                return is_verified;
            }

            public String getConsumedlimit() {
                return consumedlimit;
            }

            public String getRemaininglimit() {
                return remaininglimit;
            }

            public String getPerm_txn_limit() {
                return perm_txn_limit;
            }
        }

        /**
         * One saved beneficiary with account, bank and IFSC; status is a free string, and nothing
         * here checks its value.
         */
        public static class BeneficiaryBean {

            private String id;
            private String name;
            private String mobile;
            private String account;
            private String bank;
            private String ifsc;
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAccount() {
                return account;
            }

            public String getBank() {
                return bank;
            }

            public String getIfsc() {
                return ifsc;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
