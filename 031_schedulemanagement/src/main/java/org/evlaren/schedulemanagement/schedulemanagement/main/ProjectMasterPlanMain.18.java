package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Task;
import net.sf.mpxj.TaskMode;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.web.taglib.data.Node;

public class ProjectMasterPlanMain extends PHdVoucherMain implements IProjectMasterPlanMain {

	public ProjectPlanLineVO genarateLine(Task task, ProjectPlanVO ppvo, ProjectPlanLineVO projectPlanLine,StringBuffer sb,List projectPlan_list,List mapData_list,int oid_index) throws BfpException, ParseException{

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		ProjectPlanLineVO ppv=new ProjectPlanLineVO();
		ppv.setMClass(getDetailMClass("projectPlanLine"));//明细类
		// The oid is the current millisecond time with the sibling index appended. Two lines
		// created in the same millisecond with the same index get the same oid.
		ppv.setOid(String.valueOf(new Date().getTime())+oid_index);//主键

		int maxId = 1;
		
		ppv.setIndex(task.getID());
		ppv.setAddInfo("taskID", task.getID());
		
		ppv.setPlanType(ppvo.getPlanType());		/** 计划类型 */
		ppv.setIsMilestone(task.getMilestone());
		
		//WBS编码和类似WBS编码的struid
		ppv.setWbs(ScheduleManagerHelper.genWBScode(ppvo, projectPlanLine, "projectPlanLine"));
		ppv.setStruid(ScheduleManagerHelper.genStruID(ppvo, projectPlanLine, "projectPlanLine"));

		/** 编号(任务编号) */
		ppv.setCode(ppv.getWbs());
		/** 名称 */
		ppv.setName(task.getName());
		
		/** 关键路径标识 */
		ppv.setKeyPath(task.getCritical());
		/** 工序进度 */
		if(task.getPercentageComplete()!=null){
			// Fractional percentages are truncated to whole numbers.
			ppv.setProgress(BigDecimal.valueOf(task.getPercentageComplete().intValue()));
		}
		/** 是否叶子节点 */
		if(task.getChildTasks()!=null && task.getChildTasks().size()>0) {
			ppv.setIsLeaf(false);
		}else {
			ppv.setIsLeaf(true);
		}
		ppv.setLayerSum(NumberUtils.getInt(task.getFieldByAlias("层数")));
		// 是否自动排序
        TaskMode tm = task.getTaskMode();
        ppv.setAutoPlan(tm!=TaskMode.MANUALLY_SCHEDULED);
        //是否标准工期
        if (StringUtils.isEmpty(task.getDurationText())||StringUtils.test(task.getDurationText(), "^[\\s\\p{Zs}]+$")){
        	ppv.setStandardPeroidEmu((short)1);
        	if(task.getDurationText()==null){
        		if(tm==TaskMode.AUTO_SCHEDULED){
        			if(task.getDuration()!=null){
        				// Only the numeric part of the duration is kept; the unit is discarded.
        				ppv.setDuration((int)task.getDuration().getDuration());
        			}
        		}else if(tm==TaskMode.MANUALLY_SCHEDULED){
        			if(task.getManualDuration()!=null){
        				ppv.setDuration((int)task.getManualDuration().getDuration());
        			}
        		}else{
        			ppv.setDuration(0);
        		}
        	}else
        		ppv.setDuration(0);
        }else{
        	ppv.setStandardPeroidEmu((short)2);
        	// Only the leading digits of the text are kept; e.g. "3d" becomes "3".
        	String text = StringUtils.fetchString(task.getDurationText(), "^\\d+");
        	ppv.setDurationText(text);
        	if(ppv.getLayerSum()>0){
        		int unit = NumberUtils.getInt(text);
        		// The duration is the per-layer unit multiplied by the layer count; e.g. 3 × 4
        		// layers = 12. It stays unset when either value is not positive.
        		if(unit>0)ppv.setDuration(unit*ppv.getLayerSum());
        	}
        }
        String projectPlanType = task.getFieldByAlias("任务分类")==null?"":task.getFieldByAlias("任务分类").toString();
        String controlLevel = task.getFieldByAlias("管控级别")==null?"":task.getFieldByAlias("管控级别").toString();
        String responsePeople = task.getFieldByAlias("责任人")==null?"":task.getFieldByAlias("责任人").toString();
        String responseDepart = task.getFieldByAlias("责任部门")==null?"":task.getFieldByAlias("责任部门").toString();
        String checkPerson = task.getFieldByAlias("检查人")==null?"":task.getFieldByAlias("检查人").toString();
        String coorDepart = task.getFieldByAlias("配合部门")==null?"":task.getFieldByAlias("配合部门").toString();
        String groupManagementNode = task.getFieldByAlias("集团管控节点")==null ? "" : task.getFieldByAlias("集团管控节点").toString(); //集团管控节点
        String comPlanOutlineDetails = task.getFieldByAlias("KPI指标")==null ? "" :task.getFieldByAlias("KPI指标").toString();
        String backFeed = task.getFieldByAlias("反馈节点")==null ? "" : task.getFieldByAlias("反馈节点").toString();
        String standard = task.getFieldByAlias("工作标准")==null ? "" : task.getFieldByAlias("工作标准").toString();
        String isKey = task.getFieldByAlias("关键节点")==null ? "" : task.getFieldByAlias("关键节点").toString() ;
        String remark = task.getNotes();
        Map data_map = new HashMap();
        data_map.put("projectPlanType", projectPlanType);
        data_map.put("controlLevel", controlLevel);
        data_map.put("responsePeople", responsePeople);
        data_map.put("responseDepart", responseDepart);
        data_map.put("checkPerson", checkPerson);
        data_map.put("coorDepart", coorDepart);
        data_map.put("backFeed", backFeed);
        data_map.put("isKey", isKey);
        data_map.put("groupManagementNode", groupManagementNode);
        data_map.put("comPlanOutlineDetails", comPlanOutlineDetails);
        ppv.setStandard(standard);
        ppv.setRemark(remark);
        ppv.setOprStatus((short)1);
        // A plan date is set only when the task has a date value and no start or finish text.
        // Formatting and then reparsing drops the time of day.
        if(task.getStartText()==null && task.getStart()!=null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getStart()))).getTime());

        	ppv.setPlanBeginDate(tempDate);
        }
        if(task.getFinishText()==null && task.getFinish()!=null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getFinish()))).getTime());
        	ppv.setPlanEndDate(tempDate);
        }
        if (task.getActualStart() != null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getActualStart()))).getTime());
        	ppv.setRealBeginDate(tempDate);
        }
        if (task.getActualFinish() != null) {
            java.sql.Date tempDate=new java.sql.Date(((Date)df.parseObject(df.format(task.getActualFinish()))).getTime());
        	ppv.setRealEndDate(tempDate);
        }
        	try {
				ppv.setParent((ProjectPlanVO)ppvo);
				org.apache.commons.beanutils.BeanUtils.setProperty(ppv, "parent", ppvo);
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (InvocationTargetException e1) {
				e1.printStackTrace();
			}
        	
        	// The line and its field map are appended in the same call, so index n in
        	// projectPlan_list matches index n in mapData_list.
        	projectPlan_list.add(ppv);
        	mapData_list.add(data_map);
        	ppvo.addLine("projectPlanLine",ppv);
        	return ppv;
    }
	public void listHierarchy(ProjectFile file,StringBuffer sb,List projectPlan_list,List mapData_list) throws BfpException, ParseException {	
		ProjectPlanVO bvobject = (ProjectPlanVO)getValueObject();
		//删除所有明细
		removeAllDetail(bvobject);
        ProjectPlanLineVO ppv=null;
        //递归调用生成list
        try{
        	int i=0;
        	Iterator task_list = file.getChildTasks().iterator();
        	
            while (task_list.hasNext()) {
    			Task task =(Task)task_list.next();
                  ppv = null;
                  // Tasks with an ID of 0 or less get no line, but their children are still
                  // walked, with a null parent line.
                  if(task.getID().intValue()>0)
            		ppv=genarateLine(task,bvobject,null,sb,projectPlan_list,mapData_list,i);//生成单一任务即line行数据 并加入list
                  listHierarchy(task,bvobject,ppv,sb,projectPlan_list,mapData_list,i);//递归,遍历子任务list
                  i++;
            }
		    // Predecessors are set only after every line exists, so links can resolve to lines
		    // created later in the walk.
		    setPredecessors(bvobject,file);
        }catch (Exception ex){
        	ex.printStackTrace();
        }
    }
    public void listHierarchy(Task tasks,ProjectPlanVO projectPlan,ProjectPlanLineVO projectPlanLine,StringBuffer sb,List projectPlan_list,List mapData_list,int i) 
	        throws ParseException,BfpException {
		    for (Task task : tasks.getChildTasks()){
		    	ProjectPlanLineVO ppv =null;
		    	// For a new plan (oprStatus 1) every task becomes a line. For an edited plan (2)
		    	// only tasks without an existing line are added, and the subtree under an existing
		    	// task is skipped entirely.
		    	if(projectPlan.getOprStatus()== 1) {
		    		ppv = genarateLine(task,projectPlan,projectPlanLine,sb,projectPlan_list,mapData_list,i);//生成单一任务即line行数据 并加入list
		    		listHierarchy(task,projectPlan,ppv,sb,projectPlan_list,mapData_list,i);//递归,遍历子任务list
		    	}else if(projectPlan.getOprStatus()== 2) {
		    		if(getPlanLineByTaskID(projectPlan, task.getID())==null) {
		    			ppv = genarateLine(task,projectPlan,projectPlanLine,sb,projectPlan_list,mapData_list,i);//生成单一任务即line行数据 并加入list
		    			listHierarchy(task,projectPlan,ppv,sb,projectPlan_list,mapData_list,i);//递归,遍历子任务list
		    		}
		    	}
		    	// The index is local to this loop and its recursive calls, so the oid suffix is a
		    	// position among siblings, not a global counter.
		    	i++;
		    }
   }
    
    public void clearTempDirectory(){
    	File directory = new File(System.getProperty("user.home")+"\\temp");
    	if(directory.exists()){
    		File[] files=directory.listFiles();
    		if(files!=null&&files.length>0){
    			for(int i=0;i<files.length;i++){
    				File file=files[i];
    				file.delete();
    			}
    		}
    	}
    }
	public String ForeTaskString(ProjectPlanLineVO projectPlan) {
		String foretask = "";
		return foretask=="" ? "":foretask.substring(1,foretask.length());
	}
	public List findByProperties(String mClassCode,String[] wherePropertyCodes,Object[] whereValues)throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		
		List result = (List)InvokeCtrlService("findByProperties",paramList);
		return result;
	}
	/**
	 * 
	 *Description:过滤管控级别下拉框
	 */
	public void filterControlLevel(){
		List nodeList = new ArrayList();
		nodeList.add(new Node("1","一级"));
		nodeList.add(new Node("2","二级"));
		getOgnlValueStack().setValue("model.controlLevel", nodeList);
	}

	/**
	 * 按WBS号升序排序
	 */
	protected List sortBTaskWBS(List taskList){
		if(taskList==null)return taskList;
		Collections.sort(taskList,
		    new Comparator(){
				public int compare(Object o1, Object o2) {
					Task task1= (Task)o1;
					Task task2= (Task)o2;
					String s1 ="";
					// Each WBS segment is left-padded with zeros to 30 characters so that string
					// order matches numeric order; e.g. "1.10" sorts after "1.9".
					String[] wbs1 = task1.getWBS().split("\\.");
					for(int i = 0 ; i < wbs1.length; i++){
						s1 = s1 + StringUtils.prefix(wbs1[i], 30, "0");		
					}
					String s2 ="";
					String[] wbs2 = task2.getWBS().split("\\.");
					for(int i = 0 ; i < wbs2.length; i++){
						s2 = s2 + StringUtils.prefix(wbs2[i], 30, "0");		
					}
					return s1.compareTo(s2);
				}	    	
		    });
		return taskList;
	}
	
	/**
	 * 
	 *Description: 初始化弹出选择框数据
	 */	
	public void initPromptPage() throws BfpException{
		MQueryScheme Schememe = getMActivity().getMQueryScheme();
		getQueryMain().setCurrentScheme(Schememe);
		List obj=getQueryMain().getQueryDataList(false,false);
		
		addInitData("tempValueObjectList", obj);
		addInitData("tempTableTitle", getTableTitle(Schememe));
	}
	protected List findNextLayer(String struId) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(getDetailMClass().getCode() + "VO");
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		ProjectPlanVO plan =  (ProjectPlanVO)getValueObject();
		param.setParam(plan.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List list = ( List) InvokeCtrlService("findTreeNextLayer", paramList);
		return list;
	}
	public ProjectPlanLineVO getParentTask(String oid){
		IHdVO hdVO = (IHdVO)getValueObject();
		Collection lines = hdVO.getLine("projectPlanLine");
		ProjectPlanLineVO planTempalte = null;
		if(lines!=null){
			
			Iterator it = lines.iterator();
			while(it.hasNext()){
				IDetailValueObject valueObject=(IDetailValueObject)it.next();
				// Lines with oprStatus 3 are never returned; null means no match.
				if(valueObject.getOid().equals(oid)&&valueObject.getOprStatus()!=3){
					planTempalte = (ProjectPlanLineVO)valueObject;
					break;
				}
			}
		}
		return planTempalte;
	}


	@Override
	public IHdVO getParentValueObject() {		
		return super.getParentValueObject();
	}
	public void checkAllLineNextLayer() throws BfpException {
		setUiEvent(true);
		ProjectPlanVO ptv=(ProjectPlanVO)this.getValueObject();
		Collection col= ptv.getLine("projectPlanLine");
		StringBuffer message =new StringBuffer();
		
		if(col!=null){
			List<ProjectPlanLineVO> errorList= new ArrayList<ProjectPlanLineVO>();
			Iterator it = col.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO child=(ProjectPlanLineVO)it.next();
				// A line is reported when its plan end date is later than its parent's. Lines with
				// oprStatus 3 are skipped. A null plan end date on either line throws.
				ProjectPlanLineVO father=this.getParentPlanLine(child);
				if (child.getOprStatus() != 3)
					if (father != null &&father.getPlanEndDate().getTime()<child.getPlanEndDate().getTime() ){
						if(!errorList.contains(child)){
							errorList.add(child);
						}
					}
			}
			for (ProjectPlanLineVO error : errorList){
				message.append(error.getCode()+":"+error.getName()+",");
			}
		}
		// The result is a comma-terminated list of "code:name" entries, or an empty string when
		// nothing is reported.
		this.addInitData("returnValue",message.toString());
	}
	/**
	 * Walks up to the root, resetting each ancestor's duration and plan dates from its direct
	 * children.
	 */
	public void setParentInfo(ProjectPlanLineVO ptlv){
		ProjectPlanLineVO pplv=getParentPlanLine(ptlv);
		if (pplv!=null){
			List list = getLeafWorkByParent(pplv);
			BigDecimal work = (BigDecimal)list.get(0);
			Date BeginDate = (Date)list.get(1);
			Date enddate = (Date)list.get(2);
			BigDecimal schedule = (BigDecimal)list.get(3);
			pplv.setDuration(work.intValue());
			
			
			if(BeginDate!=null){
				java.sql.Date tempDate=new java.sql.Date(BeginDate.getTime());
				pplv.setPlanBeginDate(tempDate);
			}
			if(enddate!=null){
				java.sql.Date tempDate=new java.sql.Date(enddate.getTime());
				pplv.setPlanEndDate(tempDate);
			}
			setParentInfo(pplv);
		}
		
	}
	/**
	 * Only the direct parent's progress is updated; the walk upward then refreshes duration and
	 * dates, but not progress.
	 */
	public void setParentProgress(ProjectPlanLineVO ptlv){
		ProjectPlanLineVO pplv=getParentPlanLine(ptlv);
		if (pplv!=null){
			List list = getLeafWorkByParent( pplv);
			BigDecimal schedule=(BigDecimal)list.get(3);
			pplv.setProgress(schedule);
			setParentInfo(pplv);
		}
		
	}
	public String getFilesDirPath() throws BfpException {
		HttpServletRequest req = getRequest();
		String fileDir = null;
		fileDir = "attachment"+File.separator+getMActivity().getCode()+File.separator+getUser().getCode();
		// The directory is attachment/<activity code>/<user code> under the web application's real
		// path, and it is created when it is missing.
		String tmppath=req.getSession().getServletContext().getRealPath("")+File.separator+fileDir;
		File tmpdir=new File(tmppath);
		if (!tmpdir.exists()){
			tmpdir.mkdirs();			
		}
		tmpdir=null;
		return tmppath;
	}
	public void updateLineDate(ProjectPlanLineVO projectPlanLine) throws BfpException{
		ProjectPlanVO projectPlan=(ProjectPlanVO)getValueObject();
		Collection planlines = projectPlan.getProjectPlanLine();
		if(planlines!=null){
			Iterator it = planlines.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO vo = (ProjectPlanLineVO)it.next();
			}
		}
	}
	/**
	 * 权重配置
	 * @throws BfpException 
	 */
	public void praseWeight(Collection projectPlanLine,String struId) throws BfpException{
		// The empty struid selects the top layer; recursion ends when a line has no next-layer
		// children.
		List<ProjectPlanLineVO> list = findLineNextLayer(projectPlanLine, struId);
		/**
		 *  对子节点排序
		 */
		list = ScheduleManagerHelper.sortTreeDatas(list);
		// Returns before getTotalWork, so an empty layer never reaches the division.
		if(list==null||list.size()<=0){
			return;
		}
		BigDecimal totalWork = getTotalWork(list);//获取所有子节点的工作量和
		//对每一个子节点的权重进行设置
		for(ProjectPlanLineVO ptlv:list){
			// Weight is this child's duration over the summed durations of its siblings, rounded
			// half-up to two places; e.g. 3 of 12 days gives 0.25. When every sibling has zero
			// duration, each gets weight 1 to avoid dividing by zero.
			if(totalWork.compareTo(new BigDecimal(0).setScale(2))!=0){//权重=工时/总工时
				BigDecimal tempweight = new BigDecimal(ptlv.getDuration()).divide(totalWork,2,6);
				ptlv.setWeight(tempweight.setScale(2));
			}else{//如果子节点都为计划工时0，那么默认权重为1
				ptlv.setWeight(new BigDecimal(1).setScale(2));
			}
			// Recurses depth-first so that every subtree below this child is weighted against its
			// own siblings.
			praseWeight(projectPlanLine,ptlv.getStruid());//为子节点的子节点进行权重设置

		}
	}
	public BigDecimal getTotalWork(List<ProjectPlanLineVO> list){
		BigDecimal work= new BigDecimal(0);
		for (ProjectPlanLineVO projectPlan : list ){
			work=work.add(new BigDecimal(projectPlan.getDuration()));
		}
		return work.setScale(2);//精度设为2
	}
	/*
	 * 权重配置
	 */
	public void weightConfig() throws BfpException{
		ProjectPlanVO projectPlan=(ProjectPlanVO)getValueObject();
		Collection projectPlanList = projectPlan.getProjectPlanLine();
		praseWeight(projectPlanList,"");
	}
	

	// 更新父节点的工期和计划日期
	public void setParentOtherInfo(ProjectPlanLineVO projectLine){
			ProjectPlanLineVO pplv=getParentPlanLine(projectLine);
			if (pplv!=null){
				List list = getLeafWorkByParent(pplv);
				BigDecimal work = (BigDecimal)list.get(0);
				Date BeginDate = (Date)list.get(1);
				Date enddate = (Date)list.get(2);
				pplv.setDuration(work.intValue());
				
				
				if(BeginDate!=null){
					java.sql.Date tempDate=new java.sql.Date(BeginDate.getTime());
					pplv.setPlanBeginDate(tempDate);
				}
				if(enddate!=null){
					java.sql.Date tempDate=new java.sql.Date(enddate.getTime());
					pplv.setPlanEndDate(tempDate);
				}
				setParentOtherInfo(pplv);
			}
			
		}
	
	/**
	 * Returns a four-element list in fixed order: summed duration, earliest plan begin date,
	 * latest plan end date, weighted progress. Callers read it by index, so the order must not
	 * change. Lines with oprStatus 3 are skipped; the dates stay null when no child has one.
	 */
	public List getLeafWorkByParent(ProjectPlanLineVO projectLine){
		List list = new ArrayList();
		BigDecimal workAmount=new BigDecimal(0);
		Date date1=null;
		Date date2=null;
		BigDecimal schedule=new BigDecimal("0").setScale(0);
		ProjectPlanVO plan=(ProjectPlanVO)getValueObject();
		Collection projectPlanLine=plan.getProjectPlanLine();
		if(projectPlanLine!=null){
			Iterator it = projectPlanLine.iterator();
			while(it.hasNext()){
				ProjectPlanLineVO projectPlan = (ProjectPlanLineVO) it.next();
				if(projectPlan.getOprStatus()!=3){
				// A line is a direct child when its struid is exactly four characters longer than
				// this line's struid and starts with it; e.g. "0001" has child "00010002" but not
				// grandchild "000100020003".
				if((projectPlan.getStruid().length()-4)==projectLine.getStruid().length()&&projectLine.getStruid().equals(projectPlan.getStruid().substring(0, projectLine.getStruid().length())))
				{
					if(projectPlan.getWeight()!=null){
				    // Weight and progress are each rounded to whole numbers before multiplying, so
				    // a weight of 0.25 becomes 0 here; the sum is later divided by 100.
				    schedule=schedule.add(projectPlan.getWeight().setScale(0).multiply(new BigDecimal(projectPlan.getProgress()+"").setScale(0)));
					}
					workAmount = workAmount.add(new BigDecimal(projectPlan.getDuration()));
					Date BeginDate = projectPlan.getPlanBeginDate();
					if(BeginDate!=null){
						if(date1==null||date1.after(BeginDate)){
							date1=BeginDate;
						}
					}
					Date endDate = projectPlan.getPlanEndDate();
					if(endDate!=null){
						if(date2==null||date2.before(endDate)){
							date2=endDate;
						}
					}
					
				}
				}
			}
		}
		// Rounding mode 4 is half-up; the weighted sum is scaled down by 100 to four decimal
		// places, e.g. a sum of 150 becomes 1.5000.
		schedule=schedule.divide(new BigDecimal("100").setScale(0), 4);
		list.add(workAmount);//所有子叶工作量的和
		list.add(date1);//子叶最早开始时间
		list.add(date2);//子叶最晚结束时间
		list.add(schedule);	
	    return list;
	}
	public void initDetails() throws BfpException{
		String oid=getParameter("oid");
		ProjectPlanLineVO templateLine = getProjectPlanLine(oid);
		// A new plan marks the line as new. In an edited plan a line keeps status 1 when it is
		// new; otherwise it is marked 2.
		if(getValueObject().getOprStatus()==1){
			templateLine.setOprStatus((short)1);
		}else if(getValueObject().getOprStatus()==2&&templateLine.getOprStatus()!=1){
			templateLine.setOprStatus((short)2);
		}
		addInitData("tempObj_projectPlan", templateLine);
	}
	
}
