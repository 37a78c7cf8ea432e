package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

/**
 * The skin of a second-level channel tab that its lists are given (setTabSkin).
 */
public class SecLevelSkinBean implements Serializable {
}
