package org.evlaren.projectmanagement.projectdata.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.ITreeBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 项目合同类型-doamin接口
 */

public interface IProjectContractTypeDomain extends ITreeBasicDataDomain {

	/**
	 * 保存项目策划合同类型
	 * 
	 * @param valueObject
	 *            IBfpValueObject 值对象
	 * @return 返回值对象
	 * @exception BfpException
	 *                Bfp异常
	 */
	public IBfpValueObject saveProjectPlanType(IBfpValueObject valueObject)
			throws BfpException;

	/**
	 * 批量保存合同类型
	 * 
	 * @param set
	 *            an ArrayList
	 */
	public void saveContractTypeList(ArrayList set) throws BfpException;

	/**
	 * 查找已存在项目策划类型表中的项目名称
	 * 
	 * @return List
	 * @throws BfpException
	 *             Bfp异常
	 */

	public List findExisProject() throws BfpException;

	/**
	 * 查找已项目策划合同类型
	 * 
	 * @param projectoid
	 *            a String
	 * @return List
	 * @throws BfpException
	 *             Bfp异常
	 */
	public List findContractTypeByProject(String projectoid)
			throws BfpException;

}
