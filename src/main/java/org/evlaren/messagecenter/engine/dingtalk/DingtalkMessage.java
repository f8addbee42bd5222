/*
 * Builds a DingTalk corporate-conversation async-send request from a mutable message object whose
 * fluent setters each return the same instance. A caller starts from build(), sets the recipients,
 * the agent id, a msgtype and the fields that type needs, then calls toPostData. toPostData
 * dispatches on msgtype to one of eight builders. Each builder first calls toBody to validate and
 * fill the recipient part, then attaches a Msg holding only the fields its type reads. Several
 * fields are shared across types: title and text feed link, OA, markdown and action-card messages,
 * and contents feeds both text and OA bodies.
 */
package org.evlaren.messagecenter.engine.dingtalk;

import com.dingtalk.api.request.OapiMessageCorpconversationAsyncsendV2Request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.json.JSON;

import org.evlaren.common.util.StringUtils;
import org.evlaren.messagecenter.engine.AbstractMessage;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 支持发送以下类型的消息：
 * ① 文本（text）：
 * ② 图片（image）：
 * ③ 语音（voice）：
 * ④ 文件（file）：
 * ⑤ 链接（link）：
 * ⑥ OA消息（oa）：
 * ⑦ Markdown消息（markdown）：
 * ⑧ ActionCard消息（action_card）：
 */
public class DingtalkMessage extends AbstractMessage {

	private static final long serialVersionUID = 1L;

	// 信息格式
	public static final String TYPE_TEXT = "text"; // 文本（text）
	public static final String TYPE_IMAGE = "image"; // 图片（image）
	public static final String TYPE_VOICE = "voice"; // 语音（voice）
	public static final String TYPE_FILE = "file";// 文件（file）
	public static final String TYPE_LINK = "link"; // 链接（link）
	public static final String TYPE_OA = "oa"; // OA消息（oa）
	public static final String TYPE_MARKDOWN = "markdown"; // Markdown消息（markdown）
	public static final String TYPE_ACTION_CARD = "action_card";// ActionCard消息（action_card）

	// 基本参数
	private String msgtype = TYPE_TEXT; //消息类型，默认为：text
	/**
	 * Comma-style id list passed to the request unchanged; toBody requires this or deptIdList to
	 * be non-empty.
	 */
	private String userIdList; //接收者的userid列表
	/**
	 * Primitive, so it defaults to 0 when never set; toBody treats 0 as missing and throws.
	 */
	private long agentId;  //微应用的ID
	private String deptIdList; //接收者的部门id列表
	private boolean toAllUser; //是否发送给企业全部用户

	// 1、发送媒体消息时使用
	private String media_id; // 媒体文件id，可以通过媒体文件上传接口获得
	// 2、发送语音消息使用
	private String duration; //音频时长

	// 3、链接消息TYPE_LINK
	private String messageUrl; //点击消息跳转的URL
	/**
	 * Read only by toLink, where it becomes the link's picture URL.
	 */
	private String picUrl; //图片媒体文件ID，可以通过媒体文件上传接口获得
	/**
	 * Shared field: it is the link title, the OA body title, the markdown preview title, and both
	 * the action-card title and the heading line of its markdown.
	 */
	private String title; //消息标题
	/**
	 * Shared field: it is the link description, the OA head text, and the markdown body after a
	 * "### " prefix is added.
	 */
	private String text; //消息描述

	// 4、ActionCard消息的markdown内容
	private String markdown;
	/*
		title消息会话中的展示（消息预览）。
		text消息的文本内容，支持部分markdown语法，应用于Markdown消息时，建议title取值与text一致
		markdown的语法，请参考钉钉帮助中心的Markdown文档；如果钉钉版本不支持markdown，会使用title和text对应的文本信息。*/

	// 5、ActionCard消息TYPE_ACTION_CARD
	private String single_title; //单个按钮的标题
	private String single_url; //点击single_title后的跳转链接

	// TYPE_TEXT  text消息 / OA消息（oa）
	private String contents;

	// OA消息TYPE_OA
	private String pc_message_url;
	private String bgcolor; // oa消息头的背景色
	/**
	 * Stored and later handed to the OA body by reference, so changes made to the list after
	 * setForm still show up in the built request.
	 */
	private List<OapiMessageCorpconversationAsyncsendV2Request.Form> form;
	private JSON rich;
	/**
	 * Together with unit, copied into the OA Rich block that toOA builds.
	 */
	private String num;
	private String unit;
	private String image; //URL 格式；
	private String file_count; //oa消息体文件数量文本
	private String author; //oa消息体作者文本

