/*
 * Builds a detail report of subscription and signing vouchers, one row per voucher, showing
 * contract amounts, payment-plan and collection totals, filing and mortgage progress. It feeds a
 * jqGrid page with a totals footer and an Excel export. initial() turns drill-in request
 * parameters into preset filter codes in the activity context, and getConditionList reads them
 * back to preselect the filter widgets. queryDataList turns the submitted filter values into SQL
 * fragments appended to one large SQL Server query. That query relies on the "sumSql" list that
 * getTableTitle leaves in the context, and it stores the totals row as "sum", which getFooterData
 * and exportGrid then read.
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
 * 签约及回款明细
 */
public class RunchengSaleAndCollectionDetailReportMain extends ReportJqMain {
	/**
	 * 设置方案条件
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// Applies only when the project lookup prompt is opened: its project list is narrowed to
		// the company chosen in the company filter, through the context key
		// promptParamCustomWhere. Single quotes in the id are doubled so a quote stays inside the
		// SQL literal. When no company is chosen, a fixed null comparison is used in place of an
		// id.
		String component = this.getParameter("component");
		if ("project".equals(component)) {
			String company = this.getParameter("company");
			if (!StringUtils.isEmpty(company)) {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			} else {
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}
		// The custom where fragment is put in the context before delegating, so it is already
		// there whenever the base implementation runs.
		super.setQeruySchemeParam();
	}

	/**
	 * Switches the current company only when the posted oid matches a CompanyVO in the "company"
	 * list of initialData, and reports success as returnValue true. An empty oid, missing
	 * initialData, a missing list or no match leave the company unchanged and add no returnValue.
	 */
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = this.getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if (initialdata != null) {
				List<CompanyVO> list = (List<CompanyVO>) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (CompanyVO c : list) {
						if (c != null && companyoid.equals(c.getOid())) {
							company = c;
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
	 * Runs the base initialisation first, then turns drill-in parameters into preset codes that
	 * getConditionList later reads from the context. Each code is one of the option values of a
	 * hand-built select: "" or no preset leaves option 1 (全部 or 认购签约) selected. For example
	 * saleInfo "15" yields voucherType 3 (签约), paymentType 2 (一次性), notPayed 2 (未付清) and isDelay 2
	 * (逾期).
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
		
		String companyCond = this.getParameter("companyCond");
		String projectCond = this.getParameter("projectCond");
		String propertyTypeCond = this.getParameter("propertyType");
		// saleInfo and orderNum fall back to "" so that the equals comparisons below never run on
		// null. The three pass-through parameters above may stay null, and getConditionList treats
		// null the same as "".
		String saleInfo = (this.getParameter("saleInfo") != null ? this.getParameter("saleInfo") : "");
		String orderNum = (this.getParameter("orderNum") != null ? this.getParameter("orderNum") : "");
		
		String voucherTypeCond = "";		// 单据类型
		String paymentTypeCond = "";		// 付款方式类型
		String isPropertyCond = "";			// 是否产权
		String isSignDelayCond = "";		// 是否签约逾期
		String notPayedCond = "";			// 是否楼款未付清
		String isDelayCond = "";			// 是否欠款逾期
		String loanStatusCond = "";			// 按揭办理进度
		
		// orderNum "100" presets 是否产权 to option 2 (产权类) and "101" to option 3 (使用权类). Any other
		// value leaves that filter on 全部.
		if (orderNum.equals("100")) {
			isPropertyCond = "2";
		} else if (orderNum.equals("101")) {
			isPropertyCond = "3";
		}
		
		// Five saleInfo codes preset the voucher type to subscription (option 2) and fifteen to
		// signing (option 3). Codes in neither list leave both types shown.
		if (saleInfo.equals("4") || saleInfo.equals("5") || saleInfo.equals("8") || saleInfo.equals("10") || saleInfo.equals("12")) {
			voucherTypeCond = "2";
		} else if (saleInfo.equals("3") || saleInfo.equals("7") || saleInfo.equals("9") || saleInfo.equals("14") || 
				saleInfo.equals("15") || saleInfo.equals("16") || saleInfo.equals("17") || saleInfo.equals("18") || 
				saleInfo.equals("19") || saleInfo.equals("20") || saleInfo.equals("21") || saleInfo.equals("22") || 
				saleInfo.equals("23") || saleInfo.equals("24") || saleInfo.equals("25")) {
			voucherTypeCond = "3";
		}
		
		// Only codes 15 to 20 set a payment type, two codes per type: 15/16 one-off (2), 17/18
		// instalment (3) and 19/20 loan (4). Code 21 marks the unpaid filter below but sets no
		// payment type.
		if (saleInfo.equals("15") || saleInfo.equals("16")) {
			paymentTypeCond = "2";
		} else if (saleInfo.equals("17") || saleInfo.equals("18")) {
			paymentTypeCond = "3";
		} else if (saleInfo.equals("19") || saleInfo.equals("20")) {
			paymentTypeCond = "4";
		}
		
		// Code 4 presets 签约逾期 to overdue (2) and code 5 to not overdue (3). Both codes also preset
		// the voucher type to subscription above.
		if (saleInfo.equals("4")) {
			isSignDelayCond = "2";
		} else if (saleInfo.equals("5")) {
			isSignDelayCond = "3";
		}
		
		// Codes 15 to 21 mean the room payment is not fully paid (2), and codes 22 to 25 mean it
		// is fully paid (3).
		if (saleInfo.equals("15") || saleInfo.equals("17") || saleInfo.equals("19") || saleInfo.equals("21") || 
				saleInfo.equals("16") || saleInfo.equals("18") || saleInfo.equals("20")) {
			notPayedCond = "2";
		} else if (saleInfo.equals("22") || saleInfo.equals("23") || saleInfo.equals("24") || saleInfo.equals("25")) {
			notPayedCond = "3";
		}
		
		// Within each pair of payment-type codes, the odd code selects arrears overdue (2) and the
		// even code selects not overdue (3). For example 17 gives instalment plus overdue, and 18
		// gives instalment plus not overdue.
		if (saleInfo.equals("15") || saleInfo.equals("17") || saleInfo.equals("19")) {
			isDelayCond = "2";
		} else if (saleInfo.equals("16") || saleInfo.equals("18") || saleInfo.equals("20")) {
			isDelayCond = "3";
		}
		
		// Codes 22 to 25 map to mortgage progress options 3, 4, 5 and 2 in that order. For example
		// 22 gives 商贷办理中 and 25 gives 未办理.
		if (saleInfo.equals("22")) {
			loanStatusCond = "3";
		} else if (saleInfo.equals("23")) {
			loanStatusCond = "4";
		} else if (saleInfo.equals("24")) {
			loanStatusCond = "5";
		} else if (saleInfo.equals("25")) {
			loanStatusCond = "2";
		}
		
		// These context entries are only read back by getConditionList as widget defaults. The
		// actual SQL filters come from the values the user later submits.
		this.getBfpActivityContext().put("companyCond", companyCond);
		this.getBfpActivityContext().put("projectCond", projectCond);
		this.getBfpActivityContext().put("propertyTypeCond", propertyTypeCond);
		
		this.getBfpActivityContext().put("isPropertyCond", isPropertyCond);
		this.getBfpActivityContext().put("voucherTypeCond", voucherTypeCond);
		this.getBfpActivityContext().put("paymentTypeCond", paymentTypeCond);
		this.getBfpActivityContext().put("isSignDelayCond", isSignDelayCond);
		this.getBfpActivityContext().put("notPayedCond", notPayedCond);
		this.getBfpActivityContext().put("isDelayCond", isDelayCond);
		this.getBfpActivityContext().put("loanStatusCond", loanStatusCond);
	}
	
	/**
	 * 设置查询条件
	 */
	public List<ReportCondition> getConditionList() {
		// Builds the filter bar in display order. Each condition's property name must match one of
		// the names that queryDataList looks for, or the submitted value is ignored. The seven
		// yes/no style filters use raw HTML selects, whose option values are the codes that
		// queryDataList translates into SQL.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();
		// 公司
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
		// Defaults to the logged-in context's company, so getCompany() must not return null here.
		// A companyCond passed in on drill-in replaces this default just below.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);		
		
		String companyCond = (this.getBfpActivityContext().get("companyCond") != null ? (String)this.getBfpActivityContext().get("companyCond") : "");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		// 项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project lookup submits the project's code as its hidden value. The value reaches
		// queryDataList as the "project" string.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);		
		
		String projectCond = (this.getBfpActivityContext().get("projectCond") != null ? (String)this.getBfpActivityContext().get("projectCond") : "");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);

		// 单据日期起始
		condition = new ReportCondition();
		condition.setProperty("begin");
		condition.setLabel("单据日期起始");
		// Both date bounds are optional. Their yyyy-MM-dd format matches the text produced by the
		// Convert(...,23) calls used to compare them in SQL.
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		// 单据日期截止
		condition = new ReportCondition();
		condition.setProperty("end");
		condition.setLabel("单据日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 业态
		condition = new ReportCondition();
		condition.setProperty("propertyType");
		condition.setLabel("业态");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PropertyTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		// Multiple business types can be picked. queryDataList passes the submitted value through
		// commaStrToSqlInValue to build an IN list.
		variable.setMulti(true);
		condition.setRelativeComp(variable);
		
		String propertyTypeCond = (this.getBfpActivityContext().get("propertyTypeCond") != null ? (String)this.getBfpActivityContext().get("propertyTypeCond") : "");
		if (StringUtils.isNotEmpty(propertyTypeCond)) {
			condition.setDefalutValue(propertyTypeCond);
		}
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 单据类型
		condition = new ReportCondition();
		condition.setProperty("voucherType");
		condition.setLabel("单据类型");
		// The select is assembled by hand, and exactly one option carries " selected ". Option 1
		// starts selected and gives way only when the preset is 2 or 3. Unlike the other selects,
		// this condition gets no setDefalutValue, so only the HTML marks the preset.
		StringBuffer csV = new StringBuffer();
		String voucherTypeCond = (this.getBfpActivityContext().get("voucherTypeCond") != null ? (String)this.getBfpActivityContext().get("voucherTypeCond") : "");
		String vTStr1 = " selected ";
		String vTStr2 = "";
		String vTStr3 = "";
		if (StringUtils.isNotEmpty(voucherTypeCond)) {
			if (voucherTypeCond.equals("2")) {
				vTStr1 = "";
				vTStr2 = " selected ";
			} else if (voucherTypeCond.equals("3")) {
				vTStr1 = "";
				vTStr3 = " selected ";
			}
		}
		// Option 1 (认购签约) adds no SQL filter, and the base query then keeps both voucher types 2
		// and 3.
		csV.append("<select name ='voucherType' class='sel' style='width:120px;' >").append("<option " + vTStr1 + " value='1'>认购签约</option>");
		csV.append("<option " + vTStr2 + " value='2'>认购</option>");
		csV.append("<option " + vTStr3 + " value='3'>签约</option>");
		csV.append("</select>");
		condition.setComp(csV.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 付款方式类型
		condition = new ReportCondition();
		condition.setProperty("paymentType");
		condition.setLabel("付款方式类型");
		StringBuffer csPT = new StringBuffer();
		// The preset is stored as the condition default and is also used below to move the "
		// selected " marker onto the matching option.
		String paymentTypeCond = (this.getBfpActivityContext().get("paymentTypeCond") != null ? (String)this.getBfpActivityContext().get("paymentTypeCond") : "");
		if (StringUtils.isNotEmpty(paymentTypeCond)) {
			condition.setDefalutValue(paymentTypeCond);
		}
		String pTStr1 = " selected ";
		String pTStr2 = "";
		String pTStr3 = "";
		String pTStr4 = "";
		String pTStr5 = "";
		String pTStr6 = "";
		String pTStr7 = "";
		// Preset values outside 2 to 7 leave option 1 (全部) selected, because pTStr1 is cleared
		// only inside a matching branch.
		if (StringUtils.isNotEmpty(paymentTypeCond)) {
			if (paymentTypeCond.equals("2")) {
				pTStr1 = "";
				pTStr2 = " selected ";
			} else if (paymentTypeCond.equals("3")) {
				pTStr1 = "";
				pTStr3 = " selected ";
			} else if (paymentTypeCond.equals("4")) {
				pTStr1 = "";
				pTStr4 = " selected ";
			} else if (paymentTypeCond.equals("5")) {
				pTStr1 = "";
				pTStr5 = " selected ";
			} else if (paymentTypeCond.equals("6")) {
				pTStr1 = "";
				pTStr6 = " selected ";
			} else if (paymentTypeCond.equals("7")) {
				pTStr1 = "";
				pTStr7 = " selected ";
			}
		}
		// queryDataList maps these option values to payment-mode FTYPE codes, so changing an
		// option value here requires the same change there.
		csPT.append("<select name ='paymentType' class='sel' style='width:120px;' >").append("<option " + pTStr1 + " value='1'>全部</option>");
		csPT.append("<option " + pTStr2 + " value='2'>一次性</option>");
		csPT.append("<option " + pTStr3 + " value='3'>分期</option>");
		csPT.append("<option " + pTStr4 + " value='4'>贷款</option>");
		csPT.append("<option " + pTStr5 + " value='5'>商业贷款</option>");
		csPT.append("<option " + pTStr6 + " value='6'>公积金贷款</option>");
		csPT.append("<option " + pTStr7 + " value='7'>组合贷款</option>");
		csPT.append("</select>");
		condition.setComp(csPT.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 是否产权
		condition = new ReportCondition();
		condition.setProperty("isProperty");
		condition.setLabel("是否产权");
		StringBuffer csP = new StringBuffer();
		String isPropertyCond = (this.getBfpActivityContext().get("isPropertyCond") != null ? (String)this.getBfpActivityContext().get("isPropertyCond") : "");
		if (StringUtils.isNotEmpty(isPropertyCond)) {
			condition.setDefalutValue(isPropertyCond);
		}
		String pStr1 = " selected ";
		String pStr2 = "";
		String pStr3 = "";
		// Same selection pattern as above: only presets 2 or 3 move the selected marker, and
		// anything else keeps 全部.
		if (StringUtils.isNotEmpty(isPropertyCond)) {
			if (isPropertyCond.equals("2")) {
				pStr1 = "";
				pStr2 = " selected ";
			} else if (isPropertyCond.equals("3")) {
				pStr1 = "";
				pStr3 = " selected ";
			}
		}
		csP.append("<select name ='isProperty' class='sel' style='width:120px;' >").append("<option " + pStr1 + " value='1'>全部</option>");
		csP.append("<option " + pStr2 + " value='2'>产权类</option>");
		csP.append("<option " + pStr3 + " value='3'>使用权类</option>");
		csP.append("</select>");
		condition.setComp(csP.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 是否签约逾期
		condition = new ReportCondition();
		condition.setProperty("isSignDelay");
		condition.setLabel("是否签约逾期");
		StringBuffer csSD = new StringBuffer();
		String isSignDelayCond = (this.getBfpActivityContext().get("isSignDelayCond") != null ? (String)this.getBfpActivityContext().get("isSignDelayCond") : "");
		if (StringUtils.isNotEmpty(isSignDelayCond)) {
			condition.setDefalutValue(isSignDelayCond);
		}
		String sdStr1 = " selected ";
		String sdStr2 = "";
		String sdStr3 = "";
		// Only presets 2 or 3 move the selected marker off 全部.
		if (StringUtils.isNotEmpty(isSignDelayCond)) {
			if (isSignDelayCond.equals("2")) {
				sdStr1 = "";
				sdStr2 = " selected ";
			} else if (isSignDelayCond.equals("3")) {
				sdStr1 = "";
				sdStr3 = " selected ";
			}
		}
		csSD.append("<select name ='isSignDelay' class='sel' style='width:120px;' >").append("<option " + sdStr1 + " value='1'>全部</option>");
		csSD.append("<option " + sdStr2 + " value='2'>逾期</option>");
		csSD.append("<option " + sdStr3 + " value='3'>未逾期</option>");
		csSD.append("</select>");
		condition.setComp(csSD.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 是否楼款未付清
		condition = new ReportCondition();
		condition.setProperty("notPayed");
		condition.setLabel("是否楼款未付清");
		StringBuffer csD = new StringBuffer();
		String notPayedCond = (this.getBfpActivityContext().get("notPayedCond") != null ? (String)this.getBfpActivityContext().get("notPayedCond") : "");
		if (StringUtils.isNotEmpty(notPayedCond)) {
			condition.setDefalutValue(notPayedCond);
		}
		String dStr1 = " selected ";
		String dStr2 = "";
		String dStr3 = "";
		// Only presets 2 or 3 move the selected marker off 全部.
		if (StringUtils.isNotEmpty(notPayedCond)) {
			if (notPayedCond.equals("2")) {
				dStr1 = "";
				dStr2 = " selected ";
			} else if (notPayedCond.equals("3")) {
				dStr1 = "";
				dStr3 = " selected ";
			}
		}
		csD.append("<select name ='notPayed' class='sel' style='width:120px;' >").append("<option " + dStr1 + " value='1'>全部</option>");
		csD.append("<option " + dStr2 + " value='2'>未付清</option>");
		csD.append("<option " + dStr3 + " value='3'>付清</option>");
		csD.append("</select>");
		condition.setComp(csD.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 是否欠款逾期
		condition = new ReportCondition();
		condition.setProperty("isDelay");
		condition.setLabel("是否欠款逾期");
		StringBuffer csFKD = new StringBuffer();
		String isDelayCond = (this.getBfpActivityContext().get("isDelayCond") != null ? (String)this.getBfpActivityContext().get("isDelayCond") : "");
		if (StringUtils.isNotEmpty(isDelayCond)) {
			condition.setDefalutValue(isDelayCond);
		}
		String fkdStr1 = " selected ";
		String fkdStr2 = "";
		String fkdStr3 = "";
		// Only presets 2 or 3 move the selected marker off 全部.
		if (StringUtils.isNotEmpty(isDelayCond)) {
			if (isDelayCond.equals("2")) {
				fkdStr1 = "";
				fkdStr2 = " selected ";
			} else if (isDelayCond.equals("3")) {
				fkdStr1 = "";
				fkdStr3 = " selected ";
			}
		}
		csFKD.append("<select name ='isDelay' class='sel' style='width:120px;' >").append("<option " + fkdStr1 + " value='1'>全部</option>");
		csFKD.append("<option " + fkdStr2 + " value='2'>逾期</option>");
		csFKD.append("<option " + fkdStr3 + " value='3'>未逾期</option>");
		csFKD.append("</select>");
		condition.setComp(csFKD.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// 按揭办理进度
		condition = new ReportCondition();
		condition.setProperty("loanStatus");
		condition.setLabel("按揭办理进度");
		StringBuffer csAJ = new StringBuffer();
		String loanStatusCond = (this.getBfpActivityContext().get("loanStatusCond") != null ? (String)this.getBfpActivityContext().get("loanStatusCond") : "");
		if (StringUtils.isNotEmpty(loanStatusCond)) {
			condition.setDefalutValue(loanStatusCond);
		}
		String ajTStr1 = " selected ";
		String ajTStr2 = "";
		String ajTStr3 = "";
		String ajTStr4 = "";
		String ajTStr5 = "";
		String ajTStr6 = "";
		// Presets 2 to 6 move the selected marker, and any other value keeps option 1 (全部).
		if (StringUtils.isNotEmpty(loanStatusCond)) {
			if (loanStatusCond.equals("2")) {
				ajTStr1 = "";
				ajTStr2 = " selected ";
			} else if (loanStatusCond.equals("3")) {
				ajTStr1 = "";
				ajTStr3 = " selected ";
			} else if (loanStatusCond.equals("4")) {
				ajTStr1 = "";
				ajTStr4 = " selected ";
			} else if (loanStatusCond.equals("5")) {
				ajTStr1 = "";
				ajTStr5 = " selected ";
			} else if (loanStatusCond.equals("6")) {
				ajTStr1 = "";
				ajTStr6 = " selected ";
			}
		}
		// Option values 2 to 6 are translated in queryDataList into conditions on the latest
		// mortgage service forms and the payment mode.
		csAJ.append("<select name ='loanStatus' class='sel' style='width:120px;' >").append("<option " + ajTStr1 + " value='1'>全部</option>");
		csAJ.append("<option " + ajTStr2 + " value='2'>未办理</option>");
		csAJ.append("<option " + ajTStr3 + " value='3'>商贷办理中</option>");
		csAJ.append("<option " + ajTStr4 + " value='4'>公积金办理中</option>");
		csAJ.append("<option " + ajTStr5 + " value='5'>办理中</option>");
		csAJ.append("<option " + ajTStr6 + " value='6'>已完成</option>");
		csAJ.append("</select>");
		condition.setComp(csAJ.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		// Returns eleven conditions, in the order they were added.
		return conditionList;
	}

	/**
	 * 设置报表标题
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// Besides returning the column list, this accumulates one "sum(col) col" term per numeric
		// column that should be totalled. The string is left in the context as "sumSql", and
		// queryDataList runs it over the report query. Column names must therefore equal the
		// aliases in that query's select list.
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle(); // 定义表头
		
		// 单据类型
		tt = new ReportQueryTitle();
		tt.setDisplay("单据类型");
		tt.setName("saleVoucherType");
		tt.setWidth(80);
		list.add(tt);
		
		// 基本信息
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		// Each group number matches the count of consecutive columns listed under its group
		// comment. For example 基本信息 spans project, building, room, business type and customer,
		// which is 5.
		tt.setGroupNumber2(5);
		tt.setGroupText2("基本信息");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼座");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户名称");
		tt.setName("fsaleOpporunityDesc");
		tt.setWidth(100);
		list.add(tt);
		
		// 销售机会信息
		tt = new ReportQueryTitle();
		tt.setDisplay("渠道分类");
		tt.setName("channelName");
		tt.setWidth(200);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("推荐人");
		tt.setName("introducer");
		tt.setWidth(100);
		list.add(tt);
		
		// 合同信息
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subDate");
		tt.setGroupNumber2(8);
		tt.setGroupText2("合同信息");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("应签约日期");
		tt.setName("shouldHandleDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("froomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		// After two amount columns the string reads "sum(froomAmount)
		// froomAmount,sum(saleRoomAmount) saleRoomAmount,". Each new term ends with a comma that
		// is trimmed at the end.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交总价");
		tt.setName("saleRoomAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补差金额");
		tt.setName("fareaDiffAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("最终成交总价");
		tt.setName("finalAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentMode");
		tt.setWidth(100);
		list.add(tt);
		
		// 房款合计
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("allShouldAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("房款合计");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("allSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未收");
		tt.setName("allWskAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// 备案
		tt = new ReportQueryTitle();
		tt.setDisplay("当前状态");
		tt.setName("baName");
		tt.setGroupNumber2(2);
		tt.setGroupText2("备案");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("日期");
		tt.setName("baDate");
		tt.setWidth(100);
		list.add(tt);
		
		// 预告
		tt = new ReportQueryTitle();
		tt.setDisplay("当前状态");
		tt.setName("ygName");
		tt.setGroupNumber2(2);
		tt.setGroupText2("预告");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("日期");
		tt.setName("ygDate");
		tt.setWidth(100);
		list.add(tt);
		
		// 按揭-商业贷款
		tt = new ReportQueryTitle();
		tt.setDisplay("当前状态");
		tt.setName("syajName");
		tt.setGroupNumber2(2);
		tt.setGroupText2("按揭-商业贷款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("日期");
		tt.setName("syajDate");
		tt.setWidth(100);
		list.add(tt);
		
		// 按揭-公积金贷款
		tt = new ReportQueryTitle();
		tt.setDisplay("当前状态");
		tt.setName("gjjajName");
		tt.setGroupNumber2(2);
		tt.setGroupText2("按揭-公积金贷款");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("日期");
		tt.setName("gjjajDate");
		tt.setWidth(100);
		list.add(tt);
		
		// 主协议信息
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑面积");
		tt.setName("buildArea");
		tt.setFormat("###,###.00");
		// Eight columns fall under 主协议信息, from build area through discount name. Only build area,
		// subscription total and contract total among them are summed. Unit prices, inner area and
		// discount are not summed.
		tt.setGroupNumber2(8);
		tt.setGroupText2("主协议信息");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套内面积");
		tt.setName("innerArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报价单价");
		tt.setName("buildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋成交单价");
		tt.setName("saleBuildPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("认购总额");
		tt.setName("subAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额");
		tt.setName("saleAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣比例");
		tt.setName("discount");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣说明");
		tt.setName("discountName");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("saleGroupDesc");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("salesDesc");
		tt.setWidth(100);
		list.add(tt);
		
		// 楼款
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("roomShouldAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("楼款");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("roomSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未收");
		tt.setName("roomWskAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// 按揭
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("loanShouldAmount");
		tt.setFormat("###,###.00");
		tt.setGroupNumber2(3);
		tt.setGroupText2("按揭");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("loanSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未收");
		tt.setName("loanWskAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// 面积补差
		tt = new ReportQueryTitle();
		tt.setDisplay("应收");
		tt.setName("areaShouldAmount");
		tt.setFormat("###,###.00");
		// Area compensation has only receivable and received columns, so this group spans 2 and
		// there is no outstanding column.
		tt.setGroupNumber2(2);
		tt.setGroupText2("面积补差");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已收");
		tt.setName("areaSkAmount");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// 其他字段
		tt = new ReportQueryTitle();
		tt.setDisplay("首接日期");
		tt.setName("firstDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("手机");
		tt.setName("telphone");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		
		// Drops the trailing comma so the select list built in queryDataList is valid SQL.
		if (sumSql.endsWith(",")) {
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this to build its totals query. If this method has not run first,
		// the totals query has no select list.
		this.getBfpActivityContext().put("sumSql", sumSql);
		
		return list;
	}

	/**
	 * 查询数据
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project = null;
		String begin = null;
		String end = null;
		String propertyType = null;
		String voucherType = null;
		String paymentType = null;
		String isProperty = null;
		String isSignDelay = null;
		String notPayed = null;
		String isDelay = null;
		String loanStatus = null;
		Page page = this.getPager();
		// A filter whose value is null or "" is skipped and stays null, so it contributes no SQL
		// condition. When the same property appears twice, the later value wins.
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("begin".equals(qd.getProperty())) {
					begin = (String) qd.getQueryValue();
					continue;
				}
				if ("end".equals(qd.getProperty())) {
					end = (String) qd.getQueryValue();
					continue;
				}
				if ("propertyType".equals(qd.getProperty())) {
					propertyType = (String) qd.getQueryValue();
					continue;
				}
				if ("voucherType".equals(qd.getProperty())) {
					voucherType = (String) qd.getQueryValue();
					continue;
				}
				if ("paymentType".equals(qd.getProperty())) {
					paymentType = (String) qd.getQueryValue();
					continue;
				}
				if ("isProperty".equals(qd.getProperty())) {
					isProperty = (String) qd.getQueryValue();
					continue;
				}
				if ("isSignDelay".equals(qd.getProperty())) {
					isSignDelay = (String) qd.getQueryValue();
					continue;
				}
				if ("notPayed".equals(qd.getProperty())) {
					notPayed = (String) qd.getQueryValue();
					continue;
				}
				if ("isDelay".equals(qd.getProperty())) {
					isDelay = (String) qd.getQueryValue();
					continue;
				}
				if ("loanStatus".equals(qd.getProperty())) {
					loanStatus = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		// Holds totalNumber, sum and rows while they are computed.
		Map rs = new HashMap();
		
		// 查询条件公共部分：公司，项目，日期，业态
		String companyCond = (StringUtils.isEmpty(company)? "" : " and xsd.fcompanyOid='" + company.replace("'", "''") + "' ");
		// With no project chosen, rows are limited to the projects returned by
		// getProjectAuthorizeTable for the current user's code. Otherwise the chosen project value
		// or values form the IN list.
		String projectCond = (StringUtils.isEmpty(project)? " (select foid from getProjectAuthorizeTable('" + this.getUser().getCode().replace("'", "''") + "')) " : StringUtils.commaStrToSqlInValue(project.replace("'", "''")));
		// Style 23 renders the voucher date as yyyy-mm-dd text with no time part. String
		// comparison with a yyyy-MM-dd bound therefore orders like dates, and a voucher at any
		// time on the end day still passes the end bound.
		String beginCond = (StringUtils.isEmpty(begin)? "" : " and Convert(varchar,xsd.fVoucherdate,23) >= '" + begin.replace("'", "''") + "' ");
		String endCond = (StringUtils.isEmpty(end)? "" : " and Convert(varchar,xsd.fVoucherdate,23) <= '" + end.replace("'", "''") + "' ");
		String propertyTypeCond = (StringUtils.isEmpty(propertyType)? "" : " and fw.fPropertyType in " + StringUtils.commaStrToSqlInValue(propertyType.replace("'", "''")));
		
		String voucherTypeCond = "";
		String paymentTypeCond = "";
		String isPropertyCond = "";
		String isSignDelayCond = "";
		String notPayedCond = "";
		String isDelayCond = "";
		String loanStatusCond = "";
		
		// Values other than 2 or 3, including option 1, add nothing. The main where clause already
		// limits fsaleVoucherType to 2 and 3.
		if (!StringUtils.isEmpty(voucherType)) {
			if (voucherType.equals("2")) {
				voucherTypeCond = " and xsd.fsaleVoucherType = 2 ";
			} else if (voucherType.equals("3")) {
				voucherTypeCond = " and xsd.fsaleVoucherType = 3 ";
			}
		}
		
		// Option values map to FTYPE as 2→1, 3→5, 4→any of 2, 3 or 4, 5→2, 6→3 and 7→4. The
		// payment mode is left-joined, so any of these filters drops vouchers without a payment
		// mode, because a null FTYPE fails the comparison.
		if (!StringUtils.isEmpty(paymentType)) {
			if (paymentType.equals("2")) {
				paymentTypeCond = " and fkfs.FTYPE = 1 ";
			} else if (paymentType.equals("3")) {
				paymentTypeCond = " and fkfs.FTYPE = 5 ";
			} else if (paymentType.equals("4")) {
				paymentTypeCond = " and fkfs.FTYPE in (2,3,4) ";
			} else if (paymentType.equals("5")) {
				paymentTypeCond = " and fkfs.FTYPE = 2 ";
			} else if (paymentType.equals("6")) {
				paymentTypeCond = " and fkfs.FTYPE = 3 ";
			} else if (paymentType.equals("7")) {
				paymentTypeCond = " and fkfs.FTYPE = 4 ";
			}
		}
		
		// Property-right class is decided from the business type name: a name containing 使用权
		// counts as right-of-use (3), and any other name as property right (2).
		if (!StringUtils.isEmpty(isProperty)) {
			if (isProperty.equals("2")) {
				isPropertyCond = " and yt.fName not like '%使用权%' ";
			} else if (isProperty.equals("3")) {
				isPropertyCond = " and yt.fName like '%使用权%' ";
			}
		}
		
		// Subscription vouchers (type 2) compare their own due-to-sign date with the current time.
		// Signing vouchers (type 3) compare the due date of their linked subscription (alias rg)
		// with the signing date. rg is a left self-join to the type-2 voucher with status 8 and
		// close type 4 for the same room and sale opportunity, so a signing voucher without such a
		// subscription has a null rg date and passes neither option.
		if (!StringUtils.isEmpty(isSignDelay)) {
			if (isSignDelay.equals("2")) {
				isSignDelayCond = " and ((xsd.fshouldHandleDate < GETDATE() and xsd.fsaleVoucherType = 2) or (xsd.fsaleVoucherType = 3 and rg.fshouldHandleDate < xsd.fVoucherdate)) ";
			} else if (isSignDelay.equals("3")) {
				isSignDelayCond = " and ((xsd.fshouldHandleDate >= GETDATE() and xsd.fsaleVoucherType = 2) or (xsd.fsaleVoucherType = 3 and rg.fshouldHandleDate >= xsd.fVoucherdate)) ";
			}
		}
		
		// jh sums planned amounts and sk sums collected amounts. Both are grouped per room and
		// sale opportunity, and room payment covers expense properties 1, 4 and 81. For example,
		// planned 100000 and collected 60000 give 100000 > 60000, so the row is 未付清 (2). A missing
		// plan or collection counts as 0 through isnull.
		if (!StringUtils.isEmpty(notPayed)) {
			if (notPayed.equals("2")) {
				notPayedCond = " and isnull(jh.roomShouldAmount,0) > isnull(sk.roomSkAmount,0) ";
			} else if (notPayed.equals("3")) {
				notPayedCond = " and isnull(jh.roomShouldAmount,0) <= isnull(sk.roomSkAmount,0) ";
			}
		}
		
		// fkDelay counts, per room and sale opportunity, the room-payment money names whose
		// planned total exceeds what was collected for that name and whose latest plan date is
		// before now. Any such item makes isDelay positive, which is 逾期 (2). No such item, or no
		// plan at all, gives 0, which is 未逾期 (3).
		if (!StringUtils.isEmpty(isDelay)) {
			if (isDelay.equals("2")) {
				isDelayCond = " and isnull(fkDelay.isDelay,0) > 0 ";
			} else if (isDelay.equals("3")) {
				isDelayCond = " and isnull(fkDelay.isDelay,0) = 0 ";
			}
		}
		
		// syaj and gjjaj take each voucher's newest service form (rowNum 1 by voucher date
		// descending) with service status 3 and loan type 1 or 2 respectively. They expose that
		// form's schedule FCHILDTYPE, and a missing form counts as 1. Option 5 depends on the
		// payment mode. For a combined loan (FTYPE 4) with commercial 3 and provident 1, the "not
		// both 1" test and the "not both 3" test both hold, so the row matches.
		if (!StringUtils.isEmpty(loanStatus)) {
			if (loanStatus.equals("2")) {
				loanStatusCond = " and isnull(syaj.syChildType,1) = 1 and isnull(gjjaj.gjjChildType,1) = 1 ";
			} else if (loanStatus.equals("3")) {
				loanStatusCond = " and isnull(syaj.syChildType,1) = 2 ";
			} else if (loanStatus.equals("4")) {
				loanStatusCond = " and isnull(gjjaj.gjjChildType,1) = 2 ";
			} else if (loanStatus.equals("5")) {
				loanStatusCond = " and ((isnull(syaj.syChildType,1) = 2 and fkfs.FTYPE = 2) or (isnull(gjjaj.gjjChildType,1) = 2 and fkfs.FTYPE = 3) or (((isnull(syaj.syChildType,1) <> 1 or isnull(gjjaj.gjjChildType,1) <> 1) and (isnull(syaj.syChildType,1) <> 3 or isnull(gjjaj.gjjChildType,1) <> 3)) and fkfs.FTYPE = 4))  ";
			} else if (loanStatus.equals("6")) {
				loanStatusCond = " and ((isnull(syaj.syChildType,1) = 3 and fkfs.FTYPE = 2) or (isnull(gjjaj.gjjChildType,1) = 3 and fkfs.FTYPE = 3) or (isnull(syaj.syChildType,1) = 3 and isnull(gjjaj.gjjChildType,1) = 3 and fkfs.FTYPE = 4)) ";
			}
		}
		
		// One row per voucher with status 2 or 3. jh and sk are keyed by room and sale
		// opportunity, not by voucher, so a subscription and a later signing voucher for the same
		// room and opportunity show the same plan and collection figures. Final and total
		// receivable amounts are the sale amount plus the area difference, not jh's
		// allShouldAmount. ba and yg take the newest service form with service status 1 or 2. zk
		// joins discount names in line order with FOR XML PATH, stuff strips the leading comma,
		// and a line with no discount name shows 手工计算.
		String sql = "select (Case xsd.fsaleVoucherType When 2 then '认购' When 3 then '签约' End) as saleVoucherType," +
				"xm.fname as projectName,lz.fName as buildingName,fw.fCode as roomCode,yt.fName as propertyName,xsd.fsaleOpporunityDesc, " +
				"\tqd.fName as channelName,sj.FINTRODUCER as introducer," +
				"(Case xsd.fsaleVoucherType When 2 then Convert(varchar,xsd.fVoucherdate,23) When 3 then Convert(varchar,rg.fVoucherdate,23) End) as subDate, " +
				"\t(Case xsd.fsaleVoucherType When 3 then Convert(varchar,xsd.fVoucherdate,23) When 2 then '' End) as saleDate,xsd.fVoucherdate, " +
				"\t(Case xsd.fsaleVoucherType When 2 then Convert(varchar,xsd.fshouldHandleDate,23) When 3 then Convert(varchar,rg.fshouldHandleDate,23) End) as shouldHandleDate, " +
				"\txsd.froomAmount,xsd.FsaleRoomAmount as saleRoomAmount,xsd.fareaDiffAmount,xsd.FsaleRoomAmount + xsd.fareaDiffAmount as finalAmount,fkfs.fName as paymentMode, " +
				"\txsd.FsaleRoomAmount + xsd.fareaDiffAmount as allShouldAmount,sk.allSkAmount,xsd.FsaleRoomAmount + xsd.fareaDiffAmount - isnull(sk.allSkAmount,0) as allWskAmount," +
				"ba.baName,ba.baDate,yg.ygName,yg.ygDate,syaj.syajName,syaj.syajDate,gjjaj.gjjajName,gjjaj.gjjajDate, " +
				"\txsd.FBUILDAREA as buildArea,xsd.FINNERAREA as innerArea,xsd.FBUILDPRICE as buildPrice,xsd.FsaleBuildPrice as saleBuildPrice, " +
				"\t(Case xsd.fsaleVoucherType When 2 then xsd.FsaleRoomAmount When 3 then rg.FsaleRoomAmount End) as subAmount, " +
				"\t(Case xsd.fsaleVoucherType When 3 then xsd.FsaleRoomAmount When 2 then 0 End) as saleAmount,xsd.FDISCOUNT as discount,zk.discountName, " +
				"\txsd.FSALEGROUPDESC as saleGroupDesc,xsd.FSALESDESC as salesDesc,jh.roomShouldAmount,sk.roomSkAmount,isnull(jh.roomShouldAmount,0) - isnull(sk.roomSkAmount,0) as roomWskAmount, " +
				"\tjh.loanShouldAmount,sk.loanSkAmount,isnull(jh.loanShouldAmount,0) - isnull(sk.loanSkAmount,0) as loanWskAmount, " +
				"\tjh.areaShouldAmount,sk.areaSkAmount,Convert(varchar,sj.FFIRSTDATE,23) as firstDate,kh.FLINKTEL as telphone," +
				"xsd.fRemark as remark " +
				"from TSUBSCRIBEV xsd " +
				"Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid " +
				"Inner Join TROOM fw On xsd.FROOM = fw.fOid " +
				"Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid " +
				"Inner Join TSALEOPPORUNITY sj On xsd.FSALEOPPORUNITY = sj.fOid " +
				"Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid " +
				"Left Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid " +
				"Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " +
				"Left Join TSALECHANNEL qd On sj.FSALECHANNEL = qd.fOid " +
				"Left Join TSUBSCRIBEV rg On xsd.FROOM = rg.FROOM and xsd.FSALEOPPORUNITY = rg.FSALEOPPORUNITY " +
						"and xsd.fsaleVoucherType = 3 and rg.fsaleVoucherType = 2 and rg.fStatus = 8 and rg.fcloseType = 4 " +
				"Left Join ( " +
				"\tSelect jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as loanShouldAmount, " +
				"\t\tSum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as roomShouldAmount, " +
				"\t\tSum(Case When kx.finExpenseProperty = 5 then jh.FAMOUNT else 0 End) as areaShouldAmount, " +
				"\t\tSum(jh.FAMOUNT) as allShouldAmount " +
				"\tFrom TSalePayPlan jh " +
				"\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
				"\tWhere kx.finExpenseProperty in (1,2,3,4,5,81) " +
				"\tgroup by jh.froom,jh.fsaleOpporunity ) jh On xsd.FROOM = jh.froom and xsd.FSALEOPPORUNITY = jh.fsaleOpporunity " +
				"Left Join ( " +
				"\tSelect skd.froom,skd.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanSkAmount, " +
				"\t\tSum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as roomSkAmount, " +
				"\t\tSum(Case When kx.finExpenseProperty = 5 then skmx.FAMOUNT else 0 End) as areaSkAmount, " +
				"\t\tSum(Case When kx.finExpenseProperty in (1,2,3,4,81) then skmx.FAMOUNT else 0 End) as saleSkAmount, " +
				"\t\tSum(skmx.FAMOUNT) as allSkAmount " +
				"\tFrom TSALEFINANCECOLLECTMAKE skd " +
				"\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
				"\tInner Join TMONEYNAME kx On skmx.fmoneyName = kx.fOid " +
				"\tWhere kx.finExpenseProperty in (1,2,3,4,5,81) and skd.fStatus in (2,3) " +
				"\tgroup by skd.froom,skd.fsaleOpporunity ) sk On xsd.FROOM = sk.froom and xsd.FSALEOPPORUNITY = sk.fsaleOpporunity " +
				"Left Join ( " +
				"\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as baDate,jd.fName as baName,kf.FSALEVOUCHER " +
				"\tFrom TCustomerServiceForm kf " +
				"\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid " +
				"\tWhere kf.fStatus in (2,3) and kf.FSERVICESTATUS = 1 ) ba On xsd.fOid = ba.FSALEVOUCHER and ba.rowNum = 1 " +
				"Left Join ( " +
				"\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as ygDate,jd.fName as ygName,kf.FSALEVOUCHER " +
				"\tFrom TCustomerServiceForm kf " +
				"\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid " +
				"\tWhere kf.fStatus in (2,3) and kf.FSERVICESTATUS = 2 ) yg On xsd.fOid = yg.FSALEVOUCHER and yg.rowNum = 1 " +
				"Left Join ( " +
				"\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as syajDate,jd.fName as syajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as syChildType " +
				"\tFrom TCustomerServiceForm kf " +
				"\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid " +
				"\tWhere kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 1 ) syaj On xsd.fOid = syaj.FSALEVOUCHER and syaj.rowNum = 1 " +
				"Left Join ( " +
				"\tSelect ROW_NUMBER () Over (Partition by kf.FSALEVOUCHER Order by kf.fVoucherDate desc) as rowNum,Convert(varchar,kf.fVoucherDate,23) as gjjajDate,jd.fName as gjjajName,kf.FSALEVOUCHER,jd.FCHILDTYPE as gjjChildType " +
				"\tFrom TCustomerServiceForm kf " +
				"\tInner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid " +
				"\tWhere kf.fStatus in (2,3) and kf.FSERVICESTATUS = 3 and kf.FLOANTYPE = 2 ) gjjaj On xsd.fOid = gjjaj.FSALEVOUCHER and gjjaj.rowNum = 1 " +
				"Left Join  ( " +
				" \tSelect qy.fOid,discountName = stuff((select ',' + isnull(zk.fDiscountName,'手工计算') from TADDDISCOUNTLINE line Left Join TDISCOUNTMANAGER zk On line.FdiscountName = zk.foid where line.Fparent = qy.fOid Order by line.fId for xml path('')),1,1,'') " +
				"\tfrom TSUBSCRIBEV qy " +
				"\tGroup by qy.fOid ) zk On xsd.fOid = zk.fOid " +
				"Left Join ( " +
				"\tSelect jh.froom,jh.fsaleOpporunity,Sum(Case When planAmount > isnull(sk.skAmount,0) and planDate < GETDATE() then 1 else 0 End) as isDelay,Sum(planAmount - isnull(sk.skAmount,0)) as notPayedAmount " +
				"\tFrom ( " +
				"\t\tSelect froom,fsaleOpporunity,jh.fmoneyName,max(jh.FPLANDATE) as planDate,Sum(FAMOUNT) as planAmount " +
				"\t\tFrom TSalePayPlan jh " +
				"\t\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid " +
				"\t\tWhere kx.finExpenseProperty in (1,4,81) " +
				"\t\tGroup by froom,fsaleOpporunity,jh.fmoneyName  " +
				"\t) jh " +
				"\tLeft Join (  " +
				"\t\tSelect skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME,Sum(skmx.FAMOUNT) as skAmount  " +
				"\t\tFrom TSALEFINANCECOLLECTMAKE skd  " +
				"\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " +
				"\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid  " +
				"\t\tWhere skd.fStatus in (2,3) and kx.finExpenseProperty in (1,4,81) " +
				"\t\tGroup by skd.FROOM,skd.FSALEOPPORUNITY,skmx.FMONEYNAME  " +
				"\t) sk On jh.froom = sk.FROOM and jh.fsaleOpporunity = sk.FSALEOPPORUNITY and jh.fmoneyName = sk.FMONEYNAME  " +
				"\tGroup by jh.froom,jh.fsaleOpporunity ) fkDelay on xsd.FROOM = fkDelay.froom and xsd.FSALEOPPORUNITY = fkDelay.fsaleOpporunity " +
				"Where xsd.fStatus in (2,3) and xsd.FPROJECT in " + projectCond + " and xsd.fsaleVoucherType in (2,3) " + 
				beginCond + endCond + propertyTypeCond + voucherTypeCond + paymentTypeCond + isPropertyCond + isSignDelayCond + notPayedCond + isDelayCond + loanStatusCond;
		
		// This DAO is obtained with the login number and is used only for the paged fetch below.
		// The totals query uses a separately obtained bfpDao bean.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());

		// 统计总条数
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		
		// 统计总计行
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
        // The report query becomes derived table tb, and the sumSql terms from getTableTitle are
        // applied over it. The result is a single row keyed by the same column names.
        List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);
        if(sumMap.size()>0){
      	  	rs.put("sum", sumMap.get(0)); //汇总结果集
        }
		// Stores the totals row, which is null when the totals query returns no row, for
		// getFooterData and exportGrid.
		this.getBfpActivityContext().put("sum", rs.get("sum"));

		// 分页后的结果集
		List data = dao.findBySQLPage(sql, " fVoucherdate desc ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);

		int totalNumber = (rs != null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0);

		// The total must be set before autoCalculate, which derives the pager's other values from
		// it.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		List list = (rs == null ? null : (List) rs.get("rows"));
		return list;
	}
	
	/**
	 * 处理jqGrid：显示合计行，取消多选，左侧显示序号
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base grid model and adds a footer row, turns off multi-select and adds a
		// row-number column 50 pixels wide. jqGrid names that row-number column "rn", which
		// getFooterData labels.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	/**
	 * Fixed page size of 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * 返回合计行数据
	 */
	public void getFooterData() { 
		// Returns the totals from the last query as JSON, with "共计" in the row-number column. It
		// requires a query to have stored a non-null "sum". The label is written into the
		// context's own map, so that map then carries "rn" as well.
		this.setUiEvent(true);

		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid to Excel, re-querying every row unless this activity is configured for
	 * current-page export. It temporarily replaces the pager settings and the grid data in the
	 * context, and restores both afterwards even when the export fails.
	 */
	@Override
	public void exportGrid() throws BfpException {
		// The system parameter exportCurrentPage is a comma-separated list of activity codes. Only
		// an exact code match turns on current-page export.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}

		// "all" asks for every row, "currentPage" asks for the shown page, and "currentPageForce"
		// forces the shown page even when the activity is not in exportCurrentPage.
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		if ("currentPageForce".equals(this.getParameter("exportPage"))) {
			isCurrentPage = true;
			currentPage = true;
		}

		String property = this.getParameter("property");
		property = (property == null ? "" : property);
		// Reuses the grid model cached for this property. When none is cached, it builds a new one
		// through getJqGridModel, so the footer settings above also apply to the export.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + property);

		if (setting == null)
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		Map tb = null;

		Page page = this.getPager();

		int cp = page.getCurrentPage();
		int ps = page.getPageSize();

		String dataKey = (String) setting.get("dataKey");
		// Kept so the context entry under dataKey can be put back after the full re-query replaces
		// it.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);

		try {

			// An activity not in the list always re-queries everything. A listed activity
			// re-queries only when "all" is requested and "currentPage" is not. Page 0 with
			// Integer.MAX_VALUE rows makes one page hold all matches.
			if (!isCurrentPage || (all && !currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}

			List dataList = (List) this.getBfpActivityContext().get(dataKey);

			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if (sum != null) {
				// Both the totals map and the row list are copied before the "共计" row is appended.
				// The context's own objects therefore stay unchanged, and the on-screen grid does
				// not gain a totals row. The label goes in saleVoucherType, the first data column.
				sum = new HashMap(sum);
				sum.put("saleVoucherType", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Restores the page index, page size and earlier data, so the grid the user sees is
			// unchanged after the export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();

			this.getBfpActivityContext().put(dataKey, oldList);
		}

		// When a property was given, the class code gets it as a dotted suffix, so the sheet
		// layout is looked up for that property's grid.
		String mClassCode = (StringUtils.isEmpty(property) ? this.getMClassCode() : (this.getMClassCode() + "." + property));
		Map sheetData = getSheetData(this.getMActivity().getName(), mClassCode, setting,
				tb == null ? null : (List) tb.get("rows"));
		// Exports a single sheet named after the activity. The file name is the activity code
		// followed by "_data".
		String filePath = exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[] { sheetData }));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * Writes each sheet description to a new .xlsx file in a fresh temp folder and returns a host
	 * URL to it. Every sheet map must carry sheetName, setting with colModelTemp, and rows whose
	 * cells hold value and optional style. An empty or null sheet list is rejected before any file
	 * is created.
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if ((sheetDatas == null) || (sheetDatas.isEmpty())) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");

			// A leading slash or backslash is removed so the directory joins onto the host's real
			// path without doubling the separator. A uuid-named subfolder gives every export its
			// own directory, so equal file names never overwrite each other.
			tempfile = ((tempfile.startsWith("\\")) || (tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile);
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();

			tool.createExcel(filePath);
			Iterator it = sheetDatas.iterator();
			while (it.hasNext()) {
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Column index i here lines up with cell index j below. Widths are applied only
				// where a column model gives one, and columns flagged hidden are hidden in the
				// sheet.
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
					if (row == null)
						continue;
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map) cells.get(j);
						if (cell == null)
							continue;
						// A cell's style is the row's cellstyle with the cell's own style appended
						// after ";". For example, row "a" and cell "b" give "a;b". A null row
						// style becomes "", giving ";b".
						String style = (cellstyle == null ? "" : cellstyle);
						style = (cell.get("style") == null ? style : style + ";" + cell.get("style"));
						tool.setValue(i, j, cell.get("value"), style);
					}

					// The row style is applied after the row's cells have been written.
					tool.setRowStyle(i, (String) row.get("style"));
				}

				// Only sheets flagged protection get a sheet password, which is read from the
				// system parameter tkey.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}

			tool.setCreateFreezePane(4, 0, 4, 0);

			File file = tool.save();
			// The host's real path is stripped from the saved file's absolute path and backslashes
			// are turned into "/". For example, with temp dir "/tmp" the result is the host URL
			// plus "/tmp/<uuid>/<name>.xlsx".
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");

			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			// The tool is closed whether or not the export succeeded. An IOException from close is
			// only printed, so it never replaces the returned URL or the exception already thrown.
			try {
				if (tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
