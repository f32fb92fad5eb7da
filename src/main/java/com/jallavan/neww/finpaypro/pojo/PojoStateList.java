/*
 * Gson target for a state-list reply: a lower-case "error" key and a "DATA" list of StateData.
 */
package com.jallavan.neww.finpaypro.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PojoStateList {
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The explicit null matches the default. The field stays null if "DATA" is missing, so check
     * it before iterating.
     */
    @SerializedName("DATA")
    @Expose
    private ArrayList<StateData> dATA = null;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public ArrayList<StateData> getDATA() {
        return dATA;
    }

    public void setDATA(ArrayList<StateData> statePojoList) {
        this.dATA = statePojoList;
    }

}
