/*
 * Gson target for a bank-list reply: error, status code and message strings plus a list of
 * BANKLIST entries. Each field name starts lower-case while @SerializedName keeps the upper-case
 * JSON key, which lets the getters keep names such as getERROR.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoBankListSpinner {

    @SerializedName("ERROR")
    @Expose
    private String eRROR;
    @SerializedName("STATUSCODE")
    @Expose
    private String sTATUSCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    /**
     * Null when the reply has no "BANKLIST" key, so check it before iterating.
     */
    @SerializedName("BANKLIST")
    @Expose
    private ArrayList<BANKLIST> bANKLIST;

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

    public String getSTATUSCODE() {
        return sTATUSCODE;
    }

    public void setSTATUSCODE(String sTATUSCODE) {
        this.sTATUSCODE = sTATUSCODE;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public ArrayList<BANKLIST> getBANKLIST() {
        return bANKLIST;
    }

    public void setBANKLIST(ArrayList<BANKLIST> bANKLIST) {
        this.bANKLIST = bANKLIST;
    }

}
