package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;

/**
 * A further entry of the questions column's counts ("wzinfoData"); the lists read none of its
 * fields.
 */
public class WzNunInfoOther implements Serializable {
}
