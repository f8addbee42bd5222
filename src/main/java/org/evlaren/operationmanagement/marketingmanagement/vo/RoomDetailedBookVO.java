package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 房号明细台账
 *
 */
@SuppressWarnings("serial")
public class RoomDetailedBookVO extends PHDVoucherVO {

	/**
	 * 明细
	 *
	 * @return Collection
	 */
	public Collection getRoomDetailedBookLine() {
		// The key "roomDetailedBookLine" must be the same as in the setter, or the lines cannot be
		// read back.
		return super.getLine("roomDetailedBookLine");
	}

	/**
	 * 明细
	 *
	 * @param c
	 *            Collection
	 */
	public void setRoomDetailedBookLine(Collection c) {
		// This writes the line collection under the key that getRoomDetailedBookLine reads.
		super.setLine("roomDetailedBookLine", c);
	}

	/**
	 * 年
	 */
	public static final String YEAR = "year";
	private int year;

	/**
	 * 月份 默认值：-1
	 */
	public static final String MONTH = "month";
	/**
	 * A short with a default of -1, which marks a month that has not been set. This differs from
	 * the int month in ProjectValueRegisterVO, whose unset value is 0.
	 */
	private short month = -1;

	/**
	 * 未售货值 默认值：0
	 */
	public static final String UNSELLVALUE = "unSellValue";
	/**
	 * The unsold totals start at zero. This class does not derive them from the lines.
	 */
	private BigDecimal unSellValue = new BigDecimal(0);

	/**
	 * 未售面积 默认值：0
	 */
	public static final String UNSELLAREA = "unSellArea";
	private BigDecimal unSellArea = new BigDecimal(0);

	/**
	 * 未售套数/车位数 默认值：0
	 */
	public static final String UNSELLQUANTITY = "unSellQuantity";
	/**
	 * The quantity is a BigDecimal, not an integer type, so fractional values are not rejected
	 * here.
	 */
	private BigDecimal unSellQuantity = new BigDecimal(0);

	/**
	 * 录入部门
	 */
	public static final String GESTERDEPARTMENT = "gesterDepartMent";
	/**
	 * The field name and its constant use the mixed case "gesterDepartMent". Both have to keep
	 * this exact spelling to match as a property key.
	 */
	private DepartmentVO gesterDepartMent;

	/**
	 * 录入日期
	 */
	public static final String GESTERDATE = "gesterDate";
	private Timestamp gesterDate;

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
	 * @return month short
	 */
	public short getMonth() {
		return month;
	}

	/**
	 * @param month
	 *            short
	 */
	public void setMonth(short month) {
		this.month = month;
	}

	/**
	 * @return unSellValue BigDecimal
	 */
	public BigDecimal getUnSellValue() {
		return unSellValue;
	}

	/**
	 * @param unSellValue
	 *            BigDecimal
	 */
	public void setUnSellValue(BigDecimal unSellValue) {
		this.unSellValue = unSellValue;
	}

	/**
	 * @return unSellArea BigDecimal
	 */
	public BigDecimal getUnSellArea() {
		return unSellArea;
	}

	/**
	 * @param unSellArea
	 *            BigDecimal
	 */
	public void setUnSellArea(BigDecimal unSellArea) {
		this.unSellArea = unSellArea;
	}

	/**
	 * @return unSellQuantity BigDecimal
	 */
	public BigDecimal getUnSellQuantity() {
		return unSellQuantity;
	}

	/**
	 * @param unSellQuantity
	 *            BigDecimal
	 */
	public void setUnSellQuantity(BigDecimal unSellQuantity) {
		this.unSellQuantity = unSellQuantity;
	}

	/**
	 * @return gesterDepartMent DepartmentVO
	 */
	public DepartmentVO getGesterDepartMent() {
		return gesterDepartMent;
	}

	/**
	 * @param gesterDepartMent
	 *            DepartmentVO
	 */
	public void setGesterDepartMent(DepartmentVO gesterDepartMent) {
		this.gesterDepartMent = gesterDepartMent;
	}

	/**
	 * @return gesterDate Timestamp
	 */
	public Timestamp getGesterDate() {
		return gesterDate;
	}

	/**
	 * @param gesterDate
	 *            Timestamp
	 */
	public void setGesterDate(Timestamp gesterDate) {
		this.gesterDate = gesterDate;
	}

}
