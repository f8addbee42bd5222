package org.evlaren.workflow.engine;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAutoActivity;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.metadata.domain.MAutoActivityDomain;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.workflow.core.WfCheckResult;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfReferNode;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.domain.IWfAuditDomain;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.IWfMailFlowRecDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;
import org.evlaren.workflow.vo.WfPullBackRoad;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

	/**
	 * Undoes the flow along each pull-back road: deletes mails and flow records the roads
	 * produced, runs rollback or reverse services, and, when the data is not sent back (backType
	 * false), queues edit mails to restart at the processor.
	 */
	private void pullBack(IBfpValueObject currData, WfCheckResult roads, boolean backType) throws BfpException {
		if (roads.getPullBackRoad() == null || roads.getPullBackRoad().size() <= 0) {
			return;
		}

		// 遍历线路,根据条件删除相应的流程信息或重新生成流程信息

		boolean hasValid = false; // 数据是否需要退回

		ArrayList mails = new ArrayList();

		// Only a maintenance result of 2 triggers any pull back; every other result leaves the
		// flow untouched.
		if (roads.getWfDataMntResult() != 2) {
			return;
		}

		IBfpValueObject valueObject = null;
		// For an audit record the business data it wraps is the object whose class, oid and status
		// are used below.
		if (currData instanceof WfAuditVO) {
			valueObject = ((WfAuditVO) currData).getBizData();
		} else {
			valueObject = currData;
		}
		// The metadata class is loaded when absent because later steps compare its oid and code
		// and store it on new mails.
		if (valueObject.getMClass() == null) {
			MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton().getBean("mClassDomain");
			MClass mClass = (MClass) mClassDomain.findByCode(getLoginNo(), valueObject.getMClassCode());
			valueObject.setMClass(mClass);
		}

		for (int j = 0; j < roads.getPullBackRoad().size(); j++) {

			List ret = (List) roads.getPullBackRoad().get(j);

			if (ret == null || ret.size() <= 0) {
				continue;
			}

			// Each road is walked from its last step back to its first, so the nodes reached
			// latest are undone before the ones that led to them.
			for (int i = ret.size() - 1; i >= 0; i--) { // 从后向前
				WfPullBackRoad pullBackRoad = (WfPullBackRoad) ret.get(i);

				if (pullBackRoad.getToNode() == null) { // 没有出线,只需要处理当前节点要删除的邮件和流向信息即可
					// Node type 2 is an operation point, 3 a router and 4 the end node, as the
					// branches below treat them.
					if (pullBackRoad.getCurrentNode().getNodeType() == 2) { // 当前节点是操作点

						// 1)根据当前数据和操作点来删除流向执行人的邮件
						((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(currData, pullBackRoad.getCurrentNode());

						// 1)根据当前数据和操作点来删除流向执行人流向信息
						((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(currData.getOid(), pullBackRoad.getCurrentNode());

						// 2)执行回滚服务,回滚服务的服务对象类型直接为数据类型
						if (((WfProcessor) pullBackRoad.getCurrentNode()).getRollbackService() != null) {
							MetadataUtils.invokeService(this.getLoginNo(), ((WfProcessor) pullBackRoad.getCurrentNode()).getRollbackService(), new Object[] { valueObject });
						}
					} else if (pullBackRoad.getCurrentNode().getNodeType() == 4) {
						// The flow had passed the end node, so taking it back makes the data valid
						// again.
						hasValid = true; // 流向过了结束节点，数据退回恢复有效性
					} else if (pullBackRoad.getCurrentNode().getNodeType() == 3) {
						// 根据当前数据和操作点来删除流向执行人的邮件
						((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(valueObject, pullBackRoad.getCurrentNode());

						// 根据当前数据和操作点来删除流向执行人流向信息
						((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(valueObject.getOid(), pullBackRoad.getCurrentNode());
					}
				} else { // 由当前节点到出点方向回退
					if (pullBackRoad.getCurrentNode().getNodeType() == 3) { // 流向到这个点的箭头被删除
						WfRouter wfRouter = (WfRouter) pullBackRoad.getCurrentNode();

						// Only a join router holds mails that were waiting on other branches, so
						// only it gets their status reset before its own mails and records are
						// removed.
						if (wfRouter.isJoin()) { // 如果点是汇聚点，恢复邮件状态
							((IWfBizDomain) this.getDomain("wfBizMail")).updateCurrentDataMailStatusByNode((BfpValueObject) valueObject, (WfRouter) wfRouter, (short) 1);
							((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(valueObject, pullBackRoad.getCurrentNode());
							((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(valueObject.getOid(), pullBackRoad.getCurrentNode());
						}
					} else {

						WfNode currentNode = pullBackRoad.getCurrentNode();
						if (currentNode instanceof WfReferNode) {
							// A reference node stands for another node, so the referenced
							// processor is the one undone.
							currentNode = ((WfReferNode) pullBackRoad.getCurrentNode()).getWfNode();
						}
						WfProcessor currentProcessor = (WfProcessor) currentNode;

						// The activity is reloaded in full because its function type and reverse
						// service are read next.
						MActivity proActivity = (MActivity) ((MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain")).findAllByCode(getLoginNo(), currentProcessor.getActivity().getCode());
						currentProcessor.setActivity(proActivity);

						// Function type 5 is an automatic activity; it has no people to send to,
						// so its reverse business service is run instead of rebuilding mails.
						if (proActivity.getMFunctionTypeCon() == 5) {
							// 1)根据当前数据和操作点来删除流向执行人的邮件
							((IWfBizDomain) this.getDomain("wfBizMail")).removeNodeMailsBySrcOid(currData, pullBackRoad.getCurrentNode());
							// 1)根据当前数据和操作点来删除流向执行人流向信息
							((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByOid(valueObject.getOid(), pullBackRoad.getCurrentNode());
							// 2) 执行自动服务的反向服务
							MAutoActivity autoActivity = (MAutoActivity) proActivity;
							if (autoActivity.getReverseBusinessService() != null) {
								MBusinessServiceDomain serviceDomain = (MBusinessServiceDomain) BeanFactoryUtil._singleton().getBean("mBusinessServiceDomain");
								MBusinessService businessService = (MBusinessService) serviceDomain.findByCode(getLoginNo(), autoActivity.getReverseBusinessService().getCode());
								autoActivity.setReverseBusinessService(businessService);
								MAutoActivityDomain activityDomain = (MAutoActivityDomain) BeanFactoryUtil._singleton().getBean("mAutoActivityDomain");
								activityDomain.executeReverseBusinessService(getLoginNo(), autoActivity, (BfpValueObject) valueObject);
							}
						} else {
							// 1)根据当前数据和操作点删除流向信息
							((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).removeNodeFlowRecByLineAndCurrData(pullBackRoad.getFromNode(), pullBackRoad.getToNode(), (BfpValueObject) currData);
							// 根据邮件和流向信息的关系以及线两端的节点从邮件列表中删除对应的流向邮件
							((IWfBizDomain) this.getDomain("wfBizMail")).removeMailsBySrcOidLine(currData, pullBackRoad.getFromNode(), pullBackRoad.getToNode());

							((IWfBizDomain) this.getDomain("wfBizMail")).removeMailsByFlowRecOid(currData, pullBackRoad.getFlowRec().getOid());

							// 2)判断流向的终点是否为流程回流节点,若是,设置需要恢复数据有效性的标志

							WfNode wfNode = pullBackRoad.getToNode();
							// A road that ends on a processor whose data type differs from this
							// record's class marks the data as needing its validity restored.
							if (wfNode instanceof WfProcessor && !((WfProcessor) wfNode).getDataType().getOid().equals(valueObject.getMClass().getOid())) {
								hasValid = true;
							}

							String srcVoucherOid = valueObject instanceof IVoucherVO ? ((IVoucherVO) valueObject).getSrcVoucherOid() : null;
							List flowRecList = ((IWfMailFlowRecDomain) this.getDomain("wfMailFlowRec")).findMailFlowRec(currentProcessor, valueObject.getOid(), srcVoucherOid);
							if (flowRecList != null && flowRecList.size() > 0) {
								int count = 0;

								for (Iterator it = flowRecList.iterator(); it.hasNext();) {
									WfMailFlowRecVO flowRec = (WfMailFlowRecVO) it.next();

									// Only the first flow record whose source oid equals this
									// record is rebuilt; later matches still raise count but are
									// skipped.
									if (flowRec != null && flowRec.getSrcOid() != null && flowRec.getSrcOid().equals(valueObject.getOid())) { // 退回重起
										count++;
										if (count > 1) {
											continue;
										}

										// When backType is true the existing mails addressed to
										// this record are reopened rather than new ones being
										// created.
										if (backType) {

											List bizMailList = ((IWfBizDomain) this.getDomain("wfBizMail")).findMailByCurrentNodeSrcVoucherOid(flowRec.getSrcVoucherOid(), flowRec.getFromNode(), flowRec.getToNode());

											if (bizMailList != null && bizMailList.size() > 0) {
												for (Iterator iter = bizMailList.iterator(); iter.hasNext();) {
													WfBizMailVO bizMailVO = (WfBizMailVO) iter.next();
													// 有汇聚情况
													if (bizMailVO.getVoucherOid() != null && bizMailVO.getVoucherOid().equals(currData.getOid())) {
														bizMailVO.setStatus((short) 1);
														bizMailVO.setOprStatus((short) 2);
														((IWfBizDomain) this.getDomain("wfBizMail")).save(bizMailVO);
														hasValid = true;
													}
												}
											}
										} else {
											List bizMailList = ((IWfBizDomain) this.getDomain("wfBizMail")).findMailByCurrentNodeSrcVoucherOid(flowRec.getSrcVoucherOid(), flowRec.getFromNode(), flowRec.getToNode());
											if (bizMailList != null && bizMailList.size() > 0) {

												WfBizMailVO bizMailVO = null;
												for (Iterator iter = bizMailList.iterator(); iter.hasNext();) {
													WfBizMailVO temp = (WfBizMailVO) iter.next();
													// The first mail tied to a voucher supplies the
													// subject and participators copied into the new
													// mail.
													if (temp.getVoucherOid() != null) {
														bizMailVO = temp;
														break;
													}
												}
												if (bizMailVO != null) {
													WfBizMailVO mailVO = null;
													// With an audit activity the new mail points at the
													// audit record rather than the business data.
													if (getActivity().getMFunctionTypeCon() == 3) {
														WfAuditVO wfAuditVO = ((IWfAuditDomain) this.getDomain("wfAudit")).findAuditByActivityValueObject(valueObject, this.getActivity());
														mailVO = this.constructWorkFlowMail(wfAuditVO, this.getCurrentWfProcess(null, currData), currentProcessor);
														mailVO.setMetaClass(wfAuditVO.getMClass());
														mailVO.setSrcOid(wfAuditVO.getOid());
													} else {
														mailVO = this.constructWorkFlowMail(valueObject, this.getCurrentWfProcess(null, currData), currentProcessor);
													}
													// The prefix marks the mail as an edit; equal
													// subjects are later treated as duplicates.
													mailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
													mailVO.setDestNode(currentProcessor);

													Set partSet = new HashSet();
													for (Iterator iter1 = bizMailVO.getMailParticipators().iterator(); iter1.hasNext();) {
														WfMailParticipatorVO temp = (WfMailParticipatorVO) iter1.next();
														WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
														participatorVO.setCompany(this.getUser().getCompany());
														participatorVO.setOprStatus((short) 1);
														participatorVO.setParent(mailVO);
														participatorVO.setType(temp.getType());
														participatorVO.setWfMailParticipator(temp.getWfMailParticipator());
														participatorVO.setStatus((short) 1);
														partSet.add(participatorVO);
													}
													mailVO.setMailParticipators(partSet);
													mails.add(mailVO);
												}

											}
										}
									}

									// A flow record from a different class also counts as a
									// restart, so the fallback mail after the loop is not built
									// when one is found.
									if (flowRec != null && flowRec.getSrcOid() != null && !flowRec.getMetaClass().getCode().equals(valueObject.getMClass().getCode())) {
										count++;
										// Non-voucher data has no source voucher oids to match, so
										// such records are counted and then passed over.
										if (!(valueObject instanceof IVoucherVO)) {
											continue;
										}

										IBfpValueObject voucherVO = new BfpValueObject();// 产生业务对象的邮件
										voucherVO.setOid(flowRec.getSrcOid());

										// The source voucher oid is matched with indexOf, so it
										// may hold several oids; a match anywhere in the string
										// counts.
										if (((IVoucherVO) valueObject).getSrcVoucherOid() != null && ((IVoucherVO) valueObject).getSrcVoucherOid().indexOf(voucherVO.getOid()) > -1) {
											if (backType) {
												((IWfBizDomain) this.getDomain("wfBizMail")).changeMailStatus((BfpValueObject) voucherVO, flowRec.getFromNode(), flowRec.getToNode(), (short) 1);
											} else { // 不退回重起

												WfProcess process = this.getCurrentWfProcess(null, currData);
												WfBizMailVO bizMailVO = this.constructWorkFlowMail(valueObject, process, currentProcessor);
												bizMailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
												bizMailVO.setDestNode(currentProcessor);
												bizMailVO.setMetaClass(valueObject.getMClass());

												bizMailVO.setSrcOid(valueObject.getOid());
												bizMailVO.setBizData(valueObject);

												Set partSet = new HashSet();
												WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
												participatorVO.setCompany(this.getUser().getCompany());
												participatorVO.setOprStatus((short) 1);
												participatorVO.setParent(bizMailVO);
												participatorVO.setType((short) 2);
												participatorVO.setWfMailParticipator(this.getUser());
												participatorVO.setStatus((short) 1);
												partSet.add(participatorVO);
												bizMailVO.setMailParticipators(partSet);
												mails.add(bizMailVO);
												// Once a replacement mail for a foreign-class record
												// is queued, the rest of the flow records for this
												// road step are not examined.
												break;
											}
										}

									}
								}

								// When no flow record matched either test, and the data is not
								// being sent back, one edit mail to the current user restarts this
								// processor.
								if (!backType && count == 0) { // 没重起的情况，要重起
									WfProcess process = this.getCurrentWfProcess(null, currData);
									WfBizMailVO bizMailVO = this.constructWorkFlowMail(currData, process, currentProcessor);
									bizMailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
									bizMailVO.setDestNode(currentProcessor);
									bizMailVO.setMetaClass(valueObject.getMClass());

									bizMailVO.setSrcOid(valueObject.getOid());
									bizMailVO.setBizData(valueObject);

									Set partSet = new HashSet();
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(this.getUser().getCompany());
									participatorVO.setOprStatus((short) 1);
									participatorVO.setParent(bizMailVO);
									participatorVO.setType((short) 2);
									participatorVO.setWfMailParticipator(this.getUser());
									participatorVO.setStatus((short) 1);
									partSet.add(participatorVO);
									bizMailVO.setMailParticipators(partSet);
									mails.add(bizMailVO);
								}

							} else {
								// With no flow records at all, a non-return pull back still
								// restarts this processor with an edit mail for the current user.
								if (!backType) {

									WfProcess process = this.getCurrentWfProcess(null, currData);
									WfBizMailVO bizMailVO = this.constructWorkFlowMail(valueObject, process, currentProcessor);
									bizMailVO.setSubject(new StringBuilder("修改").append(bizMailVO.getSubject()).toString());
									bizMailVO.setDestNode(currentProcessor);
									bizMailVO.setMetaClass(valueObject.getMClass());

									bizMailVO.setSrcOid(valueObject.getOid());
									bizMailVO.setBizData(valueObject);

									Set partSet = new HashSet();
									WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
									participatorVO.setCompany(this.getUser().getCompany());
									participatorVO.setOprStatus((short) 1);
									participatorVO.setParent(bizMailVO);
									participatorVO.setType((short) 2);
									participatorVO.setWfMailParticipator(this.getUser());
									participatorVO.setStatus((short) 1);
									partSet.add(participatorVO);
									bizMailVO.setMailParticipators(partSet);
									mails.add(bizMailVO);
								}
							}
						}
					}
				}
			}
		}

		if (mails.size() != 0) {
			// 在反向流程中把重复的邮件过滤掉
			for (int i = 0; i < mails.size(); i++) {
				WfBizMailVO mail1 = (WfBizMailVO) mails.get(i);
				boolean b = true;
				for (int j = i + 1; j < mails.size(); j++) {
					WfBizMailVO mail2 = (WfBizMailVO) mails.get(j);
					if (mail1.getSubject().equals(mail2.getSubject())) {
						b = false;
						break;
					}
				}
				if (b) {
					((IWfBizDomain) this.getDomain("wfBizMail")).save(mail1);
					// A saved mail with status 1 means the data has become active again, so its
					// validity is restored below.
					if (mail1.getStatus() == 1) {
						hasValid = true; // 恢复数据有效性
					}
				}
			}
		}
		// Validity is only changed for data whose status is 3; any other status is left as it is.
		if (hasValid && valueObject.getStatus() == 3) {
			this.unValidSrcVoucher(valueObject, (short) 2); // 修改相应单据有效性
		}
	}
}
