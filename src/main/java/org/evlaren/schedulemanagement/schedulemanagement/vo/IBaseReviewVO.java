/*
 * Declares what a review object offers: its department, review type, review lines, responsible
 * person, year and month, unit name, and four total scores kept per round. The round number
 * matches the one its lines use, so a total for round r goes with the line scores stored under r.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public interface IBaseReviewVO extends IBfpValueObject {

	//提交部门
	public DepartmentVO getDepartment();

	//考核类型
	public short getReviewPlanType();

	//考核行
	public Collection getReviewList();

	/**
	 * Returns a single staff member, while the lines return collections of people.
	 */
	public StaffVO getResponsePeople();

	/**
	 * Lets callers ask whether there is only one responsible person without reading the line
	 * collections themselves.
	 */
	public boolean isSingleResponsePeople();

	public int getPlanYear();

	public int getPlanMonth();

	public String getUnitName();

	//考核总分
	public BigDecimal getSelfScore(short round);//自评总分
	public void setSelfScore(BigDecimal value,short round);

	public BigDecimal getCheckScore(short round);//检查总分

	public void setCheckScore(BigDecimal value,short round);

	public BigDecimal getManagerScore(short round);//经理总分

	public void setManagerScore(BigDecimal value,short round);

	public BigDecimal getSumScore(short round);//最终总分

	public void setSumScore(BigDecimal value,short round);

}
