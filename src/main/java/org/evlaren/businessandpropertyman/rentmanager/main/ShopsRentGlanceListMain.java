/*
 * Builds a paged report of rentable versus leased shop area for each project and building, with
 * filter prompts for company, project and building. The condition prompts and table titles
 * describe the screen. queryDataList reads the chosen filters, runs one grouped SQL query for the
 * current page, then adds derived area figures and percentages to each row map. It also runs a
 * separate rent fee query for each row to get the efficiency figure. The pager's total row count
 * is set from a count over the same grouped query. The prompt filter text is passed to the parent
 * class through the activity context key promptParamCustomWhere.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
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
import org.evlaren.web.utils.Page;

public class ShopsRentGlanceListMain extends ReportJqMain {

	/**
	 * 切换公司
	 * @throws BfpException
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);

		String companyoid=getParameter("company");

		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// Backslashes are escaped before single quotes so that the backslashes added for
				// quotes are not doubled again; the oid is then matched as a quoted literal in the
				// filter expression.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+companyoid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				// If no loaded company has this oid, the current company stays as it is and no
				// returnValue is added.
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue",true);
				}
			}
		}
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		// The component parameter names the prompt being filled, and only building, project and
		// salegroup get an extra where clause; it is put into the activity context before the
		// parent method runs.
		String component = getParameter("component");

		if("building".equals(component)){
			String project=getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+quoteLiteral(project)+"' ");
			}
		}
		else if("project".equals(component)){
			String company=getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// The project prompt lists only projects of the chosen company that have the
				// tenantry flag set, matching the p.FTENANTRY = 1 filter in the report query.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+quoteLiteral(company)+"' and tenantry = true");
			}
		}
		else if("salegroup".equals(component)){
			String project=getParameter("project");
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+quoteLiteral(project)+"' ");
			}
		}

		// The parent method is called in every case, including when no clause was added.
		super.setQeruySchemeParam();
	}

	/**
	 * The company condition may not be left empty and defaults to the current company. Project and
	 * building are optional, and building allows several values at once, submitted under its code
	 * property.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司名称");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// getCompany() must already be set here, since its oid is read without a null check.
		condition.setDefalutValue(getCompany().getOid());
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		condition.setMulti(true);
		variable.setCombox(true);
		variable.setQuerySchema("BuildingValidQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
	
		return conditionList;
	}
	
	/**
	 * Each title name must match a key in the row maps that queryDataList returns: either a SQL
	 * alias such as rentAreaSum, or a key computed in Java such as area, rate or efficiency. The
	 * percentage columns use a format with no decimals.
	 */
	public List<ReportQueryTitle> getTableTitle() {

		List<ReportQueryTitle> list = new ArrayList();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
		tt.setName("buildingName");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总可出租面积");
		tt.setName("rentAreaSum");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已出租面积");
		tt.setName("rentArea");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("自购自营面积");
		tt.setName("subscribeArea");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("返租面积");
		tt.setName("bargainArea");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("存量");
		tt.setName("area");
		tt.setWidth(90);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("自购自营占比(%)");
		tt.setName("subscribeAreaR");
		tt.setWidth(100);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("返租占比(%)");
		tt.setName("bargainAreaR");
		tt.setWidth(80);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("存量占比(%)");
		tt.setName("areaR");
		tt.setWidth(80);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);

		
		tt = new ReportQueryTitle();
		tt.setDisplay("出租率(%)");
		tt.setName("rate");
		tt.setWidth(70);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("空置率(%)");
		tt.setName("differRate");
		tt.setWidth(70);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("坪效");
		tt.setName("efficiency");
		tt.setWidth(80);
		tt.setFormat("##,###");
		tt.setAlign("right");
		list.add(tt);
		
		return list;
	}

	/**
	 * Returns one page of grouped rows as maps and sets the pager's total, which is zero when the
	 * page comes back empty.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String company = null;
		String project =null;
		String building = null;
	
		Page page = getPager();
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			ReportQueryData qd = null;

			while(it.hasNext()){
				qd = it.next();
				// Blank filter values are skipped, so they add no condition. If a property appears
				// more than once, the last non-blank value wins.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;

				if("company".equals(qd.getProperty()))
					company = (String)qd.getQueryValue();
				else if("project".equals(qd.getProperty()))
					project = (String)qd.getQueryValue();
				else if("building".equals(qd.getProperty()))
					building = (String)qd.getQueryValue();
			}
		}
		
		String companycon = "";
		
		if(StringUtils.isNotEmpty(company)){
			// Each filter value is inserted into the SQL as a literal with its single quotes
			// doubled by quoteLiteral.
			companycon = " and r.fcompanyOid = '"+quoteLiteral(company)+"'";
		}
		
		String projectcon="";
		
		if(StringUtils.isNotEmpty(project)){
			projectcon = " and p.foid = '"+quoteLiteral(project)+"'";
		}
		
		String buildingcon = "";
		
		if(StringUtils.isNotEmpty(building)){
			// The building value can be a comma-separated list, which commaStrToSqlInValue turns
			// into the IN list after the quotes are doubled.
			buildingcon = " and b.foid in "+StringUtils.commaStrToSqlInValue(quoteLiteral(building));
		}
		
		

		// The inner query yields one row per room with its rentable area. Correlated subqueries
		// give the room's signed area and contract count for contracts with status 2 or 3, once in
		// total and once each for contract types whose name contains 自购自营 or 返租. A contract counts
		// for a room when its house detail points at the room or at a row of
		// TSUBSCRIBEATTACHINGROOM whose froom is the room. The outer query sums these per project
		// and building, and isnull turns missing sums into 0.
		String select = "select  a.project as project,a.projectName as projectName," +
				"a.building as building,a.buildCode as buildCode, a.buildingName as buildingName, " +
				"isnull(sum(a.rentArea),0) as rentAreaSum, isnull(sum(a.signRentArea),0) as rentArea, " +
				"isnull(sum(a.subscribeArea),0) as subscribeArea, isnull(sum(a.bargainArea),0) as bargainArea, " +
				"isnull(sum(a.rentSum),0) as rentSum, isnull(sum(a.subscribeSum),0) as subscribeSum, isnull(sum(a.bargainSum),0) as bargainSum, " +
				"count(a.roomoid) as roomSum " +
				" from ( select r.foid as roomoid,p.foid as project,p.fname as projectName,"
				+ "b.foid as building,b.fCode as buildCode,b.fname as buildingName, r.frentArea as rentArea, ( "
				+ "select sum(fsumRentArea)  " +
				"from THOUSEDETAIL h left join TRENTSIGNNING rent on rent.foid = h.fparent  " +
				"where rent.fstatus in(2,3) and (h.fhouseID = r.foid or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid))" +
				" ) as signRentArea," +
				"\t( "
				+ "select sum(fsumRentArea) \t"
				+ "from THOUSEDETAIL h left join TRENTSIGNNING rent on rent.foid = h.fparent"
			+	"\tleft join tRentContractType rctype on rctype.foid = rent.fcontractType "
				+ "where rent.fstatus in(2,3) and (h.fhouseID = r.foid or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid)) and rctype.fname like '%自购自营%'"
				+"\t) as subscribeArea,"
				+" ( select sum(fsumRentArea) " +
				" from THOUSEDETAIL h left join TRENTSIGNNING rent on rent.foid = h.fparent " +
				" left join tRentContractType rctype on rctype.foid = rent.fcontractType " +
				" where rent.fstatus in(2,3) and (h.fhouseID = r.foid or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid)) and rctype.fname like '%返租%' ) as bargainArea , "	+
				"( select count(rent.foid) " +
				" from THOUSEDETAIL h left join TRENTSIGNNING rent on rent.foid = h.fparent " +
				" where rent.fstatus in(2,3) and (h.fhouseID = r.foid or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid)) ) as rentSum, "+
				"( select count(rent.foid)" +
				" from THOUSEDETAIL h left join TRENTSIGNNING rent on rent.foid = h.fparent " +
				" left join tRentContractType rctype on rctype.foid = rent.fcontractType " +
				" where rent.fstatus in(2,3) and (h.fhouseID = r.foid or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid)) and rctype.fname like '%自购自营%' ) as subscribeSum, "+
				"( select count(rent.foid) " +
				" from THOUSEDETAIL h left join TRENTSIGNNING rent on rent.foid = h.fparent " +
				" left join tRentContractType rctype on rctype.foid = rent.fcontractType " +
				" where rent.fstatus in(2,3) and (h.fhouseID = r.foid or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom =r.foid)) and rctype.fname like '%返租%' ) as bargainSum  "+
				"FROM TRoom r LEFT JOIN TProject p ON p.foid = r.fproject LEFT JOIN TBuilding b ON b.fOid = r.fBuilding " +
				" where 1=1 and p.FTENANTRY = 1 "+companycon+projectcon+buildingcon +" ) a "+
				" group by a.project,a.projectName,a.building,a.buildCode,a.buildingName "+" ";
		
		// Arguments for findBySQL, in order: the SQL, the sort columns, the page size, and the
		// current page number.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(select, String.class));
		paramList.add(new ServiceParam("project,buildCode", String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		
		List rs = (List) InvokeCtrlService("findBySQL", paramList);
		
		int totalNumber = 0;
		if(rs != null && !rs.isEmpty()){
			
			// Wrapping the grouped query counts the groups across all pages, not only the rows on
			// this page.
			List countList = findBySQL("select count(1) from (" + select + ") t");
			totalNumber = ((Number)((List)countList.get(0)).get(0)).intValue();
			
			for(int i=0;i<rs.size();i++){
				
				Map map = (Map)rs.get(i);											

				// Values are parsed from their string form, so any numeric type the driver returns
				// works; null becomes zero.
				BigDecimal rentAreaSum = map.get("rentAreaSum")==null ? BigDecimal.ZERO : new BigDecimal(map.get("rentAreaSum").toString());
				BigDecimal rentArea = map.get("rentArea")==null ? BigDecimal.ZERO : new BigDecimal(map.get("rentArea").toString());
				BigDecimal rentSum = map.get("rentSum")==null ? BigDecimal.ZERO : new BigDecimal(map.get("rentSum").toString());
				BigDecimal subscribeSum = map.get("subscribeSum")==null ? BigDecimal.ZERO : new BigDecimal(map.get("subscribeSum").toString());
				BigDecimal bargainSum = map.get("bargainSum")==null ? BigDecimal.ZERO : new BigDecimal(map.get("bargainSum").toString());
				
				// Vacant stock is rentable area minus signed area. For example, 1000 - 600 gives
				// 400. The result is negative if signed area is greater than rentable area.
				BigDecimal area = (rentAreaSum).subtract((rentArea));//离散存量 
				
				map.put("area",area);
				
				BigDecimal subscribeAreaR = BigDecimal.ZERO;//自购自营占比
				// The zero check avoids the ArithmeticException that BigDecimal.divide throws on a
				// zero divisor; with no contracts the share stays 0.
				if(rentSum.compareTo(BigDecimal.ZERO) != 0){
					// The share is based on contract counts, not area. For example, 3 of 8
					// contracts gives 3/8 = 0.3750, times 100 = 37.5000, which is then rounded to
					// scale 0.
					subscribeAreaR = subscribeSum.divide(rentSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					subscribeAreaR = NumberUtils.round(subscribeAreaR, 0);
				}
				map.put("subscribeAreaR",subscribeAreaR);
				
				BigDecimal bargainAreaR = BigDecimal.ZERO;//返租占比
				if(rentSum.compareTo(BigDecimal.ZERO) != 0){
					bargainAreaR = bargainSum.divide(rentSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					bargainAreaR = NumberUtils.round(bargainAreaR, 0);
				}
				map.put("bargainAreaR",bargainAreaR);

				BigDecimal areaR = BigDecimal.ZERO;//存量面积占比
				if(rentAreaSum.compareTo(BigDecimal.ZERO) != 0){
					// For example, 400 vacant out of 1000 rentable gives 0.4000, times 100, which
					// is 40.
					areaR = area.divide(rentAreaSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					areaR = NumberUtils.round(areaR, 0);
				}
				map.put("areaR",areaR);

				BigDecimal rate = BigDecimal.ZERO;//出租率
				if(rentAreaSum.compareTo(BigDecimal.ZERO) != 0){
					rate = rentArea.divide(rentAreaSum, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					rate = NumberUtils.round(rate, 0);
				}

				map.put("rate",rate);
				
				// The vacancy rate is taken from the already rounded rate. When rentable area is
				// zero, rate stays 0 and the vacancy rate is 100.
				BigDecimal differRate = (new BigDecimal(100)).subtract(rate);					
				map.put("differRate",differRate);
				
				BigDecimal RentFeeSum = BigDecimal.ZERO;//租金合计，用于计算坪效
				
				// A row with no project or building uses an empty string, so the room subquery
				// below matches only rooms whose key equals ''.
				String poid = map.get("project")==null?"":map.get("project").toString();
				String buildingoid = map.get("building")==null?"":map.get("building").toString();
				// This selects every room in the row's project and building. It is used twice
				// below: for direct house matches and for attaching-room matches.
				String roomsql = "select r.foid from troom r where r.fproject='"+quoteLiteral(poid)+"' and r.fBuilding='"+quoteLiteral(buildingoid)+"' ";
						
				// Sums received money for the row's rooms. Only receivables with status 3 count,
				// not marked 待删除, whose fee standard belongs to a money name with expense property
				// 20, and on contracts with status 2 or 3.
				String sql = " SELECT isnull( SUM ( ys.FrecivingMoney ), 0 ) RentFee"+
				"\tFROM TRECEIVABLEMONEY ys left join TRENTSIGNNING rent on rent.foid = ys.entityOId "+
				" left join THOUSEDETAIL h on h.fParent = rent.foid "+
				" WHERE ys.ffeeStandard in (select foid from tFeeStandardDefine where ffeeName in(select foid from tMoneyName where finExpenseProperty= 20)) "+
				" and ys.fStatus=3 and  isnull(ys.fremark,'')<>'待删除' "+ 
				" and rent.fstatus in(2,3) and ( h.fhouseID in("+roomsql+") or h.fhouseID in(select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom in("+roomsql+")))"+
				" "
				;
				
				List l = findBySQL(sql);
				if(CollectionUtils.isNotEmpty(l)){
					List list = (List)l.get(0);
					// The first column is cast straight to BigDecimal, unlike the map values
					// above, which are parsed from strings.
					RentFeeSum = list.get(0)==null ? BigDecimal.ZERO : (BigDecimal)list.get(0);
				}
				
				BigDecimal efficiency = BigDecimal.ZERO;
				if(rentArea.compareTo(BigDecimal.ZERO) != 0){
					// Efficiency is rent fee divided by signed area, times 100. For example, 50000
					// / 600 = 83.3333, which gives 8333.33 and rounds to 8333. It stays 0 when
					// nothing is signed.
					efficiency = RentFeeSum.divide(rentArea, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
					efficiency = NumberUtils.round(efficiency, 0);
				}
				
				map.put("efficiency",efficiency);
				
			}
		}
		// The total must be set before autoCalculate so that the page figures are derived from it.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		return rs;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The footer row sums the five area columns, with its label under projectName. The
		// percentage columns have no footer, since adding them up would make no sense.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("footerHeader","projectName");
		setting.put("footerCols", JSONArray.fromObject("[\"rentAreaSum\",\"rentArea\",\"subscribeArea\",\"bargainArea\",\"area\"]"));
		setting.put("rownumbers", true);
		setting.put("multiselect", false);
		return setting;
	}

	public int getPageSize() {
		return 100;	
	}

	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal; null is returned as
	 * null.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
    @Override
	protected List initComboboxDatas(String property,
			MQueryScheme mQueryScheme) throws BfpException {
    	// For the project combobox, projects authorized for the user's staff are OR-ed into the
    	// prompt filter. The oid string is inserted as is after "in", so it must already be in SQL
    	// list form.
    	if(property.equals("project")){
			String projectids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(this.getUser().getStaff());
			if(!StringUtils.isEmpty(projectids)){
				this.getBfpActivityContext().put("promptParamCustomWhere", " or ProjectVO.oid in "+projectids);
			}
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}
}
