/*
 * Holds a subscription record for commission use: an opportunity description, a sales description,
 * the room and the sale amount, each with a getter and setter and a string constant holding the
 * property's name. The amount getter never returns null, so callers can do arithmetic on its
 * result directly.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;

import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 提佣认购信息
 */
public class CommissionSubscribeVVO extends PHDVoucherVO {
    
    public static final String SALEOPPORUNITYDESC = "saleOpporunityDesc";
    private String saleOpporunityDesc = "";//商机描述
    
    public static final String ROOM = "room";
    private RoomVO room; //房间
    
    public static final String SALESDESC = "salesDesc";
    private String salesDesc;//销售描述
    
    public static final String SALEROOMAMOUNT = "saleRoomAmount";
    private BigDecimal saleRoomAmount = BigDecimal.ZERO;//销售房款

    public String getSaleOpporunityDesc() {
        return saleOpporunityDesc;
    }

    public void setSaleOpporunityDesc(String saleOpporunityDesc) {
        this.saleOpporunityDesc = saleOpporunityDesc;
    }

    public String getSalesDesc() {
        return salesDesc;
    }

    public void setSalesDesc(String salesDesc) {
        this.salesDesc = salesDesc;
    }

    public RoomVO getRoom() {
        return room;
    }

    public void setRoom(RoomVO room) {
        this.room = room;
    }

    /**
     * Returns zero when the field is null, for example after setSaleRoomAmount(null), so the
     * result is never null.
     */
    public BigDecimal getSaleRoomAmount() {
        if(saleRoomAmount == null) {
            return BigDecimal.ZERO;
        }
        return saleRoomAmount;
    }

    public void setSaleRoomAmount(BigDecimal saleRoomAmount) {
        this.saleRoomAmount = saleRoomAmount;
    }
}
