package org.evlaren.workflow.domain;

import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * <p>Title:工作流业务逻辑接口 </p>
 */
public interface IWfBizDomain extends IGeneralDataDomain {

	/**
	 * Looks up workflow mails by source voucher oid.
	 */
	public List findNnReadWfBizMailBySrcOid(String srcOid)throws BfpException;

	/**
	 * 根据activity的oid取出该节点所有的伪单据
	 * @param activityOid
	 * @return
	 */
	public List findAllBizMailByActivity(String activityOid) throws BfpException;
	
	/**
	 * 获取所有当前节点的邮件,并根据已阅状态的条件来过滤取得最终结果。
	 * @param mClassOid 所属元数据Oid
	 * @param node 指定的节点
	 * @param readed 参见WfBizMail已读、未读状态
	 * @return 当前节点邮件集合
	 * @exception 操作失败产生的错误
	 */
	public List fetchMailsByCurNodeStatus(String mClassOid, WfNode node, short readed) throws BfpException;

	/**
	 * <p>Title: 根据流片单当前节点查询流片单</p>
	 * <p>Description: 根据流片单当前节点查询流片单</p>
	 * @param srcClassFullName  类型
	 * @param node   流程节点    
	 * @return
	 */
	public List findMailsByCurrNode(String srcClassFullName, WfNode node) throws BfpException;

	/**
	 * <p>Title:获取活动执行过程的流片 </p>
	 * <p>Description:根据节点和当前所处状态判断过渡过程的流片,动作不为空时取流转出的流片,为空时取流滞 </p>	
	 * @param className
	 * @param node
	 * @param status
	 * @return
	 * @throws BfpException
	 */
	public List findMailsByCurrNode(String className, WfNode node, short status) throws BfpException;

	/**
	 * <p>Title: 获取源单据开始从当前节点开始的流转</p>
	 * @param srcVO
	 * @param node
	 * @return
	 * @throws BfpException
	 */
	public List findMailsBySrcNode(IBfpValueObject srcVO, WfNode node) throws BfpException;
	/**
	 * <p>Title: 获取源单据途经当前节点的所有后续节点(不含本身)的流转</p>
	 * @param srcVO
	 * @param node
	 * @return
	 * @throws BfpException
	 */
	public List findMailsByThroughNode(IBfpValueObject srcVO, WfNode node) throws BfpException;

	/**
	 * 保存任务集合，其中所有的任务都应该是同类型（即同一数据对应的工作流）
	 * @param tasks 任务集合
	 * @throws BfpException 保存失败的错误
	 */
	public void saveTaskList(List tasks) throws BfpException;

	/**
	 * 删除所有.指定源单据当前节点的流片纪录
	 * @param vo 单据
	 * @param node 当前节点
	 * @throws BfpException 删除失败
	 */
	public void removeNodeMailsBySrcOid(IBfpValueObject vo, WfNode node)
			throws BfpException;


	/**
	 * 删除所有.指定源单据当前节点的流片纪录
	 * @param vo 单据
	 * @param node 当前节点
	 * @throws BfpException 删除失败
	 */
	public void removeNodeMailsByCurOid(IBfpValueObject vo, WfNode node)
			throws BfpException;

	/**
	 * <p>Title: removeMailsBySrcOid</p>
	 * <p>Description: 删除所有源单据的流片纪录</p>
	 * @param vo
	 * @throws BfpException
	 */
	public void removeMailsBySrcOid(IBfpValueObject vo) throws BfpException;

	/**
	 * 更新当前节点流片纪录的状态
	 * @param currDataVO 当前节点的数据
	 * @param node 要更新的流片纪录的当前节点
	 * @param mailStatus 要更新的状态
	 * @throws BfpException 更新失败
	 */
	public void updateCurrentDataMailStatusByNode(IBfpValueObject currDataVO, WfNode node, short mailStatus)
			throws BfpException;

	/**
	 * <p>Title: findWfBizMailByPrimaryKey</p>
	 * <p>Description: findWfBizMailByPrimaryKey</p>
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	public WfBizMailVO findWfBizMailByPrimaryKey(String oid) throws BfpException;

	/**
	 * <p>Title: removeMailsBySrcOidLine</p>
	 * <p>Description: removeMailsBySrcOidLine</p>
	 * @param vo 源单据VO
	 * @param fromNode 源节点
	 * @param toNode 目标节点
	 * @throws BfpException
	 */
	public void removeMailsBySrcOidLine(IBfpValueObject vo, WfNode fromNode,
			WfNode toNode) throws BfpException;

	/**
	 * <p>Title: removeMailsByFlowRecOid</p>
	 * <p>Description: removeMailsByFlowRecOid</p>
	 * @param vo
	 * @param flowRecOid
	 * @throws BfpException
	 */
	public void removeMailsByFlowRecOid(IBfpValueObject vo, String flowRecOid) throws BfpException;
	
	/**
	 * <p>Title: changeMailStatus</p>
	 * <p>Description: changeMailStatus</p>
	 * @param vo
	 * @param fromNode
	 * @param toNode
	 * @param status
	 * @throws BfpException
	 */
	public void changeMailStatus(IBfpValueObject vo, WfNode fromNode,
			WfNode toNode, short status) throws BfpException;
	
