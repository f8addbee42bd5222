/*
 * Records a change of a sale opportunity's level: the opportunity, the old and new levels, a lose
 * reason, the date, the staff member who made the change and a remark. Code and name are plain
 * fields on this class; each starts as an empty string and, unlike the other fields, has no name
 * constant.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

import org.evlaren.groupmanagement.groupdata.vo.LoseReasonVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleOpporunityAdjustLevelVO extends PHDVoucherVO {
	/**
	 * Because of the empty-string defaults, getCode and getName return "" rather than null until
	 * they are set.
	 */
	private String code  = ""; 
	private String name = "";

	public static final String SALEOPPORUNITY = "saleOpporunity";
	private SaleOpporunityVO saleOpporunity;//客户意向加载
	
	public static final String LOSEREASON = "loseReason";
	private LoseReasonVO loseReason;//流失原因
	
	/**
	 * The old and new levels are stored independently; nothing here checks that they differ.
	 */
	public static final String OLDLEVEL = "oldLevel";
	private OpporunityLevelVO oldLevel;//旧级别
	
	public static final String NEWLEVEL = "newLevel";
	private OpporunityLevelVO newLevel;//新级别
	
	public static final String ADJUSTDATE = "adjustDate";
	/**
	 * This is java.sql.Date through the import, the same date type the other vouchers here use.
	 */
	private Date adjustDate;//调整日期
	
	public static final String ADJUSTPEOPLE = "adjustPeople";
	private StaffVO adjustPeople;//调整人
	
	public static final String ADJUSTREMARK = "adjustRemark";
	private String adjustRemark; //调整原因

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

	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}

	public OpporunityLevelVO getOldLevel() {
		return oldLevel;
	}

	public void setOldLevel(OpporunityLevelVO oldLevel) {
		this.oldLevel = oldLevel;
	}

	public OpporunityLevelVO getNewLevel() {
		return newLevel;
	}

	public void setNewLevel(OpporunityLevelVO newLevel) {
		this.newLevel = newLevel;
	}

	public Date getAdjustDate() {
		return adjustDate;
	}

	public void setAdjustDate(Date adjustDate) {
		this.adjustDate = adjustDate;
	}

	public StaffVO getAdjustPeople() {
		return adjustPeople;
	}

	public void setAdjustPeople(StaffVO adjustPeople) {
		this.adjustPeople = adjustPeople;
	}

	public String getAdjustRemark() {
		return adjustRemark;
	}

	public void setAdjustRemark(String adjustRemark) {
		this.adjustRemark = adjustRemark;
	}

	public LoseReasonVO getLoseReason() {
		return loseReason;
	}

	public void setLoseReason(LoseReasonVO loseReason) {
		this.loseReason = loseReason;
	}
}
