/*
 * Builds the request body for a WeChat application message as nested ordered maps. Callers get an
 * instance from build(), fill it through the chained setters (each returns this), then call
 * toPostData. toPostData picks one of the type-specific to* methods by msgtype. Each to* method
 * starts from toBody, which checks the agent id and recipients and adds the shared keys. It then
 * adds msgtype and one sub-map stored under the type's own name, for example "text" or "news".
 */
package org.evlaren.messagecenter.engine.weixin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.messagecenter.engine.AbstractMessage;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 微信消息
 * 
 */
public class WxMessage extends AbstractMessage{

	private static final long serialVersionUID = 1L;
	
	/** 消息类型 */
	public final static String TYPE_TEXT = "text";//文本消息
	/**
	 * Each constant is used twice: as the msgtype value in the body and as the key that holds that
	 * type's parameters.
	 */
	public final static String TYPE_IMAGE = "image";//图片消息
	public final static String TYPE_VOICE = "voice";//语音消息
	public final static String TYPE_VIDEO = "video";//视频消息
	public final static String TYPE_FILE = "file";//文件消息
	public final static String TYPE_TEXTCARD = "textcard";//卡片消息
	public final static String TYPE_NEWS = "news";//图文消息
	public final static String TYPE_MPNEWS = "mpnews";//图文消息（mpnews）

	/** 消息类型 */
	private String msgtype = TYPE_TEXT;
	
	/** 成员ID列表（消息接收者） */
	private String touser;
	/** 部门ID列表 */
	private String toparty;
	/** 标签ID列表 */
	private String totag;
	/** 企业应用的id，为0时不能发送 */
	private long agentid;
	/** 是否是保密消息，发送时0表示否，1表示是 */
	private boolean safe;
	
	/** 通用消息参数 */
	private String title;
	/**
	 * Shared by image, voice, video, file, textcard and news bodies; mpnews does not send it and
	 * uses digest instead.
	 */
	private String description;

	/** 图片、语音、视频和文件消息的参数 */
	/** 媒体文件id */
	private String media_id;
	
	/** 卡片消息（textcard）和图文消息（news）的参数 */
	/** 点击后跳转到的链接 */
	private String url;

	/** 卡片消息（textcard）和图文消息（news）的参数 */
	/** 按钮文字 */
	private String btntxt;
	
	/** 图文消息（news）的参数 */
	/** 图文消息的图片链接 */
	private String picurl;

	/** 图文消息（mpnews）的参数 */
	/** 图文消息缩略图的媒体id */
	private String thumb_media_id;
	/** 图文消息的作者 */
	private String author;
	/** 图文消息点击“阅读原文”之后的页面链接	 */
	private String content_source_url;
	/** 图文消息的摘要 */
	private String digest;

