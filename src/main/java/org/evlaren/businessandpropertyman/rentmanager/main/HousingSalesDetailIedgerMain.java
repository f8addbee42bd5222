/*
 * Builds a sales-detail ledger report on a jqGrid report base. getConditionList declares the
 * filter form and getTableTitle declares the columns. queryDataList reads the submitted filter
 * values into a fixed positional parameter list for the "findHousSalesDetailIedgerPage" control
 * service, and puts the service's footer totals into the activity context under "footerList",
 * where getJqGridData later attaches them to the grid response. setQeruySchemeParam and
 * initComboboxDatas narrow combobox lookups by writing a where-fragment under
 * "promptParamCustomWhere" before delegating to the base class. exportToExcel turns query rows
 * into maps through OGNL, one entry per column, and exportToExcelAll writes them to a jxl
 * workbook.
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

import javax.servlet.http.HttpServletResponse;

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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Report action whose query, grid and export hooks are overridden here, while paging, query
 * dispatch and the rest of the grid plumbing come from ReportJqMain.
 */
public class HousingSalesDetailIedgerMain extends ReportJqMain{

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The "component" parameter names the dependent prompt being filled, and it chooses which
		// where-fragment, if any, is added below.
		String component=this.getParameter("component");
		String project="";//设置项目名称
		
		// Project is read as a raw parameter array because the project combobox can submit several
		// values at once. Each value is escaped here before it is joined.
		String[] projects=this.getRequest().getParameterValues("project");
		
		// Every value is prefixed with a comma and the first character is then dropped. For
		// example, ["A", "B'C"] becomes ",A,B''C" and then "A,B''C".
		if(projects!=null){
			for(String p:projects){
				project+=",";
				// 单引号转义，防止拼接到查询条件中被注入
				project+=p.replace("'", "''");
			}
			project=project.substring(1,project.length());
		}
		
