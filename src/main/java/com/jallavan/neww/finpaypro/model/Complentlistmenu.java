/*
 * Holds nine text values that describe one entry. The constructor takes them all together, and
 * each has its own getter and setter. No value is validated or converted, so ammount and date stay
 * exactly as given.
 */
package com.jallavan.neww.finpaypro.model;

public class Complentlistmenu {
   /**
    * These fields are package-private, so other classes in this package can change them directly
    * and skip the setters.
    */
   String txid,ammount,date,mobilenumber,status,complemid,complentstatus,userremark,adminmassgae;

    /**
     * This is the only constructor, and it takes all nine values in this fixed order, so callers
     * must pass every one, even if null. Because all parameters are String, swapping two arguments
     * still compiles and stores values in the wrong fields.
     */
    public Complentlistmenu(String txid, String ammount, String date, String mobilenumber, String status, String complemid, String complentstatus, String userremark, String adminmassgae) {
        this.txid = txid;
        this.ammount = ammount;
        this.date = date;
        this.mobilenumber = mobilenumber;
        this.status = status;
        this.complemid = complemid;
        this.complentstatus = complentstatus;
        this.userremark = userremark;
        this.adminmassgae = adminmassgae;
    }

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }

    /**
     * Returns ammount as text; any arithmetic needs the caller to parse it and to handle a null or
     * non-numeric value.
     */
    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplemid() {
        return complemid;
    }

    public void setComplemid(String complemid) {
        this.complemid = complemid;
    }

    public String getComplentstatus() {
        return complentstatus;
    }

    public void setComplentstatus(String complentstatus) {
        this.complentstatus = complentstatus;
    }

    public String getUserremark() {
        return userremark;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public String getAdminmassgae() {
        return adminmassgae;
    }

    public void setAdminmassgae(String adminmassgae) {
        this.adminmassgae = adminmassgae;
    }
}
