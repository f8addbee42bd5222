/*
 * Builds a cumulative sales report grid that shows each project broken down by stage and property
 * type, adds a total row per project, and adds a company-wide footer. Filters chosen in the
 * condition panel from getConditionList reach queryDataList, which assembles one SQL Server query
 * joining room supply, signed sales and collections, pages it, and runs a second aggregate over
 * the same SQL. getTableTitle must run before queryDataList, because it stores the "sumSql" column
 * list that the aggregate reads. queryDataList stores "sum", which getFooterData and exportGrid
 * read back. exportGrid can re-query every row, appends the total row and writes an .xlsx file
 * through its overload.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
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
 * 累计销售情况
 */
public class AddUpSaleReportMain extends ReportJqMain{
	
	/**
	 * 额外过滤条件
	 * @throws BfpException 
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the project prompt gets an extra clause; other components go straight to the parent
		// handling.
		String component = this.getParameter("component");
		if("project".equals(component)) {
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)) {//公司已选择，项目搜索加上公司条件
				// Single quotes in the company oid are doubled so the value stays one string
				// literal inside the clause stored under "promptParamCustomWhere".
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company chosen, the project search is still constrained, to a null
				// company oid, rather than left open.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The context entry is written before the parent call runs.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 当公司改变时，切换当前公司
	 * @throws BfpException 
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			// The company is looked up only among the CompanyVO entries already cached in
			// initialData's "company" list. An unknown oid, a missing list or missing initialData
			// leaves the current company unchanged and sets no returnValue.
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if(list != null) {
					for(Object item : list) {
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if(company != null) {
					this.setCompany(company);
					// returnValue true is added only after a successful switch.
					this.addInitData("returnValue",true);
				}
			}
		}
	}

	/**
	 * 获取过滤条件面板的过滤条件
	 * @return
	 */
	public List<ReportCondition> getConditionList() {
		// Builds four conditions in a fixed order: company, project, begin date, end date. Their
		// property names are the keys that queryDataList matches on.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
		condition.setDefalutValue(this.getCompany().getOid());//默认当前登录公司
		condition.setAdvancedConditio(false);
		// The default is the logged-in company's oid, replaced by any non-empty "companyCond"
		// value found in the activity context.
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// The project prompt gets its own RelativeVariable. With multi-select on, queryDataList
		// turns the chosen value into an SQL IN list through commaStrToSqlInValue.
		variable = new RelativeVariable();
		variable.setCombox(true);
	    variable.setQuerySchema("ProjectValiaSaleQuerty");
	    variable.setDisplayProperty("name");
	    variable.setHiddenProperty("code");
	    condition.setRelativeComp(variable);
	    condition.setAdvancedConditio(false);
	    condition.setMulti(true);//设置多选属性
	    conditionList.add(condition);
		
		//起始日期
	    condition = new ReportCondition();
	    condition.setProperty("begindate");
	    condition.setLabel("日期起始");
	    // Both date bounds may be left empty; an empty bound contributes only a space to the
	    // query, so that side of the range is open.
	    condition.setNullProperty(true);
	    condition.setDataType((short) 6);
	    condition.setFormat("yyyy-MM-dd");
	    condition.setAdvancedConditio(false);
	    conditionList.add(condition);
	    
	    //截止日期
	    condition = new ReportCondition();
	    condition.setProperty("enddate");
	    condition.setLabel("日期截止");
	    condition.setNullProperty(true);
	    condition.setDataType((short) 6);
	    condition.setFormat("yyyy-MM-dd");
	    condition.setAdvancedConditio(false);
	    conditionList.add(condition);
	    
		return conditionList;
	}

