/*
 * Describes one cash flow subject in a tree under a MeasureSchemeVO, with three codes, a name,
 * subject type and calculation range codes, a calculation method and flags. A subject can point at
 * a sales measure subject through measureSubject1 and at an operating measure subject through
 * measureSubject2, alongside a financing flag. It extends HdVoucherDetailVO, so it belongs to a
 * scheme voucher, and implements ISimpleTreeVO by mapping getCode to code1, getStruId to structId
 * and isLeaf to leaf.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;

public class PCashflowSubjectVO extends HdVoucherDetailVO implements ISimpleTreeVO {

    // 编码
    public static final String CODE2 = "code2";
    /**
     * code2 and code3 are plain extra codes; only code1 is exposed as the tree code.
     */
    private String code2;

    // 编码
    public static final String CODE3 = "code3";
    private String code3;

    // 编码1
    public static final String CODE1 = "code1";
    private String code1;

    // 名称
    public static final String NAME = "name";
    private String name;

    // 科目子类型
    public static final String SUBJECTTYPE = "subjectType";
    /**
     * The three short codes start at -1 rather than 0, so an unset code reads -1.
     */
    private short subjectType=-1;

    // 计算范围
    public static final String CALCULATIONRANGE = "calculationRange";
    private short calculationRange=-1;

    // 来源于销售
    public static final String MEASURESUBJECT1 = "measureSubject1";
    /**
     * measureSubject1 and measureSubject2 are independent references, both null by default;
     * nothing here stops both, or neither, from being set.
     */
    private PMeasureSubjectVO measureSubject1;

    // 融资
    public static final String FINANCING = "financing";
    /**
     * Starts false, like every boolean flag here, including whetherImport.
     */
    private boolean financing;

    // 来源于经营
    public static final String MEASURESUBJECT2 = "measureSubject2";
    private POpreationMeasureSubjectVO measureSubject2;

    // 计算方法
    public static final String MEASURETYPE = "measureType";
    private short measureType=-1;

    // 不可编辑
    public static final String NOTUPDATE = "notUpdate";
    private boolean notUpdate;

    // 是否系统预设
    public static final String SYSTEM = "system";
    private boolean system;

    // 是否最细节点
    public static final String LEAF = "leaf";
    private boolean leaf;

    // 启用
    public static final String ENABLE = "enable";
    private boolean enable;

    // 结构节点
    public static final String STRUCTID = "structId";
    private String structId;

    // 备注
    public static final String REMARK = "remark";
    private String remark;

    // 父表
    private MeasureSchemeVO parent;

    //  ISimpleTreeVO 适配
    public String getCode() {
        return code1;
    }

    @Override
    public String getStruId() {
        // Delegates to getStructId, so setStruId and setStructId write the same field.
        return getStructId();
    }

    public void setStruId(String stru_id) {
        setStructId(stru_id);
    }

    // 是否导入
    public static final String WHETHERIMPORT = "whetherImport";
    /**
     * A flag for whether the subject was imported, declared apart from the others and false until
     * set.
     */
    private boolean whetherImport;

    // *setters getters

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

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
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

    public PMeasureSubjectVO getMeasureSubject1() {
        return measureSubject1;
    }

    public void setMeasureSubject1(PMeasureSubjectVO measureSubject1) {
        this.measureSubject1 = measureSubject1;
    }

    public boolean isFinancing() {
        return financing;
    }

    public void setFinancing(boolean financing) {
        this.financing = financing;
    }

    public POpreationMeasureSubjectVO getMeasureSubject2() {
        return measureSubject2;
    }

    public void setMeasureSubject2(POpreationMeasureSubjectVO measureSubject2) {
        this.measureSubject2 = measureSubject2;
    }

    public short getMeasureType() {
        return measureType;
    }

    public void setMeasureType(short measureType) {
        this.measureType = measureType;
    }

    public boolean isNotUpdate() {
        return notUpdate;
    }

    public void setNotUpdate(boolean notUpdate) {
        this.notUpdate = notUpdate;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    @Override
    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    public MeasureSchemeVO getParent() {
        return parent;
    }

    public void setParent(MeasureSchemeVO parent) {
        this.parent = parent;
    }

    public boolean isWhetherImport() {
        return whetherImport;
    }

    public void setWhetherImport(boolean whetherImport) {
        this.whetherImport = whetherImport;
    }
}