	/**
	 * <p>Title: 根据当前数据的当前节点查询</p>
	 * @param currData 当前数据
	 * @param node 当前节点
	 * @param fromNodeId
	 * @return
	 * @throws BfpException
	 */
	public List findMailByCurretNode(IBfpValueObject currData,WfNode node,String fromNodeId)throws BfpException;

	/**
	 * <p>Title: 根据源单据和节点查询从矿源节点过来的邮件记录</p>
	 * <p>Description：返回当前邮件记录的source节点就是当前节点</p>
	 * @param sourceOid 源单据oid
	 * @param currentNode 当前节点
	 * @param sourceNode 来源节点, 如果为空，就代表当前节点是起始节点，来至流程node oid为-1 
	 * @return 邮件集合
	 */
	public List findMailByCurrentNodeSrcVoucherOid(String sourceOid, WfNode currentNode, WfNode sourceNode) throws BfpException;
	
	/**
	 * <p>Title: findMailByCurrentNodeSrcOid</p>
	 * <p>Description: 根据源单据和节点查询从矿源节点过来的邮件记录</p>
	 * @param sourceOid 源单据oid
	 * @param currNode 当前节点
	 * @param nextNode 之前节点
	 * @return List<WfBizMailBO>
	 * @throws BfpException
	 */
	public List findMailByCurrentNodeSrcOid(String sourceOid, WfNode currNode, WfNode nextNode) throws BfpException;
	
	/**
	 * 转交工作流记录
	 * @param mail 当前邮件
	 * @param newUsers 当前可处理该邮件的所有用户列表
	 * @throws BfpException 转交失败
	 */
	public void transmit(WfBizMailVO mail, Collection newUsers) throws BfpException;
	
	/**
	 * <p>Title: 向当前数据重新转发一个流片单</p>
	 * @param mail
	 * @param currUserList
	 * @throws BfpException
	 */
	public void encyclic(WfBizMailVO mail, Collection currUserList) throws BfpException;
	
	/**
	 * <p>Title: 关闭流片单(当反审核发生) </p>
	 * <p>Description: 关闭流片单(更改状态) </p>
	 * @param berStr 流片单oid
	 * @param activityOid
	 * @throws BfpException
	 */
	public void closeWfBizMailStatus(String berStr, String activityOid) throws BfpException;
	
	/**
	 * <p>Title: 关闭流片单(当反审核发生) </p>
	 * <p>Description: 还原流片单状态 </p>
	 * @param berStr 流片单oid
	 * @param leastOid 最后审核的节点oid
	 * @throws BfpException
	 */
	public void validWfBizMailStatus(String berStr, String leastOid) throws BfpException;

	/**
	 * 单据单一提交,取消后更新tware相关单据的状态返回
	 * @param berStr
	 * @param lowerOid
	 * @throws BfpException
	 */
	public void cancelWfBizMailStatus(String berStr, String lowerOid) throws BfpException ;
	
	/**
	 * <p>Title: removeMailsBySrcOid</p>
	 * <p>Description: 删除所有与单据Oid有关的流片单</p>
	 * @param srcOid
	 * @throws BfpException
	 */
	public void removeMailsBySrcOid(String srcOid) throws BfpException;
	
	/**
	 * <p>Title: 根据单据和对应的节点Oid查询流片单记录</p>
	 * <p>Description: 查询的是单据作废节点产生的流片单</p>
	 * @param srcOid 单据Oid
	 * @param activity 节点
	 * @return WfBizMail 流片单
	 * @throws BfpException
	 */
	public WfBizMailVO findWfBizMailBySrcOIDAndActivity(String srcOid,MActivity activity) throws BfpException;

	/**
	 * <p>Title: pullBackData</p>
	 * <p>Description: 拉回数据</p>
	 * @param sVO 参考的单据VO
	 * @return 已被拉回到准备修改的单据VO
	 * @throws BfpException
	 */
	public IBfpValueObject pullBackData(IBfpValueObject sVO) throws BfpException;

	/**
	 * 跨业务的回调流程
	 * @param srcOid 源单据Oid
	 * @param toNodeOid 回调目标节点Oid
	 * @param mailStatus 邮件记录的新状态
	 * @param dialogMessage 回调提示框消息
	 * @throws BfpException 回调失败
	 */
	public void callBackAcrossBusiness(String srcOid, String toNodeOid, short mailStatus, String dialogMessage) throws BfpException;
	
	/**
	 * Removes the workflow mail data of one source voucher.
	 */
	public void removeWFBizMailInfo(IBfpValueObject wfSrcVO) throws BfpException;
	
	/**
	 * Together with unCancelAllMail, changes the state of every mail of the given source voucher
	 * in one call.
	 */
	public void cancelAllMail(IBfpValueObject wfSRCVo)throws BfpException;
	
	public void unCancelAllMail(IBfpValueObject wfSRCVo)throws BfpException;
}
