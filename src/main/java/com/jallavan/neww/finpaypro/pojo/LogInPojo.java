/*
 * Holds a login response: ERROR and MESSAGE strings, the USERTYPE and the TOKENID, each read
 * through its own getter.
 */
package com.jallavan.neww.finpaypro.pojo;

public class LogInPojo {

    private String ERROR;
    private String MESSAGE;
    private String USERTYPE;
    private String TOKENID;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getUSERTYPE() {
        return USERTYPE;
    }

    public String getTOKENID() {
        return TOKENID;
    }
}
