package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 项目货值登记表头
 *
 */
@SuppressWarnings("serial")
public class ProjectValueRegisterVO extends PHDVoucherVO {

	/**
	 * 明细
	 *
	 * @return Collection
	 */
	public Collection getProjectValueRegisterLine() {
		// The key "projectValueRegisterLine" must be the same as in the setter. Otherwise the
		// lines that are written cannot be read back.
		return super.getLine("projectValueRegisterLine");
	}

	/**
	 * 明细
	 *
	 * @param c
	 *            Collection
	 */
	public void setProjectValueRegisterLine(Collection c) {
		// This stores the line collection under the same key that getProjectValueRegisterLine
		// reads.
		super.setLine("projectValueRegisterLine", c);
	}

	/**
	 * 年
	 */
	public static final String YEAR = "year";
	/**
	 * A primitive int, so an unset year reads as 0, not null.
	 */
	private int year;

	/**
	 * 月
	 */
	public static final String MONTH = "month";
	/**
	 * A primitive int with no range check. An unset month reads as 0, and values outside 1 to 12
	 * are accepted. RoomDetailedBookVO uses a short month with a default of -1 instead.
	 */
	private int month;

	/**
	 * 项目货值 默认值：0
	 */
	public static final String PROJECTTOTALVALUE = "projectTotalValue";
	/**
	 * The header totals start at zero. This class does not sum them from the lines, so they change
	 * only through the setters.
	 */
	private BigDecimal projectTotalValue = new BigDecimal(0);

	/**
	 * 未售货值 默认值：0
	 */
	public static final String NOSALEVALUE = "noSaleValue";
	private BigDecimal noSaleValue = new BigDecimal(0);

	/**
	 * 已售货值 默认值：0
	 */
	public static final String SOLDVALUE = "soldValue";
	private BigDecimal soldValue = new BigDecimal(0);

	/**
	 * 在建未售货值 默认值：0
	 */
	public static final String BUILDINGVALUE = "buildingValue";
	private BigDecimal buildingValue = new BigDecimal(0);

	/**
	 * 停缓建货值 默认值：0
	 */
	public static final String STORAGEVALUE = "storageValue";
	private BigDecimal storageValue = new BigDecimal(0);

	/**
	 * 创建日期
	 */
	public static final String GESTDATE = "gestDate";
	/**
	 * A Timestamp keeps the time of day, unlike the java.sql.Date fields in OpeningInfoVO.
	 */
	private Timestamp gestDate;

	/**
	 * 创建部门
	 */
	public static final String GESTDEPT = "gestDept";
	private DepartmentVO gestDept;

	/**
	 * @return year int
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year
	 *            int
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return month int
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @param month
	 *            int
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * @return projectTotalValue BigDecimal
	 */
	public BigDecimal getProjectTotalValue() {
		return projectTotalValue;
	}

	/**
	 * @param projectTotalValue
	 *            BigDecimal
	 */
	public void setProjectTotalValue(BigDecimal projectTotalValue) {
		this.projectTotalValue = projectTotalValue;
	}

	/**
	 * @return noSaleValue BigDecimal
	 */
	public BigDecimal getNoSaleValue() {
		return noSaleValue;
	}

	/**
	 * @param noSaleValue
	 *            BigDecimal
	 */
	public void setNoSaleValue(BigDecimal noSaleValue) {
		this.noSaleValue = noSaleValue;
	}

	/**
	 * @return soldValue BigDecimal
	 */
	public BigDecimal getSoldValue() {
		return soldValue;
	}

	/**
	 * @param soldValue
	 *            BigDecimal
	 */
	public void setSoldValue(BigDecimal soldValue) {
		this.soldValue = soldValue;
	}

	/**
	 * @return buildingValue BigDecimal
	 */
	public BigDecimal getBuildingValue() {
		return buildingValue;
	}

	/**
	 * @param buildingValue
	 *            BigDecimal
	 */
	public void setBuildingValue(BigDecimal buildingValue) {
		this.buildingValue = buildingValue;
	}

	/**
	 * @return storageValue BigDecimal
	 */
	public BigDecimal getStorageValue() {
		return storageValue;
	}

	/**
	 * @param storageValue
	 *            BigDecimal
	 */
	public void setStorageValue(BigDecimal storageValue) {
		this.storageValue = storageValue;
	}

	/**
	 * @return gestDate Timestamp
	 */
	public Timestamp getGestDate() {
		return gestDate;
	}

	/**
	 * @param gestDate
	 *            Timestamp
	 */
	public void setGestDate(Timestamp gestDate) {
		this.gestDate = gestDate;
	}

	/**
	 * @return gestDept DepartmentVO
	 */
	public DepartmentVO getGestDept() {
		return gestDept;
	}

	/**
	 * @param gestDept
	 *            DepartmentVO
	 */
	public void setGestDept(DepartmentVO gestDept) {
		this.gestDept = gestDept;
	}

}
