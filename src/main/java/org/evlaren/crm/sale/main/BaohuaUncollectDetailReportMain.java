/*
 * Builds a paged report of signed sales contracts that still have money left to collect, with
 * filter conditions, grid columns, a footer of totals and an Excel export. getTableTitle puts a
 * totals fragment under "sumSql" in the activity context, and queryDataList reads it, so titles
 * must be built before the query runs. queryDataList builds one T-SQL statement from the filters,
 * counts and totals the full result, then fetches a single page. It stores the totals under "sum",
 * which getFooterData and exportGrid read back. exportGrid may rerun the query for all rows, adds
 * a totals row, writes an xlsx file and restores the pager and cached rows.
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
 * 未收款明细表
 */
public class BaohuaUncollectDetailReportMain extends ReportJqMain {
	
	/**
	 * Limits the prompt lookups before the base class builds them. The project prompt is tied to
	 * the chosen company, or gets a null-oid clause when no company is chosen. The building prompt
	 * is tied to the chosen project only when one is given. Single quotes are doubled so the value
	 * stays inside the quoted literal, and the base call comes last so it sees the clause.
	 */
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		String project = getParameter("project");
		if("project".equals(component)){
			String company = getParameter("company");
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' ");
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid=null ");
			}
		}else if("building".equals(component)){
			if(!StringUtils.isEmpty(project)){
				getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project.oid='"+project.replace("'", "''")+"' ");
			}
		}
		super.setQeruySchemeParam();
	}
	
	/**
	 * Finds the posted company oid in the "initialData" company list, makes it the current company
	 * and returns true to the UI. An empty oid, a missing list or no match leaves the company
	 * unchanged and adds no return value.
	 */
	public void  changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map) getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				// The null check in the loop condition makes a missing list behave like an empty
				// one.
				for (int i = 0; list != null && i < list.size(); i++) {
					CompanyVO vo = (CompanyVO) list.get(i);
					if (vo != null && companyoid.equals(vo.getOid())) {
						company = vo;
						break;
					}
				}
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Declares the five filters in display order. Company and project are marked not nullable,
	 * while building, customer and room are optional.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList= new ArrayList<ReportCondition>();
		ReportCondition condition=null;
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
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		// A non-empty "companyCond" in the activity context replaces the current-company default
		// set just above.
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		condition.setMulti(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("building");
		condition.setLabel("楼座");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		// Building allows several picks, and queryDataList turns the value into an IN list with
		// commaStrToSqlInValue.
		variable.setMulti(true);
		variable.setQuerySchema("BuildingQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客户");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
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
	 * Builds the grid columns in order. Each money column also adds "sum(name) name," to a totals
	 * fragment, so the four totalled columns are saleRoomAmount, monthPayAmount, allPayAmount and
	 * notPayAmount.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		String sumSql = "";
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户姓名");
		tt.setName("customerName");
		tt.setGroupNumber2(3);
		tt.setGroupText2("购房信息");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("房号");
		tt.setName("roomCode");
		tt.setWidth(150);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("成交总价");
		tt.setName("saleRoomAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		// After the first money column the fragment is "sum(saleRoomAmount) saleRoomAmount,".
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		tt.setDisplay("大定日期");
		tt.setName("subDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("saleDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("最后一次付款日期");
		tt.setName("lastPayDate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("本月付款");
		tt.setName("monthPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		tt.setDisplay("已收款");
		tt.setName("allPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		tt = new ReportQueryTitle();
		tt.setDisplay("未收款");
		tt.setName("notPayAmount");
		tt.setDataType((short) 7);
		tt.setWidth(100);
		list.add(tt);
		sumSql += "sum("+tt.getName()+") "+tt.getName()+",";
		
		tt = new ReportQueryTitle();
		tt.setDisplay("大定距今时间(天)");
		tt.setName("afterSubDays");
		tt.setWidth(120);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("未付款比例");
		tt.setName("notPayRate");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("备注");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		
		// Drops the final comma, leaving a select list that ends "... ,sum(notPayAmount)
		// notPayAmount".
		if(sumSql.endsWith(",")){
			sumSql = sumSql.substring(0, sumSql.length()-1);
		}
		// queryDataList reads this key to wrap its query in a totals select.
		getBfpActivityContext().put("sumSql", sumSql);
		return list;
	}

	/**
	 * Collects the filter values, skipping null or empty ones and ignoring unknown properties; if
	 * a property repeats, the last value wins. It returns one page of rows and sets the pager
	 * total from the full count.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String  company =null;
		String  project =null;
		String  building =null;
		String  customerName =null;
		String  roomName=null;
		Page page = getPager();
		if(queryDataList != null) {
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue())){
					continue;
				}
				if("company".equals(qd.getProperty())){
					company = (String) qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project = (String) qd.getQueryValue();
				}else if("building".equals(qd.getProperty())){
					building = (String) qd.getQueryValue();
				}else if("customerName".equals(qd.getProperty())){
					customerName = (String) qd.getQueryValue();
				}else if("roomName".equals(qd.getProperty())){
					roomName = (String) qd.getQueryValue();
				}
			}
		}
		Map rs = new HashMap();
		// With no project chosen, both the collections subquery and the main query are limited to
		// the projects returned by getProjectAuthorizeTable for the user's code. Otherwise the
		// comma-separated project values become an IN list.
		String projectCond = StringUtils.isEmpty(project)?(" (select foid from getProjectAuthorizeTable('"+getUser().getCode()+"')) "):StringUtils.commaStrToSqlInValue(project.replace("'", "''"));
		// Each optional filter becomes an empty or blank string when unused, so plain
		// concatenation onto the query adds nothing.
		String buildingCond = StringUtils.isEmpty(building)?(" "):(" and lz.fOid in "+StringUtils.commaStrToSqlInValue(building.replace("'", "''")));
		// The match is by substring, and quotes are doubled, but % and _ typed by the user still
		// act as LIKE wildcards.
		String customerNameCond = StringUtils.isEmpty(customerName)?(""):(" and qy.fsaleOpporunityDesc like '%"+customerName.replace("'", "''")+"%'");
		String roomNameCond = StringUtils.isEmpty(roomName)?(""):(" and fw.fname like '%"+roomName.replace("'", "''")+"%'");
		
		// qy holds vouchers of type 3 with status 2 or 3. rg matches a type 2 voucher for the same
		// room and opportunity, with status 8 and close type 4, and supplies subDate. sk sums
		// collection lines per room and opportunity. lastPayDate takes the max of yyyy-mm-dd
		// strings (style 23) over the qualifying lines; '' sorts below any date, so it stays ''
		// only when none qualify. For notPayRate, an amount of 1000000 with 250000 collected gives
		// 750000*100.0/1000000, which yields "75.00 %". Only rows with a positive balance are
		// kept.
		String sql = "Select qy.fsaleOpporunityDesc as customerName,fw.fCode as roomCode,qy.FsaleRoomAmount as saleRoomAmount, "+
					"\trg.fVoucherdate as subDate,qy.fVoucherdate as saleDate,sk.lastPayDate,sk.monthPayAmount,sk.allPayAmount," +
					"qy.FsaleRoomAmount - ISNULL(sk.allPayAmount,0) as notPayAmount, "+
					"\t(Case When rg.fVoucherdate is not NULL then DATEDIFF(dd,rg.fVoucherdate,GETDATE()) else 0 End) as afterSubDays, "+
					"\tConvert(varchar,Convert(numeric(14,2),(qy.FsaleRoomAmount - ISNULL(sk.allPayAmount,0)) * 100.0 / qy.FsaleRoomAmount)) + ' %' as notPayRate, "+
					"\tlz.fCode as buildingCode,fw.FLAYERNO as layerNo,fw.FUNITNO as unitNo,fw.FLEVELNO as levelNo " +
					"From TSUBSCRIBEV qy " +
					"Inner Join TROOM fw On qy.FROOM = fw.fOid "+
					"Inner Join TBUILDING lz On fw.FBUILDING = lz.fOid "+
					"Left Join TSUBSCRIBEV rg On qy.FROOM = rg.FROOM and qy.FSALEOPPORUNITY = rg.FSALEOPPORUNITY and rg.fsaleVoucherType = 2 "+
					"and rg.fStatus = 8 and rg.fcloseType = 4 "+
					"Left Join ( "+
					"\tSelect skd.FROOM,skd.FSALEOPPORUNITY,Sum(skmx.FAMOUNT) as allPayAmount, "+
					"\t\tMax(Case When skmx.FAUTOMATICWRITEGENERATED = 0 and (skmx.FLINETYPE in (1,3) " +
					"or (skmx.FLINETYPE = 2 and kx.finExpenseProperty = 81)) then Convert(varchar,skmx.FCOLLECTIONDATE,23) else '' End) lastPayDate, "+
					"\t\tSum(Case When Year(skmx.FCOLLECTIONDATE) = Year(Getdate()) and Month(skmx.FCOLLECTIONDATE) = Month(GetDate()) and (skmx.FLINETYPE in (1,3) " +
					"or (skmx.FLINETYPE = 2 and kx.finExpenseProperty = 81)) then skmx.FAMOUNT else 0 End) as monthPayAmount "+
					"\tFrom TSALEFINANCECOLLECTMAKE skd "+
					"\tInner Join TSALEFINANCECOLLECTMAKELINE skmx On skd.fOid = skmx.fparent "+
					"\tInner Join TMONEYNAME kx On skmx.FMONEYNAME = kx.fOid "+
					"\tWhere skd.FPROJECT in "+projectCond+" and skd.fStatus in (2,3) " +
					"and kx.finExpenseProperty in (1,2,3,4,81) "+
					"\tGroup by skd.FROOM,skd.FSALEOPPORUNITY " +
					") sk On qy.FROOM = sk.FROOM and qy.FSALEOPPORUNITY = sk.FSALEOPPORUNITY "+
					"Where qy.FPROJECT in "+projectCond+" and qy.fStatus in (2,3) and qy.fsaleVoucherType = 3 and qy.FsaleRoomAmount - ISNULL(sk.allPayAmount,0) > 0 "+
					buildingCond+customerNameCond+roomNameCond;

		BfpDao dao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		System.out.println(sql);
		// The whole unpaged result is loaded only to get its size as the total row count.
		List ds =  findBySQL(sql);
        rs.put("totalNumber",ds.size());
        
        // 合计
        String sumSql = (String) getBfpActivityContext().get("sumSql");
        IBfpDao dom = (IBfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
        // The full query is wrapped as derived table tb, so the totals cover every matching row
        // and not just the current page.
        List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ", true);
        if(sumMap.size()>0){
        	rs.put("sum", sumMap.get(0));
        }
		// When the totals query returns no row, null is stored here.
		getBfpActivityContext().put("sum", rs.get("sum"));
		
		// Rows are ordered by building code, then unit, layer and level, and fetched with the
		// pager's size and current page.
		List data = dao.findBySQLPage(sql, " buildingCode,unitNo,layerNo,levelNo ", page.getPageSize(), page.getCurrentPage());
		rs.put("rows",data);
		int totalNumber = rs!=null && rs.get("totalNumber") != null ? (Integer) rs.get("totalNumber") : 0;
        page.setTotalNumber(totalNumber);
        // Called after the total is set so the pager can recompute its page count.
        page.autoCalculate();
        List<Map> list = rs==null?null:(List<Map>)rs.get("rows");
		return list;
	}
	
	/**
	 * Turns on a footer row and row numbers on top of the base settings and turns off
	 * multi-select.
	 */
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}
	
	/**
	 * Every page shows 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Returns the stored totals as JSON, labelled "共计" under the rn key. It needs a prior
	 * queryDataList call to have stored "sum", and it writes the label into that stored map
	 * itself.
	 */
	public void getFooterData() {
		setUiEvent(true);
		Map  sum = (Map) getBfpActivityContext().get("sum");
		sum.put("rn","共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue",json);
	}

	/**
	 * Exports the grid to Excel. isCurrentPage is set when this activity's code is listed in the
	 * "exportCurrentPage" parameter, or when exportPage is "currentPageForce". Example: with the
	 * code listed, exportPage "currentPage" exports the shown page and "all" reruns the query.
	 * With the code not listed, every export reruns it.
	 */
	public					void				exportGrid									()throws BfpException{
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage = true;
			currentPage = true;
		}
		
		String property = getParameter("property");
		property = property==null?"":property;
		// Grid settings are cached per property under "jqgridParams_" plus the property, and are
		// rebuilt when absent.
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null){
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String) setting.get("dataKey");
		// Saved so the grid's cached page can be put back after an export replaces it with all
		// rows.
		List oldList = (List) getBfpActivityContext().get(dataKey);
		try {
			if(!isCurrentPage || (all&&!currentPage)) {
				// Page 0 with a size of Integer.MAX_VALUE makes queryData fetch every row as one
				// page.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			Map sum = (Map) getBfpActivityContext().get("sum");
			if(sum != null){
				// The list is copied before the totals row is added, so the cached list is
				// untouched. The label goes in customerName here, while the footer uses rn.
				dataList = new ArrayList(dataList);
				Map sumRow = new HashMap(sum);
				sumRow.put("customerName", "共计");
				dataList.add(sumRow);
			}
			tb = getJqGridJsonData(setting, dataList, page);
		}finally {
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// A non-empty property is appended to the class code with a dot.
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():(getMClassCode()+"."+property);
		Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, (List)(tb==null?null:tb.get("rows")));
		// The file is named after the activity code plus "_data".
		String filePath = exportGrid(getMActivityCode()+"_data", CollectionUtils.list(sheetData));
		addInitData("exportFilePath", filePath);
	}
	
	/**
	 * Writes each sheet map (name, setting with colModelTemp, rows of cells, optional protection)
	 * into one xlsx file under the configured temp directory, and returns its URL. A null or empty
	 * list is rejected.
	 */
	public 					String				exportGrid									(String fileName,List sheetDatas)throws BfpException{
		if(sheetDatas==null||sheetDatas.isEmpty())throw new IllegalArgumentException("the parameter is invalid!");
		POIExcel tool = null;
		try { 
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// Strips one leading slash or backslash so the directory is joined onto
			// getHostRealPath as a relative part.
			tempfile = (tempfile.startsWith("\\")||tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			
			// A fresh uuid folder per export keeps files with the same name apart.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
	        tool.createExcel(filePath);
	        for (Iterator it = sheetDatas.iterator();it.hasNext();) {
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column index i lines up with cell index j below, so widths (in pixels) and
				// hidden flags apply to the matching cells.
				for (int i = 0; i< colModel.size(); i++) {
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null)tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					if(Boolean.TRUE.equals(model.get("hidden")))tool.hideCol(i);
				}
				
				List rows = (List)sheetData.get("rows");
				for (int i=0; i<rows.size(); i++) {
					Map row = (Map)rows.get(i);
					if(row ==null)continue;
					List cells = (List)row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for (int j=0; j<cells.size(); j++) {
						Map cell = (Map)cells.get(j);
						if(cell ==null)continue;
						// The row's cellstyle comes first, then the cell's own style after a
						// semicolon. Row "a" with cell "b" gives "a;b", and no row style with cell
						// "b" gives ";b".
						String style = cellstyle==null?"":cellstyle;
						style = cell.get("style")==null?style:(style+";"+cell.get("style"));
						tool.setValue(i, j, cell.get("value"), style);
					}
					// The row style is set after all the row's cells are written.
					tool.setRowStyle(i, (String)row.get("style"));
				}
				
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					// The protection password is read from the "tkey" system parameter.
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
	        // 冻结前4列
	        tool.setCreateFreezePane(4, 0, 4, 0);
			File file = tool.save();
			// The host real path is cut from the file's absolute path, and backslashes become
			// slashes before the host URL is prefixed.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including one from POI or file I/O, is rethrown as BfpException with
			// the original message and cause.
			throw new BfpException(e.getMessage(),e);
		}finally{
			try {
				// A close failure is only printed, so it never replaces the result or the
				// exception from the try block.
				if(tool!=null) tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
