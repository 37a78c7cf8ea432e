package com.melnefen.torvitix.attendance.bean.share;

import java.io.Serializable;

/**
 * One further share target of a shared item ("others"); the callers read none of its fields.
 */
public class SharedOther implements Serializable {
}
