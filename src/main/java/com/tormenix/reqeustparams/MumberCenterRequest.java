/*
 * Request body carrying a single is_new flag, which is 0 when built with no arguments.
 */
package com.tormenix.reqeustparams;

public class MumberCenterRequest {

    public int is_new;


    public MumberCenterRequest(int is_new) {
        this.is_new = is_new;
    }

    public MumberCenterRequest() {
        this.is_new = 0;
    }
}
