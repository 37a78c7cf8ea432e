/*
 * Callback pair that receives the granted or the denied permission names, passed as varargs, after
 * a permission request.
 */
package com.pribevan.xsb_mine.i;

public interface PermissionRequestListener {
    /**
     * 权限通过接口
     *
     */
    void onPermissionsGranted(String... permissions);

    /**
     * 权限拒绝接口
     *
     */
    void onPermissionsDenied(String... permission);
}
