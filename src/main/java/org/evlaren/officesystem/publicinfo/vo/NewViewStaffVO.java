/*
 * Records one staff member's view of a news item as a detail row: who viewed it, when they first
 * viewed it and whether they commented. It also keeps a reference back to its parent record.
 */
package org.evlaren.officesystem.publicinfo.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 姓名：新闻查看人员
 **/
public class NewViewStaffVO extends HdVoucherDetailVO
{
	//1、员工
	public static final String STAFF = "staff";
	private String staff;
	
	
	//2、首次查阅时间
	public static final String FIRSTVIEWTIME = "firstViewTime";
	/**
	 * A Timestamp keeps the time of day as well as the date.
	 */
	private Timestamp firstViewTime;
	
	
	//3、是否评论
	public static final String ISCOMMENTS = "isComments";
	private boolean isComments;
	
	
	//~ ----------------------------------------------------- property parent
	private NewMaVO parent;
	
	
	//---------------------------------------------------------------------------------------------------------
	//getter/setter方法

	//1、员工
	public String getStaff()
	{
		return staff;
	}

	public void setStaff(String staff)
	{
		this.staff = staff;
	}

	//2、首次查阅时间
	public Timestamp getFirstViewTime()
	{
		return firstViewTime;
	}

	public void setFirstViewTime(Timestamp firstViewTime)
	{
		this.firstViewTime = firstViewTime;
	}

	//3、是否评论
	public boolean isIsComments()
	{
		// The getter is named isIsComments because the bean rule puts "is" in front of the
		// property name isComments. Renaming either side changes the property name that tools see.
		return isComments;
	}

	public void setIsComments(boolean isComments)
	{
		this.isComments = isComments;
	}

	public NewMaVO getParent()
	{
		return parent;
	}

	public void setParent(NewMaVO parent)
	{
		this.parent = parent;
	}
	
}