	/** 邮件记录的业务对象 */
	private WfBizMailVO mailVO;
	
	
	public String getMsgtype() {
		return msgtype;
	}
	public WxMessage setMsgtype(String msgtype) {
		this.msgtype = msgtype;
		return this;
	}
	public String getTouser() {
		return touser;
	}
	public WxMessage setTouser(String touser) {
		this.touser = touser;
		return this;
	}
	public String getToparty() {
		return toparty;
	}
	public WxMessage setToparty(String toparty) {
		this.toparty = toparty;
		return this;
	}
	public String getTotag() {
		return totag;
	}
	public WxMessage setTotag(String totag) {
		this.totag = totag;
		return this;
	}
	public long getAgentid() {
		return agentid;
	}
	public WxMessage setAgentid(long agentid) {
		this.agentid = agentid;
		return this;
	}
	public boolean isSafe() {
		return safe;
	}
	public WxMessage setSafe(boolean safe) {
		this.safe = safe;
		return this;
	}
	public String getTitle() {
		return title;
	}
	public WxMessage setTitle(String title) {
		this.title = title;
		return this;
	}
	public String getDescription() {
		return description;
	}
	public WxMessage setDescription(String description) {
		this.description = description;
		return this;
	}
	public String getMedia_id() {
		return media_id;
	}
	public WxMessage setMedia_id(String media_id) {
		this.media_id = media_id;
		return this;
	}
	public String getUrl() {
		return url;
	}
	public WxMessage setUrl(String url) {
		this.url = url;
		return this;
	}
	public String getBtntxt() {
		return btntxt;
	}
	public WxMessage setBtntxt(String btntxt) {
		this.btntxt = btntxt;
		return this;
	}
	public String getPicurl() {
		return picurl;
	}
	public WxMessage setPicurl(String picurl) {
		this.picurl = picurl;
		return this;
	}
	public String getThumb_media_id() {
		return thumb_media_id;
	}
	public WxMessage setThumb_media_id(String thumb_media_id) {
		this.thumb_media_id = thumb_media_id;
		return this;
	}
	public String getAuthor() {
		return author;
	}
	public WxMessage setAuthor(String author) {
		this.author = author;
		return this;
	}
	public String getContent_source_url() {
		return content_source_url;
	}
	public WxMessage setContent_source_url(String content_source_url) {
		this.content_source_url = content_source_url;
		return this;
	}
	public String getDigest() {
		return digest;
	}
	public WxMessage setDigest(String digest) {
		this.digest = digest;
		return this;
	}
	public WfBizMailVO getMailVO() {
		return mailVO;
	}
	public WxMessage setMailVO(WfBizMailVO mailVO) {
		this.mailVO = mailVO;
		return this;
	}
	/**
	 * Stores the text in the inherited content field. toText sends it as text.content and toMpnews
	 * as the article content. Returns this so it chains with the other setters.
	 */
	public WxMessage setTextContent(String content) {
		super.setContent(content);
		return this;
	}
	/**
	 * The sender is only held on the object; none of the to* methods put it into the request body.
	 */
	public WxMessage setSender(UserVO sender) {
		this.sender = sender;
		return this;
	}
	public UserVO getSender() {
		return sender;
	}
	
	//发送者
	private UserVO sender;
	
	/**
	 * 生成公共消息体
	 * @return
	 */
	private Map toBody(){
		// Zero is the default for an unset long, so a message built without setAgentid fails here
		// before any map is built.
		if(getAgentid() == 0){
			throw new RuntimeException("微信消息：企业应用ID不能为空！");
		}
		// One non-empty target is enough. For example, only toparty set passes, and touser and
		// totag then go into the body as null.
		if(StringUtils.isEmpty(getTouser())
		&& StringUtils.isEmpty(getToparty())
		&& StringUtils.isEmpty(getTotag())){
			throw new RuntimeException("微信消息：未指定发送目标（成员、部门或标签ID）！");
		}
		
		// LinkedHashMap keeps keys in insertion order, so the serialized body lists the common
		// keys first, then msgtype, then the type sub-map.
		Map data = new LinkedHashMap();
		data.put("touser", getTouser());
		data.put("toparty", getToparty());
		data.put("totag", getTotag());
		data.put("agentid", getAgentid());
		// The boolean is converted to the 1/0 integer form the field comment describes.
		data.put("safe", isSafe() ? 1 : 0);
		return data;
	}


