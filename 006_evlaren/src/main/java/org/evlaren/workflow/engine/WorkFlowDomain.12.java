package org.evlaren.workflow.engine;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

	/**
     * 工作流仿真用 - 从当前节点递归模拟流程流转,返回流转记录列表
     *
     * @param wfProcess
     * @param wfNode  当前节点
     * @param currData 单据
     * @return
     * @throws BfpException
     */
    public List wfSimulation(WfProcess wfProcess,WfNode wfNode,IBfpValueObject currData) throws BfpException{
    	// Node type 4 has no successors, so recursion stops here.
    	if(wfNode.getNodeType() == 4){
    		return null;
    	}

    	List result = new ArrayList();
		//审批类处理节点需要构造一个临时WfAuditVO，审批结果默认为通过
    	if(wfNode.getNodeType() == 2
    			&& ((WfProcessor)wfNode).getActivity().getMFunctionTypeCon() == 3){

    		WfAuditVO pAuditVO = currData instanceof WfAuditVO ? (WfAuditVO)currData : new WfAuditVO();
    		IBfpValueObject _currData = currData instanceof WfAuditVO ? ((WfAuditVO)currData).getBizData():currData;

    		pAuditVO.setSrcOid(_currData.getOid());
    		pAuditVO.setBizData(_currData);
    		pAuditVO.setActivity(((WfProcessor)wfNode).getActivity());
    		// Result 1 is assumed for the simulated audit so the flow continues as if approved.
    		pAuditVO.setResult((short) 1);

    		//tmp audit
    		if(!(currData == pAuditVO)){
	    		pAuditVO.setAddInfo(currData.getAddInfo());
	    		currData = pAuditVO;
    		}
    	}

    	// The visited-node map travels on the data object's add-info, so every recursive call
    	// shares it; it is created on the first call and never cleared here, so reusing the same
    	// data object for another run keeps the old entries.
    	Map nodes =(Map)currData.getAddInfo("simulationNodes");
    	if(nodes == null){
    		nodes = new LinkedHashMap();
    		currData.setAddInfo("simulationNodes", nodes);
    	}

    	boolean serialJointly = false;
		if(wfNode.getWfAuditType() == 3
			&& wfNode.getAddInfo("serialJointlySign_parti") != null ){

			serialJointly = true;
		}

    	// 已经过的节点再次出现（串行会签除外）说明存在闭合路径
        if(nodes.containsKey(wfNode.getOid())&&(!serialJointly)){
			String pathWfs = "";
			Iterator it = nodes.values().iterator();
			boolean find = false;
			while (it.hasNext()) {
				WfNode curr = (WfNode) it.next();
				if(!find
						&& curr.equals(wfNode)){
					find = true;
				}
				if(!find){
					continue;
				}

				String name = curr instanceof WfProcessor ?
						((WfProcessor)curr).getActivity().getName()
						:curr.getName();
				pathWfs = pathWfs + name + " --> " ;

			}

			String currName = wfNode instanceof WfProcessor ?
					((WfProcessor)wfNode).getActivity().getName()
					:wfNode.getName();
			pathWfs = pathWfs  +  currName;

			BfpException e = new BfpException("流程模拟发现闭合路径，请联系管理员！<br>"+ pathWfs);
			e.setCode("err");
			throw e;
    	}

    	// Recorded before the successors are explored, so a later visit to the same node id along
    	// this path is detected as a cycle by the check above.
    	nodes.put(wfNode.getOid(), wfNode);

		MActivity temp = getActivity();
		List nextWfNodes = null;
		WfBizMailVO wfBizMail = null;
		try {
			if(currData.getAddInfo("currentmail") != null){
				String oid = (String) currData.getAddInfo("currentmail");
				wfBizMail = (WfBizMailVO)((IWfBizDomain) getDomain("wfBizMail")).findByPrimaryKey("WfBizMailVO",
						oid);
				try {
					// A clone is used so that simulation changes do not alter the loaded mail
					// object; if cloning fails the loaded object itself is used.
					wfBizMail = wfBizMail == null ? null : (WfBizMailVO)wfBizMail.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				// The pre-set mail is consumed once, so deeper recursive steps build their own
				// mail from their node.
				currData.getAddInfo().remove("currentmail");
			}
			else if (wfNode instanceof WfProcessor) {
				ServiceContext._singleton().setActivity(getLoginNo(), ((WfProcessor)wfNode).getActivity());
				 wfBizMail =	constructWorkFlowMail(currData, wfProcess, (WfProcessor)wfNode);
			}
			else{
				//非处理节点以当前用户作为处理人
				wfBizMail = new WfBizMailVO();
				wfBizMail.setHandler(getUser().getOid());
			}

			try {
				nextWfNodes = gotoNextSimulation(wfProcess, wfNode, currData, false, wfBizMail, null);
			} catch (Exception e) {
				e.printStackTrace();
				// Any error while finding successors ends this branch quietly with null instead of
				// failing the whole simulation.
				return nextWfNodes;
			}

		} finally {
			// Always restores the activity saved before the switch, even when an exception is
			// thrown.
			ServiceContext._singleton().setActivity(getLoginNo(), temp);
		}

		if (nextWfNodes != null && nextWfNodes.size() > 0) {
			// Simulation must follow exactly one route; more than one matching outgoing line is
			// reported as a configuration error listing the current node and every candidate.
			if(nextWfNodes.size() > 1){
				String currentName = wfNode instanceof WfProcessor ?
						((WfProcessor)wfNode).getActivity().getName()
						:wfNode.getName();
				String nodeNames = "【"+currentName+"】-->";
				for (Iterator nextWfNode=nextWfNodes.iterator(); nextWfNode.hasNext(); ) {
					WfNode next = (WfNode) nextWfNode.next();
					String name = next instanceof WfProcessor ?
							((WfProcessor)next).getActivity().getName()
							:next.getName();
					nodeNames = nodeNames + "【"+name+"】,";
				}

				BfpException e = new BfpException("节点同时满足多条流出线条件，请联系管理员！<br>" + nodeNames);
				e.setCode("err");
				throw e;
			}

 			for (Iterator next1=nextWfNodes.iterator(); next1.hasNext();) {
 				WfNode next = (WfNode) next1.next();
 				WfMailFlowRecVO rec = new WfMailFlowRecVO();
 				rec.setFromNode(wfNode);
 				rec.setToNode(next);
 				rec.setCreateTime(new Timestamp(System.currentTimeMillis()));
 				result.add(rec);

 				// Depth-first recursion on the single successor, appending its records after the
 				// edge record just added, so the list is in flow order.
 				List l = wfSimulation(wfProcess, next, currData);
 				if(l != null && l.size() > 0)
 					result.addAll(l);
 			}

 			return result;
		}
		return result;
    }

    /**
     * 根据流程节点模拟，返回下一节点列表
     *
     * @param wfNode 节点
     * @param currData
     * @return
     * @throws BfpException
     */
	public List wfSimulation(WfNode wfNode, IBfpValueObject currData) throws BfpException {
		if (wfNode.getNodeType() == 4) {
			return null;
		}


		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData).getBizData() : currData;
		// 审批类处理节点需要构造一个临时WfAuditVO
		if (wfNode.getNodeType() == 2
				&& ((WfProcessor) wfNode).getActivity().getMFunctionTypeCon() == 3) {

			WfAuditVO pAuditVO = currData instanceof WfAuditVO ? (WfAuditVO) currData : new WfAuditVO();

			pAuditVO.setSrcOid(bizData.getOid());
			pAuditVO.setBizData(bizData);
			pAuditVO.setActivity(((WfProcessor) wfNode).getActivity());

			// An explicit decision in add-info overrides the audit result; otherwise a result not
			// above zero defaults to 1.
			if (currData.getAddInfo("currentDecision") != null) {
				pAuditVO.setResult(NumberUtils.getShort(currData.getAddInfo("currentDecision")));
			} else if (pAuditVO.getResult() <= 0) {
				pAuditVO.setResult((short) 1);
			}

			// tmp audit
			currData = pAuditVO;
		}

		MActivity temp = getActivity();
		List nextWfNodes = null;
		WfBizMailVO wfBizMail = null;
		// Flag held only for the duration of this call and removed in the finally block.
		currData.setAddInfo("_getNextNodes", true);
		try {
			if (wfNode instanceof WfProcessor) {
				ServiceContext._singleton().setActivity(getLoginNo(), ((WfProcessor) wfNode).getActivity());
				wfBizMail = constructWorkFlowMail(currData, wfNode.getParent(), (WfProcessor) wfNode);
			} else {
				// 非处理节点以当前用户作为处理人
				wfBizMail = new WfBizMailVO();
				wfBizMail.setHandler(getUser().getOid());
			}

			try {
				String hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti"
						+ " where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
				List partinames = this.getBfpDao().findByHQL(hql,
						new Object[] { Short.valueOf((short) 1), wfNode.getOid(), bizData.getOid() });

				// Status-1 mails addressed to this node supply its participants; a skippable node
				// on data with status 3 falls back to status-4 mails.
				boolean nomail = partinames == null || partinames.size() == 0;
				if ((partinames == null || partinames.size() == 0) && ((WfProcessor) wfNode).isCanSkip()
						&& bizData.getStatus() == 3) {

					// 可跳过节点未找到状态为1的邮件时，当前节点参与人改由状态为4的邮件获得
					hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti"
							+ " where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
					partinames = this.getBfpDao().findByHQL(hql,
							new Object[] { Short.valueOf((short) 4), wfNode.getOid(), bizData.getOid() });
				}

				if (partinames != null && partinames.size() > 0) {
						bizData.setAddInfo("currentNode", wfNode);
						bizData.setAddInfo("currentParti", partinames);
				}
			} catch (Exception e) {
			}
			UserVO u = getUser();
			try {
				List<UserVO> users = getCurrentParti(bizData, (WfNode)bizData.getAddInfo("currentNode"));
				if(CollectionUtils.isNotEmpty(users)){
					// The first current participant stands in as the user while successors are
					// evaluated; the original user is restored in finally.
					ServiceContext._singleton().setUser(getLoginNo(), users.get(0));
					nextWfNodes = gotoNextSimulation(wfNode.getParent(), wfNode, currData, false, wfBizMail, null);
				}
				else{
					nextWfNodes = gotoNextSimulation(wfNode.getParent(), wfNode, currData, false, wfBizMail, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return nextWfNodes;
			}
			finally{
				ServiceContext._singleton().setUser(getLoginNo(), u);
			}
			return nextWfNodes;
		} finally {
			ServiceContext._singleton().setActivity(getLoginNo(), temp);
			currData.getAddInfo().remove("_getNextNodes");
		}
	}

    /**
     * 流程模拟 - 聚合接口
     */
    public Map wfSimulation(IBfpValueObject bizData) throws BfpException{
    	return wfSimulation(bizData,Boolean.FALSE);
    }

    /**
     * The process is resolved in order: from existing mails of this data, then from a processor
     * bound to the current activity when its class matches, then from any processor for the data's
     * class; null when none is found.
     */
    public Map wfSimulation(IBfpValueObject bizData,boolean allReply) throws BfpException{
    	String processOid = null;
		if(bizData != null){
			String sql = "select top 1 p.FOID from TWFBIZMAIL mail"
				+ " left join TWFNODE n on n.FOID=mail.FCURNODE"
				+" left join TWFPROCESS p on p.FOID=n.FWFPROCESS"
				+ " where mail.FSRCOID=?";

			List rs = getBfpDao().findBySQL(sql, new Object[]{bizData.getOid()});
			if(rs != null && rs.size() > 0)
				processOid = (String) ((List)rs.get(0)).get(0);
		}

    	// With bizData null the first lookup is skipped and this comparison dereferences it.
    	if(processOid == null
    			&& getActivity().getMClass() != null
    			&& getActivity().getMClass().getCode().equals(bizData.getMClassCode())
    	){

    		String sql = "select top 1 p.foid from twfprocessor n1"
    			+" left join twfnode n on n.foid=n1.foid"
    			+" left join twfprocess p on n.fwfprocess=p.foid"
    			+" where n1.FACTIVITY=? ";
    		List rs = getBfpDao().findBySQL(sql, new Object[]{getActivity().getOid()});
    		if(rs != null && rs.size() > 0)
    			processOid = (String) ((List)rs.get(0)).get(0);
    	}

    	if(processOid == null){
    		String sql = "select top 1 p.foid from twfprocessor n1"
    			+" left join twfnode n on n.foid=n1.foid"
    			+" left join twfprocess p on n.fwfprocess=p.foid"
    			+" left join tmclass mc on mc.foid=n1.FDATATYPE"
    			+" where mc.fcode=? ";
    		List rs = getBfpDao().findBySQL(sql, new Object[]{bizData.getMClassCode()});
    		if(rs != null && rs.size() > 0)
    			processOid = (String) ((List)rs.get(0)).get(0);
    	}

    	if(processOid != null){
    		return wfSimulation(processOid, bizData, bizData.getMClassCode(),allReply);
		}

    	return null;
    }


    /**
     * 模拟流程
     * @param processOid
     * @param bizData
     * @param mClassCode
     * @return
     * @throws BfpException
     */
    public Map wfSimulation(String processOid,IBfpValueObject bizData,String mClassCode)throws BfpException{
    	return wfSimulation(processOid, bizData, mClassCode, false);
    }
}
