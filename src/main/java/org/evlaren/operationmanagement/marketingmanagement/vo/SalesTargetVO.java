/*
 * Header of a yearly sales target voucher: the year, the money, area, unit-count and payment
 * targets, a version number and code, and who compiled and approved it and when. Its target lines
 * are kept in the superclass under the key salesTargetLine and are read and written through
 * getLine and setLine. Every total is stored as given, and none is computed from the lines or from
 * another field in this class.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

@SuppressWarnings("serial")
public class SalesTargetVO extends PHDVoucherVO{
	public static final String YEAR = "year";
	 /**
	   * 年度
	   */
	  private int year;
	  
	public static final String MONEY = "money";
	 /**
	   * 总金额
	   */
	  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;
	  
	public static final String AREA = "area";
	 /**
	   * 总面积
	   */
	  private java.math.BigDecimal area = java.math.BigDecimal.ZERO;
	  
	public static final String AMOUNT = "amount";
	 /**
	   * 总套数
	   */
	  private int amount;
	  
	public static final String VERSIONNO = "versionNo";
	 /**
	   * 保密编号
	   */
	  private String versionNo;
	  
	public static final String EDITORPEOPLE = "editorPeople";
	 /**
	   * 编制人
	   */
	  private org.evlaren.system.organization.vo.StaffVO editorPeople;
	  
	public static final String PAYMENT = "payment";
	 /**
	   * 回款总额
	   */
	  private java.math.BigDecimal payment = java.math.BigDecimal.ZERO;
	  
	public static final String EDITORDEPARTMENT = "editorDepartment";
	 /**
	   * 编制部门
	   */
	  private org.evlaren.system.organization.vo.DepartmentVO editorDepartment;
	  
	public static final String EDITORDATE = "editorDate";
	 /**
	   * 编制日期
	   */
	  private java.sql.Date editorDate;
	  
	public static final String VERIFYMAN = "verifyMan";
	 /**
	   * 审核人员
	   */
	  private org.evlaren.system.organization.vo.StaffVO verifyMan;
	  
	public static final String VERIFYDATE = "verifyDate";
	 /**
	   * 审批时间
	   */
	  private java.sql.Date verifyDate;
	  
	public static final String VERSIONNUM = "versionNum";
	  /**
	   * Defaults to 0 and changes only through setVersionNum; nothing here increments it.
	   */
	  private int versionNum;
	  
	/**
	 * Getter and setter pass the same literal key salesTargetLine, which must stay identical in
	 * both for them to refer to the same lines. The collection is raw, so its element type is not
	 * checked at compile time.
	 */
	public java.util.Collection getSalesTargetLine(){
	   return super.getLine("salesTargetLine");
	 }
	 public void setSalesTargetLine(java.util.Collection salesTargetLine){
	   setLine("salesTargetLine", salesTargetLine);
	 }
	 public int getYear() {
	    return year;
	  }

	  public void setYear(int year) {
	    this.year = year;
	  }
	 public java.math.BigDecimal getMoney() {
	    return money;
	  }

	  public void setMoney(java.math.BigDecimal money) {
	    this.money = money;
	  }
	 public java.math.BigDecimal getArea() {
	    return area;
	  }

	  public void setArea(java.math.BigDecimal area) {
	    this.area = area;
	  }
	 public int getAmount() {
	    return amount;
	  }

	  public void setAmount(int amount) {
	    this.amount = amount;
	  }
	 public String getVersionNo() {
	    return versionNo;
	  }

	  public void setVersionNo(String versionNo) {
	    this.versionNo = versionNo;
	  }
	 public org.evlaren.system.organization.vo.StaffVO getEditorPeople() {
	    return editorPeople;
	  }

	  public void setEditorPeople(org.evlaren.system.organization.vo.StaffVO editorPeople) {
	    this.editorPeople = editorPeople;
	  }
	 public java.math.BigDecimal getPayment() {
	    return payment;
	  }

	  public void setPayment(java.math.BigDecimal payment) {
	    this.payment = payment;
	  }
	 public org.evlaren.system.organization.vo.DepartmentVO getEditorDepartment() {
	    return editorDepartment;
	  }

	  public void setEditorDepartment(org.evlaren.system.organization.vo.DepartmentVO editorDepartment) {
	    this.editorDepartment = editorDepartment;
	  }
	 public java.sql.Date getEditorDate() {
	    return editorDate;
	  }

	  public void setEditorDate(java.sql.Date editorDate) {
	    this.editorDate = editorDate;
	  }
	 public org.evlaren.system.organization.vo.StaffVO getVerifyMan() {
	    return verifyMan;
	  }

	  public void setVerifyMan(org.evlaren.system.organization.vo.StaffVO verifyMan) {
	    this.verifyMan = verifyMan;
	  }
	 public java.sql.Date getVerifyDate() {
	    return verifyDate;
	  }

	  public void setVerifyDate(java.sql.Date verifyDate) {
	    this.verifyDate = verifyDate;
	  }
	 public int getVersionNum() {
	    return versionNum;
	  }

	  public void setVersionNum(int versionNum) {
	    this.versionNum = versionNum;
	  }
}
