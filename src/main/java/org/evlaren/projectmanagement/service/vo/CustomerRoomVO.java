/*
 * Pairs one room with one customer and records the customer's status and a remark for that
 * pairing, using plain getters and setters. Each field has a public string constant holding its
 * property name, so other code can refer to the field by name. No method here checks or links the
 * values it is given.
 */
package org.evlaren.projectmanagement.service.vo;

import com.fennorex.ris.core.vo.PGeneralDataVO;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 客户房间对应VO
 */
public class CustomerRoomVO extends PGeneralDataVO {

    /**
     * Each constant's text matches its field name exactly, so renaming a field means updating its
     * constant too.
     */
    public static final String ROOM = "room";
    /**
     *房间
     */
    private RoomVO room;

    public static final String CUSTOMER = "customer";
    /**
     *客户
     */
    private CustomerVO customer;

    public static final String CUSTOMERSTATUS = "customerStatus";
    /**
     *客户状态
     */
    private short customerStatus = -1;

    public static final String REMARK = "remark";
    /**
     *备注
     */
    private String remark;


    public RoomVO getRoom() {
        return room;
    }
    public void setRoom(RoomVO room) {
        this.room = room;
    }



    public CustomerVO getCustomer() {
        return customer;
    }
    public void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }



    public short getCustomerStatus() {
        return customerStatus;
    }
    public void setCustomerStatus(short customerStatus) {
        this.customerStatus = customerStatus;
    }



    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
