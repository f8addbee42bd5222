/*
 * Loads, caches, saves and deletes workflow process definitions, which are graphs of nodes joined
 * by lines, and works out which process applies to a given activity, node, line, code or
 * organisational unit. getWfProcess is the hub. It reads through the shared "workFlow" cache of
 * PreReadingManager and loads from the DAO on a miss. It then enriches processor nodes with full
 * activity records and audit points, and sets the "allInfo" add-info so this runs once per cached
 * instance. A process referenced by a sub-process node is reached through its parent's graph, so
 * saving or removing either one evicts the related cache entries. saveProcess applies each
 * object's oprStatus (1 insert, 2 update, 3 delete) and then resets it to 0. Lookups by activity
 * or code walk the unit's struId upward in four-character steps.
 */
package org.evlaren.workflow.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfBizFunction;
import org.evlaren.workflow.core.WfCopyTo;
import org.evlaren.workflow.core.WfInner;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfNodeInfo;
import org.evlaren.workflow.core.WfOuter;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfProcessorDecision;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.core.WfViewOtherComment;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.vo.WfAuditPointVO;

/**
 * 业务流程领域模型
 */
public class WfProcessDomain extends GeneralDataDomain implements IWfProcessDomain {

	/**
	 * Returns one process per code, covering processes with no org unit and those whose unit lies
	 * on the path of the user's company. The company struId is cut into four-character prefixes,
	 * one "or" clause each. For example, "00010002" gives level 2 and parameters "0001" and
	 * "00010002".
	 */
	public List findAllWfProcess() throws BfpException {
		String curStruId = getUser().getCompany().getStruId();
		// Integer division gives the path depth; a struId whose length is not a multiple of four
		// loses its trailing characters here.
		int level = curStruId.length() / 4;
		String[] struIds = new String[level];
		String hql = " select t.oid from WfProcess t where ( t.orgUnit is null ";
		for (int i = 0; i < struIds.length; i++) {
			hql += " or t.orgUnit.struId=?";
			struIds[i] = curStruId.substring(0, (i + 1) * 4);
		}
		hql += ")";
		hql += " order by t.code";
		List list = null;
		try {
			list = getBfpDao().findByHQL(hql, struIds);
		} catch (Exception e) {
			throw new BfpException("流程重新设置后，需要重新启动服务器进行查看！");
		}
		// The TreeMap keyed by code both collapses duplicates and yields the result in code order.
		// When a code repeats, the later process replaces the kept one only if its unit's struId
		// starts with the kept one's. So a deeper unit on the same branch wins, e.g. "00010002"
		// replaces "0001".
		Map map = new TreeMap();
		for (int i = 0; list != null && i < list.size(); i++) {
			String poid = (String) list.get(i);
			WfProcess process = getWfProcess(poid);
			WfProcess oldProc = (WfProcess) map.get(process.getCode());
			if (oldProc == null)
				map.put(process.getCode(), process);
			else if (process.getOrgUnit().getStruId().startsWith(oldProc.getOrgUnit().getStruId()))
				map.put(process.getCode(), process);
		}
		List result = new ArrayList();
		// Only the map values are returned, already sorted by code.
		for (Iterator iter = map.entrySet().iterator(); iter.hasNext();) {
			Map.Entry entry = (Map.Entry) iter.next();
			result.add(entry.getValue());
		}
		return result;
	}

	/**
	 * Returns the fully enriched process for the oid, or null when no row and no parent embedding
	 * it are found. A cache hit returns the shared instance, so callers that modify it change what
	 * every later reader sees until the entry is evicted.
	 */
	public WfProcess getWfProcess(String oid) throws BfpException {
		WfProcess wfProcess = null;
		wfProcess = (WfProcess) PreReadingManager._singleton().getFromCache("workFlow", oid);
		if (wfProcess == null) {
			List l = null;
			try{
				// 子流程不在这里直接读取
				List rs = getBfpDao().findBySQL("select count(*) from TWfSubProcess sub where sub.fwfProcess=?", oid);
				if(rs != null && !rs.isEmpty()){
					// Native SQL rows come back as lists; the count is the first column of the
					// first row, read as Number because the numeric type depends on the driver.
					int count = ((Number)((List)rs.get(0)).get(0)).intValue();
					if(count == 0){
				 		l = getBfpDao().findByHQL(
				 				"from WfProcess t where t.oid = ?",
				 				new Object[] { oid });
					}
				}
			}catch(Exception e){
				// Unlike findAllWfProcess, this message keeps the cause and appends its text.
				throw new BfpException("流程重新设置后，需要重新启动服务器进行查看！"+e.getMessage(),e);
			}
			if (l != null && !l.isEmpty()) {
				wfProcess = (WfProcess) l.iterator().next();
				// Each sub-process node (type 5) in the freshly loaded parent has its referenced
				// process loaded and cached under its own oid. Its processor activities and audit
				// points are filled in at most once, guarded by "allInfo".
				if (wfProcess.getNodes() != null)
					for (Iterator it = wfProcess.getNodes().iterator(); it.hasNext();) {
						WfNode node = (WfNode) it.next();
						// 子流程节点
						if ((node.getNodeType() == 5) && ((WfSubProcess) node).getWfProcess() != null) {
							List rs = getBfpDao().findByHQL(
									"from WfProcess t where t.oid = ? ",
									new Object[] { ((WfSubProcess) node).getWfProcess().getOid() });

							if (rs != null && rs.size() > 0) {
								WfProcess sub = (WfProcess) rs.iterator().next();
								// A sub-process already marked "allInfo" is cached as is, without
								// reloading its activities.
								if (sub != null && sub.getAddInfo("allInfo") == null) {
									Collection activityList = sub.getNodes();
									if (activityList != null) {
										for (Iterator ita = activityList.iterator(); ita.hasNext();) {
											WfNode node1 = (WfNode) ita.next();
											if (node1.getNodeType() == 2) {
												MActivity activity = ((WfProcessor) node1)
														.getActivity();
												if (activity != null) {
													activity = (MActivity) ((MActivityDomain) org.evlaren.common.util.BeanFactoryUtil
															._singleton().getBean("mActivityDomain"))
															.findAllByPrimaryKey(
																	getLoginNo(),
																	activity
																			.getOid());
													((WfProcessor) node1)
															.setActivity(activity);
													// Audit points are loaded only after the full
													// activity is set, because loadWfNodeAuditPoint
													// reads the activity type.
													loadWfNodeAuditPoint((WfProcessor) node1);
												}
											}
										}
									}
									sub.setAddInfo("allInfo", Boolean.valueOf(true));

								}
								PreReadingManager._singleton().putToCache("workFlow", sub.getOid(), sub);
							}
						}
					}

				// Called for its side effect: it stores the start "manpower" processor as the
				// "startmanpower" add-info before the process is cached.
				getManpowerActivity(wfProcess);
				PreReadingManager._singleton().putToCache("workFlow", wfProcess.getOid(), wfProcess);
			}
		}
		// 获取节点关联的活动对象
		if (wfProcess != null && wfProcess.getAddInfo("allInfo") == null) {
			Collection activityList = wfProcess.getNodes();
			if (activityList != null) {
				for (Iterator ita = activityList.iterator(); ita.hasNext();) {
					WfNode node = (WfNode) ita.next();
					if (node.getNodeType() == 2) {
						MActivity activity = ((WfProcessor) node).getActivity();
						if (activity != null) {
							activity = (MActivity) ((MActivityDomain) BeanFactoryUtil
									._singleton().getBean("mActivityDomain"))
									.findAllByPrimaryKey(getLoginNo(), activity
											.getOid());
							((WfProcessor) node).setActivity(activity);
							
							//加载节点的审核点信息
							loadWfNodeAuditPoint((WfProcessor)node);
						}
					}
				}
			}
			// After this flag is set, later cache hits skip the enrichment loop.
			wfProcess.setAddInfo("allInfo", Boolean.valueOf(true));
		}
		// Sub-process path. Each parent process that embeds this oid is found through
		// TWfSubProcess and loaded recursively. That load caches all of its embedded
		// sub-processes, and the one whose oid matches is returned. With no parent row the result
		// stays null.
		if (wfProcess == null) {
			// 子流程：通过所属的父流程加载
			List list = getBfpDao()
					.findBySQL(
							"select n.fWfProcess from TWfSubProcess sub left join TWfNode n on n.foid=sub.foid"
									+ " where sub.fWfProcess=?", oid);
			for (int i = 0; list != null && i < list.size(); i++) {
				String poid = (String) ((List) list.get(i)).get(0);
				WfProcess parent = getWfProcess(poid);
				if (parent.getNodes() != null)
					for (Iterator it = parent.getNodes().iterator(); it.hasNext();) {
						WfNode node = (WfNode) it.next();
						if (node.getNodeType() == 5 && node instanceof WfSubProcess) {
							WfProcess sub = ((WfSubProcess) node).getWfProcess();
							// Every embedded sub-process of each parent is cached here, not only
							// the requested one.
							PreReadingManager._singleton().putToCache("workFlow", sub.getOid(), sub);
							if (sub.getOid().equals(oid)) {
								wfProcess = sub;
								// The matching sub-process also gets its "startmanpower" add-info
								// computed.
								getManpowerActivity(wfProcess);
							}
						}
					}
			}
		}
		return wfProcess;
	}

