/*
 * A workflow instance record on GeneralDataVO that ties the source business object (metaclass,
 * oid, voucher oid, data) to the from and to WfNode of this step, along with the skip list and a
 * concurrent approval time. Nodes can be set directly or by oid; the oid setters keep the current
 * node when its oid already matches and otherwise swap in a new node that holds only the oid.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.workflow.core.WfNode;

/**
 * 流程实例
 */
public class WfMailFlowRecVO extends GeneralDataVO implements Serializable {
	
	//[源]节点类元
	public static final String METACLASS="metaClass";
	private MClass metaClass;

	//原始单据的oid，本地使用和上面metaclass->(虚拟类元->转为业务类元)
	public static final String SRCOID="srcOid";
	private String srcOid;
	
	//源单据
	public static final String SRCVOUCHEROID="srcVoucherOid";
	private String srcVoucherOid;

	//[源]业务数据
	public String BIZDATA="bizData";
	private IBfpValueObject bizData;
	
	//实际本流程处理对应的目标节点【注意：目标节点是实际执行流程的节点】
	private WfNode toNode;
	
	//原节点
	private WfNode fromNode;
	
	//流程发起时的选择的跳过节点
	private List skipNodes;

	//并发审批时间
	private Date concurrentTime;


	public IBfpValueObject getBizData() {
		return bizData;
	}

	public void setBizData(IBfpValueObject bizData) {
		this.bizData = bizData;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public MClass getMetaClass() {
		return metaClass;
	}

	public void setMetaClass(MClass metaClass) {
		this.metaClass = metaClass;
	}

	public String getSrcVoucherOid() {
		return srcVoucherOid;
	}

	public void setSrcVoucherOid(String srcVoucherOid) {
		this.srcVoucherOid = srcVoucherOid;
	}

	public WfNode getToNode() {
		return toNode;
	}

	public void setToNode(WfNode toNode) {
		this.toNode = toNode;
	}

	public WfNode getFromNode() {
		return fromNode;
	}

	public void setFromNode(WfNode fromNode) {
		this.fromNode = fromNode;
	}
	
	public String getToNodeOid(){
		return toNode == null? null:toNode.getOid();
	}
	
	public void setToNodeOid(String toNodeOid){
		if(toNodeOid==null){
			toNode = null;
		}else{
			// Keeps the existing node when its oid equals the new one, so data already loaded on
			// it survives; otherwise a bare WfNode carrying just the oid replaces it.
			if(toNode==null||(toNode!=null&&!toNode.getOid().equals(toNodeOid))){
				toNode=new WfNode();
				toNode.setOid(toNodeOid);
			}
		}
	}
	
	public String getFromNodeOid(){
		return fromNode == null? null:fromNode.getOid();
	}
	
	public void setFromNodeOid(String fromNodeOid){
		if(fromNodeOid==null){
			fromNode = null;
		}else{
			// Applies the same rule as setToNodeOid to the from node.
			if(fromNode==null||(fromNode!=null&&!fromNode.getOid().equals(fromNodeOid))){
					fromNode=new WfNode();
					fromNode.setOid(fromNodeOid);
			}
		}
	}

	public List getSkipNodes() {
		return skipNodes;
	}

	/**
	 * Replaces the list outright; a later addSkipNode appends to whatever list was given here.
	 */
	public void setSkipNodes(List skipNodes) {
		this.skipNodes = skipNodes;
	}

	public void addSkipNode(WfNode wfNode){
		// Creates the list on the first add, so getSkipNodes stays null until addSkipNode or
		// setSkipNodes is called.
		if(skipNodes==null){
			skipNodes = new ArrayList();
		}
		skipNodes.add(wfNode);
	}

	public Date getConcurrentTime() {
		return concurrentTime;
	}

	public void setConcurrentTime(Date concurrentTime) {
		this.concurrentTime = concurrentTime;
	}
}
