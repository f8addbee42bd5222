/*
 * Describes one seniority pay row: a SalaryLevelVO, the pay amount for it and a remark, linked
 * back to the owning HRSystemSettingVO.
 */
package org.evlaren.hrsystem.hrsystemsetting.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.hrsystem.basedata.vo.SalaryLevelVO;

/**
 * 工龄工资子表页面 <p>
 * 
 */
public class SeniorityPayVO extends GeneralHdDetailVO{

	/** 薪资等级 */
	public static final String SALARYLEVEL = "salaryLevel";
	/**
	 * Holds the whole SalaryLevelVO object rather than an id, so its data is reached directly from
	 * the row.
	 */
	private SalaryLevelVO salaryLevel;

	/** 工龄工资 */
	public static final String SENIORITYPAY = "seniorityPay";
	/**
	 * Shares the name seniorityPay with the parent's collection key, but the two are separate:
	 * this field is one row's amount.
	 */
	private BigDecimal seniorityPay;

	/** 备注 */
	public static final String REMARK = "remark";
	private String remark;

	public SalaryLevelVO getSalaryLevel() {
		return salaryLevel;
	}

	public void setSalaryLevel(SalaryLevelVO salaryLevel) {
		this.salaryLevel = salaryLevel;
	}

	public BigDecimal getSeniorityPay() {
		return seniorityPay;
	}

	public void setSeniorityPay(BigDecimal seniorityPay) {
		this.seniorityPay = seniorityPay;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/* 此处添加非数据库字段的get/set方法 */

	private HRSystemSettingVO parent;
	public HRSystemSettingVO getParent() {
		return parent;
	}
	public void setParent(HRSystemSettingVO parent) {
		this.parent = parent;
	}
	
}
