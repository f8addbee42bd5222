/*
 * Holds the header of a staff member's monthly plan: responsible department and person, plan year
 * and month, version label and number, total assessment score, summary date and person, weight
 * total and revision type. Its task lines are not kept in a field here; the getter and setter for
 * them hand the collection to the inherited line storage under the key "staffMonthPlanLine".
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class StaffMonthPlanVO extends HdVoucherVO {
	public static final String RESPONSEDEPART="responseDepart";
	/** 对应字段:responseDepart 责任部门*/
	private DepartmentVO responseDepart;
	public static final String RESPONSEPEOPLE="responsePeople";
	/** 对应字段:responsePeople 责任人*/
	private StaffVO responsePeople;
	public static final String PLANYEAR="planYear";
	/** 对应字段:planYear 月计划年*/
	private int planYear;
	public static final String PLANMONTH="planMonth";
	/** 对应字段:planMonth 月计划月*/
	private short planMonth=-1;
	/**
	 * version and versionNum are separate fields set independently; nothing here keeps the text
	 * label and the number consistent with each other.
	 */
	public static final String VERSION="version";
	/** 对应字段:version 版本号*/
	private String version;
	public static final String VERSIONNUM="versionNum";
	/** 对应字段:versionNum 序号*/
	private int versionNum;
	/**
	 * totalScore starts at BigDecimal.ZERO and weightSum at 0; both are stored as given and
	 * nothing here derives them from the lines, so a caller that changes the lines would also need
	 * to update them.
	 */
	public static final String TOTALSCORE="totalScore";
	/** 对应字段:totalScore 完成状况评定总分*/
	private BigDecimal totalScore=BigDecimal.ZERO;
	public static final String SUMMARYDATE="summaryDate";
	/** 对应字段:summaryDate 汇总日期*/
	private Date summaryDate;
	public static final String SUMMARYPERSON="summaryPerson";
	/** 对应字段:summaryPerson 汇总人*/
	private UserVO summaryPerson;
	/**
	 * The constant is spelled WEIGHSUM, but its value is "weightSum", matching the field and its
	 * accessors.
	 */
	public static final String WEIGHSUM="weightSum";
	/** 对应字段:weightSum 权重总和*/
	private int weightSum;
	public static final String REVISEDTYPE="revisedType";
	/** 对应字段:revisedType 修改类别*/
	private PlanRevisedTypeVO revisedType;
	
	/**
	 * Reads and writes go through getLine and setLine with the same literal key; changing the
	 * string in one method but not the other would make the getter miss what the setter stored.
	 */
	public Collection getStaffMonthPlanLine() {
		return super.getLine("staffMonthPlanLine");
	}
	public void setStaffMonthPlanLine(Collection staffMonthPlanLine) {
		setLine("staffMonthPlanLine", staffMonthPlanLine);
	}
	
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	public StaffVO getResponsePeople() {
		return responsePeople;
	}
	public void setResponsePeople(StaffVO responsePeople) {
		this.responsePeople = responsePeople;
	}
	public int getPlanYear() {
		return planYear;
	}
	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}
	public short getPlanMonth() {
		return planMonth;
	}
	public void setPlanMonth(short planMonth) {
		this.planMonth = planMonth;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getVersionNum() {
		return versionNum;
	}
	public void setVersionNum(int versionNum) {
		this.versionNum = versionNum;
	}
	public BigDecimal getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(BigDecimal totalScore) {
		this.totalScore = totalScore;
	}
	public Date getSummaryDate() {
		return summaryDate;
	}
	public void setSummaryDate(Date summaryDate) {
		this.summaryDate = summaryDate;
	}
	public UserVO getSummaryPerson() {
		return summaryPerson;
	}
	public void setSummaryPerson(UserVO summaryPerson) {
		this.summaryPerson = summaryPerson;
	}
	public int getWeightSum() {
		return weightSum;
	}
	public void setWeightSum(int weightSum) {
		this.weightSum = weightSum;
	}
	public PlanRevisedTypeVO getRevisedType() {
		return revisedType;
	}
	public void setRevisedType(PlanRevisedTypeVO revisedType) {
		this.revisedType = revisedType;
	}
	
}
