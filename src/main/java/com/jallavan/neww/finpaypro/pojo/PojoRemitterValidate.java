/*
 * Holds the reply of a remitter check for a customer mobile number: error and status codes, the
 * mobile number, a message and a remitter id, all as plain strings. Nothing is parsed or validated
 * here.
 */
package com.jallavan.neww.finpaypro.pojo;

public class PojoRemitterValidate {

    /**
     * ERROR : 0
     * STATUS : 0
     * MESSAGE : Customer Mobile No. not exists.
     * REMITTER_ID :
     */

    private String ERROR;
    private String STATUS;
    /**
     * This key is not in the sample above, so the field stays null when the reply omits it.
     */
    private String MOBILENO;
    private String MESSAGE;
    private String REMITTER_ID;

    public String getERROR() {
        return ERROR;
    }

    public void setERROR(String ERROR) {
        this.ERROR = ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getREMITTER_ID() {
        return REMITTER_ID;
    }

    public void setREMITTER_ID(String REMITTER_ID) {
        this.REMITTER_ID = REMITTER_ID;
    }
}
