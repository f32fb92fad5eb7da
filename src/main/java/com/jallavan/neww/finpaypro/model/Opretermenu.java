/*
 * Holds an id, name and image string set once by the constructor and read back through three
 * getters.
 */
package com.jallavan.neww.finpaypro.model;

public class Opretermenu {
    String id, name, image;

    public Opretermenu(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
