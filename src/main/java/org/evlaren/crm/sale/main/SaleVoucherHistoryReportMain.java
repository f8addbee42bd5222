/*
 * Builds a sale voucher history report on the ReportJqMain base, offering company, project,
 * property type, date range and voucher type filters and a jqGrid with a totals footer. initial
 * copies the incoming request parameters into the activity context under keys ending in "Con", and
 * getConditionList reads them back so each filter keeps the user's last choice; initial must
 * therefore run first. queryDataList sends the filter map plus paging to the
 * "findSaleVoucherHistoryReportList" service, returns its rows and stores its "sum" map in the
 * context. getFooterData later reads that map for the footer row, so it only has data after a
 * query has run.
 */
package org.evlaren.crm.sale.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * Report page whose filters, columns, data loading and grid settings are supplied to the base
 * class through the overridden and added methods below.
 */
public class SaleVoucherHistoryReportMain extends ReportJqMain {
	@Override
	public void initial() throws BfpException {
		// The base setup runs before the parameters are stored, and no parameter is checked here,
		// so a missing parameter stores null under its key.
		super.initial();
		String company = this.getParameter("company");
		this.getBfpActivityContext().put("companyCon", company);
		String project = this.getParameter("project");
		this.getBfpActivityContext().put("projectCon", project);
		String propertyType = this.getParameter("propertyType");
		this.getBfpActivityContext().put("propertyTypeCon", propertyType);
		this.getBfpActivityContext().put("startDateCon", this.getParameter("startDate"));
		this.getBfpActivityContext().put("endDateCon", this.getParameter("endDate"));
		String voucherType = this.getParameter("voucherType");
		this.getBfpActivityContext().put("voucherTypeCon", voucherType);
	}

	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// property值对应DTO中的属性名称
		// label值用于界面显示的标签
		// dataType是标签值的数据类型，如：short型、long型、double型、字符型和日期型；
		// relativeComp的DisplayProperty属性（如果为combox，则对应下拉框的Text值），label为界面上显示的标签，dataType是标签值的数据类型，HiddenProperty属性（如果为combox，则对应下拉框的Value值），Combox属性用于标记是否是下拉框

