package org.evlaren.web.utils;

import java.util.Collection;

import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IHdVO;

/**
 * Code-setting header; the three collections hold its company-code, project-code and
 * generative-rule detail lines.
 */
public interface IDocumentCodeSettingVO extends IHdBasicDataVO, IHdVO {

    /**
     * 获取对应DocumentSetCompanyCode
     * 
     * @return
     */
    Collection getDocumentSetCompanyCode();

    /**
     * 设置DocumentSetCompanyCode
     * @param documentSetCompanyCode
     */
    void setDocumentSetCompanyCode(Collection documentSetCompanyCode);

    /**
     * 获取流水号长度
     * 
     * @return
     */
    int getSerialLength();

    /**
     * 设置流水号长度
     * @param serialLength
     */
    void setSerialLength(int serialLength);

    /**
     * 获取文件编码代表字符
     * 
     * @return
     */
    String getEntityDocument();

    /**
     * 设置文件编码代表字符
     * @param entityDocument
     */
    void setEntityDocument(String entityDocument);

    /**
     * 获取电子档文件编码代表字符
     * 
     * @return
     */
    String getElectronDocument();

    /**
     * 设置电子档文件编码代表字符
     * @param electronDocument
     */
    void setElectronDocument(String electronDocument);

    /**
     * 获取对应DocumentSetProjectCode
     * 
     * @return
     */
    Collection getDocumentSetProjectCode();

    /**
     * 设置DocumentSetProjectCode
     * @param documentSetProjectCode
     */
    void setDocumentSetProjectCode(Collection documentSetProjectCode);

    /**
     * 获取对应DocumentGenerativeRule
     * 
     * @return
     */
    Collection getDocumentGenerativeRule();

    /**
     * 设置DocumentGenerativeRule
     * @param documentGenerativeRule
     */
    void setDocumentGenerativeRule(Collection documentGenerativeRule);

}
