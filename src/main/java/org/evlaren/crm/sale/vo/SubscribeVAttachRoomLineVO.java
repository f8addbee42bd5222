/*
 * Holds one attached-room entry of a subscription voucher. It exposes its data through the
 * IAttachRoomLine getters, so code written against that interface can read it, while the setters
 * and the parent link belong to this class only. Unlike SubscribeAttachingRoomVO, every getter
 * returns its stored field unchanged, with no derivation from the room and no null-to-ZERO
 * mapping. Area, unitPrice and amount start at ZERO but can be set to null.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class SubscribeVAttachRoomLineVO extends HdVoucherDetailVO implements IAttachRoomLine {

	/**
	 * 交易日期
	 */
	public final static String	SUBSCRIBEDATE = "subscribeDate";
	/**
	 * Uses java.sql.Date, so callers must pass that type rather than java.util.Date.
	 */
	private Date 	subscribeDate;
	/**
	 * 是否绑定房间
	 */
	public final static String	BINDINGROOM = "bindingRoom";
	/**
	 * Independent of the room field. Nothing in this class ties the flag to whether a room is set.
	 */
	private boolean 	bindingRoom;
	/**
	 * 绑定房间
	 */
	public final static String	ROOM = "room";
	private RoomVO room;
	/**
	 * 附送编号
	 */
	public final static String	ATTACHEDNO = "attachedNo";
	private String 	attachedNo ;
	
	/**
	 * 面积
	 */
	public final static String	AREA = "area";
	private BigDecimal 	area = BigDecimal.ZERO;
	/**
	 * 附送单元价
	 */
	public final static String	UNITPRICE = "unitPrice";
	private BigDecimal 	unitPrice = BigDecimal.ZERO;
	/**
	 * 附送总价
	 */
	public final static String	AMOUNT = "amount";
	/**
	 * Stored as given and not computed from area times unitPrice, so the caller must keep it
	 * consistent.
	 */
	private BigDecimal 	amount = BigDecimal.ZERO;
	/**
	 * 附送类型
	 */
	public final static String	ATTACHEDTYPE = "attachedType";
	private AttachingRoomTypeVO 	attachedType;
	/**
	 * 是否合并合同
	 */
	public final static String	COMBINECONTRACT = "combineContract";
	private boolean 	combineContract;
	/**
	 * 备注
	 */
	public final static String	REMARK = "remark";
	private String remark;
	
	/**
	 * Back reference to the owning voucher. It is not part of IAttachRoomLine, so code holding
	 * only the interface cannot reach it.
	 */
	private SubscribeVVO parent;
	
	
	
	@Override
	public Date getSubscribeDate() {
		return subscribeDate;
	}
	public void setSubscribeDate(Date subscribeDate) {
		this.subscribeDate = subscribeDate;
	}
	@Override
	public boolean isBindingRoom() {
		return bindingRoom;
	}
	public void setBindingRoom(boolean bindingRoom) {
		this.bindingRoom = bindingRoom;
	}
	@Override
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	@Override
	public String getAttachedNo() {
		return attachedNo;
	}
	public void setAttachedNo(String attachedNo) {
		this.attachedNo = attachedNo;
	}
	@Override
	public BigDecimal getArea() {
		return area;
	}
	public void setArea(BigDecimal area) {
		this.area = area;
	}
	@Override
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	@Override
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	@Override
	public AttachingRoomTypeVO getAttachedType() {
		return attachedType;
	}
	public void setAttachedType(AttachingRoomTypeVO attachedType) {
		this.attachedType = attachedType;
	}
	@Override
	public boolean isCombineContract() {
		return combineContract;
	}
	public void setCombineContract(boolean combineContract) {
		this.combineContract = combineContract;
	}
	@Override
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	public SubscribeVVO getParent() {
		return parent;
	}
	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
	
	
	
}
