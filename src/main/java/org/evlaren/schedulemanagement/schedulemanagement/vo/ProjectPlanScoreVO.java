/*
 * Holds a project's KPI result for one assessment year and month, together with the department and
 * the department's target KPI, all as plain fields with getters, setters and name constants.
 * ProjectPlanScoreLineVO rows point back to an instance of this class through their parent field.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 项目计划结果演示
 */
public class ProjectPlanScoreVO  extends GeneralDataVO {

    /**
     * 项目
     */
    public final static String PROJECT= "project";
    private ProjectVO project;

    /**
     * KPI考核指标得分
     */
    public final  static  String PROKPI = "proKPI";
    private int  proKPI;

    /**
     * 考核年度
     */
    public final static String REALYEAR = "realyear";
    private int  realyear;

    /**
     * 月份
     * 1-12月
     */
    public final static String REALMONTH = "realmonth";
    /**
     * Values 1 to 12 are expected per the comment above, but the setter stores any int and an
     * unset instance holds 0.
     */
    private int realmonth;

    /**
     * 处室
     */
    public final static String DEPOID = "depoid";
    /**
     * Despite the name, this holds a whole DepartmentVO object, not an oid string.
     */
    private DepartmentVO depoid;

    /**
     * 部门目标KPI
     * 数字
     */
    public final static String DEPMENTOBJECTKPI = "depmentobjectKPI";
    /**
     * Defaults to 0 like proKPI; nothing in this class compares the two values.
     */
    private int depmentobjectKPI;



    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public int getProKPI() {
        return proKPI;
    }

    public void setProKPI(int proKPI) {
        this.proKPI = proKPI;
    }

    public int getRealyear() {
        return realyear;
    }

    public void setRealyear(int realyear) {
        this.realyear = realyear;
    }

    public int getRealmonth() {
        return realmonth;
    }

    public void setRealmonth(int realmonth) {
        this.realmonth = realmonth;
    }

    public DepartmentVO getDepoid() {
        return depoid;
    }

    public void setDepoid(DepartmentVO depoid) {
        this.depoid = depoid;
    }

    public int getDepmentobjectKPI() {
        return depmentobjectKPI;
    }

    public void setDepmentobjectKPI(int depmentobjectKPI) {
        this.depmentobjectKPI = depmentobjectKPI;
    }
}
