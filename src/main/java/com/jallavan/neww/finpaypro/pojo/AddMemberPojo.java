/*
 * Holds the ERROR, STATUSCODE and MESSAGE strings of an add-member response, each exposed by a
 * getter.
 */
package com.jallavan.neww.finpaypro.pojo;

public class AddMemberPojo {

    private String ERROR;
    private String STATUSCODE;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getSTATUSCODE() {
        return STATUSCODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
