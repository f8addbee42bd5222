package org.evlaren.costmanagement.costobject.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 项目月度明细信息统计表
 */
public class ProjectMonthCostHeaderVO extends GeneralDataVO{

	public ProjectMonthCostHeaderVO() {
		super();
	}
	
	//项目
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 获取项目
	 * @return 项目
	 */
	public ProjectVO getProject() {
		return project;
	}
	
	/**
	 * 设定项目
	 * @param project 项目
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	
	//年-月
	public static final String YEARMONTH = "yearMonth";
	/**
	 * A java.sql.Date holds a full day. Nothing here cuts it down to the month, so two dates in
	 * the same month stay distinct values.
	 */
	private Date yearMonth;
	
	/**
	 * 获取年-月
	 * @return 年-月
	 */
	public Date getYearMonth() {
		return yearMonth;
	}
	/**
	 * 设定年-月
	 * @param yearMonth 年-月
	 */
	public void setYearMonth(Date yearMonth) {
		this.yearMonth = yearMonth;
	}
}
