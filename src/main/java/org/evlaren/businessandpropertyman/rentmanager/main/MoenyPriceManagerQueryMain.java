/*
 * Serves a paged grid report of pricing records with their money item, unit price and total.
 * getConditionList builds the filter form: company, project, building, floor, room, money item and
 * a date range that defaults to the current month. setQeruySchemeParam and initComboboxDatas store
 * a query fragment under "promptParamCustomWhere" in the activity context, then hand off to the
 * base class so its lookups can use it. queryDataList turns the filled conditions into a map and
 * passes it, with paging values, to the controller service "findMoenyPriceManagerQuery". It then
 * updates the pager from the returned "totalNumber" and returns the "rows" list shown under the
 * columns from getTableTitle.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class MoenyPriceManagerQueryMain extends ReportJqMain{

	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// Only a project lookup is narrowed. The fragment is stored before the closing super call,
		// so it is already in the context when the base class runs.
		if ("project".equals(component)) {// 根据公司去获取项目
			String company = this.getParameter("company");
			// With no company chosen, nothing is added and the project prompt is not narrowed.
			// Single quotes in the oid are doubled so the value stays one literal inside the
			// fragment.
			if (!org.evlaren.common.util.StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and ProjectVO.marketing=1 and "
								+ "ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Each ReportCondition becomes one filter field. Its property name is the key the value is
	 * read under later, through toParameterMap in queryDataList.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);// 参照
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);//不放在高级条件中
		conditionList.add(condition);
	
		// 项目
				condition = new ReportCondition();
				condition.setProperty("project");
				condition.setLabel("项目");
				condition.setNullProperty(false);
				condition.setDataType((short) 7);// 参照
				// The project, building, floor and money-item filters set multi to true.
				condition.setMulti(true);
				variable = new RelativeVariable();
				variable.setCombox(true);
				variable.setQuerySchema("ProjectValiaSaleQuerty");
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable);
				condition.setAdvancedConditio(false);
				conditionList.add(condition);
				
				// 楼座
				condition = new ReportCondition();
				condition.setProperty("building");
				condition.setLabel("楼座");
				condition.setNullProperty(true);
				condition.setDataType((short) 7);// 参照
				condition.setMulti(true);
				variable = new RelativeVariable();
				variable.setCombox(true);
				variable.setQuerySchema("BuildingValidQuery");
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("oid");
				condition.setRelativeComp(variable);
				condition.setAdvancedConditio(false);
				conditionList.add(condition);
		// 楼层
		condition = new ReportCondition();
		// The floor filter gets raw HTML markup from findlayerCode instead of a lookup definition.
		// If that read throws, the stack trace is printed and the condition is still added, but
		// without markup.
		condition.setProperty("layerCode");
		condition.setLabel("楼层");
		condition.setMulti(true);
		try {
			condition.setComp(findlayerCode());
		} catch (SysException e) {
			e.printStackTrace();
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 房屋
			condition = new ReportCondition();
			condition.setProperty("room");
			condition.setLabel("房屋");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			condition.setAdvancedConditio(false);
			conditionList.add(condition);
			
		// 款项名称
		condition = new ReportCondition();
		condition.setProperty("moneyName");
		condition.setLabel("款项名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 参照
		condition.setMulti(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MoneyNameQueryForCollect");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
				// One formatter serves both date defaults, so both come out as yyyy-MM-dd to match
				// the conditions' format.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Calendar c = Calendar.getInstance();
				// 本月第一天
				c.add(c.MONTH, 0);
				c.set(c.DATE, 1);
				String d1 = sdf.format(c.getTime());				
				// 起始于
				condition = new ReportCondition();
				condition.setProperty("createTime_GTE");
				condition.setLabel("起始于");
				condition.setNullProperty(true);
				condition.setDataType((short) 6);
				condition.setFormat("yyyy-MM-dd");
				condition.setDefalutValue(d1);
				condition.setAdvancedConditio(false);
				conditionList.add(condition);
				
				Calendar c1=Calendar.getInstance();
				// getActualMaximum follows the month's real length: 30 in a 30-day month, 28 or 29
				// in February. The end field therefore defaults to the last day of the current
				// month.
				c1.set(Calendar.DATE, c1.getActualMaximum(Calendar.DATE));// 获取该月最后一天
				String d2 = sdf.format(c1.getTime());	
				
				// 至
				condition = new ReportCondition();
				condition.setProperty("createTime_LTE");
				condition.setLabel("至");
				condition.setNullProperty(true);
				condition.setDataType((short) 6);
				condition.setFormat("yyyy-MM-dd");
				condition.setDefalutValue(d2);
				condition.setAdvancedConditio(false);
				conditionList.add(condition);

		return conditionList;
	}
	
	/**
	 * Each title's name is the column key and its display is the header. The first column holds
	 * "moid", hidden. The two amount columns are right-aligned and use the "##,###.00" pattern.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("moid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("building");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("room");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁面积");
		tt.setName("rentmeasure");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("定价单价");
		tt.setName("unitPrice");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计量单位");
		tt.setName("measurement");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("时间单位");
		tt.setName("unitTime");
		tt.setWidth(60);
		list.add(tt);
	
	
		tt = new ReportQueryTitle();
		tt.setDisplay("租金总价");
		tt.setName("totalMoney");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租赁状态");
		tt.setName("rentStatus");
		tt.setWidth(80);
		list.add(tt);
	
		tt = new ReportQueryTitle();
		tt.setDisplay("定价日期");
		tt.setName("createTime");
		tt.setWidth(80);
		list.add(tt);
		
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Page page = this.getPager();
		// The map holds each filled condition under its property name, such as "project",
		// "createTime_GTE" or "createTime_LTE".
		Map<String, String> Conds = toParameterMap(queryDataList);// 条件内部查询
		String project = Conds.get("project");
		
		
		// These are passed in this order as the service's arguments: the condition map, the
		// constant 1, the page size, then the current page.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(1, int.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map<String, Object> rs = (Map<String, Object>) this.InvokeCtrlService(
				"findMoenyPriceManagerQuery", paramList);

		// //////// 以下是分页
		if (!org.evlaren.common.util.StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this
					.getParameter("currentPage")));
		}
		Integer totalNumber = 0;
		// A null result or a missing count is treated as zero rows.
		if (rs != null && rs.get("totalNumber") != null) {
			totalNumber = (Integer) rs.get("totalNumber");
		}
		page.setTotalNumber(totalNumber);
		// autoCalculate runs after the total is set, so it works from this query's count.
		page.autoCalculate();
		// A null service result gives a null list, not an empty one.
		List list = rs == null ? null : (List) rs.get("rows");

		return list;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Enables the footer and pager on the grid settings returned by the base class, and turns
		// off multi-row selection.
		setting.put("footer", true);
		setting.put("pager", true);// 是否分页
		setting.put("multiselect", false);// 是否可多选
		return setting;
	}
	
	/**
	 * Reports the largest int value as this report's page size.
	 */
	public int getPageSize(){
		return Integer.MAX_VALUE;

	}
	
	@Override
	protected List  initComboboxDatas(String property, MQueryScheme mQueryScheme)
	throws BfpException {
		// The project lookup gains an OR on the projects the current staff member is authorized
		// for. This happens only when the current company has an oid and the staff has authorized
		// ids. The id string is appended as is, so it must already be in a form an IN clause
		// accepts.
		if (property.equals("project")) {
			String companyOid = this.getCompany().getOid();
			if (!StringUtils.isEmpty(companyOid)) {
				String projectids = SaleManagementUtils
						.getProjectAuthorizeOidsByStaff(getUser().getStaff());
				if(!StringUtils.isEmpty(projectids)){
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" or ProjectVO.oid in "+ projectids );
				}
			}
			
		}else if(property.equals("moneyName")){
			// Limits the money-item lookup to one expense type and a fixed set of expense property
			// values.
			String hql=" and MoneyNameVO.inExpenseType =2 "+
					   "and (MoneyNameVO.inExpenseProperty=20 or MoneyNameVO.inExpenseProperty=40 or MoneyNameVO.inExpenseProperty=82  or MoneyNameVO.inExpenseProperty=99 or MoneyNameVO.inExpenseProperty=109)";
			this.getBfpActivityContext().put(
					"promptParamCustomWhere",
					hql);
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	/**
	 * Builds multi-select markup named layerCode. It has one option per row of distinct floor code
	 * and floor number among rooms with FwhetherRent=1, ordered by floor number. Only the floor
	 * code is used, as both option value and text. DISTINCT covers the pair, so a code paired with
	 * two numbers yields two options. No rows gives an empty select.
	 */
	public   String findlayerCode() throws SysException{
		
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String sql=" SELECT DISTINCT flayerCode ,FLAYERNO from troom where FwhetherRent=1 ORDER BY FLAYERNO ";
		List list=dao.findBySQL(sql);
		StringBuffer comp=new StringBuffer();

		comp.append("<select class='sel' name='layerCode' multiple='true'>");
		for(int i=0;i<list.size();i++){

	        // Each SQL result row comes back as a List of column values, in select order.
	        List list1= (List)list.get(i);
	        String flayerCode = list1.get(0).toString(); 
	        String flayerNo = list1.get(1).toString(); 

	        comp.append("<option value='"+flayerCode+"'>"+flayerCode+"</option>");
       }
		comp.append("</select>");
		return comp.toString();
	}	
}
