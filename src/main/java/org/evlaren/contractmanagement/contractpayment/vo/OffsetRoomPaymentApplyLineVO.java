/*
 * One room line of an offset payment application: the room offered, its area, price, quantity,
 * offset amount, and free-text detail and remark. It also holds a back-reference to the
 * OffsetPaymentApplyVO header. Every member is a plain field with a getter and setter. Amounts are
 * stored as given, and nothing here computes offsetAmount from price, quantity or area.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class OffsetRoomPaymentApplyLineVO extends HdVoucherDetailVO
{
	public static final String ROOMPRICE="roomPrice";
	private BigDecimal roomPrice;//销售单价
	
	public static final String ROOMAMOUNT="roomAmount";
	private BigDecimal roomAmount;//数量
	
	public static final String OFFSETROOM="offsetRoom";
	private RoomVO offsetRoom;//抵消房间
	
	public static final String ROOMAREA="roomArea";
	private BigDecimal roomArea;//房间面积（㎡）
		
	public static final String OFFSETDETAIL="offsetDetail";
	private String offsetDetail;//抵消详情
	
	/**
	 * Given in units of ten thousand yuan, so 12.5 stands for 125,000. roomPrice carries no such
	 * unit note, and no conversion between the two happens here.
	 */
	public static final String OFFSETAMOUNT="offsetAmount";
	private BigDecimal offsetAmount;//申请抵消金额（万元）
	
	public static final String OFFSETREMARK="offsetRemark";
	private String offsetRemark;//备注
	
	/**
	 * Has no name constant and no link to the header's collection. setParent only assigns it, so
	 * the line must also be placed in the header's offsetRoomPaymentApplyLine collection.
	 */
	private OffsetPaymentApplyVO parent;
	
	
	public BigDecimal getRoomPrice() {
		return roomPrice;
	}
	public void setRoomPrice(BigDecimal roomPrice) {
		this.roomPrice = roomPrice;
	}
	public BigDecimal getRoomAmount() {
		return roomAmount;
	}
	public void setRoomAmount(BigDecimal roomAmount) {
		this.roomAmount = roomAmount;
	}
	public RoomVO getOffsetRoom() {
		return offsetRoom;
	}
	public void setOffsetRoom(RoomVO offsetRoom) {
		this.offsetRoom = offsetRoom;
	}
	public BigDecimal getRoomArea() {
		return roomArea;
	}
	public void setRoomArea(BigDecimal roomArea) {
		this.roomArea = roomArea;
	}
	public String getOffsetDetail() {
		return offsetDetail;
	}
	public void setOffsetDetail(String offsetDetail) {
		this.offsetDetail = offsetDetail;
	}
	public BigDecimal getOffsetAmount() {
		return offsetAmount;
	}
	public void setOffsetAmount(BigDecimal offsetAmount) {
		this.offsetAmount = offsetAmount;
	}
	public String getOffsetRemark() {
		return offsetRemark;
	}
	public void setOffsetRemark(String offsetRemark) {
		this.offsetRemark = offsetRemark;
	}
	public OffsetPaymentApplyVO getParent() {
		return parent;
	}
	public void setParent(OffsetPaymentApplyVO parent) {
		this.parent = parent;
	}
}
