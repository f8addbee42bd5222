/*
 * Holds the header of an order ledger entry, with its OrderAcctLineVO rows kept in the inherited
 * line storage under the key "orderAcctLine". Besides stored fields for the order's identity,
 * dates, department, handler and amounts, it computes one value: total, which is the base money
 * plus the three change amounts. total has no field and its setter discards the argument, so it
 * always reflects the current parts. mainOrder lets one order refer to another order of the same
 * type.
 */
package org.evlaren.operationmanagement.costline.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectdata.vo.ContractCatalogVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>　　Description:订单台账VO类
 */
public class OrderAcctVO extends PHDVoucherVO {
	
	/**项目名称(获取项目领域的项目名称,项目主表的ID)*/
	public static final String PROJECT="project";
	/**订单编号*/
	public static final String CODE="code";
	private String code;
	/**订单名称*/
	public static final String NAME="name";
	private String name;
	/**订单类型*/
	public static final String TYPE="type";
	private ContractCatalogVO type;
	/**主订单*/
	public static final String MAINORDER="mainOrder";
	/**
	 * Holds a whole OrderAcctVO rather than an id; nothing in this class follows or checks that
	 * reference.
	 */
	private OrderAcctVO mainOrder;
	/**供应商*/
	public static final String SUPPLIER="supplier";
	private String supplier;
	/**下单日期*/
	public static final String ORDERDATE="orderDate";
	private Date orderDate;
	/**设计变更*/
	public static final String DESIGNCHANGE="designChange";
	private BigDecimal designChange;
	/**现场签证*/
	public static final String SITEVISA="siteVisa";
	private BigDecimal siteVisa;
	/**其他变更*/
	public static final String ORTHERCHANGE="ortherChange";
	/**
	 * The field, constant and accessors all use the spelling ortherChange, so the property name
	 * must keep it for them to match.
	 */
	private BigDecimal ortherChange;
	/**金额*/
	public static final String MONEY="money";
	/**
	 * The base amount before changes; getTotal adds the three change fields to it.
	 */
	private BigDecimal money;
	/**总金额*/
	public static final String TOTAL="total";
	/**产值*/
	public static final String OUTPUTVALUE="outputValue";
	private BigDecimal outputValue;
	/**差额*/
	public static final String BALANCEACCT="balanceAcct";
	/**
	 * Stored as given, not computed from total or outputValue.
	 */
	private BigDecimal balanceAcct;
	/**申请付款*/
	public static final String APPLICATION="application";
	private BigDecimal application;
	/**下单部门*/
	public static final String ORDERDEPT="orderDept";
	private DepartmentVO orderDept;
	/**下单经手人*/
	public static final String ORDERHANDLER="orderHandler";
	private StaffVO orderHandler;
	/**实付金额*/
	public static final String PAYMENT="payment";
	private BigDecimal payment;
	
	
	public Collection getOrderAcctLine() {
		return super.getLine("orderAcctLine");
	}
	/**
	 * Uses the same key as getOrderAcctLine, so the two must change together.
	 */
	public void setOrderAcctLine(Collection orderAcctLine) {
		setLine("orderAcctLine", orderAcctLine);
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ContractCatalogVO getType() {
		return type;
	}
	public void setType(ContractCatalogVO type) {
		this.type = type;
	}
	public OrderAcctVO getMainOrder() {
		return mainOrder;
	}
	public void setMainOrder(OrderAcctVO mainOrder) {
		this.mainOrder = mainOrder;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public Date getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}
	public BigDecimal getDesignChange() {
		return designChange;
	}
	public void setDesignChange(BigDecimal designChange) {
		this.designChange = designChange;
	}
	public BigDecimal getSiteVisa() {
		return siteVisa;
	}
	public void setSiteVisa(BigDecimal siteVisa) {
		this.siteVisa = siteVisa;
	}
	public BigDecimal getOrtherChange() {
		return ortherChange;
	}
	public void setOrtherChange(BigDecimal ortherChange) {
		this.ortherChange = ortherChange;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public BigDecimal getTotal() {
		BigDecimal m = this.getMoney()==null?BigDecimal.ZERO:this.getMoney();
		BigDecimal d = this.getDesignChange()==null?BigDecimal.ZERO:this.getDesignChange();
		BigDecimal s = this.getSiteVisa()==null?BigDecimal.ZERO:this.getSiteVisa();
		BigDecimal o = this.getOrtherChange()==null?BigDecimal.ZERO:this.getOrtherChange();
		// Each null part counts as zero: money 1000, designChange 200, siteVisa unset and
		// ortherChange -50 give 1150.
		return m.add(d).add(s).add(o);
	}
	/**
	 * getTotal recomputes total on every read, so the argument is not kept.
	 */
	public void setTotal(BigDecimal total) {
	}
	public BigDecimal getOutputValue() {
		return outputValue;
	}
	public void setOutputValue(BigDecimal outputValue) {
		this.outputValue = outputValue;
	}
	public BigDecimal getBalanceAcct() {
		return balanceAcct;
	}
	public void setBalanceAcct(BigDecimal balanceAcct) {
		this.balanceAcct = balanceAcct;
	}
	public BigDecimal getApplication() {
		return application;
	}
	public void setApplication(BigDecimal application) {
		this.application = application;
	}
	public DepartmentVO getOrderDept() {
		return orderDept;
	}
	public void setOrderDept(DepartmentVO orderDept) {
		this.orderDept = orderDept;
	}
	public StaffVO getOrderHandler() {
		return orderHandler;
	}
	public void setOrderHandler(StaffVO orderHandler) {
		this.orderHandler = orderHandler;
	}
	public BigDecimal getPayment() {
		return payment;
	}
	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}
}
