/*
 * Produces a paged sales summary grid on the ReportJqMain base, with detail rows per project,
 * building and property type plus project subtotal, company total and group total rows. initial
 * copies incoming filter parameters into the activity context, getConditionList turns them into
 * defaults for the company, project and date conditions, and getTableTitle lays out columns whose
 * names match the query's column aliases. queryDataList reads the submitted condition values, adds
 * the staff's authorised projects when no project is chosen, builds one SQL Server query, counts
 * its full result and then fetches one ordered page. setQeruySchemeParam narrows the project
 * prompt to the chosen company, and changeCompany applies a company taken from the initial data.
 * The low-price columns appear only when the user holds the viewAdjustInfo authority on A_Room.
 */
package org.evlaren.crm.sale.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * Sales summary report per building and property type, with project subtotal, company total and
 * group total rows, covering subscriptions, contracts, collections and unsold rooms over a date
 * range.
 */
public class ProjectSaleCollectReportMain extends ReportJqMain {
	/**
	 * For any component other than "project" this method leaves promptParamCustomWhere untouched,
	 * so whatever value the context already holds stays in place for the base call.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Only the "project" prompt is narrowed; every other component goes straight to the base
		// class.
		String component = getParameter("component");
		if ("project".equals(component)) {
			String company = getParameter("company");
			// An empty or missing company parameter takes the else branch rather than dropping the
			// clause.
			if (!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so the company oid stays inside the quoted literal,
				// limiting project choices to the chosen company.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			} else {
				// With no company chosen the project prompt still receives a company clause,
				// comparing the oid to null.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// Runs after promptParamCustomWhere is set so the base query can pick up the extra
		// condition.
		super.setQeruySchemeParam();
	}

	/**
	 * Only when the posted oid matches a CompanyVO already in the initial "company" list is it
	 * applied and returnValue set to true; an unknown oid, a missing list or missing initial data
	 * leaves everything unchanged and returns nothing.
	 */
	public void changeCompany() throws BfpException {
		// The UI-event flag is set before any lookup, so it is on even when no company ends up
		// applied.
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// initialData is read as a raw Map from the activity context, and its "company" entry
			// is cast to a List whose CompanyVO entries are searched below.
			java.util.Map initialdata = (java.util.Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				org.evlaren.system.organization.vo.CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						// Entries that are not CompanyVO are skipped, and the loop stops at the
						// first oid match, so with duplicate oids the earliest entry wins.
						if (item instanceof org.evlaren.system.organization.vo.CompanyVO
								&& companyoid.equals(((org.evlaren.system.organization.vo.CompanyVO) item).getOid())) {
							company = (org.evlaren.system.organization.vo.CompanyVO) item;
							break;
						}
					}
				}
				// company stays null when the list is missing or holds no matching entry, so
				// setCompany is never reached with null.
				if (company != null) {
					setCompany(company);
					// returnValue is only added on a match, so a caller sees no returnValue at all
					// when the oid is unknown.
					addInitData("returnValue", Boolean.valueOf(true));
				}
			}
		}
	}

	/**
	 * Stores the incoming filter parameters in the activity context so that getConditionList can
	 * use them as defaults when the condition panel is built.
	 */
	public void initial() throws BfpException {
		// The base initialisation runs first; the four parameters are then stored even when
		// absent, which puts null into the context, and getConditionList treats a null bgdateCond
		// or enddateCond as a cue to use the computed date.
		super.initial();
		getBfpActivityContext().put("companyCond", getParameter("companyCond"));
		getBfpActivityContext().put("projectCond", getParameter("projectCond"));
		getBfpActivityContext().put("bgdateCond", this.getParameter("bgdateCond"));
		getBfpActivityContext().put("enddateCond", getParameter("enddateCond"));
	}

	/**
	 * Returns four conditions in a fixed order (company, project, begindate, enddate) whose
	 * property names are the ones queryDataList matches when reading submitted values. Only
	 * company is marked with nullProperty false; the other three are marked true.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setNullProperty(false);
		condition.setAdvancedConditio(false);
		// The stored value is cast to String; an empty string is treated like null and leaves the
		// condition with no default.
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project prompt keeps its code as the hidden value, while the company prompt keeps
		// its oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond = (String) getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);

		// Default date range is the current month: the begin date is the 1st, for example
		// 2024-03-01 on any day in March.
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
		// Both calendars come from Calendar.getInstance, so the current month and today's date
		// follow the JVM's default time zone.
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.MONTH, 0);
		c.set(java.util.Calendar.DAY_OF_MONTH, 1);
		// first is always day 1 of the current month in yyyy-MM-dd form, such as yyyy-MM-01.
		String first = format.format(c.getTime());

		java.util.Calendar c1 = java.util.Calendar.getInstance();
		// getActualMaximum gives the month's real length, so February in a leap year ends on the
		// 29th and April on the 30th.
		c1.set(java.util.Calendar.DAY_OF_MONTH, c1.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());

		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		// Both date conditions use data type 6 with the same yyyy-MM-dd pattern that formats the
		// computed defaults, so the defaults match the expected input.
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		// This default is replaced below whenever bgdateCond is available; when the context has no
		// bgdateCond, first is used again.
		if (StringUtils.isNotEmpty(first)) {
			condition.setDefalutValue(first);
		}
		// A context value of "" is not null, so bgdateCond becomes "" and fails the isNotEmpty
		// check; the default then stays first from the step above.
		String bgdateCond = getBfpActivityContext().get("bgdateCond") != null ? (String) getBfpActivityContext().get("bgdateCond") : first;
		if (StringUtils.isNotEmpty(bgdateCond)) {
			condition.setDefalutValue(bgdateCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("enddate");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		// This month-end value is set first, but the following block also sets a value: today's
		// date when enddateCond is absent, otherwise the passed enddateCond. So the end default
		// shown is today rather than month end.
		if (StringUtils.isNotEmpty(last)) {
			condition.setDefalutValue(last);
		}
		String date = format.format(new java.util.Date());
		// Likewise an empty but non-null enddateCond fails the check and leaves the month-end
		// default from the step above, which is the only case where month end is shown.
		String enddateCond = getBfpActivityContext().get("enddateCond") != null ? (String) getBfpActivityContext().get("enddateCond") : date;
		if (StringUtils.isNotEmpty(enddateCond)) {
			condition.setDefalutValue(enddateCond);
		}
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * Columns are returned in display order, and the groupNumber2 set on a column is how many
	 * columns from there on share its groupText2 header, so adding or removing a column inside a
	 * group means changing that count too. Each name must equal a column alias produced by the SQL
	 * in queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		java.util.List<ReportQueryTitle> list = new java.util.ArrayList<ReportQueryTitle>();
		org.evlaren.report.base.ReportQueryTitle tt = new org.evlaren.report.base.ReportQueryTitle();

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("公司oid");
		tt.setName("CompanyOid");
		// The four hidden oid columns hold the values that queryDataList sorts and pages by,
		// including the 'ZZZ' markers on subtotal and total rows.
		tt.setHidden(true);
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("项目oid");
		tt.setName("ProjectOid");
		tt.setHidden(true);
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("业态oid");
		tt.setName("PropertyOid");
		tt.setHidden(true);
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("楼座oid");
		tt.setName("BuildingOid");
		tt.setHidden(true);
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("CompanyName");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("ProjectName");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("BuildingName");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("PropertyName");
		tt.setWidth(120);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("总套数");
		tt.setName("AllNum");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt);

		//权限
		boolean viewAdjustInfo = false;
		// A failure to read the authority is printed and leaves viewAdjustInfo false, so the
		// low-price columns are hidden rather than the title build failing.
		try {
			viewAdjustInfo = getActionAuthority("viewAdjustInfo", "A_Room");
		} catch (BfpException e1) {
			e1.printStackTrace();
		}

		// lowAmount sits alone right after AllNum, before the subscription group starts.
		if (viewAdjustInfo) {

			tt = new org.evlaren.report.base.ReportQueryTitle();
			tt.setDisplay("底价总价");
			tt.setName("lowAmount");
			tt.setFormat("###,###.00");
			tt.setWidth(150);
			list.add(tt);
		}

		// The group header is set only on the first column of each group (RGNum, QYNum,
		// notSaleNum); the columns that follow are covered by its span.
		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("RGNum");
		tt.setFormat("###,###");

		// groupNumber2 is how many columns the "本期认购" header spans: RGNum, RGArea, RGPrice,
		// RGAmount and SaleRate make 5, plus rgLowAmount makes 6.
		if (viewAdjustInfo) {
			tt.setGroupNumber2(6);
		} else {
			tt.setGroupNumber2(5);
		}

		tt.setGroupText2("本期认购");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("RGArea");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("认购均价");
		tt.setName("RGPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("认购金额");
		tt.setName("RGAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(150);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("去化率(%)");
		tt.setName("SaleRate");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		// rgLowAmount is added last in its group so the span of 6 set on RGNum reaches it.
		if (viewAdjustInfo) {
			tt = new org.evlaren.report.base.ReportQueryTitle();
			tt.setDisplay("底价总价");
			tt.setName("rgLowAmount");
			tt.setFormat("###,###.00");
			tt.setWidth(150);
			list.add(tt);
		}

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("QYNum");
		// "本期签约" spans QYNum, QYArea, QYPrice and QYAmount, which is 4, or 5 when qyLowAmount is
		// also shown.
		if (viewAdjustInfo) {
			tt.setGroupNumber2(5);
		} else {
			tt.setGroupNumber2(4);
		}
		tt.setGroupText2("本期签约");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("QYArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("签约均价");
		tt.setName("QYPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("签约金额");
		tt.setName("QYAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		if (viewAdjustInfo) {
			tt = new org.evlaren.report.base.ReportQueryTitle();
			tt.setDisplay("底价总价");
			tt.setName("qyLowAmount");
			tt.setFormat("###,###.00");
			tt.setWidth(150);
			list.add(tt);
		}

		// SKAmount belongs to no header group and sits between the signing group and the
		// remaining-room group.
		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("本期收款金额");
		tt.setName("SKAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("notSaleNum");
		// "剩余房源" spans notSaleNum, notSaleArea, notSalePrice and notSaleAmount, which is 4, or 6
		// with notSaleLowAmount and notSaleLowPrice added.
		if (viewAdjustInfo) {
			tt.setGroupNumber2(6);
		} else {
			tt.setGroupNumber2(4);
		}
		tt.setGroupText2("剩余房源");
		tt.setFormat("###,###");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("notSaleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("报价均价");
		tt.setName("notSalePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new org.evlaren.report.base.ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("notSaleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		// These two columns are the extra two counted in the span of 6 set on notSaleNum.
		if (viewAdjustInfo) {
			tt = new org.evlaren.report.base.ReportQueryTitle();
			tt.setDisplay("底价总价");
			tt.setName("notSaleLowAmount");
			tt.setFormat("###,###.00");
			tt.setWidth(100);
			list.add(tt);

			tt = new org.evlaren.report.base.ReportQueryTitle();
			tt.setDisplay("底价均价");
			tt.setName("notSaleLowPrice");
			tt.setFormat("###,###.00");
			tt.setWidth(100);
			list.add(tt);
		}

		return list;
	}

	/**
	 * Builds one SQL Server query from the filter values, pages it by CompanyOid, ProjectOid,
	 * BuildingOid and PropertyOid, and returns the rows for the current page.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Each filter starts as null and stays so unless a non-empty value with a matching
		// property arrives.
		String company = null;
		String project = null;
		String begindate = null;
		String enddate = null;

		// The pager is read first; its page size and current page select the rows fetched, and its
		// total count is updated at the end.
		Page page = getPager();
		// With a null list every filter stays unset, so all four row blocks appear and the date
		// range falls back to its defaults.
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty filter values are skipped, so that filter stays unset and the
				// query applies no condition for it.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				} else {
					// Properties other than these four are ignored, and a property that arrives
					// twice keeps its last value.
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
		}

		// rs collects the total count and the page rows before they are handed to the pager and
		// returned.
		Map rs = new HashMap();
		String sql = "";

		// Single quotes are doubled in each value before it is put inside a quoted SQL literal.
		String companyCond = StringUtils.isEmpty(company) ? "" : " and fw.fcompanyOid='" + company.replace("'", "''") + "' ";
		String projectCond = StringUtils.isEmpty(project) ? "" : " and fw.fProject='" + project.replace("'", "''") + "' ";

		// "1=2" removes whole blocks when a filter is set. With a company filter the group-total
		// row disappears. With a project filter the company-total branch's room subquery returns
		// nothing, so its inner join drops the company-total rows too.
		String companyCond1 = StringUtils.isEmpty(company) ? "" : " and 1=2 ";
		String projectCond1 = StringUtils.isEmpty(project) ? "" : " and 1=2 ";
		// The staff's authorised projects, which also bound the company and group totals.
		String authCond = "";

		// Missing dates fall back to '2000-01-01' and '2100-12-31', so an open end still gives a
		// bounded BETWEEN on the yyyy-mm-dd text of the voucher and collection dates.
		String begindateCond = StringUtils.isEmpty(begindate) ? "'2000-01-01'" : "'" + begindate.replace("'", "''") + "'";
		// Convert(varchar(10), ..., 21) keeps only the yyyy-mm-dd part of a datetime, so a voucher
		// stamped late on the end date still counts, because BETWEEN includes both ends.
		String enddateCond = StringUtils.isEmpty(enddate) ? "'2100-12-31'" : "'" + enddate.replace("'", "''") + "'";

		// 判断用户注册职员，自动为查询项目增加权限
		if (StringUtils.isEmpty(projectCond) && getUser().getStaff() != null) {
			String staffoid = getUser().getStaff().getOid();

			// stuff(... for xml path('')) joins the staff's authorised projects into one comma
			// list and strips the leading comma, for example "P1,P2,P3".
			sql = "Select FSTAFFOID,projectOids = stuff((Select ',' + pa.FPROJECT from TProjectAuthorizeStaffRel pasr Inner Join TProjectAuthorize pa On pasr.FPROJECTAUTHORIZEOID = pa.FOID Where pasr.FSTAFFOID = '" + staffoid
					+ "' for xml path('')),1,1,'') "
					+ " From TProjectAuthorizeStaffRel Where FSTAFFOID = '" + staffoid + "' Group by FSTAFFOID ";

			// findBySQLMap returns one map per row keyed by column alias; the GROUP BY on
			// FSTAFFOID gives at most one row here.
			List list = findBySQLMap(sql);
			// No authorisation rows for the staff means no project restriction at all.
			if (list.size() == 0) {
				// 系统不做用户级别权限控制
			} else {
				Map map = (Map) list.get(0);
				String projectOids = (String) map.get("projectOids");
				// Turns "P1,P2" into the IN list ('P1','P2').
				projectCond = " and fw.fProject in ('" + projectOids.replaceAll(",", "','") + "') ";
				// authCond repeats the same IN clause because the company-total and group-total
				// blocks use projectCond1 or nothing in place of projectCond; without this copy
				// those totals would include projects outside the staff's authorisation.
				authCond = projectCond;
			}
		}

		// 按楼座业态明细、项目小计、公司合计、集团总计汇总
		sql = "Select CompanyName,ProjectName,BuildingName,PropertyName,CompanyOid,ProjectOid,PropertyOid,BuildingOid,AllNum,lowAmount,notSaleNum,notSaleArea,notSaleAmount,notSaleLowAmount,"
				+ "RGNum,RGArea,RGAmount,QYNum,QYArea,QYAmount,SKAmount,rgLowAmount,qyLowAmount, "
				+ "(Case When AllNum <> 0 then Convert(numeric(18,2),RGNum * 100.00 / AllNum) else 0 End) as SaleRate,"
				+ "(Case When RGArea <> 0 then Convert(numeric(18,2),RGAmount / RGArea) else 0 End) as RGPrice, "
				+ "	(Case When QYArea <> 0 then Convert(numeric(18,2),QYAmount / QYArea) else 0 End) as QYPrice,"
				+ "(Case When notSaleArea <> 0 then Convert(numeric(18,2),notSaleAmount / notSaleArea) else 0 End) as notSalePrice,"
				+ "(Case When notSaleArea <> 0 then Convert(numeric(18,2),notSaleLowAmount / notSaleArea) else 0 End) as notSaleLowPrice "
				+ "	From ( "
				+ "		Select gs.FNAME as CompanyName,xm.fName as ProjectName,yt.fName as PropertyName,lz.fName as BuildingName,xm.fCompanyOid as CompanyOid,xm.fOid as ProjectOid,yt.fOid as PropertyOid,lz.fOid as BuildingOid,fw.AllNum,fw.lowAmount,fw.notSaleNum,fw.notSaleArea,fw.notSaleAmount,fw.notSaleLowAmount, "
				+ "		isnull(rg.RGNum,0) as RGNum,isnull(rg.RGArea,0) as RGArea,isnull(rg.RGAmount,0) as RGAmount,isnull(qy.QYNum,0) as QYNum,isnull(qy.QYArea,0) as QYArea,isnull(qy.QYAmount,0) as QYAmount,isnull(sk.SKAmount,0) as SKAmount, "
				+ "     isnull(rg.rgLowAmount,0) as rgLowAmount,isnull(qy.qyLowAmount,0) as qyLowAmount "
				+ "		From TPROJECT xm "
				+ "		Inner Join TPROPERTYTYPE yt On 1=1 "
				+ "		Inner Join  "
				+ "		( "
				+ "			Select distinct FPROJECT,fPropertyType from TROOM "
				+ "		) xmyt On xm.fOid = xmyt.FPROJECT and yt.fOid = xmyt.fPropertyType "
				+ "		Inner Join TORGUNIT gs On xm.fCompanyOid = gs.FOID "
				+ "		Inner Join "
				+ "		( "
				+ "			Select FPROJECT,FBUILDING,fPropertyType,Sum(1) as AllNum,Sum(fw.FroomLowPrice) as lowAmount,"
				+ "Sum(Case When FROOMSTATUS not in (7,8) then 1 else 0 End) as notSaleNum,Sum(Case When FROOMSTATUS not in (7,8) then FBUILDAREA else 0 End) as notSaleArea, "
				+ "			Sum(Case When FROOMSTATUS not in (7,8) then FAMOUNT else 0 End) as notSaleAmount,Sum(Case When FROOMSTATUS not in (7,8) then FroomLowPrice else 0 End) as notSaleLowAmount "
				+ "			From TROOM fw Where 1=1 " + companyCond + projectCond
				+ "			Group by FPROJECT,FBUILDING,fPropertyType "
				+ "		) fw On xm.fOid = fw.FPROJECT and yt.fOid = fw.fPropertyType  "
				+ "		Inner Join TBUILDING lz on fw.FBUILDING = lz.fOid "
				+ "		Left join "
				+ "		( "
				+ "			Select fw.FBUILDING,fw.fPropertyType,Sum(1) as RGNum,Sum(fw.FroomLowPrice) as rgLowAmount,Sum(fw.FBUILDAREA) as RGArea,Sum(rg.FsaleRoomAmount) as RGAmount "
				+ "			From TSUBSCRIBEV rg "
				+ "			Inner Join TROOM fw On rg.FROOM = fw.fOid "
				+ "			Left Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fstatus in (2,3) "
				+ "			Where (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4 and qy.fSrcVoucherOid = rg.fOid)) and rg.fsaleVoucherType = 2 "
				+ "			and Convert(varchar(10),rg.fVoucherdate,21) between " + begindateCond + " and " + enddateCond + " " + companyCond + projectCond
				+ "			Group by fw.FBUILDING,fw.fPropertyType "
				+ "		) rg On fw.FBUILDING = rg.FBUILDING and fw.fPropertyType = rg.fPropertyType "
				+ "		Left join "
				+ "		( "
				+ "			Select fw.FBUILDING,fw.fPropertyType,Sum(1) as QYNum,Sum(fw.FroomLowPrice) as qyLowAmount,Sum(fw.FBUILDAREA) as QYArea,Sum(qy.FsaleRoomAmount) as QYAmount "
				+ "			From TSUBSCRIBEV qy "
				+ "			Inner Join TROOM fw On qy.FROOM = fw.fOid "
				+ "			Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and Convert(varchar(10),qy.fVoucherdate,21) between "
				+ begindateCond + " and " + enddateCond + " " + companyCond + projectCond
				+ "			Group by fw.FBUILDING,fw.fPropertyType "
				+ "		) qy On fw.FBUILDING = qy.FBUILDING and fw.fPropertyType = qy.fPropertyType "
				+ "		Left join "
				+ "		( "
				+ "			Select fw.FBUILDING,fw.fPropertyType,Sum(skmx.FAMOUNT) as SKAmount "
				+ "			From TSALEFINANCECOLLECTMAKE skd "
				+ "         Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+ "			Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+ "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) between "
				+ begindateCond + " and " + enddateCond + " " + companyCond + projectCond
				+ "			Group by fw.FBUILDING,fw.fPropertyType "
				+ "		) sk On fw.FBUILDING = sk.FBUILDING and fw.fPropertyType = sk.fPropertyType "
				+ "		Where 1=1 "
				+ "		Union All "
				+ "		Select gs.FNAME as CompanyName,xm.fName as ProjectName,'项目小计' as PropertyName,'项目小计' as BuildingName,xm.fCompanyOid as CompanyOid,xm.fOid as ProjectOid,'ZZZ' as PropertyOid,'ZZZ' as BuildingOid,fw.AllNum,fw.lowAmount,fw.notSaleNum,fw.notSaleArea,fw.notSaleAmount,fw.notSaleLowAmount, "
				+ "		isnull(rg.RGNum,0) as RGNum,isnull(rg.RGArea,0) as RGArea,isnull(rg.RGAmount,0) as RGAmount,isnull(qy.QYNum,0) as QYNum,isnull(qy.QYArea,0) as QYArea,isnull(qy.QYAmount,0) as QYAmount,isnull(sk.SKAmount,0) as SKAmount, "
				+ "     isnull(rg.rgLowAmount,0) as rgLowAmount,isnull(qy.qyLowAmount,0) as qyLowAmount "
				+ "		From TPROJECT xm "
				+ "		Inner Join TORGUNIT gs On xm.fCompanyOid = gs.FOID "
				+ "		Inner Join "
				+ "		( "
				+ "			Select FPROJECT,Sum(1) as AllNum,Sum(fw.FroomLowPrice) as lowAmount,Sum(Case When FROOMSTATUS not in (7,8) then 1 else 0 End) as notSaleNum,"
				+ "Sum(Case When FROOMSTATUS not in (7,8) then FBUILDAREA else 0 End) as notSaleArea, "
				+ "			Sum(Case When FROOMSTATUS not in (7,8) then FAMOUNT else 0 End) as notSaleAmount,Sum(Case When FROOMSTATUS not in (7,8) then FroomLowPrice else 0 End) as notSaleLowAmount "
				+ "			From TROOM fw where 1=1 "
				+ companyCond + projectCond
				+ "			Group by FPROJECT "
				+ "		) fw On xm.fOid = fw.FPROJECT  "
				+ "		Left join "
				+ "		( "
				+ "			Select rg.FPROJECT,Sum(1) as RGNum,Sum(fw.FroomLowPrice) as rgLowAmount,Sum(fw.FBUILDAREA) as RGArea,Sum(rg.FsaleRoomAmount) as RGAmount "
				+ "			From TSUBSCRIBEV rg "
				+ "			Inner Join TROOM fw On rg.FROOM = fw.fOid "
				+ "			Left Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fstatus in (2,3) "
				+ "			Where (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4 and qy.fSrcVoucherOid = rg.fOid)) and rg.fsaleVoucherType = 2 "
				+ "			and Convert(varchar(10),rg.fVoucherdate,21) between " + begindateCond + " and " + enddateCond + " " + companyCond + projectCond
				+ "			Group by rg.FPROJECT "
				+ "		) rg On fw.FPROJECT = rg.FPROJECT "
				+ "		Left join "
				+ "		( "
				+ "			Select qy.FPROJECT,Sum(1) as QYNum,Sum(fw.FroomLowPrice) as qyLowAmount,Sum(fw.FBUILDAREA) as QYArea,Sum(qy.FsaleRoomAmount) as QYAmount "
				+ "			From TSUBSCRIBEV qy "
				+ "			Inner Join TROOM fw On qy.FROOM = fw.fOid "
				+ "			Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and Convert(varchar(10),qy.fVoucherdate,21) between "
				+ begindateCond + " and " + enddateCond + " " + companyCond + projectCond
				+ "			Group by qy.FPROJECT "
				+ "		) qy On fw.FPROJECT = qy.FPROJECT "
				+ "		Left join "
				+ "		( "
				+ "			Select skd.fproject,Sum(skmx.FAMOUNT) as SKAmount "
				+ "			From TSALEFINANCECOLLECTMAKE skd "
				+ "         Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+ "			Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+ "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) between "
				+ begindateCond + " and " + enddateCond + " " + companyCond + projectCond
				+ "			Group by skd.fproject "
				+ "		) sk On fw.FPROJECT = sk.FPROJECT "
				+ "		Where 1=1 "
				+ "		Union All "
				+ "		Select gs.fName as CompanyName,'公司合计' as ProjectName,'公司合计' as PropertyName,'公司合计' as BuildingName,gs.fOid as CompanyOid,'ZZZ' as ProjectOid,'ZZZ' as PropertyOid,'ZZZ' as BuildingOid,fw.AllNum,fw.lowAmount,fw.notSaleNum,fw.notSaleArea,fw.notSaleAmount,fw.notSaleLowAmount, "
				+ "		isnull(rg.RGNum,0) as RGNum,isnull(rg.RGArea,0) as RGArea,isnull(rg.RGAmount,0) as RGAmount,isnull(qy.QYNum,0) as QYNum,isnull(qy.QYArea,0) as QYArea,isnull(qy.QYAmount,0) as QYAmount,isnull(sk.SKAmount,0) as SKAmount, "
				+ "     isnull(rg.rgLowAmount,0) as rgLowAmount,isnull(qy.qyLowAmount,0) as qyLowAmount "
				+ "		From TORGUNIT gs "
				+ "		Inner Join "
				+ "		( "
				+ "			Select fCompanyOid,Sum(1) as AllNum,Sum(fw.FroomLowPrice) as lowAmount,Sum(Case When FROOMSTATUS not in (7,8) then 1 else 0 End) as notSaleNum,"
				+ "Sum(Case When FROOMSTATUS not in (7,8) then FBUILDAREA else 0 End) as notSaleArea, "
				+ "			Sum(Case When FROOMSTATUS not in (7,8) then FAMOUNT else 0 End) as notSaleAmount,Sum(Case When FROOMSTATUS not in (7,8) then FroomLowPrice else 0 End) as notSaleLowAmount "
				+ "			From TROOM fw Where 1=1 "
				+ companyCond + projectCond1 + authCond
				+ "			Group by fCompanyOid "
				+ "		) fw On gs.fOid = fw.fCompanyOid  "
				+ "		Left join "
				+ "		( "
				+ "			Select rg.fCompanyOid,Sum(1) as RGNum,Sum(fw.FroomLowPrice) as rgLowAmount,Sum(fw.FBUILDAREA) as RGArea,Sum(rg.FsaleRoomAmount) as RGAmount "
				+ "			From TSUBSCRIBEV rg "
				+ "			Inner Join TROOM fw On rg.FROOM = fw.fOid "
				+ "			Left Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fstatus in (2,3) "
				+ "			Where (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4 and qy.fSrcVoucherOid = rg.fOid)) and rg.fsaleVoucherType = 2 "
				+ "			and Convert(varchar(10),rg.fVoucherdate,21) between " + begindateCond + " and " + enddateCond + " " + companyCond + projectCond1 + authCond
				+ "			Group by rg.fCompanyOid "
				+ "		) rg On fw.fCompanyOid = rg.fCompanyOid "
				+ "		Left join "
				+ "		( "
				+ "			Select qy.fCompanyOid,Sum(1) as QYNum,Sum(fw.FroomLowPrice) as qyLowAmount,Sum(fw.FBUILDAREA) as QYArea,Sum(qy.FsaleRoomAmount) as QYAmount "
				+ "			From TSUBSCRIBEV qy "
				+ "			Inner Join TROOM fw On qy.FROOM = fw.fOid "
				+ "			Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and Convert(varchar(10),qy.fVoucherdate,21) between "
				+ begindateCond + " and " + enddateCond + " " + companyCond + projectCond1 + authCond
				+ "			Group by qy.fCompanyOid "
				+ "		) qy On fw.fCompanyOid = qy.fCompanyOid "
				+ "		Left join "
				+ "		( "
				+ "			Select skd.fCompanyOid,Sum(skmx.FAMOUNT) as SKAmount "
				+ "			From TSALEFINANCECOLLECTMAKE skd "
				+ "         Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+ "			Inner Join TROOM fw On skd.FROOM = fw.fOid "
				+ "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) between "
				+ begindateCond + " and " + enddateCond + " " + companyCond + projectCond1 + authCond
				+ "			Group by skd.fCompanyOid "
				+ "		) sk On fw.fCompanyOid = sk.fCompanyOid "
				+ "		Where 1=1 "

				+ "		Union All "
				+ "		Select '集团总计' as CompanyName,'集团总计' as ProjectName,'集团总计' as PropertyName,'集团总计' as BuildingName,'ZZZ' as CompanyOid,'ZZZ' as ProjectOid,'ZZZ' as PropertyOid,'ZZZ' as BuildingOid,fw.AllNum,fw.lowAmount,fw.notSaleNum,fw.notSaleArea,fw.notSaleAmount,fw.notSaleLowAmount, "
				+ "		isnull(rg.RGNum,0) as RGNum,isnull(rg.RGArea,0) as RGArea,isnull(rg.RGAmount,0) as RGAmount,isnull(qy.QYNum,0) as QYNum,isnull(qy.QYArea,0) as QYArea,isnull(qy.QYAmount,0) as QYAmount,isnull(sk.SKAmount,0) as SKAmount, "
				+ "     isnull(rg.rgLowAmount,0) as rgLowAmount,isnull(qy.qyLowAmount,0) as qyLowAmount "
				+ "		From  "
				+ "		( "
				+ "			Select Sum(1) as AllNum,Sum(fw.FroomLowPrice) as lowAmount,Sum(Case When FROOMSTATUS not in (7,8) then 1 else 0 End) as notSaleNum,"
				+ "Sum(Case When FROOMSTATUS not in (7,8) then FBUILDAREA else 0 End) as notSaleArea, "
				+ "			Sum(Case When FROOMSTATUS not in (7,8) then FAMOUNT else 0 End) as notSaleAmount,Sum(Case When FROOMSTATUS not in (7,8) then FroomLowPrice else 0 End) as notSaleLowAmount "
				+ "			From TROOM fw Where 1=1 " + authCond
				+ "		) fw  "
				+ "		Left join "
				+ "		( "
				+ "			Select Sum(1) as RGNum,Sum(fw.FroomLowPrice) as rgLowAmount,Sum(fw.FBUILDAREA) as RGArea,Sum(rg.FsaleRoomAmount) as RGAmount "
				+ "			From TSUBSCRIBEV rg "
				+ "			Inner Join TROOM fw On rg.FROOM = fw.fOid "
				+ "			Left Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fstatus in (2,3) "
				+ "			Where (rg.fStatus = 3 or (rg.fStatus = 8 and rg.fcloseType = 4 and qy.fSrcVoucherOid = rg.fOid)) and rg.fsaleVoucherType = 2 "
				+ "			and Convert(varchar(10),rg.fVoucherdate,21) between " + begindateCond + " and " + enddateCond + " " + authCond
				+ "		) rg On 1=1 "
				+ "		Left join "
				+ "		( "
				+ "			Select Sum(1) as QYNum,Sum(fw.FroomLowPrice) as qyLowAmount,Sum(fw.FBUILDAREA) as QYArea,Sum(qy.FsaleRoomAmount) as QYAmount "
				+ "			From TSUBSCRIBEV qy "
				+ "			Inner Join TROOM fw On qy.FROOM = fw.fOid "
				+ "			Where qy.fStatus = 3 and qy.fsaleVoucherType = 3 and Convert(varchar(10),qy.fVoucherdate,21) between "
				+ begindateCond + " and " + enddateCond + " " + authCond
				+ "		) qy On 1=1 "
				+ "		Left join "
				+ "		( "
				+ "			Select Sum(skmx.FAMOUNT) as SKAmount "
				+ "			From TSALEFINANCECOLLECTMAKE skd "
				+ "         Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+ "			Left Join TROOM fw On skd.FROOM = fw.fOid "
				+ "			Where skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and skmx.FLINETYPE in (1,3) and Convert(varchar(10),skmx.FCOLLECTIONDATE,21) between "
				+ begindateCond + " and " + enddateCond + " " + authCond
				+ "		) sk On 1=1 "
				+ "		Where 1=1 " + companyCond1 + projectCond1 + "	) A ";

		// This DAO is obtained with the login number and is the one that runs the paged query
		// below.
		BfpDao dao = (BfpDao) org.evlaren.common.util.BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The whole unpaged result is fetched here only so that its row count can serve as the
		// total.
		List ds = findBySQL(sql);
		
		// totalNumber counts every row of the unpaged query, including subtotal and total rows,
		// which the pager then uses.
		rs.put("totalNumber", ds.size());

		String sumSql = (String) getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) org.evlaren.common.util.BeanFactoryUtil._singleton().getBean("bfpDao");
		// 'ZZZ' oids placed on subtotal and total rows sort after real oids in this ordering, so
		// each project subtotal follows its buildings, each company total follows its projects,
		// and the group total comes last.
		List data = dao.findBySQLPage(sql, " CompanyOid,ProjectOid,BuildingOid,PropertyOid ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		// The map was filled just above, so this reads back the count, and the value is 0 only if
		// it was never put.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber")).intValue();

		// The total is set before autoCalculate runs, so that call works from this query's full
		// row count.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Only the current page's rows are returned, with subtotal and total rows included
		// wherever they fall in the sort order.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Starts from the base grid settings and overrides four of them.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Totals already come as rows from the query, so the grid footer is off.
		setting.put("footer", false);
		// Rows cannot be multi-selected, and each row gets a number in a row-number column of
		// width 50.
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);

		return setting;
	}

	/**
	 * 500 rows per page, the page size used when paging this report's query.
	 */
	public int getPageSize() {
		return 500;
	}

	/**
	 * Excel export goes through the base exportGrid method, which has no report-specific layout
	 * here.
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportGrid();
	}

}
