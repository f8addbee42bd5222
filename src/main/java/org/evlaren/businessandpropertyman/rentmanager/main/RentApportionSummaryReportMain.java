/*
 * Builds a rent apportionment summary report on top of ReportJqMain. getConditionList and
 * getTableTitle declare the filter form and the column layout. queryDataList turns the submitted
 * filters into a SQL fragment plus typed parameters, calls the back-end service
 * findRentApportionSummaryInfoPage, and records the total row count on the shared Page pager.
 * Prompt and combo lists are narrowed by writing a where-fragment under the activity-context key
 * promptParamCustomWhere before the superclass reads it. exportToExcel can re-run the query with
 * paging widened, then hands the rows from the context key queryList to exportToExcelAll, which
 * writes an .xls sheet with JExcelApi.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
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
import org.evlaren.crm.sale.util.SaleManagementUtils;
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

/**
 * 租金分摊明细表--汇总
 */
public class RentApportionSummaryReportMain extends ReportJqMain{
	
	/**
	 * Reads the company oid from the request and looks it up in the "company" list of the
	 * context's initialData map, using an expression-string match on oid. The company is switched
	 * and returnValue set to TRUE only when a match is found. An empty parameter, missing
	 * initialData or no match leaves both untouched.
	 */
	@Override
	public void changeCompany() throws BfpException {//切换公司的时候重新设置组织
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// Backslashes are doubled before quotes are escaped, so the backslash added for a
				// quote is not doubled again. For example, the oid a'b becomes the expression
				// oid.equals('a\'b').
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company != null){
	                this.setCompany(company);
	                addInitData("returnValue", Boolean.TRUE);
				}
			}
		}
	}
	
	/**
	 * Builds the filter conditions in display order. Each block creates a fresh ReportCondition in
	 * the shared variable. The list keeps references, so a flag set after add, as in the
	 * effective-date block, still reaches the added condition.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		//1.公司名称
		{
	         condition = new ReportCondition();
	         condition.setProperty("company");
	         condition.setLabel("公司名称");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 7);
	   	     RelativeVariable variable = new RelativeVariable();
	         variable.setCombox(true);
	         variable.setQuerySchema("CompanyPrompt");
	         variable.setDisplayProperty("name");
	         variable.setHiddenProperty("oid");
             condition.setRelativeComp(variable);
             // Defaults the filter to the oid of the company currently set on the action, so the
             // first query is scoped to it. changeCompany replaces that company.
             condition.setDefalutValue(this.getCompany().getOid());
             conditionList.add(condition);	    
		}
		//2.项目名称
		{
	         condition = new ReportCondition();
	         condition.setProperty("project");
	         condition.setLabel("项目名称");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 7);
	   	     RelativeVariable variable = new RelativeVariable();
	         variable.setCombox(true);
	         variable.setQuerySchema("ProjectValiaQ");
	         variable.setDisplayProperty("name");
	         // The hidden property is code, so queryDataList receives a project code here, not an
	         // oid. setQeruySchemeParam and initComboboxDatas narrow this list.
	         variable.setHiddenProperty("code");
             condition.setRelativeComp(variable);
             conditionList.add(condition);
		}
		//3.应收年度
		{
	         condition = new ReportCondition();
	         condition.setProperty("year");	
			 condition.setLabel("应收年度");
			 // The year picker is raw HTML rather than a typed condition. If the current year is
			 // Y, the loop emits the 20 options Y-10 through Y+9, and only Y gets the selected
			 // attribute.
			 StringBuffer selectBuilder = new StringBuffer();
			 Calendar calendar = Calendar.getInstance();
			 calendar.setTime(new Date());
			 int year = calendar.get(Calendar.YEAR);
			 selectBuilder.append("<select name ='year'  class='sel' style='width:120px;'>");
			 for(int j=year-10;j<year+10;j++){
			    	if(year == j){
			    		selectBuilder.append("<option value='"+ j +"' selected="+ year +" >"+ j +" </option>");
			    	}else{
			    			selectBuilder.append("<option value='"+ j +"'>"+ j +" </option>");
			    	}
			 }	
			 selectBuilder.append("</select>");
			 condition.setComp(selectBuilder.toString());
			 conditionList.add(condition);
		} 
		//4.合同状态
		{
	         condition = new ReportCondition();
	         condition.setProperty("rentStatus");
	         condition.setLabel("合同状态");
	         condition.setEnumProperty("contractStatusQuery");
	         condition.setDataType((short) 3);
	         condition.setAdvancedConditio(true);
	         condition.setMulti(true);//是否是多选
	         // The comma-separated default must keep the digits-and-commas shape that
	         // queryDataList checks with its regex; any other shape drops the status filter.
	         condition.setDefalutValue("3,8");//设置默认值
             conditionList.add(condition);
		}
		
		//5.签约甲方
		{
	         condition = new ReportCondition();
	         condition.setProperty("partyUnits");
	         condition.setLabel("签约甲方");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 7);
	   	     RelativeVariable variable = new RelativeVariable();
	         variable.setCombox(true);
	         variable.setQuerySchema("ProjectBuyerQuery");
	         variable.setDisplayProperty("name");
	         // The party code, not its name, is what gets compared with sign.FPARTA in
	         // queryDataList.
	         variable.setHiddenProperty("code");
             condition.setRelativeComp(variable);
             condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		
		//6.合同类型
		{
	         condition = new ReportCondition();
	         condition.setProperty("contractType");
	         condition.setLabel("合同类型");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 7);
	   	     RelativeVariable variable = new RelativeVariable();
	         variable.setCombox(true);
	         variable.setQuerySchema("RentContractTypeQuery");
	         variable.setDisplayProperty("name");
	         variable.setHiddenProperty("code");
             condition.setRelativeComp(variable);
             condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		//7.客户
		{
	         condition = new ReportCondition();
	         // Free text with no prompt schema. queryDataList uses it as a substring match on the
	         // customer name.
	         condition.setProperty("cusName");
	         condition.setLabel("客户");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 2);
	   	     RelativeVariable variable = new RelativeVariable();
	         variable.setDisplayProperty("name");
	         variable.setHiddenProperty("code");
             condition.setRelativeComp(variable);
             condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		//8.合同编号
		{
	         condition = new ReportCondition();
	         condition.setProperty("voucherID");
	         condition.setLabel("合同编号");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 2);
	   	     RelativeVariable variable = new RelativeVariable();
	         variable.setDisplayProperty("name");
	         variable.setHiddenProperty("code");
             condition.setRelativeComp(variable);
             condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		//9.款项名称
		{
	         condition = new ReportCondition();
	         condition.setProperty("feeName");
	         condition.setLabel("款项名称");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 7);
	   	     RelativeVariable variable = new RelativeVariable();
	   	     variable.setCombox(true);
	         // The candidates offered here are filtered by the fragment that setQeruySchemeParam
	         // adds for the feeName component.
	         variable.setQuerySchema("MoneyNameQueryForCollect");//查询款项名称
	         variable.setDisplayProperty("name");
	         variable.setHiddenProperty("code");
	         // With multi-select, the raw submitted value goes to the service as its own
	         // parameter, not into the SQL fragment.
	         variable.setMulti(true);
             condition.setRelativeComp(variable);
             condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		//10.生效日期
		{
	         condition = new ReportCondition();
	         // The _XY field is the lower bound of the effective-date range: queryDataList turns
	         // it into FAVAILABLEDATE >= value, and _DY into <=.
	         condition.setProperty("availableDate_XY");
	         condition.setLabel("生效日期从");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 6);
		     condition.setFormat("yyyy-MM-dd");
             conditionList.add(condition);
		     condition.setAdvancedConditio(true);
		     
	         condition = new ReportCondition();
	         condition.setProperty("availableDate_DY");
	         condition.setLabel("到");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 6);
		     condition.setFormat("yyyy-MM-dd");
		     condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		//11.签约日期
		{
	         condition = new ReportCondition();
	         // Unlike the effective-date pair, here the _DY field is the lower bound:
	         // queryDataList compares FSIGNDATE >= signDate_DY, and signDate_XY gives the upper
	         // bound.
	         condition.setProperty("signDate_DY");
	         condition.setLabel("签约日期从");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 6);
		     condition.setFormat("yyyy-MM-dd");
		     condition.setAdvancedConditio(true);
             conditionList.add(condition);
		     
	         condition = new ReportCondition();
	         condition.setProperty("signDate_XY");
	         condition.setLabel("到");
	         condition.setNullProperty(true);
	         condition.setDataType((short) 6);
		     condition.setFormat("yyyy-MM-dd");
		     condition.setAdvancedConditio(true);
             conditionList.add(condition);
		}
		return conditionList;
	}

	/**
	 * The order of this list sets the grid column order and the export column order. Each name is
	 * the key read from a row, and exportToExcel also uses it as the Ognl path. The first, hidden
	 * column carries the row oid.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(140);
		list.add(tt);
		
		//应收指标
		tt = new ReportQueryTitle();
		tt.setDisplay("租入面积");
		tt.setName("rentArea");
		tt.setWidth(95);
		// Under DecimalFormat rules this pattern groups thousands and keeps two decimals, so
		// 12345.5 shows as 12,345.50; the same pattern repeats for every numeric column below.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		 tt = new ReportQueryTitle();
			tt.setDisplay("租出面积");
			tt.setName("rentedArea");
			tt.setWidth(95);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		 
			 tt = new ReportQueryTitle();
				tt.setDisplay("租赁比例(%)");
				tt.setName("rentedRate");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
		
		
		 tt = new ReportQueryTitle();
			tt.setDisplay("以前年度累计欠费");
			tt.setName("yearBeforeArrears");
			tt.setWidth(110);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		 
			 tt = new ReportQueryTitle();
				tt.setDisplay("收回以前年度欠费");
				tt.setName("yearBeforeArrearsCollection");
				tt.setWidth(110);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
			 
				 tt = new ReportQueryTitle();
					tt.setDisplay("清欠余额");
					tt.setName("yearBeforeArrearsLeft");
					tt.setWidth(95);
					tt.setFormat("##,###.00");
					tt.setAlign("right");
					list.add(tt);
					 tt = new ReportQueryTitle();
						tt.setDisplay("预收金额");
						tt.setName("prePaid");
						tt.setWidth(95);
						tt.setFormat("##,###.00");
						tt.setAlign("right");
						list.add(tt);
		
						//累计
	    	tt = new ReportQueryTitle();
			tt.setDisplay("累计应收");
			tt.setName("grandTotalShouldPay");
			tt.setWidth(95);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("累计实收");
			tt.setName("grandTotalHavePay");
			tt.setWidth(95);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
	
			tt = new ReportQueryTitle();
			tt.setDisplay("累计欠收");
			tt.setName("grandTotalUnPay");
			tt.setWidth(95);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			 tt = new ReportQueryTitle();
				tt.setDisplay("稽核");
				tt.setName("audit");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay("收缴例(%)");
				tt.setName("paidRate");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				
				tt = new ReportQueryTitle();
				tt.setDisplay("累计应付");
				tt.setName("ljyf");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				 tt = new ReportQueryTitle();
				tt.setDisplay("累计已付");
				tt.setName("ljyifu");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				 tt = new ReportQueryTitle();
				tt.setDisplay("累计未付");
				tt.setName("ljwf");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				//期间
				tt = new ReportQueryTitle();
				tt.setDisplay("期末应收");
				tt.setName("periodShouldPay");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				 tt = new ReportQueryTitle();
				tt.setDisplay("期末已收");
				tt.setName("periodHavePay");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				 tt = new ReportQueryTitle();
				tt.setDisplay("期末未收");
				tt.setName("periodUnPay");
				tt.setWidth(95);
				tt.setFormat("##,###.00");
				tt.setAlign("right");
				list.add(tt);
				 tt = new ReportQueryTitle();
				 tt.setDisplay("稽核");
				 tt.setName("periodAudit");
				 tt.setWidth(95);
				 tt.setFormat("##,###.00");
				 tt.setAlign("right");
				 list.add(tt);
				 tt = new ReportQueryTitle();
					tt.setDisplay("收缴率");
					tt.setName("periodRate");
					tt.setWidth(95);
					tt.setFormat("##,###.00");
					tt.setAlign("right");
					list.add(tt);
					tt = new ReportQueryTitle();
					tt.setDisplay("预收以后金额");
					tt.setName("preCollection");
					tt.setWidth(110);
					tt.setFormat("##,###.00");
					tt.setAlign("right");
					list.add(tt);
		return list;	
	}
	
	/**
	 * Collects each submitted filter by its property name and folds the contract-level ones into
	 * one SQL fragment. It then sends seven positional parameters whose order must match the
	 * service signature. It returns the service's rows, or null when the service returns nothing.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
	   	//公司
	    String company = null;
	    //项目
	    String project = null;
        //合同状态
	    String rentStatus =null;
	    String subCondion="";
	    //款项名称
	    String feeName = "";
	    //签约甲方
	    String partyUnits = null;
	    //合同类型
	    String contractType = null;
	    //客户
	    String cusName = null;
	    //合同编号
	    String voucherID = null;
	    //生效日期
	    String availableDate_DY = null;
	    //生效日期
	    String availableDate_XY = null;
	    //签约日期
	    String signDate_DY = null;
	    //签约日期
	    String signDate_XY = null;
	    //查询条件：年份
	    int year = 0;
		Page page = this.getPager();
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so unset filters keep their defaults: null
				// strings, an empty feeName and year 0.
				if(qd.getQueryValue()== null||"".equals(qd.getQueryValue())){
					continue ;
				}
				if("company".equals(qd.getProperty())){
					company  = (String)qd.getQueryValue();
					continue ;
				}
				if("project".equals(qd.getProperty())){
					project  = (String)qd.getQueryValue();	
					continue ;
				}
				if("year".equals(qd.getProperty())){
					// Integer.parseInt throws NumberFormatException on non-numeric input; the year
					// select only offers integer values.
					year  = Integer.parseInt((String)qd.getQueryValue());	
					continue ;
				}
				if("rentStatus".equals(qd.getProperty())){
					rentStatus  = (String)qd.getQueryValue();
					continue ;
				}
				if("partyUnits".equals(qd.getProperty())){
					partyUnits  = (String)qd.getQueryValue();
					continue ;
				}
				if("cusName".equals(qd.getProperty())){
					cusName  = (String)qd.getQueryValue();
					continue ;
				}
				if("voucherID".equals(qd.getProperty())){
					voucherID  = (String)qd.getQueryValue();
					continue ;
				}
				if("availableDate_DY".equals(qd.getProperty())){
					availableDate_DY  = (String)qd.getQueryValue();
					continue ;
				}
				if("availableDate_XY".equals(qd.getProperty())){
					availableDate_XY  = (String)qd.getQueryValue();
					continue ;
				}
				if("signDate_DY".equals(qd.getProperty())){
					signDate_DY  = (String)qd.getQueryValue();
					continue ;
				}
				if("signDate_XY".equals(qd.getProperty())){
					signDate_XY  = (String)qd.getQueryValue();	
					continue ;
				}
				if("contractType".equals(qd.getProperty())){
					contractType  = (String)qd.getQueryValue();	
					continue ;
				}
				if("feeName".equals(qd.getProperty())){
					// As the last branch it needs no continue. The value is not added to
					// subCondion and travels as a separate parameter.
					feeName =(String) qd.getQueryValue();	
				}
			}	
		}
		     
		     // This clause must stay first because it assigns with = and would wipe anything
		     // appended before it. The regex admits only digit lists, so "3,8" becomes " and
		     // sign.fStatus in(3,8)" and anything else adds no status clause.
		     if(!StringUtils.isEmpty(rentStatus) && rentStatus.matches("\\d+(,\\d+)*")){
		    	 subCondion = " and sign.fStatus in("+rentStatus+")";
		     } 
		     if(!StringUtils.isEmpty(partyUnits)){
		    	 // Single quotes are doubled per SQL literal rules, so a'b becomes 'a''b' and
		    	 // stays one literal.
		    	 subCondion += " and sign.FPARTA='"+partyUnits.replace("'", "''")+"'";
		     } 
		     //单引号转义，防止拼接的条件被篡改
		     if(!StringUtils.isEmpty(cusName)){
		    	 // Substring match: the value Li yields " and cus.Fname like '%Li%'".
		    	 subCondion +=" and cus.Fname like '%"+cusName.replace("'", "''")+"%'";
		     } 
		     if(!StringUtils.isEmpty(voucherID)){
		    	 subCondion +=" and sign.fvoucherID like '%"+voucherID.replace("'", "''")+"%'";
		     } 
		     if(!StringUtils.isEmpty(availableDate_DY)){
		    	 // The date strings are compared as yyyy-MM-dd text, the format set on these
		    	 // conditions. _DY gives the upper bound and _XY the lower bound.
		    	 subCondion +=" and sign.FAVAILABLEDATE<= '"+availableDate_DY.replace("'", "''")+"'";
		     } 
		     if(!StringUtils.isEmpty(availableDate_XY)){
		    	 subCondion +=" and sign.FAVAILABLEDATE>= '"+availableDate_XY.replace("'", "''")+"'";
		     } 
		     if(!StringUtils.isEmpty(signDate_DY)){
		    	 // The signing-date bounds run the opposite way to the effective-date pair above:
		    	 // _DY is the lower bound and _XY the upper.
		    	 subCondion +=" and sign.FSIGNDATE>= '"+signDate_DY.replace("'", "''")+"'";
		     } 
		     if(!StringUtils.isEmpty(signDate_XY)){
		    	 subCondion +=" and sign.FSIGNDATE<= '"+signDate_XY.replace("'", "''")+"'";
		     } 
		     if(!StringUtils.isEmpty(contractType)){
		    	 subCondion +=" and sign.FCONTRACTTYPE='"+contractType.replace("'", "''")+"'";
		     } 
			
		// Positional list: company, project code, SQL fragment, year, fee name, the pager's page
		// size, then a constant 1. Reordering breaks the service call.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(subCondion, String.class));
		paramList.add(new ServiceParam(year,int.class));//查询条件
	    paramList.add(new ServiceParam(feeName, String.class));//款项名称
	    paramList.add(new ServiceParam(page.getPageSize(), int.class));
	    paramList.add(new ServiceParam(1, int.class));
	    //返回结果集		 
		Map rs = (Map) InvokeCtrlService("findRentApportionSummaryInfoPage",paramList);
		// A null result map or a missing totalNumber counts as zero rows, so the pager still gets
		// a valid total.
		int totalNumber = rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		// Recalculated after the total is set so the pager reflects this query's count.
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		return list;		
	}
	/**
	 * 设置汇总行
	 */
		@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid settings, then turns off multiselect and the pager, numbers
		// the rows and enables a footer row. projectName is the footer label cell, and footerCols
		// lists the columns shown in the footer.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);//多选
		setting.put("pager", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		setting.put("footerHeader", "projectName");
		setting.put("footerCols",JSONArray.fromObject("[\"rentArea\","+""+","+"\"rentedArea\",\"rentedRate\",\"yearBeforeArrears\",\"yearBeforeArrearsCollection\",\"yearBeforeArrearsLeft\",\"prePaid\",\"grandTotalShouldPay\",\"grandTotalHavePay\",\"grandTotalUnPay\","
							+ "\"paidRate\",\"ljyf\",\"ljyifu\",\"ljwf\",\"prePaid\",\"periodShouldPay\",\"periodHavePay\",\"periodUnPay\",\"periodRate\",\"preCollection\"]"));
		return setting;
	}
	
	/**
	 * Fixed page size of 100. exportToExcel temporarily raises the pager's size to
	 * Integer.MAX_VALUE when it exports all rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Picks a where-fragment by the requesting prompt component and stores it under
	 * promptParamCustomWhere. super runs last so the fragment is already in the context when the
	 * prompt query is built.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		//公司下拉框--根据公司组织全部项目
		String component = this.getParameter("component");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Limits the project prompt to the chosen company; quotes in the oid are doubled
				// so it stays one SQL literal.
				this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}
		}else if("feeName".equals(component)){//根据款项权限
			this.getBfpActivityContext().put("promptParamCustomWhere"," and MoneyNameVO.inExpenseType!= -2 and MoneyNameVO.inExpenseProperty!=82");//应收非收费属性
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
		// For the project combo, adds an OR clause listing the project oids authorized for the
		// current staff member, so those projects appear even outside other restrictions. The oids
		// string is inserted verbatim after "in" and only when non-empty. property must not be
		// null here.
		if(property.equals("project")){
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){
				getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in "+projectids);
			}
		}

		return super.initComboboxDatas(property, mQueryScheme);
	}
	
	
	/**
	 * 导出到excel
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void exportToExcel() throws BfpException {
		// Exports the report rows to an .xls file and publishes the file name as exportFilePath.
		// If the activity code is listed in the comma-separated system parameter
		// exportCurrentPage, for example "A,B" with code B, only the rows already in the context
		// are exported. Otherwise the query is re-run first.
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		List datas = null;
		if(!isCurrentPage){
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try{
				// Page 0 with Integer.MAX_VALUE rows asks for everything in one page. The finally
				// block restores the user's page and size even if queryData throws, so the grid's
				// paging is unchanged afterwards.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}	
		// Read from the context in both modes; this relies on queryData having stored its rows
		// under queryList.
		datas = (List)this.getBfpActivityContext().get("queryList");
	
		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The file lives under the web root's transfer folder and is named
			// activityCode_loginNo_data.xls; code X and login 7 give X_7_data.xls. Each new export
			// by the same login for the same activity reuses that file.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Each row object becomes a map keyed by the title's property path, or its name when
			// no path is set. The value comes from the title's Ognl expression if present, else
			// the path. Any evaluation error stores "". exportToExcelAll reads cells by title
			// name, so a path that differs from the name would export as blank.
			if(datas != null && datas.size() > 0){
				Iterator it = datas.iterator();
				while(it.hasNext()){
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while(it1.hasNext()){
						ReportQueryTitle tt = it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
						String expression = tt.getExpression();
						try{
							if(!StringUtils.isEmpty(expression)){
								value = Ognl.getValue(expression, o);//通过对象属性表达式来获取对象的属性值
							}else{
								value = Ognl.getValue(propertyPath, o);
							}
						}catch(Exception e){
							value = "";
						}
						data.put(propertyPath,value);
					}
					exportData.add(data);
				}
			}
			this.exportToExcelAll(this.getMActivityCode(), tableTitles, exportData, excelFile, null, null);
			// Only the bare file name is returned; the caller resolves it against the transfer
			// folder.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * Writes one sheet named name into file. Row 2 holds the data name and row 3 holds merged
	 * group captions. Row 4 holds display names and the hidden row 5 holds property names. Data
	 * starts at row 6; rows and columns are zero-based as in JExcelApi. Chosen columns come first
	 * and the rest are written but hidden.
	 */
	@SuppressWarnings("unchecked")
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		// Throws the unchecked IllegalArgumentException, not BfpException, for a null or empty
		// title list.
		if (tableTitles == null || tableTitles.size() <= 0)
			throw new IllegalArgumentException("the parameter is invalid!");
		WritableWorkbook wb = null;
		try {
			WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);

			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(jxl.format.Alignment.CENTRE);

			WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);

			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(jxl.format.Alignment.CENTRE);

			WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10,
					WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(jxl.format.Alignment.CENTRE);

			// Two-decimal format for Double and BigDecimal cells. The intFormat below gives
			// Integer cells no decimals.
			NumberFormat nf = new NumberFormat("0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont,
					nf);
			doubleFormat.setAlignment(jxl.format.Alignment.CENTRE);

			NumberFormat nfi = new NumberFormat("0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(jxl.format.Alignment.CENTRE);

			DateFormat df = new DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(jxl.format.Alignment.CENTRE);

			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,
					dtf);
			datetimeFormat.setAlignment(jxl.format.Alignment.CENTRE);

			WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(jxl.format.Alignment.CENTRE);

			 // createWorkbook writes a fresh workbook over the file's contents; the single sheet
			 // takes index 0.
			 wb = Workbook.createWorkbook(file);//创建文件
			WritableSheet ws = wb.createSheet(name, 0);// 创建sheet
		
			// 表头
			List<TableTitle> includelist = null;

			// 包含内容
			if (include != null) {
				includelist = new ArrayList<TableTitle>();
				// With an include list, titles are taken in the order of include, and names with
				// no matching title are ignored.
				for (int i = 0; i < include.length; i++) {
					Iterator<TableTitle> it1 = tableTitles.iterator();
					while (it1.hasNext()) {
						TableTitle tt = it1.next();
						if (tt.getName().equals(include[i])) {
							includelist.add(tt);
							break;
						}
					}
				}
			} else {
				// 默认导出所有可见的列
				includelist = new ArrayList<TableTitle>();
				Iterator<TableTitle> it1 = tableTitles.iterator();
				while (it1.hasNext()) {
					TableTitle tt = it1.next();
					// Titles 2 or narrower are treated as hidden and left out of the default
					// export.
					if (tt.getWidth() <= 2) {
						continue;
					}
					includelist.add(tt);
				}
			}
			// 排除内容
			if (except != null) {
				Iterator<TableTitle> it1 = includelist.iterator();
				while (it1.hasNext()) {
					TableTitle tt = it1.next();
					for (int j = 0; j < except.length; j++) {
						if (tt.getName().equals(except[j])) {
							it1.remove();
							break;
						}
					}
				}
			}

			// Mutates the caller's list: included titles move to the front and the rest follow.
			// Titles [A,B,C] with include [C,A] become [C,A,B], exceptPos is 2, and column 2 (B)
			// is hidden at the end.
			if (includelist.size() < tableTitles.size()) {// 如果数组中存在被排除的值,删掉
				tableTitles.removeAll(includelist); // 排除
				tableTitles.addAll(0, includelist);// 重新排序
			}
			// Number of visible columns. Every column at this index or beyond is given width 0
			// after the data is written.
			int exceptPos = includelist.size();
			int count = 0;
			
			//合并单元格
			ws.mergeCells(9, 3, 12, 3);
			ws.addCell(new Label(9, 3, "以前年度欠费情况", titleFormat));
			ws.mergeCells(13, 3, 16, 3);
			ws.addCell(new Label(13, 3, "一月", titleFormat));
			ws.mergeCells(17, 3, 20, 3);
			ws.addCell(new Label(17, 3, "二月", titleFormat));
			ws.mergeCells(21, 3, 24, 3);
			ws.addCell(new Label(21, 3, "三月", titleFormat));
			ws.mergeCells(25, 3, 28, 3);
			ws.addCell(new Label(25, 3, "四月", titleFormat));
			ws.mergeCells(29, 3, 32, 3);
			ws.addCell(new Label(29, 3, "五月", titleFormat));
			ws.mergeCells(33, 3, 36, 3);
			ws.addCell(new Label(33, 3, "六月", titleFormat));
			ws.mergeCells(37, 3, 40, 3);
			ws.addCell(new Label(37, 3, "七月", titleFormat));
			ws.mergeCells(41, 3, 44, 3);
			ws.addCell(new Label(41, 3, "八月", titleFormat));
			ws.mergeCells(45, 3, 48, 3);
			ws.addCell(new Label(45, 3, "九月", titleFormat));
			ws.mergeCells(49, 3, 52, 3);
			ws.addCell(new Label(49, 3, "十月", titleFormat));
			ws.mergeCells(53, 3, 56, 3);
			ws.addCell(new Label(53, 3, "十一月", titleFormat));
			ws.mergeCells(57, 3, 60, 3);
			ws.addCell(new Label(57, 3, "十二月", titleFormat));
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1,"", normalFormat));
		
			
			// Row 2 shows the data-name caption with the sheet name next to it.
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			// 显示标题
			ws.insertRow(6);
			int col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				// Row 4 gets each title's display text, in the possibly reordered tableTitles
				// order.
				ws.addCell(new Label(col, 4, tt.getDisplay(), titleFormat));
				col++;
			}
			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle) tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
				// Row 5 gets the property names and every column width is set to 20 characters.
				ws.setColumnView(col, 20);
				col++;
			}

			// In JExcelApi a true second argument collapses the row, hiding the property-name row
			// 5 and the blank row 1.
			ws.setRowView(5, true);
			ws.setRowView(1, true);

			// 显示内容
			Label xlslabel = null;
			// Starts at 5 and is incremented before writing, so the first data row is 6.
			int row = 5;
			Iterator it1 = data.iterator();
			Map d = null;
			while (it1.hasNext()) {
				d = (Map) it1.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle) tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					if (cellData != null) {
						// Timestamp is tested before Date because it extends Date; reversing the
						// checks would send timestamps to the date-only format. Both add
						// 1000*3600*8 = 28,800,000 ms, shifting the value forward eight hours.
						if (cellData instanceof Timestamp) {
							Timestamp datetime = new Timestamp(
									((Timestamp) cellData).getTime() + (1000l * 3600l * 8l));
							ws.addCell(new DateTime(col, row, datetime,
									datetimeFormat));
						} else if (cellData instanceof Date) {
							Date date = new Date(((java.util.Date) cellData)
									.getTime() + (1000l * 3600l * 8l));
							DateTime dateTime = new DateTime(col, row, date,
									dateFormat);
							ws.addCell(dateTime);
						} else if (cellData instanceof Integer) {
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), intFormat);
							ws.addCell(number);
						} else if (cellData instanceof Double) {
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof BigDecimal) {
							jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						} else if (cellData instanceof byte[]) {
							// byte[] and File values become images anchored at the cell and
							// spanning 2 columns by 3 rows.
							WritableImage writableImage = new WritableImage(col,row, 2d, 3d,(byte[]) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof File) {
							WritableImage writableImage = new WritableImage(col,row, 2d, 3d,(File) cellData);
							ws.addImage(writableImage);
						} else if (cellData instanceof Collection) {
							// An empty collection writes no cell. A non-empty one is joined into
							// text by evaluating "#this" on each element.
							if (((Collection) cellData).size() > 0) {
								String txt = CollectionUtils.toString((((Collection) cellData)), "#this");//拼接集合元素
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
							}
						} else {
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt, normalFormat);
							ws.addCell(xlslabel);
						}
					} else {
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			// Hides the columns after the chosen ones; the reordering above placed the excluded
			// titles there.
			if (exceptPos >0) {
				for (int i = exceptPos; i < tableTitles.size(); i++) {
					ws.setColumnView(i, 0);// 隐藏被排除的列
				}
			}
			// wb is nulled after a successful close so the finally block does not close it twice.
			// On an exception the finally block closes it and only prints any error from that
			// close.
			wb.write();
			wb.close();
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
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

}
