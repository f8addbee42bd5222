/*
 * Builds a monthly sales-and-collections report, one row per project and property type, on top of
 * the ReportJqMain grid report. getConditionList defines the company, project and query-date
 * filters, and getTableTitle defines the grid columns, whose names must match column aliases in
 * the SQL built by queryDataList. queryDataList turns the submitted filter values into SQL
 * fragments and runs one aggregate query joining room counts, sales, loan plans and collections.
 * It then returns one page of rows and sets the pager's total. setQeruySchemeParam narrows the
 * project prompt to the chosen company, and changeCompany switches the current company to one
 * found in the initial data.
 */
package org.evlaren.crm.sale.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

public class HexinMonthFinanceReportMain extends ReportJqMain{

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// Only the project prompt is narrowed; every other component goes straight to the base
		// implementation with the context left as it was.
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the oid are doubled so that a quote stays inside the string
				// literal of the where fragment.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, the prompt still gets a company condition, one that
				// compares the oid with null, rather than no condition at all.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}

		// The custom where entry is put into the activity context before the base implementation
		// runs.
		super.setQeruySchemeParam();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.setUiEvent(true);
		// 从初始数据中查找所选公司并设为当前公司
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// The candidate companies come from the "company" list in the initial data. Entries
			// that are not CompanyVO are skipped, and the first one whose oid equals the parameter
			// wins.
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List  list = (List)initialdata.get("company");
				CompanyVO company = null;
				if(list!=null){
					for(Object item : list){
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid())){
							company = (CompanyVO)item;
							break;
						}
					}
				}
				// When nothing matches, or the parameter or initial data is missing, the current
				// company stays unchanged and no returnValue is added.
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Builds the filter conditions in the order they are added. Their property names ("company",
	 * "project", "begindate") are the keys queryDataList reads back.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		
		RelativeVariable variable = new RelativeVariable();
		
		//公司
		condition=new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		// The company condition may not be empty. It shows the company name, carries the oid, and
		// defaults to the current company's oid.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);	
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//项目
		condition=new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// The project condition may be left empty, in which case queryDataList adds no project
		// filter.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);	
		// A new RelativeVariable is needed here because the company condition still holds the
		// first one, and reusing it would change the company prompt too.
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		//日期
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		Calendar c=Calendar.getInstance();//获得一个日历的实例    
	    c.add(Calendar.MONTH, 0);    
	    //设置为当月1号    
	    c.set(Calendar.DATE, 1);   
	    String first=sdf.format(c.getTime());
		
		condition=new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("查询日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);	
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(first)){
			condition.setDefalutValue(first);
		}
		conditionList.add(condition);
		
		
		return conditionList;
	}

	/**
	 * Each column's name must equal a column alias in queryDataList's SQL, or that column shows
	 * nothing. Counts use the ###,### pattern and amounts use ###,###.00.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt;
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("ProjectName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("PropertyName");
		tt.setWidth(120);
		list.add(tt);   
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总套数");
		tt.setName("AllNum");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt);   
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本月销售套数");
		tt.setName("MonthSaleNum");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt);  
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计销售套数");
		tt.setName("AllSaleNum");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt);  
		
		tt = new ReportQueryTitle();
		tt.setDisplay("剩余套数");
		tt.setName("notSaleNum");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt); 
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本月销售金额");
		tt.setName("MonthSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本月累计回款");
		tt.setName("MonthPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年销售金额");
		tt.setName("YearSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本年销售回款");
		tt.setName("YearPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目累计销售金额");
		tt.setName("AllSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目累计回款金额");
		tt.setName("AllPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计未回款");
		tt.setName("notPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("其中银行未回款");
		tt.setName("LoanNotPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		return list;

	}

	/**
	 * Reads the filter values, builds and runs the report SQL, and stores the full row count in
	 * the pager. It returns only the rows of the current page.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		String company = null;
		String project = null;
		String begindate = null;
		
		Page page=this.getPager();
		ReportQueryData qd;
		if (null != queryDataList) {
			//读取公司、项目、查询日期条件
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				qd = it.next();
				//判断是否为空
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				//判断是否为公司的条件
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				//判断是否为项目的条件
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				//判断是否有开始时间
				if ("begindate".equals(qd.getProperty())) {
					begindate = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		Map rs = new HashMap();
		String sql = "";
		String companyCond = "";
		//控制查询条件
		if(!StringUtils.isEmpty(company) && !company.equals("_DefaultCompanyOId")){
			companyCond = new StringBuilder(" and xm.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
		}else{
			companyCond = "";
		}
		String projectCond = StringUtils.isEmpty(project)? "" :new StringBuilder(" and xm.fOid='").append(project.replace("'", "''")).append("' ").toString();
		// The date becomes a quoted SQL literal, or '2000-01-01' when absent. SQL Server's
		// Convert(varchar(7), date, 21) keeps "yyyy-mm", so a month column counts a record when
		// its date falls anywhere in the query date's month. DATEPART(yy, ...) matches on the year
		// alone.
		String begindateCond = StringUtils.isEmpty(begindate)? "'2000-01-01'" : new StringBuilder("'").append(begindate.replace("'", "''")).append("'").toString();
		
		// TPROJECT is paired with every TPROPERTYTYPE row, then inner-joined to the distinct
		// project/type pairs in TROOM, so only combinations that have rooms produce rows. Each
		// left-joined subquery is grouped by project and type, and isnull turns a missing match
		// into 0. The derived columns subtract: with AllNum 120 and AllSaleNum 85, notSaleNum is
		// 35. notPayAmount is AllSaleAmount minus AllPayAmount, and LoanNotPayAmount is
		// LoanShouldAmount minus LoanPayAmount.
		sql= new StringBuilder("Select xm.fCode as ProjectCode,yt.fCode as PropertyCode,xm.fName as ProjectName,yt.fName as PropertyName,isnull(fw.AllNum,0) as AllNum,isnull(xs.AllSaleNum,0) as AllSaleNum, ")
		 .append(" isnull(xs.AllSaleAmount,0) as AllSaleAmount,isnull(fw.AllNum,0) - isnull(xs.AllSaleNum,0) as notSaleNum, ")
		 .append(" isnull(xs.MonthSaleNum,0) as MonthSaleNum,isnull(xs.MonthSaleAmount,0) as MonthSaleAmount,isnull(xs.YearSaleNum,0) as YearSaleNum,isnull(xs.YearSaleAmount,0) as YearSaleAmount, ")
		 .append(" isnull(sk.AllPayAmount,0) as AllPayAmount,isnull(sk.MonthPayAmount,0) as MonthPayAmount,isnull(sk.YearPayAmount,0) as YearPayAmount,isnull(sk.LoanPayAmount,0) as LoanPayAmount, ")
		 .append(" isnull(xs.AllSaleAmount,0) - isnull(sk.AllPayAmount,0) as notPayAmount,isnull(loanPlan.LoanShouldAmount,0) - isnull(sk.LoanPayAmount,0) as LoanNotPayAmount ")
		 .append(" From TPROJECT xm ")
		 .append(" Inner Join TPROPERTYTYPE yt On 1=1 ")
		 .append(" Inner Join  ")
		 .append(" ( ")
		 .append(" \tSelect distinct FPROJECT,fPropertyType from TROOM ")
		 .append(" ) xmyt On xm.fOid = xmyt.FPROJECT and yt.fOid = xmyt.fPropertyType ")
		 .append(" Left Join ")
		 .append(" ( ")
		 .append(" \tSelect FPROJECT,fPropertyType,Sum(1) as AllNum ")
		 .append(" \tFrom TROOM ")
		 .append(" \tGroup by FPROJECT,fPropertyType ")
		 .append(" ) fw On fw.FPROJECT = xm.fOid and yt.fOid = fw.fPropertyType ")
		 .append(" Left Join ")
		 .append(" ( ")
		 .append(" \tSelect fw.FPROJECT,fw.fPropertyType,Sum(1) as AllSaleNum,Sum(rg.FsaleRoomAmount) as AllSaleAmount, ")
		 .append(" \tSum(Case When Convert(varchar(7),rg.fVoucherdate,21) = Convert(varchar(7),").append(begindateCond).append(",21) then 1 else 0 End) as MonthSaleNum, ")
		 .append(" \tSum(Case When Convert(varchar(7),rg.fVoucherdate,21) = Convert(varchar(7),").append(begindateCond).append(",21) then rg.FsaleRoomAmount else 0 End) as MonthSaleAmount, ")
		 .append(" \tSum(Case When DATEPART(yy,rg.fVoucherdate) = DATEPART(yy,").append(begindateCond).append(") then 1 else 0 End) as YearSaleNum, ")
		 .append(" \tSum(Case When DATEPART(yy,rg.fVoucherdate) = DATEPART(yy,").append(begindateCond).append(") then rg.FsaleRoomAmount else 0 End) as YearSaleAmount ")
		 .append(" \tFrom TSUBSCRIBEV rg  ")
		 .append(" \tInner Join TROOM fw On rg.FROOM = fw.fOid ")
		 .append(" \tWhere rg.fStatus in (2,3) and rg.fsaleVoucherType in (2,3) ")
		 .append(" \tGroup by fw.FPROJECT,fw.fPropertyType ")
		 .append(" ) xs On xs.FPROJECT = xm.fOid and yt.fOid = xs.fPropertyType ")
		 .append(" Left Join ")
		 .append(" ( ")
		 .append(" \tSelect fw.FPROJECT,fw.fPropertyType,Sum(jh.FAMOUNT) as LoanShouldAmount  ")
		 .append(" \tfrom TSalePayPlan jh ")
		 .append(" \tInner Join TROOM fw On jh.FROOM = fw.fOid ")
		 .append(" \tInner Join TMONEYNAME kx On jh.FMONEYNAME = kx.fOid  ")
		 .append(" \tWhere jh.fStatus = 3 and kx.finExpenseProperty in (2,3) ")
		 .append(" \tGroup by fw.FPROJECT,fw.fPropertyType ")
		 .append(" ) loanPlan On loanPlan.FPROJECT = xm.fOid and yt.fOid = loanPlan.fPropertyType ")
		 .append(" Left Join ")
		 .append(" ( ")
		 .append(" \tSelect fw.FPROJECT,fw.fPropertyType,Sum(skmx.FAMOUNT) as AllPayAmount, ")
		 .append(" \tSum(Case When Convert(varchar(7),skmx.FCOLLECTIONDATE,21) = Convert(varchar(7),").append(begindateCond).append(",21) then skmx.FAMOUNT else 0 End) as MonthPayAmount, ")
		 .append(" \tSum(Case When DATEPART(yy,skmx.FCOLLECTIONDATE) = DATEPART(yy,").append(begindateCond).append(") then skmx.FAMOUNT else 0 End) as YearPayAmount, ")
		 .append(" \tSum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as LoanPayAmount ")
		 .append(" \tFrom TSALEFINANCECOLLECTMAKE skd  ")
		 .append(" \tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		 .append(" \tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		 .append(" \tInner Join TROOM fw On skd.FROOM = fw.fOid ")
		 .append(" \tWhere skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and skd.fStatus = 3 ")
		 .append(" \tGroup by fw.FPROJECT,fw.fPropertyType ")
		 .append(" ) sk On sk.FPROJECT = xm.fOid and yt.fOid = sk.fPropertyType ")
		 .append("Where 1=1 ").append(companyCond).append(projectCond).toString();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
    	// The unpaged result is fetched here, and its size becomes the report's total row count.
    	List ds = this.findBySQL(sql);
    	rs.put("totalNumber", ds.size());
    	String sumSql = (String)this.getBfpActivityContext().get("sumSql");
    	IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
    	// The paged query orders by ProjectCode and PropertyCode, columns selected by the SQL but
    	// not shown in the grid, so rows keep one order from page to page.
    	List data = dao.findBySQLPage(sql," ProjectCode,PropertyCode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = (rs != null && rs.get("totalNumber") != null) ?
				(int)(rs.get("totalNumber")) : 0;
		// The pager gets the size of the full result, not the size of the current page.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base grid settings are loaded first, so the puts below replace any base values
		// stored under the same keys.
		JSONObject setting = super.getJqGridModel(params);
		// 显示底部合计行
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * 每页数据条数
	 */
	public int getPageSize() {
		return 50;
	}

	@Override
	public void exportToExcel() throws BfpException{
		// Export delegates to the base grid export rather than building a separate workbook.
		super.exportGrid();
	}
}
