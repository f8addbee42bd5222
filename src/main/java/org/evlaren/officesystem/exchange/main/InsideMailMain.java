/*
 * Runs the web actions for internal mail: composing, sending, saving drafts, replying, forwarding,
 * marking as read, deleting and listing by status. Sending in save splits the composed mail into
 * one clone per receiver and per CC staff member. Each clone carries one recipient line and new
 * copies of the attachments. The list of clones goes to the action's business service, related
 * users are notified, and then the sender's own record is saved with status 2. Recipients arrive
 * as comma-separated staff oids in request parameters, which saveReceiver and saveChao resolve
 * through the StaffMnt service, and getQueryMain builds HQL fragments for each requested mail
 * status.
 */
package org.evlaren.officesystem.exchange.main;

import com.fennorex.ris.util.HDateTime;

import java.lang.reflect.InvocationTargetException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.exchange.vo.D_RecipientVO;
import org.evlaren.officesystem.exchange.vo.InsideMailVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.Page;

public class InsideMailMain extends VoucherWithAttachmentMain implements
        IInsideMailMain {


	public String getDetailProperty() {
		return "d_Recipient,insideMailLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Reply, Forward and AllReply all map to "mntInput", so they open the same edit view. Any
		// other code that is not listed falls through to the parent's mapping.
		if (action.getCode().equals("createMail")) {
			return "createMail";
		} else if (action.getCode().equals("Reply")
				|| action.getCode().equals("Forward")
				|| action.getCode().equals("AllReply")) {
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}


	/**
	 * Adds the send and temp-save buttons on top of the base creation. createMail below runs the
	 * same base creation without adding them.
	 */
	@Override
	public void create() throws BfpException {
		super.create();
		addInitData("actionList", getActivityActionList());
	}

	public void createMail() throws BfpException {
		super.create();
	}

	/**
	 * The body is empty and super is not called, so the parent's initialization does not run for
	 * this main.
	 */
	@Override
	public void initial() throws BfpException {
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Every new mail starts with today's date and the current user's name as handler. Reply,
		// Forward and AllReply build their drafts through this method, so they get the same
		// defaults.
		InsideMailVO mailVO = (InsideMailVO) super.createNewValueObject();
		mailVO.setVoucherDate(new Date(System.currentTimeMillis()));
		mailVO.setHandler(getUser().getName());
		return mailVO;
	}

	@Override
	public void showInformation() throws BfpException {
		// After the base display, the mail is passed to updateInsideMailStatus with true, the same
		// call allRead makes. The returned object replaces the cached row in "queryList", so the
		// list shows the change without a new query.
		super.showInformation();
		InsideMailVO mail = (InsideMailVO) getValueObject();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(mail, InsideMailVO.class));
		paramList.add(new ServiceParam(true, boolean.class));
		mail = (InsideMailVO) InvokeCtrlService("updateInsideMailStatus",
				paramList);
		if (mail != null) {
			getBfpActivityContext().updateItem("queryList", mail);
		}
	}



	/**
	 * create and modify get two buttons, "sendMail" (styled as submit) and "tempSave". Every other
	 * action, such as Reply, Forward or AllReply, gets only "sendMail".
	 */
	protected List getActivityActionList() {
		List activityActionList = new ArrayList();
		if ("create".equals(getAction().getCode())
				|| "modify".equals(getAction().getCode())) {
			MActivityAction activityAction = new MActivityAction();
			activityAction.setPermission(true);
			MAction action = new MAction();
			action.setCode("sendMail");
			action.setName("发送");
			activityAction.setMAction(action);
			activityActionList.add(activityAction);
			// The extra info is set after the object is added to the list, which still works
			// because the list holds the same reference.
			activityAction.setAddInfo("styleClass", "submit");

			MActivityAction activityAction1 = new MActivityAction();
			activityAction1.setPermission(true);
			MAction action1 = new MAction();
			action1.setCode("tempSave");
			action1.setName("暂存");
			activityAction1.setMAction(action1);
			activityActionList.add(activityAction1);
		} else {
			MActivityAction activityAction = new MActivityAction();
			activityAction.setPermission(true);
			MAction action = new MAction();
			action.setCode("sendMail");
			action.setName("发送");
			activityAction.setMAction(action);
			activityActionList.add(activityAction);
			activityAction.setAddInfo("styleClass", "submit");
		}

		return activityActionList;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The bfpValueObject argument is not read. The mail being sent comes from getValueObject()
		// after parseModeal runs.
		parseModeal();

		InsideMailVO imvo = (InsideMailVO) getValueObject();
		String receiver_name = getParameter("model.receiver_name");
		String chaoSong_name = getParameter("model.chaoSong_name");

		// One generated code is shared by the sender record and every clone made below, so it ties
		// together all copies of one send.
		String sameMailOid = StringUtils.gennerateCode();
		// An empty CC name is stored as null rather than as an empty string.
		chaoSong_name = "".equals(chaoSong_name) ? null : chaoSong_name;
		imvo.setFromUser(getUser().getOid());
		// The sender's record takes status 2, which is the status that query case 2 lists for the
		// creator.
		imvo.setMailStatus((short) 2);
		imvo.setReceiver(receiver_name);
		imvo.setChaoSong(chaoSong_name);
		imvo.setSameMailOid(sameMailOid);

		List<StaffVO> relaveUsers = new ArrayList<StaffVO>();
		List<StaffVO> userList = saveReceiver();
		List<StaffVO> chaoList = saveChao();
		// Sending needs at least one resolved receiver. If none resolve, the method skips to the
		// exception at the end, and a CC list alone is not enough.
		if (userList != null && userList.size() > 0) {
			List imvosList = new ArrayList();
			for (StaffVO userVO : userList) {
				InsideMailVO imvos = null;
				try {
					// Each clone gets a null oid and oprStatus 1 so it is handled as a new record.
					// It also gets mailStatus 1, which is what the inbox queries (cases 0 and 1)
					// match, and an unread flag.
					imvos = (InsideMailVO) imvo.clone();
					imvos.setOid(null);
					imvos.setOprStatus((short) 1);
					imvos.setMailStatus((short) 1);
					imvos.setReaded(false);
					imvos.setSameMailOid(sameMailOid);
				} catch (CloneNotSupportedException e1) {
					e1.printStackTrace();
				}

				// Recipient status 1 marks a direct receiver. The "parent" property links the line
				// to this clone only.
				D_RecipientVO recipient = (D_RecipientVO) super
						.createNewDetailValueObject();
				recipient.setOid(null);
				recipient.setRecipoentStatus((short) 1);
				recipient.setMessageParticipator(userVO);

				try {
					BeanUtils.setProperty(recipient, "parent", imvos);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				imvos.addLine(getCurrentProperty(), recipient);

				// The attachments are copied for each clone with null oids and oprStatus 1. The
				// new set replaces the clone's collection, so each copy holds its own new
				// attachment objects rather than the sender record's.
				Collection<AttachmentVO> oldAttachs = imvos.getAttachments();
				Set<AttachmentVO> newAttachs = new HashSet<AttachmentVO>();
				if (oldAttachs != null && oldAttachs.size() > 0) {
					for (AttachmentVO oldAttach : oldAttachs) {
						AttachmentVO attachVo = null;
						try {
							attachVo = (AttachmentVO) oldAttach.clone();
							attachVo.setOid(null);
							attachVo.setOprStatus((short) 1);
							newAttachs.add(attachVo);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				imvos.setAttachments(newAttachs);

				imvosList.add(imvos);
			}

			// This CC loop sits inside the receiver branch, so CC copies are made only when at
			// least one receiver exists.
			if (chaoList != null && chaoList.size() > 0) {
				for (StaffVO chaoVO : chaoList) {
					// a CC recipient who is already a receiver gets no separate copy
					boolean same = false;
					// StaffVO.equals decides the match. For example, receivers X,Y with CC Y,Z
					// produce clones for X, Y and Z, and Y gets only the receiver copy.
					for (StaffVO staffVO : userList) {
						if (chaoVO.equals(staffVO)) {
							same = true;
						}
					}
					if (same) {
						same = false;
						continue;
					}

					InsideMailVO imvos = null;
					try {
						imvos = (InsideMailVO) imvo.clone();
						imvos.setOid(null);
						imvos.setOprStatus((short) 1);
						imvos.setMailStatus((short) 1);
						imvos.setReaded(false);
						imvos.setSameMailOid(sameMailOid);
					} catch (CloneNotSupportedException e1) {
						e1.printStackTrace();
					}

					D_RecipientVO recipient = (D_RecipientVO) super
							.createNewDetailValueObject();
					recipient.setOid(null);
					// Status 2 marks a CC line. modify later splits the lines on this value into
					// receiver and CC fields.
					recipient.setRecipoentStatus((short) 2);
					recipient.setMessageParticipator(chaoVO);

					try {
						BeanUtils.setProperty(recipient, "parent", imvos);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					imvos.addLine(getCurrentProperty(), recipient);

					Collection<AttachmentVO> oldAttachs = imvos
							.getAttachments();
					Set<AttachmentVO> newAttachs = new HashSet<AttachmentVO>();
					if (oldAttachs != null && oldAttachs.size() > 0) {
						for (AttachmentVO oldAttach : oldAttachs) {
							AttachmentVO attachVo = null;
							try {
								attachVo = (AttachmentVO) oldAttach.clone();
								attachVo.setOid(null);
								attachVo.setOprStatus((short) 1);
								newAttachs.add(attachVo);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					imvos.setAttachments(newAttachs);

					imvosList.add(imvos);
				}
			}

			// Receivers are added here and every CC staff member is added after the service call,
			// including any who got no separate copy. With the example above, the list is X,Y,Y,Z.
			relaveUsers.addAll(userList);

			// All clones are passed as one List parameter to the business service configured for
			// the current action. The returned list is not used.
			if (imvosList.size() > 0) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(imvosList);
				param.setParamType(List.class);
				paramList.add(param);
				List list = (List) InvokeCtrlService(getAction()
						.getMBusinessService().getCode(), paramList);
			}

			relaveUsers.addAll(chaoList);

			// The sender's record and the related users go together to "sendMessageFoeInside"
			// before the record itself is saved.
			List parmaList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(imvo);
			param.setParamType(IBfpValueObject.class);
			parmaList.add(param);

			param = new ServiceParam();
			param.setParam(relaveUsers);
			param.setParamType(List.class);
			parmaList.add(param);

			InvokeCtrlService("sendMessageFoeInside", parmaList);

			// The sender's own record is saved last through the parent save, and curStatus 2 is
			// stored in the activity context.
			IBfpValueObject vo = super.save(imvo);
			getBfpActivityContext().put("curStatus", (short) 2);
			return vo;
		}
		throw new BfpException("请选中收件人！");
	}

	/**
	 * Splits "model.receiver_oid" on commas and loads each StaffVO through
	 * StaffMnt.findByPrimaryKey. Input order is kept, duplicates are kept, and oids whose lookup
	 * returns null are dropped.
	 */
	public List<StaffVO> saveReceiver() throws BfpException {
		String receiver_oid = getParameter("model.receiver_oid");
		String[] oids = receiver_oid.split(",");
		List<StaffVO> staff = new ArrayList<StaffVO>();
		for (int k = 0; oids != null && k < oids.length; k++) {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new StaffVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			param1 = new ServiceParam();
			param1.setParam(oids[k]);
			param1.setParamType(String.class);
			paramList.add(param1);

			StaffVO svo = (StaffVO) getServiceInvoker().servcieInvoker(
					"StaffMnt", "findByPrimaryKey", paramList);
			if (svo != null) {
				staff.add(svo);
			}
		}

		return staff;
	}

	/**
	 * Same lookup as saveReceiver, but it reads the CC oids from "model.chaoSong_oid".
	 */
	public List<StaffVO> saveChao() throws BfpException {
		String receiver_oid = getParameter("model.chaoSong_oid");
		String[] oids = receiver_oid.split(",");
		List<StaffVO> staff = new ArrayList<StaffVO>();
		for (int k = 0; oids != null && k < oids.length; k++) {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new StaffVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			param1 = new ServiceParam();
			param1.setParam(oids[k]);
			param1.setParamType(String.class);
			paramList.add(param1);

			StaffVO svo = (StaffVO) getServiceInvoker().servcieInvoker(
					"StaffMnt", "findByPrimaryKey", paramList);
			if (svo != null) {
				staff.add(svo);
			}
		}

		return staff;
	}


	/**
	 * Prepares the edit form for a reply. It sets up the UI, a send-only button list, constant
	 * data and a new mail from createNewValueObject. The receiver is prefilled with the original
	 * creator's staff record when there is one.
	 */
	public void Reply() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());

		addInitData("actionList", getActivityActionList());
		addInitData("ui", mui);

		setConstantData(getMClass());

		setPropertyMap(getMClass(), "oprValueObject");

		InsideMailVO mailvo = (InsideMailVO) getCurrentValueObject();
		InsideMailVO bfpValueObject = (InsideMailVO) createNewValueObject();
		StaffVO stvo = mailvo.getCreator() == null ? null : mailvo
				.getCreator().getStaff();

		// The greeting uses the creator's staff name, or falls back to the original handler when
		// the creator or its staff is missing. In that fallback case no receiver is prefilled.
		String senderName = stvo == null ? mailvo.getHandler() : stvo.getName();
		if (stvo != null) {
			bfpValueObject.setReceiver(stvo.getName());
			addInitData("receiver_name", stvo.getName());
			addInitData("receiver_oid", stvo.getOid());
		}

		StringBuffer sb = new StringBuffer();
		sb.append("回复：");
		sb.append(mailvo.getSubject());
		bfpValueObject.setSubject(sb.toString());

		// The body is laid out as greeting, six blank lines, the original content quoted between
		// separator lines, then a closing. Null original content is quoted as an empty string.
		sb = new StringBuffer();
		sb.append(senderName);
		sb.append("您好：");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");

		sb.append("=========" + senderName + "在来信中写道=============");
		sb.append(mailvo.getContent() == null ? "" : mailvo.getContent());
		sb.append("<br>");
		sb.append("===========================================<br>");
		sb
				.append(" &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;致<br>");
		sb.append("礼！");
		bfpValueObject.setContent(sb.toString());

		// The draft is registered as the operation object and exposed as "oprValueObject".
		// setContinueSave follows as the last step.
		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);

		enrollCompany(getUser().getCompany());

		setContinueSave();
	}

	/**
	 * Sends every mail cached in "queryList" to updateInsideMailStatus with true, then replaces
	 * each cached row with the returned object. With an empty or missing list, no service call is
	 * made and that list is returned as is.
	 */
	public void allRead() throws BfpException {
		setUiEvent(true);

		List<InsideMailVO> dataList = (List<InsideMailVO>) getBfpActivityContext()
				.get("queryList");
		if (dataList != null && dataList.size() > 0) {
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(dataList, List.class));
			paramList.add(new ServiceParam(true, boolean.class));
			dataList = (List<InsideMailVO>) InvokeCtrlService(
					"updateInsideMailStatus", paramList);

			for (InsideMailVO mail : dataList) {
				getBfpActivityContext().updateItem("queryList", mail);
			}
		}

		addInitData("valueObjectList", dataList);
		addInitData("returnValue", true);
	}

	/**
	 * "mStatus" is stored as curStatus as a String here, while save and tempSave store a short. If
	 * "mStatus" is absent, nothing is sent to a service, and the mails are only dropped from the
	 * cached list.
	 */
	public void remove(List valueObjects) throws BfpException {
		String mailStatus = getParameter("mStatus");
		getBfpActivityContext().put("curStatus", mailStatus);
		if (valueObjects != null) {

			// Every selected mail is first updated to status 3. For example, with mStatus "1" this
			// status update is all that is persisted.
			if (mailStatus != null) {
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(valueObjects, List.class));
				paramList.add(new ServiceParam((short) 3, short.class));
				valueObjects = (List<InsideMailVO>) InvokeCtrlService(
						"updateInsideMailStatus", paramList);
			}

			// For mStatus "3" or "4", the list returned by the status update also goes to the
			// action's business service.
			if ("3".equals(mailStatus) || "4".equals(mailStatus)) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(valueObjects);
				param.setParamType(List.class);
				paramList.add(param);

				InvokeCtrlService(getAction().getMBusinessService().getCode(),
						paramList);
			}

			// Removal from the cached "queryList" happens whatever the status, so the grid loses
			// these rows in every case.
			Iterator i = valueObjects.iterator();
			while (i.hasNext()) {
				IBfpValueObject bfpValueObject = (IBfpValueObject) i.next();

				getBfpActivityContext().removeItem("queryList", bfpValueObject);
			}
		}
	}

	/**
	 * Returns null when there is no value object. Only the key "createTime" is formatted, as
	 * "yyyy-MM-dd HH:mm" (null when unset), and any other key, such as "voucherDate", returns "".
	 */
	public String getDate(String key) throws BfpException {
		if (getValueObject() == null) {
			return null;
		}

		InsideMailVO vo = (InsideMailVO) getValueObject();
		if (key.equals("createTime")) {
			return vo.getCreateTime() == null ? null : HDateTime.format(vo
					.getCreateTime(), "yyyy-MM-dd HH:mm");
		} else {
			return "";
		}
	}

	/**
	 * Saves a draft with status 4. Unlike save, no clones are made: all recipient lines go onto
	 * this one mail, each with a generated oid. There is no receiver/CC duplicate check, and no
	 * error is raised when there are no receivers.
	 */
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		InsideMailVO inside = (InsideMailVO) bfpValueObject;
		inside.setMailStatus((short) 4);
		String receiver_name = getParameter("model.receiver_name");
		String chaoSong_name = getParameter("model.chaoSong_name");

		// Each temp save generates a new shared-mail code, so saving the same draft twice gives it
		// a different code each time.
		String sameMailOid = StringUtils.gennerateCode();
		chaoSong_name = "".equals(chaoSong_name) ? null : chaoSong_name;

		inside.setReceiver(receiver_name);
		inside.setChaoSong(chaoSong_name);
		inside.setSameMailOid(sameMailOid);

		List<StaffVO> userList = saveReceiver();
		List<StaffVO> chaoList = saveChao();
		if (userList != null && userList.size() > 0) {
			for (StaffVO userVO : userList) {
				D_RecipientVO recipient = (D_RecipientVO) super
						.createNewDetailValueObject();
				recipient.setOid(StringUtils.gennerateCode());
				recipient.setRecipoentStatus((short) 1);
				recipient.setMessageParticipator(userVO);

				try {
					BeanUtils.setProperty(recipient, "parent", inside);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				inside.addLine(getCurrentProperty(), recipient);
			}
			// CC lines are attached only inside the receiver branch. A draft with only CC entries
			// is saved without any recipient lines.
			if (chaoList != null && chaoList.size() > 0) {
				for (StaffVO chaoVO : chaoList) {
					D_RecipientVO recipient = (D_RecipientVO) super
							.createNewDetailValueObject();
					recipient.setOid(StringUtils.gennerateCode());
					recipient.setRecipoentStatus((short) 2);
					recipient.setMessageParticipator(chaoVO);

					try {
						BeanUtils.setProperty(recipient, "parent", inside);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					inside.addLine(getCurrentProperty(), recipient);
				}
			}
		}

		// The draft is saved through the parent tempSave, and curStatus 4 is stored, matching
		// query case 4.
		IBfpValueObject vo = super.tempSave(inside);
		getBfpActivityContext().put("curStatus", (short) 4);
		return vo;
	}

	public void fresh() throws BfpException {
	}

	/**
	 * Rebuilds the comma-joined receiver and CC fields from the recipient lines, split by status 1
	 * or 2. Lines with any other status are ignored. For example, lines (X,1),(Y,2),(Z,1) give
	 * receiver_name "X,Z" and chaoSong_name "Y".
	 */
	@Override
	public void modify() throws BfpException {
		super.modify();
		InsideMailVO mail = (InsideMailVO) getValueObject();
		String receiver_name = "";
		String receiver_oid = "";
		String chaoSong_name = "";
		String chaoSong_oid = "";
		if (mail.getD_Recipient() != null) {
			Iterator it = mail.getD_Recipient().iterator();
			while (it.hasNext()) {
				D_RecipientVO dr = (D_RecipientVO) it.next();
				if (dr.getRecipoentStatus() == 1) {
					receiver_name += dr.getMessageParticipator().getName()
							+ ",";
					receiver_oid += dr.getMessageParticipator().getOid() + ",";
				} else if (dr.getRecipoentStatus() == 2) {
					chaoSong_name += dr.getMessageParticipator().getName()
							+ ",";
					chaoSong_oid += dr.getMessageParticipator().getOid() + ",";
				}
			}
		}
		// The trailing comma added in the loop is removed here, and a field with no entries stays
		// "".
		addInitData("receiver_name", receiver_name.length() > 0 ? receiver_name
				.substring(0, receiver_name.length() - 1)
				: receiver_name);
		addInitData("receiver_oid", receiver_oid.length() > 0 ? receiver_oid
				.substring(0, receiver_oid.length() - 1) : receiver_oid);
		addInitData("chaoSong_name", chaoSong_name.length() > 0 ? chaoSong_name
				.substring(0, chaoSong_name.length() - 1) : chaoSong_name);
		addInitData("chaoSong_oid", chaoSong_oid.length() > 0 ? chaoSong_oid
				.substring(0, chaoSong_oid.length() - 1) : chaoSong_oid);
	}

	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		// For modify, the buttons come from getActivityActionList, which gives send and temp save
		// for that code.
		if ("modify".equals(getAction().getCode())) {
			return getActivityActionList();
		}
		return super.getCurrentMActionList(mui, property);
	}

	/**
	 * Calls findRecipientByParent with the mail and a recipient status, then joins each returned
	 * line's entityOid with commas. Returns "" when nothing is found.
	 */
	private String getRecipientIds(InsideMailVO parent, short recipoentStatus)
			throws BfpException {
		StringBuffer oids = new StringBuffer();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(InsideMailVO.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(recipoentStatus);
		param.setParamType(short.class);
		paramList.add(param);
		List<D_RecipientVO> list = (List<D_RecipientVO>) InvokeCtrlService(
				"findRecipientByParent", paramList);
		if (list != null && list.size() > 0) {
			for (D_RecipientVO vo : list) {
				oids.append(vo.getEntityOid()).append(",");
			}
			if (oids.length() > 0
					&& oids.substring(oids.length() - 1).equals(",")) {
				oids.deleteCharAt(oids.length() - 1);
			}
		}
		return oids.toString();
	}

	/**
	 * Prepares a forward. No receiver is prefilled, and the quote header always uses the original
	 * handler.
	 */
	public void Forward() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());

		addInitData("actionList", getActivityActionList());
		addInitData("ui", mui);

		setConstantData(getMClass());

		setPropertyMap(getMClass(), "oprValueObject");

		InsideMailVO mailvo = (InsideMailVO) getCurrentValueObject();
		InsideMailVO bfpValueObject = (InsideMailVO) createNewValueObject();
		String handler = mailvo.getHandler();


		StringBuffer sb = new StringBuffer();
		sb.append("转发：");
		sb.append(mailvo.getSubject());
		bfpValueObject.setSubject(sb.toString());

		sb = new StringBuffer();

		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");

		sb.append("=========" + handler + "在来信中写道=============");
		sb.append(mailvo.getContent() == null ? "" : mailvo.getContent());
		sb.append("<br>");
		sb.append("===========================================<br>");
		sb
				.append(" &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;致<br>");
		sb.append("礼！");
		bfpValueObject.setContent(sb.toString());

		// Each original attachment is cloned with a new id from ObjectIdGenerator, using a
		// connection for the login, and gets index 1 before being added to the draft's
		// "attachments".
		Collection<AttachmentVO> oldAttachs = mailvo.getAttachments();
		if (oldAttachs != null && oldAttachs.size() > 0) {
			for (AttachmentVO oldAttach : oldAttachs) {
				AttachmentVO attachVo = null;
				try {
					attachVo = (AttachmentVO) oldAttach.clone();
					attachVo.setOid(ObjectIdGenerator.generateId(ServiceContext
							._singleton().getConnection(getLoginNo())));
					attachVo.setIndex(1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				bfpValueObject.addLine("attachments", attachVo);
			}
		}

		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);

		enrollCompany(getUser().getCompany());

		setContinueSave();
	}

	/**
	 * Prepares a reply to all. The receivers come from getAllRecipientIds, built from the original
	 * creator plus the mail's recipients. The quote header falls back to the handler when there is
	 * no creator staff.
	 */
	public void AllReply() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());

		addInitData("actionList", getActivityActionList());
		addInitData("ui", mui);

		setConstantData(getMClass());

		setPropertyMap(getMClass(), "oprValueObject");

		InsideMailVO mailvo = (InsideMailVO) getCurrentValueObject();
		InsideMailVO bfpValueObject = (InsideMailVO) createNewValueObject();
		StaffVO stvo = mailvo.getCreator() == null ? null : mailvo
				.getCreator().getStaff();

		Map oldMap = getAllRecipientIds(stvo, mailvo);
		addInitData("receiver_oid", oldMap.get("receiver_oid"));
		addInitData("receiver_name", oldMap.get("receiver_name"));

		StringBuffer sb = new StringBuffer();
		sb.append("回复：");
		sb.append(mailvo.getSubject());
		bfpValueObject.setSubject(sb.toString());

		sb = new StringBuffer();

		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");
		sb.append("<br>");

		sb.append("=========" + (stvo == null ? mailvo.getHandler() : stvo.getName()) + "在来信中写道=============");
		sb.append(mailvo.getContent() == null ? "" : mailvo.getContent());
		sb.append("<br>");
		sb.append("===========================================<br>");
		sb
				.append(" &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;致<br>");
		sb.append("礼！");
		bfpValueObject.setContent(sb.toString());

		enrollOprValueObject(bfpValueObject);
		addInitData("oprValueObject", bfpValueObject);

		enrollCompany(getUser().getCompany());

		setContinueSave();
	}

	/**
	 * The creator comes first. Then each oid returned by findRecipientByParent (called here with
	 * only the mail, so it yields Strings) is appended, unless it is the creator's oid. Names come
	 * from findByPrimaryKey, so an unresolved oid still appears in oids but has no name. For
	 * example, returned S,T,U with S the creator and U unknown gives oids "S,T,U" and names for S
	 * and T only.
	 */
	private Map getAllRecipientIds(StaffVO stvo, InsideMailVO parent)
			throws BfpException {
		Map map = new HashMap();
		StringBuffer oids = new StringBuffer();
		StringBuffer names = new StringBuffer();
		String stvoOid = "";
		if (stvo != null) {
			stvoOid = stvo.getOid();
			oids.append(stvoOid).append(",");
			names.append(stvo.getName()).append(",");
		}

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(parent);
		param.setParamType(InsideMailVO.class);
		paramList.add(param);
		List<String> list = (List<String>) InvokeCtrlService(
				"findRecipientByParent", paramList);
		if (list != null && list.size() > 0) {
			for (String ret : list) {
				// When there is no creator staff, stvoOid stays "", so only an empty returned oid
				// would be skipped.
				if (stvoOid.equals(ret))
					continue;
				else {
					oids.append(ret).append(",");
					// The parameter list is reused for each staff lookup, so it is cleared first
					// to drop the mail parameter from the earlier call.
					paramList.clear();
					paramList.add(new ServiceParam("StaffVO", String.class));
					paramList.add(new ServiceParam(ret, String.class));
					StaffVO staffVo = (StaffVO) InvokeCtrlService(
							"findByPrimaryKey", paramList);
					if (staffVo != null) {
						names.append(staffVo.getName()).append(",");
					}

				}
			}
		}
		// Both joined strings end with a comma whenever they are non-empty, and that comma is
		// trimmed here.
		if (oids.length() > 0
				&& oids.substring(oids.length() - 1).equals(",")) {
			oids.deleteCharAt(oids.length() - 1);
		}
		if (names.length() > 0
				&& names.substring(names.length() - 1).equals(",")) {
			names.deleteCharAt(names.length() - 1);
		}
		map.put("receiver_oid", oids.toString());
		map.put("receiver_name", names.toString());
		return map;
	}

	/**
	 * For the "receiver" and "chaoSong" picker components, the parent's scheme setup is replaced
	 * by the "closeDefaultMClassPermission" flag. "returnValue" is true in every case.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);

		if ("receiver".equals(getParameter("component"))
				|| "chaoSong".equals(getParameter("component"))) {
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
		} else {
			super.setQeruySchemeParam();
		}

		addInitData("returnValue", true);
	}

	/**
	 * Created on first use by getQueryMain and then reused for the life of this main.
	 */
	private IBfpQueryMain queryMain = null;

	@Override
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {
			// Each list request reads "mailStatus" and "search" and turns them into custom from,
			// where and order-by fragments before delegating.
			queryMain = new BfpQueryMain() {
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					String mailStatus = getParameter("mailStatus");
					String customWhere = null;
					String customFrom = null;
					String customOrderBy = " InsideMailVO.voucherDate desc ";
					if (mailStatus != null) {
						// A non-numeric "mailStatus" makes Short.parseShort throw
						// NumberFormatException. A value outside 0 to 4 leaves customWhere null.
						short mailStat = Short.parseShort(mailStatus);
						switch (mailStat) {
						// Cases 0 and 1 join the recipient lines, match mailStatus 1 and the
						// current staff oid, and list unread mail first. Case 0 also requires
						// readed=0.
						case 0:
						case 1:
							if (getUser().getStaff() != null) {
								customWhere = " and InsideMailVO.mailStatus=1 and recipient.entityOid='"
										+ getUser().getStaff().getOid() + "' ";
								customFrom = " left join InsideMailVO.d_Recipient recipient ";
								customOrderBy = "InsideMailVO.readed,"
										+ customOrderBy;
								if (mailStat == 0) {
									customWhere += " and InsideMailVO.readed=0 ";
								}
							} else {
								// A user with no staff record gets a condition that is always
								// false, so the inbox comes back empty.
								customWhere = " and 1<>1 ";
							}
							break;
						// Cases 2, 3 and 4 filter by mailStatus and the creator's oid, with no
						// recipient join.
						case 2:
							customWhere = " and InsideMailVO.mailStatus=2 and InsideMailVO.creator.oid='"
									+ getUser().getOid() + "'";
							break;
						case 3:
							customWhere = " and InsideMailVO.mailStatus=3 and InsideMailVO.creator.oid='"
									+ getUser().getOid() + "'";
							break;
						case 4:
							customWhere = " and InsideMailVO.mailStatus=4 and InsideMailVO.creator.oid='"
									+ getUser().getOid() + "' ";
							break;
						}
					}
					String search = getParameter("search");
					if (!StringUtils.isEmpty(search)) {
						// quotes are doubled so the search text stays inside the HQL literal
						String safeSearch = search.replace("'", "''");
						// The search clause is added to any status filter, with a null filter
						// first turned into "".
						customWhere = customWhere == null ? "" : customWhere;
						customWhere += " and (InsideMailVO.handler like '%"
								+ safeSearch
								+ "%' or InsideMailVO.subject like '%" + safeSearch
								+ "%') ";
					}

					// The three fragments and the flags (noCompany true, commonPermission and
					// userPermission false) are set on the query scheme before the parent runs the
					// query.
					mQueryData.getMQueryScheme().setValue("customFrom",
							customFrom);
					mQueryData.getMQueryScheme()
							.setValue("customWhere", customWhere);
					mQueryData.getMQueryScheme().setValue("customOrderBy",
							customOrderBy);
					mQueryData.getMQueryScheme().setValue("noCompany",
							Boolean.valueOf(true));
					mQueryData.getMQueryScheme().setValue("commonPermission",
							Boolean.valueOf(false));
					mQueryData.getMQueryScheme().setValue("userPermission",
							Boolean.valueOf(false));
					return super.getQueryDataList(mQueryData);
				}
			};
		}
		return queryMain;
	}

	/**
	 * For inbox views ("0" or "1") with a staff record, adds an "unRead" count of status 1 unread
	 * mail addressed to that staff member. The count ignores the search text and the current page.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		JSONObject jo = super.getJqGridJsonData(params, dataList, page);
		String mailStatus = getParameter("mailStatus");
		if (("1".equals(mailStatus) || "0".equals(mailStatus))
				&& getUser().getStaff() != null) {
			String hql = "select count(InsideMailVO.oid) from InsideMailVO InsideMailVO left join InsideMailVO.d_Recipient recipient where InsideMailVO.mailStatus=1 and recipient.entityOid='"
					+ getUser().getStaff().getOid() + "'";
			hql += " and InsideMailVO.readed=0 ";
			List rs = (List) InvokeCtrlService("findByHQL", hql, String.class);
			if (rs != null) {
				// The count query yields a single row, which is read as a Number and converted to
				// int.
				int count = ((Number) rs.get(0)).intValue();
				jo.put("unRead", count);
			}
		}
		return jo;
	}
}
