/*
 * Project sale parameter line owned by a ProjectSaleParameterVO. It holds the tracking-report
 * settings for one customer grade: a standard tracking day count, tipLimted, a continue-tip day
 * count, an operat string and a Set of extra users to remind. Accessors have no range checks, so
 * zero or negative day counts are stored as given.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;

/**
 * 项目销售参数(待跟踪报表信息)
 *
 */
public class CustomerTrackParameterLineVO extends HdBasicDataDetailVO {

    public static final String CUSTOMERGRADE = "customerGrade";
    /**
     * The grade is an OpporunityLevelVO, the same type CustomerKeepupValidDatesVO uses for its
     * levels.
     */
    private OpporunityLevelVO customerGrade;
    public static final String TRACKSTANDARDDAYS = "trackStandardDays";
    /**
     * These int counts default to 0 when not set.
     */
    private int trackStandardDays;
    public static final String TIPLIMTED = "tipLimted";
    private int tipLimted;
    public static final String CONTINUETIPDAYS = "continueTipDays";
    private int continueTipDays;
    private ProjectSaleParameterVO parent;

    public static final String EXTRAREMAINDUSER = "extraRemaindUser";
    /**
     * Raw Set, null until set and returned by reference without copying.
     */
    private Set extraRemaindUser;

    public Set getExtraRemaindUser() {
        return extraRemaindUser;
    }

    public void setExtraRemaindUser(Set extraRemaindUser) {
        this.extraRemaindUser = extraRemaindUser;
    }

    public OpporunityLevelVO getCustomerGrade() {
        return customerGrade;
    }

    public void setCustomerGrade(OpporunityLevelVO customerGrade) {
        this.customerGrade = customerGrade;
    }

    public int getTrackStandardDays() {
        return trackStandardDays;
    }

    public void setTrackStandardDays(int trackStandardDays) {
        this.trackStandardDays = trackStandardDays;
    }

    public int getTipLimted() {
        return tipLimted;
    }

    public void setTipLimted(int tipLimted) {
        this.tipLimted = tipLimted;
    }

    public int getContinueTipDays() {
        return continueTipDays;
    }

    public void setContinueTipDays(int continueTipDays) {
        this.continueTipDays = continueTipDays;
    }

    public ProjectSaleParameterVO getParent() {
        return parent;
    }

    public void setParent(ProjectSaleParameterVO parent) {
        this.parent = parent;
    }

    public static final String OPERAT = "operat";

    private String operat;

    public String getOperat() {
        return operat;
    }

    public void setOperat(String operat) {
        this.operat = operat;
    }

}
