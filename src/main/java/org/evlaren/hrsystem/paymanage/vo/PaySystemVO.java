/*
 * Header of a pay system voucher: a named set of pay items with an effective flag, a title rank,
 * and two flags for whether the items count toward payroll and toward the actual total. Its item
 * rows are kept in the inherited line store under the key paySystemLine and are read back with the
 * same key.
 */
package org.evlaren.hrsystem.paymanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class PaySystemVO extends HdVoucherVO {
	
	
/**     
* 项目名称 
*/
     private String systemName;
     
     public final static String SYSTEMNAME = "systemName";
     

public String getSystemName() {
     return this.systemName;
   }

public void setSystemName(String systemName) {
     this.systemName = systemName;
   }


/**     
* 是否有效 
*/
     private boolean whetherEffective;

     public final static String WHETHEREFFECTIVE = "whetherEffective";

public boolean isWhetherEffective() {
     return this.whetherEffective;
   }

public void setWhetherEffective(boolean whetherEffective) {
     this.whetherEffective = whetherEffective;
   }



/**     
* 职称权限 
*/
     private short titleRank = -1;

     /**
      * The rank starts at -1 rather than 0, so an unset rank can be told apart.
      */
     public final static String TITLERANK = "titleRank";


public short getTitleRank() {
     return this.titleRank;
   }

public void setTitleRank(short titleRank) {
     this.titleRank = titleRank;
   }



/**     
* 是否计入工资发放 
*/
       private boolean isPayroll = false;

     /**
      * Explicitly false, the same as the boolean default; isActualTotal below starts the same way.
      */
     public final static String ISPAYROLL = "isPayroll";

     
public boolean isIsPayroll() {
     return this.isPayroll;
   }

public void setIsPayroll(boolean isPayroll) {
     this.isPayroll = isPayroll;
   }



/**     
* 是否计入实发合计 
*/
       private boolean isActualTotal = false;

     public final static String ISACTUALTOTAL = "isActualTotal";

public boolean isIsActualTotal() {
     return this.isActualTotal;
   }

public void setIsActualTotal(boolean isActualTotal) {
     this.isActualTotal = isActualTotal;
   }


public Collection getPaySystemLine() {
	return super.getLine("paySystemLine");
}
public void setPaySystemLine(Collection paySystemLine) {
	super.setLine("paySystemLine", paySystemLine);
}

}
