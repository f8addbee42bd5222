/*
 * Holds one new parking-space or garage row of a room exchange voucher. It records the number,
 * measured area, unit price, amount and type, the subscription date, whether it is bound to a room
 * and which room, whether its contract is combined with the room's, and a remark. Each row points
 * back to its ExchangeRoomVVO through parent. Its fields and constants are the same as those of
 * ExchangeRoomVOldAttachLineVO.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class ExchangeRoomVNewAttachLineVO extends HdVoucherDetailVO {
	// 认购日期
	public static final String SUBSCRIBEDATE = "subscribeDate";
	private Date subscribeDate;

	// 是否已绑定房间
	public static final String BINDINGROOM = "bindingRoom";
	/**
	 * bindingRoom and room are kept separately; nothing here stops bindingRoom from being true
	 * while room is null.
	 */
	private boolean bindingRoom;

	// 绑定房间号
	public static final String ROOM = "room";
	private RoomVO room;
	
	//新车位车库号码
	public static final String ATTACHEDNO = "attachedNo";
	private String attachedNo;
	
	//新车位车库实测面积
	public static final String AREA = "area";
	private BigDecimal area;
	
	//新车位车库单价
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;
	
	//新车位车库金额
	public static final String AMOUNT = "amount";
	/**
	 * The amount is stored as given and is not computed from area and unitPrice. For example, area
	 * 12.5 and unitPrice 3000 leave amount null until setAmount is called.
	 */
	private BigDecimal amount;
	
	//新车位车库类型(类别为车位 车库)
	public static final String ATTACHEDTYPE = "attachedType";
	private AttachingRoomTypeVO attachedType;

	//与房间合并合同
	public static final String COMBINECONTRACT = "combineContract";
	/**
	 * A primitive flag, false on a new row.
	 */
	private boolean combineContract;
	
	//备注
	public static final String REMARK = "remark";
	private String remark;
	
	
	
	
	
	/**
	 * 父类VO
	 */
	private ExchangeRoomVVO parent;
	public Date getSubscribeDate() {
		return subscribeDate;
	}
	public void setSubscribeDate(Date subscribeDate) {
		this.subscribeDate = subscribeDate;
	}
	public boolean isBindingRoom() {
		return bindingRoom;
	}
	public void setBindingRoom(boolean bindingRoom) {
		this.bindingRoom = bindingRoom;
	}
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	public String getAttachedNo() {
		return attachedNo;
	}
	public void setAttachedNo(String attachedNo) {
		this.attachedNo = attachedNo;
	}
	public BigDecimal getArea() {
		return area;
	}
	public void setArea(BigDecimal area) {
		this.area = area;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public AttachingRoomTypeVO getAttachedType() {
		return attachedType;
	}
	public void setAttachedType(AttachingRoomTypeVO attachedType) {
		this.attachedType = attachedType;
	}
	public boolean isCombineContract() {
		return combineContract;
	}
	public void setCombineContract(boolean combineContract) {
		this.combineContract = combineContract;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Returns the owning voucher reference, which is null until setParent is called.
	 */
	public ExchangeRoomVVO getParent() {
		return parent;
	}
	public void setParent(ExchangeRoomVVO parent) {
		this.parent = parent;
	}
	
	
}
