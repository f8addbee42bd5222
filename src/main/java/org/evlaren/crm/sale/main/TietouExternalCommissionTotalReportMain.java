/*
 * Builds an external commission summary report with one row per commission recipient, showing sale
 * counts and amounts plus commission and reward owed and settled. getConditionList defines the
 * company, project and date filters, and getTableTitle defines the grid columns. getTableTitle
 * also stores a sum select list in the activity context under "sumSql". queryDataList reads the
 * filter values, runs a union query, stores grand totals under "sum" and returns one page of rows.
 * getFooterData and exportGrid read "sum" back, and exportGrid can requery every row and write an
 * xlsx file, returning its URL.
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
 * 
 *描述：外部提成统计主类（含结算的情况）
 */
public class TietouExternalCommissionTotalReportMain extends ReportJqMain {

	/**
	 * 查询方案加载方法
	 */
	public void setQeruySchemeParam() throws BfpException {
		/** 公司联动附加参数 */
		String component = getParameter("component");
		// When the project prompt loads, its choices are limited to the selected company's
		// projects. Doubling single quotes keeps the company oid inside one literal, and an empty
		// company falls back to a condition comparing the company to null.
		if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			else
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
		}
		// The extra where clause goes into the context before delegating, so it is already in
		// place when the superclass runs.
		super.setQeruySchemeParam();
	}

	/**
	 * 公司发生改变时
	 */
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// The chosen oid is matched against the "company" entries in initialData. Only
			// CompanyVO items count, and the first match wins.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				// An unmatched oid changes nothing and sets no returnValue.
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * 得到条件列表
	 * */
	@SuppressWarnings("rawtypes")
	public List<ReportCondition> getConditionList() {
		// The four conditions come back in the order company, project, begin date, end date. Their
		// property names are the ones queryDataList looks for.
		List<ReportCondition> conditionList = new ArrayList<>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		/** 公司 */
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
		// The default is the session company, but a non-empty "companyCond" in the context
		// replaces it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);/** 高级条件 */
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
		conditionList.add(condition);
		/** 项目 */
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is created so the company combo's settings are not reused for
		// the project field.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combo submits the project code, not its oid, and queryDataList compares that
		// code with FPROJECT.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);/** 高级条件 */
		condition.setMulti(false);/** 默认不可多选 */
		conditionList.add(condition);
		/** 日期起始 */
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		// Either date may be left empty, because queryDataList substitutes wide default bounds.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		/** 日期截止 */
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
	 * 得到表字段
	 * */
	@SuppressWarnings("rawtypes")
	public List<ReportQueryTitle> getTableTitle() {
		// For each numeric column this collects "sum(name) name,". After the first two columns it
		// reads "sum(saleNum) saleNum,sum(saleRoomAmount) saleRoomAmount,", and the trailing comma
		// is trimmed at the end.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("提成公司");
		tt.setName("commissionPerson");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("成交套数");
		tt.setName("saleNum");
		// The group number matches how many columns sit under each header: 2 under the sales
		// header, then 4 under the commission header and 4 under the reward header.
		tt.setGroupNumber2(2);
		tt.setGroupText2("本期成交");
		tt.setFormat("###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// Column names must equal the aliases in the outer select of queryDataList's SQL, since
		// the sum query wraps that SQL and refers to them by name.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("成交金额");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("应提套数");
		tt.setName("shouldNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("本期佣金");
		tt.setFormat("###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("应提金额");
		tt.setName("shouldValue");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("已结算套数");
		tt.setName("settledNum");
		tt.setFormat("###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("已结算金额");
		tt.setName("settledAmount");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("应提套数");
		tt.setName("shouldRewardNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("本期额外奖励");
		tt.setFormat("###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("应提奖励");
		tt.setName("shouldReward");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("已提套数");
		tt.setName("settledRewardNum");
		tt.setFormat("###");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		tt = new ReportQueryTitle();
		tt.setDisplay("已结算奖励");
		tt.setName("settledReward");
		tt.setFormat("###,###.00");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this back to total the whole result.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * 自定义数据获取
	 * */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;// 公司
		String project = null;// 项目
		String begindate = null;// 开始日期
		String enddate = null;// 截止日期
		String position = null;// 指定提成岗位（未使用）
		List list = null; // 结果集作为list接收的变量
		Page page = getPager(); // 页面对象（含每页显示的条数和要显示的是第几页信息）
		ReportQueryData qd = null;
		Iterator it = null;
		Map rs = null;
		/** 遍历取值 */
		if (queryDataList != null) {
			it = queryDataList.iterator();
			while (it.hasNext()) {
				qd = (ReportQueryData) it.next();
				// A null or empty value is skipped, so its variable stays null and the matching
				// condition is omitted.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("begindate".equals(qd.getProperty())) {
					begindate = (String) qd.getQueryValue();
				} else if ("enddate".equals(qd.getProperty())) {
					enddate = (String) qd.getQueryValue();
				}
			}
		}
		/** 拼条件（单引号转义） */
		String companyCond = StringUtils.isEmpty(company) ? "" : " and js.fCompanyOid = '" + company.replace("'", "''") + "' ";
		String projectCond = StringUtils.isEmpty(project) ? "" : " and js.FPROJECT = '" + project.replace("'", "''") + "' ";
		// 公司和项目参数里又多加了一份，是为了下面的union语句正确执行用的
		String companyCond2 = StringUtils.isEmpty(company) ? "" : " and xsd.fCompanyOid = '" + company.replace("'", "''") + "' ";
		String projectCond2 = StringUtils.isEmpty(project) ? "" : " and xsd.FPROJECT = '" + project.replace("'", "''") + "' ";

		// Missing dates become wide fixed bounds, so the between clause always has two literals.
		// Style 21 converted to varchar(10) yields yyyy-mm-dd text, so the comparison is an
		// inclusive text range.
		String begindateCond = StringUtils.isEmpty(begindate) ? " '2010-01-01' " : " '" + begindate.replace("'", "''") + "' ";
		String enddateCond = StringUtils.isEmpty(enddate) ? " '2100-12-31' " : " '" + enddate.replace("'", "''") + "' ";

		rs = new HashMap();
		// The first branch takes lines of calculations with status 2 or 3 and position 3 or 4,
		// dated by calculation end date. The recipient is the line's commission person for
		// position 3 and the channel name for position 4. A line counts once when its value is
		// non-zero, and settled figures count only at status 3. The second branch adds each
		// subscription of voucher type 3 and status 2 or 3 as one sale, dated by voucher date and
		// credited to the channel name.
		String sql = "Select FCOMMISSIONPERSON as commissionPerson,Sum(saleNum) as saleNum,Sum(saleAmount) as saleRoomAmount, "
				+ " 	Sum(shouldNum) as shouldNum, Sum(isnull(FSHOULDCOMMISSIONVALUE,0)) as shouldValue,Sum(isnull(settledNum,0)) as settledNum,Sum(isnull(settledAmount,0)) as settledAmount, "
				+ " 	Sum(shouldRewardNum) as shouldRewardNum,Sum(isnull(FSHOULDREWARDVALUE,0)) as shouldReward,Sum(isnull(settledRewardNum,0)) as settledRewardNum,Sum(isnull(settledReward,0)) as settledReward From ( "
				+ " 	Select (Case js.FCOMMISSIONPOSITION When 3 then jsmx.FCOMMISSIONPERSON When 4 then qd.fName End) as FCOMMISSIONPERSON,jsmx.FCONTRACTOID,0 as saleNum,0 as saleAmount, "
				+ " 		Sum(Case When isnull(jsmx.FSHOULDCOMMISSIONVALUE,0) <> 0 then 1 else 0 End) as shouldNum, "
				+ " 		Sum(isnull(jsmx.FSHOULDCOMMISSIONVALUE,0)) as FSHOULDCOMMISSIONVALUE, "
				+ " 		Sum(Case When js.fStatus = 3 and isnull(jsmx.FSHOULDCOMMISSIONVALUE,0) <> 0 then 1 else 0 End) as settledNum, "
				+ " 		Sum(Case When js.fStatus = 3 then isnull(jsmx.FSHOULDCOMMISSIONVALUE,0) else 0 End) as settledAmount, "
				+ " 		Sum(Case When isnull(jsmx.FSHOULDREWARDVALUE,0) <> 0 then 1 else 0 End) as shouldRewardNum, "
				+ " 		Sum(isnull(jsmx.FSHOULDREWARDVALUE,0)) as FSHOULDREWARDVALUE, "
				+ " 		Sum(Case When js.fStatus = 3 and isnull(jsmx.FSHOULDREWARDVALUE,0) <> 0 then 1 else 0 End) as settledRewardNum, "
				+ " 		Sum(Case When js.fStatus = 3 then isnull(jsmx.FSHOULDREWARDVALUE,0) else 0 End) as settledReward "
				+ " 	From TEXTERNALCOMMISSIONCALC js  "
				+ " 	Inner Join TExternalCommissionCalcLine jsmx On js.fOid = jsmx.fParent "
				+ " 	Inner Join TSUBSCRIBEV xsd On jsmx.FCONTRACTOID = xsd.fOid "
				+ " 	Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid "
				+ " 	Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " + " 	Where 1=1 " + projectCond
				+ companyCond + " and Convert(varchar(10),js.FCALCENDDATE,21) between "
				+ begindateCond + " and " + enddateCond + " and js.fStatus in (2,3) " + "		and js.FCOMMISSIONPOSITION in (3,4) "
				+ "	Group by jsmx.FCOMMISSIONPERSON,jsmx.FCONTRACTOID,js.FCOMMISSIONPOSITION,qd.fName "
				+ " 	Union All "
				//外部成交部分的处理
				+ " 	Select qd.fName,xsd.fOid,1 as saleNum,xsd.FsaleRoomAmount as saleAmount, "
				+ " 		0 as shouldNum,0 as FSHOULDCOMMISSIONVALUE,0 as settledNum,0 as settledAmount, "
				+ " 		0 as shouldRewardNum,0 as FSHOULDREWARDVALUE,0 as settledRewardNum,0 as settledReward  "
				+ " 	From TSUBSCRIBEV xsd "
				+ " 	Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid "
				+ " 	Inner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "
				+ " 	Where 1=1 " + projectCond2 + companyCond2 + " "
				+ " 		and Convert(varchar(10),xsd.fVoucherdate,21) between "
				+ begindateCond + "  and " + enddateCond + " and xsd.fStatus in (2,3) and xsd.fsalevouchertype = 3 "
				+ ") A "
				+ "Group by FCOMMISSIONPERSON ";
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The full unpaged result is fetched only for its size, which is the number of recipients.
		// For example, a recipient with one settled 500 commission line and one 1000 sale gives 1,
		// 1000, 1, 500, 1, 500 across the first six value columns.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());

		String sumSql = (String) getBfpActivityContext().get("sumSql");

		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wrapping the grouped query with sumSql gives a single row of grand totals across all
		// recipients, not just the current page.
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// "sum" is stored even when absent, as null, for getFooterData and exportGrid.
		getBfpActivityContext().put("sum", rs.get("sum"));
		// This page is ordered by commission units, then by sales, both descending.
		List data = dao.findBySQLPage(sql, " shouldNum desc,saleNum desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		/** 当前页面记录总条数设置进入page对象中 */
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
		// The page total comes from the unpaged count, not from the rows on this page.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		/** 当前页的记录集赋予到最终的list中 */
		list = rs == null ? null : (List) rs.get("rows");
		/** 以list的形式返回 */
		return list;
	}

	/**
	 * jqgrid配置
	 * */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// This turns on a footer row for the totals and a 50-pixel row-number column, and turns
		// off multi-select.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	public int getPageSize() {
		// 100 rows per page; exportGrid temporarily overrides this to fetch everything.
		return 100;// 每页显示记录条数
	}

	/**
	 * 将页脚合计数据返回页面
	 * */
	@SuppressWarnings("unchecked")
	public void getFooterData() {
		setUiEvent(true);
		// This requires queryDataList to have stored "sum" first. The label goes into "rn", the
		// row-number column.
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");

		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}

	/**
	 * 导出的时候载入页面上的所有内容 不仅仅是显示的
	 * 
	 * @throws BfpException
	 * @see org.evlaren.report.base.ReportJqMain#exportGrid()
	 */
	public void exportGrid() throws BfpException {
		// "exportCurrentPage" is a comma-separated list of activity codes that export only the
		// current page by default.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" makes export use the current page even when this activity is not
		// listed.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = getParameter("property");
		property = property == null ? "" : property;

		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;

		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();

		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// An activity that is not listed always requeries everything, even for "currentPage".
			// A listed activity requeries only for "all".
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with the maximum page size asks for every row in one page. The rows are
				// then read back from the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}

			// 获得当前页的数据
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if (sum != null) {
				// Both the sum map and the list are copied, so the footer totals and the cached
				// grid data are not altered by the added "共计" row.
				sum = new HashMap(sum);
				sum.put("commissionPerson", "共计");
				// The total line is added as the final row of the export, with its label in the
				// commissionPerson column.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);

		} finally {
			// Paging and the original data list are restored even if the export fails, so later
			// grid paging is unaffected.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}

		// When a property is given, it is appended to the class code after a dot.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		addInitData("exportFilePath", filePath);
	}

	/**
	 * 
	 * @param fileName
	 *            导出的文件名
	 * @param sheetDatas
	 *            多个SheetData
	 *            -->sheet data--> {sheetName:'sheet名称', rows:[数据...],
	 *            setting:{ view.jsp中设置}}
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes", "unchecked", "resource" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// 删除多余的标记
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;

			// Each export gets its own uuid folder, so exports with the same file name do not
			// overwrite each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator
					+ fileName + ".xlsx";

			tool = POIExcel._instance();
			tool.createExcel(filePath);

			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);

				Map setting = (Map) sheetData.get("setting");

				// colModelTemp entries are matched to sheet columns by index, giving each column's
				// width and hidden flag.
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);

					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}

				List rows = (List) sheetData.get("rows");
				// Sheet row i is written from rows entry i, and null rows or cells are left blank.
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					if (row != null) {
						List cells = (List) row.get("cells");

						String cellstyle = (String) row.get("cellstyle");

						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);

							if (cell != null) {
								String style = cellstyle == null ? "" : cellstyle;
								// The cell style is the row's cellstyle followed by the cell's own
								// style. Row "a" with cell "b" gives "a;b", and neither gives "".
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");

								tool.setValue(i, j, cell.get("value"), style);
							}
						}

						tool.setRowStyle(i, (String) row.get("style"));
					}
				}

				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// A protected sheet takes its password from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after all sheets have been written.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file1 = tool.save();

			// 返回路径
			String url = file1.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rethrown as a BfpException, and the finally block still closes the
			// workbook tool.
			throw new BfpException(e.getMessage(), e);
		} finally {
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
