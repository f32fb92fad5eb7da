/*
 * Holds only the ERROR and MESSAGE strings of a package response.
 */
package com.jallavan.neww.finpaypro.pojo;

public class PakagePojo {

    private String ERROR;
    private String MESSAGE;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
}
