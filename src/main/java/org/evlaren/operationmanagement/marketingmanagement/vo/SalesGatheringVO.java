/*
 * Header of a sales gathering voucher: the total amount collected, who compiled and approved it
 * and when, a version number and code, and the year and month it covers. Its detail lines,
 * SalesGatheringLineVO objects, are not held in a field here but handed to the superclass under
 * the key salesGatheringLine through getLine and setLine. The total is stored as given, and
 * nothing in this class adds it up from the lines.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

@SuppressWarnings("serial")
public class SalesGatheringVO extends PHDVoucherVO{
	public static final String MONEY = "money";
	 /**
	   * 总收款金额
	   */
	  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;
	  
	public static final String EDITORPEOPLE = "editorPeople";
	 /**
	   * 编制人
	   */
	  private org.evlaren.system.organization.vo.StaffVO editorPeople;
	  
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
	   * 保密版本号
	   */
	  private int versionNum;
	  
	public static final String VERSIONNO = "versionNo";
	 /**
	   * 保密编号
	   */
	  private String versionNo;
	  
	public static final String YEAR = "year";
	  /**
	   * year and month are ints, so a voucher whose period was never set reads 0 for both rather
	   * than null, and no range is checked.
	   */
	  private int year;
	
	public static final String MONTH = "month";
	  private int month;
	  
	public int getVersionNum() {
	    return versionNum;
	  }
	  
	  public void setVersionNum(int versionNum) {
	    this.versionNum = versionNum;
	  }
	
	 public String getVersionNo() {
	    return versionNo;
	  }

	  public void setVersionNo(String versionNo) {
	    this.versionNo = versionNo;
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
	
	 /**
	  * Both accessors pass the same literal key to the superclass, so the key must stay identical
	  * in the two for them to refer to the same lines. The collection is raw, so its element type
	  * is not checked at compile time.
	  */
	 public java.util.Collection getSalesGatheringLine(){
	   return super.getLine("salesGatheringLine");
	 }
	 public void setSalesGatheringLine(java.util.Collection salesGatheringLine){
	   setLine("salesGatheringLine", salesGatheringLine);
	 }
	 public java.math.BigDecimal getMoney() {
	    return money;
	  }

	  public void setMoney(java.math.BigDecimal money) {
	    this.money = money;
	  }
	 public org.evlaren.system.organization.vo.StaffVO getEditorPeople() {
	    return editorPeople;
	  }

	  public void setEditorPeople(org.evlaren.system.organization.vo.StaffVO editorPeople) {
	    this.editorPeople = editorPeople;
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

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}
}
