/*
 * Maintains a yearly leave ledger whose detail grid has one row per staff member, organisation
 * hierarchy columns, and one column per leave type named "leaveType_<oid>". If the document has no
 * lines yet, findOrgUnitList loads staff through the findOrgUnitList service and initVO seeds
 * organisation lines and staff lines with every leave type set to 0. If lines exist,
 * dataListToJson flattens them into grid rows, expanding each line's JSON settingInfo into
 * leave-type columns and adding org1..orgN columns by struId prefix. The leave-type list is cached
 * in the activity context under "LeaveTypeList" and shared by title building and seeding. Export
 * writes a styled xlsx and returns its URL; grid import matches Excel rows to lines and rewrites
 * their status and settingInfo.
 */
package org.evlaren.hrsystem.basedata.main;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.basedata.vo.HolidayAppManageSettingLineVO;
import org.evlaren.hrsystem.basedata.vo.HolidayAppManageSettingVO;
import org.evlaren.hrsystem.basedata.vo.HolidaySettingOrgLineVO;
import org.evlaren.hrsystem.basedata.vo.LeaveTypeVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.system.organization.main.OrgUnitListMain;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.HdBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * description : Service - 年度员工假期管理台账 <br>
 * package : org.evlaren.hrsystem.basedata.main <br>
 * class name : HolidayAppManageSettingMain
 *
 */
