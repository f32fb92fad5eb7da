/*
 * Gson target for a registration reply. Error, status, mobile number, message and remitter id are
 * strings, and the beneficiary id is an Integer. The account-exists flag and the data value are
 * kept loosely typed as Object. The class only stores what Gson sets.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pojo_Register {
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("MOBILENO")
    @Expose
    private String mOBILENO;
    /**
     * Typed as Object, so the runtime type follows the JSON: true or false becomes Boolean, a
     * number becomes Double, text becomes String and an object becomes a map.
     */
    @SerializedName("ACCOUNTEXISTS")
    @Expose
    private Object aCCOUNTEXISTS;
    @SerializedName("REMITTER_ID")
    @Expose
    private String rEMITTERID;
    /**
     * Boxed, so a missing or null key leaves it null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("BENEFICIARY_ID")
    @Expose
    private Integer bENEFICIARYID;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("DATA")
    @Expose
    private Object dATA;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public Object getACCOUNTEXISTS() {
        return aCCOUNTEXISTS;
    }

    public void setACCOUNTEXISTS(Object aCCOUNTEXISTS) {
        this.aCCOUNTEXISTS = aCCOUNTEXISTS;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public Object getDATA() {
        return dATA;
    }

    public void setDATA(Object dATA) {
        this.dATA = dATA;
    }

    public String getREMITTERID() {
        return rEMITTERID;
    }

    public void setREMITTERID(String rEMITTERID) {
        this.rEMITTERID = rEMITTERID;
    }

    public Integer getBENEFICIARYID() {
        return bENEFICIARYID;
    }

    public void setBENEFICIARYID(Integer bENEFICIARYID) {
        this.bENEFICIARYID = bENEFICIARYID;
    }

}
