/*
 * Holds a profile response: ERROR and MESSAGE strings plus the mobile number, email, user name and
 * DOB, all as Strings, so DOB needs parsing before any date use.
 */
package com.jallavan.neww.finpaypro.pojo;

public class UserProfilePojo {

    private String ERROR;
    private String MESSAGE;
    private String MOBILENUMBER;
    private String EMAIL;
    private String USERNAME;
    private String DOB;

    public String getERROR() {
        return ERROR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getMOBILENUMBER() {
        return MOBILENUMBER;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public String getDOB() {
        return DOB;
    }
}