	/**
	 * 获取表格英标题头
	 * @return
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// sumSql collects "sum(col) col," for each additive column. lowPrice, salePrice, saleRate
		// and skRate are left out because prices and percentages do not add up across rows.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
	   
		tt = new ReportQueryTitle();
	    tt.setDisplay("项目名称");
	    tt.setName("projectName");
	    tt.setWidth(150);
	    list.add(tt);
	   
	    tt = new ReportQueryTitle();
	    tt.setDisplay("期数");
	    tt.setName("stagesName");
	    tt.setWidth(100);
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("业态");
	    tt.setName("propertyName");
	    tt.setWidth(100);
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("推出套数");
	    tt.setName("pushNum");
	    // The group counts match the columns that follow: 3 for pushNum to pushAmount, 9 for
	    // saleNum to saleRate, 2 for skAmount and skRate.
	    tt.setGroupNumber2(3);
	    tt.setGroupText2("售前");
	    tt.setAlign("center");
	    tt.setWidth(100);
	    list.add(tt);
	    // For this column the fragment is "sum(pushNum) pushNum,", which matches the alias the
	    // report SQL gives the column.
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("推出面积(㎡)");
	    tt.setName("pushArea");
	    tt.setFormat("###,###.00");
	    tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    // The query divides raw amounts by 10000.0 for these 万 columns, so 12,345,678 becomes
	    // 1234.57 after the numeric(14,2) conversion.
	    tt.setDisplay("预计销售金额(万)");
	    tt.setName("pushAmount");
	    tt.setFormat("###,###.00");
	    tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("签约套数");
	    tt.setName("saleNum");
	    tt.setGroupNumber2(9);
	    tt.setGroupText2("售中");
	    tt.setAlign("center");
	    tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("签约面积(㎡)");
	    tt.setName("saleArea");
	    tt.setFormat("###,###.00");
	    tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("签约金额(万)");
	    tt.setName("saleAmount");
	    tt.setFormat("###,###.00");
	    tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    // Computed in SQL as lowAmount / saleArea, and 0 when the signed area is zero, which
	    // avoids a division error.
	    tt.setDisplay("集团底价(元/㎡)");
	    tt.setName("lowPrice");
	    tt.setFormat("###,###.00");
	    tt.setWidth(100);
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("成交均价(元/㎡)");
	    tt.setName("salePrice");
	    tt.setFormat("###,###.00");
	    tt.setWidth(100);
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("一次性付款数量");
	    tt.setName("saleOneTime");
	    tt.setWidth(100);
	    tt.setAlign("center");
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("按揭付款数量");
	    tt.setName("saleLoan");
	    tt.setWidth(100);
	    tt.setAlign("center");
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("剩余未签约数量");
	    tt.setName("unSellNum");
	    tt.setWidth(100);
	    tt.setAlign("center");
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    // Computed as saleNum * 100.0 / pushNum, and NULL when pushNum is zero; for example, 45
	    // signed of 120 pushed gives 37.50.
	    tt.setDisplay("销售去化率");
	    tt.setName("saleRate");
	    tt.setWidth(100);
	    tt.setAlign("center");
	    list.add(tt);
	    
	    tt = new ReportQueryTitle();
	    tt.setDisplay("累计回款金额(万)");
	    tt.setName("skAmount");
	    tt.setFormat("###,###.00");
	    tt.setGroupNumber2(2);
	    tt.setGroupText2("售后");
	    tt.setWidth(100);
	    list.add(tt);
	    sumSql += "sum(" + tt.getName() + ") "+ tt.getName() + ",";
	    
	    tt = new ReportQueryTitle();
	    // Computed as skAmount * 100.0 / saleAmount on the unscaled amounts, and NULL when the
	    // signed amount is zero.
	    tt.setDisplay("回款率");
	    tt.setName("skRate");
	    tt.setFormat("###,###.00");
	    tt.setAlign("center");
	    tt.setWidth(100);
	    list.add(tt);
	    
	    // The trailing comma is trimmed so the string can go straight into a select list, ending
	    // in "sum(skAmount) skAmount".
	    if(sumSql.endsWith(",")) {
	    	sumSql = sumSql.substring(0, sumSql.length() - 1);
	    }
	    // queryDataList reads this entry, so the titles must be built before data is queried.
	    this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;
		Page page = this.getPager();
		// Null or empty filter values are skipped, so that filter stays null and its condition
		// string below falls back to empty.
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if("company".equals(qd.getProperty())) {//公司
						company = (String) qd.getQueryValue();
					} else if("project".equals(qd.getProperty())) {//项目
						project = (String) qd.getQueryValue();
					} else if("begindate".equals(qd.getProperty())) {//单据业务日期
						begindate = ((String) qd.getQueryValue()).replace("'", "''");
					} else if("enddate".equals(qd.getProperty())) {//单据业务日期
						enddate = ((String) qd.getQueryValue()).replace("'", "''");
					}
				}
			}
		}
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		// Without a project selection, the IN list becomes a subquery over
		// getProjectAuthorizeTable for the current user's code. Otherwise commaStrToSqlInValue
		// converts the selected value.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString() : StringUtils.commaStrToSqlInValue(project);
		// Each source filters on its own date: tfp.fVoucherdate for supply, xsd.fVoucherdate for
		// sales, skmx.FCOLLECTIONDATE for collections. Convert style 23 gives yyyy-MM-dd text,
		// which compares in date order against the yyyy-MM-dd input.
		String tfpbegindateCond = StringUtils.isEmpty(begindate) ?  " " : new StringBuilder(" and Convert(varchar,tfp.fVoucherdate,23) >= '").append(begindate).append("' ").toString();
		String tfpenddateCond = StringUtils.isEmpty(enddate) ?  " " : new StringBuilder(" and Convert(varchar,tfp.fVoucherdate,23) <= '").append(enddate).append("' ").toString();
		String qybegindateCond = StringUtils.isEmpty(begindate) ?  " " : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(begindate).append("' ").toString();
		String qyenddateCond = StringUtils.isEmpty(enddate) ?  " " : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(enddate).append("' ").toString();
		String skbegindateCond = StringUtils.isEmpty(begindate) ?  " " : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(begindate).append("' ").toString();
		String skenddateCond = StringUtils.isEmpty(enddate) ?  " " : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '").append(enddate).append("' ").toString();
		// The fw, qy and sk subqueries each union per-stage-and-type groups with one per-project
		// row whose stage and type are both 'ZZZ'. All three therefore share one key shape and
		// join on project, stage and type. A null stage in detail rows also becomes 'ZZZ', but
		// only rows with both values 'ZZZ' are labelled 项目合计. rowNum numbers rows within each
		// project by stage, then type, and fixes the paging order.
		String sql = new StringBuilder("Select xm.fName as projectName,")
		.append("(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.fPropertyType = 'ZZZ' then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
		.append("	yt.fName as propertyName,fw.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType,fw.rowNum, ")
		.append("	fw.pushNum,fw.pushArea,Convert(numeric(14,2),isnull(fw.pushAmount,0) / 10000.0) as pushAmount,")
		.append("qy.saleNum,qy.saleArea,Convert(numeric(14,2),isnull(qy.saleAmount,0) / 10000.0) as saleAmount,qy.lowAmount, ")
		.append("	(Case When isnull(qy.saleArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.lowAmount,0) / isnull(qy.saleArea,0)) else 0 End) as lowPrice, ")
		.append("	(Case When isnull(qy.saleArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.saleAmount,0) / isnull(qy.saleArea,0)) else 0 End) as salePrice, ")
		.append("	qy.saleOneTime,qy.saleLoan, ")
		.append("	isnull(fw.pushNum,0) - isnull(qy.saleNum,0) as unSellNum,(Case When isnull(fw.pushNum,0) <> 0 then Convert(numeric(14,2),isnull(qy.saleNum,0) * 100.0 / isnull(fw.pushNum,0)) End) as saleRate, ")
		.append("	Convert(numeric(14,2),isnull(sk.skAmount,0) / 10000.0) as skAmount,(Case When isnull(qy.saleAmount,0) <> 0 then Convert(numeric(14,2),isnull(sk.skAmount,0) * 100.0 / isnull(qy.saleAmount,0)) End) as skRate ")
		.append(" From ( ")
		.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by FPROJECTSTAGES,fPropertyType) as rowNum ")
		.append("	From ( ")
		.append("		Select fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.fPropertyType, ")
		.append("			Sum(1) as pushNum,Sum(fw.FBUILDAREA) as pushArea,Sum(fw.FroomLowPrice) as pushAmount ")
		.append("		From TROOM fw ")
		.append("		Left Join TOpeningQuotationLine tfpmx On fw.fOid = tfpmx.FROOM ")
		.append("		Left Join TOpeningQuotation tfp On tfpmx.fParent = tfp.fOid and tfp.fStatus = 3 and tfp.FTYPE = 1 ")
		.append("		Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3  ").append(tfpbegindateCond).append(tfpenddateCond)
		.append("		Group by fw.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType ")
		.append("		Union All ")
		.append("		Select fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as fPropertyType, ")
		.append("			Sum(1) as pushNum,Sum(fw.FBUILDAREA) as pushArea,Sum(fw.FroomLowPrice) as pushAmount ")
		.append("		From TROOM fw ")
		.append("		Left Join TOpeningQuotationLine tfpmx On fw.fOid = tfpmx.FROOM ")
		.append("		Left Join TOpeningQuotation tfp On tfpmx.fParent = tfp.fOid and tfp.fStatus = 3 and tfp.FTYPE = 1 ")
		.append("		Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 ").append(tfpbegindateCond).append(tfpenddateCond)
		.append("		Group by fw.FPROJECT ")
		.append("	) A ")
		.append(") fw ")
		.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
		.append("Left Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
		.append("Left Join ( ")
		.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.fPropertyType, ")
		.append("		Sum(1) as saleNum,Sum(fw.FroomLowPrice) as lowAmount, ")
		.append("		Sum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as saleArea, ")
		.append("		Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as saleAmount, ")
		.append("		Sum(Case When fkfs.FTYPE = 1 then 1 else 0 End) as saleOneTime, ")
		.append("		Sum(Case When fkfs.FTYPE in (2,3,4) then 1 else 0 End) as saleLoan ")
		.append("	From TSUBSCRIBEV xsd ")
		.append("	Inner join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
		.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ")
		.append("		and xsd.FPROJECT in ").append(projectCond).append(" ").append(qybegindateCond).append(qyenddateCond)
		.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType ")
		.append("	Union All ")
		.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as fPropertyType,Sum(1) as saleNum, ")
		.append("		Sum(fw.FroomLowPrice) as lowAmount, ")
		.append("		Sum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as saleArea, ")
		.append("		Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as saleAmount, ")
		.append("		Sum(Case When fkfs.FTYPE = 1 then 1 else 0 End) as saleOneTime, ")
		.append("		Sum(Case When fkfs.FTYPE in (2,3,4) then 1 else 0 End) as saleLoan ")
		.append("	From TSUBSCRIBEV xsd ")
		.append("	Inner join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
		.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3  ")
		.append("		and xsd.FPROJECT in ").append(projectCond).append(" ").append(qybegindateCond).append(qyenddateCond)
		.append("	Group by xsd.FPROJECT ")
		.append(") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.fPropertyType = qy.fPropertyType ")
		.append("Left Join ( ")
		.append("	select skd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.fPropertyType,Sum(skmx.FAMOUNT) as skAmount ")
		.append("	from TSALEFINANCECOLLECTMAKE skd ")
		.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("	Inner Join TROOM fw On skd.FROOM = fw.fOid ")
		.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.foid ")
		.append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		.append("		and skd.FPROJECT in ").append(projectCond).append(" ").append(skbegindateCond).append(skenddateCond)
		.append("	Group by skd.FPROJECT,fw.FPROJECTSTAGES,fw.fPropertyType ")
		.append("	Union All ")
		.append("	select skd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as fPropertyType,Sum(skmx.FAMOUNT) as skAmount ")
		.append("	from TSALEFINANCECOLLECTMAKE skd  ")
		.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.foid ")
		.append("	Where skd.FCOLLECTTYPE in (6,7) and skd.fstatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		.append("		and skd.FPROJECT in ").append(projectCond).append(" ").append(skbegindateCond).append(skenddateCond)
		.append("	Group by skd.FPROJECT ")
		.append(") sk On fw.FPROJECT = sk.FPROJECT and fw.FPROJECTSTAGES = sk.FPROJECTSTAGES and fw.fPropertyType = sk.fPropertyType ").toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The full result is run unpaged only to count its rows for the pager.
		List ds = this.findBySQL(sql); 
		rs.put("totalNumber", ds.size());
		//计算合计数据
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the report SQL as a derived table and sums each sumSql column, skipping the 项目合计
		// rows so that project totals are not counted twice. For example, two projects with 10 and
		// 20 pushed rooms give a pushNum of 30, not 60.
		List sumMap = dom.findBySQL(new StringBuilder("select '公司合计' as stagesName,").append(sumSql).append(" from (").append(sql).append(") tb Where isnull(stagesName,'') <> '项目合计' ").toString(), true);
		if(sumMap.size() > 0) {
			rs.put("sum",sumMap.get(0));
		}
		// Replaced on every query, and set to null when the aggregate returned no row.
		this.getBfpActivityContext().put("sum",rs.get("sum"));
		// Only the requested page is fetched, ordered by FPROJECT and then rowNum, using the
		// pager's size and current page.
		List data = dao.findBySQLPage(sql, " FPROJECT,rowNum ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		// The pager's total comes from the unpaged count, so autoCalculate derives the page count
		// from the full result, not from one page.
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ? (Integer)rs.get("totalNumber") : 0;
	    page.setTotalNumber(totalNumber);
	    page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
	    JSONObject setting = super.getJqGridModel(params);
	    // The footer row is turned on here; getFooterData fills it.
	    setting.put("footer",true);
	    setting.put("multiselect", false);
	    setting.put("rownumWidth", 50);
	    setting.put("rownumbers", true);
	    return setting;
	}
	
	/**
	 * 指定每页数据条目
	 * @return 
	 */
	public int getPageSize(){
	    // The page size is fixed at 100 rows.
	    return 100;
	}
	
