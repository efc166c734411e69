/*
 * Holds a single name string, read and written through its getter and setter.
 */
package com.fendazo.photopenaamlikhna;

public class Model {
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
