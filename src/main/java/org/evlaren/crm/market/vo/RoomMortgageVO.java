/*
 * Holds a room mortgage record: the sale opportunity, the customer, the mortgaged rooms and the
 * amount. It also holds the staff member and date of the mortgage, and the staff member and date
 * of its release. roomStr and customerStr are plain strings stored exactly as set. Unlike
 * RoomReserveVO, nothing here builds roomStr from the room set. Detail rows live in the superclass
 * under the key "roomMortgageLine".
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RoomMortgageVO extends PHDVoucherVO {
    public static final String ROOMSTR = "roomStr";
    /**
     * Text form of the rooms, kept apart from room. Changing one does not change the other.
     */
    private String roomStr;
    /**
     *     销售机会
     */
    public static final String SALEOPPORUNITY = "saleOpporunity";
    private SaleOpporunityVO saleOpporunity;
    /**
     * 房间
     */
    public static final String ROOM = "room";
    /**
     * Raw Set with no element type. Nothing in this class reads its elements, so what it holds is
     * up to the caller.
     */
    private Set room;
    /**
     * 客户
     */
    public static final String CUSTOMER = "customer";
    private CustomerVO customer;
    /**
     * 抵押金额
     */
    public static final String MORTGAGEMONEY = "mortgageMoney";
    /**
     * Stored as given. Nothing here checks the amount's sign or scale.
     */
    private BigDecimal mortgageMoney;
    /**
     * 抵押人
     */
    public static final String MORTGAGEMAN = "mortgageMan";
    private StaffVO mortgageMan;
    /**
     * 抵押时间
     */
    public static final String MORTGAGEDATE = "mortgageDate";
    private Date mortgageDate;
    /**
     *     解除抵押跟进人
     */
    public static final String UNGESTOR = "unGestor";
    /**
     * The release fields, unGestor and unVoucherDate, are independent of the mortgage fields.
     * Nothing here requires a release date to fall after mortgageDate, or requires both release
     * fields to be set together.
     */
    private StaffVO unGestor;
    /**
     * 解除时间
     */
    public static final String UNVOUCHERDATE = "unVoucherDate";
    private Date unVoucherDate;
    /**
     *     客户
     */
    public static final String CUSTOMERSTR = "customerStr";
    /**
     * Separate text copy of the customer. It is not derived from customer, so the two can
     * disagree.
     */
    private String customerStr;
    /**
     * The key string must stay equal to the one in setRoomMortgageLine, since both address the
     * same superclass line.
     */
    public Collection getRoomMortgageLine(){
        return super.getLine("roomMortgageLine");
    }
    public void setRoomMortgageLine(Collection roomMortgageLine){
        super.setLine("roomMortgageLine",roomMortgageLine);
    }
    public String getRoomStr() {
        return roomStr;
    }
    public void setRoomStr(String roomStr) {
        this.roomStr = roomStr;
    }
    public SaleOpporunityVO getSaleOpporunity() {
        return saleOpporunity;
    }
    public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
        this.saleOpporunity = saleOpporunity;
    }
    public Set getRoom() {
        return room;
    }
    public void setRoom(Set room) {
        this.room = room;
    }
    public CustomerVO getCustomer() {
        return customer;
    }
    public void setCustomer(CustomerVO customer) {
        this.customer = customer;
    }
    public BigDecimal getMortgageMoney() {
        return mortgageMoney;
    }
    public void setMortgageMoney(BigDecimal mortgageMoney) {
        this.mortgageMoney = mortgageMoney;
    }
    public StaffVO getMortgageMan() {
        return mortgageMan;
    }
    public void setMortgageMan(StaffVO mortgageMan) {
        this.mortgageMan = mortgageMan;
    }
    public Date getMortgageDate() {
        return mortgageDate;
    }
    public void setMortgageDate(Date mortgageDate) {
        this.mortgageDate = mortgageDate;
    }
    public StaffVO getUnGestor() {
        return unGestor;
    }
    public void setUnGestor(StaffVO unGestor) {
        this.unGestor = unGestor;
    }
    public Date getUnVoucherDate() {
        return unVoucherDate;
    }
    public void setUnVoucherDate(Date unVoucherDate) {
        this.unVoucherDate = unVoucherDate;
    }
    public String getCustomerStr() {
        return customerStr;
    }
    public void setCustomerStr(String customerStr) {
        this.customerStr = customerStr;
    }
}
