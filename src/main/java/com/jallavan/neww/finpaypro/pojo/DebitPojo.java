/*
 * Holds only the ERROR and MESSAGE strings of a debit response.
 */
package com.jallavan.neww.finpaypro.pojo;

public class DebitPojo {

    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
