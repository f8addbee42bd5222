/*
 * Builds a paged report of funds received under financing contracts. It offers the same four
 * filters as the repayment report: party unit, contract, and a received-date range. It also adds a
 * creditAmount column. queryDataList collects the filter values and calls the control service
 * findBailoutToPage with them plus paging settings. The returned map supplies both the pager's
 * total and the rows.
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
 * @title 项目到款情况表 
 */
public class A_BailoutToReportMain extends ReportJqMain {

	/**
	 * All four conditions are nullable; their property strings must stay identical to the ones
	 * matched in queryDataList.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 查询条件
		condition = new ReportCondition();// 创建ReportCondition对象
		condition.setProperty("partyUnits");// 字段名称
		condition.setLabel("甲方单位");// 条件名称
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);// 字段类型
		// The party-unit picker uses the ProjectBuyerQuery schema, displaying name with code as
		// the hidden property.
		RelativeVariable variable = new RelativeVariable();
		variable.setQuerySchema("ProjectBuyerQuery");// 查询方案
		variable.setDisplayProperty("name");// 显示字段
		variable.setHiddenProperty("code");// 隐藏字段
		condition.setRelativeComp(variable); // 加载关联属性

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("contract");
		condition.setLabel("融资合同");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		
		// The contract picker uses BailoutContractQuery, displaying name with voucherID hidden.
		variable = new RelativeVariable();
		variable.setQuerySchema("BailoutContractQuery");// 查询方案
		variable.setDisplayProperty("name");// 显示字段
		variable.setHiddenProperty("voucherID");// 隐藏字段
		condition.setRelativeComp(variable); // 加载关联属性
		// If the request carries a non-empty contract parameter, it becomes this filter's default,
		// so the report can be opened from a contract already filtered.
		if( !StringUtils.isEmpty( this.getParameter("contract") ) )
			condition.setDefalutValue( this.getParameter("contract") ); // 默认参数
		conditionList.add(condition);

		condition = new ReportCondition();
		// date_GT and date_LT bound the received date, both in yyyy-MM-dd; either may be blank,
		// and then null is passed for it.
		condition.setProperty("date_GT");
		condition.setLabel("到账日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("date_LT");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * The hidden oid and contractOid columns carry row identifiers; creditAmount and amount share
	 * the same right-aligned number format.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		 
		// 查询参数
		ReportQueryTitle  tt = new ReportQueryTitle(); 
		tt.setDisplay("primary_oid");   						// 显示名称
		tt.setName("oid");  									// 字段
		tt.setHidden( true ); 
		list.add( tt );
		
		tt = new ReportQueryTitle(); 
		tt.setDisplay("合同oid");   						// 显示名称
		tt.setName("contractOid");  									// 字段
		tt.setHidden( true ); 
		list.add( tt );
		 
		tt = new ReportQueryTitle(); 
		tt.setDisplay("甲方单位");   						// 显示名称
		tt.setName("partyUnits");  									// 字段
		tt.setWidth(120); 
		list.add( tt );
		
		tt = new ReportQueryTitle();
		tt.setDisplay("融资合同");   						// 显示名称
		tt.setName("name");  									// 字段
		tt.setWidth(120); 
		list.add( tt );
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");   						// 显示名称
		tt.setName("signDate");  									// 字段
		tt.setWidth(80); 
		tt.setFormat("yyyy-MM-dd");
		list.add( tt );
		
		tt = new ReportQueryTitle();
		tt.setDisplay("授信金额"); 								// 显示名称
		tt.setName("creditAmount");									// 字段
		tt.setWidth(100); 
		tt.setFormat("##,###.00"); 
		tt.setAlign("right");
		list.add( tt );
		
		tt = new ReportQueryTitle();
		tt.setDisplay("到账日期");   						// 显示名称
		tt.setName("date");  									// 字段
		tt.setWidth(80); 
		tt.setFormat("yyyy-MM-dd");
		list.add( tt );
	
		tt = new ReportQueryTitle();
		tt.setDisplay("到账金额"); 								// 显示名称
		tt.setName("amount");									// 字段
		tt.setWidth(100); 
		tt.setFormat("##,###.00"); 
		tt.setAlign("right");
		list.add( tt );
		
		tt = new ReportQueryTitle();
		tt.setDisplay("到账银行");   						// 显示名称
		tt.setName("bank");  									// 字段
		tt.setWidth(120); 
		list.add( tt ); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注"); 
		tt.setName("remark"); 
		tt.setWidth(180); 
		list.add( tt );
		return list;
	}

	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String partyUnits = null;
		String contract = null;
		String date_GT = null;
		String date_LT = null;
		
		Page page = getPager();
		// 提取查询中的参数
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it=queryDataList.iterator();it.hasNext();){
				ReportQueryData qd=it.next();
				// A null or "" value leaves its variable null, so the service gets null for every
				// filter the user left empty; a repeated property keeps its last non-empty value.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue()))continue;
				if("partyUnits".equals(qd.getProperty())){
					partyUnits = (String)qd.getQueryValue();
				}else if( "contract".equals(qd.getProperty()) ){
					contract = (String) qd.getQueryValue();
				}else if( "date_GT".equals(qd.getProperty()) ){
					date_GT = (String) qd.getQueryValue();
				}else if( "date_LT".equals(qd.getProperty()) ){
					date_LT = (String) qd.getQueryValue();
				}
			}
		}

		//查询条件服务参数
		List paramList = new ArrayList();
		// The argument order is partyUnits, contract, date_GT, date_LT, page size, current page,
		// and it must match what findBailoutToPage reads by position.
		paramList.add(new ServiceParam(partyUnits,String.class));
		paramList.add(new ServiceParam(contract,String.class));
		paramList.add(new ServiceParam(date_GT,String.class));
		paramList.add(new ServiceParam(date_LT,String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));

		Map rs = (Map)InvokeCtrlService("findBailoutToPage",paramList);
		
		// 自动计算分页的总页数
		int totalNumber = (rs!=null && rs.get("totalNumber")!=null)?((Integer)rs.get("totalNumber")).intValue():0;
		// With no map or no totalNumber, the total is 0 before the pager recalculates its page
		// count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		 
		// A null map yields a null list, not an empty one.
		List list = rs==null?null:(List)rs.get("rows");
		
		return list;
	}
}
