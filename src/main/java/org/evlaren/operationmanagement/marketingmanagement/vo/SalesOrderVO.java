/*
 * Header of a sales order voucher: total money, unit count, average price and area, who compiled
 * and approved it and when, and the year and month it covers. Its detail lines, SalesOrderLineVO
 * objects, are kept in the superclass under the key salesOrderLine and are reached through getLine
 * and setLine. The totals are stored as given, and this class derives none of them from the lines
 * or from each other.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

@SuppressWarnings("serial")
public class SalesOrderVO extends PHDVoucherVO{
	public static final String MONEY = "money";
	 /**
	   * 总金额
	   */
	  private java.math.BigDecimal money = java.math.BigDecimal.ZERO;
	  
	public static final String AMOUNT = "amount";
	 /**
	   * 总套数
	   */
	  private int amount;
	  
	public static final String AVERAGEPRICE = "averagePrice";
	 /**
	   * 平均单价
	   */
	  private java.math.BigDecimal averagePrice = java.math.BigDecimal.ZERO;
	  
	public static final String EDITORPEOPLE = "editorPeople";
	 /**
	   * 编制人
	   */
	  private org.evlaren.system.organization.vo.StaffVO editorPeople;
	  
	public static final String AREA = "area";
	 /**
	   * 总面积
	   */
	  private java.math.BigDecimal area = java.math.BigDecimal.ZERO;
	  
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
	  
	public static final String YEAR = "year";
	  /**
	   * year and month accept any int without checking and read 0 until set.
	   */
	  private int year;
	  
	public static final String MONTH = "month";
	  private int month;
	  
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
	  * The getter and setter share the literal key salesOrderLine, which must stay identical in
	  * both for them to refer to the same lines. The raw Collection accepts any element type, so
	  * elements come back typed as Object.
	  */
	 public java.util.Collection getSalesOrderLine(){
	   return super.getLine("salesOrderLine");
	 }
	 public void setSalesOrderLine(java.util.Collection salesOrderLine){
	   setLine("salesOrderLine", salesOrderLine);
	 }
	 public java.math.BigDecimal getMoney() {
	    return money;
	  }

	  public void setMoney(java.math.BigDecimal money) {
	    this.money = money;
	  }
	 public int getAmount() {
	    return amount;
	  }

	  public void setAmount(int amount) {
	    this.amount = amount;
	  }
	 public java.math.BigDecimal getAveragePrice() {
	    return averagePrice;
	  }

	  public void setAveragePrice(java.math.BigDecimal averagePrice) {
	    this.averagePrice = averagePrice;
	  }
	 public org.evlaren.system.organization.vo.StaffVO getEditorPeople() {
	    return editorPeople;
	  }

	  public void setEditorPeople(org.evlaren.system.organization.vo.StaffVO editorPeople) {
	    this.editorPeople = editorPeople;
	  }
	 public java.math.BigDecimal getArea() {
	    return area;
	  }

	  public void setArea(java.math.BigDecimal area) {
	    this.area = area;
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

}
