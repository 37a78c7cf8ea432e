/*
 * The address sits under the nested rst object, so readers must check rst for null before they
 * read its three fields.
 */
package com.pribevan.xsb_mine.response;

import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * 收货地址 (账户详情的 rst)
 */
public class MineAddressResponse extends BaseResponse {
    public Rst rst;

    public static class Rst {
        public String contact_person;
        public String contact_number;
        public String delivery_address;
    }
}
