package com.pribevan.xsb_core_net.basebean;

import java.io.Serializable;

/**
 * Base of request parameter objects: their fields are sent as the request's parameters.
 */
public class BaseRequest implements Serializable {
}
