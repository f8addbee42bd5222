/*
 * Header record of a quarter plan adjustment. It records who compiled, adjusted and verified it
 * and when, the year, month, quarter, department and receiving company it covers, and its score,
 * version and total weight. Its lines are not a field: the HdVoucherVO base keeps them as a
 * collection under the key quarterPlanAdjustLine, and getQuarterPlanAdjustLine and
 * setQuarterPlanAdjustLine read and write that collection. Each line can point back here through
 * QuarterPlanAdjustLineVO.setParent. All other setters assign their argument without checks.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class QuarterPlanAdjustVO extends HdVoucherVO {
	public final static String VERIFYMAN = "verifyMan";
	/**
	 * 审核人
	 */
	private StaffVO verifyMan;

	public StaffVO getVerifyMan() {
		return verifyMan;
	}

	public void setVerifyMan(StaffVO verifyMan) {
		this.verifyMan = verifyMan;
	}

	public final static String PLANYEAR = "planYear";
	/**
	 * 年
	 */
	private int planYear;

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}

	public final static String RESPONSEPEOPLE = "responsePeople";
	/**
	 * 编制人
	 */
	private StaffVO responsePeople;

	public StaffVO getResponsePeople() {
		return responsePeople;
	}

	public void setResponsePeople(StaffVO responsePeople) {
		this.responsePeople = responsePeople;
	}

	public final static String PLANMONTH = "planMonth";
	/**
	 * 月
	 */
	private int planMonth;

	public int getPlanMonth() {
		return planMonth;
	}

	public void setPlanMonth(int planMonth) {
		this.planMonth = planMonth;
	}
	
	/**
	 * Dates here are java.sql.Date, the JDBC type for SQL DATE; verifyDate below uses the same
	 * type.
	 */
	public final static String ADJUSTDATE = "adjustDate";
	/**
	 * 调整时间
	 */
	private Date adjustDate;

	public Date getAdjustDate() {
		return adjustDate;
	}

	public void setAdjustDate(Date adjustDate) {
		this.adjustDate = adjustDate;
	}

	public final static String ADJUSTMAN = "adjustMan";
	/**
	 * 调整人
	 */
	private StaffVO adjustMan;

	public StaffVO getAdjustMan() {
		return adjustMan;
	}

	public void setAdjustMan(StaffVO adjustMan) {
		this.adjustMan = adjustMan;
	}

	public final static String MONTHPLANEDIT = "monthPlanEdit";
	/**
	 * 月度计划编制
	 */
	private MonthPlanEditVO monthPlanEdit;

	public MonthPlanEditVO getMonthPlanEdit() {
		return monthPlanEdit;
	}

	public void setMonthPlanEdit(MonthPlanEditVO monthPlanEdit) {
		this.monthPlanEdit = monthPlanEdit;
	}
	
	public final static String ADJUSTREMARK = "adjustRemark";
	/**
	 * 调整备注
	 */
	private String adjustRemark;

	public String getAdjustRemark() {
		return adjustRemark;
	}

	public void setAdjustRemark(String adjustRemark) {
		this.adjustRemark = adjustRemark;
	}
	
	/**
	 * Integer version that starts at 0 and is held apart from the String version field below;
	 * neither setter touches the other.
	 */
	public static final String VERSIONNUM = "versionNum";
	/**
	 * 版本号
	 */
	private int versionNum = 0;

	public int getVersionNum() {
		return versionNum;
	}

	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	
	public final static String ACCEPTCOMPANY = "acceptCompany";
	/**
	 * 接收公司
	 */
	private CompanyVO acceptCompany;

	public CompanyVO getAcceptCompany() {
		return acceptCompany;
	}

	public void setAcceptCompany(CompanyVO acceptCompany) {
		this.acceptCompany = acceptCompany;
	}
	
	public final static String VERIFYDATE = "verifyDate";
	/**
	 * 审核时间
	 */
	private Date verifyDate;

	public Date getVerifyDate() {
		return verifyDate;
	}

	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}

	/**
	 * Starts as BigDecimal.ZERO, so getScore returns a non-null zero until setScore replaces it,
	 * and setScore will store null if given null.
	 */
	public final static String SCORE = "score";
	/**
	 * 评分
	 */
	private java.math.BigDecimal score = BigDecimal.ZERO;

	public BigDecimal getScore() {
		return score;
	}

	public void setScore(BigDecimal score) {
		this.score = score;
	}

	/**
	 * The key must match the one in setQuarterPlanAdjustLine exactly, or lines written by the
	 * setter are not found by the getter; the raw Collection leaves the element type unchecked.
	 */
	public Collection getQuarterPlanAdjustLine() {
		return super.getLine("quarterPlanAdjustLine");
	}

	public void setQuarterPlanAdjustLine(Collection quarterPlanAdjustLine) {
		setLine("quarterPlanAdjustLine", quarterPlanAdjustLine);
	}
	
	public final static String VERSION = "version";
	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	/**
	 * Stored as given; this class does not sum the weight fields of its lines, so it reflects them
	 * only if the caller sets it that way.
	 */
	public final static String WEIGHTSUM = "weightSum";
	/**
	 * 总权重
	 */
	private int weightSum = 0;

	public int getWeightSum() {
		return weightSum;
	}

	public void setWeightSum(int weightSum) {
		this.weightSum = weightSum;
	}
	
	public static final String RESPONSEDEPART = "responseDepart";
	/**
	 * 责任部门
	 */
	private DepartmentVO responseDepart;

	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	
	/**
	 * Starts at -1, outside the 1 to 4 range above, so an unset quarter can be told apart from a
	 * real one; planYear and planMonth start at 0 instead.
	 */
	public static final String PLANQUARTER = "planQuarter";
	/**
	 * 计划季度，1表示第一季度，2表示第二季度，3表示第三季度，4表示第四季度
	 */
	private short planQuarter = -1;

	public short getPlanQuarter() {
		return planQuarter;
	}

	public void setPlanQuarter(short planQuarter) {
		this.planQuarter = planQuarter;
	}
	
}
