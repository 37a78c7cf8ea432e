// Stand-in for com.tencent.tauth.Tencent (QQ open SDK, not served by any registry): the privacy
// permission flag UMengTools sets.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
