/*
 * Serves a paged rent-contract receivables report. It declares the filter conditions and the grid
 * columns, turns the submitted filter values into positional arguments for the
 * findRentContractInfoPage service, and writes the rows to an Excel sheet with one four-column
 * band per month. initial copies the companyCond, projectCond and yearCond request parameters into
 * the activity context, and getConditionList later reads them there as default filter values. The
 * property names given in getTableTitle are the keys used by the grid, the footer list and the
 * export, and the export places its month headers by column position, so the title order is part
 * of that contract. Prompt and combobox lookups are narrowed by writing an HQL fragment under
 * promptParamCustomWhere in the activity context before the base class runs.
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
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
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
 * Subclass of ReportJqMain; each override changes one hook of the base report flow and then
 * delegates to the base implementation or returns its own data.
 */
public class RentContractReportMain extends ReportJqMain {

	/**
	 * Switches the report's current company to the one whose oid arrives in the company parameter,
	 * looking it up in the company list cached under initialData. returnValue is added only when a
	 * matching CompanyVO is found, so a blank, rejected or unknown oid leaves the company
	 * unchanged and adds no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		// The UI-event flag is set first, so it is set on every call, including calls that end up
		// changing nothing.
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		// the oid is placed inside an OGNL string literal, so quotes and backslashes are not accepted
		if(!StringUtils.isEmpty(companyoid) && companyoid.indexOf('\'') < 0 && companyoid.indexOf('\\') < 0){
			// initialData is expected to be a Map holding a List of CompanyVO under the key
			// company; if the map is missing the lookup is skipped.
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null) {
				List list = (List)initialdata.get("company");
				// fetchFirst evaluates the condition expression against each element and returns
				// the first CompanyVO whose oid equals the parameter, or null when none does.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(company!=null) {
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}

	/**
	 * Runs the base initialisation, then stores the three default-filter parameters in the
	 * activity context so that getConditionList can preselect company, project and year. A missing
	 * parameter is stored as null, which getConditionList treats the same as an empty string.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
		String companyCond = this.getParameter("companyCond");
		String projectCond = this.getParameter("projectCond");
		String yearCond = this.getParameter("yearCond");
		this.getBfpActivityContext().put("companyCond",companyCond);
		this.getBfpActivityContext().put("projectCond",projectCond);
		this.getBfpActivityContext().put("yearCond",yearCond);
	}

	/**
	 * Builds the filter form in display order. Each ReportCondition names the property that
	 * queryDataList later matches on, so a property renamed here must be renamed there too.
	 * Conditions with a RelativeVariable get their choices from the named query scheme, show
	 * displayProperty and submit hiddenProperty. Company, project and year are never flagged
	 * advanced, and cusName is set to false explicitly; every other condition is flagged with
	 * setAdvancedConditio(true).
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList =new ArrayList<ReportCondition>();
		// The single variable condition is reused by every block, so each block must assign a new
		// ReportCondition before setting anything; otherwise it would change the object already
		// added to the list.
		ReportCondition condition=null;
		{
			//公司
			{
				condition =new ReportCondition();
				condition.setProperty("company");
				condition.setLabel("公司名称");
				condition.setNullProperty(false); //设置是否可为空
				condition.setDataType((short)7); //设置数据类型
				RelativeVariable  variable =new RelativeVariable(); //关系变量
				variable.setCombox(true);//设置变量是显示在那种标签里面
				variable.setQuerySchema("CompanyPrompt"); //设置变量查询表达 式
				variable.setDisplayProperty("name");//设置联动后显示的属性
				variable.setHiddenProperty("oid"); //设置联动后隐藏的属性
				condition.setRelativeComp(variable); //设置联动关系
				// The default company is the companyCond value saved by initial when that value is
				// non-empty, and otherwise the oid of the report's current company.
				String companyCond = this.getBfpActivityContext().get("companyCond")==null ? "": this.getBfpActivityContext().get("companyCond").toString();
				if(StringUtils.isNotEmpty(companyCond)) {
					condition.setDefalutValue(companyCond);
				} else {
					condition.setDefalutValue(this.getCompany().getOid());
				}
				conditionList.add(condition);

			}
			
			//项目
			{
				condition =new ReportCondition();
				condition.setProperty("project");
				condition.setLabel("项目名称");
				condition.setNullProperty(false); //设置是否可为空
				condition.setDataType((short)7); //设置数据类型
				RelativeVariable  variable =new RelativeVariable(); //关系变量
				variable.setCombox(true);//设置变量是显示在那种标签里面
				variable.setQuerySchema("ProjectValiaQ"); //设置变量查询表达式
				variable.setDisplayProperty("name");//设置联动后显示的属性
				variable.setHiddenProperty("code"); //设置联动后隐藏的属性
				condition.setRelativeComp(variable); //设置联动关系
				// Project has no fallback default: without projectCond it starts empty, even
				// though it is marked as not nullable.
				String projectCond = this.getBfpActivityContext().get("projectCond")==null ? "": this.getBfpActivityContext().get("projectCond").toString();
				if(StringUtils.isNotEmpty(projectCond)) {
					condition.setDefalutValue(projectCond);
				}
				conditionList.add(condition);
			}
			
			//签约甲方
			{
				condition=new ReportCondition();
				condition.setProperty("partyUnits");
				condition.setLabel("签约甲方");
				condition.setNullProperty(true); //设置可为空
				condition.setDataType((short)7); //f7输入法
				RelativeVariable variable=new RelativeVariable();
				variable.setCombox(true); 
				variable.setQuerySchema("ProjectBuyerQuery"); //choose buyer query schema
				variable.setDisplayProperty("name");//set the attribute to be displayed on
				variable.setHiddenProperty("code");  //set the attribute to be hidden on
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			
			//合同类型
			{
				condition=new ReportCondition();
				condition.setProperty("contractType");
				condition.setLabel("合同类型");
				condition.setNullProperty(true); //设置可为空
				condition.setDataType((short)7); //设置数据类型
				RelativeVariable variable=new RelativeVariable();
				variable.setCombox(true); 
				variable.setQuerySchema("RentContractTypeQuery");
				variable.setDisplayProperty("name");//set the attribute to be displayed on
				variable.setHiddenProperty("code");  //set the attribute to be hidden on
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			
			//合同状态
			{
				condition=new ReportCondition();
				condition.setProperty("rentStatus");
				condition.setLabel("合同状态");
				// The options for this enum-backed multi-select come from
				// findEnumByCode("contractStatusQuery"), which returns keys 3 and 8, so the
				// default "3,8" preselects both.
				condition.setEnumProperty("contractStatusQuery");
				condition.setDataType((short)3); //设置数据类型
				condition.setAdvancedConditio(true);
				condition.setMulti(true);//support multiselect
				condition.setDefalutValue("3,8");
				conditionList.add(condition);
			}
			
			//楼座
			{
				condition=new ReportCondition();
				condition.setProperty("building");
				condition.setLabel("楼座");
				condition.setNullProperty(true); //设置可为空
				condition.setDataType((short)7); // f7
				RelativeVariable variable=new RelativeVariable();
				condition.setMulti(true);//support multi selection
				variable.setCombox(true); 
				variable.setQuerySchema("BuildingValidQuery");
				variable.setDisplayProperty("name");//set this attribtue to be displayed after selected
				variable.setHiddenProperty("code");  //set this attribute to be hidden 
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//楼层
			{
				// This RelativeVariable gives only display and hidden property names, with no
				// query scheme and no combox flag; cusName, telNo and voucherID are built the same
				// way.
				condition=new ReportCondition();
				condition.setProperty("layerCode");
				condition.setLabel("楼层");
				condition.setNullProperty(true); //可为空
				condition.setDataType((short)2);
				RelativeVariable variable=new RelativeVariable();
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//房号
			{
				condition=new ReportCondition();
				condition.setProperty("levelNo");
				condition.setLabel("房号");
				condition.setNullProperty(true); //可为空
				condition.setDataType((short)2);
				RelativeVariable variable=new RelativeVariable();
				// levelNo names ProjectBuyerQuery, the same scheme partyUnits uses, but unlike
				// partyUnits it does not set combox.
				variable.setQuerySchema("ProjectBuyerQuery");
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//客户
			{
				condition=new ReportCondition();
				condition.setProperty("cusName");
				condition.setLabel("客户");
				condition.setNullProperty(true); //设置可为空
				condition.setDataType((short)2);
				RelativeVariable variable=new RelativeVariable();
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(false);
				conditionList.add(condition);
			}
			//电话
			{
				condition=new ReportCondition();
				condition.setProperty("telNo");
				condition.setLabel("电话");
				condition.setNullProperty(true); //可为空
				condition.setDataType((short)2);
				RelativeVariable variable=new RelativeVariable();
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//合同编号
			{
				condition=new ReportCondition();
				condition.setProperty("voucherID");
				condition.setLabel("合同编号");
				condition.setNullProperty(true); //可为空
				condition.setDataType((short)2);
				RelativeVariable variable=new RelativeVariable();
				variable.setDisplayProperty("name");
				variable.setHiddenProperty("code");
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//款项名称 f7
			{
				condition=new ReportCondition();
				condition.setProperty("feeName");
				condition.setLabel("款项名称");
				condition.setNullProperty(true); //可为空
				condition.setDataType((short)7); //f7输入法
				RelativeVariable variable=new RelativeVariable();
				variable.setCombox(true); 
				variable.setQuerySchema("MoneyNameQueryForCollect");
				variable.setDisplayProperty("name");//set the attribute to be displayed on
				variable.setHiddenProperty("code");  //set the attribute to be hidden on
				// Multi-selection is set here on the RelativeVariable, whereas building and
				// propertyType set it on the condition itself.
				variable.setMulti(true);
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//业务员
			{
				condition=new ReportCondition();
				condition.setProperty("saleMan");
				condition.setLabel("业务员");
				condition.setNullProperty(true); //设置可为空
				condition.setDataType((short)7); 
				RelativeVariable variable=new RelativeVariable();
				variable.setCombox(true); 
				variable.setQuerySchema("SaleStaffQuery");
				variable.setDisplayProperty("name");//set the attribute to be displayed on
				variable.setHiddenProperty("code");  //set the attribute to be hidden on
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			//业务组
			{
				condition=new ReportCondition();
				condition.setProperty("saleGroup");
				condition.setLabel("业务组");
				condition.setNullProperty(true); //设置可为空
				condition.setDataType((short)7); //f7
				RelativeVariable variable=new RelativeVariable();
				variable.setCombox(true); 
				variable.setQuerySchema("SaleGroupQuery");
				variable.setDisplayProperty("name");//set this attribtue to be displayed after selected
				variable.setHiddenProperty("code");  //set this attribute to be hidden 
				condition.setRelativeComp(variable); 
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
		}

		//生效日期
		{
			// The two date ranges list their suffixes in different orders: the effective-date pair
			// adds _XY first and the signing-date pair adds _DY first. queryDataList picks each
			// value by property name, not by its position on the form.
			condition=new ReportCondition();
			condition.setProperty("availableDate_XY");
			condition.setLabel("生效日期从");
			condition.setNullProperty(true);
			condition.setDataType((short)6); 
			condition.setFormat("yyyy-MM-dd");//set date format
			conditionList.add(condition);
			// Setting the flag after add still takes effect, because the list holds a reference to
			// the same object.
			condition.setAdvancedConditio(true);
			
			condition=new ReportCondition();
			condition.setProperty("availableDate_DY");
			condition.setLabel("到");
			condition.setNullProperty(true);
			condition.setDataType((short)6); //date format
			condition.setFormat("yyyy-MM-dd");//set the format of date
			condition.setAdvancedConditio(true);
			conditionList.add(condition);

		}

		//签约日期
		{
			{
				condition=new ReportCondition();
				condition.setProperty("signDate_DY");
				condition.setLabel("签约日期从");
				condition.setNullProperty(true);
				condition.setDataType((short)6);
				condition.setFormat("yyyy-MM-dd");
				condition.setAdvancedConditio(true);
				conditionList.add(condition);
			}
			{
				condition=new ReportCondition();
				condition.setProperty("signDate_XY");
				condition.setLabel("到");
				condition.setNullProperty(true);
				condition.setDataType((short)6);
				condition.setFormat("yyyy-MM-dd");//set date format
				condition.setAdvancedConditio(true);
				conditionList.add(condition);

			}
		}

		//应收年度
		{	condition=new ReportCondition();
			// The year picker is raw HTML rather than a typed condition: a select named year with
			// twenty options around the chosen year, and the chosen year marked selected.
			condition.setProperty("year");
			condition.setLabel("应收年度");
			StringBuffer ss=new StringBuffer();
			Calendar cal=Calendar.getInstance();
			cal.setTime(new Date());
			int year=cal.get(Calendar.YEAR);
			// yearCond, saved by initial, overrides the current calendar year; a value that is not
			// an integer makes Integer.valueOf throw NumberFormatException.
			String yearCond = this.getBfpActivityContext().get("yearCond")==null ? "": this.getBfpActivityContext().get("yearCond").toString();
			if(StringUtils.isNotEmpty(yearCond)) {
				year=Integer.valueOf(yearCond);
			}
			ss.append("<select name ='year'  class='sel' style='width:120px;'>");
			// Worked example: for a chosen year Y, i runs from Y-10 while i < Y+10, giving options
			// Y-10 through Y+9, twenty in all, with only Y marked selected.
			for(int i = year - 10 ;i< year + 10 ;i++){
				if(year==i){
					ss.append("<option value='"+i+"' selected="+year+" >"+i+" </option>");
				}else{
					ss.append("<option value='"+i+"'>"+i+" </option>");
				}
			}

			ss.append("</select>");
			condition.setComp(ss.toString());
			// The default is passed as an int, whereas every other default in this method is a
			// String.
			condition.setDefalutValue(year);
			conditionList.add(condition);
		}
		//经营品牌
		{
			// brand, brandType, propertyType and discount get no variable of their own in
			// queryDataList; they reach the service only inside the map built by toParameterMap.
			condition=new ReportCondition();
			condition.setProperty("brand");
			condition.setLabel("经营品牌");
			condition.setAdvancedConditio(true);
			condition.setDataType((short)2); 
			conditionList.add(condition);
		}

		//品牌分类
		{
			condition=new ReportCondition();
			condition.setProperty("brandType");
			condition.setLabel("品牌分类");
			condition.setNullProperty(true); //设置可为空
			condition.setDataType((short)7); 
			RelativeVariable variable=new RelativeVariable();
			variable.setCombox(true); 
			variable.setQuerySchema("BrandTypeQuery");
			variable.setDisplayProperty("name");//set the attribute to be displayed on
			variable.setHiddenProperty("code");  //set the attribute to be hidden on
			condition.setAdvancedConditio(true);
			condition.setRelativeComp(variable); 
			conditionList.add(condition);
		}
		//业态
		{
			condition=new ReportCondition();
			condition.setProperty("propertyType");
			condition.setLabel("业态");
			condition.setDataType((short)7);
			condition.setMulti(true);
			RelativeVariable variable=new RelativeVariable();
			variable.setCombox(true);
			variable.setQuerySchema("RentPropertyTypeQuery");
			// Business types show allName in the picker, while the other pickers show name; the
			// submitted value is still code.
			variable.setDisplayProperty("allName");
			variable.setHiddenProperty("code");
			condition.setRelativeComp(variable);
			condition.setAdvancedConditio(true);
			conditionList.add(condition);
		}
		//是否优惠
		{
			condition =new ReportCondition();
			condition.setProperty("discount");
			condition.setLabel("是否优惠");

			StringBuffer buffer=new StringBuffer();
			// A hand-written select: value 0, shown as --, is preselected, and 1 (yes) and 2 (no)
			// are the two explicit choices.
			buffer.append("<select name ='discount'   class='sel' style='width:120px;'>")
			.append("<option selected value='0'>--</option>")	
			.append("<option value='1'>是</option>")
			.append("<option value='2'>否</option>")
			.append("</select>");
			condition.setComp(buffer.toString());
			condition.setAdvancedConditio(true);
			conditionList.add(condition);
		}
		return conditionList;
	}

	/**
	 * Defines the grid columns in display order. Each name is the key looked up in the service
	 * rows, in the footer list of getJqGridModel and in the maps built by the export. The export
	 * writes its month header bands at fixed column positions, so inserting, removing or
	 * reordering a column before recivingMoney01 puts the data under the wrong month header.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt ;

		//主键
		tt=new ReportQueryTitle();
		// primary_oid is only the header text; the row key is the oid property, which the export
		// excludes by name.
		tt.setDisplay("primary_oid");  //display column
		tt.setName("oid"); //property name
		tt.setHidden(true);
		list.add(tt);
		//项目名称
		tt=new ReportQueryTitle();
		tt.setDisplay("项目名称");; //display column
		tt.setName("projectName"); //property name
		tt.setWidth(120); 
		list.add(tt);
		//合同id
		tt=new ReportQueryTitle();
		tt.setDisplay("合同oid");  //display column
		tt.setName("contractId"); //property name
		tt.setHidden(true);
		list.add(tt);
		//合同编号
		tt=new ReportQueryTitle();
		tt.setDisplay("合同编号");; //display column
		tt.setName("voucherID"); //property name
		tt.setWidth(125); 
		list.add(tt);

		//甲方
		tt=new ReportQueryTitle();
		tt.setDisplay("甲方"); //display column
		tt.setName("partyUnits"); //property name
		tt.setWidth(260); 
		list.add(tt);
		//客户
		tt=new ReportQueryTitle();
		tt.setDisplay("客户名称"); //display column
		tt.setName("cusName"); //property name
		tt.setWidth(200); 
		list.add(tt);
		//楼栋
		tt=new ReportQueryTitle();
		tt.setDisplay("楼栋"); //display column
		tt.setName("building"); //property name
		tt.setWidth(120); 
		list.add(tt);
		//楼层
		tt=new ReportQueryTitle();
		tt.setDisplay("楼层"); //display column
		tt.setName("layerCode"); //property name
		tt.setWidth(50);
		list.add(tt);
		//房号
		tt=new ReportQueryTitle();
		tt.setDisplay("房号"); //display column
		tt.setName("levelNo"); //property name
		tt.setWidth(120);
		list.add(tt);
		
		//经营品牌
		tt=new ReportQueryTitle();
		tt.setDisplay("经营品牌"); //display column
		tt.setName("brand"); //property name
		tt.setWidth(120);
		list.add(tt);
		//品牌分类
		tt=new ReportQueryTitle();
		tt.setDisplay("品牌分类"); //display column
		tt.setName("brandType"); //property name
		tt.setWidth(100);
		list.add(tt);
		//业态
		tt=new ReportQueryTitle();
		tt.setDisplay("业态");; //display column
		tt.setName("propertyType"); //property name
		tt.setWidth(150); 
		list.add(tt);
		
		//合同类型
		tt=new ReportQueryTitle();
		tt.setDisplay("合同类型"); //display column
		tt.setName("contractType"); //property name
		tt.setWidth(120);
		list.add(tt);
		
		//租赁面积
		tt=new ReportQueryTitle();
		tt.setDisplay("租赁面积"); //display column
		tt.setName("rentArea"); //property name
		tt.setWidth(80);
		// Area and money columns share the pattern ##,###.00 and right alignment, and date columns
		// use yyyy-MM-dd.
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		//签约日期
		tt=new ReportQueryTitle();
		tt.setDisplay("签约日期"); //display column
		tt.setName("signDate"); //property name
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		//起租日期
		tt=new ReportQueryTitle();
		tt.setDisplay("起租日期"); //display column
		tt.setName("availableDate"); //property name
		tt.setWidth(90);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);


		//结束日期
		tt=new ReportQueryTitle();
		tt.setDisplay("结束日期"); //display column
		tt.setName("inavailableDate"); //property name
		tt.setWidth(90);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);
		//入住日期
		tt=new ReportQueryTitle();
		tt.setDisplay("入住日期"); //display column
		tt.setName("livingDate"); //property name
		tt.setWidth(80);
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt=new ReportQueryTitle();
		tt.setDisplay("续租提前期"); //display column
		tt.setName("leaseInAdvance"); //property name
		tt.setWidth(80);
		list.add(tt);
		
		//合同租金
		tt=new ReportQueryTitle();
		tt.setDisplay("合同租金"); //display column
		tt.setName("contractMoney"); //property name
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		//保证金
		tt=new ReportQueryTitle();
		tt.setDisplay("保证金"); //display column
		tt.setName("rentDeposit"); //property name
		tt.setWidth(65);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		//是否优惠，优惠金额,应收金额,减免金额,实收合计
		tt=new ReportQueryTitle();
		tt.setDisplay("是否优惠");; //display column
		tt.setName("haveDis"); //property name
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("优惠金额"); //display column
		tt.setName("discountMoney"); //property name
		tt.setWidth(80);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt=new ReportQueryTitle();
		tt.setDisplay("应收金额"); //display column
		tt.setName("recivingPrice"); //property name
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		tt=new ReportQueryTitle();
		tt.setDisplay("减免金额"); //display column
		tt.setName("reduceMoney"); //property name
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		
		tt=new ReportQueryTitle();
		tt.setDisplay("实收合计"); //display column
		tt.setName("havepayMent"); //property name
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		//未收合计
		tt=new ReportQueryTitle();
		tt.setDisplay("未收合计"); //display column
		tt.setName("unreceivedmoney"); //property name
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		//以前年度欠费金额
		tt=new ReportQueryTitle();
		tt.setDisplay("以前年度欠费金额"); //display column
		tt.setName("arrears"); //property name
		tt.setWidth(115);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		//1月
		{
			// Each month contributes four columns whose names end in the month's two-digit number;
			// the export's month header row assumes exactly four per month (step = 4).
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney01"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney01"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent01"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney01"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		//2月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney02"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney02"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);		
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent02"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney02"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//第三个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney03"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney03"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);		
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent03"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney03"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//第四个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney04"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney04"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);		
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent04"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney04"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//第五个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney05"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent05"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);			
			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney05"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney05"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		//第六个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney06"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney06"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);		
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent06"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney06"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//第七个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney07"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney07"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent07"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney07"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//第八个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney08"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney08"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent08"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney08"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		//第九个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney09"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney09"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent09"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney09"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		//第十个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney10"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney10"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent10"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney10"); //property name
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//第十一个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney11"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney11"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent11"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney11"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		//第十二个月
		{
			tt=new ReportQueryTitle();
			tt.setDisplay("应收"); //display column
			tt.setName("recivingMoney12"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("减免"); //display column
			tt.setName("reduceMoney12"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("实收"); //display column
			tt.setName("havepayMent12"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);

			tt=new ReportQueryTitle();
			tt.setDisplay("未收"); //display column
			tt.setName("unreceivedmoney12"); //property name
			tt.setWidth(90);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//本年应收，本年减免，本年实收，本年未收，预收后续年度金额。
		{

			tt=new ReportQueryTitle();
			tt.setDisplay("本年应收"); //display column
			tt.setName("yearReceivable"); //property name
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("本年减免"); //display column
			tt.setName("yearReduce"); //property name
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			
			tt=new ReportQueryTitle();
			tt.setDisplay("本年实收"); //display column
			tt.setName("yearNetReceipts"); //property name
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("本年未收"); //display column
			tt.setName("yearUncollected"); //property name
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
			
			tt=new ReportQueryTitle();
			tt.setDisplay("预收后续年度金额"); //display column
			tt.setName("collectInAdvance"); //property name
			tt.setWidth(120);
			tt.setFormat("##,###.00");
			tt.setAlign("right");
			list.add(tt);
		}
		
		//合同状态
		tt=new ReportQueryTitle();
		tt.setDisplay("合同状态"); //display column
		tt.setName("contractStatus"); //property name
		tt.setWidth(60);
		list.add(tt);
		//多方合同
		tt=new ReportQueryTitle();
		tt.setDisplay("多方合同"); //display column
		tt.setAlign("center");
		tt.setName("partThree"); //property name
		tt.setWidth(60);
		list.add(tt);
		//续租合同
		tt=new ReportQueryTitle();
		tt.setDisplay("续租合同"); //display column
		tt.setAlign("center");
		tt.setName("relet"); //property name
		tt.setWidth(60);
		list.add(tt);
		//业务员
		tt=new ReportQueryTitle();
		tt.setDisplay("业务员"); //display column
		tt.setName("saleMan"); //property name
		tt.setWidth(70);
		list.add(tt);
		//业务组
		tt=new ReportQueryTitle();
		tt.setDisplay("业务组"); //display column
		tt.setName("saleGroup"); //property name
		tt.setWidth(80);
		list.add(tt);
		//联系电话
		tt=new ReportQueryTitle();
		tt.setDisplay("联系电话"); //display column
		tt.setName("telNo"); //property name
		tt.setWidth(100);
		list.add(tt);
		//备注
		tt=new ReportQueryTitle();
		tt.setDisplay("备注"); //display column
		tt.setName("remarkName"); //property name
		tt.setWidth(800);
		list.add(tt);
		// A new list is built on every call, which matters because exportToExcelAll reorders in
		// place the list it is given.
		return list;
	}

	/**
	 * Copies the submitted filter values into local variables by property name, then calls
	 * findRentContractInfoPage with twenty-four positional ServiceParams. The order of the adds is
	 * the service's parameter order, so a new filter must be inserted at the matching position on
	 * both sides. The pager's total is then updated and recalculated, and the row list is
	 * returned, or null when the service returns null.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company =null;
		String project =null;
		String partyUnits=null;
		String contractType =null;
		String rentStatus=null;
		String building=null;
		String layerCode=null;
		String levelNo=null;
		String roomStatus=null;
		String cusName=null;
		String telNo=null;
		String voucherID=null;
		String saleMan=null;
		String saleGroup=null;
		String feeName=null;
		String availableDate_DY=null;
		String availableDate_XY=null;
		String signDate_DY=null;
		String signDate_XY=null;
		String expirationDays=null;
		String year =null;
		// The pager supplies page size and current page to the service and receives the total
		// count afterwards; exportToExcel temporarily changes both values before querying.
		Page page=this.getPager();

		// Conds is built from the whole condition list and passed as the twenty-second argument,
		// so conditions without a variable of their own can still reach the service through it.
		Map<String,String> Conds = this.toParameterMap(queryDataList);

		if( queryDataList !=null){
			Iterator<ReportQueryData> it= queryDataList.iterator(); 
			while(it.hasNext()){
				ReportQueryData qd =it.next();
				// Null or empty values are skipped, so a condition left unfilled reaches the
				// service as null and never as an empty string.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())) continue;
				if("company".equals(qd.getProperty())){ //公司
					// Every matched value is cast to String; a value of another type would throw
					// ClassCastException at this point.
					company =(String)qd.getQueryValue();
					continue;
				}
				if("project".equals(qd.getProperty())){ //项目
					project =(String) qd.getQueryValue();
					continue;
				}
				if("partyUnits".equals(qd.getProperty())){ //签约甲方
					partyUnits =(String) qd.getQueryValue();
					continue;
				}
				if("contractType".equals(qd.getProperty())){ //合同类型
					contractType=(String) qd.getQueryValue();
					continue;
				}
				if("rentStatus".equals(qd.getProperty())){   //合同状态
					rentStatus=(String)qd.getQueryValue();
					continue;
				}
				if("building".equals(qd.getProperty())){ //楼栋
					building = (String) qd.getQueryValue();
					continue;
				}
				if("layerCode".equals(qd.getProperty())){ //楼层
					layerCode=(String)qd.getQueryValue();
					continue;
				}
				if("levelNo".equals(qd.getProperty())){ //房号
					levelNo=(String)qd.getQueryValue();
					continue;
				}
				
				if("cusName".equals(qd.getProperty())){ //客户名称
					cusName=(String)qd.getQueryValue();
					continue;
				}
				if("telNo".equals(qd.getProperty())){ //电话
					telNo=(String)qd.getQueryValue();
					continue;
				}
				if("voucherID".equals(qd.getProperty())){ //合同编号
					voucherID=(String)qd.getQueryValue();
					continue;
				}
				if("saleMan".equals(qd.getProperty())){ //业务员
					saleMan=(String)qd.getQueryValue();
					continue;
				}
				if("saleGroup".equals(qd.getProperty())){ //业务组
					saleGroup=(String)qd.getQueryValue();
					continue;
				}
				if("availableDate_DY".equals(qd.getProperty())){ //生效日期从
					availableDate_DY=(String)qd.getQueryValue();
					continue;
				}
				if("availableDate_XY".equals(qd.getProperty())){ //生效日期到
					availableDate_XY=(String)qd.getQueryValue();
					continue;
				}
				if("signDate_DY".equals(qd.getProperty())){ //签约日期从
					signDate_DY=(String)qd.getQueryValue();
					continue;
				}
				if("signDate_XY".equals(qd.getProperty())){ //签约日期到
					signDate_XY=(String)qd.getQueryValue();
					continue;
				}
				if("expirationDays".equals(qd.getProperty())){ //期限天数
					expirationDays=(String)qd.getQueryValue();
					continue;
				}
				if("year".equals(qd.getProperty())){ //应收年度
					year=(String)qd.getQueryValue();
					continue;
				}
				// feeName is the last check, so it needs no continue; a property matching none of
				// the names is ignored by this loop.
				if("feeName".equals(qd.getProperty())){ //款项
					feeName = (String)qd.getQueryValue();
				}
			}
		}
		// Each ServiceParam pairs a value with its declared type, so a null filter still travels
		// as a null String.
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(company, String.class)); //公司条件
		paramList.add(new ServiceParam(project, String.class));//项目条件
		paramList.add(new ServiceParam(partyUnits, String.class));//签约甲方条件
		paramList.add(new ServiceParam(contractType, String.class));//合同类型
		paramList.add(new ServiceParam(rentStatus, String.class));//合同状态
		paramList.add(new ServiceParam(building, String.class));//楼栋
		paramList.add(new ServiceParam(layerCode, String.class));//楼层
		paramList.add(new ServiceParam(levelNo, String.class));//房号
		paramList.add(new ServiceParam(roomStatus, String.class));//房间状态
		paramList.add(new ServiceParam(cusName, String.class));//客户名称
		paramList.add(new ServiceParam(telNo, String.class));//电话
		paramList.add(new ServiceParam(voucherID, String.class));//合同编号
		paramList.add(new ServiceParam(saleMan, String.class));//业务员
		paramList.add(new ServiceParam(saleGroup, String.class));//业务组
		paramList.add(new ServiceParam(availableDate_DY, String.class));//生效日期从
		paramList.add(new ServiceParam(availableDate_XY, String.class));//生效日期到
		paramList.add(new ServiceParam(signDate_DY, String.class));//签约日期从
		paramList.add(new ServiceParam(signDate_XY, String.class));//签约日期到
		paramList.add(new ServiceParam(expirationDays, String.class));//期限天数
		paramList.add(new ServiceParam(year, String.class));//应收年度
		paramList.add(new ServiceParam(feeName, String.class));//款项
		paramList.add(new ServiceParam(Conds, Map.class));//其他条件
		// Page size and current page follow Conds and are declared with int.class as their type.
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));//分页属性
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));//分页属性

		// The service result is read as a Map holding totalNumber and rows, and the map itself may
		// be null.
		Map rs = (Map)InvokeCtrlService("findRentContractInfoPage",paramList);

		// A null map or a missing totalNumber counts as zero rows; autoCalculate then recomputes
		// the pager from that total.
		int totalNumber = (rs==null || rs.get("totalNumber")==null) ? 0 :((Integer)rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null ? null:( List)rs.get("rows");
		return list;
	}

	/**
	 * Starts from the base grid settings, turns off multiselect, and turns on row numbers and a
	 * footer row. The footer label is placed under projectName, and footerCols lists the columns
	 * that receive footer values; its names must match names from getTableTitle to line up with a
	 * column.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params)
	throws BfpException {
		JSONObject setting= super.getJqGridModel(params);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		setting.put("footer", true);  //footer
		setting.put("footerHeader", "projectName"); //footer header property
		setting.put("footerCols", JSONArray.fromObject("[\"levelNo\",\"recivingPrice\",\"discountMoney\","
				+ "\"reduceMoney\",\"havepayMent\",\"unreceivedmoney\",\"contractMoney\",\"rentArea\",\"rentDeposit\","
				+ "\"arrears\",\"yearReceivable\",\"yearReduce\",\"yearNetReceipts\",\"yearUncollected\","
				+ "\"collectInAdvance\",\"recivingMoney01\",\"havepayMent01\",\"unreceivedmoney01\",\"reduceMoney01\",\"bail01\",\"recivingMoney02\",\"havepayMent02\","
				+ "\"unreceivedmoney02\",\"reduceMoney02\",\"bail02\",\"recivingMoney03\",\"havepayMent03\",\"unreceivedmoney03\",\"reduceMoney03\",\"bail03\",\"recivingMoney04\",\"havepayMent04\","
				+ "\"unreceivedmoney04\",\"reduceMoney04\",\"bail04\",\"recivingMoney05\",\"havepayMent05\",\"unreceivedmoney05\",\"reduceMoney05\",\"bail05\",\"recivingMoney06\",\"havepayMent06\","
				+ "\"unreceivedmoney06\",\"reduceMoney06\",\"bail06\",\"recivingMoney07\",\"havepayMent07\",\"unreceivedmoney07\",\"reduceMoney07\",\"bail07\",\"recivingMoney08\",\"havepayMent08\","
				+ "\"unreceivedmoney08\",\"reduceMoney08\",\"bail08\",\"recivingMoney09\",\"havepayMent09\",\"unreceivedmoney09\",\"reduceMoney09\",\"bail08\",\"recivingMoney10\",\"havepayMent10\","
				+ "\"unreceivedmoney10\",\"reduceMoney10\",\"bail10\",\"recivingMoney11\",\"havepayMent11\",\"unreceivedmoney11\",\"reduceMoney11\",\"bail11\",\"recivingMoney12\",\"havepayMent12\","
				+ "\"unreceivedmoney12\",\"reduceMoney12\",\"bail12\"]")); //footer columns
		return setting;
	}

	/**
	 * Returns a fixed page size of 100 rows for this report.
	 */
	public int getPageSize() {
		return 100;
	}

