/*
 * Gson target for an offers reply: error, status, mobile number and message strings, plus a list
 * of RDATum offers under the "RDATA" key. Fields start lower-case while @SerializedName keeps the
 * upper-case keys. The class has no logic.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoRoffer {
    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    @SerializedName("MOBILENO")
    @Expose
    private String mOBILENO;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    /**
     * Read as a flat list of RDATum. If the reply sends "RDATA" as an object instead of an array,
     * Gson throws JsonSyntaxException.
     */
    @SerializedName("RDATA")
    @Expose
    private ArrayList<RDATum> rDATA;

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

    public ArrayList<RDATum> getRDATA() {
        return rDATA;
    }

    public void setRDATA(ArrayList<RDATum> rDATA) {
        this.rDATA = rDATA;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

}
