/*
 * One bracket row of a tax setting voucher: a level, the lower and upper limits of taxable income,
 * the tax rate and the quick deduction, all held as BigDecimal. setParent ties the row to its
 * TaxInstallVO header.
 */
package org.evlaren.hrsystem.paymanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class TaxInstallLineVO extends HdVoucherDetailVO {



/**     
* 级别 
*/
     private BigDecimal level;

     /**
      * The level is a BigDecimal rather than an integer, and every field in this class starts null
      * until it is set.
      */
     public final static String LEVEL = "level";

     

public BigDecimal getLevel() {
     return this.level;
   }

public void setLevel(BigDecimal level) {
     this.level = level;
   }




/**     
* 应纳税所得额上限 
*/
     private BigDecimal upperLimit;

     public final static String UPPERLIMIT = "upperLimit";



public BigDecimal getUpperLimit() {
     return this.upperLimit;
   }

public void setUpperLimit(BigDecimal upperLimit) {
     this.upperLimit = upperLimit;
   }




/**     
* 应纳税所得额底限 
*/
     private BigDecimal lowerLimit;

     public final static String LOWERLIMIT = "lowerLimit";



public BigDecimal getLowerLimit() {
     return this.lowerLimit;
   }

public void setLowerLimit(BigDecimal lowerLimit) {
     this.lowerLimit = lowerLimit;
   }




/**     
* 速算扣除数 
*/
     private BigDecimal speedCount;

     public final static String SPEEDCOUNT = "speedCount";



public BigDecimal getSpeedCount() {
     return this.speedCount;
   }

public void setSpeedCount(BigDecimal speedCount) {
     this.speedCount = speedCount;
   }




/**     
* 税率 
*/
     private BigDecimal cess;

     /**
      * The rate is stored as given; this class does not check its range or that lowerLimit is
      * below upperLimit.
      */
     public final static String CESS = "cess";



public BigDecimal getCess() {
     return this.cess;
   }

public void setCess(BigDecimal cess) {
     this.cess = cess;
   }


/**
 * Null until setParent is called.
 */
private TaxInstallVO parent;

public TaxInstallVO getParent() {
	return parent;
}

public void setParent(TaxInstallVO parent) {
	this.parent = parent;
}

}
