package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.officesystem.basedata.vo.OutStorageTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Header of a supply release voucher. Its lines are kept under the key "supplyReleaseLine", and
 * the voucher may point back to the requisition it fulfils.
 */
public class SupplyReleaseVO extends HdVoucherVO {

	/**
	 * 出库类型
	 */
	public static final String SUPPLYOUTTYPE = "supplyOutType";
	private OutStorageTypeVO supplyOutType;
	/**
	 * 仓库名称
	 */
	public static final String STORAGEADDR = "storageAddr";
	private SupplyStorageVO storageAddr;
	/**
	 * 总金额
	 */
	public static final String TOTAL = "total";
	/**
	 * Not summed from the lines here. Callers must keep it equal to the line totals, for example
	 * lines of 3.00 and 7.00 give 10.00.
	 */
	private BigDecimal total;
	
	
	/**
	 * 用品领用申请主表
	 */
	public static final String SUPPLYAPPLICATION = "supplyApplication";
	/**
	 * Links to the SupplyOutVO requisition header. The property is named as an application but is
	 * typed as the requisition voucher.
	 */
	private SupplyOutVO supplyApplication;
	/**
	 * 出库人
	 */
	public static final String OUTMAN = "outMan";
	private StaffVO outMan;
	

	/**
	 * 使用人
	 */
	public static final String USEMAN = "useMan";
	private StaffVO useMan;
	
	/**
	 * 使用部门
	 */
	public static final String USEDEPARTMENT = "useDepartment";
	private DepartmentVO useDepartment;


	/**
	 * 用品领用出库子表
	 */
	public Collection getSupplyReleaseLine() {
		// The key must match the one in setSupplyReleaseLine.
		return super.getLine("supplyReleaseLine");
	}

	/**
	 * 用品领用出库子表
	 */
	public void setSupplyReleaseLine(Collection supplyReleaseLine) {
		setLine("supplyReleaseLine", supplyReleaseLine);
	}

	/**
	 * @return the supplyOutType
	 */
	public OutStorageTypeVO getSupplyOutType() {
		return supplyOutType;
	}

	/**
	 * @param supplyOutType
	 *            the supplyOutType to set
	 */
	public void setSupplyOutType(OutStorageTypeVO supplyOutType) {
		this.supplyOutType = supplyOutType;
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
	 * @return the supplyApplication
	 */
	public SupplyOutVO getSupplyApplication() {
		return supplyApplication;
	}

	/**
	 * @param supplyApplication
	 *            the supplyApplication to set
	 */
	public void setSupplyApplication(SupplyOutVO supplyApplication) {
		this.supplyApplication = supplyApplication;
	}

	/**
	 * @return the outMan
	 */
	public StaffVO getOutMan() {
		return outMan;
	}

	/**
	 * @param outMan
	 *            the outMan to set
	 */
	public void setOutMan(StaffVO outMan) {
		this.outMan = outMan;
	}

	/**
	 * @return the useMan
	 */
	public StaffVO getUseMan() {
		return useMan;
	}

	/**
	 * @param useMan
	 *            the useMan to set
	 */
	public void setUseMan(StaffVO useMan) {
		this.useMan = useMan;
	}

	/**
	 * @return the useDepartment
	 */
	public DepartmentVO getUseDepartment() {
		return useDepartment;
	}

	/**
	 * @param useDepartment
	 *            the useDepartment to set
	 */
	public void setUseDepartment(DepartmentVO useDepartment) {
		this.useDepartment = useDepartment;
	}    
}
