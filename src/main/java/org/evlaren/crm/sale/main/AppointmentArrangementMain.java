/*
 * Drives a paged report of queue-number appointments. getConditionList and getTableTitle describe
 * the search form and grid columns, and getTableTitle also leaves a "sumSql" aggregate in the
 * activity context. queryDataList forwards the conditions and that aggregate to the
 * "findAppointmentArrangement" control service, then caches the rows as "dataList" and the totals
 * as "sum". getFooterData, sendMsg, getBasicData and exportGrid all read those cached values, so
 * each of them must run after a query in the same activity context. initial stores the incoming
 * projectCond and companyCond parameters, which getConditionList later uses as default values.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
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
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public  class AppointmentArrangementMain extends ReportJqMain
{

    @Override
    public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid = getParameter("company");// 从页面上获取到的selected值
		if (!StringUtils.isEmpty(companyoid)) {
			java.util.Map initialdata = (java.util.Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				java.util.List list = (java.util.List) initialdata.get("company");// 从数据源中获取出要查询的对象或者对象列表
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO && companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue",true);
				}
			}
		}
	}

    /**
     * Builds the search conditions in the order the form shows them. Company and project are
     * required (setNullProperty(false)) and every later condition may be left empty. Conditions
     * marked setAdvancedConditio(true) are flagged separately from the basic ones.
     */
    public List<ReportCondition> getConditionList(){
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("oid");//隐藏属性
		condition.setRelativeComp(variable);
		// Defaults the company to the current company's oid, so getCompany() must already be set
		// when the form is built.
		condition.setDefalutValue(getCompany().getOid());
		// A missing context value becomes "", so the isNotEmpty check keeps the current-company
		// default. A companyCond stored by initial replaces that default.
		String companyCond = getBfpActivityContext().get("companyCond") ==null? "":getBfpActivityContext().get("companyCond").toString();
    	if(StringUtils.isNotEmpty(companyCond))
    	{
    		condition.setDefalutValue(companyCond);
    	}
		conditionList.add(condition);
        
        condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("code");//隐藏属性
		condition.setRelativeComp(variable);
		// The project has no default unless initial stored a non-empty projectCond.
		String projectCond = getBfpActivityContext().get("projectCond") ==null? "":getBfpActivityContext().get("projectCond").toString();
		if(StringUtils.isNotEmpty(projectCond))
		{
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerCategory");
		condition.setLabel("客户类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CustomerCategoryQuery");
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("code");//隐藏属性
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("BatchNumber");
		condition.setLabel("排号分组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// The batch-number prompt allows several values to be picked at once; the sale-channel
		// prompt below does the same.
		variable.setMulti(true);
		variable.setQuerySchema("BatchNumberQuery");
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("code");//隐藏属性
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleChannel");
		condition.setLabel("渠道分类");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");//显示属性
		variable.setHiddenProperty("code");//隐藏属性
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
	
		
		condition = new ReportCondition();
		condition.setProperty("customername");
		condition.setLabel("客户姓名");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerlink");
		condition.setLabel("客户电话");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
		
		// startDate and endDate form an open-ended document-date range, and either bound may be
		// left empty. closestartDate and closeendDate below form the close-date range the same
		// way.
		condition = new ReportCondition();
		condition.setProperty("startDate");
		condition.setLabel("单据日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("closestartDate");
		condition.setLabel("关闭日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("closeendDate");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		// The close reason is filled from the SaleVoucherCloseType enum rather than from a query
		// schema, and it allows multiple values.
		condition.setProperty("SaleVoucherCloseType");
		condition.setEnumProperty("SaleVoucherCloseType");
		condition.setLabel("关闭原因");
		condition.setDataType((short) 3);
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		condition.setNullProperty(true);
		conditionList.add(condition);

        return conditionList;
    }

    /**
     * Returns the grid columns; their list order is the column order on screen and in exports. As
     * a side effect it stores in the context under "sumSql" an aggregate expression built from the
     * two money columns, which queryDataList forwards to the service. This method must therefore
     * run before queryDataList in the same context.
     */
    public List<ReportQueryTitle> getTableTitle(){
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("status");
		tt.setWidth(40);
		list.add(tt);
		
        tt = new ReportQueryTitle();
        tt.setDisplay("客户");
        tt.setName("customerNames");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
		// Kept hidden so that each row carries the customer id without showing it as a column.
		tt.setDisplay("客户id");
		tt.setHidden(true);
		tt.setName("customerid");
		tt.setWidth(120);
		list.add(tt);
        
        tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("customerTels");
		tt.setWidth(200);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
        tt.setDisplay("家庭电话");
        tt.setName("homeTel");
		tt.setWidth(110);
		tt.setAlign("left");
        list.add(tt);
        
        tt = new ReportQueryTitle();
		tt.setDisplay("备用电话");
		tt.setName("spareTel");
		tt.setWidth(110);
		tt.setAlign("left");
		list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("证件号码");
        tt.setName("customerIds");
		tt.setWidth(300);
		tt.setAlign("left");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("排号分组");
        tt.setName("batchnumber");
        tt.setWidth(120);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("实际排号");
        tt.setName("actualnumber");
        tt.setWidth(100);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("项目排号");
        tt.setName("queued");
        tt.setWidth(100);
        list.add(tt);
		
		
		// Each money column appends "sum(name) name,". For ysje then ssje this gives "sum(ysje)
		// ysje,sum(ssje) ssje," before the trailing comma is trimmed.
		String sumSql = "";
        tt = new ReportQueryTitle();
        tt.setDisplay("应收预约金");
        tt.setName("ysje");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
        tt.setWidth(80);
        list.add(tt);
        sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
        tt = new ReportQueryTitle();
        tt.setDisplay("实收预约金");
        tt.setName("ssje");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
        tt.setWidth(80);
        list.add(tt);
        sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
        
        tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("sales");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);
        
        
        tt = new ReportQueryTitle();
        tt.setDisplay("排号日期");
        tt.setName("voucherdate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("left");
        list.add(tt);
        
         tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("idAddress");
		tt.setWidth(200);
		tt.setAlign("left");
		list.add(tt);
        
        
        tt = new ReportQueryTitle();
		tt.setDisplay("联系地址");
		tt.setName("address");
		tt.setWidth(200);
		tt.setAlign("left");
		list.add(tt);


         tt = new ReportQueryTitle();
		tt.setDisplay("销售组别");
		tt.setName("salegroup");
		tt.setAlign("left");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首接方式");
		tt.setName("followType");
		tt.setAlign("left");
		tt.setWidth(100);
		list.add(tt);
        
        

          tt = new ReportQueryTitle();
        tt.setDisplay("经办人");
        tt.setName("gestor");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("经办日期");
		tt.setName("gestordate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("left");
        list.add(tt);
        
         tt = new ReportQueryTitle();
        tt.setDisplay("关闭日期");
        tt.setName("closedate");
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		tt.setAlign("left");
        list.add(tt);
        
        tt = new ReportQueryTitle();
		tt.setDisplay("关闭原因");
		tt.setName("closereson");
		tt.setAlign("left");
		tt.setWidth(80);
		list.add(tt);

        
        tt = new ReportQueryTitle();
		tt.setDisplay("渠道");
		tt.setName("channelName");
		tt.setAlign("left");
		tt.setWidth(110);
		list.add(tt);
        
         tt = new ReportQueryTitle();
		tt.setDisplay("推介人");
		tt.setName("introducer");
		tt.setAlign("left");
		tt.setWidth(110);
		list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("备注");
        tt.setName("remark");
		tt.setAlign("left");
		tt.setWidth(200);
        list.add(tt);
		
		// The trailing comma is cut, giving "sum(ysje) ysje,sum(ssje) ssje". With no money columns
		// the string stays "".
		if(sumSql.endsWith(","))
		{
			sumSql=sumSql.substring(0,sumSql.length()-1);
		}
		getBfpActivityContext().put("sumSql", sumSql);

        return list;
    }

	
    @SuppressWarnings("rawtypes")
	public List queryDataList( List<ReportQueryData> queryDataList)
			throws BfpException {
		Map<String, String> Conds = toParameterMap(queryDataList);
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		Conds.put("sumSql", sumSql);
		Page page = getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), Integer.TYPE));
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), Integer.TYPE));
		Map rs = (Map)InvokeCtrlService("findAppointmentArrangement", paramList);
		// A null result or a missing count yields 0, so the pager still recalculates to an empty
		// state. When present, the count must be an Integer.
		int totalNumber = rs ==null || rs.get("totalNumber") ==null? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs ==null? null : (List) rs.get("rows");
		// Caches the totals and the rows for getFooterData, sendMsg, getBasicData and exportGrid.
		// A null result stores null under both keys.
		getBfpActivityContext().put("sum", rs ==null? null : rs.get("sum"));
		getBfpActivityContext().put("dataList", list);
		return list;
	}

	
	/**
	 * Returns the cached totals as JSON for the grid footer, which getJqGridModel switches on. It
	 * labels the "rn" entry with the total caption. The call must follow a queryDataList that
	 * cached a non-null "sum", and the label is written into that cached map itself.
	 */
	public void getFooterData(){
		setUiEvent(true);
		Map sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}


	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		// Adds nothing to the superclass mapping. The map it returns is the one queryDataList
		// mutates with sumSql.
		return super.toParameterMap(queryDataList);
	}
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}

	/**
	 * Fixes the page size at 100 rows for this report.
	 */
	public int getPageSize(){
		return 100;
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
		String component = getParameter("component");
		if("building".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='".concat(project.replace("'", "''")).concat("' "));
			}else{
				// A building prompt with no project selected gets a null-project filter instead of
				// no filter.
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid=null ");
			}
		}else if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='".concat(company.replace("'", "''")).concat("' "));
			}
		}else if("salegroup".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				// Sales groups that belong to no project stay selectable next to the project's own
				// groups.
				getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='".concat(project.replace("'", "''")).concat("' or SaleGroupVO.project.oid is null) "));
			}
			
		}else if("saler".equals(component)){
			//如果是销售组组员，如果销售组下设销售组就一组员列表加载此第1级销售不下级的销售组组员
			//如果项目下不设销售组，就把项目总部的所有置业顾问列出来
			String project = getParameter("project");
			// The saler filter is built in two steps that are joined by "and". The first step
			// limits staff to members of groups in the project, or of groups with no project. The
			// second step limits staff either to members of the chosen sales group or, when no
			// group is chosen, to lines whose parent is null.
			String promptParamCustomWhere = "";
			if(!StringUtils.isEmpty(project)){
				promptParamCustomWhere =" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='".concat(project.replace("'", "''")).concat("' or SaleGroupMemberLineVO.parent.project.oid is null)");
			}
			String salegroup = getParameter("salegroup");
			if(!StringUtils.isEmpty(salegroup)){
				promptParamCustomWhere+=" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='".concat(salegroup.replace("'", "''")).concat("')");
			}else{
				promptParamCustomWhere+=" and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
			}
			getBfpActivityContext().put("promptParamCustomWhere", promptParamCustomWhere);
			
			
			
			
		}else if("paymentMode".equals(component)){
			String project = getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='".concat(project.replace("'", "''")).concat("' "));
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Sends one SMS per selected row and then reports through returnValue.
	 */
	public void sendMsg() throws BfpException{
		setUiEvent(true);
		ArrayList initialdata = (java.util.ArrayList)getBfpActivityContext().get("dataList");
		
		// The "oid" parameter holds comma-separated row keys. For example, "a1,b2" gives two
		// lookups in the cached dataList, and keys without a matching row are skipped.
		String oids = getParameter("oid");//选中列数据的主键id
		
		String[] oidArray = oids.split(",");
		boolean sended = false;
		for(int i=0;i<oidArray.length;i++){
			String oid = oidArray[i].toString();
			java.util.Map dataInfo = fetchRowByOid(initialdata, oid);// 取得选中行的键为oid的数据
			if(dataInfo==null){
				continue;
			}
			// Each matched row supplies the room, phone number, consultant and arrears for the
			// message. arrearageMoney must be non-null because toString is called on it.
			String room = (String)dataInfo.get("room");
			String telNo = (String)dataInfo.get("telNo");
			String saleMan = (String)dataInfo.get("saleMan");
			String unPay = dataInfo.get("arrearageMoney").toString();
			String msgContent = "为了避免影响您购买房屋" + room + "的进程，请您及时缴纳欠款" + unPay + "元，具体请与你的置业顾问" + saleMan + "联系！";
			
			////////添加发送短息
			sendMessage(telNo,msgContent);
			// returnValue becomes "true" once a selected row has been found. It does not report
			// whether any SMS was delivered.
			sended =true;
		}
		if(sended){
			addInitData("returnValue","true");
		}else{
			addInitData("returnValue","false");
		}
		
		
	}
	@SuppressWarnings("rawtypes")
	private static Map fetchRowByOid(List rows, String oid) {
		if (rows == null) {
			return null;
		}
		for (Object row : rows) {
			if (row instanceof Map && oid.equals(((Map) row).get("oid"))) {
				return (Map) row;
			}
		}
		return null;
	}

	/**
	 * MessageCenter.sendSms takes the message first and the number second, the reverse of this
	 * method's parameters.
	 */
	private void sendMessage(String phoneNum,String message) throws BfpException{

		MessageCenter.sendSms(message,phoneNum);

	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		if("sendMsg".equals(action.getCode())){
			sendMsg();
		}else if("dataInfo".equals(action.getCode())){
			getBasicData();
		}else{
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// A "dataInfo" action returns the result code "none"; all other codes use the superclass
		// result.
		if("dataInfo".equals(action.getCode())){
			return "none";
		}
		return super.getExecActionResult(action);
	}

	 /**
	  * Finds the selected row in the cached dataList and saves it as "dataInfo". It also registers
	  * the row through enrollOprValueObject and returns it as returnValue. An empty oid or a
	  * missing row leaves all three untouched.
	  */
	 public void getBasicData() throws BfpException
    {
    	setUiEvent(true);
        String oid = getParameter("oid");//列表中被选中的记录ID
        
        if(!StringUtils.isEmpty(oid)){
		java.util.ArrayList initialdata = (java.util.ArrayList) getBfpActivityContext().get("dataList");// 列表页面的详细数据
		Object dataInfo = fetchRowByOid(initialdata, oid);// 取得选中行的键为oid的数据
		if (dataInfo != null) {
			getBfpActivityContext().put("dataInfo", dataInfo);// 保存选中行数据
			enrollOprValueObject(dataInfo);
			addInitData("returnValue", dataInfo);
		}
	}
    }
	
	/**
	 * Writes a jxl workbook to the given file. The top block holds a note in row 0, a blank label
	 * pair in row 1 and the data name in row 2. Column captions go in row 4, property names in row
	 * 5, and data starts at row 6. tableTitles must hold TableTitle objects and is reordered in
	 * place.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException
	{
		if (tableTitles == null || tableTitles.size() <= 0) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try {
			WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);
			
			WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9,
					WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);

			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			NumberFormat nf = new NumberFormat("#,##0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.RIGHT);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			NumberFormat nfi = new NumberFormat("#,##0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.RIGHT);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"),
					9);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);
			List<TableTitle> includelist = null;
			// With an include list, columns follow the include order, and names with no matching
			// title are dropped. Without one, every non-hidden title wider than 2 is kept.
			if(include != null){
				includelist = new ArrayList<TableTitle>();
				for(int i = 0; i < include.length; i++){
					Iterator<TableTitle> it1 = tableTitles.iterator();
					while(it1.hasNext()){
						TableTitle tt = it1.next();
						if(tt.getName().equals(include[i])){
							includelist.add(tt);
							break;
						}
					}
				}
			}else{
				includelist = new ArrayList<TableTitle>();
				Iterator<TableTitle> it1 = tableTitles.iterator();
				while(it1.hasNext()){
					TableTitle tt = it1.next();
					if(tt.getWidth() > 2 &&!tt.isHidden()){
						includelist.add(tt);
					}
				}
			}
			if(except != null){
				Iterator<TableTitle> it1 = includelist.iterator();
				while(it1.hasNext()){
					TableTitle tt = it1.next();
					for(int j = 0; j < except.length; j++){
						if(tt.getName().equals(except[j])){
							it1.remove();
							break;
						}
					}
				}
			}
			// Moves the chosen titles to the front of tableTitles and keeps the rest behind them.
			// The rest are still written but hidden at the end of the method.
			if(includelist.size() < tableTitles.size()){
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0, includelist);
			}
			// Counts the chosen columns. For example, with 5 titles and 3 chosen, columns 0 to 2
			// stay visible and columns 3 and 4 get width 0 below.
			int exceptPos = includelist.size();
			int count = 0;
			ws.mergeCells(0, 0, count, 0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(), normalFormat));
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			
			ws.insertRow(3);
			int col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
				col++;
			}
			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				col++;
			}
			// Hides the property-name row 5 and the blank row 1. setRowView's boolean argument is
			// the hidden flag.
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			//填充数据开始
			Label xlslabel = null;
			// Starts at 5 and is incremented before each row is written, so the first data row is
			// 6.
			int row = 5;
	
			for(Iterator it1=data.iterator();it1.hasNext();){
				Map d = (Map)it1.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					// Every column is set to width 13, including columns that are hidden once the
					// loop ends.
					ws.setColumnView(k, 13);
					tt = (TableTitle) tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					if(cellData != null){
						// Timestamp is tested before Date because it is a subclass of Date. Both
						// are shifted forward by 3600*8*1000 = 28,800,000 ms, so 00:00 becomes
						// 08:00 on the same day.
						if(cellData instanceof Timestamp){
							Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime()+3600*8*1000);
							ws.addCell(new jxl.write.DateTime(col, row, datetime, datetimeFormat));
						}else if(cellData instanceof Date){
							Date date = new Date(((Date)cellData).getTime()+3600*8*1000);
							jxl.write.DateTime dateTime = null;
							dateTime = new jxl.write.DateTime(col, row, date, dateFormat);
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer){
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), intFormat);
							ws.addCell(number);
						}else if(cellData instanceof Double){
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof BigDecimal){
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}else if(cellData instanceof byte[]){
							WritableImage writableImage = new WritableImage(col, row, 2,3, (byte[])cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof File){
							WritableImage writableImage = new WritableImage(col, row, 2,3, (File)cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof Collection){
							// An empty collection writes no cell at all, while a null value writes
							// an empty label.
							if( ((Collection)cellData).size() >0){
								String txt = CollectionUtils.toString((Collection)cellData, "#this");
								xlslabel = new Label(col, row, txt, normalFormat);						
								ws.addCell(xlslabel);
							}
						}else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);					
							ws.addCell(xlslabel);
						}
					}else{
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			if( exceptPos > 0 ) {
				for( int i=exceptPos; i<tableTitles.size(); i++ ) {
					ws.setColumnView(i, 0);
				}
			}
			// wb is nulled after a successful close so that the finally block closes it only when
			// writing failed.
			wb.write();
			wb.close();
			wb = null;
		}catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IOException e) {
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
	
	@Override
	public void exportGrid() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			// An activity whose code appears in the comma-separated "exportCurrentPage" system
			// parameter exports the current page by default.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// 强制按当前页导出
		if ("currentPageForce".equals(getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null ?"":property;
		JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_".concat(property));
		if(setting ==null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			// && binds tighter than ||, so the full query runs when current-page mode is off, or
			// when exportPage is "all". A listed activity with exportPage "all" re-queries; the
			// same activity with no exportPage exports the cached page only.
			if(!isCurrentPage || all&& !currentPage){
				// Page 0 with a page size of Integer.MAX_VALUE makes a single page that holds
				// every row.
				page.setCurrentPage(0);// set page as 0, then will export all data
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData(); 
			}
            List dataList = (List)getBfpActivityContext().get(dataKey);
            tb = getJqGridJsonData(setting,dataList,page);
		} finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A property-specific grid gets its class code suffixed as "code.property".
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode, setting, tb == null?null:(List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}) );
		addInitData("exportFilePath",filePath);
	}	
	
	 public String exportGrid(String fileName,List sheetDatas) throws BfpException
	    {
			if (sheetDatas == null || sheetDatas.isEmpty()) {
				throw new IllegalArgumentException("the parameter is invalid!");
			}
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// A leading slash or backslash is removed so the directory appends to the host
				// real path; "/temp" becomes "temp".
				tempfile = (tempfile.startsWith("\\")||tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
				String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
				.append(tempfile).append(java.io.File.separator).append(StringUtils.uuid()).append(java.io.File.separator).append(fileName).append(".xlsx").toString();
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				for( Iterator it=sheetDatas.iterator();it.hasNext();) {
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// Column settings are applied by index, so colModelTemp entry i must describe
					// cell j = i in every row.
					for(int i=0;i<colModel.size();i++) {
						Map model = (Map) colModel.get(i);
						if(model.get("width")!=null) {
							tool.setColumnWidthPX(i,NumberUtils.getInt( model.get("width")));
						}
						if(Boolean.TRUE.equals(model.get("hidden"))) {
							tool.hideCol(i);
						}
					}
					List rows = (List) sheetData.get("rows");
					for(int i=0;i<rows.size();i++) {
						Map row = (Map) rows.get(i);
						if(row !=null) {
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for(int j=0;j<cells.size();j++) {
								Map cell = (Map) cells.get(j);
								if(cell != null) {
									// The row's cellstyle and the cell's own style are joined with
									// ";". "a" and "b" give "a;b", and no row style with "b" gives
									// ";b".
									String style =cellstyle == null?"":cellstyle;     						
									style=cell.get("style") ==null?style:style + ";" + cell.get("style");
		    	    				
									tool.setValue(i, j, cell.get("value"),style );
								}
							}
							tool.setRowStyle(i, (String)row.get("style"));
						}
					}
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					if( protection ) {
						// Protected sheets use the "tkey" system parameter as their password.
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				tool.setCreateFreezePane(2, 4, 2, 4);
				File file = tool.save();
				String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return  new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\", "/")).toString();
			} catch (Exception e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			} finally {
				try{
					if(tool !=null) {
						tool.close();
					}
				}catch (IOException e) {
					e.printStackTrace();
				}
			}
	    	
	    }

     @Override
	public void initial() throws BfpException {
	super.initial();
			String projectCond = getParameter("projectCond");
			String companyCond = getParameter("companyCond");
			getBfpActivityContext().put("projectCond", projectCond);
			getBfpActivityContext().put("companyCond", companyCond);
	}
}
