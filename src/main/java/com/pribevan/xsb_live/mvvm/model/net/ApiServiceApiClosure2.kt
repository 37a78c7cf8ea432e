/*
 * Function object whose invoke asks CreateTaskFactory.createService for an Api instance.
 */
package com.pribevan.xsb_live.mvvm.model.net

import com.pribevan.xsb_core_net.factory.CreateTaskFactory

internal object ApiServiceApiClosure2 : () -> Api {

    override operator fun invoke(): Api {
        return CreateTaskFactory.createService(Api::class.java)
    }


}
