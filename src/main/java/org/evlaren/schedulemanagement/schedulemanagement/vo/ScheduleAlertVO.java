/*
 * Holds the schedule alert settings for one project: lead-day counts and on/off switches for the
 * plan alert, the plan completion and the implementation alert, plus, for each, which channels
 * (mail, message, note) are used. The switches are primitive booleans and the day counts primitive
 * ints, so a new instance has every switch off and every lead time at 0 until set. Each field is
 * paired with a String constant equal to its name. Boolean getters are named isIs… because the
 * field names already start with "is", which keeps the bean property name equal to the field name
 * and its constant.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PGeneralDataVO;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 计划预警vo
 * */
public class ScheduleAlertVO extends PGeneralDataVO {

	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	/**
	 * 计划预警提前天数
	 */
	public static final String PRALERTDAY = "pralertday";
	/**
	 * Lead days for the plan alert; it goes with the ispraler switch and the pralert channel flags
	 * below.
	 */
	private int pralertday;
	/**
	 * 计划完成提前天数
	 */
	public static final String PRCOMPLETEDAY = "prcompleteday";
	/**
	 * Lead days for plan completion; it goes with the isprcomplete switch and the prcomplete
	 * channel flags below.
	 */
	private int prcompleteday;
	/**
	 * 是否计划预警
	 */
	public static final String ISPRALER = "ispraler";
	private boolean ispraler;
	/**
	 * 实施预警提前天数
	 */
	public static final String ARALERTDAY = "aralertday";
	/**
	 * Lead days for the implementation alert; it goes with the isaralert switch and the aralert
	 * channel flags below.
	 */
	private int aralertday;
	/**
	 * 是否计划完成
	 */
	public static final String ISPRCOMPLETE = "isprcomplete";
	private boolean isprcomplete;
	/**
	 * 是否实施预警
	 */
	public static final String ISARALERT = "isaralert";
	private boolean isaralert;
	// ----------- 以下是提醒设置-----------------
	/**
	 * 计划预警邮件
	 */
	public static final String PRALERTMAIL = "pralertmail";
	/**
	 * Channel switches start here: each alert group has its own mail, message and note flag.
	 * Nothing in this class ties them to the group's on/off switch, so a channel flag can be true
	 * while its alert is off.
	 */
	private boolean	pralertmail;
	/**
	 * 计划预警短信
	 */
	public static final String PRALERTMESSAGE = "pralertmessage";
	private boolean	pralertmessage;
	/**
	 * 实施预警邮件
	 */
	public static final String ARALERTMAIL = "aralertmail";
	private boolean	aralertmail;	
	/**
	 * 实施预警通知
	 */
	public static final String ARALERTNOTE = "aralertnote";
	private boolean aralertnote;
	/**
	 * 计划预警通知
	 */
	public static final String PRALERTNOTE = "pralertnote";
	private boolean	pralertnote;
	/**
	 * 实施预警短信
	 */
	public static final String ARALERTMESSAGE = "aralertmessage";
	private boolean	aralertmessage;
	
	/**
	 * 计划完成邮件
	 */
	public static final String PRCOMPLETEMAIL = "prcompletemail";
	private boolean prcompletemail;
	/**
	 * 计划完成通知
	 */
	public static final String PRCOMPLETENODE = "prcompletenode";
	private boolean prcompletenode;
	/**
	 * 计划完成短信
	 */
	public static final String PRCOMPLETEMESSAGE = "prcompletemessage";
	private boolean prcompletemessage;
	
	
	/**
	 * 跳转实施预警
	 */
	public static final String COMPLETEARALERT = "completearalert";
	/**
	 * These last two flags stand alone: neither has a day count or channel flags of its own in
	 * this class.
	 */
	private boolean completearalert;
	
	/**
	 * 跳转计划变更预警
	 */
	public static final String ISPLANCHANGEALERT = "isplanchangealert";
	private boolean isplanchangealert;

	public int getPralertday() {
		return pralertday;
	}
	public void setPralertday(int pralertday) {
		this.pralertday = pralertday;
	}
	public int getPrcompleteday() {
		return prcompleteday;
	}
	public void setPrcompleteday(int prcompleteday) {
		this.prcompleteday = prcompleteday;
	}
	/**
	 * Named isIspraler so that the bean property is "ispraler", which matches the ISPRALER
	 * constant used for name-based access.
	 */
	public boolean isIspraler() {
		return ispraler;
	}
	public void setIspraler(boolean ispraler) {
		this.ispraler = ispraler;
	}
	public int getAralertday() {
		return aralertday;
	}
	public void setAralertday(int aralertday) {
		this.aralertday = aralertday;
	}
	public boolean isIsprcomplete() {
		return isprcomplete;
	}
	public void setIsprcomplete(boolean isprcomplete) {
		this.isprcomplete = isprcomplete;
	}
	public boolean isIsaralert() {
		return isaralert;
	}
	public void setIsaralert(boolean isaralert) {
		this.isaralert = isaralert;
	}
	public boolean isPralertmail() {
		return pralertmail;
	}
	public void setPralertmail(boolean pralertmail) {
		this.pralertmail = pralertmail;
	}
	public boolean isPralertmessage() {
		return pralertmessage;
	}
	public void setPralertmessage(boolean pralertmessage) {
		this.pralertmessage = pralertmessage;
	}
	public boolean isAralertmail() {
		return aralertmail;
	}
	public void setAralertmail(boolean aralertmail) {
		this.aralertmail = aralertmail;
	}
	public boolean isAralertnote() {
		return aralertnote;
	}
	public void setAralertnote(boolean aralertnote) {
		this.aralertnote = aralertnote;
	}
	public boolean isPralertnote() {
		return pralertnote;
	}
	public void setPralertnote(boolean pralertnote) {
		this.pralertnote = pralertnote;
	}
	public boolean isAralertmessage() {
		return aralertmessage;
	}
	public void setAralertmessage(boolean aralertmessage) {
		this.aralertmessage = aralertmessage;
	}
	public boolean isPrcompletemail() {
		return prcompletemail;
	}
	public void setPrcompletemail(boolean prcompletemail) {
		this.prcompletemail = prcompletemail;
	}
	public boolean isPrcompletenode() {
		return prcompletenode;
	}
	public void setPrcompletenode(boolean prcompletenode) {
		this.prcompletenode = prcompletenode;
	}
	public boolean isPrcompletemessage() {
		return prcompletemessage;
	}
	public void setPrcompletemessage(boolean prcompletemessage) {
		this.prcompletemessage = prcompletemessage;
	}
	public boolean isCompletearalert() {
		return completearalert;
	}
	public void setCompletearalert(boolean completearalert) {
		this.completearalert = completearalert;
	}
	public boolean isIsplanchangealert() {
		return isplanchangealert;
	}
	public void setIsplanchangealert(boolean isplanchangealert) {
		this.isplanchangealert = isplanchangealert;
	}
	
	

	
	
	
}
