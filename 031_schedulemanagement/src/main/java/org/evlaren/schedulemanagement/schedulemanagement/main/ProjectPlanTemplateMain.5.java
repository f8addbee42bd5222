package org.evlaren.schedulemanagement.schedulemanagement.main;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.mpxj.Day;
import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectCalendar;
import net.sf.mpxj.ProjectCalendarHours;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.RelationType;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskField;
import net.sf.mpxj.TaskMode;
import net.sf.mpxj.TimeUnit;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.office.utils.POIProject;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.FrontTaskLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanTemplateVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

public class ProjectPlanTemplateMain extends HdVoucherMain implements IProjectPlanTemplateMain {

	protected int iid;
	public void prompListPage() throws BfpException {
		List schemeList = getQuerySchemeList();
		MQueryScheme Schememe =null;
		for(int i=0;schemeList!=null&&i<schemeList.size();i++){
			MQueryScheme queryScheme = (MQueryScheme)schemeList.get(i);
			// Finds the query scheme matching the schemeCode parameter. If none matches, Schememe
			// stays null and is passed to getTableTitle as null.
			if(queryScheme!=null&&queryScheme.getCode().equals(this.getParameter("schemeCode"))){
				Schememe =queryScheme;
				break;
			}
		}	
		ProjectPlanTemplateLineVO pplv = (ProjectPlanTemplateLineVO) getDetailValueObject();
		ProjectPlanTemplateVO projectPlan = (ProjectPlanTemplateVO) getValueObject();
		Collection projectPlanList = projectPlan.getProjectPlanTemplateLine();
		// When masterORspecialStr is absent the filter uses 0, so only lines with masterORspecial
		// 0 are listed.
		short masterORspecial = this.getParameter("masterORspecialStr")==null?0:Short.valueOf(this.getParameter("masterORspecialStr").toString()); 
		pplv.getStandardPeroidEmu();
		String keyword = (String)getParameter("keyword");
        keyword =keyword!=null?keyword.trim():keyword;
        String struid = pplv.getStruid();
        List list = new ArrayList();
		if (projectPlanList!=null){
			for(Iterator it = projectPlanList.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO ppv = (ProjectPlanTemplateLineVO) it.next();
				if(StringUtils.isNotEmpty(keyword)){
					String controlLevel = "";
					if(ppv.getControlLevel()!=-1){
						controlLevel = ControlLevelCon.getName(ppv.getControlLevel());
					}
					String dept="";
					if(ppv.getResponseDepart()!=null){
						dept = ppv.getResponseDepart().getName();
					}
					// Keyword mode keeps a line only if its task name, task code, control-level
					// name or department name contains the keyword; lines with a null task name or
					// code never match. The other conditions are the same as in the branch without
					// a keyword.
					if ((ppv.getTaskName()!=null&&ppv.getTaskCode()!=null&&(ppv.getTaskName().contains(keyword)||ppv.getTaskCode().contains(keyword)||controlLevel.contains(keyword)||dept.contains(keyword)))&&ppv!=null && !pplv.getOid().equals(ppv.getOid()) && ppv.getOprStatus()!=3&& ppv.isLeaf()&&masterORspecial==ppv.getMasterORspecial()
							&&(StringUtils.isEmpty(struid.substring(0,struid.length()-4))||StringUtils.isNotEmpty(struid.substring(0,struid.length()-4))&&!ppv.getStruid().equals(struid.substring(0,struid.length()-4)))
							) {
						list.add(ppv);
					}
				}else{
					// Keeps leaf lines other than the current detail line, with oprStatus not 3
					// and the same masterORspecial value, excluding the current line's parent.
					if (ppv!=null && !pplv.getOid().equals(ppv.getOid()) && ppv.getOprStatus()!=3&& ppv.isLeaf()&&masterORspecial==ppv.getMasterORspecial()
							&&(StringUtils.isEmpty(struid.substring(0,struid.length()-4))||StringUtils.isNotEmpty(struid.substring(0,struid.length()-4))&&!ppv.getStruid().equals(struid.substring(0,struid.length()-4)))
							) {
						list.add(ppv);
					}
				}
				
			}
		}
		if(list!=null)
		{
			list =sortTreeDatas(list);
		}
		
		getBfpActivityContext().put("tempValueObjectList", list);
		
		getBfpActivityContext().put("tempTableTitle", getTableTitle(Schememe));
	}
	public void prompListJsonPage() {

	}
	public void getZTreeNodes() throws BfpException{
		JSONArray nodes = getZTreeNodes(getParameter("textName"));
		try {
			setAjaxEvent(true);
			if (nodes != null) {
				// The JSON response is written in GBK here, while the other JSON responses in this
				// class use UTF-8.
				getResponse().setContentType("text/json;charset=gbk");
				getResponse().getWriter().write(nodes.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public JSONArray getZTreeNodes(String textName)throws BfpException {
		ProjectPlanTemplateVO projectPlan = (ProjectPlanTemplateVO) getValueObject();
		Collection coll=projectPlan.getProjectPlanTemplateLine();
		JSONArray allProjectNodes =new  JSONArray();
		if(coll!=null){
			List list = new ArrayList(coll);
			// Sorted by struid so each level is processed in code order.
			CollectionUtils.sort(list, "struid");
			recursivePlanTemplate(allProjectNodes,null,list,"");
		}
		return allProjectNodes;
	}
	
	//遍历pion结构
	public void recursivePlanTemplate(JSONArray allProjectNodes,ProjectPlanTemplateLineVO templateLine,Collection coll,String query){
		List list = null;
		if(templateLine==null){
			list = findLineNextLayer(coll,"");
		}else{
			list = findLineNextLayer(coll, templateLine.getStruid());
		}
		for (Iterator it=list.iterator();it.hasNext();) {
			ProjectPlanTemplateLineVO line=(ProjectPlanTemplateLineVO)it.next();
			JSONObject node =new JSONObject();
			node.put("id", line.getOid());
			node.put("oid", line.getOid());
			node.put("name", line.getTaskName());
			if(templateLine==null){
				node.put("pId",null );
			}else{
				node.put("pId", templateLine.getOid());
			}
			List list1 = findLineNextLayer(coll,line.getStruid());
			if(list1==null||list1.size()==0){
				node.put("isParent", false);
			}else{
				node.put("isParent", true);
				node.put("open", true);
				recursivePlanTemplate(allProjectNodes,line,coll,"");
			}
			allProjectNodes.add(node);
		}
	}
	
	public void recursionDownTask(List list,String struid){}
	private boolean isParent(ProjectPlanTemplateLineVO parent ,ProjectPlanTemplateLineVO leaf){
		boolean isP = false;
		// Each level adds exactly 4 characters to struid. A line is a direct child only when its
		// struid is 4 longer and starts with the parent's struid, e.g. "0001" is the parent of
		// "00010003" but not of "000100030001".
		if(parent.getStruid().length()+4==leaf.getStruid().length()&&leaf.getStruid().substring(0,parent.getStruid().length()).equals(parent.getStruid())){
			isP = true;
		}
		return isP;
	}
	
	public List getQuerySchemeList() throws BfpException{
		List querySchemeList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParamType(String.class);
		param.setParam("ProjectPlanTemplateLine");
		paramList.add(param);
		MValueObject[] mValueObjects = (MValueObject[]) getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "getQuerySchemeByMClassCode", paramList);
		for(int i = 0; mValueObjects!=null&& i<mValueObjects.length;i++){
			querySchemeList.add(mValueObjects[i]);
		}
		// An empty result is returned as null, not as an empty list. Callers check for null.
		querySchemeList = querySchemeList.size()==0?null:querySchemeList;
		
		return querySchemeList;
	}
	
	public void showGT() {
		  ProjectPlanTemplateVO projectplan  = null;
		projectplan = (ProjectPlanTemplateVO) getValueObject();
        
		// When there is no current value object in the model, falls back to getCurrentValueObject
		// and registers it as the operating VO.
		if( projectplan == null){
			try {
				projectplan = (ProjectPlanTemplateVO) getCurrentValueObject();
				enrollOprValueObject(projectplan);
				addInitData("oprValueObject", projectplan);
			} catch (BfpException e) {
				e.printStackTrace();
			}

		}
        if(projectplan!=null){
            // Company and gestor are dereferenced without a null check, so both must be set on the
            // plan.
            addInitData("company", projectplan.getCompany().getName());
            addInitData("planname", projectplan.getName());
            addInitData("person", projectplan.getGestor().getName());
            addInitData("handtime", projectplan.getVoucherDate());
        }
	}
	
	public void titleShow() {
		  try {
			  ProjectPlanTemplateVO projectplan  = (ProjectPlanTemplateVO)getCurrentValueObject();
	        enrollOprValueObject(projectplan);
	        addInitData("oprValueObject", projectplan);
	        if(projectplan!=null){
	            addInitData("company", projectplan.getCompany().getName());
	            addInitData("planname", projectplan.getName());
	            addInitData("person", projectplan.getGestor().getName());
	            addInitData("handtime", projectplan.getVoucherDate());
	        }
    } catch (BfpException e) {
            e.printStackTrace();
          }
	}
	
	public void queryPlan() throws BfpException, IOException{
		String name = (String) findValue("model.oprValueObject.name");
		name = StringUtils.isEmpty(name) ? getMActivity().getName() : name;
		ProjectPlanTemplateVO projectplan  = null;
		projectplan = (ProjectPlanTemplateVO) getValueObject();
		List<ProjectPlanTemplateLineVO> lines = null;
		if(projectplan!=null&&projectplan.getProjectPlanTemplateLine()!=null){
			lines = new ArrayList<ProjectPlanTemplateLineVO>(projectplan.getProjectPlanTemplateLine());
			// Sorting by struid puts parents before their children, as the tree builders expect.
			CollectionUtils.sort(lines,"struid");
		}
		ProjectFile projectFile =  genarateProjectFile(name,lines);
		HttpServletResponse rep = getResponse();
		rep.setCharacterEncoding("utf-8");
		rep.getWriter().println(POIProject.toJSON(projectFile));
	}

	public void getGraphQueryConds()throws BfpException{
		Map m = new HashMap();
		m.put("Critical", true);
		m.put("Milestone", true);
		m.put("ControlLevel", findEnumByCode("ControlLevel"));
		m.put("dutyDept", true);
		try {
			this.getResponse().setCharacterEncoding("utf-8");
			this.getResponse().getWriter().write(Jacksons.toJson(m));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	protected Map findEnumByCode(String enumCode) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(enumCode);
		param.setParamType(String.class);
		paramList.add(param);
		Map map = (Map) this.InvokeCtrlService("findEnumByCode", paramList);
		return map;
	}
	private ProjectFile genarateProjectFile(String name,List lines) throws BfpException{
		ProjectFile pf = new ProjectFile();
		pf.getProjectProperties().setName(name);
		//生成日历
		ProjectCalendar pc = pf.addDefaultBaseCalendar();
		pc.setUniqueID(1);
		pc.setName("7天");
		// Makes all seven days working days with default morning and afternoon hours, so day
		// durations are counted on calendar days.
		Day[] days = new Day[]{Day.SUNDAY,Day.MONDAY,Day.TUESDAY,Day.WEDNESDAY,Day.THURSDAY,Day.FRIDAY,Day.SATURDAY};
		for(int i=0;i<days.length;i++){
			pc.setWorkingDay(days[i], true);
			ProjectCalendarHours h1 = pc.addCalendarHours(days[i]);
			h1.addRange(ProjectCalendar.DEFAULT_WORKING_MORNING);
			h1.addRange(ProjectCalendar.DEFAULT_WORKING_AFTERNOON);
		}
		//生成自定义字段
		pf.getCustomFields().getCustomField(TaskField.TEXT1).setAlias("OID");
		pf.getCustomFields().getCustomField(TaskField.TEXT2).setAlias("任务分类");
		pf.getCustomFields().getCustomField(TaskField.TEXT3).setAlias("管控级别");
		pf.getCustomFields().getCustomField(TaskField.TEXT4).setAlias("责任人");
		pf.getCustomFields().getCustomField(TaskField.TEXT5).setAlias("责任部门");
		pf.getCustomFields().getCustomField(TaskField.TEXT6).setAlias("检查人");
		pf.getCustomFields().getCustomField(TaskField.TEXT7).setAlias("配合部门");
		pf.getCustomFields().getCustomField(TaskField.TEXT8).setAlias("反馈节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT9).setAlias("集团管控节点");
		pf.getCustomFields().getCustomField(TaskField.TEXT10).setAlias("工作标准");
		pf.getCustomFields().getCustomField(TaskField.TEXT11).setAlias("关键节点");
		// Restarts task numbering so every exported file begins at ID 1.
		iid = 0;
		if(lines!=null){
			List children = findLineNextLayer(lines,"");
			for(Iterator it = children.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
				genarateTask(pf,l,lines);
			}
			// Dependencies are added only after every task exists, because a front task may appear
			// later in struid order than the task that depends on it.
			for(Iterator it = lines.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
				Collection fronts = l.getLine("frontTaskLine");
				Task task = (Task) l.getAddInfo("task");
				if(fronts!=null&&fronts.size()>0&&task!=null){
					for(Iterator it1 = fronts.iterator();it1.hasNext();){
						FrontTaskLineVO front = (FrontTaskLineVO) it1.next();
						ProjectPlanTemplateLineVO frontTa = front.getPlanTemplateLine();
						if(frontTa==null){
							continue;
						}
						// The front line is matched by oid within the exported lines. A front task
						// outside this plan gets no link.
						ProjectPlanTemplateLineVO line = (ProjectPlanTemplateLineVO) CollectionUtils.fetchFirst(lines,"'"+frontTa.getOid()+"'.equals(oid)");
						Task target = line==null?null:(Task) line.getAddInfo("task");
						if(target!=null){
							// The delay is in days, so a delayTime of 2 gives a lag of 2 days on
							// the link.
							Duration dur = Duration.getInstance(front.getDelayTime(), TimeUnit.DAYS);
							// frontType 0 maps to finish-finish, 1 to finish-start, 2 to
							// start-finish and 3 to start-start. Any other value falls back to
							// finish-start.
							RelationType rt = RelationType.FINISH_START;
							switch (front.getFrontType()) {
							case 0:
								rt = RelationType.FINISH_FINISH;
								break;
							case 1:
									rt = RelationType.FINISH_START;
								break;
							case 2:
									rt=RelationType.START_FINISH;
								break;
							case 3:
								rt = RelationType.START_START;
								break;

							default:
								break;
							}
							task.addPredecessor(target, rt,dur);
						}
					}
				}
			}
			// Removes the temporary task reference so the ProjectFile objects do not stay attached
			// to the value objects after export.
			for(Iterator it = lines.iterator();it.hasNext();){
				ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
				l.getAddInfo().remove("task");
			}
			return pf;
		}

		return pf;
	}

	private Task genarateTask(ProjectFile pf,ProjectPlanTemplateLineVO line,List lines)throws BfpException{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Task task;
		task = pf.addTask();
		ProjectCalendar pc = pf.getDefaultCalendar();
		// IDs run 1, 2, 3… in depth-first order because children are generated recursively before
		// this method returns. iid must be reset before each export.
		task.setID(++iid);
		task.setUniqueID(task.getID());
		task.setMilestone(line.isMilestone());
		task.setCritical(line.isKeyPath());
		task.setName(line.getTaskName());
		task.setFieldByAlias("OID", line.getOid());
		// The task is stored on the line so the predecessor pass below can find it by line. This
		// must happen before dependencies are resolved, and it is removed again afterwards.
		line.setAddInfo("task", task);
		task.setCalendar(pc);
		// A struid of 4 characters gives outline level 1 and one of 8 gives level 2, so the
		// outline level mirrors the struid depth.
		int outlinelevel = line.getStruid().length()/4;
		task.setOutlineLevel(outlinelevel);
		List children = findLineNextLayer(lines, line.getStruid());
		for(Iterator it = children.iterator();it.hasNext();){
			ProjectPlanTemplateLineVO l = (ProjectPlanTemplateLineVO) it.next();
			Task child = genarateTask(pf,l,lines);
			task.addChildTask(child);
		}
		// Tasks are manually scheduled, so the standard period is kept as the duration instead of
		// being recalculated from children.
		task.setTaskMode(TaskMode.MANUALLY_SCHEDULED);
		Duration dur = Duration.getInstance(line.getStandardPeroid(), TimeUnit.DAYS);
		task.setDuration(dur);
		task.setWBS(line.getTaskCode());
		if(line.getSpecializedPlanType()!=null){
			task.setFieldByAlias("任务分类", line.getSpecializedPlanType().getName());
		}
		String cl = ControlLevelCon.getName(line.getControlLevel());
		if(!StringUtils.isEmpty(cl)){
			task.setFieldByAlias("管控级别", cl);
		}
		if(line.getResponsePeople()!=null&&line.getResponsePeople().size()>0){
			
			task.setFieldByAlias("责任人", CollectionUtils.toString(line.getResponsePeople(),"name"));
		}
		if(line.getResponseDepart()!=null){
			task.setFieldByAlias("责任部门", line.getResponseDepart().getName());
		}
		if(line.getCheckPerson()!=null&&line.getCheckPerson().size()>0){
			task.setFieldByAlias("检查人", CollectionUtils.toString(line.getCheckPerson(),"name"));
		}
		if(line.getCheckDepart()!=null&&line.getCheckDepart().size()>0){
			task.setFieldByAlias("配合部门", CollectionUtils.toString(line.getCheckDepart(),"name"));
		}
		if(line.getGroupManagementNode()!=null){
			task.setFieldByAlias("集团管控节点", line.getGroupManagementNode().getName());
		}
		if(!StringUtils.isEmpty(line.getWorkStandard())){
			task.setFieldByAlias("工作标准", line.getWorkStandard());
		}
		// The feedback and key-node flags are always written, as "是" or "否", even when false.
		task.setFieldByAlias("反馈节点", line.isFeedbackNode()?"是":"否");
		task.setFieldByAlias("关键节点", line.isKeyNode()?"是":"否");
		return task;
	}
	@Override
	public void copy() throws BfpException{
		super.copy();
		ProjectPlanTemplateVO copyPlan = (ProjectPlanTemplateVO) getValueObject();
		copyPlan.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
		addInitData("oprValueObject", copyPlan);//设置vo
		enrollOprValueObject(copyPlan);//注册vo
		copyPlan.setGestor(getUser().getStaff());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		addInitData("copy", true);
		copyPlan.setCreateTime(new Timestamp(System.currentTimeMillis()));
		Collection coll=copyPlan.getProjectPlanTemplateLine();
		Map<String, ProjectPlanTemplateLineVO> targetTaskMap = new HashMap<String, ProjectPlanTemplateLineVO>();
		if(coll!=null&&coll.size()>0){
			// First pass: gives every copied line and every front-task row a new oid, and indexes
			// the lines by task code.
			for (Iterator it = coll.iterator(); it.hasNext();) {
				ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO) it.next();
				planLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
				// oprStatus 1 marks the copied lines as new records for saving.
				planLine.setOprStatus((short) 1);
				planLine.setParent(copyPlan);
				targetTaskMap.put(planLine.getTaskCode(), planLine);
				if(planLine.getFrontTaskLine()!=null){
					for(Iterator is = planLine.getFrontTaskLine().iterator();is.hasNext();){
						FrontTaskLineVO fr  =(FrontTaskLineVO) is.next();
						fr.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					}
				}
			}
			// Second pass: points each front task at the copied line with the same task code.
			// Lines with duplicate task codes collapse to the last one indexed. A front task whose
			// code is not in this plan keeps its original reference.
			for (Iterator newIt = coll.iterator(); newIt.hasNext();) {
				ProjectPlanTemplateLineVO planLine = (ProjectPlanTemplateLineVO) newIt.next();
				if(planLine.getFrontTaskLine()!=null&&!planLine.getFrontTaskLine().isEmpty()){
					for(Iterator is = planLine.getFrontTaskLine().iterator();is.hasNext();){
						FrontTaskLineVO frt = (FrontTaskLineVO) is.next();
						if(frt.getPlanTemplateLine()!=null&&targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode())!=null){
							frt.setPlanTemplateLine(targetTaskMap.get(frt.getPlanTemplateLine().getTaskCode()));
						}
					}
				}
			}
		}
	}
	
	/**
	 * 设置列表右键菜单
	 */
	public void getListShowMenuName() {
		List list = getMActivity().getMActivityActionList();
		for (Iterator it = list.iterator(); it.hasNext();) {
			MActivityAction mActivityAction = (MActivityAction) it.next();
			String code = mActivityAction.getMAction().getCode();
			if("projectPlanTemplateLine_export".equals(code)){
				addInitData(code + "MenuList", "true");
				addInitData(code + "ListWidth", "100");
				List menus = new ArrayList();
				menus.add(new Node("1", "Excel导出"));
				addInitData(code + "Lists", menus);
			}
		}
	};
}
