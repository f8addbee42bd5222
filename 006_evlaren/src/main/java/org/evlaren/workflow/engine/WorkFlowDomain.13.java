package org.evlaren.workflow.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.AuditInfoUtils;
import org.evlaren.workflow.core.WfBizFunction;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.domain.WfAuditDomain;
import org.evlaren.workflow.domain.WfMailFlowRecDomain;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;

/**
 * Workflow domain: simulation of a workflow's node path for a business
 * record, and the lookup of the current participants.
 */
public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

	/**
	 * Builds the ordered list of node entries for a record: start step, audit history, current
	 * node and simulated future nodes, then the end or waiting entry. Each entry is a map with
	 * oid, name, code, nodeType, handled and participators.
	 */
	public Map wfSimulation(String processOid, IBfpValueObject bizData,
			String mClassCode, boolean allReply) throws BfpException {
		Map obj = new HashMap();
		List nodesList = new ArrayList();

		String srcVoucherOid = (bizData != null && bizData instanceof IVoucherVO) ? ((IVoucherVO) bizData)
				.getSrcVoucherOid()
				: null;
		String srcMClassOid = (bizData != null && bizData instanceof IVoucherVO) ? ((IVoucherVO) bizData)
				.getSrcMClassOid()
				: null;
		// A related source record is followed only if both source keys are set, the class key is
		// 18 characters after trimming, and this record was not itself reached as a relation.
		if (srcVoucherOid != null && srcMClassOid != null
				&& srcMClassOid.trim().length() == 18
				&& bizData.getAddInfo("_isRelation") == null) {
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) mClassDomain.findAllByPrimaryKey(
					getLoginNo(), srcMClassOid);
			IBfpValueObject srcData = findByPrimaryKey(srcMClass.getCode() + "VO",
					srcVoucherOid);
			if (srcData != null) {
				srcData.setAddInfo("allInfo", true);
				srcData.setAddInfo("bizMail", bizData.getAddInfo("bizMail"));
				srcData.setAddInfo("targetData", bizData);
				String sql1 = "select top 1 p.foid from twfprocessor p inner join twfnode n on n.foid=p.foid where p.fdatatype=? and n.fwfprocess=?";
				List l = getBfpDao().findBySQL(sql1, bizData.getMClass().getOid(), processOid);
				boolean isRelated = (l != null && !l.isEmpty());
				if(!isRelated){
					// The process has no processor for this record's class, so the whole
					// simulation is done on the source record instead.
					return wfSimulation(processOid, srcData, srcMClass.getCode(), allReply);
				}
				else{
					// The process also has processors for this record's class: the source record's
					// path is collected first, without its own forward simulation, and this
					// record's entries are appended after it.
					srcData.setAddInfo("noWfSimulation", true);
					Map m = wfSimulation(processOid, srcData, srcMClass.getCode(), allReply);
					List nodes = (List) m.get("nodes");
					if (nodes != null) {
						nodesList.addAll(nodes);
					}
					boolean end = false;
					if (!nodesList.isEmpty()) {
						// An "ender" code on the last entry means the source path already reached
						// the end, so no entry for this record is added.
						end = "ender".equals(((Map) nodesList.get(nodesList.size() - 1)).get("code"));
					}
					if (!end){
						Map o = new HashMap();
						o.put("oid", bizData.getOid());
						// An operation status other than 1 marks this record's step as done;
						// status 1 marks it as the current step.
						o.put("handled",bizData.getOprStatus()!=1? "true" : "current");
						if(bizData.getCreator()!=null){
							o.put("participators", "[" + bizData.getCreator().getName() + "]");
						}
						o.put("opinion", "");
		
						String sql = "select n.foid,n.fname,n.fcode,n.fnodetype from twfbizmail m left join twfnode n on n.foid=m.fcurnode left join twfprocessor p1 on p1.foid=m.fcurnode left join twfprocessor p2 on p2.foid=m.fsrcnode where m.fvoucheroid=? and p1.fdatatype!=p2.fdatatype and substring(m.fsubject,1,3) not in('抄送-','转发-') ";
						List rs = getBfpDao().findBySQL(sql, new Object[] { bizData.getOid() });
						WfNode n = null;
						if (rs != null && !rs.isEmpty()) {
							List row = (List) rs.get(0);
							n = new WfNode();
							n.setOid((String) row.get(0));
							n.setName((String) row.get(1));
							n.setCode((String) row.get(2));
							n.setNodeType(NumberUtils.getShort(row.get(3)));
						}
						if (n != null) {
							o.put("name", n.getName());
							o.put("code", n.getCode());
							o.put("nodeType", n.getNodeType());
							o.put("opinion", "经办");
							nodesList.add(o);
						} else if (bizData.getMClass() != null) {
							o.put("name", bizData.getMClass().getName());
							o.put("code", bizData.getMClass().getCode());
							o.put("nodeType", Short.valueOf((short) 2));
							o.put("opinion", "经办");
							nodesList.add(o);
						}
					}
				}
			}
		}
		// Records not yet fully loaded are reloaded by class code unless their operation status is
		// 1, so later checks see persisted fields.
		if(bizData==null || bizData.getAddInfo("allInfo")==null){
			if (!StringUtils.isEmpty(mClassCode) && bizData.getOprStatus() != 1) {
				bizData = findByPrimaryKey(mClassCode + "VO", bizData.getOid());
				if (bizData != null) {
					bizData.setAddInfo("allInfo", true);
				}
			}
		}
		
		
		// Reached when the record, or its reload by class code, is absent.
		if (bizData == null){
			throw new BfpException("未找到源单据！");
		}
		WfProcessDomain pdomain = (WfProcessDomain) this
				.getDomain("WfProcess");
		WfProcess p = (WfProcess) pdomain
				.findByPrimaryKey(null, processOid);
		WfMailFlowRecVO flowRecVO = null;
		WfNode fromNode = null;
		WfNode toNode = null;
		WfNode endNode = null;
		boolean end = false;
		if (!nodesList.isEmpty()) {
			end = "ender".equals(((Map) nodesList.get(nodesList.size() - 1)).get("code"));
		}
		boolean skip = false;
		if (!end) {
			WfAuditDomain auditdomain = (WfAuditDomain) this.getDomain("WfAudit");
			// 已经审核的节点
			List list = auditdomain.findAuditByVO(bizData, true, allReply);
			if (list != null && list.size() > 0) {
				// Audits are ordered by creation time so the history appears chronologically
				// before the pending nodes.
				Collections.sort(list, new Comparator<WfAuditVO>() {
					public int compare(WfAuditVO o1, WfAuditVO o2) {
						return o1.getCreateTime().compareTo(o2.getCreateTime());
					}
				});
				for (Iterator it = list.iterator(); it.hasNext();) {
					WfAuditVO audit = (WfAuditVO) it.next();
					List resultList = (List) audit
							.getAddInfo("_resultByActivity");

					Map auditMap = AuditInfoUtils.getAuditInfoMap(audit,
							resultList);
					auditMap.put("replys", AuditInfoUtils.getReplys(audit));
					// The audit's extra info is cleared once copied into the map.
					audit.getAddInfo().clear();

					auditMap.put("oid", audit.getOid());
					auditMap.put("handled", "true");
					auditMap.put("nodeType", Integer.valueOf(2));
					auditMap.put("name", auditMap.get("nodeName"));
					auditMap.put("code", "audit");
					auditMap.put("participators",auditMap.get("handler"));
					nodesList.add(auditMap); // 审核历史纪录
					if (auditMap.get("nextProcessor") != null) {
						nodesList.add(auditMap.get("nextProcessor"));
						auditMap.remove("nextProcessor");
					}
				}
			}
			WfMailFlowRecDomain frdomain = (WfMailFlowRecDomain) this
					.getDomain("WfMailFlowRec");
			List l = frdomain.fetchFlowRec(bizData.getOid(), true);
			
			// A flow record is used only when the record's operation status is not 1; the first
			// record with a target node decides where simulation starts.
			if (l != null && l.size() != 0 && bizData.getOprStatus() != 1) {
				for (int i = 0; l!=null && i < l.size(); i++) {
					flowRecVO = (WfMailFlowRecVO) l.get(i);
					if (flowRecVO.getToNode() != null) {
						toNode = flowRecVO.getToNode();
						// The target node is among the record's skipped nodes, which suppresses
						// the current-node entry below.
						if(flowRecVO.getSkipNodes()!=null && flowRecVO.getSkipNodes().contains(toNode)){
							skip = true;
						}
						break;
					}
				}
			}else if(bizData.getAddInfo("relationNode")!=null){
				toNode = (WfNode) bizData.getAddInfo("relationNode");
				bizData.setAddInfo("toWfSimulation", true);
			}else if(bizData.getAddInfo("bizMail")!=null){
				WfBizMailVO mail = (WfBizMailVO) bizData.getAddInfo("bizMail");
				toNode = mail.getDestNode();
				bizData.setAddInfo("toWfSimulation", true);
			}
			// node type 4 is the end node
			if (toNode != null && toNode.getNodeType() != 4) {
				WfNode currentNode = toNode;
	
				if (toNode.getNodeType() == 2 && bizData.getAddInfo("toWfSimulation") == null && !skip) {
					Map co = new HashMap();
					co.put("oid", currentNode.getOid());
					co.put("name",currentNode.getName());
					co.put("code", currentNode.getCode());
					co.put("nodeType",currentNode.getNodeType());
					String hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
					List partinames = getBfpDao().findByHQL(hql,new Object[] { Short.valueOf((short) 1), currentNode.getOid(), bizData.getOid() });
					boolean nomail = partinames==null || partinames.size()==0; 
					// Only a skippable node on a record with status 3 falls back to mails with
					// status 4 when no status 1 mail has participants.
					if ((partinames == null || partinames.size() == 0)
							&& ((WfProcessor) currentNode).isCanSkip()
							&& bizData.getStatus() == 3) {
						hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti where mail.status=? and mail.destNodeOid=? and mail.srcOid=?";
						partinames = getBfpDao().findByHQL(
								hql,
								new Object[] { Short.valueOf((short) 4),
										currentNode.getOid(), bizData.getOid() });
					}
					if (partinames != null && partinames.size() > 0) {
						bizData.setAddInfo("currentNode", currentNode);
						bizData.setAddInfo("currentParti", partinames);
						co.put("participators", partinames.toString());
						co.put("handled", "current");
						// Participants came only from the status 4 query on a skippable node, so
						// the node is shown as already handled rather than current.
						if(nomail && ((WfProcessor) currentNode).isCanSkip()){
							co.put("handled", "true");
							co.put("opinion","");
							bizData.setAddInfo("handled", "true");
						}
						if ("current".equals(co.get("handled"))) {
							hql = "select mail.oid from WfBizMailVO mail where mail.status=? and mail.destNodeOid=? and mail.srcOid=? and mail.overall=1";
							List rs = getBfpDao().findByHQL(
									hql,
									new Object[] { Short.valueOf((short) 1),
											currentNode.getOid(), bizData.getOid() });
							if (rs != null && !rs.isEmpty()) {
								String oid = (String) rs.get(0);
								bizData.setAddInfo("currentmail", oid); // 设置当前邮件
							}
						}
					} else {
						hql = "select parti.wfMailParticipator from WfBizMailVO mail left join mail.mailParticipators parti where mail.status=? and mail.destNodeOid=? and mail.srcOid=? order by mail.createTime desc";
						partinames = getBfpDao().findByHQL(hql,new Object[] { Short.valueOf((short)3),currentNode.getOid(), bizData.getOid() });
						if (partinames != null && partinames.size() > 0) {
							co.put("participators", partinames.toString());
							co.put("handled", "true");
							co.put("opinion", "");
						}
					}
					// If the last entry already describes this node (for example an audit record's
					// next processor), it is replaced so the node is listed only once.
					if (!nodesList.isEmpty()) {
						Map n = (Map) nodesList.get(nodesList.size() - 1);
						if (co.get("oid").equals(n.get("oid"))) {
							nodesList.remove(nodesList.size() - 1);
						}
					}
					nodesList.add(co);
					if ((((WfProcessor) currentNode).getWfBizFunction() != null)
							&& (((WfProcessor) currentNode).getWfBizFunction()
									.size() > 0)) {
						IBfpValueObject target = (IBfpValueObject) bizData.getAddInfo("targetData");
						if (target == null) {
							for (Iterator it = ((WfProcessor) currentNode)
									.getWfBizFunction().iterator(); it
									.hasNext();) {
								WfBizFunction wfb = (WfBizFunction) it.next();
								MClass targetMClass = wfb
										.getWfVoucherRelation().getTargetClass();
								hql = "select vo from "
										+ targetMClass.getCode()
										+ "VO vo where vo.srcVoucherOid=?";
								List rs = getBfpDao().findByHQL(hql, new Object[] { bizData.getOid() });
								target = (rs == null || rs.size() == 0) ? null : (IBfpValueObject) rs.get(0);
								// Only the first business function is used to find a target
								// record; the loop never goes past one iteration.
								break;
							}
						}
						if (target != null) {
							target.setAddInfo("allInfo", true);
							target.setAddInfo("_isRelation", true);
							target.setAddInfo("relationNode", currentNode);
							// Recursion on the target record; the "_isRelation" flag stops it from
							// walking back to its source, and "relationNode" makes it start from
							// this node.
							Map m = wfSimulation(processOid, target,target.getMClassCode(), allReply);// 计算其关系单据的情况
							if (m.get("nodes") != null) {
								nodesList.addAll((List) m.get("nodes")); // 关系单据的节点加入simulation中
							}
							// The related record's nodes have been merged, so the later simulation
							// from this node is suppressed to avoid listing the path twice.
							bizData.setAddInfo("noWfSimulation",true);// 关系单据下的模拟节点不进行当前模拟
						}
					}
				}
	
				List recs = new ArrayList();
				if (bizData.getAddInfo("noWfSimulation") == null) {
					UserVO u = getUser();
					try {
						// When the current participants resolve to users, the simulation runs as
						// the first of them; with no users it runs as the caller.
						List<UserVO> users = getCurrentParti(bizData,(WfNode) bizData.getAddInfo("currentNode"));
						if (CollectionUtils.isNotEmpty(users)) {
							ServiceContext._singleton().setUser(getLoginNo(),
									users.get(0));
							recs = wfSimulation(p, currentNode, bizData);
						}else{
							recs = wfSimulation(p, currentNode, bizData);
						}
					} finally {
						// Restores the caller's user even when the simulation throws, so the
						// temporary switch to the first participant never leaks past this call.
						ServiceContext._singleton().setUser(getLoginNo(), u);
					}
				}
	
				for (int i = 0; recs != null && i < recs.size(); i++) {
					flowRecVO = (WfMailFlowRecVO) recs.get(i);
					if (flowRecVO.getToNode() instanceof WfReferNode) {
						flowRecVO.setToNode(((WfReferNode) flowRecVO.getToNode())
								.getWfNode());
					}
					// Only the last flow record may supply the end node; earlier type 4 targets
					// are neither listed nor kept.
					if ((i == recs.size() - 1) && (flowRecVO.getToNode().getNodeType() == 4)) {
						endNode = flowRecVO.getToNode();
					} else if (flowRecVO.getToNode().getNodeType() == 2) {
						Map o = new HashMap();
						o.put("oid", flowRecVO.getToNode().getOid());
						o.put("name", flowRecVO.getToNode().getName());
						o.put("code", flowRecVO.getToNode().getCode());
						o.put("nodeType", flowRecVO.getToNode().getNodeType());
						if ("manpower".equals(flowRecVO.getToNode().getCode())) {
							o.put("handled", "current");
							o.put("opinion", "经办");
							// Status lookup applies only when the flow crosses between processors
							// of different data types.
							if (flowRecVO.getFromNode() instanceof WfProcessor
									&& flowRecVO.getToNode() instanceof WfProcessor
									&& !((WfProcessor) flowRecVO.getFromNode())
											.getDataType()
											.equals(((WfProcessor) flowRecVO
													.getToNode()).getDataType())) {
								String sql = "select m.fstatus from twfbizmail m where m.fsrcoid=? and m.fcurnode=? and substring(m.fsubject,1,3) not in('抄送-','转发-')";
								List rs = getBfpDao().findBySQL(sql,
										bizData.getOid(),flowRecVO.getToNodeOid());
								short status = 0;
								if (rs != null && !rs.isEmpty()) {
									status = NumberUtils.getShort(((List) rs.get(0)).get(0));
								}
								// Status 1 means current, but only one entry in the list may be
								// current.
								if (status == 1) {
									if (!CollectionUtils.contains(nodesList,"'current'.equals(handled)")) {
										o.put("handled", "current");
									}
								} else if (status > 1) {
									o.put("handled", "true");
								} else {
									o.put("handled", "false");
									// An unhandled step on a status 3 record stops the listing; a
									// blank end node is set so neither the waiting entry nor an
									// end entry is added.
									if (bizData.getStatus() == 3) {
										if (endNode == null) {
											endNode = new WfNode();
										}
										break;
									}
								}
							}
						} else {
							o.put("handled", "false");
						}
						if (flowRecVO.getToNode().getAddInfo("participators") != null) {
							o.put("participators", flowRecVO.getToNode()
									.getAddInfo("participators").toString());
						}
						if (flowRecVO.getToNode().getAddInfo("copyto") != null) {
							o.put("copyto", flowRecVO.getToNode()
									.getAddInfo("copyto").toString());
						}
						nodesList.add(o);
					}
				}
			} else if (toNode != null) {
				// The start node is already the end node, so it is listed as the pending end.
				endNode = toNode;
			}
		}
		if(endNode == null || end){
			// With no known end, a placeholder "undefined" entry shows the record is waiting for
			// the next transfer, unless the list is empty or simulation was suppressed.
			if(nodesList.size()>0 && bizData.getAddInfo("noWfSimulation")==null && !end){
				Map o = new HashMap();
				o.put("oid", "bfpundefined");
				o.put("name", "等待流转");
				o.put("code", "undefined");
				o.put("nodeType", Short.valueOf((short) 2));
				o.put("handled", "false");
				o.put("participators", "");
				nodesList.add(o);
			}
		}else if (endNode.getNodeType() == 4 && !end) {
			Map o = new HashMap();
			o.put("oid", endNode.getOid());
			o.put("name", endNode.getName());
			o.put("code", endNode.getCode());
			o.put("nodeType", endNode.getNodeType());
			o.put("handled", "false");
			nodesList.add(o);
		}
		// A start entry is inserted at the front only once; recursive calls may already have added
		// one.
		if (!CollectionUtils.contains(nodesList, "'true'.equals(startNode)")) {
			Map o = new HashMap();
			o.put("oid", bizData.getOid());
			
			// Status 1 leaves the start step unhandled; otherwise it is current only when nothing
			// else is listed and the operation status is 1.
			o.put("handled", bizData.getStatus()==1?"false":((nodesList.size()<=0 && bizData.getOprStatus()==1)? "current" : "true"));
			if(bizData.getCreator()!=null){
				o.put("participators", "[" + bizData.getCreator().getName()
						+ "]");
			}
			o.put("opinion", "");
			o.put("startNode", "true");
			if (p != null && p.getAddInfo("startmanpower") != null) {// 业务启动环节-经办人
				WfNode n = (WfNode) p.getAddInfo("startmanpower");
				o.put("name", n.getName());
				o.put("code", n.getCode());
				o.put("nodeType", n.getNodeType());
				o.put("opinion", "经办");
				nodesList.add(0, o);
			} else if (bizData.getMClass() != null) {
				o.put("name", bizData.getMClass().getName());
				o.put("code", bizData.getMClass().getCode());
				o.put("nodeType", Short.valueOf((short) 2));
				o.put("opinion", "经办");
				nodesList.add(0, o);
			}
		}
		// The result map holds the process oid and name, the ordered node entries and a success
		// status.
		obj.put("oid", p.getOid());
		obj.put("name", p.getName());
		obj.put("nodes", nodesList);
		obj.put("status", "success");
		return obj;
	}

	private List<UserVO> getCurrentParti(IBfpValueObject bfpValueObject,
			WfNode wfNode) throws BfpException {
		List<UserVO> list = new ArrayList<UserVO>();
		WfNode currentNode = (WfNode) bfpValueObject.getAddInfo("currentNode");
		// Participants are returned only when the node asked for is the one stored as current on
		// the record.
		if (currentNode != null && wfNode != null
				&& currentNode.getOid().equals(wfNode.getOid())) {
			Collection partis = (Collection) bfpValueObject
					.getAddInfo("currentParti");
			if (partis != null) {
				for (Iterator it = partis.iterator(); it.hasNext();) {
					IBfpValueObject p = (IBfpValueObject) it.next();
					if (p instanceof UserVO) {
						list.add((UserVO) p);
					} else if (p instanceof RoleVO) {
						IPermissionAuthorizeDomain permissionDomain = (IPermissionAuthorizeDomain) this
								.getDomain("permissionAuthorize");
						permissionDomain.findUserByRole((RoleVO) p);
					}
				}
			}
		}
		return list;
	}

}