	// 业务VO (选填)
	private WfBizMailVO mailVO; //流程业务邮件VO
	private UserVO sender; //发送人信息
	//...多个业务VO添加到此处

	/*******************************************************************************************
	 * 消息体                                                                                    *
	 *******************************************************************************************/
	/**
	 * 除消息体外的格式
	 */
	private OapiMessageCorpconversationAsyncsendV2Request toBody() {
		OapiMessageCorpconversationAsyncsendV2Request body = new OapiMessageCorpconversationAsyncsendV2Request();
		// An agent id that was never set reaches here as 0, so an incomplete message fails before
		// any request is returned.
		if (getAgentId() == 0) {
			throw new RuntimeException("钉钉消息：企业应用ID不能为空！");
		}
		// Either target list on its own is enough; for example, a user list "u1,u2" with a null
		// dept list passes, while both empty throws.
		if (StringUtils.isEmpty(getUserIdList()) && StringUtils.isEmpty(getDeptIdList())) {
			throw new RuntimeException("钉钉消息：未指定发送目标（成员、部门）！");
		}
		body.setUseridList(getUserIdList()); // 接收者的userid列表
		body.setAgentId(getAgentId()); //微应用的ID
		body.setDeptIdList(getDeptIdList()); //接收者的部门id列表
		// Hard-coded to false on every request built here.
		body.setToAllUser(false); // 是否发送给企业全部用户 false

		return body;
	}

	public OapiMessageCorpconversationAsyncsendV2Request toPostData() {
		// Switching on a String throws NullPointerException if msgtype was set to null; the
		// field's initial value is text, so a message whose type was never set builds a text
		// message.
		switch (getMsgtype()) {
		case TYPE_TEXT: {
			return toText();
		}
		case TYPE_IMAGE: {
			return toImage();
		}
		case TYPE_VOICE: {
			return toVoice();
		}
		case TYPE_FILE: {
			return toFile();
		}
		case TYPE_LINK: {
			return toLink();
		}
		case TYPE_OA: {
			return toOA();
		}
		case TYPE_MARKDOWN: {
			return toMarkDown();
		}
		case TYPE_ACTION_CARD: {
			return toActionCard();
		}
		// Any unmatched value builds a text message; the match is case-sensitive, so "Text" or
		// "TEXT" also ends up here.
		default: {
			return toText();
		}
		}
	}

