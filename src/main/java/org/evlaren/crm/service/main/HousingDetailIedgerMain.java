/*
 * Backs the housing-detail report page and its Excel export. getConditionList and getTableTitle
 * describe the filter widgets and grid columns. setQeruySchemeParam narrows the dropdown prompts
 * by the parent project or company. queryDataList collects the entered filter values and page
 * position into a positional parameter list for the service call findHousingDetailInfoPage, then
 * updates the shared pager from its result. exportToExcel takes either the rows already in the
 * context or a fresh full query, flattens each row through OGNL into maps keyed by column, and
 * hands them to exportToExcelAll, which writes the workbook with jxl.
 */
package org.evlaren.crm.service.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * 
 * @see 类 org.evlaren.crm.service.main.HousingDetailIedgerMain <br/>
 *      机能 房源明细<br/>
 * 
 */
public class HousingDetailIedgerMain extends ReportJqMain {

	/**
	 * Switches the current company to the one whose oid arrives in the company request parameter,
	 * looking it up in the company list held under initialData in the activity context. If the
	 * parameter is empty, initialData or the list is missing, or no entry has that oid, nothing
	 * changes and no returnValue is added; only a successful match adds returnValue true.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = (List<CompanyVO>) initialdata
						.get("company");
				CompanyVO company = null;
				if (list != null) {
					// The first non-null entry with an equal oid wins, so duplicate oids in the
					// list resolve to the earliest one.
					for (CompanyVO candidate : list) {
						if (candidate != null
								&& companyoid.equals(candidate.getOid())) {
							company = candidate;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}

	}

	/**
	 * Builds the filter conditions in display order; each property name here is the key
	 * queryDataList matches when it reads the entered values back. The company default is read
	 * from getCompany(), so a current company must already be set before this runs.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		// Company is the only condition set not nullable here; the others set it to true or leave
		// it unset.
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Pre-selects the current company's oid, so the first query is scoped to that company
		// without user input.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project prompt's hidden value is its code, while setQeruySchemeParam compares the
		// project parameter against project.oid in the dependent prompts.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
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
		// Building, household-type category and household-type name are the conditions marked
		// multi-select; the others take a single value.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// Unlike its neighbours, the room-number condition sets no query schema on its combobox.
		condition = new ReportCondition();
		condition.setProperty("levelNo");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("catalogary");
		condition.setLabel("户型类别");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelCatValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setNullProperty(true);
		// From this condition onward every condition is marked advanced; company, project,
		// building and room number are the basic ones.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("orientation");
		condition.setLabel("房屋朝向");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("OrientationValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("sight");
		condition.setLabel("景观");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SightValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("fitmentStandard");
		condition.setLabel("装修标准");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FitmentStandardValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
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
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("roomStatus");
		condition.setLabel("房屋状态");
		// Room status is a literal HTML select rather than a prompt, so its posted value is the
		// option value as a string, "0" through "9", with "0" being the pre-selected blank "--"
		// entry.
		StringBuffer statusSelect = new StringBuffer();
		statusSelect.append("<select name ='roomStatus'  class='sel' style='width:120px;'>")
				.append("<option selected value='0'>--</option>")
				.append("<option value='1'>未推</option>")
				.append("<option value='2'>未售</option>")
				.append("<option value='3'>保留</option>")
				.append("<option value='4'>小订</option>")
				.append("<option value='5'>认购</option>")
				.append("<option value='6'>签约</option>")
				.append("<option value='7'>备案</option>")
				.append("<option value='8'>其他方销售</option>")
				.append("<option value='9'>选房</option>").append("</select>");
		condition.setComp(statusSelect.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("otherSell");
		condition.setLabel("其他地方销售");
		condition.setDataType((short) 4);
		// The default 0 matches the "0" that queryDataList keeps for otherSell when no value
		// arrives.
		condition.setDefalutValue(0);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns in display order; each name is the row property the grid shows and
	 * the key exportToExcel uses to read the row through OGNL.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		// Hidden columns are also dropped from the workbook by exportToExcelAll's default column
		// selection.
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomNO");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼层");
		tt.setName("layerNO");
		tt.setWidth(60);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitCode");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("roomModel");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		// Area and price columns share the grouped two-decimal display format and right alignment;
		// the Excel export instead formats numbers by their Java type.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("分摊面积");
		tt.setName("apportionArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("赠送面积");
		tt.setName("presentArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("朝向");
		tt.setName("orientation");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("景观");
		tt.setName("sight");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("装修标准");
		tt.setName("fitmentStandard");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(60);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋状态");
		tt.setName("roomStatus");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单价");
		tt.setName("contractBuildPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套内单价");
		tt.setName("contractInnerPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋总价");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setName("amount");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("建筑底价");
		tt.setName("buildLowPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套内底价");
		tt.setName("innerLowPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋底价");
		tt.setName("roomLowPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(90);
		list.add(tt);

		return list;
	}

	/**
	 * For the prompt named by the component parameter, stores an extra where-fragment under
	 * promptParamCustomWhere before delegating to the parent. A quote in the parent value is
	 * doubled first, so O'Brien is embedded as 'O''Brien'. An empty parent value produces a
	 * "=null" comparison instead. Components not listed here get no fragment from this method.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		// Buildings are narrowed by the selected project.
		if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and BuildingVO.project.oid='").append(project.replace("'", "''"))
								.append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid=null ");
			}
		} else if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and ProjectVO.company.oid='").append(company.replace("'", "''"))
								.append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid=null ");
			}
		}else if ("roomModel".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and RoomModelVO.project.oid='").append(project.replace("'", "''"))
								.append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and RoomModelVO.project.oid=null ");
			}
		}else if ("orientation".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and OrientationVO.project.oid='").append(project.replace("'", "''"))
								.append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and OrientationVO.project.oid=null ");
			}
		}else if ("sight".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and SightVO.project.oid='").append(project.replace("'", "''"))
								.append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and SightVO.project.oid=null ");
			}
		}else if ("fitmentStandard".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and FitmentStandardVO.project.oid='").append(project.replace("'", "''"))
								.append("' ").toString());
			} else {
				getBfpActivityContext().put("promptParamCustomWhere",
						" and FitmentStandardVO.project.oid=null ");
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Collects the entered condition values and asks the service for one page of housing rows.
	 * Values that are null or the empty string are skipped, so their variable stays null, or "0"
	 * for otherSell. Each value is cast to String. If a property appears twice, the later entry
	 * overwrites the earlier. Returns the service's rows list, or null when the service returns
	 * nothing.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String levelNo = null;
		String catalogary = null;
		String roomModel = null;
		String orientation = null;
		String sight = null;
		String fitmentStandard = null;
		String propertyType = null;
		String roomStatus = null;
		String otherSell = "0";
		Page page = getPager();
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
					} else if ("building".equals(qd.getProperty())) {
						building = (String) qd.getQueryValue();
					} else if ("levelNo".equals(qd.getProperty())) {
						levelNo = (String) qd.getQueryValue();
					} else if ("catalogary".equals(qd.getProperty())) {
						catalogary = (String) qd.getQueryValue();
					} else if ("roomModel".equals(qd.getProperty())) {
						roomModel = (String) qd.getQueryValue();
					} else if ("orientation".equals(qd.getProperty())) {
						orientation = (String) qd.getQueryValue();
					} else if ("sight".equals(qd.getProperty())) {
						sight = (String) qd.getQueryValue();
					} else if ("fitmentStandard".equals(qd.getProperty())) {
						fitmentStandard = (String) qd.getQueryValue();
					} else if ("propertyType".equals(qd.getProperty())) {
						propertyType = (String) qd.getQueryValue();
					} else if ("roomStatus".equals(qd.getProperty())) {
						roomStatus = (String) qd.getQueryValue();
					} else if ("otherSell".equals(qd.getProperty())) {
						otherSell = (String) qd.getQueryValue();
					}
				}
			}
		}
		// The service receives these parameters by position: twelve filter strings in this fixed
		// order, then page size and current page. Inserting or reordering an entry changes which
		// argument each value lands in.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(levelNo, String.class));
		paramList.add(new ServiceParam(catalogary, String.class));
		paramList.add(new ServiceParam(roomModel, String.class));
		paramList.add(new ServiceParam(orientation, String.class));
		paramList.add(new ServiceParam(sight, String.class));
		paramList.add(new ServiceParam(fitmentStandard, String.class));
		paramList.add(new ServiceParam(propertyType, String.class));
		paramList.add(new ServiceParam(roomStatus, String.class));
		paramList.add(new ServiceParam(otherSell, String.class));

		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		// The service result is read as a map with totalNumber (an Integer) and rows.
		Map rs = (Map) InvokeCtrlService("findHousingDetailInfoPage",
				paramList);
		// The request's currentPage is copied into the pager only after the service call, so the
		// call used the value the pager held before this request.
		if (!StringUtils.isEmpty(getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}
		// A missing result or missing totalNumber counts as zero rows, and autoCalculate then
		// derives the paging figures from that total.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0
				: ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Extends the parent's grid settings with a footer row whose label sits in the project-name
	 * column, single-row selection and row numbering.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * Fixes the report page size at 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Exports the report rows to an .xls file and returns the file name to the page as
	 * exportFilePath. The columns are this report's titles after the user's saved report settings
	 * are loaded onto them. Whether all rows or only the shown page are exported depends on the
	 * exportCurrentPage system parameter.
	 */
	@Override
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The parameter is a comma-separated list of activity codes checked without trimming.
			// For "A01,B02" and activity B02 only the current page is exported, but "A01, B02"
			// yields " B02" and no match.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		List datas = null;
		if (!isCurrentPage) {
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				// Widens the pager to page 0 with Integer.MAX_VALUE rows so queryData returns
				// every row in one page. The finally block restores the original page and size
				// even if the query throws, so the on-screen pager is left as it was.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// In current-page mode this is whatever the last query left under queryList. In full mode
		// it is the list read after the widened query above.
		datas = (List) this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList();
			// The target lives under the web application's real root path joined with the
			// configured bfp.transferFileHome folder.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb")
					.getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file name comes from the activity code and the login number, so each user's
			// export of this activity writes to that user's own file under the transfer folder.
			File excelFile = new File(realPath + templateFilePath
					+ File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			// createNewFile runs only when the file is missing; an existing file from an earlier
			// export is reused and written again by exportToExcelAll.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Flattens each row object into a map with one entry per title, so the writer deals
			// only with maps.
			if (datas != null && datas.size() > 0) {
				Iterator it = datas.iterator();
				while (it.hasNext()) {
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						// A title's property path falls back to its name, and the map is keyed by
						// that path. exportToExcelAll reads cells by name, so a value reaches the
						// sheet only when the path is empty or equals the name.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							// A title's expression, when set, takes precedence over the property
							// path.
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// With include and except both null, the writer keeps every title that is not hidden
			// and is wider than 2.
			exportToExcelAll(this.getMActivityCode(), tableTitles, exportData,
					excelFile, null, null);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			// The rethrown exception carries the IOException itself as its cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * 按照数据的输出
	 * 
	 * @param name
	 * @param tableTitles
	 * @param data
	 * @param file
	 * @throws BfpException
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// Null or empty titles raise IllegalArgumentException, not BfpException. Elements are cast
		// to TableTitle, so each title must be one.
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try {
			// create the header format and it's font
			WritableFont headerFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// create the title format and it's font
			WritableFont titleFont = new WritableFont(WritableFont.createFont(
					"微软雅黑"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			WritableCellFormat titleFormatBg = new WritableCellFormat(
					titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);

			// create the details format and it's font
			WritableFont detFont = new WritableFont(WritableFont.createFont(
					"微软雅黑"), 9, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// for double format
			NumberFormat nf = new NumberFormat("#,##0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
					nf);
			doubleFormat.setAlignment(Alignment.RIGHT);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// for int format
			NumberFormat nfi = new NumberFormat("#,##0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.RIGHT);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			// for datetime format
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableFont NormalFont = new WritableFont(WritableFont
					.createFont("微软雅黑"), 9);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			// creates a work sheet with Workbook;
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);

			List<TableTitle> includelist = null;

			// With an include list, columns are taken in the include order, one per name, matching
			// the first title with that name; names with no title are dropped. Without it, titles
			// that are hidden or have width 2 or less are left out, so the hidden oid column is
			// not exported.
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					Iterator<TableTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						TableTitle tt = it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				includelist = new ArrayList<TableTitle>();
				Iterator<TableTitle> it1 = tableTitles.iterator();
				while (it1.hasNext()) {
					TableTitle tt = it1.next();
					if (tt.getWidth() <= 2 || tt.isHidden()) {
						continue;
					}
					includelist.add(tt);
				}
			}

			// Except names are then removed from the selection by exact name.
			if (except != null) {
				Iterator<TableTitle> it1 = includelist.iterator();
				while (it1.hasNext()) {
					TableTitle tt = it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}
			// 过滤掉不相关的，再按顺序填写到模板中
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			int exceptPos = includelist.size();
			int col = 0;
			// for merge cell
			int count = 0;
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件")
					.append(
							",注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			// Row 0 carries a note, rows 1 and 2 label the data name, and a blank row is inserted
			// at index 3.
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));

			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			ws.insertRow(3);

			// Row 4 holds the display headers and row 5 the column names, both in the reordered
			// title order.
			col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay(),
						titleFormat));
				col++;
			}

			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);

				ws.addCell(new Label(col, 5, tt.getName(),
						titleFormat));
				col++;
			}

			// Hides row 5, so the column names stay in the file but out of view, along with row 1.
			ws.setRowView(5, true);
			ws.setRowView(1, true);

			Label xlslabel = null;

			// row starts at 5 and is incremented before each write, so the first data row is 6.
			int row = 5;
			Iterator it1 = data.iterator();
			while (it1.hasNext()) {
				Map d = (Map) it1.next();
				Object cellData = null;
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					// Column widths are set inside the row loop, so they apply only when there is
					// at least one data row.
					ws.setColumnView(k, 13);
					tt = (TableTitle) tableTitles.get(k);
					// Cells are looked up by title name, matching the map keys built by
					// exportToExcel when no property path is set.
					cellData = d.get(tt.getName());
					// A null value still writes an empty bordered label, so the row keeps its cell
					// borders.
					if (cellData == null) {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					} else {
						// Timestamp is checked before Date because it is a subclass of Date. Both
						// add 8 * 3600 * 1000 = 28,800,000 ms, or eight hours. Timestamps use the
						// date-time format and other dates the date-only format.
						if (cellData instanceof Timestamp) {
							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime()
											+ 8 * 3600 * 1000);
							ws.addCell(new DateTime(col, row, datetime,
									datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(((Date) cellData).getTime()
									+ 8 * 3600 * 1000);
							DateTime dateTime = new DateTime(col, row, date,
									dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) { // Integer类型
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {// 支持
							// BigDecimal
							jxl.write.Number number = new jxl.write.Number(col,
									row, ((Number) cellData).doubleValue(),
									doubleFormat);
							ws.addCell(number);

						} else if (cellData instanceof byte[]) {
							// byte 图片
							WritableImage writableImage = new WritableImage(col,
									row, 2, 3, (byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							// 文件图片
							WritableImage writableImage = new WritableImage(col,
									row, 2, 3, (File) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof Collection) { // 多值字段
							// An empty collection writes no cell at all, unlike null, which writes
							// an empty label. A non-empty one is joined into text with
							// CollectionUtils.toString.
							if (((Collection) cellData).size() > 0) {
								String txt = CollectionUtils.toString(
										(Collection) cellData, "#this");
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}

					}
					col++;
				}
			}
			/* 隐藏未包含的列 */
			if (exceptPos > 0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);
				}
			}
			// Setting wb to null after a successful close stops the finally block from closing it
			// a second time. On any failure before this, finally closes it.
			wb.write();
			wb.close();
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			// The cause passed on is the WriteException itself.
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			if (wb != null) {
				try {
					wb.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
