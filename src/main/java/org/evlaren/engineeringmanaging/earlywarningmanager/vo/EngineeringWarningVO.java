/*
 * Holds the early-warning settings for one project: a lead time in days, three warning stages that
 * each have a day count, an enabled flag and a colour, and a set of people responsible for
 * rectification. Each field has a public String constant whose value equals the field name, so
 * other code can name a property by string instead of typing it by hand. The type adds only plain
 * getters and setters to GeneralBasicDataVO and checks no values. Until a setter runs, the day
 * counts are 0, the flags are false, and the colours and the people set are null.
 */
package org.evlaren.engineeringmanaging.earlywarningmanager.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class EngineeringWarningVO extends GeneralBasicDataVO{
	/**
	 * 项目
	 */
	public static final String PROJECT="project";
	private ProjectVO project;
	
	/**
	 * 提前提醒天数
	 */
	public static final String REMINDDAYS="remindDays";
	/**
	 * Starts at 0, so a value object that never calls the setter reports no lead time.
	 */
	private int remindDays=0;
	
	/**
	 * 第一预警天数
	 */
	public static final String DEADLINE1="deadLine1";
	private int deadLine1=0;
	/**
	 * 第一预警流程是否可用
	 */
	public static final String ABLE1="able1";
	/**
	 * A Java boolean defaults to false, so this stage stays off until setAble1(true) is called;
	 * the same applies to able2 and able3.
	 */
	private boolean able1;
	
	/**
	 * 第一预警流程颜色
	 */
	public static final String COLOR1="color1";
	private String color1;
	
	
	/**
	 * 第二预警流程是否可用
	 */
	public static final String ABLE2="able2";
	private boolean able2;
	
	/**
	 * 第二预警天数
	 */
	public static final String DEADLINE2="deadLine2";
	private int deadLine2=0;
	
	/**
	 * 第二预警流程颜色
	 */
	public static final String COLOR2="color2";
	private String color2;
	
	/**
	 * 第三预警天数
	 */
	public static final String DEADLINE3="deadLine3";
	private int deadLine3=0;
	
	/**
	 * 第三预警流程颜色
	 */
	public static final String COLOR3="color3";
	private String color3;
	
	/**
	 * 第三预警流程是否可用
	 */
	public static final String ABLE3="able3";
	private boolean able3;
	
	
	/**
	 * 整改责任人
	 */
	public static final String RECTIFICATIONPEOPLE="rectificationPeople";
	/**
	 * Raw Set with no declared element type, so callers must know what it contains; it stays null
	 * until set.
	 */
	private Set rectificationPeople;
	
	
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public int getRemindDays() {
		return remindDays;
	}
	public void setRemindDays(int remindDays) {
		this.remindDays = remindDays;
	}
	public int getDeadLine1() {
		return deadLine1;
	}
	public void setDeadLine1(int deadLine1) {
		this.deadLine1 = deadLine1;
	}
	public boolean isAble1() {
		return able1;
	}
	public void setAble1(boolean able1) {
		this.able1 = able1;
	}
	public String getColor1() {
		return color1;
	}
	public void setColor1(String color1) {
		this.color1 = color1;
	}
	public boolean isAble2() {
		return able2;
	}
	public void setAble2(boolean able2) {
		this.able2 = able2;
	}
	public int getDeadLine2() {
		return deadLine2;
	}
	public void setDeadLine2(int deadLine2) {
		this.deadLine2 = deadLine2;
	}
	public String getColor2() {
		return color2;
	}
	public void setColor2(String color2) {
		this.color2 = color2;
	}
	public int getDeadLine3() {
		return deadLine3;
	}
	public void setDeadLine3(int deadLine3) {
		this.deadLine3 = deadLine3;
	}
	public String getColor3() {
		return color3;
	}
	public void setColor3(String color3) {
		this.color3 = color3;
	}
	public boolean isAble3() {
		return able3;
	}
	public void setAble3(boolean able3) {
		this.able3 = able3;
	}
	/**
	 * Returns the stored set itself, so a caller's changes to it also change this object.
	 */
	public Set getRectificationPeople() {
		return rectificationPeople;
	}
	/**
	 * Keeps the caller's reference as given, with no copy and no null check.
	 */
	public void setRectificationPeople(Set rectificationPeople) {
		this.rectificationPeople = rectificationPeople;
	}
}
