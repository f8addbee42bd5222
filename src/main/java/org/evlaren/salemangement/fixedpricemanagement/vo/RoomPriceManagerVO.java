/*
 * Header of a room price-change voucher, extending PHDVoucherVO. Its lines are read and written
 * through the inherited getLine and setLine under the key roomPriceManagerLine, and two derived
 * getters total the lines' before and after sale amounts. The header fields record a name, whether
 * the change happens in the sales stage, the adjust-type code, the executor, the execution time
 * and the department.
 */
package org.evlaren.salemangement.fixedpricemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title:RoomPriceManagerVO</p>
 * <p>Description:资源（自然间）变价单数据业务实体类</p>
 */
public class RoomPriceManagerVO extends PHDVoucherVO {
	
	/**
	 * This key must match the one in setRoomPriceManagerLine and in
	 * AdjustAreaPriceCheckMain.getDetailProperty.
	 */
	public Collection getRoomPriceManagerLine() {
		return super.getLine("roomPriceManagerLine");
	}
	public void setRoomPriceManagerLine(Collection roomPriceManagerLine) {
		super.setLine("roomPriceManagerLine", roomPriceManagerLine);
	}
	public RoomPriceManagerVO() {
		super();
	}
	public static final String NAME = "name";
	private String name;
	/** 是否为销售环节变价，如为否，则不允许修改套内实测及锁售面积*/
	public static final String SALEROOMADJUST = "saleRoomAdjust";
	/**
	 * Defaults to false; the area setters on the lines do not consult it.
	 */
	private boolean saleRoomAdjust;
	
	/**变价类别：1.全局下调；2.全局上调；3.手工变价*/
	public static final String PRICEADJUSTTYPE = "priceAdjustType";
	/**
	 * Defaults to -1, outside the codes 1..3 listed above, so an unset type can be told apart from
	 * a chosen one.
	 */
	private short priceAdjustType = -1;
	public static final String EXECUTOR = "executor";
	private StaffVO executor;
	public static final String EXECUTEDATE = "executeDate";
	private Timestamp executeDate;
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isSaleRoomAdjust() {
		return saleRoomAdjust;
	}
	public void setSaleRoomAdjust(boolean saleRoomAdjust) {
		this.saleRoomAdjust = saleRoomAdjust;
	}
	public short getPriceAdjustType() {
		return priceAdjustType;
	}
	public void setPriceAdjustType(short priceAdjustType) {
		this.priceAdjustType = priceAdjustType;
	}
	public StaffVO getExecutor() {
		return executor;
	}
	public void setExecutor(StaffVO executor) {
		this.executor = executor;
	}
	public Timestamp getExecuteDate() {
		return executeDate;
	}
	public void setExecuteDate(Timestamp executeDate) {
		this.executeDate = executeDate;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	/**
	 * getBeforeAdjustAmount:(获取调价前应收总价)<br/>
	 */
	public BigDecimal getBeforeAdjustAmount() {
		// Walks the line collection and casts each element to RoomPriceManagerLineVO, so any other
		// element type throws ClassCastException; null beforeSaleAmount values are skipped.
		// Example: lines of 100, null and 250.5 give 350.5, and a null or empty collection gives
		// zero.
		BigDecimal sum = BigDecimal.ZERO;
		if (this.getRoomPriceManagerLine() != null) {
			for (Iterator it = this.getRoomPriceManagerLine().iterator(); it.hasNext();) {
				RoomPriceManagerLineVO l = (RoomPriceManagerLineVO) it.next();
				if (l.getBeforeSaleAmount() != null) {
					sum = sum.add(l.getBeforeSaleAmount());
				}

			}
			return sum;
		}
		return sum;
	}
	/**
	 * getAfterAdjustAmount:(获取调价后应收总价)<br/>
	 */
	public BigDecimal getAfterAdjustAmount() {
		// Same walk as getBeforeAdjustAmount, over afterSaleAmount; a line still holding its
		// default ZERO adds nothing.
		BigDecimal sum = BigDecimal.ZERO;
		if (this.getRoomPriceManagerLine() != null) {
			for (Iterator it = this.getRoomPriceManagerLine().iterator(); it.hasNext();) {
				RoomPriceManagerLineVO l = (RoomPriceManagerLineVO) it.next();
				if (l.getAfterSaleAmount() != null) {
					sum = sum.add(l.getAfterSaleAmount());
				}

			}
			return sum;
		}
		return sum;
	}
	
	
}
