/*
 * Basic-data detail row under a MeasureTempletVO that gives a construction area, a development
 * period and the unit that period is counted in; every value is stored as given.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class DevelopmentCycleParaVO extends HdBasicDataDetailVO {
    // constructionArea:(筹备)建筑面积（㎡）
    public final static String CONSTRUCTIONAREA = "constructionArea";
    private BigDecimal constructionArea;

    // developmentCycle:(筹备)开发期限（月）
    public final static String DEVELOPMENTCYCLE = "developmentCycle";
    /**
     * A primitive int, so an unset period reads 0 rather than null.
     */
    private int developmentCycle;

    // cycleUnit:开发周期单位(-1、月;1、年;2、季)
    public final static String CYCLEUNIT = "cycleUnit";
    /**
     * Defaults to -1, which the comment above lists as months; no check keeps the value among -1,
     * 1 and 2.
     */
    private short cycleUnit = -1;

    public BigDecimal getConstructionArea() {
        return this.constructionArea;
    }

    public void setConstructionArea(BigDecimal constructionArea) {
        this.constructionArea = constructionArea;
    }

    public int getDevelopmentCycle() {
        return this.developmentCycle;
    }

    public void setDevelopmentCycle(int developmentCycle) {
        this.developmentCycle = developmentCycle;
    }

    public short getCycleUnit() {
        return this.cycleUnit;
    }

    public void setCycleUnit(short cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    // parent
    private MeasureTempletVO parent;

    /**
     * Null until setParent is called; nothing in this class fills it.
     */
    public MeasureTempletVO getParent() {
        return this.parent;
    }

    public void setParent(MeasureTempletVO parent) {
        this.parent = parent;
    }

}
