/*
 * Stores per-department weight coefficients for annual and monthly plan assessment, three kinds
 * each: self-evaluation, check and management. It also holds the monthly settings for which staff
 * and which objects take part. Each weight has a boolean method that reports whether it is above
 * zero, so a caller can branch on a positive weight without comparing BigDecimals itself. Weights
 * default to BigDecimal.ZERO, so those methods return false until a setter stores a positive
 * value. Each setting belongs to a PlanManageSystemSetVO through parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CheckPlanWeightSettingVO extends HdBasicDataDetailVO {
    /**
     * 部门
     */
    public static final String DEPARTMENT="department";
    /**
     * The department these coefficients apply to.
     */
    private DepartmentVO department;

    /**
     * 年度计划部门权重系数-部门自评估
     */
    public boolean annualSelfEvaluation() {
    	// compareTo ignores scale, so 0.00 counts as zero and gives false while 0.25 gives true; a
    	// negative weight also gives false.
    	if (annualSelfEvaluationWeight.compareTo(BigDecimal.ZERO)>0) {
    		return true;
    	} else {
    		return false;
    	}
    }	
    public static final String ANNUALSELFEVALUATIONWEIGHT="annualSelfEvaluationWeight";
    /**
     * Starts at ZERO rather than null, which lets annualSelfEvaluation run before any setter has
     * been called.
     */
    private BigDecimal annualSelfEvaluationWeight=BigDecimal.ZERO;
    
    /**
     * 年度计划部门权重系数-计划管理考核
     */
    public boolean annualCheckEvaluation() {
    	// Same positive-weight test as annualSelfEvaluation, applied to the annual check weight.
    	if (annualCheckEvaluationWeight.compareTo(BigDecimal.ZERO)>0) {
    		return true;
    	} else {
    		return false;
    	}
    }    
    public static final String ANNUALCHECKEVALUATIONWEIGHT="annualCheckEvaluationWeight";
    private BigDecimal annualCheckEvaluationWeight=BigDecimal.ZERO;
    
    /**
     * 年度计划部门权重系数-计划管理考核
     */
    public boolean annualManageEvaluation() {
    	// Same positive-weight test, applied to the annual management weight.
    	if (annualManageEvaluationWeight.compareTo(BigDecimal.ZERO)>0) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public static final String ANNUALMANAGEEVALUATIONWEIGHT="annualManageEvaluationWeight";
    private BigDecimal annualManageEvaluationWeight=BigDecimal.ZERO;

    /**
     * 月度计划部门权重系数-部门自评估
     */
    public boolean monthSelfEvaluation() {
    	// Same positive-weight test, applied to the monthly self-evaluation weight; 0 or 0.0 gives
    	// false.
    	if (monthSelfEvaluationWeight.compareTo(BigDecimal.ZERO)>0) {
    		return true;
    	} else {
    		return false;
    	}
    }	
    public static final String MONTHSELFEVALUATIONWEIGHT="monthSelfEvaluationWeight";
    private BigDecimal monthSelfEvaluationWeight=BigDecimal.ZERO;

    /**
     * 月度计划部门权重系数-计划管理考核
     */
    public boolean monthCheckEvaluation() {
    	// Same positive-weight test, applied to the monthly check weight.
    	if (monthCheckEvaluationWeight.compareTo(BigDecimal.ZERO)>0) {
    		return true;
    	} else {
    		return false;
    	}
    }
    public static final String MONTHCHECKEVALUATIONWEIGHT="monthCheckEvaluationWeight";
    private BigDecimal monthCheckEvaluationWeight=BigDecimal.ZERO;

    /**
     * 月度计划部门权重系数-计划管理考核
     */
    public boolean monthManageEvaluation() {
    	// Same positive-weight test, applied to the monthly management weight.
    	if (monthManageEvaluationWeight.compareTo(BigDecimal.ZERO)>0) {
    		return true;
    	} else {
    		return false;
    	}
    }
    public static final String MONTHMANAGEEVALUATIONWEIGHT="monthManageEvaluationWeight";
    private BigDecimal monthManageEvaluationWeight=BigDecimal.ZERO;

    /**
     * Back-reference to the owning settings object, assigned only through setParent.
     */
    private PlanManageSystemSetVO parent;
    /**
     * 获取关联部门
     * @return 关联部门
     */
    public DepartmentVO getDepartment() {
        return department;
    }
    /**
     * 设置关联部门
     * @param department 关联部门
     */
    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }
    /**
     * 获取年度计划部门权重系数-部门自评估
     * @return BigDecimal
     */
    public BigDecimal getAnnualSelfEvaluationWeight() {
        return annualSelfEvaluationWeight;
    }
    /**
     * 设置年度计划部门权重系数-部门自评估
     * @param annualSelfEvaluationWeight BigDecimal
     */
    public void setAnnualSelfEvaluationWeight(BigDecimal annualSelfEvaluationWeight) {
        // No range is enforced; a null stored here makes annualSelfEvaluation throw
        // NullPointerException when it calls compareTo, and the same holds for each weight setter
        // and its boolean method.
        this.annualSelfEvaluationWeight = annualSelfEvaluationWeight;
    }
    /**
     * 获取年度计划部门权重系数-计划管理考核
     * @return BigDecimal
     */
    public BigDecimal getAnnualCheckEvaluationWeight() {
        return annualCheckEvaluationWeight;
    }
    /**
     * 设置年度计划部门权重系数-计划管理考核
     * @param annualCheckEvaluationWeight BigDecimal
     */
    public void setAnnualCheckEvaluationWeight(BigDecimal annualCheckEvaluationWeight) {
        this.annualCheckEvaluationWeight = annualCheckEvaluationWeight;
    }
    /**
     * 获取年度计划部门权重系数-计划管理考核
     * @return BigDecimal
     */
    public BigDecimal getAnnualManageEvaluationWeight() {
        return annualManageEvaluationWeight;
    }
    /**
     * 设置年度计划部门权重系数-计划管理考核
     * @param annualManageEvaluationWeight BigDecimal
     */
    public void setAnnualManageEvaluationWeight(BigDecimal annualManageEvaluationWeight) {
        this.annualManageEvaluationWeight = annualManageEvaluationWeight;
    }
    /**
     * 获取月度计划部门权重系数-部门自评估
     * @return BigDecimal
     */
    public BigDecimal getMonthSelfEvaluationWeight() {
        return monthSelfEvaluationWeight;
    }
    /**
     * 设置月度计划部门权重系数-部门自评估
     * @param monthSelfEvaluationWeight BigDecimal
     */
    public void setMonthSelfEvaluationWeight(BigDecimal monthSelfEvaluationWeight) {
        // Any value is stored as given, so a negative monthly weight makes monthSelfEvaluation
        // return false just as zero does.
        this.monthSelfEvaluationWeight = monthSelfEvaluationWeight;
    }
    /**
     * 获取月度计划部门权重系数-计划管理考核
     * @return BigDecimal
     */
    public BigDecimal getMonthCheckEvaluationWeight() {
        return monthCheckEvaluationWeight;
    }
    /**
     * 设置月度计划部门权重系数-计划管理考核
     * @param monthCheckEvaluationWeight BigDecimal
     */
    public void setMonthCheckEvaluationWeight(BigDecimal monthCheckEvaluationWeight) {
        this.monthCheckEvaluationWeight = monthCheckEvaluationWeight;
    }
    /**
     * 获取月度计划部门权重系数-计划管理考核
     * @return BigDecimal
     */
    public BigDecimal getMonthManageEvaluationWeight() {
        return monthManageEvaluationWeight;
    }
    /**
     * 设置月度计划部门权重系数-计划管理考核
     * @param monthManageEvaluationWeight BigDecimal
     */
    public void setMonthManageEvaluationWeight(BigDecimal monthManageEvaluationWeight) {
        this.monthManageEvaluationWeight = monthManageEvaluationWeight;
    }
    /**
     * 获取父对象
     * @return 父对象
     */
    public PlanManageSystemSetVO getParent() {
        return parent;
    }
    /**
     * 设置父对象
     * @param parent 父对象
     */
    public void setParent(PlanManageSystemSetVO parent) {
        this.parent = parent;
    }
    
    
	//以下为部门月度自评估、考核的属性和方法
    /**
     * 部门月度自评估
     * <br>1：无评估人员
     * <br>3：部门负责人
     * <br>5：部门统计人员
     * <br>7：部门负责人和部门统计人员
     */
    public static final String DEPARTMONTHSELFEVALUATION="departmonthSelfEvaluation";
    /**
     * Defaults to code 5 from the list above.
     */
    private short departmonthSelfEvaluation=5;
    /**
     * 部门月度自评估部门编制人员
     */
    public static final String DEPARTMONTHSELFEVALUATIONPERSON="departmonthSelfEvaluationPerson";
    /**
     * A single StaffVO, whereas the check and management options below each keep a Set of staff.
     */
    private StaffVO departmonthSelfEvaluationPerson;
    /**
     * 部门月度考核需考核的对象
     * <br>1：部门月度自评估
     * <br>3：月度自行工作
     * <br>5：全为是需前两项的按1来操作，3的按3来操作
     */
    public static final String DEPARTMONTHCHECKEVALUATION="departmonthCheckEvaluation";
    /**
     * Also defaults to code 5.
     */
    private short departmonthCheckEvaluation=5;
    /**
     * 部门月度考核部门编制人员
     */
    public static final String DEPARTMONTHCHECKEVALUATIONPERSON="departmonthCheckEvaluationPerson";
    /**
     * Raw Set, so the compiler does not check the element type of the staff it holds.
     */
    private Set departmonthCheckEvaluationPerson;
    /**
     * 部门月度计划管理考核
     * <br>1：无评估
     * <br>3：月度自行工作
     * <br>5：全为是需前两项的按1来操作，3的按3来操作
     */
    public static final String DEPARTMONTHMANAGEEVALUATION="departmonthManageEvaluation";
    /**
     * Also defaults to code 5.
     */
    private short departmonthManageEvaluation=5;
    /**
     * 部门月度计划管理考核编制人员
     */
    public static final String DEPARTMONTHMANAGEEVALUATIONPERSON="departmonthManageEvaluationPerson";
    private Set departmonthManageEvaluationPerson;
    /**
     * 获取月度自评估
     * @return departmonthSelfEvaluation
     */
    public short getDepartmonthSelfEvaluation() {
        return departmonthSelfEvaluation;
    }
    /**
     * 设置月度自评估
     * @param departmonthSelfEvaluation
     */
    public void setDepartmonthSelfEvaluation(short departmonthSelfEvaluation) {
        this.departmonthSelfEvaluation = departmonthSelfEvaluation;
    }
    /**
     * 获取月度自评估的部门编制人员
     * @return departmonthSelfEvaluationPerson
     */
    public StaffVO getDepartmonthSelfEvaluationPerson() {
        return departmonthSelfEvaluationPerson;
    }
    /**
     * 设置月度自评估部门编制人员
     * @param departmonthSelfEvaluationPerson
     */
    public void setDepartmonthSelfEvaluationPerson(StaffVO departmonthSelfEvaluationPerson) {
        this.departmonthSelfEvaluationPerson = departmonthSelfEvaluationPerson;
    }
    /**
     * 获取月度考核需考核的对象 和 部门月度自评估一样 ：1,7
     * @return departmonthCheckEvaluation
     */
    public short getDepartmonthCheckEvaluation() {
        return departmonthCheckEvaluation;
    }
    /**
     * 设置月度考核需考核的对象 和 部门月度自评估一样 ：1,7
     * @param departmonthCheckEvaluation
     */
    public void setDepartmonthCheckEvaluation(short departmonthCheckEvaluation) {
        this.departmonthCheckEvaluation = departmonthCheckEvaluation;
    }
    /**
     * 获取月度考核部门编制人员
     * @return departmonthCheckEvaluationPerson
     */
    public Set getDepartmonthCheckEvaluationPerson() {
        return departmonthCheckEvaluationPerson;
    }
    /**
     * 设置月度考核部门编制人员
     * @param departmonthCheckEvaluationPerson
     */
    public void setDepartmonthCheckEvaluationPerson(Set departmonthCheckEvaluationPerson) {
        this.departmonthCheckEvaluationPerson = departmonthCheckEvaluationPerson;
    }
    /**
     * 获取部门月度计划管理考核
     *  @return departmonthManageEvaluation = 1,3  EX:只考核自行工作的操作为3
     */
    public short getDepartmonthManageEvaluation() {
        return departmonthManageEvaluation;
    }
    /**
     * 设置部门月度计划管理考核
     *  @param departmonthManageEvaluation  EX:只考核自行工作的操作为3
     */
    public void setDepartmonthManageEvaluation(short departmonthManageEvaluation) {
        this.departmonthManageEvaluation = departmonthManageEvaluation;
    }
    /**
     * 获取部门月度计划管理考核编制人员
     * @return departmonthManageEvaluationPerson
     */
    public Set getDepartmonthManageEvaluationPerson() {
        return departmonthManageEvaluationPerson;
    }
    /**
     * 设置部门月度计划管理考核编制人员
     * @param departmonthManageEvaluationPerson
     */
    public void setDepartmonthManageEvaluationPerson(Set departmonthManageEvaluationPerson) {
        this.departmonthManageEvaluationPerson = departmonthManageEvaluationPerson;
    }
}
