/*
 * Builds a sales transaction detail report for project rooms on top of the ReportJqMain grid flow,
 * from the filter fields through the query, the totals row and an Excel export. getConditionList
 * defines four filters (company, project, start and end date), and getTableTitle defines the
 * columns while also storing a "sumSql" list of sum() expressions in the activity context.
 * queryDataList reads the filter values, builds one large SQL statement, totals it with that
 * stored "sumSql", and stores the totals row as "sum" for getFooterData and exportGrid.
 * getTableTitle must therefore run before queryDataList in the same activity context. exportGrid
 * can re-run the query for every row, appends the totals row, writes an .xlsx file and returns its
 * URL.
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
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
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

/*
 * 交易明细报表
 */
public class ProjectSaleDetailReportMain extends ReportJqMain {
	
	/**
	 * When the prompt being filled is the project prompt, limits it to the chosen company by
	 * placing a custom where clause in the context, then hands off to the base class.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if ("project".equals(component)) {//如果是项目
			//获取公司
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				// Single quotes are doubled so the value stays inside the quoted literal; for
				// example O'B becomes O''B.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			} else {
				// With no company value, a fixed null comparison replaces the quoted oid, so the
				// clause is still present.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// Runs last so the base logic can read the "promptParamCustomWhere" entry that was just
		// stored.
		super.setQeruySchemeParam();
	}
	
	/**
	 * UI event that switches the current company. It looks for the submitted oid in the CompanyVO
	 * list cached under initialData "company". Only on a match does it call setCompany and return
	 * true. An empty oid, missing data or no match adds nothing to the response.
	 */
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");// 公司oid
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object o : list) {
						// Null entries are skipped, and the loop breaks on the first match, so the
						// earliest of any duplicate oids wins.
						if (o != null && companyoid.equals(((CompanyVO) o).getOid())) {
							company = (CompanyVO) o;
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
	 * Returns the filter fields in display order. Their property names ("company", "project",
	 * "begin", "end") are the keys that queryDataList matches on.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the current company's oid. A non-empty "companyCond" in the context replaces
		// it just below.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is needed here; reusing the company's object would overwrite
		// its prompt settings.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project combo shows the name but submits the code, so queryDataList receives codes
		// for this field.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		//签约日期起始
		condition = new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("日期起始");
		// Both date bounds may be left empty; queryDataList then adds no date condition.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//签约日期截止
		condition = new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
    }
	
	/**
	 * Defines the grid columns. Each name must equal a column alias in the SQL built by
	 * queryDataList. Amount and area columns are also appended to sumSql as "sum(name) name,". For
	 * example, after the two area columns it reads "sum(buildArea) buildArea,sum(innerArea)
	 * innerArea,". Unit prices, text and date columns are not summed.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		//期数
		tt = new ReportQueryTitle();
		tt.setDisplay("期数");
		tt.setName("stagesName");
		tt.setWidth(100);
		list.add(tt);
		
		//楼座
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);
		
		//房号
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(100);
		list.add(tt);
		
		//预测建筑面积
		tt = new ReportQueryTitle();
		tt.setDisplay("预测建筑面积");
		tt.setName("buildArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//预测套内面积
		tt = new ReportQueryTitle();
		tt.setDisplay("预测套内面积");
		tt.setName("innerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//合同签约购买方姓名
		tt = new ReportQueryTitle();
		tt.setDisplay("合同签约购买方姓名");
		tt.setName("saleOpporunityDesc");
		tt.setWidth(150);
		list.add(tt);
		
		//合同签约购买方身份证号
		tt = new ReportQueryTitle();
		tt.setDisplay("合同签约购买方身份证号");
		tt.setName("idName");
		tt.setWidth(200);
		list.add(tt);
		
		//集团底价单价
		tt = new ReportQueryTitle();
		tt.setDisplay("集团底价单价");
		tt.setName("buildLowPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//集团底价总价
		tt = new ReportQueryTitle();
		tt.setDisplay("集团底价总价");
		tt.setName("roomLowPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//面市单价
		tt = new ReportQueryTitle();
		tt.setDisplay("面市单价");
		tt.setName("buildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//面市总价
		tt = new ReportQueryTitle();
		tt.setDisplay("面市总价");
		tt.setName("roomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//成交单价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交单价");
		tt.setName("saleBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		//成交总价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//渠道
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道");
		tt.setName("channelAmount");
		// The group count equals the number of columns, starting here, that sit under this header:
		// channelAmount, introAmount and oldAmount make 3.
		tt.setGroupNumber2(3);
		tt.setGroupText2("销售辅助费用");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//全民营销
		tt = new ReportQueryTitle();
		tt.setDisplay("全民营销");
		tt.setName("introAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//老带新
		tt = new ReportQueryTitle();
		tt.setDisplay("老带新");
		tt.setName("oldAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//签约日期
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleDate");
		tt.setWidth(100);
		list.add(tt);
		
		//付款方式
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentName");
		tt.setWidth(100);
		list.add(tt);
		
		//应付首付
		tt = new ReportQueryTitle();
		tt.setDisplay("应付首付");
		tt.setName("sfkShouldAmount");
		// Four columns fall under this header: the due and paid down payment and the due and paid
		// loan amounts.
		tt.setGroupNumber2(4);
		tt.setGroupText2("按揭情况");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//实收首付
		tt = new ReportQueryTitle();
		tt.setDisplay("实收首付");
		tt.setName("sfkPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//贷款应付
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款应付");
		tt.setName("ajShouldAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//贷款实付
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款实付");
		tt.setName("ajPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//第一次付款额
		tt = new ReportQueryTitle();
		tt.setDisplay("第一次付款额");
		tt.setName("skAmount1");
		// Four columns fall under this header: the first three payments and the unpaid amount.
		tt.setGroupNumber2(4);
		tt.setGroupText2("一次性付款");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//第二次付款额
		tt = new ReportQueryTitle();
		tt.setDisplay("第二次付款额");
		tt.setName("skAmount2");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//第三次付款额
		tt = new ReportQueryTitle();
		tt.setDisplay("第三次付款额");
		tt.setName("skAmount3");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//未付款额
		tt = new ReportQueryTitle();
		tt.setDisplay("未付款额");
		tt.setName("notPayAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		//预计交房时间
		tt = new ReportQueryTitle();
		tt.setDisplay("预计交房时间");
		tt.setName("shouldHandleDate");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the trailing comma so the string is a valid select list.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this to build the totals query, so this method must have run in the
		// same context first.
		this.getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
    }
	
	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String begin = null;
		String end = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
            	ReportQueryData qd = it.next();
                if (qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
                    continue;
                if ("company".equals(qd.getProperty()))
                	company = (String) qd.getQueryValue();
                else if ("project".equals(qd.getProperty()))
                	project = (String) qd.getQueryValue();
                else if ("begin".equals(qd.getProperty()))
                	begin = (String) qd.getQueryValue();
                else if ("end".equals(qd.getProperty()))
                	end = (String) qd.getQueryValue();
            }
		}
		// Filters built below. The company filter applies only inside the commission subquery.
		// With no project, projectCond becomes a subquery over getProjectAuthorizeTable for the
		// current user's code; otherwise commaStrToSqlInValue turns the comma list into an
		// in-list. Dates are compared as yyyy-mm-dd text from Convert style 23, and that text
		// sorts like the date, so both bounds are inclusive.
		Map rs = new HashMap();
		
		//获取公司过滤条件
		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='" + company + "' ";
		//获取项目过滤条件
		String projectCond = StringUtils.isEmpty(project) ? " (select foid from getProjectAuthorizeTable('" + this.getUser().getCode() + "')) " : StringUtils.commaStrToSqlInValue(project);
		//获取签约日期开始过滤条件
		String beginCond = StringUtils.isEmpty(begin) ? "" : " and Convert(varchar,qy.fVoucherdate,23) >= '" + begin.replace("'", "''") + "' ";
		//获取签约日期截止过滤条件
		String endCond = StringUtils.isEmpty(end) ? "" : " and Convert(varchar,qy.fVoucherdate,23) <= '" + end.replace("'", "''") + "' ";
		
		// One row per subscription in status 2 or 3 with voucher type 3. Commission plus reward
		// from calculations in status 3 is split by channel name: "全民营销" goes to introAmount,
		// "老带新" to oldAmount, any other channel to channelAmount. Plan and collection lines sum
		// expense properties 1, 4 and 81 as down payment and 2 and 3 as loan, and those four
		// columns stay zero unless the payment type is 2, 3 or 4. saleDate swaps "-0" first, so
		// month 05 and day 09 become "/5/9".
		String sql = "Select qy.fOid,fq.fname as stagesName,lz.fName as buildingName,fw.fCode as roomCode,qy.FBUILDAREA as buildArea,qy.FINNERAREA as innerArea," +
					"qy.fsaleOpporunityDesc as saleOpporunityDesc, " +
					"\tid.idName,fw.FbuildLowPrice as buildLowPrice,fw.FroomLowPrice as roomLowPrice, " + 
			 		"\tqy.FBUILDPRICE as buildPrice,qy.froomAmount as roomAmount,qy.FsaleBuildPrice as saleBuildPrice,qy.FsaleRoomAmount as saleRoomAmount, " +
					"\tReplace(Replace(Convert(varchar,qy.fVoucherdate,23),'-0','/'),'-','/') as saleDate,qy.fVoucherdate as voucherdate,fkfs.fName as paymentName, " +
					"\tReplace(Replace(Convert(varchar,qy.FSHOULDHANDLEDATE,23),'-0','/'),'-','/') as shouldHandleDate,"+
					" \tyj.channelAmount,yj.introAmount,yj.oldAmount, " +
					"\t(Case When fkfs.FTYPE in (2,3,4) then fkjh.sfkShouldAmount else 0 End) as sfkShouldAmount," +
					" \t(Case When fkfs.FTYPE in (2,3,4) then sk.sfkPayAmount else 0 End) as sfkPayAmount,"+
					" \t(Case When fkfs.FTYPE in (2,3,4) then fkjh.ajShouldAmount else 0 End) as ajShouldAmount,"+
					" \t(Case When fkfs.FTYPE in (2,3,4) then sk.ajPayAmount else 0 End) as ajPayAmount,"+
					" \t(Case When fkfs.FTYPE = 1 then ycxsk.amount1 else 0 End) as skAmount1,"+
					" \t(Case When fkfs.FTYPE = 1 then ycxsk.amount2 else 0 End) as skAmount2,"+
					" \t(Case When fkfs.FTYPE = 1 then ycxsk.amount3 else 0 End) as skAmount3,"+
					" \t(Case When fkfs.FTYPE = 1 then qy.FsaleRoomAmount - isnull(ycxsk.amountAll,0) else 0 End) as notPayAmount "+
					"from TSUBSCRIBEV qy "+
						"Inner Join TROOM fw on qy.FROOM = fw.fOid "+
						"Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid "+
						"Left Join TPROJECTSTAGES fq On fw.FPROJECTSTAGES = fq.fOid "+
						"Left Join TPAYMENTMODE fkfs On qy.FPAYMENTMODE = fkfs.fOid "+
						"Left Join ( "+
							"\tselect jsmx.FCONTRACTOID,Sum(Case When qd.fname not in ('全民营销','老带新') then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as channelAmount, "+
								"\t\tSum(Case When qd.fname = '全民营销' then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as introAmount, "+
								"\t\tSum(Case When qd.fname = '老带新' then jsmx.FSHOULDCOMMISSIONVALUE + jsmx.FSHOULDREWARDVALUE else 0 End) as oldAmount "+
							"\tfrom TExternalCommissionCalcLine jsmx "+
								"\tInner Join TEXTERNALCOMMISSIONCALC jsd On jsmx.fParent = jsd.fOid "+
								"\tInner Join TSUBSCRIBEV xsd On jsmx.fcontractOid = xsd.fOid "+
								"\tInner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid "+
								"\tInner Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid "+
							"\tWhere jsd.fStatus = 3 and jsd.FPROJECT in " + projectCond + 
							"\tGroup by jsmx.FCONTRACTOID "+
						") yj On qy.fOid = yj.FCONTRACTOID "+
						"Left Join ( "+
							"\tSelect froom,fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as sfkShouldAmount, "+
								"\t\tSum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as ajShouldAmount "+
							"\tFrom TSalePayPlan jh "+
							"\tInner Join TMONEYNAME kx on jh.fmoneyName = kx.fOid "+
							"\tWhere kx.finExpenseProperty in (1,2,3,4,81) and jh.fproject in " + projectCond + 
							"\tGroup by froom,fsaleOpporunity "+
						") fkjh On qy.FROOM = fkjh.froom and qy.FSALEOPPORUNITY = fkjh.fsaleOpporunity "+
						"Left Join ( "+
							"\tSelect froom,fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as sfkPayAmount, "+
								"\t\tSum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as ajPayAmount "+
							"\tFrom TSALEFINANCECOLLECTMAKE skd "+
							"\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
							"\tInner Join TMONEYNAME kx on skmx.fmoneyName = kx.fOid "+
							"\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject in " + projectCond +
							"\tGroup by froom,fsaleOpporunity "+
						") sk On qy.FROOM = sk.froom and qy.FSALEOPPORUNITY = sk.fsaleOpporunity "+
						"Left Join ( "+
							"\tSelect froom,fsaleOpporunity,Sum(Case When rowNum = 1 then FAMOUNT else 0 End) as amount1,Sum(Case When rowNum = 2 then FAMOUNT else 0 End) as amount2,Sum(Case When rowNum = 3 then FAMOUNT else 0 End) as amount3, "+
								"\t\tSum(FAMOUNT) as amountAll "+
							"\tFrom ( "+
								"\t\tSelect skd.froom,skd.fsaleOpporunity,ROW_NUMBER () Over (partition by skd.froom,skd.fsaleOpporunity Order by skmx.fcollectiondate) as rowNum,skmx.foid,skmx.FAMOUNT "+
								"\t\tFrom TSALEFINANCECOLLECTMAKE skd "+
								"\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
								"\t\tInner Join TSUBSCRIBEV xsd On skd.FROOM = xsd.FROOM and xsd.FSALEOPPORUNITY = skd.FSALEOPPORUNITY and xsd.fStatus in (2,3) " +
								"\t\tInner Join TMONEYNAME kx on skmx.fmoneyName = kx.fOid "+
								"\t\tInner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid "+
								"\t\tLeft Join TSALEFINANCECOLLECTMAKELINE zkmx On skmx.fSrcVoucherLineOid = zkmx.fOid "+
								"\t\tLeft Join TMONEYNAME zkkx On zkmx.FMONEYNAME = zkkx.fOid "+
								"\t\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject in " + projectCond +
									"\t\t\tand (skmx.FLINETYPE = 1 or (skmx.FLINETYPE = 2 and kx.finExpenseProperty = 81 and skmx.FAMOUNT > 0)) and fkfs.FTYPE = 1 and isnull(zkkx.finExpenseProperty,0) <> 81 "+
							"\t) A "+
							"\tGroup by froom,fsaleOpporunity "+
						") ycxsk On qy.FROOM = ycxsk.froom and qy.FSALEOPPORUNITY = ycxsk.fsaleOpporunity " + 
						"Left Join " + 
						"( " + 
							"\tselect t.fOid,idName= stuff((select distinct ',' + line.fcertificate from  TPropertyOwnerLine line where line.fparent = t.fOid for xml path('')),1,1,'')  "+
							"\tfrom TSUBSCRIBEV t  " +
								"\tWhere t.FPROJECT in " + projectCond + " and t.fStatus in (2,3) and t.fsaleVoucherType = 3 " +
							"\tgroup by t.fOid " + 
						") id On qy.fOid = id.fOid " +
						"Where qy.FPROJECT in " + projectCond + " and qy.fStatus in (2,3) and qy.fsaleVoucherType = 3 " +
					beginCond + endCond;

		// This DAO is obtained with the login number and serves the paged query below.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		//获取总记录数
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		//汇总统计
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the detail SQL as derived table tb and applies the stored sum list, giving one row
		// of column totals under the same aliases.
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		
		// Stored even when no totals row came back, so the footer and export read the latest
		// query's totals.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		
		//获取数据
		List data = dao.findBySQLPage(sql, " voucherdate desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// rs is always set above, so this falls back to 0 only when the count entry is missing.
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		// Recalculated after setting the total so the pager's derived values match the new count.
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Takes the base grid model and turns on the footer row that getFooterData fills, plus a
		// 50-pixel row-number column; multiselect is off.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize() {
		// Fixed grid page size of 100 rows.
		return 100;
	}
	
	/**
	 * 获取表格页尾数据
	 */
	public void getFooterData() {
		// Returns the totals row from the last query as JSON, with "共计" in the row-number column.
		// It writes that label into the stored map itself.
		this.setUiEvent(true);
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	
	
	/**
	 * 导出列表
	 */
	public void exportGrid() throws BfpException {
		// "exportCurrentPage" is a comma-separated list of activity codes. For a listed activity,
		// only the rows already loaded are exported unless "all" is requested.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");// 导出当前页
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" exports the loaded rows even when the activity is not listed.
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");// 获得列表属性代码
		property = property == null ? "" : property;
		// Reuses the grid settings cached for this property; if none are cached, the model is
		// rebuilt from the property alone.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The loaded rows and pager state are saved so the finally block can put the grid back
		// exactly as it was after a full export.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// Re-queries unless current-page export applies. For example, an unlisted activity
			// always re-queries; a listed one with "all" re-queries; a listed one with
			// "currentPage" does not.
			if (!isCurrentPage || (all && !currentPage)) {
				// Page 0 with the largest int as the page size makes queryData fetch every row.
				// The rows are then read back from the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}

			List dataList = (List) getBfpActivityContext().get(dataKey);	
			// 合计行追加到导出数据末尾
			Map sum = (Map) getBfpActivityContext().get("sum"); 
			if (sum != null){ 
			// Copies both the totals map and the row list so that appending the labelled totals
			// row does not change the stored totals or the cached rows. The label goes in
			// stagesName, the first column.
			sum = new HashMap(sum);
			sum.put("stagesName", "共计");
			dataList = new ArrayList(dataList);
			dataList.add(sum); 
			}

			tb = getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even if the query fails, so the user's page number, size and rows survive the
			// export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}

		// A property-specific grid appends ".property" to the class code when building the sheet
		// data.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode() + "." + property;
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The workbook file is named after the activity code plus "_data", and the returned URL is
		// handed to the UI.
		String filePath = exportGrid(getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	@SuppressWarnings("rawtypes")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// One leading slash or backslash is removed before the temp directory is appended to
			// the host path.
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A new uuid folder per export keeps files with the same name apart.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid()
					+ File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				// Column widths and hidden flags come from colModelTemp, matched to sheet columns
				// by list index.
				List colModel = (List) setting.get("colModelTemp");
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);
					// Null rows and null cells are skipped but still take up their index, so later
					// cells keep their positions.
					if (row != null) {
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for (int j = 0; j < cells.size(); j++) {
							Map cell = (Map) cells.get(j);
							if (cell != null) {
								// The row's cellstyle comes first; a cell's own style is appended
								// after a ";".
								String style = cellstyle == null ? "" : cellstyle;
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				// Sheets flagged for protection are locked with the "tkey" system parameter as the
				// password.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// Builds the URL by removing the host's real path from the absolute path, turning
			// backslashes into forward slashes and prefixing the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			// Any failure is printed and rethrown as a BfpException that keeps the original cause.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Always closes the tool; a close error is only printed, so it cannot hide the result
			// or the original exception.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
