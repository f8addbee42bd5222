package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 折扣规则-按单元作折扣
 * 
 * @see org.evlaren.crm.market.vo.DiscountRuleRoomLineVO
 */
public class DiscountRuleRoomLineVO extends HdBasicDataDetailVO {

	/**
	 * Property-name constants must equal the field names, because property paths are resolved by
	 * string.
	 */
	public static final String ROOM = "room";
	/** 
	 * 房间
	 */
	private RoomVO room ;
	
	/**
	 * Rate and amount are independent nullable values, and nothing here enforces that either is
	 * present.
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/** 
	 * 折扣率
	 */
	private BigDecimal discountRate;
	
	public static final String DISCOUNTAMOUNT = "discountAmount";
	/** 
	 * 折扣额
	 */
	private BigDecimal discountAmount;
	
	/** 
	 * 父节点
	 */
	private DiscountRuleVO parent ;
	
	/**
	 * No-argument constructor is needed for reflective creation.
	 */
	public DiscountRuleRoomLineVO() {
		super();
	}
	
	/**
	 * 房间 getter
	 * 
	 * @return
	 */
	public RoomVO getRoom() {
		return this.room;
	}
	
	/**
	 * 房间 setter
	 * 
	 * @param room 
	 */
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	
	/**
	 * 折扣率 getter
	 * 
	 * @return
	 */
	public BigDecimal getDiscountRate() {
		return this.discountRate;
	}
	
	/**
	 * 折扣率 setter
	 * 
	 * @param discountRate 
	 */
	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}
	
	/**
	 * 折扣额 getter
	 * 
	 * @return
	 */
	public BigDecimal getDiscountAmount() {
		return this.discountAmount;
	}
	
	/**
	 * 折扣额 setter
	 * 
	 * @param discountAmount 
	 */
	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}
	
	/**
	 * 父节点 getter
	 * 
	 * @return
	 */
	public DiscountRuleVO getParent() {
		return this.parent;
	}
	
	/**
	 * 父节点 setter
	 * 
	 * @param parent 
	 */
	public void setParent(DiscountRuleVO parent) {
		// The back-reference is set alone, and the parent's room-line collection is not updated
		// here.
		this.parent = parent;
	}
}
