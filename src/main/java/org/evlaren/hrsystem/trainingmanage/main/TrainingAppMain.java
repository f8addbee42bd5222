/*
 * Handles a training application, which is a header record with staff detail lines kept under the
 * property "trainingAppLine". Several methods build the same department choice list from the
 * proposer's home department plus the departments of their part-time records, and pass it to the
 * page as init data. The save, getNum and line-insert methods count only lines whose operation
 * status is not 3, and save and getNum store that count as the join number. Staff can be added as
 * lines from selected ids, or imported from Excel either as header rows with numbered line columns
 * or as detail lines attached to the current header.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingAppLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingAppVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * Changes the base controller's behaviour through hook overrides, and adds request handlers that
 * put their answers into init data, mostly under "returnValue".
 */
public class TrainingAppMain extends TrainingSuperMain implements ITrainingAppMain{
	/**
	 * staffExists reads the detail collection through this name, so it must match the property
	 * that holds the lines.
	 */
	public String getDetailProperty(){
		return "trainingAppLine";
	}
	/**
	 * The grid-row import splits this on commas, so this single value yields one line prefix,
	 * "trainingAppLine".
	 */
	public String getEditDetailProperty(){
		return "trainingAppLine";
	}
	/**
	 * Fills a new application with the current user's staff as proposer and their department, then
	 * publishes the department choices, today's date and a zero detail count.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{

		TrainingAppVO app=(TrainingAppVO)super.createNewValueObject();
		List<PartTimeInformationVO> list=new ArrayList<PartTimeInformationVO>();
		List<DepartmentVO> departList=new ArrayList<DepartmentVO>();
		StaffVO staff=super.getUser().getStaff();
		String staffOid="";
		DepartmentVO dvo=null;
		if(staff!=null){
			staffOid=staff.getOid();
			app.setProposer(staff);
			dvo=staff.getDepartment();
			if(dvo!=null){
				app.setDepartment(dvo);
				departList.add(dvo);
			}
			
		}
		String hql="from PartTimeInformationVO vo where vo.parent.oid=?";
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		list=dao.findByHQL(hql, new Object[]{staffOid});
		if(list!=null&&!list.isEmpty()){
			for(PartTimeInformationVO vo:list){
				// Only the home department's trimmed name is compared, so two part-time records in
				// the same other department both get listed. When the user has no home department,
				// every part-time department is listed.
				if(dvo==null||!dvo.getName().trim().equals(vo.getPartTimeDepartment().getName().trim())){

					departList.add(vo.getPartTimeDepartment());
				}
			}
		}
		addInitData("departList", departList);
		// One Date instance is used for both the application time and the start time, so both hold
		// the same instant.
		Date aDate=new Date(System.currentTimeMillis());
		app.setAppTime(aDate);
		app.setStartTime(aDate);
		addInitData("detailNumber", 0);
		return app;
	}
	/**
	 * Answers whether the current detail line has a staff member, as true or false under
	 * "returnValue".
	 */
	public void isPeopleNull(){
		setUiEvent(true);
		TrainingAppLineVO appDetail=(TrainingAppLineVO) getDetailValueObject();
		StaffVO staff=appDetail.getStaff();
		if(staff!=null){
			addInitData("returnValue", true);
		}else{
			addInitData("returnValue", false);
		}
		
	}
	public void staffInfo(){
		setUiEvent(true);
		TrainingAppLineVO appDetail=(TrainingAppLineVO) getDetailValueObject();
		StaffVO staff=appDetail.getStaff();
		if(staff!=null){
			// Builds a caret-separated string of code, name, duties and department. nullTo turns
			// missing duties into an empty field, while the department is added through string
			// concatenation.
			addInitData("returnValue",staff.getCode()+"^"+staff.getName()+"^"+nullTo(staff.getDuties())+"^"+staff.getDepartment());
		}
	}
	@SuppressWarnings("unchecked")
	public void setQeruySchemeParam() throws BfpException{
		TrainingAppVO vo=(TrainingAppVO)getValueObject();
		Map params=(Map) getBfpActivityContext().get("promptParam");
		if(vo.getDepartment()!=null){
			params.put("department", vo.getDepartment());
		}else{
			super.setQeruySchemeParam();
		}
	}
	

	
	/**
	 * Loads the application by the "oid" request parameter through the controller service
	 * findByPrimaryKey, passing the class name and id as String parameters. "returnValue" is set
	 * to true only when a training plan is linked. Otherwise nothing is added.
	 */
	public void checkModifyAble() throws BfpException {
		setUiEvent(true);
		String oid=this.getParameter("oid");
		ArrayList paramList=new ArrayList();
		ServiceParam param2=new ServiceParam();
		param2.setParam("TrainingAppVO");
		param2.setParamType(String.class);
		paramList.add(param2);
		ServiceParam param=new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		TrainingAppVO app=(TrainingAppVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
		if(app != null && app.getTrainingPlan()!=null){
		boolean b=true;
		addInitData("returnValue", b);
		}
	}
	
	public Object nullTo(Object obj){
		return obj==null?"":obj;
	}
	
	/**
	 * Maps action codes to result names. "getDep" renders the input page, "getNum" renders nothing
	 * because getNum writes the response itself, and every other code uses the base result.
	 */
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("getDep")){
			return "mntInput";
		}else if("getNum".equals(action.getCode())){
			return "none";
		}else if(action.getCode().equals("showInformation")){
			return "showInformation";
		}else if(action.getCode().equals("initialDetail")){
			return super.getExecActionResult(action);
		}
		return super.getExecActionResult(action);
	}
	@SuppressWarnings("unchecked")
	public void getDep() throws BfpException {
		setUiEvent(true);		
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
				null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
        this.initialData();	
        TrainingAppVO trvo=(TrainingAppVO) this.getValueObject();
        List<PartTimeInformationVO> list=new ArrayList<PartTimeInformationVO>();
        List<DepartmentVO> departList=new ArrayList<DepartmentVO>();
        String staffOid="";
        StaffVO svo=null;
        if(trvo!=null){
        	svo=trvo.getProposer();
        	if(svo!=null){
        		trvo.setDepartment(svo.getDepartment());
        		staffOid=svo.getOid();
        		if(svo.getDepartment()!=null){
        			departList.add(svo.getDepartment());
        		}
        	}
        }
        // The value object is published after its department has been changed, so the page shows
        // the reset department.
        addInitData("oprValueObject",trvo);
        String hql="from PartTimeInformationVO vo where vo.parent.oid=?";
        BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
        list=dao.findByHQL(hql, new Object[]{staffOid});
        if(list!=null&&!list.isEmpty()){
			for(PartTimeInformationVO vo:list){
				// Unlike createNewValueObject, names are compared without trimming, and nothing is
				// listed when there is no proposer.
				if(svo!=null&&(svo.getDepartment()==null||!svo.getDepartment().getName().equals(vo.getPartTimeDepartment().getName()))){
					departList.add(vo.getPartTimeDepartment());
				}
			}
		}
        addInitData("departList", departList);
        setContinueSave();
	}
		
	/**
	 * Sets the join number to the count of lines not marked with status 3 before the base save
	 * runs. For example, 5 lines with 2 marked 3 give a joinNum of 3. The count comes from
	 * getValueObject(), not from the argument.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		TrainingAppVO trvo=(TrainingAppVO) this.getValueObject();
		List<TrainingAppLineVO> listLine=new ArrayList<TrainingAppLineVO>();
		if(trvo!=null){
			Collection<TrainingAppLineVO> collection=trvo.getTrainingAppLine();
			if(collection!=null&&collection.size()!=0){
				Iterator<TrainingAppLineVO> itera=collection.iterator();
				while(itera.hasNext()){
					TrainingAppLineVO tline=itera.next();
					// status 3: line marked as deleted
					if(tline.getOprStatus()!=3){
						listLine.add(tline);
					}
				}
			}
		}
		if(trvo!=null){
			trvo.setJoinNum(listLine.size());
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Writes the active line count as the plain UTF-8 response body. The join number is updated
	 * only when lines exist; otherwise 0 is written and joinNum is left as it was.
	 */
	public void getNum() throws BfpException {
		parseModeal();
		setUiEvent(true);
		int size=0;
		TrainingAppVO trvo=(TrainingAppVO) this.getValueObject();
		if(trvo!=null){
			Collection<TrainingAppLineVO> collection=trvo.getTrainingAppLine();
			if(collection!=null&&collection.size()!=0){
				// As in save, lines marked as removed are not counted.
				for(TrainingAppLineVO tline:collection){
					if(tline.getOprStatus()!=3){
						size++;
					}
				}
				trvo.setJoinNum(size);
			}
		}
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(String.valueOf(size));
			this.getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The header is fetched before the base removal, and the remaining line count is printed to
	 * standard output afterwards.
	 */
	public void removeDetail() throws BfpException {
		TrainingAppVO tvo=(TrainingAppVO) this.getValueObject();
		super.removeDetail();
		if(tvo!=null){
			Collection col=tvo.getTrainingAppLine();
			System.out.println(col.size());
		}
		
	}
	
	
	@SuppressWarnings("unchecked")	
	public void execAction(MAction action) throws BfpException {
		if("modify".equals(action.getCode())){
			TrainingAppVO trvo=(TrainingAppVO) this.getCurrentValueObject();
			List<PartTimeInformationVO> list=new ArrayList<PartTimeInformationVO>();
			List<DepartmentVO> departList=new ArrayList<DepartmentVO>();			
			if(trvo!=null){
				StaffVO svo=trvo.getProposer();
				DepartmentVO dvo=trvo.getDepartment();
				// The header's own department comes first. The proposer's home department is added
				// only when its name differs, so Sales plus a proposer in Sales gives one entry.
				if(dvo!=null){
					departList.add(dvo);
				}
				String staffOid="";
				if(svo!=null){
					staffOid=svo.getOid();
					DepartmentVO vo=svo.getDepartment();
					if(vo!=null&&(dvo==null||!vo.getName().equals(dvo.getName()))){
						departList.add(vo);
					}
				}
				String hql="from PartTimeInformationVO vo where vo.parent.oid=?";
				BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
				list=dao.findByHQL(hql, new Object[]{staffOid});
				if(list!=null&&!list.isEmpty()){
					for(PartTimeInformationVO vo:list){
						// Part-time departments are compared against the header department, not
						// the proposer's home department.
						if(dvo==null||!dvo.getName().equals(vo.getPartTimeDepartment().getName())){
							departList.add(vo.getPartTimeDepartment());
						}
					}
				}
				addInitData("departList", departList);
			}
		}else if("showInformation".equals(action.getCode())){
			TrainingAppVO vo=(TrainingAppVO) this.getCurrentValueObject();
			List<DepartmentVO> delist=new ArrayList<DepartmentVO>();
			if(vo!=null){
				DepartmentVO dvo=vo.getDepartment();
				// The header department is added even when it is null, so the list always has
				// exactly one entry here.
				delist.add(dvo);
			}
			addInitData("departList",delist);			
		}
		super.execAction(action);	
	}


	/**
	 * Sets the header department from the "oid" request parameter using the first department
	 * found. When nothing matches, the department is left unchanged.
	 */
	public void setDep() throws BfpException {
		setUiEvent(true);
		TrainingAppVO tvo=(TrainingAppVO) this.getValueObject();
		
		String oid=this.getParameter("oid");
		
		String hql="from DepartmentVO dvo where dvo.oid=?";
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		
		List<DepartmentVO> list=dao.findByHQL(hql, new Object[]{oid});
		if(list!=null&&list.size()!=0){
			tvo.setDepartment(list.get(0));
		}
	}
	
	/**
	 * Adds one line per staff id in the comma-separated "oids" parameter. It skips ids that load
	 * nothing or staff already on a line, and uses the "firm" position ids to pick part-time
	 * department, position and company.
	 */
	public void insertTrainingAppDetailLines() throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		CompanyVO cvo=null;
		DepartmentVO dvo=null;
		FirmPositionVO fvo=null;
		BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
		String result=this.getParameter("oids");
		String firm=this.getParameter("firm");
		String[] oids=null;
		String[] position=null;
		if(firm!=null&&!"".equals(firm)){
			position=firm.split(",");
		}
		if(result!=null&&!"".equals(result)){
			oids=result.split(",");
		}
		TrainingAppVO app=(TrainingAppVO) this.getValueObject();
		if(oids!=null){
			for(int i=0;i<oids.length;i++){
				List<ServiceParam> splist=new ArrayList<ServiceParam>();
				splist.add(setParamStr("StaffVO"));
				splist.add(setParamStr(oids[i]));
				StaffVO svo=(StaffVO) this.InvokeCtrlService("findByPrimaryKey", splist);
				if(svo!=null)
				{
					if(!staffExists(svo))
					{
				String oid=svo.getOid();
				// Reset for each staff member so part-time values found for one person are not
				// carried over to the next.
				dvo=null;
				fvo=null;
				cvo=null;
				if(position!=null){
					// Later positions overwrite earlier matches. For firm "P1,P2" with part-time
					// records at both, P2's department, position and company are used.
					for(int j=0;j<position.length;j++){
						String positionOid=position[j];
						String hql="from PartTimeInformationVO vo where vo.partTimePosition.oid=? and vo.parent.oid=?";
						List<PartTimeInformationVO> partlist=dao.findByHQL(hql, new Object[]{positionOid, oid});
						if(partlist!=null&&partlist.size()!=0){
							dvo=partlist.get(0).getPartTimeDepartment();
							fvo=partlist.get(0).getPartTimePosition();
							cvo=partlist.get(0).getPartTimeCompany();
						}
					}
				}
				TrainingAppLineVO appline=(TrainingAppLineVO) createNewDetailValueObject();
				// The new line id comes from a connection tied to the login number; getConnection
				// throws if there is none.
				appline.setOid(ObjectIdGenerator.generateId(getConnection()));
				// The index equals the line count before adding, lines marked deleted included.
				// With 3 existing lines the new index is 3.
				appline.setIndex(app.getTrainingAppLine()==null?0:app.getTrainingAppLine().size());
				appline.setStaff(svo);
				appline.setEmpName(svo.getName());
				appline.setEmpId(svo.getCode());
				// Each of department, position and company falls back to the staff member's own
				// value when no part-time record supplied one.
				if(dvo==null){
					appline.setDepartment(svo.getDepartment()==null?null:svo.getDepartment().getName());
				}else{
					appline.setDepartment(dvo.getName());
				}
				if(fvo==null){
					appline.setPosition(svo.getFirmPosition()==null?null:svo.getFirmPosition().getName());
				}else{
					appline.setPosition(fvo.getName());
				}
				if(cvo==null){
					appline.setCompany(svo.getCompany());
				}else{
					appline.setCompany(cvo);
				}
				
				appline.setParent(app);
				app.addLine("trainingAppLine", appline);
					}
				}
			}
		}
		// After the lines are added, "returnValue" carries the number of lines not marked with
		// status 3.
		this.enrollOprValueObject(app);
		addInitData("oprValueObject", app);
		Collection<TrainingAppLineVO> collection=app.getTrainingAppLine();
		Set<TrainingAppLineVO> set=new HashSet<TrainingAppLineVO>();
		if(collection!=null&&collection.size()>0){
			Iterator<TrainingAppLineVO> iterator=collection.iterator();
			while(iterator.hasNext()){
				TrainingAppLineVO tvo=iterator.next();
				// status 3: line marked as deleted
				if(tvo.getOprStatus()!=3){
					set.add(tvo);
				}
			}
		}
		this.addInitData("returnValue", set==null?0:set.size());
	}
	public ServiceParam setParamStr(String str){
		ServiceParam spl=new ServiceParam();
		spl.setParam(str);
		spl.setParamType(String.class);
		return spl;
	}	
	/**
	 * 判断员工是否存在
	 */
	private boolean staffExists(StaffVO staff)
	{
		// Lines marked as deleted are still scanned, so a staff member whose line was removed
		// counts as already present. Lines are compared by the equals of their "staff" property.
		Collection line = (Collection)BfpBeanUtils.getValueByProperty(this.getValueObject(), this.getDetailProperty());
		if(line == null)return false;
		Iterator it = line.iterator();
		while(it.hasNext())
		{
			DetailValueObject dvo = (DetailValueObject)it.next();
			if(staff.equals(BfpBeanUtils.getValueByProperty(dvo, "staff")))return true;
		}
		return false;
	}
	/**
	 * Throws IllegalArgumentException when the login number is null or empty. Otherwise it returns
	 * the service context's connection for that login.
	 */
	protected Connection getConnection() throws BfpException {
		if (this.getLoginNo() == null || this.getLoginNo().length() == 0) {
			throw new IllegalArgumentException(
					"the login number must not be null!");
		}
		return ServiceContext._singleton().getConnection(this.getLoginNo());
	}
	
	/**
	 * Grid "row" mode always names TrainingAppTemplate.xlsx. Otherwise Staff_data_template.xls is
	 * named only if it exists under the webapp root plus the configured transfer directory; if
	 * not, the base export runs.
	 */
	public void exportTemplateFile() throws BfpException {
		String fileName="bfpweb";
		BfpPropertiesConfig topconfig=BfpPropertiesConfig._sigleton(fileName); 
		
		String templateFilePath=topconfig.getConfigProperty("bfp.transferFileHome");
		String realPath=ServletActionContext.getServletContext().getRealPath("/");
		if("row".equals(this.getParameter("grid"))){
			this.addInitData("exportFilePath","TrainingAppTemplate.xlsx");
		}else {
		String oldFilePath=realPath+templateFilePath+"\\Staff_data_template.xls";
		File file=new File(oldFilePath);
		if(file.exists()){
			this.addInitData("exportFilePath","Staff_data_template.xls");
		}else{
			super.exportTemplateFile();
		}
		}
	}
	
	@SuppressWarnings("unchecked")
	public void importDataFromExcel() {
		if("row".equals(this.getParameter("grid"))){
			importDataFromExcelHDGridRows();
			return;
		}else{
		String HDType = this.getParameter("HDType");
		if ("true".equals(HDType)) {
			
			importDataFromExcelHD();
			return;
		}
		if(!StringUtils.isEmpty(this.getParameter("property"))){
			String property=this.getParameter("property");
			MClass detailMClass=getDetailMClass(property);
			if (detailMClass == null) {
				return;
			}
			
			StringBuffer sb = new StringBuffer();
			try{
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				
				if (fileItemList != null && fileItemList.size() > 0) {
					String path = ServletActionContext.getRequest().getSession()
							.getServletContext().getRealPath("/");
					// Uploaded files are unpacked under a temp folder per activity code and user
					// code.
					String tmp = "tmpmodel\\transfer\\" + getMActivity().getCode()
							   + "\\" +getUser().getCode();
					Map ExceptMap=this.getExcelExceptMap();
					String[] except =ExceptMap==null?null:(String[]) ExceptMap.get(this.getMClass().getCode());
					Map includeMap = this.getExcelIncludeMap();
					Map dataMap = null;
					if("true".equals(getParameter("grid"))){
						dataMap = getGridData(detailMClass, fileItemList);
					}else{
						dataMap = TransferDataUtils._singleton().getImportData(
							detailMClass, fileItemList, path + tmp,
							includeMap, except);
					}
					List paramList = new ArrayList();
			
					ServiceParam mClassParam = new ServiceParam();
					mClassParam.setParam(detailMClass);
					mClassParam.setParamType(MClass.class);
					paramList.add(mClassParam);
							
					ServiceParam mapParam = new ServiceParam();
					mapParam.setParam(dataMap);
					mapParam.setParamType(Map.class);
					paramList.add(mapParam);
					IHdVO hdvo=getParentValueObject(property);
				
					// The service result holds a message in element 0, and the remaining elements
					// are detail objects. Each detail object is attached to the header's
					// collection named by the last segment of "property" (for example
					// "x.trainingAppLine" gives "trainingAppLine").
					List question = (List) getServiceInvoker().servcieInvoker(getMActivity().getCode(),
							"importDetailData", paramList);
				
					if (question != null && question.size() > 0) {
						sb.append(question.get(0));
						String[] propertys= StringUtils.split(property, ".");
						String uniqueKey=getParameter("uniqueKey");
						for (int i = 1; i < question.size(); i++) {
							IDetailValueObject detail=(IDetailValueObject) question.get(i);
							Ognl.setValue("parent",detail, hdvo);
							// When a uniqueKey OGNL expression is given, an imported detail whose
							// key equals an existing line's key takes that line's id. The old line
							// is removed so the new one replaces it instead of duplicating it.
							if(!StringUtils.isEmpty(uniqueKey)){
								Collection c=hdvo.getLine(propertys[propertys.length-1]);
								if(c!=null){
							
									Object unique=Ognl.getValue(uniqueKey, detail);
									for(Iterator<IDetailValueObject> it=c.iterator();it.hasNext();){
										IDetailValueObject line=it.next();
										Object unique1=Ognl.getValue(uniqueKey, line);
										if(unique!=null&&unique1!=null&&unique.equals(unique1)){
											detail.setOid(line.getOid());
											// an existing line that is not new becomes modified
											if(line.getOprStatus()!=1)detail.setOprStatus((short) 2);
											it.remove();
											break;
										}
									}
								}
							}
							hdvo.addLine(propertys[propertys.length-1], detail);
						}
					}
				
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}

				}catch (Exception e) {
					e.printStackTrace();
					sb.append(e.getMessage());
				}
			
			addInitData("errLog", sb==null?"":sb.toString());
		}else{
			super.importDataFromExcel();
		}
	}
	}
	@SuppressWarnings("unchecked")
	public void importDataFromExcelHDGridRows() {
		MClass mClass=this.getMClass();
		Map uniqueKeys=new HashMap();
		if(!StringUtils.isEmpty(this.getParameter("uniqueKey"))){
			// Each "class.properties" entry is split at its last dot, and entries without a dot
			// are ignored. For example "H.code^year" maps class H to "code^year", and the carets
			// later become separate key columns.
			String[] keys=this.getParameter("uniqueKey").split(",");
			for(int i=0;i<keys.length;i++){
				if(keys[i].contains(".")){
					int pos=keys[i].lastIndexOf(".");
					String k=keys[i].substring(0, pos);
					String v=keys[i].substring(pos+1);
					uniqueKeys.put(k, v);
				}
			}
			uniqueKeys.put("_alertType_", this.getParameter("alertType"));
			String pUniqueKey=(String) uniqueKeys.get(mClass.getCode());
			if(pUniqueKey==null){
				// A missing header key stops the import before any file is read.
				addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
			pUniqueKey=pUniqueKey.replaceAll("\\^", ",");
			StringBuffer sb = new StringBuffer();
			try{
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if (fileItemList != null && fileItemList.size() > 0) {
					Map dm=getGridData(mClass,fileItemList);
					List rows=(List) dm.get(mClass.getCode());
					Map dataMap=new HashMap();
					String[] linePs=this.getEditDetailProperty().split(",");
					if(rows!=null){
						Map infos=new HashMap();
						Map parentMap=new HashMap();
						Map item=(Map) rows.get(0);
						Set<String> keys1=item.keySet();
						// columns named line_property_index belong to detail lines, the rest to the header
						for(String k:keys1){
							String[] ks=k.split("_");
							if(ks.length==3){
								Map lm=(Map) infos.get(ks[0]);
								if(lm==null){
									lm=new HashMap();
									lm.put("parent", new ArrayList());
									lm.put("index", new ArrayList());
									infos.put(ks[0],lm);
								}
								List lps=(List)lm.get(ks[1]);
								if(lps==null){
									lm.put(ks[1],new ArrayList());
								}
								Integer maxC=(Integer) infos.get(ks[0]+"Max");
								if(maxC==null){
									maxC=0;
								}
								// Tracks the highest index per line. For example, columns
								// trainingAppLine_empId_1 and trainingAppLine_empId_3 give a Max
								// of 3.
								if(Integer.valueOf(ks[2])>maxC){
									infos.put(ks[0]+"Max",Integer.valueOf(ks[2]));
								}
							}else{
								List lps=(List)parentMap.get(k);
								if(lps==null){
									parentMap.put(k, new ArrayList());
								}
							}
						}
						
						String[] pks=pUniqueKey.split(",");
						// Each row gets a synthetic link key, "IMPORT" plus its key values joined
						// by "-". For example, code 7 and year 2 give "IMPORT7-2", and line
						// entries store the same value as their parent.
						pUniqueKey="addInfo.parent";
						parentMap.put(pUniqueKey, new ArrayList());
						Iterator it=rows.iterator();
						while(it.hasNext()){
							item=(Map) it.next();
							StringBuilder isb=new StringBuilder();
							
							for(String pk:pks){
								isb.append(item.get(pk)).append("-");
							}
							
							item.put(pUniqueKey,"IMPORT"+isb.substring(0, isb.length()-1));
							Set<String> parentPs=parentMap.keySet();
							// Every header column list gets exactly one value per row, which keeps
							// all lists aligned by row position.
							for(String p:parentPs){
								List list=(List) parentMap.get(p);
								list.add(item.get(p));
							}
						// Runs once per row, inside the row loop. Index slots whose non-parent
						// values are all empty are skipped, so the line lists only grow for filled
						// slots.
						for(String l:linePs){
							Integer maxC=(Integer) infos.get(l+"Max");
							if(maxC!=null&&maxC>0){
								Map psm=(Map) infos.get(l);
								Set<String> ps=psm.keySet();
								for(int i1=1;i1<=maxC;i1++){
									boolean allEmpty=true;
									for(String p:ps){
										String k=l+"_"+p+"_"+i1;
										if("parent".equals(p)){
											
										} else if(item.get(k)!=null&&!StringUtils.isEmpty(item.get(k).toString())){
											allEmpty=false;
											break;
										}
									}
									if(!allEmpty){
										for(String p:ps){
											List list=(List) psm.get(p);
											if("index".equals(p)){
												list.add(i1);
											}else {
												String k=l+"_"+p+"_"+i1;
												if("parent".equals(p)){
													list.add(item.get(pUniqueKey));
												}else{
												list.add(item.get(k));
												}
											}
										}
									}
								}
							}
						}
						}
						// The keys starting with an underscore describe each column map to the
						// import service: row count, class, and the foreign key column with its
						// class.
						parentMap.put("_dataRowCount", rows.size());
						parentMap.put("_MClassVO", mClass);
						parentMap.put("_fkCode", null);
						parentMap.put("_fkDataType", (short) 2);
						parentMap.put("_fkMClass", null);
						dataMap.put(mClass.getCode(), parentMap);
						for(String l:linePs){
							Map psm=(Map) infos.get(l);
							if(psm!=null){
							MClass mcl=getMClass(l);
							List pss=(List) psm.get("parent");
							psm.put("_dataRowCount", pss.size());
							psm.put("_MClassVO", mcl);
							psm.put("_fkCode", pUniqueKey);
							psm.put("_fkDataType", (short) 2);
							psm.put("_fkMClass", mClass);
							
							// Resolves each line's empId to a staff record by code. A null is
							// added when no staff matches, so the staff list stays aligned with
							// the other columns. A missing empId column or an empty cell throws,
							// and the exception is caught and logged.
							List list=(List)psm.get("empId");
							List staffList=new ArrayList();
							for(int i=0;i<list.size();i++){
								String itemId=list.get(i).toString();
								String name="from StaffVO vo where vo.code=?";
								BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
								List<StaffVO> listStaff=dao.findByHQL(name, new Object[]{itemId});
								if(listStaff!=null&&listStaff.size()>0){
									staffList.add(listStaff.get(0));
								}else{
									staffList.add(null);
								}
							}
							psm.put("staff", staffList);
							dataMap.put(mClass.getCode()+"."+mcl.getCode(), psm);
							
							}
						}
					}
				List paramList=new ArrayList();
				paramList.add(new ServiceParam(dataMap,Map.class));
				paramList.add(new ServiceParam(uniqueKeys,Map.class));
				
				// The service returns a map whose "_info" entry is appended to the log.
				Map rs=(Map) this.getServiceInvoker().servcieInvoker(getMActivity().getCode(),"importData",paramList);
				if(rs!=null){
					sb.append(rs.get("_info"));
				}
			}else{
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
			}catch (Exception e) {
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			// Unlike the detail import, the log text is passed through convertSpecialChar before
			// it is shown.
			addInitData("errLog", sb==null?"":StringUtils.convertSpecialChar(sb.toString()));
		}else{
			addInitData("errLog", "请设置主表主键,请核实!");
		}
	}
}
