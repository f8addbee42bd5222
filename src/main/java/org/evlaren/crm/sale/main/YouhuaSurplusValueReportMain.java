/*
 * Builds a surplus-value report for rooms, grouped by project, stage and house type.
 * getConditionList supplies the filter fields, and getTableTitle supplies the fourteen grid
 * columns, whose names match the column aliases selected in queryDataList. queryDataList reads the
 * submitted filter values and splices them into one SQL Server statement. That statement totals
 * each stage and house type, adds one total row per project, and is paged through the DAO.
 * setQeruySchemeParam and changeCompany keep the project picker and the current company tied to
 * the chosen company. exportGrid reruns the query with an unbounded page when needed, restores the
 * pager and the context list afterwards, and writes an xlsx file whose download URL it returns.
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
 * The class declares no fields. State shared between calls lives in the activity context map,
 * under the keys initialData, companyCond, sum, the jqgridParams_ entries and the data list stored
 * under dataKey.
 */
public class YouhuaSurplusValueReportMain extends ReportJqMain {

	/**
	 * Only for the project picker, this narrows the prompt query to projects of the chosen company
	 * before delegating. Any other component goes straight to the superclass unchanged.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// The oid passes through quoteLiteral, which doubles single quotes, so an oid a'b
				// is written as a''b and stays inside the one quoted literal.
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(" and ProjectVO.company.oid='")
								.append(quoteLiteral(company)).append("' ").toString());
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid=null "); // 未选公司时不匹配任何项目
			}
		}
		// The context entry is stored before delegating, so anything the superclass reads from the
		// context during this call already sees the company restriction.
		super.setQeruySchemeParam();
	}

	/**
	 * Looks up the oid sent in the company parameter among the CompanyVO list held under
	 * initialData's company key. On a match it makes that company current and returns true to the
	 * page.
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			// If initialData is missing, the parameter is empty or no company matches, nothing
			// changes and no returnValue is added.
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// This builds an expression string that compares oid with the parameter, which is
				// escaped first so that it stays one string literal.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(
						list, new StringBuilder("oid.equals('")
								.append(companyoid.replace("\\", "\\\\").replace("'", "\\'")).append("')").toString());
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Builds the seven filter conditions in display order. Their property names are exactly the
	 * keys queryDataList matches on, so renaming one here requires the same change there.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This instance serves only the company condition. Every later picker creates a fresh
		// RelativeVariable so its settings do not overwrite this one.
		RelativeVariable variable = new RelativeVariable();

		// 公司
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
		// Calls getOid on the current company, so a company must already be set before the
		// conditions are built.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);

		// 如果指定了公司的默认值。则用指定的。
		String companyCond = (String) this.getBfpActivityContext().get(
				"companyCond");

		// An empty or missing companyCond leaves the current company's oid as the default.
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Only one project can be chosen. Stages, buildings and property types below allow several
		// values, which queryDataList passes through commaStrToSqlInValue to build IN lists.
		condition.setMulti(false);
		conditionList.add(condition);

		// 分期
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
		condition.setMulti(true);
		conditionList.add(condition);

		// 楼座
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

		// 业态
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

		// 查询年月
		condition = new ReportCondition();
		// Year and month are two separate conditions, formatted yyyy and MM, under one label. The
		// month has an empty label and zero label width so it reads as part of the same field.
		condition.setProperty("year");
		condition.setLabel("查询年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Returns the columns in the order of the SELECT aliases: two label columns, then three groups
	 * of four. Those groups are total value, cumulative signed and remaining value, each holding
	 * count, area, average price and amount.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt;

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
		tt.setDisplay("套数");
		tt.setName("allNum");
		// The group header text and a span of 4 are set only on the first column of each group.
		// The three columns that follow belong to it, so adding a column inside a group also means
		// changing this span.
		tt.setGroupNumber2(4);
		tt.setGroupText2("总货值");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("allArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("平均单价");
		// The average price is amount divided by area, computed in SQL before the amount is scaled
		// to ten-thousands. For example, 3,000,000 over 200 square metres gives 15000.00 here and
		// 300.00 in the amount column.
		tt.setName("allPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("货值(万元)");
		tt.setName("allAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("allSaleNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("累计签约");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("allSaleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("平均单价");
		tt.setName("allSalePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("货值(万元)");
		tt.setName("allSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("leftNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("剩余货值");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积(㎡)");
		tt.setName("leftArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("平均单价");
		tt.setName("leftPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("货值(万元)");
		tt.setName("leftAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		return list;
	}

	/**
	 * Collects the filter values, builds one SQL statement, runs it unpaged to count the rows and
	 * then runs it again paged. It stores the total count on the pager and returns only the
	 * current page's rows.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String propertyType = null;
		String year = null;
		String month = null;

		Page page = this.getPager();

		// Null or empty query values are skipped, so the matching local stays null and its filter
		// is left out. Properties not listed here are ignored.
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();

				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("projectStages".equals(qd.getProperty())) {
						projectStages = (String) qd.getQueryValue();
					} else if ("building".equals(qd.getProperty())) {
						building = (String) qd.getQueryValue();
					} else if ("propertyType".equals(qd.getProperty())) {
						propertyType = (String) qd.getQueryValue();
					} else if ("year".equals(qd.getProperty())) {
						// 年月直接拼入SQL，只保留数字
						year = ((String) qd.getQueryValue()).replaceAll("[^0-9]", "");
					} else if ("month".equals(qd.getProperty())) {
						// Uses the same digit-only filter as the year. For example, 03 stays 03,
						// while 3月 becomes 3.
						month = ((String) qd.getQueryValue()).replaceAll("[^0-9]", "");
					}
				}
			}
		}

		Map rs = new HashMap();

		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(quoteLiteral(company)).append("' ").toString();

		// 未选项目时取当前用户有权限的项目
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(quoteLiteral(this.getUser().getCode())).append("')) ").toString() : StringUtils.commaStrToSqlInValue(quoteLiteral(project));

		// Each optional filter is either empty or a fragment starting with and, so it can be
		// appended directly after the project IN clause. Quotes are doubled on the whole comma
		// string before commaStrToSqlInValue splits it.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? ""
				: new StringBuilder(" and fw.FPROJECTSTAGES in ")
						.append(StringUtils.commaStrToSqlInValue(quoteLiteral(projectStages)))
						.append(" ").toString();

		// The project clause and these three fragments are appended at six places below: twice in
		// the room list, and twice in each half of the totals (the subscription subquery and the
		// room filter). As a result, every level works on the same set of rooms.
		String buildingCond = StringUtils.isEmpty(building) ? "" : new StringBuilder(" and fw.FBUILDING in ").append(StringUtils.commaStrToSqlInValue(quoteLiteral(building))).append(" ").toString();

		String propertyTypeCond = StringUtils.isEmpty(propertyType) ? ""
				: new StringBuilder(" and fw.FPROPERTYTYPE in ")
						.append(StringUtils.commaStrToSqlInValue(quoteLiteral(propertyType)))
						.append(" ").toString();

		// The outer row set holds each distinct project, stage and house type, plus one row per
		// project with stage ZZZ and house type 99. ROW_NUMBER numbers these rows within each
		// project by stage code, then house type. Totals from qy are joined on all three keys. A
		// room counts as signed when its first collection date falls on or before the last day of
		// the chosen month. That last day is found by moving the first of the month ahead one
		// month and subtracting a day. Qualifying closed subscriptions subtract the count again.
		// Unsigned rooms add their build area and low price to the remaining columns.
		String sql = new StringBuilder(
				"Select xm.fName as projectName,(Case When fw.FPROJECTSTAGES = 'ZZZ' and fw.houseType = 99 then '项目合计' else isnull(fq.fname,'') End) as stagesName, ")
				.append("\t(Case fw.houseType When 1 then '住宅' When 2 then '商业' When 3 then '车位' When 4 then '办公' When 5 then '其他' When 99 then '' else '其他' End) as propertyName, ")
				.append("\tfw.FPROJECT,fw.FPROJECTSTAGES,fw.houseType,fw.rowNum, ")
				.append("\tqy.allNum,qy.allArea,Convert(numeric(14,2),isnull(qy.allAmount,0) / 10000.00) as allAmount,(Case When isnull(qy.allArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.allAmount,0) / isnull(qy.allArea,0)) else 0 End) as allPrice, ")
				.append("\tqy.allSaleNum,qy.allSaleArea,Convert(numeric(14,2),isnull(qy.allSaleAmount,0) / 10000.00) as allSaleAmount,(Case When isnull(qy.allSaleArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.allSaleAmount,0) / isnull(qy.allSaleArea,0)) else 0 End) as allSalePrice, ")
				.append("\tqy.leftNum,qy.leftArea,Convert(numeric(14,2),isnull(qy.leftAmount,0) / 10000.00) as leftAmount,(Case When isnull(qy.leftArea,0) <> 0 then Convert(numeric(14,2),isnull(qy.leftAmount,0) / isnull(qy.leftArea,0)) else 0 End) as leftPrice ")
				.append("From ( ")
				.append("\tSelect *,ROW_NUMBER () Over (Partition by FPROJECT Order by stagesCode,houseType) as rowNum ")
				.append("\tFrom ( ")
				.append("\t\tSelect distinct fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,isnull(fq.fcode,'ZZZ') as stagesCode,yt.FHOUSETYPE as houseType ")
				.append("\t\tFrom TROOM fw ")
				.append("\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("\t\tLeft Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
				.append("\t\tWhere fw.FPROJECT in ")
				.append(projectCond)
				.append(projectStagesCond)
				.append(buildingCond)
				.append(propertyTypeCond)
				.append("\t\tUnion All ")
				.append("\t\tSelect distinct fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,'ZZZ' as stagesCode,99 as houseType ")
				.append("\t\tFrom TROOM fw ")
				.append("\t\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("\t\tWhere fw.FPROJECT in ")
				.append(projectCond)
				.append(projectStagesCond)
				.append(buildingCond)
				.append(propertyTypeCond)
				.append("\t) A ")
				.append(") fw ")
				.append("Inner Join TPROJECT xm On fw.FPROJECT = xm.fOid ")
				.append("Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid ")
				.append("Left Join ( ")
				.append("\tSelect fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ') as FPROJECTSTAGES,yt.FHOUSETYPE as houseType, ")
				.append("\t\tSum(1) as allNum,Sum(Case When ISNULL(sale.saleArea,0) = 0 then fw.FBUILDAREA else sale.saleArea End) as allArea,Sum(Case When ISNULL(sale.saleAmount,0) = 0 then fw.FroomLowPrice else sale.saleAmount End) as allAmount, ")
				.append("\t\tSum(ISNULL(sale.saleNum,0)) as allSaleNum,Sum(ISNULL(sale.saleArea,0)) as allSaleArea,Sum(ISNULL(sale.saleAmount,0)) as allSaleAmount, ")
				.append("\t\tSum(Case When ISNULL(sale.saleNum,0) = 0 then 1 else 0 End) as leftNum,Sum(Case When ISNULL(sale.saleArea,0) = 0 then fw.FBUILDAREA else 0 End) as leftArea,Sum(Case When ISNULL(sale.saleAmount,0) = 0 then fw.FroomLowPrice else 0 End) as leftAmount ")
				.append("\tFrom TROOM fw ")
				.append("\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("\tLeft Join ( ")
				.append("\t\tSelect xsd.froom, ")
				.append("\t\t\tSum((Case When sk.skDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then -1 else 0 End)) as saleNum, ")
				.append("\t\t\tSum((Case When sk.skDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then -xsd.FBUILDAREA else 0 End)) as saleArea, ")
				.append("\t\t\tSum((Case When sk.skDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as saleAmount ")
				.append("\t\tFrom TSUBSCRIBEV xsd ")
				.append("\t\tInner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("\t\tInner Join ( ")
				.append("\t\t\tSelect skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
				.append("\t\t\tfrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\t\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\t\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\t\t\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ")
				.append("\t\t\tGroup by skd.FVOUCHEROID ")
				.append("\t\t) sk On xsd.fOid = sk.FVOUCHEROID ")
				.append("\t\tWhere xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 ")
				.append("\t\t\tand xsd.FPROJECT in ")
				.append(projectCond)
				.append(projectStagesCond)
				.append(buildingCond)
				.append(propertyTypeCond)
				.append("\t\tGroup by xsd.FROOM ")
				.append("\t) sale On fw.fOid = sale.FROOM ")
				.append("\tWhere fw.FPROJECT in ")
				.append(projectCond)
				.append(projectStagesCond)
				.append(buildingCond)
				.append(propertyTypeCond)
				.append("\tGroup by fw.FPROJECT,isnull(fw.FPROJECTSTAGES,'ZZZ'),yt.FHOUSETYPE ")
				.append("\tUnion All ")
				.append("\tSelect fw.FPROJECT,'ZZZ' as FPROJECTSTAGES,99 as houseType, ")
				.append("\t\tSum(1) as allNum,Sum(Case When ISNULL(sale.saleArea,0) = 0 then fw.FBUILDAREA else sale.saleArea End) as allArea,Sum(Case When ISNULL(sale.saleAmount,0) = 0 then fw.FroomLowPrice else sale.saleAmount End) as allAmount, ")
				.append("\t\tSum(ISNULL(sale.saleNum,0)) as allSaleNum,Sum(ISNULL(sale.saleArea,0)) as allSaleArea,Sum(ISNULL(sale.saleAmount,0)) as allSaleAmount, ")
				.append("\t\tSum(Case When ISNULL(sale.saleNum,0) = 0 then 1 else 0 End) as leftNum,Sum(Case When ISNULL(sale.saleArea,0) = 0 then fw.FBUILDAREA else 0 End) as leftArea,Sum(Case When ISNULL(sale.saleAmount,0) = 0 then fw.FroomLowPrice else 0 End) as leftAmount ")
				.append("\tFrom TROOM fw ")
				.append("\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("\tLeft Join ( ")
				.append("\t\tSelect xsd.froom, ")
				.append("\t\t\tSum((Case When sk.skDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then 1 else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then -1 else 0 End)) as saleNum, ")
				.append("\t\t\tSum((Case When sk.skDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then xsd.FBUILDAREA else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then -xsd.FBUILDAREA else 0 End)) as saleArea, ")
				.append("\t\t\tSum((Case When sk.skDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then xsd.FsaleRoomAmount else 0 End) + (Case When xsd.fStatus = 8 and fcloseType in (5,6) and xsd.fcloseDate <= (dateadd(mm,1,'")
				.append(year)
				.append("-")
				.append(month)
				.append("-1') - 1) then -xsd.FsaleRoomAmount else 0 End)) as saleAmount ")
				.append("\t\tFrom TSUBSCRIBEV xsd ")
				.append("\t\tInner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("\t\tInner Join ( ")
				.append("\t\t\tSelect skd.FVOUCHEROID,Min(skd.fVoucherdate) skDate ")
				.append("\t\t\tfrom TSALEFINANCECOLLECTMAKE skd ")
				.append("\t\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("\t\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("\t\t\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE = 7 and kx.finExpenseProperty in (1,4) ")
				.append("\t\t\tGroup by skd.FVOUCHEROID ")
				.append("\t\t) sk On xsd.fOid = sk.FVOUCHEROID ")
				.append("\t\tWhere xsd.fStatus in (2,3,8) and xsd.fsaleVoucherType = 3 ")
				.append("\t\t\tand xsd.FPROJECT in ")
				.append(projectCond)
				.append(projectStagesCond)
				.append(buildingCond)
				.append(propertyTypeCond)
				.append("\t\tGroup by xsd.FROOM ")
				.append("\t) sale On fw.fOid = sale.FROOM ")
				.append("\tWhere fw.FPROJECT in ")
				.append(projectCond)
				.append(projectStagesCond)
				.append(buildingCond)
				.append(propertyTypeCond)
				.append("\tGroup by fw.FPROJECT ")
				.append(") qy On fw.FPROJECT = qy.FPROJECT and fw.FPROJECTSTAGES = qy.FPROJECTSTAGES and fw.houseType = qy.houseType  ")
				.toString();

		// The DAO is looked up per login, and only the paged query runs through it.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		// The whole result is fetched only for its size, so totalNumber also counts the project
		// total rows.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());

		// Paging orders by rowNum alone. Because rowNum restarts at 1 in each project, rows from
		// several projects with the same rowNum sort together.
		List data = dao.findBySQLPage(sql, " rowNum ", page.getPageSize(),
				page.getCurrentPage());

		rs.put("rows", data);

		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs
				.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Starts from the superclass grid settings, then turns off the footer row and multi-select and
	 * shows a row-number column 50 wide.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * Fixes the grid page size at 500 rows.
	 */
	public int getPageSize() {
		return 500;
	}

