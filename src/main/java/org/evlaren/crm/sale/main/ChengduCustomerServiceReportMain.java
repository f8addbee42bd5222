/*
 * Builds a sales-voucher report that shows, for each signed voucher, the customer's contact
 * details and the latest progress of each after-sale service stage, then shows it in a paged grid
 * with a total row and exports it to Excel. getConditionList defines the filters and getTableTitle
 * defines the columns; getTableTitle also stores the sum expression in the activity context.
 * queryDataList reads that expression, so the titles must be built before any query runs.
 * queryDataList turns the filter values into one SQL statement, runs it for the row count, the sum
 * and the current page, and stores the sum in the context. getFooterData and exportGrid read that
 * stored sum.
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

public class ChengduCustomerServiceReportMain extends ReportJqMain {

	/**
	 * Narrows the lookup prompts behind the filters before the base handling runs. The project
	 * prompt is limited to the chosen company, and with no company a filter against null is still
	 * set rather than left out. The building prompt is limited to the chosen project, and with no
	 * project nothing is added.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", 
						new StringBuilder(" and ProjectVO.company.oid='")
								.append(company.replace("'", "''"))
								.append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", 
						new StringBuilder(" and BuildingVO.project.oid='")
								.append(project.replace("'", "''"))
								.append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Makes the company chosen in the UI the current company, but only if its oid is found in the
	 * company list cached in initialData. The first match wins. On an empty oid, a missing cache
	 * or no match, nothing changes and no returnValue is added.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				for(int i = 0;list != null && i < list.size();i ++){
					CompanyVO item = (CompanyVO) list.get(i);
					if(item != null && companyoid.equals(item.getOid())){
						company = item;
						break;
					}
				}
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	/**
	 * Defines the seven filters in display order. Each property name here is a key that
	 * queryDataList checks, so renaming one here means changing it there too. Company and project
	 * are required; the other filters may be left empty.
	 */
	@SuppressWarnings("unchecked")
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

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
		// Defaults to the current company's oid, but a non-empty companyCond left in the activity
		// context takes precedence.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A new RelativeVariable is needed for each lookup, because each condition keeps a
		// reference to its own variable.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project code, not its oid, is submitted, so queryDataList receives a comma list of
		// codes for the IN clause.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		// Building codes are submitted and matched against fw.FBUILDING in queryDataList.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("签约日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("签约日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户姓名");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Defines the grid columns in display order. Each name matches a column alias in
	 * queryDataList's select, so a column added here needs a matching alias there. The method also
	 * builds the sum expression used for the footer and the export total row.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("voucherCode");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋名称");
		tt.setName("roomName");
		tt.setWidth(250);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("telphone");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("voucherDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("finalAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		// Only finalAmount is summed, so sumSql becomes "sum(finalAmount) finalAmount," at this
		// point. A second summed column would append another "sum(x) x," pair.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentModeName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("网签日期");
		tt.setName("netSignDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案日期");
		tt.setName("baDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案进度");
		tt.setName("baName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案编码");
		tt.setName("baCode");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款日期");
		tt.setName("sydkDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款进度");
		tt.setName("sydkName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款日期");
		tt.setName("gjjdkDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款进度");
		tt.setName("gjjdkName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预告登记日期");
		tt.setName("ygDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预告登记进度");
		tt.setName("ygName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("入住日期");
		tt.setName("rzDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("入住进度");
		tt.setName("rzName");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("产权办理日期");
		tt.setName("cqDate");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("产权办理进度");
		tt.setName("cqName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesName");
		tt.setWidth(100);
		list.add(tt);
		
		// Drops the trailing comma, so the example gives "sum(finalAmount) finalAmount". An empty
		// sumSql stays empty.
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// Stored so queryDataList can wrap its statement in a sum query.
		getBfpActivityContext().put("sumSql", sumSql);

		return list;
	}

	/**
	 * Collects the filter values, builds one SQL statement and runs it three times: for the total
	 * count, for the sum row and for the requested page. Null or empty values are skipped. If a
	 * property repeats, the later value overwrites the earlier one.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null,
				project = null,
				building = null,
				begin = null,
				end = null,
				customerName = null,
				roomName = null;
		
		Page page = this.getPager();

		if (queryDataList != null) {
			for(ReportQueryData qd : queryDataList){
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}else if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("building".equals(qd.getProperty())){
					building = (String)qd.getQueryValue();
				}else if("begin".equals(qd.getProperty())){
					begin = (String)qd.getQueryValue();
				}else if("end".equals(qd.getProperty())){
					end = (String)qd.getQueryValue();
				}else if("customerName".equals(qd.getProperty())){
					customerName = (String)qd.getQueryValue();
				}else if("roomName".equals(qd.getProperty())){
					roomName = (String)qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap();

		String companyCond = StringUtils.isEmpty(company)?"":
			new StringBuilder(" and xsd.fcompanyOid='").append(company).append("' ").toString();
		
		// With no project chosen, the IN target is a subquery over the projects authorised for the
		// user's code. Otherwise the comma list of codes is converted to an IN value list. The
		// same target is reused in the outer WHERE and in every derived table, so each subquery
		// only scans the relevant projects.
		String projectCond = StringUtils.isEmpty(project)?
				new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString():
					StringUtils.commaStrToSqlInValue(project);
		
		// A single space is used when no building is chosen, so appending it changes nothing.
		String buildingCond = StringUtils.isEmpty(building)?" ":
			new StringBuilder(" and fw.FBUILDING in ").append(StringUtils.commaStrToSqlInValue(building)).toString();
		
		// single quotes are doubled so user input stays inside the SQL literal
		String beginCond = StringUtils.isEmpty(begin)?"":
			new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(begin.replace("'", "''")).append("' ").toString();
		
		// Style 23 renders dates as yyyy-mm-dd, so the string comparison follows date order. Both
		// the begin and end bounds are inclusive.
		String endCond = StringUtils.isEmpty(end)?"":
			new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(end.replace("'", "''")).append("' ").toString();
		
		// Matches the typed text anywhere in the customer description.
		String customerNameCond = StringUtils.isEmpty(customerName)?"":
			new StringBuilder(" and xsd.fsaleOpporunityDesc like '%").append(customerName.replace("'", "''")).append("%' ").toString();
		
		String roomNameCond = StringUtils.isEmpty(roomName)?"":
			new StringBuilder(" and fw.fName like '%").append(roomName.replace("'", "''")).append("%' ").toString();
		
		// Only vouchers with fStatus 2 or 3 and voucher type 3 are listed. The gyr join joins all
		// owner lines that have a certificate, ordered by fId, into comma lists. For example,
		// mobiles a and b become ",a,b" under FOR XML PATH, and stuff removes the leading comma to
		// give "a,b". Each later join numbers the service forms per sale voucher, newest voucher
		// date first, and keeps rowNum 1. That gives at most one row per voucher per stage, so the
		// outer rows are not multiplied. A stage with no form leaves its date and progress null.
		String sql = new StringBuilder("select pro.fName as projectName,xsd.fVoucherId as voucherCode,fw.fName as roomName,xsd.fsaleOpporunityDesc as customerName,gyr.telphone,Convert(varchar,xsd.fVoucherdate,23) as voucherDate, ")
		.append("\t(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as finalAmount,fkfs.fName as paymentModeName,xsd.FSALESDESC as salesName,Convert(varchar,xsd.fnetSignDate,23) as netSignDate, ")
		.append("\tba.serviceDate as baDate,ba.scheduleName as baName,ba.fVoucherId as baCode, ")
		.append("\tyg.serviceDate as ygDate,yg.scheduleName as ygName, ")
		.append("\tsydk.serviceDate as sydkDate,sydk.scheduleName as sydkName, ")
		.append("\tgjjdk.serviceDate as gjjdkDate,gjjdk.scheduleName as gjjdkName, ")
		.append("\trz.serviceDate as rzDate,rz.scheduleName as rzName, ")
		.append("\tcq.serviceDate as cqDate,cq.scheduleName as cqName ")
		.append("From TSUBSCRIBEV xsd ")
		.append("Inner Join TPROJECT pro On xsd.FPROJECT = pro.fOid ")
		.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
		.append("Left Join (  ") 
		.append("\tSelect qy.fOid,idName = stuff((select ',' + isnull(line.fcertificate,'') from TPropertyOwnerLine line where line.Fparent = qy.fOid and isnull(line.fcertificate,'') <> '' Order by line.fId for xml path('')),1,1,''), ")
	    .append("\t\tlinkAddress = stuff((select ',' + isnull(line.faddress,'') from TPropertyOwnerLine line where line.Fparent = qy.fOid and isnull(line.fcertificate,'') <> '' Order by line.fId for xml path('')),1,1,''), ") 
		.append("\t\ttelphone = stuff((select ',' + isnull(line.fmobile,'') from TPropertyOwnerLine line where line.Fparent = qy.fOid and isnull(line.fcertificate,'') <> '' Order by line.fId for xml path('')),1,1,'')  ")
		.append("\tfrom TSUBSCRIBEV qy  ")
		.append("\tWhere qy.FPROJECT in ").append(projectCond).append(" ")
		.append("\tGroup by qy.fOid  ")
		.append(") gyr On xsd.fOid = gyr.fOid ")
		.append("Left Join ( ") // 备案日期、备案进度
		.append("\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER order by kf.fVoucherDate desc) as rowNum,jd.fName as scheduleName,Convert(varchar,kf.fVoucherDate,23) as serviceDate,kf.fVoucherId,kf.FSALEVOUCHER ")
		.append("\tFrom TCustomerServiceForm kf ")
		.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("\tWhere kf.FPROJECT in ").append(projectCond).append(" and kf.FSERVICESTATUS = 1 ")
		.append(") ba On xsd.fOid = ba.FSALEVOUCHER and ba.rowNum = 1 ")
		
		.append("Left Join ( ") // 预告日期、预告进度
		.append("\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER order by kf.fVoucherDate desc) as rowNum,jd.fName as scheduleName,Convert(varchar,kf.fVoucherDate,23) as serviceDate,kf.FSALEVOUCHER ")
		.append("\tFrom TCustomerServiceForm kf ")
		.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("\tWhere kf.FPROJECT in ").append(projectCond).append(" and kf.FSERVICESTATUS = 2 ")
		.append(") yg On xsd.fOid = yg.FSALEVOUCHER and yg.rowNum = 1 ")
		
		.append("Left Join ( ") // 商贷日期、商贷进度
		.append("\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER order by kf.fVoucherDate desc) as rowNum,jd.fName as scheduleName,Convert(varchar,kf.fVoucherDate,23) as serviceDate,kf.FSALEVOUCHER ")
		.append("\tFrom TCustomerServiceForm kf ")
		.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("\tWhere kf.FPROJECT in ").append(projectCond).append(" and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 1 ")
		.append(") sydk On xsd.fOid = sydk.FSALEVOUCHER and sydk.rowNum = 1 ")

		.append("Left Join ( ") // 公积金贷款日期、公积金贷款进度
		.append("\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER order by kf.fVoucherDate desc) as rowNum,jd.fName as scheduleName,Convert(varchar,kf.fVoucherDate,23) as serviceDate,kf.FSALEVOUCHER ")
		.append("\tFrom TCustomerServiceForm kf ")
		.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("\tWhere kf.FPROJECT in ").append(projectCond).append(" and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 2 ")
		.append(") gjjdk On xsd.fOid = gjjdk.FSALEVOUCHER and gjjdk.rowNum = 1 ")

		.append("Left Join ( ") // 入住日期、入住进度
		.append("\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER order by kf.fVoucherDate desc) as rowNum,jd.fName as scheduleName,Convert(varchar,kf.fVoucherDate,23) as serviceDate,kf.FSALEVOUCHER ")
		.append("\tFrom TCustomerServiceForm kf ")
		.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("\tWhere kf.FPROJECT in ").append(projectCond).append(" and kf.FSERVICESTATUS = 5 ")
		.append(") rz On xsd.fOid = rz.FSALEVOUCHER and rz.rowNum = 1 ")
		
		.append("Left Join ( ") // 产权办理日期、产权办理进度
		.append("\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER order by kf.fVoucherDate desc) as rowNum,jd.fName as scheduleName,Convert(varchar,kf.fVoucherDate,23) as serviceDate,kf.FSALEVOUCHER ")
		.append("\tFrom TCustomerServiceForm kf ")
		.append("\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("\tWhere kf.FPROJECT in ").append(projectCond).append(" and kf.FSERVICESTATUS = 6 ")
		.append(") cq On xsd.fOid = cq.FSALEVOUCHER and cq.rowNum = 1 ")
		.append("Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType = 3 and xsd.FPROJECT in ").append(projectCond)
		.append(beginCond)
		.append(endCond)
		.append(buildingCond)
		.append(customerNameCond)
		.append(roomNameCond)
		.toString();
		// The paged query goes through a DAO bound to the login number.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// The full unpaged result is loaded only to count it, so the total number equals that
		// list's size.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());

		String sumSql = (String) getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the whole report statement as a derived table, for example "select
		// sum(finalAmount) finalAmount from (...) tb", which yields one row of totals.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		if(sumMap.size() > 0){
			rs.put("sum", sumMap.get(0));
		}
		// Put into the context even when no sum row came back, so a stale total from an earlier
		// query is replaced.
		getBfpActivityContext().put("sum",rs.get("sum"));
		
		// Only this page is fetched, newest signing date first.
		List data = dao.findBySQLPage(sql, " voucherDate desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = rs != null && rs.get("totalNumber") != null?
				(Integer) rs.get("totalNumber"): 0; 
				page.setTotalNumber(totalNumber);

		// Recalculated after the total is set, so the page count reflects this query.
		page.autoCalculate();
		List list = rs == null?null:(List)rs.get("rows");
		return list;
	}
	
	/**
	 * Turns on the footer row that getFooterData fills and adds a row-number column.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true); //序号
		return setting;
	}

	/**
	 * Grid pages hold 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Returns the sum row from the last queryDataList call as JSON for the grid footer, with the
	 * label placed under key rn. The label is written into the map stored in the context itself.
	 */
	public void getFooterData(){
		setUiEvent(true);
		
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		
		String json = Jacksons.toJson(sum);

		addInitData("returnValue", json);
	}

	/**
	 * Decides whether to re-query all rows or export the rows already loaded. The current-page
	 * mode is on when the exportCurrentPage parameter lists this activity's code, or when
	 * exportPage is currentPageForce. For example, with the activity listed and exportPage "all",
	 * all is true and currentPage is false, so every row is re-queried. With "currentPage", the
	 * cached page is exported as is.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		//强制导出当前页
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null?"":property;
		
		// Reuses the grid settings cached for this property and builds them again only when none
		// are cached.
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_" + property);
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property)
					.get()));
		}
		
		Map tb = null;
		
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try{
			// A page starting at 0 with Integer.MAX_VALUE rows re-runs the query over the whole
			// result before the rows are read back under dataKey.
			if(isCurrentPage == false || (all == true && currentPage == false)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if(sum != null){
				// The sum map and row list are copied so the total row, labelled in the
				// projectName column, is added only to the exported data and not to the objects in
				// the context.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		
		// The entity code gains ".property" when a property is given, for example code.property.
		String mClassCode = StringUtils.isEmpty(property)?
				getMClassCode():new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(),
				mClassCode,//类实体编码
				setting,
				tb == null?null:(List)tb.get("rows"));
		
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(),//临时文件名称
				CollectionUtils.list(sheetData));//sheet集
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet description to one .xlsx file and returns a URL to it under the host URL.
	 * The file goes in a fresh uuid folder under the temp directory, so exports with the same file
	 * name do not overwrite each other. An empty or null sheet list is rejected before any file is
	 * created. Every other failure is wrapped in a BfpException.
	 */
	public String exportGrid(String fileName,List sheetDatas) throws BfpException{
		if(sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");//参数无效
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
            // A leading slash or backslash is removed so the directory is appended to the host
            // real path instead of starting a new root.
            tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))? tempfile.substring(1) : tempfile;

			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
                    .append(tempfile).append(File.separator)
                    .append(StringUtils.uuid()).append(File.separator)
					.append(fileName).append(".xlsx").toString();

			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");//sheet名称
				tool.createSheet(sheetName);
				
				Map setting = (Map) sheetData.get("setting");
				// Column widths and hidden flags come from colModelTemp, by column position.
				List colModel = (List) setting.get("colModelTemp");//列模型
				for(int i = 0;i < colModel.size();i ++){
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));//设置列宽
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);//隐藏列
					}
				}
				
				List rows = (List) sheetData.get("rows");
				// Row i of the list is written to sheet row i. Null rows and null cells leave
				// their positions blank.
				for(int i = 0;i < rows.size();i ++){
					Map row = (Map) rows.get(i);
					if(row != null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						for(int j = 0;j < cells.size();j ++){
							Map cell = (Map) cells.get(j);
							if(cell != null){
								String style = cellstyle == null?"":cellstyle;
								// The cell's style is appended after the row style with a
								// semicolon: row style "a" plus cell style "b" becomes "a;b".
								style = cell.get("style") == null?style:new StringBuilder(style)//采用分号分隔
										.append(";").append(cell.get("style")).toString();
								tool.setValue(i, j,
										cell.get("value"), style);
							}
						}
						tool.setRowStyle(i, (String) row.get("style"));
					}
				}
				
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The sheet password comes from the tkey system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);//设置保护
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);//设置冻结窗格
			File excelFile = tool.save();
			// Removing the host real path turns the absolute file path into a relative path.
			// Backslashes are then changed to slashes to build the URL.
			String url = excelFile.getAbsolutePath().replace(
					ServiceContext._singleton().getHostRealPath(), "");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}finally{
			// Errors while closing are only printed, so they never replace the result or the
			// exception from the try block.
			try {
				if(tool != null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
