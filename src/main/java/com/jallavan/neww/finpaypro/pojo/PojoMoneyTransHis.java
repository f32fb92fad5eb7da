/*
 * Gson target for a money-transfer history reply: status code, message and error strings, and the
 * rows under "REPORT" read as MONEYHISREPORT objects. It only stores values and has no logic of
 * its own.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoMoneyTransHis {
    @SerializedName("STATUSCODE")
    @Expose
    private String sTATUSCODE;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    /**
     * Stays null if "REPORT" is missing. An empty JSON array gives an empty list instead.
     */
    @SerializedName("REPORT")
    @Expose
    private ArrayList<MONEYHISREPORT> rEPORT;
    @SerializedName("ERROR")
    @Expose
    private String eRROR;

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

    public ArrayList<MONEYHISREPORT> getREPORT() {
        return rEPORT;
    }

    public void setREPORT(ArrayList<MONEYHISREPORT> rEPORT) {
        this.rEPORT = rEPORT;
    }

    public String getERROR() {
        return eRROR;
    }

    public void setERROR(String eRROR) {
        this.eRROR = eRROR;
    }

}