	/**
	 * Doubles each single quote so the value stays within one SQL string literal: a'b becomes
	 * a''b, and null is returned as null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Labels the rn entry of the context's sum map as 共计 and returns the map as JSON. The sum map
	 * must already be in the context, because put is called on it directly.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}

	/**
	 * 表格导出
	 */
	public void exportGrid() throws BfpException {

		// The exportCurrentPage system parameter is a comma-separated list of activity codes whose
		// exports default to the page on screen. For example, A,B makes activity B export only its
		// current page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}

		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage"
				.equals(this.getParameter("exportPage"));
		// currentPageForce forces a current-page export even for activities not listed in the
		// parameter.
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = this.getParameter("property");
		property = property == null ? "" : property;

		JSONObject setting = (JSONObject) this.getBfpActivityContext().get(
				new StringBuilder("jqgridParams_").append(property).toString());

		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}

		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// The query reruns unless this is a current-page export. For example, exportPage=all
			// on a listed activity gives isCurrentPage true, all true and currentPage false, so it
			// still reruns with page 0 and a page size of Integer.MAX_VALUE.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();

				// dataList is read from the context right after this call, so whatever queryData
				// stores under dataKey is what gets exported.
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			// Without a sum map in the context, no total row is exported.
			if (sum != null) {
				sum.put("statusStr", "共计");
				// The sum row is appended to a copy of the list read from the context, so the
				// list object saved in oldList stays as it was.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// These restores run even if the query or conversion throws. They put back the page
			// number, the page size and the list that was under dataKey, so the grid on screen
			// keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		// The sheet description is the class code, with the property appended after a dot when one
		// is given. For example, code X and property p give X.p.
		String mClassCode = StringUtils.isEmpty(property) ? this
				.getMClassCode() : new StringBuilder(String.valueOf(this
				.getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(this.getMActivity().getName(), // sheetName
				mClassCode, // description
				setting, // setting
				tb == null ? null : (List) tb.get("rows")); // dataList
		// Exports a single sheet to a file named after the activity code with _data appended.
		String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils
				.list(new Object[] { sheetData }));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出表格数据
	 * 
	 * @param fileName
	 *            String excel文件名
	 * @param sheetDatas
	 *            List sheet对象数据模型的列表
	 * @return String
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas)
			throws BfpException {
		// Rejects a null or empty sheet list before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil
					.getHwtwebParameter("hwt.tempfile.dir");
			// Strips one leading slash or backslash so the temp directory can be appended to the
			// host real path. For example, /tmp becomes tmp.
			tempfile = (tempfile.startsWith("\\") || tempfile
					.startsWith("/")) ? tempfile.substring(1)
					: tempfile;
			// The path is the host real path, then the temp directory, a new uuid folder, and the
			// file name with .xlsx. The uuid folder keeps two exports with the same name from
			// writing to the same file.
			String filePath = new StringBuilder(String
					.valueOf(ServiceContext._singleton().getHostRealPath()))
					.append(tempfile).append(File.separator).append(
							StringUtils.uuid()).append(File.separator).append(
							fileName).append(".xlsx")
					.toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp, indexed by position. So
				// the column order must match the cell order within each row.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model
								.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				// Row index i is used directly as the sheet row, and null rows or cells are
				// skipped, which leaves blank spots in the sheet.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row
								.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								String style = cellstyle == null ? ""
										: cellstyle;
								// The cell style is appended to the row's cellstyle with a
								// semicolon. For example, a and b give a;b, and a cell style b
								// with no row style gives ;b.
								style = cell.get("style") == null ? style
										: new StringBuilder(String
												.valueOf(style)).append(";")
												.append(
														cell
																.get("style"))
												.toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after all cells of that row are written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData
						.get("protection"));
				// A protected sheet uses the tkey system parameter as its password.
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// 冻结点
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// 返回可下载文件的虚拟路径
			String url = file.getAbsolutePath().replace(
					ServiceContext._singleton().getHostRealPath(), "")
					.replace("\\", "/");
			url = new StringBuilder(String.valueOf(ServiceContext
					._singleton().getHostUrl())).append("/").append(url)
					.toString();
			return url;
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure is wrapped as a BfpException carrying the message and, as its cause,
			// the original exception.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The workbook is closed on success and failure alike. An IOException while closing is
			// printed and does not replace the result or the exception already thrown.
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
