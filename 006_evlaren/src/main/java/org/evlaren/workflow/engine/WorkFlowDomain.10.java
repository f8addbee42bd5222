package org.evlaren.workflow.engine;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MAutoActivityDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.core.WfSubProcess;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.WfMailParticipatorDomain;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {
	
	
	/**
	 * Routes a workflow mail to the given target node, including participator selection,
	 * sign participator records and sub-process traversal.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List gotoTargetProcessor(WfBizMailVO wfBizMail, WfNode toNode) throws BfpException {
		IBfpValueObject valueObject = (IBfpValueObject) wfBizMail.getBizData();
		IBfpValueObject currData = valueObject;
		if (currData.getAddInfo("bizMail") == null)
			currData.setAddInfo("bizMail", wfBizMail); //将业务邮件记录放入内部属性
		wfBizMail.setOprStatus((short) 2);
		
		WfNode wfNode = wfBizMail.getDestNode();
		
		// An existing flow record means this step continues a chain of skipped nodes; the skipped
		// node is appended to it instead of a new record being created.
		WfMailFlowRecVO skipRec = (WfMailFlowRecVO) findByPrimaryKey("WfMailFlowRecVO", wfBizMail.getFlowRecOid());
		
		WfProcess wfProcess = wfNode.getParent();
		boolean handle = true;
		ArrayList result = new ArrayList();
		int count = 0;
		java.util.Date concurrentTime = new java.util.Date(System.currentTimeMillis());
		count++;
		// 串联会签时，选择多个参与者，下次转自己
		if (wfNode.getWfAuditType() == 3) {
			Collection set = getMailParticipatorsForSerialJointlySign(wfBizMail, currData, wfNode, handle);
			if (set != null && !set.isEmpty())
				toNode = wfNode;
		}
		// handle is fixed to true here, so the else branch further down, which only collects
		// processors and continues without sending mail or recording participators, is never
		// reached from this method.
		if (handle) {
			if(skipRec!=null){
				skipRec.addSkipNode(wfNode);
				skipRec.setFromNode(wfBizMail.getSrcNode());
			}else{
				skipRec = saveMailFlowRec(wfBizMail.getSrcNode(), toNode, valueObject, concurrentTime);
			}
			wfBizMail.setFlowRecOid(skipRec.getOid());
			
			switch (toNode.getNodeType()) {
				case 2://处理器
				{
					WfProcessor toWfProcessor = (WfProcessor) toNode;
					toWfProcessor.setActivity((MActivity) ((MActivityDomain) BeanFactoryUtil._singleton()
							.getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid()));
					switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
						case 1: //手工费活定节点
						case 3: //外服务节点
							result.add(toWfProcessor);
							MClass toClass = (toWfProcessor.getDataType() == null) ? toWfProcessor.getActivity().getMClass() : toWfProcessor.getDataType();
							// A target node whose data type differs from the current business
							// object triggers validSrcVoucher with status 2. The target type comes
							// from the processor's own data type, or from its activity's class
							// when that is null.
							if (!toClass.getOid().equals(valueObject.getMClass().getOid())) {//将目标节点的数据类型与现时的数据类型做比较
								validSrcVoucher(valueObject, (short) 2);
							}
							//发送邮件****************************************************************
							wfBizMail.setStatus((short) 1);
							wfBizMail.setDestNode(toWfProcessor);
							skipRec.setToNode(toWfProcessor);
							wfBizMail.setActivityName(toWfProcessor.getActivity().getName());
							wfBizMail.setDestNodeName(toWfProcessor.getName());
							wfBizMail.setSubject(((IBfpValueObject) wfBizMail.getBizData()).toString(toWfProcessor.getActivity()));
							WfBizMailVO wfBizMailVO = new WfBizMailVO();
							
							try {
								// Always true on this path: oprStatus is set to 2 above, so the
								// incoming mail itself is reused and updated rather than cloned
								// into a new record.
								if (wfBizMail.getOprStatus() == 2) {
									wfBizMailVO = wfBizMail;
								} else {
									wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
									wfBizMailVO.setOid(null);
								}
								wfBizMailVO.setHandler(getUser().getOid());
								String partParentOid = null;
								List participators = null;
								WfNode curNode = toNode;
								if(toNode.getWfAuditType() == 3 && toNode.getOid().equals(wfNode.getOid())){
									participators = getMailParticipatorsForSerialJointlySign(wfBizMailVO, currData, wfNode, handle);
									if (participators == null || participators.size() <= 0) {
										participators = getMailParticipators(wfBizMailVO, valueObject);
									}
								} else if((wfNode.getNodeType() == 2 && ((WfProcessor)wfNode).isMntNextJoin()) || toWfProcessor.isMntPrevJoin()) {//主动选择参与者或者前汇聚需要指定参与者
									participators = getMailParticipators(wfBizMailVO, valueObject);
								} else if(toWfProcessor.isPermission()) {
									participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor.getActivity());
								} else {
									participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor);
								}
								participatorsFilter(participators);
								// With no participators, a node marked as skippable passes the
								// mail straight on to the node after it. Otherwise routing stops
								// with an error.
								if (participators == null || (participators.size() == 0 && handle)) {
									if (toWfProcessor.isCanSkip())
										gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMailVO,skipRec); //续航
									else
										throw new BfpException("未找到节点参与者，请联系管理员！");
								} else {
									// Serial joint sign entered from another node: every
									// participator is recorded with its sort id, but only the
									// first one, plus later ones under the same department
									// (partParentOid) as the first, stay on this mail. The rest
									// are removed here and are reached later through the serial
									// sign loop above. Example: sort ids 1, 2, 3 with parents D,
									// D, E keep 1 and 2 and remove 3. If the first has no
									// department, only it remains.
									if(participators != null && (toNode.getWfAuditType() == 3 && !toNode.getOid().equals(wfNode.getOid()))
											&& ((participators != null && participators.size() > 0))){//串联会签
										Iterator pit = participators.iterator();
										int sortId;
										IBfpValueObject vo;
										String type;
										while(pit.hasNext()){
											WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
											sortId = pvo.getId();
											type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
											vo = (IBfpValueObject) pvo.getWfMailParticipator();
											insertSignParticipator(valueObject.getOid(), vo.getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), sortId, type,(String) vo.getAddInfo("partParentOid"));
											if(sortId == 1){//串联会签第一个人，不能删除；
												if(vo.getAddInfo("partParentOid") != null){//部门的情况，不能删除；
													partParentOid = (String) vo.getAddInfo("partParentOid");
												}
											}else{
												// A null partParentOid (the first participator had
												// no department) removes every later participator.
												if(partParentOid == null || !partParentOid.equals(vo.getAddInfo("partParentOid")))
													pit.remove();
											}
										}
									}
									// Parallel joint sign (audit type 2): all participators are
									// recorded with sort id 0, since no order applies.
									if(participators != null && toNode.getWfAuditType() == 2){//并联会签
										Iterator pit = participators.iterator();
										while(pit.hasNext()){
											WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
											String type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
											insertSignParticipator(valueObject.getOid(), ((IBfpValueObject) pvo.getWfMailParticipator()).getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), 0, type,null);
										}
									}
									if(participators != null){
										// One-to-many mail: participators are grouped by
										// department oid, or by their own oid when they have none,
										// and each group gets its own cloned mail. Example: two
										// users of department D and one user with no department
										// give two mails.
										if(((WfProcessor)curNode).isMultMail()){//一对多邮件
											Map partMap = new HashMap();
											
											Iterator iter = participators.iterator();
											while(iter.hasNext()){
												WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter.next();
												IBfpValueObject pvo = (IBfpValueObject) participatorVO.getWfMailParticipator();
												String key = (String)pvo.getAddInfo("partParentOid");
												key = (key == null)?pvo.getOid():key;
												
												Set partSet = (Set)partMap.get(key);
												if(partSet == null){
													partSet = new HashSet();
													partMap.put(key, partSet);
												}
												partSet.add(participatorVO);
											}
											
											Iterator iter1 = partMap.values().iterator();
											while(iter1.hasNext()){
												Set part = (Set)iter1.next();
												try {
													// Each group mail is a fresh record (oid null,
													// oprStatus 1). The participators are re-parented to
													// it before it is saved, so they are stored under
													// the new mail.
													WfBizMailVO bizMailVO = (WfBizMailVO)wfBizMailVO.clone();
													bizMailVO.setOid(null);
													bizMailVO.setOprStatus((short) 1);
													Iterator iter11 = part.iterator();
													while(iter11.hasNext()){
														WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter11.next();
														participatorVO.setParent(bizMailVO);
													}
													bizMailVO.setMailParticipators(part);
													((IWfBizDomain)this.getDomain("wfBizMail")).save(bizMailVO);
													// The reused original mail is removed once split
													// mails exist. This runs once per group, so with
													// several groups the remove is repeated.
													if(wfBizMailVO.getOprStatus() == 2)
														((IWfBizDomain)this.getDomain("wfBizMail")).remove(wfBizMailVO);
												} catch (CloneNotSupportedException ex) {
													ex.printStackTrace();
													throw new BfpException(ex);
												}
											}
										}else{
											Set set = wfBizMailVO.getMailParticipators();
											set = (set == null)?new HashSet():set;
											
											// Participators already stored for the reused mail are
											// deleted before the new set replaces them, so earlier
											// recipients do not stay attached.
											if(set.size() > 0){
												WfMailParticipatorDomain wpdomain = (WfMailParticipatorDomain) this.getDomain("wfMailParticipator");
												wpdomain.remove(new ArrayList(set));
											}
											set.clear();
											if(participators != null){
												set.addAll(participators);
											}
											wfBizMailVO.setMailParticipators(set);
											// These flags go with the save so that the
											// participator change and the removal of earlier
											// workflow messages are handled for this mail.
											wfBizMailVO.setAddInfo("changeParticipator", Boolean.valueOf(true));
											wfBizMailVO.setAddInfo("removeWorkFlowMessage", Boolean.valueOf(true));
											((IWfBizDomain)this.getDomain("wfBizMail")).save(wfBizMailVO);
										}
									}
									
								}
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
								throw new BfpException(e);
							}
							
							break;
						// Automatic activity: the business service runs right away and a new mail
						// is built and sent on, so no participator is asked at this node.
						case 5: //自动费活定节点
							// 调用内部服务
							MActivity toActivity = (MActivity) ((MActivityDomain) BeanFactoryUtil._singleton()
									.getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid());
							MAutoActivityDomain domain = (MAutoActivityDomain) BeanFactoryUtil._singleton()
									.getBean("mAutoActivityDomain");
							domain.executeExecBusinessService(getLoginNo(), toActivity, (BfpValueObject) valueObject);
							// 构建WfBizMail并发送出去
							WfBizMailVO nextBizMail = constructWorkFlowMail(valueObject, wfProcess, toWfProcessor);
							gotoNextProcessor(wfProcess, toWfProcessor, valueObject, handle, nextBizMail,skipRec);//续航
							break;
						default:
							break;
					}
					break;
				}
				case 3://路由
					WfRouter wfRouter = (WfRouter) toNode;
					// A join-mode router cannot be chosen directly as a target and is rejected.
					if (wfRouter.isJoin()) //如果目标节点是流转汇聚模式路由节点,则抛出异常.
						throw new BfpException("不能指定流转汇聚模式的路由节点！");
					gotoNextProcessor(wfProcess, wfRouter, valueObject, handle, wfBizMail,skipRec);//续航
					
					break;
				case 4://流程中止
					validSrcVoucher(valueObject, (short) 4);
					// Terminating the process removes the current mail record, but only when it is
					// the reused original.
					if (wfBizMail.getOprStatus() == 2)
						((IWfBizDomain) this.getDomain("wfBizMail")).remove(wfBizMail);
					break;
				case 5://子流程节点
				case 6:
					WfSubProcess WfSubProcess1 = (WfSubProcess) toNode;
					WfProcess referSubProcess = WfSubProcess1.getWfProcess();
					
					// The subprocess is resolved for the business object's company before its
					// nodes are searched.
					referSubProcess = getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());
					
					WfNode inputwfNode = null;
					// 找到输入节点
					Iterator it1 = referSubProcess.getNodes().iterator();
					WfNode tempNode;
					while (it1.hasNext()) {
						tempNode = (WfNode) it1.next();
						// The entry node is the input reference node (type 7) that points back at
						// the current node. If none matches, inputwfNode stays null and is still
						// passed on.
						if (tempNode.getNodeType() == 7 && ((WfReferNode) tempNode).getWfNode().getOid().equals(wfNode.getOid())) {
							inputwfNode = tempNode;
							break;
						}
					}
					gotoNextProcessor(referSubProcess, inputwfNode, valueObject, handle, wfBizMail,skipRec);//续航
					break;
				case 7://输入引用节点
					// An input reference coded "outer" is treated as a configuration error,
					// because that code marks a subprocess outflow node.
					if(toNode.getCode().equals("outer"))
						throw new BfpException("工作流配置有问题，节点"+toNode.getOid()+"应为子流程的流出节点。");
					else
					{
						// Inside a subprocess, an input reference resolves to the processor it
						// refers to, and the mail is delivered there as in the processor case.
						// Unlike that case, the automatic type 5 is also delivered as a normal
						// mail here.
						if(wfNode.getParent().isSubProcess())
						{
							WfNode tempToNode = ((WfReferNode) toNode).getWfNode();
						
							WfProcessor toWfProcessor = (WfProcessor) tempToNode;
							toWfProcessor.setActivity((MActivity) ((MActivityDomain) BeanFactoryUtil._singleton()
									.getBean("mActivityDomain")).findByPrimaryKey(getLoginNo(), toWfProcessor.getActivity().getOid()));
							switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
								case 1: //手工费活定节点
								case 3: //外服务节点
								case 5: //自动费活定节点
									result.add(toWfProcessor);
									MClass toClass = (toWfProcessor.getDataType() == null) ? toWfProcessor.getActivity().getMClass() : toWfProcessor.getDataType();
									if (!toClass.getOid().equals(valueObject.getMClass().getOid())) {//将目标节点的数据类型与现时的数据类型做比较
										validSrcVoucher(valueObject, (short) 2);
									}
									//发送邮件****************************************************************
									wfBizMail.setStatus((short) 1);
									wfBizMail.setDestNode(toWfProcessor);
									skipRec.setToNode(toWfProcessor);
									wfBizMail.setActivityName(toWfProcessor.getActivity().getName());
									wfBizMail.setDestNodeName(toWfProcessor.getName());
									wfBizMail.setSubject(((IBfpValueObject) wfBizMail.getBizData()).toString(toWfProcessor.getActivity()));
									WfBizMailVO wfBizMailVO = new WfBizMailVO();
									try {
										if (wfBizMail.getOprStatus() == 2) {
											wfBizMailVO = wfBizMail;
										} else {
											wfBizMailVO = (WfBizMailVO) wfBizMail.clone();
											wfBizMailVO.setOid(null);
										}
										wfBizMailVO.setHandler(getUser().getOid());
										String partParentOid = null;
										List participators = null;
										WfNode curNode = tempToNode;
										if(toNode.getWfAuditType() == 3 && toNode.getOid().equals(wfNode.getOid())){
											participators = getMailParticipatorsForSerialJointlySign(wfBizMailVO, currData, wfNode, handle);
											if (participators == null || participators.size() <= 0) {
												participators = getMailParticipators(wfBizMailVO, valueObject);
											}
										} else if((wfNode.getNodeType() == 2 && ((WfProcessor)wfNode).isMntNextJoin()) || toWfProcessor.isMntPrevJoin()) {//主动选择参与者或者前汇聚需要指定参与者
											participators = getMailParticipators(wfBizMailVO, valueObject);
										} else if(toWfProcessor.isPermission()) {
											participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor.getActivity());
										} else {
											participators = getMailParticipators(wfBizMailVO, valueObject, toWfProcessor);
										}
										participatorsFilter(participators);
										if (participators == null || (participators.size() == 0 && handle)) {
											if (toWfProcessor.isCanSkip())
												gotoNextProcessor(wfProcess, toNode, currData, handle, wfBizMailVO,skipRec); //续航
											else
												throw new BfpException("未找到节点参与者，请联系管理员！");
										} else {
											if(participators != null && (toNode.getWfAuditType() == 3 && !toNode.getOid().equals(wfNode.getOid()))
													&& ((participators != null && participators.size() > 0))){//串联会签
												Iterator pit = participators.iterator();
												int sortId;
												IBfpValueObject vo;
												String type;
												while(pit.hasNext()){
													WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
													sortId = pvo.getId();
													type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
													vo = (IBfpValueObject) pvo.getWfMailParticipator();
													insertSignParticipator(valueObject.getOid(), vo.getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), sortId, type,(String) vo.getAddInfo("partParentOid"));
													if(sortId == 1){//串联会签第一个人，不能删除；
														if(vo.getAddInfo("partParentOid") != null){//部门的情况，不能删除；
															partParentOid = (String) vo.getAddInfo("partParentOid");
														}
													}else{
														if(partParentOid == null || !partParentOid.equals(vo.getAddInfo("partParentOid")))
															pit.remove();
													}
												}
											}
											if(participators != null && toNode.getWfAuditType() == 2){//并联会签
												Iterator pit = participators.iterator();
												while(pit.hasNext()){
													WfMailParticipatorVO pvo = (WfMailParticipatorVO) pit.next();
													String type = (pvo.getWfMailParticipator() instanceof UserVO) ? "UserVO" : "RoleVO";
													insertSignParticipator(valueObject.getOid(), ((IBfpValueObject) pvo.getWfMailParticipator()).getOid(), toWfProcessor.getActivity().getOid(), toWfProcessor.getOid(), 0, type,null);
												}
											}
											if(participators != null){
												if(((WfProcessor)curNode).isMultMail()){//一对多邮件
													Map partMap = new HashMap();
													
													Iterator iter = participators.iterator();
													while(iter.hasNext()){
														WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter.next();
														IBfpValueObject pvo = (IBfpValueObject) participatorVO.getWfMailParticipator();
														String key = (String)pvo.getAddInfo("partParentOid");
														key = (key == null)?pvo.getOid():key;
														
														Set partSet = (Set)partMap.get(key);
														if(partSet == null){
															partSet = new HashSet();
															partMap.put(key, partSet);
														}
														partSet.add(participatorVO);
													}
													
													Iterator iter1 = partMap.values().iterator();
													while(iter1.hasNext()){
														Set part = (Set)iter1.next();
														try {
															WfBizMailVO bizMailVO = (WfBizMailVO)wfBizMailVO.clone();
															bizMailVO.setOid(null);
															bizMailVO.setOprStatus((short) 1);
															Iterator iter11 = part.iterator();
															while(iter11.hasNext()){
																WfMailParticipatorVO participatorVO = (WfMailParticipatorVO) iter11.next();
																participatorVO.setParent(bizMailVO);
															}
															bizMailVO.setMailParticipators(part);
															((IWfBizDomain)this.getDomain("wfBizMail")).save(bizMailVO);
															if(wfBizMailVO.getOprStatus() == 2)
																((IWfBizDomain)this.getDomain("wfBizMail")).remove(wfBizMail);
														} catch (CloneNotSupportedException ex) {
															ex.printStackTrace();
															throw new BfpException(ex);
														}
													}
												}else{
													// Unlike the processor case, stored participators
													// are not deleted first, and no change flags are set
													// before saving.
													Set set = wfBizMailVO.getMailParticipators();
													set = (set == null)?new HashSet():set;
													
													set.clear();
													if(participators != null){
														set.addAll(participators);
													}
													wfBizMailVO.setMailParticipators(set);
													((IWfBizDomain)this.getDomain("wfBizMail")).save(wfBizMailVO);
												}
											}
										}
									} catch (CloneNotSupportedException e) {
										e.printStackTrace();
										throw new BfpException(e);
									}
									break;

								default:
									break;
							}
						}
						else
						{
							gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec);
						}
					}
					break;
				case 8 : // 输出引用
					WfNode outwfNode = ((WfReferNode) toNode).getWfNode();
					WfProcess parentWfProcess = outwfNode.getParent();
					// 找到对应的子流程节点
					Iterator it = parentWfProcess.getNodes().iterator();
					WfNode tempWfNode;
					while (it.hasNext()) {
						tempWfNode = (WfNode) it.next();
						// Output reference: the parent process is searched for the subprocess node
						// (type 5) whose process code matches this reference's process, and
						// routing continues from that node in the parent process.
						if (tempWfNode.getNodeType() == 5 && toNode.getParent().getCode().equals(((WfSubProcess)tempWfNode).getWfProcess().getCode())) {
							gotoNextProcessor(outwfNode.getParent(), tempWfNode, valueObject, handle, wfBizMail,skipRec);
							break;
						}
					}
					break;
				default:
					break;
			}
		} else {
			switch (toNode.getNodeType()) {
				case 2://处理器
					WfProcessor toWfProcessor = (WfProcessor) toNode;
					switch (toWfProcessor.getActivity().getMFunctionTypeCon()) {
						case 1: //手工费活定节点
							result.add(toWfProcessor);
							break;
						case 3: //外服务节点
							result.add(toWfProcessor);
							break;
						case 5: //自动费活定节点
							gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec); //续航
							break;
						default:
							break;
					}
					break;
				case 3://路由
					gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec); //续航
					
					break;
				case 5://子流程节点
				case 6:
					WfSubProcess WfSubProcess1 = (WfSubProcess) toNode;
					WfProcess referSubProcess = WfSubProcess1.getWfProcess();
					
					referSubProcess = getCurrentWfSubProcess(referSubProcess, valueObject.getCompany());
					
					WfNode inputwfNode = null;
					// 找到输入节点
					Iterator it1 = referSubProcess.getNodes().iterator();
					WfNode tempNode;
					while (it1.hasNext()) {
						tempNode = (WfNode) it1.next();
						if (tempNode.getNodeType() == 7 && ((WfReferNode) tempNode).getWfNode().getOid().equals(wfNode.getOid())) {
							inputwfNode = tempNode;
							break;
						}
					}
					gotoNextProcessor(referSubProcess, inputwfNode, valueObject, handle, wfBizMail,skipRec);//续航
					break;
				case 7://输入引用节点
					gotoNextProcessor(wfProcess, toNode, valueObject, handle, wfBizMail,skipRec);
					break;
				case 8 : // 输出引用
					WfNode wfNode_ext = ((WfReferNode) toNode).getWfNode();
					WfProcess parentWfProcess = wfNode_ext.getParent();
					// 找到对应的子流程节点
					Iterator it = parentWfProcess.getNodes().iterator();
					WfNode tempWfNode;
					while (it.hasNext()) {
						tempWfNode = (WfNode) it.next();
						// This branch matches by process oid, whereas the handled branch above
						// matches by process code.
						if (tempWfNode.getNodeType() == 5 && toNode.getParent().getOid().equals(((WfSubProcess)tempWfNode).getWfProcess().getOid())) {
							this.gotoNextProcessor(wfNode_ext.getParent(), tempWfNode, valueObject, handle, wfBizMail,skipRec);
							break;
						}
					}
					break;
				default:
					break;
			}
		}
		// Only processors that receive a mail directly end up in the result. Routers, references,
		// subprocesses and skipped nodes add nothing here.
		return result;
	}
	


}
