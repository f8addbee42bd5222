/*
 * Holds one news record: type, title, content, keyword, release range, status, click count and
 * publish date, each with a plain getter and setter. Each public string constant holds the name of
 * the property declared just below it. The viewer detail rows are not fields here; they are kept
 * in the superclass's line storage under the key "newMaLine".
 */
package org.evlaren.officesystem.publicinfo.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;

/**
 * 姓名：新闻管理
 **/
public class NewManagerVO extends HdBasicDataVO
{

	//1、新闻类型
	public static final String NEWTYPE = "newType";
	/**
	 * Starts at -1 instead of Java's default 0, so a type that was never set reads back as -1.
	 */
	private short newType = -1;
	
	//2、新闻标题
	public static final String NEWTITLE = "newTitle";
	private String newTitle;
	
	//3、新闻内容
	public static final String PUBLISHCONTENT = "publishContent";
	private String publishContent;
	
	//4、关键字
	public static final String KEYWORD = "keyword";
	private String keyword;
	
	//5、公告发布部门
	public static final String RELEASERANGE = "releaseRange";
	private String releaseRange;

	//6、新闻状态
	public static final String NEWSTATUS = "newStatus";
	/**
	 * Also starts at -1, so an unset status can be told apart from a status of 0.
	 */
	private short newStatus = -1;
	
	//7、点击量
	public static final String CLICKS = "clicks";
	private int clicks;
	
	//8、发布时间
	public static final String PUBLISHED = "published";
	/**
	 * A java.sql.Date, so only the calendar date is meant to be kept here.
	 */
	private Date published;
	
	

	//---------------------------------------------------------------------------------------------------------
	//getter/setter方法

	//1、新闻类型
	public short getNewType()
	{
		return newType;
	}

	public void setNewType(short newType)
	{
		this.newType = newType;
	}
	
	//~ 线视图信息： 新闻查看人员明细视图
	public Collection getNewMaLine()
	{
	// Reading and writing both use the same "newMaLine" key, so the getter and setter must keep
	// using that exact string.
	return super.getLine("newMaLine");
	}

	public void setNewMaLine(Collection newMaLineList)
	{
	setLine("newMaLine", newMaLineList);
	}

	
	
	//2、新闻标题
	public String getNewTitle()
	{
		return newTitle;
	}

	public void setNewTitle(String newTitle)
	{
		this.newTitle = newTitle;
	}

	//3、新闻内容
	public String getPublishContent()
	{
		return publishContent;
	}

	public void setPublishContent(String publishContent)
	{
		this.publishContent = publishContent;
	}

	//4、关键字
	public String getKeyword()
	{
		return keyword;
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	//5、公告发布部门
	public String getReleaseRange()
	{
		return releaseRange;
	}

	public void setReleaseRange(String releaseRange)
	{
		this.releaseRange = releaseRange;
	}

	//6、新闻状态
	public short getNewStatus()
	{
		return newStatus;
	}

	public void setNewStatus(short newStatus)
	{
		this.newStatus = newStatus;
	}

	//7、点击量
	public int getClicks()
	{
		return clicks;
	}

	public void setClicks(int clicks)
	{
		this.clicks = clicks;
	}

	//8、发布时间
	public Date getPublished()
	{
		return published;
	}

	public void setPublished(Date published)
	{
		this.published = published;
	}
	
}
