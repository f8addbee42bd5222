/*
 * Value object for a cancellation voucher built on the general voucher base class. It holds the
 * centralized choose-house record it refers to, the room, the sale opportunity and a customer
 * name. Each is paired with a public string constant naming its property and with plain getters
 * and setters. No method checks or derives anything, so every field stays null until a setter is
 * called.
 */
package org.evlaren.salemangement.choosehousemanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class CancelHouseVO  extends PGeneralVoucherVO {
    /**
     * The value of each constant here matches the name of the field it sits beside, so property
     * lookups by name and the accessors stay aligned.
     */
    public static final String CHOOSEHOUSE = "chooseHouse";
    /**
     * This field links the cancellation to a CentralizedChooseHouseVO instance. Room, sale
     * opportunity and customer name are kept as separate fields and are not read from that record.
     */
    private CentralizedChooseHouseVO chooseHouse;
    
    /**
     * 实体
     */
    public static final String ROOM = "room";
    private RoomVO room;

    /**
     * 销售机会
     */
    public static final String SALEOPPORUNITY = "saleOpporunity";
    private SaleOpporunityVO saleOpporunity;
    
    public static final String CUSTOMERNAME = "customerName";
    private String customerName;   
    
    public CentralizedChooseHouseVO getChooseHouse() {
        return chooseHouse;
    }

    public void setChooseHouse(CentralizedChooseHouseVO chooseHouse) {
        this.chooseHouse = chooseHouse;
    }

    public RoomVO getRoom() {
        return room;
    }

    public void setRoom(RoomVO room) {
        this.room = room;
    }

    public SaleOpporunityVO getSaleOpporunity() {
        return saleOpporunity;
    }

    public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
        this.saleOpporunity = saleOpporunity;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
