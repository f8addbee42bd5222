package org.evlaren.workflow.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfVoucherRelation;

/**
 * <p>Title: WfProcess domain</p>
 */
public interface IWfProcessDomain extends IGeneralDataDomain {

	/**
	 * Picks the process for an activity within the given organisation unit.
	 */
	public WfProcess findProcessByMActivity(String activityOid, OrgUnitVO nobInstVO) throws BfpException;
	/**
	 * <p>Title: 根据节点流程Oid查找流程</p>
	 * @param nodeOid 节点流程Oid
	 * @return WfProcess 工作流程
	 */
	public WfProcess findProcessByWfNode(String nodeOid)throws BfpException ;

	/**
	 * Finds the subprocess of a process for the given organisation unit.
	 */
	public WfProcess findSubProcess(String processOid, OrgUnitVO ovo) throws BfpException;

	/**
	 * 获取通过注册词语获取凭证关系视图
	 * @param mClassId
	 * @param voucherId
	 * @param pr
	 * @return
	 * @throws BfpException 
	 */
	public WfVoucherRelation getVocherRelationByMClass(String mClassId, String voucherId, WfProcessor pr) throws BfpException;
	/**
	 * 获取通过注册词语获取凭证关系视图
	 * @param mClassId
	 * @param voucherId
	 * @param activity
	 * @return
	 * @throws BfpException 
	 */
	public WfVoucherRelation getVocherRelationByMClass(String mClassId, String voucherId, MActivity activity) throws BfpException;

	/**
	 * 通过凭证关系和元数据定义,查找对应的流程定义信息
	 * @param mClassId
	 * @param voucherId
	 * @return
	 * @throws BfpException 
	 */
	public WfProcess getWfProcessByVocherRelationMClass(String mClassId, String voucherId) throws BfpException;
}