	/**
	 * Finds a node by oid within its owning process graph, which comes through findProcessByWfNode
	 * and so from the cache when possible. Returns null for a null oid, an unknown owner, or no
	 * node with that oid in the graph.
	 */
	public WfNode findWfNodeAllByPrimaryKey(String oid) throws BfpException {
		if (oid == null)
			return null;

		WfNode wfNode = null;
		WfProcess process = findProcessByWfNode(oid);
		if (process == null)
			return null;

		Set nodes = process.getNodes();
		if (nodes != null && nodes.size() > 0)
			for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
				WfNode node = (WfNode) iterator.next();
				if (node.getOid().equals(oid)) {
					wfNode = node;
					break;
				}
			}
		return wfNode;
	}

	/**
	 * Same lookup as findWfNodeAllByPrimaryKey, but for lines, scanning the owning process's line
	 * set.
	 */
	public WfLine findWfLineAllByPrimaryKey(String oid) throws BfpException {
		if (oid == null)
			return null;
		WfLine wfLine = null;
		WfProcess process = findProcessByWfLine(oid);
		if (process == null)
			return null;
		Set lines = process.getLines();
		if (lines != null && lines.size() > 0)
			for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
				WfLine line = (WfLine) iterator.next();
				if (line.getOid().equals(oid)) {
					wfLine = line;
					break;
				}
			}
		return wfLine;
	}

	// 查找开始节点之后编码为manpower的活动，引用节点则到来源流程中查找
	private MActivity getManpowerActivity(WfProcess process) throws BfpException {
		// Returns null when no line qualifies or the process has no lines.
		MActivity manpowerActivity = null;
		Set lines = process.getLines();
		if (lines != null)
			for (Iterator it = lines.iterator(); it.hasNext();) {
				WfLine wfLine = (WfLine) it.next();
				// Lines flagged 3 are pending deletion and are ignored.
				if (wfLine.getOprStatus() == 3)
					continue;
				// Only a line from a start node (type 1) to a processor (type 2) whose code is
				// "manpower" and whose activity is non-null counts. That processor is stored on
				// the process as "startmanpower", and the search stops at the first match.
				if (wfLine.getFromNode().getNodeType() == 1) {
					if (wfLine.getToNode().getNodeType() == 2) {
						if ("manpower".equals(wfLine.getToNode().getCode())) {
							manpowerActivity = ((WfProcessor) wfLine.getToNode())
									.getActivity();
							if (manpowerActivity != null) {
								process.setAddInfo("startmanpower", (WfProcessor) wfLine
										.getToNode());
								break;
							}
						}
					}
				} else if (wfLine.getFromNode().getNodeType() == 7) {
					WfNode srcNode = ((WfReferNode) wfLine.getFromNode()).getWfNode();
					WfProcess srcProcess = findProcessByWfNode(srcNode.getOid());
					manpowerActivity = getManpowerActivity(srcProcess);
					if (manpowerActivity != null) {
						process.setAddInfo("startmanpower", srcProcess.getAddInfo("startmanpower"));
						break;
					}
				}
			}
		return manpowerActivity;
	}

	/**
	 * Resolves the activity registered for a class code through mActivityDomain; used when a
	 * processor needs a source activity of a specific class.
	 */
	private MActivity getManpowerActivity(String mClassCode) throws BfpException {
		MActivityDomain domain = (MActivityDomain) org.evlaren.common.util.BeanFactoryUtil
				._singleton().getBean("mActivityDomain");
		MActivity manpowerActivity = (MActivity) domain.findAllByMClassCode(
				getLoginNo(), mClassCode);
		return manpowerActivity;
	}

	/**
	 * 保存WfProcess，不能只保存WfProcess对象信息，还得保存对应的逻辑处理图列表、节点等信息。
	 * 
	 * @param process
	 *            工作流程对象
	 * @return 工作流对象
	 * @exception BfpException
	 */
	public WfProcess saveProcess(WfProcess process) throws BfpException {
		// Steps run in a fixed order. First the process row is updated. Next, lines flagged 3 are
		// deleted, and this happens before any node is deleted below. Then nodes and their details
		// are handled, then the remaining lines are inserted or updated, and finally all in-memory
		// statuses are reset.
		try {
			setSystemProperty(process);
			getBfpDao().update(process);
			// 删除业务逻辑处理图列表中已删除的连线
			Set lines = process.getLines();
			if (lines != null)
				for (Iterator it = lines.iterator(); it.hasNext();) {
					WfLine wfLine = (WfLine) it.next();
					if (wfLine.getOprStatus() == 3)
						getBfpDao().delete(wfLine);
				}
			Set nodes = process.getNodes();
			// Collects activities that were reloaded for processor nodes; their inProcess flag is
			// set true only after every row has been written.
			Set<MActivity> maSet = new HashSet<MActivity>();
			// 保存节点列表
			if (nodes != null) {
				// First pass: every referenced sub-process is evicted from the cache, so the
				// reloads in the second pass read current rows.
				for (Iterator it = nodes.iterator(); it.hasNext();) {// 清除子流程缓存
					WfNode wfNode = (WfNode) it.next();
					if ((wfNode.getNodeType() == 5)
							&& ((WfSubProcess) wfNode).getWfProcess() != null)
						PreReadingManager._singleton().putToCache("workFlow",
								((WfSubProcess) wfNode).getWfProcess().getOid(), null);
				}
				// Computed before any node is changed, from the current line set; this also stores
				// "startmanpower" on the process.
				MActivity manpowerActivity = getManpowerActivity(process);
				for (Iterator it = nodes.iterator(); it.hasNext();) {
					WfNode wfNode = (WfNode) it.next();
					// Deleted node. A referenced sub-process is physically deleted first. The node
					// is then checked for references, its info row is deleted, and finally the
					// node row is deleted.
					if (wfNode.getOprStatus() == 3) {
						if ((wfNode.getNodeType() == 5)
								&& ((WfSubProcess) wfNode).getWfProcess() != null) // 物理删除子流程
							getBfpDao().delete(((WfSubProcess) wfNode).getWfProcess());
						// 当此节点被引用的时候，也不能删除
						List l = getBfpDao()
								.findBySQL(
										"select count(distinct WfNode.foid) from TWfNode WfNode left join TWFInterface inter on inter.fOid=WfNode.fOid"
												+ " where inter.fWfNode=?", wfNode.getOid());
						if (l != null && !l.isEmpty()
								&& ((Number) ((List) l.get(0)).get(0)).intValue() > 0)
							throw new BfpException(wfNode.getName() + ":节点已被子流程引用，无法删除！");
						getBfpDao().delete(wfNode.getWfNodeInfo());
						getBfpDao().delete(wfNode);
						continue;
					}
					// Sub-process nodes. New ones (status 1) get fresh oids for the node and its
					// info, with the info inserted first; any other status updates both rows.
					if ((wfNode.getNodeType() == 5)) {
						if (wfNode.getOprStatus() == 1) {
							wfNode.setOid(ObjectIdGenerator.generateId(getConnection()));
							WfNodeInfo wfNodeInfo = wfNode.getWfNodeInfo();
							wfNodeInfo.setOid(ObjectIdGenerator.generateId(getConnection()));
							getBfpDao().insert(wfNodeInfo);
							getBfpDao().insert(wfNode);
						} else {
							getBfpDao().update(wfNode);
							getBfpDao().update(wfNode.getWfNodeInfo());
						}

						// A sub-process node must reference a process; this check runs after the
						// node row is written, so the exception aborts the save at that point.
						if (((WfSubProcess) wfNode).getWfProcess() == null)
							throw new BfpException(wfNode.getName() + ":引用的子流程不能为空！");
						if (((WfSubProcess) wfNode).getWfProcess() != null
								&& process.getLines() != null) {
							// The sub-process is evicted and reloaded so that the inner and outer
							// node checks below see its current nodes.
							PreReadingManager._singleton().putToCache("workFlow",
									((WfSubProcess) wfNode).getWfProcess().getOid(), null);
							WfProcess subProcess = getWfProcess(((WfSubProcess) wfNode)
									.getWfProcess().getOid());
							getBfpDao().update(subProcess);
							// 从主流程指向子流程的连线，在子流程中增加输入节点
							for (Iterator iter = process.getLines().iterator(); iter.hasNext();) {
								WfLine wfLine = (WfLine) iter.next();
								if (wfLine.getOprStatus() == 3)
									continue;
								if (wfLine.getToNode().equals(wfNode)) {// 主流程进入子流程的连线
									boolean has = false;
									if (subProcess.getNodes() != null)
										for (Iterator iterator = subProcess.getNodes()
												.iterator(); iterator.hasNext();) {
											WfNode node = (WfNode) iterator.next();
											if (node.getNodeType() == 7
													&& wfLine.getFromNode().getOid().equals(
															((WfReferNode) node).getWfNode()
																	.getOid())) {
												has = true;
												break;
											}
										}
									if (!has) {
										WfInner inner = new WfInner();
										inner.setNodeType((short) 7);
										inner
												.setOid(ObjectIdGenerator
														.generateId(getConnection()));
										inner.setCode("inner");
										inner.setName(wfLine.getFromNode().getName());
										WfNodeInfo wfNodeInfo = new WfNodeInfo();
										wfNodeInfo.setOid(ObjectIdGenerator
												.generateId(getConnection()));
										wfNodeInfo.setClientX(500);
										wfNodeInfo.setClientY(500);
										inner.setWfNodeInfo(wfNodeInfo);
										inner.setWfNode(wfLine.getFromNode());
										inner.setParent(subProcess);
										getBfpDao().insert(wfNodeInfo);
										getBfpDao().insert(inner);
										if (subProcess.getNodes() == null)
											subProcess.setNodes(new LinkedHashSet());
										subProcess.getNodes().add(inner);
									}
								}
							}
							// 从子流程指向主流程的连线，在子流程中增加输出节点
							for (Iterator iter = process.getLines().iterator(); iter.hasNext();) {
								WfLine wfLine = (WfLine) iter.next();
								if (wfLine.getOprStatus() == 3)
									continue;
								if (wfLine.getFromNode().equals(wfNode)) {// 子流程出来返回主流程的连线
									boolean has = false;
									if (subProcess.getNodes() != null)
										for (Iterator iterator = subProcess.getNodes()
												.iterator(); iterator.hasNext();) {
											WfNode node = (WfNode) iterator.next();
											if (node.getNodeType() == 8
													&& wfLine.getToNode().getOid().equals(
															((WfReferNode) node).getWfNode()
																	.getOid())) {
												has = true;
												break;
											}
										}
									if (!has) {
										WfOuter outer = new WfOuter();
										outer.setNodeType((short) 8);
										outer.setOid(ObjectIdGenerator.generateId(getConnection()));
										outer.setCode("outer");
										outer.setName(wfLine.getToNode().getName());
										WfNodeInfo wfNodeInfo = new WfNodeInfo();
										wfNodeInfo.setOid(ObjectIdGenerator
												.generateId(getConnection()));
										wfNodeInfo.setClientX(5500);
										wfNodeInfo.setClientY(3500);
										outer.setWfNodeInfo(wfNodeInfo);
										outer.setWfNode(wfLine.getToNode());
										outer.setParent(subProcess);
										getBfpDao().insert(wfNodeInfo);
										getBfpDao().insert(outer);
										if (subProcess.getNodes() == null)
											subProcess.setNodes(new LinkedHashSet());
										subProcess.getNodes().add(outer);
									}
								}
							}
						}
					} else {
						// Other node types: status 1 inserts the info row and then the node under
						// fresh oids; any other status updates both.
						if (wfNode.getOprStatus() == 1) {
							wfNode.setOid(ObjectIdGenerator.generateId(getConnection()));
							wfNode.getWfNodeInfo().setOid(
									ObjectIdGenerator.generateId(getConnection()));
							getBfpDao().insert(wfNode.getWfNodeInfo());
							getBfpDao().insert(wfNode);
						} else {
							getBfpDao().update(wfNode);
							getBfpDao().update(wfNode.getWfNodeInfo());
						}
					}
					// Processor nodes. The activity is reloaded unless its function type is 5
					// (external program). The node's data type is then aligned with the activity's
					// class, and only reloaded activities go into maSet.
					if (wfNode.getNodeType() == 2) {
						// 保存活动对象
						MActivity activity = ((WfProcessor) wfNode).getActivity();
						boolean update = false;
						if (activity != null && activity.getMFunctionTypeCon() != 5) {//非调用外部程序
							MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil
									._singleton().getBean("mActivityDomain");
							activity = (MActivity) mActivityDomain
									.findAllByPrimaryKey(getLoginNo(), activity.getOid());
							update = true;
							((WfProcessor) wfNode).setActivity(activity);
							if (((WfProcessor) wfNode).getDataType() == null
									|| !((WfProcessor) wfNode).getDataType().getOid().equals(
											activity.getMClass().getOid())) {
								((WfProcessor) wfNode).setDataType(activity.getMClass());
							}
						}
						// For activities with function type 3, the source activity must share the
						// activity's class. An explicitly set source is kept when the classes
						// match and otherwise replaced by the manpower activity of the activity's
						// class. When none is set, the process's start manpower activity is used
						// if its class matches, else the class lookup.
						if (activity != null
								&& activity.getMFunctionTypeCon() == 3) {
							MActivity srcActivity = ((WfProcessor) wfNode).getSrcActivity();
							if (srcActivity != null && !StringUtils.isEmpty(srcActivity.getOid())) {
								// A source activity without its class loaded is fetched in full
								// before the classes are compared.
								if (srcActivity.getMClass() == null)
									srcActivity = getMActivityByOid(srcActivity.getOid());
								if (!srcActivity.getMClass().equals(activity.getMClass())) {
									srcActivity = getManpowerActivity(activity.getMClass().getCode());
									((WfProcessor) wfNode).setSrcActivity(srcActivity);
								}
							} else {
								if (manpowerActivity != null && manpowerActivity.getMClass() == null)
									manpowerActivity = getMActivityByOid(manpowerActivity.getOid());
								if (manpowerActivity != null
										&& manpowerActivity.getMClass().equals(
												activity.getMClass()))
									srcActivity = manpowerActivity;
								else
									srcActivity = getManpowerActivity(activity.getMClass()
											.getCode());
								((WfProcessor) wfNode).setSrcActivity(srcActivity);
							}
							// Decisions are written according to their status: 1 inserts after
							// linking the decision to this processor, 2 updates, and any other
							// value deletes.
							Set processorDecision = ((WfProcessor) wfNode).getWfProcessorDecision();
							if (processorDecision != null) {
								for (Iterator iter = processorDecision.iterator(); iter
										.hasNext();) {
									WfProcessorDecision decision = (WfProcessorDecision) iter
											.next();
									if (decision.getOprStatus() == 1) {
										decision.setProcessor((WfProcessor) wfNode);
										getBfpDao().insert(decision);
									} else if (decision.getOprStatus() == 2)
										getBfpDao().update(decision);
									else
										getBfpDao().delete(decision);
								}
							}
						}
						if (update)
							maSet.add(activity);
						// 保存参与者
						Set wfParticipartors = ((WfProcessor) wfNode).getWfParticipator();
						if (wfParticipartors != null)
							for (Iterator iter = wfParticipartors.iterator(); iter.hasNext();) {
								WfParticipator participator = (WfParticipator) iter.next();
								if (participator.getOprStatus() == 1) {
									participator.setOid(ObjectIdGenerator.generateId(getConnection()));
									getBfpDao().insert(participator);
								} else if (participator.getOprStatus() == 2)
									getBfpDao().update(participator);
								else
									getBfpDao().delete(participator);
							}
						// 保存下一节点参与者
						wfParticipartors = ((WfProcessor) wfNode).getWfNextParticipator();
						if (wfParticipartors != null)
							for (Iterator iter = wfParticipartors.iterator(); iter.hasNext();) {
								WfParticipator participator = (WfParticipator) iter.next();
								if (participator.getOprStatus() == 1) {
									participator.setOid(ObjectIdGenerator.generateId(getConnection()));
									getBfpDao().insert(participator);
								} else if (participator.getOprStatus() == 2)
									getBfpDao().update(participator);
								else
									getBfpDao().delete(participator);
							}
						// 保存加签参与者
						wfParticipartors = ((WfProcessor) wfNode).getWfPlusParticipator();
						if (wfParticipartors != null)
							for (Iterator iter = wfParticipartors.iterator(); iter.hasNext();) {
								WfParticipator participator = (WfParticipator) iter.next();
								if (participator.getOprStatus() == 1) {
									participator.setOid(ObjectIdGenerator.generateId(getConnection()));
									getBfpDao().insert(participator);
								} else if (participator.getOprStatus() == 2)
									getBfpDao().update(participator);
								else
									getBfpDao().delete(participator);
							}
						// 保存抄送数据
						Set wfCopyToes = ((WfProcessor) wfNode).getWfCopyTo();
						if (wfCopyToes != null)
							for (Iterator iter = wfCopyToes.iterator(); iter.hasNext();) {
								WfCopyTo copyTo = (WfCopyTo) iter.next();
								if (copyTo.getOprStatus() == 1) {
									copyTo.setOid(ObjectIdGenerator.generateId(getConnection()));
									getBfpDao().insert(copyTo);
								} else if (copyTo.getOprStatus() == 2)
									getBfpDao().update(copyTo);
								else
									getBfpDao().delete(copyTo);
							}
						// 保存业务功能
						Set wfBizFunction = ((WfProcessor) wfNode).getWfBizFunction();
						if (wfBizFunction != null){
							// funs holds the oids updated in this pass. A second status-2 entry
							// with the same oid is removed from the node's set instead of being
							// updated twice. Status-1 entries are not checked against it.
							Set funs = new HashSet();
							for (Iterator iter = wfBizFunction.iterator(); iter.hasNext();) {
								WfBizFunction bizFunction = (WfBizFunction) iter.next();
								if (bizFunction.getOprStatus() == 1) {
									bizFunction.setOid(ObjectIdGenerator.generateId(getConnection()));
									getBfpDao().insert(bizFunction);
								} else if (bizFunction.getOprStatus() == 2){
									if(funs.contains(bizFunction.getOid())){//过滤 掉 重复的业务功能
										iter.remove();
									}else{
										funs.add(bizFunction.getOid());
										getBfpDao().update(bizFunction);
									}
								}else
									getBfpDao().delete(bizFunction);
							}
						}
						// 保存查看其他意见的设置
						Set wfViewOtherComments = ((WfProcessor) wfNode)
								.getWfViewOtherComments();
						if (wfViewOtherComments != null)
							for (Iterator iter = wfViewOtherComments.iterator(); iter
									.hasNext();) {
								WfViewOtherComment otherComment = (WfViewOtherComment) iter
										.next();
								if (otherComment.getOprStatus() == 1) {
									otherComment
											.setOid(ObjectIdGenerator.generateId(getConnection()));
									getBfpDao().insert(otherComment);
								} else if (otherComment.getOprStatus() == 2)
									getBfpDao().update(otherComment);
								else
									getBfpDao().delete(otherComment);
							}
					}
				}
			}
			// Lines are written after all nodes, so nodes created in this save already have their
			// new oids. Status 1 inserts under a fresh oid and 2 updates; deleted lines were
			// removed at the start.
			if (lines != null)
				// 保存业务逻辑处理图列表
				for (Iterator it = lines.iterator(); it.hasNext();) {
					WfLine wfLine = (WfLine) it.next();
					if (wfLine.getOprStatus() == 1) {
						wfLine.setOid(ObjectIdGenerator.generateId(getConnection()));
						getBfpDao().insert(wfLine);
					} else if (wfLine.getOprStatus() == 2)
						getBfpDao().update(wfLine);
				}
			// The process is reset to status 0 so that a second save of the same instance does not
			// repeat these inserts and deletes.
			process.setOprStatus((short) 0);// 最后，流程、节点和连接线的操作状态复位
			// 节点
			if (nodes != null)
				for (Iterator it = nodes.iterator(); it.hasNext();) {
					WfNode node = (WfNode) it.next();
					// Nodes flagged 3 are removed from the in-memory set; every remaining node is
					// reset to 0. Lines are treated the same way below.
					if (node.getOprStatus() == 3) {
						it.remove();
						continue;
					}
					node.setOprStatus((short) 0);
				}
			// 连接线
			if (lines != null)
				for (Iterator it = lines.iterator(); it.hasNext();) {
					WfLine line = (WfLine) it.next();
					if (line.getOprStatus() == 3) {
						it.remove();
						continue;
					}
					line.setOprStatus((short) 0);
				}
			//更新inprocess 标志 
			for(Iterator iterator = maSet.iterator();iterator.hasNext();){
				MActivity  ma = (MActivity)iterator.next();
				updateMActivityInProcess(ma,true);
			}
		}finally{
			//清缓存 
			PreReadingManager._singleton().putToCache("workFlow", process.getOid(), null);
			// A sub-process is served from its parent's graph, so every parent process that embeds
			// it is evicted as well.
			if (process.isSubProcess()) { 
				String sql = "select node.FWFPROCESS from TWFNODE node left join TWFSUBPROCESS sub on node.FOID = sub.FOID where sub.FWFPROCESS = ?";
				List rs = getBfpDao().findBySQL(sql, process.getOid());
				if(rs != null && rs.size() > 0){
					for(Iterator it = rs.iterator();it.hasNext();){
						String oid = (String) ((List)it.next()).get(0);
						PreReadingManager._singleton().putToCache("workFlow", oid, null);
					}
				}
			}
		}
		return process;
	}

	/**
	 * Persists the process as a set of new rows. After the base save, every node, node info,
	 * participant, copy-to entry and line is inserted under a freshly generated oid.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		valueObject = super.save(valueObject);
		WfProcess process = (WfProcess) valueObject;
		// 设置单位属性
		if (process.getOrgUnit() == null)
			process.setOrgUnit(getUser().getCompany());
		Set nodes = process.getNodes();
		if (nodes != null) {
			for (Iterator it = nodes.iterator(); it.hasNext();) {
				WfNode wfNode = (WfNode) it.next();
				// Every node gets a new oid regardless of its status. Lines are inserted last, so
				// the nodes they reference already carry these new oids.
				wfNode.setOid(ObjectIdGenerator.generateId(getConnection()));
				wfNode.setParent(process);
				try {
					// 复制一份节点信息后另存
					WfNodeInfo nodeInfo = (WfNodeInfo) wfNode.getWfNodeInfo().clone();
					nodeInfo.setOid(ObjectIdGenerator.generateId(getConnection()));
					getBfpDao().insert(nodeInfo);
					wfNode.setWfNodeInfo(nodeInfo);
				}catch(Exception e){
					throw new BfpException(e.getMessage(), e);
				}
				// Processor nodes take the process's org unit. Their participant,
				// next-participant, plus-participant and copy-to entries are inserted under new
				// oids before the node row itself.
				if (wfNode.getNodeType() == 2) {
					((WfProcessor) wfNode).setOrgUnit(process.getOrgUnit());
					// 保存参与者
					Set wfParticipartors = ((WfProcessor) wfNode).getWfParticipator();
					if (wfParticipartors != null)
						for (Iterator iter = wfParticipartors.iterator(); iter.hasNext();) {
							WfParticipator participator = (WfParticipator) iter.next();
							participator.setOid(ObjectIdGenerator.generateId(getConnection()));
							getBfpDao().insert(participator);
						}
					// 保存下一节点参与者
					wfParticipartors = ((WfProcessor) wfNode).getWfNextParticipator();
					if (wfParticipartors != null)
						for (Iterator iter = wfParticipartors.iterator(); iter.hasNext();) {
							WfParticipator participator = (WfParticipator) iter.next();
							participator.setOid(ObjectIdGenerator.generateId(getConnection()));
							getBfpDao().insert(participator);
						}
					// 保存加签参与者
					wfParticipartors = ((WfProcessor) wfNode).getWfPlusParticipator();
					if (wfParticipartors != null)
						for (Iterator iter = wfParticipartors.iterator(); iter.hasNext();) {
							WfParticipator participator = (WfParticipator) iter.next();
							participator.setOid(ObjectIdGenerator.generateId(getConnection()));
							getBfpDao().insert(participator);
						}
					// 保存抄送数据
					Set wfCopyToes = ((WfProcessor) wfNode).getWfCopyTo();
					if (wfCopyToes != null)
						for (Iterator iter = wfCopyToes.iterator(); iter.hasNext();) {
							WfCopyTo copyTo = (WfCopyTo) iter.next();
							copyTo.setOid(ObjectIdGenerator.generateId(getConnection()));
							getBfpDao().insert(copyTo);
						}
				}
				getBfpDao().insert(wfNode);
			}

		}
		Set lines = process.getLines();
		if (lines != null)
			for (Iterator it = lines.iterator(); it.hasNext();) {
				WfLine wfLine = (WfLine) it.next();
				wfLine.setOid(ObjectIdGenerator.generateId(getConnection()));
				// Each line is re-parented to this process before being inserted under its new
				// oid.
				wfLine.setParent(process);
				getBfpDao().insert(wfLine);
			}
		return valueObject;
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// Removes the process row, then updates state for each node that is not flagged 3.
		WfProcess process = (WfProcess) valueObject;
		process.getLines();
		getBfpDao().delete(valueObject);
		Set nodes = process.getNodes();
		if (nodes != null)
			for (Iterator it = nodes.iterator(); it.hasNext();) {
				WfNode wfNode = (WfNode) it.next();
				if (wfNode.getOprStatus() == 3)
					continue;
				if (wfNode.getNodeType() == 2) {
					MActivity activity = ((WfProcessor) wfNode).getActivity();
					// 调用外部程序的活动不维护InProcess标志
					if (activity != null && activity.getMFunctionTypeCon() != 5) {
						// Counts how many other processes use this activity through a processor
						// node. Activities of function type 5 are skipped. When the count is 0,
						// the activity's inProcess flag is cleared.
						String sql = "select count(ma.foid) from tmactivity ma left join twfprocessor np on np.FACTIVITY=ma.foid left join twfnode n on n.foid=np.foid" +
								" left join twfprocess p on p.foid=n.FWFPROCESS" +
								" where p.foid <>? and ma.foid=?";
						List rs = getBfpDao().findBySQL(sql,process.getOid(),activity.getOid());
						int count = 0;
						if(rs != null && rs.size() > 0){
							count = ((Number)((List)rs.get(0)).get(0)).intValue();
						}
						// 其他流程不再使用此活动时清除标志
						if(count == 0)
							updateMActivityInProcess(activity,false);
					}
				}else if((wfNode.getNodeType() == 5) && ((WfSubProcess)wfNode).getWfProcess() != null){
					//删除子流程
					getBfpDao().delete(((WfSubProcess)wfNode).getWfProcess());
					PreReadingManager._singleton().putToCache("workFlow", ((WfSubProcess)wfNode).getWfProcess().getOid(), null);
				}
			}
		// The process itself is evicted last, after its nodes have been handled.
		PreReadingManager._singleton().putToCache("workFlow", process.getOid(), null);
	}

	/**
	 * Writes only the inProcess property of the activity by primary key. It also sets the flag on
	 * the passed instance, so callers holding that object see the new value without reloading.
	 */
	private void updateMActivityInProcess(MActivity activity, boolean inProcess) throws BfpException {
		MActivity ma = getMActivityByOid(activity.getOid());
		ma.setInProcess(inProcess);
		getBfpDao().updatePropertiesByPrimaryKey("MActivity", new String[]{"inProcess"}, new Object[]{inProcess}, activity.getOid());
		activity.setInProcess(inProcess);
	}
	
	/**
	 * Loads the full activity record, including its class, through mActivityDomain.
	 */
	private MActivity getMActivityByOid(String oid) throws BfpException {
		MActivityDomain mActivityDomain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity mActivity = (MActivity) mActivityDomain.findAllByPrimaryKey(getLoginNo(), oid);
		return mActivity;
	}

	/**
	 * Lookup goes by oid through getWfProcess, so the cached, enriched graph is returned.
	 */
	@Override
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		return getWfProcess(oid);
	}

	/**
	 * Resolves the process that owns the given node through the node-to-process cache.
	 */
	public WfProcess findAllWfProcess(WfNode node) throws BfpException {
		return findProcessByWfNode(node.getOid());
	}

	/**
	 * Delegates to findProcessByMActivity using the activity's oid.
	 */
	public WfProcess findAllWfProcess(MActivity activity, OrgUnitVO orgUnitVO) throws BfpException {
		return findProcessByMActivity(activity.getOid(), orgUnitVO);
	}

	/**
	 * @param activityOid
	 *            String 活动对象的OID
	 * @return WfProcess 工作流业务对象
	 * @throws BfpException
	 */
	@Override
	public WfProcess findProcessByMActivity(String activityOid, OrgUnitVO orgUnitVO) throws BfpException {
		// Finds the active (status 3) process that uses the activity, searching the unit's path
		// from the deepest level upward. Returns the first process whose unit struId equals the
		// current prefix.
		WfProcess wfProcess = null;
		//取得orgUnitVO 的struId
		if (orgUnitVO != null && orgUnitVO.getStruId() == null) {
			List rs = getBfpDao()
					.findByHQL(
							"select vo.struId from " + orgUnitVO.getMClassCode() + "VO vo where vo.oid = ? ",
							new Object[] { orgUnitVO.getOid() });
			if (rs != null && rs.size() > 0) {
				String struId = (String) rs.get(0);
				orgUnitVO.setStruId(struId);
			}
		}
		// The cached process oid for this activity and unit is read and then evicted. It is put
		// back only when a match is found further down.
		String wfProcessOid = (String) PreReadingManager._singleton().getFromCache(
				"workFlow",
				"Activity" + activityOid
						+ (orgUnitVO != null ? orgUnitVO.getOid() : "_DefaultCompanyOId"));
		PreReadingManager._singleton().putToCache(
				"workFlow",
				"Activity" + activityOid
						+ (orgUnitVO != null ? orgUnitVO.getOid() : "_DefaultCompanyOId"), null);
		// The activity is loaded to learn its function type, which decides whether the start-node
		// check applies.
		MActivity ma = getMActivityByOid(activityOid); 
		List l = null;
		
		//首先查找当前单位是否有使用此活动的流程
		int subcomp = 0;
		// The unit's own processes are searched only when at least one of them uses the activity.
		// Otherwise candidates come from the default company "_DefaultCompanyOId".
		if(orgUnitVO != null &&!"_DefaultCompanyOId".equals(orgUnitVO.getOid())){
			List rs = getBfpDao().findByHQL("select count(distinct t.parent.oid) from WfProcessor t where t.activity.oid = ? and t.parent.orgUnit.oid=?",
					new Object[]{activityOid,orgUnitVO.getOid()});
			if(rs != null && rs.size() > 0)
				subcomp = ((Number)rs.get(0)).intValue();
		}
		
		
		if(subcomp > 0)
			l = getBfpDao().findByHQL(
				"select distinct t.parent.oid from WfProcessor t where t.activity.oid = ? and t.parent.status = ? and t.parent.orgUnit.oid=?",
				new Object[] {					
						activityOid,
						Short.valueOf((short) 3),
						orgUnitVO.getOid() });
		else //否则统一按照默认公司查找
			l = getBfpDao().findByHQL(
					"select distinct t.parent.oid from WfProcessor t where t.activity.oid = ? and t.parent.status = ? and t.parent.orgUnit.oid=?",
					new Object[] {					
							activityOid,
							Short.valueOf((short) 3),
							"_DefaultCompanyOId"});
		
		// Depth is struId length divided by four, and 0 without a unit or struId, in which case
		// the loop below does not run. For "00010002" the prefixes tried are "00010002" and then
		// "0001".
		int orgUnitLevel = orgUnitVO != null && orgUnitVO.getStruId() != null ? orgUnitVO.getStruId().length() / 4 : 0;
		// 层级向上判断，当前层级没有找到相关的流程，则从上层单位查找
		for(int i = orgUnitLevel;i >0;i--){
			String orgUnitLevelStruId = orgUnitVO.getStruId().substring(0,  i * 4);
			if (l != null && !l.isEmpty()) {
				for (Iterator it = l.iterator(); it.hasNext();) {
					wfProcess = getWfProcess((String) it.next());
					// 新建类活动：判断开始节点之后的节点是否使用此活动
					if (ma.getMFunctionTypeCon() == 1) {
						WfNode starter = null;
						for (Iterator it1 = wfProcess.getLines().iterator(); it1.hasNext();) {
							WfLine line = (WfLine) it1.next();
							if (line.getFromNode().getNodeType() == 1) {
								starter = line.getFromNode();
								break;
							}
						}
						if (!checkNextNodesByActivity(wfProcess, starter, activityOid)) {
							//不一致时不选此流程
							wfProcess = null;
							continue;
						}
					}
					// The candidate's unit must match the current prefix exactly, so a process of
					// a deeper unit is preferred over one of an ancestor. The match is cached
					// under the activity-and-unit key.
					if (wfProcess != null 
							&& wfProcess.getOrgUnit() != null 
							&& wfProcess.getOrgUnit().getStruId().equals(orgUnitLevelStruId)) {
						PreReadingManager._singleton().putToCache(
								"workFlow",
								"Activity"
										+ activityOid
										+ (orgUnitVO != null ? orgUnitVO.getOid() : "_DefaultCompanyOId"),
								wfProcess.getOid());
						return wfProcess;
					}
				}
			}
		}
		// Reached when no level matched. The value returned is whatever the loop last assigned:
		// null with no candidates or no levels, or after a failed start-node check.
		return wfProcess;
	}

	/**
	 * Follows lines out of from depth first. The first line leading to a processor decides true
	 * only when that processor's activity has the oid; otherwise the search continues with the
	 * next line. The first line leading to a non-processor returns the result of recursing from
	 * that node, and later lines are not tried. With from null, no line matches and the result is
	 * false.
	 */
	public boolean checkNextNodesByActivity(WfProcess wfProcess, WfNode from, String activityOid)
			throws BfpException {
		for (Iterator it = wfProcess.getLines().iterator(); it.hasNext();) {
			WfLine line = (WfLine) it.next();
			if (line.getFromNode().equals(from)) {
				if (line.getToNode().getNodeType() == 2) {
					WfProcessor to = (WfProcessor) line.getToNode();
					if (to.getActivity() != null && to.getActivity().getOid().equals(activityOid)) {
						return true;
					}
				} else {
					return checkNextNodesByActivity(wfProcess, line.getToNode(), activityOid);

				}
			}
		}
		return false;
	}

	@Override
	public WfProcess findProcessByWfNode(String wfNodeOid) throws BfpException {
		WfProcess wfProcess = null;
		String wfProcessOid = (String) PreReadingManager._singleton().getFromCache("workFlow",
				"WfNode" + wfNodeOid);
		PreReadingManager._singleton().putToCache("workFlow", "WfNode" + wfNodeOid, null);
		if (StringUtils.isEmpty(wfProcessOid)) {
			List l = getBfpDao().findByHQL("select t.parent.oid from WfNode t where t.oid = ?",
					new Object[] { wfNodeOid });
			if (l != null && !l.isEmpty()) {
				for (Iterator it = l.iterator(); it.hasNext();) {
					wfProcess = getWfProcess((String) (it.next()));
					if (wfProcess != null) {
						PreReadingManager._singleton().putToCache("workFlow",
								"WfNode" + wfNodeOid, wfProcess.getOid());
						break;
					}
				}
			}
		} else {
			wfProcess = getWfProcess(wfProcessOid);
			if (wfProcess != null)
				PreReadingManager._singleton().putToCache("workFlow", "WfNode" + wfNodeOid,
						wfProcess.getOid());
		}
		return wfProcess;

	}

	/**
	 * Same read, evict and restore pattern as findProcessByWfNode, keyed "WfLine" plus the line
	 * oid and queried from WfLine.
	 */
	public WfProcess findProcessByWfLine(String wfLineOid) throws BfpException {
		WfProcess wfProcess = null;
		String wfProcessOid = (String) PreReadingManager._singleton().getFromCache("workFlow",
				"WfLine" + wfLineOid);
		PreReadingManager._singleton().putToCache("workFlow", "WfLine" + wfLineOid, null);

		if (StringUtils.isEmpty(wfProcessOid)) {
			List l = getBfpDao().findByHQL("select t.parent.oid from WfLine t where t.oid = ?",
					new Object[] { wfLineOid });
			if (l != null && !l.isEmpty()) {
				for (Iterator it = l.iterator(); it.hasNext();) {
					wfProcess = getWfProcess((String) (it.next()));
					if (wfProcess != null) {
						PreReadingManager._singleton().putToCache("workFlow",
								"WfLine" + wfLineOid, wfProcess.getOid());
						break;
					}
				}
			}
		} else {
			wfProcess = getWfProcess(wfProcessOid);
			if (wfProcess != null)
				PreReadingManager._singleton().putToCache("workFlow", "WfLine" + wfLineOid,
						wfProcess.getOid());
		}
		return wfProcess;
	}

	/**
	 * 查找适合用户的子流程
	 * 
	 * @param processCode
	 *            String 流程编码
	 * @param orgUnitVO
	 *            OrgUnitVO
	 * @throws BfpException
	 *             发生异常退出
	 * @return WfProcess
	 */
	@Override
	public WfProcess findSubProcess(String processCode, OrgUnitVO orgUnitVO) throws BfpException {
		// Loads every process with this code and returns the one whose unit struId equals the
		// deepest matching prefix of the given unit's struId. For example, "00010002" tries
		// "00010002" and then "0001". The unit must carry a struId. Returns null when no level
		// matches.
		List l = getBfpDao().findByHQL("select t.oid from WfProcess t where t.code = ?",
				new Object[] { processCode });
		int orgUnitLevel = orgUnitVO.getStruId().length() / 4;
		for (int i = orgUnitLevel; i >= 1; i--) {
			String orgUnitLevelStruId = orgUnitVO.getStruId().substring(0, i * 4);
			if (l != null && !l.isEmpty()) {
				for (Iterator it = l.iterator(); it.hasNext();) {
					WfProcess temp = getWfProcess((String) (it.next()));
					if (temp.getOrgUnit().getStruId().equals(orgUnitLevelStruId))
						return temp;
				}
			}
		}
		return null;
	}

	@Override
	public WfVoucherRelation getVocherRelationByMClass(String srcDataOid, String targetDataOid,WfProcessor currWfProcessor) throws BfpException {
		List l = getBfpDao().findByHQL("select t.wfVoucherRelation from WfBizFunction t where t.wfProcessor.oid=?",
				new Object[] { currWfProcessor.getOid() });
		WfVoucherRelation wfVoucherRelation = null;
		for (int i = 0; l != null && i < l.size(); i++) {
			wfVoucherRelation = (WfVoucherRelation) l.get(i);
			if (srcDataOid.equals(wfVoucherRelation.getSrcClass().getOid())
					&& targetDataOid.equals(wfVoucherRelation.getTargetClass().getOid()))
				return wfVoucherRelation;
		}
		return null;
	}

	@Override
	public WfProcess getWfProcessByVocherRelationMClass(String srcDataOid, String targetDataOid) throws BfpException {
		// Finds processors whose business functions use a voucher relation between the two
		// classes. Returns the process of the first one that resolves, or null.
		List l = getBfpDao().findByHQL("select t.wfProcessor.oid from WfBizFunction t where t.wfVoucherRelation.srcClass.oid=? and t.wfVoucherRelation.targetClass.oid=?",new Object[]{srcDataOid,targetDataOid});
		WfProcess wfProcess = null;
		for(int i=0;l!=null&&i<l.size();i++){
			String wfNodeOid = (String) l.get(i);
			wfProcess = findProcessByWfNode(wfNodeOid);
			if (wfProcess != null) {
				return wfProcess;
			}
		}
		return null;
	}

	public IBfpValueObject updateWfprocessStatus(String oid, short status) throws BfpException {
		
		// Evicting first makes getWfProcess read current rows. The loaded instance goes back into
		// the cache, so the status change below is also visible to cached readers.
		PreReadingManager._singleton().putToCache("workFlow", oid, null);
		WfProcess p = getWfProcess(oid); 
		p.setStatus(status);
		getBfpDao().update(p);
		return p;
	}
	/**
	 * 检查流程中是否存在状态为1的业务邮件
	 * @param processOid
	 * @return
	 * @throws BfpException
	 */
	public boolean checkWfProcess(String processOid) throws BfpException {
		// True when at least one business mail with fstatus 1 has its source node in this process.
		boolean result = false;
		String sql = "select a.foid from twfbizmail a, twfNode b ,twfProcess c where a.fsrcNode=b.foid and b.fwfprocess=c.foid and a.fstatus=1 and c.foid=?";
		List list = getBfpDao().findBySQL(sql, processOid);
		if (list != null && list.size() > 0) {
			result = true;
		}
		return result;
	}
	/**
	 * 获取单据的审批人员
	 */
	public List queryAllApprover(String loginNo, MActivity mActivity, IBfpValueObject valueObject) throws BfpException {
		// Collects the distinct users who created mail participator entries for business mails
		// whose srcOid is the value object's oid. The current user is appended only when that list
		// is non-empty, so an empty result stays empty.
		List<UserVO> userList = new ArrayList<UserVO>();
		if(valueObject !=null){
			String oid = valueObject .getOid();
			String userHql = "select distinct uservo from WfMailParticipatorVO mailCipator right join  mailCipator.parent bizMail left join mailCipator.creator uservo " +
					 " where bizMail.srcOid = ?";
			userList = getBfpDao().findByHQL(userHql, new Object[] { oid });
		}
		if(userList!=null && userList.size()>0){
			userList.add(getUser());
		}
		return userList;
	}
 

	@Override
	public WfVoucherRelation getVocherRelationByMClass(String srcDataOid, String targetDataOid, MActivity currMActivity) throws BfpException {
		// Same matching as the processor variant, but over the business functions of every
		// processor that uses the given activity.
		List l = getBfpDao().findByHQL("select t.wfVoucherRelation from WfBizFunction t where t.wfProcessor.activity.oid=?",
				new Object[] { currMActivity.getOid() });
		WfVoucherRelation wfVoucherRelation = null;
		for (int i = 0; l != null && i < l.size(); i++) {
			wfVoucherRelation = (WfVoucherRelation) l.get(i);
			if (srcDataOid.equals(wfVoucherRelation.getSrcClass().getOid())
					&& targetDataOid.equals(wfVoucherRelation.getTargetClass().getOid()))
				return wfVoucherRelation;
		}
		return null;
	}

	/**
	 * Replaces the audit-point links of each node. Its rows are deleted, one row is inserted per
	 * audit-point oid, and the in-memory node gets the matching list. With null point oids, a
	 * node's links are cleared and it gets an empty list.
	 */
	public void saveWfNodePoints(String[] wfNodeOids, String[] wfAuditPointOids) throws BfpException {
		String sql = null;
		Map temp = new HashMap();
		for(int i = 0;i < wfNodeOids.length;i++){
			sql = "delete from TWfNodeAuditPointRel where fWfNode=?";
			getBfpDao().executeBySQL(sql, new Object[]{wfNodeOids[i]});
			
			List points = new ArrayList();
			for(int j = 0;wfAuditPointOids != null && j < wfAuditPointOids.length;j++){
				sql = "insert into TWfNodeAuditPointRel values(?,?)";
				getBfpDao().executeBySQL(sql, new Object[]{wfNodeOids[i],wfAuditPointOids[j]});
				// temp caches audit-point objects across nodes, so each point is read from the DAO
				// once per call.
				WfAuditPointVO point = (WfAuditPointVO)temp.get(wfAuditPointOids[j]);
				if(point == null){
					point = (WfAuditPointVO) getBfpDao().findByPrimaryKey("WfAuditPointVO",wfAuditPointOids[j]);
					temp.put(point.getOid(), point);
				}
				points.add(point);
			}
			// The node object comes from the cached process graph, so the new points are visible
			// to later getWfProcess callers.
			WfNode node = findWfNodeAllByPrimaryKey(wfNodeOids[i]);
			node.setWfAuditPoints(points);
		}
		// Afterwards, link rows that refer to a node or audit point no longer present are purged.
		sql = "delete from TWfNodeAuditPointRel where fWfNode not in " +
				"(select fOid from TWfNode) or fWfAuditPoint not in " +
				"(select fOid from TWfAuditPoint)";
		getBfpDao().executeBySQL(sql, null);
	}
	/**
	 * 根据节点加载节点的审核点
	 * @param node
	 */
	private void  loadWfNodeAuditPoint(WfProcessor node) throws BfpException {
		//只有活动类型为3时才加载审核点
		if(node.getActivity().getActivityType() != 3)
			return;
		// The node's activity must be non-null; getWfProcess checks this before calling.
		String sql = "select rel.fWfAuditPoint from TWfNodeAuditPointRel rel where rel.fWfNode=?";
		List rs = getBfpDao().findBySQL(sql, new Object[]{node.getOid()});
		if(rs == null || rs.size() <= 0)
			return;
		
		// Rows with a missing first column are skipped, so only real audit-point oids are
		// collected.
		List oids = new ArrayList();
		for(int i = 0;i < rs.size();i++){
			List l = (List)rs.get(i);
			if(l == null || l.size() <= 0 || l.get(0) == null)
				continue;
			oids.add(l.get(0));
		}
		
		if(oids.size() > 0){
			// Only audit points with status 3 that are leaves are kept, ordered by struId. The oid
			// list is bound as the named parameter "alistoid" through KeyValue. When the query
			// returns null, the node keeps its previous points.
			String hql = "from WfAuditPointVO vo where vo.status=3 and vo.leaf=true and vo.oid in (:alistoid) order by vo.struId";
			rs = getBfpDao().findByHQL(hql, new Object[]{new KeyValue("alistoid",oids)});
			if(rs != null){
				node.setWfAuditPoints(rs);
			}
		}
	}

	/**
	 * 发送短信，内容以"/"连接，号码以逗号分隔
	 */
	public void autoSendSms(String phones, Object... contents) {
		// Returns without sending when phones is null, or when contents are null or empty and so
		// produce an empty text.
		if (phones == null)
			return;
		String content = "";
		if (contents != null && contents.length > 0) {
			for (int i = 0; i < contents.length; i++) {
				// Each part is followed by "/", and null parts become empty. For example, ("A",
				// null, "B") builds "A//B/", which becomes "A//B" once the trailing slash is cut.
				Object c = contents[i];
				content += (c == null ? "" : c.toString()) + "/";
			}
		}
		if (StringUtils.isEmpty(content))
			return;
		content = content.substring(0, content.length() - 1);
		// Numbers may be separated by an ASCII or a full-width comma; empty entries are skipped.
		String[] array = phones.split(",|，");
		for (int i = 0; i < array.length; i++) {
			String phone = array[i];
			if (!StringUtils.isEmpty(phone)) {
				try {
					// A failure for one number is printed and the loop goes on with the next
					// number.
					MessageCenter.sendSms(content, phone);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
