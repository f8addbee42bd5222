/*
 * Backs an edit page for one day-template settings record and its collection of detail lines, on
 * top of the HdVoucherMain voucher framework. Both initial and create load the first stored record
 * from an HQL query, or build a new one, register it as the operated object and open the edit UI.
 * beforeSave validates the lines and throws all problems at once, and save fills missing
 * task-single ids before the base save and then rebuilds the UI data. changeDepartInfo proposes
 * the next line code for one department, and importDataFromExcelHD merges spreadsheet rows into
 * the lines and renumbers their codes per department in the same "deptcode-N" form. Results go
 * back to the page through addInitData keys such as "returnValue", "errLog" and "exportFilePath".
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDayTemplateSettingLineVO;
import org.evlaren.schedulemanagement.operationtrack.vo.OperationDayTemplateSettingVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class OperationDayTemplateSettingMain extends HdVoucherMain implements
		IOperationDayTemplateSettingMain {
	
	

	public OperationDayTemplateSettingMain() {
		super();
	}
	
	/**
	 * Both this and getEditDetailProperty name the same line collection, so viewing and editing
	 * address one detail property.
	 */
	public String getDetailProperty() {
		return "operationDayTemplateSettingLine";
	}
	
	public String getEditDetailProperty() {
		return "operationDayTemplateSettingLine";
	}
	
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// "fresh" only rebuilds the edit UI, and "importPlanByExcelFile" does no work here because
		// its result name is chosen in getExecActionResult; every other action code goes to the
		// base class.
		if(action.getCode().equals("fresh")){
			 this.initEditUI();
		 }else if(action.getCode().equals("importPlanByExcelFile")){
			 
		 }else{
			 super.execAction(action);
		 }
		
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The returned strings are result names; save maps to mntInput instead of whatever the
		// base class would pick.
		if(action.getCode().equals("save")){
			return "mntInput";
		}else if("importPlanByExcelFile".equals(action.getCode())){
			return "importPlanByExcelFile";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void initialData() throws BfpException {
		super.initialData();
		// Replaces the option list of the first MProperty entry coded "project" with ProjectVO
		// objects built from the model's project tree, leaving other entries untouched.
		Map initialData=(Map) getBfpActivityContext().get("initialData");
		if(initialData!=null)
		{
			Iterator it=initialData.entrySet().iterator();
			while(it.hasNext())
			{
				Map.Entry entry=(Map.Entry)it.next();
				// Entries whose key is not an MProperty are skipped.
				if(entry.getKey() instanceof MProperty&&((MProperty)entry.getKey()).getCode().equals("project"))
				{
					// A null value becomes an empty list, so the project options stay non-null
					// even when model.project is empty and the value is not replaced below.
					if(entry.getValue()==null)entry.setValue(new ArrayList());
					List list =(List)findValue("model.project");
					if(CollectionUtils.isNotEmpty(list))
					{
						// Each parsed element is read as a map with "id" and "value" keys; for
						// example {id:"p1", value:"North"} becomes a ProjectVO with oid p1 and
						// name North.
						list=parseTreeSelect(list, getMClass("project"), "name");
						List newlist=new ArrayList();
						Iterator t=list.iterator();
						while(t.hasNext())
						{
							Map map=(Map)t.next();
							ProjectVO p=new ProjectVO();
							p.setOid(map.get("id").toString());
							p.setName(map.get("value").toString());
							newlist.add(p);
						}
						entry.setValue(newlist);
						// Returning here stops the scan after the first project property that had
						// data.
						return;
					}
				}
			}
		}
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
	}
	
	public void beforeSave() throws BfpException{
		setUiEvent(true);
		// parseModeal loads the posted form into the value object, so the checks below see the
		// user's current lines.
		parseModeal();
		OperationDayTemplateSettingVO vo=(OperationDayTemplateSettingVO)this.getValueObject();
		// Messages are appended with </br> separators so every faulty line is reported in a single
		// exception instead of stopping at the first.
		StringBuffer message=new StringBuffer();
		if(CollectionUtils.isNotEmpty(vo.getOperationDayTemplateSettingLine()))
		{
			Map map=new HashMap();
			Map omap=new HashMap();;
			Iterator it=vo.getOperationDayTemplateSettingLine().iterator();
			while(it.hasNext())
			{
				OperationDayTemplateSettingLineVO line=(OperationDayTemplateSettingLineVO)it.next();
				if(line.getDepartment()==null)
					message.append("第"+line.getIndex()+"行部门不能为空，请核实！</br>");
				if(StringUtils.isEmpty(line.getCode()))
					message.append("第"+line.getIndex()+"行编码不能为空，请核实！</br>");
				// A report type of -1 or 0 counts as not chosen.
				if(line.getReportType()==-1||line.getReportType()==0)
					message.append("第"+line.getIndex()+"行填报类型不能为空，请核实！</br>");
				// Report type 9 is the custom type named in the duplicate message below, and only
				// it may leave the work item name empty.
				if(line.getReportType()!= 9&&StringUtils.isEmpty(line.getWortName()))
					message.append("第"+line.getIndex()+"行工作项名称不能为空，请核实！</br>");
				// Duplicate checks run only on lines that already have a department and a chosen
				// report type, so incomplete lines yield just their missing-field messages.
				if(line.getDepartment()!=null&&line.getReportType()!=-1&&line.getReportType()!=0)
				{
					if(line.getReportType()==9)
					{
						// For custom lines the key is the department's string form followed by the
						// type, allowing one custom line per department; omap is kept apart from
						// map so the two key shapes never collide.
						String key=line.getDepartment()+""+line.getReportType();
						// The first line with a key is kept and each later one is reported under
						// its own index.
						if(omap.get(key)!=null){
							message.append("第"+line.getIndex()+"行部门+填报类型(自定义)不能重复，请核实！</br>");
						}else{
							omap.put(key, line);
						}
					}else
					{
						// For other types the work item name joins the key, so one department may
						// repeat a type with different names, but not the same name twice.
						String key=line.getDepartment()+""+line.getReportType()+line.getWortName();
						if(map.get(key)!=null){
							message.append("第"+line.getIndex()+"行部门+填报类型+工作项名称不能重复，请核实！</br>");
						}else{
							map.put(key, line);
						}
					
					}
				}
			}
		}else
		{
			// An empty or null line collection is itself a validation error.
			message.append("模板设置行不能为空，请核实！</br>");
		}
		if(message!=null&&StringUtils.isNotEmpty(message.toString()))
		{
			// Throwing aborts the save and carries the joined text to the page.
			throw new BfpException(message.toString());
		}
		// returnValue true is set only after every check passed.
		this.addInitData("returnValue", true);
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject FvalueObject)
			throws BfpException {
		// Lines without a taskSingleOid get a fresh id from ObjectIdGenerator on this login's
		// connection; existing ids are kept, so each line's id is assigned once.
		OperationDayTemplateSettingVO vo=(OperationDayTemplateSettingVO)FvalueObject;
		if(vo!=null&&CollectionUtils.isNotEmpty(vo.getOperationDayTemplateSettingLine()))
		{
			Map tasks=new HashMap();
			Collection coll=vo.getOperationDayTemplateSettingLine();
			Iterator it=coll.iterator();
			while(it.hasNext())
			{
				OperationDayTemplateSettingLineVO line=(OperationDayTemplateSettingLineVO)it.next();
				if(StringUtils.isEmpty(line.getTaskSingleOid()))
					line.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
			}
		}
		
		// The base save runs only after ids are filled in, so the saved lines carry them.
		vo=(OperationDayTemplateSettingVO)super.save(FvalueObject);
		// The edit UI, action list, constants and property map are rebuilt so the page shown after
		// saving reflects the stored record.
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList",getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		// oprStatus 2 is the value create gives a record loaded from storage, so the returned
		// object is marked like an existing record.
		vo.setOprStatus((short) 2);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		return vo;
	}
	
	public void initial() throws BfpException {
		super.initial();
		OperationDayTemplateSettingVO vo = null;
		// The query reads every settings record but only the first is used, so the page always
		// edits one record.
		String hql = " from OperationDayTemplateSettingVO OperationDayTemplateSettingVO ";
		List list = findByHQL(hql);
		if(CollectionUtils.isNotEmpty(list)){
			vo = (OperationDayTemplateSettingVO)list.get(0);
		}
		if(vo == null){
			vo = (OperationDayTemplateSettingVO)createNewValueObject();
		}
		// Status 3 is set on both a loaded and a new record before it is registered and the edit
		// UI is built.
		vo.setStatus((short) 3);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		super.initEditUI();
	}

	/**
	 * Unlike initial, create skips super.initial, marks a loaded record with oprStatus 2 and fills
	 * gestor and voucher date only on a new record.
	 */
	public void create() throws BfpException {
		OperationDayTemplateSettingVO vo = null;
		String hql = " from OperationDayTemplateSettingVO OperationDayTemplateSettingVO ";
		List list = findByHQL(hql);
		if(CollectionUtils.isNotEmpty(list)){
			vo = (OperationDayTemplateSettingVO)list.get(0);
			vo.setOprStatus((short) 2);
		}
		if(vo == null){
			vo = (OperationDayTemplateSettingVO)createNewValueObject();
			// With no logged-in user the gestor is left null.
			vo.setGestor(getUser()==null?null:getUser().getStaff());
			vo.setVoucherDate(new Date(System.currentTimeMillis()));
		}
		vo.setStatus((short) 3);
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		super.initEditUI();
	}

	
	public void changeDepartInfo() throws BfpException
	{
		// Proposes the next code for a line of department departoid and writes it to returnValue,
		// leaving an empty string when there is no record, no department id or no lines.
		setUiEvent(true);
		String rs="";
		String departoid=this.getParameter("departoid");
		parseModeal();
		OperationDayTemplateSettingVO vo=(OperationDayTemplateSettingVO)this.getValueObject();
		if(vo!=null&&StringUtils.isNotEmpty(departoid)&&CollectionUtils.isNotEmpty(vo.getOperationDayTemplateSettingLine()))
		{
			List list=new ArrayList();
			Collection coll=vo.getOperationDayTemplateSettingLine();
			Iterator it=coll.iterator();
			while(it.hasNext())
			{
				OperationDayTemplateSettingLineVO line=(OperationDayTemplateSettingLineVO)it.next();
				// Lines with oprStatus 3 are ignored here as in the import and export code.
				if(line!=null&&line.getOprStatus()!=3)
				{
					if(line.getDepartment()!=null)
					{
						if(departoid.equals(line.getDepartment().getOid()))
						{
							list.add(line);
						}
					}
				}
			}
			String code="";
			if(CollectionUtils.isNotEmpty(list))
			{
				// The third argument is the descending flag, as in exportToExcelAll, so element 0
				// is the department's line with the highest index.
				CollectionUtils.sort(list, "index", true);
				code=((OperationDayTemplateSettingLineVO)list.get(0)).getCode();
				if(StringUtils.isNotEmpty(code))
				{
					// The numeric part after the dash is raised by one; for example "D01-3" gives
					// "D01-4", while a code without a dash leaves the result empty.
					String[] codes=code.split("-");
					if(codes.length>1)
					{
						int d=Integer.valueOf(codes[1]+"");
						 rs=codes[0]+"-"+(d+1);
					}
				 }
			}else
			{
				// When the department has no line yet, its code is read from torgunit and
				// numbering starts at 1; for example "D01" gives "D01-1", and an unknown
				// department gives "-1".
				String code_="";
				if(StringUtils.isNotEmpty(departoid))
				{	
					// Single quotes in the id are doubled so it stays one string literal in the
					// SQL.
					String sql="select foid as oid,Fcode as code from torgunit where FTYPE=2 and foid='"+departoid.replace("'", "''")+"' ";
					List departs=this.findBySQLMap(sql);
					if(CollectionUtils.isNotEmpty(departs))
					{
						Map map=(Map)departs.get(0);
						code_=map.get("code").toString();
					}
				}
				rs=code_+"-1";
			}
		}
		this.addInitData("returnValue",rs);
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
	}
	
	
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	
	public Map getBfpTableOrgPromptpicker() {
		Map map=new HashMap();
		map.put("operationDayTemplateSettingLine.department", "&property=department&component=department&org=true&type=1&multiSelect=false&hasCompany=true&setParam=true&asynchronous=false&casCade=false&onlyLeafDept=true&advanced=true&propertyPath=department&propertyOid=801303202023021206");
		return null;
	}
	
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		return super.getTableMUIItem(property);
	}
	
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	
	@Override
	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}
	
	@Override
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	
	@Override
	public Map<String, String[]> getExcelExceptMap() {
		// The key matches mClass.getCode() in exportToExcelAll; these line fields are left out of
		// the exported sheet.
		String[] except = new String[]{"oid","code","taskSingleOid"};
		Map map = new HashMap();
		map.put("OperationDayTemplateSettingLine", except);
		return map;
	}
	
	public Map<String, String[]> getExcelIncludeMap() {
		// Lists the line columns that exportToExcelAll passes as the include list for the same
		// class code.
		String[] except = new String[]{"index","department","reportType","wortName","project","cashFlowType","companySummary"};
		Map map = new HashMap();
		map.put("OperationDayTemplateSettingLine", except);
		return map;
	}
	
	@Override
	public void exportToExcelAll(MClass mClass, Collection datas) throws BfpException {
		try {
			mClass.getName();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name combines class code and login number, so repeated exports by the same
			// login target one file under the configured transfer folder.
			File excelFile = new File(realPath+templateFilePath+File.separator+mClass.getCode()+"_"+getLoginNo()+"_data.xls");
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			if(datas!=null && datas.size() >0){
				// An orderby request parameter sorts a copy of the data, descending only when desc
				// is "true", so the caller's collection keeps its order.
				String orderby = this.getParameter("orderby");
				if(!StringUtils.isEmpty(orderby)){
					boolean desc = "true".equals(this.getParameter("desc"));
					datas  = new ArrayList(datas);
					CollectionUtils.sort((List)datas,orderby,desc);
				}else {//默认按index排序
					//判断类是否继承IDetailValueObject
					String className = mClass.getPackageName()+".vo."+mClass.getCode()+"VO";
					// Without orderby, data is sorted by index only when the class's VO, named
					// package + ".vo." + code + "VO", extends IDetailValueObject.
					if(ClassUtils.checkClassExtends(className,"org.evlaren.core.vo.IDetailValueObject")){
						orderby = "index";
						datas  = new ArrayList(datas);
						CollectionUtils.sort((List)datas,orderby);
					}
				}
				Iterator it=datas.iterator();
				while(it.hasNext()) {
					Object o=it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject)o;
					// Rows with oprStatus 3 are not exported.
					if(bfpValueObject.getOprStatus() == 3){
						continue;
					}
					Map data = new HashMap();
					Iterator it1=mClass.getMPropertyList().iterator();
					while(it1.hasNext()){
						MProperty mProperty = (MProperty)it1.next();
						Object value = null;
						String propertyPath = mProperty.getCode();
						// A property that cannot be read is exported as an empty string instead of
						// failing the export.
						try {
							value = BeanUtils.getValue(bfpValueObject, propertyPath);
						} catch (Exception e) {
							value = "";
						} 
						if(value==null || "".equals(value) ){
							data.put(propertyPath, value);
							continue;
						}
						// Projects are joined as each name followed by a comma, for example
						// "A,B,"; an empty set leaves no project entry in the row.
						if("project".equals(propertyPath)){
							Set projects = (Set)value;
							if(projects!=null && !projects.isEmpty()){
								String projectStr = "";
								Iterator it2 = projects.iterator();
								while(it2.hasNext()){
									ProjectVO p = (ProjectVO)it2.next();
									projectStr = projectStr+p.getName()+",";
								}
								data.put(propertyPath, projectStr);
							}
						} else {
							if(mProperty!=null && mProperty.getMDataType()!=null && mProperty.getMDataType().getMPrimitiveTypeCon()==8){
								data.put(propertyPath, new File(value+""));//该类型的数据导出为文件
							}else{
								data.put(propertyPath, value);
							}
						}
					}
					exportData.add(data);
				}
			}
			// The flattened rows go to the exportDataToExcelAll hook before the include and except
			// lists are applied by TransferDataUtils.
			exportDataToExcelAll(exportData);
			//获取要导出的字段
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap ==null ? null : (String[])ExceptMap.get(mClass.getCode());
			Map includeMap = getExcelIncludeMap();
			String[] include = includeMap ==null ? null : (String[])includeMap.get(mClass.getCode());
			TransferDataUtils._singleton().exportToExcelAll(mClass,exportData,excelFile,include,except);
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * With a "property" parameter the rows are imported as detail lines of the parent record
	 * through the "importDetailData" service; otherwise the whole class goes through "importData".
	 * Messages and exception texts are joined with "*" into errLog, so this method never throws.
	 */
	public void importDataFromExcelHD(){
		StringBuffer sb = new StringBuffer();
		try {
			String servicecode = null;
			MClass mClass = null;
			IHdVO hdvo = null;
			String curProperty = null;
			servicecode = "importData";
			if(!StringUtils.isEmpty(this.getParameter("property"))){
				String property = this.getParameter("property");
				mClass = getDetailMClass(property);
				// An unknown detail class returns before errLog is set.
				if(mClass ==null){
					return;
				}
				hdvo = getParentValueObject(property);
				String[] propertys = StringUtils.split(property, ".");
				// The last segment of a dotted path names the line collection; for example
				// "vo.operationDayTemplateSettingLine" gives "operationDayTemplateSettingLine".
				curProperty =propertys[propertys.length-1];
				servicecode = "importDetailData";
			}else{
				mClass = getMClass();
			}
			List fileItemList  = (List)getBfpActivityContext().get("importDataFile");
			// The uploaded file items and their real name travel to the service as add-info on the
			// parent record.
			if(hdvo!=null)
				hdvo.setAddInfo("importDataFile", fileItemList);
			String importDataFileRealName  = (String)getBfpActivityContext().get("importDataFileRealName");
			if(hdvo!=null)
				hdvo.setAddInfo("importDataFileRealName", importDataFileRealName);
			if(fileItemList!=null && fileItemList.size()>0){
				String path = ServletActionContext.getRequest().getSession().getServletContext().getRealPath("/");
				String tmp = "tmpmodel\\transfer\\"+getMActivity().getCode()+"\\"+getUser().getCode();
				Map dataMap = null;
				// grid=true reads the upload through getGridData; otherwise TransferDataUtils
				// parses it into a per-activity, per-user temporary folder under the web root.
				if("true".equals(this.getParameter("grid"))){
					dataMap = getGridData(mClass,fileItemList);
				}else{
					dataMap  = TransferDataUtils._singleton().getImportDataHD(mClass, fileItemList,path+tmp);
				}
				handleGetImportDataMap(dataMap);
				Map uniqueKeys = new HashMap();
				if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){//格式：项目+地区.code,项目.code
					String[] keys = this.getParameter("uniqueKey").split(",");
					for(int i=0;i<keys.length;i++){
						if(keys[i].contains(".")){
							// Each entry splits at its last dot, so "a.b.code" maps class key
							// "a.b" to property "code"; entries without a dot are ignored.
							int pos = keys[i].lastIndexOf(".");
							String k=keys[i].substring(0,pos);
							String v = keys[i].substring(pos+1);
							uniqueKeys.put(k, v);
						}
					}
					// The alert type is passed only when unique keys were requested.
					uniqueKeys.put("_alertType_", this.getParameter("alertType"));
				}
				List paramList = new ArrayList();
				// Detail imports pass the class and parent record as well; header imports pass
				// only the data and unique keys.
				if(curProperty!=null){
					paramList.add(new ServiceParam(mClass, MClass.class));
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(hdvo, IHdVO.class)); 
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
				}else{
					paramList.add(new ServiceParam(dataMap, Map.class));
					paramList.add(new ServiceParam(uniqueKeys, Map.class));
					
				}
				Map rs =(Map)getServiceInvoker().servcieInvoker(getMActivity().getCode(), servicecode, paramList);
				if(rs!=null && rs.size()>0){
					// The service's "_info" text is reported and then removed, so the remaining
					// keys name classes with their imported rows.
					sb.append((StringBuffer)rs.get("_info")).append("*");
					rs.remove("_info");
					if(hdvo!=null){
						List ps = new ArrayList();
						ps.addAll(rs.keySet());
						// Class codes are processed in ascending order so merging is repeatable.
						Collections.sort(ps, new Comparator<String>(){
								public int compare(String o1, String o2) {
									return o1.compareTo(o2);
								}
						});
						for(int n=0;n<ps.size();n++){
							String classCode = (String)ps.get(n);
							// Keys containing a dot are not merged here.
							if(!classCode.contains(".")){
								List question = (List)rs.get(classCode);
								Collection lines = hdvo.getLine(curProperty);
								// Numbering continues after the highest index among the live
								// lines; with live indexes 1, 2 and 5 the imported rows get 6, 7
								// and so on.
								int index =0;
								if(lines!=null){
									Iterator<IDetailValueObject> it = lines.iterator();
									while(it.hasNext()){
										IDetailValueObject line = it.next();
										if(line.getOprStatus()!= 3){
											index = index<line.getIndex()?line.getIndex():index;
										}
									}	
								}
								CollectionUtils.sort(question, "index");
								for(int i=0;i<question.size();i++){
									IDetailValueObject detail = (IDetailValueObject)question.get(i);
									Ognl.setValue("parent", detail, hdvo);
									//唯一性判断 数据库和导入的数据
									if(uniqueKeys!=null && uniqueKeys.get(classCode)!=null){
										String uniqueKey = (String)uniqueKeys.get(classCode);
										Collection c= hdvo.getLine(curProperty);
										if(c==null){
											c = new LinkedHashSet();
											hdvo.setLine(curProperty, c);		
										}
										if(c!=null){
											Object unique = BeanUtils.getValue(detail, uniqueKey);
											if(unique!=null && !"".equals(unique))
											for (Iterator<IDetailValueObject> iterator = c.iterator(); iterator.hasNext();) {
												IDetailValueObject line = iterator.next();
												Object unique1 = BeanUtils.getValue(line, uniqueKey);
												if(unique!=null && !"".equals(unique) &&
													unique1!=null && !"".equals(unique1) && unique.equals(unique1)){
													detail.setOid(line.getOid());
													if(line.getOprStatus()!= 1){
														detail.setOprStatus((short) 2);
													}
													iterator.remove();
													break;
												}
											}
										}
									}
									// Every row, replacement or new, gets the next index, so
									// replaced lines move after the existing ones.
									index = index+1;
									detail.setIndex(index);
									// beforeImportDataFromExcelHD can keep a row out of the
									// collection by returning false.
									boolean b = beforeImportDataFromExcelHD(hdvo,curProperty,detail);
									if(b){
										hdvo.addLine(curProperty, detail);
									}
								}
							}
						}
						//按部门重新生成各行编码
						OperationDayTemplateSettingVO ptv=(OperationDayTemplateSettingVO)getValueObject();
						Collection<OperationDayTemplateSettingLineVO> col = (Collection<OperationDayTemplateSettingLineVO>)ptv.getLine("operationDayTemplateSettingLine");
						if(col == null)col=new HashSet();
						Iterator<OperationDayTemplateSettingLineVO> it1=col.iterator();
						while(it1.hasNext())
						{
							OperationDayTemplateSettingLineVO ptlv=it1.next();
							// Lines still lacking an oid or taskSingleOid get generated ids, so
							// imported lines can be saved and coded like entered ones.
							if(StringUtils.isEmpty(ptlv.getOid())){
								String oid=ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo()));
								ptlv.setOid(oid);
							}
							if(StringUtils.isEmpty(ptlv.getTaskSingleOid()))
							{
								ptlv.setTaskSingleOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
							}
							if(!"true".equals(ptlv.getAddInfo("transfer_update")))col.add(ptlv);
						}
						 Map m=new HashMap();
						 List list=new ArrayList();
						 Iterator it=col.iterator();
						 while(it.hasNext())
						 {
							 OperationDayTemplateSettingLineVO line=(OperationDayTemplateSettingLineVO)it.next();
							 // Only live lines with a department are renumbered, in ascending
							 // index order.
							 if(line!=null&&line.getOprStatus()!=3)
							 {
								if(line.getDepartment()!=null)
									list.add(line);
							 }
						 }
						if(CollectionUtils.isNotEmpty(list))
						{
						   CollectionUtils.sort(list, "index");
						   Iterator it2=list.iterator();
						   while(it2.hasNext())
						   {
							   OperationDayTemplateSettingLineVO ptlv=(OperationDayTemplateSettingLineVO)it2.next();
							   String code="";
							   if(ptlv.getDepartment()!=null){
									String departoid=ptlv.getDepartment().getOid();
									// The first line of a department takes its torgunit code plus
									// "-1" and each later line raises the number; for lines of
									// departments D01, D02, D01 this gives "D01-1", "D02-1",
									// "D01-2".
									if(m.get(departoid)==null)
									{
										String sql="select foid as oid,Fcode as code from torgunit where FTYPE=2 and foid='"+departoid+"' ";
										List departs=this.findBySQLMap(sql);
										if(CollectionUtils.isNotEmpty(departs))
										{
											Map map=(Map)departs.get(0);
											code=map.get("code").toString()+"-1";
											m.put(departoid, code);
										}
									}else
									{
										String code_=(String)m.get(departoid);
										String[] codes=code_.split("-");
										if(codes.length>1)
										{
											int d=Integer.valueOf(codes[1]+"");
											 code=codes[0]+"-"+(d+1);
											 m.put(departoid, code);
										}
									}
								}
							    // A department missing from torgunit leaves its lines with an
							    // empty code.
							    ptlv.setCode(code);
						   }
						}
						// The renumbered collection is set back on the record shown on the page.
						ptv.setLine("operationDayTemplateSettingLine", col);
					}
				}
			}else{
				// A missing or empty upload is reported through errLog instead of an exception.
				sb.append("上传的文件为空,或者上传的过程中出错！").append("*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		this.addInitData("errLog", sb==null?"":sb.toString());
	}
	
	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
}
