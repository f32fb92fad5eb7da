/*
 * Holds ERROR and MESSAGE strings and one RDATA object, whose field and type share the name RDATA.
 */
package com.jallavan.neww.finpaypro.pojo;

public class PojoBrowser {

    private String ERROR;
    private String MESSAGE;
    private RDATA RDATA;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public RDATA getRDATA() {
        return RDATA;
    }
}
