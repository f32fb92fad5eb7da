/*
 * Holds one row of five text values, all given at once to the constructor and then read or
 * replaced one at a time; nothing here parses, checks or derives anything from them.
 */
package com.jallavan.neww.finpaypro.model;

public class Commisionmenu {
/**
 * These fields have no access modifier, so classes in the same package can read and write them
 * without going through the setters.
 */
String id,commiion,opname,optype,marjintype;


    public Commisionmenu(String id, String commiion, String opname, String optype, String marjintype) {
        this.id = id;
        this.commiion = commiion;
        this.opname = opname;
        this.optype = optype;
        this.marjintype = marjintype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommiion() {
        return commiion;
    }

    public void setCommiion(String commiion) {
        this.commiion = commiion;
    }

    public String getOpname() {
        return opname;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public String getOptype() {
        return optype;
    }

    public void setOptype(String optype) {
        this.optype = optype;
    }

    public String getMarjintype() {
        return marjintype;
    }

    public void setMarjintype(String marjintype) {
        this.marjintype = marjintype;
    }
}