	public OapiMessageCorpconversationAsyncsendV2Request toImage() {
		// Calls toBody first, so a missing agent id or missing targets throws before any message
		// content is assembled; this builder is public and skips the msgtype dispatch when called
		// directly.
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_IMAGE);
		OapiMessageCorpconversationAsyncsendV2Request.Image image = new OapiMessageCorpconversationAsyncsendV2Request.Image();
		// The media id is passed through without checks; it is expected to come from an earlier
		// media upload.
		image.setMediaId(getMedia_id());
		msg.setImage(image);
		body.setMsg(msg);
		return body;
	}

	public OapiMessageCorpconversationAsyncsendV2Request toVoice() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_VOICE);
		// The Voice part takes the same media_id used by image and file messages, plus the
		// duration string as given.
		OapiMessageCorpconversationAsyncsendV2Request.Voice file = new OapiMessageCorpconversationAsyncsendV2Request.Voice();
		file.setMediaId(getMedia_id());
		file.setDuration(getDuration());
		msg.setVoice(file);
		body.setMsg(msg);
		return body;
	}
	
	public OapiMessageCorpconversationAsyncsendV2Request toFile() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_FILE);
		OapiMessageCorpconversationAsyncsendV2Request.File file = new OapiMessageCorpconversationAsyncsendV2Request.File();
		file.setMediaId(getMedia_id());
		msg.setFile(file);
		body.setMsg(msg);
		return body;
	}
	

	public OapiMessageCorpconversationAsyncsendV2Request toLink() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_LINK);
		OapiMessageCorpconversationAsyncsendV2Request.Link link = new OapiMessageCorpconversationAsyncsendV2Request.Link();
		link.setTitle(getTitle());
		link.setText(getText());
		link.setMessageUrl(getMessageUrl());
		link.setPicUrl(getPicUrl());
		msg.setLink(link);
		body.setMsg(msg);
		return body;
	}

	public OapiMessageCorpconversationAsyncsendV2Request toOA() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_OA);
		
		OapiMessageCorpconversationAsyncsendV2Request.OA oa = new OapiMessageCorpconversationAsyncsendV2Request.OA();
		// The click URL reuses messageUrl, the same field toLink uses, so one value serves both
		// message types.
		oa.setMessageUrl(getMessageUrl());
		OapiMessageCorpconversationAsyncsendV2Request.Head head = new OapiMessageCorpconversationAsyncsendV2Request.Head();
		// The head takes the background color and the shared text field; the OA head has no
		// separate title.
		head.setBgcolor(getBgcolor());
		head.setText(getText());
		oa.setHead(head);
		
		OapiMessageCorpconversationAsyncsendV2Request.Body oabody = new OapiMessageCorpconversationAsyncsendV2Request.Body();
		oabody.setTitle(getTitle());
		oabody.setForm(getForm());

		// The Rich part is built from the num and unit strings.
		OapiMessageCorpconversationAsyncsendV2Request.Rich rich = new OapiMessageCorpconversationAsyncsendV2Request.Rich();
		rich.setNum(getNum());
		rich.setUnit(getUnit());
		oabody.setRich(rich);

		// OA body content comes from contents, the same field toText sends.
		oabody.setContent(getContents());
		oabody.setImage(getImage());
		oabody.setFileCount(getFile_count());
		oabody.setAuthor(getAuthor());
		oa.setBody(oabody);
		oa.setPcMessageUrl(getPc_message_url());
		msg.setOa(oa);
		body.setMsg(msg);
		
		return body;
	}

	public OapiMessageCorpconversationAsyncsendV2Request toMarkDown() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_MARKDOWN);
		OapiMessageCorpconversationAsyncsendV2Request.Markdown md = new OapiMessageCorpconversationAsyncsendV2Request.Markdown();
		// Adds a level-three heading marker: text "Approved" becomes "### Approved"; a null text
		// becomes "### null" through string concatenation.
		md.setText("### "+getText());
		md.setTitle(getTitle());
		msg.setMarkdown(md);
		body.setMsg(msg);
		return body;
	}

	public OapiMessageCorpconversationAsyncsendV2Request toActionCard() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_ACTION_CARD);
		OapiMessageCorpconversationAsyncsendV2Request.ActionCard actionCard = new OapiMessageCorpconversationAsyncsendV2Request.ActionCard();
		actionCard.setTitle(getTitle());
		// Formats the current server time when the message is built, not when it is delivered.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateTime = df.format(new Date());
		// Composes heading, body and timestamp on three lines: title "Leave" and markdown "Body"
		// give "### Leave\nBody\n" followed by a time such as "yyyy-MM-dd HH:mm:ss"; null parts
		// appear as "null".
		actionCard.setMarkdown("### "+getTitle()+"\n"+getMarkdown()+"\n"+dateTime);
		// Sets a single button whose label and target come from single_title and single_url.
		actionCard.setSingleTitle(getSingle_title());
		actionCard.setSingleUrl(getSingle_url());
		msg.setActionCard(actionCard);
		body.setMsg(msg);
		return body;
	}

	public OapiMessageCorpconversationAsyncsendV2Request toText() {
		OapiMessageCorpconversationAsyncsendV2Request body = toBody();
		OapiMessageCorpconversationAsyncsendV2Request.Msg msg = new OapiMessageCorpconversationAsyncsendV2Request.Msg();
		msg.setMsgtype(TYPE_TEXT);
		OapiMessageCorpconversationAsyncsendV2Request.Text text = new OapiMessageCorpconversationAsyncsendV2Request.Text();
		// Text messages send contents, not text; setting only text leaves the content null here.
		text.setContent(getContents());
		msg.setText(text);
		body.setMsg(msg);
		return body;
	}

	/************************************************************************************************
	 * getter and setter                                                                             *
	 ************************************************************************************************/

	public String getMsgtype() {
		return msgtype;
	}

	/**
	 * Every setter returns this so calls can be chained, for example
	 * build().setAgentId(id).setUserIdList(ids).setContents(msg).toPostData().
	 */
	public DingtalkMessage setMsgtype(String msgtype) {
		this.msgtype = msgtype;
		return this;
	}

	public String getUserIdList() {
		return userIdList;
	}

	public DingtalkMessage setUserIdList(String userIdList) {
		this.userIdList = userIdList;
		return this;
	}

	public long getAgentId() {
		return agentId;
	}

	/**
	 * Setting 0 is the same as leaving the id unset; toBody then rejects the message.
	 */
	public DingtalkMessage setAgentId(long agentId) {
		this.agentId = agentId;
		return this;
	}

	public String getDeptIdList() {
		return deptIdList;
	}

	public DingtalkMessage setDeptIdList(String deptIdList) {
		this.deptIdList = deptIdList;
		return this;
	}

	public boolean isToAllUser() {
		return toAllUser;
	}

	public DingtalkMessage setToAllUser(boolean toAllUser) {
		this.toAllUser = toAllUser;
		return this;
	}

	public String getMedia_id() {
		return media_id;
	}

	public DingtalkMessage setMedia_id(String media_id) {
		this.media_id = media_id;
		return this;
	}

	public String getDuration() {
		return duration;
	}

	public DingtalkMessage setDuration(String duration) {
		this.duration = duration;
		return this;
	}

	public String getMessageUrl() {
		return messageUrl;
	}

	public DingtalkMessage setMessageUrl(String messageUrl) {
		this.messageUrl = messageUrl;
		return this;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public DingtalkMessage setPicUrl(String picUrl) {
		this.picUrl = picUrl;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public DingtalkMessage setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getText() {
		return text;
	}

	public DingtalkMessage setText(String text) {
		this.text = text;
		return this;
	}

	public String getMarkdown() {
		return markdown;
	}

	public DingtalkMessage setMarkdown(String markdown) {
		this.markdown = markdown;
		return this;
	}

	public String getSingle_title() {
		return single_title;
	}

	public DingtalkMessage setSingle_title(String single_title) {
		this.single_title = single_title;
		return this;
	}

	public String getSingle_url() {
		return single_url;
	}

	public DingtalkMessage setSingle_url(String single_url) {
		this.single_url = single_url;
		return this;
	}

	public String getContents() {
		return contents;
	}

	public DingtalkMessage setContents(String contents) {
		this.contents = contents;
		return this;
	}

	public String getPc_message_url() {
		return pc_message_url;
	}

	public DingtalkMessage setPc_message_url(String pc_message_url) {
		this.pc_message_url = pc_message_url;
		return this;
	}

	public String getBgcolor() {
		return bgcolor;
	}

	public DingtalkMessage setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
		return this;
	}

	public List<OapiMessageCorpconversationAsyncsendV2Request.Form> getForm() {
		return form;
	}

	/**
	 * Keeps the caller's list instance rather than a copy.
	 */
	public DingtalkMessage setForm(List<OapiMessageCorpconversationAsyncsendV2Request.Form> form) {
		this.form = form;
		return this;
	}

	public JSON getRich() {
		return rich;
	}

	public DingtalkMessage setRich(JSON rich) {
		this.rich = rich;
		return this;
	}

	public String getNum() {
		return num;
	}

	public DingtalkMessage setNum(String num) {
		this.num = num;
		return this;
	}

	public String getUnit() {
		return unit;
	}

	public DingtalkMessage setUnit(String unit) {
		this.unit = unit;
		return this;
	}

	public String getImage() {
		return image;
	}

	public DingtalkMessage setImage(String image) {
		this.image = image;
		return this;
	}

	public String getFile_count() {
		return file_count;
	}

	public DingtalkMessage setFile_count(String file_count) {
		this.file_count = file_count;
		return this;
	}

	public String getAuthor() {
		return author;
	}

	public DingtalkMessage setAuthor(String author) {
		this.author = author;
		return this;
	}

	public WfBizMailVO getMailVO() {
		return mailVO;
	}

	public DingtalkMessage setMailVO(WfBizMailVO mailVO) {
		this.mailVO = mailVO;
		return this;
	}

	public DingtalkMessage setSender(UserVO sender) {
		this.sender = sender;
		return this;
	}

	public UserVO getSender() {
		return sender;
	}

	/************************************************************************************************
	 * 类静态函数                                                                                    *
	 ************************************************************************************************/
	public static DingtalkMessage build() {
		// The only factory here; it returns a fresh instance whose msgtype is text and whose other
		// fields are all unset.
		return new DingtalkMessage();
	}

}
