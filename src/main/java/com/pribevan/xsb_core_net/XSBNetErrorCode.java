package com.pribevan.xsb_core_net;

/**
 * Error codes of the network layer. Each code is the id of its message, so
 * {@code getString(code)} gives the text to show.
 */
public final class XSBNetErrorCode {
    public static final int NET_noNet = R.string.xsb_core_net_noNet;
    public static final int NET_connection = R.string.xsb_core_net_connection;
    public static final int NET_socket = R.string.xsb_core_net_socket;
    public static final int NET_Unknown = R.string.xsb_core_net_unknownHost;
    public static final int NET_timeOut = R.string.xsb_core_net_timeOut;
    public static final int NET_intercept = R.string.xsb_core_net_intercept;
    public static final int NET_errorCode = R.string.xsb_core_net_errorCode;
    public static final int NET_api_result_error = R.string.xsb_core_net_api_result_error;

    private XSBNetErrorCode() {
    }
}
