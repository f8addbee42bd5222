/*
 * Detail row of a pay system voucher describing one pay item: its id, name, description, category,
 * count type and formula, plus flags for tax and pay-slip handling. setParent links the row to its
 * PaySystemVO header, and each field has a public constant holding the field's name.
 */
package org.evlaren.hrsystem.paymanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PaySystemLineVO extends HdVoucherDetailVO {
	
	
/**     
* 工资项目编号 
*/
     private String systemId;

     public final static String SYSTEMID = "systemId";



/**     
* 描述 
*/
     private String description;

     public final static String DESCREPTION = "description";



/**     
* 项目类别名称 
*/
     private String systemName;

     public final static String SYSTEMNAME = "systemName";



public String getSystemId() {
     return this.systemId;
   }

public void setSystemId(String systemId) {
     this.systemId = systemId;
   }

public String getSystemName() {
     return this.systemName;
   }

public void setSystemName(String systemName) {
     this.systemName = systemName;
   }




/**     
* 项目分类 
*/
     private short itemType = -1;

     /**
      * The category starts at -1 rather than the short default of 0, so an unset category can be
      * told apart from 0.
      */
     public final static String ITEMTYPE = "itemType";





public short getItemType() {
     return this.itemType;
   }

public void setItemType(short itemType) {
     this.itemType = itemType;
   }





/**     
* 是否上税 
*/
     private boolean isCountTax;

     public final static String ISCOUNTTAX = "isCountTax";



/**
 * isIsCountTax and getIsCountTax return the same field, so the flag can be read under either
 * accessor naming form.
 */
public boolean isIsCountTax() {
     return this.isCountTax;
   }

public boolean getIsCountTax() {
     return this.isCountTax;
   }

public void setIsCountTax(boolean isCountTax) {
     this.isCountTax = isCountTax;
   }




/**     
* 是否免税 
*/
     private boolean isTax;

     public final static String ISTAX = "isTax";



/**
 * The isTax flag has the same pair of readers as isCountTax.
 */
public boolean isIsTax() {
     return this.isTax;
   }

public boolean getIsTax() {
     return this.isTax;
   }

public void setIsTax(boolean isTax) {
     this.isTax = isTax;
   }




/**     
* 是否计算本项目 
*/
     private boolean isCount;

     public final static String ISCOUNT = "isCount";



/**
 * The isCount flag has the same pair of readers as isCountTax.
 */
public boolean isIsCount() {
     return this.isCount;
   }

public boolean getIsCount() {
     return this.isCount;
   }

public void setIsCount(boolean isCount) {
     this.isCount = isCount;
   }




/**     
* 本项目公式 
*/
     private String formula;

     /**
      * The formula is stored as a plain string; this class does not parse or check it.
      */
     public final static String FORMULA = "formula";



public String getFormula() {
     return this.formula;
   }

public void setFormula(String formula) {
     this.formula = formula;
   }




/**     
* 是否计入工资条 
*/
     private boolean salaryBill;

     public final static String SALARYBILL = "salaryBill";



public boolean isSalaryBill() {
     return this.salaryBill;
   }

public void setSalaryBill(boolean salaryBill) {
     this.salaryBill = salaryBill;
   }




/**     
* 计算方式 
*/
     private short countType = -1;

     /**
      * The count type also starts at -1 until it is set.
      */
     public final static String COUNTTYPE = "countType";



public short getCountType() {
     return this.countType;
   }

public void setCountType(short countType) {
     this.countType = countType;
   }

/**
 * Back-reference to the header; it stays null until setParent is called.
 */
private PaySystemVO parent;

public PaySystemVO getParent() {
	return this.parent;
}

public void setParent(PaySystemVO parent) {
	this.parent = parent;
}
}
