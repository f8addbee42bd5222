/*
 * Builds a sales ranking report that lists each project's subscription, contract and collection
 * totals, then the top ten salespeople, and exports the grid to Excel. getConditionList defines
 * the company, date-range and sort-order inputs. queryDataList reads those inputs, builds one SQL
 * Server UNION query whose heading rows are data rows, and pages it by the orderType column.
 * getTableTitle supplies the nine column slots that the query fills. exportGrid temporarily widens
 * the shared pager so the query re-runs over every row, then restores the pager and the cached
 * rows before writing an .xlsx file and returning its URL.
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

public class ShudaoSaleRankingReportMain extends ReportJqMain{
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		String project = getParameter("project");
		
		// Only when the project prompt is being filled, its choices are narrowed to the selected
		// company, with single quotes doubled. With no company chosen, the company filter is still
		// written, as the "=null" comparison.
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The where fragment is put into the activity context before this call, so it is already
		// there while the base method runs.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 切换公司之后，刷新报表查询条件数据
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(! StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// Finds the chosen company in the cached "company" list with a string expression.
				// Backslashes are escaped before quotes because escaping quotes first would add
				// backslashes that then get doubled. For example, a'b becomes a\'b and a\b becomes
				// a\\b.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company != null){
					setCompany(company);
					
					// returnValue is only added when a matching company is found. An empty id,
					// missing initial data or no match adds nothing.
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/***********************************************
	 * 查询属性
	 ***********************************************/
	public List<ReportCondition> getConditionList(){
		// The property names below (company, begindate, enddate, orderType) must match the names
		// that queryDataList looks for.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		//定义查询属性
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		
		//公司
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
		// Defaults the company box to the current company, so getCompany() must not return null
		// when the conditions are built.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//日期起始
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// yyyy-MM-dd matches the first ten characters of SQL Server Convert style 21. The text
		// comparisons in queryDataList therefore order dates correctly, for example '2023-01-05' <
		// '2023-11-30'.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
				
		//日期截止
		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//排序方式
		condition = new ReportCondition();
		condition.setProperty("orderType");
		condition.setLabel("排序方式");
		
		// A plain HTML select is used instead of a typed condition. Value 1 (sort by contract
		// amount) is selected by default. Every other value sorts by contract count in
		// queryDataList.
		StringBuffer cs = new StringBuffer();
		cs.append("<select name ='orderType' class='sel' style='width:120px;' >")
		  .append("<option selected value='1'>按签约金额</option>");
		cs.append("<option value='2'>按签约套数</option>");
		cs.append("</select>");
		condition.setComp(cs.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		
		return conditionList;
	}
	
	/***********************************************
	 * 报表体标题定义
	 ***********************************************/
	public List<ReportQueryTitle> getTableTitle(){
		// Titles are left blank because the query itself returns the heading text as rows
		// (orderType 1 and 203). The names col1 to col9 must match the column aliases in that SQL.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col1");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col2");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col3");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col4");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col5");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col6");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col7");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col8");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("");
		tt.setName("col9");
		tt.setWidth(90);
		list.add(tt);

		

		
		return list;
	}
	
	/******************************************
	 * 查询数据处理
	 ******************************************/
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		//公司
		String company = null;
		//项目
		String project = null;
		//日期起始
		String begindate = null;
		//日期截止
		String enddate = null;
		//排序类型
		String orderType = null;
		//分页
		Page page = this.getPager();
		
		//查询条件转换
		if(queryDataList != null){
			// Empty or null values are skipped, so their variables stay null. If a property
			// appears twice, the later value wins. "project" is read if present even though
			// getConditionList does not define it.
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("begindate".equals(qd.getProperty())){
					begindate = (String)qd.getQueryValue();
				}else if("enddate".equals(qd.getProperty())){
					enddate = (String)qd.getQueryValue();
				}else if("orderType".equals(qd.getProperty())){
					orderType = (String)qd.getQueryValue();
				}
			}
			
		}
		
		//日期值中的单引号转义
		if(begindate != null) begindate = begindate.replace("'", "''");
		// Quotes are doubled because the dates are pasted straight into the SQL text.
		if(enddate != null) enddate = enddate.replace("'", "''");
		
		//查询数据
		Map rs = new HashMap();
		
		//取项目权限
		String projectCond = ((StringUtils.isEmpty(project)) ? " (select foid from getProjectAuthorizeTable('"+this.getUser().getCode().replace("'", "''")+"')) " : toSqlInList(project));
		
		//日期条件
		String rgbegindateCond = ((StringUtils.isEmpty(begindate)) ? " " : " and Convert(varchar(10),rg.fVoucherdate,21) >= '"+begindate+"' ");
		// Each pair of bounds applies to its own source: subscription and contract rows use
		// fVoucherdate, collection lines use FCOLLECTIONDATE. Both bounds are inclusive. An empty
		// bound becomes a single space, so the SQL stays valid.
		String rgenddateCond = ((StringUtils.isEmpty(enddate)) ? " " : " and Convert(varchar(10),rg.fVoucherdate,21) <= '"+enddate+"' ");
		String qybegindateCond = ((StringUtils.isEmpty(begindate)) ? " " : " and Convert(varchar(10),qy.fVoucherdate,21) >= '"+begindate+"' ");
		String qyenddateCond = ((StringUtils.isEmpty(enddate)) ? " " : " and Convert(varchar(10),qy.fVoucherdate,21) <= '"+enddate+"' ");
		String skbegindateCond = ((StringUtils.isEmpty(begindate)) ? " " : " and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) >= '"+begindate+"' ");
		String skenddateCond = ((StringUtils.isEmpty(enddate)) ? " " : " and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) <= '"+enddate+"' ");
		
		//排序条件
		String orderTypeStr = (orderType.equals("1") ? "qyAmount desc,qyNum desc" : "qyNum desc,qyAmount desc");
		
		// Each inner branch produces one metric group and zeros for the others, and the outer Sum
		// merges them per project, or per salesperson and project. Rows whose FHOUSETYPE is 3 add
		// amount but no units or area. Person rows scale by FRATE/100: FRATE 50 on 2,000,000
		// credits 1,000,000, shown as 100 in ten-thousand units. A matching approved change-log
		// row credits fOldSaler instead of FSALE. Numbers are rounded to numeric(14,2), then
		// passed through float, so 120.50 shows as 120.5. Every TPROJECT row gets a line through
		// the left join.
		String sql = "Select 0 as orderType,'项目销售排行榜' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9  Union All"
			+ "  Select 1 as orderType,'项目' as col1,'排行' as col2,'认购套数' as col3,'认购面积' as col4,'认购金额(万)' as col5,'签约套数' as col6,'签约面积' as col7,'签约金额(万)' as col8,'回款金额(万)' as col9  Union All"
			+ "  Select (100 + ROW_NUMBER () Over (Order by "+orderTypeStr+")) as orderType,xm.fName as col1,Convert(varchar,ROW_NUMBER () Over (Order by "+orderTypeStr+")) as col2, "
			+ " 	Convert(varchar,Convert(float,Convert(numeric(14,2),rgNum))) as col3,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),rgArea))) as col4,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),isnull(rgAmount,0) / 10000.00))) as col5, "
			+ " 	Convert(varchar,Convert(float,Convert(numeric(14,2),qyNum))) as col6,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),qyArea))) as col7,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),isnull(qyAmount,0) / 10000.00))) as col8, "
			+ " 	Convert(varchar,Convert(float,Convert(numeric(14,2),isnull(skAmount,0) / 10000.00))) as col9 "
			+ " From TPROJECT xm "
			+ " Left Join ( "
			+ " 	Select FPROJECT,Sum(rgNum) as rgNum,Sum(rgArea) as rgArea,Sum(rgAmount) as rgAmount,Sum(qyNum) as qyNum,sum(qyArea) as qyArea,Sum(qyAmount) as qyAmount,Sum(skAmount) as skAmount "
			+ " 	From ( "
			+ " 		Select rg.FPROJECT,Sum(Case When yt.FHOUSETYPE = 3 then 0 else 1 End) as rgNum,Sum(Case When yt.FHOUSETYPE = 3 then 0 else rg.FBUILDAREA + rg.fbuildAreaDiff End) as rgArea,Sum(rg.FsaleRoomAmount + rg.fareaDiffAmount) as rgAmount,0 as qyNum,0 as qyArea,0 as qyAmount,0 as skAmount "
			+ " 		From TSUBSCRIBEV rg "
			+ " 		Inner Join TROOM fw On rg.FROOM = fw.fOid "
			+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
			+ " 		Where rg.fsaleVoucherType = 2 and rg.FPROJECT in "+projectCond+" and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4)) "+rgbegindateCond+rgenddateCond
			+ " 		Group by rg.FPROJECT "
			+ " 		Union All "
			+ " 		Select qy.FPROJECT,0 as rgNum,0 as rgArea,0 as rgAmount,Sum(Case When yt.FHOUSETYPE = 3 then 0 else 1 End) as qyNum,Sum(Case When yt.FHOUSETYPE = 3 then 0 else qy.FBUILDAREA + qy.fbuildAreaDiff End) as qyArea,Sum(qy.FsaleRoomAmount + qy.fareaDiffAmount) as qyAmount,0 as skAmount "
			+ " 		From TSUBSCRIBEV qy "
			+ " 		Inner Join TROOM fw On qy.FROOM = fw.fOid "
			+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
			+ " 		Where qy.fsaleVoucherType = 3 and qy.FPROJECT in "+projectCond+" and qy.fStatus in (2,3) "+qybegindateCond+qyenddateCond
			+ " 		Group by qy.FPROJECT "
			+ " 		Union All "
			+ " 		select skd.fproject,0 as rgNum,0 as rgArea,0 as rgAmount,0 as qyNum,0 as qyArea,0 as qyAmount,Sum(skmx.FAMOUNT) as skAmount "
			+ " 		From TSALEFINANCECOLLECTMAKE skd "
			+ " 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
			+ " 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
			+ " 		Where skd.fStatus in (2,3) and skd.FPROJECT in "+projectCond+" and kx.finExpenseProperty in (1,2,3,4,5,81) "+skbegindateCond+skenddateCond
			+ " 		Group by skd.fproject "
			+ " 	) allInfo " 
			+ " 	Group by FPROJECT "
			+ " ) proInfo On proInfo.FPROJECT = xm.fOid "
			+ " Union All "
			+ " Select 201 as orderType,'' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9 "
			+ " Union All "
			+ " Select 202 as orderType,'个人销售排行榜' as col1,'' as col2,'' as col3,'' as col4,'' as col5,'' as col6,'' as col7,'' as col8,'' as col9 "
			+ " Union All "
			+ " Select 203 as orderType,'个人(Top10)' as col1,'排行' as col2,'认购套数' as col3,'认购面积' as col4,'认购金额(万)' as col5,'签约套数' as col6,'签约面积' as col7,'签约金额(万)' as col8,'回款金额(万)' as col9 "
			+ " Union All "
			+ " Select top 10 (300 + ROW_NUMBER () Over (Order by "+orderTypeStr+")) as orderType,xsy.TNAME + '(' + xm.fName + ')' as col1,Convert(varchar,ROW_NUMBER () Over (Order by "+orderTypeStr+")) as col2, "
			+ " 	Convert(varchar,Convert(float,Convert(numeric(14,2),rgNum))) as col3,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),rgArea))) as col4,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),isnull(rgAmount,0) / 10000.00))) as col5, "
			+ " 	Convert(varchar,Convert(float,Convert(numeric(14,2),qyNum))) as col6,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),qyArea))) as col7,"
			+ "Convert(varchar,Convert(float,Convert(numeric(14,2),isnull(qyAmount,0) / 10000.00))) as col8, "
			+ " 	Convert(varchar,Convert(float,Convert(numeric(14,2),isnull(skAmount,0) / 10000.00))) as col9 "
			+ " From ( "
			+ " 	Select saler,FPROJECT,Sum(rgNum) as rgNum,Sum(rgArea) as rgArea,Sum(rgAmount) as rgAmount,Sum(qyNum) as qyNum,sum(qyArea) as qyArea,Sum(qyAmount) as qyAmount,Sum(skAmount) as skAmount "
			+ " 	From ( "
			+ " 		Select (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) as saler,rg.FPROJECT, "
			+ " 			Sum(Case When yt.FHOUSETYPE = 3 then 0 else 1.00 * fp.FRATE / 100.00 End) as rgNum, "
			+ " 			Sum(Case When yt.FHOUSETYPE = 3 then 0 else (rg.FBUILDAREA + rg.fbuildAreaDiff) * fp.FRATE / 100.00 End) as rgArea, "
			+ " 			Sum((rg.FsaleRoomAmount + rg.fareaDiffAmount) * fp.FRATE / 100.00) as rgAmount, "
			+ " 			0 as qyNum,0 as qyArea,0 as qyAmount,0 as skAmount "
			+ " 		From TSUBSCRIBEV rg "
			+ " 		Inner Join TROOM fw On rg.FROOM = fw.fOid "
			+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
			+ " 		Inner Join TSUBSCRIBESALESLINE fp On rg.fOid = fp.fParent "
			+ " 		Left Join TSubscribeSalerChangeLog ls On rg.fOid = ls.fParent and fp.FSALE = ls.fNewSaler and ls.fStatus = 3 "
			+ " 		Where rg.fsaleVoucherType = 2 and rg.FPROJECT in "+projectCond+" and (rg.fStatus in (2,3) or (rg.fStatus = 8 and rg.fcloseType = 4)) "+rgbegindateCond+rgenddateCond
			+ " 		Group by (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End),rg.FPROJECT "
			+ " 		Union All "
			+ " 		Select (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End) as saler,qy.FPROJECT, "
			+ " 			0 as rgNum,0 as rgArea,0 as rgAmount, "
			+ " 			Sum(Case When yt.FHOUSETYPE = 3 then 0 else 1 * fp.FRATE / 100.00 End) as qyNum, "
			+ " 			Sum(Case When yt.FHOUSETYPE = 3 then 0 else (qy.FBUILDAREA + qy.fbuildAreaDiff) * fp.FRATE / 100.00 End) as qyArea, "
			+ " 			Sum((qy.FsaleRoomAmount + qy.fareaDiffAmount) * fp.FRATE / 100.00) as qyAmount,0 as skAmount "
			+ " 		From TSUBSCRIBEV qy "
			+ " 		Inner Join TROOM fw On qy.FROOM = fw.fOid "
			+ " 		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid "
			+ " 		Inner Join TSUBSCRIBESALESLINE fp On qy.fOid = fp.fParent "
			+ " 		Left Join TSubscribeSalerChangeLog ls On qy.fOid = ls.fParent and fp.FSALE = ls.fNewSaler and ls.fStatus = 3 "
			+ " 		Where qy.fsaleVoucherType = 3 and qy.FPROJECT in "+projectCond+" and qy.fStatus in (2,3) "+qybegindateCond+qyenddateCond
			+ " 		Group by (Case When ls.fParent is NULL then fp.FSALE else ls.fOldSaler End),qy.FPROJECT "
			+ " 		Union All "
			+ " 		select fp.FSALE as saler,skd.fproject,0 as rgNum,0 as rgArea,0 as rgAmount,0 as qyNum,0 as qyArea,0 as qyAmount,Sum(skmx.FAMOUNT * fp.FRATE / 100.00) as skAmount "
			+ " 		From TSALEFINANCECOLLECTMAKE skd "
			+ " 		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
			+ " 		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
			+ " 		Inner Join TSUBSCRIBEV xsd On skd.FROOM = xsd.FROOM and skd.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY and xsd.fStatus in (2,3) "
			+ " 		Inner Join TSUBSCRIBESALESLINE fp On xsd.fOid = fp.fParent "
			+ " 		Where skd.fStatus in (2,3) and skd.FPROJECT in "+projectCond+" and kx.finExpenseProperty in (1,2,3,4,5,81) "+skbegindateCond+skenddateCond
			+ " 		Group by fp.FSALE,skd.fproject "
			+ " 	) sale "
			+ " 	Group by saler,FPROJECT "
			+ " ) saleInfo "
			+ " Inner Join TPROJECT xm On saleInfo.FPROJECT = xm.fOid "
			+ " Inner Join TSYSCORESTAFF xsy On saleInfo.saler = xsy.TOID and xsy.TSTATUS = 3 ";
		
		// This DAO is bound to the login number and serves the paged query. The total count comes
		// from the separate full run below.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		//查询总数
		System.out.println(sql);
		// The full, unpaged query runs once only to count rows. The count includes the six fixed
		// heading and spacer rows.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		//查询命令
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// The page is cut after ordering by orderType, so headings stay in front of their blocks.
		// At 200 rows per page, a long project block can push the personal block onto a later
		// page.
		List data = dao.findBySQLPage(sql, " orderType ", page.getPageSize(), page.getCurrentPage());
		
		rs.put("rows", data);
		
		//计算总页数
		int totalNumber = (rs != null && rs.get("totalNumber") != null ? (Integer)rs.get("totalNumber") : 0);
		page.setTotalNumber(totalNumber);
		// The total is set before autoCalculate, so the page count is based on this query's row
		// count.
		page.autoCalculate();
		
		//解析返回数据
		List list = (rs == null ? null : (List)rs.get("rows"));
		
		return list;
	}

	/**
	 * 将项目值（如 ('a','b') 或 a,b）转换为SQL的IN列表，值中的单引号转义
	 */
	private static String toSqlInList(String value) {
		// The caller passes only a non-empty value. Surrounding parentheses and each item's outer
		// quotes are removed, then any inner quotes are doubled and every item is re-quoted. For
		// example, "('a','o'k')" yields " ('a','o''k') ". A comma inside an item splits it into
		// two items.
		String v = value.trim();
		if (v.startsWith("(") && v.endsWith(")")) {
			v = v.substring(1, v.length() - 1);
		}
		StringBuilder sb = new StringBuilder();
		String[] items = v.split(",");
		for (int i = 0; i < items.length; i++) {
			String item = items[i].trim();
			if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
				item = item.substring(1, item.length() - 1);
			}
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(item.replace("'", "''")).append("'");
		}
		return " (" + sb.toString() + ") ";
	}

	/**
	 * 表格设置：不显示合计行、不多选，显示行号
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base grid settings are kept, and only the footer, multi-select and row-number
		// options are overridden.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize(){
		// A fixed 200 rows per page, counting the heading and spacer rows that the query returns.
		return 200;
	}
	
	/**
	 * 导出excel格式数据
	 * 
	 * @throws BfpException
	 */
	@Override
	public void exportGrid() throws BfpException {
		//导出当前页面，在“系统参数”中维护
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		
		boolean isCurrentPage = false;
		if (! StringUtils.isEmpty(settings)) {
			// Current-page export is allowed only for activities whose code appears in the
			// comma-separated "exportCurrentPage" system parameter.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		
		//导出当前页面
		boolean all=("all".equals(this.getParameter("exportPage")));
		boolean currentPage=("currentPage".equals(this.getParameter("exportPage")));
		// "currentPageForce" sets both flags, so the current page is exported even if the activity
		// is not listed.
		if(("currentPageForce".equals(this.getParameter("exportPage")))){
			isCurrentPage=true;
			currentPage=true;
		}
		
		String property = this.getParameter("property");
		property = (property == null ? "" : property);
		// Grid settings cached under jqgridParams_<property> are reused. When there is no cache
		// entry, they are rebuilt with the property passed in as a parameter.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		Map sheetData;
		Map tb=null;
		Page page = this.getPager();
		
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey=(String)setting.get("dataKey");
		//备份原数据
		List oldList=(List)this.getBfpActivityContext().get(dataKey);
		try {
			// A full export happens when the activity is not listed (even if current page was
			// asked), or when "all" was requested. Otherwise the rows already cached for the
			// current page are used.
			if (! isCurrentPage || (all && ! currentPage)) {
				//全部导出
				page.setCurrentPage(0);
				// Page 0 with a page size of Integer.MAX_VALUE lets the re-run query return every
				// row in one page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			//获取sum
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			// A cached sum row, if present, gets the label "共计" and is appended to the list held
			// in the context.
			if(sum != null){
				sum.put("statusStr", "共计");
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting,dataList,page);
		} finally {
			//恢复分页及原数据
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey,oldList);
		}
		// With a property, the class code becomes "<class>.<property>", matching the per-property
		// grid settings.
		String mClassCode = (StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property);
		sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Thrown before the try, so this reaches the caller as IllegalArgumentException rather
		// than BfpException.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed so the directory joins onto the host path;
			// for example "/temp" becomes "temp".
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile);
			
			//Excel文件所在路径
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			Iterator it = sheetDatas.iterator();
			Map sheetData;
			while (it.hasNext()) {
				sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Widths and hidden flags are applied by column index, so colModelTemp must list
				// columns in the same order as the row cells.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					
					// 隐藏指定列
					if(Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				
				List rows = (List)sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map)rows.get(i);
					if (row != null) {
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map)cells.get(j);
							if (cell != null) {
								String style = (cellstyle == null ? "" : cellstyle);
								// Row cell style comes first and the cell's own style is appended
								// after a semicolon. For example, "a" and "b" give "a;b", and with
								// no row style the result is ";b".
								style = (cell.get("style") == null ? style : style + ";" + cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The whole-row style is set after the row's cells are written.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// The sheet password comes from the "tkey" system parameter and is read only
					// for protected sheets.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Set once, after every sheet has been created.
			tool.setCreateFreezePane(4, 0, 4, 0);		//冻结窗格
			File file = tool.save();
			
			//生成Excel文件的URL
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),""); //转换路径符号,去掉前面一段路径
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is wrapped in BfpException, keeping the original as its cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closing runs whether or not the export failed. An IOException from close is only
			// printed, so it does not replace the returned URL or the original error.
			try{
				if (tool != null) {
					tool.close();
				}
			}catch(IOException e){
				e.printStackTrace();
			}
		}

	}
}
