/*
 * Holds one reported figure for an operation target. It records the project, a year and month,
 * whether the figure is monthly or cumulative, the target definition it measures and its value.
 * All fields are plain, with getters and setters.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.newoperationmanagement.basedata.vo.OperationTargetDefinitionVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 经营指标完成情况填报
 *
 */
public class OperationTargetResultVO extends GeneralDataVO{
	
	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 年份
	 */
	public static final String YEAR = "year";
	/**
	 * year and month are ints that default to 0 and are not range-checked, so a month of 0 or 13
	 * is accepted.
	 */
	private int year;
	
	/**
	 * 月份
	 */
	public static final String MONTH = "month";
	private int month;
	
	/**
	 * 时间维度
	 */
	public static final String TIMEDIMENSION = "timeDimension";
	
	/* 
	 * 0：月度
	 * 1：累计 
	 * */
	private short timeDimension = -1;
	
	/**
	 * 目标定义
	 */
	public static final String TARGETDEFINITION = "targetDefinition";
	private OperationTargetDefinitionVO targetDefinition;
	
	/**
	 * 数值
	 */
	public static final String VALUE = "value";
	/**
	 * value stays null until set, unlike year and month, which default to 0.
	 */
	private BigDecimal value;	

    
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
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
	/**
	 * Returns -1 when never set, which is outside the 0 and 1 codes, so -1 reads as no dimension
	 * chosen.
	 */
	public short getTimeDimension() {
		return timeDimension;
	}
	/**
	 * Any short is accepted here; only 0 and 1 carry the meanings noted on the field.
	 */
	public void setTimeDimension(short timeDimension) {
		this.timeDimension = timeDimension;
	}
	
	public OperationTargetDefinitionVO getTargetDefinition() {
		return targetDefinition;
	}
	
	public void setTargetDefinition(OperationTargetDefinitionVO targetDefinition) {
		this.targetDefinition = targetDefinition;
	}
	public BigDecimal getValue() {
		return value;
	}
	public void setValue(BigDecimal value) {
		this.value = value;
	}
}
