package org.evlaren.core.domain;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Base contract for every domain: login context, DAO access, lookups by class code, checks and
 * system properties.
 */
public interface IBfpDomain {
	/**
	 * Suffix used in domain names.
	 */
	public final String DOMAIN_END_PREFIX = "Domain";
    
    /**
     * Binds the domain to a login number before use.
     */
    public void initial(String loginNo);

    public String getLoginNo();

	public void setLoginNo(String loginNo);

	public IBfpDao getBfpDao();
	
    public void setBfpDao(IBfpDao dao);

    /**
     * Finds one object by class code and object id.
     */
    public IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException;

    /**
     * 查找类下所有标准对象
     * @param mClassCode
     * @return
     * @throws BfpException
     */
    public List findAll(String mClassCode) throws BfpException;
    
    /**
     * 查找类下所有标准对象
     * @param mClassCode
     * @param status
     * @return
     * @throws BfpException
     */
    public List findAll(String mClassCode, short status) throws BfpException;
    
    /**
     * 只返回状态，用于新建或修改判断
     * @param mClassCode
     * @param oid
     * @return
     * @throws BfpException
     */
    public short findStatusByPrimaryKey(String mClassCode, String oid) throws BfpException;

	/**
     * 
     * <li>方法名称：checkClass 
     * <li>功能说明：对节点的mClass进行校验
     * @param vo
     * @throws BfpException
     */
    public void checkClass(IBfpValueObject vo) throws BfpException;
	
	/**
     * <li>方法名称：checkProperty 
     * <li>功能说明：对数据对象的属性进行校验
     * @param vo
     * @throws BfpException
     */
    public void checkProperty(IBfpValueObject vo) throws BfpException;

    /**
     * <li>方法名称：checkStatus 
     * <li>功能说明：对数据对象的状态进行校验
     * @param vo
     * @throws BfpException
     */
    public void checkStatus(IBfpValueObject vo) throws BfpException;

    /**
     * Sets the object's status to the given value.
     */
    public void updateStatus(IBfpValueObject vo, short status) throws BfpException;

	/**
	 * Fills system-managed fields on the object before it is saved.
	 */
	public void setSystemProperty(IBfpValueObject vo) throws BfpException;
    
    /**
     * 返回用户有权访问公司
     * @return 公司Collection
     * @throws BfpException
     */
    public Collection getAuthorizableCompany() throws BfpException;
	
    /**
     * <li>方法名称：removeByCompanyVO 
     * <li>功能说明：删除公司对应的节点信息
     */
    public void removeByCompanyVO(String mClassCode,CompanyVO company) throws BfpException;
	
    /**
     * <li>方法名称：initialData 
     * <li>功能说明：初始化基础数据
     */
    public Map initialData(List dataList) throws BfpException;
        
    /**
     * <li>方法名称：isRelated 
     * <li>功能说明：判断节点是否与数据库中其他数据相关联
     */
    public boolean isRelated(IBfpValueObject baseNode) throws BfpException;
    
    /**
     * 
     * <li>方法名称：checkRelation 
     * <li>功能说明：校验节点与数据库中数据的关联关系
     * @param vo
     * @throws BfpException
     */
    public void checkRelation(IBfpValueObject vo) throws BfpException;
    
    /**
     * 
     * <li>方法名称：checkBeforeSave 
     * <li>功能说明：保存指定数据，对数据进行检查
     * @param baseNode
     * @return 返回说明：反馈异常信息
     * @throws BfpException
     */
    public String checkBeforeSave(IBfpValueObject baseNode) throws BfpException;
}
