package org.evlaren.workflow.engine;

import com.fennorex.ris.util.HParameter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceDispatcher;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.system.mail.domain.IMailDomain;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.domain.IWorkAuthorizeDomain;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.permission.vo.WorkAuthorizeDeptVO;
import org.evlaren.system.permission.vo.WorkAuthorizeLineVO;
import org.evlaren.system.permission.vo.WorkAuthorizeVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfRouter;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class WorkFlowDomain extends BfpDomain implements IWorkFlowDomain {

	private Logger logger = Logger.getLogger(WorkFlowDomain.class);

	/**
	 * @param srcVouchers
	 *            Collection of IBfpValueObject
	 * @return Collection of target vouchers
	 */
	public Collection generateVoucher(String loginNo, MClass srcClass, MClass targetClass, Collection srcVouchers, MActivity activity) throws BfpException {
		ServiceContext._singleton().setActivity(loginNo, activity);
		setLoginNo(loginNo);

		// Only the first source voucher supplies the workflow context: its "bizMail" add-info
		// picks the process and current node for the whole batch. An empty collection throws
		// NoSuchElementException here.
		IBfpValueObject currData = (IBfpValueObject) srcVouchers.iterator().next();
		WfBizMailVO bizMail = (WfBizMailVO) currData.getAddInfo("bizMail");
		WfProcess wfProcess = (WfProcess) getCurrentWfProcess(bizMail, currData);
		WfNode currentNode = (WfNode) getCurrentNode(wfProcess, bizMail);
		// The cast assumes the current node is a processor node. A router or other node type fails
		// with ClassCastException.
		WfProcessor wfProcessor = (WfProcessor) currentNode;
		WfVoucherRelation voucherRelation = getVocherRelationByMClass(srcClass.getOid(), targetClass.getOid(), wfProcessor);

		GenerateVoucherService voucherService = (GenerateVoucherService) BeanFactoryUtil._singleton().getBean("generateVoucherService");
		voucherService.initial(loginNo);
		voucherService.dealSelExpression(voucherRelation, srcVouchers);
		Collection targetVouchers = voucherService.generateVoucher(voucherRelation, srcVouchers);
		// Each target voucher records the relation that produced it under "wfVoucherRelation".
		// This happens before the business service runs, so vouchers that service returns in place
		// of these carry the tag only if it keeps them.
		Iterator it = targetVouchers.iterator();
		while (it.hasNext()) {
			IBfpValueObject b = (IBfpValueObject) it.next();
			b.getAddInfo().put("wfVoucherRelation", voucherRelation);
		}

		// voucherRelation is null when any lookup argument was null, and this call then throws
		// NullPointerException.
		if (voucherRelation.getBusinessService() != null) {
			ServiceDispatcher serviceDispatcher = (ServiceDispatcher) BeanFactoryUtil._singleton().getBean("serviceDispatcher");
			ArrayList serviceParams = new ArrayList();
			ServiceParam serviceParam1 = new ServiceParam();
			serviceParam1.setParamType(Collection.class);
			serviceParam1.setParam(srcVouchers);
			ServiceParam serviceParam2 = new ServiceParam();
			serviceParam2.setParamType(Collection.class);
			serviceParam2.setParam(targetVouchers);
			serviceParams.add(serviceParam1);
			serviceParams.add(serviceParam2);

			Object o = null;
			try {
				o = serviceDispatcher.serviceInvoker(loginNo, voucherRelation.getBusinessService().getCode(), serviceParams);
			} catch (BfpException e) {
				// the service may take a single voucher instead of a collection
				if (e.getCause() instanceof NoSuchMethodException) {
					Object bfpValueObject = targetVouchers.iterator().next();
					serviceParam2.setParamType(bfpValueObject.getClass());
					serviceParam2.setParam(bfpValueObject);
					o = serviceDispatcher.serviceInvoker(loginNo, voucherRelation.getBusinessService().getCode(), serviceParams);
				} else {
					throw e;
				}
			}

			// The service result replaces the generated vouchers. A non-collection result,
			// including null, is wrapped in a one-element list, so callers always receive a
			// Collection.
			if (o instanceof Collection) {
				targetVouchers = (Collection) o;
			} else {
				ArrayList ar = new ArrayList();
				ar.add(o);
				targetVouchers = ar;
			}
		}

		return targetVouchers;
	}

	/**
	 * Returns null without querying when any argument is null.
	 */
	private WfVoucherRelation getVocherRelationByMClass(String srcDataOid, String targetDataOid, WfProcessor currWfProcessor) throws BfpException {
		if (srcDataOid != null && targetDataOid != null && currWfProcessor != null) {
			IWfProcessDomain wfProcessDomain = (IWfProcessDomain) getDomain("wfProcess");
			WfVoucherRelation wfVoucherRelation = wfProcessDomain.getVocherRelationByMClass(srcDataOid, targetDataOid, currWfProcessor);
			return wfVoucherRelation;
		}
		return null;
	}

	/**
	 * @return the lines leaving the given node
	 */
	private List getToLines(WfProcess wfProcess, WfNode node) {
		List toLines = new ArrayList();
		Set lines = wfProcess.getLines();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				WfLine wfLine = (WfLine) it.next();
				if (wfLine.getFromNode().equals(node)) {
					toLines.add(wfLine);
				}
			}
			return toLines;
		} else {
			return toLines;
		}
	}

	/**
	 * @return the lines entering the given node
	 */
	private List getFromLines(WfProcess wfProcess, WfNode node) {
		List fromLines = new ArrayList();
		Set lines = wfProcess.getLines();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				WfLine wfLine = (WfLine) it.next();
				if (wfLine.getToNode().equals(node)) {
					fromLines.add(wfLine);
				}
			}
			return fromLines;
		} else {
			return fromLines;
		}
	}

	/**
	 * Checks whether the data type of the preceding nodes matches the
	 * processor's data type; with several incoming lines a different type only
	 * counts when a source voucher still has an open mail on that node.
	 */
	private boolean dataTypeEquals(IBfpValueObject valueObject, WfProcessor wfProcessor) throws BfpException {
		// A voucher with no source voucher has nothing upstream to compare, so it always counts as
		// matching.
		if (valueObject instanceof IVoucherVO) {
			if (((IVoucherVO) valueObject).getSrcVoucherOid() == null) {
				return true;
			}
		}
		WfProcess wfProcess = wfProcessor.getParent();
		List fromLines = getFromLines(wfProcess, wfProcessor);
		boolean same = true;
		if (fromLines.size() > 0) {
			// With a single incoming line, only a processor predecessor (node type 2) is compared.
			// Any other predecessor leaves the result true.
			if (fromLines.size() == 1) {
				WfLine wfLine = (WfLine) fromLines.get(0);
				WfNode wfNode = wfLine.getFromNode();
				if (wfNode.getNodeType() == 2) {
					same = ((WfProcessor) wfNode).getDataType().getOid().equals(wfProcessor.getDataType().getOid());
				}
			} else {
				// With several incoming lines, both processors (type 2) and routers (type 3)
				// supply a data type. A mismatch makes the result false only when some source
				// voucher still has a mail on that predecessor in status 1 or 3. The loop stops at
				// the first false.
				Iterator it = fromLines.iterator();
				while (it.hasNext() && same) {
					WfLine wfLine = (WfLine) it.next();
					WfNode wfNode = wfLine.getFromNode();
					MClass preDataType = null;
					if (wfNode.getNodeType() == 2) {
						preDataType = ((WfProcessor) wfNode).getDataType();
					} else if (wfNode.getNodeType() == 3) {
						preDataType = ((WfRouter) wfNode).getDataType();
					}
					if (preDataType != null) {
						if (!preDataType.getOid().equals(wfProcessor.getDataType().getOid())) {
							// The source voucher oid may hold several oids separated by commas,
							// for example "a,b" gives two lookups. The cast assumes valueObject is
							// an IVoucherVO, which the shown code does not check on this path.
							String srcValueObjectOid = ((IVoucherVO) valueObject).getSrcVoucherOid();
							String[] arr = StringUtils.split(srcValueObjectOid, ",");
							if (arr != null && arr.length > 0) {
								for (int i = 0; i < arr.length; i++) {
									BfpValueObject bfpValueObject = new BfpValueObject();
									bfpValueObject.setOid(arr[i]);
									WfBizDomain bizDomain = (WfBizDomain) getDomain("wfBizMail");
									List list = bizDomain.findMailByCurrentNodeSrcOid(bfpValueObject.getOid(), wfNode, wfProcessor);
									if (list != null && list.size() > 0) {
										Iterator mailit = list.iterator();
										while (mailit.hasNext()) {
											WfBizMailVO bizMailVO = (WfBizMailVO) mailit.next();
											if (bizMailVO.getStatus() == 1 || bizMailVO.getStatus() == 3) {
												same = false;
												// This break only leaves the mail loop. The
												// remaining source oids are still queried, but the
												// outer loop stops once same is false.
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return same;
	}

	private IBfpValueObject continueFlowNext(WfProcess wfProcess, WfNode wfNode, IBfpValueObject currData, WfBizMailVO bizMail) throws BfpException {
		List nextWfNodes = null;
		// For an audit record, the routing flags and the returned value come from the wrapped
		// business data. The routing call itself still receives the original currData.
		IBfpValueObject valueObject = (IBfpValueObject) (currData instanceof WfAuditVO ? ((WfAuditVO) currData).getBizData() : currData);
		// Direct sending to a stored node happens only when both the "directNode" add-info is
		// present and the system parameter allows a direct send on return.
		if (valueObject.getAddInfo() != null && valueObject.getAddInfo().get("directNode") != null && HParameter.isReturnDirectSend()) {
			nextWfNodes = gotoDirectProcessor(wfProcess, wfNode, currData, true, bizMail);
		} else {
			nextWfNodes = gotoNextProcessor(wfProcess, wfNode, currData, true, bizMail);
		}
		if (nextWfNodes != null) {
			int size = nextWfNodes.size();
		}
		return valueObject;
	}

	/**
	 * Adds the bailees of work authorizations of user and role participators
	 * to the participator list.
	 */
	private List addWorkAuthorize(WfBizMailVO bizMail, IBfpValueObject bfpValueObject, List partSet) throws BfpException {
		// Each original participator comes first, followed by the bailees found for it. For a role
		// participator, every user in the role is expanded. A null or empty input returns null,
		// not an empty list.
		if (partSet != null && !partSet.isEmpty()) {
			Iterator it = partSet.iterator();
			List rs = new ArrayList();
			while (it.hasNext()) {
				WfMailParticipatorVO participator = (WfMailParticipatorVO) it.next();
				rs.add(participator);
				if (participator.getType() == 2 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof UserVO) {
					HashSet addOnParticipator = getWorkAuthorizeByUser(bizMail, bfpValueObject, (UserVO) participator.getWfMailParticipator());
					if (addOnParticipator != null && !addOnParticipator.isEmpty()) {
						rs.addAll(addOnParticipator);
					}
				} else if (participator.getType() == 1 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof RoleVO) {
					RoleVO roleVO = (RoleVO) participator.getWfMailParticipator();
					List roleusers = getPermissionAuthorizeDomain().findUserByRole(roleVO);
					if (roleusers != null && !roleusers.isEmpty()) {
						Iterator itroleuser = roleusers.iterator();
						while (itroleuser.hasNext()) {
							UserVO roleuser = (UserVO) itroleuser.next();
							HashSet addOnParticipator = getWorkAuthorizeByUser(bizMail, bfpValueObject, roleuser);
							if (addOnParticipator != null && !addOnParticipator.isEmpty()) {
								rs.addAll(addOnParticipator);
							}
						}
					}
				}
			}
			// Duplicates are removed by the "wfMailParticipator" property, so a bailee reached
			// through several users or roles is kept once.
			CollectionUtils.unique(rs, "wfMailParticipator");
			return rs;
		}
		return null;
	}

	/**
	 * Builds participators for the bailees of the user's work authorizations
	 * whose first line covers the department of the business data.
	 */
	private HashSet getWorkAuthorizeByUser(WfBizMailVO bizMail, IBfpValueObject bfpValueObject, UserVO user) throws BfpException {
		if (user != null &&
		        bizMail != null &&
		        bizMail.getMetaClass() != null &&
		        bizMail.getMetaClass().getCode() != null) {
			// Authorizations are looked up by the user and the code of the mail's meta class. A
			// missing user, mail, class or code yields null.
			List authorizes = ((IWorkAuthorizeDomain) getDomain(new WorkAuthorizeVO().getMClassCode())).findByUserMClassCode(user, bizMail.getMetaClass().getCode());
			if (authorizes != null && !authorizes.isEmpty()) {
				DepartmentVO deptVO = null;
				try {
					// A business object without a readable "department" property only logs the
					// error. deptVO stays null, no department can match, and an empty set is
					// returned.
					deptVO = (DepartmentVO) PropertyUtils.getProperty(bfpValueObject, "department");
				} catch (Exception e) {
					logger.error(e.getMessage());
				}
				Iterator it = authorizes.iterator();
				HashSet rs = new HashSet();
				while (it.hasNext()) {
					WorkAuthorizeVO authorizeVO = (WorkAuthorizeVO) it.next();
					if (authorizeVO.getBailee() != null) {
						if (authorizeVO.getWorkAuthorizeLine() != null && !authorizeVO.getWorkAuthorizeLine().isEmpty()) {
							Iterator itWorkAuthorizeLine = authorizeVO.getWorkAuthorizeLine().iterator();
							// Only the first authorization line is examined. Further lines are
							// ignored, and with an unordered set the choice of first line is not
							// fixed.
							WorkAuthorizeLineVO workAuthorizeLineVO = (WorkAuthorizeLineVO) itWorkAuthorizeLine.next();
							if (workAuthorizeLineVO.getWorkAuthorizeDept() != null && !workAuthorizeLineVO.getWorkAuthorizeDept().isEmpty()) {
								Iterator itWorkAuthorizeDept = workAuthorizeLineVO.getWorkAuthorizeDept().iterator();
								while (itWorkAuthorizeDept.hasNext()) {
									WorkAuthorizeDeptVO workAuthorizeDeptVO = (WorkAuthorizeDeptVO) itWorkAuthorizeDept.next();
									if (workAuthorizeDeptVO.getDept() != null &&
									        deptVO != null &&
									        deptVO.getOid().equals(workAuthorizeDeptVO.getDept().getOid())) {
										// Each bailee whose authorized department matches becomes
										// a user-type participator (type 2) of the same mail. A
										// HashSet removes duplicates only as far as
										// WfMailParticipatorVO equality allows.
										WfMailParticipatorVO participatorVO = new WfMailParticipatorVO();
										participatorVO.setCompany(authorizeVO.getBailee().getCompany());
										participatorVO.setOprStatus((short) 1);
										participatorVO.setParent(bizMail);
										participatorVO.setType((short) 2);
										participatorVO.setWfMailParticipator(authorizeVO.getBailee());
										participatorVO.setStatus((short) 1);
										rs.add(participatorVO);
									}
								}
							}
						}
					}
				}
				return rs;
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	private void sendWorkflowEmail(WfBizMailVO bizMail, Collection participators) throws BfpException {
		if (participators == null || participators.isEmpty()) {
			return;
		}
		Iterator it = participators.iterator();
		while (it.hasNext()) {
			// Each participator is handled in its own try. A failure is logged and the loop moves
			// on, so one bad address or role does not stop the other mails.
			try {
				WfMailParticipatorVO participator = (WfMailParticipatorVO) it.next();
				// When no system mail account is configured, every participator is skipped without
				// sending.
				MailAccountVO mailAccountVO = getSystemMailAccount();
				if (mailAccountVO == null) {
					continue;
				}
				IMailDomain mailEngine = getMailDomain();
				// Users (type 2) get one mail. Roles (type 1) get one mail per member. Other types
				// or payload classes are skipped.
				if (participator.getType() == 2 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof UserVO) {
					MailVO mailVO = createNewMailVO(mailAccountVO, bizMail, (UserVO) participator.getWfMailParticipator());
					if (mailVO == null) {
						continue;
					}
					mailEngine.sendMails(mailAccountVO, mailVO);
				} else if (participator.getType() == 1 &&
				        participator.getWfMailParticipator() != null &&
				        participator.getWfMailParticipator() instanceof RoleVO) {
					RoleVO roleVO = (RoleVO) participator.getWfMailParticipator();
					List roleusers = getPermissionAuthorizeDomain().findUserByRole(roleVO);
					if (roleusers != null && !roleusers.isEmpty()) {
						Iterator itroleuser = roleusers.iterator();
						while (itroleuser.hasNext()) {
							UserVO roleuser = (UserVO) itroleuser.next();
							MailVO mailVO = createNewMailVO(mailAccountVO, bizMail, roleuser);
							if (mailVO == null) {
								continue;
							}
							mailEngine.sendMails(mailAccountVO, mailVO);
						}
					}
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
				logger.error(e.getMessage());
			}
		}
	}

	private IPermissionAuthorizeDomain getPermissionAuthorizeDomain() throws BfpException {
		return (IPermissionAuthorizeDomain) getDomain(new PermissionAuthorizeVO().getMClassCode());
	}

	private IMailDomain getMailDomain() throws BfpException {
		return (IMailDomain) getDomain("mail");
	}

	private MailVO createNewMailVO(MailAccountVO mailAccountVO, WfBizMailVO bizMail, UserVO receiveUserVO) throws BfpException {
		// A recipient without an email address gets no mail, and the caller skips it.
		if (receiveUserVO.getEmail() == null) {
			return null;
		}
		MailVO mailVO = new MailVO();
		mailVO.setReceiver(receiveUserVO.getEmail());
		mailVO.setSubject(getDefaultMailSubject(bizMail.getSrcOid()));
		mailVO.setContent(getDefaultMailContent(bizMail));
		mailVO.setOprStatus((short) 1);
		/* 系统管理员 */
		mailVO.setFromUser("系统管理员");
		mailVO.setSendDate(new Timestamp(System.currentTimeMillis()));
		mailVO.setStatus((short) 3);
		mailVO.setMailAccount(mailAccountVO.getOid());
		mailVO.setMailStatus((short) 2);
		return mailVO;
	}

	private String getDefaultMailSubject(String srcOid) throws BfpException {
		StringBuffer sb = new StringBuffer();
		sb.append("【费控系统业务处理邮件】【请审批】");
		List list = findBillBySrcOid(srcOid);
		if (list != null && !list.isEmpty()) {
			// The subject appends the first four columns of the first bill row, followed by the
			// currency unit. With no bill found, only the fixed prefix is used.
			sb.append(((List) list.get(0)).get(0));
			sb.append(((List) list.get(0)).get(1));
			sb.append(((List) list.get(0)).get(2));
			sb.append(((List) list.get(0)).get(3));
			sb.append("元");
		}
		return sb.toString();
	}

	private String getDefaultMailContent(WfBizMailVO bizMail) throws BfpException {
		StringBuffer result = new StringBuffer();
		String url = HParameter.getHostURL();
		// Unlike the subject, the body reads the bill row with no empty check. A missing bill
		// fails with IndexOutOfBoundsException or NullPointerException, and the sender loop
		// catches and logs it.
		List list = findBillBySrcOid(bizMail.getSrcOid());
		result.append(getDefaultMailSubject(bizMail.getSrcOid())).append("<br/>");
		// Column 1 is shown as the payee, column 3 as the amount and column 4 as the reason, so
		// the bill query must return at least five columns.
		result.append("&nbsp;&nbsp;收款人:").append(((List) list.get(0)).get(1)).append("<br/>");
		result.append("&nbsp;&nbsp;金额:").append(((List) list.get(0)).get(3)).append("元").append("<br/>");
		result.append("&nbsp;&nbsp;事由:").append(((List) list.get(0)).get(4)).append("<br/>");
		result.append("请点击以下链接进行业务处理<br/>");
		result.append("<a href=\"").append(url).append("\">").append("费控系统").append("</a>");
		return result.toString();
	}

	private MailAccountVO getSystemMailAccount() throws BfpException {
		IMailEngine mailEngine = (IMailEngine) BeanFactoryUtil._singleton().getBean("mailEngine");
		// The account is resolved on each call from the configured workflow email account
		// parameter.
		MailAccountVO mailAccountVO = mailEngine.getMailAccountVO(HParameter.getWorkflowEmailAccount());
		return mailAccountVO;
	}
}
