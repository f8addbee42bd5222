/*
 * Produces a paged sales detail report with a totals footer and an Excel export, built on the
 * ReportJqMain framework. getConditionList defines the filter inputs and getTableTitle the
 * columns; getTableTitle also stores under "sumSql" in the activity context a comma list of
 * sum(...) expressions for the numeric columns. queryDataList turns the submitted filter values
 * into one raw SQL Server query, counts its rows, runs the sumSql expressions over it to store a
 * totals row under "sum", and returns one page ordered by fVoucherdate. getFooterData and
 * exportGrid read that "sum" entry, so they rely on getTableTitle and then queryDataList having
 * run earlier against the same activity context. The export resets the pager and the cached row
 * list afterwards and writes an .xlsx file through POIExcel, returning a download URL.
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

public class RunchengProjectSaleDetailReportMain extends ReportJqMain{
	/**
	 * Before handing over to the superclass, stores a "promptParamCustomWhere" fragment in the
	 * activity context that narrows the prompt lists. Which fragment is used depends on the
	 * "component" parameter: the project prompt is limited to the chosen company, and the building
	 * prompt is limited to the chosen project. Any other component adds nothing.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if("project".equals(component))
		{
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company))
			{
				// The company oid is embedded inside a quoted literal, so escapeSqlValue doubles
				// any single quote first; for example a'b becomes a''b.
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(escapeSqlValue(company)).append("' ").toString());
			}
			else
			{
				// When no company is chosen, a fixed oid=null fragment is stored instead of
				// leaving the key unset.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		else if("building".equals(component))
		{
			String project = this.getParameter("project");
			// With an empty project nothing is put, so whatever "promptParamCustomWhere" already
			// holds in the context stays in place for this call.
			if(!StringUtils.isEmpty(project))
			{
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='").append(escapeSqlValue(project)).append("' ").toString());
			}
		}
		// Runs only after the fragment has been placed, so the superclass call already finds it in
		// the context.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 公司改变 联动项目
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company"); 
		
		if(!StringUtils.isEmpty(companyoid))
		{
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata!=null)
			{
				List list = (List)initialdata.get("company");//获取所有公司记录
				CompanyVO company = null;
				if(list!=null)
				{
					for(Object item : list)
					{
						// The instanceof check skips entries of any other type, and the loop stops
						// at the first match, so with duplicate oids the earliest entry wins.
						if(item instanceof CompanyVO && companyoid.equals(((CompanyVO)item).getOid()))
						{
							company = (CompanyVO)item;
							break;
						}
					}
				}
				if(company!=null)
				{
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
     * 获取条件元素列表
     */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>(); 
		ReportCondition condition=null;
		
		RelativeVariable variable = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
	 	variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() must be non-null at this point. Its oid is only the first default: a
		// non-empty "companyCond" in the context replaces it two lines below.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");//显示名称
		// The value this condition submits comes from the prompt's code property, not from oid as
		// in the company condition.
		variable.setHiddenProperty("code");//隐藏名称 值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		//楼座
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		// Allows several buildings to be picked. queryDataList receives them as one string and
		// passes it to commaStrToSqlInValue to build an IN list.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");//显示名称
		variable.setHiddenProperty("code");//隐藏名称 值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//成交日期起始
		condition = new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("成交日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//成交日期截止
		condition = new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("成交日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//收款日期起始
		condition = new ReportCondition();
		condition.setProperty("skbegin");
		condition.setLabel("收款日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//收款日期截止
		condition = new ReportCondition();
		condition.setProperty("skend");
		condition.setLabel("收款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//单据状态
		condition = new ReportCondition();
		condition.setProperty("isClose");
		condition.setLabel("单据状态");
		// A hand-written select takes the place of a prompt component. Option 1 is preselected.
		// queryDataList treats "2" and "3" specially, and any other value, "1" included, falls
		// back to its default status filter.
		StringBuffer isCloseSelect = new StringBuffer();
		isCloseSelect.append("<select name ='isClose' class='sel' style='width:120px;' >").
		  append("<option selected value='1'>有效</option>");
		isCloseSelect.append("<option value='2'>关闭</option>");
		isCloseSelect.append("<option value='3'>有效及关闭</option>");
		isCloseSelect.append("</select>");
		condition.setComp(isCloseSelect.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//按揭银行
		condition = new ReportCondition();
		condition.setProperty("bank");
		condition.setLabel("按揭银行");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable=new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("BankQuery");
		variable.setDisplayProperty("name");//显示名称
		variable.setHiddenProperty("code");//隐藏名称 值
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//放款日期起始
		condition = new ReportCondition();
		condition.setProperty("loanBegin");
		condition.setLabel("放款日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//放款日期截止
		condition = new ReportCondition();
		condition.setProperty("loanEnd");
		condition.setLabel("放款日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//客户姓名
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户姓名");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//房号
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
     * 获取列表表头列表
     */
	public List<ReportQueryTitle> getTableTitle() {

		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>(); 
		ReportQueryTitle tt = new ReportQueryTitle();
		
		//项目
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		// In every group of this list, the number passed to setGroupNumber2 equals the count of
		// columns from this one up to the next group start. Here that is five, projectName through
		// roomCode, so adding or removing a column inside a group changes that count.
		tt.setGroupNumber2(5);
		tt.setGroupText2("房源信息");
		tt.setWidth(150);
		list.add(tt);
		
		//楼栋
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋名称");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);
		
		//单元
		tt = new ReportQueryTitle();
		tt.setDisplay("单元");
		tt.setName("unitCode");
		tt.setWidth(100);
		list.add(tt);
		
		//楼层	
		tt = new ReportQueryTitle();
		tt.setDisplay("楼层");
		tt.setName("layerCode");
		tt.setWidth(100);
		list.add(tt);
		
		//房间号
		tt = new ReportQueryTitle();
		tt.setDisplay("房间号");
		tt.setName("roomCode");
		tt.setWidth(150);
		list.add(tt);
		
		//客户名称
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("fsaleOpporunityDesc");
		tt.setGroupNumber2(7);
		tt.setGroupText2("其他信息");
		tt.setWidth(150);
		list.add(tt);
		
		//产品类型
		tt = new ReportQueryTitle();
		tt.setDisplay("产品类型");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("modalName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售建筑面积");
		tt.setName("saleBuildArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		// Only columns followed by this line are totalled. After this column and the next one,
		// sumSql reads "sum(saleBuildArea) saleBuildArea,sum(saleInnerArea) saleInnerArea,", and
		// each total keeps the column's own name so the footer cell lines up with it.
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售套内面积");
		tt.setName("saleInnerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实测建筑面积");
		tt.setName("buildArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实测套内面积");
		tt.setName("innerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准建筑单价");
		tt.setName("buildPrice");
		tt.setFormat("###,###.00");
		// Like the other unit-price and text columns, buildPrice gets a format but no sum
		// expression, so its footer cell stays empty.
		tt.setGroupNumber2(9);
		tt.setGroupText2("总价");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("标准总价");
		tt.setName("froomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentMode");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣");
		tt.setName("discount");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑成交单价");
		tt.setName("saleBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总价");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收面积补差款");
		tt.setName("fareaDiffAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际成交总价");
		tt.setName("finalAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实付总价");
		tt.setName("sfzj");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付款");
		tt.setName("firstAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(5);
		tt.setGroupText2("总价构成");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("协议首付款");
		tt.setName("xyFirstAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("增加首付款");
		tt.setName("zjFirstAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("按揭贷款额");
		tt.setName("loanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("应收面积补差款");
		tt.setName("areaPlusAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同款");
		tt.setName("bqcontractSkAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("本期实收款");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积补差款");
		tt.setName("bqareaPlusSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交款");
		tt.setName("bqfinalSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同款");
		tt.setName("contractSkAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("累计实收款");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积补差款");
		tt.setName("areaPlusSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交款");
		tt.setName("finalSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同款");
		tt.setName("contractWskAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("未收款");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积补差款");
		tt.setName("areaPlusWskAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交款");
		tt.setName("finalWskAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//商贷
		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款额");
		tt.setName("sydkAmount");
		tt.setGroupNumber2(4);
		tt.setGroupText2("商贷");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款银行");
		tt.setName("sydkBank");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("商业放款日期");
		tt.setName("bussLoanDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际放款金额");
		tt.setName("bussLoanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//公积金
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款额");
		tt.setName("gjjAmount");
		tt.setGroupNumber2(4);
		tt.setGroupText2("公积金");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款银行");
		tt.setName("gjjBank");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公积金放款日期");
		tt.setName("pubLoanDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际放款金额");
		tt.setName("pubLoanAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		//基本信息
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款状态");
		tt.setName("loanName");
		// Eighteen columns follow in this group, from loanName through discountName.
		tt.setGroupNumber2(18);
		tt.setGroupText2("基本信息");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签订是否逾期");
		tt.setName("isSaleLate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("款项付清是否逾期");
		tt.setName("isPayLate");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("idName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("出生日期");
		tt.setName("birthday");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("通讯地址");
		tt.setName("linkAddress");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("联系方式");
		tt.setName("telphone");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售单类型");
		tt.setName("saleVoucherType");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售日期");
		tt.setName("subDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("失效日期");
		tt.setName("fcloseDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("失效原因");
		tt.setName("closeType");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("fVoucherId");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案号");
		tt.setName("baNumber");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备案日期");
		tt.setName("baDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("sales");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("推荐人");
		tt.setName("introducer");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣说明");
		tt.setName("discountName");
		tt.setWidth(200);
		list.add(tt);
		
		// Drops the trailing comma that every sum line leaves, so that "select <sumSql> from
		// (...)" is valid SQL.
		if(sumSql.endsWith(","))
		{
			sumSql = sumSql.substring(0,sumSql.length()-1);
		}
		// queryDataList reads this entry back, so this method has to run before the first query in
		// the same activity context.
		this.getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}
	
	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSqlValue(String value) {
		// Doubles single quotes so the value cannot close the surrounding literal early. Null is
		// returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
     * 执行查询，自行拼sql，头一般只包含属性值与显示名称，不够的话，需要重写getTableTitle()方法添加
     * @param queryDataList 查询数据条件集合
     * @throws BfpException
     */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String building = null;
		String begin = null;
		String end = null;
		String skbegin = null;
		String skend = null;
		String isClose = null;
		String bank = null;
		String loanBegin = null;
		String loanEnd = null;
		String customerName = null;
		String roomName = null;
		
		// The pager's page size and current page drive the paged query, and its total is set from
		// the count further down.
		Page page = this.getPager();
		
		if(queryDataList!=null)
		{
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext())
			{
				ReportQueryData qd = it.next();
				// Null or empty values are skipped, so their variables stay null and the matching
				// SQL fragment comes out empty or as its default. A property not listed below is
				// ignored.
				if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue()))
				{
					if("company".equals(qd.getProperty()))
					{
						// Each value is cast to String, so a non-string value throws
						// ClassCastException here.
						company = (String)qd.getQueryValue();
					}
					else if("project".equals(qd.getProperty()))
					{
						project = (String)qd.getQueryValue();
					}
					else if("building".equals(qd.getProperty()))
					{
						building = (String)qd.getQueryValue();
					}
					else if("begin".equals(qd.getProperty()))
					{
						begin = (String)qd.getQueryValue();
					}
					else if("end".equals(qd.getProperty()))
					{
						end = (String)qd.getQueryValue();
					}
					else if("isClose".equals(qd.getProperty()))
					{
						isClose = (String)qd.getQueryValue();
					}
					else if("skbegin".equals(qd.getProperty()))
					{
						skbegin = (String)qd.getQueryValue();
					}
					else if("skend".equals(qd.getProperty()))
					{
						skend = (String)qd.getQueryValue();
					}
					else if("bank".equals(qd.getProperty()))
					{
						bank = (String)qd.getQueryValue();
					}
					else if("loanBegin".equals(qd.getProperty()))
					{
						loanBegin = (String)qd.getQueryValue();
					}
					else if("loanEnd".equals(qd.getProperty()))
					{
						loanEnd = (String)qd.getQueryValue();
					}
					else if("customerName".equals(qd.getProperty()))
					{
						customerName = (String)qd.getQueryValue();
					}
					else if("roomName".equals(qd.getProperty()))
					{
						roomName = (String)qd.getQueryValue();
					}
				}
			}
		}
		
		//结果集
		Map rs = new HashMap();
		
		String companyCond = StringUtils.isEmpty(company) ? "" : new StringBuilder(" and xsd.fcompanyOid='").append(escapeSqlValue(company)).append("' ").toString();
		// projectCond is inserted after every "FPROJECT in" in the query, including each derived
		// table, so all parts are limited to the same project set. With no project chosen it is a
		// subquery over getProjectAuthorizeTable called with the current user's code. Otherwise it
		// is an IN list built from the comma string.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(escapeSqlValue(this.getUser().getCode())).append("')) ").toString() : StringUtils.commaStrToSqlInValue(escapeSqlValue(project));
		String buildingCond = StringUtils.isEmpty(building) ? " " : new StringBuilder(" and fw.FBUILDING in ").append(StringUtils.commaStrToSqlInValue(escapeSqlValue(building))).toString();
		// Convert style 23 renders the voucher date as yyyy-MM-dd, the same format the condition
		// input uses. String comparison therefore follows calendar order, and both bounds include
		// the whole day.
		String beginCond = StringUtils.isEmpty(begin) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) >= '").append(escapeSqlValue(begin)).append("' ").toString();
		String endCond = StringUtils.isEmpty(end) ? "" : new StringBuilder(" and Convert(varchar,xsd.fVoucherdate,23) <= '").append(escapeSqlValue(end)).append("' ").toString();
		// These two fragments are added only inside the bqsk derived table. They limit the bq*
		// columns, the amounts collected in the period, and never remove rows from the report.
		String skbeginCond = StringUtils.isEmpty(skbegin) ? "" : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) >= '").append(escapeSqlValue(skbegin)).append("' ").toString();
		String skendCond = StringUtils.isEmpty(skend) ? "" : new StringBuilder(" and Convert(varchar,skmx.FCOLLECTIONDATE,23) <= '").append(escapeSqlValue(skend)).append("' ").toString();
		// This is the default status filter, used when isClose is empty or anything other than "2"
		// or "3".
		String isCloseCond = " and xsd.fStatus in (2,3) ";
		// A sale matches if either of its two loan bank oids is in the chosen list. isnull turns a
		// missing bank into an empty string instead of NULL.
		String bankCond = StringUtils.isEmpty(bank) ? " " : new StringBuilder(" and (isnull(sk.bussLoanBankOid,'') in ").append(StringUtils.commaStrToSqlInValue(escapeSqlValue(bank))).append(" or isnull(sk.pubLoanBankOid,'') in ").append(StringUtils.commaStrToSqlInValue(escapeSqlValue(bank))).append(") ").toString();
		// The lower loan-date bound is met if either the bussLoanDate or the pubLoanDate is on or
		// after it.
		String loanBeginCond = StringUtils.isEmpty(loanBegin) ? "" : new StringBuilder(" and (isnull(sk.bussLoanDate,'') >= '").append(escapeSqlValue(loanBegin)).append("' or isnull(sk.pubLoanDate,'') >= '").append(escapeSqlValue(loanBegin)).append("') ").toString();
		String loanEndCond = StringUtils.isEmpty(loanEnd) ? "" : new StringBuilder(" and ((isnull(sk.bussLoanDate,'') <= '").append(escapeSqlValue(loanEnd)).append("' and isnull(sk.bussLoanDate,'') <> '') or (isnull(sk.pubLoanDate,'') <= '").append(escapeSqlValue(loanEnd)).append("') and isnull(sk.pubLoanDate,'') <> '') ").toString();
		String customerNameCond = StringUtils.isEmpty(customerName) ? "" : new StringBuilder(" and xsd.fsaleOpporunityDesc like '%").append(escapeSqlValue(customerName)).append("%' ").toString();
		String roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fName like '%").append(escapeSqlValue(roomName)).append("%' ").toString();
		
		// "2" selects only status 8 rows whose close type is 5 or 6, the two values the closeType
		// column labels in the select, and excludes those whose fcloseVoucherClassCode is
		// A_SubscribeV. "3" accepts either set.
		if(StringUtils.isNotEmpty(isClose) && isClose.equals("2"))
		{
			isCloseCond = " and xsd.fStatus = 8 and xsd.fclosetype in (5,6) and isnull(xsd.fcloseVoucherClassCode,'') <> 'A_SubscribeV' ";
		}
		else if(StringUtils.isNotEmpty(isClose) && isClose.equals("3"))
		{
			isCloseCond = " and (xsd.fStatus in (2,3) or (xsd.fStatus = 8 and xsd.fclosetype in (5,6) and isnull(xsd.fcloseVoucherClassCode,'') <> 'A_SubscribeV')) ";
		}
		
		// Rows come from TSUBSCRIBEV with voucher types 2 and 3. Derived tables are joined for
		// payment plan (jh), all collections (sk), period collections (bqsk), filings, loan banks,
		// discounts, owners and loan status. ROW_NUMBER with rowNum = 1 keeps only the latest form
		// per sale voucher, and stuff(... for xml path('')) joins line values into a comma list
		// without a leading comma. Computed columns combine these parts: for example, with
		// FsaleRoomAmount 100 and 60 already collected, contractWskAmount is 100 - 60 = 40.
		// isnull(..., 0) turns a missing collection into zero.
		String sql = new StringBuilder("select xm.fName as projectName,lz.fName as buildingName,fw.FUNITCODE as unitCode,fw.FLAYERCODE as layerCode,fw.fName as roomName,fw.fCode as roomCode,xsd.fsaleOpporunityDesc,yt.fName as propertyName,hx.fName as modalName, ")
				  .append("	xsd.FBUILDAREA as saleBuildArea,xsd.FINNERAREA as saleInnerArea,fw.FBUILDAREA as buildArea,fw.FINNERAREA as innerArea,xsd.FBUILDPRICE as buildPrice,xsd.froomAmount,fkfs.fName as paymentMode,xsd.FDISCOUNT as discount,xsd.FsaleBuildPrice as saleBuildPrice,xsd.FsaleRoomAmount as saleRoomAmount,xsd.fareaDiffAmount, ")
				  .append("	xsd.FGIVEPROPERTYMONEY as sfzj,xsd.FsaleRoomAmount + xsd.fareaDiffAmount as finalAmount,jh.firstAmount,jh.loanAmount,jh.areaPlusAmount,sk.contractSkAmount,sk.areaPlusSkAmount,isnull(sk.contractSkAmount,0) + isnull(sk.areaPlusSkAmount,0) as finalSkAmount, ")
				  .append("	bqsk.bqcontractSkAmount,bqsk.bqareaPlusSkAmount,isnull(bqsk.bqcontractSkAmount,0) + isnull(bqsk.bqareaPlusSkAmount,0) as bqfinalSkAmount, ")
				  .append("	xsd.FsaleRoomAmount - isnull(sk.contractSkAmount,0) as contractWskAmount,xsd.fareaDiffAmount - isnull(sk.areaPlusSkAmount,0) as areaPlusWskAmount, ")
				  .append("	(isnull(jh.firstAmount,0) + isnull(jh.loanAmount,0) - isnull(sk.contractSkAmount,0)) - (isnull(jh.areaPlusAmount,0) - isnull(sk.areaPlusSkAmount,0)) as finalWskAmount, ")
				  .append("	jh.xyFirstAmount,jh.zjFirstAmount,jh.sydkAmount,bussLoanAmount,isnull(bussLoanBank,sydkaj.sydkBank) as sydkBank,jh.gjjAmount,pubLoanAmount,isnull(sk.pubLoanBank,gjjaj.gjjBank) as gjjBank,dk.loanName,isnull(Convert(varchar,xsd.fcloseDate,23),'') as fcloseDate,xsd.fVoucherdate,(Case xsd.fclosetype When 5 then '退房' When 6 then '换房' else '' End) as closeType, ")
				  .append("	(Case When xsd.fsaleVoucherType = 2 then '认购' When xsd.fsaleVoucherType = 3 then '签约' else '' End) as saleVoucherType,(Case When xsd.fsaleVoucherType = 2 and xsd.fshouldHandleDate < GETDATE() then '是' else '' End) as isSaleLate,jh.isPayLate, ")
				  .append("	(Case When xsd.fsaleVoucherType = 2 then Convert(varchar,xsd.fVoucherdate,23) else Convert(varchar,rg.fVoucherdate,23) End) as subDate,(Case When xsd.fsaleVoucherType = 3 then Convert(varchar,xsd.fVoucherdate,23) else '' End) as saleDate, ")
				  .append("	gyr.idName,xsd.fVoucherId,xsd.FSALESDESC as sales,gyr.telphone,gyr.linkAddress,isnull(Convert(varchar,kh.FBIRTHDAY,23),'') as birthday,ba.baNumber,ba.baDate,sj.FINTRODUCER as introducer,zk.discountName, ")
				  .append("	sk.bussLoanDate,sk.pubLoanDate ")
				  .append("From TSUBSCRIBEV xsd ")
				  .append("Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid ")
				  .append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				  .append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				  .append("Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				  .append("Inner join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid ")
				  .append("Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid ")
				  .append("Left Join TSUBSCRIBEV rg On xsd.FROOM = rg.FROOM and xsd.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and xsd.fsaleVoucherType = 3 and xsd.fStatus in (2,3) and rg.fsaleVoucherType = 2 and rg.fStatus = 8 and rg.fcloseType = 4 ")
				  .append("Left Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid ")
				  .append("Left Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
				  .append("Left Join ( ")
				  .append("	select ROW_NUMBER () Over (Partition by ba.FSALEVOUCHER Order by ba.fVoucherDate desc) as rowNum,ba.FNUMBER as baNumber,Convert(varchar,ba.fVoucherDate,23) as baDate,ba.FSALEVOUCHER ")
				  .append("	from TCustomerServiceForm ba ")
				  .append("	Inner Join TSCHEDULEMAINTAIN jd On ba.FSCHEDULE = jd.fOid ")
				  .append("	Where ba.FSERVICESTATUS = 1 and jd.FCHILDTYPE = 3 and ba.FPROJECT in ").append(projectCond).append(" ")
				  .append(") ba On xsd.fOid = ba.FSALEVOUCHER and ba.rowNum = 1 ")
				  .append("Left Join ( ")
				  .append("	select ROW_NUMBER () Over (Partition by aj.FSALEVOUCHER Order by aj.fVoucherDate desc) as rowNum,aj.FSALEVOUCHER,yh.fname as gjjBank ")
				  .append("	from TCustomerServiceForm aj ")
				  .append("	Left Join TBANK yh On aj.fbank = yh.fOid ")
				  .append("	Where aj.FSERVICESTATUS = 3 and aj.floantype = 2 and aj.FPROJECT in ").append(projectCond).append(" ")
				  .append(") gjjaj On xsd.fOid = gjjaj.FSALEVOUCHER and gjjaj.rowNum = 1 ")
				  .append("Left Join ( ")
				  .append("	select ROW_NUMBER () Over (Partition by aj.FSALEVOUCHER Order by aj.fVoucherDate desc) as rowNum,aj.FSALEVOUCHER,yh.fname as sydkBank ")
				  .append("	from TCustomerServiceForm aj ")
				  .append("	Left Join TBANK yh On aj.fbank = yh.fOid ")
				  .append("	Where aj.FSERVICESTATUS = 3 and aj.floantype = 1 and aj.FPROJECT in ").append(projectCond).append(" ")
				  .append(") sydkaj On xsd.fOid = sydkaj.FSALEVOUCHER and sydkaj.rowNum = 1 ")
				  .append("Left Join ( ")
				  .append("	Select jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) and kx.fname not in ('协议首付款','增加首付款') then jh.famount else 0 End) as firstAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 1 and kx.fname = '协议首付款' then jh.famount else 0 End) as xyFirstAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 1 and kx.fname = '增加首付款' then jh.famount else 0 End) as zjFirstAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty in (2,3) then jh.famount else 0 End) as loanAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 5 then jh.famount else 0 End) as areaPlusAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 2 then jh.famount else 0 End) as sydkAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 3 then jh.famount else 0 End) as gjjAmount, ")
				  .append("		Max(Case When kx.finExpenseProperty in (1,2,3,4,81) and jh.FAMOUNT > jh.fpayedAmount and jh.FPLANDATE < GETDATE() then '是' else '' End) as isPayLate ")
				  .append("	From TSalePayPlan jh ")
				  .append("	Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
				  .append("	Where jh.FPROJECT in ").append(projectCond).append(" ")
				  .append("	Group by jh.froom,jh.fsaleOpporunity ")
				  .append(") jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity ")
				  .append("Left Join ( ")
				  .append("	Select skd.froom,skd.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,2,3,4,81) then skmx.famount else 0 End) as contractSkAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty in (2,3) then skmx.famount else 0 End) as loanSkAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 5 then skmx.famount else 0 End) as areaPlusSkAmount, ")
				  .append("		Max(Case When kx.finExpenseProperty = 2 then isnull(yh.fName,'') else '' End) as bussLoanBank, ")
				  .append("		Max(Case When kx.finExpenseProperty = 3 then isnull(yh.fName,'') else '' End) as pubLoanBank, ")
				  .append("		Max(Case When kx.finExpenseProperty = 2 then isnull(yh.fOid,'') else '' End) as bussLoanBankOid, ")
				  .append("		Max(Case When kx.finExpenseProperty = 3 then isnull(yh.fOid,'') else '' End) as pubLoanBankOid, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 2 then skmx.famount else 0 End) as bussLoanAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 3 then skmx.famount else 0 End) as pubLoanAmount, ")
				  .append("		Max(Case When kx.finExpenseProperty = 2 then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as bussLoanDate, ")
				  .append("		Max(Case When kx.finExpenseProperty = 3 then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) as pubLoanDate ")
				  .append("	From TSALEFINANCECOLLECTMAKE skd ")
				  .append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				  .append("	Inner Join TMONEYNAME kx On skmx.fmoneyName = kx.fOid ")
				  .append("	Left Join TBANKACCOUNT yhzh On skmx.FBANKACCOUNT = yhzh.fOid ")
				  .append("	Left Join TBANK yh On yhzh.fParent = yh.fOid ")
				  .append("	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) and skd.FCOLLECTTYPE in (6,7) and skd.FPROJECT in ").append(projectCond).append(" ")
				  .append("	Group by skd.froom,skd.fsaleOpporunity ")
				  .append(") sk On xsd.FROOM = sk.froom and xsd.FSALEOPPORUNITY = sk.fsaleOpporunity  ")
				  .append("Left Join ( ")
				  .append("	Select skd.froom,skd.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,2,3,4,81) then skmx.famount else 0 End) as bqcontractSkAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty in (2,3) then skmx.famount else 0 End) as bqloanSkAmount, ")
				  .append("		Sum(Case When kx.finExpenseProperty = 5 then skmx.famount else 0 End) as bqareaPlusSkAmount ")
				  .append("	From TSALEFINANCECOLLECTMAKE skd ")
				  .append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				  .append("	Inner Join TMONEYNAME kx On skmx.fmoneyName = kx.fOid ")
				  .append("	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,5,81) and skd.FCOLLECTTYPE in (6,7) and skd.FPROJECT in ").append(projectCond).append(" ").append(skbeginCond).append(skendCond)
				  .append("	Group by skd.froom,skd.fsaleOpporunity ")
				  .append(") bqsk On xsd.FROOM = bqsk.froom and xsd.FSALEOPPORUNITY = bqsk.fsaleOpporunity  ")
				  .append("Left Join ")
				  .append("( ")
				  .append("	Select qy.fOid,discountName = stuff((select ',' + isnull(zk.fDiscountName,'手工计算') from TADDDISCOUNTLINE line Left Join TDISCOUNTMANAGER zk On line.FdiscountName = zk.foid where line.Fparent = qy.fOid Order by line.fId for xml path('')),1,1,'')  ")
				  .append("	from TSUBSCRIBEV qy ")
				  .append("	Where qy.FPROJECT in ").append(projectCond).append(" ")
				  .append("	Group by qy.fOid ")
				  .append(") zk On xsd.fOid = zk.fOid ")
				  .append("Left Join ")
				  .append("( ")
				  .append("	Select qy.fOid,idName = stuff((select ',' + isnull(line.fcertificate,'') from TPropertyOwnerLine line where line.Fparent = qy.fOid and isnull(line.fcertificate,'') <> '' Order by line.fId for xml path('')),1,1,''),  ")
				  .append("		linkAddress = stuff((select ',' + isnull(line.faddress,'') from TPropertyOwnerLine line where line.Fparent = qy.fOid and isnull(line.fcertificate,'') <> '' Order by line.fId for xml path('')),1,1,''), ")
				  .append("		telphone = stuff((select ',' + isnull(line.fmobile,'') from TPropertyOwnerLine line where line.Fparent = qy.fOid and isnull(line.fcertificate,'') <> '' Order by line.fId for xml path('')),1,1,'') ")
				  .append("	from TSUBSCRIBEV qy ")
				  .append("	Where qy.FPROJECT in ").append(projectCond)
				  .append("	Group by qy.fOid ")
				  .append(") gyr On xsd.fOid = gyr.fOid ")
				  .append("Left Join ( ")
				  .append("	Select ROW_NUMBER () Over (Partition by fw.FSALEVOUCHER Order by fw.fVoucherDate desc) as rowNum,fw.FSALEVOUCHER,kfjd.fName as loanName ")
				  .append("	From TCustomerServiceForm fw ")
				  .append("	Inner Join TSCHEDULEMAINTAIN kfjd On fw.FSCHEDULE = kfjd.fOid ")
				  .append("	Where fw.FSERVICESTATUS = 3 and fw.FPROJECT in ").append(projectCond).append(" ")
				  .append(") dk On xsd.fOid = dk.FSALEVOUCHER and dk.rowNum = 1 ")
				  .append("Where xsd.FPROJECT in ").append(projectCond).append(" and xsd.fsaleVoucherType in (2,3) ")
				  .append(beginCond).append(endCond).append(isCloseCond).append(buildingCond).append(bankCond).append(loanBeginCond).append(loanEndCond).append(customerNameCond).append(roomNameCond).toString();
		// This DAO, obtained with the login number, runs only the paged query below. The unpaged
		// count and the totals query use other calls.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		
		// Fetches the whole unpaged result only to take its size as the total record count for the
		// pager.
		List ds = findBySQL(sql);
		rs.put("totalNumber", ds.size());//记录总数
		
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the report SQL as derived table tb and applies the sumSql expressions to its
		// aliased columns, giving one row of totals.
		List sumMap = dom.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		if(sumMap.size() > 0)
		{
			rs.put("sum", sumMap.get(0));
		}
		// When the totals query returns no row, rs has no "sum" entry and null is stored here,
		// replacing any earlier total.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Ordering by "fVoucherdate desc" works because the select exposes xsd.fVoucherdate under
		// that column name. Removing it from the select list breaks paging.
		List data = dao.findBySQLPage(sql, " fVoucherdate desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs==null || rs.get("totalNumber")==null) ? 0 : (Integer)rs.get("totalNumber");
        //加入分页信息
        page.setTotalNumber(totalNumber);
        // Called after setTotalNumber, so the pager works from this query's count.
        page.autoCalculate();
        
        List list = rs==null ? null : (List)rs.get("rows");
		
		return list;
	}
	
	/**
	 * 配置合计行
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		
		//配置合计行
		setting.put("footer", true);
		setting.put("multiselect", false);
		//行号
        setting.put("rownumWidth", 50);
        setting.put("rownumbers", true);
		
		return setting;
	}
	
	/**
	 * A fixed page size of 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * 获取底部合计行
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getFooterData(){
		this.setUiEvent(true);
		
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		
		String json = Jacksons.toJson(sum);
		
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Exports either the page on screen or all rows, with a totals row appended. Afterwards it
	 * restores the pager and the cached rows, so the grid on screen is unchanged, and it reports
	 * the file link through "exportFilePath".
	 */
	@Override
	public void exportGrid() throws BfpException {
		
		//参数配置
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings))
		{
			// The system parameter lists, separated by commas, the activity codes that export the
			// current page by default. With "A,B" and activity code "B", isCurrentPage becomes
			// true.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		
		//参数设置
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		
		// Forcing the current page sets both flags, so the full re-query below is skipped whatever
		// the system parameter says.
		if("currentPageForce".equals(this.getParameter("exportPage")))//强制导出当前页
		{
			isCurrentPage = true;
			currentPage = true;
		}
		
		
		String property = this.getParameter("property");
		property = property==null ? "" : property;
		//返回值
		Map tb = null;
		// Reuses the grid settings that the client sent when it created the grid. If none are
		// cached, it builds them again from getJqGridModel for this property.
		JSONObject setting = (JSONObject)this.getBfpActivityContext().get("jqgridParams_" + property);//获取客户端创建gird传递的参数
		if(setting==null)
		{
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		Page page  = this.getPager();
		//记住原页码与每页条数
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		//存储原始数据，放在finally中还原
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try{
			// All rows are queried again when the activity is not set to export the current page.
			// If it is set, they are still queried again when exportPage is "all". For example,
			// isCurrentPage true with exportPage "currentPage" skips this branch and exports the
			// rows already cached.
			if(!isCurrentPage || (all && !currentPage))
			{
				page.setCurrentPage(0);
				// Page 0 with Integer.MAX_VALUE rows per page makes the paged query return every
				// row in one page.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			//主表数据
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			// After a re-query this is the freshly computed totals row; otherwise it is the one
			// from the last on-screen query.
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			
			//添加合计行
			if(sum!=null)
			{
				// The totals map is copied before it is labelled, so the "projectName" label does
				// not go into the map that getFooterData reads.
				sum = new HashMap(sum);
				sum.put("projectName","共计");
				// The totals row is appended to a copy of the exported data list, so the cached
				// list is left as it was.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			//获取导出grid所需的json格式数据
			tb = this.getJqGridJsonData(setting,dataList,page);
		}finally{
			//还原
			page.setCurrentPage(cp);
			// Runs even when the export fails, so the grid keeps its original page number, page
			// size and cached rows.
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// When a property is set it is appended to the class code after a dot.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : this.getMClassCode()+"."+property;
		Map sheetData = this.getSheetData(this.getMActivity().getName(),mClassCode,setting,tb==null ? null : (List)tb.get("rows"));
		
		// The file name is the activity code followed by "_data". The method below adds the .xlsx
		// extension and a unique folder.
		String filePath = this.exportGrid(this.getMActivityCode() + "_data",CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
     * 将数据转换到excel中
     * @param fileName 文件名
     * @param sheetDatas  sheet数据集合
     * @return 文件下载地址
     * @throws BfpException
     */
    public String exportGrid(final String fileName,List sheetDatas) throws BfpException {
    	if(sheetDatas!=null && !sheetDatas.isEmpty()){
			POIExcel tool = null;
		    try{
				//获取文件存放的目录路径
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// One leading slash or backslash is dropped so the directory can be appended to
				// the host real path; "/temp" becomes "temp".
				tempfile = (!tempfile.startsWith("\\") && !tempfile.startsWith("/")) ? tempfile : tempfile.substring(1);
				
				// A random uuid folder keeps exports that share the same file name from
				// overwriting each other.
				String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
				tool= POIExcel._instance();//基于POI的excel操作
				tool.createExcel(filePath);//创建excel2007
				
				//sheet级循环
				for(Iterator it = sheetDatas.iterator();it.hasNext();){
					 Map sheetData = (Map)it.next();
					 
					 String sheetName = (String)sheetData.get("sheetName");
					 tool.createSheet(sheetName);//建sheet表
					 
					 //首先设列宽
					 Map setting = (Map)sheetData.get("setting");
					 // Column i of the sheet takes the width and hidden flag of entry i in
					 // colModelTemp, so the column model and the cell order must line up.
					 List colModel = (List)setting.get("colModelTemp");
					 for(int i=0;i<colModel.size();i++){
						 Map model = (Map)colModel.get(i);
						
						 //设列宽
						 if(model.get("width")!=null){
							 tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
						 }
						 
						//隐藏列
						 if(Boolean.TRUE.equals(model.get("hidden"))){
							 tool.hideCol(i);
						 }
					 }
	
					 //recode循环
					 List rows = (List)sheetData.get("rows");
					 // The index in the rows list is used directly as the sheet row index, and
					 // null rows leave their row empty.
					 for(int i=0; i < rows.size(); i++){
						//rowIndex
						 Map row = (Map)rows.get(i);
						 if(row!=null){							
							List cells = (List)row.get("cells");
							
							//此行设置了公共属性cellstyle，下面每个cell可以在此基础上做调整
							String cellstyle = (String)row.get("cellstyle");
							
							//cellIndex
							for(int j=0; j < cells.size(); j++){
								Map cell = (Map)cells.get(j);
								if(cell!=null){
									// The row's cellstyle is the base, and a cell's own style is
									// added after a semicolon. Row "a" with cell "b" gives "a;b",
									// and no row style with cell "b" gives ";b".
									String style = (cellstyle==null ? "" : cellstyle);
									
									//此单元格设置了独立的style
									style = (cell.get("style")==null ?  style : style+";"+cell.get("style"));
									
									//每个cell设值
									tool.setValue(i, j, cell.get("value"),style);
								}
							}
							
							//每行配置样式
							tool.setRowStyle(i, (String)row.get("style"));
						 }
					 }
					 
					 //设置保护
					 boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					 // A protected sheet is locked with the password read from the "tkey" system
					 // parameter.
					 if(protection){
						String password = SystemParametersUtil.getInstance().getValue("tkey");//保护密码
						tool.setSheetProtection(password);
					 }
				}
				tool.setCreateFreezePane(4, 0, 4, 0);//锁定行列
				//保存文件
				File excelFile = tool.save();
				//下载路径
				String url = excelFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\","/");
		    }catch(Exception e){
		    	e.printStackTrace();
		    	// Any failure is wrapped as a BfpException carrying the original exception as its
		    	// cause. The close in finally runs either way.
		    	throw new BfpException(e.getMessage(),e);
		    }finally{
		    	try{
			    	// A failure to close is only printed, so it does not replace the returned URL
			    	// or the exception already being thrown.
			    	if( tool!=null ) tool.close();
		    	}catch(IOException e){
		    		e.printStackTrace();
		    	}
		    }
    	}
    	throw new IllegalArgumentException("the parameter is invalid!");
    }
}
