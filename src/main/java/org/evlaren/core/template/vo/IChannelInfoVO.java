/*
 * Declares accessors for a publishable item that has attachments and detail lines, plus string
 * constants naming its properties.
 */
package org.evlaren.core.template.vo;

import java.sql.Timestamp;

import org.evlaren.core.vo.IDataWithAttachmentVO;

/**
 * 信息发布
 */
public interface IChannelInfoVO extends IDataWithAttachmentVO, IGeneralHdVO {
	/**
	 * Each constant's value equals its accessor's bean property name: for example, ISSUETIME is
	 * issueTime for getIssueTime. HEADPIC and CONTENT have no accessor declared here.
	 */
	String HEAD = "head";		//标题
	String SUBHEAD = "subhead";  //副标题
	String AUTHOR = "author";		//作者
	String KEYWORD = "keyword";	//出处
	String ISSUETIME = "issueTime";	//发布时间 
	String HEADPIC = "headPic";		//头像图片
	String CONTENT = "content";		//发布内容
	String ISSUEINDEXPAGE = "issueIndexPage";	//发布到首页
	String CRUCIALINFO = "crucialInfo";			//重要信息
	String ISSUEWEB = "issueWeb";					//发布到网站
	
	public String getAuthor();
	public void setAuthor(String author);
	
	/**
	 * The boolean flags use is-prefixed getters, giving the property names crucialInfo,
	 * issueIndexPage and issueWeb.
	 */
	public boolean isCrucialInfo();
	public void setCrucialInfo(boolean isImportInfo);

	public String getHead();
	public void setHead(String head);
	
	public boolean isIssueIndexPage();
	public void setIssueIndexPage(boolean issueIndexPage);
	
	public Timestamp getIssueTime();
	public void setIssueTime(Timestamp date);
	
	public boolean isIssueWeb();
	public void setIssueWeb(boolean isSub);

	public String getKeyword();
	public void setKeyword(String keyword);
	
	public String getSubhead();
	public void setSubhead(String subhead);
	
}
