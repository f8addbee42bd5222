/*
 * Builds a paged loan-delay report for signed sales. The company, project, building, customer and
 * room conditions feed one SQL Server statement that lists each sale with its loan plan totals and
 * three planned follow-up dates, counted from the net-sign date. getConditionList defines the
 * filter form, and getTableTitle defines the grid columns and stores the sum expression in the
 * activity context. queryDataList reads that expression to compute a totals row alongside the
 * paged rows; getFooterData and exportGrid then reuse the totals stored under "sum", so a query
 * must have run first in the same context. setQeruySchemeParam and changeCompany serve the
 * dropdown prompts, and export writes the grid plus totals to an xlsx file and returns its URL.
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
 * 功能说明：办贷逾期报表
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class BaohuaLoanDelayReportMain extends ReportJqMain{
	
	// Runs before the inherited prompt query and puts a "promptParamCustomWhere" fragment in the
	// activity context, so the project dropdown lists only the chosen company's projects and the
	// building dropdown only the chosen project's buildings. When component is "building" and no
	// project is given, nothing is put and the key keeps whatever value the context already holds.
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		String component = getParameter("component");
		String project = getParameter("project");

		if("project".equals(component)) {
			// 项目 下拉按公司进行过滤
			String company = getParameter("company");
			
			if(!StringUtils.isEmpty(company)) {
				// Single quotes in the company value are doubled so the value stays inside the
				// quoted literal of the appended clause.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
						.append(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else {
				// 没有选择公司时 下拉框无数据
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)) {
			// 楼栋 下拉按项目进行过滤
			if(!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder()
						.append(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}
		// Called last so the inherited logic sees the filter just placed in the context.
		super.setQeruySchemeParam();
	}	
	// Handles a company switch from the UI by finding the company whose oid matches the "company"
	// parameter in the cached initialData list. setCompany runs and returnValue=true is sent only
	// on a match; an empty parameter, a missing initialData or an unknown oid leaves both
	// untouched.
	@Override
	public void changeCompany() throws BfpException {
        setUiEvent(true);
        String companyoid = getParameter("company");

        if(!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map)getBfpActivityContext().get("initialData");
            if(initialdata != null) {
                List list = (List)initialdata.get("company");
                
                CompanyVO company = null;
                // The list null check sits in the loop condition, so a missing "company" entry
                // just skips the search.
                for(int i = 0; list != null && i < list.size(); i++) {
                    CompanyVO vo = (CompanyVO)list.get(i);
                    if(vo != null && companyoid.equals(vo.getOid())) {
                        company = vo;
                        break;
                    }
                }
                if(company != null) {
                    setCompany(company);
                    addInitData("returnValue", true);
                }
            }
        }
	}

	// Defines the five filter fields in display order: company, project, building, customer and
	// room. Their property names are the keys that queryDataList matches when it reads the
	// submitted values.
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        RelativeVariable variable = new RelativeVariable();
        
        // 公司
        {
            condition = new ReportCondition();
            condition.setProperty("company");
            condition.setLabel("公司");
            condition.setNullProperty(false);
            condition.setDataType((short) 7);
            variable.setCombox(true);
            variable.setQuerySchema("CompanyPrompt"); //设置查询方案
            variable.setDisplayProperty("name"); // 设置组合框的显示字段
            variable.setHiddenProperty("oid"); //设置组合框的隐藏字段
            condition.setRelativeComp(variable); // 设置关联控件
            // Defaults to the logged-in company, but a non-empty "companyCond" already in the
            // context wins and replaces this default.
            condition.setDefalutValue(getCompany().getOid()); // 设置默认值
            condition.setAdvancedConditio(false); // 是否为高级条件
            String companyCond = (String)getBfpActivityContext().get("companyCond");
            if(StringUtils.isNotEmpty(companyCond)){
            	condition.setDefalutValue(companyCond);
            }
            conditionList.add(condition);            
        }
                
        // 项目
        {
            condition = new ReportCondition(); 
            condition.setProperty("project"); 
            condition.setLabel("项目"); 
            condition.setNullProperty(false);
            condition.setDataType((short) 7); 
            // A fresh RelativeVariable is made for each combo condition so that settings such as
            // multi-select do not leak into the previous condition's control.
            variable = new RelativeVariable(); 
            variable.setCombox(true); 
            variable.setQuerySchema("ProjectValiaSaleQuerty"); 
			variable.setDisplayProperty("name"); // 设置组合框的显示字段
			variable.setHiddenProperty("code"); //设置组合框的隐藏字段
            condition.setRelativeComp(variable); // 设置关联控件 
            condition.setAdvancedConditio(false); //高级条件 
            condition.setMulti(false); //是否可以多选 
            conditionList.add(condition); 
        }
        
        //楼栋
        {
			condition = new ReportCondition(); 
            condition.setProperty("building");
            condition.setLabel("楼座"); 
            condition.setNullProperty(true);
            condition.setDataType((short) 7);
            variable = new RelativeVariable();
            variable.setCombox(true);
            // Multi-select makes the submitted building value a comma-separated list, which
            // queryDataList turns into an SQL IN list.
            variable.setMulti(true);
            variable.setQuerySchema("BuildingQuery"); 
			variable.setDisplayProperty("name"); // 设置组合框的显示字段
			variable.setHiddenProperty("code"); //设置组合框的隐藏字段
            condition.setRelativeComp(variable); 
            condition.setAdvancedConditio(false);
            conditionList.add(condition);
        }
				
		//客户
		{
			condition = new ReportCondition(); 
	        condition.setProperty("customerName"); 
	        condition.setLabel("客户"); 
	        condition.setNullProperty(true);
	        condition.setDataType((short) 2); 
	        condition.setAdvancedConditio(false);
	        conditionList.add(condition);
    	}

		//房号
		{
			condition = new ReportCondition(); 
	        condition.setProperty("roomName"); 
	        condition.setLabel("房号"); 
	        condition.setNullProperty(true);
	        condition.setDataType((short) 2); 
	        condition.setAdvancedConditio(false);
	        conditionList.add(condition);
    	}
		
		return conditionList;
	}

	// Defines the grid columns in order, and at the same time collects a sum expression for each
	// numeric column. The stored "sumSql" ends up as "sum(loanAmount) loanAmount,sum(loanSkAmount)
	// loanSkAmount" once the trailing comma is trimmed.
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql="";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
				
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		
		//字段设置
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(100);		
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("大定日期");
		tt.setName("subDate");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesDesc");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户电话");
		tt.setName("customerMobile");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("通讯地址");
		tt.setName("customerAddress");
		tt.setWidth(200);
		list.add(tt);
				
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("loanAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);		
		// Each summed column contributes "sum(name) name," so the totals row keeps the same column
		// names as the detail rows.
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
				
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款银行");
		tt.setName("bankName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款回款金额");
		tt.setName("loanSkAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);	
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		tt = new ReportQueryTitle();
		tt.setDisplay("网签日期");
		tt.setName("netSignDate");
		tt.setGroupNumber2(13);
		tt.setGroupText2("");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("间隔期");
		tt.setName("apartDays1");
		tt.setWidth(60);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("预计银行查房");
		tt.setName("planCheckDate");
		tt.setWidth(100);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("实际银行查房");
		tt.setName("sjyhcf");
		tt.setWidth(100);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("delayDays");
		tt.setWidth(60);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("间隔期");
		tt.setName("apartDays2");
		tt.setWidth(60);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("预计贷款审批");
		tt.setName("planLoanDate");
		tt.setWidth(100);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("实际贷款审批");
		tt.setName("sjdksp");
		tt.setWidth(100);
		list.add(tt);			

		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("delayDays");
		tt.setWidth(60);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("间隔期");
		tt.setName("apartDays3");
		tt.setWidth(60);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("预计贷款合同寄送");
		tt.setName("planLoanContDate");
		tt.setWidth(100);
		list.add(tt);	

		tt = new ReportQueryTitle();
		tt.setDisplay("实际贷款合同寄送");
		tt.setName("sjdkhtjs");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("delayDays");
		tt.setWidth(60);
		list.add(tt);	
		
		// Drops the last comma so the expression can follow "select" directly in queryDataList.
		if(sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// Stored in the activity context because queryDataList reads it back from there instead of
		// calling this method.
		getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}
	
	// Collects the non-empty condition values, builds the report SQL, and fills the page. It first
	// counts all matching rows, then computes the totals row through "sumSql", and finally fetches
	// one page ordered by building code, unit, layer and level. The totals are kept in the context
	// under "sum" for the footer and for export.
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project= null;
		String building= null;
		String customerName= null;
		String roomName= null;

		Page page = getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Values that are null or the empty string are ignored, so the matching filter
				// falls back to its default below.
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					if("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					}else if("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					}else if("building".equals(qd.getProperty())) {
						building = (String) qd.getQueryValue();
					}else if("customerName".equals(qd.getProperty())) {
						customerName = (String) qd.getQueryValue();
					}else if("roomName".equals(qd.getProperty())) {
						roomName = (String) qd.getQueryValue();
					}	
				}
			}
		}
		Map rs = new HashMap();
		String projectCond = "";
		String buildingCond = "";
		String customerNameCond = "";
		String roomNameCond = "";
		
		// With no project chosen, the IN list becomes a subquery of the projects that
		// getProjectAuthorizeTable returns for the current user's code. Otherwise the
		// comma-separated project value is turned into an IN list.
		projectCond = StringUtils.isEmpty(project)? new StringBuilder()
				.append(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ")
				.toString() : StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		buildingCond = StringUtils.isEmpty(building)? " " :
				new StringBuilder().append(" and lz.fOid in ").append(StringUtils.commaStrToSqlInValue(building.replace("'", "''"))).toString();
		// Customer and room filters are substring matches (like '%value%'), with single quotes
		// doubled so the value stays inside the literal.
		customerNameCond = StringUtils.isEmpty(customerName)? "" :
				new StringBuilder().append(" and xsd.fsaleOpporunityDesc like '%").append(customerName.replace("'", "''")).append("%'").toString();
		roomNameCond = StringUtils.isEmpty(roomName)? "" :
			new StringBuilder().append(" and fw.fname like '%").append(roomName.replace("'", "''")).append("%'").toString();
		
		// The three planned dates count from the net-sign date, or from the sale voucher date when
		// that is null. For base day D: planCheckDate = D+7, planLoanDate = D+7+15 = D+22,
		// planLoanContDate = D+7+15+5 = D+27. The apartDays columns show the 7, 15 and 5 intervals
		// as text. Convert style 23 renders dates as yyyy-mm-dd. The ownerLine subquery uses
		// stuff(... for xml path('')) to join the non-empty owner mobiles and addresses with
		// commas and strip the leading comma. The jh subquery sums plan amounts and paid amounts
		// per room and sale opportunity, and Max keeps one bank name per group.
		String sql = new StringBuilder().append("Select xm.fName as projectName,lz.fName as buildingName,lz.fCode as buildingCode,fw.fCode as roomCode,")
				.append("fw.FUNITNO as unitNo,fw.FLAYERNO as layerNo,fw.FLEVELNO as levelNo,")
				.append(" \txsd.fsaleOpporunityDesc as customerName,xsd.FSALESDESC as salesDesc,")
				.append(" \tConvert(varchar,rg.fVoucherdate,23) as subDate,Convert(varchar,xsd.fVoucherdate,23) as saleDate,")
				.append("isnull(ownerLine.mobile,'') as customerMobile,isnull(ownerLine.ownerAddress,'') as customerAddress,")
				.append(" \tjh.loanAmount,jh.bankName,jh.loanSkAmount,")
				.append("Convert(varchar,(Case When xsd.fnetSignDate is NULL then xsd.fVoucherdate else xsd.fnetSignDate End),23) as netSignDate,")
				.append(" \t'7' as apartDays1,")
				.append("Convert(varchar,DateAdd(dd,7,(Case When xsd.fnetSignDate is NULL then xsd.fVoucherdate else xsd.fnetSignDate End)),23) as planCheckDate,")
				.append(" \t'15' as apartDays2,")
				.append("Convert(varchar,DateAdd(dd,7 + 15,(Case When xsd.fnetSignDate is NULL then xsd.fVoucherdate else xsd.fnetSignDate End)),23) as planLoanDate,")
				.append(" \t'5' as apartDays3,")
				.append("Convert(varchar,DateAdd(dd,7 + 15 + 5,(Case When xsd.fnetSignDate is NULL then xsd.fVoucherdate else xsd.fnetSignDate End)),23) as planLoanContDate")
				.append(" From TSUBSCRIBEV xsd")
				.append(" Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid")
				.append(" Inner Join TROOM fw On xsd.FROOM = fw.fOid")
				.append(" Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid")
				.append(" Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid")
				.append(" Left Join TSUBSCRIBEV rg On xsd.FROOM = rg.FROOM and xsd.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fStatus = 8 and rg.fcloseType = 4 and rg.fsaleVoucherType = 2")
				.append(" Left join (select t.fOid, ")
				.append("  mobile=stuff((select (Case When isnull(fmobile,'') <> '' then ',' + fmobile else '' End) from ")
				.append(" TPropertyOwnerLine where fparent = t.fOid for xml path('')),1,1,''),")
				.append("   ownerAddress=stuff((select (Case When isnull(faddress,'') <> '' then ',' + isnull(faddress,'') else '' End) from TPropertyOwnerLine where fparent = t.fOid for xml path('')),1,1,'')")
				.append("  from TSUBSCRIBEV t group by t.fOid) ownerLine On xsd.fOid = ownerLine.fOid")
				.append(" Left Join (")
				.append(" \tSelect jh.froom,jh.fsaleOpporunity,Max(ISNULL(yh.fname,'')) as bankName,Sum(jh.FAMOUNT) as loanAmount,Sum(jh.fpayedAmount) as loanSkAmount")
				.append(" \tFrom TSalePayPlan jh")
				.append(" \tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid")
				.append(" \tLeft Join TBANK yh On jh.fbank = yh.fOid")
				.append(" \tWhere kx.finExpenseProperty in (2,3)")
				.append(" \tGroup by jh.froom,jh.fsaleOpporunity")
				.append(" ) jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity")
				.append(" Where xsd.FPROJECT in ").append(projectCond)
				.append(" and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) and fkfs.FTYPE in (2,3,4) ")
				.append(buildingCond).append(customerNameCond).append(roomNameCond).toString();

		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		System.out.println(sql);
		// The full result is loaded only so its size can serve as the total row count for paging.
		List ds = findBySQL(sql);
		rs.put("totalNumber",ds.size());

		// 合计数据
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the detail SQL as a derived table so the sums cover every matching row, not only
		// the current page.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);
		if(sumMap.size()>0){
			rs.put("sum",sumMap.get(0));
		}
		getBfpActivityContext().put("sum",rs.get("sum"));

	
		// Ordering by building code, unit, layer and level keeps the rows of each building
		// together in physical order across pages.
		List data = dao.findBySQLPage(sql," buildingCode,unitNo,layerNo,levelNo ",page.getPageSize(),page.getCurrentPage());

		
		rs.put("rows", data);

		// The page needs the total before autoCalculate so that it can work out the number of
		// pages.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0;

		// 设置总条数
		page.setTotalNumber(totalNumber);
		// 重新计算总页数
		page.autoCalculate();		
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	// Turns on the footer row that getFooterData fills with totals, shows row numbers in a 50px
	// column, and turns off row selection.
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);		

		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}	
	
	// A fixed page size of 100 rows.
	public int getPageSize() {
		return 100;
	}

    // Sends the totals row stored by the last queryDataList as JSON, with "共计" put under the "rn"
    // key. It expects "sum" to be present in the context, and it writes the label into that cached
    // map itself.
    public void getFooterData(){
        setUiEvent(true);
        Map sum = (Map)getBfpActivityContext().get("sum");
        sum.put("rn","共计");
        String json = Jacksons.toJson(sum);
        addInitData("returnValue",json);
    }
    
	// Exports the grid to Excel. The whole result is re-queried unless current-page export
	// applies. Current-page export applies when the "exportCurrentPage" system parameter lists
	// this activity's code, or when exportPage is "currentPageForce", and the request does not ask
	// for "all". Example: code listed and exportPage="all" means isCurrentPage=true, all=true and
	// currentPage=false, so the condition holds and every row is queried. With "currentPageForce",
	// the cached page is exported as it is.
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
			
		String property = this.getParameter("property");
		property = property==null?"":property;
		
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

		Map tb = null;
		Page page = getPager();
	    int cp = page.getCurrentPage();
	    int ps = page.getPageSize();
	    String dataKey = (String)setting.get("dataKey");
	    // The cached grid data is saved so that it can be restored in finally, because queryData
	    // below overwrites it with the full result.
	    List oldList = (List)this.getBfpActivityContext().get(dataKey);
	    try{
			if(!isCurrentPage||(all&&!currentPage)){
				// Page 0 with an Integer.MAX_VALUE page size makes queryData return every matching
				// row in one page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE );
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);		
			Map sum = (Map)getBfpActivityContext().get("sum"); 
			if(sum != null){
            // The totals map and the row list are copied before "共计" is added under projectName
            // and the row appended, so the cached totals and the cached data stay unchanged.
            sum = new HashMap(sum);
            sum.put("projectName","共计");
            dataList = dataList == null ? new ArrayList() : new ArrayList(dataList);
            dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
	    }finally{
	    	// Restores the page position, page size and cached rows even if the export fails, so
	    	// the on-screen grid keeps its state.
	    	page.setCurrentPage(cp);
	    	page.setPageSize(ps);
	    	page.autoCalculate();
	    	this.getBfpActivityContext().put(dataKey, oldList);
	    }
	
		

		// A non-empty property is appended to the class code, so the sheet data is looked up for
		// that sub-grid.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode()+"."+property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting,  tb==null?null:(List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	// Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new xlsx
	// file and returns a URL for it under the host URL. An empty or null list is rejected with
	// IllegalArgumentException, and any other failure is rethrown as BfpException.
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		if(sheetDatas==null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try{
			//=================================创建 文件 ================================
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");//导出文件的服务器临时目录
			// A leading slash or backslash is removed because the directory is appended straight
			// after the host's real path.
			tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			// A new uuid directory per export lets repeated exports with the same file name sit
			// side by side.
			String filePath = new StringBuilder()
										.append(ServiceContext._singleton().getHostRealPath())
										.append(tempfile)
										.append(File.separator)
										.append(StringUtils.uuid())
										.append(File.separator)
										.append(fileName)
										.append(".xlsx").toString();
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			
			for(Iterator it = sheetDatas.iterator(); it.hasNext();){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);	
				
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column widths and hidden flags come from the grid column model by position, so
				// column i of the sheet follows model entry i.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row!=null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell!=null){
								String style = cellstyle==null?"":cellstyle;
								// The cell style is the row's cellstyle followed by ";" and the
								// cell's own style, when the cell has one. A row with no cellstyle
								// starts from an empty string.
								style = 	cell.get("style")==null?style:style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}
				
				
				// Protection is set only when the sheet map holds Boolean TRUE; its password is
				// read from the "tkey" system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
				
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			
	    	File excelFile = tool.save(); 
	    	
	    	// The file URL is made by cutting the host's real path out of the absolute file path,
	    	// turning backslashes into forward slashes, and prefixing the host URL.
	    	String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
	    	return new StringBuilder().append(ServiceContext._singleton().getHostUrl())
	    							.append("/").append(url.replace("\\", "/")).toString();
	    }catch(Exception e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// Closing the tool runs whether the export succeeded or not; an IOException from close
			// is only printed, so it does not hide the result or the earlier exception.
			try {
				if(tool!=null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
