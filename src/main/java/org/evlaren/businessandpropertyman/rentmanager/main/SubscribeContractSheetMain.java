/*
 * Drives a paged report of subscription and contract transactions on ReportJqMain: it declares
 * filters, grid columns and grouped headers, fetches rows from the service
 * "findSubscribeContractSheetPage", adds per-row subtotals and totals, and exports the listed rows
 * to an Excel template. Fee columns come from TMONEYNAME, read in getTableTitle and again in
 * getJqGridModel, and the header spans line up only if both reads return the same order. The
 * activity context holds the cached DAO, "isFirstLoad", "defaultProjectOid" and
 * "promptParamCustomWhere". getConditionList seeds the default project, search replaces it, and
 * queryDataList sends whatever is stored when it runs.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

/**
 * 认购合同交易一览表
 */
public class SubscribeContractSheetMain extends ReportJqMain {

	/**
	 * Picks an extra where-clause for the prompt component named by the "component" request
	 * parameter and stores it under "promptParamCustomWhere" before calling the base method, so
	 * the clause is already in place when the base method runs. Each branch adds a clause only
	 * when a project is given. An unknown component or an empty project leaves the context
	 * untouched.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		String project = this.getParameter("project");
		// Sales groups are limited to the requested project, e.g. project P1 yields " and
		// SaleGroupVO.project.oid='P1'".
		if ("salegroup".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and SaleGroupVO.project.oid='").append(escapeQuote(project))
								.append("'").toString());
			}
		} else if ("saler".equals(component)) {
			// This filter narrows sales staff by the project and, when one is chosen, the sales group.
			String saleGroup = this.getParameter("saleGroup");
			if (!StringUtils.isEmpty(project)) {
				StringBuilder where = new StringBuilder(
						" and (SaleGroupMemberLineVO.parent.project.oid='")
						.append(escapeQuote(project)).append("' )");
				// The sales-group test sits inside the project test, so a sales group given
				// without a project adds no filter at all.
				if (!StringUtils.isEmpty(saleGroup)) {
					where.append(" and SaleGroupMemberLineVO.parent='")
							.append(escapeQuote(saleGroup)).append("'");
				}
				this.getBfpActivityContext()
						.put("promptParamCustomWhere", where.toString());
			}
		} else if ("building".equals(component)) {
			// Buildings and room models use the same single project filter as sales groups, each
			// on its own VO path.
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and BuildingVO.project.oid='").append(escapeQuote(project))
								.append("' ").toString());
			}
		} else if ("roomModel".equals(component)) {
			if (!StringUtils.isEmpty(project)) {
				this.getBfpActivityContext().put(
						"promptParamCustomWhere",
						new StringBuilder(
								" and RoomModelVO.project.oid='").append(escapeQuote(project))
								.append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}

	// 转义单引号，防止请求参数破坏查询条件
	private static String escapeQuote(String value) {
		// Doubling each quote keeps the value inside the SQL string literal: O'Neil becomes
		// O''Neil. A null value passes through as null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Builds the filter fields in display order. Each ReportCondition names a property that later
	 * arrives in queryDataList as a ReportQueryData, so the property strings here must match the
	 * names tested there. The RelativeVariable reference is reassigned before each lookup
	 * condition, so no two conditions share one instance.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		// 项目名称
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");

		condition.setRelativeComp(variable);
		// The default project is computed only when the user has a staff record and the
		// "isFirstLoad" marker is absent from the activity context. It is therefore set once, and
		// later calls leave the default unset.
		Object isFirstLoad = this.getBfpActivityContext().get("isFirstLoad");
		if (this.getUser().getStaff() != null && isFirstLoad == null) {
			try {
				String projectOids = this.getPermissionDomain()
						.getProjectAuthorizeOidsByStaff(
								this.getUser().getStaff());
				// With several authorized projects the first oid becomes the default: "A,B,C"
				// gives "A". A single oid is used unchanged.
				if (projectOids.contains(",")) {
					condition.setDefalutValue(projectOids.split(",")[0]);
				} else {
					condition.setDefalutValue(projectOids);
				}
				// The marker blocks repeat lookups, and "defaultProjectOid" is what queryDataList
				// passes to the service as its project argument.
				this.getBfpActivityContext().put("isFirstLoad", "isFirstLoad");
				this.getBfpActivityContext().put("defaultProjectOid",
						condition.getDefalutValue());
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
		}
		conditionList.add(condition);
		// 房号
		condition = new ReportCondition();
		condition.setProperty("roomNo");
		condition.setLabel("房号");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 客户名称
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		// 销售状态
		condition = new ReportCondition();
		condition.setProperty("saleStatus");
		condition.setLabel("销售状态");
		// Sales status uses a hand-written select instead of a lookup. Its option values 0, 5, 6
		// and 7 are what arrive as the saleStatus query value, and the default is 6 (签约).
		StringBuffer sb = new StringBuffer();
		sb
				.append("<select name ='saleStatus'  class='sel' style='width:120px;'>")
				.append("<option selected value='0'>--</option>")
				.append("<option value='5'>认购</option>")
				.append("<option value='6'>签约</option>")
				.append("<option value='7'>备案</option>");
		sb.append("</select>");
		condition.setComp(sb.toString()); // 定制自己的控件
		condition.setDefalutValue("6");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		// 楼栋
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);

		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// The room model condition looks up its values by code through RoomModelValidQuery, like
		// the building lookup above.
		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true); // 是否允许为空
		variable.setCombox(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		// 业务组
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		// 业务员
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("业务员");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		variable.setCombox(true);
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 收款日期从
		condition = new ReportCondition();
		condition.setProperty("Payment_DY");
		condition.setLabel("收款日期从");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 收款日期 至
		condition = new ReportCondition();
		condition.setProperty("Payment_XY");
		condition.setLabel("至");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 付款方式
		condition = new ReportCondition();
		condition.setProperty("payment");
		condition.setLabel("付款方式");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		// 认购日期

		condition = new ReportCondition();
		condition.setProperty("subscriberDate_DY");
		condition.setLabel("认购日期从");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 至
		condition = new ReportCondition();
		condition.setProperty("subscriberDate_XY");
		condition.setLabel("至");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("signDate_DY");
		condition.setLabel("签约日期从");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 至
		condition = new ReportCondition();
		condition.setProperty("signDate_XY");
		condition.setLabel("至");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 客户类型
		condition = new ReportCondition();
		condition.setProperty("customerCategory");
		condition.setLabel("客户类型");
		condition.setNullProperty(true); // 是否允许为空
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CustomerCategoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * Defines the grid columns in order. getJqGridModel groups headers by counting columns from a
	 * start name, so inserting, removing or moving a column here shifts every group span that
	 * crosses it. Names must match the keys of the row maps returned by the service and of the
	 * keys added in queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("认购Oid");
		tt.setName("subOid");
		tt.setWidth(100);
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("room");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customer");
		tt.setWidth(70);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("电话");
		tt.setName("officeTel");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("身份证号");
		tt.setName("IDCard");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subscribeDate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同号");
		tt.setName("voucherId");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("contractDate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("buildArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单价");
		tt.setName("buildPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("contractamount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		tt.setHidden(false);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesDesc");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("交房日期");
		tt.setName("actualJoinDate");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		// The blocks starting at bqysdj, bqysFirst, bqysSD and bqysGJJ each hold receivable,
		// received and receipt number. The subtotal pairs sydjFirst/dfFirst and ysSDGJJ/SDGJJ are
		// overwritten per row by queryDataList.
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("bqysdj");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("bqdj");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据号");
		tt.setName("bqdjph");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("bqysFirst");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("bqFirst");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据号");
		tt.setName("bqFirstph");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("sydjFirst");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("dfFirst");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("bqysSD");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("bqSD");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据号");
		tt.setName("bqSDph");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("bqysGJJ");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("bqGJJ");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据号");
		tt.setName("bqGJJph");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("ysSDGJJ");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("SDGJJ");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("补差面积");
		tt.setName("diffArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应收金额");
		tt.setName("bqysDiff");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收金额");
		tt.setName("bqDiff");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);

		// Each TMONEYNAME row matched by this query adds three columns keyed by its oid; oid K1
		// adds K1_dsyings, K1_dsyis and K1_ph. A failed query is printed, and the grid then has no
		// fee columns.
		List kxmcs = null;
		try {
			kxmcs = this
					.getBfpDao()
					.findBySQL(
							"select foid oid,fname name from TMONEYNAME where fstatus=3 and finExpenseProperty=6 ",
							true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (kxmcs != null) {
			Iterator it = kxmcs.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				String kxOid = (String) item.get("oid");
				tt = new ReportQueryTitle();
				tt.setDisplay("应收");
				tt.setName(kxOid + "_dsyings");
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				tt.setWidth(80);
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("已收");
				tt.setName(kxOid + "_dsyis");
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				tt.setWidth(80);
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("票据号");
				tt.setName(kxOid + "_ph");
				tt.setWidth(80);
				tt.setAlign("right");
				list.add(tt);
			}
		}

		// The two totals come last, after any fee columns, and queryDataList computes both for
		// every row.
		tt = new ReportQueryTitle();
		tt.setDisplay("房款应收总额");
		tt.setName("houseReceiveTotal");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已收总额");
		tt.setName("receiveTotal");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		return list;
	}

	/**
	 * Reuses one DAO per activity context. The first call creates it for the current login number
	 * through BeanFactoryUtil and stores it under "bfpDao", and later calls return the stored one.
	 */
	public BfpDao getBfpDao() throws BfpException {
		BfpDao dao = (BfpDao) this.getBfpActivityContext().get("bfpDao");
		if (dao == null) {
			dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
					"bfpDao", this.getLoginNo());
			this.getBfpActivityContext().put("bfpDao", dao);
		}
		return dao;
	}

	/**
	 * The requested project is stored as "defaultProjectOid" only after the base search returns,
	 * so it applies to query calls made after that point.
	 */
	@Override
	public void search() throws BfpException {
		super.search();
		String projectOid = this.getParameter("project");
		this.getBfpActivityContext().put("defaultProjectOid", projectOid);

	}

	/**
	 * Collects the non-empty condition values into named locals and into the conds map, fixes the
	 * page number, and calls the paging service. It then adds the subtotal and total fields to
	 * each returned row map in place. Returns the service's "rows" list, or null when the service
	 * returns null or has no rows entry.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String project = null;
		String roomNo = null;
		String cusName = null;
		String building = null;
		String roomModel = null;
		String salegroup = null;
		String saler = null;
		String payment = null;
		String subscriberDate_DY = null;
		String subscriberDate_XY = null;
		String signDate_DY = null;
		String signDate_XY = null;
		String Payment_DY = null;
		String Payment_XY = null;
		String customerCategory = null;
		Page page = this.getPager();
		Map conds = new HashMap();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Values that are null or empty strings are skipped entirely, so such a filter
				// reaches the service as null and is absent from conds.
				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("roomNo".equals(qd.getProperty())) {
						roomNo = (String) qd.getQueryValue();
					} else if ("cusName".equals(qd.getProperty())) {
						cusName = (String) qd.getQueryValue();
					} else if ("building".equals(qd.getProperty())) {
						building = (String) qd.getQueryValue();
					} else if ("roomModel".equals(qd.getProperty())) {
						roomModel = (String) qd.getQueryValue();
					} else if ("salegroup".equals(qd.getProperty())) {
						salegroup = (String) qd.getQueryValue();
					} else if ("saler".equals(qd.getProperty())) {
						saler = (String) qd.getQueryValue();
					} else if ("payment".equals(qd.getProperty())) {
						payment = (String) qd.getQueryValue();
					} else if ("subscriberDate_DY".equals(qd.getProperty())) {
						subscriberDate_DY = (String) qd.getQueryValue();
					} else if ("subscriberDate_XY".equals(qd.getProperty())) {
						subscriberDate_XY = (String) qd.getQueryValue();
					} else if ("signDate_DY".equals(qd.getProperty())) {
						signDate_DY = (String) qd.getQueryValue();
					} else if ("signDate_XY".equals(qd.getProperty())) {
						signDate_XY = (String) qd.getQueryValue();
					} else if ("Payment_DY".equals(qd.getProperty())) {
						Payment_DY = (String) qd.getQueryValue();
					} else if ("Payment_XY".equals(qd.getProperty())) {
						Payment_XY = (String) qd.getQueryValue();
					} else if ("customerCategory".equals(qd.getProperty())) {
						customerCategory = (String) qd.getQueryValue();
					}
					// Every non-empty condition goes into conds keyed by property. This includes
					// ones without a local variable, such as saleStatus, which reaches the service
					// only this way.
					if (qd.getQueryValue() != null) {
						conds.put(qd.getProperty(), qd.getQueryValue());
					}
				}
			}
		}
		// The request's currentPage is applied before the service call, so the service receives
		// the requested page. A non-numeric value throws NumberFormatException.
		if (!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this
					.getParameter("currentPage")));
		}
		// The first service argument comes from the activity context, not from the project
		// condition collected above.
		String defaultProjectOid = (String) this.getBfpActivityContext().get("defaultProjectOid");
		List paramList = new ArrayList();
		// The service receives these arguments by position, each paired with its declared type.
		// Unset filters are passed as null, followed by page size, page number and the conds map.
		paramList.add(new ServiceParam(defaultProjectOid, String.class));
		paramList.add(new ServiceParam(roomNo, String.class));
		paramList.add(new ServiceParam(cusName, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(roomModel, String.class));
		paramList.add(new ServiceParam(salegroup, String.class));
		paramList.add(new ServiceParam(saler, String.class));
		paramList.add(new ServiceParam(payment, String.class));
		paramList.add(new ServiceParam(subscriberDate_DY, String.class));
		paramList.add(new ServiceParam(subscriberDate_XY, String.class));
		paramList.add(new ServiceParam(signDate_DY, String.class));
		paramList.add(new ServiceParam(signDate_XY, String.class));
		paramList.add(new ServiceParam(Payment_DY, String.class));
		paramList.add(new ServiceParam(Payment_XY, String.class));
		paramList.add(new ServiceParam(customerCategory, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		paramList.add(new ServiceParam(conds, Map.class));

		Map rs = (Map) InvokeCtrlService("findSubscribeContractSheetPage",
				paramList);
		// A missing result or count gives a total of zero, and page.autoCalculate then uses that
		// total for the page figures.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0
				: (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = (rs == null) ? null : (List) rs.get("rows");
		if (list != null) {
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				// 计算首付应收和实收
				BigDecimal v1 = (item.get("bqysdj") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqysdj")));
				BigDecimal v2 = (item.get("bqysFirst") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqysFirst")));
				item.put("sydjFirst", v1.add(v2));
				v1 = (item.get("bqdj") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqdj")));
				v2 = (item.get("bqFirst") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqFirst")));
				item.put("dfFirst", v1.add(v2));

				// 计算商贷和公积金应收实收
				v1 = (item.get("bqysSD") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqysSD")));
				v2 = (item.get("bqysGJJ") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqysGJJ")));
				item.put("ysSDGJJ", v1.add(v2));
				v1 = (item.get("bqSD") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqSD")));
				v2 = (item.get("bqGJJ") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqGJJ")));
				item.put("SDGJJ", v1.add(v2));
				// 房款应收总额=定金+首付+商贷+公积金+补差金额
				BigDecimal sydjFirst = (item.get("sydjFirst") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("sydjFirst")));
				BigDecimal ysSDGJJ = (item.get("ysSDGJJ") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("ysSDGJJ")));
				BigDecimal bqysDiff = (item.get("bqysDiff") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqysDiff")));
				BigDecimal houseReceiveTotal = sydjFirst.add(ysSDGJJ).add(
						bqysDiff);
				item.put("houseReceiveTotal", houseReceiveTotal);
				// 已收总额=定金+首付+商贷+公积金+补差金额
				BigDecimal dfFirst = (item.get("dfFirst") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("dfFirst")));
				BigDecimal SDGJJ = (item.get("SDGJJ") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("SDGJJ")));
				BigDecimal bqDiff = (item.get("bqDiff") == null) ? BigDecimal.ZERO
						: new BigDecimal(String.valueOf(item.get("bqDiff")));
				BigDecimal receiveTotal = dfFirst.add(SDGJJ).add(bqDiff);
				item.put("receiveTotal", receiveTotal);

			}
		}
		return list;
	}

	/**
	 * Turns on the footer row and row numbers, turns off multiselect, and builds two rows of
	 * grouped headers over the columns from getTableTitle. The header structure is put into params
	 * under "complexHeader", not into the returned setting.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		Map complexHeader = new HashMap();
		Map complexHeaders = new HashMap();
		complexHeaders.put("defaultStyle", true);
		ArrayList threeLevelList = new ArrayList();
		Map threeLevelInfo = new HashMap();
		// Each group names its first column and how many columns it spans. customer with 3 covers
		// customer, officeTel and IDCard. subscribeDate with 8 covers subscribeDate through
		// salesDesc, leaving actualJoinDate ungrouped.
		threeLevelInfo.put("startColumnName", "customer");
		threeLevelInfo.put("numberOfColumns", 3);
		threeLevelInfo.put("titleText",
				"<div style='text-align:center'>购房人信息</div>");
		threeLevelList.add(threeLevelInfo);
		Map threeLevel = new HashMap();
		threeLevel.put("startColumnName", "subscribeDate");
		threeLevel.put("numberOfColumns", 8);
		threeLevel.put("titleText",
				"<div style='text-align:center'>合同信息</div>");
		threeLevelList.add(threeLevel);
		threeLevel = new HashMap();
		// The 8-column blocks at bqysdj and bqysSD each cover two three-column sub-blocks plus a
		// two-column subtotal, which the twoLevel groups below split out. diffArea spans diffArea,
		// bqysDiff and bqDiff.
		threeLevel.put("startColumnName", "bqysdj");
		threeLevel.put("numberOfColumns", 8);
		threeLevel.put("titleText",
				"<div style='text-align:center'>首付信息</div>");
		threeLevelList.add(threeLevel);
		threeLevel = new HashMap();
		threeLevel.put("startColumnName", "bqysSD");
		threeLevel.put("numberOfColumns", 8);
		threeLevel.put("titleText",
				"<div style='text-align:center'>贷款信息</div>");
		threeLevelList.add(threeLevel);
		threeLevel = new HashMap();
		threeLevel.put("startColumnName", "diffArea");
		threeLevel.put("numberOfColumns", 3);
		threeLevel.put("titleText",
				"<div style='text-align:center'>面积补差</div>");
		threeLevelList.add(threeLevel);
		// 代收费用
		List kxmcs = null;
		try {
			kxmcs = this
					.getBfpDao()
					.findBySQL(
							"select foid oid,fname name from TMONEYNAME where fstatus=3 and finExpenseProperty=6 ",
							true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (kxmcs != null && !kxmcs.isEmpty()) {
			Map first = (Map) kxmcs.get(0);
			threeLevel = new HashMap();
			threeLevel
					.put("startColumnName", first.get("oid") + "_dsyings");
			threeLevel.put("numberOfColumns", kxmcs.size() * 3);
			threeLevel.put("titleText",
					"<div style='text-align:center'>代收费用</div>");
			threeLevelList.add(threeLevel);
		}
		complexHeaders.put("threeLevel", threeLevelList);
		// The twoLevel groups sit below the threeLevel ones. bqysdj with 3 covers bqysdj, bqdj and
		// bqdjph, and each 2-column 小计 group covers only the receivable and received subtotals.
		ArrayList twoLevelList = new ArrayList();
		Map twoLevel = new HashMap();
		twoLevel.put("startColumnName", "bqysdj");
		twoLevel.put("numberOfColumns", 3);
		twoLevel.put("titleText", "<div style='text-align:center'>定金</div>");
		twoLevelList.add(twoLevel);

		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "bqysFirst");
		twoLevel.put("numberOfColumns", 3);
		twoLevel.put("titleText",
				"<div style='text-align:center'>首付(不含定金)</div>");
		twoLevelList.add(twoLevel);

		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "sydjFirst");
		twoLevel.put("numberOfColumns", 2);
		twoLevel.put("titleText", "<div style='text-align:center'>小计</div>");
		twoLevelList.add(twoLevel);

		// 贷款
		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "bqysSD");
		twoLevel.put("numberOfColumns", 3);
		twoLevel.put("titleText", "<div style='text-align:center'>商贷</div>");
		twoLevelList.add(twoLevel);

		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "bqysGJJ");
		twoLevel.put("numberOfColumns", 3);
		twoLevel.put("titleText", "<div style='text-align:center'>公积金</div>");
		twoLevelList.add(twoLevel);

		twoLevel = new HashMap();
		twoLevel.put("startColumnName", "ysSDGJJ");
		twoLevel.put("numberOfColumns", 2);
		twoLevel.put("titleText", "<div style='text-align:center'>小计</div>");
		twoLevelList.add(twoLevel);
		// 代收费用各款项
		if (kxmcs != null && !kxmcs.isEmpty()) {
			Iterator it = kxmcs.iterator();
			while (it.hasNext()) {
				Map item = (Map) it.next();
				twoLevel = new HashMap();
				twoLevel.put("startColumnName", item
						.get("oid") + "_dsyings");
				twoLevel.put("numberOfColumns", 3);
				twoLevel.put("titleText",
						"<div style='text-align:center'>" + item.get("name")
								+ "</div>");
				twoLevelList.add(twoLevel);
			}
		}
		complexHeaders.put("twoLevel", twoLevelList);
		complexHeader.put("complexHeaders", complexHeaders);
		params.put("complexHeader", complexHeader);
		return setting;
	}

	/**
	 * 
	 * @Description 每页多少条
	 */
	public int getPageSize() {
		return 10000;
	}

	/**
	 * Offers a single action, coded exportReport, built from a JSON literal. printModel checks a
	 * request parameter of the same name.
	 */
	public List getActionList() {
		List actionList = new ArrayList();
		MActivityAction ma = Jacksons
				.toObj(
						"{permission:true,hide:false,maction:{code:'exportReport',name:'导出'}}",
						MActivityAction.class);
		actionList.add(ma);
		return actionList;
	}

	/**
	 * When exportReport is "true", fills the Excel template under the host's transferFiles folder
	 * with getReportData. The file is named from the title, a hyphen and the yyyy-MM-dd date. Any
	 * other value falls through to the base printModel.
	 */
	@Override
	public void printModel() throws BfpException {
		String exportReport = this.getParameter("exportReport");
		// Output stays on unless the parameter is exactly "false". In that case the outcome is
		// written straight to the response instead.
		boolean output = !"false".equals(this.getParameter("output"));
		if ("true".equals(exportReport))// 导出Excel
		{
			// rs becomes "true" only after replaceFileContext returns, so any exception in this
			// block leaves "false".
			String rs = "false";
			try {
				String printType = this.getParameter("printType");
				ContractPrtModelVO cpmvo = new ContractPrtModelVO();
				AttachmentVO atta = new AttachmentVO();
				SimpleDateFormat sqlTimeObj = new SimpleDateFormat("yyyy-MM-dd");
				String d = sqlTimeObj.format(System.currentTimeMillis());
				addInitData("prtnullstring", "\\\\");// 没值时打印此值
				String fileTitle = "认购合同一览表";
				atta
						.setRealName(ServiceContext._singleton()
								.getHostRealPath()
								+ "transferFiles/SubscribeContractSheet.xls");
				addInitData("prtfilename", fileTitle + "-" + d);
				cpmvo.addLine("attachments", atta);
				String result = new PrtModelUtils(this).replaceFileContext(cpmvo,
						getReportData(), printType, output);
				rs = "true";
				addInitData("printinfo", result);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// When output is off, the caller gets the plain text "true" or "false", encoded as
			// GBK.
			if (!output) {
				try {
					this.getResponse().setCharacterEncoding("GBK");
					this.getResponse().getWriter().print(rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			super.printModel();
		}

	}

	/**
	 * 导出Excel用的数据
	 * 
	 * @return
	 * @throws BfpException
	 */
	protected Object getPrintData() throws BfpException {
		return getReportData();
	}

	/**
	 * Reads the row list that another activity stored under "queryList". That activity's context
	 * is found by login number plus the srcactivitycode parameter. The rows are wrapped with
	 * creator, creation date, sheet name and paging figures for the template. Without
	 * srcactivitycode or a matching context, the rows list is empty and total is zero.
	 */
	protected Object getReportData() throws BfpException {

		List rs = null;
		if (!StringUtils.isEmpty(this.getParameter("srcactivitycode"))) {
			IBfpActivityContext context = this.getBfpMainContext().getContext(
					this.getLoginNo()
							+ this.getParameter("srcactivitycode"));
			if (context != null) {
				rs = (List) context.get("queryList");
			}
		}
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		// creator falls back to the user name when the user has no staff record.
		data.put("creator", this.getUser().getStaff() != null ? this.getUser()
				.getStaff().getName() : this.getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd")
				.format(createTime));
		data.put("sheetName", "认购合同一览表");
		// The page is sized to hold every row at once, with currentPage 1 and a total equal to the
		// number of stored rows.
		Page page = new Page();
		page.setPageSize(Integer.MAX_VALUE);
		page.setCurrentPage(1);
		page.setTotalNumber(rs == null ? 0 : rs.size());
		page.autoCalculate();
		List rows = new ArrayList();
		try {
			if (rs != null) {
				Map nullrow = null;
				String[] ss = new String[] {
						"buildPrice",
						"contractamount",
						"bqysdj",
						"bqdj",
						"bqysFirst",
						"bqFirst",
						"sydjFirst",
						"djFirst",
						"bqysSD",
						"bqSD",
						"bqysGJJ",
						"bqGJJ",
						"ysSDGJJ",
						"SDGJJ",
						"bqysDiff",
						"bqDiff",
						"BFPID000000LYN052H_dsyings", // 电费 应收
						"BFPID000000LYN052H_dsyis", // 电费 实收
						"BFPID000000LYN052G_dsyings", // 燃气费 应收
						"BFPID000000LYN052G_dsyis", // 燃气费 实收

				};
				DecimalFormat df = new DecimalFormat("###,##0.00");
				for (int i = 0; i < rs.size(); i++) {
					Map row = (Map) rs.get(i);
					// Each row map is copied before export, so changes to the exported maps do not
					// alter the maps held in the source context. Nested values are still shared.
					row = new HashMap(row);
					rows.add(row);
				}
			}
			data.put("rows", rows);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// total, currentPage and totalPage are read from the page object, not counted from rows.
		page.autoCalculate();
		data.put("total", page.getTotalNumber());
		data.put("currentPage", page.getCurrentPage());
		data.put("totalPage", page.getTotalPage());
		return data;
	}

	/**
	 * For the project combobox, adds the staff's authorized project oids as an alternative match,
	 * appended unchanged after " or ProjectVO.oid in ", then defers to the base method. An empty
	 * result adds nothing.
	 */
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		if (property.equals("project")) {
			String projectids = SaleManagementUtils
					.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if (!StringUtils.isEmpty(projectids)) {
				this.getBfpActivityContext().put("promptParamCustomWhere",
						" or ProjectVO.oid in " + projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	/**
	 * Fetches the permission bean and initializes it with the current login number on every call,
	 * so each caller gets it prepared for this user.
	 */
	protected IPermissionDomain getPermissionDomain() {
		IPermissionDomain permissionDomain = (IPermissionDomain) BeanFactoryUtil
				._singleton().getBean("permissionDomain");
		permissionDomain.initial(this.getLoginNo());
		return permissionDomain;
	}
}
