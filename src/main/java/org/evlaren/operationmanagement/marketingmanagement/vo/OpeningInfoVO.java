/*
 * Holds the header of an opening registration: opening name, opening date, average price,
 * registering staff, their department and registration date. Detail lines are not kept in a field
 * here. getOpeningInfoLine and setOpeningInfoLine pass through to the inherited line store under
 * the key "openingInfoLine", and getAttachmentProperty names that same key. Each of these fields
 * has a public String constant equal to its field name, so other code can refer to the property by
 * name.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 开盘情况登记表头VO
 */
@SuppressWarnings("serial")
public class OpeningInfoVO extends PVoucherWithAttachmentVO {

	/**
	 * 明细
	 *
	 * @return Collection
	 */
	public Collection getOpeningInfoLine() {
		// Reads the collection the superclass stores under "openingInfoLine". This key must match
		// the one in setOpeningInfoLine and getAttachmentProperty.
		return super.getLine("openingInfoLine");
	}

	/**
	 * 明细
	 *
	 * @param c
	 *            Collection
	 */
	public void setOpeningInfoLine(Collection c) {
		super.setLine("openingInfoLine", c);
	}

	/**
	 * 盘名
	 */
	public static final String OPENNAME = "openName";
	private String openName;

	/**
	 * 开盘时间
	 */
	public static final String OPENDATE = "openDate";
	private Date openDate;

	/**
	 * 平均售价 默认值：0
	 */
	public static final String AVERAGEPRICE = "averagePrice";
	/**
	 * Starts at zero rather than null, but setAveragePrice accepts any value, including null.
	 */
	private BigDecimal averagePrice = new BigDecimal(0);
	/**
	 * 登记人
	 */
	public static final String EDITORPEOPLE = "editorPeople";
	private StaffVO editorPeople;
	/**
	 * 登记人部门
	 */
	public static final String EDITORDEPARTMENT = "editorDepartment";
	private DepartmentVO editorDepartment;
	/**
	 * 登记日期
	 */
	public static final String EDITORDATE = "editorDate";
	private Date editorDate;

	/**
	 * @return openName String
	 */
	public String getOpenName() {
		return openName;
	}

	/**
	 * @param openName
	 *            String
	 */
	public void setOpenName(String openName) {
		this.openName = openName;
	}

	/**
	 * @return openDate Date
	 */
	public Date getOpenDate() {
		return openDate;
	}

	/**
	 * @param openDate
	 *            Date
	 */
	public void setOpenDate(Date openDate) {
		this.openDate = openDate;
	}

	/**
	 * @return averagePrice BigDecimal
	 */
	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	/**
	 * @param averagePrice
	 *            BigDecimal
	 */
	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	/**
	 * @return editorPeople StaffVO
	 */
	public StaffVO getEditorPeople() {
		return editorPeople;
	}

	/**
	 * @param editorPeople
	 *            StaffVO
	 */
	public void setEditorPeople(StaffVO editorPeople) {
		this.editorPeople = editorPeople;
	}

	/**
	 * @return editorDepartment DepartmentVO
	 */
	public DepartmentVO getEditorDepartment() {
		return editorDepartment;
	}

	/**
	 * @param editorDepartment
	 *            DepartmentVO
	 */
	public void setEditorDepartment(DepartmentVO editorDepartment) {
		this.editorDepartment = editorDepartment;
	}

	/**
	 * @return editorDate Date
	 */
	public Date getEditorDate() {
		return editorDate;
	}

	/**
	 * @param editorDate
	 *            Date
	 */
	public void setEditorDate(Date editorDate) {
		this.editorDate = editorDate;
	}

	/**
	 * Returns the same key that the line accessors above pass to getLine and setLine.
	 */
	@Override
	public String getAttachmentProperty() {
		return "openingInfoLine";
	}

}
