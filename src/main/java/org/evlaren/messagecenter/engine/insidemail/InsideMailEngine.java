/*
 * Builds internal mail messages for a set of recipients and saves them through a controller
 * service. createMessages fills one mail from the sender, clones it per recipient with its own
 * recipient line and attachment copies, and appends the original. sendMessage saves any one of
 * these through the InsideMail save service and returns the stored oid. initThreadLocal makes sure
 * ServiceContext has a login number, which both sender lookup and getMClass read. Receive, save
 * and remove hooks do nothing here.
 */
package org.evlaren.messagecenter.engine.insidemail;

import java.lang.reflect.InvocationTargetException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MClass;
import org.evlaren.officesystem.exchange.vo.D_RecipientVO;
import org.evlaren.officesystem.exchange.vo.InsideMailVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 内部邮件引擎。
 *
 */
public class InsideMailEngine extends MessageEngine {

	/**
	 * 根据发件人、收件人、邮件主题、邮件内容、附件列表封装为InsideMail，然后返回list<IMessage>：<br>
	 * (1) 如果收件人为null或为空，则返回空列表<br>
	 * (2) 否则前面的单元为各有效收件人的邮件VO, 最后一个单元为消息(内部邮件)本身(用于保存)<br>
	 * 
	 * @param sender
	 *            发件人（管理员则赋值为null）
	 * @param receivers
	 *            收件人对象集合(多个对象类型可以是StaffVO，也可以是UserVO)
	 * @param subject
	 *            邮件主题
	 * @param content
	 *            邮件内容
	 * @param attachments
	 *            附件
	 * @return 创建的邮件list
	 * @throws MessageException
	 */
	public List<IMessage> createMessages(UserVO sender, Collection receivers, String subject, String content, Collection<AttachmentVO> attachments)
			throws MessageException {
		// getMClass runs first and calls initThreadLocal and a controller service, so a service
		// failure surfaces here as a MessageException.
		InsideMailVO mail = new InsideMailVO();
		mail.setMClass(getMClass());
		mail.setOprStatus((short) 1);

		// One clock reading feeds both the voucher date and the creation timestamp, so they agree.
		long t = System.currentTimeMillis();
		mail.setVoucherDate(new Date(t));
		mail.setCreateTime(new Timestamp(t));

		// A null sender means the current session user is used, with initThreadLocal falling back
		// to the default admin user when no login is set.
		if (sender == null) {
			/**
			 * 1、判断是否是管理员,管理员则发件人为null。
			 */
			initThreadLocal();
			String loginNo = ServiceContext._singleton().getLogInNo();
			sender = ServiceContext._singleton().getUser(loginNo);
		}
		mail.setCreator(sender);
		mail.setGestor(sender.getStaff());
		mail.setCompany(sender.getCompany());
		mail.setHandler(sender.getName());
		mail.setSubject(subject);
		mail.setContent(content);

		// The from-user and the dashless UUID are set before the per-recipient clones below are
		// taken from this mail.
		mail.setFromUser(sender.getOid());
		// 全局唯一标识：
		mail.setSameMailOid(UUID.randomUUID().toString().replace("-", ""));

		// 默认为已发送
		mail.setMailStatus((short) 2);// 2：已发送
		// 保存附件
		mail.setAttachments(attachments);

		// Result order is one message per usable recipient, in receivers' iteration order, then
		// the base mail last.
		List<IMessage> imvosList = new ArrayList<IMessage>();
		// 创建收件人信息
		// 收件人 集合(注意：receivers 对象类型可以是 StaffVO，也可以是UserVO)：
		String receiverNames = "";
		// Null or empty receivers give an empty list. If every receiver is skipped, the list holds
		// only the base mail, with empty receiver text.
		if (receivers != null && receivers.size() > 0) {
			for (Object o : receivers) {
				// Receivers that are neither UserVO nor StaffVO, and users without a staff record,
				// leave staffVO null and are skipped.
				StaffVO staffVO = null;
				if (o instanceof UserVO)
					staffVO = ((UserVO) o).getStaff();
				else if (o instanceof StaffVO)
					staffVO = (StaffVO) o;

				if (staffVO == null) {
					continue;
				}
				String name = staffVO.getName();

				// The position is appended in brackets when present, e.g. staff A with position
				// Manager becomes A[Manager].
				if (staffVO.getFirmPosition() != null) {
					name = staffVO.getName() + "[" + staffVO.getFirmPosition().getName() + "]";
				} else {
					name = staffVO.getName();
				}
				/*
				 * 为了保存方便设置收件人信息
				 */
				receiverNames += name + ",";

				// **按收件人拆分内部邮件
				InsideMailVO imvos = null;
				try {
					// Each copy becomes a new record with oid cleared, status 1 (unsent) and
					// unread, while the base mail keeps status 2 (sent).
					imvos = (InsideMailVO) mail.clone();
					imvos.setOid(null);
					imvos.setOprStatus((short) 1);
					imvos.setMailStatus((short) 1);// 1：未发送
					imvos.setReaded(false);// 未读
				} catch (CloneNotSupportedException e1) {
					e1.printStackTrace();
				}
				// Links the staff to this copy; parent is set reflectively through BeanUtils, and
				// the line is added under the d_Recipient key.
				D_RecipientVO recipient = new D_RecipientVO();
				recipient.setOprStatus((short) 1);
				recipient.setRecipoentStatus((short) 1);
				recipient.setMessageParticipator(staffVO);
				try {
					BeanUtils.setProperty(recipient, "parent", imvos);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				imvos.addLine("d_Recipient", recipient);

				/**
				 * clone新的等同附件
				 */
				Collection<AttachmentVO> oldAttachs = imvos.getAttachments();
				// Attachments are cloned into a fresh set with oid cleared and status 1, so each
				// copy saves its own attachment records; an attachment whose clone fails is left
				// out.
				Set<AttachmentVO> newAttachs = new HashSet<AttachmentVO>();
				if (oldAttachs != null && oldAttachs.size() > 0) {
					for (AttachmentVO oldAttach : oldAttachs) {
						AttachmentVO attachVo = null;
						try {
							attachVo = (AttachmentVO) oldAttach.clone();
							attachVo.setOid(null);
							attachVo.setOprStatus((short) 1);
							newAttachs.add(attachVo);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
				imvos.setAttachments(newAttachs);
				imvosList.add(new InsideMail(imvos));
			}

			/**
			 * 末尾加上原始邮件
			 */
			imvosList.add(new InsideMail(mail));
			/**
			 * 去掉最后一个收件人多加的分割号","，用于展示
			 */
			if (!StringUtils.isEmpty(receiverNames))
				receiverNames = receiverNames.substring(0, receiverNames.length() - 1);
			// Receiver names are complete only after the loop, so they are written onto every
			// message, the base mail included; e.g. A[Manager] and B give A[Manager],B.
			for (Iterator iterator = imvosList.iterator(); iterator.hasNext();) {
				InsideMail m = (InsideMail) iterator.next();
				m.getMailVO().setReceiver(receiverNames);
			}
		}

		return imvosList;
	}

	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		// The cast assumes checkMessageClass accepted the message. The oid of the value object
		// returned by the save service is the result.
		InsideMail msg = (InsideMail) message;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(msg.getMailVO(), IBfpValueObject.class);
		paramList.add(param);

		IBfpValueObject vo = (IBfpValueObject) this.InvokeCtrlService("InsideMail", "save", paramList);
		return vo.getOid();
	}

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof InsideMail)) {
			throw new MessageException("内部邮件接口类型不匹配");
		}
	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		// Always throws, so no asynchronous listener can be registered on this engine.
		throw new MessageException("内部邮件不支持异步监听");
	}

	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		return null;
	}

	@Override
	public void removeMessage(IMessage message) throws MessageException {
	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {
	}

	@Override
	public void closeReceiver() {
	}

	@Override
	public void initThreadLocal() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		// Only when no login number exists, a default admin user is registered under
		// admin:InstantMessage, so later getLogInNo and getUser calls find a user.
		if (logInNo == null) {
			logInNo = "admin" + ":" + "InstantMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

	private ServiceInvoker seriviceInvoker = new ServiceInvoker();

	/**
	 * 调用服务实例方法：<br>
	 * 
	 * @param activityCode
	 *            活动代码（可以为空）
	 * @param serviceCode
	 *            服务代码
	 * @param paramList
	 *            服务参数列表
	 * @return 服务返回值
	 * @throws MessageException
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		// Wraps the invoker's BfpException in MessageException, so callers deal with a single
		// exception type.
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	/**
	 * 调用服务实例方法：<br>
	 * 
	 * @param serviceCode
	 *            服务代码
	 * @param paramList
	 *            服务参数列表
	 * @return 服务返回值
	 * @throws MessageException
	 */
	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return this.InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * Calls getMClassAllByCode with no activity code, passing the login number and the code
	 * InsideMail; initThreadLocal runs first so a login number has been set.
	 */
	public MClass getMClass() throws MessageException {
		initThreadLocal();
		String logInNo = ServiceContext._singleton().getLogInNo();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(logInNo, String.class);
		ServiceParam param2 = new ServiceParam("InsideMail", String.class);
		paramList.add(param);
		paramList.add(param2);
		return (MClass) this.InvokeCtrlService("getMClassAllByCode", paramList);
	}
}
