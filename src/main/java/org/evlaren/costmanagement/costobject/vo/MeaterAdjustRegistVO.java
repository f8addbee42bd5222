/*
 * Header of a material adjustment registration voucher: the period year and month, a cost subject
 * and the total adjustment amount, while its row collections are kept by the PHDVoucherVO base
 * under string keys rather than in fields here.
 */
package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 *
 * 物料调整申请登记单
 */
public class MeaterAdjustRegistVO extends PHDVoucherVO {
	    // 年
	    public static final String YEAR = "year";
	    private int year;

	    //月
	    public static final String MONTH = "month";
	    /**
	     * Year and month are plain ints, so an unset period reads as 0 and no range such as 1 to
	     * 12 is enforced.
	     */
	    private int month;

	    //成本科目
	    public static final String COSTSUBJECT = "costSubject";
	    private ProjectAccountLineVO costSubject;

        //调整金额合计
	    public static final String ADJUSTAMOUNT = "adjustAmount";
	    /**
	     * Stored as set; it is not summed from the rows here.
	     */
	    private BigDecimal adjustAmount;

	public Collection getMeaterAdjustRegistLine() {
		return super.getLine("meaterAdjustRegistLine");
	}
	public void setMeaterAdjustRegistLine(Collection lines) {
		setLine("meaterAdjustRegistLine", lines);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public ProjectAccountLineVO getCostSubject() {
		return costSubject;
	}

	public void setCostSubject(ProjectAccountLineVO costSubject) {
		this.costSubject = costSubject;
	}

	public BigDecimal getAdjustAmount() {
		return adjustAmount;
	}

	public void setAdjustAmount(BigDecimal adjustAmount) {
		this.adjustAmount = adjustAmount;
	}

	/**
	 * Uses a key separate from the body rows, so the two collections are read and replaced
	 * independently; each getter and setter pair must use the same key string.
	 */
	public Collection getMeaterAdjustRegistLineH() {
		return super.getLine("meaterAdjustRegistLineH");
	}

	public void setMeaterAdjustRegistLineH(Collection lines) {
		setLine("meaterAdjustRegistLineH", lines);
	}
}
