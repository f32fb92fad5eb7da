/*
 * Holds one row of up to seven text values and offers two constructors, one with active and one
 * without. Getters and setters expose each value, and nothing is parsed or validated.
 */
package com.jallavan.neww.finpaypro.model;

public class Userlistmenu {
    /**
     * When the six-argument constructor is used, active is never assigned and keeps Java's default
     * of null until setActive is called.
     */
    String id,name,emaile,phonnumber,usertype,currentbalnce,active;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public Userlistmenu(String id, String name, String emaile, String phonnumber, String usertype, String currentbalnce,String active) {
        this.id = id;
        this.name = name;
        this.emaile = emaile;
        this.phonnumber = phonnumber;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
        this.active=active;
    }
    /**
     * Leaves active unset, so getActive returns null for objects built here; callers that compare
     * active to a value must handle that null.
     */
    public Userlistmenu(String id, String name, String emaile, String phonnumber, String usertype, String currentbalnce) {
        this.id = id;
        this.name = name;
        this.emaile = emaile;
        this.phonnumber = phonnumber;
        this.usertype = usertype;
        this.currentbalnce = currentbalnce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmaile() {
        return emaile;
    }

    public void setEmaile(String emaile) {
        this.emaile = emaile;
    }

    public String getPhonnumber() {
        return phonnumber;
    }

    public void setPhonnumber(String phonnumber) {
        this.phonnumber = phonnumber;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * Returns currentbalnce as stored, with no conversion to a number.
     */
    public String getCurrentbalnce() {
        return currentbalnce;
    }

    public void setCurrentbalnce(String currentbalnce) {
        this.currentbalnce = currentbalnce;
    }
}
