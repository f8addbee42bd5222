/*
 * Drives a paged report of lease contracts that are overdue for signing: it defines the filter
 * conditions (company, project, keywords) and the grid columns, and fetches each page from the
 * "findRentSignTipData" service. The activity context is the shared state. initial() stores
 * request parameters there, getConditionList() and queryDataList() read them back, and
 * queryDataList() caches the rows under "dataList" and the totals under "sum". Later handlers
 * (getFooterData, sendMsg, getBasicData) read only those cached values, so they depend on a query
 * having run first. Two Excel writers are included: a jxl-based exportToExcelAll and a POI-based
 * exportGrid, which exportGrid() feeds with freshly queried or cached grid rows.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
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

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 租赁逾期提示报表
 */
@SuppressWarnings({ "rawtypes", "unchecked", "static-access" })
public class RentSignTipMain extends ReportJqMain {
	/**
	 * 转义OGNL字符串字面量中的特殊字符
	 */
	private static String escapeOgnl(String value) {
		// Backslashes are doubled before quotes are escaped, so the backslash added in front of a
		// quote is not doubled again. Example: a'b\ becomes a'b\\ and then a\'b\\.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * 转义HQL字符串字面量中的单引号
	 */
	private static String escapeHql(String value) {
		// HQL escapes a quote by doubling it. Example: x'y becomes x''y.
		return value.replace("'", "''");
	}

	/**
	 * 切换公司
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		// Like the other UI handlers in this class, it marks the call as a UI event before any
		// early return.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// If initialData is missing, or no company in its "company" list matches, returnValue
			// is never set and the current company stays unchanged.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// The OGNL expression is built from the escaped oid and selects the first
				// CompanyVO whose oid equals it.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(
						list, "oid.equals('" + escapeOgnl(companyoid) + "')");
				if (company != null) {
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	// Builds three conditions in a fixed order: company, project, keywords. Company and project
	// both come from a combo lookup, with the oid or code submitted and the name shown. Their
	// defaults come from the companyCond and projectCond context keys written by initial().
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The current company's oid is the default, so getCompany() must not be null here. A
		// non-empty companyCond replaces this default just below.
		condition.setDefalutValue(this.getCompany().getOid());
		// A missing context value becomes "", so the isNotEmpty test skips the override.
		String companyCond = getBfpActivityContext().get("companyCond") == null ? ""
				: getBfpActivityContext().get("companyCond").toString();
		if (StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		String projectCond = getBfpActivityContext().get("projectCond") == null ? ""
				: getBfpActivityContext().get("projectCond").toString();
		if (StringUtils.isNotEmpty(projectCond))
			condition.setDefalutValue(projectCond);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
		// Keywords may be left empty, unlike company and project, which are marked non-nullable.
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		return conditionList;
	}

	// The order of the list is the column order of the grid. contractid and cusOid are hidden
	// columns that still carry the ids in each grid row.
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("合同id");
		tt.setHidden(true);
		tt.setName("contractid");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("客户id");
		tt.setHidden(true);
		tt.setName("cusOid");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("status");
		tt.setWidth(40);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("room");
		tt.setWidth(150);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁面积");
		tt.setName("rentArea");
		tt.setWidth(70);
		tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(180);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("tel");
		tt.setWidth(110);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("经营品牌");
		tt.setName("manageBrand");
		tt.setWidth(150);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("rentPropertyType");
		tt.setWidth(140);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("预订日期");
		tt.setName("bookDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("约定签约日期");
		tt.setName("planDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("逾期天数");
		tt.setName("overDays");
		tt.setFormat("##,###");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业务员");
		tt.setName("saler");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salerGroup");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("最近跟进日期");
		tt.setName("lastcontactDate");
		tt.setWidth(100);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("center");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("最近跟进内容");
		tt.setName("lastContactContent");
		tt.setAlign("left");
		tt.setWidth(300);
		list.add(tt);
		return list;
	}

	/**
	 * 查询报表数据
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// The condition map from the UI is extended with three context values set by initial().
		// type and dateCond are always stored there, possibly as null; voucherType is stored only
		// when the request supplied it.
		Map<String, String> Conds = toParameterMap(queryDataList);
		String voucherType = (String) getBfpActivityContext().get("voucherType");
		String type = (String) getBfpActivityContext().get("type");
		String dateCond = (String) getBfpActivityContext().get("dateCond");
		Conds.put("voucherType", voucherType);
		Conds.put("type", type);
		Conds.put("dateCond", dateCond);
		Page page = getPager();
		List paramList = new ArrayList();
		// The service receives, in this order, the condition map, the page size and the current
		// page number.
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) InvokeCtrlService("findRentSignTipData", paramList);
		// A missing totalNumber counts as 0, so the page is calculated as empty.
		int totalNumber = rs.get("totalNumber") == null ? 0
				: (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		// Totals and rows are cached so that getFooterData, sendMsg and getBasicData can work
		// without querying again.
		getBfpActivityContext().put("sum", rs.get("sum"));
		getBfpActivityContext().put("dataList", list);
		return list;
	}

	/**
	 * 获取合计行数据
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		// Reads the sum map cached by queryDataList(), so a query must have run first. It labels
		// the row-number column "rn" as the total row and returns the map as JSON.
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.evlaren.report.base.ReportJqMain#toParameterMap(java.util.List)
	 */
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		return super.toParameterMap(queryDataList);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.evlaren.report.base.ReportJqMain#getJqGridModel(net.sf.json.JSONObject)
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings, then turns off the checkbox column and the built-in
		// footer row and shows row numbers.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}

	public int getPageSize() {
		// A constant 100 rows, whatever the request asks for.
		return 100;
	}

	/**
	 * 设置查询参数
	 * 
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Narrows a lookup prompt according to which component asks for it, by storing an HQL
		// fragment under promptParamCustomWhere. Every value inserted into the fragment goes
		// through escapeHql. For project, salegroup and paymentMode, an empty parent value means
		// nothing is written here.
		String component = getParameter("component");
		if ("building".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid='" + escapeHql(project) + "' ");
			else
				getBfpActivityContext().put("promptParamCustomWhere",
						" and BuildingVO.project.oid=null ");
		} else if ("project".equals(component)) {
			String company = getParameter("company");
			if (!StringUtils.isEmpty(company))
				getBfpActivityContext().put("promptParamCustomWhere",
						" and ProjectVO.company.oid='" + escapeHql(company) + "' ");
		} else if ("salegroup".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and (SaleGroupVO.project.oid='" + escapeHql(project)
								+ "' or SaleGroupVO.project.oid is null) ");
			}
		} else if ("saler".equals(component)) {
			String project = getParameter("project");
			String promptParamCustomWhere = "";
			if (!StringUtils.isEmpty(project)) {
				// The salesman filter joins up to two subqueries with "and". Example: project P
				// and group G give staff in a member line of P (or with no project), and also in a
				// member line whose parent is G.
				promptParamCustomWhere = " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='"
						+ escapeHql(project)
						+ "' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}
			String salegroup = getParameter("salegroup");
			if (!StringUtils.isEmpty(salegroup)) {
				promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='"
						+ escapeHql(salegroup) + "')";
			} else {
				// With no sales group chosen, only staff whose member line has no parent group
				// qualify.
				promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
			}
			getBfpActivityContext().put("promptParamCustomWhere",
					promptParamCustomWhere);
		} else if ("paymentMode".equals(component)) {
			String project = getParameter("project");
			if (!StringUtils.isEmpty(project))
				getBfpActivityContext().put("promptParamCustomWhere",
						" and PaymentModeVO.project.oid='" + escapeHql(project) + "' ");
		}
		// The base method is called last so that it sees the fragment stored above.
		super.setQeruySchemeParam();
	}

	/**
	 * 发送消息
	 * 
	 * @throws BfpException
	 */
	public void sendMsg() throws BfpException {
		// The oid parameter is a comma-separated list of contract ids, each looked up in the rows
		// cached by queryDataList(). A string of commas only, such as ",", splits into an empty
		// array, so nothing is sent and returnValue is "false".
		this.setUiEvent(true);
		ArrayList initialdata = (ArrayList) getBfpActivityContext().get(
				"dataList");
		String oids = this.getParameter("oid");
		String str[] = oids.split(",");
		boolean sended = false;
		for (int i = 0; i < str.length; i++) {
			String oid = str[i].toString();
			Map dataInfo = (Map) CollectionUtils.fetchFirst(initialdata,
					"contractid.equals('" + escapeOgnl(oid) + "')");
			String room = (String) dataInfo.get("room");
			String telNo = (String) dataInfo.get("tel");
			String saleMan = (String) dataInfo.get("saler");
			// The arrears value is converted through BigDecimal and inserted into the text as its
			// string form.
			String unPay = NumberUtils.getBD(dataInfo.get("arrearageMoney")).toString();
			// The message is built from room, arrearageMoney and the salesman, and is sent to the phone
			// field of the cached row.
			String msgContent = "为了避免影响您购买房屋" + room + "的进程，请您及时缴纳欠款" + unPay
					+ "元，具体请与你的置业顾问" + saleMan + "联系！";
			// 发送短信
			this.sendMessage(telNo, msgContent);
			// A single completed send is enough to report "true".
			sended = true;
		}
		if (sended)
			this.addInitData("returnValue", "true");
		else
			this.addInitData("returnValue", "false");
	}

	/**
	 * 发送信息
	 * 
	 * @throws BfpException
	 */
	private void sendMessage(String phoneNum, String message)
			throws BfpException {
		// MessageCenter.sendSms takes the message first and the phone number second, the reverse
		// of this method's parameter order.
		MessageCenter.sendSms(message, phoneNum);
	}

	/**
	 * 捕获工具栏事件
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		// Handles two toolbar codes here and passes every other action to the base class.
		if ("sendMsg".equals(action.getCode())) {
			this.sendMsg();
		} else if ("dataInfo".equals(action.getCode())) {
			this.getBasicData();
		} else
			super.execAction(action);
	}

	/**
	 * 返回工具栏执行方式
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// "dataInfo" returns "none" as its execution mode; every other action uses the base
		// result.
		if ("dataInfo".equals(action.getCode())) {
			return "none";
		} else
			return super.getExecActionResult(action);
	}

	/**
	 * 获取被点击的行的数据
	 * 
	 * @throws BfpException
	 */
	public void getBasicData() throws BfpException {
		// Finds the clicked row by contractid in the cached dataList. It stores the row as
		// "dataInfo", registers it as the operation value object and returns it. An empty oid or
		// no match leaves returnValue unset.
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		if (!StringUtils.isEmpty(oid)) {
			ArrayList initialdata = (ArrayList) getBfpActivityContext().get(
					"dataList");
			Object dataInfo = CollectionUtils.fetchFirst(initialdata,
					"contractid.equals('" + escapeOgnl(oid) + "')");
			if (dataInfo != null) {
				getBfpActivityContext().put("dataInfo", dataInfo);
				this.enrollOprValueObject(dataInfo);
				this.addInitData("returnValue", dataInfo);
			}
		}
	}

	/**
	 * 导出为Excel
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// Null or empty titles are rejected with IllegalArgumentException before any file is
		// created.
		if (tableTitles != null && tableTitles.size() > 0) {
			WritableWorkbook wb = null;
			try {
				// All formats share one font family and thin borders. The detail formats differ
				// only in alignment and in number or date pattern.
				WritableFont headerFont = new WritableFont(
						WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD,
						false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(
						headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableFont titleFont = new WritableFont(
						WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD,
						false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(
						titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableCellFormat titleFormatBg = new WritableCellFormat(
						titleFormat);
				titleFormatBg.setBackground(Colour.GRAY_25);
				WritableFont detFont = new WritableFont(
						WritableFont.createFont("微软雅黑"), 9,
						WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
						Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				NumberFormat nf = new NumberFormat("#,##0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(
						detFont, nf);
				doubleFormat.setAlignment(Alignment.RIGHT);
				doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				NumberFormat nfi = new NumberFormat("#,##0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont,
						nfi);
				intFormat.setAlignment(Alignment.RIGHT);
				intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,
						df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(
						detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableFont NormalFont = new WritableFont(
						WritableFont.createFont("微软雅黑"), 9);
				WritableCellFormat normalFormat = new WritableCellFormat(
						NormalFont);
				normalFormat.setAlignment(Alignment.LEFT);
				normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(name, 0);
				List<TableTitle> includelist = null;
				// With include given, titles are picked in the order of the include names, taking
				// the first match per name; names with no title are skipped. Otherwise every
				// visible title wider than 2 is taken.
				if (include != null) {
					includelist = new ArrayList<TableTitle>();
					for (int i = 0; i < include.length; i++) {
						for (Iterator<TableTitle> it = tableTitles.iterator(); it
								.hasNext();) {
							TableTitle tt = it.next();
							if (tt.getName().equals(include[i])) {
								includelist.add(tt);
								break;
							}
						}
					}
				} else {
					includelist = new ArrayList<TableTitle>();
					for (Iterator<TableTitle> it = tableTitles.iterator(); it
							.hasNext();) {
						TableTitle tt = it.next();
						if (tt.getWidth() > 2 && !tt.isHidden()) {
							includelist.add(tt);
						}
					}
				}
				// Any remaining title whose name is in except is removed.
				if (except != null) {
					for (Iterator<TableTitle> it = includelist.iterator(); it
							.hasNext();) {
						TableTitle tt = it.next();
						for (int j = 0; j < except.length; j++) {
							if (tt.getName().equals(except[j])) {
								it.remove();
								break;
							}
						}
					}
				}
				// Reorders the caller's list in place so that included columns come first.
				// Example: titles [a,b,c] with include [c,a] become [c,a,b], exceptPos is 2, and
				// column 2 (b) is hidden at the end. When every title is included, the order is
				// left untouched.
				if (includelist.size() < tableTitles.size()) {
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				// Columns from this index onward are the ones that were not included.
				int exceptPos = includelist.size();
				// 填充表头
				int count = 0;
				// count is 0, so the merge range covers only cell (0,0).
				ws.mergeCells(0, 0, count, 0);
				StringBuffer sb = new StringBuffer();
				sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				// Sheet layout: row 0 holds the note, row 1 is blank, row 2 holds the data name, a
				// row is inserted at 3, row 4 holds display names and row 5 holds property names.
				ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
				ws.addCell(new Label(0, 1, "", titleFormat));
				ws.addCell(new Label(1, 1, "", normalFormat));
				ws.addCell(new Label(0, 2, "数据名称", titleFormat));
				ws.addCell(new Label(1, 2, name, normalFormat));
				ws.insertRow(3);

				int col = 0;
				TableTitle tt = null;
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
					col++;
				}
				col = 0;
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
					col++;
				}
				// Row 5 and row 1 are collapsed, leaving the property-name row in the file but out
				// of view.
				ws.setRowView(5, true);

				ws.setRowView(1, true);

				Label xlslabel = null;
				// row is increased before each write, so the first record lands on row 6.
				int row = 5;
				for (Iterator it = data.iterator(); it.hasNext();) {
					Map d = (Map) it.next();
					col = 0;
					row++;
					for (int k = 0; k < tableTitles.size(); k++) {
						// Every column is set to width 13 on every record. With no data, no width
						// is set at all.
						ws.setColumnView(k, 13);
						tt = (TableTitle) tableTitles.get(k);
						Object cellData = d.get(tt.getName());
						if (cellData != null) {
							if (cellData instanceof Timestamp) {
								// Timestamps and dates are moved forward by 8*60*60*1000 =
								// 28,800,000 ms, that is eight hours. Example: a value at 16:00 is
								// written as 00:00 of the next day.
								Timestamp datetime = new Timestamp(
										((Timestamp) cellData).getTime()
												+ (8 * 60 * 60 * 1000));
								ws.addCell(new DateTime(col, row, datetime,
										datetimeFormat));
							} else if (cellData instanceof Date) {
								Date date = new Date(((Date) cellData)
										.getTime() + (8 * 60 * 60 * 1000));
								DateTime dateTime = new DateTime(col, row,
										date, dateFormat);
								ws.addCell(dateTime);
							} else if (cellData instanceof Integer) {
								jxl.write.Number number = new jxl.write.Number(
										col, row,
										((Number) cellData).doubleValue(),
										intFormat);
								ws.addCell(number);
							} else if (cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(
										col, row,
										((Number) cellData).doubleValue(),
										doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(
										col, row,
										((Number) cellData).doubleValue(),
										doubleFormat);
								ws.addCell(number);
							} else if (cellData instanceof byte[]) {
								// Byte arrays and files become images anchored at the cell and
								// spanning 2 columns by 3 rows, yet col still advances by only
								// one.
								WritableImage writableImage = new WritableImage(
										col, row, 2, 3, (byte[]) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof File) {
								WritableImage writableImage = new WritableImage(
										col, row, 2, 3, (File) cellData);
								ws.addImage(writableImage);
							} else if (cellData instanceof Collection) {
								// An empty collection writes no cell at all, while a null value
								// writes an empty bordered label.
								if (((Collection) cellData).size() > 0) {
									String txt = CollectionUtils.toString(
											(Collection) cellData, "#this");
									xlslabel = new Label(col, row, txt,
											normalFormat);
									ws.addCell(xlslabel);
								}
							} else {
								String txt = cellData.toString();
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							xlslabel = new Label(col, row, "", normalFormat);
							ws.addCell(xlslabel);
						}
						col++;
					}
				}
				// 隐藏未包含的列
				if (exceptPos > 0) {
					for (int i = exceptPos; i < tableTitles.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}
				wb.write();
				wb.close();
				// Clearing wb after a successful close keeps the finally block from closing it
				// again. On an exception, finally does the close.
				wb = null;
			} catch (WriteException e) {
				e.printStackTrace();
				// The message and the WriteException itself, as the cause, are passed on; its stack
				// is also printed here.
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
		} else
			throw new IllegalArgumentException("the parameter is invalid!");
	}

	/**
	 * 将列表中的数据导出为Excel文件
	 */
	public void exportGrid() throws BfpException {
		// The "exportCurrentPage" system parameter lists activity codes, separated by commas, that
		// default to exporting only the current page.
		String settings = SystemParametersUtil.getInstance().getValue(
				"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" forces current-page export even for activities not listed.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		// property
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get(
				"jqgridParams_" + property);
		if (setting == null) {

			// When no grid settings are cached for this property, they are built fresh from
			// getJqGridModel.
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));

		}
		Map tb = null;
		// table data
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		// data
		String dataKey = (String) setting.get("dataKey");

		// The cached list is saved so that the finally block can put it back after a full re-query
		// replaces it.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// && binds tighter than ||. An unlisted activity always re-queries everything. A
			// listed one re-queries only for exportPage "all". "currentPage" and
			// "currentPageForce" export the cached rows.
			if (!isCurrentPage || all && !currentPage) {
				page.setCurrentPage(0);
				// Page 0 with a page size of Integer.MAX_VALUE fetches all rows in one query.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Page state and the cached list are restored even if the query fails, so the grid on
			// screen keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();

			getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property adds ".property" to the class code used for the sheet.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
				: getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode,
				setting, tb == null ? null : (List) tb.get("rows"));
		// 导出文件
		String filePath = exportGrid(getMActivityCode() + "_data",
				CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 将列表中的数据导出为Excel文件
	 */
	public String exportGrid(String fileName, List sheetDatas)
			throws BfpException {
		// An empty or null sheet list is rejected. The file goes to host path + temp dir +
		// separator + random uuid folder + fileName + ".xlsx". A leading slash or backslash is
		// stripped from the temp dir first, so "/tmp" becomes "tmp".
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil
						.getHwtwebParameter("hwt.tempfile.dir");// 临时文件路径配置
				tempfile = tempfile.startsWith("\\")
						|| tempfile.startsWith("/") ? tempfile.substring(1)
						: tempfile;
				String filePath = ServiceContext._singleton().getHostRealPath()
						+ tempfile + File.separator + StringUtils.uuid()
						+ File.separator + fileName + ".xlsx";
				// 数据导出到文件
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					// colModelTemp gives the width in pixels and the hidden flag for each column
					// index.
					List colModel = (List) setting.get("colModelTemp");
					for (int i = 0; i < colModel.size(); i++) {
						Map model = (Map) colModel.get(i);
						if (model.get("width") != null) {
							tool.setColumnWidthPX(i,
									NumberUtils.getInt(model.get("width")));
						}
						if (Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}
					}
					List rows = (List) sheetData.get("rows");
					for (int i = 0; i < rows.size(); i++) {
						Map row = (Map) rows.get(i);
						if (row != null) {
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for (int j = 0; j < cells.size(); j++) {
								Map cell = (Map) cells.get(j);
								if (cell != null) {
									// The row's cellstyle comes first and the cell's own style is
									// appended after ";". Example: "a" and "b" give "a;b"; a cell
									// style "b" with no row style gives ";b".
									String style = cellstyle == null ? ""
											: cellstyle;
									style = cell.get("style") == null ? style
											: (style + ";" + cell.get("style"));
									tool.setValue(i, j, cell.get("value"),
											style);
								}
							}
							// 行样式
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					boolean protection = Boolean.TRUE.equals(sheetData
							.get("protection"));
					// When protection is set, the sheet is protected with the password stored in
					// the "tkey" system parameter.
					if (protection) {
						// 设置工作薄保护，仅保护工作编辑
						String password = SystemParametersUtil.getInstance()
								.getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				// 冻结表头行
				tool.setCreateFreezePane(2, 4, 2, 4);
				File tmpFile = tool.save();
				// 返回文件URL
				String url = tmpFile.getAbsolutePath().replace(
						ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl()
						+ "/"
						+ url.replace("\\",
								"/");
			} catch (Exception e) {
				// Any failure is wrapped in BfpException, and the finally block still closes the
				// tool.
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				try {
					if (tool != null)
						tool.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else
			throw new IllegalArgumentException("the parameter is invalid!");
	}

	// Calls the base setup first, then copies request parameters into the context for the methods
	// that run later. endDate is set only if year or month was given. A missing year defaults to
	// the current year. endDate is today unless both year and month are present, in which case it
	// becomes "year-month-31".
	@Override
	public void initial() throws BfpException {
		super.initial();
		String voucherType = getParameter("voucherType");
		if (!StringUtils.isEmpty(voucherType)) {
			getBfpActivityContext().put("voucherType", voucherType);
			addInitData("voucherType", voucherType);
		}
		String projectCond = getParameter("projectCond");
		String companyCond = getParameter("companyCond");
		String year = getParameter("year");
		String month = getParameter("month");
		if (!StringUtils.isEmpty(year) || !StringUtils.isEmpty(month)) {
			if (StringUtils.isEmpty(year))
				year = new SimpleDateFormat("yyyy").format(new Date());
			String endDate = new SimpleDateFormat("yyyy-MM-dd")
					.format(new Date());// 截止日期为当前日
			if (!StringUtils.isEmpty(year) && !StringUtils.isEmpty(month))
				endDate = year + "-" + month + "-" + "31";
			getBfpActivityContext().put("endDate", endDate);
		}
		// These two are stored even when null; getConditionList() treats null as no default.
		getBfpActivityContext().put("projectCond", projectCond);
		getBfpActivityContext().put("companyCond", companyCond);
		getBfpActivityContext().put("bizType", getParameter("bizType"));
		getBfpActivityContext().put("payResult", getParameter("payResult"));
		getBfpActivityContext().put("dateCond", getParameter("dateCond"));
		getBfpActivityContext().put("type", getParameter("type"));
		// hideCondition is handed to the page only when it is non-empty.
		if (!StringUtils.isEmpty(getParameter("hideCondition"))) {
			addInitData("hideCondition", getParameter("hideCondition"));
		}
		// Only the presence of roomMoneyName matters, not its value.
		if (!StringUtils.isEmpty(getParameter("roomMoneyName"))) {
			getBfpActivityContext().put("inExpensePropertyCond",
					InExpensePropertyCon.getSaleRoomBackAmountType());
		}
	}
	
}
