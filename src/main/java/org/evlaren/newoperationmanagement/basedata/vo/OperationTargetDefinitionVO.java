/*
 * Holds one indicator definition: its classification node; flags for system, company, project and
 * benchmarking indicators; the time dimension id list; a target value; formula text and name;
 * display format; and unit. Each public string constant repeats the property name of the field it
 * precedes.
 */
package org.evlaren.newoperationmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标定义VO
 * -------------------------------------------------
 */
public class OperationTargetDefinitionVO extends GeneralBasicDataVO {

	//指标分类
	public static final String TARGETCLASSIFY = "targetClassify";
	/**
	 * Refers to a whole classification object rather than an id, and stays null until set.
	 */
	private OperationTargetClassifyVO targetClassify;

	//是否系统指标
	public static final String SYSTEM = "system";
	/**
	 * OperationTargetDefinitionMain.beforeRemove reads this flag; true makes it report returnValue
	 * "false".
	 */
	private boolean system;

	//是否公司指标
	public static final String COMPANYINDEX = "companyIndex";
	private boolean companyIndex;

	//是否项目指标
	public static final String PROJECTINDEX = "projectIndex";
	private boolean projectIndex;

	//是否行标指标
	public static final String BENCHMARKING = "benchmarking";
	private boolean benchmarking;

	//时间维度
	public static final String TIMEDIMENSION = "timeDimension";
	/**
	 * Comma-separated enumeration literal ids such as "1,3"; the main class resolves them to names
	 * only when the value matches ID_LIST_PATTERN.
	 */
	private String timeDimension;

	//对标值
	public static final String STANDVALUES = "standValues";
	/**
	 * Kept as BigDecimal so the decimal target value is held exactly.
	 */
	private BigDecimal standValues;
	//计算公式
	private String formula;
	//计算公式中文名
	private String formula_name;
	//显示类型
	private String format;
	//单位
	private String unit;

	public BigDecimal getStandValues() {
		return standValues;
	}

	public void setStandValues(BigDecimal standValues) {
		this.standValues = standValues;
	}

	public OperationTargetClassifyVO getTargetClassify() {
		return targetClassify;
	}

	public void setTargetClassify(OperationTargetClassifyVO targetClassify) {
		this.targetClassify = targetClassify;
	}

	public boolean isSystem() {
		return system;
	}

	public void setSystem(boolean system) {
		this.system = system;
	}

	public boolean isCompanyIndex() {
		return companyIndex;
	}

	public void setCompanyIndex(boolean companyIndex) {
		this.companyIndex = companyIndex;
	}

	public boolean isProjectIndex() {
		return projectIndex;
	}

	public void setProjectIndex(boolean projectIndex) {
		this.projectIndex = projectIndex;
	}

	public boolean isBenchmarking() {
		return benchmarking;
	}

	public void setBenchmarking(boolean benchmarking) {
		this.benchmarking = benchmarking;
	}

	public String getTimeDimension() {
		return timeDimension;
	}

	public void setTimeDimension(String timeDimension) {
		this.timeDimension = timeDimension;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getFormula_name() {
		return formula_name;
	}

	public void setFormula_name(String formula_name) {
		this.formula_name = formula_name;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
