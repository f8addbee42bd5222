/*
 * Runs the principal-repayment report for financing contracts. It declares four filter conditions:
 * party unit, contract, and the two ends of a repayment-date range. It also lays out the report
 * columns and fetches one page of rows from the "findBailoutBackPage" control service. The
 * property names set in getConditionList are the same strings queryDataList matches on, so a
 * rename has to be made on both sides. The service's result map supplies "totalNumber" for the
 * pager and "rows" for the returned list.
 */
package org.evlaren.bailoutmanage.ag_bailoutmanage.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * 融资还本报表
 */
public class A_BailoutBackReportMain extends ReportJqMain
{

	@Override
	public List<ReportCondition> getConditionList()
	{
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
				
		ReportCondition condition=null;
		condition=new ReportCondition();
		condition.setProperty("partyUnits");
		condition.setLabel("甲方单位");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		RelativeVariable variable = new RelativeVariable();
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		// The party-unit picker is fed by the "ProjectBuyerQuery" scheme. It shows each entry's
		// name and keeps its code as the hidden value.
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("contract");
		condition.setLabel("融资合同");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("BailoutContractQuery");//融资合同查询方案
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("voucherID");
		condition.setRelativeComp(variable);
		// A non-empty "contract" request parameter becomes this condition's default value, so the
		// report opens already filtered to that contract.
		if(!StringUtils.isEmpty(getParameter("contract")))
			condition.setDefalutValue(getParameter("contract"));
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// date_GT and date_LT are separate conditions that together form the repayment-date range.
		// Both use the yyyy-MM-dd format.
		condition.setProperty("date_GT");
		condition.setLabel("还本日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("date_LT");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);

		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle()
	{
		List<ReportQueryTitle> list=new ArrayList<ReportQueryTitle>();
		
		ReportQueryTitle tt=new ReportQueryTitle();
		// The row oid and contract oid are kept in the column set but hidden from view.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("合同oid");
		tt.setName("contractOid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("甲方单位");
		tt.setName("partyUnits");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("融资合同");
		tt.setName("name");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");//yyyy-MM-dd
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("还本日期");
		tt.setName("date");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");//yyyy-MM-dd
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("还本金额");
		tt.setName("amount");
		tt.setWidth(100);
		// The pattern groups thousands and keeps two decimals, so 1234567.5 would show as
		// 1,234,567.50.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款银行");
		tt.setName("bank");
		tt.setWidth(120);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(180);
		list.add(tt);
		return list;

	}

	@SuppressWarnings("unchecked")
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		
		String partyUnits = null;
		String contract=null;
		String date_GT=null;
		String date_LT=null;
		if (queryDataList != null)
	 	{
			Iterator<ReportQueryData> it = queryDataList.iterator();	
	 		while (it.hasNext())
	 		{
	 			ReportQueryData qd = it.next();
	 			// Null and empty values are skipped, so any filter the user leaves blank stays
	 			// null when it reaches the service. Properties not listed below are ignored.
	 			if(qd.getQueryValue() != null && !("").equals(qd.getQueryValue()))
	 			{
		 			if ("partyUnits".equals(qd.getProperty()))
		 				partyUnits = (String) qd.getQueryValue();
		 			else if ("contract".equals(qd.getProperty()))
		 				contract=(String)qd.getQueryValue();
		 			else if ("date_GT".equals(qd.getProperty()))
		 				date_GT=(String)qd.getQueryValue();
		 			else if ("date_LT".equals(qd.getProperty()))
		 				date_LT=(String)qd.getQueryValue();
	 			}
	 		}
		} 		
		Page page=this.getPager();
		// The parameters are positional: the four filters, then page size, then current page. The
		// order has to match what findBailoutBackPage expects.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(partyUnits,String.class));
		paramList.add(new ServiceParam(contract,String.class));
		paramList.add(new ServiceParam(date_GT, String.class));
		paramList.add(new ServiceParam(date_LT,String.class));
		
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		Map rs=(Map)InvokeCtrlService("findBailoutBackPage", paramList);
		
		// A null map or a missing "totalNumber" counts as zero. autoCalculate then runs with that
		// total before the rows are read.
		int totalNumber=(rs==null||rs.get("totalNumber")==null)?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
	 	page.autoCalculate();

 		// With no result map the method returns null, not an empty list.
 		List list = (rs==null)?null:(List)rs.get("rows");
		return list;
	}
}
