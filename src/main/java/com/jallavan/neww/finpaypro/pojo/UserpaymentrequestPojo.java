/*
 * Holds a wallet request list: ERROR and MESSAGE strings and a WALRQLISTFORME list of
 * WALRQLISTFORMEBean rows, one per request.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class UserpaymentrequestPojo {

    private String ERROR;
    private String MESSAGE;
    private List<WALRQLISTFORMEBean> WALRQLISTFORME;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public List<WALRQLISTFORMEBean> getWALRQLISTFORME() {
        return WALRQLISTFORME;
    }

    /**
     * One request row: time, agent id and name, amount, payment mode, reference number and wallet
     * status as Strings.
     */
    public static class WALRQLISTFORMEBean {

        /**
         * Request_Id is the only int here; an unset value reads as 0, not null, so a missing id
         * and an id of 0 look the same.
         */
        private int Request_Id;
        private String Request_Time;
        private String Agent_ID;
        private String AgentName;
        private String Amount;
        private String Payment_Mode;
        private String Reference_No;
        private String Wallet_Status;

        public int getRequest_Id() {
            return Request_Id;
        }

        public String getRequest_Time() {
            return Request_Time;
        }

        public String getAgent_ID() {
            return Agent_ID;
        }

        public String getAgentName() {
            return AgentName;
        }

        public String getAmount() {
            return Amount;
        }

        public String getPayment_Mode() {
            return Payment_Mode;
        }

        public String getReference_No() {
            return Reference_No;
        }

        public String getWallet_Status() {
            return Wallet_Status;
        }
    }
}
