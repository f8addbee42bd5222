/*
 * One supply-order line under a ContractPaymentPlanVVO parent. It links a supply application, a
 * supplier record and a deposit bill, and stores the order date and several amounts. All members
 * are plain fields with getters and setters, and none is computed from another. The order, check,
 * already-applied, cumulative and requested amounts therefore agree only as far as the code
 * filling them makes them. Each stored property except parent has a String constant equal to its
 * field name.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyApplicationVO;
import org.evlaren.costmanagement.supplymanagement.vo.SupplyDepositBillVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class SupplyOrderVO extends HdVoucherDetailVO
{	
	public static final String SUPPLYVOUCHERID="supplyVoucherID";
	/**
	 * Despite "ID" in its name, this holds a whole SupplyApplicationVO object rather than an
	 * identifier string.
	 */
	private SupplyApplicationVO supplyVoucherID;//物资编号
	
	public static final String SUPPLYNAME="supplyName";
	private String supplyName;//物资名称
	
	public static final String CONSTRUCTIONNAME="constructionName";
	/**
	 * Holds a ProviderDirectoryVO record, not a text name, despite the field name.
	 */
	private ProviderDirectoryVO constructionName;//施工单位
	
	public static final String SUPPLYORDERID="supplyOrderID";
	/**
	 * Like supplyVoucherID, an object reference: a SupplyDepositBillVO rather than an identifier
	 * string.
	 */
	private SupplyDepositBillVO supplyOrderID;//订货编号
	
	public static final String ORDERPRICE="orderPrice";
	private BigDecimal orderPrice;//订货价格（万元）
	
	public static final String CHECKPRICE="checkPrice";
	private BigDecimal checkPrice;//验收单金额（万元）
	
	public static final String ALREADYAMOUNT="alreadyAmount";
	private BigDecimal alreadyAmount;//已申请金额（万元）
	
	public static final String SUMAPPLYPRICE="sumApplyPrice";
	private BigDecimal sumApplyPrice;//物资累计申请金额（万元）
	
	public static final String ORDERDATE="orderDate";
	/**
	 * A java.sql.Date, so the value is meant as a calendar date without a time of day.
	 */
	private Date orderDate;//订货日期
	
	public static final String APPLYPRICE="applyPrice";
	private BigDecimal applyPrice;//物资申请金额（万元）
	
	/**
	 * A back-reference set only through setParent. Unlike the other fields it has no name
	 * constant.
	 */
	private ContractPaymentPlanVVO parent;


	public SupplyApplicationVO getSupplyVoucherID() {
		return supplyVoucherID;
	}
	public void setSupplyVoucherID(SupplyApplicationVO supplyVoucherID) {
		this.supplyVoucherID = supplyVoucherID;
	}
	public String getSupplyName() {
		return supplyName;
	}
	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}
	public ProviderDirectoryVO getConstructionName() {
		return constructionName;
	}
	public void setConstructionName(ProviderDirectoryVO constructionName) {
		this.constructionName = constructionName;
	}
	public SupplyDepositBillVO getSupplyOrderID() {
		return supplyOrderID;
	}
	public void setSupplyOrderID(SupplyDepositBillVO supplyOrderID) {
		this.supplyOrderID = supplyOrderID;
	}
	public BigDecimal getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
	public BigDecimal getCheckPrice() {
		return checkPrice;
	}
	public void setCheckPrice(BigDecimal checkPrice) {
		this.checkPrice = checkPrice;
	}
	public BigDecimal getAlreadyAmount() {
		return alreadyAmount;
	}
	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}
	public BigDecimal getSumApplyPrice() {
		return sumApplyPrice;
	}
	public void setSumApplyPrice(BigDecimal sumApplyPrice) {
		this.sumApplyPrice = sumApplyPrice;
	}
	public Date getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}
	public BigDecimal getApplyPrice() {
		return applyPrice;
	}
	public void setApplyPrice(BigDecimal applyPrice) {
		this.applyPrice = applyPrice;
	}
	public ContractPaymentPlanVVO getParent() {
		return parent;
	}
	public void setParent(ContractPaymentPlanVVO parent) {
		this.parent = parent;
	}
}
