/*
 * Checks a MeaterAdjustRegistVO voucher before the inherited HdVoucherDomain save. beforeSave
 * requires a project and a cost subject, queries TmeaterAdjustRegist through getBfpDao for a
 * clashing voucher, and validates every row of both line collections. Only then does it call
 * super.beforeSave. The first failed check throws BfpException and ends the save.
 */
package org.evlaren.costmanagement.costobject.domain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.costobject.vo.MeaterAdjustRegistLineHVO;
import org.evlaren.costmanagement.costobject.vo.MeaterAdjustRegistLineVO;
import org.evlaren.costmanagement.costobject.vo.MeaterAdjustRegistVO;

public class MeaterAdjustRegistDomain extends HdVoucherDomain
  implements IMeaterAdjustRegistDomain
{
  protected void beforeSave(IVoucherVO voucherVO)
    throws BfpException
  {
    MeaterAdjustRegistVO vo = (MeaterAdjustRegistVO)voucherVO;
    // Both null checks come before the query, because building it dereferences
    // getProject().getOid() and getCostSubject().getOid().
    if(vo.getProject()==null){
      throw new BfpException("项目不能为空,请核实!");
    }else if(vo.getCostSubject()==null){
      throw new BfpException("成本科目不能为空,请核实!");
    }
    // project + year + month + cost subject must be unique among non-cancelled vouchers
    String sql = new StringBuilder().append("select foid from TmeaterAdjustRegist ").append("where fproject='").append(literal(vo.getProject().getOid())).append("' ").append("and fyear='").append(literal(vo.getYear())).append("'").append(" and fmonth='").append(literal(vo.getMonth())).append("' and fcostSubject='").append(literal(vo.getCostSubject().getOid())).append("' and foid != '").append(literal(vo.getOid())).append("' and fstatus!='7'").toString();
    // The foid condition excludes the voucher's own row, so re-saving it does not clash with
    // itself. A null oid becomes the text 'null' through literal.
    List list = getBfpDao().findBySQL(sql);
    if((list != null) && (list.size() > 0) && (!(list.isEmpty()))){
      throw new BfpException("项目+年+月+成本科目,不允许重复 !");
    }
    Collection coll = vo.getMeaterAdjustRegistLine();
    Iterator it;
    // A null line collection is skipped rather than treated as an error.
    if(coll != null){
    	MeaterAdjustRegistLineVO line;
      for(it = coll.iterator();it.hasNext(); ){
    	  line = (MeaterAdjustRegistLineVO)it.next();
    	 // ZERO.compareTo(x)>=0 means x<=0, so a num of 0 or -1 is rejected and 0.5 passes. A null
    	 // num is rejected before compareTo runs.
    	 if(line.getNum()==null||BigDecimal.ZERO.compareTo(line.getNum())>=0){
    	  throw new BfpException("本月数量,必须大于0,请核实!");
    	 }else if(line.getStandPrice()==null||BigDecimal.ZERO.compareTo(line.getStandPrice())>=0){
    		 throw new BfpException("基准单价,必须大于0,请核实!");
    	 }else if(line.getSettlePrice()==null||BigDecimal.ZERO.compareTo(line.getSettlePrice())>=0){
    		 throw new BfpException("结算单价,必须大于0,请核实!");
    	 }else if(line.getRiskRange()!=null&&BigDecimal.ZERO.compareTo(line.getRiskRange())>0){
    		 // Risk range is optional: null and 0 pass, while -0.1 gives ZERO.compareTo(-0.1)=1
    		 // and is rejected.
    		 throw new BfpException("风险幅度,不能为负数,请核实!");
    	 }
      }
    }
    Collection collH = vo.getMeaterAdjustRegistLineH();
    if(collH != null){
    	MeaterAdjustRegistLineHVO line;
      // Applies the same four checks to the second collection, reusing the iterator variable.
      for(it = collH.iterator();it.hasNext(); ){
    	  line = (MeaterAdjustRegistLineHVO)it.next();
    	 if(line.getNum()==null||BigDecimal.ZERO.compareTo(line.getNum())>=0){
    	  throw new BfpException("本月数量,必须大于0,请核实!");
    	 }else if(line.getStandPrice()==null||BigDecimal.ZERO.compareTo(line.getStandPrice())>=0){
    		 throw new BfpException("基准单价,必须大于0,请核实!");
    	 }else if(line.getSettlePrice()==null||BigDecimal.ZERO.compareTo(line.getSettlePrice())>=0){
    		 throw new BfpException("结算单价,必须大于0,请核实!");
    	 }else if(line.getRiskRange()!=null&&BigDecimal.ZERO.compareTo(line.getRiskRange())>0){
    		 throw new BfpException("风险幅度,不能为负数,请核实!");
    	 }
      }
    }
    super.beforeSave(voucherVO);
  }

  /**
   * Builds SQL literal text by doubling single quotes, so a'b becomes a''b, and null gives null.
   */
  private static String literal(Object value)
  {
    return String.valueOf(value).replace("'", "''");
  }

 
}
