/*
 * One row of a money-transfer history report, which Gson fills from the @SerializedName keys. Some
 * keys differ in case from their fields: "Date" maps onto date and "Beneficiary" onto beneficiary.
 * The class has no logic beyond its getters and setters.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MONEYHISREPORT extends PojoMoneyTransHis{
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * A boxed Double, so a missing or null "amount" stays null, and unboxing it into a double
     * throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("Beneficiary")
    @Expose
    private String beneficiary;
    @SerializedName("dmrrequesttxnid")
    @Expose
    private String dmrrequesttxnid;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a string stays String, a
     * number becomes Double, an object becomes a map and an array becomes a list.
     */
    @SerializedName("dmrbankid")
    @Expose
    private Object dmrbankid;
    @SerializedName("statusdes")
    @Expose
    private String statusdes;
    @SerializedName("cusmobiloeno")
    @Expose
    private String cusmobiloeno;

    public String getDmrrequesttxnid() {
        return dmrrequesttxnid;
    }

    public void setDmrrequesttxnid(String dmrrequesttxnid) {
        this.dmrrequesttxnid = dmrrequesttxnid;
    }

    public String getCusmobiloeno() {
        return cusmobiloeno;
    }

    public void setCusmobiloeno(String cusmobiloeno) {
        this.cusmobiloeno = cusmobiloeno;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }


    public String getStatusdes() {
        return statusdes;
    }

    public void setStatusdes(String statusdes) {
        this.statusdes = statusdes;
    }

    public Object getDmrbankid() {
        return dmrbankid;
    }

    public void setDmrbankid(Object dmrbankid) {
        this.dmrbankid = dmrbankid;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }



}
