package org.evlaren.workflow.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.workflow.core.WfNode;

/**
 * <p>Title: 工作流流片记录接口类</p>
 */
public interface IWfMailFlowRecDomain extends IGeneralDataDomain{
	
	/**
	 * 根据源单据，源节点，获得流片单记录
	 * @param srcValueObject
	 * @param sourceNode
	 * @return
	 * @throws BfpException
	 */
	public List findMailFlowRec(IBfpValueObject srcValueObject, WfNode sourceNode) throws BfpException;

	/**
	 * 获得.在当前节点的流片纪录
	 * @param currDataVO 当前数据
	 * @param currNode 当前节点
	 * @return 结果集合
	 * @throws BfpException 查询出错
	 */
	public List findWfRecByCurrNode(IBfpValueObject currDataVO, WfNode currNode) throws BfpException;

	/**
	 * 获得所有以指定节点为目标节点的流片纪录
	 * @param currDataVO 当前数据VO
	 * @param currNode 当前节点
	 * @return 流片纪录列表
	 * @throws BfpException 查询失败
	 */
	public List findMailFlowRecToNode(IBfpValueObject currDataVO, WfNode currNode) throws BfpException;

	/**
	 * 删除以指定od为主键的流片纪录
	 * @param oid 流片纪录od
	 * @param node 节点
	 * @throws BfpException 删除失败
	 */
	public void removeNodeFlowRecByOid(String oid, WfNode node)throws BfpException;
	
	/**
	 * 根据源节点，对当前数据路径oid，返回流片路径
	 * @param stNode 源节点
	 * @param curr_data_oid 源单据oid
	 * @param flowOid 流程oid(当同一个单据的流程会有多个流转的路径的时候，在作废的时候需要根据流程OID来区分不同的流转单据)
	 * @return 流片路径的集合
	 * @throws BfpException 操作失败
	 */
	public List findMailFlowRec(WfNode stNode, String curr_data_oid, String flowOid)
		throws BfpException;

	/**
	 * 根据两个节点和源单据，删除流片记录
	 * @param fromNode 源节点
	 * @param toNode 目标节点
	 * @param vo 源单据
	 * @throws BfpException 删除失败
	 */
	public void removeNodeFlowRecByLineAndCurrData(WfNode fromNode,
			WfNode toNode, IBfpValueObject vo) throws BfpException;

	/**
	 * 查询流程进出操作的记录
	 * @param currData 当前源单据数据VO
	 * @param fromNode 源节点
	 * @param toNode 目标节点
	 * @return 操作记录集合
	 * @throws BfpException 查询失败
	 */
	public List findMailFlowRec(IBfpValueObject currData, WfNode fromNode,
			WfNode toNode) throws BfpException;

	/**
	 * <p>Title: 根据流片纪录的Oid查询流片纪录集合</p>
	 * <p>Description: 根据流片纪录的Oid查询流片纪录集合</p>
	 * @param flowRecOid 流片纪录Oid
	 * @return WfMailFlowRecVO 流片纪录VO的集合
	 * @throws BfpException 数据操作失败
	 */
	public List fetchFlowRec(String flowRecOid) throws BfpException;

	/**
	 * <p>Title: 根据流片纪录的Oid查询流片单集合</p>
	 * <p>Description: 根据流程开始Oid查询流片单集合，包含下层流程</p>
	 * @param startMailOid 流片单Oid
	 * @param isDown 是否下流流程
	 * @return WfMailFlowRecVO 流片纪录VO的集合
	 * @throws BfpException 数据操作失败
	 */
	public List fetchFlowRec(String startMailOid, boolean isDown) throws BfpException;


}
