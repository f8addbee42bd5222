/*
 * Builds the 分期认购签约统计 report: its filter conditions, its column titles, one SQL Server query whose
 * rows fill a paged grid, and an Excel export of that grid. getConditionList declares filters by
 * property name. queryDataList looks for those same names among the ReportQueryData values it
 * receives, turns them into SQL fragments, runs the query once to count rows and once for the
 * current page, and writes the total onto the shared pager. The column names in getTableTitle must
 * equal the SQL column aliases. exportGrid re-queries with an unbounded page when needed, restores
 * the pager and cached rows, then passes the rows to the overload that writes an .xlsx file and
 * returns its URL.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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
 * 分期认购签约统计
 */
public class YouhuaStagesSaleReportMain extends ReportJqMain
{

	/**
	 * Only the "project" prompt gets an extra filter. The selected company's oid is placed in the
	 * activity context under promptParamCustomWhere, with each single quote doubled so the value
	 * stays inside its literal. For example, a'b is written as 'a''b'. When no company is chosen,
	 * a fixed fragment comparing the company oid with null is stored instead.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException
    {
    	String component = getParameter("component");
        if ("project".equals(component))
        {
        	String company = getParameter("company");
        	if (!StringUtils.isEmpty(company))
        	{
        		getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
        	} else {
        		getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
        	}
        }

    	// The base setup runs only after the context entry is written, so the entry is already in
    	// place when the base scheme parameters are processed.
    	super.setQeruySchemeParam();
    }

    /**
     * 重写切换公司
     * @throws BfpException
     */
    @Override
    public void changeCompany() throws BfpException
    {
    	setUiEvent(true);
    	// The requested company oid is looked up among the companies cached in initialData under
    	// "company". The current company changes only if a match is found there.
    	String companyoid = this.getParameter("company");
    	if (!StringUtils.isEmpty(companyoid))
    	{
	    	Map initialdata = (Map)getBfpActivityContext().get("initialData");
	    	if (initialdata != null)
	    	{
	    		List list = (List)initialdata.get("company");
	    		// The oid is embedded in a quoted filter expression. Backslashes are escaped
	    		// before quotes, so the backslashes added for quotes are not doubled again. For
	    		// example, a'b becomes a\'b, while a\b becomes a\\b.
	    		CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
	    		if (company != null)
	    		{
	    	    	// returnValue is added only after a successful switch. When the oid is empty,
	    	    	// initialData is missing or no company matches, nothing is returned and the
	    	    	// company stays as it was.
	    	    	setCompany(company);
	    	    	this.addInitData("returnValue",true);
	    		}
	    	}
    	}
    }

