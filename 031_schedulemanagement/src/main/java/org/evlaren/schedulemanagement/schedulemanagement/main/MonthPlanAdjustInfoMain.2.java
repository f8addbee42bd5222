package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.util.BfpBeanUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

public class MonthPlanAdjustInfoMain extends HdVoucherMain implements IMonthPlanAdjustInfoMain {
	

	public void movePlanNode() throws BfpException {
		this.setUiEvent(true);
		parseModeal();
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) this.getValueObject();
		Collection coll = vo.getMonthPlanAdjustLine();
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		MonthPlanAdjustLineVO line = findLineByOid(coll, oid);
		List linesList = new ArrayList(coll);
		CollectionUtils.sort(linesList, "struId");
		int index = linesList.indexOf(line);
		MonthPlanAdjustLineVO ml = null;
		String oldStruId = "";
		String newStruId = "";
		if ("moveUp".equals(moveType)) { // 上移计划
			if (index == 0) {
				throw new BfpException("该计划已是第一行，不可上移！");
			}
			if (line.getStruId() != null && line.getStruId().length() == 4) {
				List parentList = CollectionUtils.fetch(linesList, "struId.length()==4");
				ml = (MonthPlanAdjustLineVO) parentList.get(parentList.indexOf(line) - 1);
			} else {
				ml = (MonthPlanAdjustLineVO) linesList.get(index - 1);
				if (ml.getStruId().length() != line.getStruId().length()) {
					throw new BfpException("该计划已是该任务分解的第一行，不可上移！");
				}
			}
		} else if ("moveDown".equals(moveType)) { // 下移计划

			if (index == (coll.size() - 1)) {
				throw new BfpException("该计划已是最后一行，不可下移！");
			}
			if (line.getStruId() != null && line.getStruId().length() == 4) {
				List parentList = CollectionUtils.fetch(linesList, "struId.length()==4");
				ml = (MonthPlanAdjustLineVO) parentList.get(parentList.indexOf(line) + 1);
			} else {
				ml = (MonthPlanAdjustLineVO) linesList.get(index + 1);
				if (ml.getStruId().length() != line.getStruId().length()) {
					throw new BfpException("该计划已是该任务分解的最后一行，不可下移！");
				}
			}
		} else {
			return;
		}
		//对计划状态进行处理
		if (ml.getOprStatus() != 1 && ml.getOprStatus() != 3) {
			ml.setOprStatus((short) 2);
		}
		if (line.getOprStatus() != 1 && line.getOprStatus() != 3) {
			line.setOprStatus((short) 2);
		}
		
