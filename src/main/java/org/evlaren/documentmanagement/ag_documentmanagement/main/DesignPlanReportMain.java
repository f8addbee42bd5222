/*
 * Builds a design-plan report for one year: a single year condition, a fixed column layout, and
 * rows fetched through the control service "findDesignPlanInfoPage". queryDataList reads the year
 * from the submitted conditions, sends it with the pager's size and page, then feeds the returned
 * total back into the pager. Page size is fixed at 2000 and the grid pager is switched off, so
 * results appear as one long list. getCustomerLevelNum is a separate UI-event lookup that replies
 * with a count and the first customer level.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class DesignPlanReportMain extends ReportJqMain {

	/**
     * 得到客户等级及数量
     * 
     */
	public void getCustomerLevelNum() {
		// Reply is "count-first item", with the first item's outer brackets removed by substring.
		this.setUiEvent(true);
		try {
			List listLevel = (List) this.InvokeCtrlService("findCustomerLevel",
					null);
			if (listLevel == null || listLevel.isEmpty()) {
				// An empty or null result still sends a reply, with count 0 and nothing after the
				// dash.
				this.addInitData("returnValue", "0-");
				return;
			}
			String str = listLevel.get(0).toString();
			// For example, a first item whose text is "[A, B]" becomes "A, B", so three levels
			// give the reply "3-A, B".
			str = str.substring(1, str.length() - 1);
			this.addInitData("returnValue", listLevel.size() + "-" + str);
		} catch (BfpException e) {
			// On a service failure the stack trace is printed and no returnValue is added.
			e.printStackTrace();
		}

	}
	@Override
	public void setQeruySchemeParam() throws BfpException{
		String name = this.getParameter("component");
		super.setQeruySchemeParam();
	}
	
	/**
	 * One condition only: the year, with the current calendar year as its default.
	 */
	public List<ReportCondition> getConditionList(){
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable rv = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		Calendar c = Calendar.getInstance(); 
		int year = c.get(Calendar.YEAR); 
		// The default is read from the clock each time the list is built, so it follows the
		// current year.
		condition.setDefalutValue(year);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// Hidden column that carries each row's oid.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("fcompany");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("fproject");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setReadonly(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("专业");
		tt.setName("fspecialty");
		tt.setWidth(50);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("阶段");
		tt.setName("fstage");
		tt.setWidth(50);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("fname");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("计划完成日期");
		tt.setName("finishDate");
		tt.setWidth(50);
		tt.setAlign("center");
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("是否完成");
		tt.setName("fisFinish");
		tt.setWidth(40);
		tt.setAlign("center");
		list.add(tt);
		
		tt= new ReportQueryTitle();
		tt.setDisplay("完成/计划");
		tt.setName("rate");
		tt.setWidth(40);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("说明");
		tt.setName("fremark");
		tt.setAlign("left");
		tt.setWidth(150);
		list.add(tt);
		
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Year starts as an empty string, so the service gets "" rather than null when no year is
		// chosen.
		String year="";
		String company= null;
		String project=null;
		Page page = this.getPager();
		
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Only a non-empty "year" value is read; company and project are always passed as
				// null.
				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					// If several "year" entries are present, the last non-empty one wins.
					if ("year".equals(qd.getProperty()))
						year = (String) qd.getQueryValue();
				}
			}
		}
		
		// Parameters are positional: company, project, year, page size, current page, in that
		// order.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(year, String.class));
		// The page size is 2000 because getPageSize is overridden below.
		paramList.add(new ServiceParam(page.getPageSize(), Integer.TYPE));
		paramList.add(new ServiceParam(page.getCurrentPage(), Integer.TYPE));
		Map rs = (Map) this.InvokeCtrlService("findDesignPlanInfoPage", paramList);

		// getPager has already taken the requested page for the query; it is set here once more.
		if(!StringUtils.isEmpty(this.getParameter("currentPage"))){
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		// A missing result or missing total counts as zero rows.
		int totalNumber = rs == null || rs.get("totalNumber")==null ? 0:(Integer)rs.get("totalNumber") ;
		// The total is applied before autoCalculate, which then works from this count and the page
		// size.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// A null result map makes the method return null rather than an empty list.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)throws BfpException{
		// The parent builds the full grid model first; only these three keys are replaced.
		JSONObject setting = super.getJqGridModel(params);
		// The grid pager is turned off; one large page of up to 2000 rows is shown instead.
		setting.put("pager", false); 
		setting.put("rownumbers", false);
		setting.put("multiselect", false);
		return setting;
	}
	
	/**
	 * Used as the pager's page size, so each query asks for up to 2000 rows.
	 */
	public int getPageSize() {
		return 2000;
	}
	
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)throws BfpException{
		if(property.equals("project") ){
		
		}
		// Every property, including "project", gets the parent's combobox data.
		return super.initComboboxDatas(property, mQueryScheme);
	}
}
