/*
 * Holds a beneficiary-name lookup result: ERROR, STATUS and MESSAGE strings plus the Name, each
 * read through its own getter.
 */
package com.jallavan.neww.finpaypro.model;

public class Pojo_NameBeneficiary {

    private String ERROR;
    private String STATUS;
    private String MESSAGE;
    private String Name;

    public String getERROR() {
        return ERROR;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getName() {
        return Name;
    }
}
