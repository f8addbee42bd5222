/*
 * Holds one material and equipment order voucher as plain data, with no behavior beyond getters
 * and setters. Scalar fields (order and need dates, order amount, purchase way, the lead person as
 * text) sit beside references to a contract, a project development process, the filing staff
 * member, their department and a provider. The two child collections are not fields: both are kept
 * in the inherited line store under string keys, and the attachment property names one of those
 * keys. Each public String constant spells the name of the field that follows it, for code that
 * refers to properties by name.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 
 * 材料设备订货单
 *
 */
public class StuffDeviceOrderVO extends PVoucherWithAttachmentVO
		implements
			IRelatedProcessVO {

	/**
	 * The order lines live in the inherited store under the key "stuffDeviceOrderLine"; getter and
	 * setter must use the same literal, or reads will miss what was written.
	 */
	public Collection getStuffDeviceOrderLine() {
		return super.getLine("stuffDeviceOrderLine");
	}

	public void setStuffDeviceOrderLine(Collection stuffDeviceOrderLine) {
		setLine("stuffDeviceOrderLine", stuffDeviceOrderLine);
	}

	/**
	 * Matches the field name exactly; renaming the field without the constant breaks any lookup by
	 * this string.
	 */
	public final static String ORDERDATE = "orderDate";
	private Date orderDate; // 预计订货日期

	public Date getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public final static String REQUIREDATE = "requireDate";
	private Date requireDate; // 需用日期

	public Date getRequireDate() {
		return requireDate;
	}

	public void setRequireDate(Date requireDate) {
		this.requireDate = requireDate;
	}

	public final static String DEVELOPPROCESS = "developProcess";
	private ProjectDevelopProcessVO developProcess;

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public final static String COMPACTSTUFFID = "compactStuffID";
	/**
	 * Holds a whole ContractVO reference, not a plain identifier, despite the field name.
	 */
	private ContractVO compactStuffID; // 合同编号

	public ContractVO getCompactStuffID() {
		return compactStuffID;
	}

	public void setCompactStuffID(ContractVO compactStuffID) {
		this.compactStuffID = compactStuffID;
	}

	public final static String CONSTRUCTPERSON = "constructPerson";
	private String constructPerson; // 总负责人

	public String getConstructPerson() {
		return constructPerson;
	}

	public void setConstructPerson(String constructPerson) {
		this.constructPerson = constructPerson;
	}

	public final static String PURCHASEWAY = "purchaseWay";
	/**
	 * Starts at -1 rather than Java's default 0, so a voucher whose setter was never called can be
	 * told apart from one set to 0.
	 */
	private short purchaseWay = -1; // 采购方式

	public short getPurchaseWay() {
		return purchaseWay;
	}

	public void setPurchaseWay(short purchaseWay) {
		this.purchaseWay = purchaseWay;
	}

	public final static String ORDERMONEY = "orderMoney";
	private BigDecimal orderMoney; // 订货金额

	public BigDecimal getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(BigDecimal orderMoney) {
		this.orderMoney = orderMoney;
	}

	/**
	 * Kept in the same inherited line store as the order lines, under its own key
	 * "stuffDeviceOrderDetail".
	 */
	public Collection getStuffDeviceOrderDetail() {
		return super.getLine("stuffDeviceOrderDetail");
	}

	public void setStuffDeviceOrderDetail(Collection stuffDeviceOrderDetail) {
		setLine("stuffDeviceOrderDetail", stuffDeviceOrderDetail);
	}

	public final static String APPLYMAN = "applyMan";
	private StaffVO applyMan; // 填报人

	public StaffVO getApplyMan() {
		return applyMan;
	}

	public void setApplyMan(StaffVO applyMan) {
		this.applyMan = applyMan;
	}

	public final static String APPLYDEPARTMENT = "applyDepartment";
	private DepartmentVO applyDepartment; // 所在部门

	public DepartmentVO getApplyDepartment() {
		return applyDepartment;
	}

	public void setApplyDepartment(DepartmentVO applyDepartment) {
		this.applyDepartment = applyDepartment;
	}

	/**
	 * Returns the same key the order-line collection uses, so the attachment property points at
	 * that collection and not at the detail one.
	 */
	public String getAttachmentProperty() {
		return "stuffDeviceOrderLine";
	}

	private ProviderDirectoryVO dataProvider; // 供应商

	public ProviderDirectoryVO getDataProvider() {
		return dataProvider;
	}

	public void setDataProvider(ProviderDirectoryVO dataProvider) {
		this.dataProvider = dataProvider;
	}

}
