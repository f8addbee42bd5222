package org.evlaren.officesystem.pakpphdtb.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.officesystem.pakpphdtb.vo.PortalMemoVO;

/**
 * 门户便签domain
 *
 * 
 */
public interface IPortalMemoDomain extends IGeneralDataDomain {

	/**
	 * 查詢用户的便签信息
	 * @return
	 * @throws BfpException
	 */
	public List<PortalMemoVO> findPortalMemoByCreator()throws BfpException;
	/**
	 * 查询所选日期的便签信息
	 * @param createTime 便签时间(yyyy-MM-dd)
	 * @return
	 * @throws BfpException
	 */
	public PortalMemoVO findPortalMemoByCreateTime(String createTime)throws BfpException;
}
