/*
 * Lists payment records from TFinancePayMake in status 2 or 3, along with their voucher-generation
 * state, as a paged report grid. getConditionList declares the filter widgets and getTableTitle
 * declares the grid columns. queryDataList turns the submitted conditions into a map through
 * toParameterMap, then assembles SQL fragments with quote-doubled values. It runs the statement
 * once paged and once unpaged to count the rows. setQeruySchemeParam narrows the prompt lists
 * behind the project and account-set pickers, and noCreateCert sets or clears the per-row
 * no-voucher flag on the rows chosen in the multiselect grid.
 */
package org.evlaren.costmanagement.contractplan.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

/**
 * 付款单凭证生成记录查询
 * 
 */
public class CostCollectionRecordMain extends ReportJqMain {

	/**
	 * Chooses the prompt filter by the "component" parameter: "project" and "financeInter" put HQL
	 * fragments into the activity context, and any other component falls back to the base class
	 * handling; returnValue is set to "true" in every case.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		String company = this.getParameter("company");
		String project = this.getParameter("project");
		// For the project picker, a filter is added only when a company is chosen: projects of
		// that company that appear in the project scope of some setting whose settingType is
		// negative. With no company the prompt list is left unfiltered.
		if ("project".equals(component)) {
			if (!StringUtils.isEmpty(company)) {
				String where = new StringBuilder(" and ProjectVO.company.oid = '")
						.append(escapeSql(company)).append("'")
						.append(" and ProjectVO.oid in(select ps.oid from FinanceInterfaceSettingVO setting left join setting.projectScope ps ")
						.append(" where setting.settingType<0 )").toString();

				this.getBfpActivityContext().put("promptParamCustomWhere",
						where);

			}
		} else if ("financeInter".equals(component)) {
			// The left join exposes each setting's project scope under alias ps, so the where
			// clause can match a chosen project; the negative settingType test is applied whether
			// or not a project is given.
			String from = " left join FinanceInterfaceSettingVO.projectScope ps";
			this.getBfpActivityContext().put("promptParamCustomFrom", from);
			String where = " and FinanceInterfaceSettingVO.settingType <0 ";
			if (!StringUtils.isEmpty(project)) {
				where += new StringBuilder(" and ps.oid='").append(escapeSql(project))
						.append("'").toString();
			}
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		} else {
			super.setQeruySchemeParam();
		}
		// 得到正常执行查询操作的标识
		this.addInitData("returnValue", "true");
	}

	/**
	 * Conditions are returned in display order; the first three are combobox pickers fed by named
	 * query schemes, and the rest are text, date or custom HTML fields, some marked advanced.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// The company picker submits the oid field, while the project and account-set pickers
		// below submit their code field.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);

		// Defaults the company filter to the oid of the current company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);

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

		condition.setAdvancedConditio(false);
		condition.setLabelWidth(40);
		condition.setWidth(140);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("financeInter");
		condition.setLabel("账套");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FinanceInterfaceSettingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		// 关键字
		condition = new ReportCondition();
		// In queryDataList the keyword is matched against voucher ids and titles of linked
		// contracts and staff applications.
		condition.setProperty("keyWord");
		condition.setLabel("关键字");
		condition.setDataType((short) 2);
		condition.setPlaceholder("合同编码,单号,供应商名称");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("voucherId");
		condition.setLabel("付款单号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		condition.setLabelWidth(70);
		condition.setWidth(140);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("checkDate");
		condition.setLabel("审核日期");
		condition.setDataType((short) 2);
		// Each link calls changeCheckDate with a type number, and getConDate answers such a type
		// through DateUtils.getConDateByType; the beginDate and endDate fields that follow hold
		// the resulting range.
		condition.setComp("<div class='checkDate'> "
				+ "<a><span style='color:#0099FF' class='spanc spanc_0' onclick='changeCheckDate(0)'>全部</span></a>&nbsp;|  "
				+ "&nbsp;<a><span class='spanc spanc_10' onclick='changeCheckDate(10)'>昨日</span></a> "
				+ "&nbsp;| &nbsp;<a><span class='spanc spanc_5' onclick='changeCheckDate(5)'>本日</span></a> "
				+ "&nbsp;| &nbsp;<a><span class='spanc spanc_9' onclick='changeCheckDate(9)'>上周</span></a> "
				+ "&nbsp;| &nbsp;<a><span class='spanc spanc_4' onclick='changeCheckDate(4)'>本周</span></a> "
				+ "&nbsp;| &nbsp;<a><span class='spanc spanc_8' onclick='changeCheckDate(8)'>上月</span></a> "
				+ "&nbsp;| &nbsp;<a><span class='spanc spanc_3' onclick='changeCheckDate(3)'>本月</span></a>"
				+ " &nbsp;|</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(5);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("--");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(20);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("collScopeRemark");
		condition.setLabel("收款记录范围");
		condition.setDataType((short) 2);
		// These links call changeAutoRemark with 4, 1 or 2, matching the values of the hidden
		// collScope radio group defined next, which is the field queryDataList actually reads.
		condition.setComp("<div class='checkDate'>"
				+ "<a><span class='au au_4' style='color:#0099FF'  onclick='changeAutoRemark(4)'>全部</span></a>&nbsp;|  &nbsp;<a><span class='au au_1' onclick='changeAutoRemark(1)'>未生成凭证</span></a>&nbsp;| &nbsp;<a><span class='au au_2' onclick='changeAutoRemark(2)'>已生成凭证</span></a>&nbsp;|</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);

		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("collScope");
		condition.setLabel("");
		condition.setDataType((short) 2);
		condition
				.setComp("<div class='collScope' style='display:none;'>  未生成凭证&nbsp;&nbsp;<input type='radio' value='1' name='collScope'/>"
						+ " 已生成凭证&nbsp;&nbsp;<input type='radio' value='2' name='collScope'/>"
						+ " 全部&nbsp;&nbsp;<input type='radio' value='4' name='collScope'/></div>");
		condition.setWidth(500);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * 得到默认时间
	 */
	public void getConDate() {
		// Returns the date text for the requested type as returnValue for the page script.
		setUiEvent(true);
		String type = this.getParameter("type");
		this.addInitData("returnValue", DateUtils.getConDateByType(type));
	}

