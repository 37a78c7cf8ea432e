/*
 * Plain body for the address edit, where account_id goes with the three contact fields.
 */
package com.pribevan.xsb_mine.request;

import com.pribevan.xsb_core_net.basebean.BaseRequest;

/**
 * 修改收货地址: 联系人、电话、地址
 */
public class MineAddressEditInfoRequest extends BaseRequest {
    public String account_id;
    public String contact_person;
    public String contact_number;
    public String delivery_address;
}
