package org.evlaren.web.utils;

import org.evlaren.core.vo.IDetailValueObject;

/**
 * One line of a document manager set; grade, stock time and list are referenced by oid strings.
 */
public interface IDocumentManagerSetLineVO extends IDetailValueObject {

    /**
     * 获取是否需要上传
     * 
     * @return
     */
    boolean isUpload();

    /**
     * 设置是否需要上传
     * @param upload
     */
    void setUpload(boolean upload);

    /**
     * 获取是否需要归档
     * 
     * @return
     */
    boolean isFiling();

    /**
     * 设置是否需要归档
     * @param filing
     */
    void setFiling(boolean filing);

    /**
     * 获取密级
     * 
     * @return
     */
    String getDocumentGradeOid();

    /**
     * 设置密级
     * @param documentGrade
     */
    void setDocumentGradeOid(String documentGrade);

    /**
     * 获取保管时间
     * 
     * @return
     */
    String getStockTimeOid();

    /**
     * 设置保管时间
     * @param stockTime
     */
    void setStockTimeOid(String stockTime);

    /**
     * 获取文档类别
     * 
     * @return
     */
    String getDocumentListOid();

    /**
     * 设置文档类别
     * @param documentList
     */
    void setDocumentListOid(String documentList);

    /**
     * 获取项目文档类别
     * 
     * @return
     */
    String getProjectDocumentListOid();
    /**
     * 获取对应DocumentManagerSet
     * 
     * @return
     */
    IDocumentManagerSetVO getParent();

    /**
     * 设置DocumentManagerSet
     * @param parent
     */
    void setParent(IDocumentManagerSetVO parent);

	/**
	 * 获取文档类型
	 * @return
	 */
	public String getDocumentTypeOid();
	
	/**
	 * Read-only remark; no setter is declared.
	 */
	public String getDocRemark();


}
