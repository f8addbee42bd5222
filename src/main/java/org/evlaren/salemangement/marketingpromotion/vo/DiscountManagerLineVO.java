/*
 * Holds one row of a target discount control record: the scope it applies to (property type,
 * building, room, room model category, orientation, sight, sale channel, payment mode and contract
 * type), how the discount is given (method, rate, amount and a formula text) and a remark. The
 * parent field links the row back to its DiscountManagerVO header. Every property except parent
 * has a public name constant; the constant for paymentMode is named PAYMENTMODEL but its value is
 * the property name paymentMode.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.groupmanagement.groupdata.vo.SaleContractTypeVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelCatVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;

/**
 * 
 * 指标折扣调控明细信息VO对象
 * 
 */
public class DiscountManagerLineVO extends HdVoucherDetailVO {
	
	/**
	 * 物业类型
	 */
	public static final String PROPERTYTYPE = "propertyType";
	/**
	 * The scope fields each hold a reference to another record's VO and all start as null.
	 */
	private PropertyTypeVO propertyType;
	
	/**
	 * 房间
	 */
	public static final String ROOM = "room";
	private RoomVO room;
	
	/**
	 * 计算公式
	 */
	public static final String CALCULFORMULA = "calculFormula";
	/**
	 * The formula is kept as free text; nothing in this class evaluates it or uses it to fill rate
	 * or amount.
	 */
	private String calculFormula;
	
	/**
	 * 销售渠道
	 */
	public static final String SALECHANNEL = "saleChannel";
	private SaleChannelVO saleChannel;
	
	/**
	 * 栋座
	 */
	public static final String BUILDING = "building";
	private BuildingVO building;
	
	/**
	 * 朝向
	 */
	public static final String ORIENTATION = "orientation";
	private OrientationVO orientation;
	
	/**
	 * Room model category, held as a RoomModelCatVO reference; its constant has no label comment,
	 * unlike its neighbours.
	 */
	public static final String ROOMMODELCAT = "roomModelCat";
	private RoomModelCatVO roomModelCat;
	
	/**
	 * 景观
	 */
	public static final String SIGHT = "sight";
	private SightVO sight;
	
	/**
	 * 付款方式
	 */
	public static final String PAYMENTMODEL = "paymentMode";
	private PaymentModeVO paymentMode;
	
	
	/**
	 * 折扣方式
	 */
	public static final String DISCOUNTMETHOD = "discountMethod";
	/**
	 * Starts at -1 until a method is set; it is a short code, not a reference to another record.
	 */
	private short discountMethod=-1;
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * 折扣率%
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/**
	 * Its label marks it as a percent; no code here converts between the rate and the discount
	 * amount.
	 */
	private BigDecimal discountRate;
	
	/**
	 * 折扣金额
	 */
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;
	
	/**
	 * 合同类型
	 */
	public static final String SALECONTRACTTYPE = "saleContractType";
	private SaleContractTypeVO saleContractType;
	
	/**
	 * Back reference to the header; unlike the other fields it has no name constant.
	 */
	private DiscountManagerVO parent;

	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	public RoomVO getRoom() {
		return room;
	}

	public void setRoom(RoomVO room) {
		this.room = room;
	}

	

	public SaleChannelVO getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(SaleChannelVO saleChannel) {
		this.saleChannel = saleChannel;
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public OrientationVO getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
	}

	public RoomModelCatVO getRoomModelCat() {
		return roomModelCat;
	}

	public void setRoomModelCat(RoomModelCatVO roomModelCat) {
		this.roomModelCat = roomModelCat;
	}

	public SightVO getSight() {
		return sight;
	}

	public void setSight(SightVO sight) {
		this.sight = sight;
	}

	public short getDiscountMethod() {
		return discountMethod;
	}

	public void setDiscountMethod(short discountMethod) {
		this.discountMethod = discountMethod;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	

	public SaleContractTypeVO getSaleContractType() {
		return saleContractType;
	}

	public void setSaleContractType(SaleContractTypeVO saleContractType) {
		this.saleContractType = saleContractType;
	}

	public DiscountManagerVO getParent() {
		return parent;
	}

	public void setParent(DiscountManagerVO parent) {
		this.parent = parent;
	}

	/**
	 * The formula accessors sit apart from the field order above, but they read and write the same
	 * calculFormula field.
	 */
	public String getCalculFormula() {
		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	public PaymentModeVO getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}

	
}
