package com.pribevan.xsb_news.listener;

import android.content.Intent;

/**
 * Hands a parent fragment's visibility changes and activity results on to a child page.
 */
public interface ParentFragmentListener {

    void parentHiddenChange(boolean hidden);

    void parentOnActivityResult(int requestCode, int resultCode, Intent data);
}
