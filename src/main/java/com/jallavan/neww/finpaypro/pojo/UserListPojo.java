/*
 * Holds a member list response: ERROR and MESSAGE strings and a MEMBERLIST of MEMBERLISTBean rows.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class UserListPojo {

    private String ERROR;
    private String MESSAGE;
    private List<MEMBERLISTBean> MEMBERLIST;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    /**
     * Returns the stored list itself; an empty member list and an unset one differ, the first
     * being empty and the second null.
     */
    public List<MEMBERLISTBean> getMEMBERLIST() {
        return MEMBERLIST;
    }

    /**
     * One member row: id, name, email, registered mobile, type, status and balance, all Strings
     * whose getters keep the underscores of the field names; Balance needs parsing before any sum.
     */
    public static class MEMBERLISTBean {

        private String Agent_id;
        private String Agent_name;
        private String Agent_email;
        private String Agent_regmobile;
        private String Type;
        private String Agent_status;
        private String Balance;

        public String getAgent_id() {
            return Agent_id;
        }

        public String getAgent_name() {
            return Agent_name;
        }

        public String getAgent_email() {
            return Agent_email;
        }

        public String getAgent_regmobile() {
            return Agent_regmobile;
        }

        public String getType() {
            return Type;
        }

        public String getAgent_status() {
            return Agent_status;
        }

        public String getBalance() {
            return Balance;
        }
    }
}
