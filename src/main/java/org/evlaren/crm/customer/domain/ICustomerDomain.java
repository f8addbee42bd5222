/*
 * Declares customer saving and lookups on top of IPHdBasicDataDomain. The lookups cover
 * project-scoped characteristics and birthday alerts, a search by name and phone, and a search by
 * phone or certificate value. The save returns a CustomerVO, and every method can throw
 * BfpException.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPHdBasicDataDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 客户档案域接口
 * 
 */
public interface ICustomerDomain extends IPHdBasicDataDomain {
	/**
	 * The customer is passed as an oid string, and the returned raw List does not fix its element
	 * type.
	 */
	public List findCustomerCharacterByProject(String fCustomerOid,
			ProjectVO project) throws BfpException;


	/**
	 * 保存新客户
	 * 
	 * @param customerVO
	 */
	public CustomerVO saveNewCustomer(CustomerVO customerVO)
			throws BfpException;


	
	/**
	 * Takes IProjectVO rather than the ProjectVO used by the other project-scoped methods.
	 */
	public List findByNameandTel(String Name, String tel,IProjectVO project) throws BfpException;


	
	
	/**
	 * 客户生日提醒查询指定项目下所有客户
	 * @param project
	 */
    List getAllCustomerBirthdayAlert(final ProjectVO project) throws BfpException;
    
        
    /**
	 * 客户生日提醒查询指定项目下所有客户
	 * @param project
	 */
    List getAllCustomerBirthdayAlert(final ProjectVO project, final String startDate) throws BfpException;
    
    
	/**
	 * 客户生日提醒查询指定项目下所有客户
	 * @param project
	 */
	List getAllCustomerBirthdayAlert(final ProjectVO project, final String startDate, final String endDate)
			throws BfpException;

    
    /**
	 * 根据手机号 或 证件号 查询客户
	 * @param type 1 手机号   2 证件号
	 * 
	 * 判断 手机号 证件号 所属人
	 */
	List queryCustomerByVaule(String value, int type) throws BfpException;
}
