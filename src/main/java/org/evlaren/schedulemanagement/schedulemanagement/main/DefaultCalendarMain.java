/*
 * Drives the screen for maintaining default calendars, each tied to a project. initial binds
 * constants and the property map to oprValueObject, then loads data; initData fetches every
 * DefaultCalendarVO through the findAll service and puts the list into the context as queryList.
 * getDefaultCalendar records the project chosen in the request under curDDProjectOid, reports that
 * project's first default calendar through returnValue and reruns initial. create attaches the
 * requested project to a new calendar, and after a save the response is a script that closes the
 * window. The full project list is cached in the activity context as projectdataList and dropped
 * when the company changes.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DefaultCalendarVO;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * Maintains default calendars per project; the chosen project is kept in the activity context
 * under curDEFAULTPROJECT.
 */
public class DefaultCalendarMain extends GeneralDataMain implements IDefaultCalendarMain{
	/**项目选择的运行态ID*/
	public static final String PROJECTUINAME = "project";
	
	/*当前项目oid的上下文key*/
	private static final String curDEFAULTPROJECT="curDDProjectOid";
	/**
	 * Filled by initData from findAll and exposed through its getter and setter.
	 */
	private List<DefaultCalendarVO> projectCalendarList;
	
	/**
	 * Set by getDefaultCalendar from the request parameter, so it is null when that parameter is
	 * absent.
	 */
	private String projectid = "";
	
	@Override
	public void initial() throws BfpException {
		// The superclass runs first so the constants and the property map are bound before
		// initialData loads records.
		super.initial();
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
	}
	
	/*更新项目下拉列表*/
	@Override
	public void changeCompany() throws BfpException {
		// Dropping projectdataList makes getAllProjectList query the projects again for the new
		// company instead of reusing the old cache.
		super.changeCompany();
		//清除上一次缓存数据
		getBfpActivityContext().put("projectdataList", null);
	}

	@Override
	public void initData(MAction action) throws BfpException {
		// Each service argument is a ServiceParam pairing a value with its declared type; findAll
		// takes one, the value object code.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new DefaultCalendarVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		// All calendars are loaded and placed in the context as queryList before super.initData,
		// which runs after them.
		projectCalendarList = (List<DefaultCalendarVO>) this.InvokeCtrlService("findAll", paramList);
		//将载入的单据集合放入上下文
		getBfpActivityContext().put("queryList", projectCalendarList);
		super.initData(action);
		
	}
	
