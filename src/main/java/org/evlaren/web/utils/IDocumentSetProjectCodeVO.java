package org.evlaren.web.utils;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;

/**
 * Project code line; the project is typed as a generic IBfpValueObject, so callers cast as needed.
 */
public interface IDocumentSetProjectCodeVO extends IDetailValueObject {

    /**
     * 获取是否引用项目编码
     * 
     * @return
     */
    boolean isQuoteProjectCode();

    /**
     * 设置是否引用项目编码
     * @param quoteProjectCode
     */
    void setQuoteProjectCode(boolean quoteProjectCode);

    /**
     * 获取项目
     * 
     * @return
     */
    IBfpValueObject getProject();

    /**
     * 设置项目
     * @param project
     */
    void setProject(IBfpValueObject project);

    /**
     * 获取项目编码
     * 
     * @return
     */
    String getDocumentCode();

    /**
     * 设置项目编码
     * @param documentCode
     */
    void setDocumentCode(String documentCode);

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
