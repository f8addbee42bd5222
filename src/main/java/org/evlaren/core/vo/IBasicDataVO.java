package org.evlaren.core.vo;

import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 基础数据值对象接口，所有基础数据持久化类接口需实现此接口。<br>
 *  
 * 
 */

public interface IBasicDataVO extends IBusinessTypeVO,IBfpValueObject{
    /**
     * 基础数据代码字段属性
     */
    final static public String CODE = "code";
    /**
     * 基础数据名称字段属性
     */
    final static public String NAME = "name";
    /**
     * 基础数据英文名字段属性
     */
    final static public String ENGLISHNAME = "englishName";   
    /**
     * 基础数据备注字段属性
     */
    final static public String REMARK = "remark";
    /**
     * Property names for the pull company and its structure id, which match the accessors below.
     */
    final static public String PULLCOMPANY = "pullCompany";
    final static public String PULLCOMPANYSTRUID = "pullCompanyStruId";
    /**
	 * 获取基础数据代码
	 * @return 基础数据代码
	 */
    public String getCode(); 
    /**
     * 设置基础数据代码
     * @param code 基础数据代码
     */ 
    public void setCode(String code);
    /**
	 * 获取基础数据名称
	 * @return 基础数据名称
	 */
    public String getName();
    /**
     * 设置基础数据名称
     * @param name 基础数据名称
     */
    public void setName(String name);
    /**
	 * 获取基础数据英文名称
	 * @return 基础数据英文名称
	 */
    public String getEnglishName();
    /**
     * 设置基础数据英文名称
     * @param englishName 基础数据英文名称
     */
    public void setEnglishName(String englishName);
    
    /**
     * 获取基础数据备注
     * @return 获取基础数据备注
     */
    public String getRemark();
    /**
     * 设置备注
     * @param remark 备注
     */
    public void setRemark(String remark);    

    /**
     * The pull company is returned as a full company object, while its structure id is stored as a
     * plain string.
     */
    public CompanyVO getPullCompany();
    public void setPullCompany(CompanyVO pullCompany);
    public String getPullCompanyStruId();
    public void setPullCompanyStruId(String pullCompanyStruId);
    
}
