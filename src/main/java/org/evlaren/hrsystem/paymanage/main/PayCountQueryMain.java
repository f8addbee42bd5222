/*
 * Serves a payroll-count report screen: query conditions, paged rows fetched through the
 * "findPayCount" control service, grid column titles built from the pay definition lines of the
 * matching PayCountVO, and export of the grid to an .xlsx file. Most state is shared through the
 * activity context. queryDataList stores the service result under "PayCountList", which
 * getTableTitle reads after calling queryData. The title builder stores "departLevel", which the
 * Excel writer reads when merging organization cells. The department and employee prompts are
 * filtered by writing "promptParamCustomWhere" into the same context.
 */
package org.evlaren.hrsystem.paymanage.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.hrsystem.paymanage.vo.PayCountVO;
import org.evlaren.hrsystem.paymanage.vo.PayDefineLineVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.main.OrgUnitListMain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class PayCountQueryMain extends ReportJqMain {
	@Override
	public void changeCompany() throws BfpException {
		// The parent handles the company change first. This method then looks for the chosen oid
		// among the CompanyVO entries preloaded under "initialData", and reports returnValue true
		// only when a match is found and set.
		super.changeCompany();
		setUiEvent(true);
		String companyoid = getParameter("company");
		if (!StringUtils.isEmpty(companyoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				CompanyVO company = null;
				if (list != null) {
					for (Object item : list) {
						if (item instanceof CompanyVO
								&& companyoid.equals(((CompanyVO) item).getOid())) {
							company = (CompanyVO) item;
							break;
						}
					}
				}
				if (company != null) {
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}

	public void changeDepartment() throws BfpException {
		setUiEvent(true);
		String oids = null;
		String departmentoid = getParameter("departmentOid");
		if (StringUtils.isNotEmpty(departmentoid)) {
			// quotes inside the ids are doubled so they stay inside the literals
			oids = "'" + departmentoid.replace("'", "''").replace(",", "','") + "'";
		}
		if (!StringUtils.isEmpty(departmentoid)) {
			Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null && departmentoid != null) {
				// The clause restricts the staff prompt to the selected departments; an empty
				// selection below clears it so that every department is allowed again.
				this.getBfpActivityContext().put("promptParamCustomWhere",
						"and StaffVO_department.oid in(" + oids + ")");
				addInitData("returnValue", true);
			}

		} else {
			this.getBfpActivityContext().put("promptParamCustomWhere", "");
			addInitData("returnValue", true);
		}
	}

	public void changeYear() throws BfpException {
		// A year change reloads the report with the current conditions.
		this.queryData();
	}

	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme)
			throws BfpException {
		// Loading the employee combo overwrites whatever "promptParamCustomWhere" held before,
		// including a department filter, with a staff status filter.
		if ("employee".equals(property)) {
			this.getBfpActivityContext().put("promptParamCustomWhere",
					"and StaffVO.status =3 ");
		}
		return super.initComboboxDatas(property, mQueryScheme);
	}

	@Override
	public void queryData() throws BfpException {
		// Requests whose action is "getJqGridData" skip the parent query, so only other actions
		// re-run it.
		if (!"getJqGridData".equals(getAction().getCode())) {
			super.queryData();
		}
	}

	/**
	 * Builds five conditions in display order: company (required, defaulting to the current
	 * company's oid), then year and month as "yyyy" and "MM" fields, then department and employee
	 * as optional multi-select combos.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		// 公司
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		conditionList.add(condition);
		// 年份
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		// 月份
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月份");
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		conditionList.add(condition);
		// 部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		// 人员
		condition = new ReportCondition();
		condition.setProperty("employee");
		condition.setLabel("人员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		return conditionList;
	}

	@SuppressWarnings("unchecked")
	public List<ReportQueryTitle> getTableTitle() {
		try {
			// The query runs first so that "PayCountList" is in the context. A BfpException is
			// wrapped as unchecked because this method declares none.
			queryData();
		} catch (BfpException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
		Map data = (Map) this.getBfpActivityContext().get("PayCountList");
		return (List<ReportQueryTitle>) (List) getPayCountListTableTitle(data);
	}

	@SuppressWarnings("unchecked")
	public List<? extends TableTitle> getPayCountListTableTitle(Map orgData) {
		List titles = new ArrayList();
		// Without an "orgMap" an empty title list is returned and "departLevel" is not stored.
		if (orgData == null || orgData.get("orgMap") == null) {
			return titles;
		}
		Map orgMap=(Map) orgData.get("orgMap");
		Map conds=(Map) orgMap.get("conds");
		String company=(String) conds.get("company");
		String year=(String) conds.get("year");
		String month=(String) conds.get("month");
		// The deepest organization level is kept in the context for the cell merging done in
		// exportGrid.
		int maxLevel=NumberUtils.getInt(orgMap.get("maxLevel"));
		getBfpActivityContext().put("departLevel", maxLevel);
		try {
			titles = OrgUnitListMain.getOrgUnitListTableTitle(orgData);
			
			TableTitle tt = new TableTitle();
			
			List defineLines = getPayDefineList(company, year, month);
			Map defineMap = new HashMap();
			List leaf = new ArrayList();
			// two and three are prefix lengths of struId used to find parents. With 8-character
			// ids only, two=4. Once any 12-character id appears, three=4 and two=8, so a leaf
			// "000100020003" gets its level-3 header from "0001" and its level-2 header from
			// "00010002".
			int two = 0, three = 0;
			for (int i = 0; i < defineLines.size(); i++) {
				PayDefineLineVO pd = (PayDefineLineVO) defineLines.get(i);
				defineMap.put(pd.getStruId(), pd);
				if (pd.isLeaf()) {
					leaf.add(pd);
				}
				if (pd.getStruId().length() == 8) {
					two = two < 4 ? 4 : two;
				} else if (pd.getStruId().length() == 12) {
					three = 4;
					two = 8;
				}
			}
			// groupSet ensures that each parent header is attached only once, to the first leaf
			// under that parent.
			Set groupSet = new HashSet();
			for (int i = 0; i < leaf.size(); i++) {
				PayDefineLineVO d = (PayDefineLineVO) leaf.get(i);
				tt = new TableTitle();
				tt.setDisplay(d.getName());
				// The column name carries the definition oid, so it must match the keys of the row
				// data.
				tt.setName("def_" + d.getOid());
				tt.setDataType((short) 7);
				tt.setWidth(80);
				titles.add(tt);

				String struId = d.getStruId();
				String pstruId;
				if (three > 0 && struId.length() > three) {
					pstruId = struId.substring(0, three);
					PayDefineLineVO p = groupSet.contains(pstruId) ? null
							: (PayDefineLineVO) defineMap.get(pstruId);
					if (p != null) {
						int n = 1;
						// The span counts the consecutive following leaves that share the prefix,
						// which relies on the struId sort in getPayDefineList. With two=4, the
						// leaves 00010001, 00010002 and 00020001 give the first leaf span 2 under
						// "0001" and the third leaf span 1 under "0002".
						for (int j = i + 1; j < leaf.size(); j++) {
							PayDefineLineVO next = (PayDefineLineVO) leaf
									.get(j);
							if (!next.getStruId().startsWith(pstruId))
								break;
							n++;
						}
						tt.setGroupNumber3(n);
						tt.setGroupText3(p.getName());

						groupSet.add(pstruId);
					}
				}
				if (two > 0 && struId.length() > two) {
					pstruId = struId.substring(0, two);
					PayDefineLineVO p = groupSet.contains(pstruId) ? null
							: (PayDefineLineVO) defineMap.get(pstruId);
					if (p != null) {
						int n = 1;
						for (int j = i + 1; j < leaf.size(); j++) {
							PayDefineLineVO next = (PayDefineLineVO) leaf
									.get(j);
							if (!next.getStruId().startsWith(pstruId))
								break;
							n++;
						}
						tt.setGroupNumber2(n);
						tt.setGroupText2(p.getName());

						groupSet.add(pstruId);
					}
				}
			}
		} catch (BfpException e) {
			// On failure the titles built so far are returned rather than an error.
			e.printStackTrace();
		}
		return titles;
	}

	/**
	 * Takes the first PayCountVO matching company, year and month. Only when it has pay count
	 * lines does it return the "define" objects of its define lines, sorted by struId; otherwise
	 * it returns an empty list. A null argument becomes the text null inside the quotes.
	 */
	private static List getPayDefineList(String company, String year,
			String month) throws BfpException {
		List defineLines = null;
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton()
				.getBeanBfpDao("bfpDao",
						ServiceContext._singleton().getLogInNo());
		// quotes in the values are doubled so they stay inside the literals
		String hql1 = "from PayCountVO where company = '"
				+ (company == null ? null : company.replace("'", "''"))
				+ "' and  year = '"
				+ (year == null ? null : year.replace("'", "''"))
				+ "' and month='"
				+ (month == null ? null : month.replace("'", "''")) + "'";
		List rs1 = bfpDao.findByHQL(hql1);
		PayCountVO vo = (rs1 != null && !rs1.isEmpty()) ? (PayCountVO) rs1
				.get(0) : null;
		if (vo != null && vo.getPayCountLine() != null
				&& !vo.getPayCountLine().isEmpty()) {
			defineLines = CollectionUtils.fetchValues(
					vo.getPayCountDefineLine(), "define");
			CollectionUtils.sort(defineLines, "struId");
		}
		return defineLines == null ? new ArrayList() : defineLines;
	}
	
	public int getPageSize() {
		// Fixed page size of 40 rows for this report.
		return 40;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Map<String, String> conds = toParameterMap(queryDataList);
		Page page = this.getPager();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		// Inserting at index 0 makes the parameter order conditions, page size, then current page.
		paramList.add(0, new ServiceParam(conds, Map.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) super.InvokeCtrlService("findPayCount", paramList);
		List list = null;
		if (rs != null) {
			// A missing total counts as 0. The whole result map is kept under "PayCountList" for
			// the title builder, and only its "rows" list is returned.
			int totalNumber = (rs.get("totalNumber") == null) ? 0
					: (Integer) rs.get("totalNumber");
			page.setTotalNumber(totalNumber);
			page.autoCalculate();
			this.getBfpActivityContext().put("PayCountList", rs);
			list = rs == null ? null : (List) rs.get("rows");
		} else {
			page.setTotalNumber(0);
			page.autoCalculate();
		}
		return list;
	}
	
	public void exportGrid() throws BfpException {
		// "exportCurrentPage" holds a comma-separated list of activity codes that may export only
		// the page already loaded.
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;//判断是否导出当前页
		if(!StringUtils.isEmpty(settings)) {
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));//导出全部
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));//导出当前页
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);
		if(setting == null) {
			setting = getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property",property).get()));
		}
		Map tb = null;
		Page page = getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		List oldList = (List)getBfpActivityContext().get(dataKey);
		try {
			// Unless this activity is listed for current-page export, or when "all" is requested
			// without "currentPage", the query is re-run from page 0 with Integer.MAX_VALUE as
			// page size so that every row is exported.
			if(!isCurrentPage||(all&&!currentPage)) {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List) getBfpActivityContext().get(dataKey);
			tb = getJqGridJsonData(setting,dataList,page);
		} finally {
			// Paging and the previously loaded list are restored even if the export query fails,
			// so the on-screen grid keeps its state.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			getBfpActivityContext().put(dataKey, oldList);
		}
		// With a property, the class code gets it as a suffix, such as "code.property".
		String mClassCode = StringUtils.isEmpty(property)?getMClassCode():getMClassCode()+"."+property;
		Map sheetData = getSheetData(getMActivity().getName(),mClassCode, setting,tb==null?null:(List)tb.get("rows"));
		String filePath = exportGrid(getMActivityCode()+"_data", sheetData);
		this.addInitData("exportFilePath", filePath);
	}

	public String exportGrid(String fileName, Map sheetData) throws BfpException {
		// Wraps the single sheet in a list for the multi-sheet overload.
		return this.exportGrid(fileName, CollectionUtils.list(sheetData));
	}
	/***
	 * 导出excel的相应处理，并返回下载地址。
	 * 注意行上的样式时，请先加数据（cellstyle对整行起作用，而style是针对独立的单元格
	 * @param fileName 文件名称
	 * @param sheetDatas 每个元素是一张sheet的内容
	 * @return
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException {
		// Thrown before the try block, so it reaches the caller as IllegalArgumentException rather
		// than being wrapped in BfpException.
		if(sheetDatas == null || sheetDatas.isEmpty()) {
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try {
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// The leading separator is dropped so the directory appends to the host real path. A
			// fresh uuid folder per export lets files with the same name coexist.
			tempfile = (tempfile.startsWith("\\")||tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();) {
				Map sheetData = (Map) it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting");
				List colModel = (List)setting.get("colModelTemp");
				// Column widths and hidden flags follow the position of each entry in
				// "colModelTemp".
				for(int i = 0;i<colModel.size();i++) {
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null) {
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))) {
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				for(int i = 0;i<rows.size();i++) {
					Map row = (Map)rows.get(i);
					if(row == null) continue;
					List cells = (List) row.get("cells");
					// The row-level cellstyle is prefixed to each cell's own style, so "a" and "b"
					// become "a;b". Null rows and null cells are skipped, leaving blanks at their
					// positions.
					String cellstyle = (String) row.get("cellstyle");
					for(int j = 0;j<cells.size();j++) {
						Map cell = (Map)cells.get(j);
						if(cell == null) {
							continue;
						} else {
							String style = cellstyle==null?"":cellstyle;
							style = cell.get("style")==null?style:style+";"+cell.get("style");
							tool.setValue(i, j, cell.get("value"), style);
						}
					}
					// The row style is applied only after the row's cells are written, as the
					// method comment requires.
					tool.setRowStyle(i,(String)row.get("style"));
				}
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// Only sheets flagged with "protection" are locked, using the system parameter
				// "tkey" as the password.
				if(protection) {
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
				// 对列进行合并单元格
				int level = (Integer)(this.getBfpActivityContext().get("departLevel"));
				List dataList = (List) sheetData.get("dataList");
				if(dataList!=null&&dataList.size()>0){
					int startRow = 5;
					String titleCode = "";
					for(int i = 0;i<colModel.size();i++) {
						Map model = (Map)colModel.get(i);
						if(model.get("name")!=null){
							 titleCode=(String)model.get("name");
							 // Columns whose name contains "org1" merge on their own values. Other
							 // "org" columns, except "orgFirm", merge keyed on "org2" plus the
							 // column itself. "orgFirm" merges keyed on the deepest level column,
							 // such as "org3" when the level is 3.
							 if(titleCode.indexOf("org1")!=-1){
								 TransferDataUtils._singleton().POIRowsMerger(tool,dataList,titleCode,startRow,i,false);							
							 }else if(titleCode.indexOf("org")!=-1&&!"orgFirm".equals(titleCode)){
								 TransferDataUtils._singleton().POIRowsMerger(tool,dataList,"org2,"+titleCode,startRow,i,false);
							 }else if(titleCode.indexOf("orgFirm")!=-1){
								 TransferDataUtils._singleton().POIRowsMerger(tool,dataList,"org"+level+","+titleCode,startRow,i,true);
								
							 }
						}
						
					}
					
				}
			}
			File file = tool.save();
			// The download URL is the file path with the host real path removed, prefixed with the
			// host URL and with backslashes turned into slashes.
			String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(),"");
			return ServiceContext._singleton().getHostUrl()+"/"+url.replace("\\", "/");
		} catch(Exception e) {
			e.printStackTrace();
			// Any failure while writing, including a missing tempfile parameter, is rethrown as
			// BfpException with the original exception as its cause.
			throw new BfpException(e.getMessage(),e);
		} finally {
			try {
				// The workbook is closed whether saving succeeded or not; a failure to close is
				// only printed.
				if(tool!=null) {
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
