/*
 * Holds one bank-detail row of five strings; only the constructor assigns them in this class, and
 * null arguments are kept as null.
 */
package com.jallavan.neww.finpaypro.model;

public class BankDetaleMenu {
    String id, bankname, accountnumber, ifsccode, acountholdername;

    public BankDetaleMenu(String id, String bankname, String accountnumber, String ifsccode, String acountholdername) {
        this.id = id;
        this.bankname = bankname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        this.acountholdername = acountholdername;
    }

    public String getId() {
        return id;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getAcountholdername() {
        return acountholdername;
    }
}
