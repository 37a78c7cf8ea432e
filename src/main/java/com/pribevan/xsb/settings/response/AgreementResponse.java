package com.pribevan.xsb.settings.response;

/**
 * Reply of account/agreement: the user agreement as HTML.
 */
public class AgreementResponse {
    public String agreement;
}
