package org.evlaren.membermanager.memberdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 调查表标题-登记会员问卷调查的表格标题
 * </p>
 * <p>
 * Description: 解决会员信息调查问卷标题
 * </p>
 */
public class QuestionnaireTypeVO extends GeneralBasicDataVO {
    /**
     * 表格分类
     */
    public static final String QUESTYPE = "quesType";
    /**
     * -1 is the value before any type is set.
     */
    private short quesType = -1;

    /**
     * 满意度调查
     */
    public static final String SATISFACTION = "satisfaction";
    private boolean satisfaction;

    /**
     * 返回 表格分类(按惯例 )
     */
    public short getQuesType() {
        return this.quesType;
    }

    /**
     * 设置 表格分类.
     */
    public void setQuesType(short quesType) {
        this.quesType = quesType;
    }

    /**
     * 返回 满意度调查.
     */
    public boolean isSatisfaction() {
        return this.satisfaction;
    }

    /**
     * 设置 满意度调查.
     */
    public void setSatisfaction(boolean satisfaction) {
        this.satisfaction = satisfaction;
    }
}