	/**
	 * The switch on a String throws NullPointerException if msgtype was set to null; the default
	 * field value is text.
	 */
	public Map toPostData(){
		switch (getMsgtype()) {
			case TYPE_TEXT:
				return toText();
			case TYPE_IMAGE:
				return toImage();
			case TYPE_VOICE:
				return toVoice();
			case TYPE_VIDEO:
				return toVideo();
			case TYPE_FILE:
				return toFile();
			case TYPE_TEXTCARD:
				return toTextcard();
			case TYPE_NEWS:
				return toNews();
			case TYPE_MPNEWS:
				return toMpnews();
			// Any unrecognized msgtype is sent as a text message built from the content field.
			default:
				return toText();
		}		
	}
	/**
	 * 生成文本消息
	 * @return
	 */
	public Map toText(){
		// Result shape: {touser, toparty, totag, agentid, safe, msgtype:"text", text:{content}}.
		Map data = toBody();
		data.put("msgtype", TYPE_TEXT);

		Map msg = new LinkedHashMap();
		msg.put("content", getContent());
		
		data.put("text", msg);
		
		return data;
	}
	/**
	 * 生成图片消息
	 * @return
	 */
	public Map toImage(){
		Map data = toBody();
		data.put("msgtype", TYPE_IMAGE);
	
		// The image, voice, video and file bodies all have the same three keys: media_id, title
		// and description. Only the msgtype and the wrapping key differ.
		Map msg = new LinkedHashMap();
		msg.put("media_id", getMedia_id());
		msg.put("title", getTitle());
		msg.put("description", getDescription());
		
		data.put("image", msg);
		return data;
	}
	/**
	 * Same layout as toImage, wrapped under "voice".
	 */
	public Map toVoice(){
		Map data = toBody();
		data.put("msgtype", TYPE_VOICE);
	
		Map msg = new LinkedHashMap();
		msg.put("media_id", getMedia_id());
		msg.put("title", getTitle());
		msg.put("description", getDescription());
		
		data.put("voice", msg);
		return data;
	}
	/**
	 * Same layout as toImage, wrapped under "video".
	 */
	public Map toVideo(){
		Map data = toBody();
		data.put("msgtype", TYPE_VIDEO);
	
		Map msg = new LinkedHashMap();
		msg.put("media_id", getMedia_id());
		msg.put("title", getTitle());
		msg.put("description", getDescription());
		
		data.put("video", msg);
		return data;
	}
	
	/**
	 * Same layout as toImage, wrapped under "file".
	 */
	public Map toFile(){
		Map data = toBody();
		data.put("msgtype", TYPE_FILE);
	
		Map msg = new LinkedHashMap();
		msg.put("media_id", getMedia_id());
		msg.put("title", getTitle());
		msg.put("description", getDescription());
		
		data.put("file", msg);
		return data;
	}
	
	/**
	 * The card carries title, description, url and btntxt; media_id and picurl are not used.
	 */
	public Map toTextcard(){
		Map data = toBody();
		data.put("msgtype", TYPE_TEXTCARD);
		
		Map msg = new LinkedHashMap();
		msg.put("title", getTitle());
		msg.put("description", getDescription());
		msg.put("url", getUrl());
		msg.put("btntxt", getBtntxt());
		data.put("textcard", msg);
		return data;
	}
	
	/**
	 * Always sends exactly one article, built from this object's fields, inside a one-element
	 * articles list.
	 */
	public Map toNews(){
		Map data = toBody();
		data.put("msgtype", TYPE_NEWS);
		
		Map msg = new LinkedHashMap();
		{
			Map article = new LinkedHashMap();
			article.put("title", getTitle());
			article.put("description", getDescription());
			article.put("url", getUrl());
			article.put("picurl", getPicurl());
			article.put("btntxt", getBtntxt());
			List articles = new ArrayList();
			articles.add(article);
			msg.put("articles", articles);
		}
		data.put("news", msg);
		return data;
	}
	/**
	 * Uses thumb_media_id, author, content_source_url, digest and the inherited content. Like
	 * toNews, it wraps a single article in a one-element list.
	 */
	public Map toMpnews(){
		Map data = toBody();
		data.put("msgtype", TYPE_MPNEWS);
		
		Map msg = new LinkedHashMap();
		{
			Map article = new LinkedHashMap();
			/** 图文消息标题	 */
			article.put("title", getTitle());
			/** 图文消息缩略图的媒体ID	 */
			article.put("thumb_media_id", getThumb_media_id());
			/** 图文消息的作者	 */
			article.put("author", getAuthor());
			/** 图文消息点击“阅读原文”之后的页面链接	 */
			article.put("content_source_url", getContent_source_url());
			/** 图文消息的内容	 */
			article.put("content", getContent());
			/** 图文消息的摘要	 */
			article.put("digest", getDigest());
			
			List articles = new ArrayList();
			articles.add(article);
			msg.put("articles", articles);
		}
		data.put("mpnews", msg);
		return data;
	}
	
	
	
	
	/**
	 * Entry point for chained building, e.g.
	 * build().setAgentid(id).setTouser(u).setTextContent(t).toPostData().
	 */
	public static WxMessage build(){
		return new WxMessage();
	}
}
