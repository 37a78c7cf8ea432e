/*
 * Holds a single Long id as a Serializable data value.
 */
package com.pribevan.xsb_main.uniapp

import java.io.Serializable

data class UniRequest(val id: Long) : Serializable
