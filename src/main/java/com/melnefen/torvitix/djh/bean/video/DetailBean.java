package com.melnefen.torvitix.djh.bean.video;

import java.io.Serializable;

/**
 * The content part ("cont") of a list item or video; the lists read none of its fields.
 */
public class DetailBean implements Serializable {
}
