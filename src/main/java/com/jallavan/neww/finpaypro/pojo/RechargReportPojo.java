/*
 * Holds ERROR and MESSAGE strings and an ArrayList of REPORT rows; the field and its element type
 * share the name REPORT.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.ArrayList;

public class RechargReportPojo {

    private String ERROR;
    private String MESSAGE;
    private ArrayList<REPORT> REPORT;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public ArrayList<REPORT> getREPORT() {
        return REPORT;
    }
}