	/**
	 * Narrows the prompt named by the component parameter by writing an HQL fragment to
	 * promptParamCustomWhere before the base call. Buildings, sale groups and sale-group members
	 * are limited to the project parameter, projects to the company parameter, and fee names
	 * exclude inExpenseType -2. When the needed parameter is empty, or the component is another
	 * one, this method writes nothing and any earlier value under that key stays as it was.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		// request values are embedded in HQL string literals, so single quotes are doubled
		if("building".equals(component)){
			// Worked example: project abc'd gives the fragment " and
			// BuildingVO.project.oid='abc''d' ", the quote doubled as HQL requires inside a string
			// literal.
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project))
			this.getBfpActivityContext().put("promptParamCustomWhere"," and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
		}else if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company))
			this.getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
		}else if("saleGroup".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project))
			this.getBfpActivityContext().put("promptParamCustomWhere"," and SaleGroupVO.project.oid='" + project.replace("'", "''") + "' ");
		}else if("saleMan".equals(component)){
			String project = this.getParameter("project");
			if(!StringUtils.isEmpty(project))
			this.getBfpActivityContext().put("promptParamCustomWhere"," and SaleGroupMemberLineVO.parent.project.oid='" + project.replace("'", "''") + "' ");
		}
		else if("feeName".equals(component)){
				this.getBfpActivityContext().put("promptParamCustomWhere"," and MoneyNameVO.inExpenseType!= -2");
		}
		super.setQeruySchemeParam();
	}

	/**
	 * Writes a promptParamCustomWhere fragment for four combobox properties before the base loads
	 * their data. Projects add an OR clause with the projects the current staff member is
	 * authorised for, fee names are limited to inExpenseType 2 and five inExpenseProperty codes,
	 * and sale men and sale groups are limited to opporunityType 2. Other properties get no
	 * fragment here.
	 */
	@Override
	protected List initComboboxDatas(String property,MQueryScheme mQueryScheme)throws BfpException {
		if(property.equals("project")) {
			// The returned string is appended after in unchanged, so it must already be a complete
			// parenthesised list; an empty result adds no clause.
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if(!StringUtils.isEmpty(projectids))
			this.getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in " + projectids);
		}
		else if(property.equals("feeName")) {
			// This fragment replaces any fee-name fragment written by setQeruySchemeParam, because
			// both use the same context key.
			String hql =" and MoneyNameVO.inExpenseType =2" +
			" and MoneyNameVO.inExpenseProperty in(20 ,40,82,99,109) ";
			this.getBfpActivityContext().put("promptParamCustomWhere",hql);
		}
		else if(property.equals("saleMan")) {
			String hql =" and SaleGroupMemberLineVO.parent.opporunityType=2 ";
			this.getBfpActivityContext().put("promptParamCustomWhere",hql);
		}
		
		else if(property.equals("saleGroup")) {
			this.getBfpActivityContext().put("promptParamCustomWhere"," and SaleGroupVO.opporunityType=2");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}


	/**
	 * Exports the report rows to an .xls file and records the file name under exportFilePath.
	 * Unless this activity's code appears in the comma-separated exportCurrentPage system
	 * parameter, it first re-runs the query over all rows. The rows are then read from queryList
	 * in the activity context, each turned into a map of property path to value, and passed to
	 * exportToExcelAll with the names in excepArr as exclusions.
	 */
	@Override
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		String settings = SystemParametersUtil.getInstance().getValue(
		"exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// Example: a parameter value of A,B matches only an activity whose code is exactly A
			// or B; the split pieces are not trimmed, so A, B with a space does not match B.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(
					this.getMActivity().getCode());
		}
		List datas = null;
		// 非当前页
		if (!isCurrentPage) {
			// The pager state is saved and forced to page 0 with Integer.MAX_VALUE rows so
			// queryData fetches every row. The finally block restores both values and recalculates
			// even if the query throws, so the on-screen paging is left as it was.
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// In current-page mode whatever queryList holds from the last query is used; a null or
		// empty list produces a sheet with headers and no data rows.
		datas = (List) this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton(
			"bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
			.getRealPath("/");
			// One file per activity code and login number lives under the transfer directory of the
			// web root, so each export of this report overwrites the same user's previous one.
			File excelFile = new File(realPath + templateFilePath
			+ File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				// createNewFile only makes sure the file exists; Workbook.createWorkbook later
				// writes the whole content.
				excelFile.createNewFile();
			}
			if (datas != null && datas.size() > 0) {
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1
							.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;

						// Each value is read with OGNL from the row object: an expression takes
						// priority over the property path, and an empty path falls back to the
						// column name.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt
								.getName()
								: propertyPath;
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
						// The map key is the property path, while exportToExcelAll looks cells up
						// by column name; the two are equal whenever propertyPath is empty.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			String[] excepArr = { "oid","contractId",
					"voucerID" };
			// include is null, so every title wider than 1 is taken before the names in excepArr
			// are removed.
			this.exportToExcelAll(this.getMActivityCode(), tableTitles,
					exportData, excelFile, null, excepArr);
			// Only the file name goes back to the client, not the full server path.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The IOException is printed and rethrown wrapped in a BfpException that keeps it as
			// the cause.
			throw new BfpException(e.getMessage(), e);
		}
	}

