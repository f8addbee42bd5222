/*
 * Builds a sales and collections report of rooms on the ReportJqMain framework. getConditionList
 * declares the filters, and queryDataList turns their submitted values into one SQL Server query
 * that unions sold vouchers with unsold rooms, then counts, totals and pages the result.
 * queryDataList reads the "sumSql" column list that getTableTitle stores in the activity context,
 * and it stores the totals row as "sum" for getFooterData and exportGrid. setQeruySchemeParam
 * narrows the lookup lists for the chained company, project, stage and building selectors.
 * exportGrid writes the grid and its totals row to an .xlsx file under the host's temp directory
 * and returns a URL to that file.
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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 资金账报表
 */
public class BaohuaFinanceBookReportMain extends ReportJqMain {

	/**
	 * 根据参数component动态构建相关查询条件存储至ActivityContext<br>
	 * 主要用于条件化查询方案被载入时的promptParamCustomWhere赋值
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		// component names the lookup being loaded. project is read once because the building
		// branch and the stage branch both filter on it.
		String component = getParameter("component");
		String project = getParameter("project");
		// 项目、项目下的分期、楼栋搜索条件动态化
		if("project".equals(component)){
			// With a company chosen, the project lookup is limited to that company's oid.
			// Otherwise a fixed clause comparing the company oid with null is stored instead.
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes are doubled so the value stays inside the literal, e.g. O'Neil
				// becomes O''Neil.
				getBfpActivityContext().put("promptParamCustomWhere", 
						new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)){
			// The building and stage lookups get a filter only when a project is chosen. With no
			// project, the context key is left as it was.
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", 
						new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}else if("projectStages".equals(component)){
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", 
					new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}
		// The parent runs last so it sees the promptParamCustomWhere value stored above.
		super.setQeruySchemeParam();
	}
	
	public List<ReportCondition> getConditionList() {
		// Ten conditions are declared in display order. Each property name must match a name
		// tested in queryDataList, because submitted values come back keyed by property.
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		// This first RelativeVariable serves only the company condition. Each later lookup
		// condition gets a fresh instance so settings don't carry over.
		RelativeVariable variable = new RelativeVariable();
		
		//公司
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
		// The default is the current user's company oid. A non-empty "companyCond" in the activity
		// context replaces it below.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		
		String companyCond = (String)getBfpActivityContext().get("companyCond");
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
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The project lookup submits its code column, not the oid used by the company lookup. That
		// code is the value queryDataList places in its project IN lists.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		//分区
		condition = new ReportCondition();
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
		// Stages allow several choices. queryDataList turns the comma-separated value into an IN
		// list.
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//楼栋
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// For buildings the multi flag is set on the lookup variable rather than on the condition.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//日期起始
		condition = new ReportCondition();
		condition.setProperty("saleBegin");
		condition.setLabel("日期起始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		// The yyyy-MM-dd format matches SQL Server style 23, which queryDataList uses to compare
		// voucher dates as strings.
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//日期截止
		condition = new ReportCondition();
		condition.setProperty("saleEnd");
		condition.setLabel("日期截止");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//业主姓名
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//房间号
		condition = new ReportCondition();
		condition.setProperty("roomName");
		condition.setLabel("房号");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//单据类型
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("单据类型");
		StringBuffer sb1 = new StringBuffer();
		// Options 1 to 5 are mapped to saleStatusCond and saleStatusCond2 in queryDataList. Option
		// 5 covers both 签约 and 交房 rows.
		sb1.append("<select name ='saleVoucherType'  class='sel' style='width:120px;'>")
			.append("<option selected value=''>--</option>")
			.append("<option value='1'>未售</option>")
			.append("<option value='2'>认购</option>")
			.append("<option value='3'>签约</option>")
			.append("<option value='4'>交房</option>")
			.append("<option value='5'>签约,交房</option>");
		sb1.append("</select>");
		condition.setComp(sb1.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//合同类型
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同类型");
		StringBuffer sb2 = new StringBuffer();
		// Options 1 to 3 are matched in queryDataList against the computed contractStatus column.
		// Option 3, with no label, matches rows whose contractStatus is ''.
		sb2.append("<select name ='contractType'  class='sel' style='width:120px;'>")
			.append("<option selected value=''>--</option>")
			.append("<option value='1'>出售合同</option>")
			.append("<option value='2'>预售合同</option>")
			.append("<option value='3'></option>");
		sb2.append("</select>");
		condition.setComp(sb2.toString());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		String sumSql ="";
		// Columns are added in display order. Each numeric column also appends "sum(name) name,"
		// to sumSql. After the first two area columns, for example, sumSql is "sum(preBuildArea)
		// preBuildArea,sum(buildArea) buildArea,".
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();;

		//销售状态
		tt = new ReportQueryTitle();
		tt.setDisplay("销售状态");
		tt.setName("saleStatus");
		tt.setWidth(80);
		list.add(tt);
		//合同类型
		tt = new ReportQueryTitle();
		tt.setDisplay("合同类型");
		tt.setName("contractStatus");
		tt.setWidth(80);
		list.add(tt);

		//分区
		tt = new ReportQueryTitle();
		tt.setDisplay("分区");
		tt.setName("projectStages");
		tt.setWidth(80);
		list.add(tt);
		//楼号
		tt = new ReportQueryTitle();
		tt.setDisplay("楼号");
		tt.setName("buildingName");
		tt.setWidth(80);
		list.add(tt);

		//房号
		tt = new ReportQueryTitle();
		tt.setDisplay("房间号");
		tt.setName("roomCode");
		tt.setWidth(150);
		list.add(tt);
		//业主姓名
		tt = new ReportQueryTitle();
		tt.setDisplay("业主姓名");
		tt.setName("customerName");
		tt.setWidth(120);
		list.add(tt);

		//预测面积
		tt = new ReportQueryTitle();
		tt.setDisplay("预测面积");
		tt.setName("preBuildArea");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		// Text and date columns such as saleStatus and rgDate are never added to sumSql, so the
		// totals row holds only numeric sums.
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//实测面积
		tt = new ReportQueryTitle();
		tt.setDisplay("实测面积");
		tt.setName("buildArea");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//销售面积
		tt = new ReportQueryTitle();
		tt.setDisplay("销售面积");
		tt.setName("saleBuildArea");
		tt.setDataType((short) 7);
		tt.setWidth(80);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//总价
		tt = new ReportQueryTitle();
		tt.setDisplay("总价");
		tt.setName("roomAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//折扣总金额
		tt = new ReportQueryTitle();
		tt.setDisplay("折扣总金额");
		tt.setName("discountAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//成交单价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交单价");
		tt.setName("saleBuildPrice");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//成交总价
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价");
		tt.setName("saleRoomAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//合同实际价格
		tt = new ReportQueryTitle();
		tt.setDisplay("合同实际价格");
		tt.setName("saleFinalAmount");
		tt.setDataType((short) 1);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//面积差金额
		tt = new ReportQueryTitle();
		tt.setDisplay("面积差金额");
		tt.setName("areaDiffAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//大定时间
		tt = new ReportQueryTitle();
		tt.setDisplay("大定时间");
		tt.setName("rgDate");
		tt.setWidth(80);
		list.add(tt);

		//签约时间
		tt = new ReportQueryTitle();
		tt.setDisplay("签约时间");
		tt.setName("qyDate");
		tt.setWidth(80);
		list.add(tt);

		//交房时间
		tt = new ReportQueryTitle();
		tt.setDisplay("交房时间");
		tt.setName("checkInDate");
		tt.setWidth(80);
		list.add(tt);

		//实收款
		tt = new ReportQueryTitle();
		tt.setDisplay("实收款");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//含交房实收款
		tt = new ReportQueryTitle();
		tt.setDisplay("含交房实收款");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		//未收款
		tt = new ReportQueryTitle();
		tt.setDisplay("未收款");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";

		// The trailing comma is dropped so the list can go straight after "select" when
		// queryDataList wraps the report query. The list is then stored under "sumSql".
		if(sumSql.endsWith(",")) sumSql = sumSql.substring(0,sumSql.length()-1);
		//记录sumSql
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * 根据查询条件动态构建SQL查询语句，统计合计并分页查询
	 */
	public List queryDataList(
			List<ReportQueryData> queryDataList) throws BfpException {
		// Each filter stays null unless a non-empty value is submitted for it. A null filter later
		// resolves to an empty or neutral clause.
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String saleBegin = null;
		String saleEnd = null;
		String customerName = null;
		String roomName = null;
		String saleVoucherType = null;
		String contractType = null;
		Page page = getPager();
		// Null or empty values are skipped, and unknown properties are ignored. If a property
		// appears twice, the last value wins.
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue())) continue;
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("projectStages".equals(qd.getProperty())){
					projectStages = (String)qd.getQueryValue();
				}else if("building".equals(qd.getProperty())){
					building = (String)qd.getQueryValue();
				}else if("saleBegin".equals(qd.getProperty())){
					saleBegin = (String)qd.getQueryValue();
				}else if("saleEnd".equals(qd.getProperty())){
					saleEnd = (String)qd.getQueryValue();
				}else if("customerName".equals(qd.getProperty())){
					customerName = (String)qd.getQueryValue();
				}else if("roomName".equals(qd.getProperty())){
					roomName = (String)qd.getQueryValue();
				}else if("saleVoucherType".equals(qd.getProperty())){
					saleVoucherType = (String)qd.getQueryValue();
				}else if("contractType".equals(qd.getProperty())){
					contractType = (String)qd.getQueryValue();
				}
			}
		}

		// rs gathers totalNumber, sum and rows before the page and the returned list are taken
		// from it.
		Map rs = new HashMap();
		// 装载默认参数值
		String projectCond = StringUtils.isEmpty(project)?
				new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(getUser().getCode()).append("')) ").toString(): 
					StringUtils.commaStrToSqlInValue(project);
		// projectCond is an IN operand used four times. It is either a subquery over
		// getProjectAuthorizeTable for the user's code or the chosen project list. The stage and
		// building clauses start with " and" and are blank when unset.
		String projectStagesCond = StringUtils.isEmpty(projectStages)?"":new StringBuilder(" and lz.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages)).toString();
		String buildingCond = StringUtils.isEmpty(building)?" ":new StringBuilder(" and lz.fOid in ").append(StringUtils.commaStrToSqlInValue(building)).toString();
		// Customer and room names are substring matches built with LIKE '%value%' after quote
		// doubling. Any % or _ the user types acts as a wildcard.
		String customerNameCond = StringUtils.isEmpty(customerName)?"":new StringBuilder(" and xsd.fsaleOpporunityDesc like '%").append(customerName.replace("'", "''")).append("%'").toString();
		String roomNameCond = StringUtils.isEmpty(roomName)?"":new StringBuilder(" and fw.fname like '%").append(roomName.replace("'", "''")).append("%'").toString();
		// Style 23 renders the voucher date as yyyy-mm-dd, so string comparison follows date
		// order. Both bounds are inclusive.
		String saleBeginCond = StringUtils.isEmpty(saleBegin)?"":new StringBuilder(" and Convert(varchar,xsd.fVoucherDate,23) >= '").append(saleBegin.replace("'", "''")).append("' ").toString();
		String saleEndCond = StringUtils.isEmpty(saleEnd)?"":new StringBuilder(" and Convert(varchar,xsd.fVoucherDate,23) <= '").append(saleEnd.replace("'", "''")).append("' ").toString();
		// The "2" clauses go to the unsold branch, which has no customer or voucher date. Any
		// customer or date filter therefore adds "and 1=0" there and leaves only sold rows.
		String customerNameCond2 = StringUtils.isEmpty(customerName)?"":" and 1=0";
		String saleBeginCond2 = StringUtils.isEmpty(saleBegin)?"":" and 1=0 ";
		String saleEndCond2 = StringUtils.isEmpty(saleEnd)?"":" and 1=0 ";
		String saleStatusCond= "";
		String saleStatusCond2= "";
		String contractTypeCond= "";
		//单据类型过滤
		if(StringUtils.isNotEmpty(saleVoucherType)){
			saleStatusCond2 = " and 1=0 ";
			if(saleVoucherType.equals("1")){
				saleStatusCond = " and 1=0 ";
				saleStatusCond2 = "";
			}else if(saleVoucherType.equals("2")){
				saleStatusCond = " and xsd.fsaleVoucherType = 2 ";
			}else if(saleVoucherType.equals("3")){
				saleStatusCond = " and xsd.fsaleVoucherType = 3 and isnull(rz.rzNum,0) = 0 ";
			}else if(saleVoucherType.equals("4")){
				saleStatusCond = " and xsd.fsaleVoucherType = 3 and isnull(rz.rzNum,0) > 0 ";
			}else if(saleVoucherType.equals("5")){
				saleStatusCond = " and xsd.fsaleVoucherType = 3 ";
			}
		}
		//合同类型过滤
		if(StringUtils.isNotEmpty(contractType)){
			if(contractType.equals("1")){
				contractTypeCond = " and contractStatus = '出售合同' ";
			}else if(contractType.equals("2")){
				contractTypeCond = " and contractStatus = '预售合同' ";
			}else if(contractType.equals("3")){
				contractTypeCond = " and contractStatus = '' ";
			}
		}

		// Sold rows take saleStatus from the voucher type and rz: type 3 with rz records gives 交房,
		// type 3 otherwise gives 签约, and type 2 gives 认购. rz counts qualifying service forms per
		// voucher and takes the earliest date. sk sums collection lines per room and opportunity.
		// notPayAmount is sale amount plus area difference minus collected, e.g. 1,000,000 + 5,000
		// - 300,000 = 705,000. Unsold rows are rooms with FROOMSTATUS 2 to 5, with zeroed sale
		// figures.
		String sql = new StringBuilder("Select * From (")
		.append("select (Case When xsd.fsaleVoucherType = 3 and isnull(rz.rzNum,0) > 0 then '交房' ")
		.append("When xsd.fsaleVoucherType = 3 then '签约' ")
		.append("When xsd.fsaleVoucherType = 2 then '认购' ")
		.append("else '' End) as saleStatus, ")
		.append(" 	(Case When yt.fhousetype = 3 and xsd.fsaleVoucherType = 3 then '出售合同' ")
		.append("When fw.FAreaStatus = 4 and xsd.fsaleVoucherType = 3 and xsd.FBUILDAREA = fw.FBUILDAREA and xsd.FINNERAREA = fw.FINNERAREA then '出售合同' ")
		.append("	When fw.FAreaStatus = 4 and xsd.fsaleVoucherType = 3 and xsd.FBUILDAREA <> fw.FBUILDAREA and xsd.FINNERAREA <> fw.FINNERAREA then '预售合同' ")
		.append("	When fw.FAreaStatus <> 4 and xsd.fsaleVoucherType = 3 and xsd.FBUILDAREA = fw.FBUILDAREA and xsd.FINNERAREA = fw.FINNERAREA then '预售合同' ")
		.append("	When xsd.fsaleVoucherType = 2 then '' ")
		.append("	else '' End) as contractStatus, ")
		.append("	fq.fname as projectStages,lz.fName as buildingName,fw.fCode as roomCode,xsd.fsaleOpporunityDesc as customerName, ")
		.append("	(Case When yt.fhousetype = 3 then 0 When fw.FAreaStatus = 4 then (Case When fw.fpreBuildArea = 0 then xsd.FBUILDAREA else fw.fpreBuildArea End) else fw.FBUILDAREA End) as preBuildArea, ")
		.append("	(Case When yt.fhousetype = 3 then fw.fBuildArea When fw.FAreaStatus = 4 then fw.fBuildArea else 0 End) as buildArea, ")
		.append("	xsd.FBUILDAREA as saleBuildArea,xsd.froomAmount as roomAmount,xsd.fdiscountAmount as discountAmount, ")
		.append("	xsd.FsaleBuildPrice as saleBuildPrice,xsd.FsaleRoomAmount as saleRoomAmount,xsd.FsaleRoomAmount + xsd.fareaDiffAmount as saleFinalAmount, ")
		.append("	xsd.fareaDiffAmount as areaDiffAmount, ")
		.append("	(Case When xsd.fsaleVoucherType = 2 then Convert(varchar,xsd.fvoucherDate,23) else Convert(varchar,rg.fvoucherDate,23) End) as rgDate, ")
		.append("	(Case When xsd.fsaleVoucherType = 3 then Convert(varchar,xsd.fvoucherDate,23) else '' End) as qyDate, ")
		.append("	isnull(Convert(varchar,rz.checkInDate,23),'') as checkInDate, ")
		.append("	isnull(sk.allPayAmount,0) as allPayAmount, ")
		.append("	(xsd.FsaleRoomAmount + xsd.fareaDiffAmount - isnull(sk.allPayAmount,0)) as notPayAmount, ")
		.append("	lz.fCode as buildingCode,fw.FLAYERNO as layerNo,fw.FUNITNO as unitNo,fw.FLEVELNO as levelNo ")
		.append("From TSUBSCRIBEV xsd ")
		.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
		.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
		.append("Inner Join TPROPERTYTYPE yt On fw.fpropertytype = yt.foid ")
		.append("Left Join TPROJECTSTAGES fq On lz.fprojectstages = fq.foid ")
		.append("Left Join TSUBSCRIBEV rg On xsd.FROOM = rg.FROOM and xsd.FSALEOPPORUNITY = rg.FSALEOPPORUNITY ")
		.append("and rg.fsaleVoucherType = 2 and xsd.fsaleVoucherType = 3 and rg.fStatus = 8 and rg.fcloseType = 4 ")
		.append("Left Join ( ")
		.append("	Select kf.FSALEVOUCHER,Count(1) as rzNum,Min(kf.fVoucherDate) as checkInDate ")
		.append("	from TCustomerServiceForm kf ")
		.append("	Inner Join TSCHEDULEMAINTAIN jd On kf.FSCHEDULE = jd.fOid ")
		.append("	Where kf.FSERVICESTATUS = 5 and kf.fStatus in (2,3) and jd.FTYPE = 5 and jd.FCHILDTYPE = 3 and kf.FPROJECT in ").append(projectCond).append(" ")
		.append("	Group by kf.FSALEVOUCHER ")
		.append(") rz On xsd.fOid = rz.FSALEVOUCHER ")
		.append("Left Join ( ")
		.append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as allPayAmount ")
		.append("	From TSALEFINANCECOLLECTMAKE skd ")
		.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
		.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
		.append("	Where skd.fproject in ").append(projectCond).append(" and skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (5,6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
		.append("	Group by skd.FROOM,skd.FSALEOPPORUNITY ")
		.append(") sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
		.append("Where xsd.FPROJECT in ").append(projectCond).append(projectStagesCond).append(" and xsd.fStatus in (2,3) and xsd.fsaleVoucherType in (2,3) ")
		.append(buildingCond).append(customerNameCond).append(roomNameCond).append(saleBeginCond).append(saleEndCond).append(saleStatusCond)
		.append("Union All ")
		.append("Select '未售' as saleStatus,'' as contractStatus, ")
		.append(" 	fq.fname as projectStages,lz.fName as buildingName,fw.fCode as roomCode,'' as customerName, ")
		.append(" 	(Case When yt.fhousetype = 3 then 0 When fw.FAreaStatus = 4 then fw.fpreBuildArea else fw.FBUILDAREA End) as preBuildArea, ")
		.append("	(Case When yt.fhousetype = 3 then fw.fBuildArea When fw.FAreaStatus = 4 then fw.fBuildArea else 0 End) as buildArea, ")
		.append("	0 as saleBuildArea,fw.FAMOUNT as roomAmount,0 as discountAmount, ")
		.append("	0 as saleBuildPrice,0 as saleRoomAmount,0 as saleFinalAmount, ")
		.append("	0 as areaDiffAmount, ")
		.append("	'' as rgDate,'' as qyDate,'' as checkInDate,0 as allPayAmount,0 as notPayAmount, ")
		.append("	lz.fCode as buildingCode,fw.FLAYERNO as layerNo,fw.FUNITNO as unitNo,fw.FLEVELNO as levelNo ")
		.append("From TROOM fw ")
		.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
		.append("Inner Join TPROPERTYTYPE yt On fw.fpropertytype = yt.foid ")
		.append("Left Join TPROJECTSTAGES fq On lz.fprojectstages = fq.foid ")
		.append("Where fw.FPROJECT in ").append(projectCond).append(projectStagesCond).append(" and fw.FROOMSTATUS < 6 and fw.FROOMSTATUS > 1 ")
		.append(buildingCond).append(roomNameCond).append(customerNameCond2).append(saleBeginCond2).append(saleEndCond2).append(saleStatusCond2)
		.append(") allData ")
		.append("Where 1=1 ").append(contractTypeCond)
		.toString();
		// 获得Dao层查询对象
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		// totalNumber is the size of the full unpaged result, fetched before the paged query
		// below.
		System.out.println(sql);
		//统计查询条件后满足记录集
		List ds = findBySQL(sql);
		//设置总记录数到结果集rs中
		rs.put("totalNumber", ds.size());

		// The report query becomes derived table tb under the stored sum list, which yields one
		// row of column totals.
		String sumSql = (String)getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		List sumMap = dom.findBySQL(
				new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(),
				true);

		// With no totals row, "sum" stays unset and a null is stored in the activity context.
		if(sumMap.size()>0){
			rs.put("sum", sumMap.get(0));
		}
		// getFooterData and exportGrid read the totals from the activity context.
		getBfpActivityContext().put("sum", rs.get("sum"));
		//分页查询存储
		List data = dao.findBySQLPage(sql, 
				" buildingCode,layerNo,unitNo,levelNo " , 
				page.getPageSize(), page.getCurrentPage());
		// The page is fetched with ORDER BY buildingCode, layerNo, unitNo and levelNo, columns
		// that both union branches expose.
		rs.put("rows", data);

		//查询数据重新计算页面的总页数
		int totalNumber = rs != null && rs.get("totalNumber")!=null? ((Integer)rs.get("totalNumber")).intValue():0;
		// The pager takes the full row count so autoCalculate can recompute the pager from it.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null?null:(List)rs.get("rows");

		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// footer turns on the grid's summary row, which getFooterData fills. Row numbers are shown
		// in a 50-pixel column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

	public int getPageSize(){
		// A fixed page of 100 rows is reported, whatever the user's setting.
		return 100;
	}
	
	/**
	 * 处理表尾数据合计
	 */
	public void getFooterData(){
		// Needs the "sum" map stored by queryDataList, and throws NullPointerException when it is
		// null. The label 共计 goes under "rn", the row-number column, and this changes the same map
		// that exportGrid later reads.
		this.setUiEvent(true);
		Map sum = (Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The system parameter "exportCurrentPage" lists activity codes that export only the
		// current page by default. For any other activity, or with exportPage "all", every row is
		// queried again.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		// "currentPageForce" exports just the current page whatever the system setting says.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = getParameter("property");
		property = property == null? "" : property;
		// Grid settings are cached per property under "jqgridParams_" + property. They are rebuilt
		// from getJqGridModel when absent.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null)
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The current grid data is saved so the finally block can put it back after a full
		// re-query replaces it.
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			if(!isCurrentPage || (all && !currentPage)){// 导出全部
				// Page 0 with a page size of Integer.MAX_VALUE makes queryData fetch every
				// matching row in one page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);

			// The totals row, labelled 共计 under saleStatus, is appended to a copy, so the list
			// stored in the context is not lengthened.
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum != null){
				sum.put("saleStatus", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			// The pager and the cached data are restored even when the query or conversion fails,
			// so the on-screen grid keeps its page.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A property suffix, as in "code.property", selects the class code of a sub-grid.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():new StringBuilder(String.valueOf(getMClassCode())).append(".").append(property).toString();
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
		// The file is named from the activity code plus "_data", and the resulting URL is handed
		// to the page as exportFilePath.
		String filePath = exportGrid(new StringBuilder(String.valueOf(getMActivityCode())).append("_data").toString(), CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// A null or empty sheet list is rejected with IllegalArgumentException before any file is
		// made.
		if(sheetDatas == null || sheetDatas.isEmpty())
			throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is dropped so the temp directory joins the host real
			// path. A uuid directory makes each export path distinct.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath()))
				.append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator)
				.append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it=sheetDatas.iterator(); it.hasNext();){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp by index. Cell j of each
				// row is therefore written under colModel entry j.
				for(int i=0; i<colModel.size(); i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null)
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden")))
						tool.hideCol(i);
				}
				List rows = (List)sheetData.get("rows");

				// Null rows and cells are skipped but keep their index, so they leave blanks
				// rather than shifting later data.
				for(int i=0; i<rows.size(); i++){
					Map row = (Map)rows.get(i);
					if(row == null) continue;
					List cells = (List)row.get("cells");
					//sheetData row通过cellstyle传递style
					String cellstyle = (String)row.get("cellstyle");
					for(int j=0; j<cells.size(); j++){
						Map cell = (Map)cells.get(j);
						if(cell == null) continue;
						String style = (cellstyle==null)?"":cellstyle;
						// The row's cellstyle comes first and the cell's style is appended after
						// ";", e.g. "a" and "b" give "a;b". A cell without its own style gets only
						// the row's cellstyle.
						style = (cell.get("style")==null)?style:new StringBuilder(style).append(";").append(cell.get("style")).toString();
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String)row.get("style"));
				}
				// Sheets flagged for protection are locked with the password held in the "tkey"
				// system parameter.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			// The freeze pane is set once, after every sheet has been written.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host real path is stripped and backslashes become slashes, so the remainder can
			// be appended to the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),"");
			return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/").append(url.replace("\\","/")).toString();
		} catch (Exception e) {
			// Any failure is rethrown as BfpException. Errors while closing are only printed so
			// they don't replace the result or the first exception.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally{
			try {
				if(tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
