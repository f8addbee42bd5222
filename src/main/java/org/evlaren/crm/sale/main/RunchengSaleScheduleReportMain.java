/*
 * Builds a paged sales-schedule grid that groups rooms by project, product type and building and
 * shows counts, areas, amounts, average prices and ratios for each sales stage and room status,
 * with a totals footer and an Excel export. getTableTitle defines the columns and also stores a
 * comma-joined list of sum expressions under "sumSql" in the activity context. queryDataList reads
 * that string to total the whole result, so the titles must be built before data is queried, and
 * it stores the totals row under "sum". getFooterData and exportGrid read "sum". exportGrid widens
 * the pager to fetch every row, appends the totals row, restores the pager and cached rows, then
 * writes the workbook through its overload.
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

public class RunchengSaleScheduleReportMain extends ReportJqMain{
	
	/**
	 * When the project prompt is being filled, puts a company filter into the activity context
	 * under "promptParamCustomWhere" before the parent method runs. The company oid's single
	 * quotes are doubled so it stays one string literal. With no company selected, the clause
	 * compares the company oid with null instead of being left out.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}

		super.setQeruySchemeParam();
	}
	
	/**
	 * UI event that switches the current company. It looks for the requested oid among the
	 * CompanyVO entries of the "company" list inside the context's "initialData" map and stops at
	 * the first match. It sets the company and returns true to the client only on a match. If the
	 * oid is empty, the map or list is missing, or nothing matches, nothing changes and no
	 * returnValue is added.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void changeCompany() throws BfpException {
		this.setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map map = (Map)getBfpActivityContext().get("initialData");
			if(map != null){
				List list = (List)map.get("company");
				CompanyVO vo = null;
				if(list != null){
					for(Object o : list){
						if(o instanceof CompanyVO && companyoid.equals(((CompanyVO)o).getOid())){
							vo = (CompanyVO)o;
							break;
						}
					}
				}
				if(vo != null){
					this.setCompany(vo);
					this.addInitData("returnValue", true);
				}
			}
			
		}
	}

	/**
	 * Supplies the two filters shown above the grid: a company combo and a single-select project
	 * combo, neither shown as an advanced condition.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		RelativeVariable variable = new RelativeVariable();

		//公司参数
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
		// The default is the current company, but a non-empty "companyCond" in the activity
		// context replaces it on the next line.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);
		
		//项目参数
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);

		// A new RelativeVariable is built here rather than reconfiguring the first one, which was
		// already given to the company condition.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		// The hidden value is the project's "code"; queryDataList passes that value into the
		// project IN list.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	
	/**
	 * Each group header covers groupNumber2 columns starting at the column that sets it. The
	 * counts equal the columns under each header: 4 for overall stock, 7 each for the two stages
	 * with collected and uncollected amounts, and 5 for the rest. Adding or removing a column in a
	 * group means changing its count.
	 */
	@SuppressWarnings("static-access")
	public List<ReportQueryTitle> getTableTitle() {
		/* ------------------拼接合计字段----------------- */
		// 总计SQL
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("产品类型");
		tt.setName("propertyName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋名称");
		tt.setName("buildingName");
		tt.setWidth(100);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("totalNum");
		tt.setGroupNumber2(4);
		tt.setGroupText2("房源整体情况 ");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		// Each sum term is aliased with the column's own name, so the totals row has the same keys
		// as the data rows and lands under the matching columns. Count columns other than
		// totalNum, and all price and ratio columns, get no sum term, so they stay empty in the
		// totals row.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("totalArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("totalAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("totalPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("saleNum");
		tt.setGroupNumber2(7);
		tt.setGroupText2("签约情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("saleArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("saleAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额(万元)");
		tt.setName("saleSkAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("未回款金额(万元)");
		tt.setName("saleWskAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("salePrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("saleRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("subNum");
		tt.setGroupNumber2(7);
		tt.setGroupText2("认购情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("subArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("subAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("回款金额(万元)");
		tt.setName("subSkAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("未回款金额(万元)");
		tt.setName("subWskAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("subPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("subRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("orderNum");
		tt.setGroupNumber2(5);
		tt.setGroupText2("小订情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("orderArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("orderAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";

		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("orderPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("orderRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("holdNum");
		tt.setGroupNumber2(5);
		tt.setGroupText2("预留情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("holdArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("holdAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("holdPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("holdRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("unPubNum");
		tt.setGroupNumber2(5);
		tt.setGroupText2("未推情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("unPubArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("unPubAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("unPubPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("unPubRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("unsellNum");
		tt.setGroupNumber2(5);
		tt.setGroupText2("待售情况");
		tt.setAlign("center");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("面积");
		tt.setName("unsellArea");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("金额(万元)");
		tt.setName("unsellAmountW");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("均价");
		tt.setName("unsellPrice");
		tt.setFormat("###,###.00");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("比例");
		tt.setName("unsellRate");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);
		
		// Drops the trailing comma so the string fits a select list, e.g. "sum(totalNum)
		// totalNum,sum(totalArea) totalArea," becomes "sum(totalNum) totalNum,sum(totalArea)
		// totalArea".
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length() - 1);
		}
		// queryDataList reads this key to build its totals query, so this method must run first.
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Collects the company and project filter values and skips null or empty ones. If a property
	 * repeats, the last value wins. Builds the report SQL, counts and totals the full result,
	 * fetches one page ordered by project, product type and building, and updates the pager.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		Page page = this.getPager(); // 要查询的页
		if (null != queryDataList) {
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if (qd.getQueryValue() 	== null || "".equals(qd.getQueryValue())){ 
					continue;		
				}
				if ("company".equals(qd.getProperty())) {
					company = (String) qd.getQueryValue();

				}else if ("project".equals(qd.getProperty())) {
					project = (String) qd.getQueryValue();
				}
			}		
		}
		Map rs = new HashMap();
		String companyCond = StringUtils.isEmpty(company) ? "" : " and xsd.fcompanyOid='"+company.replace("'", "''")+"' ";
		// Without a chosen project, the IN list is the set of projects returned by
		// getProjectAuthorizeTable for the user's code, with quotes doubled. Otherwise it is the
		// chosen codes, e.g. "P1,P2" becomes "('P1','P2')". The same condition limits both the
		// rooms and the collection subquery.
		String projectCond = StringUtils.isEmpty(project) ? (" (select foid from getProjectAuthorizeTable('"+String.valueOf(this.getUser().getCode()).replace("'", "''")+"')) ") : toSqlInValue(project) ;
		// The inner query yields one row per project, product type and building, with Sum(1)
		// counting rooms. Vouchers of type 3, 2 and 1 with status 2 or 3 feed the sale*, sub* and
		// order* columns. Room status 3, 1 and 2 feed hold*, unPub* and unsell*. skInfo sums
		// collection lines per room. The outer query derives averages as amount/area, or 0 when
		// area is 0. W columns are amount/10000, e.g. 1,250,000 gives 125.00. Rates are
		// count*100.0/totalNum, e.g. 30 of 120 gives 25.00. The .0 keeps SQL Server from
		// truncating integer division.
		String sql = "Select main.*, " + //
		"\t(Case When isnull(totalArea,0) <> 0 then Convert(numeric(14,2),isnull(totalAmount,0) / isnull(totalArea,0)) else 0 End) as totalPrice, " + //
		"\t(Case When isnull(saleArea,0) <> 0 then Convert(numeric(14,2),isnull(saleAmount,0) / isnull(saleArea,0)) else 0 End) as salePrice, " + //
		"\t(Case When isnull(subArea,0) <> 0 then Convert(numeric(14,2),isnull(subAmount,0) / isnull(subArea,0)) else 0 End) as subPrice, " + //
		"\t(Case When isnull(orderArea,0) <> 0 then Convert(numeric(14,2),isnull(orderAmount,0) / isnull(orderArea,0)) else 0 End) as orderPrice, " + //
		"\t(Case When isnull(holdArea,0) <> 0 then Convert(numeric(14,2),isnull(holdAmount,0) / isnull(holdArea,0)) else 0 End) as holdPrice, " + //
		"\t(Case When isnull(unPubArea,0) <> 0 then Convert(numeric(14,2),isnull(unPubAmount,0) / isnull(unPubArea,0)) else 0 End) as unPubPrice, " + //
		"\t(Case When isnull(unsellArea,0) <> 0 then Convert(numeric(14,2),isnull(unsellAmount,0) / isnull(unsellArea,0)) else 0 End) as unsellPrice, " + //
		"\tConvert(numeric(14,2),isnull(totalAmount,0) / 10000.0) as totalAmountW, " + //
		"\tConvert(numeric(14,2),isnull(saleAmount,0) / 10000.0) as saleAmountW, " + //
		"\tConvert(numeric(14,2),isnull(subAmount,0) / 10000.0) as subAmountW, " + //
		"\tConvert(numeric(14,2),isnull(orderAmount,0) / 10000.0) as orderAmountW, " + //
		"\tConvert(numeric(14,2),isnull(holdAmount,0) / 10000.0) as holdAmountW, " + //
		"\tConvert(numeric(14,2),isnull(unPubAmount,0) / 10000.0) as unPubAmountW, " + //
		"\tConvert(numeric(14,2),isnull(unsellAmount,0) / 10000.0) as unsellAmountW, " + //
		"\tConvert(numeric(14,2),isnull(subSkAmount,0) / 10000.0) as subSkAmountW, " + //
		"\tConvert(numeric(14,2),isnull(subWskAmount,0) / 10000.0) as subWskAmountW, " + //
		"\tConvert(numeric(14,2),isnull(saleSkAmount,0) / 10000.0) as saleSkAmountW, " + //
		"\tConvert(numeric(14,2),isnull(saleWskAmount,0) / 10000.0) as saleWskAmountW, " + //
		"\t(Case When isnull(totalNum,0) <> 0 then Convert(numeric(14,2),isnull(saleNum,0) * 100.0 / isnull(totalNum,0)) else 0 End) as saleRate, " + //
		"\t(Case When isnull(totalNum,0) <> 0 then Convert(numeric(14,2),isnull(subNum,0) * 100.0 / isnull(totalNum,0)) else 0 End) as subRate, " + //
		"\t(Case When isnull(totalNum,0) <> 0 then Convert(numeric(14,2),isnull(orderNum,0) * 100.0 / isnull(totalNum,0)) else 0 End) as orderRate, " + //
		"\t(Case When isnull(totalNum,0) <> 0 then Convert(numeric(14,2),isnull(holdNum,0) * 100.0 / isnull(totalNum,0)) else 0 End) as holdRate, " + //
		"\t(Case When isnull(totalNum,0) <> 0 then Convert(numeric(14,2),isnull(unPubNum,0) * 100.0 / isnull(totalNum,0)) else 0 End) as unPubRate, " + //
		"\t(Case When isnull(totalNum,0) <> 0 then Convert(numeric(14,2),isnull(unsellNum,0) * 100.0 / isnull(totalNum,0)) else 0 End) as unsellRate " + //
		"From ( " + //
		"\tselect xm.fOid as projectOid,xm.fName as projectName,yt.fOid as propertyOid,yt.fName as propertyName,lz.fOid as buildingOid,lz.fName as buildingName,Sum(1) as totalNum,Sum(fw.FBUILDAREA) as totalArea,Sum(fw.FAMOUNT) as totalAmount, " + //
		"\t\tSum(Case When qy.fOid is NULL then 0 else 1 End) as saleNum,Sum(Case When qy.fOid is NULL then 0 else qy.FBUILDAREA End) as saleArea,Sum(Case When qy.fOid is NULL then 0 else qy.FsaleRoomAmount End) as saleAmount,Sum(Case When qy.fOid is NULL then 0 else skInfo.skAmount End) as saleSkAmount,Sum(Case When qy.fOid is NULL then 0 else qy.FsaleRoomAmount - isnull(skInfo.skAmount,0) End) as saleWskAmount, " + //
		"\t\tSum(Case When rg.fOid is NULL then 0 else 1 End) as subNum,Sum(Case When rg.fOid is NULL then 0 else rg.FBUILDAREA End) as subArea,Sum(Case When rg.fOid is NULL then 0 else rg.FsaleRoomAmount End) as subAmount,Sum(Case When rg.fOid is NULL then 0 else skInfo.skAmount End) as subSkAmount,Sum(Case When rg.fOid is NULL then 0 else rg.FsaleRoomAmount - isnull(skInfo.skAmount,0) End) as subWskAmount, " + //
		"\t\tSum(Case When xd.fOid is NULL then 0 else 1 End) as orderNum,Sum(Case When xd.fOid is NULL then 0 else xd.FBUILDAREA End) as orderArea,Sum(Case When xd.fOid is NULL then 0 else xd.FsaleRoomAmount End) as orderAmount, " + //
		"\t\tSum(Case When fw.FROOMSTATUS <> 3 then 0 else 1 End) as holdNum,Sum(Case When fw.FROOMSTATUS <> 3 then 0 else fw.FBUILDAREA End) as holdArea,Sum(Case When fw.FROOMSTATUS <> 3 then 0 else fw.FAMOUNT End) as holdAmount, " + //
		"\t\tSum(Case When fw.FROOMSTATUS <> 1 then 0 else 1 End) as unPubNum,Sum(Case When fw.FROOMSTATUS <> 1 then 0 else fw.FBUILDAREA End) as unPubArea,Sum(Case When fw.FROOMSTATUS <> 1 then 0 else fw.FAMOUNT End) as unPubAmount, " + //
		"\t\tSum(Case When fw.FROOMSTATUS <> 2 then 0 else 1 End) as unsellNum,Sum(Case When fw.FROOMSTATUS <> 2 then 0 else fw.FBUILDAREA End) as unsellArea,Sum(Case When fw.FROOMSTATUS <> 2 then 0 else fw.FAMOUNT End) as unsellAmount " + //
		"\tfrom TROOM fw " + //
		"\tInner Join TPROJECT xm On fw.FPROJECT = xm.fOid " + //
		"\tInner Join TBUILDING lz On fw.FBUILDING = lz.fOid " + //
		"\tInner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid " + //
		"\tLeft Join TSUBSCRIBEV qy On fw.fOid = qy.FROOM and qy.fsaleVoucherType = 3 and qy.fStatus in (2,3) " + //
		"\tLeft Join TSUBSCRIBEV rg On fw.fOid = rg.FROOM and rg.fsaleVoucherType = 2 and rg.fStatus in (2,3) " + //
		"\tLeft Join TSUBSCRIBEV xd On fw.fOid = xd.FROOM and xd.fsaleVoucherType = 1 and xd.fStatus in (2,3) " + //
		"\tLeft Join (select xsd.FROOM,skAmount From TSUBSCRIBEV xsd  " + //
		"\t\tInner Join ( " + //
		"\t\t\tSelect skd.FROOM, skd.FSALEOPPORUNITY ,Sum(skmx.FAMOUNT) as skAmount " + //
		"\t\t\tFrom TSALEFINANCECOLLECTMAKE skd " + //
		"\t\t\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent " + //
		"\t\t\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid " + //
		"\t\t\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,81) " + //
		"\t\t\tGroup by skd.FROOM, skd.FSALEOPPORUNITY " + //
		"\t\t) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY Where xsd.fStatus in (2,3) and xsd.fsaleVoucherType in (2,3) and xsd.FPROJECT in "+projectCond+" " + //
		"\t) skInfo On fw.fOid = skInfo.FROOM " + //
		"\tWhere fw.FPROJECT in " + projectCond + " " + //
		"\tGroup by xm.fOid,xm.fName,yt.fOid,yt.fName,lz.fOid,lz.fName " + //
		") main ";
		
		// This DAO, built for the login number, serves only the paged fetch below.
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton(). getBeanBfpDao("bfpDao", getLoginNo());	
		// Runs the full unpaged query only to count rows; its size becomes the pager's total.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		//查找汇总数据
		String sumSql = (String)this.getBfpActivityContext().get("sumSql");
		
		IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		
		// Wraps the report query as a derived table, so the totals cover every grouped row rather
		// than only the current page.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ", true);
		// Only the first row is kept. If the query returns nothing, "sum" stays absent and null is
		// stored in the context.
		if(sumMap.size() > 0)
			rs.put("sum", sumMap.get(0));
		this.getBfpActivityContext().put("sum",rs.get("sum"));
		
		// The order by project, product type and building keeps paging stable between requests.
		List data = dao.findBySQLPage(sql," projectOid,propertyOid,buildingOid ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		// totalNumber is the unpaged row count stored above; autoCalculate then derives the paging
		// from it and the page size.
		int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs
				.get("totalNumber")).intValue() : 0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	/**
	 * Doubles single quotes first, then turns each comma into a closing and opening quote pair.
	 * For example, "A,B'C" becomes "('A','B''C')" and "A, B" becomes "('A',' B')", with the space
	 * kept inside the second value.
	 */
	private static String toSqlInValue(String commaStr) {
		return "('" + commaStr.replace("'", "''").replace(",", "','") + "')";
	}
	
	/**
	 * Turns on the grid footer that holds the totals row, turns off multi-select, and shows row
	 * numbers in a 50-pixel column.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth",50);
        setting.put("rownumbers", true); 
		return setting;
	}
	
	/**
	 * Fixed page size of 100 rows for this report.
	 */
	public int getPageSize() {
		return 100;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map)this.getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}
	
	/**
	 * Decides whether to export all rows or only the cached page. isCurrentPage is true when this
	 * activity's code is in the comma-separated "exportCurrentPage" system parameter, or when
	 * exportPage is "currentPageForce". A full re-query runs unless isCurrentPage holds and the
	 * request is not an "all" export. For example, a listed activity with exportPage "all"
	 * re-queries, with "currentPage" it does not, and an unlisted activity always re-queries.
	 */
	@SuppressWarnings({ "deprecation", "rawtypes", "unchecked" })
	@Override
	public void exportGrid() throws BfpException{
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		
		//获取类表中的属性名
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if (setting == null) {
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		//获取所有数据
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		
		String dataKey = (String)setting.get("dataKey");
		// The cached page rows are kept so they can be put back after the full query overwrites
		// the same context key.
		List oldList = (List)this.getBfpActivityContext().get(dataKey);
		try{
			//如果不是当前页导出
			if(!isCurrentPage || (all && !currentPage)){
				// Page 0 with an Integer.MAX_VALUE page size makes the inherited queryData load
				// every row into the context under dataKey.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey); 
			
			Map sum = (Map)this.getBfpActivityContext().get("sum");
			if(sum != null){
				// The totals map and the row list are copied before the "共计" label is added under
				// projectName, the first column, so neither cached object is changed. If there are
				// no totals, the rows are exported as they are.
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			// Runs even if the query fails, restoring the page number, page size and cached rows
			// so the on-screen grid keeps its place.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey,oldList);
		}
		
		// A non-empty property is appended to the class code with a dot, e.g. "CODE.prop".
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + '.' + property;
		//封装数据
		Map sheetData = this.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb == null ? null :(List)tb.get("rows"));
		//输出workbook
		String filePath = this.exportGrid(this.getMActivityCode() + "_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出excel，jqgrid数据
	 * 
	 * @param fileName 导出excel表名
	 * @param sheetDatas 各sheet页数据
	 * @throws BfpException
	 */
	@SuppressWarnings({ "rawtypes" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		if (sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so that joining with the host real path does
			// not produce a doubled separator.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/")) ? tempfile.substring(1) : tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();// POI工具类对象
			tool.createExcel(filePath);// 创建execl文件
			
			//设置sheet
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);

				//处理gird结构模型
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column widths and hidden flags come from colModelTemp by position, so column i
				// of the model is Excel column i.
				for (int i = 0; i < colModel.size(); i++) {
					Map model = (Map) colModel.get(i);
					// 设置列宽
					if (model.get("width") != null) {
						tool.setColumnWidthPX(i,NumberUtils.getInt(model.get("width")));
					}
					// 如果是隐藏列，则隐藏
					if (Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				
				//处理gird数据
				List rows = (List)sheetData.get("rows");
				// 往excel中加入数据
				for (int i = 0; i < rows.size(); i++) {
					Map row = (Map) rows.get(i);// 取出某行数据
					// Null rows and null cells are skipped, leaving them blank in the sheet.
					if (row == null) {
						continue;
					}
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for (int j = 0; j < cells.size(); j++) {
						Map cell = (Map) cells.get(j); 
						if (cell != null) {
							String style = cellstyle == null ? "" : cellstyle;
							// The row's cellstyle and the cell's own style are joined with a
							// semicolon: "a" and "b" give "a;b", and no row style with "b" gives
							// ";b".
							style = cell.get("style") == null ? style :(style + ";" + cell.get("style"));
							// 根据行，列，列值写入excel
							tool.setValue(i, j, cell.get("value"), style);
						}
					}
					tool.setRowStyle(i, (String) row.get("style"));
				}
				
				// 页面验证设置
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// Protected sheets are locked with the password held in the "tkey" system
				// parameter.
				if (protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");// 获密码
					tool.setSheetProtection(password);
				}
			}
			//冻结
			tool.setCreateFreezePane(4 , 0, 4, 0);
			//保存Excel文件
			File file = tool.save();
			//获取本地文件的绝对路径
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			// Any failure while building or saving is printed and rethrown as BfpException with
			// the original as its cause.
			throw new BfpException(e.getMessage() , e);
		}finally{
			try {
				// The tool is closed whether the export succeeded or failed. A failure while
				// closing is only printed, so it neither hides the result nor replaces an earlier
				// exception.
				if(tool != null)
					tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