		// 公司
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
		// The current company's oid is the fallback default, and the check below replaces it
		// whenever a company came in with the request.
		condition.setDefalutValue(getCompany().getOid());	// 默认选中当前公司
		condition.setAdvancedConditio(false);
		String companyCond=(String)this.getBfpActivityContext().get("companyCon");
		// Values are stored as whatever getParameter returned, so the cast to String holds; an
		// empty string counts as absent and keeps the fallback.
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		// Unlike company, project and property type may be left empty.
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");

		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond=(String)this.getBfpActivityContext().get("projectCon");
		if(StringUtils.isNotEmpty(projectCond)){
			condition.setDefalutValue(projectCond);
		}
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
		String propertyTypeCon=(String)this.getBfpActivityContext().get("propertyTypeCon");
		if(StringUtils.isNotEmpty(propertyTypeCon)){
			condition.setDefalutValue(propertyTypeCon);
		}
		conditionList.add(condition);
		// 开始日期
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);// 获取当前年
        // Calendar.MONTH counts from zero, so the end-date fallback below adds one to get the
        // calendar month number.
        int month = calendar.get(Calendar.MONTH);// 获取当前月份
		
        
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("开始日期");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		String startDateCon=(String)this.getBfpActivityContext().get("startDateCon");
		if(StringUtils.isNotEmpty(startDateCon)){
			condition.setDefalutValue(startDateCon);
		}else{
			// The "yyyy-MM" pattern gives the current year and month, and appending "-01" makes
			// the first day of that month, so an empty start date defaults to the start of the
			// current month.
			condition.setDefalutValue(new SimpleDateFormat("yyyy-MM").format(new Date())+"-01");
		}
		conditionList.add(condition);
		// 结束日期
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("结束日期");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		String endDateCon=(String)this.getBfpActivityContext().get("endDateCon");
		if(StringUtils.isNotEmpty(endDateCon)){
			condition.setDefalutValue(endDateCon);
		}else{
			// An empty end date defaults to the last day of the current month, computed from the
			// year and the one-based month.
			condition.setDefalutValue(DateUtil.getEndDayOfMonth(String.valueOf(year), String.valueOf((month+1))));
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
//		类型：认购未签约、已签约
		condition = new ReportCondition();
		condition.setProperty("voucherType");
		condition.setLabel("类型");
		// This condition is given raw select markup through setComp instead of a combo definition,
		// so the selected option has to be worked out by hand.
		StringBuffer sb = new StringBuffer();
		String voucherTypeCon=(String)this.getBfpActivityContext().get("voucherTypeCon");
		sb.append("<select name ='voucherType'  class='sel' style='width:120px;'>")
		.append("<option "+(("1".equals(voucherTypeCon)||StringUtils.isEmpty(voucherTypeCon))?"selected":"")+" value='1'" +
		">认购未签约</option>")
		.append("<option "+("2".equals(voucherTypeCon)?"selected":"")+" value='2'" +
		">已签约</option>")
		;
		sb.append("</select>");
		condition.setComp(sb.toString());
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		// The first three columns are hidden, so the row's oid, source voucher oid and class code
		// travel with the row data without being shown.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("srcVoucherOid");
		tt.setName("srcVoucherOid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("classCode");
		tt.setName("classCode");
		tt.setHidden(true);
		list.add(tt);
		
		//  状态
		tt = new ReportQueryTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(50);
		// Status, sale voucher type and close type are rendered through enum expressions looked up
		// by code, so the grid displays labels for the stored codes.
		tt.setExpression(this.getEnumExpressionByCode("status"));
		list.add(tt);
		
		// 项目
		tt = new ReportQueryTitle();
		tt.setName("projectName");
		tt.setDisplay("项目");
		tt.setWidth(100);
		list.add(tt);

		// 业态
		tt = new ReportQueryTitle();
		tt.setName("propertyTypeName");
		tt.setDisplay("业态");
		tt.setWidth(80);
		list.add(tt);
		
		// 房屋
		tt = new ReportQueryTitle();
		tt.setName("roomName");
		tt.setDisplay("房屋");
		tt.setWidth(100);
		list.add(tt);
		
		// 客户
		tt = new ReportQueryTitle();
		tt.setName("cusName");
		tt.setDisplay("客户");
		tt.setWidth(100);
		list.add(tt);
		
		// 置业顾问
		tt = new ReportQueryTitle();
		tt.setName("salesName");
		tt.setDisplay("置业顾问");
		tt.setWidth(100);
		list.add(tt);
		
		//  单据类型
		tt = new ReportQueryTitle();
		tt.setName("saleVoucherType");
		tt.setDisplay("销售类型");
		tt.setWidth(80);
		tt.setExpression(this.getEnumExpressionByCode("saleVoucherType"));
		list.add(tt);
		
		// 单据号
		tt = new ReportQueryTitle();
		tt.setName("voucherId");
		tt.setDisplay("单据号");
		tt.setWidth(100);
		list.add(tt);
		
		// 付款方式
		tt = new ReportQueryTitle();
		tt.setName("payMode");
		tt.setDisplay("付款方式");
		tt.setWidth(80);
		list.add(tt);
		
		// 签订日期
		tt = new ReportQueryTitle();
		tt.setName("voucherDate");
		tt.setDisplay("签署日期");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		
		// 销售面积
		tt = new ReportQueryTitle();
		tt.setName("buildArea");
		tt.setDisplay("销售面积");
		tt.setFormat("##,###.00");
		tt.setWidth(60);
		list.add(tt);
		
		// 成交单价
		tt = new ReportQueryTitle();
		tt.setName("buildPrice");
		tt.setDisplay("成交单价");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		list.add(tt);
		
		// 房屋成交总价A
		tt = new ReportQueryTitle();
		tt.setName("roomAmount");
		tt.setDisplay("房屋成交总价A");
		tt.setFormat("##,###.00");
		// The group count of 4 matches the columns A, B, C and D that start here, under the shared
		// header "成交总价"; adding or moving a column inside this run changes what the group covers.
		tt.setGroupNumber2(4);
		tt.setGroupText2("成交总价");
		tt.setWidth(100);
		list.add(tt);
		
		// 附属总价B
		tt = new ReportQueryTitle();
		tt.setName("attaAmount");
		tt.setDisplay("附属总价B");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		// 装修总价C
		tt = new ReportQueryTitle();
		tt.setName("fitAmount");
		tt.setDisplay("装修总价C");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		// 总价D=A+B+C
		tt = new ReportQueryTitle();
		tt.setName("sumAmount");
		tt.setDisplay("总价D=A+B+C");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//补充协议总价E
		tt = new ReportQueryTitle();
		tt.setName("sideAgressAmount");
		tt.setDisplay("补充协议总价E");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		// 协议总价F=D+E
		tt = new ReportQueryTitle();
		tt.setName("agressAmount");
		// The label contains a line-break tag so the formula shows on a second header line.
		tt.setDisplay("协议总价<br>F=D+E");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		// 经办人
		tt = new ReportQueryTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		list.add(tt);
		
		// 经办日期
		tt = new ReportQueryTitle();
		tt.setName("createTime");
		tt.setDisplay("经办日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		// 关闭类型
		tt = new ReportQueryTitle();
		tt.setName("saleVoucherCloseType");
		tt.setDisplay("关闭类型");
		tt.setExpression(this.getEnumExpressionByCode("saleVoucherCloseType"));
		tt.setWidth(80);
		list.add(tt);
		
		// 关闭日期
		tt = new ReportQueryTitle();
		tt.setName("closeDate");
		tt.setDisplay("关闭日期");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		return list;
	}
	
	/**
	 * Returns one page of rows from the remote service and, as side effects, updates the pager's
	 * total and saves the totals map for the footer.
	 */
	public List queryDataList(List<ReportQueryData> cons) throws BfpException {
		Page page = getPager();
		Map cond = this.toParameterMap(cons);
		// Page size and current page are added to the same map as the filter values, so the
		// service receives filtering and paging together.
		cond.put("pageSize", page.getPageSize());
		cond.put("currentPage", page.getCurrentPage());
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(cond, Map.class));
		Map rs = (Map)InvokeCtrlService("findSaleVoucherHistoryReportList", paramList);
		List lists = (List)rs.get("rows");
		int totalNumber = 0;
		// If the service returns no total, 0 is used, so the pager reports an empty result instead
		// of failing on the cast.
		if(rs != null && rs.get("totalNumber") != null){
			totalNumber = (Integer)rs.get("totalNumber");
		}
		page.setTotalNumber(totalNumber);
		// autoCalculate must follow setTotalNumber, because page figures depend on the total; for
		// example 1,200 rows at the page size of 500 give three pages.
		page.autoCalculate();
		// The totals are kept in the activity context because the footer request reads them
		// separately after this query.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		return lists;
	}
	/**
	 * Supplies the footer row as JSON under "returnValue" when a totals map from the last query
	 * exists, and adds nothing otherwise.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		if(sum != null){
			// "rn" is the name of jqGrid's row-number column, which is turned on below, so the
			// label 共计 appears in the footer under the row numbers.
			sum.put("rn", "共计");
			String json = Jacksons.toJson(sum);
			this.addInitData("returnValue",json);
		}
	}
	public int getPageSize() {
		// A fixed 500 rows per page overrides the base default and is the page size sent to the
		// service.
		return 500;
	}
	
	@Override
	public JSONObject getJqGridModel() throws BfpException {
		return super.getJqGridModel();
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The grid settings from the base class are adjusted, keeping every other setting the
		// same.
		JSONObject setting = super.getJqGridModel(params);
		
		// 禁用多选框
		setting.put("multiselect", false);
		
		// 显示行号
		setting.put("rownumbers", true);
		
		// 显示合计行
		setting.put("footer", true);
		
		return setting;
	}

	@Override
	public void exportGrid() throws BfpException {
		// Export is left entirely to the base class.
		super.exportGrid();
	}
}
