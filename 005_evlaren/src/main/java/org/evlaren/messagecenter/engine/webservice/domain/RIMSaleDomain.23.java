package org.evlaren.messagecenter.engine.webservice.domain;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

public class RIMSaleDomain extends WSBaseDomain {


	public Map getFinalCostAdjust(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		Map map=rimOperationsDomain.getFinalCostAdjust(project,year,month,keyWord);	
		return map;
	}
	
	public Map getFinalCostAdjustDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getFinalCostAdjustDetail(subjectID);
		return map;
	}
	
	public Map getDynamicIntendCost(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		Map map=rimOperationsDomain.getDynamicIntendCost(project,year,month,keyWord);	
		return map;
	}
	
	public Map getDynamicIntendCostDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getDynamicIntendCostDetail(subjectID);
		return map;
	}

	public Map getDynamicDifference(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		String viewType=(String) conds.get("viewType");
		Map map=rimOperationsDomain.getDynamicDifference(project,year,month,keyWord,viewType);	
		return map;
	}
	
	public Map getDynamicDifferenceDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getDynamicDifferenceDetail(subjectID);
		return map;
	}
	
	
	public Map getCostTargetSavings(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		Map map=rimOperationsDomain.getCostTargetSavings(project,year,month,keyWord);	
		return map;
	}
	
	public Map getCostTargetSavingsDetail(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String subjectID=(String)conds.get("subjectID");
		Map map=rimOperationsDomain.getCostTargetSavingsDetail(subjectID);
		return map;
	}

	public Map getOutBalanceWarn(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String month=(String)conds.get("month");
		String keyWord=(String)conds.get("keyWord");
		String struID=(String)conds.get("struID");
		Map map=rimOperationsDomain.getOutBalanceWarn(project,year,month,keyWord,struID,false);	
		return map;
	}
	
	public Map getDynamicCostPrediction(Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		String year=(String)conds.get("year");
		String type=(String)conds.get("viewType");
		if(!StringUtils.isEmpty(type)){
			type="1";
		}
		Map map=rimOperationsDomain.getDynamicCostPrediction(project,year,type);	
		return map;
	}
	

	public Map getProjectActualCostAnalysis(Map conds) throws BfpException{
		Map result=new LinkedHashMap();
		// Requests page 1 with Integer.MAX_VALUE as page size so that all subject rows arrive in
		// one list; the totals below are only correct over the full set.
		List ls=this.getProjectActualCostAnalysisSubjectCostList(1,Integer.MAX_VALUE,conds);//科目成本详情
		double cbAmount=0;
		double czAmount=0;
		double planAmount=0;
		double payAmount=0;
		double contractAmount=0;
		double alterAmount=0;
		double estimate=0;
		double settleAmount=0;
		double contractPayment=0;
		double nonContractPayment=0;
		double contractHave=0;
		double nonContractHave=0;
		// First pass: sum raw amounts across all subjects before any row is reformatted. Per-row
		// rates need the grand total cbAmount, so this pass must finish before the second loop
		// starts.
		for(Iterator it=ls.iterator();it.hasNext();){
			Map m=(Map)it.next();
			BigDecimal cb=(BigDecimal)m.get("cbAmount");
			// A missing amount is replaced with zero in the row and left out of the sum. The
			// second loop relies on this and reads cb, cz, plan and pay without null checks.
			if(cb==null)
				m.put("cbAmount", BigDecimal.ZERO);
			else
				cbAmount+=cb.doubleValue();
			BigDecimal cz=(BigDecimal)m.get("czAmount");
			if(cz==null)
				m.put("czAmount", BigDecimal.ZERO);
			else
				czAmount+=cz.doubleValue();
			BigDecimal plan=(BigDecimal)m.get("planAmount");
			if(plan==null)
				m.put("planAmount", BigDecimal.ZERO);
			else
				planAmount+=plan.doubleValue();
			BigDecimal pay=(BigDecimal)m.get("payAmount");
			if(pay==null)
				m.put("payAmount", BigDecimal.ZERO);
			else
				payAmount+=pay.doubleValue();
			
			// These fields are normalised in place so the second loop sees them as BigDecimal. The
			// running totals are kept as doubles.
			m.put("contractAmount", NumberUtils.getBD(m.get("contractAmount")));
			contractAmount=NumberUtils.add(contractAmount, NumberUtils.getDouble(m.get("contractAmount")));
			
			m.put("alterAmount", NumberUtils.getBD(m.get("alterAmount")));
			alterAmount=NumberUtils.add(alterAmount, NumberUtils.getDouble(m.get("alterAmount")));
			
			m.put("estimate", NumberUtils.getBD(m.get("estimate")));
			estimate=NumberUtils.add(estimate, NumberUtils.getDouble(m.get("estimate")));
			
			m.put("settleAmount", NumberUtils.getBD(m.get("settleAmount")));
			settleAmount=NumberUtils.add(settleAmount, NumberUtils.getDouble(m.get("settleAmount")));
			
			m.put("contractPayment", NumberUtils.getBD(m.get("contractPayment")));
			contractPayment=NumberUtils.add(contractPayment, NumberUtils.getDouble(m.get("contractPayment")));
			
			m.put("nonContractPayment", NumberUtils.getBD(m.get("nonContractPayment")));
			nonContractPayment=NumberUtils.add(nonContractPayment, NumberUtils.getDouble(m.get("nonContractPayment")));
			
			m.put("contractHave", NumberUtils.getBD(m.get("contractHave")));
			contractHave=NumberUtils.add(contractHave, NumberUtils.getDouble(m.get("contractHave")));
			
			m.put("nonContractHave", NumberUtils.getBD(m.get("nonContractHave")));
			nonContractHave=NumberUtils.add(nonContractHave, NumberUtils.getDouble(m.get("nonContractHave")));
		}
		
		// Starts empty rather than null, so that when no colours are configured the size check
		// below simply skips colouring.
		List<String> colors=new ArrayList();
		// stays null when not configured, so that the default field list below is used
		List<Map> actualCostFields=null;
		// Any failure reading the UI config is printed and otherwise ignored. Rows are then left
		// uncoloured and the default field list is used.
		try{
			Map uiConfig=(Map)Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class);
			if(uiConfig!=null && uiConfig.get("subjectColors")!=null){
				colors=(List)uiConfig.get("subjectColors");
			}
			if(uiConfig!=null && uiConfig.get("actualCostFields")!=null){
				actualCostFields=(List)uiConfig.get("actualCostFields");
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		DecimalFormat dformat=new DecimalFormat("0.00");
		int i=0;
		// Second pass: each row's amounts are converted from raw units to units of 10000 as
		// strings with two decimals. For example, 1234567 becomes 123.4567, rounds half-up to
		// 123.46 and is formatted as "123.46". After this pass the row values are Strings, not
		// BigDecimal.
		for(Iterator it=ls.iterator();it.hasNext();){
			Map m=(Map)it.next();
			// Colours are assigned in row order and wrap around the configured list. With 3
			// colours, rows 0..4 get colours 0,1,2,0,1. The counter only advances when colours
			// exist.
			if(colors.size()>0)
				m.put("color", colors.get(i++%colors.size()));
			BigDecimal cb=(BigDecimal)m.get("cbAmount");
			// A zero amount is written as "0.00" with a rate of "0.00" instead of going through
			// the division.
			if(cb.doubleValue()==0){
				m.put("cbAmount", dformat.format(BigDecimal.ZERO));
				m.put("rate", dformat.format(BigDecimal.ZERO));
			}else{	
				//费用总额
				m.put("cbAmount", dformat.format(new BigDecimal(cb.doubleValue()/10000).setScale(2, 4).doubleValue()));
				//费用率
				m.put("rate", dformat.format(new BigDecimal(cb.doubleValue()*100/cbAmount).setScale(2, 4).doubleValue()));
			}
			BigDecimal cz=(BigDecimal)m.get("czAmount");
			if(cz.doubleValue()==0)
				m.put("czAmount", dformat.format(BigDecimal.ZERO));
			else		
				m.put("czAmount", dformat.format(new BigDecimal(cz.doubleValue()/10000).setScale(2, 4).doubleValue()));
			BigDecimal plan=(BigDecimal)m.get("planAmount");
			if(plan.doubleValue()==0)
				m.put("planAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("planAmount", dformat.format(new BigDecimal(plan.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal pay=(BigDecimal)m.get("payAmount");
			if(pay.doubleValue()==0)
				m.put("payAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("payAmount", dformat.format(new BigDecimal(pay.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal cm=(BigDecimal)m.get("contractAmount");
			// Unlike the four fields above, these are null-checked here; a null row value is
			// written as "0.00".
			if(cm==null)
				m.put("contractAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("contractAmount", dformat.format(new BigDecimal(cm.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal alter=(BigDecimal)m.get("alterAmount");
			if(alter==null)
				m.put("alterAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("alterAmount", dformat.format(new BigDecimal(alter.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal es=(BigDecimal)m.get("estimate");
			if(es==null)
				m.put("estimate", dformat.format(BigDecimal.ZERO));
			else
				m.put("estimate", dformat.format(new BigDecimal(es.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal sa=(BigDecimal)m.get("settleAmount");
			if(sa==null)
				m.put("settleAmount", dformat.format(BigDecimal.ZERO));
			else
				m.put("settleAmount",dformat.format(new BigDecimal(sa.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal cp=(BigDecimal)m.get("contractPayment");
			if(cp==null)
				m.put("contractPayment", dformat.format(BigDecimal.ZERO));
			else
				m.put("contractPayment", dformat.format(new BigDecimal(cp.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			
			BigDecimal nc=(BigDecimal)m.get("nonContractPayment");
			if(nc==null)
				m.put("nonContractPayment", dformat.format(BigDecimal.ZERO));
			else	
				m.put("nonContractPayment", dformat.format(new BigDecimal(nc.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			
			BigDecimal ch=(BigDecimal)m.get("contractHave");
			if(ch==null)
				m.put("contractHave", dformat.format(BigDecimal.ZERO));
			else
				m.put("contractHave", dformat.format(new BigDecimal(ch.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
			BigDecimal nch=(BigDecimal)m.get("nonContractHave");
			if(nch==null)
				m.put("nonContractHave", dformat.format(BigDecimal.ZERO));
			else	
				m.put("nonContractHave", dformat.format(new BigDecimal(nch.doubleValue()/10000).setScale(2, 4).doubleValue()));
			
		}	
		// Summary figures use thousands grouping, unlike the per-row "0.00" format. For example,
		// 12345678.9 / 10000 gives "1,234.57".
		DecimalFormat format=new DecimalFormat("###,##0.00");
		// Format is total(contract+alteration) in units of 10000. For example, a contract of
		// 5000000 with alterations of 250000 gives "525.00(500.00+25.00)".
		String contractTotal=format.format(new BigDecimal((contractAmount+alterAmount)/10000).setScale(2, 4).doubleValue())+"("+
							 format.format(new BigDecimal(contractAmount/10000).setScale(2, 4))+"+"+
							 format.format(new BigDecimal(alterAmount/10000).setScale(2, 4))+")";
		double contractTotalAmount=contractAmount+alterAmount;
		// Each rate is a percentage rounded half-up to 2 places, with the "%" sign added on
		// output. It falls back to zero when its denominator is zero, which avoids Infinity or NaN
		// reaching new BigDecimal. In the example above, alterRate is 250000*100/5000000 =
		// "5.00%".
		BigDecimal alterRate=contractAmount==0? BigDecimal.ZERO:new BigDecimal(alterAmount*100/contractAmount).setScale(2, 4);
		result.put("alterRate", alterRate+"%");
		// Output value, settlement and contract payment rates are all measured against contract
		// plus alteration, not against the contract amount alone.
		BigDecimal proValRate=contractTotalAmount==0?BigDecimal.ZERO:new BigDecimal(czAmount*100/contractTotalAmount).setScale(2, 4);
		result.put("proValRate", proValRate+"%");
		BigDecimal settleRate=contractTotalAmount==0?BigDecimal.ZERO:new BigDecimal(settleAmount*100/contractTotalAmount).setScale(2, 4);
		result.put("settleRate", settleRate+"%");
		BigDecimal conApplyRate=contractTotalAmount==0?BigDecimal.ZERO:new BigDecimal(contractPayment*100/contractTotalAmount).setScale(2, 4);
		result.put("conApplyRate", conApplyRate+"%");
		// Paid ratios are measured against the payment applications of the same kind, contract or
		// non-contract.
		BigDecimal conHaveRate=contractPayment==0?BigDecimal.ZERO:new BigDecimal(contractHave*100/contractPayment).setScale(2, 4);
		BigDecimal nonConHaveRate=nonContractPayment==0?BigDecimal.ZERO:new BigDecimal(nonContractHave*100/nonContractPayment).setScale(2, 4);
		result.put("conHaveRate", conHaveRate+"%");
		result.put("nonConHaveRate", nonConHaveRate+"%");
		
		result.put("contractHavePay", format.format(new BigDecimal(contractHave/10000).setScale(2, 4).doubleValue()));
		result.put("nonContractHavePay", format.format(new BigDecimal(nonContractHave/10000).setScale(2, 4).doubleValue()));
		result.put("contractTotal", contractTotal);//合同总额
		result.put("contractAmount", format.format(new BigDecimal(contractAmount/10000).setScale(2, 4).doubleValue()));
		result.put("alterAmount", format.format(new BigDecimal(alterAmount/10000).setScale(2, 4).doubleValue()));
		result.put("estimate", format.format(new BigDecimal(estimate/10000).setScale(2, 4).doubleValue()));
		result.put("productValue", format.format(new BigDecimal(czAmount/10000).setScale(2, 4).doubleValue()));
		result.put("settleAmount", format.format(new BigDecimal(settleAmount/10000).setScale(2, 4).doubleValue()));
		// The estimated settlement adds the estimated changes on top of contract plus alteration.
		result.put("estimateSettle", format.format(new BigDecimal((contractAmount+alterAmount+estimate)/10000).setScale(2, 4).doubleValue()));
		result.put("payment", format.format(new BigDecimal((contractPayment+nonContractPayment)/10000).setScale(2, 4).doubleValue()));
		result.put("contractPayment", format.format(new BigDecimal(contractPayment/10000).setScale(2, 4).doubleValue()));
		result.put("nonContractPayment", format.format(new BigDecimal(nonContractPayment/10000).setScale(2, 4).doubleValue()));
		// havePayment comes from the payAmount total, while payment is the sum of contract and
		// non-contract payment applications. These are two separate figures.
		result.put("havePayment", format.format(new BigDecimal(payAmount/10000).setScale(2, 4).doubleValue()));
		result.put("happenAmount", format.format(new BigDecimal(cbAmount/10000).setScale(2, 4).doubleValue()));
		
		List displayLists=new ArrayList();
		// When the UI config supplies no field list, this built-in list of ten fields is used, all
		// displayed, in index order 1 to 10.
		if(actualCostFields==null){
			String jsonStr="[{'index':1,'key':'contractTotal','fieldName':'合同总额','display':true},"+
					"{'index':2,'key':'estimate','fieldName':'预估变更','display':true},"+
					"{'index':3,'key':'productValue','fieldName':'产值','display':true},"+
					"{'index':4,'key':'settleAmount','fieldName':'结算金额','display':true},"+
					"{'index':5,'key':'estimateSettle','fieldName':'预估/结算金额','display':true},"+
					"{'index':6,'key':'payment','fieldName':'应付款金额','display':true},"+
					"{'index':7,'key':'contractPayment','fieldName':'合同付款申请','display':true},"+
					"{'index':8,'key':'nonContractPayment','fieldName':'非合同付款申请','display':true},"+
					"{'index':9,'key':'havePayment','fieldName':'已付款','display':true},"+
					"{'index':10,'key':'happenAmount','fieldName':'累计已发生','display':true}]";
			actualCostFields=(List)Jacksons.toList(jsonStr);
		}
		// Fields are ordered by their "index" value, so the order in the config does not determine
		// display order.
		CollectionUtils.sort(actualCostFields, "index");
		
		// Each field's "key" must name an entry already put into result above. The "display" flag
		// decides whether the field is added to displayLists.
		for(int k=0;k<actualCostFields.size();k++){
			Map map=actualCostFields.get(k);
			String name=(String)map.get("fieldName");
			String value=(String)this.getProperty((String)map.get("key"), result);
			boolean display=(Boolean)map.get("display");
			if(display){
				Map item=new HashMap();
				item.put("code", (String)map.get("key"));
				item.put("name", name);
				item.put("value", value);
				displayLists.add(item);
			}
		}
		result.put("displayLists", displayLists);
		
		// subjectList holds the rows after the second pass, with formatted string amounts and
		// optional colours, not raw numbers.
		result.put("subjectList", ls);
		return result;
	}
	//项目成本科目详情
	public List getProjectActualCostAnalysisSubjectCostList(int currentPage,int pageSize,Map conds) throws BfpException{
		RIMOperationsDomain rimOperationsDomain=(RIMOperationsDomain)getDomain("rimOperations");
		String project=(String)conds.get("project");
		Map result=rimOperationsDomain.getProjectActualCostAnalysisSubjectCostList(project,null,true, conds);
		// Returns an empty list when there is no result or no "rows" entry, so callers can iterate
		// without a null check.
		return (List) (result==null?new ArrayList<>(): (result.get("rows")==null?new ArrayList<>(): result.get("rows")));
	}
	

}