public class HolidayAppManageSettingMain extends HdBasicDataMain implements
		IHolidayAppManageSettingMain {

	/**
	 * Empty override, so this import entry does nothing; detail-grid import is handled in
	 * importDataFromExcelHD.
	 */
	@Override
	public void holidayAppManageSettingLine_import() throws BfpException {
	}

	/**
	 * The same literal is matched in getDetailTableList and used as the line property in initVO
	 * and the import.
	 */
	public String getDetailProperty() {
		return "holidayAppManageSettingLine";
	}

	/**
	 * The code and name come from the company plus the current year; for example, company code C01
	 * and year Y give code "C01_Y". vo.getCompany() must be non-null at this point, or the code
	 * line throws NullPointerException.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HolidayAppManageSettingVO vo = (HolidayAppManageSettingVO) super
				.createNewValueObject();
		// If the login has no staff record, the gestor is left unset.
		if (getUser().getStaff() != null) {
			vo.setGestor(getUser().getStaff());// 设置默认员工
		}
		vo.setVoucherDate(new Date(System.currentTimeMillis()));//设置制单日期
		vo.setYear(Calendar.getInstance().get(Calendar.YEAR));//设置当前年份
		vo.setCode(vo.getCompany().getCode()+"_"+vo.getYear());//设置编码
		vo.setName(vo.getCompany().getName()+vo.getYear()+"年度员工假期管理台账");//设置名称
		
		// Registers the new object as the operating value object and publishes it as init data, so
		// the page and later calls see the same instance.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		return vo;
	}

	/**
	 * Titles for the ledger grid are built once and cached as init data, and later calls return
	 * the cached list. The column order is "index" (width 50), then the organisation columns from
	 * OrgUnitListMain, then one 80-wide column per leave type. Other properties go to the parent.
	 * On BfpException nothing is cached, so the next call tries again.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List getDetailTableList() {
		String property = getParameter("property");
		if ("holidayAppManageSettingLine".equals(property)) {
			List titles = (List) findValue("holidayAppManageSettingLineTitle");
			if (titles != null) {
				return titles;// 已经生成，不需要重新初始化
			}
			try {
				Map orgData = null;
				// Besides returning the column data, this call seeds the document's lines when it
				// has none, so building the titles is what fills a new ledger.
				orgData = findOrgUnitList();
				//根据公司生成部门标题
				titles = OrgUnitListMain.getOrgUnitListTableTitle(orgData);
				//初始化序号列
				TableTitle tt = new TableTitle();
				tt.setDisplay("序号");
				tt.setName("index");
				tt.setWidth(50);
				titles.add(0,tt);
				
				//遍历所有请假类型
				List<LeaveTypeVO> leaveTypeVOs = findAllLeaveType();
				for(LeaveTypeVO leaveTypeVO:leaveTypeVOs){
					tt= new TableTitle();
					tt.setDisplay(leaveTypeVO.getName());
					// This name must match the keys written by dataListToJson and parsed by the
					// import, which takes the part after the underscore as the leave type oid.
					tt.setName("leaveType_"+leaveTypeVO.getOid());//命名目标格式："leaveType_id"
					tt.setWidth(80);
					titles.add(tt);
				}
			} catch (BfpException e) {
				e.printStackTrace();
				return super.getDetailTableList();
			}
			addInitData("holidayAppManageSettingLineTitle", titles);
			return titles;
		}
		return super.getDetailTableList();
	}
	
	/**
	 * 
	 * method name : findOrgUnitList <br>
	 * description : 获取公司下部门列表  <br>
	 * return : Map 部门列表数据 <br>
	 */
	private Map findOrgUnitList() throws BfpException{
		// Chooses its source by whether the document already has ledger lines: stored lines are
		// reshaped locally, and otherwise the staff list is fetched from the service and used to
		// seed the document.
		Map map = null;
		HolidayAppManageSettingVO vo = (HolidayAppManageSettingVO) getValueObject();
		if (vo != null
				&& vo.getHolidayAppManageSettingLine() != null
				&& !vo.getHolidayAppManageSettingLine().isEmpty()) {
			// The organisation units come from the document's own holidaySettingOrgLine entries,
			// not from a fresh query.
			List<OrgUnitVO> orgUnits = (List<OrgUnitVO>) CollectionUtils
					.fetchValues(vo.getHolidaySettingOrgLine(), "orgUnit");
			map = dataListToJson(vo.getHolidayAppManageSettingLine(), orgUnits);
		} else {
			// These are the same conditions that dataListToJson sends back to the page in
			// orgMap.conds.
			Map<String, String> conds = CollectionUtils.map()
					.put("company", this.getCompany().getOid())//公司oid
					.put("hasSub", "0")//包含下级 
					.put("detail", "0")//含明细
					.put("pay", "1")//是否是发薪单位
					.put("staff", "1")//含人员
					.put("nocompany", "1")//不含公司
					.get();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(conds, Map.class));//事务查询参数
			// Integer.MAX_VALUE as the page size, together with page 1, loads all records in a
			// single page.
			paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));//约定查询记录数已加载所有数据的方式进行处理
			paramList.add(new ServiceParam(1, int.class));//查询页码：第1页
			// The returned map must carry "rows" and "orgMap", because initVO reads both.
			map = (Map) InvokeCtrlService("findOrgUnitList", paramList);
			//初始化列表
			initVO(map);
		}
		return map;
	}
	
	/**
	 * 
	 * method name : initVO <br>
	 * description :  初始化列表<br>
	 * param : Map : 组件map <br>
	 * return : HolidayAppManageSettingVO : 返回结果 <br>
	 */
	protected HolidayAppManageSettingVO initVO(Map orgData)throws BfpException{
		// Adds one organisation line per unit in orgMap.orgUnits and one ledger line per staff
		// row, each with oprStatus 1. The import treats status 1 as a line not yet saved.
		HolidayAppManageSettingVO vo = (HolidayAppManageSettingVO)getValueObject();//初始化当前vo
		List rows = (List)orgData.get("rows");
		Map orgMap = (Map)orgData.get("orgMap");
		// orgMap must be present and hold maxLevel; casting a null value to int throws
		// NullPointerException.
		int maxLevel = (int) orgMap.get("maxLevel");
		//初始化机构表头明细行
		List<OrgUnitVO> orgUnits = (List<OrgUnitVO>)orgMap.get("orgUnits");
		OrgUnitVO orgUnit = null;
		// The null check in the loop condition lets a missing orgUnits list add no organisation
		// lines instead of failing.
		for(int i=0;orgUnits!=null&&i<orgUnits.size();i++){
			orgUnit = orgUnits.get(i);
			HolidaySettingOrgLineVO lineorg = new HolidaySettingOrgLineVO();
			lineorg.setOrgUnit(orgUnit);
			lineorg.setParent(vo);
			lineorg.setOprStatus((short) 1);
			vo.addLine("holidaySettingOrgLine",lineorg);
		}
		//遍历所有请假类型
		List<LeaveTypeVO> leaveTypeVOs = findAllLeaveType();
		// Maps each leave type oid to 0. For two types A and B, every line gets settingInfo
		// {"A":0,"B":0}. The one map is serialised separately for each line, so lines do not share
		// a mutable object.
		Map leaveTypeMap = new HashMap();
		if(leaveTypeVOs!=null&&!leaveTypeVOs.isEmpty()){
			for(LeaveTypeVO leaveTypeVO:leaveTypeVOs){
				leaveTypeMap.put(leaveTypeVO.getOid(),0);
			}
		}
		Map row = null;
		for(int i=0;rows!=null&&i<rows.size();i++){
			row = (Map)rows.get(i);
			//员工信息
			String oidStaff = (String) row.get("oidStaff");
			// The staff object is built only from the row's oid and name; no other staff fields
			// are loaded.
			StaffVO staff = new StaffVO();
			staff.setOid(oidStaff);
			staff.setName((String)row.get("orgStaff"));
			//新增到明细
			HolidayAppManageSettingLineVO line = new HolidayAppManageSettingLineVO();
			line.setStaff(staff);
			line.setParent(vo);
			line.setOprStatus((short) 1);
			line.setFirmOid((String)row.get("oidFirm"));//获取所属公司
			line.setStruId((String)row.get("struIdFirm"));//获取机构
			line.setSettingInfo(Jacksons.toJson(leaveTypeMap));//初始化假期设置信息
			// i+1 gives a 1-based sequence that dataListToJson later sorts rows by.
			line.setIndex(i+1);//设置排序号
			vo.addLine("holidayAppManageSettingLine",line);
		}
		return vo;
	}
	
	/**
	 * 
	 * method name : dataListToJson <br>
	 * description : 流程表格数据转为json格式并组装orgMap的相关参数 <br>
	 * return : Map <br>
	 */
	@SuppressWarnings("unchecked")
	protected Map dataListToJson(Collection payCountLines,List<OrgUnitVO> orgUnits) {
		// Flattens ledger lines into row maps for the grid. Each row holds the staff, the firm,
		// the leave-type columns and one set of org/oid/type/struId columns per ancestor level.
		// The method also collects per-level header data in orgMap.
		Map map = new LinkedHashMap();
		// The count is taken from the input collection before any sorting or row building.
		int totalNumber = payCountLines.size();//数据条数
		List rows = new ArrayList();
		Map orgMap = new LinkedHashMap();
		//key:公司oid value:公司对象
		Map m = new HashMap();
		//遍历所有当前单据包含的机构
		for(int i=0;orgUnits!=null&&i<orgUnits.size();i++){
			OrgUnitVO org = orgUnits.get(i);
			//组装m Map
			m.put(org.getOid(), org);
		}
		int maxLevel = 0; //机构结构层级
		// Sorting a new list copied from the input leaves the caller's collection order as it was.
		List lines = new ArrayList(payCountLines);
		//按机构结构层级位数排序
		CollectionUtils.sort(lines, 80, "struId,index"); // 由小到大排序
		//结构层级排序
		CollectionUtils.sort(orgUnits, "struId");//由小到大排序
		//遍历lines组装rows
		Iterator it = lines.iterator();
		while (it.hasNext()) {
			HolidayAppManageSettingLineVO line = (HolidayAppManageSettingLineVO) it.next();
			
			OrgUnitVO firm = (OrgUnitVO) m.get(line.getFirmOid());
			Map row = CollectionUtils.map()
					.put("index", line.getIndex())//组装序号
					.put("oidStaff", line.getStaff().getOid())//人员oid
					.put("orgStaff", line.getStaff().getName())//人员名称 
					.put("oidFirm", firm.getOid())//公司oid
					.put("orgFirm", firm.getName())//公司名称
					.put("struIdFirm", firm.getStruId())//此处存储结构层级id,通过结构层级id获取机构层级正对应关系
					.get();
			//解析json 设置假期信息
			Map<String,Object> settingMap = Jacksons.toMap(line.getSettingInfo());
			if(settingMap!=null){
				for(String typeOid:settingMap.keySet()){
					String code = "leaveType_"+typeOid;
					row.put(code, settingMap.get(typeOid));
				}
			}
			String struId = firm.getStruId();//获取当前公司机构结构层级id
			int level = 0;  //机构结构层级
			//遍历所有机构,获取当前层级
			for(int i=0;orgUnits!=null&&i<orgUnits.size();i++){
				OrgUnitVO org = orgUnits.get(i);
				String pstruId = org.getStruId();
				//匹配结构层级id，组装结构层级数据
				if(struId.startsWith(pstruId)&&!struId.equals(pstruId)){
					// maxLevel keeps the deepest level reached by any row and is used as the
					// header depth.
					maxLevel = (maxLevel < ++level ? level : maxLevel); // 结构层级位数
					CollectionUtils.map(row)
							.put("org" + level, org.getName())//机构名称
							.put("oid" + level, org.getOid())//机构oid
							.put("type" + level, org.getType())//公司type=1,部门type=2
							.put("struId" + level, org.getStruId());//组装结构层级id
					
					//把某一个组织的级别信息显示在map的特殊key中。
					if (!orgMap.containsKey(level)) {
						orgMap.put(level, org.getName());
					}
					if (org.getType() == 2) {
						orgMap.put("dept" + level, true);//部门
					} else {
						orgMap.put("comp" + level, true);//公司	
					}
				}
			}
			rows.add(row);
		}
		//排序rows的序号
		CollectionUtils.sort(rows, "index"); // 由小到大排序
		Map<String,String> conds = CollectionUtils.map().put("company", this.getCompany().getOid())
				.put("hasSub", "0")//包含下级 
				.put("detail", "0")//含明细
				.put("pay", "1")//是否是发薪单位
				.put("staff", "1")//含人员
				.put("nocompany", "1")//不含公司
				.get();
		orgMap.put("maxLevel", maxLevel);//结构层级maxlevel
		orgMap.put("conds", conds);//查询条件，页面调用控件界面用

		// Result shape: rows, totalNumber and orgMap, the same keys initVO reads.
		map = CollectionUtils.map().put("rows", rows)//单据明细数据
				.put("totalNumber", totalNumber) // 数据总数
				.put("orgMap", orgMap) // org列表每个级别的信息
				.get();
		return map;
	}
	
	/**
	 * Replaces the raw line objects with the flattened row maps before the parent builds the JSON.
	 * A null dataList is passed on unchanged.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList, Page page,
			String property, MActivity mActivity) throws BfpException {
		if(dataList!=null){
			//组装分页数据
			int totalNumber = dataList.size();//数据条数
			HolidayAppManageSettingVO vo = (HolidayAppManageSettingVO)this.getValueObject();
			//组织列表
			List<OrgUnitVO> orgUnits = (List<OrgUnitVO>) CollectionUtils.fetchValues(vo.getHolidaySettingOrgLine(), "orgUnit");
			Map data = dataListToJson(dataList,orgUnits);
			data.put("totalNumber", totalNumber);
			dataList = (Collection) data.get("rows");
		}
		return super.getJqGridJsonData(params,dataList, page, property, mActivity);
	}

	/**
	 * 
	 * method name : findAllLeaveType <br>
	 * description : 查询假期类型(holiday=1) <br>
	 * return : List<LeaveTypeVO> <br>
	 */
	@SuppressWarnings("unchecked")
	private List<LeaveTypeVO> findAllLeaveType() throws BfpException {
		// Returns the cached list when it is non-empty. An empty or missing cache causes a new
		// query for types with holiday=1, whose result is stored back.
		List<LeaveTypeVO> leaveTypeVOs = (List<LeaveTypeVO>) this.getBfpActivityContext().get("LeaveTypeList");
		if(leaveTypeVOs!=null&&!leaveTypeVOs.isEmpty()){
			return leaveTypeVOs;
		}
		ArrayList paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		Map conds = new HashMap();
		conds.put("holiday", 1);
		param = new ServiceParam(conds, Map.class);
		paramList.add(param);
		leaveTypeVOs = (List<LeaveTypeVO>) InvokeCtrlService("findAllLeaveType", paramList);
		
		this.getBfpActivityContext().put("LeaveTypeList",leaveTypeVOs);
		return leaveTypeVOs;
	}
	
	/**
	 * Exports one detail grid. When both property and oid are given, the current object is
	 * reloaded and registered first. The grid settings come from the cached
	 * "jqgridParams_<property>" entry or are rebuilt. The file path is published as init data
	 * "exportFilePath".
	 */
	public  void exportGrid() throws BfpException{
		// 获取明细属性
		String property = this.getParameter("property");
		if ((StringUtils.isNotEmpty(property))&&StringUtils.isNotEmpty(getParameter("oid"))) {
			IBfpValueObject vo = getCurrentValueObject();
            this.enrollOprValueObject(vo);
            this.addInitData("oprValueObject", vo);
		 }

		MClass mClass = this.getDetailMClass(property);// 为流程控制查找明细属性的类信息
		// A null property becomes "", so the settings key becomes "jqgridParams_".
		property = (property == null) ? "" : property;

		// 获取设置数据
		JSONObject setting = (JSONObject) this.getBfpActivityContext().get("jqgridParams_" + (property));

		if (setting == null) { // 如果找不到
			// 产生初始化参数
			setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map()
					.put("property", property).get()));
		}
		// 获取表数据
		Map tb = null;
		// Data is loaded except for the exportTemplateFile action without exportAll=true; in that
		// case the sheet gets null rows, giving a template without data.
		if(!"exportTemplateFile".equals(getAction().getCode())||"true".equals(this.getParameter("exportAll"))){
			tb = getJqGridData(property);
		}
		// When no MClass is found, the property name is used for both the sheet name and the file
		// name prefix.
		String mClassCode = mClass != null ? mClass.getCode() : property;
		String sheetName = mClass != null ? mClass.getName() : property;
		Map sheetData = getSheetData(sheetName, mClassCode, setting, tb == null? null : (List) tb.get("rows"));
		String filePath = exportGrid(mClassCode + "_data", sheetData);
		this.addInitData("exportFilePath", filePath);
	}
	
	public String exportGrid(String fileName, Map sheetData)throws BfpException{
		// Wraps the single sheet in a one-element list for the multi-sheet overload.
		return exportGrid(fileName,CollectionUtils.list(new Object[]{sheetData}));
	}
	
	/**
	 * 按模板导出文件到指定目录下
	 * @param fileName 文件名称,不包括后缀名,以xlsx为后缀
	 * @param sheetDatas 
	 * @return 文件url地址,如：http://127.0.0.1:8080/hris/tempfiles/***.xlsx
	 * @throws BfpException
	 */
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// Each sheet map must supply sheetName, setting.colModelTemp and rows, and may add
		// protection and dataList. Any failure is rethrown as BfpException, and the workbook is
		// closed in finally whether or not saving succeeded.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try{
			//取excel跟路径,如：/tempfile/
			String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the directory joins onto the host real
			// path.
			tempfile = (tempfile.startsWith("\\") || tempfile.startsWith("/"))?tempfile.substring(1):tempfile;
			// A fresh uuid folder per export keeps files with the same fileName from overwriting
			// each other.
			String filePath = ServiceContext._singleton().getHostRealPath() + tempfile +File.separator + StringUtils.uuid() + File.separator+fileName+".xlsx";
			
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for (Iterator it = sheetDatas.iterator();it.hasNext();){
				Map setting = null;
				Map sheetData = (Map) it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				/*******设置sheet的cell style begin*******/				
								
				//设置列宽
				setting = (Map) sheetData.get("setting");
				List colModel = (List) setting.get("colModelTemp");
				// Entry i of colModelTemp maps to sheet column i. Width is applied only when
				// present, and the column is hidden only when hidden is exactly Boolean.TRUE.
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width")!=null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				
				List rows = (List) sheetData.get("rows");
				// List index i is used directly as the sheet row, so a null row or cell leaves
				// that position blank. The cell style is the row cellstyle with the cell's own
				// style appended after ";", for example "border:1" plus "font-weight:bold" gives
				// "border:1;font-weight:bold".
				for (int i =0; i<rows.size();i++){
					Map row = (Map) rows.get(i);
					if(row==null)continue;
					List cells = (List) row.get("cells");
					String cellstyle = (String)row.get("cellstyle");
					for (int j = 0; j<cells.size(); j++){
						Map cell = (Map) cells.get(j);
						if(cell==null)continue;
						String style = (cellstyle == null)?"":cellstyle;
						style = (cell.get("style") == null)?style:(style+";"+cell.get("style"));
						tool.setValue(i, j, cell.get("value"),style);
					}
					tool.setRowStyle(i, (String) row.get("style"));
				}		
				//设置sheet保护
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				// The sheet is protected only when the flag is Boolean.TRUE; the password is read
				// from a system parameter.
				if(protection){
					String password =SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
				
				// 设置机构合并单元格
				List dataList = (List) sheetData.get("dataList");
				// Runs only when the sheet carries dataList. A column whose name contains "org2"
				// is merged on its own key. Other names containing "org" are merged on a composite
				// key "org<loop>,<name>", where loop starts at 2 and rises with each such column.
				if (dataList != null && dataList.size() > 0) {
					int startRow = 4+1;//机构列从第一行开始
					int loop = 2;
					for (int i = 0; i < colModel.size(); i++) {
						String titleCode = "";
						Map model = (Map) colModel.get(i);
						if (model.get("name") != null) {
							titleCode = (String) model.get("name");
							if (titleCode.indexOf("org2") != -1) {
								// 首先合并次级机构列，然后从次次级开始合并
								TransferDataUtils._singleton().POIRowsMerger(tool,dataList, titleCode, startRow,i, false);							
							} else if (titleCode.indexOf("org") != -1) {
								// 从次级机构开始,逐层合并
								TransferDataUtils._singleton().POIRowsMerger(tool,dataList, "org"+(loop++)+","+titleCode, startRow,i, true );
							}
						}
					}
				}
			
			}
			File file = tool.save();
			// url ->http://127.0.0.1:8080/hris/tempfiles/***.xlsx
			String url = (file.getAbsolutePath()).replace(ServiceContext._singleton().getHostRealPath(), "");
            return ServiceContext._singleton().getHostUrl()	+ "/" + url.replace("\\", "/");
		}catch(Exception e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}finally{
			// Errors on close are only printed, so they never replace the result or the original
			// exception.
			try {
				if(tool!=null){
					tool.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 
	 * method name : getSheetData <br>
	 * description : 获取要导出的sheet数据 <br>
	 * return : Map <br>
	 */
	@Override
	public Map getSheetData(String sheetName, String mClassCode, Map setting, List dataList) throws BfpException {
		// The row with key "info" gets the company and year title in its first cell, plus a header
		// style. Every other row gets ";height:24" appended; a row with no style ends up as
		// ";height:24".
		Map sheetData = super.getSheetData(sheetName, mClassCode, setting, dataList);
		HolidayAppManageSettingVO vo = (HolidayAppManageSettingVO) this.getValueObject();
		String info = vo.getCompany().getName()+vo.getYear()+"年度 员工假期管理台账";
		List rows = (List) sheetData.get("rows");
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			if ("info".equals(row.get("key"))) {
				row.put("style", "height:30");
				row.put("cellstyle", "background:146 208 80;border:1;font-weight:bold;font-size:14;wrap:true;align:center;valign:center");
				((Map)((List) row.get("cells")).get(0)).put("value", info);
			}else{
				String rowstyle = (String) row.get("style");
				rowstyle = (rowstyle == null) ? "" : rowstyle;
				row.put("style",rowstyle+";height:24");
			}
		}
		return sheetData;
	}
	
	/**
	 * 
	 * method name : importDataFromExcelHD <br>
	 * description : 流程导入实现框架重载 <br>
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void importDataFromExcelHD() {
		// Handles only a standalone grid import, which needs a property and grid=true; everything
		// else goes to the parent.
		if (StringUtils.isEmpty(getParameter("property"))
				|| !"true".equals(this.getParameter("grid"))) {
			// 若是单据中的从表导入,则忽略,从表单独导入的话在下面进行处理.并且grid的值应该是true，否则忽略
			super.importDataFromExcelHD(); 
			return;
		}

		// Messages are joined with "*" and carry 1-based row numbers. The buffer is published as
		// "errLog" at the end, whatever the outcome.
		StringBuffer sb = new StringBuffer();
		try {
			String property = this.getParameter("property");
			MClass mClass = this.getDetailMClass(property);
			if (mClass == null){
				return;
			}
			HolidayAppManageSettingVO hdvo = (HolidayAppManageSettingVO) this.getParentValueObject(property);
			List fileItemList = (List) getBfpActivityContext().get("importDataFile");
			// A missing or empty upload adds an error message and makes no change to the document.
			if (fileItemList == null || fileItemList.size() <= 0) {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}else{
				Map dataMap = getGridData(mClass, fileItemList);
				List rows = (List) dataMap.get(mClass.getCode());
				int i;	
				int errNum = 0;
				int sucNum = 0;
				if (hdvo != null) {
					Collection lines = hdvo.getLine(property);
					//删除标记在模板中删除的记录(在vo中设置为删除状态),更新或者新增记录（在excel中存在并在vo中）
					Map orgs = new HashMap();
					Map firms = new HashMap();
					if(hdvo.getHolidaySettingOrgLine()!=null){
						for(Iterator it=hdvo.getHolidaySettingOrgLine().iterator();it.hasNext();){
						    HolidaySettingOrgLineVO org = (HolidaySettingOrgLineVO)it.next();
						    orgs.put(org.getOrgOid(),org);
						    if(org.getType()==3){
						    	firms.put(org.getName(),org);
						    }
						}
					}
					if (rows != null&&!rows.isEmpty()) {
						Map r = (Map)rows.get(0);
						// Builds "firm,staff" keys such as "F1,S1" to test which lines still
						// appear in the file.
						List staffs = CollectionUtils.fetchValues(rows,"orgFirm + ',' + orgStaff");
						for(Iterator it=lines.iterator();it.hasNext();){
							HolidayAppManageSettingLineVO line = (HolidayAppManageSettingLineVO)it.next();
							// Lines already saved (status not 1) are first marked deleted (3) and
							// become updates (2) only if a row matches them again. Unsaved
							// status-1 lines are removed when their firm line is missing or their
							// firm-and-staff key is absent from the file.
							if(line.getOprStatus()!=1){//在单据中已存在的先标记为删除
							    line.setOprStatus((short) 3);//删除
							    continue;
							}else{
								HolidaySettingOrgLineVO orgLine = (HolidaySettingOrgLineVO) orgs.get(line.getFirmOid());
								if(orgLine!=null){
									String s = orgLine.getName()+","+line.getStaff().getName();
									if(staffs.contains(s)==false){//移除不在导入数据中的新增记录
									    it.remove();
									}
								}else{
									it.remove();
								}
							}
						}
						Map row = null;
						// For each row, the firm line is found by name. A line then matches when
						// its staff name equals the row's and its struId equals the firm line's
						// struId. String.valueOf turns a null into "null" instead of throwing.
						for(i=0;i<rows.size();i++){
							row = (Map)rows.get(i);
							String firmName = (String) row.get("orgFirm");
							String staffName = (String) row.get("orgStaff");
							HolidaySettingOrgLineVO firmLine=(HolidaySettingOrgLineVO) firms.get(firmName);
							HolidayAppManageSettingLineVO line = null;
							if (firmLine != null) {
								//按人员名称和机构结构层级查找已有明细
								for (Iterator lineIt = lines.iterator(); lineIt.hasNext();) {
									HolidayAppManageSettingLineVO candidate = (HolidayAppManageSettingLineVO) lineIt.next();
									if (candidate.getStaff() != null
											&& String.valueOf(staffName).equals(candidate.getStaff().getName())
											&& String.valueOf(firmLine.getStruId()).equals(candidate.getStruId())) {
										line = candidate;
										break;
									}
								}
							}
							// If no line matches, the SQL finds the staff oid, position org oid
							// and struId by staff name, organisation name and company. The row is
							// skipped with an error when nothing is found or when that org is not
							// among the document's organisation lines; otherwise a new line is
							// created and added.
							if (line == null) {
								String sql = "select distinct top 1 staff.toid,org.foid,org.fstruId from tsyscorestaff staff inner join torgunit org on org.foid=staff.FFIRMPOSITION where staff.tname=? and org.fname=? and staff.tcompanyoid=? ";
								List paramList = new ArrayList();
								paramList.add(new ServiceParam(sql, String.class));
								paramList.add(new ServiceParam(new Object[] { staffName,firmName,hdvo.getCompany().getOid() }, Object[].class));
								List rs = (List) InvokeCtrlService("findBySQL",	paramList);
								if(rs==null||rs.isEmpty()){//查不到OID
								    sb.append((i+1)+"-在实例化数据类"+mClass.getName()+"时出错，原因：*"+ "人员不存在或与职位不符" +"*");
								    errNum++;
								    continue;
								}
								List l = (List) rs.get(0);
								String orgOid = (String) l.get(1);
								if(orgs.containsKey(orgOid)==false){
									sb.append((i+1)+"-在实例化数据类"+mClass.getName()+"时出错，原因：*"+ "职位不存在" +"*");
								    errNum++;
								    continue;
								}
								line = (HolidayAppManageSettingLineVO) createNewDetailValueObject(mClass);
								StaffVO staff = new StaffVO();
								staff.setOid((String)l.get(0));
								staff.setName(staffName);
								line.setStaff(staff);
								line.setFirmOid(orgOid);
								line.setStruId((String)l.get(2));
								hdvo.addLine("holidayAppManageSettingLine",line);
							}
							// Matched saved lines become updates (2); lines whose status is
							// already 1 keep it.
							if(line.getOprStatus()!=1){//在单据中存在的标记为更新 
							    line.setOprStatus((short) 2);
							}
							line.setIndex(NumberUtils.getInt(row.get("index")));
							// settingInfo is rebuilt from the row's leaveType_ columns only,
							// replacing the previous JSON entirely; for example, column
							// leaveType_A with value 5 becomes {"A":5}.
							if(row.keySet()!=null && !row.keySet().isEmpty()){
								Map leaveTypeMap = new HashMap();
								Iterator iterator = row.keySet().iterator();
								while(iterator.hasNext()){
									String rowKey = (String)iterator.next();
									if(rowKey.startsWith("leaveType_")){
										String[] splitRowKey = rowKey.split("_");
										leaveTypeMap.put(splitRowKey[1],row.get(rowKey));
									}
								}
								line.setSettingInfo(Jacksons.toJson(leaveTypeMap));
							}
							sb.append((i+1)+"-导入描述为"+line.getStaff()+"的记录成功！*");
						    sucNum++;
						}
					}
				}
			}
		} catch (Exception e) {
			// On an exception the message is appended and processing stops, but lines already
			// changed keep their new status.
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
	}
}
