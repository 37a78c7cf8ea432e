/*
 * Generic interface returning one value per mode: multiple or single.
 */
package com.melnefen.torvitix.newsdetail;

public interface Choice<Multiple,Single>{

  Multiple multipleChoice();

  Single singleChoice();
}
