package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Gathers the monthly plans of several departments for one year and month into one voucher whose
 * lines are MonthPlanCollectLineVO.
 */
public class MonthPlanCollectVO extends HdVoucherVO {
    public static final String PLANYEAR = "planYear";
    private int planYear;

    public static final String PLANMONTH = "planMonth";
    private int planMonth;

    /**
     * Raw Set with no element type; nothing here checks what it holds, so readers must cast each
     * element.
     */
    public static final String COLLDEPARTMENTS = "collDepartments";
    private Set collDepartments;

    /**
     * String form kept next to collDepartments. The two are set independently and never
     * synchronised here, so whoever changes one must update the other.
     */
    public static final String COLLDEPARTMENTSSTR = "collDepartmentsStr";
    private String collDepartmentsStr;
    
    /**
     * The name is spelled "Compay", and the getter and setter use that spelling. Renaming the
     * field alone would break property access by that name, and it has no name constant.
     */
    private CompanyVO acceptCompay;

    /**
     * @return Returns the planYear.
     */
    public int getPlanYear() {
        return planYear;
    }

    /**
     * @param planYear
     *            The planYear to set.
     */
    public void setPlanYear(int planYear) {
        this.planYear = planYear;
    }

    /**
     * @return Returns the planMonth.
     */
    public int getPlanMonth() {
        return planMonth;
    }

    /**
     * @param planMonth
     *            The planMonth to set.
     */
    public void setPlanMonth(int planMonth) {
        this.planMonth = planMonth;
    }

    /**
     * @return Returns the collDepartments.
     */
    public Set getCollDepartments() {
        return collDepartments;
    }

    /**
     * @param collDepartments
     *            The collDepartments to set.
     */
    public void setCollDepartments(Set collDepartments) {
        this.collDepartments = collDepartments;
    }

    /**
     * @return Returns the collDepartmentsStr.
     */
    public String getCollDepartmentsStr() {
        return collDepartmentsStr;
    }

    /**
     * @param collDepartmentsStr
     *            The collDepartmentsStr to set.
     */
    public void setCollDepartmentsStr(String collDepartmentsStr) {
        this.collDepartmentsStr = collDepartmentsStr;
    }

    /**
     * @return the monthPlanCollectLine
     */
    public Collection getMonthPlanCollectLine() {
        return super.getLine("monthPlanCollectLine");
    }

    /**
     * @param monthPlanCollectLine
     *            the monthPlanCollectLine to set
     */
    public void setMonthPlanCollectLine(Collection monthPlanCollectLine) {
        setLine("monthPlanCollectLine", monthPlanCollectLine);
    }

	public CompanyVO getAcceptCompay() {
		return acceptCompay;
	}

	public void setAcceptCompay(CompanyVO acceptCompay) {
		this.acceptCompay = acceptCompay;
	}
    
}