	/**
	 * 导出Excel
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
	}

	/**
	 * Column names must match the column aliases selected in queryDataList; the leading oid,
	 * cusOid and credOid columns are hidden or zero-width so rows carry their ids without showing
	 * them.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("cusOid");
		tt.setName("cusOid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("credOid");
		tt.setName("credOid");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("付款日期");
		tt.setName("voucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("付款单号");
		tt.setName("voucherId");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("付款单据类型");
		tt.setName("voucherType");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("付款单位");
		tt.setName("paymentUnit");
		tt.setWidth(180);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("收款单位");
		tt.setName("collUnit");
		tt.setWidth(180);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("结算方式");
		tt.setName("balance");
		tt.setWidth(70);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("付款账号");
		tt.setName("bankAccount");
		tt.setWidth(180);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("凭证号");
		tt.setName("credId");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("失败原因");
		tt.setName("loseInfo");
		tt.setWidth(300);
		list.add(tt);

		return list;
	}

	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// The map holds only non-empty values, so each null check below means the condition was
		// not submitted.
		Map map = toParameterMap(queryDataList);
		String com = map.get("company") == null ? "" : new StringBuilder(
				" and make.fcompanyOid='").append(escapeSql(map.get("company")))
				.append("'").toString();
		// the payments of the account set's projects, or all when the set has no project scope
		String financeInter = map.get("financeInter") == null ? ""
				: " and (make.fproject in (select fprojectOid from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=?)"
						+ " or (select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID=?)=0)";
		// One setting oid binds both placeholders of the account-set fragment; values stays null
		// when no account set is chosen because the SQL then has no placeholders.
		Object[] values = map.get("financeInter") == null ? null
				: new Object[] { map.get("financeInter"), map.get("financeInter") };
		// A blank "  " adds nothing, just like the empty strings used for the other absent
		// conditions.
		String project = map.get("project") == null ? "  " : new StringBuilder(
				" and make.fproject='").append(escapeSql(map.get("project"))).append("'")
				.toString();
		String receUnit = map.get("receUnit") == null ? ""
				: new StringBuilder(" and make.fcurrentAccountName like '%")
						.append(escapeSql(map.get("receUnit"))).append("%'").toString();
		String voucherId = map.get("voucherId") == null ? ""
				: new StringBuilder(" and make.fvoucherId like '%")
						.append(escapeSql(map.get("voucherId"))).append("%'").toString();
		String beginDate = map.get("beginDate") == null ? ""
				: new StringBuilder(" and make.fvoucherDate>='")
						.append(escapeSql(map.get("beginDate"))).append("'").toString();
		String endDate = map.get("endDate") == null ? "" : new StringBuilder(
				" and make.fvoucherDate<='").append(escapeSql(map.get("endDate"))).append(
				"'").toString();
		String collScope = map.get("collScope") == null ? "" : (String) map
				.get("collScope");
		// Maps the scope code to SQL, e.g. "1" gives rows with no certificate voucher whose
		// fnoCreateCert is not '1' (isnull turns a null flag into '' so those rows stay in); "2"
		// gives rows with a voucher, "3" flagged rows, and "4" or any other value adds no filter.
		if ("1".equals(collScope)) {
			collScope = " and make.fcertificateVoucher is null and isnull(make.fnoCreateCert,'') <> '1' ";
		} else if ("2".equals(collScope)) {
			collScope = " and make.fcertificateVoucher is not null ";
		} else if ("3".equals(collScope)) {
			collScope = " and make.fnoCreateCert='1' ";
		} else if ("4".equals(collScope)) {
			collScope = "";
		} else {
			collScope = "";
		}
		// The escaped keyword is inserted four times; the exists subquery walks each payment line
		// to its book entry, then to a contract payment plan and its contract, or to a staff
		// application, and matches any of their voucher ids or titles.
		String keyWord = escapeSql(map.get("keyWord"));
		String keyCond = "";
		if (StringUtils.isNotEmpty(keyWord)) {
			keyCond = new StringBuilder(
					" and exists ( select mx.foid from TFinancePayMakeLine mx inner join tservicecomegobook book on book.foid=mx.fbookoid ")
					.append(
							" left join tcontractpaymentplanv sq on sq.foid=book.fmclassnameoid ")
					.append(
							" left join tcontract ht on sq.fcontract=ht.foid ")
					.append(
							" left join tstaffapply sa on sa.foid=book.fmclassnameoid ")
					.append(
							" where mx.fparent=make.foid and ( ht.fvoucherid like '%")
					.append(keyWord).append("%' or ht.ftitle like '%").append(
							keyWord).append("%'").append(
							" or sa.fvoucherid like '%").append(keyWord)
					.append("%' or sa.ftitlename like '%").append(keyWord)
					.append("%'").append("))").toString();
		}

		/*
		 * 页面对象必须获取,实现分页查询的必要对象
		 */
		Page page = this.getPager();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
				.getBeanBfpDao("bfpDao", this.getLoginNo());
		// Every fragment starts with " and", so they can be appended in any order after the fixed
		// status filter.
		String where = new StringBuilder(
				" where make.fstatus in (2,3) ")
				.append(com).append(project).append(financeInter).append(receUnit).append(beginDate)
				.append(endDate).append(voucherId).append(collScope).append(keyCond).toString();
		// credOid looks up the certificate edit row by voucher number; paymentUnit and voucherType
		// take "top 1" from the payment lines because a payment may have several lines, and
		// voucherType turns the first line's source bill class code into a label.
		String sql = " select make.foid cusOid,make.foid oid,"
				+ "make.fvoucherId voucherId, pro.FSIMPLENAME projectName,"
				+ "make.fcurrentAccountName collUnit,org.fname orgname,make.entityOId,make.fVoucherDate voucherDate, "
				+ "isnull(make.fcertificateVoucher,'') credId,"
				+ "credOid=(select top 1 foid from tCertificateEdit where fvoucherId=make.fcertificateVoucher) ,"
				+ "(select top 1 part.fname from TFinancePayMakeLine mx,TPROJECTPARTNER part where mx.fparent=make.foid and part.foid=mx.fparta ) paymentUnit,"
				+ "(select top 1 (case fsrcBillMclasscode when 'A_ContractPaymentPlan' then '合同付款申请' when 'StaffApply' then '员工报销' when 'StaffApplyNoContract' then '非合同付款申请' else '' end)  from TFinancePayMakeLine mx where mx.fparent=make.foid) voucherType,"
				+ "js.fname balance,yh.fbankname+':'+yh.faccount as bankAccount  "
				+ "from TFinancePayMake  make  "
				+ "left join TBALANCEMODE js on js.FOID=make.FBALANCEMODE "
				+ "left join TBANKACCOUNT yh on yh.FOID=make.FBANKACCOUNT "
				+ "left join TORGUNIT org on org.FOID=make.fCompanyOid "
				+ "left join tproject pro on make.Fproject=pro.foid ";
		// Fetches only the current page, newest voucher date first, using the pager's size and
		// page number.
		List list = dao.findBySQLPage(new StringBuilder(sql).append(where)
				.toString(), values, " voucherDate desc ", page.getPageSize(), page
				.getCurrentPage());
		// Runs the same statement unpaged just to count the rows, so the total costs a full fetch
		// of all matches.
		List totalNumber = dao.findBySQLMap(new StringBuilder(sql)
				.append(where).toString(), values);
		// autoCalculate must follow setTotalNumber so the page figures use the new total; a null
		// result counts as zero.
		page.setTotalNumber(totalNumber == null ? 0 : totalNumber.size());// 查询到的总条数
		page.autoCalculate();
		return list;
	}

	/**
	 * 打上/取消打上不生成记账凭证标记
	 * 
	 * 请求参数 oid: 用逗号(,)拼成的字符串
	 * 请求参数 type: 为空或3 取消打上;其它值 打上
	 */
	public void noCreateCert() throws SysException {
		// A null type or "3" clears fnoCreateCert and any other value sets it to 1. For example,
		// oid "a,b" with type "1" updates rows a and b, after commaStrToSqlInValue turns the
		// escaped list into the IN clause. An empty oid skips the update, but returnValue is still
		// true.
		setUiEvent(true);
		String oid = getParameter("oid");
		String type = getParameter("type");
		type = (type == null || "3".equals(getParameter("type"))) ? "  fnoCreateCert = null "
				: "  fnoCreateCert=1 ";
		if (!StringUtils.isEmpty(oid)) {
			String sql = new StringBuilder("update TFinancePayMake set ")
					.append(type).append(" where  foid in ").append(
							StringUtils.commaStrToSqlInValue(escapeSql(oid))).toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					this.getLoginNo());
			dao.executeBySQL(sql, null);
		}
		this.addInitData("returnValue", true);
	}

	// 分页条数
	public int getPageSize() {
		// Fixes the report at 200 rows per page.
		return 200;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Lets several rows be checked at once, matching noCreateCert's comma-separated oid list.
		setting.put("multiselect", true);
		setting.put("multiboxonly", false);
		return setting;
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * 将查询条件转为适合于结构的Map对象。
	 * 
	 * @param queryDataList
	 * @return
	 */
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Values are stored via toString, and null or empty values are skipped. A property that
		// appears twice keeps its last value, and a null list yields an empty map rather than
		// null.
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			// 此段使参数易于使用。
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// 当参数值为null或空时不放入Map对象中
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		} else {
			return m;
		}
	}

	// 转义单引号，防止拼接到查询语句中的参数破坏语句
	private static String escapeSql(Object value) {
		// For example, O'Brien becomes O''Brien, so the value stays inside its quotes; null passes
		// through as null.
		return value == null ? null : value.toString().replace("'", "''");
	}

}
