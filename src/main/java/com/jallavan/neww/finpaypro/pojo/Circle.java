/*
 * Holds one image path string, read through getImagepath.
 */
package com.jallavan.neww.finpaypro.pojo;

public class Circle {

    private String Imagepath;

    public String getImagepath() {
        return Imagepath;
    }
}
