/*
 * Builds a collection-detail report on top of ReportJqMain and exports it to Excel.
 * getConditionList declares the company, project and date filters. queryDataList assembles one SQL
 * Server query whose UNION ALL branches produce the header, totals, exchange, footer, blank,
 * detail-title and detail rows, all in shared value0..valueN columns and ordered by orderNum.
 * getTableTitle counts the same two lookups as queryDataList (extra-charge money names and
 * settlement modes used on collection lines), so grid columns line up with query columns only
 * while both lookups return the same rows. exportGrid runs the query again with an unlimited page,
 * restores the pager and context data afterwards, and writes an .xlsx file whose URL it returns.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Each result row is a generic map keyed orderNum and value0..valueN. Every row kind puts its own
 * labels into the same columns, so the grid's column titles stay blank and the visible headings
 * come from the data rows.
 */
public class RunchengCollectionDetailReportMain extends ReportJqMain {

	/**
	 * 执行查询前调用该方法
	 * 
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// component names the prompt being loaded. Only "project" gets a custom where clause;
		// every other component reaches the base implementation with the context untouched.
		String component = this.getParameter("component");
		// 动态获取项目下拉数据集
		if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so the oid stays inside the literal; for example,
				// company abc gives " and ProjectVO.company.oid='abc' ".
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company chosen, the clause compares the company oid with null instead of
				// leaving the project prompt unfiltered.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The key is stored in the activity context before the base implementation runs.
		super.setQeruySchemeParam();
	}

	/**
	 * 公司改变处理
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The UI-event flag is set first, so it is on even when no company matches.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			// Candidate companies come from the "company" entry of initialData, not from the
			// database. If that entry or the list is missing, the current company stays unchanged
			// and no returnValue is sent.
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object o : list) {
						// Matching is by oid. Entries that are not CompanyVO are skipped, and the
						// first match wins.
						if (o instanceof CompanyVO && companyoid.equals(((CompanyVO) o).getOid())) {
							company = (CompanyVO) o;
							break;
						}
					}
				}
				if (company != null) {
					this.setCompany(company);
					// returnValue is added only after a successful switch; for an unknown oid the
					// client receives nothing.
					this.addInitData("returnValue", true);
				}
			}

		}
	}

	/**
	 * 设置查询条件
	 * 
	 * @return List，查询条件集合
	 */
	public List<ReportCondition> getConditionList() {
		// Conditions are added in the order company, project, begin, end. Their property names
		// must match the names that queryDataList reads back.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();// 查询条件集合
		ReportCondition condition = null;// 查询条件
		RelativeVariable variable = new RelativeVariable();// 关联变量

		condition = new ReportCondition();
		condition.setProperty("company");// 公司
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() must be non-null here. The current company's oid is the default unless
		// companyCond in the context is non-empty, which then replaces it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");// 项目
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project prompt's hidden value is the project code, not the oid, and queryDataList
		// places that value inside the skd.fproject in (...) filter.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// Only one project can be picked here, although queryDataList also handles a
		// comma-separated list through commaStrToSqlInValue.
		condition.setMulti(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("begin");// 开始日期
		condition.setLabel("收款日期起始");
		// Both date bounds may be left empty. The yyyy-MM-dd format matches Convert(varchar, date,
		// 23) in the query, so the text comparison there follows date order.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("end");// 结束日期
		condition.setLabel("收款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	/**
	 * 设置报表表头信息
	 * 
	 * @return List，报表表头集合
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// The column count must equal the detail columns from queryDataList: 8 fixed, one per
		// extra-charge name, one charge total, one per settlement mode, and 3 exchange columns.
		// For example, 2 names and 3 modes give 8+2+1+3+3 = 17, so titles run value0..value17.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// 设置表格列数
		int bodyColNum = 8;//数据有效列数
		// This text must stay identical to the lookup in queryDataList, or the title count and the
		// query columns drift apart.
		String dsfSql = " select fOid as oid,fName as moneyName from TMONEYNAME Where finExpenseProperty = 6 and fOid in (Select distinct FMONEYNAME from TSALEFINANCECOLLECTMAKELINE Where FMONEYNAME is not null) Order by fCreateTime,fCode ";
		try {
			List dsf = this.findBySQLMap(dsfSql);
			if(dsf != null && !dsf.isEmpty()) {
				bodyColNum += dsf.size();
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		bodyColNum += 1;//代收费
		String jsfsSql = " Select fOid as oid,fName as settleName From TBalanceMode Where fOid in (Select distinct FSETTLEMENTMODES from TSALEFINANCECOLLECTMAKELINE Where FSETTLEMENTMODES is not null) Order by fCreateTime ";
		try {
			List jsfs = this.findBySQLMap(jsfsSql);
			if(jsfs != null && !jsfs.isEmpty()) {
				bodyColNum += jsfs.size();
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		bodyColNum += 3;//换票(转房款)+换票(换房)+换票(更名)
		//加入第一列数据
		tt = new ReportQueryTitle();
		// Titles are blank because the header text is delivered as data rows.
		tt.setDisplay("");
		tt.setName("value0");
		// The first column, which holds labels and payer names, is 200 wide; every other column is
		// 150.
		tt.setWidth(200);
		list.add(tt);
		for (int i = 1; i <= bodyColNum; i++) {
			tt = new ReportQueryTitle();
			tt.setDisplay("");
			tt.setName("value" + i);
			tt.setWidth(150);
			list.add(tt);
		}
		return list;
	}

	// 报表数据集
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Filter values default to null; a null value drops its condition from the SQL.
		String company = null;// 公司
		String project = null;// 项目
		String begin = null;//开始日期
		String end = null;//结束日期
		
		// The pager's size and current page drive findBySQLPage, and the pager receives the total
		// row count at the end.
		Page page = this.getPager();

		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so an untouched filter keeps its variable
				// null.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				} else if ("begin".equals(qd.getProperty())) {
					begin = (String) qd.getQueryValue();
				} else if ("end".equals(qd.getProperty())) {
					end = (String) qd.getQueryValue();
				}
			}
		}
		// rs holds the row count and the paged rows before they are copied into the pager and the
		// return value.
		Map rs = new HashMap();
		//拼接公司条件
    	String companyCond = StringUtils.isEmpty(company)?"":new StringBuilder(" and xsd.fcompanyOid='").append(company.replace("'", "''")).append("' ").toString();
		//拼接项目条件
    	String projectCond = StringUtils.isEmpty(project)?new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(String.valueOf(this.getUser().getCode()).replace("'", "''")).append("')) ").toString():StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		//拼接开始日期
    	String beginCond = StringUtils.isEmpty(begin)?"":new StringBuilder(" and Convert(varchar,skd.fVoucherdate,23) >= '").append(begin.replace("'", "''")).append("' ").toString();
		//拼接结束日期
    	String endCond = StringUtils.isEmpty(end)?"":new StringBuilder(" and Convert(varchar,skd.fVoucherdate,23) <= '").append(end.replace("'", "''")).append("' ").toString();
		// With no project chosen, the project filter becomes the set returned by
		// getProjectAuthorizeTable for the user's code. The date bounds compare voucher dates as
		// yyyy-mm-dd text. Row order comes from orderNum: -5 header labels, -4 amounts per mode,
		// -3 exchange amounts, -2 footer, -1 blank, 0 detail titles, then detail rows from 1 up.
		String totalTitleSelectSQL = "Select -5 as orderNum,'交款方式' as value0";//标题
		String skSelectSQL = "Select orderNum,value0";//收款数据
		String hpSelectSQL = "Select orderNum,value0";//换票数据
		// Left-joining a one-row constant label to an aggregate makes the row appear exactly once,
		// even when no lines match. Sum(1) as tempCol keeps the aggregate's select list non-empty
		// when no dynamic columns follow, and the outer select never reads it.
		String skSelectSQL2 = " From (Select -4 as orderNum,'金额' as value0) as a Left Join (Select Sum(1) as tempCol";
		String hpSelectSQL2 = " From (Select -3 as orderNum,'换票金额' as value0) as a Left Join (Select Sum(1) as tempCol";
		// The footer shows the five fixed totals as labelled text, with isnull turning a missing
		// total into 0.
		String totalFootSelectSQL = "Select orderNum,value0," +
				"'收款合计:' + Convert(varchar,isnull(hj.value1,0)) + '元' as value1," +
				"'房款(不含补差款):' + Convert(varchar,isnull(hj.value2,0)) + '元' as value2," +
				"'房款(补差款):' + Convert(varchar,isnull(hj.value3,0)) + '元' as value3," +
				"'代收费:' + Convert(varchar,isnull(hj.value4,0)) + '元' as value4," +
				"'预约金:' + Convert(varchar,isnull(hj.value5,0)) + '元' as value5";//底栏数据
		String blankSQL = "Select -1 as orderNum,'' as value0";//空白数据
		// jsfsNum counts header columns after value0, and footNum is the footer's fixed width.
		// headColNum becomes the wider of the two, and bodyColNum starts after the eight fixed
		// detail columns value1..value8.
		int jsfsNum = 0;//结算方式及换票列数，即表格头部的实际列数
		int footNum = 5;//底栏固定数据数量
		int headColNum = 0;//表格头部标题实际长度
		int bodyColNum = 8;//数据各部分列数
		String detailTitleSelectSQL = "Select 0 as orderNum,'客户名称' as value0,'房间号码' as value1,'预约金' as value2,'定金' as value3,'首期' as value4,'楼款' as value5,'按揭' as value6,'补差款' as value7,'房款合计' as value8";//明细标题
		// ROW_NUMBER starts at 1, which puts the detail rows right after the detail title row
		// (orderNum 0) when ordered by orderNum.
		String detailSelectSQL = "Select ROW_NUMBER () Over (Order by skInfo.FPAYER,skInfo.skdOid,skInfo.FLINETYPE,skInfo.FCOLLECTIONDATE) as orderNum,skInfo.FPAYER as value0,fw.fName as value1,fk.value2,fk.value3,fk.value4,fk.value5,fk.value6,fk.value7,fk.value8";//明细数据
		String dsfSelectSQL = "";//代收费各项数据SQL
		String detailJsfsSelectSQL = "";//结算方式列数据
		
		String dsfSql = " select fOid as oid,fName as moneyName from TMONEYNAME Where finExpenseProperty = 6 and fOid in (Select distinct FMONEYNAME from TSALEFINANCECOLLECTMAKELINE Where FMONEYNAME is not null) Order by fCreateTime,fCode ";
		try {
			List dsf = this.findBySQLMap(dsfSql);
			if(dsf != null && !dsf.isEmpty()) {
				for(int i=0;i<dsf.size();i++){
					Map maps = (Map)dsf.get(i);
					// Quotes are doubled before the oid and name are embedded. A null map value
					// becomes the text "null" through String.valueOf.
					String ois = String.valueOf((String)maps.get("oid")).replace("'", "''");
					String names = String.valueOf((String)maps.get("moneyName")).replace("'", "''");
					//明细列
					bodyColNum++;
					// Each money name adds one detail column that sums only that name's amounts,
					// numbered from value9 upward. The 0. literal keeps the CASE decimal.
					dsfSelectSQL += ",Convert(varchar,Sum(Case When skmx.FMONEYNAME = '" + ois + "' then skmx.FAMOUNT else 0. End)) as [value" + bodyColNum + "]";
					detailSelectSQL += ",[value" + bodyColNum + "]";
					detailTitleSelectSQL += ",'" + names + "' as [value" + bodyColNum + "]";
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		//代收费列
		bodyColNum++;
		// After the per-name columns, one column totals all lines in the charge subquery, which
		// filters on expense property 6.
		dsfSelectSQL += ",Convert(varchar,Sum(skmx.FAMOUNT)) as [value" + bodyColNum + "]";
		detailSelectSQL += ",[value" + bodyColNum + "]";
		detailTitleSelectSQL += ",'代收费' as [value" + bodyColNum + "]";
		
		String jsfsSql = " Select fOid as oid,fName as settleName From TBalanceMode Where fOid in (Select distinct FSETTLEMENTMODES from TSALEFINANCECOLLECTMAKELINE Where FSETTLEMENTMODES is not null) Order by fCreateTime ";
		try {
			List jsfs = this.findBySQLMap(jsfsSql);
			if(jsfs != null && !jsfs.isEmpty()) {
				for(int i=0;i<jsfs.size();i++){
					Map maps = (Map)jsfs.get(i);
					String ois = String.valueOf((String)maps.get("oid")).replace("'", "''");
					String names = String.valueOf((String)maps.get("settleName")).replace("'", "''");
					//头部列
					jsfsNum++;
					// Each settlement mode adds a header label and a matching per-mode sum to both
					// the collection row and the exchange row. The blank row gets an empty cell so
					// the column counts stay equal.
					totalTitleSelectSQL += ",'" + names + "' as [value" + jsfsNum + "]";
					skSelectSQL += ",[value" + jsfsNum + "]";
					hpSelectSQL += ",[value" + jsfsNum + "]";
					skSelectSQL2 += ",Convert(varchar,Sum(Case When skmx.FSETTLEMENTMODES = '" + ois + "' then skmx.FAMOUNT else 0. End)) as [value" + jsfsNum + "]";
					hpSelectSQL2 += ",Convert(varchar,Sum(Case When skmx.FSETTLEMENTMODES = '" + ois + "' then skmx.FAMOUNT else 0. End)) as [value" + jsfsNum + "]";
					blankSQL += ",'' as [value" + jsfsNum + "]";
					//明细列
					bodyColNum++;
					detailSelectSQL += ",[value" + bodyColNum + "]";
					detailTitleSelectSQL += ",'" + names + "' as [value" + bodyColNum + "]";
					detailJsfsSelectSQL += ",Convert(varchar,Sum(Case When skmx.FSETTLEMENTMODES = '" + ois + "' then skmx.FAMOUNT else 0. End)) as [value" + bodyColNum + "]";
				}
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		//头部换票(转房款)列
		jsfsNum++;
		totalTitleSelectSQL += ",'换票(转房款)' as [value" + jsfsNum + "]";
		skSelectSQL += ",[value" + jsfsNum + "]";
		// This first exchange column sums type-2 lines whose source line's money name has property
		// 81 while this line's does not, on the same room and the same sales opportunity.
		skSelectSQL2 += ",Convert(varchar,Sum(Case When skmx.FLINETYPE = 2 and kx.finExpenseProperty <> 81 and isnull(hpkx.finExpenseProperty,0) = 81 and skd.FROOM = hpskd.FROOM and skd.FSALEOPPORUNITY = hpskd.FSALEOPPORUNITY then skmx.FAMOUNT else 0 End)) as [value" + jsfsNum + "]";
		// The exchange-amount row leaves the three exchange columns empty and only carries
		// per-mode sums.
		hpSelectSQL += ",'' as [value" + jsfsNum + "]";
		blankSQL += ",'' as [value" + jsfsNum + "]";
		//头部换票(换房)列
		jsfsNum++;
		totalTitleSelectSQL += ",'换票(换房)' as [value" + jsfsNum + "]";
		skSelectSQL += ",[value" + jsfsNum + "]";
		// This second exchange column needs a different room on the same opportunity, and counts
		// positive amounts only.
		skSelectSQL2 += ",Convert(varchar,Sum(Case When skmx.FLINETYPE = 2 and skd.FROOM <> hpskd.FROOM and skd.FSALEOPPORUNITY = hpskd.FSALEOPPORUNITY and skmx.FAMOUNT > 0 then skmx.FAMOUNT else 0 End)) as [value" + jsfsNum + "]";
		hpSelectSQL += ",'' as [value" + jsfsNum + "]";
		blankSQL += ",'' as [value" + jsfsNum + "]";
		//头部换票(更名)列
		jsfsNum++;
		totalTitleSelectSQL += ",'换票(更名)' as [value" + jsfsNum + "]";
		skSelectSQL += ",[value" + jsfsNum + "]";
		// This third exchange column needs the same room and opportunity but a different payer,
		// again with positive amounts only.
		skSelectSQL2 += ",Convert(varchar,Sum(Case When skmx.FLINETYPE = 2 and skd.FROOM = hpskd.FROOM and skd.FSALEOPPORUNITY = hpskd.FSALEOPPORUNITY and skd.FPAYER <> hpskd.FPAYER and skmx.FAMOUNT > 0 then skmx.FAMOUNT else 0 End)) as [value" + jsfsNum + "]";
		hpSelectSQL += ",'' as [value" + jsfsNum + "]";
		blankSQL += ",'' as [value" + jsfsNum + "]";
		//明细换票三列
		bodyColNum++;
		detailSelectSQL += ",[value" + bodyColNum + "]";
		detailTitleSelectSQL += ",'换票(转房款)' as [value" + bodyColNum + "]";
		detailJsfsSelectSQL += ",Convert(varchar,Sum(Case When skmx.FLINETYPE = 2 and kx.finExpenseProperty <> 81 and isnull(hpkx.finExpenseProperty,0) = 81 and skd.FROOM = hpskd.FROOM and skd.FSALEOPPORUNITY = hpskd.FSALEOPPORUNITY then skmx.FAMOUNT else 0 End)) as [value" + bodyColNum + "]";
		bodyColNum++;
		detailSelectSQL += ",[value" + bodyColNum + "]";
		detailTitleSelectSQL += ",'换票(换房)' as [value" + bodyColNum + "]";
		detailJsfsSelectSQL += ",Convert(varchar,Sum(Case When skmx.FLINETYPE = 2 and skd.FROOM <> hpskd.FROOM and skd.FSALEOPPORUNITY = hpskd.FSALEOPPORUNITY and skmx.FAMOUNT > 0 then skmx.FAMOUNT else 0 End)) as [value" + bodyColNum + "]";
		bodyColNum++;
		detailSelectSQL += ",[value" + bodyColNum + "]";
		detailTitleSelectSQL += ",'换票(更名)' as [value" + bodyColNum + "]";
		detailJsfsSelectSQL += ",Convert(varchar,Sum(Case When skmx.FLINETYPE = 2 and skd.FROOM = hpskd.FROOM and skd.FSALEOPPORUNITY = hpskd.FSALEOPPORUNITY and skd.FPAYER <> hpskd.FPAYER and skmx.FAMOUNT > 0 then skmx.FAMOUNT else 0 End)) as [value" + bodyColNum + "]";
		
		//对齐头尾标题长度
		//如果标题比底栏长，补齐底栏
		if(jsfsNum > footNum) {
			headColNum = jsfsNum;
			for (int i = footNum + 1; i <= jsfsNum; i++) {
				totalFootSelectSQL += ",'' as [value" + i + "]";
			}
		}
		//如果底栏比标题长，补齐标题
		else if (jsfsNum <= footNum) {
			headColNum = footNum;
			for (int i = jsfsNum + 1; i <= footNum; i++) {
				totalTitleSelectSQL += ",'' as [value" + i + "]";
				skSelectSQL += ",'' as [value" + i + "]";
				hpSelectSQL += ",'' as [value" + i + "]";
				blankSQL += ",'' as [value" + i + "]";
			}
		}
		//如果数据区比标题和底栏长，赋空值补齐标题和底栏
		if(bodyColNum > headColNum) {
			for (int i = headColNum + 1; i <= bodyColNum; i++) {
				totalTitleSelectSQL += ",'' as [value" + i + "]";
				skSelectSQL += ",'' as [value" + i + "]";
				hpSelectSQL += ",'' as [value" + i + "]";
				totalFootSelectSQL += ",'' as [value" + i + "]";
				blankSQL += ",'' as [value" + i + "]";
			}
		}
		
		//From 和 Where部分
		//明细表from部分
		String detailFromSQL = new StringBuilder(" From (" +
				"select distinct skd.fOid as skdOid,skd.froom,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skd.FPAYER,skmx.FAUTOMATICWRITEGENERATED " +
				"From TSALEFINANCECOLLECTMAKE skd  " +
				"Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
				"Where skd.fStatus in (2,3) and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(") skInfo  ")
		.append("Left Join TROOM fw On skInfo.FROOM = fw.fOid " )
		.append("Left Join ( " ) //from主体
		.append("\tSelect skd.fOid as skdOid,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skmx.FAUTOMATICWRITEGENERATED, " )
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 7 then skmx.FAMOUNT else 0 End)) as value2, " )//预约金
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 81 then skmx.FAMOUNT else 0 End)) as value3, " )//定金
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 1 then skmx.FAMOUNT else 0 End)) as value4, " )//首期
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 4 then skmx.FAMOUNT else 0 End)) as value5, " )//楼款
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End)) as value6, " )//按揭
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 5 then skmx.FAMOUNT else 0 End)) as value7, " )//补差款
		.append("\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty in (1,2,3,4,5,7,81) then skmx.FAMOUNT else 0 End)) as value8 " )//房款合计
		.append("\tFrom TSALEFINANCECOLLECTMAKE skd " )
		.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " )
		.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " )
		.append("\tWhere skd.fStatus in (2,3) and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(" " )
		.append("\tGroup by skd.fOid,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skmx.FAUTOMATICWRITEGENERATED " )
		.append(") fk On skInfo.skdOid = fk.skdOid and skInfo.FLINETYPE = fk.FLINETYPE and skInfo.FCOLLECTIONDATE = fk.FCOLLECTIONDATE and skInfo.FAUTOMATICWRITEGENERATED = fk.FAUTOMATICWRITEGENERATED " )
		//from代收费(动态列)
		.append("Left Join ( " ) 
		.append("\tSelect skd.fOid as skdOid,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skmx.FAUTOMATICWRITEGENERATED ") 
		.append(dsfSelectSQL) 
		.append("\tFrom TSALEFINANCECOLLECTMAKE skd " )
		.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " )
		.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " )
		.append("\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty = 6 and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(" " )
		.append("\tGroup by skd.fOid,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skmx.FAUTOMATICWRITEGENERATED " )
		.append(") dsf On skInfo.skdOid = dsf.skdOid and skInfo.FLINETYPE = dsf.FLINETYPE and skInfo.FCOLLECTIONDATE = dsf.FCOLLECTIONDATE and skInfo.FAUTOMATICWRITEGENERATED = dsf.FAUTOMATICWRITEGENERATED " )
		//from交款方式(动态列)
		.append("Left Join ( " )
		.append("\tSelect skd.fOid as skdOid,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skmx.FAUTOMATICWRITEGENERATED ") 
		.append(detailJsfsSelectSQL)
		.append("\tfrom TSALEFINANCECOLLECTMAKE skd " )
		.append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " )
		.append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " )
		.append("\tInner Join TBalanceMode jsfs On skmx.FSETTLEMENTMODES = jsfs.fOid " )
		.append("\tLeft Join TSALEFINANCECOLLECTMAKELINE hp On skmx.fSrcVoucherLineOid = hp.fOid " )
		.append("\tLeft Join TSALEFINANCECOLLECTMAKE hpskd On hp.fparent = hpskd.fOid " )
		.append("\tLeft Join TMONEYNAME hpkx On hp.FMONEYNAME = hpkx.fOid " )
		.append("\tWhere skd.fStatus in (2,3) and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(" " )
		.append("\tGroup by skd.fOid,skmx.FLINETYPE,skmx.FCOLLECTIONDATE,skmx.FAUTOMATICWRITEGENERATED " )
		.append(") jsfs On skInfo.skdOid = jsfs.skdOid and skInfo.FLINETYPE = jsfs.FLINETYPE and skInfo.FCOLLECTIONDATE = jsfs.FCOLLECTIONDATE and skInfo.FAUTOMATICWRITEGENERATED = jsfs.FAUTOMATICWRITEGENERATED ")
		.toString();
		//收款数据表from部分
		String skFromSQL = new StringBuilder(" from TSALEFINANCECOLLECTMAKE skd " +
				"Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
				"Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
				"Inner Join TBalanceMode jsfs On skmx.FSETTLEMENTMODES = jsfs.fOid " +
				"Left Join TSALEFINANCECOLLECTMAKELINE hp On skmx.fSrcVoucherLineOid = hp.fOid " +
				"Left Join TSALEFINANCECOLLECTMAKE hpskd On hp.fparent = hpskd.fOid " +
				"Left Join TMONEYNAME hpkx On hp.FMONEYNAME = hpkx.fOid " +
				"Where skd.fStatus in (2,3) and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(" ) sk On 1=1 ").toString();
		//换票数据表from部分
		String hpFromSQL = new StringBuilder(" from TSALEFINANCECOLLECTMAKE skd " +
				"Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
				"Inner Join TBalanceMode jsfs On skmx.FSETTLEMENTMODES = jsfs.fOid " +
				"Where skd.fStatus in (2,3) and skmx.FLINETYPE = 2 and skmx.FAMOUNT < 0 and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(" ) hp On 1=1 ").toString();
		//底栏表from部分
		String totalFootFromSQL = new StringBuilder(" From (Select -2 as orderNum, '制表时间:' + Convert(varchar(19),GETDATE(),21) as value0) as a " +
		"Left Join ( " +
		"\tSelect Convert(varchar,Sum(skmx.FAMOUNT)) as value1, " +
		"\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty in (1,2,3,4,81) then skmx.FAMOUNT else 0 End)) as value2, " +
		"\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 5 then skmx.FAMOUNT else 0 End)) as value3, " +
		"\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 6 then skmx.FAMOUNT else 0 End)) as value4, " +
		"\t\tConvert(varchar,Sum(Case When kx.finExpenseProperty = 7 then skmx.FAMOUNT else 0 End)) as value5 " +
		"\tfrom TSALEFINANCECOLLECTMAKE skd " +
		"\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
		"\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " +
		"\tWhere skd.fStatus in (2,3) and skd.fproject in ").append(projectCond).append(beginCond).append(endCond).append(") hj On 1=1").toString();
		//合成查询SQL
		String sql = new StringBuilder(totalTitleSelectSQL)//标题SQL
		.append(" Union ALl ").append(skSelectSQL).append(skSelectSQL2).append(skFromSQL)//收款数据SQL
		.append(" Union ALl ").append(hpSelectSQL).append(hpSelectSQL2).append(hpFromSQL)//换票数据SQL
		.append(" Union All ").append(totalFootSelectSQL).append(totalFootFromSQL)//底栏SQL
		.append(" Union All ").append(blankSQL)//空白数据
		.append(" Union All ").append(detailTitleSelectSQL)//明细标题SQL
		.append(" Union All ").append(detailSelectSQL).append(detailFromSQL)//明细SQL
		.toString();
		
		// The detail FROM part joins distinct (collection, line type, date, auto flag) keys to
		// three grouped subqueries: payment kinds, charges, and modes with exchanges. The union
		// runs header, collection, exchange, footer, blank, detail title and detail in that order.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",  this.getLoginNo());
		//查询得到报表数量
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		//查询报表数据
		List data = dao.findBySQLPage(sql , " orderNum ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// rs is always set by this point, so the total is the unpaged row count.
		int totalNumber = rs != null && rs.get("totalNumber")!=null ? (Integer) rs.get("totalNumber") : 0;
		page.setTotalNumber(totalNumber);
		// autoCalculate runs after the total is set, so the page figures are derived from the new
		// count.
		page.autoCalculate();

		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * 获取表格模型
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base settings are kept, and only these flags change: no footer row, no selection
		// column, and a 50-wide row-number column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * 每页记录数
	 */
	public int getPageSize() {
		// A page size of Integer.MAX_VALUE requests every row as a single page.
		return Integer.MAX_VALUE;// 表示无限多
	}

	/**
	 * 列表数据导出excel
	 * 
	 * @throws BfpException
	 */
	@Override
	public void exportGrid() throws BfpException {
		// exportCurrentPage holds a comma-separated list of activity codes; when this activity's
		// code is listed, the default is to export only the loaded page.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce overrides the system parameter and always keeps the current page.
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		// 获取表格配置参数
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The grid's current data is kept so that the finally block can put it back after a full
		// re-query replaces it.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try {
			// Because && binds tighter than ||, the query reruns when the activity is not listed,
			// or when "all" is asked and "currentPage" is not. For example, a listed activity with
			// exportPage=all still reruns.
			if (!isCurrentPage || all && !currentPage) {
				// Page 0 with size Integer.MAX_VALUE makes queryData load every row into the
				// context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);

			// The "sum" map, when present, is appended as a last row labelled 共计 in statusStr. The
			// list is copied first so the stored data is left unchanged.
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				sum.put("statusStr", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// The pager and the stored data are restored even when the export fails, so the
			// on-screen grid keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// With a property set, the class code becomes <class>.<property>, matching the settings
		// cache key used above.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The file is named <activity code>_data and is written as a single sheet.
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出
	 * 
	 * @param fileName
	 *            String,文件名称
	 * @param sheetDatas
	 *            List,各工作表数据
	 * @return String,导出文件的访问地址
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		POIExcel tool = null;
		String filePath;
		// An empty sheet list is rejected before any file is created.
		if (sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed before the directory is appended to the
			// host's real path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A fresh uuid folder per export keeps files with the same name apart.
			filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Map sheetData;
			for (Iterator it = sheetDatas.iterator(); it.hasNext();) {
				sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Widths and hidden flags from colModelTemp are applied by position, so column i
				// of the sheet follows model i.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if (Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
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
								// appended after a semicolon.
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : new StringBuilder(String.valueOf(style)).append(";").append(cell.get("style")).toString();
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after its cells have been written.
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					// Protected sheets use the password stored in the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			// The freeze pane is set once, after every sheet is written and before saving.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host's real path is stripped from the saved file's path and backslashes become
			// slashes, turning the result into a URL under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure is rewrapped as a BfpException that keeps the original message and
			// cause.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Closing happens in finally; a failed close is only printed, so it never replaces the
			// returned URL or the original exception.
			try {
				if (tool != null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
