/*
 * One recharge-report row holding date, transaction id, mobile number, recharge id, original
 * operator id, operator, amount, status and medium. Gson fills it from the annotated keys, some of
 * which differ in case from their fields: "MobileNO" maps onto mobileNO. Code can also build a row
 * through the nine-argument constructor. The class extends RechargReportPojo, so each row also
 * carries whatever state that class declares.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class REPORT extends RechargReportPojo {
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("TranscationID")
    @Expose
    private String transcationID;
    @SerializedName("MobileNO")
    @Expose
    private String mobileNO;
    @SerializedName("RechargeID")
    @Expose
    private Integer rechargeID;
    @SerializedName("OrignalOperatorId")
    @Expose
    private String orignalOperatorId;
    @SerializedName("Operator")
    @Expose
    private String operator;
    /**
     * Amount is a String while rechargeID is an Integer, so summing amounts needs a parse. A null
     * rechargeID throws NullPointerException on unboxing.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Medium")
    @Expose
    private String medium;

    /**
     * All nine values are positional and eight of them are Strings, so swapping two String
     * arguments still compiles. For example, new REPORT(d, "T1", "98", 7, ...) puts "T1" in
     * transcationID and 7 in rechargeID. There is no no-argument constructor, so Gson cannot call
     * one; it allocates the object without running any constructor and then sets the fields.
     */
    public REPORT(String date, String transcationID, String mobileNO, Integer rechargeID, String orignalOperatorId, String operator, String amount, String status, String medium) {
        this.date = date;
        this.transcationID = transcationID;
        this.mobileNO = mobileNO;
        this.rechargeID = rechargeID;
        this.orignalOperatorId = orignalOperatorId;
        this.operator = operator;
        this.amount = amount;
        this.status = status;
        this.medium = medium;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTranscationID() {
        return transcationID;
    }

    public void setTranscationID(String transcationID) {
        this.transcationID = transcationID;
    }

    public String getMobileNO() {
        return mobileNO;
    }

    public void setMobileNO(String mobileNO) {
        this.mobileNO = mobileNO;
    }

    public Integer getRechargeID() {
        return rechargeID;
    }

    public void setRechargeID(Integer rechargeID) {
        this.rechargeID = rechargeID;
    }

    public String getOrignalOperatorId() {
        return orignalOperatorId;
    }

    public void setOrignalOperatorId(String orignalOperatorId) {
        this.orignalOperatorId = orignalOperatorId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

}
