package com.pribevan.xsb_news.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 天气(weather/tenant_weather)
 */
public class GetWeatherDataResponse extends BaseResponse {
}
