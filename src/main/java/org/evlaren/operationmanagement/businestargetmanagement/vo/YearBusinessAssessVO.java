/*
 * Header of a yearly business assessment: year, a short target-purpose code, a total assessment
 * score and the responsible department, with two row collections kept in the inherited
 * PHDVoucherVO line store under fixed keys. assessScoreSum is a stored field, not computed from
 * the rows' assessScore values, so it changes only through its setter.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

@SuppressWarnings("serial")
public class YearBusinessAssessVO extends PHDVoucherVO {
    /**
     * 年度
     */
    public static final String YEAR = "year";

    private int year;

    /**
     * 目标目的
     */
    public static final String TARGETPURPOSE = "targetPurpose";

    /**
     * Starts at -1 rather than 0 until set.
     */
    private short targetPurpose = -1;

    /**
     * Has no initializer, so it is null on a new header rather than zero.
     */
    public static final String ASSESSSCORESUM = "assessScoreSum";

    // 考核总得分
    private BigDecimal assessScoreSum;

    public static final String GESTORDEPART = "gestorDepart";

    // 部门
    private DepartmentVO gestorDepart;

    /**
     * 年度考核行
     */
    public Collection getYearBusinessAssessLine() {
        // Reads through the inherited getLine with the same key the setter below writes; renaming
        // one key without the other separates the two.
        return super.getLine("yearBusinessAssessLine");
    }

    public void setYearBusinessAssessLine(Collection yearBusinessAssessLine) {
        setLine("yearBusinessAssessLine", yearBusinessAssessLine);
    }

    /**
     * 要点事项
     */
    public Collection getYearBusinessAssessCruxNodeLine() {
        return super.getLine("yearBusinessAssessCruxNodeLine");
    }

    public void setYearBusinessAssessCruxNodeLine(Collection yearBusinessAssessCruxNodeLine) {
        setLine("yearBusinessAssessCruxNodeLine", yearBusinessAssessCruxNodeLine);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public short getTargetPurpose() {
        return targetPurpose;
    }

    public void setTargetPurpose(short targetPurpose) {
        this.targetPurpose = targetPurpose;
    }

    public BigDecimal getAssessScoreSum() {
        return assessScoreSum;
    }

    public void setAssessScoreSum(BigDecimal assessScoreSum) {
        this.assessScoreSum = assessScoreSum;
    }

    public DepartmentVO getGestorDepart() {
        return gestorDepart;
    }

    public void setGestorDepart(DepartmentVO gestorDepart) {
        this.gestorDepart = gestorDepart;
    }
}
