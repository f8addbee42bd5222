package org.evlaren.core.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * Maintenance operations; each single-object method has a batch form over a list.
 */
public interface IMntDomain {
	/**
	 * save: 保存 <BR> 
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException;

	/**
	 * save: 批量保存 <BR> 
	 * 
	 * @param voList
	 * @return
	 * @throws BfpException
	 */
	public List save(List voList) throws BfpException;

	/**
	 * remove: 移除 <BR> 
	 * 
	 * @param vo
	 * @throws BfpException
	 */
	public void remove(IBfpValueObject vo) throws BfpException;

	/**
	 * remove: 批量移除 <BR> 
	 * 
	 * @param voList
	 * @throws BfpException
	 */
	public void remove(List voList) throws BfpException;
	
	/**
	 * initialData: 初始化基础数据 <BR> 
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List initialData() throws BfpException;
	
	/**
	 * update: 更新 <BR> 
	 * 
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject update(IBfpValueObject vo) throws BfpException;
}
