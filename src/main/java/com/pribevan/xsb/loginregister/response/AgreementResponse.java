package com.pribevan.xsb.loginregister.response;

/**
 * Reply of account/agreement: the user agreement as HTML.
 */
public class AgreementResponse {
    public String agreement;
    public String user_agreement;
}
