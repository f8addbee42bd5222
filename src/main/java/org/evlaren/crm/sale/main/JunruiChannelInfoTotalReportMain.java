/*
 * Builds a paged channel sales summary report: for each member of a sales group whose name
 * contains 渠道, it counts inquiries and visits and totals subscription and contract-signing units,
 * area and amount, then offers a totals footer and an Excel export. getConditionList defines the
 * query inputs and getTableTitle the columns. getTableTitle also stores a sum expression under
 * "sumSql" in the activity context, which queryDataList needs for its totals query. queryDataList
 * stores the totals under "sum", which getFooterData and exportGrid read later.
 * setQeruySchemeParam and changeCompany serve the prompt lists and the company selector, while
 * exportGrid re-runs the query with an unlimited page size and writes the rows through the
 * two-argument exportGrid.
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
 * 渠道市场信息汇总表
 */
public class JunruiChannelInfoTotalReportMain extends ReportJqMain {

	public void setQeruySchemeParam() throws BfpException{
		// The component parameter names the prompt list being filled; each branch stores an extra
		// where-fragment under promptParamCustomWhere before the base method runs.
		String component=this.getParameter("component");
		String project = this.getParameter("project");
		if("project".equals(component)){
			String company=this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes are doubled so the value stays inside the quoted literal, e.g. a'b
				// becomes a''b.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'","''")+"' ");
			}else{
				// With no company chosen, the filter compares the company oid with null rather
				// than leaving the project prompt without a company condition.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
			}
		}else if("saleGroup".equals(component)){
			// Without a project no filter is set; with one, the prompt lists groups whose name
			// contains 渠道 that belong to that project or are public (publicGroup = 1).
			if(!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere"," and SaleGroupVO.name like '%渠道%' and (SaleGroupVO.project.oid='"+project.replace("'","''")+"' or (SaleGroupVO.project.oid=null and SaleGroupVO.publicGroup =1)) ");
			}
		}
		// Called after the filter is stored, so the base method runs with it already in the
		// context.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 改变公司
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		// Looks up the company parameter in the cached initialData company list; on a match it
		// becomes the current company and returnValue true is sent back, while an empty parameter,
		// a missing cache or no match changes nothing and sends no value.
		String companyoid=this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata =(Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list =(List)initialdata.get("company");
				CompanyVO company =null;
				for(int i=0;list!=null&&i<list.size();i++){
					CompanyVO vo =(CompanyVO)list.get(i);
					if(vo!=null&&companyoid.equals(vo.getOid())){
						company=vo;
						break;
					}
				}
				if(company!=null){
					this.setCompany(company);
					addInitData("returnValue",true);
				}
			}
		}
	}

	// 添加查询条件
	public List<ReportCondition> getConditionList() {
		// Five conditions in display order: company, project, sale groups, start date and end
		// date; their property names are the keys queryDataList matches on.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		// 当前公司
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");// 从该实体类中获取的属性名
		condition.setLabel("公司");// 属性显示名称
		condition.setNullProperty(false); // 属性的值不能为空
		condition.setDataType((short)7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The current company is the default, replaced just below by companyCond from the context
		// when that value is not empty.
		condition.setDefalutValue(getCompany().getOid()); // 默认当前公司
		condition.setAdvancedConditio(false); // 不是高级查询
		String companyCond=(String)getBfpActivityContext().get("companyCond");  //查询条件公司
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond); 
		}
		conditionList.add(condition);
		
		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project and sale group prompts submit the code property as their hidden value, while
		// the company prompt submits oid.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name"); // 显示值字段
		variable.setHiddenProperty("code"); // 隐藏值字段
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Project is single-select, while the sale group prompt below allows several values.
		condition.setMulti(false);  //单选
		conditionList.add(condition);
		
		// 业务组
		condition = new ReportCondition();
		condition.setProperty("saleGroup");
		condition.setLabel("业务组");
		// Sale group and both dates may be left empty; queryDataList then falls back to all
		// channel groups and no date bounds.
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name"); // 显示值字段
		variable.setHiddenProperty("code"); // 隐藏值字段
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 日期
		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	
    // 添加表格要展示的信息列
    public List<ReportQueryTitle> getTableTitle() {
    	// Collects one "sum(name) name" entry per numeric column, e.g. after askNum and visitNum
    	// it reads sum(askNum) askNum,sum(visitNum) visitNum, with a trailing comma.
    	String sumSql="";
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        
        // 第一列 业务组
        tt = new ReportQueryTitle();
        tt.setDisplay("业务组");
        tt.setName("groupName");
        tt.setWidth(80);
        list.add(tt);
        
        // 第二列 姓名
        tt = new ReportQueryTitle();
        tt.setDisplay("姓名");
        tt.setName("salerName");
        tt.setWidth(80);
        list.add(tt);
        
        // 第三列 商机
        tt = new ReportQueryTitle();
        tt.setDisplay("问询组数");
        tt.setName("askNum");
        // askNum and visitNum share the 客户 header; the subscription and signing blocks below each
        // group three columns.
        tt.setGroupNumber2(2);   //当前项开始这几个作为一组
        tt.setGroupText2("客户");  //处理组名称
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
        // 第四列 到访
        tt = new ReportQueryTitle();
        tt.setDisplay("来访组数");
        tt.setName("visitNum");
		tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        // 第五列 套数
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("subNum");
        tt.setDataType((short)7);
        tt.setGroupNumber2(3);
        tt.setGroupText2("认购");
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        // 第六列 面积
        tt = new ReportQueryTitle();
        tt.setDisplay("面积");
        tt.setName("subArea");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        // 第七列 金额
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("subAmount");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        // 第八列 签约 套数
        tt = new ReportQueryTitle();
        tt.setDisplay("套数");
        tt.setName("saleNum");
        tt.setDataType((short)7);
        tt.setGroupNumber2(3);
        tt.setGroupText2("签约");
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        // 第九列 面积
        tt = new ReportQueryTitle();
        tt.setDisplay("面积");
        tt.setName("saleArea");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);;
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        
        // 第十列 金额
        tt = new ReportQueryTitle();
        tt.setDisplay("金额");
        tt.setName("saleAmount");
        tt.setDataType((short)7);
        tt.setWidth(100);
        list.add(tt);
        sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
        // The last comma is dropped so the list fits between select and from; the eight numeric
        // columns contribute, the two text columns do not.
        if(sumSql.endsWith(","))sumSql=sumSql.substring(0, sumSql.length()-1);
        // queryDataList reads this value to build its totals query.
        getBfpActivityContext().put("sumSql",sumSql);
        return list;
    }
    
    /**
     * Collects the five condition values, builds one SQL query, stores a totals row and the page
     * total, and returns the rows of the current page.
     */
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    	String company=null,project=null,saleGroup=null,beginDate=null,endDate=null;
		Page page=this.getPager();
		if(queryDataList!=null){
			for(Iterator it=queryDataList.iterator();it.hasNext();){
				ReportQueryData qd=(ReportQueryData)it.next();
				// Null or empty values are skipped, so an untouched condition leaves its variable
				// null.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue()))continue;
				if("company".equals(qd.getProperty())){
					company=(String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String)qd.getQueryValue();
				}else if("saleGroup".equals(qd.getProperty())){
					saleGroup=(String)qd.getQueryValue();
				}else if("beginDate".equals(qd.getProperty())){
					beginDate=(String)qd.getQueryValue();
				}else if("endDate".equals(qd.getProperty())){
					endDate=(String)qd.getQueryValue();
				}
			}
		}
		// 日期直接拼入SQL，转义单引号
		if(beginDate!=null)beginDate=beginDate.replace("'","''");
		if(endDate!=null)endDate=endDate.replace("'","''");
		// Project and sale group values get the same quote doubling before they are placed in the
		// IN lists.
		if(project!=null)project=project.replace("'","''");
		if(saleGroup!=null)saleGroup=saleGroup.replace("'","''");
		Map rs =new HashMap();
		// Without a chosen project, projects are limited to the oids returned by
		// getProjectAuthorizeTable for the current user's code; otherwise the chosen value goes
		// through commaStrToSqlInValue and is used after IN.
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+getUser().getCode()+"')) " :StringUtils.commaStrToSqlInValue(project) ; 
		// Without chosen sale groups, all groups whose name contains 渠道 are used.
		String saleGroupCond = StringUtils.isEmpty(saleGroup) ? " (Select fOid from TSaleGroup Where fname like '%渠道%') " :" "+StringUtils.commaStrToSqlInValue(saleGroup) ;
		// Trace dates are converted with style 23 to yyyy-MM-dd text, which sorts like the date
		// itself, so both bounds include their whole day; an empty date adds no bound.
		String khBeginC =StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and Convert(varchar,FTRACEDATE,23)>='").append(beginDate).append("'").toString(); 
		String khEndC =StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and Convert(varchar,FTRACEDATE,23)<='").append(endDate).append("'").toString(); 
		// The visit part of the query filters on the opportunity's FFIRSTDATE instead of the trace
		// date.
		String khBeginC2 =StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and Convert(varchar,sj.FFIRSTDATE,23)>='").append(beginDate).append("'").toString(); 
		String khEndC2 =StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and Convert(varchar,sj.FFIRSTDATE,23)<='").append(endDate).append("'").toString(); 
		// Subscription vouchers are filtered on FVOUCHERDATE compared directly with the date text.
		String saleBeginC =StringUtils.isEmpty(beginDate) ? "" : new StringBuilder(" and xsd.FVOUCHERDATE>='").append(beginDate).append("'").toString(); 
		String saleEndC =StringUtils.isEmpty(endDate) ? "" : new StringBuilder(" and xsd.FVOUCHERDATE<='").append(endDate).append("'").toString(); 
		// Starts from member lines of the chosen channel groups with FgroupDataAuth = 0 and
		// left-joins per-staff blocks, so members with no activity still appear with null values.
		// The gj block unions three sources: creation traces on opportunities in the chosen
		// groups, credited to the opportunity's FSALES; the same traces on opportunities outside
		// those groups, credited to each related staff who is a member of the chosen groups; and
		// opportunities with the given FOBTAINTYPE, counted as visits for related member staff.
		String sql= new StringBuilder("Select xsz.fname as groupName,xsy.TNAME as salerName,gj.askNum,gj.visitNum,xsd.subNum,xsd.subArea,xsd.subAmount,xsd.saleNum,xsd.saleArea,xsd.saleAmount ")
							.append("From TSALEGROUPMEMBERLINE xszmx ")
							.append("Inner Join TSALEGROUP xsz On xszmx.fParent = xsz.fOid ")
							.append("Inner Join TSYSCORESTAFF xsy On xszmx.FPROJECTSTAFF = xsy.TOID ")
							.append("Left Join ( ")
							.append("	Select FSALES,Sum(askNum) as askNum,Sum(visitNum) as visitNum ")
							.append("	From ( ")
							.append("		Select sj.FSALES,1 as askNum,0 as visitNum ")
							.append("		from TSaleOpporunityTrace gj ")
							.append("		Inner join TSALEOPPORUNITY sj On gj.FSALEOPPORUNITY = sj.fOid ")
							.append("		Where sj.FPROJECT in ").append(projectCond).append(" and FTRACETYPENEW = 'BFPID000000M4400QX' and FTRACECONTENT = '创建商机' and sj.FSALEGROUP in ").append(saleGroupCond).append(" ").append(khBeginC).append(khEndC)
							.append("		Union All ")
							.append("		Select lhgj.fStaffOid,1 as askNum,0 as visitNum ")
							.append("		from TSaleOpporunityTrace gj ")
							.append("		Inner join TSALEOPPORUNITY sj On gj.FSALEOPPORUNITY = sj.fOid ")
							.append("		Inner Join TSaleOpporunityStaffRel lhgj On sj.fOid = lhgj.fSaleOpporunityOid ")
							.append("		Where sj.FPROJECT in ").append(projectCond).append(" and FTRACETYPENEW = 'BFPID000000M4400QX' and FTRACECONTENT = '创建商机' and sj.FSALEGROUP not in ").append(saleGroupCond).append(" ")
							.append("			and exists (Select 1 from TSALEGROUPMEMBERLINE Where fParent in ").append(saleGroupCond).append(" and FPROJECTSTAFF = lhgj.fStaffOid and FgroupDataAuth = 0) ").append(khBeginC).append(khEndC)
							.append("		Union All ")
							.append("		Select lhgj.fStaffOid,0 as askNum,1 as visitNum ")
							.append("		from TSALEOPPORUNITY sj ")
							.append("		Inner Join TSaleOpporunityStaffRel lhgj On sj.fOid = lhgj.fSaleOpporunityOid ")
							.append("		Where sj.FPROJECT in ").append(projectCond).append(" and sj.FOBTAINTYPE = 'BFPID000000M4400QY' and exists (Select 1 from TSALEGROUPMEMBERLINE Where fParent in ").append(saleGroupCond).append(" and FPROJECTSTAFF = lhgj.fStaffOid and FgroupDataAuth = 0) ").append(khBeginC2).append(khEndC2)
							.append("	) A ")
							.append("	Group by FSALES ")
							.append(") gj On xszmx.FPROJECTSTAFF = gj.FSALES ")
							.append("Left Join ( ")
							.append("	Select lhgj.fStaffOid,(Case When xsd.fsaleVoucherType = 2 then 1 else 0 End) as subNum, ")
							.append("		(Case When xsd.fsaleVoucherType = 2 then xsd.FBUILDAREA else 0 End) as subArea, ")
							.append("		(Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount else 0 End) as subAmount, ")
							.append("		(Case When xsd.fsaleVoucherType = 3 then 1 else 0 End) as saleNum, ")
							.append("		(Case When xsd.fsaleVoucherType = 3 then xsd.FBUILDAREA else 0 End) as saleArea, ")
							.append("		(Case When xsd.fsaleVoucherType = 3 then xsd.FsaleRoomAmount else 0 End) as saleAmount ")
							.append("	From TSUBSCRIBEV xsd ")
							.append("	Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid ")
							.append("	Inner Join TSaleOpporunityStaffRel lhgj On sj.fOid = lhgj.fSaleOpporunityOid ")
							.append("	Where xsd.FPROJECT in ").append(projectCond).append(" and xsd.fStatus in (2,3) and xsd.fsaleVoucherType in (2,3) and exists (Select 1 from TSALEGROUPMEMBERLINE Where fParent in ").append(saleGroupCond).append(" and FPROJECTSTAFF = lhgj.fStaffOid and FgroupDataAuth = 0) ").append(saleBeginC).append(saleEndC)
							.append(") xsd On xszmx.FPROJECTSTAFF = xsd.fStaffOid ")
					  		.append("Where xsz.fname like '%渠道%' and (xsz.FPROJECT in ").append(projectCond).append(" or xsz.FPUBLICGROUP = 1) and xszmx.fParent in ").append(saleGroupCond).append(" and FgroupDataAuth = 0 ").toString();
        // In the sql above, the xsd block takes vouchers of status and type 2 or 3: type 2 fills
        // the sub columns and type 3 the sale columns, e.g. a type 3 voucher gives saleNum 1, its
        // FBUILDAREA as saleArea and subNum 0.
        BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
        System.out.println(sql);
        List ds =this.findBySQL(sql);
		// The row count of the full result of sql becomes the pager's total.
		rs.put("totalNumber",ds.size()); //总记录数 
		String sumSql =(String)getBfpActivityContext().get("sumSql");
		IBfpDao dom =(IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wrapping sql as a derived table and summing without group by yields one row of column
		// totals.
		List sumMap =dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);  //直接获取了sql的第一行的内容
		if(sumMap.size()>0){
			rs.put("sum",sumMap.get(0)); //放入合计数据
		}
		// Stored for getFooterData and exportGrid; the value is null when the totals query returns
		// no rows.
		getBfpActivityContext().put("sum",rs.get("sum")); //放入共计数据
		// Current page rows, sorted by group name, then by visits and inquiries descending.
		List data =dao.findBySQLPage(sql," groupName,visitNum desc,askNum desc ",page.getPageSize(),page.getCurrentPage());
		rs.put("rows",data); //本页面记录
		int totalNumber = rs!=null&&rs.get("totalNumber")!=null?((Integer)rs.get("totalNumber")).intValue():0;
		page.setTotalNumber(totalNumber);
        page.autoCalculate();
        List list=rs==null?null:(List)rs.get("rows");
        
        return list;
    }

	/**
	 * 获取表格的JSON对象，该对象跟实际表格息息相关
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Turns on the footer row used for the totals and a 50-pixel row-number column, with
		// multi-select off.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer",true);
		setting.put("multiselect",false);
		setting.put("rownumWidth",50);
		setting.put("rownumbers",true);
		return setting;
	}
	
	/**
	 * The report shows 100 rows per page.
	 */
	public int getPageSize() {
		return 100;
	}
	
	public void getFooterData(){
		setUiEvent(true);
		// Sends the totals saved by queryDataList as JSON for the grid footer, with 共计 under rn so
		// the label sits in the row-number column.
		Map sum =(Map)getBfpActivityContext().get("sum");
		sum.put("rn","共计");
    	String json=Jacksons.toJson(sum);
    	this.addInitData("returnValue", json);
	}
	
	
	/**
	 * 导出表格数据
	 */
	public void exportGrid() throws BfpException {
		// exportCurrentPage is a comma-separated list of activity codes; when it contains this
		// activity, the export defaults to the current page.
		String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage=false; 
		if(!StringUtils.isEmpty(settings)){  
			isCurrentPage=Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all="all".equals(this.getParameter("exportPage"));
		boolean currentPage="currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce sets both flags, which skips the re-query below.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage=true;  //强制真确打印本页
			currentPage=true;
		}
		String property = getParameter("property");
		property = property==null?"":property;
		// Reuses the grid settings cached for this property, or rebuilds them when none are
		// cached.
		JSONObject setting =(JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		Map tb =null;
		org.evlaren.web.utils.Page page=this.getPager();
        // Page position, page size and the rows under dataKey are saved here and restored in
        // finally, so the grid on screen is unchanged after an export.
        int cp =page.getCurrentPage();  //备份现场
        int ps =page.getPageSize();  //备份现场
        String dataKey =(String)setting.get("dataKey");
        List oldList = (List)this.getBfpActivityContext().get(dataKey);
        try{
			// Re-queries unless the activity is listed and the request is not
			// all-without-currentPage; e.g. a listed activity with exportPage=currentPage keeps
			// the shown rows, while an unlisted one re-queries whatever exportPage is.
			if(!isCurrentPage||(all&&!currentPage)){  //全部页面 或者不强制汇出本页 
		        // Page zero with size Integer.MAX_VALUE asks for all rows in one page.
		        page.setCurrentPage(0);
		        page.setPageSize(Integer.MAX_VALUE);
		        page.autoCalculate();
		        this.queryData();
			}
	        List dataList = (List)this.getBfpActivityContext().get(dataKey);
	        Map sum =(Map)getBfpActivityContext().get("sum");
	        if(sum!=null){
		        // Copies of the totals map and the row list are changed, so the stored footer data
		        // and the context list stay as they were; the label goes under groupName, the
		        // first column.
		        sum = new HashMap(sum);
		        sum.put("groupName","共计");
		        dataList = new ArrayList(dataList);
		        dataList.add(sum);
	        }
	        tb = getJqGridJsonData(setting,dataList,page);
        }finally{
	        page.setCurrentPage(cp);
	        page.setPageSize(ps);
	        page.autoCalculate();
	        this.getBfpActivityContext().put(dataKey,oldList);
        }
        String mClassCode=StringUtils.isEmpty(property)?this.getMClassCode():this.getMClassCode()+"."+property;
        Map sheetData =getSheetData(this.getMActivity().getName(),mClassCode,setting,tb==null?null:(List)tb.get("rows"));
        // The file is named after the activity code plus _data, and its URL is sent back as
        // exportFilePath.
        String filePath =exportGrid(this.getMActivityCode()+"_data",CollectionUtils.list(new Object[]{sheetData}));
        this.addInitData("exportFilePath",filePath);
	}
	
	
	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) into a new .xlsx
	 * file in a temporary folder and returns the file's URL on the host.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		// A null or empty list is rejected before the try block, so it surfaces as
		// IllegalArgumentException rather than BfpException.
		if(sheetDatas==null||sheetDatas.isEmpty())throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool =null;
		try{
			String tempfile=PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir"); //临时文件目录
			// A leading slash or backslash is removed so the directory appends to the host path
			// without a doubled separator.
			tempfile=tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
	        // A fresh uuid folder keeps exports with the same file name apart.
	        String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool =POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it =sheetDatas.iterator();it.hasNext();){
				Map sheetData =(Map)it.next();
				String sheetName=(String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting =(Map)sheetData.get("setting");
				List colModel=(List)setting.get("colModelTemp");
				// Column settings follow colModelTemp order: index i gets its width in pixels and
				// is hidden when marked hidden.
				for(int i=0;i<colModel.size();i++){
					Map model =(Map)colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));  //px像素
					}
					if(Boolean.TRUE.equals(model.get("hidden")))tool.hideCol(i);
				}
				List rows = (List)sheetData.get("rows");
				for(int i=0;i<rows.size();i++){
					Map row =(Map)rows.get(i);
					if(row!=null){
						List cells=(List)row.get("cells");
						String cellstyle =(String)row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell=(Map)cells.get(j);
							if(cell!=null){
								// A cell's style is the row cellstyle followed by its own style
								// after a semicolon, e.g. row a and cell b give a;b, and a missing
								// row style gives ;b.
								String style=cellstyle==null?"":cellstyle;
								style = cell.get("style")==null?style:style+";"+cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after the row's cells are written.
						tool.setRowStyle(i,(String)row.get("style"));
					}
				}
				boolean protection =Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The sheet password is read from the tkey system parameter.
					String password=SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// Set once, after all sheets have been written.
			tool.setCreateFreezePane(4,0,4,0);  //冻结某一列或某一行
			File excelFile=tool.save();
			// The host path is cut from the absolute file path and backslashes become slashes,
			// e.g. the host path plus temp\x\data.xlsx gives hostUrl/temp/x/data.xlsx.
			String url=excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\","/");
		}catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// Closing runs whether or not saving worked; an IOException on close is printed, not
			// thrown.
			try {
				if(tool!=null)tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
