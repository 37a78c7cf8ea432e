package com.pribevan.xsb_news;

/**
 * Told when a picture has been saved to the gallery (or could not be).
 */
public interface NewsPicSavedListener {

    void hasSaved(String path);

    void onSaveImageFailed(String errorMsg);
}
