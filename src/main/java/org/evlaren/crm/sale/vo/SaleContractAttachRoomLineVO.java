/*
 * Holds one attached-property line on a subscription contract. The line names its property in one
 * of two ways: through a bound room object, or through a free-text number when no room is bound.
 * It also carries area, unit price, amount, remark, attached type and a flag for merging into the
 * main contract. The getters marked @Override satisfy IAttachRoomLine, so code that works through
 * that interface can read a line. The parent field links the line back to its SaleContractVO.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomTypeVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 认购合同附属房地产分录
 */
public class SaleContractAttachRoomLineVO extends HdVoucherDetailVO implements
		IAttachRoomLine {

	/**
	 * 认购日期
	 */
	public final static String SUBSCRIBEDATE = "subscribeDate";

	private Date subscribeDate;

	/**
	 * 是否绑定房间
	 */
	public final static String BINDINGROOM = "bindingRoom";

	/**
	 * This is a primitive, so a new line starts unbound (false) and can never be null; readers
	 * check it to pick room or attachedNo.
	 */
	private boolean bindingRoom;

	/**
	 * 绑定的房地产
	 */
	public final static String ROOM = "room";

	private RoomVO room;

	/**
	 * 房地产编号。如果不是绑定的房地产，则用这个。
	 */
	public final static String ATTACHEDNO = "attachedNo";

	private String attachedNo;

	/**
	 * 建筑面积或者建筑可使用面积
	 */
	public final static String AREA = "area";

	private BigDecimal area;

	/**
	 * 单价
	 */
	public final static String UNITPRICE = "unitPrice";

	private BigDecimal unitPrice;

	/**
	 * 金额
	 */
	public final static String AMOUNT = "amount";

	/**
	 * Amount is stored exactly as given. Nothing here multiplies area by unitPrice, so a caller
	 * that changes either value must set amount itself.
	 */
	private BigDecimal amount;

	/**
	 * 备注
	 */
	public final static String REMARK = "remark";

	private String remark;

	/**
	 * 附属房地产类型
	 */
	public final static String ATTACHEDTYPE = "attachedType";

	private AttachingRoomTypeVO attachedType;

	/**
	 * 是否入主合同，默认为false
	 */
	public final static String COMBINECONTRACT = "combineContract";
	private boolean combineContract;

	/**
	 * Back-reference to the owning contract. Unlike the other fields it has no name constant.
	 */
	private SaleContractVO parent;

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
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

}
