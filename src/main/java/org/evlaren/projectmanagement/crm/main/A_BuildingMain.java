/*
 * Controller for building records on a basic-data base class. It fills the edit form's
 * project-stage and module drop-downs by SQL through the control service, and gives new buildings
 * today's start date and zero area. Before saving, it turns the stage picked in the form back into
 * a stage object. Query and detail results are enriched through the "findRecordsByBP" service.
 * State reaches the page through init data and the activity context, and the two push actions,
 * which send the current building to a remote service and return its message, are hidden when no
 * push URL is configured.
 */
package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStagesVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;

/**
 *			[功能说明]
 *			楼栋 主控程序
 *       
 */
public class A_BuildingMain 
  		extends PHdBasicDataMain
  		implements IA_BuildingMain {

	/**
	 * After the base handling, if an operating value object was published and has a project, that
	 * project's stages are loaded so the stage drop-down matches it.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			BuildingVO vo = (BuildingVO) getValueObject();
			if(vo!=null && vo.getProject()!=null){
				ProjectVO project = (ProjectVO) vo.getProject();
				List resultList = setupProjectStageList(project.getOid());
				addInitData("projectStageList", resultList);
			}
		}
		
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	@Override
	public String getExecActionResult(MAction action) {
		// The detail-view action returns its own result name at once, so the value-manager flag
		// below is not set for it.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		//设置控制房间是否有价值经理的参数值
		if("create".equals(action.getCode())||"modify".equals(action.getCode())){
			BuildingVO vo = (BuildingVO) getValueObject();
			try {
				vo.setAddInfo("enableValueManager", SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null).isEnableValueManager());
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return super.getExecActionResult(action);
	}
	/**
	 * Query helper built lazily on first use and then reused for this controller instance.
	 */
	BfpQueryMain queryMain=null;
	public IBfpQueryMain getQueryMain() {
		if(queryMain==null){
			queryMain=new BfpQueryMain() {
				@Override
				public  List getQueryDataList(MQueryData mQueryData) throws BfpException {
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while (it.hasNext()) {
						MQueryDataParam m = (MQueryDataParam) it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}

					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						ms = (MQueryScheme) m
								.clone();
						mdp = new  HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					if (ms != null) {
						iter = ms.getMQueryConditionList() == null ? null : ms
								.getMQueryConditionList().iterator();
					}

					// A missing customWhere becomes an empty string, and that value is recorded as
					// the page's customWhere before being set back on the scheme.
					String customWhere = ms.getValue("customWhere") == null ? ""
							:  (String) ms
									.getValue("customWhere");
					getBfpActivityContext().put("customWhere_page", customWhere);
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// The page value is reapplied only when the context holds no grid-initial flag
					// for the requested property; for example, property "rooms" looks up the key
					// "jqGridInitial_rooms".
					if (getBfpActivityContext().get("jqGridInitial_" + property) == null) {
						ms.setValue("customWhere",
								getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					
					List dataList = super.getQueryDataList(mQueryData);
					List<ServiceParam> splist = new ArrayList<ServiceParam>();
					splist.add(new ServiceParam(dataList, List.class));
					dataList = (List) InvokeCtrlService(
							"findRecordsByBP", splist);
					
					// A null or empty result is stored as null rather than an empty list, so a
					// "queryList" entry always holds at least one row.
					if(dataList!=null && dataList.size()>0){ 
						getBfpActivityContext().put("queryList", dataList);
					}else{
						getBfpActivityContext().put("queryList", null);
					}
					return dataList;
				}
			};
		}
		return queryMain;
	}

	@Override
	public  List find(MQueryScheme queryScheme) throws BfpException {
		List dataList = super.find(queryScheme);
		return dataList;
	}
	@Override
	public void fresh() throws BfpException {
		super.fresh();
	}
	@Override
	public void create() throws BfpException {
		super.create();
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {

		BuildingVO building= (BuildingVO) super.createNewValueObject();	
		// The start date is a java.sql.Date for the current moment, and the area starts at zero
		// rather than null.
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		building.setStartDate(curDate);
		building.setBuildingArea(BigDecimal.ZERO);
		String hql = " from ProjectSaleParameterVO vo" +
				" where vo.company ='_DefaultCompanyOId' and vo.project is null";
		List paramList =new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List oldVOList = (List)InvokeCtrlService("findByHQL", paramList);
		
		ProjectSaleParameterVO vo = null;
		if(oldVOList.size()>=1){
			vo = (ProjectSaleParameterVO) oldVOList.get(0);
		}
		return building ;
	}
	@Override
	public void changeProject() throws BfpException {
		// Only the project is kept from the current form object. A fresh building with today's
		// date and zero area replaces it, so other entered fields are dropped, and it is published
		// as the operating object together with the module list.
		ProjectVO project=(ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
	
		BuildingVO bfpObject=(BuildingVO) createNewValueObject();
		bfpObject.setProject(project);
		
		List moduleList=setUpModuleList();
 	   	addInitData("moduleList", moduleList);
	 	
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		
		// The module drop-down is rebuilt on every edit-form setup, after the base class has
		// prepared the form.
		List moduleList=setUpModuleList();
 	   	addInitData("moduleList", moduleList);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		// The stage oid is copied into add-info as "projectStagesOid", or an empty string when
		// there is no stage, so the stage drop-down can preselect it; save reads the same key
		// back. The building must have a project here.
		BuildingVO building= (BuildingVO)getValueObject();
		String projectStagesOid = "";
		if(building!=null&&building.getProjectStages()!=null){
			projectStagesOid= building.getProjectStages().getOid();
		}
		building.setAddInfo("projectStagesOid", projectStagesOid);
		List resultList = setupProjectStageList(building.getProject().getOid());
		addInitData("projectStageList", resultList);
	}
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		
		// The single building is run through "findRecordsByBP" and the first returned record is
		// republished, so the detail view shows the enriched copy rather than the object the base
		// class loaded.
		BuildingVO  build=(BuildingVO) getValueObject();
		List<BuildingVO> dataList = new ArrayList<BuildingVO>();
		dataList.add(build);
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(dataList, List.class));
		dataList = (List<BuildingVO>) InvokeCtrlService("findRecordsByBP", splist);
		build=dataList.get(0);
		
		addInitData("oprValueObject",build);
		enrollOprValueObject(build);
	}
	@Override
	protected List getActionListGroup(List actionList,MUI mui,String property){
		// Both push actions are hidden and denied when the configured push URL is empty; every
		// other action passes unchanged to the base grouping.
		String url = PropertiesUtil.getHwtwebParameter("wangke.url");
		for(int i=0;i<actionList.size();i++){
			MActivityAction mAction=(MActivityAction) actionList.get(i);
			MAction action=mAction.getMAction();
			
			if(("pushBuilding".equals(action.getCode())||"pushRoom".equals(action.getCode()))&&StringUtils.isEmpty(url)){
				mAction.setHide(true);
				mAction.setPermission(false);
			}
		}
		
		return super.getActionListGroup(actionList, mui, property);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the "buildinglist" component the base query-parameter setup is skipped so the screen
		// is not refreshed; "returnValue" is "true" in both branches.
		if (component != null && component.equals("buildinglist")) {
			//默认不去刷新界面
		}else{
			super.setQeruySchemeParam();	
		}	
		addInitData("returnValue", "true");
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		BuildingVO building = (BuildingVO) bfpValueObject;
		// The stage oid sent by the form is resolved to a stage object before the base save; when
		// no oid was sent, the building's existing stage reference is left as it is.
		if(building.getAddInfo("projectStagesOid") != null){
			String projectStagesOid = building.getAddInfo("projectStagesOid").toString();
			ProjectStagesVO projectStages = (ProjectStagesVO) this.findByPrimaryKey("ProjectStagesVO", projectStagesOid);
			building.setProjectStages(projectStages);
		}
		return super.save(bfpValueObject);
	}

	/**
	 * Returns the stages whose parent is the given project as nodes keyed by oid with the name as
	 * value, or an empty list when the query yields null or no rows. A null oid becomes the
	 * literal text null inside the quotes.
	 */
	public List setupProjectStageList(String projectOid)
			throws BfpException {
		List paramList = new ArrayList();
		List resultList = new ArrayList();

		// 转义单引号，防止拼接SQL时被注入
		String safeOid = projectOid == null ? null : projectOid.replace("'", "''");
		String sql = "select foid oid, fname name from TPROJECTSTAGES where fParent = '"+ safeOid + "'";
		
		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);

		if (remarkList != null && remarkList.size() > 0) {
			Iterator its = remarkList.iterator();
			while (its.hasNext()) {
				// Each row from "findBySql" is itself a list whose columns follow the select
				// order; reusing remarkList for the row does not disturb the iterator, which was
				// already obtained.
				remarkList = (List) its.next();
				Node node = new Node();
				node.setKey((String) remarkList.get((0)));
				node.setValue((String) remarkList.get((1)));
				resultList.add(node);
			}
		}else{
			return resultList;
		}
		return resultList;
	}
	/**
	 * Lists the literals of the enumeration type coded "MenuModule" as nodes. Column 0 is cast to
	 * Double and turned into an integer string, so 3.0 becomes "3".
	 */
	public List setUpModuleList()
			throws BfpException {
		List paramList = new ArrayList();
		List resultList = new ArrayList();

		String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID where t.FCODE='MenuModule'";
		
		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql, String.class));
		List remarkList = (List) InvokeCtrlService("findBySql", paramList);

		if (remarkList != null && remarkList.size() > 0) {
			Iterator its = remarkList.iterator();
			while (its.hasNext()) {
				remarkList = (List) its.next();
				Node node = new Node();
				node.setKey(String.valueOf(((Double)remarkList.get((0))).intValue()));
				node.setValue((String) remarkList.get((1)));
				resultList.add(node);
			}
		}else{
			return resultList;
		}
		return resultList;
	}
	
	@Override
	public void exportTemplateFile() throws BfpException {
		String isGrid = getParameter("grid");
		// Only the exact value "true" selects the grid import template; any other value, or no
		// parameter, uses the base template export.
		boolean isGridType = "true".equals(isGrid);
		if (isGridType) {
			addInitData("exportFilePath","BuildingImportTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}
	/**
	 * 推送楼栋信息 
	 * @throws BfpException 
	 */
	public void  pushBuilding() throws BfpException{
		setUiEvent(true);
		// A building that already has an outside ID is sent as a modification, otherwise as a new
		// entry; the reply's "msg" entry, or an empty string, becomes the return value.
		BuildingVO vo=(BuildingVO) getCurrentValueObject();
		String msg="";
		RIMOpenWangxiaobaoAPIDomain wangkeDomain=new RIMOpenWangxiaobaoAPIDomain();
		
		Map result =null;
		if(StringUtils.isNotEmpty(vo.getOutID())){
			//修改楼栋信息
			result=wangkeDomain.modifyBuildToWangke(vo);
		}else{
			//新增楼栋信息
			result=wangkeDomain.addBuildToWangke(vo);
		}
		if(result!=null&&result.get("msg")!=null){
			msg=(String) result.get("msg");
		}
		addInitData("returnValue",msg);
	}
	/**
	 * 推送全部房间
	 * @throws BfpException
	 */
	public void pushRoom()throws BfpException{
		setUiEvent(true);
		BuildingVO vo=(BuildingVO) getCurrentValueObject();
		String msg="";
		RIMOpenWangxiaobaoAPIDomain wangkeDomain=new RIMOpenWangxiaobaoAPIDomain();
		// All rooms of the current building go out in one call, and the reply message is returned
		// the same way as for a building push.
		Map result=wangkeDomain.addRoomByBuildingToWangke(vo);
		if(result!=null&&result.get("msg")!=null){
			msg=(String) result.get("msg");
		}
		addInitData("returnValue",msg);
		
	}
}
