/*
 * Holds a list of Circle entries, each with an image path.
 */
package com.jallavan.neww.finpaypro.pojo;

import java.util.List;

public class slider_pojo {

    private List<Circle> CircleList;

    public List<Circle> getCircleList() {
        return CircleList;
    }
}
