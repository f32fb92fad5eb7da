/*
 * Holds a price, description and validity as Strings; being Serializable, it can travel in an
 * Intent or Bundle extra.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.io.Serializable;

public class RATECUTTER implements Serializable {

    private String rs;
    private String desc;
    private String validity;

    public String getRs() {
        return rs;
    }

    public String getDesc() {
        return desc;
    }

    public String getValidity() {
        return validity;
    }
}
