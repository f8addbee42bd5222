/*
 * Runs a rent-expiry warning report: it defines the query conditions and grid columns, sends the
 * conditions with paging to the controller service "findRentExpireTipData", and caches the
 * returned rows and sums in the activity context. Request handlers later read that cache:
 * getFooterData uses "sum", while sendMsg and getBasicData look up rows in "dataList" by
 * "contractid". So queryDataList must run before these handlers, and initial must run before
 * getConditionList, which reads the "projectCond" and "companyCond" values that initial stores.
 * exportGrid widens paging to fetch every row, writes an .xlsx through POIExcel, then restores the
 * paging and the cached list it replaced. exportToExcelAll separately writes a jxl workbook laid
 * out as an import template with the given column titles.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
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
import jxl.write.DateTime;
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
import org.evlaren.financemanagement.constant.InExpensePropertyCon;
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

/**
 * 租赁预警服务主控类
 */

public class RentExpireTipMain extends ReportJqMain {


	/**
	 * Switches the report company to the one whose oid arrives in the "company" parameter, looking
	 * it up in the "company" list of the context's "initialData" map; "returnValue" is set to true
	 * only when a match is found, and an empty parameter, a missing map or an unknown oid leave
	 * everything unchanged.
	 */
	@Override
	public void changeCompany() throws BfpException {
        setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)) {
			@SuppressWarnings("unchecked")
			Map<String, List> initialdata = (Map) getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = initialdata.get("company");

				// 计入条件调整公司
				CompanyVO company = (CompanyVO) findByOid(list, companyoid);
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	

	/**
	 * Builds three conditions in display order: company (required), project (required) and
	 * keywords (optional); the first two are combobox prompts backed by query schemas.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
	   
		/**所属公司 */
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the current company's oid, replaced below when initial has stored a
		// non-empty "companyCond".
		condition.setDefalutValue(this.getCompany().getOid());
		// A missing context value becomes the empty string, so the isNotEmpty check below keeps
		// the current-company default.
		String companyCond = (getBfpActivityContext().get("companyCond")==null?"":getBfpActivityContext().get("companyCond").toString()); //传回的控制录入条件
		if(StringUtils.isNotEmpty(companyCond)) {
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
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project prompt submits the project's code rather than its oid as the condition
		// value.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Same null-to-empty handling as for the company; with no "projectCond" the project
		// condition has no default.
		String projectCond = (getBfpActivityContext().get("projectCond")==null?"":getBfpActivityContext().get("projectCond").toString()); //传回的控制录入条件
		if(StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
	   
		condition = new ReportCondition();
		condition.setProperty("keywords");
		condition.setLabel("关键字");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
	   
		return conditionList;

	}
	

	/**
	 * Column order here is the grid order, and each name must match a key in the row maps returned
	 * by the service, since cells are read by that key.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
        // The hidden "contractid" column carries the key that findByOid matches on for sendMsg and
        // getBasicData.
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
        tt.setDisplay("状态");
        tt.setName("status");
        tt.setWidth(40);
        list.add(tt);
        
		tt = new ReportQueryTitle();
        tt.setDisplay("房号");
        tt.setName("room");
        tt.setWidth(150);
        tt.setAlign("left");
        list.add(tt);
      
        tt = new ReportQueryTitle();
        tt.setDisplay("租赁面积");
        tt.setName("rentArea");
        tt.setWidth(70);
        // Two decimals with thousands grouping, e.g. 1234.5 shows as 1,234.50.
        tt.setFormat("##,###.00");
        list.add(tt);
               
        tt = new ReportQueryTitle();
        tt.setDisplay("客户");
        tt.setName("cusName");
        tt.setWidth(180);
        tt.setAlign("left");
        list.add(tt);
        

        tt = new ReportQueryTitle();
        tt.setDisplay("联系电话");
        tt.setName("tel");
        tt.setWidth(110);
        tt.setAlign("left");
        list.add(tt);
        
     
        tt = new ReportQueryTitle();
        tt.setDisplay("经营品牌");
        tt.setName("manageBrand");
        tt.setWidth(150);
        tt.setAlign("left");
        list.add(tt);
        
    
        tt = new ReportQueryTitle();
        tt.setDisplay("业态");
        tt.setName("rentPropertyType");
        tt.setWidth(140);
        tt.setAlign("left");
        list.add(tt);
        
        
       
        tt = new ReportQueryTitle();
        tt.setDisplay("起租日期");
        tt.setName("beginDate");
        tt.setWidth(80);
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("结束日期");
        tt.setName("endDate");
        tt.setWidth(80);
        list.add(tt);
        
       
        tt = new ReportQueryTitle();
        tt.setDisplay("续租提前期");
        tt.setName("rentDeadline");
        tt.setWidth(80);
        list.add(tt);
        
		
       
		// Whole number with grouping, right aligned, e.g. 1200 shows as 1,200.
		tt = new ReportQueryTitle();
        tt.setDisplay("逾期天数");
        tt.setName("overDays");
        tt.setFormat("##,###");
        tt.setAlign("right");
        tt.setWidth(80);
        list.add(tt);
        
    
        tt = new ReportQueryTitle();
        tt.setDisplay("业务员");
        tt.setName("saler");
        tt.setWidth(100);
        tt.setAlign("left");
        list.add(tt);
         
    
        tt = new ReportQueryTitle();
        tt.setDisplay("业务组");
        tt.setName("salerGroup");
        tt.setWidth(100);
        tt.setAlign("left");
        list.add(tt);
         
        tt = new ReportQueryTitle();
        tt.setDisplay("最近跟进日期");
        tt.setName("lastcontactDate");
        tt.setWidth(100);
        tt.setFormat("yyyy-MM-dd");
        tt.setAlign("center");
        list.add(tt);
        
        tt = new ReportQueryTitle();
        tt.setDisplay("最近跟进内容");
        tt.setName("lastContactContent");
        tt.setAlign("left");
        tt.setWidth(300);
        list.add(tt);
        
		return list;
	}
	

	/**
	 * Flattens the submitted conditions, adds the voucherType, type and dateCond values that
	 * initial stored (each may be null), and calls the service with the condition map, page size
	 * and current page in that order.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
        Map<String, String> Conds = this.toParameterMap(queryDataList);
        String voucherType = (String)this.getBfpActivityContext().get("voucherType");
        String type = (String)this.getBfpActivityContext().get("type");
        String dateCond = (String)this.getBfpActivityContext().get("dateCond");
        Conds.put("voucherType", voucherType);
        Conds.put("type", type);
        Conds.put("dateCond", dateCond);
        
        Page page = getPager();
    	List paramList = new ArrayList();
		paramList.add(new ServiceParam(Conds, Map.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
        // The service result is read as a map holding "totalNumber", "rows" and "sum".
        Map rs = (Map)this.InvokeCtrlService("findRentExpireTipData", paramList);
        // A null result or a missing totalNumber counts as zero rows.
        int totalNumber =(rs==null || rs.get("totalNumber")==null) ? 0 :((Integer)rs.get("totalNumber")).intValue();
        // The total must be set before autoCalculate so the page count derives from it.
        page.setTotalNumber(totalNumber); 
		page.autoCalculate();
        
        List list = rs==null ? null :(List)rs.get("rows");
		// "sum" feeds getFooterData and "dataList" feeds the row lookups; both are replaced on
		// every query, with null when the service returned nothing.
		this.getBfpActivityContext().put("sum", rs==null ? null : rs.get("sum"));
		this.getBfpActivityContext().put("dataList", list);
		return list;
	}
	
	/**
	 * 取底部数据并返回json数据串
	 */
	public void getFooterData(){
        setUiEvent(true);
		// Reads the totals cached by the last queryDataList; a null "sum" here throws, so a query
		// must have returned one first.
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		// Puts the label "共计" under the "rn" key before the map is serialised to JSON for the
		// client.
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	


    /**
     * 将条件平铺成参数Map
     * @param queryDataList 条件集合
     * @return 返回参数Map
     */
    @Override
    public Map<String,String> toParameterMap(List<ReportQueryData> queryDataList){
        // Only delegates to the base class, so condition flattening is unchanged.
        return super.toParameterMap(queryDataList);
    }

    /**
     * 取得表格设置：不多选、显示行号、不显示底部
     * @param params
     * @return
     * @throws BfpException 
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException{
    	// Starts from the base grid settings and overrides only these three keys.
    	JSONObject setting = super.getJqGridModel(params);
    	setting.put("multiselect", false);
    	setting.put("rownumbers", true);
    	setting.put("footer", false);
    	return setting;
    }

    /**
     * 获取分页的每页记录数,为100
     * @return
     */
    public int getPageSize(){
        // Fixed at 100 rows per page regardless of any request value.
        return 100;
    }
	

	/**
	 * 为查询模版中的提示选择对话框返回一个where子句SQL语句片断
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Chooses a where-clause fragment by the prompt component being opened and stores it as
		// "promptParamCustomWhere"; parent values are embedded as literals with each single quote
		// doubled, e.g. O'K becomes 'O''K'.
		String component = getParameter("component");// 模型属性

		if ("building".equals(component)) {
			String project = getParameter("project");// 父模型对象
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"	+ project.replace("'", "''") + "' ");
			} else {
				// With no project the fragment compares to null, which limits the building prompt
				// to buildings whose project oid is null.
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid=null ");
			}

		} else if ("project".equals(component)) {
			String company = getParameter("company");// 父模型对象
			if (!StringUtils.isEmpty(company)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			}

		} else if ("salegroup".equals(component)) {
			String project = getParameter("project");// 父模型对象
			if (!StringUtils.isEmpty(project)) {
				// A sale group matches the chosen project or has no project at all.
				getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='"+ project.replace("'", "''") + "' "
																		+ " or SaleGroupVO.project.oid is null) ");
			}
		} else if ("saler".equals(component)) {
			String project = getParameter("project");// 父模型对象
			// The saler fragment is built from up to two "and StaffVO.oid in (...)" clauses, so
			// with both a project and a sale group a staff member must satisfy both.
			String promptParamCustomWhere = "";
			if (!StringUtils.isEmpty(project)) {
				promptParamCustomWhere = " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='"+ project.replace("'", "''") + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
			}

			String salegroup = getParameter("salegroup");// 父模型对象
			if (!StringUtils.isEmpty(salegroup)) {
				promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='"+ salegroup.replace("'", "''") + "')";
			} else {
				// Without a sale group, only staff belonging to member lines with no parent group
				// are offered.
				promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
			}
			getBfpActivityContext().put("promptParamCustomWhere", promptParamCustomWhere);

		} else if ("paymentMode".equals(component)) {
			String project = getParameter("project");// 父模型对象
			if (!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='" + project.replace("'", "''") + "' ");
			}
		}
		// The base handler runs last, after the fragment for this component is already in the
		// context.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 发短信给客户
	 * @throws BfpException
	 */
	public void sendMsg() throws BfpException {
        // Sends an SMS for each comma-separated contract id in "oid", with text built from the
        // cached row's room, salesman and "arrearageMoney" values, addressed to the row's "tel".
        setUiEvent(true);
		// Rows are looked up only in the cached current result, so an oid that is not on the
		// loaded page is skipped.
		ArrayList initialdata = (ArrayList)this.getBfpActivityContext().get("dataList");
		String oids = this.getParameter("oid");
		String[] oidArray = oids.split(",");
		boolean sended = false;
		for(int i=0; i<oidArray.length; i++) {
			String oid = oidArray[i].toString();
			// Ids are matched against each row's "contractid" value with equals, so the cached
			// value must be a String to match.
			Map dataInfo = (Map)findByOid(initialdata, oid);
			if(dataInfo==null){
				continue;
			}
			
			String room = (String)dataInfo.get("room"); // 房号
			String telNo = (String)dataInfo.get("tel"); // 电话号码
			String saleMan = (String)dataInfo.get("saler"); // 业务员
			// The amount goes through NumberUtils.getBD and is written into the text in BigDecimal
			// string form.
			String unPay = NumberUtils.getBD(dataInfo.get("arrearageMoney")).toString(); // 未交纳
			String msgContent = "为了避免影响您购买房屋" + room + "的进程，请您及时缴纳欠款" + unPay + "元，具体请与你的置业顾问" + saleMan + "联系！"; // 短信内容
			
			MessageCenter.sendSms(msgContent, telNo);
			sended = true;
		}
		
		// "true" is returned as soon as one message was sent; unmatched ids alone give "false".
		if(sended) {
			addInitData("returnValue", "true");
		}
		else {
			addInitData("returnValue", "false");
		}
	}
	
	/**
	 * 发短信
	 * 手机号码多个，内容相同
	 * @param phoneNum 手机号  多个用,
	 * @param message 短信内容
	 * @throws BfpException
	 */
	private void sendMessage(String phoneNum, String message) throws BfpException {
		 // Passes the text first and the number second to MessageCenter.sendSms; per the doc
		 // comment, several numbers go comma-separated in one string.
		 MessageCenter.sendSms(message, phoneNum);

	}

	/**
	 * 按oid在集合中查找第一条记录
	 */
	private Object findByOid(Collection items, String oid) {
		// A null collection or oid yields null without scanning.
		if (items == null || oid == null) {
			return null;
		}
		// Returns the first match in iteration order, so with duplicate keys the earliest item
		// wins; Map items are matched on "contractid", CompanyVO items on getOid, and items of any
		// other type never match.
		for (Object item : items) {
			Object value = null;
			if (item instanceof Map) {
				value = ((Map) item).get("contractid");
			} else if (item instanceof CompanyVO) {
				value = ((CompanyVO) item).getOid();
			}
			if (value != null && value.equals(oid)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Routes the "sendMsg" and "dataInfo" action codes to this class's handlers and leaves every
	 * other code to the base class.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if("sendMsg".equals(action.getCode())) {
			sendMsg();
		}
        else if("dataInfo".equals(action.getCode())){
        	getBasicData();
        }
		else{
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action){
		// The "dataInfo" action reports the result string "none"; other codes keep the base
		// result.
		if("dataInfo".equals(action.getCode())){
			return "none";
		}
		else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * Finds the cached row whose "contractid" equals the "oid" parameter, stores it as "dataInfo",
	 * registers it with enrollOprValueObject and returns it; an empty oid or an unmatched row
	 * returns nothing.
	 */
	public void getBasicData() throws BfpException  {
        setUiEvent(true);
		String oid = this.getParameter("oid");
        if(!StringUtils.isEmpty(oid)){
			ArrayList initialdata = (ArrayList)this.getBfpActivityContext().get("dataList");
			Object dataInfo = findByOid(initialdata, oid);
			if(dataInfo!=null) {
		        this.getBfpActivityContext().put("dataInfo", dataInfo);
		        enrollOprValueObject(dataInfo);
				addInitData("returnValue", dataInfo);
			}
        }
	 }
	

	/*
     * expcel 导出
     * 
     * @param name        -- 标签页名称
     *        tabletitles -- 字段抬头
     *        data        -- 数据
     *        file  -- 导出文件对象            
     *        include -- 包含TableTitle的Title的域集合, 默认:null, 则包含所有没被隐藏的字段
     *        except  -- 不包含TableTitle的Title的域集合, 默认:null          
     * @throws BfpException
     * 
     */
    public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include, String[] except) throws BfpException{   	
        // An empty or null title list is rejected with IllegalArgumentException rather than
        // BfpException.
        if (tableTitles == null || tableTitles.size() <= 0) {  // 校验参数
            throw new IllegalArgumentException("the parameter is invalid!");
        }
        WritableWorkbook  wb = null;
        try {  //设置导出格式
            //excel 头格式1 excel标题
            WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD,false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
            headerFormat.setAlignment(Alignment.CENTRE);
            headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);               

            //exel格式2 字段抬头
            WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD,false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //excel格式3 背景灰色的字段抬头
            WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);  
            titleFormatBg.setBackground(Colour.GRAY_25); 

            //excel格式4 数据
            WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD,false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
            WritableCellFormat detFormat = new WritableCellFormat(detFont);
            detFormat.setAlignment(Alignment.CENTRE);
            detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //excel格式4 数据-浮点数
            NumberFormat nf = new NumberFormat("#,##0.00");         
            // Double and BigDecimal cells use this two-decimal pattern, so 3.456 shows as 3.46.
            WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
            doubleFormat.setAlignment(Alignment.RIGHT);
            doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //excel格式4 数据-整数
            NumberFormat nfi = new NumberFormat("#,##0");         
            // Only Integer cells use this pattern; Long and other numbers fall through to text
            // labels.
            WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
            intFormat.setAlignment(Alignment.RIGHT);
            intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //excel格式4 数据- 日期类型
            DateFormat df = new DateFormat("yyyy-MM-dd");        
            WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
            dateFormat.setAlignment(Alignment.CENTRE);
            dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

            //excel格式4 数据- 日期时间类型
            DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");      
            WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
            datetimeFormat.setAlignment(Alignment.CENTRE);
            datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  

            //字段使用说明格式
            WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);
            WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
            normalFormat.setAlignment(Alignment.LEFT);
            normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);  

            //设置抬头文件
            wb = Workbook.createWorkbook(file);
            WritableSheet ws = wb.createSheet(name, 0);          

            List<TableTitle> includelist = null;
            // With include given, the selected titles follow the order of the include array; a
            // name with no matching title is skipped, and a repeated name adds its title again.
            if (include != null) {  //取出include中的数据集合
                includelist = new ArrayList<TableTitle>();
                for (int i=0; i < include.length; i++) {
                    for (Iterator<TableTitle> it = tableTitles.iterator() ; it.hasNext(); ){
                        TableTitle tt = it.next();
                        if(tt.getName().equals(include[i])) {
                            includelist.add(tt);
                            break;
                        }
                    }
                }
            }
            else{
                // 若include为null, 则包含宽度大于2且未隐藏的字段
                includelist = new ArrayList<TableTitle>();
                // Titles of width 2 or less are treated as not for display and left out here.
                for (Iterator<TableTitle> it = tableTitles.iterator() ; it.hasNext(); ){
                    TableTitle tt = it.next();
                    if(tt.getWidth() > 2 && !tt.isHidden())
                    includelist.add(tt);
                }
            }

            // Removal goes through the iterator so the list can shrink while it is traversed.
            if (except != null) {  //排除except中的数据集合
                for (Iterator<TableTitle> it = includelist.iterator(); it.hasNext();) {
                    TableTitle tt = it.next();
                    for (int j = 0; j < except.length; j++) {
                        if (tt.getName().equals(except[j])) {
                            it.remove();
                            break;
                        }
                    }
                }
            }          

            // Moves the selected titles to the front of the caller's list, with the rest after
            // them. Example: titles A,B,C with include C,A give C,A,B, and exceptPos 2 later hides
            // column B. When every title is selected the order is left as it was, even if include
            // lists them differently.
            if (includelist.size() < tableTitles.size()) {  //重设置tableTitles顺序
                tableTitles.removeAll(includelist);
                tableTitles.addAll(0, includelist);
            }         

            //设置综合表头
            int exceptPos = includelist.size(); //从此列起隐藏未包含的字段
            int count = 0;          
            // With count at 0 the merge range is the single cell at column 0, row 0.
            ws.mergeCells(0,0,count,0);
            StringBuffer sb = new StringBuffer();
           
            								
                // The usage note is placed in the first cell of the sheet.
                sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");     
            ws.addCell(new Label(0, 0,sb.toString(),normalFormat));

            //导出模板抬头
            ws.addCell(new Label(0,1,"",titleFormat));
            ws.addCell(new Label(1,1,"",normalFormat));

          //导出抬头名称
            ws.addCell(new Label(0,2,"数据名称",titleFormat));
            ws.addCell(new Label(1,2,name,normalFormat));

            // Inserts a blank row at index 3, so the display names land in row 4, the field names
            // in row 5 and the data from row 6.
            ws.insertRow(3);

            int col = 0;
            TableTitle tt = null;            
            for (int i=0; i <tableTitles.size(); i++) {                
                tt = (TableTitle)tableTitles.get(i); 
                ws.addCell(new Label(col,4,tt.getDisplay(),titleFormat));    // 新增4,5行作为名称和字段标识行         
                col++;
            }

            col = 0;
            for (int i=0; i <tableTitles.size(); i++) {               
                tt = (TableTitle)tableTitles.get(i);
                // Field names are written so each column can be matched back to its property.
                ws.addCell(new Label(col,5,tt.getName(),titleFormat));  //字段标识
                col++;              
            }               
            // Collapses the field-name row and row 1, hiding them in the sheet while keeping their
            // contents.
            ws.setRowView(5, true); 
            ws.setRowView(1, true);

            Label xlslabel = null;

            //设置导出数据
            int row = 5;
            for (Iterator it = data.iterator(); it.hasNext();) {
                Map d = (Map)it.next();
                col = 0;
                ++row;

                for (int k=0; k < tableTitles.size(); k++) {
                    // Every column is set to width 13 on each pass; columns from exceptPos get
                    // width 0 afterwards.
                    ws.setColumnView(k, 13);
                    tt = (TableTitle)tableTitles.get(k);
                    Object cellData = d.get(tt.getName());
                    if(cellData != null){
                        // Timestamp is tested before Date because it is a Date subclass; both
                        // branches add 28,800,000 ms (8 hours), so 00:00 is written as 08:00.
                        if (cellData instanceof Timestamp){  //日期时间, 加8小时
                            Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime()+28800000L);
                            ws.addCell(new DateTime(col,row,datetime,datetimeFormat));                 
                        }
                        else if (cellData instanceof java.util.Date){  //日期, 加8小时
                        	java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime()+28800000L);
                        	DateTime dateTime = new DateTime(col,row,date,dateFormat);
                            ws.addCell(dateTime);                       
                        }
                        else if (cellData instanceof Integer){                        	
                            jxl.write.Number number = new jxl.write.Number(col,row,((Number)cellData).doubleValue(),intFormat);
                            ws.addCell(number);           
                        }
                        else if (cellData instanceof Double){                        	
                            jxl.write.Number number = new jxl.write.Number(col,row,((Number)cellData).doubleValue(),doubleFormat);
                            ws.addCell(number);           
                        }
                        else if (cellData instanceof BigDecimal){                        	
                            jxl.write.Number number = new jxl.write.Number(col,row,((Number)cellData).doubleValue(),doubleFormat);
                            ws.addCell(number);           
                        }
                        else if (cellData instanceof byte[]){  //图片
                            // Image cells are anchored across 2 columns and 3 rows from the
                            // current cell.
                            WritableImage writableImage = new WritableImage(col,row,2,3, (byte[])cellData);
                            ws.addImage(writableImage);
                        }
                        else if (cellData instanceof File){  //图片
                            WritableImage writableImage = new WritableImage(col,row,2,3, (File)cellData);
                            ws.addImage(writableImage);
                        }
                        else if (cellData instanceof Collection){
                            // An empty collection writes no cell at all, unlike a null value,
                            // which writes an empty bordered label.
                            if(((Collection)cellData).size()>0) {
                                String txt = CollectionUtils.toString((Collection)cellData, "#this");                              
                                xlslabel = new Label(col, row, txt, normalFormat);
                                ws.addCell(xlslabel);                                                       
                            }
                        }
                        else {
                            String txt = cellData.toString();
                            xlslabel = new Label(col, row, txt, normalFormat);
                            ws.addCell(xlslabel);
                        }
                    }
                    else {   
                        xlslabel = new Label(col, row,"", normalFormat);  //空置显示
                        ws.addCell(xlslabel);};
                        // The column advances for every title, so each value stays under its own
                        // header whatever branch ran.
                        ++col;
                    }
                }
            // Hides the unselected trailing columns by setting their width to 0; they still hold
            // data.
            if (exceptPos > 0){
                for (int i=exceptPos; i < tableTitles.size(); i++) {
                    ws.setColumnView(i, 0);
                }
            }
            // After a successful write and close, wb is nulled so the finally block does not close
            // it again.
            wb.write();
            wb.close();
            wb = null;
        }catch(WriteException e){
            e.printStackTrace();
            // The caught exception itself is passed on as the cause.
            throw new BfpException(e.getMessage(), e);
        }catch(IOException e){
            e.printStackTrace();
            throw new BfpException(e.getMessage(), e);
        }finally{
            try {
                // Closes only when a failure left the workbook open, and any error from that close
                // is printed and swallowed.
                if(wb!=null) wb.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
	
	/**
    *设置导出数据
    */
   public void exportGrid() throws BfpException{
       // The "exportCurrentPage" system parameter lists activity codes, comma-separated, that
       // export only the current page by default.
       String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
       boolean isCurrentPage = false;
       if(!StringUtils.isEmpty(settings))
       isCurrentPage = Arrays.asList(settings.split(",")).contains(
               this.getMActivity().getCode());

       boolean all = "all".equals(this.getParameter("exportPage"));
       boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
       // "currentPageForce" sets both flags, so no full re-query runs even for activities that
       // export everything by default.
       if ("currentPageForce".equals(this.getParameter("exportPage"))) {  //当设置表格为全部下载又需要取当前页时传该参数
           isCurrentPage = true;
           currentPage = true;
       }

       String property = this.getParameter("property");
       property = property==null ? "" :property;
       // The grid settings are taken from the context under "jqgridParams_" plus the property, or
       // rebuilt from getJqGridModel when missing.
       JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
       if(setting==null) setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));

       Map tb = null;
       Page page = this.getPager();
       int cp = page.getCurrentPage();
       int ps = page.getPageSize();

       String dataKey = (String)setting.get("dataKey");
       // The cached list under the grid's dataKey is kept so the finally block can put back what
       // the grid was showing.
       List oldList = (List)this.getBfpActivityContext().get(dataKey);
       try{
           // Re-queries everything when the activity is not configured for current-page export, or
           // when "all" was asked for without "currentPage". Example: an activity not listed with
           // exportPage "currentPage" still exports all rows.
           if(!isCurrentPage
           || all && !currentPage){
               // Page 0 with Integer.MAX_VALUE rows lets queryData fetch every row in one page.
               page.setCurrentPage(0);
               page.setPageSize(Integer.MAX_VALUE);
               page.autoCalculate();
               queryData();
           }

           List dataList = (List)this.getBfpActivityContext().get(dataKey);
           tb = this.getJqGridJsonData(setting, dataList, page);
       }finally{
           // Paging and the cached list are restored even when the query or conversion throws, so
           // the on-screen grid keeps its page.
           page.setCurrentPage(cp);
           page.setPageSize(ps);
           page.autoCalculate();
           this.getBfpActivityContext().put(dataKey, oldList);
       }

       // A non-empty property is appended as a suffix to the class code used for the sheet data.
       String mClassCode = StringUtils.isEmpty(property) !=true ? this.getMClassCode()+"."+property : this.getMClassCode();
       Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null ? null : (List)tb.get("rows"));
       // Writes one sheet named after the activity; the file is named from the activity code plus
       // "_data".
       String filePath = exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(sheetData));
       addInitData("exportFilePath", filePath);
   }
   
   /**
    * 将grid的所有数据插入sheet中
    * @param fileName 导出的文件名称
    * @param sheetDatas 数据
    * @return 返回下载路径
    * @throws BfpException
    */
   public String exportGrid(String fileName, List sheetDatas) throws BfpException{
       // Writes each sheet map (sheetName, setting.colModelTemp, rows of cells, optional
       // protection) into one new .xlsx and returns a URL for it; a null or empty list is
       // rejected.
       if(sheetDatas==null
       || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
       POIExcel tool = null;
       try {
           String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
           // One leading slash or backslash is stripped so the temp directory is appended directly
           // to the host's real path.
           tempfile = tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
           // A fresh uuid directory per export keeps files with the same name from overwriting
           // each other.
           String filePath = ServiceContext._singleton().getHostRealPath()
                           + tempfile + File.separator + StringUtils.uuid()
                           + File.separator+fileName+".xlsx";
           tool = POIExcel._instance();
           tool.createExcel(filePath);

           for(Iterator it = sheetDatas.iterator(); it.hasNext();){
               Map sheetData = (Map)it.next();
               String sheetName = (String)sheetData.get("sheetName");
               tool.createSheet(sheetName);

               Map setting = (Map)sheetData.get("setting");
               List colModel = (List)setting.get("colModelTemp");
               // Column widths in pixels and hidden flags come from the grid column model, by
               // column position.
               for(int i=0; i<colModel.size(); i++){
                   Map model = (Map)colModel.get(i);
                   if(model.get("width") != null)tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
                   if(Boolean.TRUE.equals(model.get("hidden"))) tool.hideCol(i);
               }

               List rows = (List)sheetData.get("rows");
               // Sheet rows are written at the same index as in the rows list, so a null entry
               // leaves an empty row.
               for(int i=0; i<rows.size(); i++){
                   Map row = (Map)rows.get(i);
                   if(row!=null){
                       List cells = (List)row.get("cells");
                       String cellstyle = (String)row.get("cellstyle");
                       for(int j=0; j<cells.size(); j++){
                           Map cell = (Map)cells.get(j);
                           if(cell!=null){
                               // The row's cellstyle and the cell's own style are joined with ";",
                               // e.g. "a" and "b" give "a;b"; with no row style the result is
                               // ";b".
                               String style = cellstyle ==null ? "" :cellstyle;
                               style = cell.get("style") == null ? style :(style + ";" + cell.get("style"));
                               tool.setValue(i, j, cell.get("value"), style);
                           }
                       }
                       // The row style is applied after all of the row's cells are set.
                       tool.setRowStyle(i, (String)row.get("style"));
                   }
               }

               // Protected sheets are locked with the value of the "tkey" system parameter.
               boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
               if(protection){
                   //添加密码,权限
                   String password = SystemParametersUtil.getInstance().getValue("tkey");
                   tool.setSheetProtection(password);
               }
           }
           // Called once, after every sheet has been written.
           tool.setCreateFreezePane(2, 4, 2, 4);

           File savedFile = tool.save();
           // The host real path is cut from the saved file's path and backslashes become slashes.
           // Example: real path /srv/app/ and file /srv/app/tmp/u/x.xlsx give the host URL plus
           // "/tmp/u/x.xlsx".
           String url = savedFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
           return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
       } catch (Exception e) {
           e.printStackTrace();
           throw new BfpException(e.getMessage(), e);
       } finally{
           try {
               if(tool!=null) tool.close();
           } catch (IOException e) {
               e.printStackTrace();
           }
       }
   }
  
  

	@Override
	public void initial() throws BfpException{
		super.initial();
		
		String voucherType = this.getParameter("voucherType");
		if(!StringUtils.isEmpty(voucherType)) {
			this.getBfpActivityContext().put("voucherType", voucherType);
			this.addInitData("voucherType", voucherType);
		}
		// 条件带过来
		String projectCond = this.getParameter("projectCond"); //项目名称
		String companyCond = this.getParameter("companyCond"); //公司名称
		
		// 月底日期
		String year = this.getParameter("year"); //年份
		String month = this.getParameter("month"); //月度
		// Only runs when a year or a month is given; a missing year becomes the current year.
		if(!StringUtils.isEmpty(year) || !StringUtils.isEmpty(month)) {
			if(StringUtils.isEmpty(year)) {
				year = new SimpleDateFormat("yyyy").format(new java.util.Date());
			}
			String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
			if(!StringUtils.isEmpty(year) &&!StringUtils.isEmpty(month)) {
				// The month's last day is appended, e.g. year-02-28. When only month is given,
				// year defaults to the current year; when only year is given, endDate stays today.
				endDate = year + "-" + month + "-" + new java.util.GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
			}
			getBfpActivityContext().put("endDate", endDate);
		}
		
		// Both are stored even when null; getConditionList treats null as no default.
		this.getBfpActivityContext().put("projectCond", projectCond);
		this.getBfpActivityContext().put("companyCond", companyCond);
		this.getBfpActivityContext().put("bizType", this.getParameter("bizType"));
		this.getBfpActivityContext().put("payResult", this.getParameter("payResult"));
		this.getBfpActivityContext().put("dateCond", this.getParameter("dateCond")); //凭证录入的查询日期字段
		this.getBfpActivityContext().put("type", this.getParameter("type")); 
		if(!StringUtils.isEmpty(this.getParameter("hideCondition")))
			addInitData("hideCondition", this.getParameter("hideCondition")); //只显示传入项目进行过滤，不给选择

		// Only the presence of "roomMoneyName" matters; its value is never read.
		if(!StringUtils.isEmpty(this.getParameter("roomMoneyName"))) {
			this.getBfpActivityContext().put("inExpensePropertyCond", InExpensePropertyCon.getSaleRoomBackAmountType()); 
		}
	}
	

	
}
