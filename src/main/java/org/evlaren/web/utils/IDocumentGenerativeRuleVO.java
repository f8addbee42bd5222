package org.evlaren.web.utils;

import org.evlaren.core.vo.IDetailValueObject;

/**
 * One generation rule line under a code setting; the rule itself is stored as a short code.
 */
public interface IDocumentGenerativeRuleVO extends IDetailValueObject {

    /**
     * 获取文件生成规则
     * 
     * @return
     */
    short getName();

    /**
     * 设置文件生成规则
     * @param name
     */
    void setName(short name);

    /**
     * 获取对应DocumentCodeSetting
     * 
     * @return
     */
    IDocumentCodeSettingVO getParent();

    /**
     * 设置DocumentCodeSetting
     * @param parent
     */
    void setParent(IDocumentCodeSettingVO parent);

}
