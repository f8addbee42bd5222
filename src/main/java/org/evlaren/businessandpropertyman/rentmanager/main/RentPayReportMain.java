/*
 * Implements a rent-payment report on the ReportJqMain framework. getConditionList builds the
 * filter form and getTableTitle builds the grid columns. queryDataList turns the submitted filters
 * into a positional parameter list for the findRentPayReportInfoPage service and stores the
 * returned rows under dataList in the activity context. The prompt and combobox hooks
 * (setQeruySchemeParam, initComboboxDatas) put extra where-fragments under promptParamCustomWhere
 * before delegating to the base class, while getBasicData and changeCompany look items up in lists
 * already held in that context, so they rely on an earlier query or initial load. exportToExcel
 * reruns the query without paging unless configured otherwise, maps each row to column values with
 * OGNL, and writes an .xls file through exportToExcelAll using JExcelAPI.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class RentPayReportMain extends ReportJqMain{


    /**
     * Switches the current company to the one whose oid is in the company request parameter,
     * searching only the company list cached under initialData. If the parameter is empty, the
     * cache or list is missing, or nothing matches, the company is left unchanged and no
     * returnValue is added.
     */
    @Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// Backslashes are doubled before quotes are escaped, so the backslash added in
				// front of each quote is not doubled again; for example a'b becomes a\'b and stays
				// one quoted literal inside the match expression.
				String safeOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+safeOid+"')");
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}


	/**
	 * Builds the filter form in display order. Each condition's property is the key that
	 * queryDataList matches on, so renaming one here needs the same change there. Combobox
	 * conditions name the query scheme that fills their options, the column shown to the user and
	 * the column submitted. Conditions marked with setAdvancedConditio(true) are flagged as
	 * advanced.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Defaults to the current company's oid, so getCompany() must return a company when the
		// form is built; this combobox submits oid, while most of the others submit code.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Building allows several selections, so its submitted value can carry more than one code;
		// moneyName below is set up the same way.
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("room");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("moneyName");
		condition.setLabel("款项名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("MoneyNameQueryForCollect");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("availableDate_DY");
		condition.setLabel("收款日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		SimpleDateFormat format    =   new SimpleDateFormat( "yyyy-MM-dd");
		// The default start date is the first day of the current month: adding zero months keeps
		// the month, and then day 1 is set. Run on any day of a month, the default is that month's
		// day 1 formatted as yyyy-MM-dd.
		Calendar c=Calendar.getInstance();
		c.add(Calendar.MONTH, 0);
		c.set(Calendar.DAY_OF_MONTH, 1);
		String first = format.format(c.getTime());
		condition.setDefalutValue(first);
		conditionList.add(condition);

		// The end date has no default, so only a lower bound is filled in initially.
		condition = new ReportCondition();
		condition.setProperty("availableDate_XY");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);//可以为空
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("brand");
		condition.setLabel("经营品牌");
		condition.setAdvancedConditio(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("brandType");
		condition.setLabel("品牌分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BrandTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setAdvancedConditio(true);
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RentContractTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("业务员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleStaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);


		condition = new ReportCondition();
		condition.setProperty("account");
		condition.setLabel("银行账号");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		// The account combobox uses the account number both as the shown text and as the submitted
		// value.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BankAccountQuery");
		variable.setDisplayProperty("account");
		variable.setHiddenProperty("account");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("jsfs");
		condition.setLabel("结算方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("BalanceModeValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("billType");
		condition.setLabel("票据类型");
		// Bill type is a raw HTML select rather than a combobox. Its blank option submits -1,
		// which queryDataList turns into an empty string before calling the service.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='billType'  class='sel' style='width:120px;'>")
		   .append("<option selected value='-1'>--</option>")
		   .append("<option value='0'>无票据</option>")
		   .append("<option value='1'>发票</option>")
		   .append("<option value='2'>收据</option>")
		   .append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setNullProperty(true);
		condition.setProperty("voucherType");
		condition.setLabel("单据类型");
		// Voucher type is also a raw select. Its blank option submits an empty string, which
		// queryDataList skips like any empty filter, and the other options submit fixed codes.
		StringBuffer sb4 = new StringBuffer();
		sb4.append("<select name ='voucherType'  class='sel' style='width:120px;'>")
		   .append("<option value=''>--</option>")
		   .append("<option value='ReceivableMoney'>签约单</option>")
		   .append("<option value='A_BookingVoucher'>意向单</option>")
		   .append("<option value='SubscriptionUnsubscribe'>退订单</option>");
		sb4.append("</select>");
		condition.setComp(sb4.toString());
		condition.setDefalutValue("3");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}



	/**
	 * Defines the grid columns in order, where each name is the row property read for that column.
	 * The same list, after loadReportSetting, drives exportToExcel. Hidden columns carry record
	 * ids; oid is the one getBasicData matches on, so the oid column has to stay in the list.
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
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(120);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("收款日期");
		tt.setName("payDate");
		tt.setAlign("center");
		tt.setWidth(80);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("cusName");
		tt.setWidth(120);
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
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt);

		// The two amount columns use a thousands-separated, two-decimal format with right
		// alignment; they are also the footer columns named in getJqGridModel.
		tt = new ReportQueryTitle();
		tt.setDisplay("收款金额");
		tt.setName("nowPayment");
		tt.setWidth(100);
		tt.setFormat("##,###.00");//设置为数字格式
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("转入金额");
		tt.setName("haveBackMoney");
		tt.setWidth(100);
		tt.setFormat("##,###.00");//设置为数字格式
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("结算方式");
		tt.setName("jsfs");
		tt.setWidth(80);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("收款银行");
		tt.setName("bank");
		tt.setWidth(125);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("银行账号");
		tt.setName("account");
		tt.setWidth(135);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据类型");
		tt.setName("billType");
		tt.setWidth(80);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("票据号码");
		tt.setName("FMODENUM");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("收款单号");
		tt.setName("skdh");
		tt.setWidth(110);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务单据");
		tt.setName("VoucherNo");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业务员");
		tt.setName("salesDesc");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("经营品牌");
		tt.setName("brand");
		tt.setWidth(130);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("品牌分类");
		tt.setName("brandType");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(150);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("合同类型");
		tt.setName("contractType");
		tt.setWidth(120);
		list.add(tt);


		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(150);
		list.add(tt);

		// The remaining columns are hidden and only carry ids. Without an include list,
		// exportToExcelAll leaves hidden columns out of the exported set.
		tt = new ReportQueryTitle();
		tt.setDisplay("收款单id");
		tt.setHidden(true);
		tt.setName("skdid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("认购id");
		tt.setHidden(true);
		tt.setName("subScribeOid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("合同id");
		tt.setHidden(true);
		tt.setName("contractid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户id");
		tt.setHidden(true);
		tt.setName("cusOid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋id");
		tt.setHidden(true);
		tt.setName("roomOid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("排号id");
		tt.setHidden(true);
		tt.setName("fmclassnameoid");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("单据类型");
		tt.setHidden(true);
		tt.setName("fmclassoid");
		tt.setWidth(100);
		list.add(tt);
		return list;
	}


	/**
	 * Collects the submitted filters into local variables, then calls findRentPayReportInfoPage
	 * with a fixed positional list of 20 parameters: 17 filter strings, the condition map, the
	 * page size and the current page. The result map is read for totalNumber and rows; a null map
	 * gives a total of zero and a null row list.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String room = null;
		String cusName = null;
		String moneyName = null;
		String availableDate_DY = null;
		String availableDate_XY = null;
		String salegroup = null;
		String saler = null;
		String customerCategory = null;
		String billType = null;
		String jsfs = null;
		String account = null;
		String subStatus = null;
		String payer = null;
		String voucherType = null;
		// The pager comes from the activity context under queryPage; its size and current page are
		// sent as the last two service parameters.
		Page page = (Page)getBfpActivityContext().get("queryPage");
		// The map built from the full query data list is passed as the 18th service parameter,
		// next to the individual values.
		Map<String, String> Conds = toParameterMap(queryDataList);
		if(queryDataList != null){
			Iterator<ReportQueryData> it  =  queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so a blank field leaves its variable null
				// instead of sending an empty string.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())){
					continue;
				}
				// Properties not listed here are ignored. Each match overwrites its variable, so
				// if a property appears twice, the last value wins.
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("building".equals(qd.getProperty())){
					building = (String)qd.getQueryValue();
				}else if("room".equals(qd.getProperty())){
					room =(String)qd.getQueryValue();
				}else if("cusName".equals(qd.getProperty())){
					cusName = (String)qd.getQueryValue();
				}else if("moneyName".equals(qd.getProperty())){
					moneyName = (String)qd.getQueryValue();
				}else if("availableDate_DY".equals(qd.getProperty())){
					availableDate_DY = (String)qd.getQueryValue();
				}else if("availableDate_XY".equals(qd.getProperty())){
					availableDate_XY = (String)qd.getQueryValue();
				}else if("salegroup".equals(qd.getProperty())){
					salegroup = (String)qd.getQueryValue();
				}else if("saler".equals(qd.getProperty())){
					saler = (String)qd.getQueryValue();
				}else if("customerCategory".equals(qd.getProperty())){
					customerCategory = (String)qd.getQueryValue();
				}else if("billType".equals(qd.getProperty())){
					billType = (String)qd.getQueryValue();
				}else if("jsfs".equals(qd.getProperty())){
					jsfs = (String)qd.getQueryValue();
				}else if("account".equals(qd.getProperty())){
					account = (String)qd.getQueryValue();
				}else if("subStatus".equals(qd.getProperty())){
					subStatus = (String)qd.getQueryValue();
				}else if("payer".equals(qd.getProperty())){
					payer = (String)qd.getQueryValue();
				}else if("voucherType".equals(qd.getProperty())){
					voucherType = (String)qd.getQueryValue();
				}
			}
		}
		// The service takes its parameters by position, so this order must match
		// findRentPayReportInfoPage; adding a filter means inserting it at the matching place.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(building, String.class));
		paramList.add(new ServiceParam(room, String.class));
		paramList.add(new ServiceParam(cusName, String.class));
		paramList.add(new ServiceParam(moneyName, String.class));
		paramList.add(new ServiceParam(availableDate_DY, String.class));
		paramList.add(new ServiceParam(availableDate_XY, String.class));
		paramList.add(new ServiceParam(salegroup, String.class));
		paramList.add(new ServiceParam(saler, String.class));
		paramList.add(new ServiceParam(customerCategory, String.class));
		// -1 is the blank option of the billType select and is sent as an empty string; subStatus
		// gets the same treatment below.
		paramList.add(new ServiceParam("-1".equals(billType)?"":billType, String.class));
		paramList.add(new ServiceParam(jsfs, String.class));
		paramList.add(new ServiceParam(account, String.class));
		paramList.add(new ServiceParam("-1".equals(subStatus)?"":subStatus, String.class));
		paramList.add(new ServiceParam(payer, String.class));
		paramList.add(new ServiceParam(voucherType, String.class));
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map)InvokeCtrlService("findRentPayReportInfoPage", paramList);
		// totalNumber is read as an Integer; a missing map or a missing key counts as zero rows.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer)rs.get("totalNumber");
		// The request's currentPage is applied after the service call. It changes only the page
		// bookkeeping that autoCalculate derives from the new total, not the rows already fetched.
		if(!StringUtils.isEmpty(this.getParameter("currentPage"))){
            page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
        }
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
		List list = rs == null? null : (List)rs.get("rows");
        // Rows are stored under dataList so that a later dataInfo action can find a row by oid
        // through getBasicData.
        getBfpActivityContext().put("dataList", list);
		return list;
	}


  	/**
  	 * Starts from the base grid settings and overrides them to turn off multiple selection, add a
  	 * row-number column, and turn on a footer row tied to the two amount columns listed in
  	 * footerCols.
  	 */
  	@SuppressWarnings("unchecked")
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
    	JSONObject setting = super.getJqGridModel(params);
    	setting.put("multiselect", false);
    	setting.put("rownumbers", true);
    	setting.put("footer", true);
    	setting.put("footerCols", JSONArray.fromObject("[\"nowPayment\",\"haveBackMoney\"]"));//统计列

    	return setting;
    }

	/**
	 * Returns a fixed size of 2000 rows rather than any configured value.
	 */
	public int getPageSize() {
		return 2000;
	}


	/**
	 * Narrows the options of a dependent prompt by putting a where-fragment under
	 * promptParamCustomWhere before the base handler is called: buildings by project, projects by
	 * company, sale groups by project, and salers by project plus an optional sale group. Single
	 * quotes in each id are doubled so the value stays inside its quoted literal; for example o'1
	 * becomes o''1. Components not listed get no new fragment.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		if("building".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}else if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				// With no company chosen, the fragment compares the company oid with null rather
				// than leaving projects unfiltered.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("salegroup".equals(component)){
		    String project = getParameter("project");
		    if(!StringUtils.isEmpty(project)){
                getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+project.replace("'", "''")+"' ");
            }
		}else if("saler".equals(component)){
		    // For salers the project is required. The sale group clause is appended only when a
		    // sale group is also given, and a missing project adds no fragment at all.
		    String salegroup = getParameter("salegroup");
		    String project = getParameter("project");
		    if(!StringUtils.isEmpty(project)){
                getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupMemberLineVO.parent.project.oid='"+project.replace("'", "''")+"') "
                        + (StringUtils.isEmpty(salegroup) ? "" : " and SaleGroupMemberLineVO.parent='"+salegroup.replace("'", "''")+"'"));
            }
		}
		super.setQeruySchemeParam();

		addInitData("returnValue", "true");
	}


	public void sendMsg() throws BfpException {
	}

	private void sendMessage(String phoneNum,String message) throws BfpException {
    }
    
	/**
	 * Routes two extra action codes, sendMsg and dataInfo, to this class and hands every other
	 * code to the base class.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if ("sendMsg".equals(action.getCode())) {
			sendMsg();
		} else if ("dataInfo".equals(action.getCode())) {
			getBasicData();//获取数据
		} else {
			super.execAction(action);
		}
	}
	
	/**
	 * dataInfo gets the result name none; every other action keeps the base class result.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if ("dataInfo".equals(action.getCode())) {
			return "none";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Finds the row whose oid equals the oid request parameter in the dataList stored by the last
	 * queryDataList call. It then stores that row as dataInfo, registers it through
	 * enrollOprValueObject and returns it as returnValue. It relies on a query having run in the
	 * same activity context; an empty oid or no match adds nothing.
	 */
	public void getBasicData() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		if(!StringUtils.isEmpty(oid)){
			ArrayList initialdata = (ArrayList)getBfpActivityContext().get("dataList");
			// Uses the same escaping as changeCompany: backslashes first, then quotes, so the oid
			// stays one literal in the match expression.
			String safeOid = oid.replace("\\", "\\\\").replace("'", "\\'");
			Object dataInfo = CollectionUtils.fetchFirst(initialdata, "oid.equals('"+safeOid+"')");
			if(dataInfo != null){
				getBfpActivityContext().put("dataInfo", dataInfo);
				enrollOprValueObject(dataInfo);
				addInitData("returnValue", dataInfo);
			}
		}
	}


    /**
     * Builds the export rows and writes them to an .xls file, then returns only the file name as
     * exportFilePath. The columns come from getTableTitle after the saved report settings for this
     * activity are applied.
     */
    @Override
	@SuppressWarnings("unchecked")
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = getTableTitle();
        getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);//加载默认配置
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// The exportCurrentPage system parameter is a comma-separated list of activity codes.
			// For example, with the value A,B, an activity coded B exports only the rows it
			// already holds, while any other activity reruns the query over all rows.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
    	List datas = null;
    	if (!isCurrentPage) {
    		Page page = getPager();
    		int cp = page.getCurrentPage();
    		int ps = page.getPageSize();
    		// The pager is switched to page 0 with Integer.MAX_VALUE rows so that queryData
    		// returns everything. The finally block restores the old page and size even if the
    		// query throws, so the screen's paging is kept.
    		try {
    			page.setCurrentPage(0);
    			page.setPageSize(Integer.MAX_VALUE);
    			page.autoCalculate();
    			queryData();
    		} finally {
    			page.setCurrentPage(cp);
    			page.setPageSize(ps);
    			page.autoCalculate();
    		}
    	}
    	// Rows are read from queryList in the activity context, whether or not the query was rerun
    	// above.
    	datas = (List)getBfpActivityContext().get("queryList");
    	try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
        	String realPath = ServletActionContext.getServletContext().getRealPath("/");
        	// The file name is the activity code plus the login number and "_data.xls", under the
        	// transfer directory inside the web root. That file is overwritten on each export.
        	File excelFile = new File(realPath + templateFilePath + File.separator+ sheetName+"_"+getLoginNo()+"_data.xls");
        	// createNewFile only makes sure the path exists as a file before the workbook is
        	// written into it.
        	if (!excelFile.exists()) {
        		excelFile.createNewFile();
        	}
			if(datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					Map data = new HashMap();
					// Each row becomes a map keyed by the column's property path, or by its name
					// when no path is set. A column's expression, when present, takes priority
					// over the path.
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = (ReportQueryTitle) it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try {
							if (!StringUtils.isEmpty(expression)) {
								value = Ognl.getValue(expression, o);
							} else {
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// No include or except lists are passed, so exportToExcelAll keeps only the visible
			// columns wider than 2.
			exportToExcelAll(getMActivityCode(), tableTitles, exportData, excelFile, null, null);
	        addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} 
	}

	/**
	 * Writes one sheet, named after name, with a notice row, a data-name row, the column display
	 * names, a hidden row of column names and then one row per data map. The chosen columns are
	 * moved to the front of tableTitles, which changes the caller's list; the rest stay in the
	 * sheet but are narrowed to width 0. Throws IllegalArgumentException when there are no titles.
	 */
	@SuppressWarnings("unchecked")
	public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include,
    		String[] except) throws BfpException {
    	if (tableTitles == null || tableTitles.size() <= 0) {
    		throw new IllegalArgumentException("the parameter is invalid!");
    	}
        // wb stays non-null only while the workbook is open, so the finally block closes it after
        // a failure but does not close it a second time after a successful close.
        WritableWorkbook wb = null;
        try {
            /*
             * 设置字体、格式大小等相关信息
             */
            //设置表头样式
            WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"),
                    12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            
            //设置列名样式
            WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"),
                    10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            
            WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
            titleFormatBg.setBackground(Colour.GRAY_25);
            
          //设置数据内容
            WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"),
                    9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat detFormat = new WritableCellFormat(detFont);
            detFormat.setAlignment(Alignment.CENTRE);
            detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //设置浮点类型的格式
            NumberFormat nf = new NumberFormat("#,##0.00");
            // Two number formats are prepared: #,##0.00 for Double and BigDecimal cells and #,##0
            // for Integer cells, both right-aligned with thin borders.
            WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
            doubleFormat.setAlignment(Alignment.RIGHT);
            doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //设置整数类型的格式
            NumberFormat nfi = new NumberFormat("#,##0");
            WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
            intFormat.setAlignment(Alignment.RIGHT);
            intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            
            //设置日期格式
            DateFormat df = new DateFormat("yyyy-MM-dd");
            WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
            dateFormat.setAlignment(Alignment.CENTRE);
            dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
            WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
            datetimeFormat.setAlignment(Alignment.CENTRE);
            datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            
			WritableFont NormalFont = new WritableFont(
					WritableFont.createFont("微软雅黑"), 9);

			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            wb = Workbook.createWorkbook(file);
            WritableSheet ws = wb.createSheet(name, 0);
    
			List<TableTitle> includelist = null;
			// An include list picks columns by name in the order given. Names that match no title
			// are skipped, and a name listed twice is added twice.
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				for (int i = 0; i < include.length; i++) {
					for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
						TableTitle tt = (TableTitle) it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}

			}else{
				// 默认只导出宽度大于2px的列
				includelist = new ArrayList<TableTitle>();
				for (Iterator it1 = tableTitles.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					if (tt.getWidth() > 2 && !tt.isHidden())	//width<=2或者hidden的列不显示，
						includelist.add(tt);
				}
			}

			// 去掉排除项
			if (except != null) {
				// Exclusions remove matching names only from the chosen columns, and each chosen
				// column is dropped at most once.
				for (Iterator it1 = includelist.iterator(); it1.hasNext();) {
					TableTitle tt = (TableTitle) it1.next();
					for (int i = 0; i < except.length; i++) {
						if (tt.getName().equals(except[i])) {
							it1.remove();
							break;
						}
					}
				}
			}

			// 导出的列排在最前面
			if (includelist.size() < tableTitles.size()) {
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			// exceptPos is the index of the first column that is not exported; from there on,
			// columns are set to width 0 after the data is written.
			int exceptPos = includelist.size();


                // Sheet layout: row 0 holds the notice text, row 1 holds two empty cells that are
                // hidden later, and row 2 holds the data name. Row 3 is the blank row from
                // insertRow, row 4 has the display names, row 5 has the hidden column names, and
                // data starts at row 6.
                int row = 0;
    			int col = 0;
    			int count = 0;
    			 //合并单元格,输入提示信息
    			count = 0;
    			ws.mergeCells(col, row, count, 0);
    			StringBuffer sb = new StringBuffer();
    			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
    			ws.addCell(new Label(col, row, sb.toString(), normalFormat));
    			row = row +1;
    			ws.addCell(new Label(0, row, "", titleFormat));
    			ws.addCell(new Label(1, row, "", normalFormat));
    			row= row+1;
    			ws.addCell(new Label(0, row, "数据名称", titleFormat));
    			ws.addCell(new Label(1, row, name, normalFormat));
    			ws.insertRow(row+1);
    			
    			//显示列名
    			row = row+2;
                TableTitle tt = null;
                for (int i = 0; i < tableTitles.size(); i++) {
                    tt = (TableTitle) tableTitles.get(i);
                    ws.addCell(new Label(col,row,tt.getDisplay(),titleFormat));
                    col++;
                }

                col = 0;
                row = row+1;
                // A second header row holds each column's name, which is the key looked up in
                // every data map; the row is hidden right after it is filled.
                for (int i = 0; i < tableTitles.size(); i++) {
                    tt = (TableTitle) tableTitles.get(i);
                    ws.addCell(new Label(col,row,tt.getName(),titleFormat));
                    col++;
                }
                ws.setRowView(row, true);//这里 隐藏了一行
    			//显示数据信息
    			ws.setRowView(1, true);
                Label xlslabel = null;
    			for(Iterator it1 = data.iterator();it1.hasNext();){
    				Map d = (Map)it1.next();
    				col = 0;
    				row = row + 1;
    				for(int k = 0;k<tableTitles.size();k++){
                        // Every column is set to width 13 on each data row, so with no data rows
                        // no width is set here.
                        ws.setColumnView(k, 13);
                        tt = (TableTitle) tableTitles.get(k);
                        Object cellData = d.get(tt.getName());
                        if (cellData != null){
                            // 时间统一加8小时
                            if(cellData instanceof java.sql.Timestamp){
                                java.sql.Timestamp datetime = (Timestamp)cellData;
                                datetime = new Timestamp(datetime.getTime() + 3600 * 8 * 1000);
                                ws.addCell(new DateTime(col,row,datetime,datetimeFormat));
                            } else if(cellData instanceof Date){
                                Date date = new Date(((Date) cellData).getTime() + 3600 * 8 * 1000);
                                DateTime dateTime = new DateTime(col, row, date, dateFormat);
                                ws.addCell(dateTime);
                            } else if(cellData instanceof java.lang.Integer){
                                jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue() ,intFormat);
                                ws.addCell(number);
                            } else if(cellData instanceof java.lang.Double){
                                jxl.write.Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue() ,doubleFormat);
                                ws.addCell(number);
                            } else if(cellData instanceof BigDecimal){
                                jxl.write. Number number = new jxl.write.Number(col, row, ((java.lang.Number) cellData).doubleValue(),doubleFormat);
                                ws.addCell(number);
                            } else if (cellData instanceof byte[]) {
        						WritableImage writableImage = new WritableImage(
        								col, row, 2, 3, (byte[]) cellData);
        						ws.addImage(writableImage);
        					} else if(cellData instanceof File) {
        						WritableImage writableImage = new WritableImage(
        								col, row, 2, 3, (File) cellData);
        						ws.addImage(writableImage);
        					} else if(cellData instanceof Collection){
                                // An empty collection writes no cell at all, while a non-empty one
                                // becomes one text cell through CollectionUtils.toString with the
                                // expression #this.
                                if(((Collection) cellData).size() > 0){
                                    String txt = CollectionUtils.toString((Collection) cellData, "#this");
                                    xlslabel = new Label(col, row, txt,normalFormat);
                                    ws.addCell(xlslabel);
                                }
                            } else{
                                String txt = cellData.toString();
                                xlslabel = new Label(col, row, txt,normalFormat);
                                ws.addCell(xlslabel);
                            }
                        } else {
                            // A null value still writes an empty cell with the bordered normal
                            // format.
                            xlslabel = new Label(col, row, "" ,normalFormat);
                            ws.addCell(xlslabel);
                        }
    					col++;
    				}
    			}

    			// Columns after the exported ones are narrowed to width 0, so they stay in the
    			// file but do not show.
    			if (exceptPos > 0) {
    				for (int i = exceptPos; i < tableTitles.size(); i++) {
    					ws.setColumnView(i, 0);
    				}
    			}
    			wb.write();
    			wb.close();
    			wb = null;
        } catch(WriteException e){
            e.printStackTrace();
            throw new BfpException(e.getMessage(),e);
        } catch(IOException e) {
            e.printStackTrace();
            throw new BfpException(e.getMessage(),e);
        } finally {
            if (wb != null) {
                try {
                    wb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
	
	
	/**
	 * Before the base class loads a combobox's options, this adds a fixed where-fragment for
	 * moneyName, saler and salegroup; other properties are loaded without one. The moneyName
	 * fragment limits the expense type and property codes to fixed values, and the saler and
	 * salegroup fragments fix the opportunity type to 2.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		if (property.equals("moneyName")) {
			String hql = " and MoneyNameVO.inExpenseType =2 and MoneyNameVO.inExpenseProperty in(20 ,40,80,82,99,109) ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if (property.equals("saler")) {
			String hql = " and SaleGroupMemberLineVO.parent.opporunityType=2 ";
			getBfpActivityContext().put("promptParamCustomWhere", hql);
		} else if (property.equals("salegroup")) {
			getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.opporunityType=2");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	
	/**
	 * Only delegates to the base class.
	 */
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		return super.findEnumByCode(enumCode);
	}
	
}
