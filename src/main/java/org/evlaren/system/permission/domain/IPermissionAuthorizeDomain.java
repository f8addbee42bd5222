package org.evlaren.system.permission.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.system.permission.vo.RoleVO;

/**
 * 转授权Domain
 */
public interface IPermissionAuthorizeDomain extends IGeneralDataDomain {

	/**
	 * 根据角色查找拥有该角色的用户
	 * 
	 * @param vo
	 * @throws BfpException
	 * @返回值: List
	 */
	public List findUserByRole(RoleVO vo) throws BfpException;

}
