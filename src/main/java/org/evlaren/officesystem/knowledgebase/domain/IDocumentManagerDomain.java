package org.evlaren.officesystem.knowledgebase.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IDocumentManagerDomain  extends IVoucherWithAttachmentDomain{
	/**
	 * 功能：通过文件类型查询文件VO
	 *
	 * @param documentTypeOid
	 * @throws BfpException
	 */
	public Collection findByDocumentType(String documentTypeOid) throws BfpException;
	
	/**
	 * 功能：判断文件名称是否存在
	 *
	 * @param name
	 * @return true存在
	 * @throws BfpException
	 */
	public Boolean findByDocumentName(String name)throws BfpException;
	
	/**
	 * 实现文件分页
	 *
	 * @param beginIndex
	 * @param endIndex
	 * @throws SysException 
	 */
	public List findDocumentList(int beginIndex,int endIndex) throws SysException;
}
