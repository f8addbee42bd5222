/*
 * Header of a tax setting voucher holding the tax base, with its bracket rows kept in the
 * inherited line store under the key taxInstallLine; the getter and setter use the same key.
 */
package org.evlaren.hrsystem.paymanage.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class TaxInstallVO extends HdVoucherVO {

	
/**     
* 税额计算基数 
*/
     private BigDecimal taxBase;

     public final static String TAXBASE = "taxBase";

     

public BigDecimal getTaxBase() {
     return this.taxBase;
   }

public void setTaxBase(BigDecimal taxBase) {
     this.taxBase = taxBase;
   }

public Collection getTaxInstallLine() {
	return super.getLine("taxInstallLine");
}
public void setTaxInstallLine(Collection taxInstallLine) {
	super.setLine("taxInstallLine", taxInstallLine);
}
}
