/*
 * Holds one state's code and name, read through two getters.
 */
package com.jallavan.neww.finpaypro.pojo;

public class StateData {

    private String statecode;
    private String StateName;

    public String getStatecode() {
        return statecode;
    }

    public String getStateName() {
        return StateName;
    }
}
