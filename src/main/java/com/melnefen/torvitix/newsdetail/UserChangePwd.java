/*
 * Request body for a password change. Its setters store the hash from MD5.encryptMD5 rather than
 * the plain text, so the getters return hashes.
 */
package com.melnefen.torvitix.newsdetail;

public class UserChangePwd
{
    private String OldPassword;
    private String Password;

    public UserChangePwd() {
    }

    public String getOldPassword() {
        return this.OldPassword;
    }

    public String getPassword() {
        return this.Password;
    }

    public void setOldPassword(final String oldPassword) {

        // A thrown exception is swallowed, and the field keeps its previous value, null on a new
        // object.
        try {
            this.OldPassword = MD5.encryptMD5(oldPassword);
        }
        catch (Exception ex) {
        }
    }

    public void setPassword(final String password) {

        try {
            this.Password = MD5.encryptMD5(password);
        }
        catch (Exception ex) {
        }
    }
}
