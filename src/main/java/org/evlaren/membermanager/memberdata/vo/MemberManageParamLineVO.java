/*
 * Holds one detail line of the member parameters: a member level, a formula and its display name,
 * with a back reference to the owning MemberManageParamVO.
 */
package org.evlaren.membermanager.memberdata.vo;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * <p>
 * Title: 会员参数
 * </p>
 * <p>
 * Description: 会员参数
 * </p>
 */
public class MemberManageParamLineVO extends HdBasicDataDetailVO {

    /**
     * 会费分段
     */
    public static final String MEMBERLEVEL = "memberLevel";
    private MemberLevelVO memberLevel;

    /**
     * 会费归属人员(计算公式)
     */
    public static final String CALCULFORMULA_NAME = "calculFormula_name";
    /**
     * Serves as the fallback value for getCalculFormula when calculFormula is empty.
     */
    private String calculFormula_name;

    /**
     * 计算公式名称
     */
    private String name;

    /**
     * 会费归属人员(计算公式)
     */
    public static final String CALCULFORMULA = "calculFormula";
    private String calculFormula;

    /**
     * 主表
     */
    private MemberManageParamVO parent;

    /**
     * memberLevel 属性的get方法
     */
    public MemberLevelVO getMemberLevel() {
        return memberLevel;
    }

    /**
     * memberLevel 属性的set方法
     */
    public void setMemberLevel(MemberLevelVO memberLevel) {
        this.memberLevel = memberLevel;
    }

    /**
     * calculFormula_name 属性的get方法
     */
    public String getCalculFormula_name() {
        return calculFormula_name;
    }

    /**
     * calculFormula_name 属性的set方法
     */
    public void setCalculFormula_name(String calculFormula_name) {
        this.calculFormula_name = calculFormula_name;
    }

    /**
     * calculFormula 属性的get方法
     */
    public String getCalculFormula() {
        // Falls back to the formula name when the formula itself is empty; for example, formula
        // null and name X returns X, and if both are empty the name's value is returned as it is.
        return StringUtils.isEmpty(calculFormula) ? getCalculFormula_name()
            : calculFormula;
    }

    /**
     * calculFormula 属性的set方法
     */
    public void setCalculFormula(String calculFormula) {
        this.calculFormula = calculFormula;
    }

    /**
     * parent 属性的get方法
     */
    public MemberManageParamVO getParent() {
        return parent;
    }

    /**
     * parent 属性的set方法
     */
    public void setParent(MemberManageParamVO parent) {
        // Only sets the link to the header; it does not add this line to the parent's line
        // collection.
        this.parent = parent;
    }

    /**
     * Separate from calculFormula_name and not read by getCalculFormula.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