		// With projects "A,B", the replace turns the list into A','B, and the surrounding quotes
		// give in ('A','B'). With no project chosen, only sale groups with a null project match.
		if("salegroup".equals(component)){
			
			
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder( " and SaleGroupVO.project.oid in ('").append(project.replace(",","','")).append("') ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid is null ");
			}
			
		}else if("saler".equals(component)){
			// Sale staff are limited to members of the selected sale group through a subquery on
			// the group member lines. If no group is selected, no fragment is added for this
			// component.
			String salegroupOid=this.getParameter("salegroup");
			if(!StringUtils.isEmpty(salegroupOid)){
				getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.oid in (select vo.projectStaff from SaleGroupMemberLineVO  vo where vo.parent.oid = '"+salegroupOid.replace("'", "''")+"') ");
			}
		}else if("building".equals(component)){
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid in ('").append(project.replace(",","','")).append("') ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid=null ");
			}
		}else if("projectStages".equals(component)){
			// Unlike the other project-bound prompts, project stages have no else branch, so with
			// no project chosen the stage prompt gets no added restriction here.
			if(!StringUtils.isEmpty(project)){
				
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectStagesVO.parent.oid in ('").append(project.replace(",","','")).append("') ").toString());
			} 
		}else if("roomModel".equals(component)){
			if(!StringUtils.isEmpty(project)) {
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and RoomModelVO.project.oid in ('").append(project.replace(",","','")).append("') ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and RoomModelVO.project.oid=null ");
			}
		}
		
		// The superclass call comes last, so the fragment is already in the activity context when
		// it runs.
		super.setQeruySchemeParam();
	}
	
	/**
	 * Builds the filter definitions in the order they are shown on the form. Each property name
	 * here must match a branch in queryDataList, or the value entered for it never reaches the
	 * service.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This first instance is replaced before any condition uses it. Each combobox condition
		// gets its own RelativeVariable, which carries the query scheme and the display and hidden
		// properties.
		RelativeVariable variable = new RelativeVariable();
		// 项目名称
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// 房号
		condition = new ReportCondition();
		condition.setProperty("levelNo");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		variable = new RelativeVariable();
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Marking a condition as advanced separates it from the basic filters. The project,
		// customer name and subscription-start conditions are not marked advanced.
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// 客户名称
		condition = new ReportCondition();
		condition.setProperty("cusName");
		condition.setLabel("客户名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		conditionList.add(condition);
				
		//所属分区
		condition = new ReportCondition();
		condition.setProperty("projectStages");
		condition.setLabel("所属分区");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectStagesQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		// Multi-select is turned on for project stages, building and room model, so their values
		// may hold several selections.
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);		
		
		// 楼栋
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
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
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
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("roomModel");
		condition.setLabel("户型");
		condition.setNullProperty(true);
		variable.setCombox(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("RoomModelValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		
		// 业务组织
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//业务员
		condition = new ReportCondition();
		condition.setProperty("saler");
		condition.setLabel("业务员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// For sales staff, multi-select is set on the related variable rather than on the
		// condition, unlike the stage, building and room-model conditions.
		variable.setMulti(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// The default subscription start is the four-digit current year followed by "-01-01",
		// which is the first day of the current year.
		SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
		String year =yearFormat.format(new Date()); 
		String first = year+"-01-01";
		// 认购日期从
		condition = new ReportCondition();
		condition.setProperty("subscriberDate_DY");
		condition.setLabel("认购日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(first);
		conditionList.add(condition);

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		// The day of month is set to its actual minimum, which is 1, so begin is the first day of
		// the current month. It is used later as the default for the receipt-date start.
		Calendar ca = Calendar.getInstance();
		// 获取当月第一天
		ca.set(Calendar.DAY_OF_MONTH, ca.getActualMinimum(Calendar.DAY_OF_MONTH));
		String begin = format.format(ca.getTime());

		// 到
		condition = new ReportCondition();
		// The subscription end date has no default, so only the start bounds the default query.
		condition.setProperty("subscriberDate_XY");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 签约日期从
		condition = new ReportCondition();
		condition.setProperty("signDate_DY");
		condition.setLabel("签约日期从");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 到
		condition = new ReportCondition();
		condition.setProperty("signDate_XY");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 付款方式
		condition = new ReportCondition();
		condition.setProperty("payment");
		condition.setLabel("付款方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("PaymentModeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		// 客户类型
		condition = new ReportCondition();
		condition.setProperty("customerCategory");
		condition.setLabel("客户类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CustomerCategoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);

		//分销渠道，
		condition = new ReportCondition();
		condition.setProperty("saleChannel");
		condition.setLabel("分销渠道");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("SaleChannelQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//销售状态
		condition = new ReportCondition();
		condition.setProperty("saleStatus");
		condition.setLabel("销售状态");
		// Sale status uses a hand-written select instead of a combobox scheme. The "--" option
		// carries -1, which queryDataList turns into an empty string. The other option values are
		// passed to the service unchanged.
		StringBuffer saleStatusOptions = new StringBuffer();
		saleStatusOptions.append("<select name ='saleStatus'  class='sel' style='width:120px;'>")
		.append("<option selected value='-1'>--</option>")
		.append("<option value='5'>认购</option>")
		.append("<option value='6'>签约</option>")
		.append("<option value='7'>备案</option>")
		.append("</select>");
		condition.setComp(saleStatusOptions.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// 收款日期从
		condition = new ReportCondition();
		condition.setProperty("finance_DY");
		condition.setLabel("收款日期从");
		condition.setNullProperty(true);
		condition.setDefalutValue(begin);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		// 获取当月最后一天
		Calendar c1 = Calendar.getInstance();
		// getActualMaximum follows the length of the current month, whether 28, 29, 30 or 31 days,
		// so last is the final day of the current month and the default receipt range covers the
		// whole month.
		c1.set(Calendar.DAY_OF_MONTH, c1.getActualMaximum(Calendar.DAY_OF_MONTH));
		String last = format.format(c1.getTime());

		// 到
		condition = new ReportCondition();
		condition.setProperty("finance_XY");
		condition.setLabel("到");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(last);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);		
		
		return conditionList;
	}

	/**
	 * Returns a new list of column titles in grid order on every call, so callers may change it
	 * freely. Each name is the key into a row, and exportToExcel also uses it as the OGNL path.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		// This instance is overwritten at once, and the first title added is the one created on
		// the next line.
		ReportQueryTitle tt = new ReportQueryTitle();
		// 添加隐藏主键id
		tt = new ReportQueryTitle();
		// The two key columns are hidden, so exportToExcelAll leaves them out of the visible
		// export columns and places them after the visible ones.
		tt.setDisplay("认购Oid");
		tt.setName("subOid");
		tt.setHidden(true);
		list.add(tt);
		// 添加隐藏主键id
		tt = new ReportQueryTitle();
		tt.setDisplay("合同Oid");
		tt.setName("contractOid");
		tt.setHidden(true);
		list.add(tt);
		//项目名称
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("building");
		tt.setWidth(100);
		list.add(tt);
			
		tt = new ReportQueryTitle();
		tt.setDisplay("所属分区");
		tt.setName("projectStages");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomNo");
		tt.setWidth(100);
		list.add(tt);
		
		//房屋状态
		tt = new ReportQueryTitle();
		tt.setDisplay("房屋状态");
		tt.setName("roomstatus");
		tt.setWidth(80);
		list.add(tt);		
	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
		tt.setName("propertyType");
		tt.setWidth(80);
		list.add(tt);
				
		//报价总价
		tt = new ReportQueryTitle();
		tt.setDisplay("报价总价");
		tt.setName("quotedAmout");
		// The amount columns share the pattern "##,###.00", which shows thousands grouping and two
		// decimals.
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);
		
		//报价建筑单价
		tt = new ReportQueryTitle();
		tt.setDisplay("报价建筑单价");
		tt.setName("quotedBuildPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);
		
		//报价套内单价
		tt = new ReportQueryTitle();
		tt.setDisplay("报价套内单价");
		tt.setName("quotedInnerPrice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);		
		
		// 认购房屋总价
		tt = new ReportQueryTitle();
		tt.setDisplay("认购房屋总价");
		tt.setName("houseTotalprice");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setAlign("right");
		list.add(tt);
		
		//成交房屋总价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交房屋总价");
		tt.setName("finishPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		tt.setHidden(false);
		list.add(tt);
		
		//附属销售
		tt = new ReportQueryTitle();
		tt.setDisplay("附属销售");
		tt.setName("affiliateSales");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		//备注
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);		
		list.add(tt);	
		
		//装修总价
		tt = new ReportQueryTitle();
		tt.setDisplay("装修总价");
		tt.setName("DecorTotalPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);		
		
		// 合同金额
		tt = new ReportQueryTitle();
		tt.setDisplay("认购/合同总价");
		tt.setName("contractprice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		tt.setHidden(false);
		list.add(tt);
		
		// 实测后总价
		tt = new ReportQueryTitle();
		tt.setDisplay("实测后总价");
		tt.setName("actualPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		tt.setHidden(false);
		list.add(tt);		
		
		
		// 合同建筑面积
		tt = new ReportQueryTitle();
		tt.setDisplay("合同建筑面积");
		tt.setName("buildArea");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);
		
		//合同套内面积
		tt = new ReportQueryTitle();
		tt.setDisplay("合同套内面积");
		tt.setName("withinArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);		
		
		// 合同建筑面积单价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交建筑单价");
		tt.setName("buildPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);
		
		// 合同套内面积单价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交套内单价");
		tt.setName("withinPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);

		tt = new ReportQueryTitle();
		// Discount has no format or hidden flag set, unlike the amount columns around it.
		tt.setDisplay("折扣(%)");
		tt.setName("discount");
		tt.setAlign("right");
		tt.setWidth(70);
		list.add(tt);
		// 付款方式
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(130);
		list.add(tt);

		//已收定金
		tt = new ReportQueryTitle();
		tt.setDisplay("已收定金");
		tt.setName("receivedPrice");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		//已收房款
		tt = new ReportQueryTitle();
		tt.setDisplay("已收房款");
		tt.setName("receiveRoomPri");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		//未收房款
		tt = new ReportQueryTitle();
		tt.setDisplay("未收房款");
		tt.setName("NoreceiveRoomPri");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		// 应收按揭
		tt = new ReportQueryTitle();
		tt.setDisplay("应收按揭");
		tt.setName("shouldReceiveMortgage");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		// 已收按揭
		tt = new ReportQueryTitle();
		tt.setDisplay("已收按揭");
		tt.setName("receiveMortgage");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		// 未收按揭
		tt = new ReportQueryTitle();
		tt.setDisplay("未收按揭");
		// This name is an expression, not a field. When the export evaluates it with OGNL, it
		// yields shouldReceiveMortgage minus receiveMortgage for the row, and the result is stored
		// under the same string.
		tt.setName("shouldReceiveMortgage-receiveMortgage");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		// 本期收款
		tt = new ReportQueryTitle();
		tt.setDisplay("本期收款金额");
		tt.setName("nowPayment");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		// 已收总价
		tt = new ReportQueryTitle();
		tt.setDisplay("已收总价");
		tt.setName("receiveTotal");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		// 未收总价
		tt = new ReportQueryTitle();
		tt.setDisplay("未收总价");
		tt.setName("nonReceiveTotal");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		// 代收费用
		tt = new ReportQueryTitle();
		tt.setDisplay("代收费用");
		tt.setName("collectingMoney");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		list.add(tt);
		
		// 已收代收费用
		tt = new ReportQueryTitle();
		tt.setDisplay("已收代收费用");
		tt.setName("receiveCollMoney");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(100);
		list.add(tt);

		// The date and voucher-number columns have no format. Date values reaching the export are
		// written as date cells by their runtime type, not by a column format.
		tt = new ReportQueryTitle();
		tt.setDisplay("认购日期");
		tt.setName("subscribeDate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("认购编号");
		tt.setName("SubvoucherID");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signingDate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编号");
		tt.setName("salvoucherID");
		tt.setWidth(80);
		list.add(tt);		

		// 销售人员
		tt = new ReportQueryTitle();
		tt.setDisplay("业务员");
		tt.setName("saler");
		tt.setWidth(80);
		list.add(tt);

		// 销售组织
		tt = new ReportQueryTitle();
		tt.setDisplay("业务组");
		tt.setName("salerGroup");
		tt.setWidth(80);
		list.add(tt);
		
		//实测建筑面积
		tt = new ReportQueryTitle();
		tt.setDisplay("实测建筑面积");
		tt.setName("meaBuildArea");
		tt.setAlign("right");
		tt.setFormat("##,###.00");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);
		
		//实测套内面积
		tt = new ReportQueryTitle();
		tt.setDisplay("实测套内面积");
		tt.setName("meaInnerinArea");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);	
		
		//面积误差
		tt = new ReportQueryTitle();
		tt.setDisplay("面积误差");
		tt.setName("areaDifference");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);	
		
		//补差金额
		tt = new ReportQueryTitle();
		tt.setDisplay("补差金额");
		tt.setName("differenceMoney");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);			
		
		//已收补差款
		tt = new ReportQueryTitle();
		tt.setDisplay("已收补差款");
		tt.setName("differenceMoneyPayed");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);		
		
		//贷款机构
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款机构");
		tt.setName("businessUnit");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);		
		
		// 不含税金额
		tt = new ReportQueryTitle();
		tt.setDisplay("不含税金额");
		tt.setName("noTaxAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);
		// 税额
		tt = new ReportQueryTitle();
		tt.setDisplay("税额");
		tt.setName("taxAmount");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);
		// 税率
		tt = new ReportQueryTitle();
		tt.setDisplay("税率");
		tt.setName("taxRate");
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		tt.setWidth(80);
		tt.setHidden(false);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("officeTel");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("证件号码");
		tt.setName("certificateID");
		tt.setWidth(140);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("证件地址");
		tt.setName("certificateAddress");
		tt.setWidth(250);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("联系地址");
		tt.setName("address");
		tt.setWidth(250);
		list.add(tt);

		// 工作单位
		tt = new ReportQueryTitle();
		tt.setDisplay("工作单位");
		tt.setName("workUnit");
		tt.setWidth(120);
		list.add(tt);
		
		// 买受人的相关信息
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人");
		tt.setName("buyer");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人性别");
		tt.setName("buyerSex");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人联系电话");
		tt.setName("buyerLinkTel");
		tt.setWidth(150);
		list.add(tt);		
				
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人证件类型");
		tt.setName("buyerCertificateType");
		tt.setWidth(100);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人证件编号");
		tt.setName("buyerCertificate");
		tt.setWidth(100);
		list.add(tt);	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人工作单位");
		tt.setName("buyerWorkUnit");
		tt.setWidth(100);
		list.add(tt);							
		
		tt = new ReportQueryTitle();
		tt.setDisplay("买受人通讯地址");
		tt.setName("buyerAddress");
		tt.setWidth(100);
		list.add(tt);		
				
		return list;
	}

	/**
	 * Reads each submitted filter into a local variable, calls the paging service with a fixed
	 * positional parameter list, updates the pager from the returned total, and stores the footer
	 * rows for getJqGridData.
	 */
	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		
		String project = null;//项目名称
		String levelNo = null;// 房号
		String cusName = null;// 客户名称
		String building = null;// 楼栋
		String roomModel =null;// 户型
		String propertyType = null;// 业态
		String salegroup = null;// 业务组
		String saler = null;// 业务员
		String payment = null;// 付款方式
		String subscriberDate_DY = null;// 认购日期从
		String subscriberDate_XY = null;// 到
		String signDate_DY = null;// 签约日期从
		String signDate_XY = null;// 到
		String customerCategory = null;// 客户类型
		String saleStatus = null;//销售状态		
		String projectStages=null;//所属分区
		String saleChannel = null;//分销渠道
		String finance_DY = null;//收款日期从
		String finance_XY = null;//到
		Page page = this.getPager();
		if (queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while (it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null and empty values are skipped, so any filter left blank stays null in the
				// parameter list.
				if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project=(String) qd.getQueryValue();
				} else if ("levelNo".equals(qd.getProperty())) {
					levelNo = (String) qd.getQueryValue();
				} else if ("cusName".equals(qd.getProperty())) {
					cusName = (String) qd.getQueryValue();
				} else if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
				} else if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String) qd.getQueryValue();
				} else if ("roomModel".equals(qd.getProperty())) {
					roomModel = (String) qd.getQueryValue();
				} else if ("propertyType".equals(qd.getProperty())) {
					propertyType = (String) qd.getQueryValue();
				} else if ("salegroup".equals(qd.getProperty())) {
					salegroup = (String) qd.getQueryValue();
				} else if ("saler".equals(qd.getProperty())) {
					saler = (String) qd.getQueryValue();
				} else if ("payment".equals(qd.getProperty())) {
					payment = (String) qd.getQueryValue();
				} else if ("subscriberDate_DY".equals(qd.getProperty())) {
					subscriberDate_DY = (String) qd.getQueryValue();
				} else if ("subscriberDate_XY".equals(qd.getProperty())) {
					subscriberDate_XY = (String) qd.getQueryValue();
				} else if ("signDate_DY".equals(qd.getProperty())) {
					signDate_DY = (String) qd.getQueryValue();
				} else if ("signDate_XY".equals(qd.getProperty())) {
					signDate_XY = (String) qd.getQueryValue();
				} else if ("customerCategory".equals(qd.getProperty())) {
					customerCategory = (String) qd.getQueryValue();
				} else if ("saleChannel".equals(qd.getProperty())) {
					saleChannel = (String) qd.getQueryValue();
				} else if ("saleStatus".equals(qd.getProperty()) ) { //销售状态
					saleStatus = (String) qd.getQueryValue();
					// The "--" option is turned into an empty string, not null, so the service
					// receives "" for "no status" while other blank filters arrive as null.
					if("-1".equals(saleStatus)){
						saleStatus="";
					}
				} else if ("finance_DY".equals(qd.getProperty())){
					finance_DY=(String) qd.getQueryValue();
				} else if ("finance_XY".equals(qd.getProperty())){
					finance_XY=(String) qd.getQueryValue();
				}
			}
		}
		// The service matches these parameters by position, so this order, including projectStages
		// after building, must stay in step with the service signature.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(levelNo,String.class));
		paramList.add(new ServiceParam(cusName,String.class));
		paramList.add(new ServiceParam(building,String.class));	
		paramList.add(new ServiceParam(projectStages,String.class));		
		paramList.add(new ServiceParam(roomModel,String.class));
		paramList.add(new ServiceParam(propertyType,String.class));
		paramList.add(new ServiceParam(salegroup,String.class));
		paramList.add(new ServiceParam(saler,String.class));
		paramList.add(new ServiceParam(payment,String.class));
		paramList.add(new ServiceParam(subscriberDate_DY,String.class));
		paramList.add(new ServiceParam(subscriberDate_XY,String.class));
		paramList.add(new ServiceParam(signDate_DY,String.class));
		paramList.add(new ServiceParam(signDate_XY,String.class));
		paramList.add(new ServiceParam(customerCategory,String.class));
		paramList.add(new ServiceParam(saleChannel,String.class));
		paramList.add(new ServiceParam(saleStatus,String.class));
		paramList.add(new ServiceParam(finance_DY,String.class));
		paramList.add(new ServiceParam(finance_XY,String.class));
		
		// Page size and current page come last. With the 100-row page size from getPageSize, the
		// service is asked for at most 100 rows.
		paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()), int.class));// 当前页显示的条数
		paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()), int.class));// 页码
		
		// The result map is read for three keys: "totalNumber" holds the row count, "rows" holds
		// the page data and "totalFooter" holds the totals.
		Map rs = (Map)this.InvokeCtrlService("findHousSalesDetailIedgerPage", paramList);
		
		// The currentPage request parameter is applied only after the service call, so the query
		// used the pager's earlier page number. The pager is then recalculated below.
		if(!StringUtils.isEmpty(this.getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		// A null result or a missing count gives a total of 0, so the pager still calculates with
		// no rows.
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : ((Integer) rs.get("totalNumber"))
				.intValue();
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");
		List footerList = rs==null?null:(List)rs.get("totalFooter");
		// footerList is stored even when it is null. getJqGridData then sends a null userdata.
		this.getBfpActivityContext().put("footerList",footerList);
		return list;
	}
	
	/**
	 * Adds a footer row to the base grid settings. The footer label goes under the customer
	 * column, row numbers are shown, and multi-select is turned off.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("footerHeader", "customerName");
		setting.put("multiselect",false);
		setting.put("rownumbers",true);
		return setting;
	}
	
	/**
	 * Fixes the page size at 100 rows. queryDataList passes this size to the service through the
	 * pager.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * For the project combobox, widens the lookup with the projects the current staff member is
	 * authorised for. Every other property goes straight to the base class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// 项目下拉框附加当前员工有授权的项目
		if(property.equals("project")){
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
				if(!StringUtils.isEmpty(projectids)){
					// The fragment begins with "or", so it adds projects to the lookup instead of
					// narrowing it. projectids is concatenated right after "in", so it must
					// already carry its own brackets.
					getBfpActivityContext().put("promptParamCustomWhere"," or ProjectVO.oid in " + projectids);
				}
		}		
		return super.initComboboxDatas(property,mQueryScheme);
	}
	

	//导出excel表格
	@SuppressWarnings("unchecked")
	@Override
	public void exportToExcel() throws BfpException {
		// getTableTitle returns a new list, so adding the sequence-number column at index 0
		// changes only this export.
		List<ReportQueryTitle> tableTitles = this.getTableTitle();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("rowindex");
		tt.setWidth(60);
		tableTitles.add(0, tt);
		
		// The system parameter holds a comma-separated list of activity codes. If this activity's
		// code is listed, only the rows already loaded are exported.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage=Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		
		List datas = null;
		if(!isCurrentPage){
			// For a full export the page number and size are saved, the pager is set to page 0
			// with Integer.MAX_VALUE rows, and the query runs again. The finally block restores
			// both values, so the grid keeps its paging even when the query throws.
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try{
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
		// Both modes read the rows from "queryList". In current-page mode this is whatever the
		// last grid query left there.
		datas = (List)this.getBfpActivityContext().get("queryList");
		
		try {
			String sheetName = this.getMActivityCode();
			List exportData=new ArrayList();
			
			// 设置输出的路径  
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty(
					"bfp.transferFileHome");
			// The export file sits under the web application root, in the directory set by
			// bfp.transferFileHome.
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file path depends on the activity code and the login number, so each user's export
			// of this activity writes to that user's own file. An existing file is overwritten.
			File excelFile = new File(new StringBuilder(String.valueOf(realPath)).append(
					templateFilePath).append(File.separator).append(sheetName).append(
					"_").append(getLoginNo()).append("_data.xls").toString());//File.separator代表File 对象的路径分隔符
	
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			
			if(datas!=null && datas.size()>0){
				Iterator it = datas.iterator();
				while(it.hasNext()){
					Object o = it.next();
					Map data = new HashMap();
					Iterator it1 = tableTitles.iterator();
					while(it1.hasNext()){
						tt = (ReportQueryTitle)it1.next();
						Object value = null;
						// A title's property path falls back to its name, and an expression, if
						// set, takes priority over both.
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
						String expression = tt.getExpression();
						try {
							if(!StringUtils.isEmpty(expression)){
								value = Ognl.getValue(expression, o);
							}else{
								value = Ognl.getValue(propertyPath, o);
							}
						} catch (Exception e) {
							value = "";
						}
						// exportToExcelAll looks cells up by title name. This key matches only
						// when the path is the name, which holds for the titles from getTableTitle
						// because none of them sets a path.
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// With include and except both null, exportToExcelAll keeps every title wider than 2
			// that is not hidden.
			this.exportToExcelAll(this.getMActivityCode(), tableTitles,exportData, excelFile,null,null);
			// Only the file name, not the full path, is handed to the page for download.
			this.addInitData("exportFilePath",excelFile.getName());
			
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * Writes the column titles and row maps to a one-sheet workbook in file. The tableTitles list
	 * is reordered in place, so callers should pass a list they own. Null or empty titles are
	 * rejected before any file work.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,File file,String[] include,String[] except) throws BfpException {
		
		if(tableTitles==null||tableTitles.size()<=0){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		WritableWorkbook wb = null;
		try {
			
			
			// Several cell formats are built up front. The header and title fonts are bold, data
			// cells use a 9-point font, and every format has a thin border on all sides.
			WritableFont headerFont = new WritableFont(
					WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			//标题格式
			WritableFont titleFont = new WritableFont(
					WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);		
			// titleFormatBg copies titleFormat and adds a grey background.
			WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat); 
			titleFormatBg.setBackground(Colour.GRAY_25);
			

			
			//文本格式（居中）
			WritableFont detFont = new WritableFont(
					WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false,
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat detFormat = new WritableCellFormat(detFont);
			detFormat.setAlignment(Alignment.CENTRE);
			detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);		
			
			//浮点型（2位小数）
			NumberFormat nf = new NumberFormat("#,##0.00");
			WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
			doubleFormat.setAlignment(Alignment.RIGHT);
			doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);			
			
			//整型
			NumberFormat nfi = new NumberFormat("#,##0");
			WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
			intFormat.setAlignment(Alignment.RIGHT);
			intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);				
			//设置日期格式
			DateFormat df = new jxl.write.DateFormat("yyyy-MM-dd");
			WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);			
			//设置日期时间格式
			DateFormat dtf = new jxl.write.DateFormat("yyyy-MM-dd hh:mm:ss");		
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);			
			
			//默认格式（居左）
			WritableFont NormalFont = new WritableFont(
					WritableFont.createFont("微软雅黑"), 9);
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);				
			
			
			//sheet页//
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);//创建sheet页。
			//include是指需要包含的字段名称列表，except是指需要除外的名称
			List<TableTitle> includelist = null;
			// When an include list is given, the columns follow the include order. Names with no
			// matching title are skipped, and each name adds at most one title because the search
			// breaks on the first match.
			if(include!=null){
				includelist = new ArrayList<TableTitle>();
				for(int i=0;i<include.length;i++){
					Iterator it1 = tableTitles.iterator();
					while(it1.hasNext()){
						TableTitle tt = (TableTitle)it1.next();
						if(tt.getName().equals(include[i])){
							includelist.add(tt);
							break;
						}
					}
				}
			}else{
				// Without an include list, a column is visible only if its width is over 2 and it
				// is not hidden. The width-60 sequence column therefore stays visible.
				includelist = new ArrayList<TableTitle>();
				Iterator it1 = tableTitles.iterator();
				while(it1.hasNext()){
					TableTitle tt = (TableTitle)it1.next();
					if(tt.getWidth()>2&&!tt.isHidden()){
						includelist.add(tt);
					}
				}
			}
			//排除except列表中指定的对象
			if(except!=null){
					Iterator it1 = includelist.iterator();
					while(it1.hasNext()){
						TableTitle tt = (TableTitle)it1.next();
						for(int j=0;j<except.length;j++){
							if(tt.getName().equals(except[j])){
								it1.remove();
								break;
							}
						}
					}
			}			
			// Visible titles are moved to the front and the rest follow. For example, [seq,
			// subOid, contractOid, projectName] becomes [seq, projectName, subOid, contractOid].
			if(includelist.size()<tableTitles.size()){
				tableTitles.removeAll(includelist);
				tableTitles.addAll(0,includelist);
			}
			
			// exceptPos is the index of the first non-visible column, and those columns are set to
			// zero width after the data is written.
			int exceptPos = includelist.size();

			int count = 0;
			
			ws.mergeCells(0, 0, count, 0);
			
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			ws.addCell(new Label(0, 0, sb.toString(),normalFormat));
			
			// Rows 1 and 2 carry a blank label pair and then the data name. Row 1 is hidden
			// further down.
			ws.addCell(new Label(0, 1, "",titleFormat));
			ws.addCell(new Label(1, 1, "",normalFormat));
			
			ws.addCell(new Label(0, 2, "数据名称",titleFormat));
			ws.addCell(new Label(1, 2, name,normalFormat));
			
			// A blank row is inserted at 3, so the display headers sit in row 4 and the property
			// names in row 5.
			ws.insertRow(3);
			
			int col=0;
			TableTitle tt = null;
			for(int i=0;i<tableTitles.size();i++){
				tt = (TableTitle)tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay(),titleFormat));
				col++;
			}
			
			col=0;
			for(int i=0;i<tableTitles.size();i++){
				tt = (TableTitle)tableTitles.get(i);
				ws.addCell(new Label(col, 5, tt.getName(),titleFormat));
				col++;
			}
			
			// The property-name row 5 and row 1 are hidden, so the names stay in the file without
			// being seen.
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			
			
			//excel数据
			Label xlslabel = null;
			// row starts at 5 and is incremented before each row is written, so data begins at row
			// 6.
			int row=5;
			Iterator it1 = data.iterator();
			while(it1.hasNext()){
				Map d = (Map)it1.next();
				col=0;
				row++;
				for(int k=0;k<tableTitles.size();k++){
					// Every column is set to width 13 again for each data row. With no data rows,
					// column widths stay at the default.
					ws.setColumnView(k, 13);
					tt = (TableTitle)tableTitles.get(k);
					Object cellData = d.get(tt.getName());
					// Timestamp is tested before Date because it is a subclass of Date and would
					// otherwise take the plain date format. Integer uses the whole-number format,
					// and Double and BigDecimal use two decimals. Any other Number, such as Long,
					// falls through to a text label.
					if(cellData!=null){
						// 时间值加8小时偏移后写入
						if(cellData instanceof java.sql.Timestamp){
							// A new Timestamp is built, so the row's own value is left unchanged.
							java.sql.Timestamp datetime = new Timestamp(((java.sql.Timestamp)cellData).getTime()+28800000);
							ws.addCell(new DateTime(col, row,datetime,datetimeFormat));
						}else if(cellData instanceof java.util.Date){
							java.util.Date date = new java.util.Date(((java.util.Date)cellData).getTime()+28800000);
							DateTime dateTime =new DateTime(col, row,date,dateFormat);
							ws.addCell(dateTime);
						}else if(cellData instanceof Integer){
							jxl.write.Number number = new jxl.write.Number(col,row,((Number)cellData).doubleValue(),intFormat);
							ws.addCell(number);							
						}else if(cellData instanceof Double){
							jxl.write.Number number = new jxl.write.Number(col,row,((Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);							
						}else if(cellData instanceof BigDecimal){
							jxl.write.Number number = new jxl.write.Number(col,row,((Number)cellData).doubleValue(),doubleFormat);
							ws.addCell(number);							
						}else if(cellData instanceof byte[]){
							
							// Images span 2 columns and 3 rows from the cell, but they do not move
							// the col or row counters, so the next cells are still written at
							// their usual places.
							WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
							ws.addImage(writableImage);
							
						}else if(cellData instanceof File){
							WritableImage writableImage = new WritableImage(col, row, 2, 3, (File) cellData);
							ws.addImage(writableImage);
						}else if(cellData instanceof Collection){
							// An empty collection writes no cell at all, so that cell has no
							// border. A null value writes an empty bordered label.
							if( ((Collection)cellData).size()>0)
							{
								String txt = CollectionUtils.toString((Collection)cellData, "#this");
								xlslabel = new Label(col, row, txt,normalFormat);
								ws.addCell(xlslabel);
							}
						}else{
							String txt = cellData.toString();
							xlslabel = new Label(col, row, txt,normalFormat);
							ws.addCell(xlslabel);
						}
					}else{
						xlslabel = new Label(col, row, "",normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
				}
			}
			
			// Columns from exceptPos on are set to zero width, which hides hidden and excluded
			// titles that still received cells above.
			if(exceptPos>0){
				for(int i=exceptPos;i<tableTitles.size();i++){
					ws.setColumnView(i, 0);
				}
			}
			// The workbook is written only on success. If an exception occurs, it is rethrown as a
			// BfpException and the workbook is closed in finally.
			wb.write();
			wb.close();
			// Clearing wb after a successful close keeps the finally block from closing it a
			// second time.
			wb = null;
		} catch (WriteException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} finally {
			// A failure while closing is only printed, so it does not replace an exception that is
			// already on its way out.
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
	 * Delegates unchanged to the base implementation.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page,IJqGridTreeModel treeModel) throws BfpException{
		  
		  JSONObject jo = super.getJqGridJsonData(params,dataList,page,treeModel);
		  return jo;
	  }	
	
	
	//重写 getJqGridData，在返回数据中加入合计行
    public void getJqGridData() throws BfpException{
    	
    	// Sends grid JSON for one grid, with the first footer row attached as userdata.
    	HttpServletResponse rep = null;
		try{
			
			// The "property" parameter chooses which grid's stored settings, under "jqgridParams_"
			// plus property, are used.
			String property = getParameter("property");//用于区分jqgrid
			JSONObject params = (JSONObject)this.getBfpActivityContext().get("jqgridParams_"+property);
			
			Page page = this.getPager();
			
			//获取数据
			if(this.getBfpActivityContext().get("jqGridInitial_"+property)==null && "queryList".equals(params.getString("dataKey"))){
				this.queryData();
			}else{
				this.getBfpActivityContext().remove("jqGridInitial_"+property);
			}
			Collection dataList = (List)this.getBfpActivityContext().get(params.getString("dataKey"));
			
			JSONObject tb = this.getJqGridJsonData(params,dataList,page);
			List lst = (List) getBfpActivityContext().get("footerList");
			// Only the first row of footerList is sent, as the grid's userdata, and the footer row
			// enabled in getJqGridModel shows it.
			Map map = lst==null ? null:(Map) lst.get(0);
			tb.put("userdata", map);
			rep = this.getResponse();
			// The response is declared as GBK-encoded JSON text.
			rep.setContentType("text/json;charset=gbk");
			// The regex matches the sequence "<\/" in the serialized JSON and writes it back as
			// "</".
			rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
		}catch(IOException e){
			// An IOException is only printed, so the client may receive an empty or partial body.
			e.printStackTrace();
		}
    }	
    
}
