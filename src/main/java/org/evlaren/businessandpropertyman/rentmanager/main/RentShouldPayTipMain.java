/*
 * Drives a report of rent payments that are due, built on the report base class. initial copies
 * request parameters into the activity context. getConditionList and queryDataList read them back
 * to set condition defaults and to call the findRentShouldPayTipData service one page at a time.
 * queryDataList keeps the page's rows under dataList and the totals under sum. The footer,
 * SMS-reminder and row-detail actions then read that stored page, matching rows by their
 * contractid value. The export methods write either the current page or a full re-query to a
 * spreadsheet file and return its path or URL.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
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

public class RentShouldPayTipMain extends ReportJqMain {

	/**
	 * Selects the company whose oid matches the company parameter, searching the company list held
	 * in the context's initialData map. returnValue is set to true only when a match is found. An
	 * empty parameter, a missing initialData map, a missing list or no matching oid leaves the
	 * current company unchanged and adds no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List<CompanyVO> list = (List<CompanyVO>)initialdata.get("company");
				CompanyVO company = null;
				if(list!=null){
					for(CompanyVO item : list){
						if(item!=null && item.getOid()!=null && item.getOid().equals(companyoid)){
							company = item;
							break;
						}
					}
				}
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

    /**
     * Builds three conditions in this order: company, project and keywords. Company and project
     * are required; keywords may be empty. The company default is the current company's oid,
     * replaced by companyCond when initial stored a non-empty value. Project gets a default only
     * when projectCond is non-empty. A context value of null is read as the empty string, so it
     * leaves the default alone.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        // The company combo lists CompanyPrompt results, shows name and submits oid. That oid is
        // what changeCompany and the project prompt filter in setQeruySchemeParam compare against.
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        condition.setDefalutValue(this.getCompany().getOid());
        String companyCond = this.getBfpActivityContext().get("companyCond")==null?"":this.getBfpActivityContext().get("companyCond").toString();
        if(StringUtils.isNotEmpty(companyCond)){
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
        // The project combo submits the project's code, not its oid, unlike the company combo
        // above.
        variable.setQuerySchema("ProjectValiaQ");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        String projectCond = this.getBfpActivityContext().get("projectCond")==null?"":this.getBfpActivityContext().get("projectCond").toString();
        if(StringUtils.isNotEmpty(projectCond)){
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
	 * Defines the grid columns. Each name must equal a key in the row maps returned by the
	 * service. findByOid, sendMsg and the exports read rows by these same keys (contractid, room,
	 * tel, saler, shouldPay, havePay).
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		/**************** 公共列 ****************/
		tt = new ReportQueryTitle();
		// Hidden column carrying the contract id, which findByOid uses as the row key.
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
		tt.setDisplay("款项名称");
		tt.setName("moneyName");
		tt.setWidth(90);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应交款日期");
		tt.setName("payDate");
		tt.setWidth(90);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应交金额");
		tt.setName("shouldPay");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("已交金额");
		tt.setName("havePay");
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		list.add(tt);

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
	 * Merges the submitted conditions with voucherType, type and dateCond from the context, which
	 * initial stored; a key initial did not store is put with a null value. The service receives
	 * the condition map, the page size and the current page, in that order. It returns a map with
	 * totalNumber, rows and sum.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		   // 将参数值从QueryData中取出存入paramList中
		Map<String, String> Conds = toParameterMap(queryDataList);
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
		
		Map rs = (Map)InvokeCtrlService("findRentShouldPayTipData",paramList);
		// A null result or a missing totalNumber counts as zero rows.
		int totalNumber = (rs==null || rs.get("totalNumber")==null)?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		// Recalculated after the total is set, so the pager's page count reflects this query's row
		// count.
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		
		// Both values are stored for later requests. getFooterData reads sum, while sendMsg and
		// getBasicData look rows up in dataList, so those actions only see rows of the most
		// recently queried page.
		this.getBfpActivityContext().put("sum", rs==null?null:rs.get("sum"));
		this.getBfpActivityContext().put("dataList", list);
		return list;
	}
	
	/**
	 * Returns the totals from the last queryDataList call as JSON. The label 共计 is placed under
	 * the key rn before serialising. The sum map itself is modified, so the label stays in the
	 * context copy too.
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}

	@Override
	public Map<String, String> toParameterMap(List<ReportQueryData> queryDataList) {
		return super.toParameterMap(queryDataList);
	}

	/**
	 * Starts from the base grid settings and turns off multi-select and the footer row, while
	 * turning on row numbers.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", false);
		return setting;
	}

	/**
	 * Fixes the page size at 100 rows, overriding the base class value.
	 */
	public int getPageSize() {
		return 100;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
        String component = this.getParameter("component");
        if ("building".equals(component)) {
            String project = this.getParameter("project");
            if (!StringUtils.isEmpty(project)) {
                this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + escapeQuote(project) + "' ");
            } else {
            	// With no project chosen, the building prompt is restricted to buildings whose
            	// project oid is null rather than left unfiltered.
            	this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid=null ");
            }
        } else if ("project".equals(component)) {
            String company = this.getParameter("company");
            if (!StringUtils.isEmpty(company)) {
            	this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + escapeQuote(company) + "' ");
            }
        } else if ("salegroup".equals(component)) {
        	String project = this.getParameter("project");
        	if (!StringUtils.isEmpty(project)) {
        		// Sales groups of the chosen project and groups with no project are both offered.
        		this.getBfpActivityContext().put("promptParamCustomWhere", " and (SaleGroupVO.project.oid='" + escapeQuote(project) + "' or SaleGroupVO.project.oid is null) ");
        	}
        } else if ("saler".equals(component)) {
        	String project = this.getParameter("project");
        	// The saler clause is built from two parts that are joined with and. For example,
        	// project P with no salegroup gives staff in member lines of P or with no project, and
        	// also in member lines that have no parent group.
        	String promptParamCustomWhere = "";
        	if (!StringUtils.isEmpty(project)) {
        		promptParamCustomWhere = " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='" + escapeQuote(project) + "' or SaleGroupMemberLineVO.parent.project.oid is null)";
        		
        	}
        	String salegroup = this.getParameter("salegroup");
        	if (!StringUtils.isEmpty(salegroup)) {
        		promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.oid='" + escapeQuote(salegroup) + "')";
        	}else{
        		promptParamCustomWhere += " and StaffVO.oid in ( select SaleGroupMemberLineVO.projectStaff  from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent is null)";
        	}
        	this.getBfpActivityContext().put("promptParamCustomWhere", promptParamCustomWhere);
        } else if ("paymentMode".equals(component)) {
        	String project = this.getParameter("project");
        	if (!StringUtils.isEmpty(project)) {
        		this.getBfpActivityContext().put("promptParamCustomWhere", " and PaymentModeVO.project.oid='" + escapeQuote(project) + "' ");
        	}
        }
        
        super.setQeruySchemeParam();
    }

	// 转义查询语句字符串常量中的单引号
	private static String escapeQuote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	// 在数据行中查找oid相同的第一行
	private static Object findByOid(List list, String oid) {
		if (list == null) {
			return null;
		}
		for (Object item : list) {
			if (item instanceof Map) {
				Object value = ((Map) item).get("contractid");
				if (value != null && value.equals(oid)) {
					return item;
				}
			}
		}
		return null;
	}
	
	 /**
	  * Sends one SMS reminder for each contract id in the comma-separated oid parameter. Each
	  * message uses the row's room, phone, salesperson and unpaid amount. returnValue is "true" if
	  * at least one message was sent and "false" otherwise. For example, oid "c1,c9" with only c1
	  * on the stored page sends one message and returns "true".
	  */
	 public void sendMsg () throws BfpException{
	    //设置为静态页面跳转，点击此按钮后不跳转
		this.setUiEvent(true);
		// Rows come from the page stored by queryDataList, so ids from other pages are not found.
		ArrayList initialdata = (ArrayList)this.getBfpActivityContext().get("dataList");
		String oids = this.getParameter("oid");
		// oid is split on commas, and each id is looked up in the current dataList; an id with no
		// matching row is skipped.
		String[] oidArray = oids.split(",");
		boolean sended = false;
		for(int i=0;i<oidArray.length;i++){
			String oid = oidArray[i].toString();
			Map dataInfo = (Map)findByOid(initialdata, oid);
			if(dataInfo==null){
				continue;
			}
			//获得房号、电话、业务员
			String room = (String)dataInfo.get("room");
			String telNo = (String)dataInfo.get("tel");
			String saleMan = (String)dataInfo.get("saler");
			// The unpaid amount is the row's amount due less what was paid.
			String unPay = NumberUtils.sub((BigDecimal) dataInfo.get("shouldPay"), (BigDecimal) dataInfo.get("havePay")).toString();
			String msgContent="";
			
			 msgContent = "为了避免影响您购买房屋"+room+"的进程，请您及时缴纳欠款"+unPay+"元，具体请与你的置业顾问"+saleMan+"联系！";
			//调用短信中心发短信 
			MessageCenter.sendSms(msgContent, telNo);
			sended = true;
		}
		if(sended){
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}   
    }
	 
	 /**
	     * 执行发送的具体内容
	     * @param phoneNum 接受消息的手机号码
	     * @param message 发送的消息内容
	     * @throws BfpException
	     */
	    private void sendMessage(String phoneNum, String message) throws BfpException {
	    	MessageCenter.sendSms(message, phoneNum);
	    }

	 
	 /**
     * 按钮绑定事件，根据动作编码执行对应的方法
     */
    @Override
    public void execAction(MAction action) throws BfpException {
		
		//获得MAction动作的Code值
		if("sendMsg".equals(action.getCode())){
			//执行对应的Java代码
			this.sendMsg();
		}else if("dataInfo".equals(action.getCode())){
			//执行对应的Java代码
			this.getBasicData();
		}else{
			super.execAction(action);
		}
    }
    
    /**
     * 指定按钮的返回结果类型
     */
    @Override
    public String getExecActionResult(MAction action) {
		if("dataInfo".equals(action.getCode())){
			return "none";
		}else{
			return super.getExecActionResult(action);
		}
    }
    
	 /**
	  * Looks up one row of the stored page by contract id. It puts the row in the context under
	  * dataInfo, registers it through enrollOprValueObject and returns it as returnValue. An empty
	  * oid or an id not on the page does nothing.
	  */
	 public void getBasicData() throws BfpException {
			//设置为静态页面跳转，点击此按钮后不跳转
			this.setUiEvent(true);
			String oid = this.getParameter("oid");
			if(!StringUtils.isEmpty(oid)){
				ArrayList initialdata = (ArrayList)this.getBfpActivityContext().get("dataList");
				Object dataInfo = findByOid(initialdata, oid);
				if(dataInfo!=null){
					this.getBfpActivityContext().put("dataInfo", dataInfo);
					this.enrollOprValueObject(dataInfo);
					this.addInitData("returnValue", dataInfo);
				}
			}
	    }

	 /**
	  * Writes a jxl workbook to the given file with one sheet named name. Row 0 holds an
	  * instruction note and row 2 the data name. Row 4 holds column display names, row 5 the
	  * column keys, and data rows start at row 6. tableTitles is reordered in place, and an empty
	  * or null list throws IllegalArgumentException. Write and I/O errors are rethrown as
	  * BfpException with the original as cause.
	  */
	 public void exportToExcelAll(String name,List tableTitles, List data,File file,String[] include , String[] except) throws BfpException{
	        if(tableTitles==null||tableTitles.size()<=0){
	            throw new IllegalArgumentException("the parameter is invalid!");
	        }
	        WritableWorkbook wb = null;
	        try {
	            // Header, title, detail and number/date cell formats share one font family. They
	            // differ in size (12, 10 and 9 points), in boldness and in number or date pattern.
	            WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"),12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	            
	            WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
	            headerFormat.setAlignment(jxl.format.Alignment.CENTRE);
	            headerFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"),10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	            WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
	            titleFormat.setAlignment(jxl.format.Alignment.CENTRE);
	            titleFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
	            titleFormatBg.setBackground(Colour.GRAY_25);
	            
	            WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"),9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
	            WritableCellFormat detFormat = new WritableCellFormat(detFont);
	            detFormat.setAlignment(jxl.format.Alignment.CENTRE);
	            detFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            
	            NumberFormat nf = new NumberFormat("#,##0.00");
	            WritableCellFormat doubleFormat = new WritableCellFormat(detFont,nf);
	            doubleFormat.setAlignment(jxl.format.Alignment.RIGHT);
	            doubleFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            
	            NumberFormat nfi = new NumberFormat("#,##0");
	            WritableCellFormat intFormat = new WritableCellFormat(detFont,nfi);
	            intFormat.setAlignment(jxl.format.Alignment.RIGHT);
	            intFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            DateFormat df = new DateFormat("yyyy-MM-dd");
	            WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
	            dateFormat.setAlignment(jxl.format.Alignment.CENTRE);
	            dateFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
	            WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
	            datetimeFormat.setAlignment(jxl.format.Alignment.CENTRE);
	            datetimeFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"),9);
	            WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
	            normalFormat.setAlignment(jxl.format.Alignment.LEFT);
	            normalFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
	            
	            
	            wb = Workbook.createWorkbook(file);
	            WritableSheet ws = wb.createSheet(name, 0);
	            
	            //引导行
	            Label xlslabel;
	            // With include given, columns are taken in include order, each matched by name to
	            // the first title with that name; names with no title are skipped. Without
	            // include, every title wider than 2 and not hidden is taken, in list order.
	            List<TableTitle> includelist = null;
	            if(include!=null){
	                includelist = new ArrayList<TableTitle>();
	                for(int i=0;i<include.length;i++){
	                    for(Iterator<TableTitle> it = tableTitles.iterator();it.hasNext();){
	                        TableTitle tt = it.next();
	                        if(tt.getName().equals(include[i])){
	                            includelist.add(tt);
	                            break;
	                        }
	                    }
	                }
	            }else{
	                includelist = new ArrayList<TableTitle>();
	                for(Iterator<TableTitle> it = tableTitles.iterator();it.hasNext();){
	                    TableTitle tt = it.next();
	                    if(tt.getWidth()>2&&!tt.isHidden()){
	                        includelist.add(tt);
	                    }
	                }
	            }
	            // Titles named in except are then removed from the selection. except is applied
	            // after include, so a name in both lists is left out.
	            if(except!=null){
	                for(Iterator<TableTitle> it = includelist.iterator();it.hasNext();){
	                    TableTitle tt = it.next();
	                    for(int i=0;i<except.length;i++){
	                        if(tt.getName().equals(except[i])){
	                            it.remove();
	                            break;
	                        }
	                    }
	                }
	            } 
	            // Moves the selected titles to the front of tableTitles, keeping the rest after
	            // them. For example, with 16 titles and 3 selected, columns 0 to 2 are the
	            // selected ones and 3 to 15 the others.
	            if(includelist.size()<=tableTitles.size()){
	                tableTitles.removeAll(includelist);
	                tableTitles.addAll(0, includelist);
	            }
	           
	            // Index of the first column not selected; the loop at the end of the method zeroes
	            // the width of this column and every column after it.
	            int exceptPos = includelist.size();
	            
	            int col = 0;
	            int row = 0;
	            int count = 0;
	            
	            ws.mergeCells(col,row,col+count,row);
	            StringBuffer sb = new StringBuffer();
	            sb.append("数据导入文件,").append("注：").append("如建立其他工作表,请复制模板工作表,")
	                .append("同一个工作薄的不同工作表属于同一个数据类！")
	                .append("枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'")
	                ;
	            xlslabel = new Label(col,row,sb.toString(),normalFormat);
	            ws.addCell(xlslabel);
	            
	            row = 1;
	            col = 0;
	            xlslabel = new Label(col, row,"", titleFormat);
	            ws.addCell(xlslabel);
	            xlslabel = new Label(col+1, row,"", normalFormat);
	            ws.addCell(xlslabel);
	            
	            row++;
	            xlslabel = new Label(col, row,"数据名称", titleFormat);
	            ws.addCell(xlslabel);
	            xlslabel = new Label(col+1, row,name, normalFormat);
	            ws.addCell(xlslabel);
	            
	            
	            ws.insertRow(3);
	            
	            row = 4;
	            col = 0;
	            TableTitle tt = null;
	            for(int i=0;i<tableTitles.size();i++){
	                tt = (TableTitle)tableTitles.get(i);
	                xlslabel = new Label(col,row,tt.getDisplay(),titleFormat);
	                ws.addCell(xlslabel);
	                col++;
	            }
	            
	            
	            row = 5;
	            col = 0;
	            for(int i=0;i<tableTitles.size();i++){
	                tt = (TableTitle)tableTitles.get(i);
	                xlslabel = new Label(col,row,tt.getName(),titleFormat);
	                ws.addCell(xlslabel);
	                col++;
	            }
	            
	            // Rows 5 (column keys) and 1 are written but collapsed, so the sheet shows the
	            // display names and the data without them.
	            ws.setRowView(5, true);
	            ws.setRowView(1, true);
	            
	            row = 5;
	            Iterator it = data.iterator();
	            while(it.hasNext()){
	                Map d = (Map)it.next();
	                col = 0;
	                row++;
	                for(int i=0;i<tableTitles.size();i++){
	                    // Every data row resets all column widths to 13, so with no data rows no
	                    // width is set here.
	                    ws.setColumnView(i, 13);
	                    tt = (TableTitle)tableTitles.get(i);
	                    Object cellData = d.get(tt.getName());
	                    if(cellData!=null){
	                        // Timestamps are written with the date-time format and plain Dates
	                        // with the date-only format. Both are shifted forward by 8 hours
	                        // (28,800,000 ms) before writing.
	                        if(cellData instanceof java.sql.Timestamp){
	                            java.sql.Timestamp datetime = new java.sql.Timestamp(((java.sql.Timestamp)(cellData)).getTime()+ 1000*60*60*8);
	                            ws.addCell(new DateTime(col,row,datetime,datetimeFormat));
	                        }else if(cellData instanceof Date){
	                            Date date = new Date(((Date)(cellData)).getTime()+ 1000*60*60*8);
	                            DateTime dateTime = new DateTime(col,row,date,dateFormat);
	                            ws.addCell(dateTime);
	                        }else if(cellData instanceof Integer){
	                            jxl.write.Number number = new jxl.write.Number(col,row,((Integer)cellData).doubleValue(),intFormat);
	                            ws.addCell(number);
	                        }else if(cellData instanceof Double){
	                            jxl.write.Number number = new jxl.write.Number(col,row,((Double)cellData).doubleValue(),doubleFormat);
	                            ws.addCell(number);
	                        }else if(cellData instanceof BigDecimal){
	                            jxl.write.Number number = new jxl.write.Number(col,row,((BigDecimal)cellData).doubleValue(),doubleFormat);
	                            ws.addCell(number);
	                        }else if(cellData instanceof byte[]){
	                            WritableImage writableImage = new WritableImage(col,row, 2, 3, (byte[])cellData);    
	                            ws.addImage(writableImage);
	                        }else if(cellData instanceof File){
	                            WritableImage writableImage = new WritableImage(col,row, 2, 3, (File)cellData);    
	                            ws.addImage(writableImage);  
	                        }else if(cellData instanceof Collection){
	                            // Empty collections leave the cell unwritten, unlike null values,
	                            // which get an empty bordered label.
	                            if(((Collection)cellData).size()>0){
	                                String txt = CollectionUtils.toString((Collection)cellData,"#this");
	                                xlslabel = new Label(col, row,txt, normalFormat);
	                                ws.addCell(xlslabel);
	                            }
	                        }else{
	                            String txt = cellData.toString();
	                            xlslabel = new Label(col, row,txt, normalFormat);
	                            ws.addCell(xlslabel);
	                        }
	                    }else{
	                        xlslabel = new Label(col, row,"", normalFormat);
	                        ws.addCell(xlslabel);
	                    }
	                    col++;
	                }
	            }
	            // Columns after the selected ones are kept in the file with width 0, so they are
	            // hidden rather than dropped.
	            if(exceptPos>0){
	                for(int i=exceptPos;i<tableTitles.size();i++){
	                    ws.setColumnView(i, 0);
	                }
	            }
	           
	            wb.write();
	            wb.close();
	            // Clearing wb after a successful close stops the finally block from closing it a
	            // second time. After a failure, finally still closes the workbook and only prints
	            // any error from that close.
	            wb = null;
	        } catch (jxl.write.WriteException e) {
	            e.printStackTrace();
	            // The message is kept and the jxl exception itself is chained as the cause.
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
	 
	  /**
	   * Exports the grid to a spreadsheet and returns its URL as exportFilePath. Either only the
	   * current page's rows are used, or all rows are fetched by re-running the query with paging
	   * opened up.
	   */
	  public void exportGrid() throws BfpException {
			/* 系统参数中配置的活动恒定只导出当前页，哪怕参数中是导出全部数据也会只导出当前页 */
			String settings = SystemParametersUtil.getInstance().getValue(
					"exportCurrentPage");
			boolean isCurrentPage = false;
			// The exportCurrentPage system parameter is a comma-separated list of activity codes;
			// this activity counts as current-page-only when its code is in that list.
			if (!StringUtils.isEmpty(settings)) {
				isCurrentPage = Arrays.asList(settings.split(",")).contains(
						this.getMActivity().getCode());
			}
			boolean all = "all".equals(this.getParameter("exportPage"));
			boolean currentPage = "currentPage".equals(this
					.getParameter("exportPage"));
			// this.getParameter("exportPage"))查询界面传进来的值为all,证明导出
			// 的是全部页
			if ("currentPageForce".equals(this.getParameter("exportPage")) == true) {
				// 如果为此值，就证明导出当前页
				isCurrentPage = true;
				currentPage = true;
			}

			// 从上下文中获取表格设置
			String property = this.getParameter("property");
			property = property == null ? "" : property;
			JSONObject setting = (JSONObject) this
					.getBfpActivityContext()
					.get(new StringBuilder("jqgridParams_")
							.append(property).toString());
			if (setting == null) {
				setting = getJqGridModel(JSONObject
						.fromObject(CollectionUtils.map()
								.put("property", property).get()));
			}
			Map tb = null;
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			String dataKey = (String) setting.get("dataKey");
			List oldList = (List) this.getBfpActivityContext().get(dataKey);
			try {
				// Only the stored page is exported when the activity is listed and exportPage is
				// not all, or when it is currentPage or currentPageForce. An unlisted activity
				// always re-queries. For example, a listed activity with exportPage=all still
				// re-queries, because all is true and currentPage is false.
				if (isCurrentPage == true && (all == false || currentPage == true)) {
					//保证了在页面上点击导出时只是将本页内容导出
				} else { // 如果不是导出当前页，查询全部数据
					// 如果是all
					page.setCurrentPage(0);
					// Page 0 with a page size of Integer.MAX_VALUE makes queryData load every
					// matching row into the context under dataKey.
					page.setPageSize(Integer.MAX_VALUE);
					page.autoCalculate();
					this.queryData();
				}
				List dataList = (List) this.getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
			} finally {
				// The page position, page size and the list stored under dataKey are restored in
				// finally. Even if the query fails, the grid and the row actions keep working on
				// the page the user was viewing.
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
				this.getBfpActivityContext().put(dataKey, oldList);
			}// 放finally是如果有异常也能保证恢复

			// The class code gets the property appended after a dot when the grid is a sub-grid,
			// for example CODE.lines for property lines.
			String mClassCode = StringUtils.isEmpty(property) ? this
					.getMClassCode() : (this.getMClassCode() + "." + property);
			Map sheetData = this.getSheetData(this.getMActivity().getName(),
					mClassCode, setting, tb == null ? null : (List) tb
							.get("rows"));
			String filePath = this.exportGrid(this.getMActivityCode() + "_data",
					CollectionUtils.list(new Object[] { sheetData }));
			this.addInitData("exportFilePath", filePath);
		}
	  
	  @SuppressWarnings("rawtypes")
	    public String exportGrid(String fileName,List sheetDatas) throws BfpException{
	        if(sheetDatas==null || sheetDatas.isEmpty()){
	            throw new IllegalArgumentException("the parameter is invalid!");
	        }
	        POIExcel tool = null;
	        try{
	            String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
	            // A single leading slash or backslash is dropped from the configured temp
	            // directory so it joins onto the host's real path.
	            tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
	            String filePath = ServiceContext._singleton().getHostRealPath() 
	                                + tempfile + File.separator 
	                                + StringUtils.uuid() + File.separator 
	                                + fileName + ".xlsx"; 
	            tool = POIExcel._instance();
	            tool.createExcel(filePath);
	            for(Iterator it=sheetDatas.iterator();it.hasNext();){
	                Map sheetData = (Map)it.next();
	                String sheetName = (String)sheetData.get("sheetName");
	                tool.createSheet(sheetName);
	                Map setting = (Map)sheetData.get("setting");
	                List colModel = (List)setting.get("colModelTemp");
	                for(int i=0;i<colModel.size();i++){
	                    Map model = (Map)colModel.get(i);
	                    // Column widths and hidden flags come from the grid's column model, by
	                    // column index.
	                    if(model.get("width")!=null){
	                        tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
	                    }
	                    if(Boolean.TRUE.equals(model.get("hidden"))){
	                        tool.hideCol(i);
	                    }
	                }
	                List rows = (List)sheetData.get("rows");
	                for(int i=0;i<rows.size();i++){
	                    Map row = (Map)rows.get(i);
	                    if(row!=null){
	                        List cells = (List)row.get("cells");
	                        String cellstyle = (String)row.get("cellstyle");
	                        for(int j=0;j<cells.size();j++){
	                            Map cell = (Map)cells.get(j);
	                            if(cell!=null){
	                                // The row's cellstyle and the cell's own style are joined with
	                                // a semicolon. For example, row "a" and cell "b" give "a;b",
	                                // and a null row style with cell "b" gives ";b".
	                                String style = cellstyle==null?"":cellstyle;
	                                style = cell.get("style")==null?style:(style + ";" + cell.get("style"));
	                                tool.setValue(i, j, cell.get("value"), style);
	                            }
	                        }
	                        tool.setRowStyle(i, (String)row.get("style"));
	                    }
	                }
	                boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
	                if(protection){
	                    // Protected sheets use the tkey system parameter as the sheet password.
	                    String password = SystemParametersUtil.getInstance().getValue("tkey");
	                    tool.setSheetProtection(password);
	                }
	            }
	            tool.setCreateFreezePane(2, 4, 2, 4);
	            File file = tool.save();
	            // The URL is the file's path relative to the host's real path, with backslashes
	            // turned into slashes and the host URL prepended.
	            String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
	            return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
	        }catch(Exception e){
	            e.printStackTrace();
	            throw new BfpException(e.getMessage(),e);
	        }finally{
	            try{
	                if(tool!=null){
	                    tool.close();
	                }
	            }catch(IOException e){
	                e.printStackTrace();
	            }
	        }
	    }
	  
	  @Override
	    public void initial() throws BfpException {
	    	super.initial();
	    	String voucherType = this.getParameter("voucherType");
	    	if(!StringUtils.isEmpty(voucherType)){
	    		this.getBfpActivityContext().put("voucherType", voucherType);
	    		this.addInitData("voucherType", voucherType);
	    	}
	    	//设置一个默认的数据，因为楼盘楼座都是根据项目过滤，故默认时先将项目过滤一下
    		String projectCond = this.getParameter("projectCond");
    		String companyCond = this.getParameter("companyCond");
    		String year = this.getParameter("year");
    		String month = this.getParameter("month");
    		// endDate is only stored when year or month is given. A missing year becomes the
    		// current year. Only a year without a month gives today's date. The month string is
    		// used as given, so month "2" in 2024 yields 2024-2-29.
    		if(!StringUtils.isEmpty(year)||!StringUtils.isEmpty(month)){
    			if(StringUtils.isEmpty(year)){
    				year = new SimpleDateFormat("yyyy").format(new Date());
    			}
    			String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    			if(!StringUtils.isEmpty(year)&&!StringUtils.isEmpty(month)){
    				// The day is the month's last; for example, year 2024 with month 02 gives
    				// 2024-02-29.
    				endDate = year + "-" + month+"-"+new java.util.GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    			}
    			//截止日期
    			this.getBfpActivityContext().put("endDate", endDate);
    		}
    		//将查询条件存入上下文中
    		this.getBfpActivityContext().put("projectCond", projectCond);
    		this.getBfpActivityContext().put("companyCond", companyCond);
    		this.getBfpActivityContext().put("bizType", this.getParameter("bizType"));
    		this.getBfpActivityContext().put("payResult", this.getParameter("payResult"));
    		this.getBfpActivityContext().put("dateCond", this.getParameter("dateCond"));
    		this.getBfpActivityContext().put("type", this.getParameter("type"));
    		// hideCondition is passed to the page only when non-empty.
    		if(!StringUtils.isEmpty(this.getParameter("hideCondition"))){
				this.addInitData("hideCondition", this.getParameter("hideCondition"));
			}
    		
    		//抽象出需要特殊处理的情况
    		if(!StringUtils.isEmpty(this.getParameter("roomMoneyName"))){
    			//收房款
    			this.getBfpActivityContext().put("inExpensePropertyCond", InExpensePropertyCon.getSaleRoomBackAmountType());
    		}
	    }

}
