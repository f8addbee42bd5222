/*
 * A paged report of invoice records from TBillVoucherManager, with filter conditions, grid columns
 * and two actions. The framework calls getConditionList and getTableTitle to build the form and
 * grid, then queryDataList with the submitted values. queryDataList passes those values through
 * toParameterMap and turns each one into an SQL fragment. It runs a page query and a count query
 * over the same FROM and WHERE text, so the row list and the Page totals always agree.
 * setQeruySchemeParam narrows the company, project and account-set prompt lookups through the
 * activity context. noCreateCert sets or clears the fnoCreateCert flag on chosen rows, and
 * escapeSql and toSqlInValue guard every value pasted into SQL.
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
import org.evlaren.web.utils.Page;

/**
 * 成本发票登记
 * 
 * 
 */

public class CostBillRecordReportMain extends ReportJqMain {

	/**
	 * 初始化查询参数
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		// The component parameter names the prompt being opened. Only "project" and "financeInter"
		// get custom filters, and any other value falls back to the parent's setup.
		String component = this.getParameter("component");

		String company = this.getParameter("company");
		String project = this.getParameter("project");

		if ("project".equals(component)) {
			if (!StringUtils.isEmpty(company)) {
				// Limits projects to the chosen company and to projects in the scope of a
				// FinanceInterfaceSettingVO with settingType below zero. With no company given,
				// nothing is put in the context and the prompt stays unfiltered.
				String where = new StringBuilder(" and ProjectVO.company.oid = '").append(escapeSql(company)).append("'").
						append(" and ProjectVO.oid in(select ps.oid from FinanceInterfaceSettingVO setting left join setting.projectScope ps ").
						append(" where setting.settingType<0 )").toString();
				this.getBfpActivityContext().put("promptParamCustomWhere",
						where);
			}
		} else if ("financeInter".equals(component)) {

			// The left join exposes the alias ps, which the optional project filter below depends
			// on, so the FROM entry must be set whenever the WHERE entry can mention ps.
			String from = " left join FinanceInterfaceSettingVO.projectScope ps";
			this.getBfpActivityContext().put("promptParamCustomFrom",
					from);

			String where = " and FinanceInterfaceSettingVO.settingType <0 ";

			// With project "P1" the WHERE becomes " and FinanceInterfaceSettingVO.settingType <0
			// and ps.oid='P1'". Without a project, only the settingType filter applies.
			if (!StringUtils.isEmpty(project)) {
				where += new StringBuilder(" and ps.oid='")
						.append(escapeSql(project)).append("'").toString();
			}

			this.getBfpActivityContext().put("promptParamCustomWhere",
					where);
		}

		else {
			super.setQeruySchemeParam();
		}
		// Set on every branch, including the parent fallback, so the caller always receives
		// "true".
		addInitData("returnValue", "true");
	}


	/**
	 * 查询条件
	 * 
	 * @return
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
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
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company condition starts filled with the current company's oid, so the first query
		// is already scoped to that company.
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
		condition.setLabelWidth(60);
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
		condition.setAdvancedConditio(false);
		condition.setLabelWidth(60);
		condition.setWidth(140);

		conditionList.add(condition);
		
		// The free-text keyword is matched in queryDataList against provider name, contract title
		// and number, and staff-apply title and number.
		condition = new ReportCondition();
		condition.setProperty("keyWord");
		condition.setLabel("关键字");
		condition.setDataType((short) 2);
		condition.setPlaceholder("合同编码,单号,供应商名称");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("finBusinessType");
		condition.setLabel("业务类型");
		condition.setDataType((short) 3);
		condition.setEnumProperty("finBusinessType");
		condition.setMulti(false);
		condition.setAdvancedConditio(true);
		condition.setLabelWidth(80);
		condition.setWidth(140);
		condition.setVisible(false);
		conditionList.add(condition);
		
		// This condition and collScopeRemark render their own HTML link bars. Each span calls a
		// page-side function with a numeric type, and the spans' class suffixes match those
		// numbers.
		condition = new ReportCondition();
		condition.setProperty("checkDate");
		condition.setLabel("开票日期");
		condition.setDataType((short) 2);
		condition
				.setComp("<div class='checkDate'><a><span style='color:#0099FF' class='spanc spanc_0' onclick='changeCheckDate(0)'>全部</span></a>&nbsp;| "
						+ " &nbsp;<a><span class='spanc spanc_10' onclick='changeCheckDate(10)'>昨日</span></a>"
						+ " &nbsp;| &nbsp;<a><span class='spanc spanc_5' onclick='changeCheckDate(5)'>本日</span></a>"
						+ " &nbsp;| &nbsp;<a><span class='spanc spanc_9' onclick='changeCheckDate(9)'>上周</span></a>"
						+ " &nbsp;| &nbsp;<a><span class='spanc spanc_4' onclick='changeCheckDate(4)'>本周</span></a>"
						+ " &nbsp;| &nbsp;<a><span class='spanc spanc_8' onclick='changeCheckDate(8)'>上月</span></a>"
						+ " &nbsp;| &nbsp;<a><span class='spanc spanc_3' onclick='changeCheckDate(3)'>本月</span></a>"
						+ " &nbsp;|</div>");
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// beginDate and endDate are the real date bounds, applied in queryDataList as an inclusive
		// range on bm.fvoucherDate.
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
		condition
				.setComp("<div class='checkDate'><a><span class='au au_4' style='color:#0099FF'  onclick='changeAutoRemark(4)'>全部</span></a>&nbsp;| "
						+ " &nbsp;<a><span class='au au_1' onclick='changeAutoRemark(1)'>未生成凭证</span></a>&nbsp;"
						+ "| &nbsp;<a><span class='au au_2' onclick='changeAutoRemark(2)'>已生成凭证</span></a>&nbsp;|</div>");
		
		condition.setWidth(260);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// A hidden radio group whose values 1, 2 and 4 match the collScope cases in queryDataList.
		// The same values appear in changeAutoRemark's arguments above.
		condition = new ReportCondition();
		condition.setProperty("collScope");
		condition.setLabel("");
		condition.setDataType((short) 2);
		condition
				.setComp("<div class='collScope' style='display:none;'> "
						+ " 未生成凭证&nbsp;&nbsp;<input type='radio' value='1' name='collScope'/>"
						+ " 已生成凭证&nbsp;&nbsp;<input type='radio' value='2' name='collScope'/>"
						+ " 全部&nbsp;&nbsp;<input type='radio' value='4' name='collScope'/>" + "</div>");

		condition.setWidth(500);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		return conditionList;

	}

	/**
	 * Takes the parent's enum map and, for finBusinessType only, removes the entries keyed by
	 * short 1 through 4, so the business-type choice offers only the remaining values. Other enum
	 * codes pass through unchanged.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map findEnumByCode(String enumCode) throws BfpException {
		Map map = super.findEnumByCode(enumCode);
		if ("finBusinessType".equals(enumCode)) {
			map.remove(Short.valueOf((short) 1));
			map.remove(Short.valueOf((short) 2));
			map.remove(Short.valueOf((short) 3));
			map.remove(Short.valueOf((short) 4));
		}

		return map;
	}
	
	
	/**
	 * 标记不生成凭证、未生成凭证
	 * @throws SysException
	 */
	public void noCreateCert() throws SysException {
		setUiEvent(true);
		
		String oid = this.getParameter("oid");
		// A type of "3", or no type at all, clears the flag to NULL. Any other type, for example
		// "1", sets it to 1.
		String type=this.getParameter("type") !=null && !"3".equals(this.getParameter("type")) ?"  fnoCreateCert=1 ":"  fnoCreateCert = null ";
		// With an empty oid no update runs, but returnValue is still reported as true.
		if (!StringUtils.isEmpty(oid)) {
			// The oid parameter is a comma-separated list, so "a, b" becomes " where  foid in
			// ('a','b')" through toSqlInValue. Each id is trimmed and has its quotes escaped.
			String sql = new StringBuilder("update TBillVoucherManager set ").append(type).append(" where "
							+ " foid in ").append(toSqlInValue(oid)).toString();
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
					.getBeanBfpDao("bfpDao", this.getLoginNo());
            dao.executeBySQL(sql, null);
		}
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 获取指定的相对日期
	 */
	public void getConDate () {
		setUiEvent(true);
		String type =this.getParameter("type") ;
		// Hands the type code to DateUtils.getConDateByType and returns its result as-is for the
		// page.
		addInitData("returnValue",DateUtils.getConDateByType(type));
	}
	

	
	/**
	 * 扩展表头
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Each column name matches a column alias in queryDataList's SELECT, because the grid
		// binds cells by those names. Renaming an alias on one side only leaves that column empty.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// The hidden oid column carries bm.foid, the row key, and credOid carries the matched
		// voucher edit record's oid.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("credOid");
		tt.setName("credOid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("开票日期");
		tt.setName("billDate");
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("开票单位");
		tt.setName("billUnit");
		tt.setWidth(180);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("收票单位");
		tt.setName("collectUnit");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("发票类型");
		tt.setName("billType");
		tt.setExpression(getEnumExpressionByCode("billType"));
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("发票编号");
		tt.setName("billCode");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("不含税价");
		tt.setName("noTaxAmount");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("进项税额");
		tt.setName("inputAmount");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("价税合计");
		tt.setName("inputTotal");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("凭证号");
		tt.setName("voucherNum");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("失败原因");
		tt.setName("loseInfo");
		tt.setWidth(160);
		list.add(tt);
		
		return list;

	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		// toParameterMap drops null and empty values, so a null lookup below means the user left
		// that condition blank and its filter fragment becomes "".
		Map map = this.toParameterMap(queryDataList);
		String company = map.get("company") == null ? "" : new StringBuilder(" and bm.fcompanyOid='").append(escapeSql(map.get("company").toString())).append("'").toString();
		String project = map.get("project") == null ? "" : new StringBuilder(" and bm.fproject='").append(escapeSql(map.get("project").toString())).append("'").toString();
		// Quotes are escaped before the keyword goes inside the LIKE patterns. escapeSql returns
		// null for a missing keyword, and isNotEmpty then skips the whole keyword clause.
		String keyWord =escapeSql((String)map.get("keyWord")) ;
		String keyCond="";
		if(StringUtils.isNotEmpty(keyWord)){
			keyCond =new StringBuilder(" and (pd.fname like '%").append(keyWord).append("%' ")
			.append(" or ht.ftitle like '%").append(keyWord).append("%' ")
			.append(" or ht.fvoucherid like '%").append(keyWord).append("%' ")
			.append(" or sa.ftitlename like '%").append(keyWord).append("%' ")
			.append(" or sa.fvoucherid like '%").append(keyWord).append("%' ")
			.append(")").toString();
		}
		// Dates are compared as text literals. For example, begin 2 and end 5 of a month give
		// fvoucherDate >= that begin string and <= that end string, with both ends included.
		String beginDate = map.get("beginDate") == null ? "" : new StringBuilder(" and bm.fvoucherDate>='").append(escapeSql(map.get("beginDate").toString())).append("'").toString();
		String endDate = map.get("endDate") == null ? "" :  new StringBuilder(" and bm.fvoucherDate<='").append(escapeSql(map.get("endDate").toString())).append("'").toString();
		String collScope = (String) (map.get("collScope") == null ? "" : map.get("collScope"));
		// A bill counts as having a voucher when its foid occurs anywhere inside some
		// tCertificateEdit.fvoucherOIds string, as charindex shows. Case 1 keeps bills with no
		// such record, 2 keeps bills with one, 3 keeps bills flagged by noCreateCert, and 4 or any
		// other value adds no filter.
		if ("1".equals(collScope))
			collScope = " and not exists (select pz.foid from tCertificateEdit pz where  charindex(bm.foid,pz.fvoucherOIds)>0 )";
		else if ("2".equals(collScope))
			collScope = " and  exists (select pz.foid from tCertificateEdit pz where  charindex(bm.foid,pz.fvoucherOIds)>0  )";
		else if ("3".equals(collScope))
			collScope = " and bm.fnoCreateCert='1' ";
		else if ("4".equals(collScope))
			collScope = "";
		else
			collScope = "";

		Page page = this.getPager();
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		// Only bills with fstatus 2 or 3 are listed. The fragments start with " and", so they can
		// be appended in any order after this fixed condition.
		String where = new StringBuilder(" where bm.fstatus in (2,3) ").append(company).append(project).append(beginDate).append(endDate).append(collScope).append(keyCond).toString();
		// voucherNum and credOid each take TOP 1 from the same charindex match. When several
		// voucher records contain the bill's oid, they read whichever row the database returns
		// first.
		String sql="select bm.foid oid,p.fname projectName,bm.fvoucherDate billDate,pd.fname billUnit,pp.fname collectUnit," +
				"bm.fbillType billType,bm.fvoucherId billCode,bm.fnoTaxAmount noTaxAmount,bm.finputTax inputAmount," +
				"bm.famount inputTotal,'' voucherName , voucherNum=(select top 1 fvoucherid from tCertificateEdit pz where charindex(bm.foid,pz.fvoucherOIds)>0) ," +
				" credOid=(select top 1 foid from tCertificateEdit pz where  charindex(bm.foid,pz.fvoucherOIds)>0 ) ";
		// Every join is a LEFT JOIN, so a bill with no project, provider, contract, staff apply or
		// partner still appears, with nulls in those columns.
		String from="from TBillVoucherManager bm  LEFT JOIN tproject p on bm.fproject=p.foid  LEFT JOIN TPROVIDERDIRECTORY pd on pd.foid=bm.fpartB" +//往来单位的供应商
				"  LEFT JOIN tcontract ht on ht.foid=bm.fcontract LEFT JOIN tstaffapply sa on sa.foid=bm.fvoucheroid " +//单号
				"LEFT JOIN TPROJECTPARTNER pp on pp.foid=bm.fpartA ";//收款单位的往来单位 
		// The page query sorts by the billDate alias, newest first, and uses the Page's size and
		// current page number.
		List list = dao.findBySQLPage(new StringBuilder(sql).append( from).append(where).toString(), " billDate desc ", page.getPageSize(), page.getCurrentPage());

		// The count reuses the same FROM and WHERE text, so the total covers exactly the rows the
		// paged query can return.
		List totalNumber = dao.findBySQLMap(new StringBuilder("select count(bm.foid) cnt ").append( from).append(where).toString(), null);
		Map m = (Map)totalNumber.get(0);
		// The driver must return cnt as an Integer, because any other numeric type fails this
		// cast.
		int tNum =((Integer)m.get("cnt")).intValue();

		// The total must be set before autoCalculate so the page count is derived from it. With
		// 450 rows and pages of 200, that gives 3 pages.
		page.setTotalNumber(tNum);
		page.autoCalculate();
		return list;
	}

	/**
	 * 定义分页大小
	 * 
	 * @return
	 */
	public int getPageSize() {
		// Each page holds up to 200 rows.
		return 200;
	}

	/**
	 * 开启多选
	 * 
	 * @param params
	 * @return
	 * @throws BfpException
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// Turns on checkbox selection. With multiboxonly false, clicking anywhere in a row also
		// toggles that row's selection.
		setting.put("multiselect", true);
		setting.put("multiboxonly", false);
		return setting;
	}

	/**
	 * 初始化
	 * 
	 * @throws BfpException
	 */
	public void initial() throws BfpException {
		super.initial();

	}


	/**
	 * 重写父类的方法，只保留非空的查询值并转为字符串
	 */
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// The result holds only non-empty values, each converted with toString, so queryDataList
		// can treat a missing key as an empty condition.
		Map<String, String> m = new HashMap<String, String>();
		if (queryDataList != null) {
			ReportQueryData qd;
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				qd = it.next();
				// Both null and the empty string are skipped, which stops them from producing
				// filter fragments such as " and bm.fproject=''".
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;

				m.put(qd.getProperty(), qd.getQueryValue().toString());
			}
		}
		return m;
	}

	/**
	 * 转义单引号，供拼入SQL字符串常量
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote, so O'Neil becomes O''Neil inside a quoted SQL literal. Null
		// stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 将逗号分隔的字符串转为SQL的in值列表，每个值均转义单引号
	 */
	private static String toSqlInValue(String commaStr) {
		StringBuilder sb = new StringBuilder("(");
		// Splitting "x,,y" gives an empty middle part, which becomes ''. The caller has already
		// rejected an empty whole string.
		String[] parts = commaStr.split(",");
		for (int i = 0; i < parts.length; i++) {
			if (i > 0)
				sb.append(",");
			sb.append("'").append(escapeSql(parts[i].trim())).append("'");
		}
		return sb.append(")").toString();
	}

}
