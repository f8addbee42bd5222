package org.evlaren.workflow.engine;

import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.workflow.core.WfBizFunction;
import org.evlaren.workflow.core.WfCheckResult;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfAuditDomain;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.IWfMailFlowRecDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {
	/**
	 * 提交加签
	 */
	@Override
	public synchronized IBfpValueObject plusSignSubmit(IBfpValueObject currData)
			throws BfpException {
		if (currData == null) {
			throw new BfpException("提交的业务数据为空");
		}
		if (currData.getOid() == null) {
			return currData;
		}
		WfBizMailVO wfBizMail = getCurrentWfBizData(currData);
		if (wfBizMail != null) {
			// The stored status is read rather than the copy passed in, so a mail already handled
			// by someone else is rejected with a refresh message.
			short status = findStatusByPrimaryKey(wfBizMail
					.getMClassValueObjectCode(), wfBizMail.getOid());
			if (status != 1) {
				throw new BfpException("当前邮件已经处理，请刷新后操作！");
			}
		}
		// With no current mail found, an audit record can carry its mail in the business data's
		// add-info under "bizMail".
		if (wfBizMail == null && currData instanceof WfAuditVO) {
			Object obj = ((WfAuditVO) currData).getBizData().getAddInfo().get(
					"bizMail");
			if (obj != null && obj instanceof WfBizMailVO) {
				wfBizMail = (WfBizMailVO) obj;
			}
		}
		WfProcess wfProcess = getCurrentWfProcess(wfBizMail, currData);
		if (wfProcess == null) {
			throw new BfpException("当前业务活动不处于任何的流程中!");
		}
		WfNode wfNode = getCurrentNode(wfProcess, wfBizMail);
		WfProcessor wfProcessor = (WfProcessor) wfNode;
		if (wfProcessor == null) {
			return currData;
		}
		// 数据信息不完整时重新加载
		if (currData.getAddInfo() == null
				|| currData.getAddInfo().get("allInfo") == null) {
			if (currData instanceof WfAuditVO) {
				currData = ((IWfAuditDomain) getDomain("wfAudit"))
						.findByPrimaryKey1(currData.getMClassValueObjectCode(),
								currData.getOid());
			} else {
				currData = getDomain(currData.getMClassCode()).findByPrimaryKey(
						currData.getMClassValueObjectCode(), currData.getOid());
			}
		}
		WfAuditVO wfAuditVO = (currData instanceof WfAuditVO) ? (WfAuditVO) currData
				: null;
		IBfpValueObject valueObject = (currData instanceof WfAuditVO) ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		// 判断数据类型是否与邮件一致
		boolean same = dataTypeEquals(wfBizMail, currData);
		boolean toNext = true;
		// The source-voucher mails are only updated when the data type differs from the mail's and
		// oprStatus is 1. The source oid field may list several oids separated by commas.
		if (!same) {
			Short oprStatus = valueObject.getAddInfo("oprStatus") == null ? null
					: (Short) valueObject.getAddInfo("oprStatus");

			if (valueObject instanceof IVoucherVO
					&& ((IVoucherVO) valueObject).getSrcVoucherOid() != null
					&& oprStatus != null
					&& oprStatus.shortValue() == 1) {
				String[] oids = StringUtils.split(((IVoucherVO) valueObject)
						.getSrcVoucherOid(), ",");

				for (int i = 0; oids != null && i < oids.length; i++) {
					List srcDataMails = ((IWfBizDomain) getDomain("wfBizMail"))
							.fetchMailsByCurNodeStatus(oids[i], wfProcessor,
									(short) -1);
					if (srcDataMails == null || srcDataMails.size() == 0) {
						throw new BfpException("源数据" + oids[i] + "对应的邮件为空！");
					}

					// 关系
					WfVoucherRelation wfVoucherRelation = getVocherRelationByMClass(
							((IVoucherVO) valueObject).getSrcMClassOid(),
							valueObject.getMClass().getOid(), wfProcessor);
					if (wfVoucherRelation != null) {
						Iterator it = srcDataMails.iterator();
						while (it.hasNext()) {
							WfBizMailVO bizMail = (WfBizMailVO) it.next();
							// With generation type 1 each source mail may feed only one target, so
							// the mail is re-read for its current status instead of trusting the
							// fetched copy. Status 4 mails are skipped, any status other than 1 is
							// rejected, and the mail is then marked 3.
							if (wfVoucherRelation.getGenType() == 1) {
								WfBizMailVO wfBizMailVO = ((IWfBizDomain) getDomain("wfBizMail"))
										.findWfBizMailByPrimaryKey(bizMail
												.getOid());
								if (wfBizMailVO.getStatus() == 4) {
									continue;
								} else if (wfBizMailVO.getStatus() != 1) {
									BfpException ex = getBfpException("B-SYS-#BFP#-000002");
									throw ex;
								}
								bizMail.setStatus((short) 3);
							}
							// The children count tracks how many target vouchers were made from
							// this source mail; removeData lowers it again when such a voucher is
							// deleted.
							int sum = bizMail.getChildrenNumber();
							bizMail.setChildrenNumber(sum + 1);
							// 邮件被处理了设置相关的属性
							bizMail.setHandler(getUser().getOid());
							bizMail.setVoucherOid(currData.getOid());
							bizMail.setOprStatus((short) 2);
							((IWfBizDomain) getDomain("wfBizMail")).save(bizMail);
						}
					}
				}
			}
		}
		// An audit record may cover several source records through a comma-separated srcOid. Plain
		// data covers only its own oid.
		String[] oids = null;
		if (currData instanceof WfAuditVO) {
			oids = StringUtils.split(((WfAuditVO) currData).getSrcOid(), ",");
		} else {
			oids = new String[] { currData.getOid() };
		}

		// 取处于待办状态下的邮件
		List srcDataMails = null;
		for (int i = 0; oids != null && i < oids.length; i++) {
			srcDataMails = ((IWfBizDomain) getDomain("wfBizMail"))
					.fetchMailsByCurNodeStatus(oids[i], wfProcessor,
							(short) 1);
			if (srcDataMails == null || srcDataMails.size() == 0) {
				throw new BfpException("源数据" + oids[i] + "对应的有效邮件为空！");
			}
			// More than one pending mail on any source record means other branches are still open,
			// so the flow must not move on to the next node yet.
			if (srcDataMails.size() > 1) {
				toNext = false;
			}
		}

		// Result 2 is a rejection. A new mail is still built and sent on, but its subject gains
		// the "退回：" prefix once, so repeated rejections do not stack it.
		if (wfAuditVO != null && wfAuditVO.getResult() == 2) {
			WfBizMailVO bizMail = constructWorkFlowMail(currData, wfProcess,
					wfProcessor);
			closeLocalMail(currData, wfProcessor);
			if (!bizMail.getSubject().startsWith("退回：")) {
				bizMail
						.setSubject("退回：" + bizMail.getSubject() + "，审批不同意！");
			}
			if (srcDataMails != null
					&& wfNode.getWfAuditType() == 2) {
				for (int i = 0; i < srcDataMails.size(); i++) {
					setHandledSignParticipator((WfBizMailVO) srcDataMails
							.get(i));
				}
			}
			return continueFlowNext(wfProcess, wfProcessor, currData, bizMail);
		} else {
			if (wfBizMail != null
					&& wfNode.getWfAuditType() == 2) {
				setHandledSignParticipator(wfBizMail);
			}
			if (toNext) {
				// 1、审批通过，单邮件，流转到下一个节点
				WfBizMailVO bizMail = constructWorkFlowMail(currData,
						wfProcess, wfProcessor);
				closeLocalMail(currData, wfProcessor);
				return continueFlowNext(wfProcess, wfProcessor, currData,
						bizMail);
			} else {
				// 2、审批通过，多个邮件，只处理当前邮件
				List localMail = ((IWfBizDomain) getDomain("wfBizMail"))
						.fetchMailsByCurNodeStatus(currData.getOid(),
								wfProcessor, (short) -1);
				if (localMail != null && localMail.size() > 0) {
					Iterator it = localMail.iterator();
					while (it.hasNext()) {
						WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
						// Only the mail the user opened is closed here; the other pending mails
						// for the same data stay open and the flow does not move on.
						if (!bizMailVO.getOid().equals(wfBizMail.getOid())) {
							continue;
						}
						// 当前邮件设为已处理
						bizMailVO.setStatus((short) 3);
						bizMailVO.setHandler(getUser().getOid());
						if (wfAuditVO != null) {
							bizMailVO.setVoucherOid(wfAuditVO.getOid());
						} else {
							bizMailVO.setVoucherOid(valueObject.getOid());
						}
						// Subjects that begin with "修改" get oprStatus 3; all others get 2.
						if (bizMailVO.getSubject() != null
								&& bizMailVO.getSubject().indexOf("修改") == 0) {
							bizMailVO
									.setOprStatus((short) 3);
						} else {
							bizMailVO
									.setOprStatus((short) 2);
						}
						((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
					}
				}
			}
			// 提交加签的邮件处理，
			if (wfAuditVO != null) {
				// After an audit is submitted, the matching mail at the current node for this
				// activity is closed as well. Its voucher is the audit record, not the business
				// data.
				List localMail = ((IWfBizDomain) getDomain("wfBizMail"))
						.findMailByCurretNode(valueObject, wfNode, getActivity()
								.getName());
				if (localMail != null && localMail.size() > 0) {
					Iterator it = localMail.iterator();
					while (it.hasNext()) {
						WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
						if (!bizMailVO.getOid().equals(wfBizMail.getOid())) {
							continue;
						}
						// 当前邮件设为已处理
						bizMailVO.setStatus((short) 3);
						bizMailVO.setHandler(getUser().getOid());
						bizMailVO.setVoucherOid(wfAuditVO.getOid());
						if (bizMailVO.getSubject() != null
								&& bizMailVO.getSubject().indexOf("修改") == 0) {
							bizMailVO
									.setOprStatus((short) 3);
						} else {
							bizMailVO
									.setOprStatus((short) 2);
						}
						((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
					}
				}
			}
			// Callers get the business data back, never the audit wrapper.
			return (currData instanceof WfAuditVO) ? ((WfAuditVO) currData)
					.getBizData() : currData;
		}
	}

	/**
	 * 回收数据
	 */
	@Override
	public IBfpValueObject pullBackData(IBfpValueObject valueObject)
			throws BfpException {
		// Check results are cached under login number plus data oid plus activity oid. A cache
		// miss runs checkDataMnt, which is expected to fill the same key.
		WfCheckResult roads = (WfCheckResult) getCheckResult().get(
				getLoginNo() + valueObject.getOid()
						+ getActivity().getOid());
		if (roads == null) {
			checkDataMnt(getLoginNo(), (BfpValueObject) valueObject); // 判断数据当前的状态，以便确定数据的可维护性
			roads = (WfCheckResult) getCheckResult().get(
					getLoginNo() + valueObject.getOid()
							+ getActivity().getOid());
		}
		// Pull-back happens only when the maintainability result is 2.
		if (roads != null && roads.getWfDataMntResult() == 2) {
			pullBack(valueObject, roads, false);
		}
		return valueObject;
	}

	/**
	 * 删除数据前判断回收路径，并回收相关的工作流邮件
	 */
	@Override
	public IBfpValueObject removeData(IBfpValueObject valueObject)
			throws BfpException {
		// 已被处理的数据不能删除
		if (valueObject.getStatus() == 2
				&& isAudited(valueObject.getOid())) {
			throw new BfpException("当前记录已被其他人处理或者已处理完毕，不能操作！");
		}
		WfCheckResult roads = (WfCheckResult) getCheckResult().get(
				getLoginNo() + valueObject.getOid()
						+ getActivity().getOid());
		if (roads == null) {
			checkDataMnt(getLoginNo(), valueObject); // 判断数据当前的状态，以便确定数据的可维护性
			roads = (WfCheckResult) getCheckResult().get(
					getLoginNo() + valueObject.getOid()
							+ getActivity().getOid());
		}
		// Removal needs either a pull-back road or result 1. Result 3 is refused outright, even
		// when a road exists.
		if (roads != null
				&& (roads.getPullBackRoad() != null || roads.getWfDataMntResult() == 1)) {
			if (roads.getWfDataMntResult() == 3) {
				throw new BfpException("数据类" + valueObject.getMClass().getName()
						+ "不可回收修改！");
			} else if (roads.getWfDataMntResult() == 2) {
				pullBack(valueObject, roads, true);
			}
			WfProcess wfProcess = getCurrentWfProcess(null, valueObject);
			WfProcessor wfProcessor = (WfProcessor) getCurrentNode(wfProcess,
					getCurrentWfBizData(valueObject));
			// 流转性判断
			boolean same = dataTypeEquals(valueObject, wfProcessor);
			if (!same) {
				if (valueObject instanceof IVoucherVO
						&& ((IVoucherVO) valueObject).getSrcVoucherOid() != null) {
					String[] oids = StringUtils.split(((IVoucherVO) valueObject)
							.getSrcVoucherOid(), ",");
					for (int i = 0; oids != null && i < oids.length; i++) {
						List srcDataMails = ((IWfBizDomain) getDomain("wfBizMail"))
								.fetchMailsByCurNodeStatus(oids[i], wfProcessor,
										(short) -1);

						if (srcDataMails != null) {
							Iterator it = srcDataMails.iterator();
							while (it.hasNext()) {
								WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
								// Mails with status 4 are dropped before the empty check, so a
								// source whose only mails have status 4 counts as having no mails.
								if (bizMailVO.getStatus() == 4) {
									it.remove();
								}
							}
						}
						if (srcDataMails == null || srcDataMails.isEmpty()) {
							throw new BfpException("源数据" + oids[i] + "没有邮件！");
						}
						WfVoucherRelation relation = null;
						if (wfProcessor.getWfBizFunction() != null) {
							Iterator it = wfProcessor.getWfBizFunction()
									.iterator();
							while (it.hasNext()) {
								WfBizFunction wfBizFunction = (WfBizFunction) it
										.next();
								WfVoucherRelation voucherRelation = wfBizFunction
										.getWfVoucherRelation();
								if (voucherRelation.getSrcClass().getOid()
										.equals(
												((IVoucherVO) valueObject)
														.getSrcMClassOid())
										&& voucherRelation
												.getTargetClass()
												.getOid()
												.equals(
														valueObject.getMClass()
																.getOid())) {
									relation = voucherRelation;
									break;
								}
							}
						}
						if (relation != null) {
							Iterator it = srcDataMails.iterator();
							while (it.hasNext()) {
								WfBizMailVO wfBizMailVO = (WfBizMailVO) it
										.next();
								// Generation type 2 always returns the source mail to pending (1),
								// whatever its children count.
								if (relation.getGenType() == 2) {
									// 取回
									wfBizMailVO.setStatus((short) 1);
								} else {
									// Under generation type 1 the mail goes back to pending (1)
									// only when this voucher was its last child. Otherwise it
									// stays at 3, since other vouchers still hang on it.
									if (wfBizMailVO.getChildrenNumber() == 1) { // 取回
										wfBizMailVO
												.setStatus((short) 1);
									} else {
										wfBizMailVO
												.setStatus((short) 3);
									}
								}
								// This undoes the increment made in plusSignSubmit. Both branches
								// decrement, so the count always drops by one here.
								wfBizMailVO
										.setChildrenNumber(wfBizMailVO
												.getChildrenNumber()
												- 1);
								wfBizMailVO
										.setOprStatus((short) 2);
								((IWfBizDomain) getDomain("wfBizMail")).save(wfBizMailVO);
							}
						}
					}
				}
			} else if (getActivity().getMFunctionTypeCon() == 3
					&& roads.getPullBackRoad() == null) {
				// 无直接回收路径，但是为多单制，将邮件执行回收操作
				WfAuditVO wfAuditVO = null;
				if (valueObject instanceof WfAuditVO) {
					wfAuditVO = (WfAuditVO) valueObject;
				} else {
					wfAuditVO = ((IWfAuditDomain) getDomain("wfAudit"))
							.findAuditByActivityValueObject(valueObject,
									getActivity());
				}
				((IWfBizDomain) getDomain("wfBizMail")).removeNodeMailsBySrcOid(
						wfAuditVO, wfProcessor);
				// 回退多制流程的邮件处理
				List flowRecList = ((IWfMailFlowRecDomain) getDomain("wfMailFlowRec"))
						.findMailFlowRecToNode(wfAuditVO.getBizData(),
								wfProcessor);
				for (int i = 0; flowRecList != null && i < flowRecList.size(); i++) {
					WfMailFlowRecVO flowRec = (WfMailFlowRecVO) flowRecList
							.get(i);
					List bizMailList = ((IWfBizDomain) getDomain("wfBizMail"))
							.findMailByCurrentNodeSrcVoucherOid(flowRec
									.getSrcVoucherOid(),
									flowRec.getFromNode(), flowRec.getToNode());
					if (bizMailList != null && bizMailList.size() > 0) {
						WfBizMailVO bizMailVO = (WfBizMailVO) bizMailList
								.get(0);
						bizMailVO.setStatus((short) 1);// 邮件返回待办状态
						bizMailVO
								.setOprStatus((short) 2);
						((IWfBizDomain) getDomain("wfBizMail")).save(bizMailVO);
					}
				}
			}
			// 没有回收路径时清除该数据的邮件
			if (roads.getPullBackRoad() == null) {
				((IWfBizDomain) getDomain("wfBizMail"))
						.removeMailsBySrcOid(valueObject);
			}
			// The cached check result is dropped so the next operation on this data evaluates
			// again.
			getCheckResult().remove(
					getLoginNo() + valueObject.getOid()
							+ getActivity().getOid());
			// The oid is quoted by doubling single quotes because it is spliced into the SQL text.
			List l = getBfpDao().findBySQL(
					"select count(*) from TWFMAILFLOWREC where FSRCOID='"
							+ String.valueOf(valueObject.getOid()).replace("'", "''") + "'");
			if (l != null && l.size() > 0) {
				int count = ((Number) ((List) l.get(0)).get(0)).intValue();
				// No flow records left for this oid means the workflow is treated as not yet
				// started.
				if (count == 0) {
					valueObject.setAddInfo("isWfStart", true);
				}
			}
			return valueObject;
		} else {
			throw new BfpException("回收路径不完整，工作流邮件不能回收！");
		}
	}
}
