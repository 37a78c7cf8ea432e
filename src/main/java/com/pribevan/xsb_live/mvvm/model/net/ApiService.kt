package com.pribevan.xsb_live.mvvm.model.net

/**
 * The live room's endpoints ([Api]), made on first use and shared by the room's screens.
 */
object ApiService {
    val api: Api by lazy(ApiServiceApiClosure2)
}
