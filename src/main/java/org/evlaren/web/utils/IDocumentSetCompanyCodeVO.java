package org.evlaren.web.utils;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * Company code line; documentCode is the representing character, and quoteOrgUnitCode chooses
 * whether the org unit code is used.
 */
public interface  IDocumentSetCompanyCodeVO extends IDetailValueObject {

    /**
     * 获取公司编码
     * 
     * @return
     */
    OrgUnitVO getOrgUnit();

    /**
     * 设置公司编码
     * @param orgUnit
     */
    void setOrgUnit(OrgUnitVO orgUnit);

    /**
     * 获取公司代表字符
     * 
     * @return
     */
    String getDocumentCode();

    /**
     * 设置公司代表字符
     * @param documentCode
     */
    void setDocumentCode(String documentCode);

    /**
     * 获取是否引用组织单元编码
     * 
     * @return
     */
    boolean isQuoteOrgUnitCode();

    /**
     * 设置是否引用组织单元编码
     * @param quoteOrgUnitCode
     */
    void setQuoteOrgUnitCode(boolean quoteOrgUnitCode);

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
