/*
 * Drives a report page on ReportJqMain that lists business-group ledger rows in a jqGrid.
 * getConditionList declares the query filters, with the current company preselected and the
 * current calendar year as the default signing-date range. getTableTitle declares the grid
 * columns, and getJqGridJsonData tints every row whose hidden leaf value is "1".
 * setQeruySchemeParam writes a filter fragment for each lookup prompt into the activity context
 * under "promptParamCustomWhere" and then hands over to the base class. Several UI-event methods
 * copy a value from the activity context or initial data back to the page under "returnValue".
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 业务组台帐汇总表
 * <dl>
 * <dt><b>Description</b></dt>
 * <dd>业务台帐汇总表</dd>
 * </dl>
 */
public class SaleBuildingProjectTotalMain extends ReportJqMain {

	/**
	 * Looks up the posted company oid among the CompanyVO entries cached in initialData under
	 * "company" and stops at the first match. The company is switched and true is returned only on
	 * a match. An empty oid, missing initial data or no match adds no returnValue at all.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					// Entries that are not CompanyVO are skipped, so a mixed list cannot cause a
					// ClassCastException here.
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}

			}
		}
	}

	/**
	 * Adds nothing and delegates straight to the base implementation.
	 */
	@Override
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}

	/**
	 * Builds eight conditions in this order: company, project, signing type, status, signing date
	 * from, signing date to, business group and salesman. Only company and project are basic
	 * conditions; all the others are marked advanced.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// 公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");// 页面显示的值
		variable.setHiddenProperty("oid");// 隐藏域查询条件的值
		condition.setRelativeComp(variable);
		// getCompany() must already be set, or this line throws a NullPointerException. Its oid
		// becomes the preselected company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 楼宇项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("楼宇项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Project, signing type, business group and salesman allow several picks and submit code
		// values; company allows a single pick and submits its oid.
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");// 页面显示的值
		variable.setHiddenProperty("code");// 隐藏域查询条件的值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 签约类型
		condition = new ReportCondition();
		condition.setProperty("singConType");
		condition.setLabel("签约类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("SingConteactTypeQuery");
		variable.setDisplayProperty("name");// 页面显示的值
		variable.setHiddenProperty("code");// 隐藏域查询条件的值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 状态
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setLabel("状态");
		condition.setAdvancedConditio(true);
		// Status uses raw select markup instead of a lookup prompt. Value 3 (有效) is preselected, 2
		// is 提交, and the empty option is shown as "--".
		StringBuffer statusBuilder = new StringBuffer();
		statusBuilder.append("<select name ='status' style='width:120px;'>")
				.append("<option  value=''>--</option>")
				.append("<option value='3' selected >有效</option>")
				.append("<option value='2'>提交</option>").append("</select>");
		condition.setComp(statusBuilder.toString());
		conditionList.add(condition);

		Calendar currCal = Calendar.getInstance();
		int currentYear = currCal.get(Calendar.YEAR);
		// 签约日期（起）
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("签约日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// Default start date for year Y is the text "Y-01-01", built by hand so that it matches
		// the yyyy-MM-dd format above.
		condition.setDefalutValue(currentYear + "-01-01");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 签约日期(止)
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		condition = new ReportCondition();
		condition.setProperty("begindateEnd");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(format.format(getCurrYearLast()));
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 业务组
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");// 页面显示的值
		variable.setHiddenProperty("code");// 隐藏域查询条件的值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 业务员
		condition = new ReportCondition();
		condition.setProperty("saleMan");
		condition.setLabel("业务员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");// 页面显示的值
		variable.setHiddenProperty("code");// 隐藏域查询条件的值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * The first three columns (oid, struId, leaf) have width 0, so they carry data without taking
	 * visible space. getJqGridJsonData reads the leaf value to decide which rows get colour keys.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("rowindex");
		tt.setAlign("center");
		tt.setWidth(30);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("depart");
		tt.setWidth(300);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客方名称");
		tt.setName("name");
		tt.setWidth(160);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("经营范围及主产品");
		tt.setName("saleScope");
		tt.setWidth(300);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约类型");
		tt.setName("conType");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼宇/园区");
		tt.setName("project");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目落地位置");
		tt.setName("projectLocation");
		tt.setWidth(150);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积(m2)");
		tt.setName("rentArea");
		// Area is shown with grouping separators and two decimals.
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("引荐人");
		tt.setName("introduce");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目负责人");
		tt.setName("staff");
		tt.setWidth(70);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusCon");
		tt.setWidth(40);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);

		return list;
	}

	/**
	 * 返回表头的信息给jsp
	 */
	public void backColspanInfo() {
		// Returns whatever String the context holds under "colspanInfo". A missing key passes null
		// to the page.
		this.setUiEvent(true);
		String colspanInfo = (String) this.getBfpActivityContext().get(
				"colspanInfo");
		this.addInitData("returnValue", colspanInfo);
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// Always returns null.
		return null;
	}

	/**
	 * 返回合计的信息给jsp
	 */
	public void getTotalData() {
		this.setUiEvent(true);
		// Reads the context key spelled exactly "titelBudget"; the key must match this spelling to
		// find the totals string.
		String str = (String) this.getBfpActivityContext().get("titelBudget");
		this.addInitData("returnValue", str);
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Returns the base model unchanged.
		JSONObject setting = super.getJqGridModel(params);
		return setting;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page) throws BfpException {
		// Post-processes the rows built by the base class. Each row whose leaf value is the string
		// "1" gets a "<column>Color" entry set to the same colour for its visible columns. A
		// missing "rows" array returns the object untouched.
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray list = (JSONArray) jsonObject.get("rows");
		String color;
		if (list != null) {
			color = "#FFFAF0";
			for (int i = 0; i < list.size(); i++) {
				JSONObject sd = (JSONObject) list.get(i);
				// A leaf stored as a number rather than a string would fail this cast, so it must
				// arrive as text.
				String leaf = (String) sd.get("leaf");
				if ("1".equals(leaf)) {
					sd.put("rowindexColor", color);
					sd.put("departColor", color);
					sd.put("nameColor", color);
					sd.put("projectNameColor", color);

					sd.put("saleScopeColor", color);

					sd.put("conTypeColor", color);
					sd.put("projectColor", color);
					sd.put("projectLocationColor", color);

					sd.put("rentAreaColor", color);
					sd.put("introduceColor", color);
					sd.put("staffColor", color);
					sd.put("statusConColor", color);
					sd.put("remarkColor", color);
				}
			}
			return jsonObject;
		} else {
			return jsonObject;
		}
	}

	/**
	 * Reports Integer.MAX_VALUE as the page size, which sets no practical row limit per page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The posted "component" name picks the branch. A name outside the four handled ones
		// writes nothing to the context. The base method runs in every case, after any filter has
		// been stored.
		String component = this.getParameter("component");
		if ("singConType".equals(component)) {
			if (this.getCompany() != null) {
				// Signing types are limited to the current company, and only when a company is
				// set.
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and SingConteactTypeVO.company.oid='"
								+ this.getCompany().getOid() + "' ");
			}
		} else if ("project".equals(component)) {
			String company = this.getParameter("company");
			String customWhere = "";
			// 查找出 是否有授权，签约和事务性都是这个销售数据权限；

			int accrossProject = SaleManagementUtils
					.findProjectSaleParameter(company);
			if (accrossProject > 0) {
				String accrossCompanyProjectOids = SaleManagementUtils
						.getProjectAuthorizeOidsByStaff(this.getUser()
								.getStaff());
				if (!StringUtils.isEmpty(accrossCompanyProjectOids)) {
					customWhere = "  or (ProjectVO.oid in "
							+ accrossCompanyProjectOids;
				}
			}

			// The menu oid picks which project flag is required. Any menu other than these two
			// accepts marketing, tenantry or tenement projects. The flag applies to the company's
			// projects and, within the cross-project or-clause, to the authorised ones.
			String projectFlag;
			if (this.getMenuOid().equals("BFPID000000LFY0001")) {// 项目
				projectFlag = " and (ProjectVO.marketing=1)";
			} else if (this.getMenuOid().equals("BFPID000000LFY0002")) {// 项目录入(事务性)
				projectFlag = " and (ProjectVO.tenantry=1) ";
			} else {
				projectFlag = " and (ProjectVO.marketing=1 or ProjectVO.tenantry=1 or ProjectVO.tenement=1)";
			}
			// Example: with flag F and authorised list L, the result is F + " or (ProjectVO.oid in
			// L" + F + ")". Without L it is just F.
			customWhere = projectFlag
					+ (StringUtils.isEmpty(customWhere) ? "" : customWhere + projectFlag + ")");

			// With no company parameter the project branch stores nothing. Single quotes in the
			// company oid are doubled before being placed in the fragment.
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and ProjectVO.company.oid='" + company.replace("'", "''") + "' "
								+ customWhere);
			}
		} else if ("salegroup".equals(component)) {
			String project = this.getParameter("project");
			String permissions = "";
			String oids = "";
			if (this.getUser().getStaff() != null) {
				permissions = this.getUser().getStaff().getOid();
				if (!StringUtils.isEmpty(permissions)) {
					// Finds the business groups with fStatus=3 that list the current staff member.
					String sql = "select  sta.foid oid,line.fgroupDataAuth auth  from tSaleGroupMemberLine line"
							+ "   LEFT join TSALEGROUP sta  on sta.foid=line.fParent where sta.fStatus=3 and line.fprojectStaff='"
							+ permissions + "' ";
					List rss = (List) this.InvokeCtrlService("findBySQL", sql,
							java.lang.String.class);
					// 如果是普通的业务员
					if (rss != null && !rss.isEmpty()) {
						Iterator it = rss.iterator();
						while (it.hasNext()) {
							// findBySQL returns each row as a List, and the group oid is in column
							// 0.
							List list = (List) it.next();
							String oid = (String) list.get(0);
							oids += "'" + oid + "',";
						}
						if (!"".equals(oids)) {
							// Example: rows a and b give "'a','b'," and, after the trailing comma
							// is dropped, " and SaleGroupVO.oid in ( 'a','b')". With no rows, oids
							// stays empty and groups are not restricted.
							oids = " and SaleGroupVO.oid in ( "
									+ oids.substring(0, oids.length() - 1)
									+ ")";
						}
					}
				}
			}
			// With a project chosen, groups are limited to that project's oid and to the
			// membership list. Otherwise only the membership list applies, which can be the empty
			// string.
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						" and SaleGroupVO.project.oid='" + project.replace("'", "''") + "' "
								+ oids);
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						oids);
			}
		} else if ("saleMan".equals(component)) {
			String salegroupOid = this.getParameter("salegroup");
			String permissions = "";
			String oids = "";
			if (this.getUser().getStaff() != null) {
				permissions = this.getUser().getStaff().getOid();
				if (!StringUtils.isEmpty(permissions)) {
					// Any member line of the current staff with fgroupDataAuth=0 limits salesman
					// choices to that staff member alone.
					String sql = "select  line.foid   from tSaleGroupMemberLine line"
							+ "   where  line.fgroupDataAuth=0 and line.fprojectStaff='"
							+ permissions + "'";
					List rss = (List) this.InvokeCtrlService("findBySQL", sql,
							java.lang.String.class);
					// 如果是普通的业务员
					if (rss != null && !rss.isEmpty()) {
						oids = " and StaffVO.oid ='" + permissions + "'";
					}
				}
			}
			// The group filter and the own-staff limit apply only when a business group is chosen.
			// Without one, only the positionState condition is stored.
			if (!StringUtils.isEmpty(salegroupOid)) {
				this.getBfpActivityContext()
						.put("promptParamCustomWhere",
								" and StaffVO.oid in (select   vo.projectStaff from SaleGroupMemberLineVO  vo where vo.parent.oid = '"
										+ salegroupOid.replace("'", "''")
										+ "' ) and StaffVO.positionState!=4 "
										+ oids);
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" and StaffVO.positionState!=4 ");
			}

		}
		// Runs last so that the base logic sees the fragment stored above.
		super.setQeruySchemeParam();
	}

	/**
	 * 返回当前年的最后一个日期
	 * 
	 * @return
	 */
	public static Date getCurrYearLast() {
		// Takes the year from the current local calendar and delegates to getYearLast.
		Calendar currCal = Calendar.getInstance();
		int currentYear = currCal.get(Calendar.YEAR);
		return getYearLast(currentYear);
	}

	/**
	 * 获取某年最后一天日期
	 * 
	 * @param year
	 *            年份
	 * @return Date
	 */
	public static Date getYearLast(int year) {
		Calendar calendar = Calendar.getInstance();
		// clear() sets every field to its default, so the calendar holds 1 January of the given
		// year at 00:00.
		calendar.clear();
		calendar.set(Calendar.YEAR, year);
		// roll, unlike add, wraps within the year instead of going into the previous one. Day 1
		// rolled by -1 becomes day 365, or day 366 in a leap year, which is 31 December of the
		// same year at 00:00.
		calendar.roll(Calendar.DAY_OF_YEAR, -1);
		Date currYearLast = calendar.getTime();
		return currYearLast;
	}

}
