/*
 * Holds ten text values for one request row, all given to a single constructor and then reached
 * through getters and setters. Nothing here checks, converts or relates the values, so status,
 * ammount and refrencenumbe are only stored.
 */
package com.jallavan.neww.finpaypro.model;

public class FundRequsetPendingList {
/**
 * These fields are package-private, so same-package code may bypass the setters; requestid and
 * agentid are plain text, not numbers.
 */
String date,membertype,bank,by,ammount,paymode,refrencenumbe,status,requestid,agentid;

    /**
     * Takes all ten values in a fixed order and has no no-argument alternative, so any code
     * building one must supply every field, null included. The argument order must match exactly
     * because every parameter is a String.
     */
    public FundRequsetPendingList(String date, String membertype, String bank, String by, String ammount, String paymode, String refrencenumbe, String status, String requestid, String agentid) {
        this.date = date;
        this.membertype = membertype;
        this.bank = bank;
        this.by = by;
        this.ammount = ammount;
        this.paymode = paymode;
        this.refrencenumbe = refrencenumbe;
        this.status = status;
        this.requestid = requestid;
        this.agentid = agentid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String membertype) {
        this.membertype = membertype;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * Returns the value stored as by, which is null if the constructor or setter received null.
     */
    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    public String getAmmount() {
        return ammount;
    }

    public void setAmmount(String ammount) {
        this.ammount = ammount;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getRefrencenumbe() {
        return refrencenumbe;
    }

    public void setRefrencenumbe(String refrencenumbe) {
        this.refrencenumbe = refrencenumbe;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestid() {
        return requestid;
    }

    public void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }
}
