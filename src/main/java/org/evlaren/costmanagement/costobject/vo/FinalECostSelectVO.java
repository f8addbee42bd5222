package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 附表
 */
public class FinalECostSelectVO extends HdBasicDataVO implements IPDataVO{

	/**
	 * Header of the 附表 selection form. Its line rows are held by the base class under the key
	 * "finalECostLine", not in a field here.
	 */
	public FinalECostSelectVO() {
		super();
	}
	//计算日期
	public static final String CALCULATORDATE = "calculatorDate";
	private Date calculatorDate;
	//合计金额
	public static final String SUMCOST = "sumCost";
	private BigDecimal sumCost;
	//版本号
	public static final String VERSIONNUM = "versionNum";
	/**
	 * A primitive, so an unset version number reads as 0 rather than null.
	 */
	private int versionNum;
	
	/**
	 * 取得版本号
	 * @return 版本号
	 */
	public int getVersionNum() {
		return this.versionNum;
	}

	/**
	 * 设定版本号
	 * @param newValue 版本号
	 */
	public void setVersionNum(int newValue) {
		this.versionNum = newValue;
	}
	
	/**
	 * 取得计算日期
	 * @return 计算日期
	 */
	public Date getCalculatorDate() {
		return calculatorDate;
	}

	/**
	 * 设定计算日期
	 */
	public void setCalculatorDate(Date calculatorDate) {
		this.calculatorDate = calculatorDate;
	}

	/**
	 * 取得合计金额
	 * @return 合计金额
	 */
	public BigDecimal getSumCost() {
		// Never returns null. A missing total is replaced by zero and stored, so later reads
		// return that same zero. Calling setSumCost(null) only lasts until the next read.
		if(sumCost==null){
			sumCost = new BigDecimal(0.0);
		}
		return sumCost;
	}
	
	/**
	 * 设定合计金额
	 * @param sumCost 合计金额
	 */
	public void setSumCost(BigDecimal sumCost) {
		this.sumCost = sumCost;
	}
	/**
	 * 直接获取行集合
	 */
	public Collection getFinalECostLine(){
		// The key must match the one in setFinalECostLine, or rows that were set will not be
		// found.
		return super.getLine("finalECostLine");
	}
	
	/**
	 * 直接设置行集合
	 */
	public void setFinalECostLine(Collection val){
		setLine("finalECostLine",val);
	}
	//项目
	public static final String PROJECT = "project";
	private IProjectVO project;
	
	/**
	 * 取得项目
	 * @return 项目
	 */
	public IProjectVO getProject() {
		return this.project;
	}

	/**
	 * 设定项目
	 * @param newValue 项目
	 */
	public void setProject(IProjectVO newValue) {
		this.project = newValue;
	}
	
	//单据编号
	public static final String VERSIONNO = "versionNO";
	private String versionNO;
	
	/**
	 * 取得单据编号
	 * @return 单据编号
	 */
	public String getVersionNO() {
		return this.versionNO;
	}

	/**
	 * 设定单据编号
	 * @param newValue 单据编号
	 */
	public void setVersionNO(String newValue) {
		this.versionNO = newValue;
	}
	
	//制单人
	public static final String CALCULATOR = "calculator";
	private ProjectStaffVO calculator;
	
	/**
	 * 取得制单人
	 * @return 制单人
	 */
	public ProjectStaffVO getCalculator() {
		return this.calculator;
	}

	/**
	 * 设定制单人
	 * @param calculator 制单人
	 */
	public void setCalculator(ProjectStaffVO calculator) {
		this.calculator = calculator;
	}
	
	//部门
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	
	/**
	 * 取得部门
	 * @return 部门
	 */
	public DepartmentVO getDepartment() {
		return this.department;
	}

	/**
	 * 设定部门
	 * @param department 部门
	 */
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	
	//是否待新建单据
	public static final String ISNEW = "isNew";
	private boolean isNew;
	
	/**
	 * 取得是否待新建单据
	 * @return 是否待新建单据
	 */
	public boolean getIsNew() {
		return this.isNew;
	}

	/**
	 * 设定是否待新建单据
	 * @param isNew 是否待新建单据
	 */
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
}
