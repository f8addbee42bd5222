package org.evlaren.workflow.engine;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.dao.IWorkFlowDao;
import org.evlaren.workflow.dao.WorkFlowDao;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.IWfMailFlowRecDomain;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailFlowRecVO;
import org.hibernate.SessionFactory;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

	/**
	 * 获取当前流程
	 * 
	 * @param wfBizMailVO
	 * @param currData
	 * @return
	 * @throws BfpException
	 */
	private WfProcess getCurrentWfProcess(WfBizMailVO wfBizMailVO, IBfpValueObject currData)
			throws BfpException {
		WfProcess wfProcess = null;
		// With no incoming mail the data is entering the workflow at its first node. The process
		// is then looked up by voucher source class, then by activity and company. With a mail,
		// the process is the one owning the mail's destination node.
		if (wfBizMailVO == null) {
			// 该模板的首节点
			if (currData instanceof WfAuditVO) {
				currData = ((WfAuditVO) currData).getBizData();
			}
			if (currData instanceof IVoucherVO) {
				try {
					String srcmclassoid = ((IVoucherVO) currData)
							.getSrcMClassOid();
					// When the VO carries no source class oid, it is read back from the stored row
					// of the same meta-class. An empty result leaves it null, and the
					// voucher-relation lookup is skipped.
					if (StringUtils.isEmpty(srcmclassoid)) {
						String hql = "select vo.srcMClassOid from "
								+ currData.getMClassValueObjectCode()
								+ " vo where vo.oid=?";
						java.util.List rs = this.getBfpDao().findByHQL(hql,
								new Object[] { currData.getOid() });
						if (rs != null && !rs.isEmpty()) {
							srcmclassoid = (String) rs.get(0);
						}
					}

					MClass mc = getMClass(currData.getMClassCode());

					if (srcmclassoid != null && mc != null) {
						wfProcess = ((IWfProcessDomain) this.getDomain("wfProcess"))
								.getWfProcessByVocherRelationMClass(srcmclassoid, mc.getOid());

					}

				} catch (Exception e) {
					// Any failure in the voucher-relation lookup is only printed. The code then
					// falls through to the activity-based lookup below.
					e.printStackTrace();
				}
			}
			// This is the fallback for vouchers without a matching relation process and for all
			// non-voucher data.
			if (wfProcess == null) {
				wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
						.findProcessByMActivity(getActivity().getOid(),
								currData.getCompany());
			}
		} else {
			wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
					.findProcessByWfNode(wfBizMailVO.getDestNode().getOid());
		}

		// Only a process whose status is exactly 3 may be used. Any other status fails the call,
		// but a null process is returned to the caller unchecked.
		if (wfProcess != null && wfProcess.getStatus() != 3) {
			throw new BfpException("当前业务活动所在工作流流程已经禁用，请启用后再处理！");
		}

		return wfProcess;
	}


	/**
	 * 获取机构对应的从属流程
	 * 
	 * @param wfSubProcess
	 * @param orgUnitVO
	 * @return
	 * @throws BfpException
	 */
	private WfProcess getCurrentWfSubProcess(WfProcess wfSubProcess,
			OrgUnitVO orgUnitVO) throws BfpException {
		/*
		 * 如果不是从属机构，无需构造该流程
		 */
		if (orgUnitVO.getStruId().length() == 4) {
			return wfSubProcess;
		}
		WfProcess wfProcess = ((IWfProcessDomain) getDomain("wfProcess"))
				.findSubProcess(wfSubProcess.getCode(), (OrgUnitVO) orgUnitVO);
		return wfProcess;
	}

	/**
	 * 获取当前流程中的所在节点
	 * 
	 * @param wfProcess
	 *            当前流程
	 * @param wfBizMailVO
	 *            当前邮件
	 * @return 所在节点
	 * @throws BfpException
	 */
	private WfNode getCurrentNode(WfProcess wfProcess, WfBizMailVO wfBizMailVO)
			throws BfpException {
		WfNode node = null;
		if (wfBizMailVO == null) {
			MActivity activity = this.getActivity();
			// 该模板的首节点
			if (wfProcess.getNodes() != null) {
				Iterator it = wfProcess.getNodes().iterator();
				while (it.hasNext()) {
					WfNode wfNode = (WfNode) it.next();
					// Node type 2 is a processor node. The first processor bound to the current
					// activity is taken as the entry node, and the activity instance is put onto
					// it. Null is returned when no processor matches.
					if (wfNode.getNodeType() == 2
							&& ((WfProcessor) wfNode).getActivity().getOid()
									.equals(activity.getOid())) {
						((WfProcessor) wfNode).setActivity(activity);
						node = wfNode;
						break;
					}

				}
			}
		} else {
			node = wfBizMailVO.getDestNode();
		}

		return node;
	}

	/**
	 * 判断是否同一业务表
	 * 
	 * @param wfBizmail
	 * @param bfpValueObject
	 * @return
	 */
	private boolean dataTypeEquals(WfBizMailVO wfBizmail,
			IBfpValueObject bfpValueObject) throws BfpException {
		// A missing mail counts as a match, so first-node submissions always pass.
		if (wfBizmail == null)
			return true;
		if (bfpValueObject.getMClassCode().equals(
				wfBizmail.getMetaClass().getCode()))
			return true;

		return false;
	}

	private WfBizMailVO getCurrentWfBizData(IBfpValueObject currData)
			throws BfpException {
		WfBizMailVO currWfBizMail = null;
		if (currData.getAddInfo() != null) {
			Object o = currData.getAddInfo().get("bizMail");
			// "bizMail" may hold either a collection or a single mail. For a collection only the
			// first element is used, and an empty collection throws from next().
			if (o instanceof Collection)
				currWfBizMail = (WfBizMailVO) ((Collection) o).iterator()
						.next();
			else
				currWfBizMail = (WfBizMailVO) o;

		}

		// 如果是审批小结的话
		if (currWfBizMail == null && currData instanceof WfAuditVO) {

			// For an audit summary the mail is searched in order: the wrapped business data's
			// "bizMail", then the audit's own "wfBizMailVO", then a lookup by the audit's source
			// mail oid. Anything that is not a WfBizMailVO is ignored.
			Object obj = ((WfAuditVO) currData).getBizData().getAddInfo()
					.get("bizMail");

			if (obj == null)
				obj = currData.getAddInfo("wfBizMailVO");

			if (obj == null)
				obj = ((WfBizDomain) getDomain("wfBizMail"))
						.findWfBizMailByPrimaryKey(((WfAuditVO) currData)
								.getSrcBizMailOid());
			if (obj != null && obj instanceof WfBizMailVO)
				currWfBizMail = (WfBizMailVO) obj;
		}

		return currWfBizMail;
	}

	/**
	 * 使源单据生效，并通知工作流完结
	 * 
	 * @param valueObject
	 * @param nodeType
	 * @throws BfpException
	 */
	private void validSrcVoucher(IBfpValueObject valueObject, short nodeType)
			throws BfpException {
		if (valueObject instanceof IVoucherVO) {
			IVoucherVO voucherVO = (IVoucherVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			// The domain bean name is the meta-class code with its first letter lowercased, for
			// example "PurchaseOrder" gives "purchaseOrder". The VO entity name is the code plus
			// "VO", for example "PurchaseOrderVO". An empty code throws here.
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IVoucherDomain voucherDomain = (IVoucherDomain) getDomain(domainName);
			IVoucherVO srcVoucherVO = (IVoucherVO) voucherDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			// 未生效时才生效
			if (srcVoucherVO.getStatus() != 3) {
				srcVoucherVO.setOprStatus((short) 2);
				voucherDomain.validate(srcVoucherVO);
			}
		} else if (valueObject instanceof IBasicDataVO) {
			IBasicDataVO voucherVO = (IBasicDataVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IBasicDataDomain basicDataDomain = (IBasicDataDomain) getDomain(domainName);
			IBasicDataVO srcVoucherVO = (IBasicDataVO) basicDataDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			if (srcVoucherVO.getStatus() != 3) {
				srcVoucherVO.setOprStatus((short) 2);
				basicDataDomain.validate(srcVoucherVO);
			}
		}
		// The finish notice is sent asynchronously even when the data is neither a voucher nor
		// basic data. A failure to send is only printed and does not undo the validation above.
		try {
			WfBizMailVO mail = new WfBizMailVO();
			mail.setActivityName(valueObject.getMClass().getName());
			mail.setMetaClass(valueObject.getMClass());
			mail.setSrcOid(valueObject.getOid());
			MessageCenter.sendAsyn(new OutsideMessage("workflowFinish", mail),
					PushRange.UnhandledTask);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 使源单据失效
	 * 
	 * @param valueObject
	 * @param nodeType
	 * @throws BfpException
	 */
	private void unValidSrcVoucher(IBfpValueObject valueObject, short nodeType)
			throws BfpException {
		if (valueObject instanceof IVoucherVO) {
			IVoucherVO voucherVO = (IVoucherVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IVoucherDomain voucherDomain = (IVoucherDomain) getDomain(domainName);
			IVoucherVO srcVoucherVO = (IVoucherVO) voucherDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			// 已生效时才失效
			if (srcVoucherVO.getStatus() == 3) {
				srcVoucherVO.setOprStatus((short) 2);
				voucherDomain.unValidate(srcVoucherVO);
				valueObject.setStatus(srcVoucherVO.getStatus());
			}
		} else if (valueObject instanceof IBasicDataVO) {
			IBasicDataVO voucherVO = (IBasicDataVO) valueObject;
			MClassDomain classDomain = (MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain");
			MClass srcMClass = (MClass) classDomain.findAllByPrimaryKey(
					getLoginNo(), voucherVO.getMClassCode());
			String domainName = srcMClass.getCode().substring(0, 1)
					.toLowerCase()
					+ srcMClass.getCode().substring(1);
			IBasicDataDomain basicDataDomain = (IBasicDataDomain) getDomain(domainName);
			IBasicDataVO srcVoucherVO = (IBasicDataVO) basicDataDomain
					.findByPrimaryKey(srcMClass.getCode() + "VO",
							voucherVO.getOid());
			if (srcVoucherVO.getStatus() == 3) {
				srcVoucherVO.setOprStatus((short) 2);
				basicDataDomain.unValidate(srcVoucherVO);
			}
		}
	}

	/**
	 * 构造工作流邮件
	 * 
	 * @param currData
	 * @param wfProcess
	 * @param wfNode
	 * @return
	 * @throws BfpException
	 */
	private WfBizMailVO constructWorkFlowMail(IBfpValueObject currData,
			WfProcess wfProcess, WfNode wfNode) throws BfpException {
		// An audit summary stands in for its business data. The mail is built on the business
		// data, but the audit's own oid is kept as the source voucher oid.
		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		WfBizMailVO bizMail = new WfBizMailVO();
		bizMail.setActivityName(this.getActivity() != null ? this
				.getActivity().getName() : null);
		bizMail.setBizData(bizData);
		bizMail.setChildrenNumber(0);
		bizMail.setAddresser(this.getUser().getName());
		bizMail.setPriority((short) 2);
		bizMail.setSrcNode(wfNode);
		bizMail.setStatus((short) 1);
		bizMail.setSubject(bizData.toString());
		// 审批节点不同意时标记为退回
		if (wfNode.getNodeType() == 2
				&& ((WfProcessor) wfNode).getActivity().getMFunctionTypeCon() == 3) {
			WfAuditVO wfAuditVO = (WfAuditVO) currData;
			if (wfAuditVO.getResult() == 2
					&& !bizMail.getSubject().startsWith("退回：")) {
				bizMail.setSubject("退回：" + bizMail.getSubject() + "，审批不同意！");
			}
		}
		bizMail.setCompany(bizData.getCompany());
		bizMail.setSrcOid(bizData.getOid());
		bizMail.setOprStatus((short) 1);
		bizMail.setMetaClass(bizData.getMClass());
		bizMail.setReceiveTime(new Timestamp(System.currentTimeMillis()));
		bizMail.setSrcVoucherOid(currData.getOid());
		bizMail.setHandler(this.getUser().getOid());
		return bizMail;
	}


	/**
	 * 判断到达连接节点的邮件是否全部到达
	 * 
	 * @param wfRouter
	 *            连接节点
	 * @param wfProcess
	 *            当前流程
	 * @param currData
	 *            单据数据
	 * @param wfLine
	 *            当前连线
	 * @return
	 * @throws BfpException
	 */
	private boolean joinMailArrive(WfRouter wfRouter, WfProcess wfProcess,
			IBfpValueObject currData, WfLine wfLine) throws BfpException {
		/*
		 * 判定是否所有连线的邮件都到达
		 */
		if (wfProcess.getLines() != null) {
			Iterator it = wfProcess.getLines().iterator();
			while (it.hasNext()) {
				WfLine line = (WfLine) it.next();
				// 如果连线的目的节点与指定连接节点相同
				if (line.getToNode().equals(wfRouter)) {
					// The line currently being walked is taken as arrived. Every other incoming
					// line to the router must have mails from its source node, and all of those
					// mails must be addressed to this router.
					if (!line.getOid().equals(wfLine.getOid())) { // 判定是否是当前的连线，如果不是需要到线上邮件中判断
						// 判断线上是否有该连接节点的记录
						List list = ((IWfBizDomain) getDomain("wfBizMail"))
								.findMailsByThroughNode(currData,
										line.getFromNode());
						// An incoming line with no recorded mails means that branch has not
						// arrived yet, so the join is not complete.
						if (list != null && !list.isEmpty()) {
							Iterator it1 = list.iterator();
							boolean flag = true;
							// 判定连线的到达节点与指定节点线上的邮件目的节点是否相同
							while (it1.hasNext()) {
								WfBizMailVO mail = (WfBizMailVO) it1.next();
								if (!mail.getDestNode().equals(wfRouter)) {
									/*
									 * 有一个邮件未流转到连接节点，不符合条件
									 */
									flag = false;
									break;
								}
							}
							if (!flag) {
								return false;
							}
						} else {
							return false;
						}
					}
				}
			}
		}

		/*
		 * 判断当前节点是否能到达连接节点
		 */
		List list = ((IWfBizDomain) getDomain("wfBizMail"))
				.findMailsByCurrNode(currData.getOid(), wfRouter);
		if (list != null && !list.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * 保存邮件的流转记录
	 * 
	 * @param fromNode
	 *            起始节点
	 * @param toNode
	 *            目的节点
	 * @param currData
	 *            业务数据
	 * @param concurrentTime
	 * @return
	 * @throws BfpException
	 */
	private WfMailFlowRecVO saveMailFlowRec(WfNode fromNode, WfNode toNode,
			IBfpValueObject currData, java.util.Date concurrentTime)
			throws BfpException {
		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		WfMailFlowRecVO wfMailFlowRecVO = new WfMailFlowRecVO();
		wfMailFlowRecVO.setBizData(bizData);
		wfMailFlowRecVO.setFromNode(fromNode);
		wfMailFlowRecVO.setToNode(toNode);

		wfMailFlowRecVO.setOprStatus((short) 1);
		wfMailFlowRecVO.setCompany(bizData.getCompany());
		wfMailFlowRecVO.setSrcOid(bizData.getOid());
		wfMailFlowRecVO.setMetaClass(bizData.getMClass());
		wfMailFlowRecVO.setSrcVoucherOid(currData.getOid());
		wfMailFlowRecVO.setStatus((short) 1);
		wfMailFlowRecVO.setConcurrentTime(concurrentTime);
		((IWfMailFlowRecDomain) getDomain("wfMailFlowRec"))
				.save(wfMailFlowRecVO);
		return wfMailFlowRecVO;
	}

	/**
	 * 保存邮件流转记录
	 * 
	 * @param wfLine
	 * @param currData
	 * @param concurrentTime
	 * @return
	 * @throws BfpException
	 */
	private WfMailFlowRecVO saveMailFlowRec(WfLine wfLine,
			IBfpValueObject currData, java.util.Date concurrentTime)
			throws BfpException {
		return saveMailFlowRec(wfLine.getFromNode(), wfLine.getToNode(),
				currData, concurrentTime);
	}

	/**
	 * 关闭本地邮件
	 * 
	 * @param currData
	 * @param wfNode
	 * @throws BfpException
	 */
	private void closeLocalMail(IBfpValueObject currData, WfNode wfNode)
			throws BfpException {
		WfAuditVO wfAuditVO = currData instanceof WfAuditVO ? (WfAuditVO) currData
				: null;
		IBfpValueObject bizData = currData instanceof WfAuditVO ? ((WfAuditVO) currData)
				.getBizData()
				: currData;
		/*
		 * 本地邮件直接转到流程的完结状态
		 */
		List localMail = ((IWfBizDomain) getDomain("wfBizMail"))
				.findMailByCurretNode(bizData, wfNode, this.getActivity()
						.getName());
		// Open mails at this node for the current activity are moved to status 3 and stamped with
		// the handler and voucher. Subjects starting with "修改" get operation status 3, and all
		// others get 2.
		if (localMail != null && localMail.size() > 0) {
			Iterator it = localMail.iterator();
			while (it.hasNext()) {
				WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
				bizMailVO.setStatus((short) 3);
				bizMailVO.setHandler(this.getUser().getOid());
				if (wfAuditVO != null) {
					bizMailVO.setVoucherOid(wfAuditVO.getOid());
				} else {
					bizMailVO.setVoucherOid(bizData.getOid());
				}
				if (bizMailVO.getSubject() != null && bizMailVO.getSubject().indexOf("修改") == 0) {
					bizMailVO.setOprStatus((short) 3);
				} else {
					bizMailVO.setOprStatus((short) 2);
				}
				((IWfBizDomain) this.getDomain("wfBizMail"))
						.save(bizMailVO);
			}
		}

		/*
		 * 更新邮件状态为完结状态
		 */
		if (wfAuditVO != null) {
			localMail = ((IWfBizDomain) this.getDomain("wfBizMail"))
					.findMailByCurretNode(wfAuditVO, wfNode, this
							.getActivity().getName());
			if (localMail != null && localMail.size() > 0) {
				Iterator it = localMail.iterator();
				while (it.hasNext()) {
					WfBizMailVO bizMailVO = (WfBizMailVO) it.next();
					bizMailVO.setStatus((short) 3);
					bizMailVO.setHandler(this.getUser().getOid());
					bizMailVO.setVoucherOid(wfAuditVO.getOid());
					if (bizMailVO.getSubject() != null && bizMailVO.getSubject().indexOf("修改") == 0) {
						bizMailVO
								.setOprStatus((short) 3);
					} else {
						bizMailVO
								.setOprStatus((short) 2);
					}
					((IWfBizDomain) this.getDomain("wfBizMail"))
							.save(bizMailVO);
				}
			}
		}
	}


	/**
	 * 工作流邮件时间提醒
	 * 
	 * @throws BfpException
	 */
	public void workFlowMailTimePromter() throws BfpException {

		// The period is one hour in milliseconds: 1000 * 3600 = 3,600,000.
		long period = 1000 * 3600;

		List mailList = ((IWorkFlowDao) this.getBfpDao())
				.findWfMailInHurry(period);

		for (int i = 0; mailList != null && i < mailList.size(); i++) {
			WfBizMailVO bizMail = (WfBizMailVO) mailList.get(i);

			List userList = ((IWorkFlowDao) this.getBfpDao())
					.findUserParticipator(bizMail);
			MailVO mail = new MailVO();
			mail.setSubject("工作流邮件[" + bizMail.getActivityName() + "]催办");
			mail.setContent("当前工作流邮件已经超过最大工作时间，请尽快进行处理！");
			// userList is dereferenced here before the null guard in the loop below, so a null
			// list throws at this line.
			String[] users = new String[userList.size()];
			for (int j = 0; userList != null && j < userList.size(); j++) {
				users[j] = ((UserVO) userList.get(j)).getCode();
			}
			((IMailEngine) BeanFactoryUtil._singleton().getBean("mailEngine"))
					.sendSystemMail(mail, users);
		}
	}

	@Override
	public void initial(String loginNo) {

		// The workflow DAO replaces the default one after the base initialisation. It shares the
		// global session factory and carries the same login number.
		super.initial(loginNo);
		SessionFactory sessionFactory = (SessionFactory) BeanFactoryUtil
				._singleton().getBean("sessionFactory");
		WorkFlowDao workFlowDao = new WorkFlowDao();
		workFlowDao.setSessionFactory(sessionFactory);
		workFlowDao.setLoginNo(loginNo);
		this.setBfpDao(workFlowDao);
	}

	private List gotoNextProcessor(WfProcess wfProcess, WfNode wfNode,
			IBfpValueObject currData, boolean handle, WfBizMailVO wfBizMail)
			throws BfpException {
		// This overload passes null for the extra trailing argument.
		return gotoNextProcessor(wfProcess, wfNode, currData, handle,
				wfBizMail, null);
	}

}
