/*
 * Builds an investment-portal report: a grid of project counts per project type, broken down by
 * status and filtered by company and year. Each count can be drilled into as a paged project list,
 * and the class also serves a company list as JSON and prepares data for a project map.
 * queryDataList serves both the grid and the drill-down, switching on the "property" request
 * parameter. getProjectDatas turns the clicked count column into a status filter.
 * getExecActionResult routes two action codes to result names matching showProjects and
 * showProjectMap, which put titles or JSON into the page context.
 */
package org.evlaren.investmentmanagement.portal.main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.PinyinUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class InvestmentPortalMain extends ReportJqMain{

	@Override
	public String getExecActionResult(MAction action) {
		// These two action codes return their own code as the result name; any other code falls
		// back to the base class.
		if("showProjects".equals(action.getCode())){
			return "showProjects";
		}
		if("showProjectMap".equals(action.getCode())){
			return "showProjectMap";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * Two filters: the company filter is a combobox fed by the CompanyPrompt schema, showing name
	 * and submitting code; the year filter uses the "yyyy" format.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("theCompany");
		condition.setLabel("所属公司");
		condition.setDataType((short) 7);

		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		
		conditionList.add(condition);
		
		return conditionList;
	}
	/**
	 * The three hidden columns carry the row key, category and investType. The count column names
	 * must stay equal to the colName values checked in getProjectDatas, or drill-down gets no
	 * status filter.
	 */
	public List<ReportQueryTitle> getTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setName("category");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setName("investType");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目类型");
		tt.setName("name");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总数量");
		tt.setName("totalNum");
		tt.setDataType((short) 1);
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("跟进数量");
		tt.setName("gjNum");
		tt.setDataType((short) 1);
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("送审数量");
		tt.setName("ssNum");
		tt.setDataType((short) 1);
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("通过数量");
		tt.setName("tgNum");
		tt.setDataType((short) 1);
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("获取数量");
		tt.setName("hqNum");
		tt.setDataType((short) 1);
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("关闭数量");
		tt.setName("gbNum");
		tt.setDataType((short) 1);
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);

		return list;
	}
	/**
	 * A request with property "projects" is a drill-down and returns project rows instead of the
	 * summary grid.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		if("projects".equals(getParameter("property"))){
			return getProjectDatas();
		}
		initQueryCondition();
		String theCompany = null;
		String year = null;
		
		theCompany = getParameter("theCompany");
		year = getParameter("year");
		
		// Company and year go to the service as strings, possibly null, in this fixed order. A
		// null service result yields null rather than an empty list.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(theCompany, String.class));
		paramList.add(new ServiceParam(year, String.class));
		Map rs = (Map) InvokeCtrlService("findInvestmentProjectPage",paramList);
		return rs == null ? null : (List) rs.get("rows");
	}
	/**
	 * 以JSON输出公司列表
	 * @throws BfpException
	 */
	 public void getAllCompany() throws BfpException{
		// The system parameter investPortalCompanys holds comma-separated oids; for example "a,b"
		// becomes "'a','b'", giving "where vo.oid in ('a','b')". When it is empty, no where clause
		// is added.
		String hql = "select vo.oid,vo.name,vo.remark from CompanyVO vo ";
		String companys = SystemParametersUtil.getInstance().getValue("investPortalCompanys");
		if(!StringUtils.isEmpty(companys)){
			companys = "'"+companys.replace(",", "','")+"'";
			hql += "where vo.oid in ("+companys+")";
		}
		hql += " order by vo.struId";
		List<Object[]> rs = (List)InvokeCtrlService("findByHQL",hql,java.lang.String.class);
		List l = new ArrayList();
		if(rs != null){
			Iterator it = rs.iterator();
			while(it.hasNext()){
				Object[] row = (Object[]) it.next();
				Map m = new HashMap();
				m.put("oid",row[0]);
				// The remark, column index 2, is shown as the name when non-empty; otherwise the
				// plain name, index 1, is used.
				m.put("name", StringUtils.isEmpty((String)row[2]) ? row[1] : row[2]);
				l.add(m);
			}
		}
		// The JSON is written straight to the response as UTF-8; an IOException is only printed,
		// so the caller sees no error.
		try {
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter()
	        .write(Jacksons.toJson(l));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	 /**
	  * Column titles for the drill-down list, placed in the context by showProjects.
	  */
	 public List<ReportQueryTitle> getProjectTableTitle(){
		 List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		 ReportQueryTitle tt = new ReportQueryTitle();
		 tt.setDisplay("primary_oid");
		 tt.setName("oid");
		 tt.setHidden(true);
		 list.add(tt);
		 
		 tt = new ReportQueryTitle();
		 tt.setDisplay("名称");
		 tt.setName("name");
		 tt.setWidth(80);
		 list.add(tt);
		 
		 tt = new ReportQueryTitle();
		 tt.setDisplay("项目类型");
		 tt.setName("category");
		 tt.setWidth(80);
		 list.add(tt);
		 
		 tt = new ReportQueryTitle();
		 tt.setDisplay("投资类别");
		 tt.setName("type");
		 tt.setWidth(80);
		 list.add(tt);
		 
		 tt = new ReportQueryTitle();
		 tt.setDisplay("所属公司");
		 tt.setName("theCompany");
		 tt.setWidth(80);
		 list.add(tt);
		 
		 tt = new ReportQueryTitle();
		 tt.setDisplay("项目状态");
		 tt.setName("projectState");
		 tt.setWidth(80);
		 list.add(tt);
		 
		 tt = new ReportQueryTitle();
		 tt.setDisplay("地址");
		 tt.setName("address");
		 tt.setWidth(150);
		 list.add(tt);
		 
		 return list;
	 }
	public List getProjectDatas() throws BfpException{
		 String company = getParameter("theCompany");
		 String year = getParameter("year");
		 String category = getParameter("category");
		 String investType = getParameter("investType");
		 String colName = getParameter("colName");
		 String projectStatus = null;
		 // Maps the clicked grid column to a status string: totalNum gives "1,2,3,4,5", and each
		 // other column gives a single status, e.g. ssNum gives "2". An unknown or missing colName
		 // leaves the status null.
		 if("totalNum".equals(colName)){
			 projectStatus = "1,2,3,4,5";
		 }else if("gjNum".equals(colName)){
			 projectStatus = "1";
		 }else if("ssNum".equals(colName)){
			 projectStatus = "2";
		 }else if("tgNum".equals(colName)){
			 projectStatus = "3";
		 }else if("hqNum".equals(colName)){
			 projectStatus = "4";
		 }else if("gbNum".equals(colName)){
			 projectStatus = "5";
		 }
		 // An empty year defaults to the current calendar year taken from Calendar.
		 year = StringUtils.isEmpty(year)?String.valueOf(Calendar.getInstance().get(Calendar.YEAR)):year;
		 Page page = getPager();
		 List paramList = new ArrayList();
		 // Parameter order (company, year, category, investType, status, page size, current page)
		 // must match what findInvestmentProjectList expects.
		 paramList.add(new ServiceParam(company, String.class));
		 paramList.add(new ServiceParam(year, String.class));
		 paramList.add(new ServiceParam(category, String.class));
		 paramList.add(new ServiceParam(investType, String.class));
		 paramList.add(new ServiceParam(projectStatus, String.class));
		 paramList.add(new ServiceParam(page.getPageSize(), int.class));
		 paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		 Map rs = (Map)InvokeCtrlService("findInvestmentProjectList",paramList);
		 // The service's totalNumber feeds the pager so autoCalculate can derive the page count;
		 // the result map is used without a null check here.
		 page.setTotalNumber((Integer)rs.get("totalNumber"));
		 page.autoCalculate();
		 return (List) rs.get("rows");
	 }
	 public void showProjects() throws BfpException{
		 // Only titles are prepared here; the rows come later through queryDataList with property
		 // "projects".
		 getBfpActivityContext().put("projectTitles", getProjectTableTitle());
	 }
	 public void showProjectMap() throws BfpException{
		// All five filters are passed as null, and a page size of Integer.MAX_VALUE with page 1
		// asks for every project in a single page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(null, String.class));
		paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
		paramList.add(new ServiceParam(1, int.class));
		Map rs = (Map)InvokeCtrlService("findInvestmentProjectList",paramList);
		// A missing result or missing rows becomes an empty list, so the sort and the loop below
		// still run.
		List rows = rs == null ? null : (List)rs.get("rows");
		if(rows == null){
			rows = new ArrayList();
		}
		// Sorting happens before filtering, so the rows that survive keep the PinyinUtil order.
		PinyinUtil.sortByPinyin(rows);
		// 去掉缺少省或市的项目，并从地址中去除省、市前缀
		Iterator it = rows.iterator();
		while(it.hasNext()){
			Map row = (Map)it.next();
			String province = (String)row.get("province");
			String city = (String)row.get("city");
			if(StringUtils.isEmpty(province) || StringUtils.isEmpty(city)){
				it.remove();
			}else{
				String address = (String)row.get("address");
				// The city check runs on the address already stripped of the province. For
				// example, with province "P" and city "C", "PCStreet" becomes "Street". A city
				// prefix is only removed when it comes first after any province.
				if(!StringUtils.isEmpty(address) && address.startsWith(province)){
					address = address.substring(province.length());
				}
				if(!StringUtils.isEmpty(address) && address.startsWith(city)){
					address = address.substring(city.length());
				}
				// Rows are changed in place, and removal goes through the iterator so the list can
				// shrink while it is being walked.
				row.put("address", address);
			}
		}
		// The filtered rows are handed to the page as a JSON string under "projectList".
		addInitData("projectList", Jacksons.toJson(rows));
	 }
}
