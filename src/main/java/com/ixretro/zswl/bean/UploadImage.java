/*
 * Pairs an avatar file value, avater_file, with a token in a plain bean; unlike its neighbours in
 * this package it does not implement Serializable.
 */
package com.ixretro.zswl.bean;

public class UploadImage {

    private String avater_file;
    private String token;

    public UploadImage() {

    }

    public String getAvater_file() {
        return avater_file;
    }

    public void setAvater_file(String avater_file) {
        this.avater_file = avater_file;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Both strings are stored as passed, null included.
     */
    public UploadImage(String avater_file, String token) {
        this.avater_file = avater_file;
        this.token = token;
    }

    @Override
    public String toString() {
        return "UploadImage{" +
                "avater_file='" + avater_file + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
