/*
 * Sales-fee record for one year and month. It holds the sales-fee share, the cumulative fee, the
 * full-year fee budget and the target achievement rate, plus the preparer, verifier and their
 * dates. It extends PGeneralVoucherVO and carries no detail lines. All values, including rates and
 * the targetSum and feeSum totals at the end, are stored as given and never derived from one
 * another. Most fields have a public String constant holding the property name; targetSum and
 * feeSum do not.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 销售费用
 */
public class SalesFeeVO extends PGeneralVoucherVO {

    /**
     * 年份
     */
    public static final String YEAR = "year";
    /**
     * year and month are ints without initializers and read 0 until set.
     */
    private int year;

    /**
     * 月份
     */
    public static final String MONTH = "month";
    private int month;

    /**
     * 销售费用占比
     */
    public static final String MARKETFEE = "marketFee";
    private BigDecimal marketFee = BigDecimal.ZERO;

    /**
     * 累计费用
     */
    public static final String FEE = "fee";
    private BigDecimal fee = BigDecimal.ZERO;

    /**
     * 全年累计费用预算
     */
    public static final String FEEBUGET = "feeBuget";
    /**
     * The constant's value "feeBuget" matches the field and accessor spelling exactly.
     */
    private BigDecimal feeBuget = BigDecimal.ZERO;

    /**
     * 目标达成率
     */
    public static final String ACHIEVINGRATE = "achievingRate";
    /**
     * Not computed from fee and feeBuget. If fee is 30 and feeBuget is 120, nothing here yields
     * 0.25; getAchievingRate returns whatever setAchievingRate stored, ZERO by default.
     */
    private BigDecimal achievingRate = BigDecimal.ZERO;

    /**
     * 制表人
     */
    public static final String EDITORPEOPLE = "editorPeople";
    private StaffVO editorPeople;

    /**
     * 制表日期
     */
    public static final String EDITORDATE = "editorDate";
    /**
     * Both dates in this class are java.sql.Date, holding the date without a time of day.
     */
    private Date editorDate;

    /**
     * 制表部门
     */
    public static final String EDITORDEPARTMENT = "editorDepartment";
    private DepartmentVO editorDepartment;

    /**
     * 审核人
     */
    public static final String VERIFYMAN = "verifyMan";
    private StaffVO verifyMan;

    /**
     * 审核时间
     */
    public static final String VERIFYDATE = "verifyDate";
    private Date verifyDate;

    public StaffVO getVerifyMan() {
        return verifyMan;
    }

    public void setVerifyMan(StaffVO verifyMan) {
        this.verifyMan = verifyMan;
    }

    public Date getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
        this.verifyDate = verifyDate;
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

    public BigDecimal getMarketFee() {
        return marketFee;
    }

    public void setMarketFee(BigDecimal marketFee) {
        this.marketFee = marketFee;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public BigDecimal getFeeBuget() {
        return feeBuget;
    }

    public void setFeeBuget(BigDecimal feeBuget) {
        this.feeBuget = feeBuget;
    }

    public BigDecimal getAchievingRate() {
        return achievingRate;
    }

    public void setAchievingRate(BigDecimal achievingRate) {
        this.achievingRate = achievingRate;
    }

    public StaffVO getEditorPeople() {
        return editorPeople;
    }

    public void setEditorPeople(StaffVO editorPeople) {
        this.editorPeople = editorPeople;
    }

    public Date getEditorDate() {
        return editorDate;
    }

    public void setEditorDate(Date editorDate) {
        this.editorDate = editorDate;
    }

    public DepartmentVO getEditorDepartment() {
        return editorDepartment;
    }

    public void setEditorDepartment(DepartmentVO editorDepartment) {
        this.editorDepartment = editorDepartment;
    }

	/**
	 * Has no name constant, unlike the fields above. It starts at BigDecimal.ZERO and is
	 * independent of feeBuget.
	 */
	private BigDecimal targetSum = BigDecimal.ZERO;

	public BigDecimal getTargetSum() {
		return targetSum;
	}

	public void setTargetSum(BigDecimal targetSum) {
		this.targetSum = targetSum;
	}

	/**
	 * Also has no name constant and starts at zero. No code here adds fee or other values into it.
	 */
	private BigDecimal feeSum = BigDecimal.ZERO;

	public BigDecimal getFeeSum() {
		return feeSum;
	}

	public void setFeeSum(BigDecimal feeSum) {
		this.feeSum = feeSum;
	}
}
