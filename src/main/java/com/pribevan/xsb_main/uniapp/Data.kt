/*
 * Holds one UniappDetail as a Serializable data class with value equality.
 */
package com.pribevan.xsb_main.uniapp

import java.io.Serializable

data class Data(val uniapp_detail: UniappDetail) : Serializable
