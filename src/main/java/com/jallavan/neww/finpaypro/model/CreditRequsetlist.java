/*
 * Holds seven text values for one row, set together by the constructor and read or replaced one by
 * one; balnce and ammount are kept as text, so no sum or balance is computed here.
 */
package com.jallavan.neww.finpaypro.model;

public class CreditRequsetlist {
String name,date,mobilenumber,txttype,ammount,balnce,status;

    /**
     * All seven arguments are required and positional. Because every parameter is a String,
     * passing ammount and balnce in swapped order still compiles and silently stores them in the
     * wrong fields.
     */
    public CreditRequsetlist(String name, String date, String mobilenumber, String txttype, String ammount, String balnce, String status) {
        this.name = name;
        this.date = date;
        this.mobilenumber = mobilenumber;
        this.txttype = txttype;
        this.ammount = ammount;
        this.balnce = balnce;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getTxttype() {
        return txttype;
    }

    public void setTxttype(String txttype) {
        this.txttype = txttype;
    }

    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getBalnce() {
        return balnce;
    }

    public void setBalnce(String balnce) {
        this.balnce = balnce;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
