package org.evlaren.workflow.dao;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * <p>Description:工作流数据持久化类 </p>
 */
public interface IWorkFlowDao extends IBfpDao {

	/**
	 * 查询即将要超时的流程记录集合wfBizmail
	 * @param period 预警提前时间长度(long型,单位为毫秒)
	 * @return 匹配的流程记录集合
	 */
	public List findWfMailInHurry(long period)throws BfpException;
	
	/**
	 * <p>Description：根据邮件，得到里面的节点的所有人，各个角色所有成员  </p>
	 * @param mail 工作流邮件
	 * @return 用户集合
	 */
	public List findUserParticipator(WfBizMailVO mail)throws BfpException;
	
}