	/**
     * 动态生成查询条件.包括相对查询、高级查询
     * @return
     */
	public List<ReportCondition> getConditionList()
    {
    	// Returns seven conditions in display order: company, project, stage, building, property
    	// type, begin date and end date. queryDataList matches each one by the property string set
    	// here, so a renamed property must be renamed in both places.
    	List<ReportCondition> conditionList = new ArrayList();

    	ReportCondition condition = null;
    	RelativeVariable variable = new RelativeVariable();

    	//公司
    	condition = new ReportCondition();
    	condition.setProperty("company");
    	condition.setLabel("公司");
    	condition.setNullProperty(false);
    	// Every prompt-backed condition in this method uses data type 7, and the two date
    	// conditions use 6.
    	condition.setDataType((short) 7);
    	variable.setCombox(true);
    	variable.setQuerySchema("CompanyPrompt");
    	variable.setDisplayProperty("name");
    	variable.setHiddenProperty("oid");
    	condition.setRelativeComp(variable);
    	// The default is the current company's oid. If the activity context holds a non-empty
    	// companyCond, that value replaces the default on the lines below.
    	condition.setDefalutValue(getCompany().getOid());//设置默认值为当前公司
    	condition.setAdvancedConditio(false);
		//上下文中已有的公司条件优先作为默认值
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
    	conditionList.add(condition);


    	condition = new ReportCondition();
    	condition.setProperty("project");
    	condition.setLabel("项目");
    	condition.setNullProperty(false);
    	condition.setDataType((short) 7);
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("ProjectValiaSaleQuerty");
    	variable.setDisplayProperty("name");
    	// Company prompts submit oid values, but the project, stage, building and property-type
    	// prompts submit code values. The SQL compares those values directly with the room and
    	// subscription foreign-key columns.
    	variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	// Project is single-select while the next three filters are multi-select. Their values
    	// reach queryDataList as one string, which is expanded into an SQL IN list.
    	condition.setMulti(false);
    	conditionList.add(condition);

    	//分期/区
    	condition = new ReportCondition();
    	condition.setProperty("projectStages");
    	condition.setLabel("分期");
    	// Stage, building, property type and both dates may be left empty. Project and company may
    	// not.
    	condition.setNullProperty(true);
    	condition.setDataType((short) 7);
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("ProjectStagesQuery");
    	variable.setDisplayProperty("name");
    	variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	condition.setMulti(true);
    	conditionList.add(condition);

    	//楼座/组团
    	condition = new ReportCondition();
    	condition.setProperty("building");
    	condition.setLabel("楼座");
    	condition.setNullProperty(true);
    	condition.setDataType((short) 7);
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("BuildingValidQuery");
    	variable.setDisplayProperty("name");
    	variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	condition.setMulti(true);
    	conditionList.add(condition);

    	//业态
    	condition = new ReportCondition();
    	condition.setProperty("propertyType");
    	condition.setLabel("业态");
    	condition.setNullProperty(true);
    	condition.setDataType((short) 7);
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("PropertyTypeQuery");
    	variable.setDisplayProperty("name");
    	variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	condition.setMulti(true);
    	conditionList.add(condition);


    	// The default dates are the first and last day of the current month. Adding zero months
    	// leaves the month unchanged. getActualMaximum supplies the last day of the month, for
    	// example 30 in a 30-day month or 28 or 29 in February.
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    	Calendar c = Calendar.getInstance();
    	//设置月份为当前月份加0
    	c.add(Calendar.MONTH, 0);
    	//设置日为：1号
    	c.set(Calendar.DAY_OF_MONTH, 1);
    	//当前日期所在月份的第一天
    	String  first = format.format(c.getTime());
    	Calendar c1   =   Calendar.getInstance();
    	//当前日期所在月份的最后一天
    	c1.set(Calendar.DAY_OF_MONTH,c1.getActualMaximum(Calendar.DAY_OF_MONTH));
    	String  last  =  format.format(c1.getTime());

		condition = new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		// The date conditions use data type 6 with the yyyy-MM-dd pattern, the same pattern
		// queryDataList uses for its own date defaults.
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(first))
			condition.setDefalutValue(first);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(last))
			condition.setDefalutValue(last);
		conditionList.add(condition);

    	return conditionList;
    }


    /**
     * 动态生成表格标题
     * @return
     */
    public List<ReportQueryTitle> getTableTitle()
    {
    	// Each title's name must equal a column alias in the query built by queryDataList,
    	// otherwise that grid column stays empty. Stage and property type come first, followed by
    	// grouped count and amount columns.
    	List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
    	ReportQueryTitle tt = new ReportQueryTitle();

    	tt = new ReportQueryTitle();
    	tt.setDisplay("分期");
    	tt.setName("stagesName");
    	tt.setWidth(100);
		list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("业态");
    	 tt.setName("propertyName");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("数量");
    	 tt.setName("thisSubNum");
    	 // The group count set on the first column of a header group equals the number of columns
    	 // that follow under that header. This one covers thisSubNum, thisSubAmount and
    	 // thisSubSaleAmount under 本期认购.
    	 tt.setGroupNumber2(3);
    	 tt.setGroupText2("本期认购");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("金额(预估)");
    	 tt.setName("thisSubAmount");
    	 // The query divides amounts by 10000.00 and rounds them to two decimals, so a stored
    	 // amount of 1234567 is shown as 123.46.
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("金额(签约变更后)");
    	 tt.setName("thisSubSaleAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("数量");
    	 tt.setName("monthSubNum");
    	 tt.setGroupNumber2(3);
    	 tt.setGroupText2("本月认购");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("金额(预估)");
    	 tt.setName("monthSubAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("金额(签约变更后)");
    	 tt.setName("monthSubSaleAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("数量");
    	 tt.setName("validSubNum");
    	 // Groups of two pair a count with one amount. The last column, yearSkAmount, has no group
    	 // header.
    	 tt.setGroupNumber2(2);
    	 tt.setGroupText2("累计已认购未签约");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("金额(预估)");
    	 tt.setName("validSubAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("数量");
    	 tt.setName("monthSaleNum");
    	 tt.setGroupNumber2(2);
    	 tt.setGroupText2("本月签约");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("合同金额");
    	 tt.setName("monthSaleAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("数量");
    	 tt.setName("yearSaleNum");
    	 tt.setGroupNumber2(2);
    	 tt.setGroupText2("累计签约(当年)");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("合同金额");
    	 tt.setName("yearSaleAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

		 tt = new ReportQueryTitle();
    	 tt.setDisplay("累计收款(当年)");
    	 tt.setName("yearSkAmount");
    	 tt.setFormat("###,###.00");
    	 tt.setWidth(100);
		 list.add(tt);

    	return list;
    }

	/**
     * 取得查询数据
     * @param queryDataList
     * @return
     * @throws BfpException
     */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
    {
    	// Collects the filter values, fills in date defaults, builds one UNION ALL query and
    	// returns the current page of its rows. As a side effect it sets the total row count on
    	// the pager. Null or empty input values leave their variables null, and the matching
    	// conditions are then omitted.
    	String company = null;
    	String project = null;
		String projectStages = null;
		String building = null;
		String propertyType = null;
		String begin = null;
		String end = null;
    	Page page = this.getPager();

    	//根据传入参数，组装查询sql、取数
		if(queryDataList != null)
		{
			Iterator<ReportQueryData> it = queryDataList.iterator();
    		while(it.hasNext())
			{
				ReportQueryData qd = it.next();
				// Blank values are skipped, so a filter left empty behaves the same as a filter
				// that was never sent.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if("company".equals(qd.getProperty()))
				{
					company = (String)qd.getQueryValue();
				}
				else if("project".equals(qd.getProperty()))
				{
					project = (String)qd.getQueryValue();
				}
				else if("projectStages".equals(qd.getProperty()))
				{
					projectStages = (String)qd.getQueryValue();
				}
				else if("propertyType".equals(qd.getProperty()))
				{
					propertyType = (String)qd.getQueryValue();
				}
				else if("building".equals(qd.getProperty()))
				{
					building = (String)qd.getQueryValue();
				}
				else if("begin".equals(qd.getProperty()))
				{
					// Both dates are spliced into quoted SQL literals many times over, so their
					// single quotes are doubled here, once, before any use.
					begin = ((String)qd.getQueryValue()).replace("'", "''");
				}
				else if("end".equals(qd.getProperty()))
				{
					end = ((String)qd.getQueryValue()).replace("'", "''");
				}
			}
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Empty dates fall back to the first and last day of the current month, matching the
		// defaults shown in getConditionList.
		if (StringUtils.isEmpty(begin)) {
			Calendar bc = Calendar.getInstance();
			bc.set(Calendar.DAY_OF_MONTH, 1);
			begin = dateFormat.format(bc.getTime());
		}
		if (StringUtils.isEmpty(end)) {
			Calendar ec = Calendar.getInstance();
			ec.set(Calendar.DAY_OF_MONTH, ec.getActualMaximum(Calendar.DAY_OF_MONTH));
			end = dateFormat.format(ec.getTime());
		}

		Map rs = new HashMap();

		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		// Without a chosen project, the IN list becomes a subquery over getProjectAuthorizeTable,
		// called with the logged-in user's code. Otherwise the comma list of codes is turned into
		// an IN value list. Either way the result follows "in" directly.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString() : StringUtils.commaStrToSqlInValue(project);
		// Each optional fragment starts with " and ". Every subquery appends them right after
		// projectCond, so they narrow the same rows in each part of the query.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : new StringBuilder(" and fw.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages)).append(" ").toString();
		String buildingCond = StringUtils.isEmpty(building) ? "" : new StringBuilder(" and fw.FBUILDING in ").append(StringUtils.commaStrToSqlInValue(building)).append(" ").toString();
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : new StringBuilder(" and fw.FPROPERTYTYPE in ").append(StringUtils.commaStrToSqlInValue(propertyType)).append(" ").toString();

		// The first half (isClose 1) builds the row set from the distinct project, stage and
		// housing type of each room, maps a null stage to 'ZZZ', and numbers rows per project by
		// stage code. It then left-joins subscription counts (rg), contract counts (qy) and
		// collections (sk) on those three keys. Stage 'ZZZ' with housing type other than 99 is
		// labelled 项目合计. The second half (isClose 2) repeats the same row set with closed vouchers
		// and adds 退房 to the type label. In SQL Server, dateadd(DD,1,d) - 1 gives back d at
		// midnight.
		String sql = new StringBuilder("Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType <> 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
		.append("	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, ")
		.append("	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,1 as isClose, ")
		.append("	rg.thisSubNum,Convert(numeric(22,2),(isnull(rg.thisSubAmount,0) / 10000.00)) as thisSubAmount,Convert(numeric(22,2),(isnull(rg.thisSubSaleAmount,0) / 10000.00)) as thisSubSaleAmount, ")
		.append("	rg.monthSubNum,Convert(numeric(22,2),(isnull(rg.monthSubAmount,0) / 10000.00)) as monthSubAmount,Convert(numeric(22,2),(isnull(rg.monthSubSaleAmount,0) / 10000.00)) as monthSubSaleAmount, ")
		.append("	rg.validSubNum,Convert(numeric(22,2),(isnull(rg.validSubAmount,0) / 10000.00)) as validSubAmount, ")
		.append("	qy.monthSaleNum,Convert(numeric(22,2),(isnull(qy.monthSaleAmount,0) / 10000.00)) as monthSaleAmount, ")
		.append("	qy.yearSaleNum,Convert(numeric(22,2),(isnull(qy.yearSaleAmount,0) / 10000.00)) as yearSaleAmount, ")
		.append("	Convert(numeric(22,2),sk.yearSkAmount / 10000.00) as yearSkAmount ")
		.append("From ( ")
		.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode) as rowNum ")
		.append("	From ( ")
		.append("		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType ")
		.append("		From TROOM fw ")
		.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
		.append("		Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("	) A ")
		.append(") fw ")
		.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
		.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")

		.append("Left Join ( ")
		.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
		.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'").append(begin).append("') - 1) and (dateadd(DD,1,'").append(end).append("') - 1)  then 1 else 0 End) ) as thisSubNum, ")
		.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'").append(begin).append("') - 1) and (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount else 0 End) ) as thisSubAmount, ")
		.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'").append(begin).append("') - 1) and (dateadd(DD,1,'").append(end).append("') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
		.append("			When sk.skDate between (dateadd(DD,1,'").append(begin).append("') - 1) and (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount else 0 End) ) as thisSubSaleAmount, ")
		.append("		Sum((Case When Month(sk.skDate) = Month('").append(end).append("') and Year(sk.skDate) = Year('").append(end).append("') then 1 else 0 End) ) as monthSubNum, ")
		.append("		Sum((Case When Month(sk.skDate) = Month('").append(end).append("') and Year(sk.skDate) = Year('").append(end).append("') then xsd.FsaleRoomAmount else 0 End) ) as monthSubAmount, ")
		.append("		Sum((Case When Month(sk.skDate) = Month('").append(end).append("') and Year(sk.skDate) = Year('").append(end).append("') and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount ")
		.append("			When Month(sk.skDate) = Month('").append(end).append("') and Year(sk.skDate) = Year('").append(end).append("') then xsd.FsaleRoomAmount else 0 End) ) as monthSubSaleAmount, ")
		.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) then 1 When sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) and qy.fOid is not NULL then 1 ")
		.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) and xsd.fclosedate > (dateadd(DD,1,'").append(end).append("') - 1) then 1 else 0 End)) as validSubNum, ")
		.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount When sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) and qy.fOid is not NULL then xsd.FsaleRoomAmount ")
		.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) and xsd.fclosedate > (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount else 0 End)) as validSubAmount ")
		.append("	From TSUBSCRIBEV xsd ")
		.append("	Left Join TSUBSCRIBEV qy On qy.fSrcVoucherOid = xsd.fOid and qy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and qy.fstatus in (2,3) and (qy.fVoucherdate is NULL or qy.fVoucherdate > (dateadd(DD,1,'").append(end).append("') - 1)) ")
		.append("	Left Join TSUBSCRIBEV validqy On validqy.fSrcVoucherOid = xsd.fOid and validqy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and validqy.fstatus in (2,3) ")
		.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("	Inner Join ( ")
		.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 6 and kx.finExpenseProperty in (1,4,81) ")
		.append("		Group by skd.FVOUCHEROID ")
		.append("	) sk On xsd.fOid = sk.FVOUCHEROID ")
		.append("	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType in (4,5,6))) and xsd.fsaleVoucherType = 2 ")
		.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
		.append(") rg On fw.FPROJECT = rg.FPROJECT and fw.FPROJECTSTAGES = rg.FPROJECTSTAGES and fw.houseType = rg.houseType ")

		.append("Left Join ( ")
		.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
		.append("		Sum((Case When Month(sk.skDate) = Month('").append(end).append("') and Year(sk.skDate) = Year('").append(end).append("') then 1 else 0 End) ) as monthSaleNum, ")
		.append("		Sum((Case When Month(sk.skDate) = Month('").append(end).append("') and Year(sk.skDate) = Year('").append(end).append("') then xsd.FsaleRoomAmount else 0 End) ) as monthSaleAmount, ")
		.append("		Sum((Case When Year(sk.skDate) = Year('").append(end).append("') and sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) then 1 else 0 End) ) as yearSaleNum, ")
		.append("		Sum((Case When Year(sk.skDate) = Year('").append(end).append("') and sk.skDate <= (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount else 0 End) ) as yearSaleAmount ")
		.append("	From TSUBSCRIBEV xsd ")
		.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("	Inner Join ( ")
		.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
		.append("		from TSALEFINANCECOLLECTMAKE skd ")
		.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ")
		.append("		Group by skd.FVOUCHEROID ")
		.append("	) sk On xsd.fOid = sk.FVOUCHEROID ")
		.append("	Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 ")
		.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
		.append(") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.houseType = qy.houseType ")

		.append("Left Join ( ")
		.append("	Select skd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
		.append("		Sum((Case When Year(skmx.FCOLLECTIONDATE) = Year('").append(end).append("') and skmx.FCOLLECTIONDATE <= (dateadd(DD,1,'").append(end).append("') - 1) then skmx.FAMOUNT else 0 End)) as yearSkAmount ")
		.append("	From TSALEFINANCECOLLECTMAKE skd ")
		.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("	Inner Join TROOM fw On skd.FROOM = fw.fOid ")
		.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("	Where skd.fStatus in (2,3) and skd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond).append(" and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		.append("	Group by skd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
		.append(") sk On fw.FPROJECT = sk.FPROJECT and fw.FPROJECTSTAGES = sk.FPROJECTSTAGES and fw.houseType = sk.houseType ")

		.append("Union All ")

		.append("Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType <> 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
		.append("	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) + '退房' as propertyName, ")
		.append("	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,2 as isClose, ")
		.append("	thisCloseSubNum as thisSubNum,(isnull(thisCloseSubAmount,0) / 10000.00) as thisSubAmount,(isnull(thisCloseSubAmount,0) / 10000.00) as thisSubSaleAmount, ")
		.append("	monthCloseSubNum as monthSubNum,(isnull(monthCloseSubAmount,0) / 10000.00) as monthSubAmount,(isnull(monthCloseSubAmount,0) / 10000.00) as monthSubSaleAmount, ")
		.append("	0 as validSubNum,0 as validSubAmount, ")
		.append("	monthCloseSaleNum as monthSaleNum,(isnull(monthCloseSaleAmount,0) / 10000.00) as monthSaleAmount, ")
		.append("	yearCloseSaleNum as yearSaleNum,(isnull(yearCloseSaleAmount,0) / 10000.00) as yearSaleAmount, ")
		.append("	0 as yearSkAmount ")
		.append("From ( ")
		.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode) as rowNum ")
		.append("	From ( ")
		.append("		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType ")
		.append("		From TROOM fw ")
		.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
		.append("		Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("	) A ")
		.append(") fw ")
		.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
		.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
		.append(" Left Join ( ")
		.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
		.append("		Sum((Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate between (dateadd(DD,1,'").append(begin).append("') - 1) and (dateadd(DD,1,'").append(end).append("') - 1) then 1 else 0 End)) as thisCloseSubNum, ")
		.append("		Sum((Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate between (dateadd(DD,1,'").append(begin).append("') - 1) and (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount else 0 End)) as thisCloseSubAmount, ")
		.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('").append(end).append("') and Year(xsd.fcloseDate) = Year('").append(end).append("') then 1 else 0 End) as monthCloseSubNum, ")
		.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('").append(end).append("') and Year(xsd.fcloseDate) = Year('").append(end).append("') then xsd.FsaleRoomAmount else 0 End) as monthCloseSubAmount, ")
		.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('").append(end).append("') and Year(xsd.fcloseDate) = Year('").append(end).append("') then 1 else 0 End) as monthCloseSaleNum,	")
		.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('").append(end).append("') and Year(xsd.fcloseDate) = Year('").append(end).append("') then xsd.FsaleRoomAmount else 0 End) as monthCloseSaleAmount, ")
		.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = Year('").append(end).append("') and xsd.fcloseDate <= (dateadd(DD,1,'").append(end).append("') - 1) then 1 else 0 End) as yearCloseSaleNum, ")
		.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = Year('").append(end).append("') and xsd.fcloseDate <= (dateadd(DD,1,'").append(end).append("') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSaleAmount ")
		.append("	From TSUBSCRIBEV xsd ")
		.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
		.append("	Where ((xsd.fStatus = 8 and xsd.fcloseType in (5))) and xsd.fsaleVoucherType in (2,3) ")
		.append("		and xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(buildingCond).append(propertyTypeCond)
		.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,yt.FHOUSETYPE ")
		.append(") tf On fw.FPROJECT = tf.FPROJECT and fw.FPROJECTSTAGES = tf.FPROJECTSTAGES and fw.houseType = tf.houseType ")
		.toString();


    	// Paging goes through this DAO, opened for the current login, while the full count uses
    	// findBySQL on the same SQL text.
    	BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

    	System.out.println(sql);

		// The whole result is fetched only so its size can serve as totalNumber. With many
		// projects, this call costs as much as the complete query.
		List ds = this.findBySQL(sql);

		rs.put("totalNumber", ds.size());

		// Pages are ordered by rowNum. rowNum restarts for each project and is repeated by both
		// halves of the UNION ALL, so rows from different projects and halves share values.
		List data = dao.findBySQLPage(sql, " rowNum ", page.getPageSize(), page.getCurrentPage());

		rs.put("rows", data);

    	// The pager takes the count first, and autoCalculate then derives its page figures from
    	// it. Only the rows of the requested page are returned.
    	int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");

		return list;
    }


	/**
	 * 表格设置
	 **/
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
		// Starts from the base grid settings and overrides four keys. The footer total row and row
		// checkboxes are off, and row numbers are on in a 50-pixel column.
		JSONObject setting = super.getJqGridModel(params);

		setting.put("footer", false); //底部合计行
		setting.put("multiselect", false); //记录前有单选框

		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true); //显示行号

		return setting;
	}

	/**
	 * 每页行数
	 **/
	public int getPageSize()
	{
		// Fixed at 500 rows, this size is what queryDataList passes to findBySQLPage. exportGrid
		// temporarily replaces it with Integer.MAX_VALUE to fetch everything.
		return 500;
	}

	/**
	 * 增加底部合计
	 */
	public void getFooterData()
	{
		setUiEvent(true);

		// Expects a "sum" map already stored in the activity context. It is labelled 共计 under the
		// "rn" key and returned as JSON through returnValue.
		Map sum = (Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}


	/**
	 * 导出表格数据
	 */
	@Override
	public void exportGrid() throws BfpException
	{
		//导出当前页
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		// isCurrentPage is true only when this activity's code appears in the comma-separated
		// system parameter exportCurrentPage.
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());

		// The exportPage request value selects the mode. currentPageForce sets both flags, so the
		// data already cached for the grid is exported without re-querying.
		boolean all = "all". equals(this.getParameter("exportPage"));//导出全部页
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));//导出当前页
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {//强行导出当前页
			isCurrentPage = true;
			currentPage = true;
		}

		//当前属性
		String property = this.getParameter("property");
		property = property == null? "":property;
		// Grid settings cached under jqgridParams_ plus the property name are reused. If none are
		// cached, they are rebuilt for that property.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			 setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					 .put("property", property)
					 .get()));
		}
		//基本信息
		Map tb = null;
		Page page = this.getPager();
    	int cp = page.getCurrentPage();
    	int ps = page.getPageSize();
    	//数据
    	String dataKey = (String) setting.get("dataKey");
    	//原数据
    	List oldList = (List)getBfpActivityContext().get(dataKey);
    	try{
    		// Re-queries all rows unless the activity is limited to the current page and the
    		// request did not ask for all. Cases: not listed, so always all; listed with
    		// exportPage all, so all; listed with currentPage or currentPageForce, so the cached
    		// page is used.
    		if(!isCurrentPage || (all&&!currentPage)){
        		page.setCurrentPage(0);
            	// A page size of Integer.MAX_VALUE starting at page 0 makes one page hold every
            	// row.
            	page.setPageSize(Integer.MAX_VALUE);//取全部数据
	    		page.autoCalculate();
	    		this.queryData();
	    	}
			List dataList = (List)getBfpActivityContext().get(dataKey);

			//给底部合计设值
            Map sum = (Map)getBfpActivityContext().get("sum");
            if (sum != null)
            {
                sum.put("statusStr", "共计");
                // The list is copied before the sum row is appended, so the context's cached list
                // is not extended with a 共计 row.
                dataList = new ArrayList(dataList);
                dataList.add(sum);
            }

			tb = this.getJqGridJsonData(setting, dataList, page);
    	}finally{
    		// The finally block restores the page number, page size and cached rows even if the
    		// query or conversion fails, so the grid keeps showing what it showed before the
    		// export.
    		page.setCurrentPage(cp);
        	page.setPageSize(ps);
    		page.autoCalculate();
    		getBfpActivityContext().put(dataKey, oldList);
    	}
    	//sheet-setting-data

    	String mClassCode = StringUtils.isEmpty(property)?this.getMClassCode()
    			:this.getMClassCode() + "."+property;
    	// The sheet is named after the activity, and the class code carries the property suffix
    	// when a property was given. If no table data was built, a null row list is passed on.
    	Map sheetData = this.getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
    	String filePath = this.exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(sheetData));

		this.addInitData("exportFilePath",filePath);
	}


	/**
	 * 导出excel
	 * @param fileName
	 * @param sheetDatas List<Map<String,Object>> Map的key：String sheetName，Map setting,List rows
	 * @throws BfpException
	 * @see YouhuaStagesSaleReportMain#exportGrid()
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException
    {
    	// Null or empty sheet lists are rejected before any file is created.
    	if(sheetDatas == null || sheetDatas.isEmpty())
    		throw new IllegalArgumentException("the parameter is invalid!");
    	POIExcel tool = null;
    	try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed because the directory is appended directly
			// after the host's real path. For example, /tmp/export becomes tmp/export.
			tempfile = (!tempfile.startsWith("\\") && !tempfile.startsWith("/"))?tempfile:tempfile.substring(1);

		  	// Each export gets its own random directory, real path + temp dir + uuid +
		  	// fileName.xlsx, so two exports with the same fileName do not overwrite each other.
		  	String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
    		.append(tempfile).append(File.separator)
    		.append(StringUtils.uuid()).append(File.separator)
    		.append(fileName).append(".xlsx").toString();
    		
    		tool = POIExcel._instance();
    		tool.createExcel(filePath); //创建EXCEL文件
    		
    		for(Iterator it=sheetDatas.iterator();it.hasNext();){
    			Map sheetData = (Map)it.next();
    			String sheetName = (String)sheetData.get("sheetName");
    			
    			tool.createSheet(sheetName);//创建工作簿  
    			Map setting = (Map)sheetData.get("setting");
    			List colModel = (List)setting.get("colModelTemp");
    			
    			// Position i in colModelTemp sets the width and visibility of sheet column i.
    			// Widths are in pixels, and hidden columns stay in the file but are not shown.
    			for(int i=0;i<colModel.size();i++){
    				Map model = (Map)colModel.get(i);
    				if(model.get("width") != null)
    					tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
    				if(Boolean.TRUE.equals(model.get("hidden")))
    					tool.hideCol(i);
    			}
    			List rows = (List)sheetData.get("rows");
    			
    			// Row index i becomes sheet row i. Null rows and null cells are skipped but still
    			// use up their index, leaving blanks.
    			for(int i=0;i<rows.size();i++){
    				Map row = (Map)rows.get(i);
    				if(row == null)
    					continue;
    				List cells = (List)row.get("cells");
    				
    				String cellstyle = (String)row.get("cellstyle");
    				for(int j=0;j<cells.size();j++){
    					Map cell = (Map)cells.get(j);
    					if(cell == null)
    						continue;
    					String style = cellstyle==null?"":cellstyle;
    					// A cell's style is the row's cellstyle followed by ";" and the cell's own
    					// style. For example, row "a" and cell "b" give "a;b", and a missing row
    					// style with cell "b" gives ";b".
    					style = cell.get("style") == null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
    					tool.setValue(i, j, cell.get("value"), style);
    				}
    				tool.setRowStyle(i, (String)row.get("style"));//设置行样式
    			}
    			//设置工作表保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = org.evlaren.system.systemparameters.util.SystemParametersUtil.getInstance().getValue("tkey");//公共密钥
					tool.setSheetProtection(password);
				}
    		}
    		//设置新建工作簿冻结
    		tool.setCreateFreezePane(4,0,4,0);
    		// The workbook is saved only after every sheet has been filled and the freeze pane has
    		// been set.
    		File file = tool.save();
    		//转换路径
    		String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
    		return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl()))
    				.append("/").append(url.replace("\\", "/")).toString();
    	} catch(Exception e){
    		// Any failure while building or saving is printed, then rethrown as BfpException with
    		// the original cause attached.
    		e.printStackTrace();
    		throw new org.evlaren.core.exception.BfpException(e.getMessage(), e);
    	} finally{
        		try{
        			// The tool is closed on every path. A failure while closing is only printed,
        			// so it cannot hide the result or the original exception.
        			if(tool != null){
        				tool.close();
        			}
        		} catch (IOException e)
        		{
        			e.printStackTrace();
        		}
		}
    }
    
}
