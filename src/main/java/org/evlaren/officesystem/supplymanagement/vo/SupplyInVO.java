package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.basedata.vo.InStorageTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Header of a supply stock-in voucher. Its lines are kept by the parent under the key
 * "supplyInLine", not in a field of this class.
 */
public class SupplyInVO extends HdVoucherVO {
	/**
	 * 用品名称
	 */
	public static final String SUPPLYNAME = "supplyName";
	private SupplyVO supplyName;
	/**
	 * 用品类型
	 */
	public static final String SUPPLYTYPE = "supplyType";
	private SupplyTypeVO supplyType;
	/**
	 * 用品仓库地址
	 */
	public static final String STORAGEADDR = "storageAddr";
	private SupplyStorageVO storageAddr;
	/**
	 * 人员
	 */
	public static final String INUSER = "inUser";
	private StaffVO inUser;
	/**
	 * 入库部门
	 */
	public static final String INDEP = "inDep";
	private DepartmentVO inDep;
	/**
	 * 单价
	 */
	public static final String PRICE = "price";
	private BigDecimal price;
	/**
	 * 数量
	 */
	public static final String AMOUNT = "amount";
	/**
	 * Quantity is an int here, while the out and release lines use BigDecimal, so fractional
	 * quantities cannot be held on this voucher.
	 */
	private int amount;
	/**
	 * 金额
	 */
	public static final String TOTAL = "total";
	/**
	 * Nothing in this class keeps total equal to price times amount. For example, price 2.50 and
	 * amount 4 still leave total unset until a caller sets it to 10.00.
	 */
	private BigDecimal total;
	/**
	 * 计量单位
	 */
	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit;
	/**
	 * 规格型号
	 */
	public static final String SPECIFICATION = "specification";
	private String specification;
	/**
	 * 采购申请编号
	 */
	public static final String PURCHASINGAPPLICATION = "purchasingApplication";
	/**
	 * Held as a plain string number, not a link to the application voucher, so no reference is
	 * kept to that record.
	 */
	private String purchasingApplication;
	/**
	 * 采购部门
	 */
	public static final String PURCHASINGDEPARTMENT = "purchasingDepartment";
	private DepartmentVO purchasingDepartment;
	/**
	 * 采购人员
	 */
	public static final String PURCHASER = "purchaser";
	private StaffVO purchaser;
	/**
	 * 入库方式
	 */
	public static final String STORAGETYPE = "storageType";
	private InStorageTypeVO storageType;

	/**
	 * 用品采购入库子表
	 */
	public Collection getSupplyInLine() {
		return super.getLine("supplyInLine");
	}

	/**
	 * 用品采购入库子表
	 * 
	 * @param supplyInLine
	 */
	public void setSupplyInLine(Collection supplyInLine) {
		// Stores the lines under the same key that getSupplyInLine reads.
		setLine("supplyInLine", supplyInLine);
	}

	/**
	 * @return the supplyName
	 */
	public SupplyVO getSupplyName() {
		return supplyName;
	}

	/**
	 * @param supplyName
	 *            the supplyName to set
	 */
	public void setSupplyName(SupplyVO supplyName) {
		this.supplyName = supplyName;
	}

	/**
	 * @return the supplyType
	 */
	public SupplyTypeVO getSupplyType() {
		return supplyType;
	}

	/**
	 * @param supplyType
	 *            the supplyType to set
	 */
	public void setSupplyType(SupplyTypeVO supplyType) {
		this.supplyType = supplyType;
	}

	/**
	 * @return the storageAddr
	 */
	public SupplyStorageVO getStorageAddr() {
		return storageAddr;
	}

	/**
	 * @param storageAddr
	 *            the storageAddr to set
	 */
	public void setStorageAddr(SupplyStorageVO storageAddr) {
		this.storageAddr = storageAddr;
	}

	/**
	 * @return the inUser
	 */
	public StaffVO getInUser() {
		return inUser;
	}

	/**
	 * @param inUser
	 *            the inUser to set
	 */
	public void setInUser(StaffVO inUser) {
		this.inUser = inUser;
	}

	/**
	 * @return the inDep
	 */
	public DepartmentVO getInDep() {
		return inDep;
	}

	/**
	 * @param inDep
	 *            the inDep to set
	 */
	public void setInDep(DepartmentVO inDep) {
		this.inDep = inDep;
	}

	/**
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @return the amount
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * @param amount
	 *            the amount to set
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * @return the total
	 */
	public BigDecimal getTotal() {
		return total;
	}

	/**
	 * @param total
	 *            the total to set
	 */
	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	/**
	 * @return the measureUnit
	 */
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}

	/**
	 * @param measureUnit
	 *            the measureUnit to set
	 */
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	/**
	 * @return the specification
	 */
	public String getSpecification() {
		return specification;
	}

	/**
	 * @param specification
	 *            the specification to set
	 */
	public void setSpecification(String specification) {
		this.specification = specification;
	}

	/**
	 * @return the purchasingApplication
	 */
	public String getPurchasingApplication() {
		return purchasingApplication;
	}

	/**
	 * @param purchasingApplication
	 *            the purchasingApplication to set
	 */
	public void setPurchasingApplication(String purchasingApplication) {
		this.purchasingApplication = purchasingApplication;
	}

	/**
	 * @return the purchasingDepartment
	 */
	public DepartmentVO getPurchasingDepartment() {
		return purchasingDepartment;
	}

	/**
	 * @param purchasingDepartment
	 *            the purchasingDepartment to set
	 */
	public void setPurchasingDepartment(DepartmentVO purchasingDepartment) {
		this.purchasingDepartment = purchasingDepartment;
	}

	/**
	 * @return the purchaser
	 */
	public StaffVO getPurchaser() {
		return purchaser;
	}

	/**
	 * @param purchaser
	 *            the purchaser to set
	 */
	public void setPurchaser(StaffVO purchaser) {
		this.purchaser = purchaser;
	}

	/**
	 * @return the storageType
	 */
	public InStorageTypeVO getStorageType() {
		return storageType;
	}

	/**
	 * @param storageType
	 *            the storageType to set
	 */
	public void setStorageType(InStorageTypeVO storageType) {
		this.storageType = storageType;
	}

}
