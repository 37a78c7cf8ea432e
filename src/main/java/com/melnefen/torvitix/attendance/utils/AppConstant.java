/*
 * Holds a set of integer request-code constants, each equal to the number in its name, and, as an
 * instance, a small mutable carrier of one code and two untyped payloads. The setters return the
 * same instance, so a value can be built in one chained expression such as new
 * AppConstant().setCode(...).setData(...).
 */
package com.melnefen.torvitix.attendance.utils;

public class AppConstant {

    static public final int REQUEST_CODE_9004=9004;
    static public final int REQUEST_CODE_9086=9086;
    static public final int REQUEST_CODE_9083=9083;
    static public final int REQUEST_CODE_9067=9067;
    static public final int REQUEST_CODE_9066=9066;
    static public final int REQUEST_CODE_9075=9075;
    static public final int REQUEST_CODE_9068=9068;
    static public final int REQUEST_CODE_9049=9049;
    static public final int REQUEST_CODE_9028=9028;
    static public final int REQUEST_CODE_9033=9033;
    static public final int REQUEST_CODE_9014=9014;
    static public final int REQUEST_CODE_9061=9061;
    static public final int REQUEST_CODE_9022=9022;
    static public final int REQUEST_CODE_9064=9064;
    static public final int REQUEST_CODE_9065=9065;
    static public final int REQUEST_CODE_9020=9020;
    static public final int REQUEST_CODE_9026=9026;
    static public final int REQUEST_CODE_9051=9051;
    static public final int REQUEST_CODE_9069=9069;
    static public final int REQUEST_CODE_9003=9003;
    static public final int REQUEST_CODE_9094=9094;
    static public final int REQUEST_CODE_9095=9095;
    static public final int REQUEST_CODE_9096=9096;
    static public final int REQUEST_CODE_9097=9097;
    static public final int REQUEST_CODE_9046=9046;


	/**
	 * Not initialised, so it reads 0 until setCode is called.
	 */
	public int code;

	/**
	 * Both start as null and are returned uncast, so readers must know the stored type and cast it
	 * themselves.
	 */
	public Object data, extra;

	public Object getData() {
		return data;
	}

	public Object getExtra() {
		return extra;
	}

	public AppConstant setData(Object data) {
		this.data = data;
		return this;
	}

	public AppConstant setExtra(Object extra) {
		this.extra = extra;
		return this;
	}

	public AppConstant setCode(int code) {
		this.code = code;
		return this;
	}
}
