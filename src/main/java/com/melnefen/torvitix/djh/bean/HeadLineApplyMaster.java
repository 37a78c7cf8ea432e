/*
 * Serializable holder of five strings (city, IDNumber, name, photo and tel), held by
 * HeadLineApplyInfoBean as its master; every field stays null until its setter runs.
 */
package com.melnefen.torvitix.djh.bean;

import java.io.Serializable;

public class HeadLineApplyMaster implements Serializable {
    private String city;
    /**
     * The capitalised field name is mirrored in getIDNumber and setIDNumber.
     */
    private String IDNumber;
    private String name;
    private String photo;
    private String tel;

    public String getCity() {
        return city;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTel() {
        return tel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
