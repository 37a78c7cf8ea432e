/*
 * Adds plain integer IDs, an integer face value, user and real names and an open value to
 * BaseModle, exposed through getters and setters with no checks.
 */
package com.melnefen.torvitix.newsdetail;

public class UserVolunteerInfoBean extends BaseModle{
    private int A_ID ;
    private int C_ID ;
    /**
     * Face is held as an int here, not as a URL string.
     */
    private int face ;
    private String UserName ;
    private String RealName ;
    private int Z_ID ;
    /**
     * Takes any int; it starts at 0 until set.
     */
    private int open;

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getA_ID() {
        return A_ID;
    }

    public void setA_ID(int a_ID) {
        A_ID = a_ID;
    }

    public int getC_ID() {
        return C_ID;
    }

    public void setC_ID(int c_ID) {
        C_ID = c_ID;
    }

    public int getFace() {
        return face;
    }

    public void setFace(int face) {
        this.face = face;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public int getZ_ID() {
        return Z_ID;
    }

    public void setZ_ID(int z_ID) {
        Z_ID = z_ID;
    }
}
