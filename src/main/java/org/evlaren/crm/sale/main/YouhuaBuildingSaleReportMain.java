/*
 * Produces a per-project sales summary grid, broken down by stage and building, with extra
 * project-wide rows for each property type, and can export it to an Excel file. getConditionList
 * defines the filter fields and their defaults, and getTableTitle defines the visible column
 * headers. queryDataList turns the submitted filter values into one large SQL Server statement
 * whose aliases match those header names. Each row set appears twice: once with subscription,
 * signing and collection figures, and once, with '退房' appended to the building name, with refund
 * figures. exportGrid temporarily widens the shared pager to reload rows, writes the workbook
 * through POIExcel, and restores the pager and the cached rows afterwards.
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
 * Relies on the base ReportJqMain for the activity context, pager, request parameters and
 * queryData; the annotated methods replace its hooks.
 */
public class YouhuaBuildingSaleReportMain extends ReportJqMain {


	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");//查询方案组件唯一标识
		// Only the project prompt is narrowed; other prompt components reach the base call without
		// an extra clause.
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Quotes in the company oid are doubled so it stays inside the quoted literal of
				// the extra where clause, which is stored in the activity context under
				// promptParamCustomWhere.
				this.getBfpActivityContext().put("promptParamCustomWhere", 
						" and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}else{
				// With no company chosen, the clause compares the company oid to null instead of
				// leaving the prompt without a company filter.
				this.getBfpActivityContext().put("promptParamCustomWhere", 
						" and ProjectVO.company.oid=null ");
			}
		}
		// Runs after the context entry is written, so the entry is already present when the base
		// implementation executes.
		super.setQeruySchemeParam();
	}
	
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// Looks the oid up among the companies cached in the context's initialData under
			// "company"; if the map, the list or a match is missing, nothing changes and no
			// returnValue is added.
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// Backslashes are escaped before quotes so the backslash added for a quote is not
				// doubled again: an oid a'b becomes a\'b inside the oid.equals('...') expression
				// passed to fetchFirst.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				if (company != null) {
					setCompany(company);
					// returnValue is set to true only when a matching company was found and
					// applied.
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Returns seven conditions in display order: company, project, stage, building, property type,
	 * start date and end date. Their property names are the keys queryDataList matches, so
	 * renaming one here also needs the matching branch there.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition> ();

		ReportCondition condition = null;
		// This instance configures the company prompt; every later combo condition gets its own
		// new RelativeVariable.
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
		// getCompany() must return a company here because its oid is read unconditionally; a
		// non-empty companyCond from the activity context then overrides this default.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The project prompt shows names but submits codes, allows a single choice, and its value
		// goes straight into the FPROJECT in-list built by queryDataList.
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("分期");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Stage, building and property type prompts are multi-select; queryDataList converts their
		// comma-separated values with commaStrToSqlInValue.
		condition.setMulti(true);

		conditionList.add(condition);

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

		// Default dates are the first and last day of the current month, formatted yyyy-MM-dd to
		// match the date conditions' own format.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c=Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 ,
		String first = format.format(c.getTime());
		Calendar c1=Calendar.getInstance();//获取当前日期
		// getActualMaximum gives the month's real length, for example 30 in April and 29 in
		// February of a leap year.
		c1.set(Calendar.DAY_OF_MONTH,c1.getActualMaximum(Calendar.DAY_OF_MONTH));//设置为本月最后一天
		String last = format.format(c1.getTime());

		condition = new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		// A formatted date is never empty, so both date defaults are always set.
		if(StringUtils.isNotEmpty(first))condition.setDefalutValue(first);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		if(StringUtils.isNotEmpty(last))condition.setDefalutValue(last);

		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines fifteen columns whose names equal the SQL aliases in queryDataList; projectName,
	 * propertyName and the helper columns the query also returns get no title here.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("分期");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("数量");
		tt.setName("thisSubNum");
		// The group spans 3, 3, 2, 2 and 2 equal the number of columns from the one that sets each
		// group text up to the next group start.
		tt.setGroupNumber2(3);
		tt.setGroupText2("本期认购");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(预估)");
		tt.setName("thisSubAmount");
		// Amounts reach this column already divided by 10000 and rounded to two decimals by the
		// query.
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
		
		// The yearly collection column stands alone, with no group header.
		tt = new ReportQueryTitle();
		tt.setDisplay("累计收款(当年)");
		tt.setName("yearSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	/**
	 * Reads the filter values, fills in missing dates, builds the report SQL, counts all its rows
	 * by running it in full, then fetches one page ordered by rowNum and isClose and updates the
	 * shared pager.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String propertyType = null;
		String begin = null;
		String end = null;

		// The pager is shared with the base class; its page size and current page drive the paged
		// fetch, and its total is set from the full-row count.
		Page page = getPager();
		if(queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			ReportQueryData qd = null;
			while(it.hasNext()){
				qd = it.next();
				// Null or empty values are skipped, leaving the variable null so that filter is
				// omitted; every value must be a String or the cast throws ClassCastException.
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					if("company".equals(qd.getProperty())){
						// Doubling single quotes keeps each value inside the quoted SQL literal it
						// is concatenated into.
						company = ((String)qd.getQueryValue()).replace("'", "''");
					}else if("project".equals(qd.getProperty())){
						project = ((String)qd.getQueryValue()).replace("'", "''");
					}else if("projectStages".equals(qd.getProperty())){
						projectStages = ((String)qd.getQueryValue()).replace("'", "''");
					}else if("propertyType".equals(qd.getProperty())){
						propertyType = ((String)qd.getQueryValue()).replace("'", "''");
					}else if("building".equals(qd.getProperty())){
						building = ((String)qd.getQueryValue()).replace("'", "''");
					}else if("begin".equals(qd.getProperty())){
						// quotes doubled so the date stays inside its SQL literal
						begin = ((String)qd.getQueryValue()).replace("'", "''");
					}else if("end".equals(qd.getProperty())){
						end = ((String)qd.getQueryValue()).replace("'", "''");
					}
				}
			}
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// If no start date was submitted, the first day of the current month is used, the same as
		// the condition default.
		if (StringUtils.isEmpty(begin)) {
			Calendar bc = Calendar.getInstance();
			bc.set(Calendar.DAY_OF_MONTH, 1);
			begin = dateFormat.format(bc.getTime());
		}
		// Likewise a missing end date becomes the last day of the current month.
		if (StringUtils.isEmpty(end)) {
			Calendar ec = Calendar.getInstance();
			ec.set(Calendar.DAY_OF_MONTH, ec.getActualMaximum(Calendar.DAY_OF_MONTH));
			end = dateFormat.format(ec.getTime());
		}

		Map rs = new HashMap();

		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='"+company+"' ";
		// Without a chosen project, the in-list is the result of getProjectAuthorizeTable for the
		// current user's code, with quotes doubled; with one, the project value is converted by
		// commaStrToSqlInValue.
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('"+String.valueOf(this.getUser().getCode()).replace("'", "''")+"')) " : StringUtils.commaStrToSqlInValue(project);
		// Stage, building and property type filters are and-clauses on the alias fw, and every
		// sub-select that uses them names its room table fw, so the same strings fit each place;
		// absent filters are empty strings.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and fw.FPROJECTSTAGES in " + StringUtils.commaStrToSqlInValue(projectStages) + " ";
		String buildingCond = StringUtils.isEmpty(building) ? "" : " and fw.FBUILDING in " + StringUtils.commaStrToSqlInValue(building) + " ";
		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? "" : " and fw.FPROPERTYTYPE in " + StringUtils.commaStrToSqlInValue(propertyType) + " ";
		
		StringBuilder builder = new StringBuilder();
		// First half: one row per stage and building (houseType 99) plus one project-wide row per
		// property type (stage and building 'ZZZ'). Only the latter is labelled '项目合计'; a building
		// without a stage also gets stage 'ZZZ' but keeps houseType 99, so it shows an empty stage
		// name.
		builder.append("Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType <> 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName,");
		builder.append("isnull(lz.fName,'') as buildingName, "); 
		// houseType 99, used by the stage/building rows, maps to an empty label, and codes outside
		// 1 to 5 show as '其他'.
		builder.append("	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, ");
		// isClose 1 marks the normal rows and the refund half uses 2; the paged fetch orders by
		// rowNum, then isClose.
		builder.append("	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,1 as isClose, ");
		//认购
		builder.append("	rg.thisSubNum,Convert(numeric(22,2),(isnull(rg.thisSubAmount,0) / 10000.00)) as thisSubAmount,Convert(numeric(22,2),(isnull(rg.thisSubSaleAmount,0) / 10000.00)) as thisSubSaleAmount, ");
		builder.append("	rg.monthSubNum,Convert(numeric(22,2),(isnull(rg.monthSubAmount,0) / 10000.00)) as monthSubAmount,Convert(numeric(22,2),(isnull(rg.monthSubSaleAmount,0) / 10000.00)) as monthSubSaleAmount, ");
		builder.append("	rg.validSubNum,Convert(numeric(22,2),(isnull(rg.validSubAmount,0) / 10000.00)) as validSubAmount, ");
		//签约
		builder.append("	qy.monthSaleNum,Convert(numeric(22,2),(isnull(qy.monthSaleAmount,0) / 10000.00)) as monthSaleAmount, ");
		builder.append("	qy.yearSaleNum,Convert(numeric(22,2),(isnull(qy.yearSaleAmount,0) / 10000.00)) as yearSaleAmount, ");
		//收款
		builder.append("	Convert(numeric(22,2),sk.yearSkAmount / 10000.00) as yearSkAmount ");
		builder.append("From ( ");
		// rowNum restarts for each project and follows stage code, then building; rooms without a
		// stage record take 'ZZZ' as stage code. With several projects, rows with equal rowNum
		// from different projects sort next to each other.
		builder.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,FBUILDING) as rowNum ");
		builder.append("	From ( ");
		// The row skeleton comes from rooms rather than sales, so each filtered stage and building
		// appears even without sales; distinct collapses the many rooms into one row per stage and
		// building.
		builder.append("		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,fw.FBUILDING,99 as houseType "); 
		builder.append("		From TROOM fw ");
		builder.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ");
		// projectCond supplies everything after 'in', and the other filters begin with ' and ', so
		// they chain directly after it.
		builder.append("		Where fw.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("		Union All ");
		// Project-wide rows carry 'ZZZ' for stage and building and the property type's FHOUSETYPE,
		// so they join only the per-property-type totals below.
		builder.append("		Select distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,'ZZZ' as FBUILDING,yt.FHOUSETYPE as houseType ");
		builder.append("		From TROOM fw ");
		builder.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("		Where fw.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	) A ");
		builder.append(") fw ");
		builder.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ");
		builder.append("Left Join TBUILDING lz On fw.FBUILDING = lz.fOid ");
		builder.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ");
		// rg aggregates subscription vouchers (fsaleVoucherType 2) per stage and building and per
		// property type, joined back on project, stage, houseType and building.
		builder.append("Left Join ( ");
		builder.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.FBUILDING,99 as houseType, ");
		// dateadd(DD,1,date) - 1 adds and then removes one day, turning the yyyy-MM-dd string into
		// a datetime at the start of that day; both bounds of between are inclusive.
		builder.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1)  then 1 else 0 End) ) as thisSubNum, ");
		builder.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) ) as thisSubAmount, ");
		// When validqy finds a linked contract voucher (type 3, status 2 or 3) for a subscription
		// in status 8 with close type 4, the contract amount replaces the subscription amount;
		// otherwise the subscription amount is used.
		builder.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount "); 
		builder.append("			When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) ) as thisSubSaleAmount, ");
		// Month columns use the calendar month of end rather than the begin-to-end range, so with
		// an end on the 10th, payments later in that same month still count.
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then 1 else 0 End) ) as monthSubNum, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) ) as monthSubAmount, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount "); 
		builder.append("			When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) ) as monthSubSaleAmount, ");
		// A subscription counts as valid when its first payment is on or before end and it is in
		// status 2 or 3, or it has a qy contract not dated by end, or it is in status 8 with close
		// type 5 or 6 and closed after end.
		builder.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then 1 When sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and qy.fOid is not NULL then 1 ");
		builder.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and xsd.fclosedate > (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End)) as validSubNum, ");
		builder.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount When sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and qy.fOid is not NULL then xsd.FsaleRoomAmount ");
		builder.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and xsd.fclosedate > (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End)) as validSubAmount ");
		builder.append("	From TSUBSCRIBEV xsd "); 
		// qy keeps only linked contract vouchers dated after end or undated, while validqy has no
		// date limit. The xsd conditions sit in the On clause, so other subscriptions still appear
		// with null qy and validqy; each matching linked voucher yields its own joined row, and
		// every such row is summed.
		builder.append("	Left Join TSUBSCRIBEV qy On qy.fSrcVoucherOid = xsd.fOid and qy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and qy.fstatus in (2,3) and (qy.fVoucherdate is NULL or qy.fVoucherdate > (dateadd(DD,1,'"+end+"') - 1)) ");
		builder.append("	Left Join TSUBSCRIBEV validqy On validqy.fSrcVoucherOid = xsd.fOid and validqy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and validqy.fstatus in (2,3) ");
		builder.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Inner Join ( ");
		// sk gives each voucher the date of its earliest collection record with status 2 or 3,
		// collect type 6 and expense property 1, 4 or 81. The inner join drops subscriptions
		// without such a record, so they count in no column.
		builder.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate "); 
		builder.append("		from TSALEFINANCECOLLECTMAKE skd ");
		builder.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 6 and kx.finExpenseProperty in (1,4,81) ");
		builder.append("		Group by skd.FVOUCHEROID ");
		builder.append("	) sk On xsd.fOid = sk.FVOUCHEROID ");
		// Only subscriptions in status 2 or 3, or in status 8 with close type 4, 5 or 6, enter the
		// totals.
		builder.append("	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType in (4,5,6))) and xsd.fsaleVoucherType = 2 ");
		builder.append("		and xsd.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		// Grouping on the raw stage puts rooms without a stage into one group, which isnull labels
		// 'ZZZ' to match the skeleton.
		builder.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,fw.FBUILDING ");
		builder.append("	Union All ");
		// Same measures regrouped per property type to feed the project-wide rows.
		builder.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as FBUILDING,yt.FHOUSETYPE as houseType, ");
		builder.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1)  then 1 else 0 End) ) as thisSubNum, ");
		builder.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) ) as thisSubAmount, ");
		builder.append("		Sum((Case When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount "); 
		builder.append("			When sk.skDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) ) as thisSubSaleAmount, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then 1 else 0 End) ) as monthSubNum, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) ) as monthSubAmount, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') and validqy.fOid is NOT NULL then validqy.FsaleRoomAmount "); 
		builder.append("			When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) ) as monthSubSaleAmount, ");
		builder.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then 1 When sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and qy.fOid is not NULL then 1 ");
		builder.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and xsd.fclosedate > (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End)) as validSubNum, ");
		builder.append("		Sum((Case When xsd.fStatus in (2,3) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount When sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and qy.fOid is not NULL then xsd.FsaleRoomAmount ");
		builder.append("			When xsd.fStatus = 8 and xsd.fcloseType in (5,6) and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) and xsd.fclosedate > (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End)) as validSubAmount ");
		builder.append("	From TSUBSCRIBEV xsd "); 
		builder.append("	Left Join TSUBSCRIBEV qy On qy.fSrcVoucherOid = xsd.fOid and qy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and qy.fstatus in (2,3) and (qy.fVoucherdate is NULL or qy.fVoucherdate > (dateadd(DD,1,'"+end+"') - 1)) ");
		builder.append("	Left Join TSUBSCRIBEV validqy On validqy.fSrcVoucherOid = xsd.fOid and validqy.fsaleVoucherType = 3 and xsd.fStatus = 8 and xsd.fcloseType = 4 and validqy.fstatus in (2,3) ");
		builder.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Inner Join ( ");
		builder.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate "); 
		builder.append("		from TSALEFINANCECOLLECTMAKE skd ");
		builder.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 6 and kx.finExpenseProperty in (1,4,81) ");
		builder.append("		Group by skd.FVOUCHEROID ");
		builder.append("	) sk On xsd.fOid = sk.FVOUCHEROID ");
		builder.append("	Where (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fcloseType in (4,5,6))) and xsd.fsaleVoucherType = 2 ");
		builder.append("		and xsd.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	Group by xsd.FPROJECT,yt.FHOUSETYPE ");
		builder.append(") rg On fw.FPROJECT = rg.FPROJECT and fw.FPROJECTSTAGES = rg.FPROJECTSTAGES and fw.houseType = rg.houseType and fw.FBUILDING = rg.FBUILDING ");
		//签约
		builder.append("Left Join ( ");
		// qy aggregates contract vouchers (fsaleVoucherType 3 in status 2, 3 or 8), each dated by
		// its earliest collection record with collect type 7 and expense property 1 or 4.
		builder.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.FBUILDING,99 as houseType, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then 1 else 0 End) ) as monthSaleNum, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) ) as monthSaleAmount, ");
		// Year columns run from the start of end's year through end itself, with both bounds taken
		// from end.
		builder.append("		Sum((Case When Year(sk.skDate) = Year('"+end+"') and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End) ) as yearSaleNum, ");
		builder.append("		Sum((Case When Year(sk.skDate) = Year('"+end+"') and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) ) as yearSaleAmount ");
		builder.append("	From TSUBSCRIBEV xsd ");
		builder.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Inner Join ( ");
		builder.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate "); 
		builder.append("		from TSALEFINANCECOLLECTMAKE skd ");
		builder.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ");
		builder.append("		Group by skd.FVOUCHEROID ");
		builder.append("	) sk On xsd.fOid = sk.FVOUCHEROID ");
		builder.append("	Where xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 ");
		builder.append("		and xsd.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,fw.FBUILDING ");
		builder.append("	Union All ");
		builder.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as FBUILDING,yt.FHOUSETYPE as houseType, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then 1 else 0 End) ) as monthSaleNum, ");
		builder.append("		Sum((Case When Month(sk.skDate) = Month('"+end+"') and Year(sk.skDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) ) as monthSaleAmount, ");
		builder.append("		Sum((Case When Year(sk.skDate) = Year('"+end+"') and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End) ) as yearSaleNum, ");
		builder.append("		Sum((Case When Year(sk.skDate) = Year('"+end+"') and sk.skDate <= (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) ) as yearSaleAmount ");
		builder.append("	From TSUBSCRIBEV xsd ");
		builder.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Inner Join ( ");
		builder.append("		Select skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate "); 
		builder.append("		from TSALEFINANCECOLLECTMAKE skd ");
		builder.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append("		Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ");
		builder.append("		Group by skd.FVOUCHEROID ");
		builder.append("	) sk On xsd.fOid = sk.FVOUCHEROID ");
		builder.append("	Where xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 ");
		builder.append("		and xsd.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	Group by xsd.FPROJECT,yt.FHOUSETYPE ");
		builder.append(") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.houseType = qy.houseType and fw.FBUILDING = qy.FBUILDING ");
		//收款
		builder.append("Left Join ( ");
		// This sk sums collection line amounts whose FCOLLECTIONDATE falls in end's year up to
		// end, for expense properties 1 to 5 and 81, with no voucher-type filter, grouped by the
		// collection record's project.
		builder.append("	Select skd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.FBUILDING,99 as houseType, ");
		builder.append("		Sum((Case When Year(skmx.FCOLLECTIONDATE) = Year('"+end+"') and skmx.FCOLLECTIONDATE <= (dateadd(DD,1,'"+end+"') - 1) then skmx.FAMOUNT else 0 End)) as yearSkAmount ");
		builder.append("	From TSALEFINANCECOLLECTMAKE skd ");
		builder.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append("	Inner Join TROOM fw On skd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append("	Where skd.fStatus in (2,3) and skd.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond + " and kx.finExpenseProperty in (1,2,3,4,5,81) ");
		builder.append("	Group by skd.FPROJECT,fw.FPROJECTSTAGES,fw.FBUILDING ");
		builder.append("	Union All ");
		builder.append("	Select skd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as FBUILDING,yt.FHOUSETYPE as houseType, ");
		builder.append("		Sum((Case When Year(skmx.FCOLLECTIONDATE) = Year('"+end+"') and skmx.FCOLLECTIONDATE <= (dateadd(DD,1,'"+end+"') - 1) then skmx.FAMOUNT else 0 End)) as yearSkAmount ");
		builder.append("	From TSALEFINANCECOLLECTMAKE skd ");
		builder.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ");
		builder.append("	Inner Join TROOM fw On skd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ");
		builder.append("	Where skd.fStatus in (2,3) and skd.FPROJECT in " + projectCond + projectStagesCond + buildingCond + propertyTypeCond + " and kx.finExpenseProperty in (1,2,3,4,5,81) ");
		builder.append("	Group by skd.FPROJECT,yt.FHOUSETYPE ");
		builder.append(") sk On fw.FPROJECT = sk.FPROJECT and fw.FPROJECTSTAGES = sk.FPROJECTSTAGES and fw.houseType = sk.houseType and fw.FBUILDING = sk.FBUILDING ");
		//退房
		builder.append("Union All ");
		// For project-wide rows the building join finds nothing and gives '', so the building name
		// is just '退房'.
		builder.append("Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType <> 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName,isnull(lz.fName,'') + '退房' as buildingName, ");
		builder.append("	(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, ");
		builder.append("	fw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum,2 as isClose, ");
		//认购
		builder.append("	thisCloseSubNum as thisSubNum,(isnull(thisCloseSubAmount,0) / 10000.00) as thisSubAmount,(isnull(thisCloseSubAmount,0) / 10000.00) as thisSubSaleAmount, ");
		builder.append("	monthCloseSubNum as monthSubNum,(isnull(monthCloseSubAmount,0) / 10000.00) as monthSubAmount,(isnull(monthCloseSubAmount,0) / 10000.00) as monthSubSaleAmount, ");
		// Refund rows carry no valid-subscription or collection figures, so these are constant 0.
		builder.append("	0 as validSubNum,0 as validSubAmount, ");
		//签约
		builder.append("	monthCloseSaleNum as monthSaleNum,(isnull(monthCloseSaleAmount,0) / 10000.00) as monthSaleAmount, ");
		builder.append("	yearCloseSaleNum as yearSaleNum,(isnull(yearCloseSaleAmount,0) / 10000.00) as yearSaleAmount, ");
		//收款
		builder.append("	0 as yearSkAmount ");
		builder.append("From ( ");
		builder.append("	Select *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,FBUILDING) as rowNum ");
		builder.append("	From ( ");
		builder.append("		Select distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,fw.FBUILDING,99 as houseType "); 
		builder.append("		From TROOM fw ");
		builder.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("		Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ");
		builder.append("		Where fw.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("		Union All ");
		builder.append("		Select distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,'ZZZ' as FBUILDING,yt.FHOUSETYPE as houseType ");
		builder.append("		From TROOM fw ");
		builder.append("		Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("		Where fw.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	) A ");
		builder.append(") fw ");
		builder.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ");
		builder.append("Left Join TBUILDING lz On fw.FBUILDING = lz.fOid ");
		builder.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ");
		builder.append(" Left Join ( ");
		// tf reads only vouchers in status 8 with close type 5. Subscriptions (type 2) are counted
		// by close date within begin to end and within end's month; contracts (type 3) are counted
		// within end's month and within end's year up to end.
		builder.append("	Select xsd.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,fw.FBUILDING,99 as houseType,");
		builder.append("		Sum((Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End)) as thisCloseSubNum, ");
		builder.append("		Sum((Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End)) as thisCloseSubAmount, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then 1 else 0 End) as monthCloseSubNum, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) as monthCloseSubAmount, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then 1 else 0 End) as monthCloseSaleNum,	");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) as monthCloseSaleAmount, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = Year('"+end+"') and xsd.fcloseDate <= (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End) as yearCloseSaleNum, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = Year('"+end+"') and xsd.fcloseDate <= (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSaleAmount ");
		builder.append("	From TSUBSCRIBEV xsd ");
		builder.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Where ((xsd.fStatus = 8 and xsd.fcloseType in (5))) and xsd.fsaleVoucherType in (2,3) ");
		builder.append("		and xsd.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	Group by xsd.FPROJECT,fw.FPROJECTSTAGES,fw.FBUILDING ");
		builder.append("	Union All ");
		builder.append("	Select xsd.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as FBUILDING,yt.FHOUSETYPE as houseType,");
		builder.append("		Sum((Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End)) as thisCloseSubNum, ");
		builder.append("		Sum((Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and xsd.fcloseDate between (dateadd(DD,1,'"+begin+"') - 1) and (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End)) as thisCloseSubAmount, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then 1 else 0 End) as monthCloseSubNum, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 2 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) as monthCloseSubAmount, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then 1 else 0 End) as monthCloseSaleNum,	");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Month(xsd.fcloseDate) = Month('"+end+"') and Year(xsd.fcloseDate) = Year('"+end+"') then xsd.FsaleRoomAmount else 0 End) as monthCloseSaleAmount, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = Year('"+end+"') and xsd.fcloseDate <= (dateadd(DD,1,'"+end+"') - 1) then 1 else 0 End) as yearCloseSaleNum, ");
		builder.append("		Sum(Case When xsd.fsaleVoucherType = 3 and xsd.fStatus = 8 and fcloseType in (5) and Year(xsd.fcloseDate) = Year('"+end+"') and xsd.fcloseDate <= (dateadd(DD,1,'"+end+"') - 1) then xsd.FsaleRoomAmount else 0 End) as yearCloseSaleAmount ");
		builder.append("	From TSUBSCRIBEV xsd ");
		builder.append("	Inner Join TROOM fw On xsd.FROOM = fw.fOid ");
		builder.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ");
		builder.append("	Where ((xsd.fStatus = 8 and xsd.fcloseType in (5))) and xsd.fsaleVoucherType in (2,3) ");
		builder.append("		and xsd.FPROJECT in "+projectCond+ projectStagesCond + buildingCond + propertyTypeCond);
		builder.append("	Group by xsd.FPROJECT,yt.FHOUSETYPE ");
		builder.append(") tf On fw.FPROJECT = tf.FPROJECT and fw.FPROJECTSTAGES = tf.FPROJECTSTAGES and fw.houseType = tf.houseType and fw.FBUILDING = tf.FBUILDING ");
		String sql = builder.toString(); 
		
		// The DAO is looked up per call with the login number and serves only the paged fetch; the
		// full count goes through findBySQL.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		System.out.println(sql);
		// Counting loads every row of the statement, so the total is the number of normal rows
		// plus refund rows.
		List ds = this.findBySQL(sql);       //获取总共的记录数
		rs.put("totalNumber",ds.size());
		
		// Ordering by rowNum, then isClose, places each refund row after the normal row of the
		// same number; page size and page number come from the shared pager.
		List data = dao.findBySQLPage(sql, " rowNum,isClose ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		int totalNumber = (rs != null && rs.get("totalNumber")!= null) ? ((Integer)rs.get("totalNumber")).intValue() : 0;
		// The total is set before autoCalculate so the recalculation uses this request's count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer",false);
		setting.put("multiselect",false);
		setting.put("rownumWidth",50);
		setting.put("rownumbers",true);
		return setting;
	}
	
	/**
	 * Fixes this report's page size at 500 rows.
	 */
	public int getPageSize() {
		return 500;
	}
	
	/**
	 * Labels the cached 'sum' map with '共计' under rn, changing it in place, and returns it as JSON
	 * in returnValue; with no 'sum' in the activity context, the put throws NullPointerException.
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue",json);
	}
	
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		// isCurrentPage is true only when the comma-separated exportCurrentPage parameter lists
		// this activity's code.
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		
		// currentPageForce keeps the current page whatever the configuration says.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// Uses the grid settings cached for this property, or builds fresh ones when none are
		// cached.
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put(
					"property", property)
					.get()));
		}
		
		Map tb = null;

		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		// The cached rows are kept here so they can be restored after the reload replaces them.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try{
			// Reload cases: an activity that is not listed always reloads; a listed one reloads
			// only for exportPage all; currentPage, currentPageForce or no value keep the cached
			// rows. Reloading sets the pager to page 0 with Integer.MAX_VALUE as its size before
			// calling queryData.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();

				this.queryData();
			}

			// After any reload, the rows are read back from the context under the grid's dataKey.
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum != null){
				sum.put("statusStr","共计");
				// The list is copied before the sum row is appended, so the cached rows stay
				// unchanged, though the sum map itself gets statusStr set in place.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = getJqGridJsonData(setting,dataList,page);
		}finally{
			// Restores the pager and the cached rows even if the reload or formatting throws, so
			// the on-screen grid keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			
			this.getBfpActivityContext().put(dataKey,oldList);
		}
		
		// The class code gets the property as a dotted suffix when one was given.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = getSheetData(this.getMActivity().getName(),mClassCode,setting,tb == null ? null : (List)tb.get("rows"));
		
		// The file name is the activity code plus '_data', and the returned URL is passed back as
		// exportFilePath.
		String filePath = exportGrid(this.getMActivityCode()+"_data",CollectionUtils.list(new Object[]{sheetData}));
		
		this.addInitData("exportFilePath",filePath);
	}

	/**
	 * Writes each sheet map (sheetName, setting with colModelTemp, rows, protection) into one
	 * .xlsx file under a new uuid folder of the temp directory and returns the file's URL.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException {
		// This check sits outside the try, so the caller receives it as an
		// IllegalArgumentException rather than wrapped in BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// One leading slash or backslash is removed because the value is appended directly
				// to the host real path.
				tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			// The uuid folder keeps exports that share the same file name apart.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
			//建立EXCEL 并指定存放路径
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				//建立EXCEL Sheet
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column settings apply by index: a width in pixels when present, and the column
				// is hidden only when hidden is Boolean.TRUE.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
				}
				List rows = (List)sheetData.get("rows");
				// Entry i of rows is written to sheet row i; null rows and null cells are skipped,
				// leaving those positions empty.
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row != null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						for(int j=0;j<cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell != null){
								String style = cellstyle == null ? "" : cellstyle;
								// Row and cell styles are joined with ';': row style 'a' and cell
								// style 'b' give 'a;b', and no row style with cell style 'b' gives
								// ';b'.
								style = cell.get("style") == null ? style : (style + ";" + cell.get("style")); 
								tool.setValue(i,j,cell.get("value"),style);
							}
						}
						// The row style is applied after the row's cells are written.
						tool.setRowStyle(i,(String)row.get("style"));
					}
				}
				//设置表是否加密
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The protection password comes from a system parameter rather than from the
					// sheet map.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after every sheet has been written.
			tool.setCreateFreezePane(4,0,4,0);
			File file = tool.save();
			// Removes the host real path from the saved file's absolute path and turns backslashes
			// into slashes to build a URL under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),"");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\","/");
		}catch (Exception e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally {
			// Closing runs on every path; a failure to close is only printed and does not replace
			// the result or an earlier exception.
			try {
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
