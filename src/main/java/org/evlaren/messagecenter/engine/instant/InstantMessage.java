/*
 * Carries one instant or stored message through the engine. Each public constructor picks a kind
 * code from its arguments and fills only the matching group of fields, while the other fields keep
 * the defaults declared below. All public constructors except the (type, data) one create a fresh
 * id from a random UUID with its dashes removed. Once the engine persists a message it attaches
 * the returned MessageVO, and that record's own id then takes over as the session id.
 */
package org.evlaren.messagecenter.engine.instant;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.user.vo.UserVO;

public class InstantMessage implements IMessage {

	/** 消息种类 点对点消息 * */
	public static final short BYCODE = 1;
	/** 消息种类 点对点消息 * */
	public static final short BYUSER = 2;

	/** 消息种类 通知消息 * */
	public static final short BYMETHOD = 3;

	/** 消息种类服务器端发送消息 * */
	public static final short BYMESSAGEVO = 4;

	/** 消息种类 组推送消息 * */
	public static final short BYINSTANT = 5;

	/** 消息种类 广播消息 * */
	public static final short BYINSTANTBROADCAST = 6;

	/** 消息种类电子接口服务调用*/
	public static final short BYBIZMAIL = 7;

	/** 撤回消息接口调用*/
	public static final short PULLBACKBIZMAIL = 8;

	/**
	 * Default subject: constructors that receive an empty subject keep this value, so push events
	 * go to this subject unless setSubject changes it.
	 */
	public static final String CHANNEL_MESSAGE = "/message";

	public static final String CHANNEL_ACTION = "/action";

	/**
	 * Default action only: both instant constructors assign their action argument directly, so a
	 * null argument replaces "send" with null.
	 */
	public static final String ACTION_SEND = "send";

	public static final String ACTION_CHECKLOCK = "checklock";

	private String oid = null;

	private String content = null;

	/**
	 * Set to true by the engine's saveMessage when the control service returns a stored record.
	 */
	private boolean persistence = false;

	/**
	 * 消息种类 点对点消息(0x01) 消息(0x02) 通知(0x03)
	 * 
	 */
	private short type = BYCODE;

	private UserVO sender = null;

	private List<UserVO> receivers = null;

	private String senderCode = null;

	private String receiverCodes = null;

	private String url = null;

	private MessageVO messageVO;

	private String P_FROM = null;

	private String[] P_TO_ARRAY = null;

	private String title = null;

	// 消息速递 subjjects
	private String subject = CHANNEL_MESSAGE;

	private String action = ACTION_SEND;

	private Object data = null;

	/**
	 * Defaults to 1. Only the sync constructor rejects values below 1, and setAlertType stores any
	 * value as given.
	 */
	private short alertType = 1; //默认是普通类型

	private PushRange range = null;

	private InstantMessage() {
		super();
	}

	/**
	 * 系统消息
	 */
	public InstantMessage(String senderCode, String receiverCodes, String content) {
		// The UUID string is 36 characters with four dashes, so the stored id is 32 characters.
		this.oid = UUID.randomUUID().toString().replace("-", "");
		this.type = BYCODE;
		this.senderCode = senderCode;
		this.receiverCodes = receiverCodes;
		this.content = content;
	}

	/**
	 * 即时消息
	 */
	public InstantMessage(String P_FROM, String[] P_TO_ARRAY, String subject, String title, String content, String action) {
		this.oid = UUID.randomUUID().toString().replace("-", "");
		// A null array gives broadcast kind 6. Any non-null array, even an empty one, gives kind
		// 5, which the engine then sends as a subject multicast.
		this.type = P_TO_ARRAY == null ? BYINSTANTBROADCAST : BYINSTANT;
		this.P_FROM = P_FROM;
		this.P_TO_ARRAY = P_TO_ARRAY;
		this.title = title;
		this.content = content;
		this.action = action;
		// An empty or null subject keeps the default channel instead of being copied in.
		this.subject = StringUtils.isEmpty(subject) ? this.subject : subject;
	}

	/**
	 * 即时消息
	 */
	public InstantMessage(UserVO sender, List<UserVO> receivers, String subject, String title, String content, String action, Map data) {
		this.oid = UUID.randomUUID().toString().replace("-", "");
		// Same rule as the array constructor: only a null list selects broadcast, and an empty
		// list still selects kind 5.
		this.type = receivers == null ? BYINSTANTBROADCAST : BYINSTANT;
		this.sender = sender;
		this.receivers = receivers;
		this.title = title;
		this.content = content;
		this.action = action;
		this.subject = StringUtils.isEmpty(subject) ? this.subject : subject;
		this.data = data;
	}

