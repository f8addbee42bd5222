/*
 * A voucher header for project cost. It holds a project, the calculating staff member, the
 * calculation date, a department and a total, along with basic-data fields: code, name, English
 * name, remark, entry company and its structure id. The project accessors serve IPDataVO, and the
 * code, name and remark accessors serve IHdBasicDataVO. Detail lines live in the base voucher's
 * line store, reached through two accessor pairs that pass the different key strings "eCostLine"
 * and "ecostLine".
 */
package org.evlaren.costmanagement.costobject.vo;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.IHdBasicDataVO;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * ECostVO 项目成本单
 */

public class ECostVO extends PHDVoucherVO implements IPDataVO, IHdBasicDataVO {

    public static final String PROJECT = "project";

    /**
     * Typed as the IProjectVO interface, so any implementing project object can be attached.
     */
    private IProjectVO project;

    @Override
    public IProjectVO getProject() {
        return project;
    }

    @Override
    public void setProject(IProjectVO project) {
        this.project = project;
    }

    /** 计算人 */
    public final static String CALCULATOR = "calculator";

    private ProjectStaffVO calculator;

    /**
     * 返回 计算人
     */
    public ProjectStaffVO getCalculator() {
        return calculator;
    }

    /**
     * 设置 计算人
     */
    public void setCalculator(ProjectStaffVO calculator) {
        this.calculator = calculator;
    }

    /** 计算日期 */
    public final static String CALCULATORDATE = "calculatorDate";

    private Date calculatorDate;

    /**
     * 返回 计算日期
     */
    public Date getCalculatorDate() {
        return calculatorDate;
    }

    /**
     * 设置 计算日期
     */
    public void setCalculatorDate(Date calculatorDate) {
        this.calculatorDate = calculatorDate;
    }

    /** 部门 */
    public final static String DEPARTMENT = "department";

    private DepartmentVO department;

    /**
     * 返回 部门
     */
    public DepartmentVO getDepartment() {
        return department;
    }

    /**
     * 设置 部门
     */
    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    /** 总金额 */
    public final static String SUMCOST = "sumCost";

    /**
     * Stored exactly as set and null until then. Nothing here derives it from the detail lines.
     */
    private BigDecimal sumCost;

    /**
     * 返回 总金额
     */
    public BigDecimal getSumCost() {
        return sumCost;
    }

    /**
     * 设置 总金额
     */
    public void setSumCost(BigDecimal sumCost) {
        this.sumCost = sumCost;
    }

    /**
     * getEcostLine and setEcostLine go to the base line store, not to this public field. Assigning
     * the field directly does not change what they return.
     */
    public Collection ecostLine;

    /**
     * 获得 住宅产品成本的明细数据库实体层数据序列
     */
    public Collection getECostLine() {
        // Uses the key "eCostLine", written with a capital C. getEcostLine below uses "ecostLine",
        // so callers must use the accessor pair that matches the key the lines were stored under.
        return super.getLine("eCostLine");
    }

    /**
     * 设置 住宅产品成本明细数据库实体层数据序列
     */
    public void setECostLine(Collection eCostLine) {
        super.setLine("eCostLine", eCostLine);
    }

    /**
     * 获得 成本明细数据对象集
     */
    public Collection getEcostLine() {
        // Uses the lowercase key "ecostLine", which is a different string from the "eCostLine"
        // used by getECostLine.
        return super.getLine("ecostLine");
    }

    /**
     * 设置 成本明细数据对象集
     */
    public void setEcostLine(Collection dtlLines) {
        super.setLine("ecostLine", dtlLines);
    }
    /**
     * 编号
     */
    private String code = null;

    /**
     * 名称
     */
    private String name = null;
    /**
     * 英文名称
     */
    private String englishName = null;

    /**
     * 备注
     */
    private String remark = null;

    /**
     * 录入公司
     */
    private CompanyVO pullCompany = null;

    /**
     * 录入公司结构ID
     */
    private String pullCompanyStruId = null;

    /**
     * 返回 getCode 编号
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置 setCode 编号
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获取名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 返回 getRemark 备注
     */
    @Override
    public String getRemark() {
        return remark;
    }

    /**
     * 设置 setRemark 备注
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 返回 getPullCompany 录入公司
     */
    public CompanyVO getPullCompany() {
        return pullCompany;
    }

    /**
     * 设置 setPullCompany 录入公司
     */
    public void setPullCompany(CompanyVO pullCompany) {
        // Only the company object is stored. pullCompanyStruId is kept separately and does not
        // change when this setter runs.
        this.pullCompany = pullCompany;
    }

    /**
     * 返回 getPullCompanyStruId 录入公司结构ID
     */
    public String getPullCompanyStruId() {
        return pullCompanyStruId;
    }

    /**
     * 设置 setPullCompanyStruId 录入公司结构ID
     */
    public void setPullCompanyStruId(String pullCompanyStruId) {
        this.pullCompanyStruId = pullCompanyStruId;
    }

    /**
     * @return 获取 englishName 英文名称
     */
    public String getEnglishName() {
        return englishName;
    }

    /**
     * @param englishName
     *            设置 englishName 英文名称
     */
    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }


}
