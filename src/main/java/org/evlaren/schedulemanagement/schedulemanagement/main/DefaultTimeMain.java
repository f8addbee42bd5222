/*
 * Maintains default working-time records, each tied to a project. initData loads every record
 * through the findAll control service and stores the list in the activity context as queryList
 * before the parent runs. The full project list is cached in the context under projectdataList and
 * dropped on changeCompany. New records are bound to the project named by the project request
 * parameter, or to the first project when none is chosen. getDefaultTime answers a UI request with
 * the oid of the selected project's first default-time record, or "true" when it has none.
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
import org.evlaren.schedulemanagement.schedulemanagement.vo.DefaultTimeVO;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * <p>Description: 默认时间维护</p>
 *  
 */
public class DefaultTimeMain extends GeneralDataMain implements IDefaultTimeMain{
	/**项目选择的运行态ID*/
	public static final String PROJECTUINAME = "project";
	
	/*当前项目oid的上下文key*/
	private static final String DEFAULTPROJECT="currentProjectOid";
	/**
	 * Filled by initData and exposed through getProjectCalendarList; null until initData runs.
	 */
	private List<DefaultTimeVO> defaultTimeList;
	
	@Override
	public void initial() throws BfpException {
		super.initial();
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
	}
	
	/*更新项目下拉列表*/
	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
		//清除上一次缓存数据
		getBfpActivityContext().put("projectdataList", null);
	}

	@Override
	public void initData(MAction action) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new DefaultTimeVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		defaultTimeList = (List<DefaultTimeVO>) this.InvokeCtrlService("findAll", paramList);
		//将载入的单据集合放入上下文
		this.getBfpActivityContext().put("queryList", defaultTimeList);
		super.initData(action);
		
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		// Only the initial action is handled here, by calling this class's initial; every other
		// code goes to the parent.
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
			// After save, a script that closes the window is written straight to the response, and
			// "none" is returned instead of the parent's result.
			try {
				PrintWriter wr=getResponse().getWriter();
                wr.write("<script type='text/javascript'>window.closeWindow();</script>");                 
                wr.flush();     
                wr.close(); 
                System.out.println("write done ,return none");
			} catch (IOException e) {
				e.printStackTrace();
			}
			return "none";   
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	public void getDefaultTime() throws BfpException {
		this.setUiEvent(true);
		String curprojectid = getParameter(PROJECTUINAME);//获取下拉项目id,
		// The selected project oid is stored under currentProjectOid and then read back to build
		// the ProjectVO used as the query key.
		getBfpActivityContext().put(DEFAULTPROJECT, curprojectid);
		
		List paramList = new ArrayList();
		ProjectVO pvo = new ProjectVO();
		pvo.setOid(((String)getBfpActivityContext().get(DEFAULTPROJECT)));
		
		ServiceParam param = new ServiceParam();
		param.setParam(pvo);
		param.setParamType(ProjectVO.class);		
		paramList.add(param);
		
		List defaultCalendarList = new ArrayList();
		defaultCalendarList	= (List<DefaultTimeVO>) this.InvokeCtrlService("findDefaultTimeByProject", paramList);
		// A missing or empty result, or a null first element, gives "true"; otherwise the first
		// record's oid is returned.
		if(defaultCalendarList!=null && defaultCalendarList.size()>0){
			DefaultTimeVO dpo = (DefaultTimeVO) defaultCalendarList.get(0);
			if(dpo!=null){
				String cprojectid = dpo.getOid();
				this.addInitData("returnValue", cprojectid);
			}else{
				this.addInitData("returnValue", "true");
			}
		}else{
			this.addInitData("returnValue", "true");
		}
	}
	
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
			String currentProjectOid = getParameter(PROJECTUINAME);
			//未选择项目时，默认为集合中的第一个项目
			if(currentProjectOid == null || currentProjectOid.trim().equals("")){
				// The default choice is also stored under currentProjectOid.
				getBfpActivityContext().put(DEFAULTPROJECT, ((ProjectVO)allProjectList.get(0)).getOid());
				return (ProjectVO) allProjectList.get(0);
			}
			//非首次进入，从集合中定位
			for(int i = 0; i < allProjectList.size(); ++i ){
				ProjectVO projectVO = (ProjectVO) allProjectList.get(i);
				if(projectVO.getOid().equals(currentProjectOid)){
					return projectVO;
				}
			}
		}
		// Null when no projects exist or when the requested oid matches none of them.
		return null;
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DefaultTimeVO mvo = (DefaultTimeVO) super.createNewValueObject();
		// Defaults are a morning slot of 9:00–12:00 and an afternoon slot of 13:00–18:00. The
		// project may be null, following getCurrentProjectVO.
		mvo.setProject(getCurrentProjectVO());
		mvo.setStartTime("9:00");
		mvo.setEndTime("12:00");
		mvo.setStartTime1("13:00");
		mvo.setEndTime1("18:00");
		return mvo;		
	}
	
	
	@Override
	public void modify() throws BfpException {
		// Runs the parent's initial, not this override, so this class's setConstantData,
		// setPropertyMap and initialData calls are skipped before modify.
		super.initial();
		super.modify();
	}

	public List<DefaultTimeVO> getProjectCalendarList() {
		return defaultTimeList;
	}

	public void setProjectCalendarList(List<DefaultTimeVO> projectCalendarList) {
		this.defaultTimeList = projectCalendarList;
	}

}