	/**
	 * Requires a non-null "sum" left by queryDataList. It writes 共计 into that stored map under the
	 * jqGrid row-number key "rn" and returns the map as JSON.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		// After the parent builds the rows, only rows whose stagesName is 项目合计 get the "...Color"
		// keys set to #FFEBCD. An empty or missing rows array is returned unchanged.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray jsonArray = (JSONArray) jsonObject.get("rows");
		if (jsonArray == null || jsonArray.isEmpty()) {
			return jsonObject;
		}
		String columnname = "";
		for (int i = 0;i<jsonArray.size(); i++) {
			JSONObject obj = (JSONObject) jsonArray.get(i);
			String tempValue = obj.getString("stagesName");
			if (StringUtils.isNotEmpty(tempValue) && tempValue.equals("项目合计")) {
				obj.accumulate("stagesNameColor", "#FFEBCD");
				obj.accumulate("monthSaleNumColor", "#FFEBCD");
				obj.accumulate("monthSaleAreaColor", "#FFEBCD");
				obj.accumulate("monthSaleAmountColor", "#FFEBCD");
				obj.accumulate("monthSaleOneTimeColor", "#FFEBCD");
				obj.accumulate("monthSaleLoanColor", "#FFEBCD");
				obj.accumulate("yearSaleNumColor", "#FFEBCD");
				obj.accumulate("yearSaleAreaColor", "#FFEBCD");
				obj.accumulate("yearSaleAmountColor", "#FFEBCD");
				obj.accumulate("yearSaleOneTimeColor", "#FFEBCD");
				obj.accumulate("yearSaleLoanColor", "#FFEBCD");
				obj.accumulate("monthAmountColor", "#FFEBCD");
				obj.accumulate("yearAmountColor", "#FFEBCD");
			}
		}
		return jsonObject;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// "exportCurrentPage" holds a comma-separated list of activity codes; current-page
			// export is allowed only when this activity's code appears in it.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());//如果在当前表可以导当前页配置项可以读出来，则认为该界面可以导出当前页
		}
		boolean all = "all".equals(getParameter("exportPage"));//导出所有数据
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));//导出当前页数据
		// The forced option allows and requests current-page export together, so no re-query
		// happens below.
		if ("currentPageForce".equals(getParameter("exportPage"))) {//强制导出当页数据
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		//获取当前客户端表格的显示数据模型配置
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");//获取活动当中获取数据列表的key
		// The cached list is saved so the finally block can put it back after a full re-query
		// overwrites it.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Re-queries every row unless current-page export is both allowed and not overridden
			// by "all". Tracing the cases: "all" re-queries, "currentPage" on a listed activity
			// does not, and an unlisted activity always does.
			if (!isCurrentPage || ((all) && (!currentPage))) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// Both the sum map and the data list are copied before the total row is appended,
				// so the cached objects stay free of the export-only row labelled 共计 under
				// projectName.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			// Running the rows through getJqGridJsonData gives the exported project-total rows the
			// same colour keys as the grid.
			tb = getJqGridJsonData(setting,dataList,page);
			
		} finally {
			// Page settings and the cached list are restored even when the query or conversion
			// throws.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// The class code stands alone, or as "code.property" when a property is given.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath",filePath);
	}
	
	/**
	 * 导出功能：支持多页签多表头
	 * @param fileName
	 * @param sheetDatas
	 * @return
	 * @throws BfpException 
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
	    // A null or empty sheet list is rejected before any file is created.
	    if ((sheetDatas == null) || (sheetDatas.isEmpty()))
	      throw new IllegalArgumentException("the parameter is invalid!");
	    POIExcel tool = null;
	    try {
	      String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
	      // A leading slash or backslash is removed so the temp directory is appended under the
	      // host path rather than treated as a root.
	      tempfile = ((tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile);
	      // A fresh uuid folder per export keeps files with the same name, such as
	      // activityCode_data.xlsx, apart.
	      String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).
	        append(File.separator).append(fileName).append(".xlsx").toString();
	      tool = POIExcel._instance();
	      tool.createExcel(filePath);
	      Iterator it = sheetDatas.iterator();
	      while (it.hasNext()) {
	        Map sheetData = (Map)it.next();
	        String sheetName = (String)sheetData.get("sheetName");
	        tool.createSheet(sheetName);
	        Map setting = (Map)sheetData.get("setting");
	        // Widths and hidden flags from "colModelTemp" are applied by index, so model entry i
	        // sets sheet column i.
	        List<Map<String,Object>> colModel = (List)setting.get("colModelTemp");
	        for (int i = 0; i < colModel.size(); i++) {
	          Map model = (Map)colModel.get(i);
	          if (model.get("width") != null)
	            tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
	          if (Boolean.TRUE.equals(model.get("hidden")))
	            tool.hideCol(i);
	        }
	        List<Map<String,Object>> rows = (List)sheetData.get("rows");
	        // A null row or cell is skipped but keeps its index, leaving a blank row or cell in
	        // place.
	        for (int i = 0; i < rows.size(); i++) {
	          Map row = rows.get(i);
	          if (row == null)
	            continue;
	          List<Map<String,Object>> cells = (List)row.get("cells");
	          String cellstyle = (String)row.get("cellstyle");
	          for (int j = 0; j < cells.size(); j++) {
	            Map cell = (Map)cells.get(j);
	            if (cell == null)
	              continue;
	            String style = cellstyle == null ? "" : cellstyle;
	            // The row-level cellstyle comes first and the cell's own style is appended after
	            // ";"; row "a" with cell "b" gives "a;b".
	            style = cell.get("style") == null ? style : style + ";" + cell.get("style").toString();
	            tool.setValue(i, j, cell.get("value"), style);
	          }
	          tool.setRowStyle(i, (String)row.get("style"));
	        }
	        // Protection applies only when the sheet's "protection" value is Boolean TRUE, using
	        // the "tkey" system parameter as the password.
	        boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
	        if (protection) {
	          String password = SystemParametersUtil.getInstance().getValue("tkey");
	          tool.setSheetProtection(password);
	        }
	      }
	      //设置冻结窗格
	      tool.setCreateFreezePane(4, 0, 4, 0);
	      File file = tool.save();
	      // The host path prefix is removed and backslashes become slashes, so a saved
	      // "temp\\id\\x.xlsx" is returned as the host URL plus "/temp/id/x.xlsx".
	      String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
	      return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
	    } catch (Exception e) {
	      e.printStackTrace();
	      // Any failure while building the file is rethrown as BfpException with the original as
	      // its cause.
	      throw new BfpException(e.getMessage(), e);
	    } finally {
	      // Closing happens in every case; an IOException on close is only printed, so it never
	      // replaces the returned URL or the exception already thrown.
	      try {
	        if (tool != null)
	          tool.close();
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	    }
	}
}
