/*
 * Value object for a pay level voucher. It holds position and professional levels, salary level,
 * fixed, floating and total salary, a text copy of the total, and a remark. Each field has a plain
 * getter and setter. The pay level domain reads salaryTotal and salaryLevel during validation and
 * saving, and writes salaryImport.
 */
package org.evlaren.hrsystem.companyorgmanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;

public class PayLevelVO extends GeneralVoucherVO {
	
	/**
	 * Each public string constant holds its property's name, so callers can name a field without a
	 * literal.
	 */
	public static final String POSITIONLEVEL = "positionLevel";     // 职务级别
	private String positionLevel;			

	public static final String SALARYIMPORT = "salaryImport";     // 薪资导入
	/**
	 * Written by the pay level domain's beforeSave from salaryTotal.toString(), so any value set
	 * here is replaced on save.
	 */
	private String salaryImport;			

	public static final String PROFESSIONALLEVELMNT = "professionalLevelMnt";     // 职称级别
	/**
	 * Links to a professional level basic data record instead of holding the level as text.
	 */
	private ProfessionalLevelMntVO professionalLevelMnt;				

	public static final String SALARYLEVEL = "salaryLevel";     // 薪级
	/**
	 * Among a company's audited pay levels, the pay level domain's validate rejects any duplicate
	 * of this value.
	 */
	private String salaryLevel;			

	public static final String SALARYTOTAL = "salaryTotal";     // 薪资总计
	/**
	 * Must be non-null before saving, because the domain's save hook calls toString on it.
	 */
	private BigDecimal salaryTotal;			

	public static final String FLOATINGSALARY = "floatingSalary";     // 浮动工资
	private BigDecimal floatingSalary;			

	public static final String FIXEDSALARY = "fixedSalary";     // 固定工资
	private BigDecimal fixedSalary;			

	public static final String DESCRIBE = "describe";     // 备注
	private String describe;			

	
	
	/**
	 * 构造函数
	 */
	
	public PayLevelVO() {
		super();
		
	}
	
	
	public String getSalaryImport() {
		return salaryImport;
	}

	public void setSalaryImport(String salaryImport) {
		this.salaryImport = salaryImport;
	}
	
	
	public String getPositionLevel() {
		return positionLevel;
	}

	public void setPositionLevel(String positionLevel) {
		this.positionLevel = positionLevel;
	}
	
	public ProfessionalLevelMntVO getProfessionalLevelMnt() {
		return professionalLevelMnt;
	}

	public void setProfessionalLevelMnt(ProfessionalLevelMntVO professionalLevelMnt) {
		this.professionalLevelMnt = professionalLevelMnt;
	}
	
	public String getSalaryLevel() {
		return salaryLevel;
	}

	public void setSalaryLevel(String salaryLevel) {
		this.salaryLevel = salaryLevel;
	}
	
	public BigDecimal getSalaryTotal() {
		return salaryTotal;
	}

	public void setSalaryTotal(BigDecimal salaryTotal) {
		this.salaryTotal = salaryTotal;
	}
	
	public BigDecimal getFloatingSalary() {
		return floatingSalary;
	}

	public void setFloatingSalary(BigDecimal floatingSalary) {
		this.floatingSalary = floatingSalary;
	}
	
	public BigDecimal getFixedSalary() {
		return fixedSalary;
	}

	public void setFixedSalary(BigDecimal fixedSalary) {
		this.fixedSalary = fixedSalary;
	}
	
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
	
}