	@Override
	public void fresh() throws BfpException {
		// Same binding as initial but without reloading data; it must come before super.fresh so
		// the refresh uses them.
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		super.fresh();
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		// Only "initial" is handled here; every other action code goes to the superclass.
		if (action.getCode().equals("initial")) // 初始化事件
		{
			initial();
		} else {
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("save")){
			try {
				// On save the response closes the window itself and "none" stops any further page
				// rendering.
				PrintWriter wr=getResponse().getWriter();
                wr.write("<script type='text/javascript'>window.closeWindow();</script>");                 
                wr.flush();     
                wr.close(); 
			} catch (IOException e) {
				// An IOException is only printed, and "none" is still returned below.
				e.printStackTrace();
			}
			return "none";   
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	@Override
	public void create() throws BfpException {
		super.create();		
		// The new calendar is tied to the project in the request; without that parameter no
		// project is set.
		String curprojectid = getParameter(PROJECTUINAME);		
		DefaultCalendarVO dcvo = (DefaultCalendarVO) getValueObject();

		if(curprojectid != null){
			dcvo.setProject(getProjectByOid(curprojectid));
		}
	}
	
	/**
	 * Calls findByPrimaryKey with two arguments, the class code "ProjectVO" and the oid typed as
	 * String; oid must not be null because oid.getClass() is read to build the second argument.
	 */
	private ProjectVO getProjectByOid(String oid) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam("ProjectVO");
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(oid.getClass());
		paramList.add(param);
		ProjectVO project = null;
		project = (ProjectVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
		return project;
	}
	
	
	/**
	 * Sets returnValue to the oid of the project's first default calendar, or "true" when it has
	 * none, then reruns initial.
	 */
	public void getDefaultCalendar() throws BfpException {
		this.setUiEvent(true);
		String curprojectid = getParameter(PROJECTUINAME);//获取下拉项目id,
		// getCurrentProjectVO reads this key later to find the selected project.
		getBfpActivityContext().put(curDEFAULTPROJECT, curprojectid);
		
		projectid = curprojectid;
		List paramList = new ArrayList();
		// Only the oid is set; findDefaultCalByProject receives it as a ProjectVO argument.
		ProjectVO pvo = new ProjectVO();
		pvo.setOid(curprojectid);
		
		ServiceParam param = new ServiceParam();
		param.setParam(pvo);
		param.setParamType(ProjectVO.class);		
		paramList.add(param);		
		
		List defaultCalendarList = new ArrayList();
		defaultCalendarList	= (List<DefaultCalendarVO>) this.InvokeCtrlService("findDefaultCalByProject", paramList);
		// For a result [calA, calB], returnValue becomes calA's oid; for null, an empty list or a
		// null first entry it becomes "true".
		if(defaultCalendarList!=null && defaultCalendarList.size()>0){
			DefaultCalendarVO dpo = (DefaultCalendarVO) defaultCalendarList.get(0);
			if(dpo!=null){
				String cprojectid = dpo.getOid();
				this.addInitData("returnValue", cprojectid);
			}else{
				this.addInitData("returnValue", "true");
			}
		}else{
			this.addInitData("returnValue", "true");
		}
		
		// Rerunning initial reloads the screen data after returnValue has been added.
		initial();
	}
	

	
	/**
	 * Returns the cached list when present; an empty or null findAll result is not cached, so the
	 * query runs again on the next call.
	 */
	private List getAllProjectList() throws BfpException{
		List allProjectList = (List) getBfpActivityContext().get("projectdataList");
		//初始时，从数据库中加载所有的项目
		if(allProjectList == null){
			ProjectVO projectVO = new ProjectVO();			
			List paramList = new ArrayList();
			ServiceParam mClassCode = new ServiceParam();
			mClassCode.setParam(projectVO.getMClassValueObjectCode());
			mClassCode.setParamType(String.class);
			paramList.add(mClassCode);
			allProjectList = (List) this.InvokeCtrlService("findAll", paramList);
			//将所有的项目集合放到上下文中，方便下次使用
			if(allProjectList != null && allProjectList.size() > 0){
				getBfpActivityContext().put("projectdataList", allProjectList);
			}
		}
		return allProjectList;
	}
	
	private ProjectVO getCurrentProjectVO() throws BfpException{
		List allProjectList = getAllProjectList();
		if(allProjectList != null && allProjectList.size() > 0){
			String currentProjectOid = (String) getBfpActivityContext().get(curDEFAULTPROJECT);
			//用户首次进入，默认为集合中的第一个项目
			if(currentProjectOid == null || currentProjectOid.trim().equals("")){
				getBfpActivityContext().put(curDEFAULTPROJECT, ((ProjectVO)allProjectList.get(0)).getOid());
				return (ProjectVO) allProjectList.get(0);
			}
			//非首次进入，从集合中定位
			for(int i = 0; i < allProjectList.size(); ++i ){
				ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
				// A stored oid that matches no project falls through and returns null, as does an
				// empty project list.
				if(projectVO.getOid().equals(currentProjectOid)){
					getBfpActivityContext().put(curDEFAULTPROJECT, currentProjectOid);
					return projectVO;
				}
			}
		}
		return null;
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast fails with ClassCastException if the superclass builds any other value object
		// type.
		DefaultCalendarVO mvo = (DefaultCalendarVO) super.createNewValueObject();
		return mvo;		
	}
	
	
	@Override
	public void modify() throws BfpException {
		// Reruns initial so constants and the property map are set before editing.
		super.initial();
		// Editing starts only after super.initial has refreshed the screen state.
		super.modify();
	}

	public List<DefaultCalendarVO> getProjectCalendarList() {
		return projectCalendarList;
	}

	public void setProjectCalendarList(List<DefaultCalendarVO> projectCalendarList) {
		this.projectCalendarList = projectCalendarList;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public String getProjectid() {
		return projectid;
	}
}
