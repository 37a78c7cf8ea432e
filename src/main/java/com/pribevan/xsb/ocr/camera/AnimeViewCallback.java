package com.pribevan.xsb.ocr.camera;

/** A view over the camera preview that draws the viewfinder when the preview (re)starts. */
public interface AnimeViewCallback {
    void drawViewfinder();
}