	/**
	 * 系统消息
	 */
	public InstantMessage(UserVO sender, List<UserVO> receivers, String content) {
		this.oid = UUID.randomUUID().toString().replace("-", "");
		this.type = BYUSER;
		this.sender = sender;
		this.receivers = receivers;
		this.content = content;
	}

	/**
	 * 同步消息
	 */
	public InstantMessage(UserVO sender, List<UserVO> receivers, String content, String url, PushRange range, short alertType) {
		this.oid = UUID.randomUUID().toString().replace("-", "");
		// With a url the kind is BYMETHOD (3); without one it is BYUSER (2). Both kinds are saved
		// by the engine before they are published.
		this.type = url == null ? BYUSER : BYMETHOD;
		this.sender = sender;
		this.receivers = receivers;
		this.url = url;
		this.content = content;
		this.range = range;
		// Values of zero or below fall back to the normal type: 0 or -1 become 1, while 2 stays 2.
		this.alertType = alertType > 0 ? alertType : 1;
	}

	/**
	 * 服务器端调用，发送消息
	 */
	public InstantMessage(MessageVO messageVO) {
		this.oid = UUID.randomUUID().toString().replace("-", "");
		this.type = BYMESSAGEVO;
		this.messageVO = messageVO;
	}
	/**
	 * 接口调用 服务器端调用，发送消息
	 */
	public InstantMessage(short type, Object data) {
		// No id is generated here, so getSessionID returns null until setSessionID runs or a
		// MessageVO carrying an id is attached.
		this.type = type;
		this.data = data;
	}

	public void setSessionID(String oid) {
		this.oid = oid;
	}

	public String getSessionID() {
		// The persisted record's id takes priority, so after saveMessage the engine reports the
		// stored id rather than the generated one.
		if (getMessageVO() != null && !StringUtils.isEmpty(getMessageVO().getOid())) {
			return getMessageVO().getOid();
		}
		return this.oid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return this.content;
	}

	public void setPersistence(boolean persistence) {
		this.persistence = persistence;
	}

	public boolean isPersistence() {
		return this.persistence;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public UserVO getSender() {
		return sender;
	}

	public void setSender(UserVO sender) {
		this.sender = sender;
	}

	public List<UserVO> getReceivers() {
		return receivers;
	}

	public void setReceivers(List<UserVO> receivers) {
		this.receivers = receivers;
	}

	public String getSenderCode() {
		return senderCode;
	}

	public void setSenderCode(String senderCode) {
		this.senderCode = senderCode;
	}

	public String getReceiverCodes() {
		return receiverCodes;
	}

	public void setReceiverCodes(String receiverCodes) {
		this.receiverCodes = receiverCodes;
	}

	public MessageVO getMessageVO() {
		return messageVO;
	}

	public void setMessageVO(MessageVO messageVO) {
		this.messageVO = messageVO;
	}

	/**
	 * @return the p_FROM
	 */
	public String getP_FROM() {
		return P_FROM;
	}

	/**
	 * @param p_from
	 *            the p_FROM to set
	 */
	public void setP_FROM(String p_from) {
		P_FROM = p_from;
	}

	/**
	 * @return the p_TO_ARRAY
	 */
	public String[] getP_TO_ARRAY() {
		return P_TO_ARRAY;
	}

	/**
	 * @param p_to_array
	 *            the p_TO_ARRAY to set
	 */
	public void setP_TO_ARRAY(String[] p_to_array) {
		P_TO_ARRAY = p_to_array;
	}

	/**
	 * @return the subject
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * @param subject
	 *            the subject to set
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the data
	 */
	public Object getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * @return the range
	 */
	public PushRange getRange() {
		return range;
	}

	/**
	 * @param range
	 *            the range to set
	 */
	public void setRange(PushRange range) {
		this.range = range;
	}

	public short getAlertType() {
		return alertType;
	}

	public void setAlertType(short alertType) {
		this.alertType = alertType;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The copy is produced by HwtBeanCopier; super.clone is not called.
		return HwtBeanCopier.clone(this);
	}

}
