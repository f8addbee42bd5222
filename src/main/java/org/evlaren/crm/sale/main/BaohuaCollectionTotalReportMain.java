/*
 * Builds a per-project sales collection summary grid: it defines the filter conditions and the
 * columns, runs one grouped SQL query that joins subscriptions with planned and received payments,
 * and adds a totals footer and an Excel export. The methods share state through the activity
 * context. getTableTitle stores the sum expression under "sumSql". queryDataList reads that
 * expression and stores the totals under "sum". getFooterData and exportGrid then read "sum". So
 * the titles must be built before the query runs, and the query must run before the footer or
 * export reads the totals.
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

public class BaohuaCollectionTotalReportMain extends ReportJqMain
{

	/**
	 * Sets the extra where fragment for the prompt query that fills the named combo. Projects are
	 * limited to the chosen company, buildings to the chosen project, and stages to those whose
	 * parent is the chosen project. Single quotes are doubled before the value is put into the
	 * fragment. With no project chosen, the building and stage branches put nothing.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		String component = this.getParameter("component");
		String project = this.getParameter("project");
		if("project".equals(component)){
			String company = this.getParameter("company");
			if(!StringUtils.isEmpty(company))
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
			else
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
		} else if("building".equals(component)){
			if(!StringUtils.isEmpty(project))
				this.getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='" + project.replace("'", "''") + "' ");
		} else if("projectStages".equals(component)){
			if(!StringUtils.isEmpty(project))
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectStagesVO.parent.oid='" + project.replace("'", "''") + "' ");
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Returns four filters: company, project, stage and building. The company filter keeps the
	 * combo's oid as its value, while the other three keep code.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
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
	 	// The company filter defaults to the user's own company, but a non-empty "companyCond"
	 	// from the context replaces that default.
	 	condition.setDefalutValue(getCompany().getOid());
	 	condition.setAdvancedConditio(false);
		String companyCond = (String) this.getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond))
			condition.setDefalutValue(companyCond);
	 	conditionList.add(condition);
	 	
	 	condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		// A new RelativeVariable is made here because the company condition still holds the first
		// one, and changing that object would alter the company combo too.
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(true);
		conditionList.add(condition);
	 	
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
	 	
	 	condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// On this filter, multi-selection is set on the combo variable, whereas project and stages
		// set it on the condition itself.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
	 	return conditionList;
	}

	/**
	 * Builds the grid columns and, for the six money columns after the first one, a matching sum
	 * expression. Each column name must equal an alias in the report SQL, because the totals query
	 * sums those aliases.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		// sum(...) expressions for the footer totals are collected alongside the columns
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约总销金额");
		tt.setName("saleAmount");
		tt.setDataType((short) 1);
		tt.setWidth(150);
		list.add(tt);
		// After this column the string is "sum(saleAmount) saleAmount,". Each later column appends
		// the same pattern.
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已到账金额");
		tt.setName("allPay");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付已到账");
		tt.setName("firstPayPay");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("首付未到账");
		tt.setName("firstPayBalance");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款已到账");
		tt.setName("loanPay");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("贷款未到账");
		tt.setName("loanBalance");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("总贷款金额");
		tt.setName("loanShould");
		tt.setDataType((short) 7);
		tt.setWidth(150);
		list.add(tt);
		sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
		
		// The trailing comma is cut, leaving "sum(saleAmount) saleAmount,...,sum(loanShould)
		// loanShould", ready to follow "select".
		if(sumSql.endsWith(","))
			sumSql = sumSql.substring(0, sumSql.length()-1);
		this.getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Collects the filter values, builds one grouped query with one row per project, counts its
	 * rows, computes the totals over it, and returns the requested page of rows.
	 */
	@SuppressWarnings("rawtypes")
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		String company = null;
		String project = null;
		String projectStages = null;
		String building = null;
		Page page = this.getPager();
		if(queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				// Null or empty filter values are skipped, so the matching local stays null and
				// that filter adds no condition.
				if(qd.getQueryValue() == null || "".equals(qd.getQueryValue()))
					continue;
				if("company".equals(qd.getProperty()))
					company = (String) qd.getQueryValue();
				else if("project".equals(qd.getProperty()))
					project = (String) qd.getQueryValue();
				else if("projectStages".equals(qd.getProperty()))
					projectStages = (String) qd.getQueryValue();
				else if("building".equals(qd.getProperty()))
					building = (String) qd.getQueryValue();
			}
		}
		Map rs = new HashMap();
		String userCode = this.getUser().getCode();
		// With no project chosen, the project set is the subquery over getProjectAuthorizeTable
		// for the user's code. Otherwise it is an IN list, for example "a,b" becomes ('a','b').
		String projectCond = StringUtils.isEmpty(project) ? 
				" (select foid from getProjectAuthorizeTable('"+(userCode == null ? null : userCode.replace("'", "''"))+"')) " : toSqlInValue(project);
		// Stage and building filters add "and ..." clauses only when a value was given. Otherwise
		// they add an empty string or a space, and the SQL stays valid either way.
		String projectStagesCond = StringUtils.isEmpty(projectStages) ? "" : " and lz.FPROJECTSTAGES in " + toSqlInValue(projectStages);
		String buildingCond = StringUtils.isEmpty(building) ? " " : " and lz.fOid in " + toSqlInValue(building);
		// Subscriptions are joined to a per-subscription plan subquery ("should") and a
		// per-subscription collection subquery ("sk"). Both are keyed by project, room and sale
		// opportunity and restricted by the same project set, which appears three times. ISNULL
		// turns a missing left-join match into 0. Each balance is planned minus received for one
		// subscription, for example 100 planned and 30 received gives 70, and these amounts are
		// then summed per project.
		String sql = "Select xm.fName as projectName,qy.FPROJECT,xm.fcode,Sum(qy.FsaleRoomAmount) as saleAmount,"
				+ "Sum(ISNULL(sk.allPay,0)) as allPay,Sum(ISNULL(sk.firstPayPay,0)) as firstPayPay, "
				+ "\tSum(ISNULL(should.firstPayShould,0) - ISNULL(sk.firstPayPay,0)) as firstPayBalance, "
				+ "\tSum(ISNULL(sk.loanPay,0)) as loanPay,Sum(ISNULL(should.loanShould,0) - ISNULL(sk.loanPay,0)) as loanBalance,"
				+ "Sum(ISNULL(should.loanShould,0)) as loanShould From TSUBSCRIBEV qy "
				+ "Inner Join TROOM fw On qy.FROOM = fw.fOid Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid "
				+ "Inner Join TPROJECT xm On qy.FPROJECT = xm.fOid Left Join ( "
				+ "\tSelect jh.fproject,jh.froom,jh.fsaleOpporunity,Sum(Case When kx.finExpenseProperty in (1,4,81) then jh.FAMOUNT else 0 End) as firstPayShould, "
				+ "\t\tSum(Case When kx.finExpenseProperty in (2,3) then jh.FAMOUNT else 0 End) as loanShould "
				+ "\tFrom TSalePayPlan jh "
				+ "\tInner Join TMONEYNAME kx On jh.fmoneyName = kx.fOid "
				+ "\tWhere kx.finExpenseProperty in (1,2,3,4,81) and jh.fproject in " 
				+ projectCond + " "
				+ "\tGroup by jh.fproject,jh.froom,jh.fsaleOpporunity ) "
				+ "should On qy.FPROJECT = should.fproject and qy.FROOM = should.froom and qy.FSALEOPPORUNITY = should.fsaleOpporunity "
				+ "Left Join ( "
				+ "\tSelect skd.fproject,skd.FROOM,skd.FSALEOPPORUNITY,Sum(Case When kx.finExpenseProperty in (1,4,81) then skmx.FAMOUNT else 0 End) as firstPayPay, "
				+ "\t\tSum(Case When kx.finExpenseProperty in (2,3) then skmx.FAMOUNT else 0 End) as loanPay, "
				+ "\t\tSum(Case When kx.finExpenseProperty in (1,2,3,4,81) then skmx.FAMOUNT else 0 End) as allPay "
				+ "\tFrom TSALEFINANCECOLLECTMAKE skd "
				+ "\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "
				+ "\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "
				+ "\tWhere skd.fStatus in (2,3) and skd.FCOLLECTTYPE in (6,7) and skd.fproject in " + projectCond + " and kx.finExpenseProperty in (1,2,3,4,81) "
				+ "\tGroup by skd.fproject,skd.FROOM,skd.FSALEOPPORUNITY ) "
				+ "sk On qy.FPROJECT = sk.fproject and qy.FROOM = sk.froom and qy.FSALEOPPORUNITY = sk.fsaleOpporunity "
				+ "Where qy.FPROJECT in " + projectCond + " and qy.fStatus in (2,3) and qy.fsaleVoucherType = 3 " + projectStagesCond + buildingCond 
				+ "Group by xm.fName,qy.FPROJECT,xm.fcode ";
		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		System.out.println(sql);
		// The unpaged result is fetched only to count the projects for the pager.
		List ds = this.findBySQL(sql);
		rs.put("totalNumber", ds.size());
		String sumSql = (String) this.getBfpActivityContext().get("sumSql");
		IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
		// The report SQL is wrapped as the derived table tb and summed with the sumSql from
		// getTableTitle. Its first row is the totals map.
		List sumMap = dom.findBySQL("select " + sumSql + " from (" + sql + ") tb ", true);
		if(sumMap.size() > 0)
			rs.put("sum", sumMap.get(0));
		// The totals are stored for the footer and the export even when the sum query returned no
		// row, in which case null is stored.
		this.getBfpActivityContext().put("sum", rs.get("sum"));
		
		// The page shown is fetched separately, ordered by project code, using the pager's size
		// and current page.
		List data = dao.findBySQLPage(sql, " fcode ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows", data);
		
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs.get("totalNumber");
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}

	/**
	 * Turns a comma-separated string into a quoted SQL IN list, doubling single quotes, for
	 * example "p1,o'k" becomes ('p1','o''k'). Callers pass it only non-empty strings. Because
	 * split drops trailing empty parts, "a," gives ('a').
	 */
	private static String toSqlInValue(String commaStr){
		StringBuilder sb = new StringBuilder("(");
		String[] values = commaStr.split(",");
		for(int i = 0; i < values.length; i++){
			if(i > 0) sb.append(",");
			sb.append("'").append(values[i].replace("'", "''")).append("'");
		}
		return sb.append(")").toString();
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		// Turning on the footer makes the grid show the totals row from getFooterData. Row numbers
		// are shown in a 50-pixel column.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth",50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	public int getPageSize(){
		return 100;
	}
	
	/**
	 * Labels the stored totals map in the row-number column "rn" and returns it as JSON for the
	 * grid footer. It needs queryDataList to have stored "sum" first.
	 */
	public void getFooterData(){
		this.setUiEvent(true);
		Map sum = (Map) this.getBfpActivityContext().get("sum");
		sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		this.addInitData("returnValue", json);
	}

	/**
	 * Exports the grid to Excel with a totals row appended. The system parameter
	 * "exportCurrentPage" lists activity codes that export only the current page unless "all" is
	 * requested.
	 */
	@Override
	public void exportGrid() throws BfpException{
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(this.getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(this.getParameter("exportPage"));
		// "currentPageForce" exports only the current page even when this activity is not listed
		// in the parameter.
		if("currentPageForce".equals(this.getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		String property = this.getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		List oldList = (List) this.getBfpActivityContext().get(dataKey);
		try{
			// The data is queried again with every row on one page when the activity is not
			// listed, or when "all" is asked for. For example, a listed activity with
			// exportPage=all gives !true || (true && true), which is true, so every row is
			// reloaded.
			if(!isCurrentPage || (all && !currentPage)){
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			// The export rows are read back from the context under dataKey, whether reloaded above
			// or left over from the last query.
			List dataList = (List) this.getBfpActivityContext().get(dataKey);
			Map sum = (Map) this.getBfpActivityContext().get("sum");
			if(sum != null){
				sum = new HashMap(sum);
				sum.put("projectName", "共计");
				// A copy of the totals map is appended as the last export row, labelled in
				// its first column, projectName; the map that the footer reads stays as it is.
				dataList = new ArrayList(dataList);
				dataList.add(sum);
			}
				
			tb = this.getJqGridJsonData(setting, dataList, page);
		}finally{
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property is appended to the class code with a dot, selecting the matching
		// grid's model.
		String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() : getMClassCode() + "." + property;
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb == null ? null : (List) tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(new Object[]{sheetData}));
		this.addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map (name, setting, rows and a protection flag) to a new .xlsx file and
	 * returns the file's URL under the host URL. An empty or null list throws
	 * IllegalArgumentException rather than a BfpException.
	 */
	public String exportGrid(String fileName, List sheetDatas ) throws BfpException{
		if(sheetDatas == null || sheetDatas.isEmpty()) throw new IllegalArgumentException("the parameter is invalid!");
		
		POIExcel tool = null;
		try{
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the temporary directory is joined to the
			// host path as a relative path, for example "/temp" becomes "temp".
			tempfile = tempfile.startsWith("\\") || tempfile.startsWith("/") ? tempfile.substring(1) : tempfile;
			// A fresh uuid folder keeps exports that share the same file name apart.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + File.separator + fileName + ".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			
			Iterator it = sheetDatas.iterator();
			while(it.hasNext()){
				Map sheetData = (Map) it.next();
				String sheetName = (String) sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Width and hidden flags come from "colModelTemp" and are applied by column
				// position, so its order must match the cell order in each row.
				for(int i=0; i < colModel.size(); i++){
					Map model = (Map) colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List) sheetData.get("rows");
				for(int i = 0; i < rows.size(); i++){
					Map row = (Map) rows.get(i);
					if(row == null) continue;
					List cells = (List) row.get("cells");
					String cellstyle = (String) row.get("cellstyle");
					for(int j = 0; j < cells.size(); j++){
						Map cell = (Map) cells.get(j);
						if(cell == null) continue;
						
						// The row's cellstyle and the cell's own style are joined with ";", for
						// example "a" and "b" give "a;b". With no row style and a cell style "b",
						// the result is ";b".
						String style = (cellstyle == null ? "" : cellstyle);
						style = cell.get("style") == null ? style : style + ";" + cell.get("style");
						tool.setValue(i, j, cell.get("value"), style);
					}
					tool.setRowStyle(i, (String) row.get("style"));
				}
				
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// Protected sheets use the password held in the system parameter "tkey".
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
				
			}
			// The freeze pane is set once, after all sheets have been written.
			tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host's real path is removed from the saved file's path and backslashes become
			// slashes, giving a URL path under the host URL.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			// Any failure is rethrown as a BfpException carrying the original message and, as its
			// cause, the original exception.
			// The finally block still closes the workbook.
			throw new BfpException(e.getMessage(),e);
		}finally{
			// The workbook is closed on every path, and a failure to close is only printed, so it
			// does not hide the result or the earlier exception.
			try {
				if(tool != null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
