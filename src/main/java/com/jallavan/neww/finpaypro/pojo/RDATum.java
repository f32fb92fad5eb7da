/*
 * One offer entry with price, commission unit and amount, offer text and a description, which Gson
 * reads from the key in each annotation.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RDATum {

    /**
     * Every value is a String, so arithmetic needs a parse such as Double.parseDouble. That call
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("commissionUnit")
    @Expose
    private String commissionUnit;
    @SerializedName("ofrtext")
    @Expose
    private String ofrtext;
    @SerializedName("logdesc")
    @Expose
    private String logdesc;
    /**
     * Gson's string handling also accepts a JSON number here and stores its text.
     */
    @SerializedName("commissionAmount")
    @Expose
    private String commissionAmount;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCommissionUnit() {
        return commissionUnit;
    }

    public void setCommissionUnit(String commissionUnit) {
        this.commissionUnit = commissionUnit;
    }

    public String getOfrtext() {
        return ofrtext;
    }

    public void setOfrtext(String ofrtext) {
        this.ofrtext = ofrtext;
    }

    public String getLogdesc() {
        return logdesc;
    }

    public void setLogdesc(String logdesc) {
        this.logdesc = logdesc;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

}
