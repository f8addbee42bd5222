/*
 * Guards commission rules on save and, on write, creates customer charge records. beforeSave
 * builds a filter from whichever of project, supplier, start date and end date are set, and
 * refuses the save if another rule in status 2 or 3 matches it. writeValidate finds sale vouchers
 * under the rule's project and supplier whose room has no charge record yet. For each one it
 * evaluates the rule's node formula and saves a ReportCustomerChargeVO through the domain looked
 * up as ReportCustomerCharge.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.CommissionReluVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerChargeVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerVO;

public class CommissionReluDomain extends PHdVoucherDomain implements ICommissionReluDomain
{

	@SuppressWarnings("unchecked")
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException
	{
		CommissionReluVO vo=(CommissionReluVO)voucherVO;
		//提交验证  
		String where="";
		String info="";
		if(vo.getProject()!=null){
			ProjectVO pro=(ProjectVO)vo.getProject();
			info+=pro.getName()+"-";
			where+=" and fproject='"+sqlLiteral(vo.getProject().getOid())+"'";
		}
		if(vo.getSupplier()!=null){
			info+=vo.getSupplier().getName()+"-";
			where+=" and fsupplier='"+sqlLiteral(vo.getSupplier().getOid())+"'";
		}
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		if(vo.getStartDate()!=null){
			where+=" and fstartDate>='"+format.format(vo.getStartDate())+"'";
		}
		if(vo.getEndDate()!=null){
			where+=" and fendDate>='"+format.format(vo.getEndDate())+"'";
		}
		
        // Excluding the rule's own oid lets a stored rule be saved again without matching itself.
        // With no project, supplier or dates set, any other rule in status 2 or 3 blocks the save.
        String sql="select foid  from tCommissionRelu where fstatus in (2,3) and foid <> '"+sqlLiteral(vo.getOid())+"' "+where;
        List list=getBfpDao().findBySQLMap(sql, null);
        if (!CollectionUtils.isEmpty(list))
        {
            throw new BfpException(info + "存在提交或有效的佣金规则记录,请核实！");
        }
		// The duplicate check runs before the base-class save step, so a conflicting rule stops
		// the save before that step starts.
		super.beforeSave(vo);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException
	{
		//查询匹配规则且尚未计佣的销售单
		super.writeValidate(valueObject);
		CommissionReluVO relu=(CommissionReluVO)valueObject;
		String calculFormula=relu.getNodeFormula();
	   // The rule's project and supplier must be set. Rooms already present in any charge record
	   // are excluded, so running write again skips rooms that were charged earlier.
	   List lists=this.getBfpDao().findByHQL(" from SubscribeVVO SubscribeVVO where SubscribeVVO.status=3 " +
				"and SubscribeVVO.saleVoucherType>1 " +
				"and SubscribeVVO.saleOpporunity.filingId in (select ReportCustomerVO.oid from ReportCustomerVO ReportCustomerVO where ReportCustomerVO.project.oid='" + sqlLiteral(relu.getProject().getOid()) + "' and ReportCustomerVO.supplier.oid='" + sqlLiteral(relu.getSupplier().getOid()) +"'"+
				") "+
				"and SubscribeVVO.room.oid not in (select ReportCustomerChargeVO.room.oid from ReportCustomerChargeVO ReportCustomerChargeVO)"+
				"and SubscribeVVO.project.oid='" + sqlLiteral(relu.getProject().getOid()) +"'");
	   if(lists!=null)
	   {
		   ReportCustomerChargeDomain ccDomain=(ReportCustomerChargeDomain)getDomain("ReportCustomerCharge");
	      ReportCustomerChargeVO cc=null;
	      ExpressionDomain expEngine=(ExpressionDomain)getDomain("Expression");
	      Iterator it=lists.iterator();
	      while(it.hasNext()){
	    	  SubscribeVVO item=(SubscribeVVO)it.next();
	    	  Number o=null;
	    	  if(item!=null){
	    		  try {
					// The formula sees the room, the sale voucher, its customer and its sale
					// opportunity under these four keys.
					Map param = CollectionUtils.map()
							.put("roomVO", item.getRoom())
							.put("subscribeVVO", item)
							.put("customerVO",
									item.getSaleOpporunity().getCustomer())
							.put("saleOpporunityVO", item.getSaleOpporunity())
							.get();
					o = (Number) expEngine.calExpression(calculFormula, param);
	    		  } catch (Exception e) {
	    		  	//公式计算失败时取默认计佣节点
	    		  	o=1;
	    		  }
	    		  // A formula that throws or returns null falls back to charge node 1.
	    		  if(o==null){
	    		  	o=1;
	    		  }
				cc=new ReportCustomerChargeVO();
		    	cc.setOprStatus((short)1);
		    	cc.setHandler(this.getUser().getStaffName());
		    	cc.setVoucherDate(new Date(System.currentTimeMillis()));
		    	cc.setSaleOpporunity(item.getSaleOpporunity());
		    	// The agent name is copied only when a report customer whose oid equals the
		    	// opportunity's filing id exists; otherwise it stays unset.
		    	List ls=this.getBfpDao().findByHQL(" from ReportCustomerVO ReportCustomerVO where ReportCustomerVO.oid='"+sqlLiteral(item.getSaleOpporunity().getFilingId())+"'");
		    	if(ls.size()>0){
					ReportCustomerVO rc=(ReportCustomerVO)ls.get(0);
		    		cc.setAgent(rc.getAgent().getName());
		    	}
		    	cc.setRoom(item.getRoom());
		    	cc.setRelu(relu);
		    	// shortValue truncates the formula result, so 2.7 as a Double becomes node 2.
		    	cc.setChargeNode(Short.valueOf(o.shortValue()));
		    	cc.setSupplier(relu.getSupplier());
		    	cc.setProject(relu.getProject());
		    	ccDomain.save(cc);
	    	  }
	      }
	   }
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
	{
		super.unWriteValidate(valueObject);
	}

	private static String sqlLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}

}
