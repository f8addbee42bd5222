/*
 * Carries a return of mortgaged rooms: it refers to a RoomMortgageVO, keeps the returned rooms as
 * a raw Set with a separate display string, and records customer, mortgage amount, sales
 * opportunity and remark. Its rows are held by the superclass under the key unRoomMortgageLine,
 * while each UnRoomMortgageLineVO keeps its own parent field.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;

/**
 *	已抵押房源退房
 */
public class UnRoomMortgageVO extends PHDVoucherVO {
	//已抵押房源单号
	public static final String ROOMMORTGAGE="roomMortgage";
	private RoomMortgageVO roomMortgage;
	//退房房源
	public static final String ROOM="room";
	/**
	 * Raw Set, stored and returned by reference; its element type is not stated here.
	 */
	private Set room;
	//退房房源字符串
	public static final String ROOMSTR="roomStr";
	/**
	 * Unlike UnRoomReserveVO, roomStr here is a plain field that is never rebuilt from room, so
	 * the two can differ unless the caller sets both.
	 */
	private String roomStr;
	//客户
	public static final String CUSTOMER="customer";
	private CustomerVO customer;
	//抵押金额
	public static final String MORTGAGEMONEY="mortgageMoney";
	private BigDecimal mortgageMoney;
	//关联销售机会
	public static final String SALEOPPORUNITY="saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	//抵押说明
	public static final String MORTGAGEREMARK="mortgageRemark";
	private String mortgageRemark;
	//客户字符串
	public static final String CUSTOMERSTR="customerStr";
	/**
	 * Kept apart from customer; setting one does not update the other.
	 */
	private String customerStr;
	/**
	 * 客户字符串
	 */
	public String getCustomerStr() {
		return customerStr;
	}
	public void setCustomerStr(String customerStr) {
		this.customerStr = customerStr;
	}
	
	/**
	 * 退房行数据
	 */
	public Collection getUnRoomMortgageLine() {
		// Getter and setter must use the same key unRoomMortgageLine to reach one stored
		// collection.
		return super.getLine("unRoomMortgageLine");
	}
	 
	public void setUnRoomMortgageLine(Collection unRoomMortgageLine) {
	    setLine("unRoomMortgageLine", unRoomMortgageLine);
	}
	
	 
	public RoomMortgageVO getRoomMortgage() {
		return roomMortgage;
	}
	
	public void setRoomMortgage(RoomMortgageVO roomMortgage) {
		this.roomMortgage = roomMortgage;
	}
	
	public Set getRoom() {
		return room;
	}
	
	public void setRoom(Set room) {
		this.room = room;
	}
	
	public String getRoomStr() {
		return roomStr;
	}
	
	public void setRoomStr(String roomStr) {
		this.roomStr = roomStr;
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
	
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}
	
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	
	public String getMortgageRemark() {
		return mortgageRemark;
	}
	
	public void setMortgageRemark(String mortgageRemark) {
		this.mortgageRemark = mortgageRemark;
	}
	
}
