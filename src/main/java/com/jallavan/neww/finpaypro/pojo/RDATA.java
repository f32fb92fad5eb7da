/*
 * Groups plan lists by category, with Gson mapping each JSON key, such as "FULLTT", "TOPUP" or
 * "SMS", onto its own typed list. The class implements Serializable, so it can pass through Java
 * serialization. That works only if the lists and every element in them are serializable too;
 * otherwise writing throws NotSerializableException.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RDATA implements Serializable{
    @SerializedName("FULLTT")
    @Expose
    private ArrayList<FULLTT> fULLTT;
    @SerializedName("TOPUP")
    @Expose
    private ArrayList<TOPUP> tOPUP;
    /**
     * "3G/4G" is not a legal Java name, so the annotation carries the key and the field is named
     * _3G4G. Its accessors drop the underscore as get3G4G and set3G4G.
     */
    @SerializedName("3G/4G")
    @Expose
    private ArrayList<_3G4G> _3G4G;
    /**
     * The key contains a space, so only this annotation ties it to rATECUTTER.
     */
    @SerializedName("RATE CUTTER")
    @Expose
    private ArrayList<RATECUTTER> rATECUTTER;
    @SerializedName("SMS")
    @Expose
    private ArrayList<SM> sMS;
    @SerializedName("Romaing")
    @Expose
    private ArrayList<Romaing> romaing;
    @SerializedName("COMBO")
    @Expose
    private ArrayList<COMBO> cOMBO;
    @SerializedName("FRC")
    @Expose
    private ArrayList<FRC> fRC;

    public ArrayList<FULLTT> getFULLTT() {
        return fULLTT;
    }

    public void setFULLTT(ArrayList<FULLTT> fULLTT) {
        this.fULLTT = fULLTT;
    }

    public ArrayList<TOPUP> getTOPUP() {
        return tOPUP;
    }

    public void setTOPUP(ArrayList<TOPUP> tOPUP) {
        this.tOPUP = tOPUP;
    }

    public ArrayList<_3G4G> get3G4G() {
        return _3G4G;
    }

    public void set3G4G(ArrayList<_3G4G> _3G4G) {
        this._3G4G = _3G4G;
    }

    public ArrayList<RATECUTTER> getRATECUTTER() {
        return rATECUTTER;
    }

    public void setRATECUTTER(ArrayList<RATECUTTER> rATECUTTER) {
        this.rATECUTTER = rATECUTTER;
    }

    public ArrayList<SM> getSMS() {
        return sMS;
    }

    public void setSMS(ArrayList<SM> sMS) {
        this.sMS = sMS;
    }

    public ArrayList<Romaing> getRomaing() {
        return romaing;
    }

    public void setRomaing(ArrayList<Romaing> romaing) {
        this.romaing = romaing;
    }

    public ArrayList<COMBO> getCOMBO() {
        return cOMBO;
    }

    public void setCOMBO(ArrayList<COMBO> cOMBO) {
        this.cOMBO = cOMBO;
    }

    public ArrayList<FRC> getFRC() {
        return fRC;
    }

    public void setFRC(ArrayList<FRC> fRC) {
        this.fRC = fRC;
    }
}
