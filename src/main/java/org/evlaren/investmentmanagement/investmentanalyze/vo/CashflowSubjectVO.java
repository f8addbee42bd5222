/*
 * Describes one cash-flow subject in a tree under a MeasureTempletVO: three code levels, a name,
 * type and range codes, links to two measure subjects, and several flags. It implements
 * ISimpleTreeVO by exposing the stored leaf flag and structId, which getStruId and setStruId alias
 * under a second name. Each persisted field has a string constant equal to its property name.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;

public class CashflowSubjectVO extends HdBasicDataDetailVO implements ISimpleTreeVO {

    public final static String CODE1 = "code1";
    private String code1;
    public final static String CODE2 = "code2";
    private String code2;
    public final static String CODE3 = "code3";
    private String code3;
    public final static String NAME = "name";
    private String name;

    public final static String SUBJECTTYPE="subjectType";
    /**
     * subjectType, calculationRange and measureType all start at -1 until set; no range is
     * enforced here.
     */
    private short subjectType=-1;

    public final static String CALCULATIONRANGE="calculationRange";
    private short calculationRange=-1;


    public final static String FINANCING = "financing";
    private boolean financing;

    public final static String MEASURESUBJECT1 = "measureSubject1";
    /**
     * The two measure-subject links have different types, MeasureSubjectVO and
     * OpreationMeasureSubjectVO, and both start null.
     */
    private MeasureSubjectVO measureSubject1;

    public final static String MEASURESUBJECT2 = "measureSubject2";
    private OpreationMeasureSubjectVO measureSubject2;

    public final static String MEASURETYPE = "measureType";
    private short measureType = -1;

    public final static String SYSTEM = "system";
    /**
     * The boolean flags default to false, so a new subject is not enabled, not a leaf and not
     * marked system until set.
     */
    private boolean system;

    public final static String NOTUPDATE="notUpdate";
    private boolean notUpdate;

    public final static String ENABLE = "enable";
    private boolean enable;
    public final static String LEAF = "leaf";
    private boolean leaf;
    public final static String STRUCTID = "structId";
    /**
     * structId backs both getStructId and the tree interface's getStruId, so setting either name
     * changes the same field.
     */
    private String structId;

    public final static String REMARK = "remark";
    private String remark;

    /**
     * Owning template; it has no name constant.
     */
    private MeasureTempletVO parent;

    /**
     * Returns code1 and has no setter of its own, so the code is changed through setCode1.
     */
    public String getCode() {
        return code1;
    }

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public String getCode3() {
        return code3;
    }

    public void setCode3(String code3) {
        this.code3 = code3;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(short subjectType) {
        this.subjectType = subjectType;
    }

    public short getCalculationRange() {
        return calculationRange;
    }

    public void setCalculationRange(short calculationRange) {
        this.calculationRange = calculationRange;
    }

    public boolean isFinancing() {
        return financing;
    }

    public void setFinancing(boolean financing) {
        this.financing = financing;
    }

    public MeasureSubjectVO getMeasureSubject1() {
        return measureSubject1;
    }

    public void setMeasureSubject1(MeasureSubjectVO measureSubject1) {
        this.measureSubject1 = measureSubject1;
    }

    public OpreationMeasureSubjectVO getMeasureSubject2() {
        return measureSubject2;
    }

    public void setMeasureSubject2(OpreationMeasureSubjectVO measureSubject2) {
        this.measureSubject2 = measureSubject2;
    }

    public short getMeasureType() {
        return measureType;
    }

    public void setMeasureType(short measureType) {
        this.measureType = measureType;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public boolean isNotUpdate() {
        return notUpdate;
    }

    public void setNotUpdate(boolean notUpdate) {
        this.notUpdate = notUpdate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getStructId() {
        return structId;
    }

    public void setStructId(String structId) {
        this.structId = structId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MeasureTempletVO getParent() {
        return parent;
    }

    public void setParent(MeasureTempletVO parent) {
        this.parent = parent;
    }

    @Override
    public String getStruId() {
        return getStructId();
    }

    public void setStruId(String struId) {
        // Goes through setStructId rather than the field, keeping both names on one setter path.
        setStructId(struId);
    }
}
