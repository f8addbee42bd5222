/*
 * Serves the message-center screens of a web activity: it maps action codes to view results,
 * answers AJAX-style requests by writing HTML fragments, JSON-like text or a status flag straight
 * to the HTTP response, and builds, publishes, saves and removes MessageVO objects with their
 * MessageParticipatorVO lines. Nearly all data access goes through InvokeCtrlService or the
 * service invoker, passing a list of ServiceParam objects whose order and declared types make up
 * the call's arguments. The activity context is the shared state: user lists are cached there
 * under per-login and per-company keys, and its "queryList" item is updated as messages are read,
 * saved or removed. Paged requests use ten rows per page, with page numbers counted from 1.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import com.fennorex.ris.util.HDateTime;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.instant.InstantMessageEngine;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralHdMain;

public class MessageMntMain extends GeneralHdMain implements IMessageMntMain {

	public static final String subject = "/message";

	@Override
	public String getExecActionResult(MAction action) {

		if ("sendMessage".equals(action.getCode())) {
			return "sendMessage";
		} else if ("selectParticipator".equals(action.getCode())) {
			return "selectParticipator";
		} else if ("getRecordJson".equals(action.getCode())
				|| "getMessageJson".equals(action.getCode())
				|| "checkNewInfo".equals(action.getCode())
				|| "getMessageList".equals(action.getCode())
				|| "getMessage".equals(action.getCode())) {
			return "none";
		} else if ("messageList".equals(action.getCode())) {
			return "messageList";
		} else if ("showInfo".equals(action.getCode())) {
			return "showInfo";
		} else if ("doEvent".equals(action.getCode())) {
			return "mainSuccess";

		} else if ("messageCenter".equals(action.getCode())) {
			return "messageCenter";
		} else if ("newMessageCenter".equals(action.getCode())) {
			// newMessageCenter is the only branch that adds init data here: the request's tabPage
			// value goes to the view under the same key.
			addInitData("tabPage", getParameter("tabPage"));
			return "newMessageCenter";
		}

		else if ("messages".equals(action.getCode())) {
			return "messages";
		}

		else if ("messageRecord".equals(action.getCode())) {
			return "messageRecord";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("messageList")) {

		} else if (action.getCode().equals("messageCenter")) {

		} else if (action.getCode().equals("doEvent")) {
			doEvent(getValueObject());
		} else {
			super.execAction(action);
		}
	}

	public void messages() {
		// The view flag is false only for the exact string "false"; any other value gives true. If
		// the parameter is absent, the equals call throws NullPointerException.
		String isRecevied = getParameter("isRecevied");
		if (isRecevied.equals("false")) {
			addInitData("isRecevied", false);
		} else {
			addInitData("isRecevied", true);
		}
	}

	/**
	 * Writes one page of the session user's received messages (isRecevied equal to "true") or sent
	 * messages (any other value) as text to the response.
	 */
	public void getMessageJson() throws BfpException {
		String isRecevied = getParameter("isRecevied");
		String userOid = getUser().getOid();
		// A missing page parameter becomes -1 and keeps start at 0. A non-numeric value throws
		// NumberFormatException.
		int page = Integer
				.parseInt(getParameter("page") == null ? "-1"
						: getParameter("page"));
		int start = 0;
		int end = 10;
		if (page != -1) {
			// Example: page 3 gives start (3-1)*10 = 20, and the literal 10 is what goes to the
			// service as the second argument.
			start = (page - 1) * 10;
			end = page * 10;
		}
		List list = new ArrayList();
		String message = "";
		if (isRecevied.equals("true")) {
			list = getMessageList(start, 10, userOid);
			// Received rows go through praseMessageJson (Jackson-built JSON), and sent rows go
			// through praseSendMessageJson (hand-built text), so the two branches produce
			// different output formats.
			message = praseMessageJson(list, userOid);
		} else {
			list = getSendMessageList(start, 10, userOid);
			message = praseSendMessageJson(list);
		}
		HttpServletResponse res = this.getResponse();
		// The content type, with its GBK charset, is set before getWriter, because the servlet
		// writer takes its character encoding from the charset known at that moment.
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();

			out.print(message);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stamps the current time as the send time and hands the same object to the instant engine.
	 * Nothing is saved through a service here. The URL is set to "InsideMessage,doEvent,<srcOid>"
	 * only when srcOid is non-empty; otherwise any existing URL stays as it is.
	 */
	public IBfpValueObject doEvent(IBfpValueObject bfpValueObject)
			throws BfpException {
		MessageVO message = (MessageVO) bfpValueObject;
		String srcOid = getParameter("srcOid");
		Timestamp time = new Timestamp(System.currentTimeMillis());
		message.setSendTime(time);
		if (srcOid != null && !srcOid.equals(""))
			message.setUrl("InsideMessage,doEvent," + srcOid);
		publishMessage(message);
		return message;
	}

	/**
	 * Selected nodes come from the current message's participators, and alternatives are the
	 * cached company users not among them. getSelected runs twice, producing two separate lists
	 * with the same content.
	 */
	public void selectParticipator() throws BfpException {

		addInitData("selectedElement", getSelected());
		addInitData("alternativeElement", getAlternative(getSelected()));
	}

	/**
	 * Loads the message named by oid and builds a fresh reply MessageVO from the session user to
	 * that message's sender. The reply becomes the operation value object, and the original
	 * message, srcOid and its send time as "yyyy-MM-dd HH:mm:ss" go to the view. If no message is
	 * found, mess is null and getSender throws.
	 */
	public void showInfo() throws BfpException {
		String oid = getParameter("oid");
		String srcOid = getParameter("srcOid");
		MessageVO mess = getMessageByPrimaryKey(oid);
		MessageVO message = getSendMessageVO(mess.getSender());
		addInitData("oprValueObject", message);
		enrollOprValueObject(message);
		addInitData("message", mess);
		addInitData("srcOid", srcOid);
		addInitData("sendTime", HDateTime.parseDateToString(mess.getSendTime(),
				"yyyy-MM-dd HH:mm:ss"));

	}

	/**
	 * Unlike messages, this passes isRecevied to the view as the raw string, not as a boolean, and
	 * passes the "user" parameter through as userOid.
	 */
	public void messageRecord() {
		String oid = getParameter("user");
		String isRecevied = getParameter("isRecevied");
		addInitData("userOid", oid);
		addInitData("isRecevied", isRecevied);

	}

	/**
	 * Same paging, branching and response writing as getMessageJson, but it uses the four-argument
	 * list overloads. Those add the "user" request parameter after the session user's oid, to
	 * narrow the list to messages involving that user.
	 */
	public void getRecordJson() throws BfpException {
		String isRecevied = getParameter("isRecevied");
		String userOid = getUser().getOid();
		String user = getParameter("user");
		int page = Integer
				.parseInt(getParameter("page") == null ? "-1"
						: getParameter("page"));
		int start = 0;
		int end = 10;
		if (page != -1) {
			start = (page - 1) * 10;
			end = page * 10;
		}
		List list = new ArrayList();
		String message = "";
		if (isRecevied.equals("true")) {
			list = getMessageList(start, 10, userOid, user);
			message = praseMessageJson(list, userOid);
		} else {
			list = getSendMessageList(start, 10, userOid, user);
			message = praseSendMessageJson(list);
		}
		HttpServletResponse res = this.getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();

			out.print(message);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds an unsaved MessageVO whose sender is the session user and whose only participator
	 * line points at the given user, who is therefore the recipient. The line is parented to the
	 * message, and the message holds the line in a new HashSet, so each refers to the other. A
	 * null user is stored without any check.
	 */
	protected MessageVO getSendMessageVO(UserVO user) throws BfpException {

		MessageVO message = (MessageVO) createNewValueObject();
		message.setSender(getUser());

		HashSet participatorList = new HashSet();
		MessageParticipatorVO participator = null;
		participator = (MessageParticipatorVO) createNewDetailValueObject(getMClass("MessageParticipator"));
		participator.setMessageParticipator(user);
		participator.setParent(message);
		participatorList.add(participator);
		message.setMessageParticipator(participatorList);
		return message;
	}

	/**
	 * Writes the HTML list built by getMessages. The body is "-1" when an explicitly requested
	 * page came back empty.
	 */
	public void getMessageList() throws BfpException, IOException {
		String messageList = getMessages();
		HttpServletResponse res = this.getResponse();
		res.setContentType("text/html;charset=gbk");
		PrintWriter out = null;
		try {
			out = res.getWriter();

			out.print(messageList);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The full user list is fetched through findAll only on the first call for a login and cached
	 * under loginNo + "UserList". Later calls scan that cached list, and nothing here refreshes
	 * it, so users created afterwards are not found. Returns null when no oid matches. A null oid
	 * throws NullPointerException once the list has any entries.
	 */
	private UserVO getUserByOid(String oid) throws BfpException {
		UserVO user = null;
		if (this.getBfpActivityContext().get(this.getLoginNo() + "UserList") == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new UserVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			List userList = (List) InvokeCtrlService("findAll", paramList);
			this.getBfpActivityContext().put(this.getLoginNo() + "UserList",
					userList);
		}
		List<UserVO> userList = (List) this.getBfpActivityContext().get(
				this.getLoginNo() + "UserList");
		for (UserVO users : userList) {
			if (oid.equals(users.getOid())) {
				user = users;
				break;
			}
		}
		return user;
	}

	/**
	 * Builds a <ul> of the session user's received messages as HTML. Without an isUnRead parameter
	 * it lists all received messages, marks unread ones with the new-mail icon and dates rows by
	 * send time. With isUnRead present, whatever its value, it lists only unread messages, always
	 * shows the icon and dates rows by create time.
	 */
	public String getMessages() throws BfpException {
		StringBuffer buffer = new StringBuffer();
		int page = Integer
				.parseInt(getParameter("page") == null ? "-1"
						: getParameter("page"));
		int start = 0;
		int end = 10;
		// Here start and end are both sent to the service. For example, page 2 sends 10 and 20,
		// and no page sends 0 and 10.
		if (page != -1) {
			start = (page - 1) * 10;
			end = page * 10;
		}
		boolean isLast = false;
		buffer.append("<ul class=\"con_ul\">");
		if (getParameter("isUnRead") == null) {
			List messageList = getMessageList(start, end, getUser().getOid());
			if (messageList != null && messageList.size() > 0) {
				for (Object obj : messageList) {

					MessageVO message = (MessageVO) obj;
					// getParticipator returns null when the session user has no participator line,
					// and the isReadable call below would then throw.
					MessageParticipatorVO participator = getParticipator(
							message, getUser().getOid());
					boolean isRead = participator.isReadable();
					String content = message.getContent() == null ? "无内容"
							: message.getContent();
					Timestamp sendime = message.getSendTime();
					Date date = new Date(sendime.getTime());
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					if (isRead) {

						// Content passes through escapeXMLstr before it goes into the markup, and
						// a null content is replaced by a fixed placeholder text.
						buffer.append(" <li><a href=\"javascript:viewMessage('"
								+ message.getOid() + "')\">" + StringUtils.escapeXMLstr(content) + "</a> ");
					} else {

						buffer.append(" <li><a href=\"javascript:viewMessage('"
								+ message.getOid() + "')\">" + StringUtils.escapeXMLstr(content)
								+ "<img src=\"images/white/email_new.gif\"></a>");
					}
					buffer.append("<span>[" + sdf.format(date) + "]</span></li>");
				}
			} else {
				if (page != -1) {
					// "-1" is produced only when a page number was given and the list was null or
					// empty. Without a page number, an empty result is still an empty <ul>.
					isLast = true;
				}
			}
		} else {
			List messageList = getMessageListByRead(false, start, end,
					getUser().getOid());
			if (messageList != null && messageList.size() > 0) {
				for (Object obj : messageList) {

					MessageVO message = (MessageVO) obj;

					String content = message.getContent() == null ? "无内容"
							: message.getContent();

					buffer.append("<li><a href=\"javascript:viewMessage('"
							+ message.getOid() + "')\">" + StringUtils.escapeXMLstr(content)
							+ "<img src=\"images/white/email_new.gif\"></a>");

					Timestamp createtime = message.getCreateTime();
					Date date = new Date(createtime.getTime());
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					buffer.append("<span>[" + sdf.format(date) + "]</span></li>");
				}
			} else {
				if (page != -1) {
					isLast = true;
				}
			}
		}
		buffer.append("</ul>");

		// The "-1" sentinel replaces the whole buffer, so the client can tell "no more pages"
		// apart from markup.
		if (isLast) {
			return "-1";
		} else
			return buffer.toString();
	}

	/**
	 * Sends isRead, start, end and handler to findMessageListByRead, in that order and with
	 * declared types boolean, int, int and String. getMessages calls it with isRead false for
	 * unread rows.
	 */
	private List getMessageListByRead(boolean isRead, int start, int end,
			String handler) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(isRead);
		param.setParamType(boolean.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(handler);
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findMessageListByRead", paramList);
		return list;
	}

	/**
	 * Four-argument form of findMessageList: start, end, handler and the other user's oid, all
	 * after one another in that order.
	 */
	private List getMessageList(int start, int end, String handler, String user)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(handler);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(user);
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findMessageList", paramList);
		return list;
	}

	/**
	 * Three-argument form of findSendMessageList, used for the session user's sent box without a
	 * second user.
	 */
	private List getSendMessageList(int start, int end, String handler)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(handler);
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findSendMessageList", paramList);
		return list;
	}

	/**
	 * Three-argument form of findMessageList; callers pass either the literal 10 or the page end
	 * as the second value.
	 */
	private List getMessageList(int start, int end, String handler)
			throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(handler);
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) InvokeCtrlService("findMessageList", paramList);
		return list;
	}

	/**
	 * Four-argument form of findSendMessageList; the fourth value is the user whose exchange is
	 * being listed.
	 */
	private List getSendMessageList(int start, int end, String handler,
			String user) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(start);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(end);
		param.setParamType(int.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(handler);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(user);
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findSendMessageList", paramList);
		return list;
	}

	/**
	 * Single-argument findMessageList with only the handler oid and no paging. getMessage uses it
	 * to fetch the whole received list.
	 */
	private List getMessageList(String handler) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(handler);
		param.setParamType(String.class);
		paramList.add(param);

		List list = (List) InvokeCtrlService("findMessageList", paramList);
		return list;
	}

	/**
	 * Reconciles the current message's participators with the comma-joined oid string in
	 * selectedElement, using the company user list that getAlternative cached. Nothing changes
	 * when that cache is missing. An empty selection replaces the participators with an empty set.
	 */
	public void submitParticipators() throws BfpException {
		this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		String paticipators = getParameter("selectedElement");
		MessageVO message = (MessageVO) getValueObject();
		if (paticipators != null && paticipators.length() > 0) {
			// Both sides of the conditional read the same key, so this amounts to one lookup that
			// may give null.
			List users = (List) this.getBfpActivityContext().get(
					"alternativeUsers_" + this.getCompany().getCode()) == null ? null
					: (List) this.getBfpActivityContext().get(
					"alternativeUsers_" + this.getCompany().getCode());
			if (users != null) {
				// uservos maps the oid of each existing participator to its name. It is used only
				// to test whether a user is already on the message.
				HashMap uservos = new HashMap();

				if (message.getMessageParticipator() != null
						&& message.getMessageParticipator().size() > 0) {
					Iterator it = message.getMessageParticipator().iterator();
					while (it.hasNext()) {
						MessageParticipatorVO participatorVO = (MessageParticipatorVO) it
								.next();

						uservos.put(participatorVO.getMessageParticipator()
										.getOid(),
								participatorVO.getMessageParticipator()
										.getName());
					}
				}
				// Set on every pass through this branch, before any participator is added or
				// removed.
				message.setUrl("InsideMessage,showInfo,");
				Iterator it = users.iterator();
				while (it.hasNext()) {
					UserVO userVO = (UserVO) it.next();
					// Membership is tested with indexOf on the raw string, so a user counts as
					// selected whenever their oid occurs anywhere inside it.
					if (paticipators.indexOf(userVO.getOid()) > -1) {
						if (message.getMessageParticipator() == null
								|| (message.getMessageParticipator() != null && uservos
								.get(userVO.getOid()) == null)) {

							MessageParticipatorVO participatorVO = new MessageParticipatorVO();

							participatorVO.setMessageParticipator(userVO);
							participatorVO.setParent(message);
							// New lines are marked with oprStatus 1 and attached through addLine,
							// so they join the same collection that the removal pass below walks.
							participatorVO.setOprStatus((short) 1);
							message.addLine("messageParticipator",
									participatorVO);
						}
					}
				}
				// The removal pass runs after the additions, so newly added lines are kept and
				// named too. Removing through the iterator avoids ConcurrentModificationException
				// on the participator collection.
				if (message.getMessageParticipator() != null
						&& message.getMessageParticipator().size() > 0) {
					Iterator it1 = message.getMessageParticipator().iterator();
					while (it1.hasNext()) {
						MessageParticipatorVO participatorVO = (MessageParticipatorVO) it1
								.next();
						if (paticipators.indexOf(participatorVO
								.getMessageParticipator().getOid()) == -1) {

							it1.remove();
						} else {
							sb.append(participatorVO.getMessageParticipator()
									.getName() + ",");
						}

					}
				}
			}
		} else {
			message.setMessageParticipator(new HashSet());
		}
		// Example: collected names "A,B," are returned as "A,B". When no name was collected, only
		// an empty "result" entry is set and there is no returnValue.
		if (sb != null && sb.toString().indexOf(",") > -1) {
			addInitData(
					"returnValue",
					sb.toString().substring(0, sb.toString().length() - 1));
		} else {
			addInitData("result", "");
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		MessageVO messageVO = (MessageVO) getCurrentValueObject();
		MessageParticipatorVO participator = getParticipator(messageVO,
				getUser().getOid());
		if (!participator.isReadable()) {
			messageVO.setOprStatus((short) 2);
			participator.setReadable(true);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(messageVO);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			IBfpValueObject valueObject = (IBfpValueObject) getServiceInvoker()
					.servcieInvoker(getMActivity().getCode(), "save", paramList);
			getBfpActivityContext().updateItem("queryList",
					valueObject);
		}
	}

	/**
	 * Adds two hidden conditions, with operator type 1 and fixed oids, on the participator's
	 * entityMetaValue (the session user's value-object code) and on its entityOid (the session
	 * user's oid).
	 */
	protected List getCustomQuerySchemaConditions() {
		List queryConditions = new ArrayList();

		// 我可能接收到的
		MQueryCondition condition1 = new MQueryCondition();
		MProperty mproperty1 = new MProperty();
		condition1.setMProperty(mproperty1);
		condition1.setPropertyPath("messageParticipator.entityMetaValue");
		condition1.setOperatorType((short) 1);
		condition1.setDisplay(false);
		condition1.setExpression(getUser().getMClassValueObjectCode());
		condition1.setOid("0000000");
		queryConditions.add(condition1);
		// 我可能接收到的
		MQueryCondition condition2 = new MQueryCondition();
		MProperty mproperty2 = new MProperty();
		condition2.setMProperty(mproperty2);
		condition2.setDisplay(false);
		condition2.setPropertyPath("messageParticipator.entityOid");
		condition2.setOperatorType((short) 1);
		condition2.setExpression(getUser().getOid());
		condition2.setOid("0000001");
		queryConditions.add(condition2);

		return queryConditions;
	}

	/**
	 * Reruns the activity's query scheme, gives the view the table title and rows, and refreshes
	 * each row in queryList. It also lists the query schemes whose use type is not 2.
	 */
	public void freshMessage() throws BfpException {
		addInitData("tableTitle", getTableTitle(getQueryMain()
				.getCurrentScheme()));
		List list = find(getMActivity().getMQueryScheme());
		addInitData("valueObjectList", list);

		Iterator it = (list == null) ? null : list.iterator();
		while (it != null && it.hasNext()) {
			getBfpActivityContext().updateItem("queryList",
					(it.next()));
		}
		List querySchemalist = this.getQueryMain().getQuerySchemeList();
		List schemalist = new ArrayList();
		for (int i = 0; i < querySchemalist.size(); i++) {
			MQueryScheme mQueryScheme = (MQueryScheme) querySchemalist.get(i);
			if (mQueryScheme.getUseType() != 2) {
				// Node ids are indexes into the full scheme list, so they can skip numbers. For
				// example, if scheme 1 has use type 2, the nodes are "0" and "2".
				Node node = new Node(String.valueOf(i), mQueryScheme.getName());
				schemalist.add(node);
			}
		}

		addInitData("querySchema", schemalist);

	}

	/**
	 * Any exception from creating or sending through the instant engine is printed and swallowed.
	 * Callers such as save, doEvent and reSend carry on as if publishing succeeded.
	 */
	private void publishMessage(MessageVO message) throws BfpException {

		// 即时消息的发布

		try {
			InstantMessageEngine engine = MessageEngineFactory
					.getInstantMessageEngine();
			engine.send(engine.createMessage(message));
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		MessageVO message = (MessageVO) bfpValueObject;
		message.setSender(getUser());
		// oprStatus is captured before the lines are added and the message is published, and it
		// decides the queryList addition below.
		short oprStatus = message.getOprStatus();
		String participator = this.getParameter("model.participator_oid");
		if (!StringUtils.isEmpty(participator)) {
			String[] ps = participator.split(",");
			for (int i = 0; i < ps.length; i++) {
				MessageParticipatorVO mpvo = (MessageParticipatorVO) createNewDetailValueObject(getMClass("MessageParticipator"));
				UserVO user = new UserVO();
				user.setOid(ps[i]);
				mpvo.setMessageParticipator(user);
				mpvo.setEntityOid(ps[i]);
				mpvo.setEntityMetaValue("UserVO");
				message.addLine("messageParticipator", mpvo);
				mpvo.setParent(message);
			}

		}

		publishMessage(message);
		if (message.getMessageParticipator() != null
				&& message.getMessageParticipator().size() > 0) {
			Iterator it = message.getMessageParticipator().iterator();
			while (it.hasNext()) {
				MessageParticipatorVO participatorVO = (MessageParticipatorVO) it
						.next();
				// The message is added to queryList once for each line that matches the session
				// user when oprStatus was 1, so an oid repeated in the parameter adds it more than
				// once.
				if (getUser().getOid().equals(participatorVO.getEntityOid())
						&& oprStatus == 1) {
					getBfpActivityContext().addItem("queryList",
							message);
				}
			}
			return message;
		} else {

			return message;
		}

	}

	/**
	 * Counts distinct messages where the participator with the given userId has newinfo=1,
	 * status=0 and entityMetaValue 'UserVO', and writes "0" if there is any, otherwise "-1". The
	 * user comes from the userId request parameter, not from the session.
	 */
	public void checkNewInfo() throws BfpException {
		String userId = getParameter("userId");
		int hasInfo = -1;
		try {
			String hql = "select count(distinct m.oid) from MessageVO as m left join m.messageParticipator p "
					+ "where p.entityOid=? and p.newinfo=1 and p.status=0 and p.entityMetaValue='UserVO'";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			// The Object[] fills the HQL's single positional "?" with userId.
			paramList.add(new ServiceParam(new Object[] { userId },
					Object[].class));
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			int count = 0;
			if (rs != null && rs.size() > 0) {
				// The count is read through Number, so any numeric type the query returns converts
				// to int.
				count = ((Number) rs.get(0)).intValue();
			}

			HttpServletResponse response = this.getResponse();
			response.setContentType("text/html;charset=gbk");
			if (count > 0) {
				hasInfo = 0;
			}
			PrintWriter writer = response.getWriter();
			writer.print(hasInfo);
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches every received message of the session user without paging. If there is any, it calls
	 * setMessageNewStatus and then formats the already-loaded list as JSON. With no messages the
	 * body is empty.
	 */
	public void getMessage() throws BfpException {
		HttpServletResponse response = this.getResponse();
		response.setContentType("text/html;charset=gbk");
		try {
			PrintWriter writer = response.getWriter();
			String userId = getUser().getOid();
			List messageList = getMessageList(userId);
			String message = "";
			if (messageList != null && messageList.size() > 0) {
				setMessageNewStatus(userId);
				message = praseMessageJson(messageList, userId);
			}
			writer.print(message);
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns each message into a map and serializes the list with Jacksons.toJson. A null or empty
	 * input yields an empty JSON array. The type label starts as a fixed default and is replaced
	 * by the message type's name when findMessageTypeByCode finds one; a lookup failure keeps the
	 * default. That means one HQL query per message.
	 */
	private String praseMessageJson(List messageList, String userId) {
		List list = new ArrayList();
		if (messageList != null && messageList.size() > 0) {
			for (Object obj : messageList) {
				MessageVO message = (MessageVO) obj;
				MessageParticipatorVO p = getParticipator(message, userId);
				String type = "普通消息";
				Map m = new HashMap();
				MessageTypeVO mt;
				try {
					mt = findMessageTypeByCode(message.getMessageType());
					if (mt != null)
						type = mt.getName();
				} catch (BfpException e) {
					e.printStackTrace();
				}
				m.put("type", type);
				String mOid = message.getOid() == null ? "" : message.getOid();
				// The sender is shown by its staff name when a staff record exists, otherwise by
				// the user name. A missing sender gives "".
				String sender = (message.getSender() == null ? "" : (message
						.getSender().getStaff() == null ? message.getSender()
						.getName() : message.getSender().getStaff().getName()));
				String userOid = message.getSender() == null ? "" : message
						.getSender().getOid();
				String content = (message.getContent() == null ? "无内容"
						: message.getContent());
				String url = (message.getUrl() == null ? "InsideMessage"
						: message.getUrl());
				m.put("mOid", mOid);
				m.put("readable", p.isReadable());
				m.put("title", type);
				m.put("sender", sender);
				// userOid carries the participator's entityOid, which is the viewing user passed
				// in, not the sender's oid.
				m.put("userOid", p.getEntityOid());
				m.put("url", url);
				m.put("publishDate", HDateTime.parseDateToString(
						message.getCreateTime(), "yyyy-MM-dd HH:mm"));
				m.put("content", content);
				list.add(m);
			}
		}
		return Jacksons.toJson(list);
	}

	/**
	 * Builds JavaScript object-literal text by hand, with bare keys and single-quoted values,
	 * emitting one entry for each participator of each message. Only content is escaped, with
	 * escapeJavaScript. A null list throws at isEmpty, and an empty one returns "[]" without
	 * touching the new status.
	 */
	private String praseSendMessageJson(List messageList) throws BfpException {
		if (messageList.isEmpty()) {
			return "[]";
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		StringBuffer temp = new StringBuffer();
		// New status is reset for the session user whenever the list is non-empty, before any
		// entry is built.
		setMessageNewStatus(getUser().getOid());
		if (messageList != null && messageList.size() > 0) {
			for (Object obj : messageList) {
				MessageVO message = (MessageVO) obj;
				Collection participators = message.getMessageParticipator();
				if (participators != null) {
					Iterator<MessageParticipatorVO> iter = participators
							.iterator();
					while (iter.hasNext()) {
						MessageParticipatorVO p = iter.next();
						// Participators whose oid is not in the per-login cached user list are
						// skipped.
						UserVO user = getUserByOid(p.getEntityOid());
						if (user == null)
							continue;
						String type = "普通消息";
						MessageTypeVO mt;
						try {
							mt = findMessageTypeByCode(message.getMessageType());
							if (mt != null)
								type = mt.getName();
						} catch (BfpException e) {
							e.printStackTrace();
						}
						temp.append("{type:'" + type + "',");
						String mOid = message.getOid() == null ? "" : message
								.getOid();
						// The value under sender is the participant's staff name, or "" when that
						// user has no staff record.
						String sender = user.getStaff() == null ? "" : user
								.getStaff().getName();
						String content = (message.getContent() == null ? "无内容"
								: message.getContent());
						String url = (message.getUrl() == null ? "InsideMessage"
								: message.getUrl());
						temp.append("mOid:'" + mOid + "',");
						temp.append("readable:'" + p.isReadable() + "',");
						temp.append("url:'" + url + "',");
						temp.append("title:'" + type + "',");
						temp.append("sender:'" + sender + "',");
						temp.append("userOid:'" + p.getEntityOid() + "',");
						temp.append("publishDate:'"
								+ HDateTime.parseDateToString(
								message.getCreateTime(), "yyyy-MM-dd HH:mm")
								+ "',");
						temp.append("content:'" + StringEscapeUtils.escapeJavaScript(content) + "'},");
					}
				}
			}
		}
		// Every entry ends with a comma. For example, "{..},{..}," is trimmed to "{..},{..}"
		// before it is wrapped in brackets.
		String str = temp.toString();
		if (!str.equals("")) {
			str = str.substring(0, str.length() - 1);
		}
		buffer.append(str);
		buffer.append("]");

		return buffer.toString();

	}

	/**
	 * Returns the first participator line whose entityOid equals userId. It gives null when there
	 * is no collection or no match, and a line with a null entityOid throws.
	 */
	protected MessageParticipatorVO getParticipator(MessageVO message,
													String userId) {
		MessageParticipatorVO participator = null;
		Collection participators = message.getMessageParticipator();
		if (participators != null) {
			Iterator<MessageParticipatorVO> iter = participators.iterator();
			while (iter.hasNext()) {
				MessageParticipatorVO p = iter.next();
				if (p.getEntityOid().equals(userId)) {
					participator = p;
					break;
				}
			}
		}
		return participator;
	}

	/**
	 * Does nothing for a null or empty list. Otherwise each item goes through the single-object
	 * remove, which saves each one with its own service call.
	 */
	public void remove(List valueObjects) throws BfpException {
		if (valueObjects == null || valueObjects.isEmpty()) {
			return;
		}

		Iterator it = valueObjects.iterator();
		while (it.hasNext()) {
			remove((IBfpValueObject) it.next());
		}
	}

	/**
	 * If the session user sent the message, the whole message gets oprStatus 3. Otherwise the
	 * user's own participator line gets 3, and the message gets 3 only when that was its only
	 * line, else 2. For example, a recipient among three participators leaves the message at 2.
	 * Either way the message leaves queryList and is then saved. A user who is neither sender nor
	 * participant still triggers the save.
	 */
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {

		MessageVO messageVO = (MessageVO) bfpValueObject;
		if (this.getUser().equals(messageVO.getSender())) {

			messageVO.setOprStatus((short) 3);
			getBfpActivityContext().removeItem("queryList", messageVO);
		} else {
			if (messageVO.getMessageParticipator() != null
					&& messageVO.getMessageParticipator().size() > 0) {
				boolean del = false;
				Iterator it = messageVO.getMessageParticipator().iterator();
				while (it.hasNext()) {
					MessageParticipatorVO participatorVO = (MessageParticipatorVO) it
							.next();
					if (this.getUser().getOid()
							.equals(participatorVO.getEntityOid())) {
						participatorVO.setOprStatus((short) 3);
						getBfpActivityContext().removeItem("queryList",
								messageVO);
						del = true;
						break;
					}
				}
				if (messageVO.getMessageParticipator() != null
						&& (messageVO.getMessageParticipator().size() != 1 || !del)) {
					messageVO.setOprStatus((short) 2);
				} else {
					messageVO.setOprStatus((short) 3);
				}
			}
		}

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(messageVO);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		InvokeCtrlService("save", paramList);
	}

	/**
	 * Calls setMessageReadStatus with the session user as an Authorizable and the oid. mType is
	 * added as a third argument only when it is non-empty, so the service gets either two or three
	 * arguments. returnValue "true" is set only if the call does not throw.
	 */
	public void readMessage() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String mType = getParameter("mType");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getUser());
		param.setParamType(Authorizable.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		if (!StringUtils.isEmpty(mType)) {
			paramList.add(new ServiceParam(mType, String.class));
		}
		InvokeCtrlService("setMessageReadStatus", paramList);
		addInitData("returnValue", "true");

	}

	/**
	 * Same argument shape as readMessage, but it calls setMessageStatus.
	 */
	public void delMessageStatus() throws BfpException {
		this.setUiEvent(true);
		String oid = getParameter("oid");
		String mType = getParameter("mType");
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getUser());
		param.setParamType(Authorizable.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		if (!StringUtils.isEmpty(mType)) {
			paramList.add(new ServiceParam(mType, String.class));
		}
		InvokeCtrlService("setMessageStatus", paramList);
		addInitData("returnValue", "true");
	}

	public void delMessage() throws BfpException {
		this.setUiEvent(true);
		String user = getParameter("user");
		// Both branches leave user equal to the session user's oid, so the request parameter can
		// never name another user.
		if (user == null || !user.equals(this.getUser().getOid())) {
			user = this.getUser().getOid();
		}
		String oid = getParameter("oid");

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(user);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		InvokeCtrlService("delMessage", paramList);
		addInitData("returnValue", "true");
	}

	/**
	 * Copies the stored message's content into a fresh message from the session user to the "user"
	 * parameter's user and stamps it now. It is saved through the service and published only if
	 * that save returns non-null, which is also the only case where returnValue is set. An unknown
	 * user gives a participator line with a null user.
	 */
	public void reSend() throws BfpException {
		this.setUiEvent(true);
		String userId = getParameter("user");
		String oid = getParameter("oid");
		MessageVO mess = getMessageByPrimaryKey(oid);
		UserVO user = getUserByOid(userId);
		MessageVO message = getSendMessageVO(user);
		message.setContent(mess.getContent());
		Timestamp time = new Timestamp(System.currentTimeMillis());
		message.setSendTime(time);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(message);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		IBfpValueObject valueObject = (IBfpValueObject) InvokeCtrlService(
				"save", paramList);

		if (valueObject != null) {
			publishMessage(message);

			addInitData("returnValue", "true");
		}
	}

	/**
	 * A service failure is printed and swallowed, so the callers' reads and JSON output go ahead.
	 */
	private void setMessageNewStatus(String userId) {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(userId);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			InvokeCtrlService("setMessageNewStatus", paramList);
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void sendMessage() throws BfpException {
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		create();
		MessageVO message = (MessageVO) getValueObject();
		message.setMessageType("InsideMessage");
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",
				getCurrentMActionList(mui, null));
		addInitData("ui", mui);
	}

	/**
	 * Binds code to the HQL's positional parameter and returns the first match, or null when there
	 * is none. The JSON builders call it once per message or participator.
	 */
	public MessageTypeVO findMessageTypeByCode(String code) throws BfpException {
		String hql = "from MessageTypeVO vo where vo.code=?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(code, String.class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);

		if (rs != null && rs.size() > 0) {
			return (MessageTypeVO) rs.get(0);
		}
		return null;
	}

	/**
	 * Users are cached per company under "alternativeUsers_" plus the company code and loaded from
	 * UserMnt's findAll when the entry is null or empty, so an empty list is fetched again on each
	 * call. Returns oid/name Nodes, leaving out any that List.contains finds in selected, which
	 * relies on Node equality.
	 */
	public List getAlternative(List selected) throws BfpException {
		List users = (List) this.getBfpActivityContext().get(
				"alternativeUsers_" + this.getCompany().getCode()) == null ? null
				: (List) this.getBfpActivityContext().get(
				"alternativeUsers_" + this.getCompany().getCode());
		if (users == null || users.isEmpty()) {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new UserVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			users = (List) getServiceInvoker().servcieInvoker("UserMnt",
					"findAll", paramList);
			this.getBfpActivityContext().put(
					"alternativeUsers_" + this.getCompany().getCode(), users);
		}
		List nodes = new ArrayList();
		if (users != null && users.size() > 0) {
			Iterator it = users.iterator();
			while (it.hasNext()) {
				UserVO userVO = (UserVO) it.next();
				Node node = new Node(userVO.getOid(), userVO.getName());
				if (selected == null || selected.isEmpty()
						|| !selected.contains(node)) {
					nodes.add(node);
				}
			}
			return nodes;
		} else {
			return nodes;
		}

	}

	/**
	 * Returns an oid/name Node for each participator of the current message. It gives an empty
	 * list when there is no message or no participators, and a line without a participator object
	 * throws.
	 */
	public List getSelected() throws BfpException {
		MessageVO message = (MessageVO) getValueObject();
		if (message != null && message.getMessageParticipator() != null
				&& message.getMessageParticipator().size() > 0) {
			List nodes = new ArrayList();
			Iterator it = message.getMessageParticipator().iterator();
			Authorizable authorizable = null;
			while (it.hasNext()) {
				MessageParticipatorVO participatorVO = (MessageParticipatorVO) it
						.next();
				authorizable = participatorVO.getMessageParticipator();
				nodes.add(new Node(authorizable.getOid(), authorizable.getName()));
			}
			return nodes;
		} else {
			return new ArrayList();
		}
	}

	/**
	 * Passes MessageVO's value-object code and then the oid to findByPrimaryKey and casts the
	 * result. Callers dereference it directly, so a missing oid surfaces there as a
	 * NullPointerException.
	 */
	protected MessageVO getMessageByPrimaryKey(String oid) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new MessageVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);

		MessageVO message = (MessageVO) InvokeCtrlService("findByPrimaryKey",
				paramList);
		return message;

	}

}
