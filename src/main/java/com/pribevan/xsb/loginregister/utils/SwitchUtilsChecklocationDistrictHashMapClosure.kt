/*
 * A Gson TypeToken subclass that carries the generic type Map<String, String>.
 */
package com.pribevan.xsb.loginregister.utils

import com.google.gson.reflect.TypeToken

class SwitchUtilsChecklocationDistrictHashMapClosure : TypeToken<Map<String,String>>() {

}
