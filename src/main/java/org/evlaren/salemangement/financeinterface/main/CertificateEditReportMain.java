/*
 * Serves a report page that lists finance voucher records (rows of tCertificateEdit), together
 * with its query conditions, grid columns and two actions. The menu oid picks one of three modes
 * through isSale and isRent: sale, rent, or neither. The mode decides which filter and column
 * appear, which settingType values the prompts accept, and which subqueries and fcertiType value
 * queryDataList uses. The framework builds the page from getConditionList and getTableTitle, then
 * passes the entered values to queryDataList, which converts them with toParameterMap and runs a
 * paged native SQL query. showRequestInfo loads one voucher's latest interface log, and
 * transferVoucher sends vouchers through MessageCenter and stores each result on the voucher.
 */
package org.evlaren.salemangement.financeinterface.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.salemangement.financeinterface.vo.CertificateEditVO;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class CertificateEditReportMain extends ReportJqMain {

	// doubles single quotes so a value stays inside its SQL/HQL string literal
	private static String escapeSql(Object value) {
		// Doubling quotes keeps a value inside its literal, e.g. O'Brien becomes O''Brien; a null
		// value turns into the text "null" through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only the showRequestInfo code is handled here; every other action code goes to the
		// parent.
		if ("showRequestInfo".equals(action.getCode())) {
			String oid = this.getParameter("oid");
			// This is native SQL run through findBySQLMap; "top 1" with "order by fcreateTime
			// desc" keeps only the newest log row for the voucher.
			String hql = "select top 1 frequest request,fresult result from TINTERFACE_REQUEST_RESULT_LOG where fvoucherOid='"
					+ escapeSql(oid) + "' order by fcreateTime desc";
			List lists = this.findBySQLMap(hql);
			// The first row holds the request and result columns and is exposed to the page under
			// requestInfo.
			this.addInitData("requestInfo", lists.get(0));
		} else {
			super.execAction(action);
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The result name equals the action code, so the view chosen here must stay in step with
		// the branch in execAction.
		if ("showRequestInfo".equals(action.getCode())) {
			return "showRequestInfo";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");
		String company = getParameter("company");
		String project = this.getParameter("project");
		// The component parameter names the prompt being opened; the project prompt is narrowed to
		// the chosen company and to projects in the scope of a finance interface setting of the
		// right type.
		if ("project".equals(component)) {
			if (!StringUtils.isEmpty(company)) {
				String where = "";
				// Sale and rent accept settingType -1 or 2, while the third mode accepts any
				// negative type; a setting of type -1 therefore shows in every mode, and one of
				// type 2 only in sale and rent.
				if (isSale() || isRent()) {
					where = " and ProjectVO.company.oid = '" + escapeSql(company) + "'"
							+ " and ProjectVO.oid in(select ps.oid from FinanceInterfaceSettingVO setting left join setting.projectScope ps "
							+ " where setting.settingType in(-1,2) )";
				} else {
					where = " and ProjectVO.company.oid = '" + escapeSql(company) + "'"
							+ " and ProjectVO.oid in(select ps.oid from FinanceInterfaceSettingVO setting left join setting.projectScope ps "
							+ " where setting.settingType <0 )";
				}
				// Every fragment starts with " and", so it can be appended to the prompt's
				// existing condition.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						where);
			}
		} else if ("financeInter".equals(component)) {
			// The ps alias joined here is referenced by the project filter below, so the from and
			// where entries only work together.
			String from = " left join FinanceInterfaceSettingVO.projectScope ps";
			this.getBfpActivityContext().put("promptParamCustomFrom", from);
			String where = "";
			if (isSale() || isRent()) {
				where = " and FinanceInterfaceSettingVO.settingType in(-1,2) ";
			} else {
				where = " and FinanceInterfaceSettingVO.settingType <0 ";
			}
			// The project filter is added only when a project was chosen; otherwise every setting
			// of the matching type is offered.
			if (!StringUtils.isEmpty(project))
				where += " and ps.oid='" + escapeSql(project) + "'";
			this.getBfpActivityContext().put("promptParamCustomWhere", where);
		} else
			super.setQeruySchemeParam();
		// returnValue is "true" for every branch, including the one handled by the parent.
		addInitData("returnValue", "true");
	}

	/**
	 * Builds the filter bar in display order; each property name becomes a key in the map from
	 * toParameterMap that queryDataList reads. Exactly one of roomCode or partB is added,
	 * depending on the mode.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This first RelativeVariable is replaced before it is used; each combo condition gets its
		// own fresh instance.
		RelativeVariable variable = new RelativeVariable();

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company filter defaults to the logged-in company's oid, so the first query is
		// already limited to that company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project combo submits the project code, while the company combo submits the oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("financeInter");
		condition.setLabel("账套");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("FinanceInterfaceSettingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setLabelWidth(40);
		condition.setWidth(140);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("cerCode");
		condition.setLabel("凭证号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 销售，租赁
		if (isSale() || isRent()) {
			condition = new ReportCondition();
			condition.setProperty("roomCode");
			condition.setLabel("房号");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			condition.setAdvancedConditio(false);
			conditionList.add(condition);
		} else {// 采购
			condition = new ReportCondition();
			condition.setProperty("partB");
			condition.setLabel("供应商名称");
			condition.setNullProperty(true);
			condition.setDataType((short) 2);
			condition.setAdvancedConditio(false);
			conditionList.add(condition);
		}

		condition = new ReportCondition();
		condition.setProperty("cerDate");
		condition.setLabel("凭证日期");
		condition.setDataType((short) 2);
		// cerDate holds only markup; the range used in the query comes from cBeginDate and
		// cEndDate, which queryDataList compares with dd.checkDate.
		condition
				.setComp("<div class='checkDate'>"
						+ " <a><span style='color:#0099FF' class='cerc cerc_0' onclick='changeVoucherDate(0)'>全部</span></a>&nbsp;| "
						+ " &nbsp;<a><span class='cerc cerc_10' onclick='changeVoucherDate(10)'>昨日</span></a> &nbsp;| "
						+ "&nbsp;<a><span class='cerc cerc_5' onclick='changeVoucherDate(5)'>本日</span></a> &nbsp;| "
						+ "&nbsp;<a><span class='cerc cerc_9' onclick='changeVoucherDate(9)'>上周</span></a> &nbsp;| "
						+ "&nbsp;<a><span class='cerc cerc_4' onclick='changeVoucherDate(4)'>本周</span></a> &nbsp;| "
						+ "&nbsp;<a><span class='cerc cerc_8' onclick='changeVoucherDate(8)'>上月</span></a> &nbsp;| "
						+ "&nbsp;<a><span class='cerc cerc_3' onclick='changeVoucherDate(3)'>本月</span></a> &nbsp;|" + "</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("cBeginDate");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(5);
		condition.setWidth(100);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("cEndDate");
		condition.setLabel("-");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(20);
		condition.setWidth(100);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("d1");
		condition.setLabel("");
		condition.setDataType((short) 2);
		condition.setComp("<div class='d1'></div>");
		condition.setWidth(300);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// The condition property is checkDate, but its range comes from beginDate and endDate,
		// which filter dd.voucherDate; the dd.checkDate column is the one filtered by cBeginDate
		// and cEndDate.
		condition = new ReportCondition();
		condition.setProperty("checkDate");
		condition.setLabel("业务日期");
		condition.setDataType((short) 2);
		condition
				.setComp("<div class='checkDate'> "
						+ "<a><span style='color:#0099FF' class='spanc spanc_0' onclick='changeCheckDate(0)'>全部</span></a>&nbsp;| "
						+ " &nbsp;<a><span class='spanc spanc_10' onclick='changeCheckDate(10)'>昨日</span></a> "
						+ "&nbsp;| &nbsp;<a><span class='spanc spanc_5' onclick='changeCheckDate(5)'>本日</span></a>"
						+ "&nbsp;| &nbsp;<a><span class='spanc spanc_9' onclick='changeCheckDate(9)'>上周</span></a>"
						+ "&nbsp;| &nbsp;<a><span class='spanc spanc_4' onclick='changeCheckDate(4)'>本周</span></a>"
						+ "&nbsp;| &nbsp;<a><span class='spanc spanc_8' onclick='changeCheckDate(8)'>上月</span></a>"
						+ "&nbsp;| &nbsp;<a><span class='spanc spanc_3' onclick='changeCheckDate(3)'>本月</span></a>&nbsp;|" + "</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(5);
		condition.setWidth(100);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("-");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(20);
		condition.setWidth(100);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("d2");
		condition.setLabel("");
		condition.setDataType((short) 2);
		condition.setComp("<div class='d2'></div>");
		condition.setWidth(300);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// These links only carry markup; the value queryDataList reads comes from the hidden
		// collScope radios below.
		condition = new ReportCondition();
		condition.setProperty("collScopeRemark");
		condition.setLabel("凭证范围");
		condition.setDataType((short) 2);
		condition
				.setComp("<div class='checkDate'>"
						+ "<a><span class='Sc Sc_0' style='color:#0099FF'  onclick='changeCollScopeRemark(0)'>全部</span></a>&nbsp;| "
						+ " &nbsp;<a><span class='Sc Sc_2' onclick='changeCollScopeRemark(2)'>已输出</span></a>&nbsp;"
						+ "| &nbsp;<a><span class='Sc Sc_1' onclick='changeCollScopeRemark(1)'>未输出</span></a>&nbsp;" + "|" + "</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("collScope");
		condition.setLabel("");
		condition.setDataType((short) 2);
		condition
				.setComp("<div class='collScope' style='display:none;'> " + " 未输出&nbsp;&nbsp;<input type='radio' value='1' name='collScope'/> "
						+ "已输出&nbsp;&nbsp;<input type='radio' value='2' name='collScope'/> " + "全部&nbsp;&nbsp;<input type='radio' value='0' name='collScope'/>"
						+ "</div>");
		condition.setWidth(600);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("autoCom");
		condition.setLabel("");
		condition.setDataType((short) 2);
		// autoCom values: 1 and 0 filter on fautoCom, and 2 adds no filter.
		condition.setComp("<div class='collScope' style='display:none;'> " + " 是&nbsp;&nbsp;<input type='radio' value='1' name='autoCom'/> "
				+ "否&nbsp;&nbsp;<input type='radio' value='0' name='autoCom'/> " + "全部&nbsp;&nbsp;<input type='radio' value='2' name='autoCom'/>" + "</div>");
		condition.setWidth(500);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	public boolean isSale() {
		// The menu oid is compared with a fixed value. The value here differs from the one in
		// isRent, so the two checks can never both be true.
		return "012007221118559505".equals(this.getMenuOid());
	}

	public boolean isRent() {
		return "002308011128864306".equals(this.getMenuOid());
	}

	/**
	 * Returns DateUtils.getConDateByType for the requested type code as returnValue; the page
	 * calls it through a UI event.
	 */
	public void getConDate() {
		this.setUiEvent(true);
		String type = this.getParameter("type");
		this.addInitData("returnValue", DateUtils.getConDateByType(type));
	}

	/**
	 * Column names such as cerVoucher, amount, zPerson and outPersion match the aliases produced
	 * by the select in queryDataList.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("cusOid");
		tt.setName("cusOid");
		// The id columns get zero width, so their values stay in the row data without taking
		// visible space.
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("roomOid");
		tt.setName("roomOid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务数据");
		tt.setName("classCode");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("credOid");
		tt.setName("credOid");
		tt.setWidth(0);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("status");
		tt.setWidth(50);
		// Raw status values are shown through the enum expression registered under the code
		// status.
		tt.setExpression(getEnumExpressionByCode("status"));
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("凭证号");
		tt.setName("cerVoucher");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("凭证日期");
		// The checkDate column holds make.fvoucherDate; voucherDate further down is the latest
		// date among the linked business documents.
		tt.setName("checkDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("发生金额");
		tt.setName("amount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务日期");
		tt.setName("voucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务单据");
		tt.setName("busVoucher");
		tt.setWidth(150);
		list.add(tt);

		// The supplier column appears only in the third mode, even though the rent query also
		// computes partB.
		if (!isSale() && !isRent()) {
			tt = new ReportQueryTitle();
			tt.setDisplay("供应商名称");
			tt.setName("partB");
			tt.setWidth(180);
			list.add(tt);
		}

		tt = new ReportQueryTitle();
		tt.setDisplay("制单人");
		tt.setName("zPerson");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("输出日期");
		tt.setName("outDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("输出人");
		tt.setName("outPersion");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("输出失败原因");
		tt.setName("loseInfo");
		tt.setWidth(400);
		list.add(tt);

		tt = new ReportQueryTitle();
		// openDetail holds the link text when the voucher has log rows, and is empty otherwise.
		tt.setDisplay("");
		tt.setName("openDetail");
		tt.setWidth(40);
		list.add(tt);
		return list;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map map = toParameterMap(queryDataList);
		// Authorized project ids arrive as a quoted, parenthesized list. Stripping and splitting
		// turns "('a','b')" into " and ( dd.busProject like '%a%' or dd.busProject like '%b%' )".
		// LIKE is used because busProject is a comma-joined list.
		String auth = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
		String projectAuth = "";
		if (StringUtils.isNotEmpty(auth)) {
			auth = auth.replace("(", "");
			auth = auth.replace(")", "");
			auth = auth.replace("'", "");
			String[] arr = auth.split(",");
			projectAuth = " and ( ";
			for (int i = 0; i < arr.length; i++) {
				if (i == 0)
					projectAuth += " dd.busProject like '%" + arr[i] + "%'";
				else
					projectAuth += " or dd.busProject like '%" + arr[i] + "%'";
			}
			projectAuth += " )";
		}
		// Each filter is empty when its key is absent; toParameterMap drops empty values, so a
		// blank field and a missing field behave the same.
		String com = map.get("company") == null ? "" : " and dd.fcompanyOid='" + escapeSql(map.get("company")) + "'";
		String roomCode = map.get("roomCode") == null ? "" : " and dd.busRoomName like '%" + escapeSql(map.get("roomCode")) + "%'";
		String cerCode = map.get("cerCode") == null ? "" : " and dd.cerVoucher like '%" + escapeSql(map.get("cerCode")) + "%'";
		String project = map.get("project") == null ? "" : " and dd.busProject like '%" + escapeSql(map.get("project")) + "%'";
		String cBeginDate = map.get("cBeginDate") == null ? "" : " and dd.checkDate>='" + escapeSql(map.get("cBeginDate")) + "'";
		String cEndDate = map.get("cEndDate") == null ? "" : " and dd.checkDate<='" + escapeSql(map.get("cEndDate")) + "'";
		String financeInter = map.get("financeInter") == null ? "" : " and dd.ffinanceInterface='" + escapeSql(map.get("financeInter")) + "'";
		String beginDate = map.get("beginDate") == null ? "" : " and dd.voucherDate>='" + escapeSql(map.get("beginDate")) + "'";
		String endDate = map.get("endDate") == null ? "" : " and dd.voucherDate<='" + escapeSql(map.get("endDate")) + "'";
		String autoCom = map.get("autoCom") != null && !"".equals(map.get("autoCom")) && !"2".equals(map.get("autoCom")) ? " and dd.fautoCom='"
				+ escapeSql(map.get("autoCom")) + "'" : "";
		// 凭证范围
		String collScope = (String) (map.get("collScope") != null && !"".equals(map.get("collScope")) ? map.get("collScope") : "");
		if ("1".equals(collScope)) {
			collScope = " and dd.outDate is  null ";
		} else if ("2".equals(collScope)) {
			collScope = " and dd.outDate is not null ";
		} else {
			collScope = "";
		}
		// partB is added straight after the fcertiType test, ahead of the other filters.
		String partB = map.get("partB") == null ? "" : " and partB like '%" + escapeSql(map.get("partB")) + "%' ";
		String certiType = "";
		Page page = getPager();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// Every fragment starts with " and", so their order has no effect; projectAuth is appended
		// last.
		String where = com + roomCode + cerCode + project + cBeginDate + cEndDate + financeInter + beginDate + endDate + autoCom + collScope
				+ projectAuth;
		// Each voucher gives one row; amount sums fbroAmountLender over its lines, and openDetail
		// counts its log rows.
		String select = " select (case when (select count(foid) from TINTERFACE_REQUEST_RESULT_LOG where fvoucherOid=make.foid)=0 then '' else '详情' end) openDetail, make.foid oid,make.fstatus status,make.foid credOid,make.fvoucherClassCode classCode, make.fvoucherid cerVoucher,make.fvoucherDate checkDate,make.fcreateTime createTime,staff.tname zPerson, "
				+ " amount=(select sum(fbroAmountLender) from tCertificateEditline where fparent=make.foid), "
				+ " make.fcertiType,make.foutVoucherDate outDate,make.floseInfo loseInfo,case make.fautoCom when '1' then '是' else '否' end autoCom,make.fautoCom, fcompanyOid,ffinanceInterface,staffo.tname outPersion, ";
		// Sale vouchers reach their collection records through TCertificateEditByCollectMake.
		// stuff(... for xml path('')) joins the values with commas, then drops the leading one:
		// values A and B give ",A,B" and then "A,B".
		if (isSale()) {
			certiType = "'1'";
			select += " busVoucher=(select ( stuff((select  ','+fVoucherId from tSaleFinanceCollectMake where foid in (select fSaleOid from TCertificateEditByCollectMake where ffinanceVoucher=make.foid) for xml path('')),1,1,'') )), "
					+ "cusOid=(select ( stuff((select  ','+foid from tSaleFinanceCollectMake where foid in (select fSaleOid from TCertificateEditByCollectMake where ffinanceVoucher=make.foid) for xml path('')),1,1,'') )), "
					+ "busProject=(select ( stuff((select  ','+fproject from tSaleFinanceCollectMake where foid in (select fSaleOid from TCertificateEditByCollectMake where ffinanceVoucher=make.foid) for xml path('')),1,1,'') )), "
					+ "busRoom=(select ( stuff((select  ','+FROOM from tSaleFinanceCollectMake where foid in (select fSaleOid from TCertificateEditByCollectMake where ffinanceVoucher=make.foid) for xml path('')),1,1,'') )), "
					+ "busRoomName=(select ( stuff((select  ','+r.fname from tSaleFinanceCollectMake p left join TRoom r on r.foid=p.froom where p.foid in (select fSaleOid from TCertificateEditByCollectMake where ffinanceVoucher=make.foid) for xml path('')),1,1,'') )), "
					+ "voucherDate=(select  max(fVoucherdate) from tSaleFinanceCollectMake where foid in (select fSaleOid from TCertificateEditByCollectMake where ffinanceVoucher=make.foid)) ";
		} else if (isRent()) {
			// Rent vouchers link through TCertificateEdit_voucher_result to TFinanceCollectMake,
			// and partB takes the current-account names.
			certiType = "'3'";
			select += " busVoucher=(select ( stuff((select  ','+fVoucherId from TFinanceCollectMake where foid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "cusOid=(select ( stuff((select  ','+foid from TFinanceCollectMake where foid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "busProject=(select ( stuff((select  ','+fproject from TFinanceCollectMake where foid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "partB=(select ( stuff((select  ','+FcurrentAccountName from TFinanceCollectMake where foid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "voucherDate=(select  max(fVoucherdate) from TFinanceCollectMake where foid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid)) ";
		} else {
			// The third mode uses the same link table but reads VIEW_COSTAPPLYREPORT, with
			// collUnit as partB.
			certiType = "'2'";
			select += " busVoucher=(select ( stuff((select  ','+VoucherId from VIEW_COSTAPPLYREPORT where oid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "cusOid=(select ( stuff((select  ','+oid from VIEW_COSTAPPLYREPORT where oid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "busProject=(select ( stuff((select  ','+project from VIEW_COSTAPPLYREPORT where oid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "partB=(select ( stuff((select  ','+collUnit from VIEW_COSTAPPLYREPORT where oid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid) for xml path('')),1,1,'') )), "
					+ "voucherDate=(select  max(Voucherdate) from VIEW_COSTAPPLYREPORT where oid in (SELECT fvoucherOid from TCertificateEdit_voucher_result where fCertificateEditOid=make.foid)) ";
		}
		String from = " from tCertificateEdit make  "
				+ " left join TSysCoreStaff staff on staff.TOID=fgestor left join TSysCoreStaff staffo on staffo.TOID=foutStaff where 1=1 ";
		// Wrapping the select in the derived table dd lets the filters use computed aliases such
		// as busProject and busRoomName, which a WHERE on the inner query could not reference.
		String sql = "select dd.* from (" + select + from + ") dd where dd.fcertiType=" + certiType;
		sql += partB;
		// One page is fetched newest first by createTime; the same query is then run unpaged, and
		// its row count becomes the total.
		List list = dao.findBySQLPage(sql + where, " createTime desc ", page.getPageSize(), page.getCurrentPage());
		List totalNumber = dao.findBySQLMap(sql + where, null);
		page.setTotalNumber(totalNumber == null ? 0 : totalNumber.size());
		page.autoCalculate();
		return list;
	}

	/**
	 * Fixed page size of 50 rows.
	 */
	public int getPageSize() {
		return 50;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {

		return super.getJqGridModel(params);
	}

	@Override
	public void initial() throws BfpException {
		// After the parent initialises, the mode flags are exposed to the page as sale and rent.
		super.initial();
		this.addInitData("sale", isSale());
		this.addInitData("rent", isRent());
	}

	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Null and empty values are skipped. A property that appears twice keeps its last value.
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				m.put(qd.getProperty(), qd.getQueryValue().toString());
			}
		}
		return m;
	}

	/**
	 * 输出excel
	 * 
	 * @throws BfpException
	 */
	@Override
	public void exportToExcel() throws BfpException {
		super.exportToExcel();
		String exportFilePath = (String) findValue("exportFilePath");
		// The configured transfer home loses its first character, so "/files" becomes "files",
		// before it is joined to the web root and the export file name.
		String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
		String realPath = ServletActionContext.getServletContext().getRealPath("/");
		templateFilePath = templateFilePath.substring(1, templateFilePath.length());
		String filePath = realPath + templateFilePath + "/" + exportFilePath;
		File file = new File(filePath);
		file.exists();
	}

	// 抛转凭证
	public void transferVoucher() throws BfpException {
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		if (!StringUtils.isEmpty(oid)) {
			// oid may be a comma-separated list, handled in order; an exception on one voucher
			// stops the loop, and earlier vouchers have already been sent.
			String[] oids = oid.split(",");
			for (int i = 0; i < oids.length; i++) {
				oid = oids[i];
				CertificateEditVO vo = (CertificateEditVO) this.findByPrimaryKey("CertificateEditVO", oid);
				// The success text compared here is the loseInfo value this method stores when a
				// send succeeds, so a voucher is not sent twice.
				if ("抛转凭证成功!".equals(vo.getLoseInfo())) {
					throw new BfpException(vo.getVoucherID() + "已经抛转成功不可再抛转,可删除凭证再次新增凭证进行抛转!");
				}
				FinanceMessage message = new FinanceMessage(vo, "抛转财务凭证");
				String res = (String) MessageCenter.send(message);
				String outId = "";
				// An empty response leaves the voucher row unchanged.
				if (StringUtils.isNotEmpty(res)) {
					// A response containing "tag" is parsed as JSON, with tag as the stored result
					// text and outId as the external id; any other response is stored as is, with
					// an empty outId.
					if (res.contains("tag")) {
						Map r = Jacksons.toMap(res);
						res = (String) r.get("tag");
						outId = (String) r.get("outId");
					}
					try {
						// Records today's date as yyyy-MM-dd, the current user's staff oid and the
						// result text; values are escaped because they are written into HQL
						// literals.
						String str = "update CertificateEditVO set outVoucherDate='" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "',"
								+ "outStaff='" + this.getUser().getStaff().getOid() + "',loseInfo='" + escapeSql(res) + "',foutId='" + escapeSql(outId)
								+ "' where oid='" + escapeSql(oid) + "' ";
						executeByHQL(str, null);
					} catch (Exception e) {
						// Any update failure is rethrown as BfpException carrying only the
						// original message.
						throw new BfpException(e.getMessage());
					}
				}
			}
		}
		// returnValue true is set only after every listed voucher has been processed.
		this.addInitData("returnValue", true);
	}
}
