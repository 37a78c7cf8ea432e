/*
 * Reply holder whose toString shows the code and the message, with the message in quotes.
 */
package com.pribevan.xsb_statistics;

/**
 * 四环统计上报的回复；code 为 0 时成功
 */
public class FourPowerAnalysisResponse {
    public int code;
    public String message;

    @Override
    public String toString() {
        return "FourPowerAnalysisResponse{code=" + code + ", message='" + message + "'}";
    }
}