	/**
	 * Writes one sheet named name: a data-name block in rows 1 and 2, twelve merged month bands in
	 * row 3, display names in row 4, property names in row 5, and data from row 6 down, with the
	 * rows of one contract merged column by column. include, when given, picks columns and orders
	 * them by name; otherwise every title wider than 1 is taken. except then removes names. Throws
	 * IllegalArgumentException when tableTitles is null or empty.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,
			File file, String[] include, String[] except) throws BfpException {
		if (tableTitles != null && tableTitles.size() > 0) {
			WritableWorkbook wb = null;
			try {
				// All formats use Arial: bold 12pt for headers, bold 10pt for titles, and plain
				// 10pt for details, with 0.00, 0 and yyyy-MM-dd variants; every one is centred
				// with thin borders.
				WritableFont headerFont = new WritableFont(
						WritableFont.ARIAL, 12, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(
						headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableFont titleFont = new WritableFont(WritableFont.ARIAL,
						10, WritableFont.BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(
						titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableFont detFont = new WritableFont(WritableFont.ARIAL,
						10, WritableFont.NO_BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(
						detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				doubleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont,
						nfi);
				intFormat.setAlignment(Alignment.CENTRE);
				intFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,
						df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				// datetimeFormat uses the same yyyy-MM-dd pattern as dateFormat, so neither
				// Timestamp nor Date cells show a time of day.
				DateFormat dtf = new DateFormat("yyyy-MM-dd");
				WritableCellFormat datetimeFormat = new WritableCellFormat(
						detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL,
						10);
				WritableCellFormat normalFormat = new WritableCellFormat(
						NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
				normalFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				// createWorkbook replaces the file's content, and nothing reaches disk until
				// wb.write().
				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(name, 0);

				List<TableTitle> includelist = null;
				// With include, columns follow include's order; unknown names are skipped, and a
				// name listed twice is added twice.
				if (include != null) {
					includelist = new ArrayList<TableTitle>();
					for (int i = 0; i < include.length; i++) {
						for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1
								.hasNext();) {
							TableTitle tt = it1.next();
							if (tt.getName().equals(include[i])) {
								includelist.add(tt);
								break;
							}
						}
					}
				} else {
					includelist = new ArrayList<TableTitle>();
					for (Iterator<TableTitle> it1 = tableTitles.iterator(); it1
							.hasNext();) {
						TableTitle tt = it1.next();
						// Without include, titles whose width is 1 or less are dropped.
						if (tt.getWidth() <= 1)
							continue;
						includelist.add(tt);
					}
				}
				if (except != null) {
					// Removal goes through the iterator so the list can shrink while it is walked
					// without ConcurrentModificationException.
					for (Iterator<TableTitle> it1 = includelist.iterator(); it1
							.hasNext();) {
						TableTitle tt = it1.next();
						for (int j = 0; j < except.length; j++) {
							if (tt.getName().equals(except[j])) {
								it1.remove();
								break;
							}
						}
					}
				}
				// The chosen columns are moved to the front of tableTitles, in place. Example: the
				// 88 titles from getTableTitle lose oid and contractId, leaving 86 chosen titles
				// in their original order, with the two excluded ones at positions 86 and 87.
				if (includelist.size() < tableTitles.size()) {
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				// exceptPos is the first column after the chosen ones; from there on, columns are
				// set to zero width at the end.
				int exceptPos = includelist.size();
				int count = 0;
				// get column index
				int startCOl = 26;
				// get step
				int step = 4;
				//月份标题行
				{
					// Month bands: band m (1 to 12) spans columns 26+4(m-1) through 26+4m-1, so
					// January covers columns 26 to 29 and December 70 to 73. With oid and
					// contractId moved to the end, the 28 titles before recivingMoney01 shrink to
					// 26, which puts recivingMoney01 at column 26, under January.
					ws.mergeCells(startCOl, 3, startCOl + step *1 - 1, 3);
					ws.addCell(new Label(startCOl, 3, "一月",
									titleFormat));
					ws.mergeCells(startCOl + step *1, 3, startCOl + step*2 - 1, 3);
					ws.addCell(new Label(startCOl + step*1, 3, "二月",
									titleFormat));
					ws.mergeCells(startCOl + step *2, 3, startCOl + step*3 - 1, 3);
					ws.addCell(new Label(startCOl + step*2, 3, "三月",
									titleFormat));
					ws.mergeCells(startCOl + step *3, 3, startCOl + step*4 - 1, 3);
					ws.addCell(new Label(startCOl + step*3, 3, "四月",
									titleFormat));
					ws.mergeCells(startCOl + step *4, 3, startCOl + step*5 - 1, 3);
						ws.addCell(new Label(startCOl + step*4, 3, "五月",
									titleFormat));
					ws.mergeCells(startCOl + step *5, 3, startCOl + step*6 - 1, 3);
					ws.addCell(new Label(startCOl + step*5, 3, "六月",
									titleFormat));
					ws.mergeCells(startCOl + step *6, 3, startCOl + step*7 - 1, 3);
					ws.addCell(new Label(startCOl + step*6, 3, "七月",
									titleFormat));
					ws.mergeCells(startCOl + step*7, 3, startCOl + step*8 - 1, 3);
					ws.addCell(new Label(startCOl + step*7, 3, "八月",
									titleFormat));
					ws.mergeCells(startCOl + step*8, 3, startCOl + step*9 - 1, 3);
					ws.addCell(new Label(startCOl + step*8, 3, "九月",
									titleFormat));
					ws.mergeCells(startCOl + step*9, 3, startCOl + step*10- 1, 3);
					ws.addCell(new Label(startCOl + step*9, 3, "十月",
									titleFormat));
					ws.mergeCells(startCOl + step*10, 3, startCOl + step*11- 1, 3);
					ws.addCell(new Label(startCOl + step*10, 3, "十一月",
						titleFormat));
					ws.mergeCells(startCOl + step*11, 3, startCOl + step*12-1 , 3);
					ws.addCell(new Label(startCOl + step*11, 3, "十二月",
						titleFormat));
				}		
				
				
				// Row 1 gets an empty bordered pair, and row 2 the label 数据名称 next to the sheet
				// name.
				ws.addCell(new Label(0, 1, "", titleFormat));
				ws.addCell(new Label(1, 1, "", normalFormat));
				ws.addCell(new Label(0, 2, "数据名称", titleFormat));
				ws.addCell(new Label(1, 2, name, normalFormat));
				// A blank row is inserted at index 6 before the data loop, which writes its first
				// row at that index.
				ws.insertRow(6);
				int col = 0;
				TableTitle tt = null;
				// Display names go into row 4 and property names into row 5, one column per title
				// in the reordered order.
				for (int i = 0; i < tableTitles.size(); i++) {
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 4, tt.getDisplay(),
							titleFormat));
					ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
					col++;
				}

				// In JExcelApi, setRowView(row, true) collapses the row, so row index 5 (property
				// names) and row index 1 are hidden in the file.
				ws.setRowView(5, true);
				ws.setRowView(1, true);
				Label xlslabel = null;
				col = 0;
				// row starts at 5 and is incremented before each write, so the first data row is
				// 6, the same as startRow.
				int row = 5;
				String tempVoucherID ="";
				String currentVoucherID  ="";
				// first row of the current contract group, merged when the contract number changes
				int startRow = 6;
				for (Iterator it1 = data.iterator(); it1.hasNext();) {
					Map d = (Map) it1.next();
					col = 0;
					row++;
					// Rows are grouped by voucherID in the order they are given, so the service
					// rows must arrive with each contract's rows adjacent; a contract split across
					// non-adjacent rows forms separate groups.
					currentVoucherID = (String)d.get("voucherID");
					// On the first row the group key is seeded with that row's voucherID, so no
					// merge happens before a group exists.
					if(row==6){
						tempVoucherID = currentVoucherID;
					}
					// When the contract changes, every column except building, layerCode, levelNo
					// and rentArea is merged vertically over the finished group, rows startRow to
					// row-1; those four keep one value per row. Example: rows 6 to 8 for one
					// contract and row 9 for another merge rows 6 to 8 when row 9 is reached, and
					// startRow becomes 9.
					if (!tempVoucherID.equals(currentVoucherID)) {
						for (int k = 0; k < tableTitles.size(); k++) {
							tt = (TableTitle) tableTitles.get(k);
							String colCode = tt.getName();
							if(colCode.equals("building")||colCode.equals("layerCode")||colCode.equals("levelNo")||
									colCode.equals("rentArea")){
								continue;
							}
							ws.mergeCells(k, startRow, k, row - 1);
						}
						
						
						startRow = row;
						tempVoucherID = currentVoucherID;
					}
					for (int k = 0; k < tableTitles.size(); k++) {
						tt = (TableTitle) tableTitles.get(k);
						// Cells are looked up by column name; a null or missing value is written
						// as an empty bordered label.
						Object cellData = d.get(tt.getName());
							  if (cellData != null) {
								// Timestamp is checked before Date because it is a subclass of
								// Date; both are shifted forward eight hours (8 * 3600 * 1000 ms)
								// before writing.
								if (cellData instanceof Timestamp) {
									Timestamp datetime = new Timestamp(
											((Timestamp) cellData).getTime()
													+ 8 * 3600 * 1000);
									ws.addCell(new DateTime(
											col, row, datetime, datetimeFormat));
									ws.setColumnView(k, 12);
								} else if (cellData instanceof Date) {
									Date date = new Date(((Date) cellData)
											.getTime()
											+ 8 * 3600 * 1000);
									DateTime dateTime = new DateTime(col, row,date, dateFormat);
									ws.addCell(dateTime);
									ws.setColumnView(k, 12);
								} else if (cellData instanceof Integer) {
									jxl.write.Number number = new jxl.write.Number(col, row, ((Number) cellData).doubleValue(), intFormat);						
									ws.addCell(number);
									ws.setColumnView(k, 15);
								} else if (cellData instanceof Double) {
									jxl.write.Number number = new jxl.write.Number(
											col, row, ((Number) cellData)
													.doubleValue(), doubleFormat);
									ws.addCell(number);
									ws.setColumnView(k, 15);
								}
								else if (cellData instanceof BigDecimal) {
									jxl.write.Number number = new jxl.write.Number(col, row,
											((Number) cellData).doubleValue(),doubleFormat);								
									ws.addCell(number);	
									ws.setColumnView(k, 15);							  
								} else if (cellData instanceof byte[]) {
									WritableImage writableImage = new WritableImage(
											col, row, 2, 3,
											(byte[]) cellData);
									ws.addImage(writableImage);
								} else if (cellData instanceof File) {
									WritableImage writableImage = new WritableImage(
											col, row, 2, 3, (File) cellData);
									ws.addImage(writableImage);
								} else if (cellData instanceof Collection) {
									if (((Collection) cellData).size() > 0) {
										String txt = CollectionUtils
										.toString(
												(Collection) cellData,
												"#this");
										xlslabel = new Label(col, row, txt,normalFormat);
										ws.addCell(xlslabel);
									}
								} else {
									String txt = cellData.toString();
									xlslabel = new Label(col, row, txt, normalFormat);
									ws.addCell(xlslabel);
									ws.setColumnView(k, 20);
								}
							} else {
								xlslabel = new Label(col, row, "",normalFormat);
								ws.addCell(xlslabel);
							}
						
						// col advances together with k, so each value lands in column k.
						col++;
						
					}
					// After the last row the open group is merged through row itself, because no
					// later contract change will close it.
					if(!it1.hasNext()){
						for (int k = 0; k < tableTitles.size(); k++) {
							tt = (TableTitle) tableTitles.get(k);
							String colCode = tt.getName();
							if(colCode.equals("building")||colCode.equals("layerCode")||colCode.equals("levelNo")||
									colCode.equals("rentArea")){
								continue;
							}
							ws.mergeCells(k, startRow, k, row );
						}
					}
					
				}
				// Columns after the chosen ones still hold their data but get width 0, so they are
				// present in the file but not visible.
				if (exceptPos > 0) {
					for (int i = exceptPos; i < tableTitles.size(); i++) {
						ws.setColumnView(i, 0);
					}
				}
				// These fixed widths for columns 0 to 7 are applied last, overriding the per-type
				// widths set while the cells were written.
				ws.setColumnView(0, 25);
				ws.setColumnView(1, 17);
				ws.setColumnView(2, 25);
				ws.setColumnView(3, 25);
				ws.setColumnView(4, 20);
				ws.setColumnView(5, 10);
				ws.setColumnView(6, 20);
				ws.setColumnView(7, 10);
				ws.setColumnView(92, 100);
				// write flushes the sheet to the file and close releases it; wb is then nulled so
				// the finally block does not close it a second time.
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
		} else {
			throw new IllegalArgumentException(
					"the parameter is invalid!");
		}
	}
	
	 /**
	  * Supplies the contract-status options for the rentStatus condition: Short key 3 for 有效
	  * (active) and 8 for 关闭 (closed). Any other enum code goes to the base class. Because the
	  * keys are Short, a lookup with Integer 3 would not find them.
	  */
	 @Override
	 protected Map findEnumByCode(String enumCode) throws BfpException {		
		if("contractStatusQuery".equals(enumCode)) {
			Map map =new HashMap();
			map.put((short)3, "有效");
			map.put((short)8, "关闭");	
			return map;
		}else{
			return super.findEnumByCode(enumCode);
		}
	 }

}