		oldStruId = line.getStruId();
		newStruId = ml.getStruId();
		if (!line.isLeaf()) { // 叶子不用处理
			List childs = CollectionUtils.fetch(coll, "superiorTask!=null&&superiorTask.equals('" + line.getOid() + "')");
			updateChildStruId(childs, oldStruId, newStruId);
		}
		line.setStruId(newStruId);
		if (!ml.isLeaf()) {
			List childs = CollectionUtils.fetch(coll, "superiorTask!=null&&superiorTask.equals('" + ml.getOid() + "')");
			updateChildStruId(childs, newStruId, oldStruId);
		}
		ml.setStruId(oldStruId);
		this.addInitData("returnValue", true);

	}
	
	private MonthPlanAdjustLineVO findLineByOid(Collection lines, String oid) {
		if (lines == null || oid == null) {
			return null;
		}
		for (Iterator it = lines.iterator(); it.hasNext();) {
			MonthPlanAdjustLineVO candidate = (MonthPlanAdjustLineVO) it.next();
			if (candidate != null && oid.equals(candidate.getOid())) {
				return candidate;
			}
		}
		return null;
	}
	
	protected void updateChildStruId(Collection lines, String parentStruId, String newParentStruId) {
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				ISimpleTreeVO line = (ISimpleTreeVO) it.next();
				String struId = line.getStruId();
				if (line.getOprStatus() != 1 && line.getOprStatus() != 3) {
					line.setOprStatus((short) 2);
				}
				struId = struId.replaceFirst(parentStruId, newParentStruId);
				line.setStruId(struId);
			}
		}
	}
	

	public void initialDetail () throws BfpException{
		super.initialDetail();
		
	}
	
	
	
	
   public void setQeruySchemeParam() throws BfpException{
		
		this.setUiEvent(true);
		String component = getParameter("component"); 
		//处理各个组件上的事件///////////////////////////////////////////
		if(component.equals("responsePeople")
				|| component.equals("checkPerson")
				|| component.equals("assignedPerson")){//这些组件不调用父类方法
			
			
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue","true");
	}
	
	public void initData(MAction action) throws BfpException {
		super.initData(action);
	}
	
	public void initialData() throws BfpException {
		super.initialData();
		Map initialData = (Map) this.getBfpActivityContext().get("initialData");
		if ("displayPlan".equals(this.getAction().getCode())||
				"generateTask".equals(this.getAction().getCode())||
				"insertGeneratePlan".equals(this.getAction().getCode())){
			IBfpValueObject bfpValueObject = this.getCurrentValueObject();
			if (bfpValueObject != null && bfpValueObject.getCompany() != null) {
				// 更新下拉列表中的值
				List comboboxList = (List) this.findValue("model.company");
				Node node = new Node(bfpValueObject.getCompany().getOid(), bfpValueObject.getCompany().toString());
				if (comboboxList != null) {
					comboboxList.clear();
					comboboxList.add(0, node);
				}
				if(initialData!=null){
					Iterator it = initialData.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry entry = (Map.Entry) it.next();
						if (entry.getKey() instanceof MProperty && ((MProperty) entry.getKey()).getCode().equals("company")) {
							((List) entry.getValue()).add(bfpValueObject.getCompany());

						}
					}
				}
			}
		}
		List list_td=new ArrayList();
		if(initialData!=null){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(String.valueOf(6), java.lang.String.class));
			list_td = (List)InvokeCtrlService("findSpecializedPlanTypeSByProperty", splist);				
			if(list_td==null||list_td.isEmpty()){
				return;
			}
			Iterator it = initialData.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				if (entry.getKey() instanceof MProperty && ((MProperty) entry.getKey()).getCode().equals("taskType")) {
					initialData.put((MProperty) entry.getKey(), list_td);
				}
			}
		}
		
	}
	
	
	public String getExecActionResult(MAction action){
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}else if("selectShowInformation".equals(action.getCode())){
			return "selectShowInformation";
		}else if("generateTask".equals(action.getCode())){
			return "importPlan";
		}
		else if("insertGeneratePlan".equals(action.getCode())){			
			return "mntInput";
		}
		else if("importPlanByExcelFile".equals(action.getCode())){			
			return "importPlanByExcelFile";
		}else if("refreshDetail".equals(action.getCode())){
			return "mntInput";
		}else if("split".equals(action.getCode())){			
			return "split";
		}else if("viewDetail".equals(action.getCode())){			
			return "viewDetail";
		}else if(action.getCode().equals("settingOrgPrompListPage")){
			return "settingOrgPrompListPage";
		}else if(action.getCode().equals("settingTaskstatusPrompListPage")){
			return "settingTaskstatusPrompListPage";
		}else if("modify".equals(action.getCode())){
				String settings = this.getParameter("settings");
				if("true".equals(settings)){
					return "settings";
				}
			return super.getExecActionResult(action);
		}
		else{
			return super.getExecActionResult(action);
		}
	}
	
	// 通过服务按类编码和主键查找对象
	public BfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(java.lang.String.class);
		paramList.add(param);
	
		BfpValueObject result =(BfpValueObject) InvokeCtrlService("findByPrimaryKey",
				paramList);
		return result;
	}
	
	public void viewDetail() throws BfpException{//查询输送过来的oid
		MonthPlanAdjustLineVO  bfpValueObject = null;
		this.getBfpActivityContext().put("activity",null);
		String oid = getParameter("oid");
		bfpValueObject = (MonthPlanAdjustLineVO)findByPrimaryKey("MonthPlanAdjustLineVO", oid);
		if (bfpValueObject == null) {
			throw new BfpException("源单据未找到或已被删除,请核实！");
		}
		String title = "进度记录,督办记录,点评记录";
		boolean beforeTaskEnable = false;
		if(bfpValueObject.getPlanType()==9){
			title = "进度记录,前置任务,督办记录,点评记录,附件";	
			beforeTaskEnable = true;
		}
		
		if("ProjectPlanLine".equals(bfpValueObject.getClassCode())){
			String sql = "select pl.FISKEY isKey,pl.FISMILESTONE isMileStone,pl.fbackFeed backFeed,pl.fKeyPath keyPath, pl.foid oid,pl.ftaskSingleOid taskSingleOid from TProjectPlanLine pl LEFT JOIN TProjectPlan p on p.foid=pl.fParent  where pl.ftaskSingleOid='"+bfpValueObject.getTaskSingleOid()+"'";
			List lists = this.findBySQLMap(sql);
			if(lists!=null&&!lists.isEmpty()){
				Map m = (Map)lists.get(0);
				this.addInitData("feedbackNode","1".equals(m.get("backFeed")+""));
				this.addInitData("keyNode","1".equals(m.get("isKey")+""));
				this.addInitData("milePost","1".equals(m.get("isMileStone")+""));
				this.addInitData("keyPath","1".equals(m.get("keyPath")+""));
			}
		}
		if (bfpValueObject.getRealEndDate() != null){
			bfpValueObject.setAddInfo("realTimeLimit",  DateUtil.daysBetween(bfpValueObject.getRealBeginDate()==null?bfpValueObject.getPlanBeginDate():bfpValueObject.getRealBeginDate(), bfpValueObject.getRealEndDate()));
		}else if (bfpValueObject.getExpecteEndDate() != null){
			bfpValueObject.setAddInfo("realTimeLimit", DateUtil.daysBetween(bfpValueObject.getRealBeginDate()==null?bfpValueObject.getPlanBeginDate():bfpValueObject.getRealBeginDate(), bfpValueObject.getExpecteEndDate()));
		}else{
			bfpValueObject.setAddInfo("realTimeLimit", bfpValueObject.getTimelimit());
		}
		
		String evaluationDepartment = ((Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", bfpValueObject.getParent()==null?getCompany():bfpValueObject.getParent().getCompany(), null)).booleanValue()?"2":"1";
		boolean isfeedbacks=false;
    	List feedbacks =findBySQL("select top 1 FSCHEDULESTATUS from TPROJECTPLANEXECUTEFEEDBACK  where ftasksingleoid='"+bfpValueObject.getTaskSingleOid()+"' "
    			+" and fclassOid='"+bfpValueObject.getOid()+"'"+" and fStatus in (2,3)");
    	if (CollectionUtils.isNotEmpty(feedbacks)) {
			isfeedbacks = true;
		}
    	this.addInitData("isfeedbacks", isfeedbacks);
		this.addInitData("evaluationDepartment", evaluationDepartment);//评价主体：2-执行部门，1-执行人
		this.addInitData("beforeTaskEnable", beforeTaskEnable);//前置任务标签，任务类型为9时可用
		this.addInitData("subTitle", title);
		this.getBfpActivityContext().put("taskSingleOid", BfpBeanUtils.getValueByProperty(bfpValueObject, "taskSingleOid"));
		this.addInitData("oprDetailValueObject", bfpValueObject);
		MUI mui = this.getCurrentEditMUI(getDetailMClass("monthPlanAdjustLine"));
		this.addInitData("actionList", null);
		this.addInitData("ui", mui);
		setConstantData(getDetailMClass("monthPlanAdjustLine"));
		setPropertyMap(getDetailMClass("monthPlanAdjustLine"),"oprDetailValueObject");
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		this.getBfpActivityContext().put("action","create");
		getTableMUIItem("monthPlanAdjustLine");
		MonthPlanAdjustVO  newVo = (MonthPlanAdjustVO)super.createNewValueObject();
		getListMenuName(newVo);
		int year = Calendar.getInstance().get(Calendar.YEAR);       //获取年
		int month= Calendar.getInstance().get(Calendar.MONTH)+1;   //获取月份，0表示1月份
		newVo.setPlanYear(year);
		newVo.setPlanMonth((short)month);
		DepartmentVO department = this.getUser().getStaff()==null?null:getUser().getStaff().getDepartment();
		newVo.setResponseDepart(department);
		StaffVO responserPeople = null;
		if(department !=null){
			responserPeople = getManagerByDept(department.getOid());
		}
		newVo.setResponsePeople(responserPeople);
		newVo.setCreator(this.getUser());
		newVo.setGestor(this.getUser()==null?null:this.getUser().getStaff());
		newVo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		newVo.setAdjustMan(this.getUser()==null?null:this.getUser().getStaff());
		newVo.setAdjustDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		newVo.setVersion("V 1.0");
		newVo.setVersionNum(10);
		newVo.setWeightSum(0);
		return newVo;
	}
	
	public void create() throws BfpException{
		super.create();
		MonthPlanAdjustVO vo =(MonthPlanAdjustVO)this.getValueObject();
		if(vo.getResponseDepart() != null){
			insertGeneratePlan();
		}
		vo.getMonthPlanAdjustLine();
	}
	


	public String getResponseDepartPeople(DepartmentVO responseDepart) throws BfpException{//根据责任部门带出责任部门负责人
		String staffStr = "";
		if(responseDepart == null ){
			return staffStr;
		}
		String responsedepartOid = responseDepart.getOid();
		String hql = " select StaffVO.name,StaffVO.code,StaffVO.oid from StaffVO StaffVO " +
				" where StaffVO.department.oid='"+responsedepartOid+"'"+
				" and StaffVO.firmPosition.oid in ("+
				" select FirmPositionVO.oid from FirmPositionVO FirmPositionVO where FirmPositionVO.manager="+true+")"+
				" and StaffVO.quit="+1 +" ";
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(hql, java.lang.String.class));
		List list = (List)InvokeCtrlService("findByHQL", splist);
		if(list != null && !list.isEmpty()){
			Object[] objects =(Object[]) list.get(0);
			String name = objects[0] == null?"":objects[0].toString();
			String code = objects[1] == null?"":objects[1].toString();
			String oid = objects[2] == null?"":objects[2].toString();
			staffStr = name+","+code+","+oid;
		}
		
		return staffStr;
	}
	
    public String getEditType() throws BfpException{
    	MonthPlanAdjustVO edit = (MonthPlanAdjustVO)this.getValueObject();
    	Collection collection = edit.getMonthPlanAdjustLine();
    	StringBuffer handlers = new StringBuffer("{");
    	for(Iterator iter = collection.iterator(); iter != null && iter.hasNext();) {
    		MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) iter.next();
    		if(line.getMonthPlanEditLineOid() != null){//复制出来的行
    			if(line.getType() == 1){
    				handlers.append(line.getOid()).append(":").append(1).append(",");
    			}else{
    				handlers.append(line.getOid()).append(":").append(2).append(",");
    			}
    		}else{
    			handlers.append(line.getOid()).append(":").append(0).append(",");
    		}
    	}
    	if(handlers.length()>1){
    		handlers.deleteCharAt(handlers.length() -1);
    	}
    	handlers.append("}");
    	return handlers.toString();
	}	
}
