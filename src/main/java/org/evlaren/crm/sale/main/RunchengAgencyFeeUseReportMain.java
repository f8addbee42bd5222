/*
 * Builds a sales report of house payments and per-fee-item planned, paid and unpaid amounts,
 * filtered by company, project, signing date, collection date and room name. getConditionList
 * defines the filters. getTableTitle builds the grid columns and stores a SQL sum list in the
 * activity context under "sumSql". queryDataList reads that list, so the titles must be built
 * first; it then runs a count, a totals and a paged query over one assembled SQL and stores the
 * totals under "sum". getFooterData and exportGrid read those totals, and exportGrid can re-run
 * the query for all rows before writing an .xlsx file through the two-argument exportGrid.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 报表：按签约日期、收款日期统计已交房款，以及各费用科目的应收、已交、未交金额。
 */
public class RunchengAgencyFeeUseReportMain extends ReportJqMain {
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component =getParameter("component");
		// Only the project picker is narrowed by company; every other prompt is left as the base
		// class sets it.
		if("project".equals(component)){//项目选择按公司过滤
			String company = getParameter("company");	
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext()
				.put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen the fragment is a fixed comparison against null rather
				// than no filter at all.
				getBfpActivityContext()
				.put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The fragment is placed in the context before the base call so it is already present when
		// the base method runs.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Finds the chosen company oid in the CompanyVO list cached under "company" in "initialData",
	 * stopping at the first match. Only when a match is found does it switch the current company
	 * and return true to the UI. An empty oid, missing cache or unknown oid leaves the company
	 * unchanged and returns nothing.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list =(List) initialdata.get("company");
				CompanyVO company = null;
				if(list != null){
					for(Iterator it = list.iterator(); it.hasNext();){
						CompanyVO c = (CompanyVO)it.next();
						if(c != null && companyoid.equals(c.getOid())){
							company = c;
							break;
						}
					}
				}
				if(company!=null){
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Returns seven conditions in display order: company, project, two signing dates, two
	 * collection dates and room name. Their property names are the keys that queryDataList matches
	 * when it reads the submitted values.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company, but a non-empty "companyCond" in the context
		// replaces it below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		//增加公司的切换过滤
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is made here instead of changing the one already given to the
		// company condition.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Only one project can be picked, yet queryDataList still passes the value through
		// commaStrToSqlInValue to build an IN list.
		condition.setMulti(false);
		
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("qybegin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("qyend");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("skbegin");
		condition.setLabel("收款日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("skend");
		condition.setLabel("收款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		// Room name is the only condition marked as advanced; the rest are shown as basic filters.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Builds the column list and, alongside it, a comma-separated list of "sum(col) col" terms for
	 * every numeric column. The four text columns (project, room, customer, adviser) are left out
	 * of that list, so the totals row has no values for them.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt=new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("房间号码");
		tt.setName("roomName");
		tt.setWidth(300);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("fsaleOpporunityDesc");
		tt.setWidth(150);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesDesc");
		tt.setWidth(100);
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("实测建筑面积");
		tt.setName("buildArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		// Each numeric column adds a term such as "sum(buildArea) buildArea," and its alias keeps
		// the column name in the totals row.
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("实际成交总价");
		tt.setName("finalAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("本期已交房款");
		tt.setName("skAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		// The same fee-item query runs again in queryDataList, so the columns named here and the
		// pivot columns in the data SQL share the same fee oids.
		String sql = " Select distinct jh.fmoneyName,kx.fCreateTime,kx.fName as moneyName From TSalePayPlan jh "
				   + "Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid "
				   + "Where kx.finExpenseProperty = 6 "
				   + "Order by kx.fCreateTime ";
		try {
			List dsfs = findBySQLMap(sql);
			if(dsfs!=null && !dsfs.isEmpty()){
				for (int i = 0; i < dsfs.size(); i++) {
					Map maps = (Map)dsfs.get(i);
					String ois = (String)maps.get("fmoneyName");
					String name = (String)maps.get("moneyName");
					
					tt=new ReportQueryTitle();
					tt.setDisplay("应收金额");
					// The first column of each trio carries the fee item's name as group header
					// text with a group size of 3, matching the three columns added per item.
					tt.setGroupNumber2(3);
					tt.setGroupText2(name);
					// For a fee oid X the three columns are X_jhAmount (planned), X_skAmount
					// (paid) and X_wskAmount (unpaid). These names must match the aliases built in
					// queryDataList.
					tt.setName(ois+"_jhAmount");
					tt.setWidth(80);
					list.add(tt);
					sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
					
					tt=new ReportQueryTitle();
					tt.setDisplay("已交金额");
					tt.setName(ois+"_skAmount");
					tt.setFormat("##,###.00");
					tt.setWidth(80);
					list.add(tt);
					sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
					
					tt=new ReportQueryTitle();
					tt.setDisplay("未交金额");
					tt.setName(ois+"_wskAmount");
					tt.setFormat("##,###.00");
					tt.setWidth(80);
					list.add(tt);
					sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收金额");
		tt.setGroupNumber2(3);
		tt.setGroupText2("合计");
		tt.setName("dsfjhAmount");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("已交金额");
		tt.setName("dsfskAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		tt=new ReportQueryTitle();
		tt.setDisplay("未交金额");
		tt.setName("dsfwskAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		// Drops the trailing comma. For example "sum(a) a,sum(b) b," becomes "sum(a) a,sum(b) b",
		// ready to follow "select".
		if(sumSql.endsWith(",")) 
			sumSql = sumSql.substring(0, sumSql.length()-1);		
		// queryDataList reads this value, so it is missing if the titles have not been built
		// first.
		getBfpActivityContext().put("sumSql",sumSql);
		return list;
	}

	/**
	 * Collects the submitted filters, assembles one SQL statement, and runs it three times: in
	 * full for the row count, wrapped for the totals, and paged for the rows returned.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		//查询参数
		String company = null;
		String project = null;
		String qybegin = null;
		String qyend = null;
		String skbegin = null;
		String skend = null;
		String roomName = null;		

		Page page = this.getPager();

		if (queryDataList != null) {
			for (Iterator it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = (ReportQueryData) it.next();
				// Null or empty values are skipped, so the matching variable stays null and its
				// SQL condition becomes an empty string below.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if("company".equals(qd.getProperty())){//公司
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){//项目
					project = (String)qd.getQueryValue();
				}else if ("qybegin".equals(qd.getProperty())) {//签约日期起始
					qybegin = (String)qd.getQueryValue();
				}else if ("qyend".equals(qd.getProperty())) { //签约日期截止
					qyend = (String)qd.getQueryValue();
				}else if ("skbegin".equals(qd.getProperty())) {//收款日期起始
					skbegin = (String)qd.getQueryValue();
				}else if ("skend".equals(qd.getProperty())) { //收款日期截止
					skend = (String)qd.getQueryValue();
				}else if ("roomName".equals(qd.getProperty())) { //房间号
					roomName = (String)qd.getQueryValue();
				}
			}
		}
		
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		// With no project chosen, rows are limited to the projects returned by
		// getProjectAuthorizeTable for the current user's code.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString() : StringUtils.commaStrToSqlInValue(project);
		//单引号转义，防止拼接SQL注入
		String qybeginCond = StringUtils.isEmpty(qybegin) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(qybegin.replace("'", "''")).append("' ").toString();
		String qyendCond = StringUtils.isEmpty(qyend) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(qyend.replace("'", "''")).append("' ").toString();
		// The collection-date bounds are placed only inside the sk subquery, so they limit the
		// house-payment sum. The per-fee-item paid amounts in dsfsk are not limited by them.
		String skbeginCond = StringUtils.isEmpty(skbegin) ? "" : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(skbegin.replace("'", "''")).append("' ").toString();
		String skendCond = StringUtils.isEmpty(skend) ? "" : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '").append(skend.replace("'", "''")).append("' ").toString();
		// Matches any room whose name contains the text, for example "12" matches "1201" and
		// "A-12".
		String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fName like '%").append(roomName.replace("'", "''")).append("%' ").toString();
	
		String mainSelectSQL = "";
		String jhSelectSQL   = "";
		String skSelectSQL   = "";
		// For each fee oid X this loop builds three fragments. One pivots planned amounts into
		// column X_jhAmount with Sum(Case...) inside dsfjh, and one pivots paid amounts into
		// X_skAmount inside dsfsk. The main select then lists both and computes X_wskAmount as
		// planned minus paid.
		String dsfsql = " Select distinct jh.fmoneyName,kx.fCreateTime,kx.fName as moneyName From TSalePayPlan jh "
					  + "Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid "
					  + "Where kx.finExpenseProperty = 6 "
					  + "Order by kx.fCreateTime ";
		try {
			List dsfs = findBySQLMap(dsfsql);
			if(dsfs!=null && !dsfs.isEmpty()){
				for (int i = 0; i < dsfs.size(); i++) {
					Map maps = (Map)dsfs.get(i);
					String ois = (String)maps.get("fmoneyName");
					mainSelectSQL += ",dsfjh."+ois+"_jhAmount,dsfsk."+ois+"_skAmount,"
					             +"isnull(dsfjh."+ois+"_jhAmount,0) - isnull(dsfsk."+ois+"_skAmount,0) as ["+ois+"_wskAmount]";
					jhSelectSQL   += ",Sum(Case When jh.fmoneyName = '"+ois+"' then jh.FAMOUNT else 0 End) as ["+ois+"_jhAmount]";
					skSelectSQL   += ",Sum(Case When skmx.fmoneyName = '"+ois+"' then skmx.FAMOUNT else 0 End) as ["+ois+"_skAmount]";
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		// Starts from subscriptions with status 2 or 3 and joins room and project. Three
		// left-joined subqueries are grouped per room and sale opportunity: sk for house payments
		// (expense properties 1-5 and 81), and dsfjh and dsfsk for planned and paid fee-item
		// amounts (property 6). The left joins keep subscriptions that have no plan or payment
		// rows; their amounts come back null.
		String sql = "select xm.fName as projectName,fw.fName as roomName,xsd.fsaleOpporunityDesc,xsd.FSALESDESC as salesDesc, "
				   + "\tfw.FBUILDAREA as buildArea,(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as finalAmount,xsd.fVoucherdate,sk.skAmount, "
				   + "\tdsfjh.dsfjhAmount,dsfsk.dsfskAmount,isnull(dsfjh.dsfjhAmount,0) - isnull(dsfsk.dsfskAmount,0) as dsfwskAmount "+mainSelectSQL
				   + "From TSUBSCRIBEV xsd "
				   + "Inner Join TROOM fw On xsd.FROOM = fw.fOid "
				   + "Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid "
				   + "Left Join ( "
				   + "\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount "
				   + "\tFrom TSALEFINANCECOLLECTMAKE skd "
				   + "\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				   + "\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
				   + "\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) "
				      +skbeginCond + skendCond
				   + "\tGroup by skd.FROOM,skd.FSALEOPPORUNITY "
				   + ") sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "
				   + "Left Join ( "
				   + "\tSelect jh.froom,jh.fsaleOpporunity,Sum(jh.FAMOUNT) as dsfjhAmount "+jhSelectSQL
				   + "\tFrom TSalePayPlan jh "
				   + "\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid "
				   + "\tWhere kx.finExpenseProperty = 6 "
				   + "\tGroup by jh.froom,jh.fsaleOpporunity "
				   + ") dsfjh On xsd.FROOM = dsfjh.froom and xsd.FSALEOPPORUNITY = dsfjh.fsaleOpporunity "
				   + "Left Join ( "
				   + "\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as dsfskAmount "+skSelectSQL
				   + "\tFrom TSALEFINANCECOLLECTMAKE skd "
				   + "\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				   + "\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
				   + "\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty = 6 "
				   + "\tGroup by skd.FROOM,skd.FSALEOPPORUNITY "
				   + ") dsfsk On xsd.FROOM = dsfsk.FROOM and xsd.FSALEOPPORUNITY = dsfsk.FSALEOPPORUNITY "
				   + "Where xsd.fstatus in (2,3) and xsd.FPROJECT in "+projectCond
				   + qybeginCond + qyendCond + roomNameCond;
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// The full unpaged result is fetched only so its size can serve as the total row count.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		//统计数据
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Applies the sum list from getTableTitle to the whole result wrapped as derived table tb,
		// which gives one row of totals over all matching rows, not just the current page.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ", true);
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// The totals are stored even when null, so a run with no totals row replaces any earlier
		// totals.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
					
		//分页数据
		List data = dao.findBySQLPage(sql, " fVoucherdate desc ",page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = rs!=null && rs.get("totalNumber") != null?((Integer)rs.get("totalNumber")).intValue():0;
		// The total count lets autoCalculate derive the page count for the grid.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;
	}
	
	/**
	 * Turning the footer on makes the grid show a summary row, whose values getFooterData
	 * supplies.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth",50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * The grid shows 100 rows per page.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Labels the stored totals with "共计" in the row-number column and returns them as JSON. It
	 * needs queryDataList to have stored "sum" first, and it writes the label into the context's
	 * own map.
	 */
	public void getFooterData() {
		setUiEvent(true);
		Map sum = (Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue",json);
	}
	
	/**
	 * Exports the current page or all rows. All rows are exported unless this activity's code is
	 * listed in the comma-separated "exportCurrentPage" parameter and the request does not ask for
	 * "all". "currentPageForce" always exports the current page. For example, a listed activity
	 * with exportPage "all" re-queries everything, while an unlisted one always does.
	 */
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance()
				.getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays
					.asList(settings.split(","))
					.contains(
							getMActivity()
									.getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject)getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if(setting == null) setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
				
		Map tb = null;
		final Page page = this.getPager();
		int cp = page.getCurrentPage();// 当前页
		int ps = page.getPageSize();// 每页数量	
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);// 在查询方法里会将查询出来的数据保存到此context中
		try {
			// An empty branch keeps the rows already in the context. Otherwise the pager is set to
			// page 0 with an unlimited size, so queryData reloads every row into the same context
			// key.
			if (isCurrentPage && (!all || currentPage)) {
			} else {// 导出全部
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum!=null){
				// The totals map and the data list are copied before the "共计" row is appended, so
				// the grid's own data and totals in the context are not changed.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = dataList == null ? new ArrayList() : new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// 处理完成后恢复
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// When a property is given, the sheet's class code becomes "classCode.property".
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = this.getSheetData(getMActivity().getName(),mClassCode, setting, tb == null ? null: (List) tb.get("rows"));
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(),CollectionUtils.list(new Object[]{sheetData}));
		addInitData("exportFilePath", filePath);
	}
		
	/**
	 * Writes each sheet map into one .xlsx file under a fresh uuid folder in the temp directory
	 * and returns a URL to it built from the host URL. Any failure is rethrown as BfpException,
	 * and the workbook is closed in all cases. A null or empty sheet list throws
	 * IllegalArgumentException.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		if(sheetDatas != null && !sheetDatas.isEmpty()){
			POIExcel tool = null;
			try{
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// A leading slash is stripped so the directory is appended to the host's real
				// path, for example "/temp" becomes "temp".
				tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
				String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator)
						.append(StringUtils.uuid())
						.append(File.separator).append(fileName).append(".xlsx").toString();
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				Map sheetData = null;
				for(Iterator it = sheetDatas.iterator();it.hasNext();){
					sheetData = (Map)it.next();
					String sheetName = (String)sheetData.get("sheetName");
					tool.createSheet(sheetName);//设置sheet名称
					Map setting = (Map)sheetData.get("setting");
					List colModel = (List)setting.get("colModelTemp");
					//设置列属性					
					for(int i=0;i<colModel.size();i++){
						Map model = (Map)colModel.get(i);
						if(model.get("width") != null){
							tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));//设置列宽							
						}
						if(Boolean.TRUE.equals(model.get("hidden"))){
							tool.hideCol(i);//隐藏列
						}
					}
					//设置内容
					List rows = (List)sheetData.get("rows");
					Map row = null;
					for(int i=0;i<rows.size();i++){
						row = (Map)rows.get(i);
						if(row != null){
							List cells = (List)row.get("cells");
							String cellstyle = (String)row.get("cellstyle");
							Map cell = null;
							for(int j=0;j<cells.size();j++){
								cell = (Map)cells.get(j);
								if(cell == null){
									continue;
								}									
								// The row's cellstyle and the cell's own style are joined with
								// ";". For example, "a" and "b" give "a;b", and no row style gives
								// ";b". Null cells are left blank.
								String style = cellstyle==null ? "" : cellstyle;
								style = cell.get("style") == null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
							tool.setRowStyle(i, (String)row.get("style"));
						}
					}
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if(protection){
						// Protected sheets use the password held in the "tkey" system parameter.
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				// The freeze pane is set once, after all sheets have been filled.
				tool.setCreateFreezePane(4, 0, 4, 0);
				File file = tool.save();
				// Removing the host's real path from the absolute file path leaves a relative
				// path, and backslashes become "/" for the URL.
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();				
			}catch(Exception e){
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			} finally{
				try {
					if(tool != null) tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		throw new IllegalArgumentException("the parameter is invalid!");
	}
}
