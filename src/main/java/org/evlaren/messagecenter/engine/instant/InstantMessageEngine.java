/*
 * Sends messages over Pushlet for the message-center engine, as a lazily created single instance.
 * saveMessage persists the stored kinds through the "InsideMessage"/"submitMessage" control
 * service and attaches the returned MessageVO. sendMessage then switches on the kind: stored kinds
 * are pushed only to participators who are currently online, kind 5 is unicast to each receiver or
 * multicast on the subject, and kind 6 is multicast or broadcast. Every push is built as an
 * attribute map and ends at the Pushlet Dispatcher, and p_from falls back to the user in
 * ServiceContext, which initThreadLocal fills with a default admin when no login is set.
 */
package org.evlaren.messagecenter.engine.instant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nl.justobjects.pushlet.client.PushletClientListener;
import nl.justobjects.pushlet.core.Dispatcher;
import nl.justobjects.pushlet.core.Event;
import nl.justobjects.pushlet.core.Protocol;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.console.OnLineUserMap;
import org.evlaren.workflow.vo.WfBizMailVO;

public class InstantMessageEngine extends MessageEngine implements Protocol {

	private static InstantMessageEngine engine = null;

	private InstantMessageEngine() {
		super();
	}

	public static synchronized InstantMessageEngine getInstance() {
		// Lazy creation is synchronized, so concurrent first calls share one instance.
		if (engine == null) {
			engine = new InstantMessageEngine();
		}
		return engine;
	}

	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		InstantMessage msg = (InstantMessage) message;
		// A kind outside 1 to 8 matches no case, so nothing is sent and only the session id is
		// returned.
		switch (msg.getType()) {
		case InstantMessage.BYCODE:
		case InstantMessage.BYUSER:
		case InstantMessage.BYMETHOD:
		case InstantMessage.BYMESSAGEVO:
		case InstantMessage.BYBIZMAIL: 
		case InstantMessage.PULLBACKBIZMAIL:
			// Stored kinds are published only with a MessageVO attached, which saveMessage sets on
			// success and the MessageVO constructor sets directly; a business-mail message that
			// was never saved sends nothing.
			if (msg.getMessageVO() != null) {
				publish(msg);
			}
			break;
		case InstantMessage.BYINSTANT:
			// The UserVO receiver list takes priority over the P_TO_ARRAY ids. When both are
			// empty, control falls through to a single multicast on the subject.
			if (msg.getReceivers() != null && msg.getReceivers().size() > 0) {
				for (Iterator<UserVO> it = msg.getReceivers().iterator(); it.hasNext();) {
					UserVO to = it.next();
					Map attributes = new HashMap();
					// Data entries are copied first, so the fixed keys written after them
					// overwrite any same-named entries in the data map.
					if (msg.getData() != null && msg.getData() instanceof Map) {
						attributes.putAll((Map) msg.getData());
					}
					// This P_FROM value is replaced by the sender's oid whenever a sender UserVO
					// is set.
					attributes.put("p_from", msg.getP_FROM());
					attributes.put("p_to", to.getOid());
					attributes.put("action", msg.getAction());
					attributes.put("content", msg.getContent());
					attributes.put("title", msg.getTitle());
					// A new formatter is built for each event and the time is read per receiver,
					// so receivers in one loop can get different seconds.
					attributes.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
					if (msg.getSender() != null) {
						attributes.put("p_from", msg.getSender().getOid());
						attributes.put("sender", msg.getSender().getName());
					}
					// The alert type is sent as a string, for example 1 becomes "1".
					attributes.put("alertType", msg.getAlertType()+"");
					publish(msg.getSubject(), attributes);

				}

			} else if (msg.getP_TO_ARRAY() != null && msg.getP_TO_ARRAY().length > 0) {
				for (int i = 0; i < msg.getP_TO_ARRAY().length; i++) {
					String to = msg.getP_TO_ARRAY()[i];
					Map attributes = new HashMap();
					if (msg.getData() != null && msg.getData() instanceof Map) {
						attributes.putAll((Map) msg.getData());
					}
					attributes.put("p_from", msg.getP_FROM());
					attributes.put("p_to", to);
					attributes.put("action", msg.getAction());
					attributes.put("content", msg.getContent());
					attributes.put("title", msg.getTitle());
					attributes.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
					if (msg.getSender() != null) {
						attributes.put("p_from", msg.getSender().getOid());
						attributes.put("sender", msg.getSender().getName());
					}
					attributes.put("alertType", msg.getAlertType()+"");
					publish(msg.getSubject(), attributes);

				}

			} else {
				Map attributes = new HashMap();
				if (msg.getData() != null && msg.getData() instanceof Map) {
					attributes.putAll((Map) msg.getData());
				}
				attributes.put("p_from", msg.getP_FROM());
				attributes.put("action", msg.getAction());
				attributes.put("content", msg.getContent());
				attributes.put("title", msg.getTitle());
				attributes.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
				if (msg.getSender() != null) {
					attributes.put("p_from", msg.getSender().getOid());
					attributes.put("sender", msg.getSender().getName());
				}
				attributes.put("alertType", msg.getAlertType()+"");
				// multicast removes p_to, so the event goes to every subscriber of the subject.
				this.multicast(msg.getSubject(), attributes);
			}
			break;
		case InstantMessage.BYINSTANTBROADCAST:
			Map attributes = new HashMap();
			if (msg.getData() != null && msg.getData() instanceof Map) {
				attributes.putAll((Map) msg.getData());
			}
			attributes.put("p_from", msg.getP_FROM());
			attributes.put("action", msg.getAction());
			attributes.put("content", msg.getContent());
			attributes.put("title", msg.getTitle());
			attributes.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
			if (msg.getSender() != null) {
				attributes.put("p_from", msg.getSender().getOid());
				attributes.put("sender", msg.getSender().getName());
			}
			attributes.put("alertType", msg.getAlertType()+"");
			// Constructors never leave the subject empty, so the whole-server broadcast happens
			// only after setSubject has cleared it.
			if (StringUtils.isEmpty(msg.getSubject())) {
				this.broadcast(attributes);

			} else {
				this.multicast(msg.getSubject(), attributes);
			}
			break;
		}
		return message.getSessionID();
	}

	@Override
	public void initThreadLocal() {
		// When no login number is bound, a default admin identity is installed so that getUser and
		// later service calls find a user.
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:InstantMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);

		}
	}

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof InstantMessage)) {
			throw new MessageException("即时消息接口类型不匹配");
		}

	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		// Throws for every listener, so asynchronous listening cannot be registered on this
		// engine.
		throw new MessageException("即时消息不支持异步监听");

	}

	/**
	 * Created by an instance initializer, so the single engine instance holds one invoker.
	 */
	private ServiceInvoker seriviceInvoker;
	{
		seriviceInvoker = new ServiceInvoker();
	}

	/**
	 * BfpException from the invoker is wrapped in MessageException, so callers handle a single
	 * exception type.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		// A null activity code is passed for services called without an activity.
		return InvokeCtrlService( null,serviceCode, paramList);
	}

	public void setMessageNewStatus(String handler) throws MessageException {
	}

	public void setMessageReadStatus(String handler, String message) throws MessageException {
	}

	public void setMessageStatus(String handler, String message) throws MessageException {
	}

	/**
	 * Kind is BYMETHOD when url is non-null and BYUSER otherwise, so sendMessage publishes it only
	 * after saveMessage attaches a record.
	 */
	public IMessage createMessage(UserVO sender, List<UserVO> receivers, String content, String url, PushRange range, short alertType) throws MessageException {
		IMessage message = new InstantMessage(sender, receivers, content, url, range, alertType);
		return message;
	}

	public IMessage createMessage(MessageVO messageVO) throws MessageException {
		IMessage message = new InstantMessage(messageVO);
		return message;
	}

	public IMessage createMessage(String P_FROM, String[] P_TO_ARRAY, String subject, String title, String content, String action) throws MessageException {
		InstantMessage message = new InstantMessage(P_FROM, P_TO_ARRAY, subject, title, content, action);
		return message;
	}

	public IMessage createMessage(UserVO sender, List<UserVO> receivers, String subject, String title, String content, String action, Map data) throws MessageException {
		IMessage message = new InstantMessage(sender, receivers, subject, title, content, action, data);
		return message;
	}

	public IMessage createMessage(WfBizMailVO mail) throws MessageException {
		// The mail object becomes the message data, and no MessageVO is set until saveMessage
		// succeeds.
		IMessage message = new InstantMessage(InstantMessage.BYBIZMAIL, mail);
		return message;
	}

	public IMessage pullBackMessage(WfBizMailVO mail) throws MessageException {
		// Builds a kind 8 message with the mail as its data; like kind 7, it is persisted through
		// submitMessage before any push.
		IMessage message = new InstantMessage(InstantMessage.PULLBACKBIZMAIL, mail);
		return message;
	}

	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		InstantMessage msg = (InstantMessage) message;
		MessageVO messageVO = null;
		switch (msg.getType()) {
		case InstantMessage.BYCODE:
		case InstantMessage.BYUSER:
		case InstantMessage.BYMETHOD:
		case InstantMessage.BYMESSAGEVO:
		case InstantMessage.BYBIZMAIL: 
		case InstantMessage.PULLBACKBIZMAIL:
			// Parameter order is the message and then its push range; the range may be null for
			// kinds built without one.
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(msg, InstantMessage.class));
			paramList.add(new ServiceParam(msg.getRange(), PushRange.class));
			messageVO = (MessageVO) this.InvokeCtrlService("InsideMessage", "submitMessage", paramList);

			// A null result leaves the message unsaved and unpersisted, and sendMessage will then
			// push nothing for it.
			if (messageVO != null) {
				msg.setMessageVO(messageVO);
				message.setPersistence(true);
			}
		}

		return message;

	}

	@Override
	public void removeMessage(IMessage message) throws MessageException {

	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		// Returns the given message as is; nothing is read from a queue.
		return dest;
	}

	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return dest;
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {
	}

	@Override
	public void closeReceiver() {
	}

	private UserVO getUser() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		UserVO user = ServiceContext._singleton().getUser(logInNo);
		return user;
	}

	private void publish(InstantMessage msg) throws MessageException {
		try {
			// Pushes the saved message only to participators who are currently online; a failure
			// anywhere aborts with a MessageException, sending nothing not yet published.
			List onlineUsers = OnLineUserMap._singleton().getOnLineUsers();
			// Events are collected first and pushed afterwards, so a failure while building them
			// stops the method before any event goes out.
			List messagelist = new ArrayList();
			MessageVO message = msg.getMessageVO();
			if (message != null && message.getMessageParticipator() != null) {
				// Label used in the title when the message has no type code or the lookup finds no
				// row.
				String type = "内部消息";
				if (StringUtils.isNotEmpty(message.getMessageType())) {
					List paramList = new ArrayList();
					paramList.add(new ServiceParam("select top 1 fname from TMessageType where fcode=?", String.class));
					paramList.add(new ServiceParam(new Object[] {message.getMessageType()}, Object[].class));
					List rs = (List) this.InvokeCtrlService("findBySQL", paramList);
					if (rs != null && !rs.isEmpty()) {
						// Each result row is a list, and its first column holds the type name.
						type = (String) ((List) rs.get(0)).get(0);
					}
				}
		
				for (Object part : message.getMessageParticipator()) {
					MessageParticipatorVO participator = (MessageParticipatorVO) part;
					// skip when the message status is 3, or status 2 unless the participator status is 1
					if ( !((3 == message.getOprStatus()) || (2 == message.getOprStatus() && 1 != participator.getOprStatus()))) {
						for (Object obj : onlineUsers) {
							OnLineUser onLineUser = (OnLineUser) obj;
							String userId = participator.getMessageParticipator().getOid();
							// The inner loop stops at the first match, so a participator logged in
							// more than once still gets only one event.
							if (userId.equals(onLineUser.getUserVO().getOid())) {
								Map attributes = new HashMap();
								if (msg.getData() != null && msg.getData() instanceof Map) {
									attributes.putAll((Map) msg.getData());
								}
								attributes.put("action", msg.getAction());
								attributes.put("p_to", userId);
								attributes.put("mOid", message.getOid());
								attributes.put("url", message.getUrl());
								attributes.put("title", "您有新的【" + type + "】消息!");
								attributes.put("content", message.getContent());
								attributes.put("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
								if (msg.getSender() != null) {
									attributes.put("p_from", msg.getSender().getOid());
									attributes.put("sender", msg.getSender().getName());
								}
								// The alert type is taken from the stored MessageVO here, not from
								// this message object.
								attributes.put("alertType", message.getAlertType()+"");
								messagelist.add(attributes);
								break;
							}

						}
					}
				}
			}

			for (Object obj : messagelist) {
				Map m = (Map) obj;
				this.publish(msg.getSubject(), m);
			}

		} catch (Exception e) {
			throw new MessageException(e.toString());
		}

	}

	protected void publish(String subject, Map attributes) {
		Event event = Event.createDataEvent(subject, attributes);
		try {
			// The data map can supply p_from; only when it is still missing is the current context
			// user's oid used.
			if (event.getField("p_from") == null && getUser() != null) {
				event.setField("p_from", getUser().getOid());
			}
			event.setField("p_event", "data");
			String to = event.getField("p_to");
			// A p_to value targets one session id via unicast; without one, the event goes to
			// every subscriber of the subject.
			if (to != null) {
				Dispatcher.getInstance().unicast(event, to);
			} else {
				Dispatcher.getInstance().multicast(event);
			}

		} catch (Throwable t) {
			// Dispatch errors are printed and swallowed, so callers are never told that a push
			// failed.
			t.printStackTrace();
		}
	}

	/**
	 * 单点推送
	 * 
	 * @param subject
	 * @param p_to
	 * @param attributes
	 */
	public void unicast(String subject, String p_to, Map attributes) {
		// Writes p_to into the caller's map and sets neither p_event nor p_from, unlike publish.
		attributes.put("p_to", p_to);
		Event event = Event.createDataEvent(subject, attributes);
		Dispatcher.getInstance().unicast(event, p_to);
	}

	/**
	 * 组推送
	 * 
	 * @param subject
	 * @param attributes
	 */
	public void multicast(String subject, Map attributes) {
		// Removes p_to from the caller's map so that publish takes its multicast path.
		attributes.remove("p_to");
		this.publish(subject, attributes);
	}

	/**
	 * 广播
	 * 
	 * @param attributes
	 */
	public void broadcast(Map attributes) {
		attributes.remove("p_to");
		if (attributes.get("p_from") == null && getUser() != null) {
			attributes.put("p_from", getUser().getOid());
		}
		attributes.put("p_event", "data");
		// Sent on the root subject "/", with p_subject set to match, and dispatched to all
		// sessions regardless of subject.
		attributes.put("p_subject", "/");
		Event event = Event.createDataEvent("/", attributes);
		Dispatcher.getInstance().broadcast(event);
	}

	/**
	 * All four callbacks are empty, so events delivered to this listener are ignored.
	 */
	public class PCLientinstener implements PushletClientListener {

		@Override
		public void onAbort(Event theEvent) {

		}

		@Override
		public void onData(Event theEvent) {

		}

		@Override
		public void onHeartbeat(Event theEvent) {

		}

		@Override
		public void onError(String message) {

		}

	}
}
