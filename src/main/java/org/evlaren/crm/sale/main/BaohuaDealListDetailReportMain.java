/*
 * Builds a sales deal-list detail report: it defines the query panel's filter fields, the grid
 * columns with their footer totals, and a single large T-SQL statement that joins sale vouchers
 * with pay plans, collections, owners and service forms. getTableTitle must run before
 * queryDataList, because it leaves the comma-separated sum expression in the activity context
 * under "sumSql" and queryDataList reads it back to build the totals query. queryDataList fills
 * the pager and stores the totals row under "sum", which getFooterData and exportGrid read later.
 * exportGrid can re-run the query with an unlimited page size, restores the pager afterwards, and
 * writes the rows to an .xlsx file through POIExcel.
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

/**
 * <b>函数说明：</b>成交名单明细表
 */
public class BaohuaDealListDetailReportMain extends ReportJqMain {

	//单引号转义，防止拼接语句被注入
	private static String escapeSql(String value) {
		// Doubles every single quote so the value can sit between quotes in a SQL literal; for
		// example O'Neil becomes O''Neil. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	//按oid查找公司
	private static CompanyVO findCompanyByOid(List list, String oid) {
		// A missing list means no match, so callers get null and skip the company switch.
		if (list == null) {
			return null;
		}
		// Linear scan: entries that are not CompanyVO are skipped and the first match wins if oids
		// repeat. The oid argument must be non-null, because equals is called on it.
		for (Object o : list) {
			if (o instanceof CompanyVO && oid.equals(((CompanyVO) o).getOid())) {
				return (CompanyVO) o;
			}
		}
		return null;
	}

	/**
	 * Puts a promptParamCustomWhere fragment into the activity context for the prompt that asked
	 * (named by the component parameter), before the base implementation runs, so the fragment is
	 * already there during that call.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException { 
		//联动
		String component = getParameter("component");
        String project = getParameter("project");
		// When the project prompt refreshes, it is narrowed to the chosen company. With no company
		// the fragment compares the oid to null in place of a company value.
		if ("project".equals(component)) {//当用户改变组织单元，需要联动项目
            String company = getParameter("company"); 
            if (!StringUtils.isEmpty(company)) {
                getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='")
                        										  .append(escapeSql(company)).append("' ").toString());
            } else {
            	getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
            }
        } else if ("building".equals(component)) {
        	// The building prompt is narrowed to the chosen project. With no project nothing is
        	// put for this component.
        	if (!StringUtils.isEmpty(project)) {
                getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='")
                        										  .append(escapeSql(project)).append("' ").toString());
            }
        } else if ("projectStages".equals(component)) {
        	// Partitions (project stages) are linked to their project through the parent property,
        	// so the filter goes on parent.oid.
        	if (!StringUtils.isEmpty(project)) {
                getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectStagesVO.parent.oid='")
                        											  .append(escapeSql(project)).append("' ").toString());
            }
        } else if ("saler".equals(component)) {
        	if (!StringUtils.isEmpty(project)) {
                // Sales staff are kept when their group's project matches, and also when the group
                // has no project at all, so members of groups without a project stay selectable.
                getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and (SaleGroupMemberLineVO.parent.project.oid='")
				  													  .append(escapeSql(project))
				  													  .append("' or SaleGroupMemberLineVO.parent.project.oid is null)")
				  													  .toString());
            }
        }
		
		// Runs after the fragment is placed, so the base logic sees the current value.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Switches the session company to the one chosen in the company field. The company is looked
	 * up among the objects cached in initialData rather than loaded again.
	 */
	@Override
	public void changeCompany() throws BfpException {
        // Marks the request as a UI event so the result goes back to the page through the init
        // data.
        setUiEvent(true);
        String companyoid = getParameter("company");
        // An empty company parameter, missing initialData or an unknown oid all end without a
        // returnValue, so the page sees no confirmation.
        if (!StringUtils.isEmpty(companyoid)) {
            Map initialdata = (Map) getBfpActivityContext().get("initialData");
            if (initialdata != null) {
                List list = (List) initialdata.get("company");
                CompanyVO company = findCompanyByOid(list, companyoid);
                if (company != null) {
                    setCompany(company);
                    // The true returnValue is added only after setCompany succeeds.
                    addInitData("returnValue", true);
                }
            }
        }
    }
	
	//定义查询条件
	public List<ReportCondition> getConditionList() {
		// Conditions are shown in the order they are added here. Each property name must match a
		// branch in queryDataList, or the value is silently ignored there.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This RelativeVariable is used only by the company condition; every later prompt
		// condition creates its own.
		RelativeVariable variable = new RelativeVariable();
		
		//公司
		condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        // The data type code is passed to the framework as is; prompt fields here use 7, dates 6
        // and free text 2.
        condition.setDataType((short) 7);
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // Starts from the session company's oid. getCompany() must not be null, or this line
        // fails.
        condition.setDefalutValue(getCompany().getOid());
        condition.setAdvancedConditio(false);
        // A non-empty companyCond in the activity context replaces that default, so a stored
        // choice wins over the session company.
        String companyCond = (String) getBfpActivityContext().get("companyCond");
        if(StringUtils.isNotEmpty(companyCond)){
        	condition.setDefalutValue(companyCond);
        }
        conditionList.add(condition);
        
        //项目
		condition = new ReportCondition();
		condition.setProperty("project");
        condition.setLabel("项目");
        // Project is required (setNullProperty false), like company.
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        // The hidden value is the project code. queryDataList puts whatever this prompt returns
        // straight into the FPROJECT IN list.
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        // Single select. queryDataList still passes the value through commaStrToSqlInValue, so a
        // comma list would also work there.
        condition.setMulti(false);
        conditionList.add(condition);
        
      //分区
        condition = new ReportCondition();
        // Multi-select partitions; the values become an IN list on lz.FPROJECTSTAGES.
        condition.setProperty("projectStages");
        condition.setLabel("分区");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectStagesQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Here multi-select is set on the condition; the building and saler conditions set it on
        // the RelativeVariable instead.
        condition.setMulti(true);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
      //楼座
        condition = new ReportCondition();
        // Building values become an IN list on lz.fOid.
        condition.setProperty("building");
        condition.setLabel("楼座");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(true);
        variable.setQuerySchema("BuildingQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
      //客户
        condition = new ReportCondition();
        // Free text matched with LIKE '%value%' against the opportunity description, so any
        // fragment of the name matches.
        condition.setProperty("customerName");
        condition.setLabel("客户");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
      //房号
        condition = new ReportCondition();
        // Free text matched with LIKE '%value%' against the room code fw.fCode.
        condition.setProperty("roomName");
        condition.setLabel("房号");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        
      //认购日期起始
        condition = new ReportCondition();
        // The date is entered as yyyy-MM-dd and compared as a string against SQL dates converted
        // with style 23, which has the same layout, so string order equals date order.
        condition.setProperty("subBegin");
        condition.setLabel("认购日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        // Advanced conditions (true) sit behind the extra filter panel; the fields above them use
        // false and show directly.
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("subEnd");
        condition.setLabel("认购日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        //签约日期起始
        condition = new ReportCondition();
        // Signing-date range; in queryDataList only vouchers of type 3 have a signing date.
        condition.setProperty("saleBegin");
        condition.setLabel("签约日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        String bgdateCond = (getBfpActivityContext().get("bgdateCond") !=null ? (String) getBfpActivityContext().get("bgdateCond"):"");
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("saleEnd");
        condition.setLabel("签约日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        String enddateCond = (getBfpActivityContext().get("enddateCond") !=null ? (String) getBfpActivityContext().get("enddateCond"):"");
        conditionList.add(condition);
        
      //单据类型
        condition = new ReportCondition();
        // Select whose option values go straight into xsd.fsaleVoucherType: 2 is labelled
        // subscription (认购) and 3 signing (签约). The empty option means both.
        condition.setProperty("saleVoucherType");
        condition.setLabel("单据类型");
        StringBuffer sb1 = new StringBuffer();
        sb1.append("<select name ='saleVoucherType'  class='sel' style='width:120px;'>").append("<option selected value=''>--</option>")
      																				  	.append("<option value='2'>认购</option>")
      																					.append("<option value='3'>签约</option>");
        sb1.append("</select>");
        condition.setComp(sb1.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        //有效状态
        condition = new ReportCondition();
        // The option marked selected is 2 (valid only). Option 1, shown as --, and an empty value
        // both include valid and returned deals in queryDataList.
        condition.setProperty("isClose");
        condition.setLabel("有效状态");
        StringBuffer sb2 = new StringBuffer();
        sb2.append("<select name ='isClose'  class='sel' style='width:120px;'>").append("<option value='1'>--</option>")
      																			.append("<option selected value='2'>有效</option>")
      																			.append("<option value='3'>退房</option>");
        sb2.append("</select>");
        condition.setComp(sb2.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //置业顾问
        condition = new ReportCondition();
        // Values are matched against TSALEGROUPMEMBERLINE.foid in the saler EXISTS clause.
        condition.setProperty("saler");
        condition.setLabel("置业顾问");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setMulti(true);
        variable.setQuerySchema("SaleStaffQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setAdvancedConditio(true);
        condition.setRelativeComp(variable);
        conditionList.add(condition);
        
      //首付未收款
        condition = new ReportCondition();
        // Options 1, 2 and 3 map in queryDataList to an outstanding down payment greater than,
        // equal to and less than zero.
        condition.setProperty("firstNotReceived");
        condition.setLabel("首付未收款");
        StringBuffer sb7 = new StringBuffer();
        sb7.append("<select name ='firstNotReceived'  class='sel' style='width:120px;'>")
        												.append("<option selected value=''>--</option>")
        												.append("<option value='1'>大于0</option>")
        												.append("<option value='2'>等于0</option>")
        												.append("<option value='3'>小于0</option>");
        sb7.append("</select>");
        condition.setComp(sb7.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //未收款
        condition = new ReportCondition();
        // The same 1/2/3 mapping as above, applied to the whole sale amount minus all collections.
        condition.setProperty("notReceived");
        condition.setLabel("未收款");
        StringBuffer sb3 = new StringBuffer();
        sb3.append("<select name ='notReceived'  class='sel' style='width:120px;'>")
        												.append("<option selected value=''>--</option>")
        												.append("<option value='1'>大于0</option>")
        												.append("<option value='2'>等于0</option>")
        												.append("<option value='3'>小于0</option>");
        sb3.append("</select>");
        condition.setComp(sb3.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
        //款清日期起始
        condition = new ReportCondition();
        // Full-payment date range, compared with the derived fullPayDate, which stays empty until
        // the plan is fully paid.
        condition.setProperty("fullPayDateBegin");
        condition.setLabel("款清日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("fullPayDateEnd");
        condition.setLabel("款清日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //付款方式
        condition = new ReportCondition();
        // The option list is read from the database each time the conditions are built.
        condition.setProperty("paymentMode");
        condition.setLabel("付款方式");
        StringBuffer sb4 = new StringBuffer();
        sb4.append("<select name ='paymentMode'  class='sel' style='width:120px;'>")
        												.append("<option selected value=''>--</option>");
        List paymentModeList = null;
        // A query failure is printed and swallowed, so the dropdown then has only the empty
        // option.
        try {
        	//查询所有付款方式
			paymentModeList = findBySQLMap("Select distinct fName from TPAYMENTMODE Where fStatus = 3 Order by fName");
		} catch (BfpException e1) {
			e1.printStackTrace();
		}
        // Each distinct payment-mode name is both value and text; queryDataList compares it with
        // fkfs.fname for an exact match.
        if(paymentModeList != null && paymentModeList.size() > 0){
        	for(int i = 0;i < paymentModeList.size(); i++){
        		Map maps = (Map) paymentModeList.get(i);
        		sb4.append("<option value='"+(String)maps.get("fName")+"'>"+(String)maps.get("fName")+"</option>");
        	}
        }
        sb4.append("</select>");
        condition.setComp(sb4.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //贷款银行
        condition = new ReportCondition();
        // Free text matched with LIKE against the bank name; a deal with no bank is compared as an
        // empty string.
        condition.setProperty("loanBank");
        condition.setLabel("贷款银行");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //是否在建撤销
        condition = new ReportCondition();
        // 1 means a 在建撤销 date exists and 2 means none; the next two fields bound that date.
        condition.setProperty("isZJCX");
        condition.setLabel("是否在建撤销");
        StringBuffer sb5 = new StringBuffer();
        sb5.append("<select name ='isZJCX'  class='sel' style='width:120px;'>")
        												.append("<option selected value=''>--</option>")
        												.append("<option value='1'>是</option>")
        												.append("<option value='2'>否</option>");
        sb5.append("</select>");
        condition.setComp(sb5.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        // The range fields compare against isnull(cq.zjcxDate,''), so a start date drops deals
        // with no date while an end date alone keeps them.
        condition = new ReportCondition();
        condition.setProperty("zjcxBegin");
        condition.setLabel("在建撤销日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("zjcxEnd");
        condition.setLabel("至");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //是否结构封顶
        condition = new ReportCondition();
        // Same scheme as 在建撤销, driven by the 结构封顶 date.
        condition.setProperty("isJGFD");
        condition.setLabel("是否结构封顶");
        StringBuffer sb6 = new StringBuffer();
        sb6.append("<select name ='isJGFD'  class='sel' style='width:120px;'>")
        												.append("<option selected value=''>--</option>")
        												.append("<option value='1'>是</option>")
        												.append("<option value='2'>否</option>");
        sb6.append("</select>");
        condition.setComp(sb6.toString());
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("jgfdBegin");
        condition.setLabel("结构封顶日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        condition = new ReportCondition();
        condition.setProperty("jgfdEnd");
        condition.setLabel("至");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
      //按揭进度
        condition = new ReportCondition();
        // Matched with LIKE against the derived schedule text, which reads 已放款 once a loan
        // collection exists.
        condition.setProperty("dkSchedule");
        condition.setLabel("按揭进度");
        condition.setNullProperty(true);
        condition.setDataType((short) 2);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);
        
		// The list is rebuilt on every call.
		return conditionList;
	}
	//定义显示列 Foot 设置底部合计列 
	public List<ReportQueryTitle> getTableTitle() {
		// sumSql gathers one "sum(col) col," term per totalled column; after buildArea and
		// saleRoomAmount it reads "sum(buildArea) buildArea,sum(saleRoomAmount) saleRoomAmount,".
		// Each name must equal an alias of the main SELECT in queryDataList, because the totals
		// query selects from that statement as a derived table.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// The order of additions is the grid's column order, and exportGrid's column order too.
		ReportQueryTitle tt = new ReportQueryTitle();
		
		//有效状态
        tt = new ReportQueryTitle();
        tt.setDisplay("有效状态");
        tt.setName("validStatus");
        tt.setWidth(80);
        list.add(tt);
		
        //客户
        tt = new ReportQueryTitle();
        tt.setDisplay("姓名");
        tt.setName("customerName");
        tt.setWidth(80);
        list.add(tt);
      //证件号码
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("mainCert");
        tt.setWidth(150);
        list.add(tt);
      //期数
        tt = new ReportQueryTitle();
        tt.setDisplay("期数");
        tt.setName("stagesName");
        tt.setWidth(80);
        list.add(tt);
      //楼座
        tt = new ReportQueryTitle();
        tt.setDisplay("楼座");
        tt.setName("buildingName");
        tt.setWidth(100);
        list.add(tt);
      //房间
        tt = new ReportQueryTitle();
        tt.setDisplay("房间名称");
        tt.setName("roomCode");
        tt.setWidth(120);
        list.add(tt);
      //预测面积
        tt = new ReportQueryTitle();
        tt.setDisplay("预测面积");
        tt.setName("buildArea");
        // Area columns use type code 7 and money columns 1; text and date columns leave the type
        // unset.
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        // Area is totalled. The unit price below is not, because a sum of unit prices has no
        // meaning.
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //成交单价
        tt = new ReportQueryTitle();
        tt.setDisplay("成交单价");
        tt.setName("saleBuildPrice");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
      //成交总价
        tt = new ReportQueryTitle();
        tt.setDisplay("成交总价");
        tt.setName("saleRoomAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //实收（定金）
        tt = new ReportQueryTitle();
        tt.setDisplay("定金实收款");
        tt.setName("djSkAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //未收（定金）
        tt = new ReportQueryTitle();
        tt.setDisplay("大定未收");
        tt.setName("djWskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //定金（认购）-认购单日期
        tt = new ReportQueryTitle();
        tt.setDisplay("大定日期");
        // subDate comes from the voucher itself for subscriptions, or from the linked subscription
        // when the voucher is a signing.
        tt.setName("subDate");
        tt.setWidth(80);
        list.add(tt);
      //签约日期-签约单日期
        tt = new ReportQueryTitle();
        tt.setDisplay("签约日期");
        tt.setName("saleDate");
        tt.setWidth(80);
        list.add(tt);
      //应收（首付）
        tt = new ReportQueryTitle();
        tt.setDisplay("首付应收");
        tt.setName("firstYskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

      //实收（首付）
        tt = new ReportQueryTitle();
        tt.setDisplay("首付实收");
        tt.setName("firstSkAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //未收（首付）
        tt = new ReportQueryTitle();
        tt.setDisplay("首付未收");
        tt.setName("firstWskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //分期预约一
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约一");
        // The numbered installment columns come from the first four plan rows of the down-payment
        // kinds, taken in plan-date order.
        tt.setName("firstYskAmount1");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //分期预约一未收
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约一未收");
        tt.setName("firstWskAmount1");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //预约时间
        tt = new ReportQueryTitle();
        tt.setDisplay("预约时间一");
        tt.setName("planDate1");
        tt.setWidth(80);
        list.add(tt);
      //分期预约二
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约二");
        tt.setName("firstYskAmount2");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //分期预约二未收
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约二未收");
        tt.setName("firstWskAmount2");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //预约时间
        tt = new ReportQueryTitle();
        tt.setDisplay("预约时间二");
        tt.setName("planDate2");
        tt.setWidth(80);
        list.add(tt);
      //分期预约三
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约三");
        tt.setName("firstYskAmount3");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //分期预约三未收
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约三未收");
        tt.setName("firstWskAmount3");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //预约时间
        tt = new ReportQueryTitle();
        tt.setDisplay("预约时间三");
        tt.setName("planDate3");
        tt.setWidth(80);
        list.add(tt);
      //分期预约四
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约四");
        tt.setName("firstYskAmount4");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //分期预约四未收
        tt = new ReportQueryTitle();
        tt.setDisplay("分期预约四未收");
        tt.setName("firstWskAmount4");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //预约时间
        tt = new ReportQueryTitle();
        tt.setDisplay("预约时间四");
        tt.setName("planDate4");
        tt.setWidth(80);
        list.add(tt);
      //最后到款日期
        tt = new ReportQueryTitle();
        tt.setDisplay("最后到款日期");
        // lastSkDate is the latest collection date over all counted money kinds.
        tt.setName("lastSkDate");
        tt.setWidth(80);
        list.add(tt);
      //付款方式
        tt = new ReportQueryTitle();
        tt.setDisplay("付款方式");
        tt.setName("paymentName");
        tt.setWidth(80);
        list.add(tt);
      //应收（贷款）
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款总金额");
        tt.setName("loanYskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //实收（贷款）
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款已发放");
        tt.setName("loanSkAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //未收（贷款）
        tt = new ReportQueryTitle();
        tt.setDisplay("贷款未到账");
        tt.setName("loanWskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //贷款银行
        tt = new ReportQueryTitle();
        tt.setDisplay("银行及所属支行");
        tt.setName("bankName");
        tt.setWidth(150);
        list.add(tt);
      //是否在建撤销
        tt = new ReportQueryTitle();
        tt.setDisplay("在建撤销");
        tt.setName("zjcxStatus");
        tt.setWidth(80);
        list.add(tt);
      //在建撤销日期
        tt = new ReportQueryTitle();
        tt.setDisplay("在建撤销日期");
        tt.setName("zjcxDate");
        tt.setWidth(100);
        list.add(tt);
      //结构封顶
        tt = new ReportQueryTitle();
        tt.setDisplay("结构封顶");
        // These status columns read 是 or 否, depending on whether the matching service-form date
        // exists.
        tt.setName("jgfdStatus");
        tt.setWidth(80);
        list.add(tt);
      //结构封顶日期
        tt = new ReportQueryTitle();
        tt.setDisplay("结构封顶日期");
        tt.setName("jgfdDate");
        tt.setWidth(100);
        list.add(tt);
      //按揭进度
        tt = new ReportQueryTitle();
        tt.setDisplay("按揭进度");
        tt.setName("dkSchedule");
        tt.setWidth(80);
        list.add(tt);
      //按揭进度日期
        tt = new ReportQueryTitle();
        tt.setDisplay("按揭进度日期");
        tt.setName("dkDate");
        tt.setWidth(100);
        list.add(tt);
      //实收款
        tt = new ReportQueryTitle();
        tt.setDisplay("实收款");
        // allSkAmount here is the collections total from the hk subquery, not the plan's paid
        // amount.
        tt.setName("allSkAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //未收款
        tt = new ReportQueryTitle();
        tt.setDisplay("未收款");
        tt.setName("allWskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //销售人员
        tt = new ReportQueryTitle();
        tt.setDisplay("销售人员");
        tt.setName("saler");
        tt.setWidth(80);
        list.add(tt);
      //中介名称
        tt = new ReportQueryTitle();
        tt.setDisplay("中介名称");
        tt.setName("channelName");
        tt.setWidth(80);
        list.add(tt);
      //合同备案号
        tt = new ReportQueryTitle();
        tt.setDisplay("合同备案号");
        tt.setName("baNumber");
        tt.setWidth(80);
        list.add(tt);
      //合同备案号日期
        tt = new ReportQueryTitle();
        tt.setDisplay("合同备案号日期");
        tt.setName("baDate");
        tt.setWidth(120);
        list.add(tt);
      //预告登记号
        tt = new ReportQueryTitle();
        tt.setDisplay("预告登记号");
        tt.setName("ygNumber");
        tt.setWidth(80);
        list.add(tt);
      //预告登记号日期
        tt = new ReportQueryTitle();
        tt.setDisplay("预告登记号日期");
        tt.setName("ygDate");
        tt.setWidth(120);
        list.add(tt);
      //房屋入住
        tt = new ReportQueryTitle();
        tt.setDisplay("房屋入住");
        tt.setName("rzNumber");
        tt.setWidth(80);
        list.add(tt);
      //小产证号
        tt = new ReportQueryTitle();
        tt.setDisplay("小产证号");
        tt.setName("cqNumber");
        tt.setWidth(80);
        list.add(tt);
      //地址
        tt = new ReportQueryTitle();
        tt.setDisplay("通讯地址");
        tt.setName("mainAddress");
        tt.setWidth(150);
        list.add(tt);
      //移动电话1
        tt = new ReportQueryTitle();
        tt.setDisplay("移动电话1");
        tt.setName("mainMobile");
        tt.setWidth(80);
        list.add(tt);
      //移动电话2
        tt = new ReportQueryTitle();
        tt.setDisplay("移动电话2");
        tt.setName("ownerMobile2");
        tt.setWidth(80);
        list.add(tt);
      //移动电话3
        tt = new ReportQueryTitle();
        tt.setDisplay("移动电话3");
        tt.setName("ownerMobile3");
        tt.setWidth(80);
        list.add(tt);
      //共有人2
        tt = new ReportQueryTitle();
        tt.setDisplay("共有人2");
        tt.setName("ownerName2");
        tt.setWidth(80);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("ownerCert2");
        tt.setWidth(150);
        list.add(tt);
      //共有人3
        tt = new ReportQueryTitle();
        tt.setDisplay("共有人3");
        tt.setName("ownerName3");
        tt.setWidth(80);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("ownerCert3");
        tt.setWidth(150);
        list.add(tt);
      //共有人4
        tt = new ReportQueryTitle();
        tt.setDisplay("共有人4");
        tt.setName("ownerName4");
        tt.setWidth(80);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("ownerCert4");
        tt.setWidth(150);
        list.add(tt);
      //共有人5
        tt = new ReportQueryTitle();
        tt.setDisplay("共有人5");
        tt.setName("ownerName5");
        tt.setWidth(80);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("ownerCert5");
        tt.setWidth(150);
        list.add(tt);
      //共有人6
        tt = new ReportQueryTitle();
        tt.setDisplay("共有人6");
        tt.setName("ownerName6");
        tt.setWidth(80);
        list.add(tt);
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("ownerCert6");
        tt.setWidth(150);
        list.add(tt);
      //备案总价
        tt = new ReportQueryTitle();
        tt.setDisplay("备案总价");
        // roomAmount is the room's own amount from TROOM, while saleRoomAmount is the deal price.
        tt.setName("roomAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //优惠金额
        tt = new ReportQueryTitle();
        tt.setDisplay("优惠金额");
        tt.setName("discountAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //交房状态
        tt = new ReportQueryTitle();
        tt.setDisplay("状态");
        tt.setName("rzStatus");
        tt.setWidth(80);
        list.add(tt);
      //实测面积
        tt = new ReportQueryTitle();
        tt.setDisplay("实测面积");
        // Measured area and measured total are non-zero only when fw.FAreaStatus is 4; otherwise
        // the SQL yields 0.
        tt.setName("finalArea");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //交房补差款
        tt = new ReportQueryTitle();
        tt.setDisplay("交房补差款");
        tt.setName("areaDiffAmount");
        tt.setDataType((short) 7);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //实测总价
        tt = new ReportQueryTitle();
        tt.setDisplay("实测总价");
        tt.setName("finalAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //已审批完成日期
        tt = new ReportQueryTitle();
        tt.setDisplay("已审批完成日期");
        tt.setName("yspwcDate");
        tt.setWidth(100);
        list.add(tt);
      //款清日期
        tt = new ReportQueryTitle();
        tt.setDisplay("款清日期");
        tt.setName("fullPayDate");
        tt.setWidth(80);
        list.add(tt);
      //校验首付未收
        tt = new ReportQueryTitle();
        tt.setDisplay("校验首付未收");
        // The two check columns subtract two ways of working out the same outstanding amount; they
        // are summed so their totals appear in the footer next to the amounts.
        tt.setName("checkFirstWskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
      //校验未收款
        tt = new ReportQueryTitle();
        tt.setDisplay("校验未收款");
        tt.setName("checkAllWskAmount");
        tt.setDataType((short) 1);
        tt.setWidth(100);
        list.add(tt);
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        //去除多余逗号
        if (sumSql.endsWith(",")) {
            sumSql = sumSql.substring(0, sumSql.length() - 1);
        }
        // Left for queryDataList, which reads it back after the main query is built; if this
        // method has not run first, that read returns null.
        getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	/**
	 * Reads the filter values, builds one T-SQL statement, runs it three times (full count,
	 * totals, one page) and returns the page rows while updating the pager.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		//条件
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String customerName = null;
		String roomName = null;
		String saleVoucherType = null;
		String subBegin = null;
		String subEnd = null;
		String saleBegin = null;
		String saleEnd = null;
		String isClose = null;
		String saler = null;
		String notReceived = null;
		String firstNotReceived = null;
		String paymentMode = null;
		String loanBank = null;
		String isZJCX = null;
		String zjcxBegin  = null;
		String zjcxEnd = null;
		String isJGFD = null;
		String jgfdBegin = null;
		String jgfdEnd = null;
		String dkSchedule = null;
		String fullPayDateBegin = null;
		String fullPayDateEnd = null;
		
        // The pager holds the page size and current page used by the paged query and gets the
        // total afterwards.
        Page page = getPager(); 
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so the matching variable stays null and its
				// condition below becomes an empty string; properties with no branch are ignored.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				// A property that appears twice keeps the last value.
				if ("company".equals(qd.getProperty())) {
					company = (String)qd.getQueryValue();
				} else if ("project".equals(qd.getProperty())) {
					project = (String)qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String)qd.getQueryValue();
				} else if ("building".equals(qd.getProperty())) {
					building = (String)qd.getQueryValue();
				} else if ("customerName".equals(qd.getProperty())) {
					customerName = (String)qd.getQueryValue();
				} else if ("roomName".equals(qd.getProperty())) {
					roomName = (String)qd.getQueryValue();
				} else if ("saleVoucherType".equals(qd.getProperty())) {
					saleVoucherType = (String)qd.getQueryValue();
				} else if ("subBegin".equals(qd.getProperty())) {
					subBegin = (String)qd.getQueryValue();
				} else if ("subEnd".equals(qd.getProperty())) {
					subEnd = (String)qd.getQueryValue();
				} else if ("saleBegin".equals(qd.getProperty())) {
					saleBegin = (String)qd.getQueryValue();
				} else if ("saleEnd".equals(qd.getProperty())) {
					saleEnd = (String)qd.getQueryValue();
				} else if ("isClose".equals(qd.getProperty())) {
					isClose = (String)qd.getQueryValue();
				} else if ("saler".equals(qd.getProperty())) {
					saler = (String)qd.getQueryValue();
				} else if ("firstNotReceived".equals(qd.getProperty())) {
					firstNotReceived = (String)qd.getQueryValue();
				} else if ("notReceived".equals(qd.getProperty())) {
					notReceived = (String)qd.getQueryValue();
				} else if ("paymentMode".equals(qd.getProperty())) {
					paymentMode = (String)qd.getQueryValue();
				} else if ("loanBank".equals(qd.getProperty())) {
					loanBank = (String)qd.getQueryValue();
				} else if ("isZJCX".equals(qd.getProperty())) {
					isZJCX = (String)qd.getQueryValue();
				} else if ("zjcxBegin".equals(qd.getProperty())) {
					zjcxBegin = (String)qd.getQueryValue();
				} else if ("zjcxEnd".equals(qd.getProperty())) {
					zjcxEnd = (String)qd.getQueryValue();
				} else if ("isJGFD".equals(qd.getProperty())) {
					isJGFD = (String)qd.getQueryValue();
				} else if ("jgfdBegin".equals(qd.getProperty())) {
					jgfdBegin = (String)qd.getQueryValue();
				} else if ("jgfdEnd".equals(qd.getProperty())) {
					jgfdEnd = (String)qd.getQueryValue();
				} else if ("dkSchedule".equals(qd.getProperty())) {
					dkSchedule = (String)qd.getQueryValue();
				} else if ("fullPayDateBegin".equals(qd.getProperty())) {
					fullPayDateBegin = (String)qd.getQueryValue();
				} else if ("fullPayDateEnd".equals(qd.getProperty())) {
					fullPayDateEnd = (String)qd.getQueryValue();
				} 
			}
		}
		
		// rs collects totalNumber, sum and rows. The projectCond built next is either a subquery
		// over getProjectAuthorizeTable for the current user's code, when no project was chosen,
		// or an IN list of the escaped project value. It is used in the outer WHERE and in every
		// derived table, so all aggregates cover the same projects.
		Map rs = new HashMap();
		
		//条件拼接处理
		String projectCond = StringUtils.isEmpty(project) ? 
							 (new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ")).toString() 
							 													: StringUtils.commaStrToSqlInValue(escapeSql(project));
		
		// Each optional fragment starts with " and " so it can be appended directly after the
		// fixed WHERE terms; an empty filter gives an empty string.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : (new StringBuilder(" and lz.FPROJECTSTAGES in ")
																			.append(StringUtils.commaStrToSqlInValue(escapeSql(projectStages)))).toString();
		
		// An empty building filter gives a single space, which adds nothing to the WHERE clause.
		String buildingCond = StringUtils.isEmpty(building) ? " " : (new StringBuilder(" and lz.fOid in ")
																			.append(StringUtils.commaStrToSqlInValue(escapeSql(building)))).toString();
		
		// The value is wrapped in % on both sides, so % or _ typed by the user also act as LIKE
		// wildcards.
		String customerNameCond = StringUtils.isEmpty(customerName) ? "" : (new StringBuilder(" and xsd.fsaleOpporunityDesc like '%")
																			.append(escapeSql(customerName)).append("%'")).toString();
		
		String roomNameCond = StringUtils.isEmpty(roomName) ? "" : (new StringBuilder(" and fw.fCode like '%")
																	.append(escapeSql(roomName)).append("%'")).toString();
		
		// The selected type narrows the fixed "fsaleVoucherType in (2,3)" term to one of its
		// values.
		String saleVoucherTypeCond = StringUtils.isEmpty(saleVoucherType) ? "" : (new StringBuilder(" and xsd.fsaleVoucherType = '")
																				.append(escapeSql(saleVoucherType)).append("' ")).toString();
		
		// Conditions that stay empty strings add nothing when appended to the statement.
		String isCloseCond = "";
		String salerCond = "";
		
      //未收款
        String firstNotReceivedCond = "";
        String notReceivedCond = "";
        String paymentModeCond = "";
        String loanBankCond = "";
        String isZJCXCond = "";
        String zjcxBeginCond = "";
        String zjcxEndCond = "";
        String isJGFDCond = "";
        String jgfdBeginCond = "";
        String jgfdEndCond = ""; 
        String dkScheduleCond = "";
        String fullPayDateBeginCond = "";
        String fullPayDateEndCond = "";
		
		// Empty and 1 give the same clause: vouchers with status 2 or 3, plus a voucher with
		// status 8 and close type 5 when it is the Top 1 such voucher for the same project, room
		// and opportunity. So at most one returned record per room and customer is added. Any
		// value other than empty, 1, 2 or 3 leaves isCloseCond empty and applies no status filter.
		if (StringUtils.isEmpty(isClose)) {//有效状态条件处理
			isCloseCond = " and ((xsd.fStatus in (2,3)) or (xsd.fStatus = 8 and xsd.fcloseType = 5 and xsd.fOid = (Select Top 1 fOid From TSUBSCRIBEV Where fStatus = 8 and fcloseType = 5 and TSUBSCRIBEV.FPROJECT = xsd.FPROJECT and TSUBSCRIBEV.FROOM = xsd.FROOM and TSUBSCRIBEV.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY))) ";
		} else {
			if (isClose.equals("1")) {
				isCloseCond = " and ((xsd.fStatus in (2,3)) or (xsd.fStatus = 8 and xsd.fcloseType = 5 and xsd.fOid = (Select Top 1 fOid From TSUBSCRIBEV Where fStatus = 8 and fcloseType = 5 and TSUBSCRIBEV.FPROJECT = xsd.FPROJECT and TSUBSCRIBEV.FROOM = xsd.FROOM and TSUBSCRIBEV.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY))) ";
			} else if (isClose.equals("2")) {
				// Option 2 keeps only status 2 and 3, which the SELECT labels 有效.
				isCloseCond = " and xsd.fStatus in (2,3) ";
			} else if (isClose.equals("3")) {
				// Option 3 keeps only the chosen closed voucher; the close type need not be
				// checked on xsd, because the subquery already requires close type 5 for the
				// matching fOid.
				isCloseCond = " and xsd.fStatus = 8 and xsd.fOid = (Select Top 1 fOid From TSUBSCRIBEV Where fStatus = 8 and fcloseType = 5 and TSUBSCRIBEV.FPROJECT = xsd.FPROJECT and TSUBSCRIBEV.FROOM = xsd.FROOM and TSUBSCRIBEV.FSALEOPPORUNITY = xsd.FSALEOPPORUNITY) ";
			}
		}
		
		// The subscription date is the voucher's own date for type 2 and the linked subscription's
		// date (rg) for type 3, both converted with style 23 so they compare as strings.
		String subBeginC = StringUtils.isEmpty(subBegin) ? "" : (new StringBuilder(" and (Case When xsd.fsaleVoucherType = 2 then Convert(varchar,xsd.fVoucherdate,23) else Convert(varchar,rg.fVoucherdate,23) End)>='").append(escapeSql(subBegin)).append("'")).toString();
		String subEndC = StringUtils.isEmpty(subEnd) ? "" : (new StringBuilder(" and (Case When xsd.fsaleVoucherType = 2 then Convert(varchar,xsd.fVoucherdate,23) else Convert(varchar,rg.fVoucherdate,23) End)<='").append(escapeSql(subEnd)).append("'")).toString();
		// For subscriptions the signing date is '', which sorts before any yyyy-MM-dd string. So a
		// start date removes every subscription, while an end date alone keeps them all.
		String saleBeginC = StringUtils.isEmpty(saleBegin) ? "" : (new StringBuilder(" and (Case When xsd.fsaleVoucherType = 3 then Convert(varchar,xsd.fVoucherdate,23) else '' End)>='").append(escapeSql(saleBegin)).append("'")).toString();
		String saleEndC = StringUtils.isEmpty(saleEnd) ? "" : (new StringBuilder(" and (Case When xsd.fsaleVoucherType = 3 then Convert(varchar,xsd.fVoucherdate,23) else '' End)<='").append(escapeSql(saleEnd)).append("'")).toString();
		
		// Keeps a voucher when at least one of its sales lines names a staff member whose
		// group-member line is among the chosen values.
		if (StringUtils.isNotEmpty(saler)) {
			salerCond = (new StringBuilder(" and exists (Select 1 from TSUBSCRIBESALESLINE fp Inner Join TSALEGROUPMEMBERLINE mx On fp.FSALE = mx.FPROJECTSTAFF Where fp.fparent = xsd.foid and mx.foid in ").append(StringUtils.commaStrToSqlInValue(escapeSql(saler))).append(")")).toString();
		}
		
		// Outstanding is sale amount minus all collections, with missing collections as 0.
		// Example: 1,000,000 sold and 300,000 collected gives 700,000, which matches option 1.
		if (StringUtils.isNotEmpty(notReceived) && notReceived.equals("1")) {
			notReceivedCond = " and (xsd.FsaleRoomAmount - isnull(hk.skAmount,0)) > 0";
		} else if (StringUtils.isNotEmpty(notReceived) && notReceived.equals("2")) {
			notReceivedCond = " and (xsd.FsaleRoomAmount - isnull(hk.skAmount,0)) = 0";
		} else if (StringUtils.isNotEmpty(notReceived) && notReceived.equals("3")) {
			notReceivedCond = " and (xsd.FsaleRoomAmount - isnull(hk.skAmount,0)) < 0";
		}
		
		// For a subscription the expected down payment is the whole sale amount; for a signing it
		// is the planned down payment. Deposit and down-payment collections are subtracted from
		// it. Example: planned 300,000, deposit 50,000 and down payments 200,000 leave 50,000,
		// which matches option 1.
		if (StringUtils.isNotEmpty(firstNotReceived) && firstNotReceived.equals("1")) {
			firstNotReceivedCond = " and ((Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount else isnull(sk.firstYskAmount,0) End) - isnull(hk.djSkAmount,0) - isnull(hk.firstSkAmount,0)) > 0";
		} else if (StringUtils.isNotEmpty(firstNotReceived) && firstNotReceived.equals("2")) {
			firstNotReceivedCond = " and ((Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount else isnull(sk.firstYskAmount,0) End) - isnull(hk.djSkAmount,0) - isnull(hk.firstSkAmount,0)) = 0";
		} else if (StringUtils.isNotEmpty(firstNotReceived) && firstNotReceived.equals("3")) {
			firstNotReceivedCond = " and ((Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount else isnull(sk.firstYskAmount,0) End) - isnull(hk.djSkAmount,0) - isnull(hk.firstSkAmount,0)) < 0";
		}
		
		// Exact match on the name chosen from the dropdown built from TPAYMENTMODE.
		if (StringUtils.isNotEmpty(paymentMode)) {
			paymentModeCond = (new StringBuilder(" and fkfs.fname = '").append(escapeSql(paymentMode)).append("'")).toString();
		}
		
		// isnull turns a missing bank into '', so such deals can only match an empty pattern.
		if (StringUtils.isNotEmpty(loanBank)) {
			loanBankCond = (new StringBuilder(" and isnull(yh.fName,'') like '%").append(escapeSql(loanBank)).append("%' ")).toString();
		}
		
		// The CASE repeats the zjcxStatus expression of the SELECT, so the filter agrees with the
		// shown 是/否 column.
		if (StringUtils.isNotEmpty(isZJCX) && isZJCX.equals("1")) {
			isZJCXCond = " and (Case When isnull(cq.zjcxDate,'') <> '' then '是' else '否' End) = '是' ";
		} else if (StringUtils.isNotEmpty(isZJCX) && isZJCX.equals("2")) {
			isZJCXCond = " and (Case When isnull(cq.zjcxDate,'') <> '' then '是' else '否' End) = '否' ";
		}
		
		// isnull maps a missing date to '', so a start bound drops deals without a date and an end
		// bound keeps them.
		zjcxBeginCond = StringUtils.isEmpty(zjcxBegin) ? "" : (new StringBuilder(" and isnull(cq.zjcxDate,'') >='").append(escapeSql(zjcxBegin)).append("'")).toString();
		zjcxEndCond = StringUtils.isEmpty(zjcxEnd) ? "" : (new StringBuilder(" and isnull(cq.zjcxDate,'') <='").append(escapeSql(zjcxEnd)).append("'")).toString();
		
		// Same pattern as the 在建撤销 flag, using the 结构封顶 date.
		if (StringUtils.isNotEmpty(isJGFD) && isJGFD.equals("1")) {
			isJGFDCond = " and (Case When isnull(cq.jgfdDate,'') <> '' then '是' else '否' End) = '是' ";
		} else if (StringUtils.isNotEmpty(isJGFD) && isJGFD.equals("2")) {
			isJGFDCond = " and (Case When isnull(cq.jgfdDate,'') <> '' then '是' else '否' End) = '否' ";
		}
		
		jgfdBeginCond = StringUtils.isEmpty(jgfdBegin) ? "" : (new StringBuilder(" and isnull(cq.jgfdDate,'') >='").append(escapeSql(jgfdBegin)).append("'")).toString();
		jgfdEndCond = StringUtils.isEmpty(jgfdEnd) ? "" : (new StringBuilder(" and isnull(cq.jgfdDate,'') <='").append(escapeSql(jgfdEnd)).append("'")).toString();
		
		// fullPayDate is '' while plan amount minus paid plan amount is still above zero, and
		// otherwise the last collection date. Under a start bound unpaid deals drop out; under an
		// end bound they stay, because '' sorts first.
		fullPayDateBeginCond = StringUtils.isEmpty(fullPayDateBegin) ? "" : (new StringBuilder(" and (Case When xsd.FsaleRoomAmount - isnull(sk.allSkAmount,0) > 0 then '' else hk.lastSkDate End) >='").append(escapeSql(fullPayDateBegin)).append("'")).toString();
		fullPayDateEndCond = StringUtils.isEmpty(fullPayDateEnd) ? "" : (new StringBuilder(" and (Case When xsd.FsaleRoomAmount - isnull(sk.allSkAmount,0) > 0 then '' else hk.lastSkDate End) <='").append(escapeSql(fullPayDateEnd)).append("'")).toString();
		
		// Matches the same CASE as the dkSchedule column: 已放款 once any loan collection date
		// exists, else the latest schedule name from dk.
		if (StringUtils.isNotEmpty(dkSchedule)) {
			dkScheduleCond = (new StringBuilder(" and (Case When isnull(hk.loanSkDate,'') <> '' then '已放款' else dk.dkSchedule End) like '%").append(escapeSql(dkSchedule)).append("%' ")).toString();
		}
		
		//主体数据
		String sql = new StringBuilder("Select (Case When xsd.fstatus in (2,3) then '有效' else '退房' End) as validStatus,qyr.mainName as customerName,qyr.mainCert,fq.fname as stagesName,lz.fName as buildingName,lz.fCode as buildingCode,fw.fCode as roomCode,fw.FUNITNO as unitNo,fw.FlayerNo as layerNo,fw.flevelNo as levelNo, ") 
						   .append("\txsd.FBUILDAREA as buildArea,xsd.FsaleBuildPrice as saleBuildPrice,xsd.FsaleRoomAmount as saleRoomAmount,hk.djSkAmount,sk.djYskAmount - isnull(hk.djSkAmount,0) as djWskAmount, ")
						   .append("\t(Case When xsd.fsaleVoucherType = 2 then Convert(varchar,xsd.fVoucherdate,23) else Convert(varchar,rg.fVoucherdate,23) End) as subDate, ")
						   .append("\t(Case When xsd.fsaleVoucherType = 3 then Convert(varchar,xsd.fVoucherdate,23) else '' End) as saleDate, ")
						   .append("\t(Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount else sk.firstYskAmount End) as firstYskAmount,sk.firstPayedAmount as firstSkAmount,(Case When xsd.fsaleVoucherType = 2 then xsd.FsaleRoomAmount - isnull(hk.djSkAmount,0) else sk.firstYskAmount - sk.firstPayedAmount End) as firstWskAmount, ")
						   .append("\t(Case When xsd.fsaleVoucherType = 2 then (xsd.FsaleRoomAmount - isnull(hk.djSkAmount,0)) - (xsd.FsaleRoomAmount - isnull(hk.djSkAmount,0)) else (sk.firstYskAmount - sk.firstPayedAmount) - (sk.firstYskAmount - isnull(hk.djSkAmount,0) - isnull(hk.firstSkAmount,0)) End) as checkFirstWskAmount, ")
						   .append("\t(xsd.fsaleroomamount - isnull(hk.skAmount,0)) - (xsd.FsaleRoomAmount - isnull(sk.allSkAmount,0)) as checkAllWskAmount, ")
						   .append("\tsk.firstYskAmount1,sk.firstWskAmount1,sk.planDate1, ")
						   .append("\tsk.firstYskAmount2,sk.firstWskAmount2,sk.planDate2, ")
						   .append("\tsk.firstYskAmount3,sk.firstWskAmount3,sk.planDate3, ")
						   .append("\tsk.firstYskAmount4,sk.firstWskAmount4,sk.planDate4, ")
						   .append("\tfkfs.fName as paymentName,sk.loanYskAmount,hk.loanSkAmount,isnull(sk.loanYskAmount,0) - isnull(hk.loanSkAmount,0) as loanWskAmount,yh.fName as bankName, ")
						   .append("\thk.allSkAmount,(xsd.fsaleroomamount - isnull(hk.skAmount,0)) as allWskAmount,hk.loanSkDate,xsz.fName + '|' + xsd.FSALESDESC as saler,qd.fName as channelName, ")
						   .append("\tkf.baNumber,kf.baDate,kf.ygNumber,kf.ygDate,kf.rzNumber,kf.cqNumber,dkdj.yspwcDate, ")
						   .append("\t(Case When isnull(hk.loanSkDate,'') <> '' then isnull(hk.loanSkDate,'') else dk.dkDate End) as dkDate, ")
						   .append("\t(Case When isnull(hk.loanSkDate,'') <> '' then '已放款' else dk.dkSchedule End) as dkSchedule, ")
						   .append("\tcq.zjcxDate,(Case When isnull(cq.zjcxDate,'') <> '' then '是' else '否' End) as zjcxStatus,cq.jgfdDate,(Case When isnull(cq.jgfdDate,'') <> '' then '是' else '否' End) as jgfdStatus, ")
						   .append("\tqyr.mainAddress,qyr.mainMobile,qyr.ownerMobile2,qyr.ownerMobile3, ")
						   .append("\tqyr.ownerName2,qyr.ownerCert2,qyr.ownerName3,qyr.ownerCert3,qyr.ownerName4,qyr.ownerCert4,qyr.ownerName5,qyr.ownerCert5,qyr.ownerName6,qyr.ownerCert6, ")
						   .append("\tfw.FAMOUNT as roomAmount,xsd.fdiscountAmount as discountAmount,(Case When fw.FAreaStatus = 4 then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End) as finalArea,xsd.fareaDiffAmount as areaDiffAmount, ")
						   .append("\t(Case When ISNULL(kf.rzNumber,'') <> '' then '交房' else '' End) as rzStatus,(Case When fw.FAreaStatus = 4 then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End) as finalAmount, ")
						   .append("\thk.lastSkDate,(Case When xsd.FsaleRoomAmount - isnull(sk.allSkAmount,0) > 0 then '' else hk.lastSkDate End) as fullPayDate From TSUBSCRIBEV xsd ")
						   .append("Left Join TSUBSCRIBEV rg On xsd.fsaleVoucherType = 3 and rg.fsaleVoucherType = 2 and xsd.fSrcVoucherOid = rg.fOid ")
						   .append("Inner Join TROOM fw On xsd.FROOM = fw.fOid and xsd.FPROJECT = fw.FPROJECT ")
						   .append("Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid and xsd.FPROJECT = sj.FPROJECT ")
						   .append("Left Join TSALEGROUP xsz On sj.FSALEGROUP = xsz.fOid ").append("Left Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid ")
						   .append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ").append("Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
						   .append("Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
						   .append("Left Join ( ").append("\tSelect froom,fsaleOpporunity,Sum(Case When finExpenseProperty in (81) then FAMOUNT else 0 End) as djYskAmount, ")
						   .append("\t\tSum(Case When finExpenseProperty in (1,4,81) then FAMOUNT else 0 End) as firstYskAmount, ")
						   .append("\t\tSum(FAMOUNT) as allYskAmount,Sum(fpayedAmount) as allSkAmount,Sum(Case When finExpenseProperty in (1,4,81) then fpayedAmount else 0 End) as firstPayedAmount, ")
						   .append("\t\tSum(Case When finExpenseProperty in (1,4) and rowNum = 1 then FAMOUNT else 0 End) as firstYskAmount1,Sum(Case When finExpenseProperty in (1,4) and rowNum = 1 then FAMOUNT - fpayedAmount else 0 End) as firstWskAmount1,Max(Case When finExpenseProperty in (1,4) and rowNum = 1 then Convert(varchar,FPLANDATE,23) else '' End) as planDate1, ")
						   .append("\t\tSum(Case When finExpenseProperty in (1,4) and rowNum = 2 then FAMOUNT else 0 End) as firstYskAmount2,Sum(Case When finExpenseProperty in (1,4) and rowNum = 2 then FAMOUNT - fpayedAmount else 0 End) as firstWskAmount2,Max(Case When finExpenseProperty in (1,4) and rowNum = 2 then Convert(varchar,FPLANDATE,23) else '' End) as planDate2, ")
						   .append("\t\tSum(Case When finExpenseProperty in (1,4) and rowNum = 3 then FAMOUNT else 0 End) as firstYskAmount3,Sum(Case When finExpenseProperty in (1,4) and rowNum = 3 then FAMOUNT - fpayedAmount else 0 End) as firstWskAmount3,Max(Case When finExpenseProperty in (1,4) and rowNum = 3 then Convert(varchar,FPLANDATE,23) else '' End) as planDate3, ")
						   .append("\t\tSum(Case When finExpenseProperty in (1,4) and rowNum = 4 then FAMOUNT else 0 End) as firstYskAmount4,Sum(Case When finExpenseProperty in (1,4) and rowNum = 4 then FAMOUNT - fpayedAmount else 0 End) as firstWskAmount4,Max(Case When finExpenseProperty in (1,4) and rowNum = 4 then Convert(varchar,FPLANDATE,23) else '' End) as planDate4, ")
						   .append("\t\tSum(Case When finExpenseProperty in (2,3) then FAMOUNT else 0 End) as loanYskAmount, ")
						   .append("\t\tMax(Case When finExpenseProperty in (2,3) then fbank else '' End) as loanBank ")
						   .append("\tFrom ( ")
						   .append("\t\tSelect jh.froom,jh.fsaleOpporunity,kx.finExpenseProperty,jh.FAMOUNT,jh.fpayedAmount,jh.FPLANDATE,jh.fbank,ROW_NUMBER () Over (Partition by jh.froom,jh.fsaleOpporunity,kx.finExpenseProperty Order by jh.FPLANDATE) as rowNum ")
						   .append("\t\tFrom TSalePayPlan jh ").append("\t\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
						   .append("\t\tWhere jh.fproject in ").append(projectCond).append(" and kx.finExpenseProperty in (1,2,3,4,81) ")
						   .append("\t) A ").append("\tGroup by froom,fsaleOpporunity ").append(") sk On xsd.FROOM = sk.froom and xsd.FSALEOPPORUNITY = sk.fsaleOpporunity ")
						   .append("Left Join ( ").append("\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount,Sum(skmx.FAMOUNT) as allSkAmount,Sum(Case When finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanSkAmount, ")
						   .append("\t\tMax(Case When kx.finExpenseProperty in (2,3) then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as loanSkDate,Max(Convert(varchar,skmx.FCOLLECTIONDATE,23)) as lastSkDate, ")
						   .append("\t\tSum(Case When finExpenseProperty = 81 then skmx.FAMOUNT else 0 End) as djSkAmount,Sum(Case When finExpenseProperty in (1,4) then skmx.FAMOUNT else 0 End) as firstSkAmount ")
						   .append("\tFrom TSALEFINANCECOLLECTMAKE skd ")
						   .append("\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
						   .append("\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ").append("\tWhere skd.FPROJECT in ").append(projectCond)
						   .append(" and skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) ").append("\tGroup by skd.FROOM,skd.FSALEOPPORUNITY ")
						   .append(") hk On xsd.FROOM = hk.froom and xsd.FSALEOPPORUNITY = hk.fsaleOpporunity ")
						   .append("Left Join TBANK yh On sk.loanBank = yh.fOid ").append("Left Join ( ")
						   .append("\tSelect fparent,Max(Case When rowNum = 1 then fname else '' End) as mainName,Max(Case When rowNum = 1 then fcertificate else '' End) as mainCert,Max(Case When rowNum = 1 then fmobile else '' End) as mainMobile, ")
						   .append("\t\tMax(Case When rowNum = 1 then faddress else '' End) as mainAddress, ")
						   .append("\t\tMax(Case When rowNum = 2 then fname else '' End) as ownerName2,Max(Case When rowNum = 2 then fcertificate else '' End) as ownerCert2,Max(Case When rowNum = 2 then fmobile else '' End) as ownerMobile2, ")
						   .append("\t\tMax(Case When rowNum = 3 then fname else '' End) as ownerName3,Max(Case When rowNum = 3 then fcertificate else '' End) as ownerCert3,Max(Case When rowNum = 3 then fmobile else '' End) as ownerMobile3, ")
						   .append("\t\tMax(Case When rowNum = 4 then fname else '' End) as ownerName4,Max(Case When rowNum = 4 then fcertificate else '' End) as ownerCert4, ")
						   .append("\t\tMax(Case When rowNum = 5 then fname else '' End) as ownerName5,Max(Case When rowNum = 5 then fcertificate else '' End) as ownerCert5, ")
						   .append("\t\tMax(Case When rowNum = 6 then fname else '' End) as ownerName6,Max(Case When rowNum = 6 then fcertificate else '' End) as ownerCert6 ")
						   .append("\tFrom ( ").append("\t\tSelect qyr.*,ROW_NUMBER () Over (Partition by FPARENT Order by fId) as rowNum ")
						   .append("\t\tFrom TPropertyOwnerLine qyr ").append("\t\tInner Join TSUBSCRIBEV xsd On qyr.fparent = xsd.fOid ")
						   .append("\t\tWhere xsd.FPROJECT in ").append(projectCond).append(" ").append("\t) A ").append("\tGroup by fparent ")
						   .append(") qyr On xsd.fOid = qyr.fparent ").append("Left Join ( ")
						   .append("\tSelect FSALEVOUCHER,Max(Case When FSERVICESTATUS = 1 and rowNum = 1 then FNUMBER else '' End) as baNumber,Max(Case When FSERVICESTATUS = 1 and rowNum = 1 then Convert(varchar,fVoucherDate,23) else '' End) as baDate, ")
						   .append("\t\tMax(Case When FSERVICESTATUS = 2 and rowNum = 1 then FNUMBER else '' End) as ygNumber,Max(Case When FSERVICESTATUS = 2 and rowNum = 1 then Convert(varchar,fVoucherDate,23) else '' End) as ygDate, ")
						   .append("\t\tMax(Case When FSERVICESTATUS = 5 and rowNum = 1 then FNUMBER else '' End) as rzNumber,Max(Case When FSERVICESTATUS = 6 and rowNum = 1 then FNUMBER else '' End) as cqNumber ")
						   .append("\tFrom ( ").append("\t\tSelect kf.FSALEVOUCHER,kf.FSERVICESTATUS,kf.fVoucherDate,kf.FNUMBER,ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER,kf.FSERVICESTATUS Order by kf.FVOUCHERDATE desc) as rowNum ")
						   .append("\t\tFrom TCustomerServiceForm kf  ").append("\t\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
						   .append("\t\tWhere kf.fStatus in (2,3) and FSERVICESTATUS in (1,2,5,6) and FPROJECT in ").append(projectCond).append(" and jd.FCHILDTYPE = 3 ")
						   .append("\t) A ").append("\tGroup by FSALEVOUCHER ").append(") kf On xsd.fOid = kf.FSALEVOUCHER ")
						   .append("Left Join ( ").append("\tSelect dk.FROOM,dk.FSALEOPPORUNITY,Convert(varchar,fVoucherDate,23) as dkDate,jd.fName as dkSchedule,ROW_NUMBER () Over (Partition by dk.FROOM,dk.FSALEOPPORUNITY Order by fVoucherDate desc) as rowNum ")
						   .append("\tfrom TCustomerServiceForm dk ").append("\tInner Join TSCHEDULEMAINTAIN jd On dk.FSCHEDULE = jd.fOid ").append("\tWhere dk.FPROJECT in ")
						   .append(projectCond).append(" and dk.FSERVICESTATUS = 3 and dk.fStatus in (2,3) ").append(") dk On xsd.froom = dk.FROOM and xsd.FSALEOPPORUNITY = dk.FSALEOPPORUNITY and dk.rowNum = 1 ")
						   .append("Left Join ( ").append("\tSelect dkdj.FROOM,dkdj.FSALEOPPORUNITY,Max(Convert(varchar,fVoucherDate,23)) as yspwcDate ").append("\tfrom TCustomerServiceForm dkdj ")
						   .append("\tInner Join TSCHEDULEMAINTAIN jd On dkdj.FSCHEDULE = jd.fOid ").append("\tWhere dkdj.FPROJECT in ").append(projectCond).append(" and dkdj.FSERVICESTATUS = 3 and dkdj.fStatus in (2,3) and jd.fName = '已审批完成' ")
						   .append("\tGroup by dkdj.FROOM,dkdj.FSALEOPPORUNITY ").append(") dkdj On xsd.froom = dkdj.FROOM and xsd.FSALEOPPORUNITY = dkdj.FSALEOPPORUNITY ")
						   .append("Left Join ( ").append("\tSelect cq.FROOM,cq.FSALEOPPORUNITY,Max(Case When jd.fName = '在建撤销' then Convert(varchar,cq.fVoucherDate,23) else '' End) as zjcxDate, ")
						   .append("\t\tMax(Case When jd.fName = '结构封顶' then Convert(varchar,cq.fVoucherDate,23) else '' End) as jgfdDate ")
						   .append("\tfrom TCustomerServiceForm cq ").append("\tInner Join TSCHEDULEMAINTAIN jd On cq.FSCHEDULE = jd.fOid ").append("\tWhere cq.FPROJECT in ")
						   .append(projectCond).append(" and cq.FSERVICESTATUS = 6 and cq.fStatus in (2,3) and jd.fName in ('在建撤销','结构封顶') ")
						   .append("\tGroup by cq.FROOM,cq.FSALEOPPORUNITY ").append(") cq On xsd.froom = cq.FROOM and xsd.FSALEOPPORUNITY = cq.FSALEOPPORUNITY ")
						   .append("Where xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(" and xsd.fsaleVoucherType in (2,3) ").append(buildingCond)
						   .append(customerNameCond).append(roomNameCond).append(saleVoucherTypeCond).append(subBeginC).append(subEndC).append(saleBeginC).append(saleEndC)
						   .append(isCloseCond).append(salerCond).append(notReceivedCond).append(firstNotReceivedCond).append(paymentModeCond).append(loanBankCond)
						   .append(isZJCXCond).append(zjcxBeginCond).append(zjcxEndCond).append(isJGFDCond).append(jgfdBeginCond).append(jgfdEndCond).append(dkScheduleCond)
						   .append(fullPayDateBeginCond).append(fullPayDateEndCond).toString();
		
		// The statement above starts from TSUBSCRIBEV rows of type 2 or 3. sk totals pay plans per
		// room and opportunity, numbering each kind's plans by plan date to fill installments 1 to
		// 4. hk totals collections from vouchers with status 2 or 3. qyr pivots up to six owners
		// in fId order, with the first as main customer. kf keeps the newest form per service
		// status, dk the newest status-3 form, dkdj the latest 已审批完成 date, and cq the 在建撤销 and
		// 结构封顶 dates.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		
		// The complete statement is printed to standard output on every query.
		System.out.println(sql);
		
		// The statement runs once without paging, only so its row count becomes totalNumber; every
		// matching row is loaded for that.
		List ds = findBySQL(sql);
		rs.put("totalNumber",ds.size());
		
		//统计行数据
		String sumSql = (String) getBfpActivityContext().get("sumSql");
		// The totals query wraps the main statement as derived table tb and selects the sumSql
		// terms from it, so the footer totals cover every filtered row, not only the current page.
		// It uses the bfpDao bean without the login number.
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		List sumMap = dom.findBySQL((new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ")).toString(), true);
		// An aggregate without GROUP BY gives one row. If nothing comes back, "sum" is still put
		// into the context, as null.
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// Stored for getFooterData and exportGrid, which read it outside this call.
		getBfpActivityContext().put("sum",rs.get("sum"));
		
		//列表数据
		List data = dao.findBySQLPage(sql,new StringBuilder(" buildingCode,unitNo,layerNo,levelNo ").toString(), page.getPageSize(), page.getCurrentPage());
        // The page fetched just above is ordered by building code, unit, layer and level, so rooms
        // appear in building order whatever order the joins produce.
        rs.put("rows", data);
        
        //校正页码与数据量
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer)rs.get("totalNumber")).intValue() : 0;
        // The count from the unpaged run goes in first; autoCalculate then recomputes the page
        // figures from it and the page size.
        page.setTotalNumber(totalNumber);
        page.autoCalculate(); 
        // rs is never null here, so the checks against null always pass and the page rows are
        // returned.
        List list = rs == null ? null : (List)rs.get("rows");
        return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {//设置jqgrid的设置项
		// The base model is taken as is; only these keys are overridden.
		JSONObject setting = super.getJqGridModel(params);
        // The footer row shows the totals that getFooterData returns.
        setting.put("footer", true);
        setting.put("multiselect", false);
        // Row numbers get a 50px column, which getFooterData labels 共计 on the totals row.
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
        return setting;
	}
	
	/**
	 * Fixed page size of 100 rows for this report.
	 */
	public int getPageSize() {
        return 100;
    }
	
	/**
	 * Returns the totals row as JSON for the grid footer. It needs an earlier queryDataList run,
	 * because it reads the "sum" map that run stored.
	 */
	public void getFooterData() {
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		// rn is the row-number column, so the label shows at the footer's left edge. This put
		// changes the cached map itself, so the label stays in it.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid to Excel. It either re-runs the query for every row or uses the current
	 * page, appends a totals row, and returns the download path through init data.
	 */
	@Override
	public void exportGrid() throws BfpException {
		//是否可以导出所有记录
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		// exportPage selects the mode: all, currentPage or currentPageForce.
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// currentPageForce turns on both flags, so the re-query below is skipped even when this
		// activity is not in the list.
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		
		//获取行，列数据
		String property = this.getParameter("property");
		// A missing property becomes "", so the context key below is plain "jqgridParams_".
		property = property == null ? "" : property;
		// The grid settings cached under jqgridParams_ plus the property are reused; without them
		// a fresh model is built for that property.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get((new StringBuilder("jqgridParams_").append(property)).toString());
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		//保存原始值
        int cp = page.getCurrentPage();
        int ps = page.getPageSize();
        // dataKey names the context entry holding the rows the grid shows.
        String dataKey = (String)setting.get("dataKey");
        List oldList = (List)this.getBfpActivityContext().get(dataKey);
        
        try {
        	// && binds tighter than ||. The query re-runs when this activity is not limited to the
        	// current page, or when it is limited but all was chosen and currentPage was not. With
        	// currentPageForce both flags are true, so the current rows are used.
        	if (!isCurrentPage || all && !currentPage) {
                //设置页码和每页记录数再重新查询
            	page.setCurrentPage(0);
                // Page size Integer.MAX_VALUE with page 0 makes the paged query return every row
                // on one page.
                page.setPageSize(Integer.MAX_VALUE);
                page.autoCalculate();
                // After the base queryData returns, the rows are read again from the context under
                // dataKey.
                this.queryData();//重新查询数据
            }
        	List dataList = (List)this.getBfpActivityContext().get(dataKey);
        	// "sum" holds the totals row stored by the last queryDataList run.
        	Map sum = (Map)this.getBfpActivityContext().get("sum");
        	if(sum != null){
        		// Copies are taken so the cached totals map and row list are left unchanged; the
        		// 共计 label goes in the first grid column, validStatus.
        		sum = new HashMap(sum);
        		sum.put("validStatus", "共计");
        		dataList = new ArrayList(dataList);
        		dataList.add(sum);
        	}
        	tb = this.getJqGridJsonData(setting, dataList, page);
        } finally {
        	//还原
            page.setCurrentPage(cp);
            page.setPageSize(ps);
            page.autoCalculate();
            this.getBfpActivityContext().put(dataKey, oldList);
        }
        // With a property the class code gets ".property" appended, matching the settings key used
        // above.
        String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : (new StringBuilder(String.valueOf(this.getMClassCode()))).append(".").append(property).toString();
        // A null tb passes null rows to getSheetData.
        Map sheetData = this.getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List)tb.get("rows"));
        // Builds one sheet, named after the activity; the file is named with the activity code
        // plus "_data".
        String filePath = exportGrid((new StringBuilder(String.valueOf(this.getMActivityCode()))).append("_data").toString(), CollectionUtils.list(new Object[] {sheetData}));
        this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map (sheetName, setting.colModelTemp, rows, protection) to a new .xlsx
	 * file in a fresh uuid folder under the temp directory, and returns a URL for it. A null or
	 * empty list is rejected.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas != null && !sheetDatas.isEmpty()) {
            POIExcel tool = null;
            try {
                String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
                // One leading slash or backslash is removed so the temp path joins the host real
                // path as a relative part.
                tempfile = !tempfile.startsWith("\\") && !tempfile.startsWith("/") ? tempfile : tempfile.substring(1);
                // The uuid folder keeps exports with the same file name apart.
                String filePath = (new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
                tool = POIExcel._instance();
                tool.createExcel(filePath);
                Iterator it = sheetDatas.iterator();
                while (it.hasNext()) {
                    Map sheetData = (Map)it.next();
                    String sheetName = (String)sheetData.get("sheetName");
                    // Sheets are written in list order; each is created before its columns and
                    // cells are set.
                    tool.createSheet(sheetName);
                    Map setting = (Map)sheetData.get("setting");
                    List colModel = (List)setting.get("colModelTemp");
                    // Column settings go by position, so colModelTemp must be in the same order as
                    // the cells in each row.
                    for (int i = 0; i < colModel.size(); i++) {
                        Map model = (Map)colModel.get(i);
                        // A missing width leaves the column default; hidden must be exactly
                        // Boolean.TRUE for the column to be hidden.
                        if (model.get("width") != null) {
                            tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                        }
                        if (Boolean.TRUE.equals(model.get("hidden"))) {
                            tool.hideCol(i);
                        }
                    }
                    List rows = (List)sheetData.get("rows");
                    // The row index in the list is the sheet row index; null rows are skipped and
                    // leave that row empty.
                    for (int i = 0; i < rows.size(); i++) {
                        Map row = (Map)rows.get(i);
                        if (row != null) {
                            List cells = (List)row.get("cells");
                            String cellstyle = (String)row.get("cellstyle");
                            for (int j = 0; j < cells.size(); j++) {
                                Map cell = (Map)cells.get(j);
                                if (cell != null) {
                                    String style = cellstyle == null ? "" : cellstyle;
                                    // The cell's style is appended to the row's cellstyle with a
                                    // semicolon; row style a and cell style b give "a;b".
                                    style = cell.get("style") == null ? style : (new StringBuilder(String.valueOf(style))).append(";").append(cell.get("style")).toString();
                                    tool.setValue(i, j, cell.get("value"), style);
                                }
                            }
                            // The row-level style is set after all the row's cells are written.
                            tool.setRowStyle(i, (String)row.get("style"));
                        }
                    }
                    //保护工作表(如果开启了保护)
                    boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
                    if (protection) {
                        String password = SystemParametersUtil.getInstance().getValue("tkey");
                        tool.setSheetProtection(password);
                    }
                }
                // The freeze pane is set once, after the sheet loop, not for each sheet.
                tool.setCreateFreezePane(4, 0, 4, 0);
                File file = tool.save();
                // The host real path is stripped from the saved file's absolute path and
                // backslashes become slashes, giving a URL relative to the host URL.
                String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
                return (new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl()))).append("/").append(url.replace("\\", "/")).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure is printed and rethrown as BfpException with the cause attached.
                throw new BfpException(e.getMessage(), e);
            } finally {
                // The tool is closed whether or not writing succeeded; a failure while closing is
                // only printed.
                try {
                    if (tool != null)
                        tool.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // A null or empty sheet list fails at once, before any file is created.
            throw new IllegalArgumentException("the parameter is invalid!");
        }
	}
}
