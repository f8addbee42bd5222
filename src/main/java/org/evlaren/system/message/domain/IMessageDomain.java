package org.evlaren.system.message.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.IGeneralHdDomain;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * Message operations: paged inbox and sent lists per user, reply lists, and status changes.
 */
public interface IMessageDomain extends IGeneralHdDomain {

	/**
	 * Paged list of the user's messages filtered by whether they have been read.
	 */
	public List findMessageListByRead(boolean isRead,int pageNo,int pageSize,String userOid)throws SysException;
	
	/**
	 * 查找消息集合
	 * @param pageNo
	 * @param pageSize
	 * @param userOid
	 * @return
	 * @throws SysException
	 */
	public List findMessageList(int pageNo,int pageSize,String userOid)throws SysException;
	
	/**
	 * 查找消息集合
	 * @param pageNo
	 * @param pageSize
	 * @param userOid
	 * @param keyword
	 * @return
	 * @throws SysException
	 */
	public List findMessageList(int pageNo,int pageSize,String userOid,String keyword)throws SysException;
	
	/**
	 * 根据消息的oid取得消息的回复列表
	 * @param messageOid
	 * @return
	 * @throws SysException
	 */
    public List findMessageList(String messageOid)throws SysException;
    
	/**
	 * 查找消息集合
	 * @param pageNo
	 * @param pageSize
	 * @param userOid
	 * @return
	 * @throws SysException
	 */
	public List findSendMessageList(int pageNo,int pageSize,String userOid)throws SysException;
	
	/**
	 * 查找消息集合
	 * @param pageNo
	 * @param pageSize
	 * @param userOid
	 * @param keyword
	 * @return
	 * @throws SysException
	 */
	public List findSendMessageList(int pageNo,int pageSize,String userOid,String keyword)throws SysException;
	/**
	 * 设置消息已读
	 * @param to 收件人
	 * @param oid 消息对象
	 * @throws BfpException
	 */
	public void setMessageReadStatus(Authorizable to,String oid) throws BfpException;
	
	
	/**
	 * Status setters take the recipient because read state is kept per participator, not per
	 * message.
	 */
	public void setMessageStatus(Authorizable to,String oid)throws BfpException;
	public void setMessageNewStatus(String oid)throws BfpException;
}
