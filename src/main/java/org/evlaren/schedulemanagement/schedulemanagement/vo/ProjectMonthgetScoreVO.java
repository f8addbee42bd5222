/*
 * Holds one project's score summary for a single month. It records the project and its plan, the
 * year and month in realyear and realmonth, completion counts for the month and in total,
 * department and plan KPI figures, and the sum of task scores. ProjectMonthgetScoreLineVO rows
 * point back here through their parent field, but no line accessor is declared in this class. The
 * totals are therefore stored values that callers fill in, not figures computed from the rows.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ProjectMonthgetScoreVO extends GeneralDataVO {

    public ProjectMonthgetScoreVO() {
    }

    public static final String PROJECT="project";
    private ProjectVO project;

    public static final String PROJECTPLAN="projectPlan";
    private ProjectPlanVO projectPlan;

    /**
     * realyear and realmonth are unchecked ints that read 0 until set.
     */
    public static final String REALYEAR="realyear";
    private int realyear;

    public static final String REALMONTH="realmonth";
    private int realmonth;

    /**
     * The monthly and running totals are separate ints. Nothing here ties sumcomplete to
     * monthcomplete or sumdepKPI to depKPI, so updating one leaves the other unchanged.
     */
    public static final String MONTHCOMPLETE="monthcomplete";
    private int monthcomplete;

    public static final String SUMCOMPLETE="sumcomplete";
    private int sumcomplete;

    public static final String DEPKPI="depKPI";
    private int depKPI;

    public static final String SUMDEPKPI="sumdepKPI";
    private int sumdepKPI;

    /**
     * sumtaskGerScore starts null, unlike the line field taskGerScore, which starts at zero. Code
     * that adds to it must set it first.
     */
    public static final String SUMTASKGERSCORE="sumtaskGerScore";
    private BigDecimal sumtaskGerScore;

    public static final String PLANKPI="planKPI";
    private int planKPI;

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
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

    public int getSumcomplete() {
        return sumcomplete;
    }

    public void setSumcomplete(int sumcomplete) {
        this.sumcomplete = sumcomplete;
    }

    public int getMonthcomplete() {
        return monthcomplete;
    }

    public void setMonthcomplete(int monthcomplete) {
        this.monthcomplete = monthcomplete;
    }

    public ProjectPlanVO getProjectPlan() {
        return projectPlan;
    }

    public void setProjectPlan(ProjectPlanVO projectPlan) {
        this.projectPlan = projectPlan;
    }

    public int getDepKPI() {
        return depKPI;
    }

    public void setDepKPI(int depKPI) {
        this.depKPI = depKPI;
    }

    public int getSumdepKPI() {
        return sumdepKPI;
    }

    public void setSumdepKPI(int sumdepKPI) {
        this.sumdepKPI = sumdepKPI;
    }

    public BigDecimal getSumtaskGerScore() {
        return sumtaskGerScore;
    }

    public void setSumtaskGerScore(BigDecimal sumtaskGerScore) {
        this.sumtaskGerScore = sumtaskGerScore;
    }

    public int getPlanKPI() {
        return planKPI;
    }

    public void setPlanKPI(int planKPI) {
        this.planKPI = planKPI;
    }
}
