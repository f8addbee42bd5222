/*
 * Produces a paged collection-schedule report of subscription and signing vouchers per room, with
 * filter conditions, column titles, a SQL query, a totals footer and an Excel export.
 * getTableTitle stores a select list of sums under "sumSql" in the activity context, and
 * queryDataList reads it back, so the titles must be built in the same context before the query
 * runs. queryDataList stores the totals map under "sum", which getFooterData and the export both
 * read. setQeruySchemeParam narrows the prompt lists that back the company, project, building and
 * zone conditions. The export widens the pager, re-runs the query, appends a totals row and
 * restores the pager and cached rows afterwards.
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

public class BaohuaCollectionScheduleReportMain extends ReportJqMain{

	/**
	 * Picks a prompt filter from the "component" parameter and puts it under
	 * "promptParamCustomWhere" before delegating to the base implementation. Single quotes in the
	 * ids are doubled before embedding; for example, project a'b becomes " and
	 * BuildingVO.project.oid='a''b' ". For building or zone with an empty project nothing is put,
	 * so whatever the context already holds under that key stays.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		//公司改变，更新项目为选中的公司  项目改变，更新楼栋、分区为该项目下的
		String component = getParameter("component");
		String project = getParameter("project");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				// With no company chosen, a literal "oid=null" comparison is put in place of a
				// company id.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}	
		}else if("building".equals(component)){
			if(!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}else if("projectStages".equals(component)){
			if(!StringUtils.isEmpty(project)){
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
		}
		super.setQeruySchemeParam();
	}

	/**
	 * 切换公司
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException{
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) this.getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				for(int i=0;list!=null && i<list.size();i++){
					Object item = list.get(i);
					// Every non-null item is cast to CompanyVO, so any other element type makes
					// this throw ClassCastException.
					if(item!=null && companyoid.equals(((CompanyVO) item).getOid())){company = (CompanyVO) item;break;}
				}
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * @category 获取查询条件
	 */
	public List<ReportCondition> getConditionList (){
		List<ReportCondition> conditionList = new ArrayList<>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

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
		// getCompany() must be non-null here, and its oid is only the fallback default.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		// A non-empty "companyCond" in the context replaces the current company as the default
		// value.
		if(StringUtils.isNotEmpty(companyCond)){condition.setDefalutValue(companyCond);}
		conditionList.add(condition);
		//项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A fresh RelativeVariable is created for each prompt condition so that they do not share
		// schema or display settings with the company prompt.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		// The project prompt is single-select, while the zone condition and the building variable
		// below are marked multi.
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
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		//客户
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		// Customer and room are free-text conditions; queryDataList turns them into substring LIKE
		// filters.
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
		//单据类型
		condition = new ReportCondition();
		condition.setProperty("saleVoucherType");
		condition.setLabel("单据类型");
		// The voucher type is a raw HTML select whose values are empty, 2 or 3. The empty option
		// means no filter, because queryDataList skips empty values, and 2 and 3 are the only
		// types the main query admits anyway.
		StringBuffer selectBuilder = new StringBuffer();
		selectBuilder.append("<select name ='saleVoucherType'  class='sel' style='width:120px;'>").append("<option selected value=''>--</option>")
		.append("<option value='2'>认购</option>").append("<option value='3'>签约</option>");
        selectBuilder.append("</select>");
		condition.setComp(selectBuilder.toString());
		condition.setMulti(true);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}

	/**
	 * 表头，同时生成合计语句
	 */
	public List<ReportQueryTitle> getTableTitle(){
		String sumSql = "";//获取合计语句
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		//房号
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("户型");
		tt.setName("modelName");
		tt.setWidth(100);
		list.add(tt);
		//套面积
		tt = new ReportQueryTitle();
		tt.setDisplay("套面积(平方米)");
		tt.setName("buildArea");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// The alias is the title name itself. For example, this step adds "sum(buildArea)
		// buildArea,", which only works because the report SQL selects a column with that exact
		// alias.
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//单价
		tt = new ReportQueryTitle();
		tt.setDisplay("单价(元/平方米)");
		tt.setName("buildPrice");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		//套总价
		tt = new ReportQueryTitle();
		tt.setDisplay("套总价");
		tt.setName("roomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//实际签约总价
		tt = new ReportQueryTitle();
		tt.setDisplay("实际签约总价");
		tt.setName("saleRoomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//销售折扣
		tt = new ReportQueryTitle();
		tt.setDisplay("销售折扣");
		tt.setName("discountAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		
		//折扣率
		tt = new ReportQueryTitle();
		// The discount rate is left out of the sums, so its footer cell stays empty.
		tt.setDisplay("折扣率");
		tt.setName("discount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		//购房人
		tt = new ReportQueryTitle();
		tt.setDisplay("购房人");
		tt.setName("saleOpporunityDesc");
		tt.setWidth(100);
		list.add(tt);
		//是否签约
		tt = new ReportQueryTitle();
		tt.setDisplay("是否签约");
		tt.setName("isSign");
		tt.setWidth(80);
		list.add(tt);
		//付款方式
		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("paymentName");
		tt.setWidth(90);
		list.add(tt);
		//贷款银行
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款银行");
		tt.setName("bankName");
		tt.setWidth(150);
		list.add(tt);
		//贷款金额
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款金额");
		tt.setName("loanAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//收款合计
		tt = new ReportQueryTitle();
		tt.setDisplay("收款合计");
		tt.setName("skMoney");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//其中:已放贷款
		tt = new ReportQueryTitle();
		tt.setDisplay("其中:已放贷款");
		tt.setName("loanSkAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//定金
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("depositDate");
		// Each date title carries group number 2 and an ordinal group text, and it is directly
		// followed by its amount title, so dates and amounts must stay adjacent in pairs.
		tt.setGroupNumber2(2);
		tt.setGroupText2("第一次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("定金");
		tt.setName("depositMoney");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";

		//第一期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		// roomDate1..8 and roomMoney1..8 map to the first to eighth dated collection lines, ranked
		// in the query. Their group texts run one higher (第二次 to 第九次) because the deposit pair
		// takes 第一次.
		tt.setName("roomDate1");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第二次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney1");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第二期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate2");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第三次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney2");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第三期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate3");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第四次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney3");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第四期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate4");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第五次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney4");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第五期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate5");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第六次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney5");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第六期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate6");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第七次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney6");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第七期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate7");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第八次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney7");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		//第八期
		tt = new ReportQueryTitle();
		tt.setDisplay("付款时间");
		tt.setName("roomDate8");
		tt.setGroupNumber2(2);
		tt.setGroupText2("第九次");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("金额");
		tt.setName("roomMoney8");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql+="sum("+tt.getName()+") "+tt.getName()+",";
		// Every summed block appends a trailing comma, so the last one has to be cut off before
		// the list can follow "select".
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0,sumSql.length()-1);
		}
		// queryDataList reads this key; without a prior call, the totals SQL would be built from
		// null.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}
	
	/**
	 * Collects the non-empty condition values, builds one SQL statement, counts all of its rows,
	 * fetches totals and then fetches just the current page. It returns that page's rows and
	 * updates the pager total.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		String customerName = null;
		String roomName = null;
		String saleVoucherType = null;
		String projectCond = null;
		String projectStagesCond = null;
		String buildingCond = null;
		String customerNameCond = null;
		String roomNameCond = null;
		Page page = this.getPager();
		if (queryDataList != null) {
			for (Iterator<ReportQueryData> it = queryDataList
					.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Null or empty values are skipped. If a property appears twice, the later value
				// overwrites the earlier one. Each value is cast to String.
				if (qd.getQueryValue() == null
						|| "".equals(qd.getQueryValue()))
					continue;
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();
					continue;
				}
				if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
					continue;
				}
				if ("projectStages".equals(qd.getProperty())) {
					projectStages = (String) qd.getQueryValue();
					continue;
				}
				if ("building".equals(qd.getProperty())) {
					building = (String) qd.getQueryValue();
					continue;
				}
				if ("customerName".equals(qd.getProperty())) {
					customerName = (String) qd.getQueryValue();
					continue;
				}
				if ("roomName".equals(qd.getProperty())) {
					roomName = (String) qd.getQueryValue();
					continue;
				}
				if ("saleVoucherType".equals(qd.getProperty())) {
					saleVoucherType = (String) qd.getQueryValue();
					continue;
				}
			}
		}
		Map rs = new HashMap();
		// With no project chosen, every project filter falls back to the projects authorised for
		// the current user code via getProjectAuthorizeTable; otherwise the comma list becomes an
		// IN value list. The same string is spliced into the four subqueries and the outer Where,
		// so all of them cover the same projects.
		projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(this.getUser().getCode()).append("')) ").toString() : StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : new StringBuilder(" and lz.FPROJECTSTAGES in ").append(StringUtils.commaStrToSqlInValue(projectStages.replace("'", "''"))).toString();
		// Each optional filter starts with " and " so the filters can be chained in any
		// combination after the outer Where. An empty filter contributes nothing but blank text.
		buildingCond = StringUtils.isEmpty(building) ? " " : new StringBuilder(" and lz.fOid in ").append(StringUtils.commaStrToSqlInValue(building.replace("'", "''"))).toString();
		customerNameCond = StringUtils.isEmpty(customerName) ? "" : new StringBuilder(" and xsd.fsaleOpporunityDesc like '%").append(customerName.replace("'", "''")).append("%'").toString();
		roomNameCond = StringUtils.isEmpty(roomName) ? "" : new StringBuilder(" and fw.fCode like '%").append(roomName.replace("'", "''")).append("%'").toString();
		// 单据类型只接受数字
		String saleVoucherTypeCond = StringUtils.isEmpty(saleVoucherType) || !saleVoucherType.matches("\\d+") ? "" : new StringBuilder(" and xsd.fsaleVoucherType = ").append(saleVoucherType).append(" ").toString();
		// One row per voucher in status 2 or 3. The discount is shown negated, and the rate is
		// shown as FDISCOUNT - 100, so 95 is displayed as -5. isSign is '是' for type 3 and empty
		// for type 2. Zone is a left join, but room model and payment mode are inner joins, so a
		// room with no model or payment mode is dropped. Each left-joined subquery is keyed on
		// room plus sale opportunity; a voucher with no matching lines gets nulls in those
		// columns.
		String sql = new StringBuilder("Select fw.fCode as roomCode,hx.fName as modelName,fw.FBUILDAREA as buildArea,fw.FBUILDPRICE as buildPrice,fw.FAMOUNT as roomAmount, ")
				.append("	xsd.FsaleRoomAmount as saleRoomAmount,- xsd.fdiscountAmount as discountAmount,xsd.FDISCOUNT - 100 as discount,xsd.fsaleOpporunityDesc as saleOpporunityDesc, ")
				.append("	(Case xsd.fsaleVoucherType When 2 then '' When 3 then '是' End) as isSign, ")
				.append("	fkfs.fName as paymentName,loanBank.bankName,loanBank.loanAmount, ")
				.append("	sk.skMoney,roomSk.loanSkAmount,deposit.depositDate,deposit.depositMoney, ")
				.append("	roomSk.roomDate1,roomSk.roomMoney1,roomSk.roomDate2,roomSk.roomMoney2,roomSk.roomDate3,roomSk.roomMoney3,roomSk.roomDate4,roomSk.roomMoney4, ")
				.append("	roomSk.roomDate5,roomSk.roomMoney5,roomSk.roomDate6,roomSk.roomMoney6,roomSk.roomDate7,roomSk.roomMoney7,roomSk.roomDate8,roomSk.roomMoney8, ")
				.append("	fq.fcode as stagesCode,lz.fCode as buildingCode,fw.FUNITNO as unitNo,fw.FLAYERNO as layerNo,fw.FLEVELNO as levelNo ")
				
				.append("From TSUBSCRIBEV xsd ")
				
				.append("Inner Join TROOM fw On xsd.FROOM = fw.fOid ")
				.append("Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				.append("Left Join TPROJECTSTAGES fq on lz.FPROJECTSTAGES = fq.fOid ")
				.append("Inner Join TROOMMODEL hx On fw.FROOMMODEL = hx.fOid ")
				
				.append("Inner Join TPAYMENTMODE fkfs On xsd.FPAYMENTMODE = fkfs.fOid ")
				.append("Left Join ( ")
				.append("	Select jh.froom,jh.fsaleOpporunity,Max(yh.fName) as bankName,Sum(jh.FAMOUNT) as loanAmount ")
				.append("	From TSalePayPlan jh ")
				.append("	Inner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid ")
				.append("	Inner Join TBANK yh On jh.fbank = yh.fOid ")
				.append("	Where kx.finExpenseProperty in (2,3) and jh.fproject in ").append(projectCond).append(" ")
				.append("	Group by jh.froom,jh.fsaleOpporunity ")
				.append(") loanBank On xsd.FROOM = loanBank.froom and xsd.FSALEOPPORUNITY = loanBank.fsaleOpporunity ")
				
				.append("Left Join ( ")
				.append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skMoney ")
				.append("	From TSALEFINANCECOLLECTMAKE skd ")
				.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4,81) and skd.fproject in ").append(projectCond).append(" ")
				.append("	Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append(") sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				
				.append("Left Join ( ")
				.append("	Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as depositMoney,Min(Convert(varchar,skmx.FCOLLECTIONDATE,23)) as depositDate ")
				.append("	From TSALEFINANCECOLLECTMAKE skd ")
				.append("	Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("	Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("	Left Join TSALEFINANCECOLLECTMAKELINE zk On skmx.fSrcVoucherLineOid = zk.fOid ")
				.append("	Left Join TSALEFINANCECOLLECTMAKE zkskd On zk.fparent = zkskd.fOid ")
				.append("	Left Join TMONEYNAME zkkx On zk.FMONEYNAME = zkkx.fOid ")
				.append("	Where skd.fStatus in (2,3) and kx.finExpenseProperty in (81) and skd.fproject in ").append(projectCond).append(" and skmx.FAUTOMATICWRITEGENERATED = 0 ")
				.append("		and (skmx.FLINETYPE in (1,3) or (skmx.FLINETYPE = 2 and zkkx.finExpenseProperty <> 81) or (skmx.FLINETYPE = 2 and zkkx.finExpenseProperty = 81 and skd.FROOM <> zkskd.FROOM)) ")
				.append("	Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append(") deposit On xsd.FROOM = deposit.FROOM and xsd.FSALEOPPORUNITY = deposit.FSALEOPPORUNITY ")
				
				.append("Left Join ( ")
				.append("	Select FROOM,FSALEOPPORUNITY,Sum(roomMoney) as allSkAmount,Sum(Case When finExpenseProperty in (2,3) then roomMoney else 0 End) as loanSkAmount, ")
				.append("		Sum(Case When rowNum = 1 then roomMoney else 0 End) as roomMoney1, ")
				.append("		Max(Case When rowNum = 1 then Convert(varchar,roomDate,23) else '' End) as roomDate1, ")
				.append("		Sum(Case When rowNum = 2 then roomMoney else 0 End) as roomMoney2, ")
				.append("		Max(Case When rowNum = 2 then Convert(varchar,roomDate,23) else '' End) as roomDate2, ")
				.append("		Sum(Case When rowNum = 3 then roomMoney else 0 End) as roomMoney3, ")
				.append("		Max(Case When rowNum = 3 then Convert(varchar,roomDate,23) else '' End) as roomDate3, ")
				.append("		Sum(Case When rowNum = 4 then roomMoney else 0 End) as roomMoney4, ")
				.append("		Max(Case When rowNum = 4 then Convert(varchar,roomDate,23) else '' End) as roomDate4, ")
				.append("		Sum(Case When rowNum = 5 then roomMoney else 0 End) as roomMoney5, ")
				.append("		Max(Case When rowNum = 5 then Convert(varchar,roomDate,23) else '' End) as roomDate5, ")
				.append("		Sum(Case When rowNum = 6 then roomMoney else 0 End) as roomMoney6, ")
				.append("		Max(Case When rowNum = 6 then Convert(varchar,roomDate,23) else '' End) as roomDate6, ")
				.append("		Sum(Case When rowNum = 7 then roomMoney else 0 End) as roomMoney7, ")
				.append("		Max(Case When rowNum = 7 then Convert(varchar,roomDate,23) else '' End) as roomDate7, ")
				.append("		Sum(Case When rowNum = 8 then roomMoney else 0 End) as roomMoney8, ")
				.append("		Max(Case When rowNum = 8 then Convert(varchar,roomDate,23) else '' End) as roomDate8 ")
				.append("	From ( ")
				.append("		Select skd.FROOM,skd.FSALEOPPORUNITY,skmx.FAMOUNT as roomMoney,skmx.FCOLLECTIONDATE as roomDate,kx.finExpenseProperty, ")
				.append("			ROW_NUMBER () Over (partition by skd.FROOM,skd.FSALEOPPORUNITY Order by skmx.FCOLLECTIONDATE) as rowNum ")
				.append("		From TSALEFINANCECOLLECTMAKE skd ")
				.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("		Left Join TSALEFINANCECOLLECTMAKELINE zk On skmx.fSrcVoucherLineOid = zk.fOid ")
				.append("		Left Join TSALEFINANCECOLLECTMAKE zkskd On zk.fparent = zkskd.fOid ")
				.append("		Where skd.fStatus in (2,3) and kx.finExpenseProperty in (1,2,3,4) and skd.fproject in ").append(projectCond).append(" ")
				.append("			and (skmx.FLINETYPE in (1,3) or (skmx.FLINETYPE = 2 and skd.FROOM <> zkskd.FROOM)) ")
				.append("	) A ")
				.append("	Group by FROOM,FSALEOPPORUNITY ")
				.append(") roomSk On xsd.FROOM = roomSk.FROOM and xsd.FSALEOPPORUNITY = roomSk.FSALEOPPORUNITY ")
				
				.append("Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType in (2,3) and xsd.FPROJECT in ").append(projectCond).append(" ")
				.append(projectStagesCond).append(buildingCond).append(customerNameCond).append(roomNameCond).append(saleVoucherTypeCond).toString();
		// This DAO runs the paged fetch below.
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// The full result is loaded only to count it; that count becomes the pager total.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao ibfpDao =  (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Wraps the report SQL as derived table tb and applies the "sum(x) x" list to it. Every
		// alias in sumSql must exist in the report select list. Null columns from unmatched left
		// joins are ignored by SUM.
		List sumMap = ibfpDao.findBySQL(new StringBuilder("select ").append(sumSql).append(" from (").append(sql).append(") tb ").toString(), true);
		if (sumMap.size() > 0) {
			rs.put("sum", sumMap.get(0));
		}
		// When the totals query returns no row, null is stored under "sum", replacing any earlier
		// totals.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		// Pages are ordered by zone code, building code, unit, layer and level. These columns are
		// selected only for this ordering and have no titles.
		List data = dao.findBySQLPage(sql, " stagesCode,buildingCode,unitNo,layerNo,levelNo ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		int totalNumber = rs == null || rs.get("totalNumber") == null ? 0 : ((Integer) rs.get("totalNumber")).intValue();
		page.setTotalNumber(totalNumber);
		// The total must be set before autoCalculate so the page count reflects the full result.
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	/**
	 * 表格设置：显示合计行和行号
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * 每页数据数
	 */
	public int getPageSize() {
		// A fixed 100 rows per page, used by the pager that queryDataList reads.
		return 100;
	}
	
	/**
	 * 取footer数据放到initData
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * 重载导出方法
	 */
	@Override
	public void exportGrid() throws BfpException {
	    //获取配置，哪些功能只能导出当前页
	    String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
	    //是否当前页导出
	    boolean isCurrentPage = false;
	    // isCurrentPage is true only when this activity's code appears in the comma list of the
	    // "exportCurrentPage" parameter.
	    if(!StringUtils.isEmpty(settings)){isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());}
	    
	    //对于设置了只能当前页导出的，如果命令参数是all，此时如果All不为空，则用all标识，否则用currentPage
	    boolean all = "all".equals(this.getParameter("exportPage"));
	    boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
	    //如果命令参数等于currentPageForce，标识强制当前页导出，此时isCurrentPage和currentPage都为true
	    if("currentPageForce".equals(this.getParameter("exportPage"))){
	    	isCurrentPage = true;
	    	currentPage = true;
	    }
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		
		// Grid settings are cached per property as "jqgridParams_" plus the property; when none
		// are cached they are rebuilt from getJqGridModel.
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get(new StringBuilder("jqgridParams_").append(property).toString());
		if (setting == null)
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// The cached rows are kept so the finally block can put them back; re-querying overwrites
		// that context entry.
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try{
			// The query is re-run unless export is limited to the current page. For example, with
			// exportCurrentPage "A,B", activity B and exportPage "all", all is true and
			// currentPage is false, so every row is fetched. With exportPage "currentPage" the
			// on-screen rows are used.
			if (!isCurrentPage || (isCurrentPage && all && !currentPage)) {
				// Page 0 and an Integer.MAX_VALUE page size let queryData load every row into the
				// context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				this.queryData();
			}
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if(sum!=null){
				// The totals map and the row list are copied before 共计 is written under roomCode,
				// so the cached list and the "sum" map used by the footer are left unchanged.
				Map sumRow = new HashMap(sum);
				sumRow.put("roomCode", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sumRow);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A property suffix gives the sheet its own class code, such as code.property.
		String mClassCode = StringUtils.isEmpty(property) ? this.getMClassCode() : new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		// The file is named after the activity code plus "_data".
		String filePath = this.exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(sheetData));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出数据
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if(sheetDatas!=null && !sheetDatas.isEmpty()){
			POIExcel tool = null;
			try {
				String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				// Only one leading slash or backslash is removed, so the directory is appended
				// after the host path.
				tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
				// The random folder keeps exports that share an activity code from overwriting one
				// another.
				String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator)
												  .append(StringUtils.uuid()).append(File.separator)
												  .append(fileName).append(".xlsx").toString();
				tool = POIExcel._instance();
				tool.createExcel(filePath);
				for(Iterator it = sheetDatas.iterator();it.hasNext();){
					Map sheetData = (Map) it.next();
					String sheetName = (String) sheetData.get("sheetName");
					tool.createSheet(sheetName);
					Map setting = (Map) sheetData.get("setting");
					List colModel = (List) setting.get("colModelTemp");
					// Column widths and hidden flags come from the "colModelTemp" list of the
					// sheet's setting, matched by column index.
					for(int i=0;i<colModel.size();i++){
						Map model = (Map) colModel.get(i);
						if(model.get("width")!=null){tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));}
						if(Boolean.TRUE.equals(model.get("hidden"))){tool.hideCol(i);}
					}
					List rows = (List) sheetData.get("rows");
					// Row index i is used directly as the sheet row, and null rows and cells are
					// skipped without shifting later ones.
					for(int i=0;i<rows.size();i++){
						Map row = (Map) rows.get(i);
						if(row!=null){
							List cells = (List) row.get("cells");
							String cellstyle = (String) row.get("cellstyle");
							for(int j=0;j<cells.size();j++){
								Map cell = (Map) cells.get(j);
								if(cell!=null){
									String style = cellstyle==null ? "" : cellstyle;
									// The row's cellstyle and the cell's own style are joined with
									// ";". For example, "a" and "b" give "a;b", and a missing row
									// style with cell style "b" gives ";b".
									style = cell.get("style")==null ? style : new StringBuilder(style).append(";").append(cell.get("style")).toString();
									tool.setValue(i, j, cell.get("value"), style);
								}
							}
							// The row style is applied after all of the row's cell values have
							// been set.
							tool.setRowStyle(i, (String) row.get("style"));
						}
					}
					boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
					// A sheet is protected only when its "protection" entry is Boolean TRUE; the
					// password comes from system parameters.
					if(protection){
						String password = SystemParametersUtil.getInstance().getValue("tkey");
						tool.setSheetProtection(password);
					}
				}
				tool.setCreateFreezePane(4, 0, 4, 0);
				File savedFile = tool.save();
				// The URL is the saved file's absolute path with the host real path removed and
				// backslashes turned into slashes, prefixed with the host URL.
				String url = savedFile.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				return new StringBuilder(String.valueOf(ServiceContext._singleton().getHostUrl())).append("/")
						.append(url.replace("\\", "/")).toString();
			}catch (Exception e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			}finally{
				try {if(tool!=null){tool.close();}} catch (IOException e) {e.printStackTrace();}
			}
		}
		// Reached only when the sheet list is null or empty, because the try block either returns
		// or throws.
		throw new IllegalArgumentException("the parameter is invalid!");
	}
}
