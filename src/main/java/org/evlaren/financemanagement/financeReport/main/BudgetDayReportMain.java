/*
 * Serves a daily cash, bank and fund-balance report page on top of ReportJqMain. Two date filters
 * default to yesterday, and the grid layout comes from a list of column titles. search puts the
 * request's coid into the activity context, and queryDataList sends it with the filters and paging
 * to the findbudgetDayReport service. getZTreeNodes writes the company tree as JSON and can store
 * a default company that queryDataList uses when coid is empty, so it has to run before the query
 * for that fallback to apply. getJqGridJsonData then formats nonzero amounts for display.
 */
package org.evlaren.financemanagement.financeReport.main;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class BudgetDayReportMain extends ReportJqMain {

	/**
	 * This override and the next two only delegate to ReportJqMain and add no behavior of their
	 * own.
	 */
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Builds the begin and end date conditions, both defaulting to yesterday; Calendar.add rolls
	 * across month and year ends, so on the first of a month the default is the last day of the
	 * previous month.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE,-1);
		String first=format.format(c.getTime());
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("开始日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("结束日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(first);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	@Override
	public void queryData() throws BfpException {
		super.queryData();
	}
	
	/**
	 * Column titles in grid order; each group label sits on its group's first column with a count
	 * of 2 or 3, covering the columns that follow it up to the next group.
	 */
	public List<ReportQueryTitle> getTableTitle(){

		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt=new ReportQueryTitle();
		tt.setDisplay("摘要");
		tt.setName("cashRemark");
		tt.setWidth(180);
		tt.setGroupText2("现金");
		tt.setGroupNumber2(2);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("cash");
		tt.setWidth(100);
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("摘要");
		tt.setName("bankRemark");
		tt.setWidth(208);
		tt.setGroupText2("银行存款");
		tt.setGroupNumber2(2);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("bank");
		tt.setWidth(100);
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("账号");
		tt.setName("balanceb");
		tt.setWidth(180);
		tt.setGroupText2("资金余额");
		tt.setGroupNumber2(3);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("余额");
		tt.setName("balance");
		tt.setWidth(100);
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("说明");
		tt.setName("balanceRemark");
		tt.setWidth(200);
		list.add(tt);
		
		// These zero-width columns carry the Color fields that pair with each visible column by
		// name, so the data reaches the grid without being shown.
		tt=new ReportQueryTitle();
		tt.setName("cashRemarkColor");
		tt.setWidth(0);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setName("cashColor");
		tt.setWidth(0);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setName("bankRemarkColor");
		tt.setWidth(0);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setName("bankColor");
		tt.setWidth(0);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setName("balancebColor");
		tt.setWidth(0);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setName("balanceColor");
		tt.setWidth(0);
		list.add(tt);
		
		return list;
	}
	
/**
 * A missing coid becomes an empty string so that queryDataList's toString on the stored value has
 * something to read.
 */
public void search() throws BfpException {
		
		String coid = this.getParameter("coid")==null?"":this.getParameter("coid"); 
		
		this.getBfpActivityContext().put("coid", coid);
		
		super.search();
	}

	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {

		Page page = getPager();
		Map<String, String> Conds = this.toParameterMap(queryDataList);
		
		// Relies on search having stored coid in the activity context earlier in the same context.
		String coid =this.getBfpActivityContext().get("coid").toString();
		
		// An empty coid falls back to the company oid that getZTreeNodes stored for a bank-account
		// teller; an absent isbankFlag counts as false.
		if(StringUtils.isEmpty(coid)){
			boolean isbankFlag =  this.getBfpActivityContext().get("isbankFlag")==null?false:(Boolean)this.getBfpActivityContext().get("isbankFlag");
			if(isbankFlag){
			coid =	this.getBfpActivityContext().get("nodeOid").toString();
			}
		}
		
		Conds.put("coid", coid);
		
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// The service receives the filter map, the page size and the current page in that order.
		Map rs = (Map) this.InvokeCtrlService("findbudgetDayReport", paramList);
		
		// A null result gives a total of 0 and a null row list.
		int totalNumber = rs==null?0:((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumbers", false);

		return setting;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		JSONObject jsonobject = super.getJqGridJsonData(params, dataList, page);
		List list =(List)jsonobject.get("rows");
		if(list==null || list.isEmpty()){
			return jsonobject;
		}
		Iterator it = list.iterator();
		while(it.hasNext()){
			Map map =(Map)it.next();
			String cash =(String)map.get("cash");
			if(StringUtils.isNotEmpty(cash)&& (!cash.equals("0"))&&(!cash.equals("0.00"))){
				cash =StringUtils.formatNumber(cash, "##,##0.00");
				map.put("cash", cash);
			}
			
			String bank =(String)map.get("bank");
			if(StringUtils.isNotEmpty(bank)&& (!bank.equals("0"))&&(!bank.equals("0.00"))){
				bank =StringUtils.formatNumber(bank, "##,##0.00");
				map.put("bank", bank);
			}
			
			
			String balance =(String)map.get("balance");
			if(StringUtils.isNotEmpty(balance)&& (!balance.equals("0"))&&(!balance.equals("0.00"))){
				balance =StringUtils.formatNumber(balance, "##,##0.00");
				map.put("balance", balance);
			}
			
			
		}
		
		return jsonobject;
	}
	
	/**
	 * Returns the largest int as the page size, so no row count reaches it.
	 */
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Builds the company tree for the current user and writes it straight to the response instead
	 * of returning it.
	 */
	public void getZTreeNodes() throws BfpException {

		JSONArray nodes = new JSONArray();
		JSONObject node = new JSONObject();
		String staffOid = "";
		boolean flag = false;
		// flag becomes true only when the staff oid appears as a teller in TBANKACCOUNT.
		if (getUser() != null && getUser().getStaff() != null) {
			staffOid = getUser().getStaff().getOid();
			// escape quotes before the value is embedded in SQL
			if (staffOid != null) {
				staffOid = staffOid.replace("'", "''");
			}
			String sql = new StringBuilder(
			"select fteller from TBANKACCOUNT where fteller ='").append(staffOid).append("' ").toString();
			List list = findBySQL(sql);
			if (list != null && !list.isEmpty()) {
				flag = true;
			}
		}
		// Only non-tellers get the "all" node; its empty oid leads to an empty coid in the query.
		if (!flag) {
			node.put("id", "1001");
			node.put("pId", "");
			node.put("name", "全部");
			node.put("oid", "");
			node.put("struId", "1001");
			node.put("isParent", false);
			nodes.add(node);
		}
		

		StringBuffer select = new StringBuffer();
		select.append(" select tppar.foid as oid,tppar.fcode as code,tppar.fName as name");
		String from = " from TPROJECTPARTNER tppar";
		String where = " where 1=1 ";
		// A teller sees only the companies that own the teller's bank accounts, through
		// fbeloadcompany.
		if(flag){
			where += new StringBuilder(" and tppar.fOid in (select fbeloadcompany from TBANKACCOUNT where fteller ='").append(
			staffOid).append("' ) ").toString();
			
		}

		List rs = new ArrayList();
		rs = this.findBySQL(new StringBuilder(select.toString()).append(from).append(where).toString());
		if (rs != null && !rs.isEmpty()) {
			int index = 1;
			Iterator it = rs.iterator();
			while (it.hasNext()) {
				List m = (List) it.next();
				String oid = m.get(0) == null ? "" : m.get(0).toString();
				// For a teller, the first company's oid is stored as the default that
				// queryDataList uses when no coid is given.
				if(index==1 && flag){
					this.getBfpActivityContext().put("nodeOid", oid);
					this.getBfpActivityContext().put("isbankFlag", flag);
				}
				String name = m.get(2) == null ? "" : m.get(2).toString();
				node = new JSONObject();
				// node id: "10011001" with its tail replaced by the running index
				String id = "10011001";
				// The index digits overwrite the tail of the base id: index 1 gives 10011001, 12
				// gives 10011012 and 123 gives 10011123.
				int eindex =new StringBuilder(String.valueOf(index)).toString().length();
				id = new StringBuilder(id.substring(0,id.length()-eindex)).append(index).toString();
				node.put("id", id);
				node.put("pId", "");
				node.put("name", name);
				node.put("oid", oid);
				node.put("struId", id);
				node.put("isParent", false);
				nodes.add(node);
				index++;
			}
		}

		// The JSON goes out with a GBK charset; a write failure is only printed and does not reach
		// the caller.
		try {
			this.setAjaxEvent(true);
			if (nodes != null) {
				this.getResponse().setContentType("text/json;charset=gbk");
				this.getResponse().getWriter().write(nodes.toString());
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
}
