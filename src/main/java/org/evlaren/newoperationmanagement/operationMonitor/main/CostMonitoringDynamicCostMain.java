/*
 * Builds an unpaged dynamic cost grid for one project, one row per cost account. toParameterMap
 * turns the submitted filters into a string map, and queryDataList passes the project, the current
 * year and month and that map to the findProjectCostDynamics service. It then keeps only the rows
 * at the chosen account level. getTableTitle defines two hidden key columns, a combined
 * code-and-name column and seven money and rate columns read from the returned rows.
 */
package org.evlaren.newoperationmanagement.operationMonitor.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

/** 
 * 动态成本监测表
 */
public class CostMonitoringDynamicCostMain extends ReportJqMain{	
	
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	/**
	 * Company and project are both marked not nullable; the project combo submits the project's
	 * code, not its oid, and that code becomes the first service argument.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		//公司
		ReportCondition condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setLabelWidth(50);
		condition.setWidth(200);
		condition.setNullProperty(false);
		condition.setDataType((short) 7); //类型为下拉框
		
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name"); 									//显示字段
		variable.setHiddenProperty("oid");	
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7); //类型为下拉框
		
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name"); 									//显示字段
		variable.setHiddenProperty("code");	
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		//科目级别
		condition = new ReportCondition();
		condition.setProperty("level");
		condition.setLabel("科目级别");
		
		// 1 and 2 keep accounts at that depth and 3 keeps only leaf accounts; 1 is selected by
		// default.
		StringBuffer select = new StringBuffer();
		select.append("<select name ='level'  class='sel' style='width:120px;'>");
		select.append("<option selected value='1'>1级</option>");
		select.append("<option value='2'>2级</option>");
		select.append("<option value='3'>所有</option>");
		select.append("</select>");
		condition.setComp(select.toString());
		conditionList.add(condition);
		//科目分类
		condition = new ReportCondition();
		condition.setProperty("accountClassify");
		condition.setLabel("科目分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("AccountClassifyQuery");
		variable.setDisplayProperty("name"); 									//显示字段
		variable.setHiddenProperty("oid");	
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * The zero-width columns hold the structure id and the account oid as row keys without showing
	 * them.
	 */
	public List<ReportQueryTitle> getTableTitle() {	
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		//====结构码
		tt.setDisplay("结构码");
		tt.setName("oid");
		tt.setExpression("struId");
		tt.setWidth(0);
		list.add(tt);
		//====科目
		tt = new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("acct");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		//名称
		String[] titleNames = { 
				"aCode+':'+aName"
					};
			String[] titleWidths = { "300"};
			Map map=null;
			String[] titleDisplays = { 
				"科目名称" 
					};
			// The single name column is keyed by the expression aCode+':'+aName rather than by a
			// plain row key.
			for (int i = 0; i < titleDisplays.length; i++) {
				tt = new ReportQueryTitle();
				tt.setDisplay(titleDisplays[i]);
				tt.setName(titleNames[i]);
				tt.setWidth(Integer.valueOf(titleWidths[i]));
				tt.setAlign("left");
				list.add(tt);
			}

		String[] names = { 
				"目标成本","动态成本","已发生成本","未发生成本","预测调整","偏差","偏差率%"
					};
			// codes is read by the same index as names, so both arrays must keep the same length
			// and order.
			String[] codes = { "a","b","c","d","e","b1","b2"
					};

		for (int i = 0; i < names.length; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay(names[i]);
			tt.setName(codes[i]);
			tt.setWidth(120);
			// Only the column whose display name contains 率 gets no format; the rest show two
			// decimals.
			if(!(names[i].contains("率"))){
				tt.setFormat("#0.00");
			}
			tt.setAlign("right");
			list.add(tt);
		}
		return list;
	}

	/**
	 * Service arguments are positional: project code, the fixed strings "1" and "", the current
	 * year and month as strings, then the whole filter map.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		Map<String, String> conds = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(conds.get("project"), String.class));
		paramList.add(new ServiceParam("1",String.class));
		paramList.add(new ServiceParam("",String.class));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so one is added; in March the service gets "3".
		int month = calendar.get(Calendar.MONTH)+1;
		paramList.add(new ServiceParam(year+"",String.class));
		paramList.add(new ServiceParam(month+"",String.class));
		paramList.add(new ServiceParam(conds, Map.class));
		Map rs = (Map) InvokeCtrlService("findProjectCostDynamics", paramList); 
		List rows = (List) rs.get("rows");
		List datas = new ArrayList();
		//级别处理
		int level = Integer.valueOf(conds.get("level")+"");
		// When the service returns no rows list, an empty list is returned.
		if(rows!=null){
			// Level 3 keeps rows whose isleaf is 1; a row without isleaf throws
			// NullPointerException on unboxing.
			if(level==3){
				for(Iterator it=rows.iterator();it.hasNext();){
					Map m = (Map)it.next();
					Integer leaf = (Integer)m.get("isleaf");
					if(leaf==1){
						datas.add(m);
					}
				}
			}else{
				for(Iterator it=rows.iterator();it.hasNext();){
					Map m = (Map)it.next();
					String struId = (String)m.get("struId");
					// Depth is the struId length divided by 4, so a 4-character id is level 1 and
					// an 8-character id level 2; integer division also puts a 9-character id at
					// level 2.
					if((struId.length()/4)==level){
						datas.add(m);
					}
				}
			}
			return datas;
		}else{
			return datas;
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())){
					continue;
				}
				m.put(qd.getProperty(), qd.getQueryValue().toString());
			}
		}
		return m;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		 //排序标识
	    String property = getParameter("property") == null ? "" :getParameter("property");
    	property = StringUtils.isEmpty(params.optString("property")) ? property: params.getString("property");
    		//不分页
    		setting.put("multiselect", false);
    		setting.put("pager", false);
    		setting.put("rownumbers", true);
    		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * Paired with the disabled pager, this page size puts every kept row on one page.
	 */
	public int getPageSize(){return Integer.MAX_VALUE;}
}
