/*
 * Holds the header of an order change entry, pointing to the changed OrderAcctVO and keeping its
 * OrderChangeAcctLineVO rows in the inherited line storage under the key "orderChangeAcctLine".
 * Its amounts (money, confirmMoney, changeMoney, estimated) are stored separately, and no method
 * derives one from another. type1 is a short code and type2 an AlterationTypeVO reference, and the
 * two are held independently.
 */
package org.evlaren.operationmanagement.costline.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>　　Description:订单变更台账
 */
public class OrderChangeAcctVO extends PHDVoucherVO{

	/**项目名称(获取项目领域的项目名称,项目主表的ID)*/
	public static final String PROJECT="project";
	/**订单*/
	public static final String ORDER="order";
	/**
	 * Refers to the order being changed; this class does not update that order's money or change
	 * fields.
	 */
	private OrderAcctVO order;
	/**变更名称*/
	public static final String NAME="name";
	private String name;
	/**变更类型*/
	public static final String TYPE2="type2";
	private AlterationTypeVO type2;
	/**申请人*/
	public static final String SPONSER="sponser";
	private String sponser;
	/**申请日期*/
	public static final String APPLYDATE="applyDate";
	private Date applyDate;
	/**确认日期*/
	public static final String CONFIRMDATE="confirmDate";
	private Date confirmDate;
	/**金额*/
	public static final String MONEY="money";
	private BigDecimal money;
	/**确认金额*/
	public static final String CONFIRMMONEY="confirmMoney";
	private BigDecimal confirmMoney;
	/**变更金额*/
	public static final String CHANGEMONEY="changeMoney";
	/**
	 * Stored as given, not computed from money and confirmMoney.
	 */
	private BigDecimal changeMoney;
	/**下单经手人*/
	public static final String ORDERHANDLER="orderHandler";
	private StaffVO orderHandler;
	/**预计申请*/
	public static final String ESTIMATED="estimated";
	private BigDecimal estimated;
	/**申请类型*/
	public static final String TYPE1="type1";
	/**
	 * A primitive cannot be null, so a new instance reports -1 until setType1 is called.
	 */
	private short type1 = (short) -1;
	
	/**
	 * Both accessors use the same key; the setter takes any Collection, and the getter presents
	 * the contents as OrderChangeAcctLineVO rows.
	 */
	public Collection<OrderChangeAcctLineVO> getOrderChangeAcctLine() {
		return super.getLine("orderChangeAcctLine");
	}
	public void setOrderChangeAcctLine(Collection orderChangeAcctLine) {
		setLine("orderChangeAcctLine", orderChangeAcctLine);
	}
	public OrderAcctVO getOrder() {
		return order;
	}
	public void setOrder(OrderAcctVO order) {
		this.order = order;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public AlterationTypeVO getType2() {
		return type2;
	}
	public void setType2(AlterationTypeVO type2) {
		this.type2 = type2;
	}
	public String getSponser() {
		return sponser;
	}
	public void setSponser(String sponser) {
		this.sponser = sponser;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public Date getConfirmDate() {
		return confirmDate;
	}
	public void setConfirmDate(Date confirmDate) {
		this.confirmDate = confirmDate;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public BigDecimal getConfirmMoney() {
		return confirmMoney;
	}
	public void setConfirmMoney(BigDecimal confirmMoney) {
		this.confirmMoney = confirmMoney;
	}
	public BigDecimal getChangeMoney() {
		return changeMoney;
	}
	public void setChangeMoney(BigDecimal changeMoney) {
		this.changeMoney = changeMoney;
	}
	public StaffVO getOrderHandler() {
		return orderHandler;
	}
	public void setOrderHandler(StaffVO orderHandler) {
		this.orderHandler = orderHandler;
	}
	public BigDecimal getEstimated() {
		return estimated;
	}
	public void setEstimated(BigDecimal estimated) {
		this.estimated = estimated;
	}
	public short getType1() {
		return type1;
	}
	public void setType1(short type1) {
		this.type1 = type1;
	}

}
