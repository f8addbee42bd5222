/*
 * Builds a paged report of collection records for finance voucher generation on top of the
 * ReportJqMain framework. getConditionList defines the search filters and getTableTitle the result
 * columns. queryDataList turns the submitted filter values, through toParameterMap, into a native
 * SQL query over TSaleFinanceCollectMake, returns one page and sets the pager total.
 * setQeruySchemeParam narrows the project and finance interface setting pickers by placing custom
 * from/where fragments in the activity context. noCreateCert sets or clears the no-voucher flag on
 * chosen records with a direct update, and every user value placed inside SQL text first goes
 * through escapeSql, which doubles single quotes.
 */
package org.evlaren.salemangement.financeinterface.main;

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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Declares no fields of its own, so each method works only from request parameters and inherited
 * framework state.
 */
public class CollectionRecordMain extends ReportJqMain {

	/**
	 * The component parameter tells which picker's lookup is being prepared; only the project and
	 * financeInter pickers get custom fragments, and every other component falls back to the base
	 * behaviour.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		String company = getParameter("company");
		String project = getParameter("project");
		// For the project picker a restriction is added only when a company is chosen; with no
		// company this branch puts nothing into the context.
		if ("project".equals(component)) {
			if (!StringUtils.isEmpty(company)) {
				// Keeps projects of the chosen company that also lie in the project scope of a
				// setting whose settingType is -1 or 2.
				String where = new StringBuilder(" and ProjectVO.company.oid = '")
						.append(escapeSql(company)).append("'")
						.append(" and ProjectVO.oid in(select ps.oid from FinanceInterfaceSettingVO setting left join setting.projectScope ps ")//取账套对应的项目范围 追加限制
						.append(" where setting.settingType in(-1,2) )")//只要出纳收款或共用的
						.toString();
				this.getBfpActivityContext().put("promptParamCustomWhere",where);
			}
		}else if ("financeInter".equals(component)){
			//取账套对应的项目范围 追加限制
			String from = " left join FinanceInterfaceSettingVO.projectScope ps";
			// The left join supplies the alias ps that the project filter below refers to, so this
			// from fragment must be set whenever that filter can be added.
			this.getBfpActivityContext().put("promptParamCustomFrom",from);
			String where = " and FinanceInterfaceSettingVO.settingType in(-1,2) ";//只要出纳收款或共用的
			// With no project chosen, every setting of the allowed types is offered, whatever
			// projects its scope holds.
			if(!StringUtils.isEmpty(project)){
				where += " and ps.oid='"+escapeSql(project)+"'";
			}
			this.getBfpActivityContext().put("promptParamCustomWhere",where);
		} else {
			super.setQeruySchemeParam();
		}
		// Reached on every branch, the fallback included, so the UI call always gets a reply.
		this.addInitData("returnValue", "true");
	}

	/**
	 * Builds the filter definitions in display order; one condition variable is reused, so each
	 * block must create a new ReportCondition first or it would change the entry already in the
	 * list.
	 */
	public List<ReportCondition> getConditionList() {

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the oid of the company returned by getCompany(), so the first query is
		// already limited to that company.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The hidden value is the project code rather than its oid; queryDataList compares it with
		// make.fproject.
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
		condition.setDataType((short)7);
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
		// Free text that queryDataList matches with LIKE against room name, voucher id, bill
		// number and payer.
		condition.setProperty("keyword");
		condition.setLabel("关键字");
		condition.setPlaceholder("房号/客户/交款人/收款单号 或 票据号");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(40);
		condition.setWidth(200);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("collectType");
		condition.setLabel("收款类型");
		condition.setDataType((short)3);
		condition.setEnumProperty("CollectType");
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setLabelWidth(80);
		condition.setWidth(140);
		conditionList.add(condition);

		// The system parameter lists the voucher types to preselect; a null value becomes empty so
		// the contains() calls below can run and select nothing.
		String collectionRecordVoucherType = SystemParametersUtil.getInstance().getValue("collectionRecordVoucherType");
		if (collectionRecordVoucherType == null) {
			collectionRecordVoucherType = "";
		}
		condition = new ReportCondition();
		condition.setProperty("voucherType");
		condition.setLabel("单据类别");
		StringBuffer sb3 = new StringBuffer();
		// An option is preselected when the parameter text contains its digit, e.g. a parameter of
		// "1,3" preselects the options with values 1 and 3.
		sb3.append("<select name ='voucherType'  class='sel' style='width:120px;' multiple>")
				.append("<option value='1' " + (collectionRecordVoucherType.contains("1") ? " selected " : "") + ">收款单</option>")
				.append("<option value='2' " + (collectionRecordVoucherType.contains("2") ? " selected " : "") + ">转款单</option>")
				.append("<option value='4' " + (collectionRecordVoucherType.contains("4") ? " selected " : "") + ">换票单</option>")
				.append("<option value='3' " + (collectionRecordVoucherType.contains("3") ? " selected " : "") + ">退款单</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		// These links only call the page function changeCheckDate; queryDataList never reads a
		// checkDate key and filters dates through beginDate and endDate instead.
		condition = new ReportCondition();
		condition.setProperty("checkDate");
		condition.setLabel("审核日期");
		condition.setDataType((short)2);
		condition.setComp("<div class='checkDate'>"
				+ " <a><span style='color:#0099FF' class='spanc spanc_0' onclick='changeCheckDate(0)'>全部</span></a>"
				+ "&nbsp;|  &nbsp;<a><span class='spanc spanc_10' onclick='changeCheckDate(10)'>昨日</span></a>"
				+ " &nbsp;| &nbsp;<a><span class='spanc spanc_5' onclick='changeCheckDate(5)'>本日</span></a>"
				+ " &nbsp;| &nbsp;<a><span class='spanc spanc_9' onclick='changeCheckDate(9)'>上周</span></a>"
				+ " &nbsp;| &nbsp;<a><span class='spanc spanc_4' onclick='changeCheckDate(4)'>本周</span></a>"
				+ " &nbsp;| &nbsp;<a><span class='spanc spanc_8' onclick='changeCheckDate(8)'>上月</span></a>"
				+ " &nbsp;| &nbsp;<a><span class='spanc spanc_3' onclick='changeCheckDate(3)'>本月</span></a>"
				+ " &nbsp;|</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		// beginDate and endDate bound make.fvoucherDate inclusively in queryDataList, and either
		// may be left empty.
		condition.setProperty("beginDate");
		condition.setLabel("");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(5);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("--");
		condition.setNullProperty(true);
		condition.setDataType((short)6);
		condition.setFormat("yyyy-MM-dd");
		condition.setLabelWidth(20);
		condition.setWidth(100);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("d1");
		condition.setLabel("");
		condition.setDataType((short)2);
		condition.setComp("<div class='d1'></div>");
		condition.setWidth(200);
		condition.setAdvancedConditio(true);
		condition.setVisible(false);
		conditionList.add(condition);

		// The visible scope links; code 1 is highlighted, matching the radio checked by default in
		// the hidden collScope condition below.
		condition = new ReportCondition();
		condition.setProperty("collScopeRemark");
		condition.setLabel("收款记录范围");
		condition.setDataType((short)2 );
		condition.setComp("<div class='checkDate'>"
				+ "<a><span class='au au_4'  onclick='changeAutoRemark(4)'>全部</span></a>"
				+ "&nbsp;|  &nbsp;<a><span class='au au_1' style='color:#0099FF' onclick='changeAutoRemark(1)'>未生成凭证</span></a>"
				+ "&nbsp;| &nbsp;<a><span class='au au_2' onclick='changeAutoRemark(2)'>已生成凭证</span></a>&nbsp;</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// This hidden radio group carries the collScope value that queryDataList maps to a where
		// fragment; it starts at 1, so by default only records without a voucher are listed.
		condition = new ReportCondition();
		condition.setProperty("collScope");
		condition.setLabel("");
		condition.setDataType((short)2 );
		condition.setComp("<div class='collScope' style='display:none;'>  未生成凭证&nbsp;&nbsp;<input type='radio' value='1' checked name='collScope'/>"
				+ " 已生成凭证&nbsp;&nbsp;<input type='radio' value='2' name='collScope'/>"
				+ " 全部&nbsp;&nbsp;<input type='radio' value='4' name='collScope'/></div>");
		condition.setVisible(false);
		condition.setWidth(500);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;
	}



	/**
	 * 搜索条件查询系统日期
	 */
	public void getConDate(){
		this.setUiEvent(true);
		String type = this.getParameter("type");
		// Replies with DateUtils.getConDateByType for the type parameter; no query runs here.
		this.addInitData("returnValue", DateUtils.getConDateByType(type));
	}

	/**
	 * 取出查询字段列
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Each name refers to a column alias selected in queryDataList's SQL; primary_oid is
		// hidden and the three other oid columns get width 0.
		List<ReportQueryTitle> list = new ArrayList();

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
		tt.setDisplay("房号");
		tt.setName("roomName");
		tt.setWidth(180);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据信息");
		tt.setName("ticketInfo");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("amount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("交款人");
		tt.setName("jkPerson");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务单据");
		tt.setName("collecttype");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单据日期");
		tt.setName("voucherDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("审核日期");
		tt.setName("checkDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单据号");
		tt.setName("voucherId");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("凭证号");
		tt.setName("credId");
		tt.setWidth(120);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("失败原因");
		tt.setName("loseInfo");
		tt.setWidth(165);
		list.add(tt);

		return list;
	}

	/**
	 * 列表数据查询
	 */
	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {

		// Only non-empty values reach the map, so a missing key means the user left that filter
		// blank and its fragment stays empty.
		Map map = toParameterMap(queryDataList);
		String com = map.get("company") == null ? "" : " and make.fcompanyOid='" + escapeSql(map.get("company")) + "'";
		String roomCode = map.get("roomCode") == null ? "" : " and room.fname like '%" + escapeSql(map.get("roomCode")) + "%'";
		String project = map.get("project") == null ? "" : " and make.fproject='" + escapeSql(map.get("project")) + "'";
		// collectType arrives as a comma list, is escaped, then turned into an SQL IN list by
		// StringUtils.commaStrToSqlInValue.
		String collectType = map.get("collectType") == null ? "" : " and make.fcollectType in " + StringUtils.commaStrToSqlInValue(escapeSql(map.get("collectType")));
		String beginDate = map.get("beginDate") == null ? "" : " and make.fvoucherDate>='" + escapeSql(map.get("beginDate")) + "'";
		String endDate = map.get("endDate") == null ? "" : " and make.fvoucherDate<='" + escapeSql(map.get("endDate")) + "'";
		String collScope = map.get("collScope") == null ? "" : (String) map.get("collScope");
		String financeInter  = (String)(map.get("financeInter") == null ? "" : map.get("financeInter"));
		String voucherType = map.get("voucherType") == null ? "" : (String) map.get("voucherType");
		// Codes map to fixed fragments, so the raw collScope text never reaches the SQL; 4 and any
		// unknown code both mean no scope filter.
		if ("1".equals(collScope)) {
			//未生成凭证 并且 未标记无需生成凭证
			collScope = " and make.fcertificateVoucher is null and isnull(make.fnoCreateCert,'') <> '1' ";
		} else if ("2".equals(collScope)) {
			//已生成凭证
			collScope = " and make.fcertificateVoucher is not null ";
		}else if("3".equals(collScope)){
			//已标记无需生成凭证
			collScope = " and make.fnoCreateCert='1' ";
		} else if("4".equals(collScope)){
			//全部
			collScope = "";
		} else {
			collScope = "";
		}
		// Only records with fstatus 3 are listed; every later fragment begins with and so it can
		// be appended to this base.
		String where = " where make.fstatus=3 ";
		String payer  = map.get("payer") == null ? "" : " and make.fpayer like '%" + escapeSql(map.get("payer")) + "%'";
		String voucherId  = map.get("voucherId") == null ? "" : " and make.fvoucherid like '%" + escapeSql(map.get("voucherId")) + "%'";
		String keyword = (String) map.get("keyword");
		// The keyword is escaped once and reused in four LIKE tests joined by or inside one
		// bracket, so a match on any field keeps the row.
		if(StringUtils.isNotEmpty(keyword)){
			keyword = escapeSql(keyword);
			where += "and (room.fname like '%"+keyword+"%' "
					+ "or make.fvoucherid like '%"+keyword+"%'"
					+ "or make.fbillNo like '%"+keyword+"%'"
					+ "or make.fpayer like '%"+keyword+"%'"
					+ ")";
		}
		// The pager supplies the page size and current page used below and receives the total
		// count afterwards.
		Page page = getPager();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		where += com + roomCode+project+collectType + beginDate+endDate+collScope+payer+voucherId;
		//取同项目范围或者无项目范围 的数据
		where +=" and (make.fproject in (select fprojectOid from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID='"+escapeSql(financeInter)+"') "
				+ "or (select count(fprojectOid) from TFINANCEINTERFACESETTINGPROJECTREL where fSETTINGOID='"+escapeSql(financeInter)+"')=0)";

		// The extra joins are added only when voucher types are chosen, since only the voucherType
		// fragment uses the hp and zk aliases.
		String otherLeft = "";
		if(StringUtils.isNotEmpty(voucherType)){
			// hp counts, per record, positive lines with fautomaticWriteGenerated 0 whose source
			// line belongs to a record with the same room and sale opportunity; zk below counts
			// the same kind of lines when the source record's room differs.
			otherLeft = " left join (select count(l.fparent) cnt,l.fparent foid,p.fvoucherId fvoucherId from TSALEFINANCECOLLECTMAKELINE l "
					+ "LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent  "
					+ "LEFT JOIN TSALEFINANCECOLLECTMAKELINE srcl on srcl.foid=l.fsrcVoucherLineOid  "
					+ "LEFT JOIN TSALEFINANCECOLLECTMAKE srcp on srcp.foid=srcl.fparent "
					+ "where p.fstatus=3 and l.fautomaticWriteGenerated=0 and l.famount>0 and p.froom=srcp.froom and p.fsaleOpporunity=srcp.fsaleOpporunity GROUP BY l.fparent,p.fvoucherId"
					+ ") hp on hp.foid=make.foid ";
			otherLeft += " left join (select count(l.fparent) cnt,l.fparent foid,p.fvoucherId fvoucherId from TSALEFINANCECOLLECTMAKELINE l "
					+ "LEFT JOIN TSALEFINANCECOLLECTMAKE p on p.foid=l.fparent  "
					+ "LEFT JOIN TSALEFINANCECOLLECTMAKELINE srcl on srcl.foid=l.fsrcVoucherLineOid  "
					+ "LEFT JOIN TSALEFINANCECOLLECTMAKE srcp on srcp.foid=srcl.fparent "
					+ "where p.fstatus=3 and l.fautomaticWriteGenerated=0 and l.famount>0 and p.froom<>srcp.froom and p.fsaleOpporunity=srcp.fsaleOpporunity GROUP BY l.fparent,p.fvoucherId"
			+ ") zk on zk.foid=make.foid ";
			// Starting with the false test 1<>1 lets each chosen type add an or clause; e.g.
			// voucherType "1,3" yields and (1<>1 or make.fvoucherType=1 or (select count...)>0),
			// and text holding none of the digits leaves the bracket false so no rows match.
			String voucherTypeWhere = " and (1<>1";

			//收款单
			if(voucherType.contains("1")){
				voucherTypeWhere += " or make.fvoucherType=1 ";
			}
			//转款单
			if(voucherType.contains("2")){
				voucherTypeWhere += " or zk.cnt>0";
			}
			//换票单
			if(voucherType.contains("4")){
				voucherTypeWhere += " or (hp.cnt>0 and make.fvoucherType!=3)";
			}
			//退款单
			if(voucherType.contains("3")){
				// A record counts as a refund when any of its lines has a negative amount.
				voucherTypeWhere += " or (select count(foid) from TSaleFinanceCollectMakeLine where fparent=make.foid and famount<0)>0 ";
			}
			voucherTypeWhere +=")";
			where+=voucherTypeWhere;
		}


		// The CASE maps collect type codes 1, 2, 5, 6 and 7 to labels, and any other code gives
		// null; credId and credOid both come from the most recently created linked certificate,
		// with credId shown as empty text when none exists, and checkDate reads fcreateTime like
		// createTime.
		String sql = "select make.fOid oid,make.foid cusOid ,room.foid roomOid,case make.FCOLLECTTYPE when 1 then '预交款' when 2 then '预约排号' when 5 then '小订'  when 6 then '认购' when 7 then '签约' end collecttype,"
				+ "make.famountSum amount,make.fbillNo ticketInfo,isnull(room.fName,'') roomName , "
				+ "isnull((SELECT top 1 ct.fvoucherId from TCertificateEdit ct LEFT JOIN TCertificateEditByCollectMake ctcm on ctcm.ffinanceVoucher=ct.foid where fsaleOid=make.foid ORDER BY ct.fcreateTime desc),'') credId,"
				+ "credOid=(SELECT top 1 ct.foid from TCertificateEdit ct LEFT JOIN TCertificateEditByCollectMake ctcm on ctcm.ffinanceVoucher=ct.foid where fsaleOid=make.foid ORDER BY ct.fcreateTime desc),"
				+ " make.fpayer jkPerson,make.fvoucherDate voucherDate,"
				+ "make.fcreateTime createTime,make.fcreateTime checkDate,isnull(make.fVoucherId,'') voucherId "
				+ " from TSaleFinanceCollectMake make "
				+ otherLeft
				+ " left join TROOM room on make.FROOM=room.fOid "
				+ " left join TSALEOPPORUNITY saleoppor on saleoppor.fOid=make.FSALEOPPORUNITY "
				+ " left join TCUSTOMER cus on cus.fOid=saleoppor.FCUSTOMER "
				+ " left join TSUBSCRIBEV sub on make.fSrcMClassOid='SubscribeV' and sub.fOid=make.fSrcVoucherOid ";
		// One page is fetched ordered by createTime desc, then the whole query runs again without
		// paging just to count rows for the pager total before autoCalculate is called.
		List mapList = dao.findBySQLPage(sql+where, " createTime desc ", page.getPageSize(),
				page.getCurrentPage());
		List list = dao.findBySQLMap(sql+where, null);
		page.setTotalNumber(list == null ? 0 : list.size());
		page.autoCalculate();
		return mapList;
	}

	/**
	 * 标记或取消标记无需生成凭证
	 * @throws SysException
	 */
	public void noCreateCert() throws SysException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		// A present type other than 3 sets the flag to 1, while type 3 or no type clears it to
		// null; e.g. type=1 marks the records and type=3 unmarks them.
		String type = this.getParameter("type")!=null && !"3".equals(this.getParameter("type"))?"  fnoCreateCert=1 ":"  fnoCreateCert = null ";
		// oid may be a comma list of several records, turned into an IN list after escaping; with
		// an empty oid nothing is updated, yet the reply is still true.
		if(!StringUtils.isEmpty(oid)){
			String sql = new StringBuilder(
					"update TSaleFinanceCollectMake set ")
					.append(type)
					.append(" where  foid in ")
					.append(StringUtils.commaStrToSqlInValue(escapeSql(oid))).toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());

			dao.executeBySQL(sql, null);
		}
		this.addInitData("returnValue", true);
	}

	/**
	 * A constant; no request parameter changes this page size.
	 */
	public int getPageSize() {
		return 1000;
	}

	/**
	 * Starts from the base grid model and turns on multiselect with multiboxonly false, so several
	 * rows can be selected at once.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", true);
		setting.put("multiboxonly", false);
		return setting;
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	/**
	 * 将用户选择的参数转为参数表
	 *
	 * @param queryDataList
	 * @return
	 */
	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Skips null and empty-string values so callers can treat a missing key as no filter; for
		// a repeated property the later value wins because put overwrites, and a null list gives
		// an empty map.
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() != null && !"".equals(qd.getQueryValue())) {
					m.put(qd.getProperty(), qd.getQueryValue().toString());
				}
			}
			return m;
		} else {
			return m;
		}
	}

	/**
	 * 转义单引号，用于拼接到SQL字符串常量中
	 */
	private static String escapeSql(Object value) {
		// Doubles every single quote, e.g. ab'c becomes ab''c; a null value becomes the text null
		// through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}
}
