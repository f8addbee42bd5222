/*
 * Serves a room-sales summary report on top of ReportJqMain: it declares four filter prompts
 * (company, project, stage, building), grouped column headers, and one SQL query that totals sold,
 * unsold and overall rooms, area and amounts per stage, per building and per area. Prompt filters
 * reach the parent through the activity-context key promptParamCustomWhere, so setQeruySchemeParam
 * must store them before calling super. queryDataList turns the chosen values into SQL IN lists,
 * counts the whole result for the pager and returns one page ordered by area and row kind.
 * exportGrid can rerun queryData with a widened pager, then restores the pager and cached rows,
 * and writes the rows to an .xlsx file whose web URL it records as exportFilePath.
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
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class BaohuaCalculateTotalReportMain extends ReportJqMain{
	//查询条件
	@Override
	public void setQeruySchemeParam()throws BfpException{
		// component names the prompt being filled; project is read up front because both the
		// building and the projectStages branches filter on it.
		String component = getParameter("component");
		String project = getParameter("project");
		// Narrows the prompt list for a component to the company or project already chosen; a
		// project prompt with no company matches nothing via oid=null.
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				// Single quotes in the value are doubled before it goes into the fragment, e.g.
				// a'b becomes a''b, and the fragment starts with " and " because it is appended to
				// an existing where clause.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
			
		}else if("building".equals(component)){
			// With no project chosen, nothing is stored here for the building prompt, so its list
			// is not narrowed by this method.
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and BuildingVO.project.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
			
		}else if("projectStages".equals(component)){
			if(!StringUtils.isEmpty(project)){
				// Stages are matched on their parent oid, so only stages under the chosen project
				// are offered.
				getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectStagesVO.parent.oid='").append(project.replace("'", "''")).append("' ").toString());
			}
			
		}
	
		// Must run after the custom where is stored, since the parent builds the prompt query from
		// the context.
		super.setQeruySchemeParam();
	}
	
	/**
	 * 查询 条件
	 */
	public List<ReportCondition> getConditionList(){
		// Company and project are built with nullProperty false, stage and building with true; the
		// property names set here are the ones queryDataList matches when it reads the query
		// values.
		List<ReportCondition> list = new ArrayList<ReportCondition>();
		ReportCondition rc=null;
		// Each later condition gets a new RelativeVariable, so settings such as the building
		// prompt's multi flag stay on that prompt alone.
		RelativeVariable rv= new RelativeVariable();
	    //	公司
		rc= new ReportCondition();
		rc.setProperty("company");
		rc.setLabel("公司");
		rc.setNullProperty(false);		
		rc.setDataType((short)7);
		rv.setCombox(true);
		// The company prompt posts its oid, while the project, stage and building prompts below
		// post their code.
		rv.setQuerySchema("CompanyPrompt");
		rv.setDisplayProperty("name");
		rv.setHiddenProperty("oid");
		rc.setRelativeComp(rv);
		// Defaults to the login company, but a companyCond left in the activity context wins.
		rc.setDefalutValue(getCompany().getOid());
		rc.setAdvancedConditio(false);
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			rc.setDefalutValue(companyCond);
		}
		list.add(rc);
		// 项目
		rc = new ReportCondition();
		rc.setProperty("project");
		rc.setLabel("项目");
		rc.setNullProperty(false);
		rc.setDataType((short)7);
		rv = new RelativeVariable();
		rv.setCombox(true);
		rv.setQuerySchema("ProjectValiaSaleQuerty");
		rv.setDisplayProperty("name");
		// The posted project value becomes projectCond in queryDataList and is compared with
		// FPROJECT in the main query and in each receipts subquery.
		rv.setHiddenProperty("code");
		rc.setRelativeComp(rv);
		rc.setAdvancedConditio(false);
		// Project allows one value; stage and building allow several, which reach queryDataList as
		// one comma-separated string.
		rc.setMulti(false);
		list.add(rc);
		//分区
		rc = new ReportCondition();
		rc.setProperty("projectStages");
		rc.setLabel("分区");
		rc.setNullProperty(true);
		rc.setDataType((short)7);
		rv= new RelativeVariable();
		rv.setCombox(true);
		rv.setQuerySchema("ProjectStagesQuery");
		rv.setDisplayProperty("name");
		rv.setHiddenProperty("code");
		rc.setRelativeComp(rv);
		// Several stages arrive as one comma string, e.g. "s1,s2", which toSqlInValue turns into
		// ('s1','s2').
		rc.setMulti(true);
		rc.setAdvancedConditio(false);
		list.add(rc);
		//楼座
		rc = new ReportCondition();
		rc.setProperty("building");
		rc.setLabel("楼座");
		rc.setNullProperty(true);
		rc.setDataType((short)7);
		rv = new RelativeVariable();
		rv.setCombox(true);
		// For buildings the multi flag is set on the prompt (RelativeVariable), not on the
		// condition as for stages.
		rv.setMulti(true);
		rv.setQuerySchema("BuildingQuery");
		rv.setDisplayProperty("name");
		rv.setHiddenProperty("code");
		rc.setRelativeComp(rv);
		rc.setAdvancedConditio(false);
		list.add(rc);
		return list;
	}
	
	//表头行数据
	public List<ReportQueryTitle> getTableTitle(){
		// Each column name must equal a column alias produced by the SQL in queryDataList (fname,
		// saleNum, skAmount and so on), or the grid shows that column empty.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt= new ReportQueryTitle();
		
		//	类别
		tt = new ReportQueryTitle();
		tt.setDisplay("类别");
		tt.setName("fname");
		tt.setWidth(80);
		list.add(tt);
	
		//	已售部分
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("saleNum");
		// Grouped headers: the number is how many columns, starting here, sit under the group
		// text.
		tt.setGroupNumber3(6);
		// This level-3 group spans the six sold columns saleNum, saleBuildArea, saleBuildPrice,
		// skAmount, notPayAmount and saleRoomAmount; adding or removing a column here means
		// changing 6.
		tt.setGroupText3("已售部分(含定金)");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实测面积(㎡)");
		tt.setName("saleBuildArea");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成交均价(元)");
		tt.setName("saleBuildPrice");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		//	成交总价
		tt = new ReportQueryTitle();
		tt.setDisplay("其中:实收款");
		tt.setName("skAmount");
		// The level-2 group nests inside the sold group and covers the three amount columns
		// skAmount, notPayAmount and saleRoomAmount.
		tt.setGroupNumber2(3);
		tt.setGroupText2("成交总价(元)");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("其中:未收款");
		tt.setName("notPayAmount");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("saleRoomAmount");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
	
		//	未售部分
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("unsoldNum");
		// Four columns sit under this group: unsoldNum, unsoldArea, unsoldPrice and unsoldAmount.
		tt.setGroupNumber2(4);
		tt.setGroupText2("未售部分");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实测面积(㎡)");
		tt.setName("unsoldArea");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("销售均价(元)");
		tt.setName("unsoldPrice");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预计总价(元)");
		tt.setName("unsoldAmount");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		
		//	合计
		tt = new ReportQueryTitle();
		tt.setDisplay("套数");
		tt.setName("allNum");
		// The three closing columns allNum, allArea and allAmount form this group, so the counts
		// 6, 3, 4 and 3 together cover every column after fname.
		tt.setGroupNumber2(3);
		tt.setGroupText2("合计");
		tt.setDataType((short)7);
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实测面积(㎡)");
		tt.setName("allArea");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);
		

		tt = new ReportQueryTitle();
		tt.setDisplay("收入合计(元)");
		tt.setName("allAmount");
		tt.setDataType((short)7);
		tt.setWidth(100);
		list.add(tt);

	
		return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		// A filter left null means it was not chosen, which later selects the unfiltered branch of
		// each condition.
		String company = null, project = null, projectStages = null, building = null;
		
		Page page = getPager();
		if(queryDataList!=null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){				
				ReportQueryData qd=it.next();
				// Null or empty values are skipped, so an empty prompt never turns into an IN list
				// with one empty string.
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String)qd.getQueryValue();
				}else if("projectStages".equals(qd.getProperty())){
					projectStages = ((String)qd.getQueryValue());
				}else if("building".equals(qd.getProperty())){
					building = (String)qd.getQueryValue();
				}
			}
			
		}
		Map rs = new HashMap();
		
		// The user code feeds the authorization function used when no project is chosen.
		String userCode = getUser().getCode();
		// With no project picked, every clause is limited to the projects getProjectAuthorizeTable
		// returns for the current user; a picked value is a comma list turned into an IN list.
		String projectCond = StringUtils.isEmpty(project) ? new StringBuilder(" (select foid from getProjectAuthorizeTable('").append(userCode == null ? null : userCode.replace("'", "''")).append("')) ").toString() : toSqlInValue(project);
		// Stage and building filters go on all three union branches and the totals, so the '合计'
		// rows always match the detail rows they sum.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in "+toSqlInValue(projectStages);
		String buildingCond = StringUtils.isEmpty(building) ? " " : " and lz.fOid in "+toSqlInValue(building);
		// One SQL yields three row kinds per area, tagged by orderNum: 1 = per-stage rows for
		// non-type-3 housing, 2 = per-building rows for FHOUSETYPE 3, 3 = a '合计' total per area
		// over all rooms; the third branch has no TPROPERTYTYPE join, so its totals also count
		// rooms the first two drop.
		String sql = new StringBuilder("Select *,saleRoomAmount - skAmount as notPayAmount,(Case When saleBuildArea <> 0 then Convert(numeric(14,2),saleRoomAmount / saleBuildArea) else 0 End) as saleBuildPrice, ")
			.append("	(Case When unsoldArea <> 0 then Convert(numeric(14,2),unsoldAmount / unsoldArea) else 0 End) as unsoldPrice From ( ")
				.append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,fq.fname,1 as orderNum,Sum(Case When fw.FROOMSTATUS in (6,7,8) then 1 else 0 End) as saleNum, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then fw.FBUILDAREA else 0 End) as saleBuildArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleRoomAmount, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(sk.skAmount,0) else 0 End) as skAmount, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
				.append("		Sum(1) as allNum, ")
				.append("		Sum(fw.FBUILDAREA) as allArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) End) as allAmount ")
				.append("	From TROOM fw ")
				.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
				.append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
				.append("	Left Join ( ")
				.append("		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("		From TSALEFINANCECOLLECTMAKE skd ")
				.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("		Where skd.FPROJECT in ").append(projectCond).append(" and skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("		Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE <> 3 ").append(projectStagesCond).append(buildingCond)
				.append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),fq.fname ")
				.append("	Union All ")
				.append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,lz.fname,2 as orderNum,Sum(Case When fw.FROOMSTATUS in (6,7,8) then 1 else 0 End) as saleNum, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then fw.FBUILDAREA else 0 End) as saleBuildArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleRoomAmount, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(sk.skAmount,0) else 0 End) as skAmount, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
				.append("		Sum(1) as allNum, ")
				.append("		Sum(fw.FBUILDAREA) as allArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) End) as allAmount ")
				.append("	From TROOM fw ")
				.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				.append("	Inner Join TPROPERTYTYPE yt On fw.fPropertyType = yt.fOid ")
				.append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
				.append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
				.append("	Left Join ( ")
				.append("		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("		From TSALEFINANCECOLLECTMAKE skd ")
				.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("		Where skd.FPROJECT in ").append(projectCond).append(" and skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("		Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 and yt.FHOUSETYPE = 3 ").append(projectStagesCond).append(buildingCond)
				.append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End),lz.fName ")
				.append("	Union All ")
				.append("	Select (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) as orderName,'合计' as fname,3 as orderNum,Sum(Case When fw.FROOMSTATUS in (6,7,8) then 1 else 0 End) as saleNum, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then fw.FBUILDAREA else 0 End) as saleBuildArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) else 0 End) as saleRoomAmount, ")
				.append("		Sum(Case When fw.FROOMSTATUS in (6,7,8) then ISNULL(sk.skAmount,0) else 0 End) as skAmount, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then 1 else 0 End) as unsoldNum, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FBUILDAREA else 0 End) as unsoldArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else 0 End) as unsoldAmount, ")
				.append("		Sum(1) as allNum, ")
				.append("		Sum(fw.FBUILDAREA) as allArea, ")
				.append("		Sum(Case When fw.FROOMSTATUS < 6 then fw.FAMOUNT else ISNULL(xsd.FsaleRoomAmount + xsd.fareaDiffAmount,0) End) as allAmount ")
				.append("	From TROOM fw ")
				.append("	Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid ")
				.append("	Inner Join TPROJECTSTAGES fq On lz.FPROJECTSTAGES = fq.fOid ")
				.append("	Left Join TSUBSCRIBEV xsd On fw.fOid = xsd.FROOM and xsd.fStatus in (2,3) ")
				.append("	Left Join ( ")
				.append("		Select skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as skAmount ")
				.append("		From TSALEFINANCECOLLECTMAKE skd ")
				.append("		Inner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent ")
				.append("		Inner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid ")
				.append("		Where skd.FPROJECT in ").append(projectCond).append(" and skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and kx.finExpenseProperty in (1,2,3,4,5,81) ")
				.append("		Group by skd.FROOM,skd.FSALEOPPORUNITY ")
				.append("	) sk On xsd.FROOM = sk.FROOM and xsd.FSALEOPPORUNITY = sk.FSALEOPPORUNITY ")
				.append("	Where fw.FPROJECT in ").append(projectCond).append(" and fw.fStatus = 3 ").append(projectStagesCond).append(buildingCond)
				.append("	Group by (Case When fq.fname like '%东区%' then '东区' When fq.fname like '%西区%' then '西区' else fq.fname End) ")
				.append(") A ")
			.toString();
			
		// The paged query goes through this dao, while the count above it uses the inherited
		// findBySQL.
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		System.out.println(sql);
		// The full query runs once just to count rows for the pager, then again paged; both must
		// stay the same SQL or the page count will drift from the data.
		List ds= findBySQL(sql);
		// totalNumber is the row count of the unpaged result, not of the returned page.
		rs.put("totalNumber", ds.size());
		// The ordering passed here fixes the report order; without orderNum the total row of an
		// area could come before its details.
		List data = dao.findBySQLPage(sql, " orderName,orderNum ",page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = rs==null||rs.get("totalNumber")==null?0:(Integer)rs.get("totalNumber");
		// The pager gets the full count before autoCalculate recomputes its derived values.
		page.setTotalNumber(totalNumber);			
		page.autoCalculate();			
		List list = rs==null?null:(List)rs.get("rows");
			
		return list;
	}
	
	/**
	 * Turns "a,b" into ('a','b'), doubling any single quote; an empty item between commas becomes
	 * ''.
	 */
	private static String toSqlInValue(String commaStr) {
		StringBuilder sb = new StringBuilder("(");
		// String.split drops trailing empty items and nothing is trimmed: "a,b," gives ('a','b'),
		// and "a, b" gives ('a',' b') with the space kept.
		String[] values = commaStr.split(",");
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("'").append(values[i].replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		
		// The parent's settings are kept and only these keys are overridden: no footer row, no
		// row-selection checkboxes, and row numbers in a 50-pixel column.
		JSONObject setting = super.getJqGridModel(params);
		
		setting.put("footer", false);
		setting.put("multiselect", false);
		
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Fixed page size of 100 rows per page for this report.
	 */
	public int getPageSize(){
		return 100;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// The system parameter exportCurrentPage is a comma list of activity codes; if this
		// activity's code is listed, export defaults to the current page only.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		
		// Because && binds tighter than ||, the full rerun below happens when this activity is not
		// listed, or when exportPage is "all"; for example, listed plus "all" gives isCurrentPage
		// true, all true, currentPage false, so every row is exported.
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		
		// currentPageForce sets both flags, so the rerun condition is false even when the activity
		// is not listed.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		
		String property = this.getParameter("property");
		property = property==null?"":property;
		
		// Grid settings are cached per property under jqgridParams_ plus the property, and are
		// rebuilt through getJqGridModel when no cached entry exists.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting==null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}

	    Map tb = null;
	    Page page = getPager();
	    int cp = page.getCurrentPage();
	    int ps = page.getPageSize();
	    String dataKey = (String)setting.get("dataKey");
	    // The rows cached under dataKey are saved first, because a full-export rerun replaces that
	    // entry and the finally block puts the saved list back.
	    List oldList = (List)getBfpActivityContext().get(dataKey);
		try{
			// Unless export is limited to the current page, the pager is widened to one page of
			// Integer.MAX_VALUE rows and the query reruns so every row is exported.
			if(!isCurrentPage||all&&!currentPage){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				
		        // After this call the rows are read back from the context under dataKey, not from
		        // a return value.
		        queryData();
			}
			List dataList = (List)getBfpActivityContext().get(dataKey);
			
			// The sum row is appended to a copy of the data list, so the list restored below
			// stays as it was.
			Map sum = (Map)getBfpActivityContext().get("sum");
			if(sum!=null){
				// The label is written into the sum map held in the context itself, so that map
				// keeps statusStr after the export.
				sum.put("statusStr", "共计");
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}

			tb = getJqGridJsonData(setting, dataList, page);
		}finally{
			// These restores run even when the query or grid conversion throws, so the screen
			// keeps its page number and size.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
      
	    // With a property given, the class code gets it as a suffix after a dot; with none, the
	    // plain class code is used.
	    String mClassCode = StringUtils.isEmpty(property)?this.getMClassCode():new StringBuilder(String.valueOf(this.getMClassCode())).append(".").append(property).toString();
	    Map sheetData = super.getSheetData(this.getMActivity().getName(), mClassCode, setting, tb==null?null:(List)tb.get("rows"));
	    
	    // The file name is the activity code plus "_data"; the .xlsx extension is added inside the
	    // other exportGrid.
	    String filePath = exportGrid(new StringBuilder(String.valueOf(this.getMActivityCode())).append("_data").toString(), CollectionUtils.list(new Object[] { sheetData }));
	    // The returned URL is handed to the page as init data under exportFilePath.
	    this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * 导出Excel,返回文件地址
	 * @param fileName
	 * @param sheetDatas
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// This check sits outside the try, so the IllegalArgumentException reaches the caller
		// unwrapped rather than as a BfpException.
		if((sheetDatas == null) || (sheetDatas.isEmpty())) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash is dropped so the temp dir joins the host real path as a relative
			// part.
			tempfile = ((tempfile.startsWith("\\")) || (tempfile.startsWith("/"))) ? tempfile.substring(1) : tempfile;
			// Each export lands in its own uuid folder, so exports of the same report never
			// overwrite each other.
			String filePath = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(tempfile).append(File.separator).append(StringUtils.uuid()).append(File.separator).append(fileName).append(".xlsx").toString();
			tool = POIExcel._instance();
			// The workbook file is created at the full path before any sheet is added; each map in
			// sheetDatas then becomes one sheet.
			tool.createExcel(filePath);
			//写excel数据
			Iterator it3 = sheetDatas.iterator();
			while(it3.hasNext()){
				Map sheetData = (Map)it3.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				//设置表头
				Map setting = (Map)sheetData.get("setting");
				// Column widths are given in pixels through setColumnWidthPX, and entries with no
				// width keep the default.
				List colModel = (List)setting.get("colModelTemp");
				// Column i in the Excel sheet maps to the i-th colModel entry, so widths and
				// hidden flags line up with the exported cells.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					//隐藏列
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				
				//写入数据
				List rows = (List)sheetData.get("rows");
				// The list index i is used directly as the sheet row, so a null row still uses up
				// its index and leaves a blank row.
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row !=null){
						List cells = (List) row.get("cells");
						String cellstyle = (String) row.get("cellstyle");
						// Cells are placed by list index j, so a null cell leaves its column blank
						// in that row.
						for(int j=0;j<cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell != null){
								// With row style "a" and cell style "b" the result is "a;b"; with
								// no row style it is ";b".
								String style = cellstyle == null ? "":cellstyle;
								// A cell's own style is appended after the row's cellstyle, so the
								// cell style applies on top of the row one.
								style = cell.get("style") == null ? style : style + ";" + cell.get("style");
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row's own style key is applied after its cells are written.
						tool.setRowStyle(i, (String)row.get("style"));
						
					}
									
				}
				
				//是否密码保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey"); //获取当前密码
					tool.setSheetProtection(password);
				}
				
			}
			// 设置固定列
			tool.setCreateFreezePane(4,0,4,0);
			// save writes the workbook and returns the file whose absolute path becomes the
			// download URL.
			File file = tool.save();
			
		      

			// Stripping the host real path turns the file path into a web path; backslashes become
			// slashes for the URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			String returnURL = ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
			return returnURL;
		} catch (Exception e) {
			e.printStackTrace();
			// The original exception is kept as the cause of the BfpException.
			throw new BfpException(e.getMessage(), e);
		} finally {
			// An error while closing is only printed, so it never replaces the URL or the
			// exception from the try block.
			try{ 
				if(tool != null)
					tool.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		
	}
}
