package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.mpxj.MPXJException;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.Task;
import net.sf.mpxj.mpp.MPPReader;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.FiveClassCon;
import org.evlaren.schedulemanagement.constant.KeyNodesCon;
import org.evlaren.schedulemanagement.constant.StageCon;
import org.evlaren.schedulemanagement.constant.TaskLinkTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanManageSystemSetVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ScheduleAlertVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.SpecializedPlanTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class ProjectSpecialPlanAdjustMain extends PHdVoucherMain implements
		IProjectSpecialPlanAdjustMain {

	private final static String PLANPACAGE="org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanAdjustVO";
	private int number = 0;
	
	public String getDetailProperty() {
		return "projectPlanAdjustLine";
	}

	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("save")) {
			super.execAction(action);
		}

		else if (action.getCode().equals("saveDetail")) {
			IDetailValueObject detailvalueobject = getDetailValueObject();
			saveDetail(detailvalueobject);
		} else if (action.getCode().equals("importPlanByProjectFile")
				|| action.getCode().equals("importPlanByExcelFile")) {

		} else if (action.getCode().equals("showInformation") || "modify".equals(action.getCode())) {
			super.execAction(action);
			addInitData("isHaveMaster", false);
			ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO)getValueObject();
			Collection col = ppav.getLine("projectPlanAdjustLine");
			if(col!=null&&col.size()>0){
				Iterator it = col.iterator();
				while(it.hasNext()){
					ProjectPlanAdjustLineVO ppalv = (ProjectPlanAdjustLineVO)it.next();
					if(ppalv.getPlanType()==1){
						addInitData("isHaveMaster", true);
						break;
					}
				}
			}
		} else if (action.getCode().equals("importData")) {
			super.execAction(action);
		} else if (action.getCode().equals("importDataByProject")) {
			importProjectFile();
		} else if ("createDetail".equals(action.getCode()) || "modifyDetail".equals(action.getCode())) {
			super.execAction(action);
			ProjectPlanAdjustLineVO obj = (ProjectPlanAdjustLineVO)getDetailValueObject();
			if(obj.getStruid().length() == 4)
				addInitData("isGen", true);
			else
				addInitData("isGen", false);
			if(obj.getBeforeTask() != null){
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
				addInitData("beforeTaskStartDate",sf.format(obj.getBeforeTask().getPlanStartDate()));
				addInitData("beforeTaskEndDate",sf.format(obj.getBeforeTask().getPlanEndDate()));
			}
			PlanManageSystemSetVO pmss = getPlanManageSystemSetVO();	
			addInitData("useWeight",pmss==null?false:pmss.isUseWeight());
			addInitData("useProcess",pmss==null?false:pmss.isUseProcess());
			addInitData("unFeedBackDisplay", pmss == null ? false : pmss.isUnFeedBackDisplay());
			if(!obj.isLeaf()){
				enrollComponentStatus("model.oprDetailValueObject.backFeed", true, false);
			}
			if(obj.isBackFeed()){
				enrollComponentStatus("model.oprDetailValueObject.allowSpecialModify", true, false);
			}
		} else if("showGT".equals(action.getCode())){
		} else if("showProjectPlanLine".equals(action.getCode())){
			showProjectPlanAdjustLine();
		}  else {
			if(action.getCode().equals("remove"))
				super.execAction(action);
			else
				super.execAction(action);
		}
	}
	
	private PlanManageSystemSetVO getPlanManageSystemSetVO()throws BfpException{
		PlanManageSystemSetVO pmss = null;
		if(this.getBfpActivityContext().get("planManageSystemSetSingl")!=null){
			pmss =(PlanManageSystemSetVO)this.getBfpActivityContext().get("planManageSystemSetSingl");
		}else{
			pmss = ScheduleManagerSettingsUtil.getInstance().getSettings(this.getValueObject().getCompany(), null);	
			this.getBfpActivityContext().put("planManageSystemSetSingl", pmss);
		}
		return pmss;
	}
    
    public void checkActivityModified() throws BfpException {
    	super.checkActivityModified();    
    	ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)this.getCurrentValueObject();
    	if (ppv != null && ppv.getStatus() == 7) {
			throw new BfpException("不允许修改作废的调整单据！");
		}
    }
	
	public void checkDatasProperty(PHDVoucherVO vwav) throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam();
		param.setParam(vwav);
		param.setParamType(PHDVoucherVO.class);
		paramList.add(param);
	}

	/**
	 * 查询需要提醒的关键任务警告信息
	 * 
	 * @throws BfpException
	 */
	public void querySel() throws BfpException {

		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam p1 = new ServiceParam();
		p1.setParam(this.getUser().getOid());
		p1.setParamType(String.class);
		paramList.add(p1);
		List tasklist = (List) this.InvokeCtrlService("findTasksByUsers",
				paramList);

		// 查询报警策略
		List alertList = queryAlert();
		ProjectPlanAdjustLineVO ppv = null;

		Date date = new Date();
		List tasks = new ArrayList();
		if (tasklist != null) {
			Iterator iterator = tasklist.iterator();
			while (iterator.hasNext()) {
				ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO) iterator
						.next();
				if (alertList != null) {
					for (Object obj : alertList) {
						ScheduleAlertVO sav = (ScheduleAlertVO) obj;
						if (pplv.getParent().getProject().getOid().equals(
								sav.getProject().getOid())) {

							Date planStartdate = pplv.getPlanStartDate();
							int day = differDay(date, planStartdate);
							if (day != -99999) {
								// 判断是否报警
								// 报警策略--计划开始时间之前需提醒
								if (sav.isIspraler() && day >= 0
										&& day <= sav.getPralertday()) {
									Map map = new HashMap();
									map.put("obj_taskname", pplv.getName());
									// 0:表示计划开始前需提醒，1：表示计划开始后需提醒 2：表示计划完成前需提醒
									map.put("obj_tasktype", "0");
									tasks.add(map);
								}
								// 报警策略--计划开始时间之后需提醒
								if (sav.isIspraler() && day <= 0
										&& day <= sav.getPralertday()) {
									Map map = new HashMap();
									map.put("obj_taskname", pplv.getName());
									map.put("obj_tasktype", "1");
									tasks.add(map);
								}
								// 报警策略--计划完成时间之前需提醒
								if (sav.isIspraler() && day >= 0
										&& day <= sav.getPralertday()) {
									Map map = new HashMap();
									map.put("obj_taskname", pplv.getName());
									map.put("obj_tasktype", "2");
									tasks.add(map);
								}
							}
							// 只按该项目的第一条报警策略处理
							break;
						}
					}
				}

			}
		}

		addInitData("bftv", tasks);

	}

	/**
	 * 查询所有的警告策略
	 * 
	 * @return
	 * @throws BfpException
	 */
	public List queryAlert() throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new ScheduleAlertVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) this.InvokeCtrlService("findAll", paramList);
		return list;
	}

	/**
	 * 两个日期相差的天数
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	private int differDay(Date date1, Date date2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		int differDay = -99999;
		if (date1 != null && date2 != null) {
			String dd1 = sdf.format(date1);
			String dd2 = sdf.format(date2);
			try {
				Date tempdate1 = (Date) sdf.parseObject(dd1);
				Date tempdate2 = (Date) sdf.parseObject(dd2);
				long time1 = tempdate1.getTime();
				long time2 = tempdate2.getTime();
				differDay = (int) ((time2 - time1) / (1000 * 3600 * 24));
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}
		return differDay;
	}
	/**
	 * 根据oid
	 * 查询ProjectPlanAdjustVO数据
	 * @param oid
	 * @return
	 * @throws BfpException
	 */
	private ProjectPlanAdjustVO findProjectPlanByOid(String oid) throws BfpException{
		ProjectPlanAdjustVO ppvo = null;
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		
		ServiceParam param = new ServiceParam();
		param.setParam(new ProjectPlanAdjustVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		ppvo = (ProjectPlanAdjustVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
		
		return ppvo;
	}

	private void updateHistoryData(ProjectPlanAdjustVO projectPlan) throws BfpException{

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectPlan);
		param.setParamType(PHDVoucherVO.class);
		paramList.add(param);
		this.InvokeCtrlService("updateHistoryData", paramList);
	}
	private void cancelData(ProjectPlanAdjustVO projectPlan) throws BfpException{

		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(projectPlan);
		param.setParamType(PHDVoucherVO.class);
		paramList.add(param);
		this.InvokeCtrlService("cancelObject", paramList);
	}
	/**
	 * 非底层节点不允许编辑
	 */
	private void parentStruid(String oid){
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)getValueObject();
		Collection planTemplateLine = plan.getProjectPlanAdjustLine();
		if(planTemplateLine != null){
			Iterator it = planTemplateLine.iterator();
			while(it.hasNext()){
				ProjectPlanAdjustLineVO template = (ProjectPlanAdjustLineVO)it.next();				
				if(template.getStruid().length()+4 == oid.length() && oid.substring(0,template.getStruid().length()).equals(template.getStruid())){
					template.setIsLeaf(false);
					if(template.getPlanType() == 1){
						continue;
					}
					template.setControlLevel((short)0);
					template.setProjectPlanType(null);
					template.setBeforeTask(null);
					template.setBeforeType((short)0);
					template.setDelayDay(0);
					if(template.getOprStatus() != 3 && template.getOprStatus() != 1)
						template.setOprStatus((short)2);
					
					break;
				}
			}
		}
	}
	private int getLocation(ProjectPlanAdjustLineVO projectPlan){
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)getValueObject();
		Collection template = plan.getProjectPlanAdjustLine();
		List tasklist = new ArrayList();
		Iterator it = template == null ? null : template.iterator();
		while(it != null && it.hasNext()){
			IDetailValueObject detailVO = (IDetailValueObject)it.next();
			if(detailVO.getOprStatus() != 3)
				tasklist.add(detailVO);
		}
		int i = 0; 
		boolean flag = true;
		if(tasklist != null){
			sortTreeDatas(tasklist);
			Iterator iterator = tasklist.iterator();
			while(iterator.hasNext()){
				Object obj = iterator.next();
				i++;
				ProjectPlanAdjustLineVO projectPlanline = (ProjectPlanAdjustLineVO)obj;
				if(projectPlanline != null && projectPlanline.getOid().equals(projectPlan.getOid())){
					flag = false;
					break;
				}
			}
		}
		if(flag)
			i = 0;
		return i;
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		checkDateOfParentLine();
		ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO)bfpValueObject;
		ppav.setAdjustType((short)2);
		Collection col = ppav.getLine("projectPlanAdjustLine");
		if(col!=null&&col.size()>0){
			Iterator it = col.iterator();
			while(it.hasNext()){
				ProjectPlanAdjustLineVO ppalv = (ProjectPlanAdjustLineVO)it.next();
				ppalv.setStatus((short)3);
			}
		}
		return super.save(bfpValueObject);
	}

	public void importDataFromExcel() {
		StringBuffer sb = new StringBuffer();
		try {
			List fileItemList = (List) this.getBfpActivityContext().get(
					"importDataFile");
			if (fileItemList != null && fileItemList.size() > 0) {
				// 动态取得项目实际在tomcat下的路径
				String path = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/");
				Map dataMap = TransferDataUtils._singleton()
						.getImportData(this.createNewDetailValueObject()
								.getMClass(), fileItemList, path + "upload");
				// 提交的参数
				ServiceParam sp1 = new ServiceParam();
				ServiceParam sp2 = new ServiceParam();
				sp1.setParam(this.createNewDetailValueObject().getMClass());
				sp1.setParamType(MClass.class);
				sp2.setParam(dataMap);
				sp2.setParamType(Map.class);
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(sp1);
				serviceParamList.add(sp2);

				Map resultMap = (Map) InvokeCtrlService(
						"getExcelDataByClassAndMap", serviceParamList);
				List<ProjectPlanAdjustLineVO> list = (List<ProjectPlanAdjustLineVO>) resultMap.get("data");
				String message = (String) resultMap.get("message");

				ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO) this
						.getValueObject();
				Collection col = ptv.getLine("projectPlanAdjustLine");
				col = new HashSet();
				for (ProjectPlanAdjustLineVO ptlv : list) {

					// 调用父项目的 生成OID 方法 生成oid
					String oid = (String) this.getServiceInvoker()
							.servcieInvoker("ProjectMasterPlan",
									"getAutoGenerateId", null);
					ptlv.setOid(oid);
					ptlv.setOprStatus((short) 1);
					ptlv.setParent(ptv);
					col.add(ptlv);
				}
				ptv.setLine("projectPlanAdjustLine", col);

				// 重新设置重新查询的结果集对象
				this.getBfpActivityContext().put("queryList",
						this.getQueryMain().getQueryDataList(false, true));
				sb.append(message);
			} else {
				sb.append("上传的文件为空,或者上传的过程中出错！*");
			}
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(e.getMessage());
		}
		addInitData("errLog", sb == null ? "" : sb.toString());
	}
	public void exportTemplateFile() throws BfpException {
		String fileName = "bfpweb";
		// 屏蔽模板路径的问题 用户可以在配置文件中定义模板的路径
		BfpPropertiesConfig topconfig = BfpPropertiesConfig
				._sigleton(fileName);
		String templateFilePath = topconfig.getConfigProperty("bfp.transferFileHome");
		// 取得在服务器的绝对路径
		String realPath = ServletActionContext.getServletContext()
				.getRealPath("/");
		String oldFilePath = realPath + templateFilePath
				+ "\\projectPlanLine_temp.xls";
		File file = new File(oldFilePath);
		if (file.exists()) {
			// 模板文件已存在时直接返回文件名
			this.addInitData("exportFilePath", "projectPlanLine_temp.xls");
		} else {
			String filePath = TransferDataUtils._singleton()
					.exportTemplateFile(
							this.createNewDetailValueObject().getMClass(),
							realPath + templateFilePath);
			this.addInitData("exportFilePath", filePath);
		}

	}

	@SuppressWarnings("unchecked")
	public void importProjectFile(){
		 this.setUiEvent(true);
		StringBuffer sb = new StringBuffer();
		List fileItemList = (List)this.getBfpActivityContext().get("importDataFile");
        if(fileItemList != null && fileItemList.size()>0){
        	Map dataMap = new HashMap();
        	File project = null;
        	if(fileItemList != null && fileItemList.size() >0){
        		project=(File)fileItemList.get(0);
        	}
        	
        	MPPReader reader = new MPPReader();
        	ProjectFile projectfile = null;
			if(project != null){
        		try {
					projectfile = reader.read(project);
				} catch (MPXJException e) {
					e.printStackTrace();
					sb.append(e.getMessage());
				}
            }
			this.importProjectData(projectfile);
			clearTempDirectory();
        	if(sb.length() == 0){
        		addInitData("isImport", true);
    			sb.append("导入成功");
        	}
        	addInitData("errLog",sb == null ? "" : sb.length() == 0 ? "" : sb.toString());
        }else{
        	sb.append("上传的文件为空,或者上传的过程中出错!*");
        	addInitData("errLog", sb.toString());
        }
	}
	private void importProjectData(ProjectFile projectfile){
		if(projectfile != null){
			try {
				this.listHierarchy(projectfile);
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
     *	为PrjectPlanAdjustLineVO集合设置前置任务
     */
    private void setPredecessors(ProjectPlanAdjustVO ppv,ProjectFile file) throws BfpException{
    	Collection planLines = ppv.getProjectPlanAdjustLine();
    	List<Task> tasks = file.getAllTasks();
    	if(tasks == null || tasks.size() <= 0 || planLines == null)
    		return;
    	for(Task t:tasks){
    		List<Relation> list = t.getPredecessors();
    		if(list != null && list.size() > 0){
    			ProjectPlanAdjustLineVO pplv = null;
    			Iterator<ProjectPlanAdjustLineVO> iter = planLines.iterator();
    			while(iter.hasNext()){
    				pplv = iter.next();
    				if(ppv.getOprStatus() == 1 ){//新增状态
    					addPredecessor(list, t, pplv,ppv);
    				}else if(ppv.getOprStatus() == 2){//修改状态
    					ProjectPlanAdjustLineVO pplvo = getPlanLineByWBS(ppv, t.getWBS());
    					if(pplvo == null){
    						addPredecessor(list, t, pplv, ppv);
    					}else{
    						if(pplvo.getOprStatus() == 1 ){//新增明细行
        						addPredecessor(list, t, pplv, ppv);
        					}
    					}
    				}
    			}
    		}
    	}
    }
    private void addPredecessor(List<Relation> list,Task t,ProjectPlanAdjustLineVO pplv,ProjectPlanAdjustVO ppv) throws BfpException{
    }
    
    private ProjectPlanAdjustLineVO getPlanLineByWBS(ProjectPlanAdjustVO ppv,String wbs){
    	Collection planLines = ppv.getProjectPlanAdjustLine();
    	ProjectPlanAdjustLineVO pplv = null;
    	if(planLines == null || planLines.isEmpty())
    		return pplv;
    	Iterator<ProjectPlanAdjustLineVO> iter = planLines.iterator();
    	while(iter.hasNext()){
    		ProjectPlanAdjustLineVO pplvo = iter.next();
    		if(pplvo.getWbs().equals(wbs)){
    			pplv = pplvo;
    			break;
    		}
    	}
    	return pplv;
    }
    
	
	/**
	 * 生成明细数据
	 * @param task
	 * @param ppvo
	 * @param projectPlanLine
	 * @param i
	 * @return
	 * @throws BfpException
	 */
	private ProjectPlanAdjustLineVO genarateLine(Task task,ProjectPlanAdjustVO ppvo,ProjectPlanAdjustLineVO projectPlanLine,int i) throws BfpException,ParseException{
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		MClass ppl = getDetailMClass("projectPlanAdjustLine");
		ProjectPlanAdjustLineVO ppv = (ProjectPlanAdjustLineVO)this.createNewDetailValueObject(ppl);
		ppv.setOid(task.getWBS());
		ppv.setWbs(task.getWBS());//设置ＷＢＳ
		if(projectPlanLine == null){
			ppv.setStruid(genStruID("",i));
			ppv.setCode(genWBScode("",i));
		}else{
			ppv.setStruid(genStruID(projectPlanLine.getStruid(),i));
			ppv.setCode(genWBScode(projectPlanLine.getCode(),i));
		}
		ppv.setName(task.getName());
		if(task.getPercentageComplete() != null)
			ppv.setCurrentProgress(BigDecimal.valueOf(task.getPercentageComplete().intValue()));
		ppv.setParent(ppvo);
		if(task.getChildTasks() != null && task.getChildTasks().size() > 0){
			ppv.setIsLeaf(false);
		}else{
			ppv.setIsLeaf(true);
		}
		if(task.getDuration() != null){
			ppv.setDuration(0);
		}
        if(task.getStart() != null){
        	java.sql.Date tempDate = new java.sql.Date(((Date) df.parseObject(df.format(task.getStart())))
					.getTime());
        	ppv.setPlanStartDate(tempDate);
        }
        if(task.getFinish() != null){
        	java.sql.Date tempDate = new java.sql.Date(((Date) df.parseObject(df.format(task.getFinish())))
					.getTime());
        	ppv.setPlanEndDate(tempDate);
        }
        if(task.getActualStart() != null){
        	java.sql.Date tempDate = new java.sql.Date(((Date) df.parseObject(df.format(task.getActualStart())))
						.getTime());
        	ppv.setRealStartDate(tempDate);
        }
        if(task.getActualFinish() != null){
        	java.sql.Date tempDate = new java.sql.Date(((Date) df.parseObject(df.format(task.getActualFinish())))
					.getTime());
        	ppv.setRealEndDate(tempDate);
        }
        try {
			BeanUtils.setProperty(ppv, "parent", ppvo);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
        return ppv;
	}
	/**
     *	遍历项目所有明细并迁移到当前项目
     */
    public void listHierarchy(ProjectFile file) throws BfpException,ParseException {
    	ProjectVO project = (ProjectVO)this.getDefaultProject();
    	ProjectPlanAdjustVO bvobject = (ProjectPlanAdjustVO)this.getValueObject();
    	if(bvobject.getOprStatus() == 1){
    		removeAllDetail(bvobject);
    	}
    	try {
    		int i = 0;
    		for (Task task : file.getChildTasks()) {
				if(bvobject.getOprStatus() == 1){
					ProjectPlanAdjustLineVO ppv = genarateLine(task,bvobject,null,i);
					bvobject.addLine("projectPlanAdjustLine", ppv);
					this.listHierarchy(task, bvobject,ppv);//递归调用
				}else if(bvobject.getOprStatus() == 2){
					if(getPlanLineByWBS(bvobject, task.getWBS()) == null){//不存在
						ProjectPlanAdjustLineVO ppv = genarateLine(task,bvobject,null,i);
						bvobject.addLine("projectPlanAdjustLine", ppv);
						this.listHierarchy(task, bvobject,ppv);//递归调用
					}
				}
    			i++;
			}
    		setPredecessors(bvobject,file);
    		this.addInitData("oprValueObject", bvobject);
    		this.enrollOprValueObject(bvobject);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    }
    /**
     *<p>递归调用</p>
     * @param tasks
     * @throws ParseException
     * @throws BfpException
     */
    private void listHierarchy(Task tasks,ProjectPlanAdjustVO projectPlan,ProjectPlanAdjustLineVO projectPlanLine) throws ParseException, BfpException{
    	int i = 0;
		for (Task task : tasks.getChildTasks()){
			if(projectPlan.getOprStatus() == 1){
				ProjectPlanAdjustLineVO ppv = genarateLine(task,projectPlan,projectPlanLine,i);						
				projectPlan.addLine("projectPlanAdjustLine", ppv);
				this.listHierarchy(task, projectPlan,ppv);//递归调用
			}else if(projectPlan.getOprStatus() == 2){
				if(getPlanLineByWBS(projectPlan, task.getWBS()) == null){//不存在
					ProjectPlanAdjustLineVO ppv = genarateLine(task,projectPlan,projectPlanLine,i);				
					projectPlan.addLine("projectPlanAdjustLine", ppv);
					this.listHierarchy(task, projectPlan,ppv);//递归调用
				}
			}
    		i++;
		}
    }
    
    private void clearTempDirectory(){
    	File directory = new File(System.getProperty("user.home") + "\\temp");
    	if(directory.exists()){
    		File[] files = directory.listFiles();
    		if(files != null && files.length > 0){
    			for(int i=0;i < files.length;i++){
    				File file = files[i];
    				file.delete();
    			}
    		}
    	}
    }

	@SuppressWarnings("unused")
	private String ForeTaskString(ProjectPlanAdjustLineVO projectPlan) {
		String foretask = "";
		return foretask == ""?"":foretask.substring(1, foretask.length());
	}
	
	private String currentStruid;
	
	protected static final String DEFAULTPLANID = "planOid";
	
	protected int iid;
	
	public void createDetail() throws BfpException{
		String oid=this.getParameter("oid");
		String continueSave=this.getParameter("continueSave");		
		if(continueSave==null){
			getBfpActivityContext().put("oidRecord",oid);
		}
		if(this.getParameter("property").equals("projectPlanAdjustLine")){
			super.createDetail();
			IHdVO hdVO = (IHdVO)this.getValueObject();
			ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)hdVO;
			ProjectPlanAdjustLineVO planLine=(ProjectPlanAdjustLineVO)this.getBfpActivityContext().get("oprDetailValueObject");
			ProjectPlanAdjustLineVO template=null;
			if(continueSave==null){
				if(oid!=null){
					template=getProjectPlanAdjustLine(oid);
					//上级为主项计划叶子节点时，查询对应的主控计划任务
					if(template.getPlanType() == 1 && template.isLeaf()){
						List serviceParamList = new ArrayList();
						serviceParamList.add(new ServiceParam("ProjectPlanLineVO",java.lang.String.class));
						serviceParamList.add(new ServiceParam(template.getWbs(),java.lang.String.class));
						ProjectPlanLineVO masterLine = (ProjectPlanLineVO)this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
						planLine.setMasterTask(masterLine);
					}
				}
			}else{
				String oidRecord=(String)getBfpActivityContext().get("oidRecord");
				if(oidRecord!=null){
					template=getProjectPlanAdjustLine(oidRecord);
					if(template.getPlanType() == 1 && template.isLeaf()){
						List serviceParamList = new ArrayList();
						serviceParamList.add(new ServiceParam("ProjectPlanLineVO",java.lang.String.class));
						serviceParamList.add(new ServiceParam(template.getWbs(),java.lang.String.class));
						ProjectPlanLineVO masterLine = (ProjectPlanLineVO)this.InvokeCtrlService("findByPrimaryKey", serviceParamList);
						planLine.setMasterTask(masterLine);
					}
				}
			}
			int maxId = 1;
			Collection lines = hdVO.getLine(this.getParameter("property"));
			if (lines != null) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					IDetailValueObject valueObject = (IDetailValueObject)it.next();
					if (valueObject.getOprStatus() != 3 && valueObject.getIndex() > maxId) {
						maxId = valueObject.getIndex();
					}
				}
			}			
			planLine.setIndex(maxId + 1);
			String struid = genStruID(template);
			String wbscode = genWBScode(template);
			planLine.setMasterTask(template == null?null : template.getMasterTask());
			planLine.setProjectPlanType(ppv.getSpecializedPlanType());
			planLine.setStruid(struid);
			planLine.setCode(wbscode);
			planLine.setIsLeaf(true);
			planLine.setWeight(new BigDecimal(0));
			planLine.setDuration(0);
			planLine.setCurrentProgress(new BigDecimal(0));
			planLine.setIsMilestone(false);
			planLine.setPlanType((short)2);
			planLine.setControlLevel((short)4);
			try {
				BeanUtils.setProperty(planLine, "parent", hdVO);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			enrollOprDetailValueObject(planLine);
			this.addInitData("oprDetailValueObject", planLine);
			if(planLine.getStruid().length() == 4)
				this.addInitData("isGen", true);
			else
				this.addInitData("isGen", false);
			
		}else{
			IDetailValueObject detailValueObject=createNewDetailValueObject();
			int id=1;
			IHdVO hdVO=(IHdVO)this.getValueObject();
			String parent=this.getParameter("parent");
			String property=this.getParameter("property");//用“."隔开
			String[] props=StringUtils.split(property, ".");
			Collection lines=hdVO.getLine(props[0]);
			ProjectPlanAdjustLineVO planTempalte=null;
			if(lines!=null){
				for(Iterator it=lines.iterator();it.hasNext();){
					IDetailValueObject valueObject=(IDetailValueObject)it.next();
					if(valueObject.getOid().equals(parent)){
						planTempalte=(ProjectPlanAdjustLineVO)valueObject;
					}
				}
			}
			
			Collection lines1=planTempalte.getLine(props[1]);
			if(lines1!=null){
				for(Iterator it=lines1.iterator();it.hasNext();){
					IDetailValueObject valueObject=(IDetailValueObject)it.next();
					if(valueObject.getOprStatus()!= 3){
						id++;
					}
				}
			}
			detailValueObject.setIndex(id);
			try {
				BeanUtils.setProperty(detailValueObject, "parent", planTempalte);
			} catch (Exception e) {
				e.printStackTrace();
			}
			enrollOprDetailValueObject(detailValueObject);
			this.addInitData("oprDetailValueObject", detailValueObject);
		}
		
	}

	/**
	 * 控制等级下拉只保留三级、四级
	 */
	private void filterControlLevel(){
		List nodeList = new ArrayList();
		nodeList.add(new Node("3", "三级"));
		nodeList.add(new Node("4", "四级"));
		this.getOgnlValueStack().setValue("model.controlLevel", nodeList);
	}
	
	/**
	 * 查询明细行的下一层
	 * @param projectPlanLine
	 * @param struid
	 * @return
	 */
	protected List findLineNextLayer(Collection projectPlanLine,String struid){
		List list = new ArrayList();
		if(projectPlanLine != null){
			Iterator<ProjectPlanAdjustLineVO> it = projectPlanLine.iterator();
			while(it.hasNext()){			
				ProjectPlanAdjustLineVO projectPlan = it.next();				
				if(projectPlan.getStruid().length() - 4 == struid.length() && projectPlan.getStruid().substring(0,struid.length()).equals(struid) && projectPlan.getOprStatus() != 3){
					list.add(projectPlan);
				}
			}
			return list;
		}
		return list;
	}

	public void initPromptPage() throws BfpException {
		MQueryScheme Schememe = this.getMActivity().getMQueryScheme();

		this.getQueryMain().setCurrentScheme(Schememe);
		List obj = this.getQueryMain().getQueryDataList(false, false);
		this.addInitData("tempValueObjectList", obj);
		this.addInitData("tempTableTitle", this.getTableTitle(Schememe));
	}

	/**
	 * 查询树形结构的下一层
	 * 
	 * @param struId
	 * @return
	 * @throws BfpException
	 */
	protected List findNextLayer(String struId) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param
				.setParam(this.getDetailMClass().getCode()
						+ "VO");
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO) this.getValueObject();
		param.setParam(plan.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		List list = (List) this.InvokeCtrlService("findTreeNextLayer",
				paramList);
		return list;
	}

	/**
	 * 根据OID获取父节点
	 */
	private ProjectPlanAdjustLineVO getParentTask(String oid) {
		IHdVO hdVO = (IHdVO) this.getValueObject();

		Collection lines = hdVO.getLine("projectPlanAdjustLine");
		ProjectPlanAdjustLineVO planTempalte = null;
		if (lines != null) {
			for (Iterator it = lines.iterator(); it.hasNext();) {
				IDetailValueObject valueObject = (IDetailValueObject) it.next();
				if (valueObject.getOid().equals(oid)) {
					planTempalte = (ProjectPlanAdjustLineVO) valueObject;
					break;
				}
			}
		}
		return planTempalte;
	}
	/**
	 * 单据对象设置
	 */
	public IHdVO getParentValueObject() {
		return super.getParentValueObject();

	}

	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		ProjectPlanAdjustLineVO projectPlanLine = (ProjectPlanAdjustLineVO)detailValueObject;
		ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)this.getValueObject();
		if(detailValueObject.getOprStatus() == 1 && detailValueObject.getOid().length() != 18){
    		String oid = (String)this.getServiceInvoker().servcieInvoker("ProjectMasterPlan","getAutoGenerateId", null);
    		detailValueObject.setOid(oid);
		}
		String beforeTaskOid = this.getParameter("model.oprDetailValueObject.beforeTask.oid");
		if(beforeTaskOid != null && !"".equals(beforeTaskOid)){
			ProjectPlanAdjustLineVO beforeTask = getProjectPlanAdjustLine(beforeTaskOid);
			projectPlanLine.setBeforeTask(beforeTask);
			projectPlanLine.setAddInfo("allInfo", false);
		}
		checkBeforeTask();
		this.addInitData("currentStruid", projectPlanLine.getStruid());
		ProjectPlanAdjustLineVO pptlv = getParentPlanLine(detailValueObject);
		if(pptlv != null){
		
			Date pbDate = pptlv.getPlanStartDate();
			Date peDate = pptlv.getPlanEndDate();
			ProjectPlanAdjustLineVO cptlv = (ProjectPlanAdjustLineVO)detailValueObject;
			ProjectPlanAdjustLineVO masterLine=null;
			//获取当前任务节点的stuid
			String currStruid = projectPlanLine.getStruid();
			//根据结构码获取父节点（即主项计划节点）
			masterLine = findMasterPlanParentByStruid(ppv, currStruid);
			Date cbDate = cptlv.getPlanStartDate();
			Date ceDate = cptlv.getPlanEndDate();
			
			short formationType = ppv.getFormationType();
				if (formationType == 2) {
					if( masterLine != null && ( projectPlanLine.getPlanEndDate()
	                	 .getTime() > masterLine.getPlanEndDate().getTime() ||  
	                	  projectPlanLine.getPlanStartDate().getTime() < masterLine.getPlanStartDate()
	                	  .getTime())){
	                       throw new BfpException("当前专项计划的任务节点不允许超出所选主控计划的时间节点!"); 
	                  }
					super.saveDetail(projectPlanLine);
					this.setParentInfo(projectPlanLine);
					this.getOgnlValueStack().setValue("model.oprDetailValueObject",
							null);
				} else if (formationType == 1) {

					// 不能超出对应主控计划节点的时间
					if( masterLine != null && ( projectPlanLine.getPlanEndDate()
	                	 .getTime() > masterLine.getPlanEndDate().getTime() ||  
	                	  projectPlanLine.getPlanStartDate().getTime() < masterLine.getPlanStartDate()
	                	  .getTime())){
	                       throw new BfpException("当前专项计划的任务节点不允许超出所选主控计划的时间节点!"); 
	                  }
					     // 不能超出父层的时间
						if (ceDate.getTime() > peDate.getTime()) {
							throw new BfpException("下发方式下，下级节点结束日期不允许晚于上级节点，请调整！");
						}
						if (cbDate.getTime() < pbDate.getTime()) {
							throw new BfpException("下发方式下，下级节点开始日期不允许早于上级节点，请调整！");
						}
						super.saveDetail(projectPlanLine);
						this.getOgnlValueStack().setValue(
								"model.oprDetailValueObject", null);
					}
				
		}else{
			super.saveDetail(projectPlanLine);
			this.getOgnlValueStack().setValue("model.oprDetailValueObject",
					null);
		}
		parentStruid(projectPlanLine.getStruid());
	}

	/**
	 * 根据结构码获取所属的主项计划节点
	 * @param ppav
	 * @param currStruid
	 * @return
	 */
	private ProjectPlanAdjustLineVO findMasterPlanParentByStruid(ProjectPlanAdjustVO ppav,String currStruid){
		ProjectPlanAdjustLineVO masterLine=null;
		Collection coll=ppav.getLine("projectPlanAdjustLine");
		Iterator allLines=coll.iterator();
		while(allLines.hasNext()){
			ProjectPlanAdjustLineVO line=(ProjectPlanAdjustLineVO)allLines.next();
			if((currStruid.indexOf(line.getStruid())==0) && (line.getPlanType()==1)){
				masterLine=line;
				break;
			}
		}
		return masterLine;
	}
	
	
	public void checkLineNextLayer() throws BfpException{
		this.setUiEvent(true);
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO)this.getValueObject();
		Collection col = ptv.getLine("projectPlanAdjustLine");
		String message="";
		ProjectPlanAdjustLineVO ptlv = (ProjectPlanAdjustLineVO)this.getDetailValueObject();
		if(ptlv != null){
			List<ProjectPlanAdjustLineVO> list = findLineNextLayer(col, ptlv.getStruid());
			if(list != null && list.size() > 0){
				for(ProjectPlanAdjustLineVO childPtlv : list){
					//下级任务的结束时间晚于当前任务的结束时间
					if( ptlv.getPlanEndDate().getTime() < childPtlv.getPlanEndDate().getTime()){
						message += childPtlv.getCode()+":"+childPtlv.getName()+",";
					}
				}
			}
		}else{
			//没有当前节点，则做整体检查
			if(col != null){
				List<ProjectPlanAdjustLineVO> errorList = new ArrayList<ProjectPlanAdjustLineVO>();
				for(Iterator it = col.iterator();it.hasNext();){
					ProjectPlanAdjustLineVO child = (ProjectPlanAdjustLineVO)it.next();
					ProjectPlanAdjustLineVO father = getParentPlanLine(child);
	  				if(father != null && father.getPlanEndDate().getTime() < child.getPlanEndDate().getTime()){
	  					if(!errorList.contains(father))
	  						errorList.add(father);
	  				}
				}
				for(ProjectPlanAdjustLineVO error : errorList){
					message += error.getCode()+":"+error.getName()+",";
				}
			}
		}
		this.addInitData("returnValue", message);
	}
	
	public void checkLineNextLayer(IDetailValueObject ptlv) throws BfpException{
		ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)ptlv;
		ProjectPlanVO ptv = (ProjectPlanVO)this.getValueObject();
		Collection col = ptv.getLine("projectPlanLine");
		String message="";
		List<ProjectPlanAdjustLineVO> list = findLineNextLayer(col, pplv.getStruid());
		if(list != null && list.size() > 0){
			for(ProjectPlanAdjustLineVO childPtlv : list){
				if(childPtlv.getOprStatus() != 3 && pplv.getPlanEndDate().getTime() < childPtlv.getPlanEndDate().getTime()){
					message += childPtlv.getCode()+":"+childPtlv.getName()+",";
				}
			}
		}
		if(!"".equals(message))
			throw new BfpException("任务：" + message + "的时间超出当前任务时间，请注意调整！");
	}
	
	public void checkAllLineNextLayer() throws BfpException{
		this.setUiEvent(true);
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO)this.getValueObject();
		Collection col = ptv.getLine("projectPlanAdjustLine");
		String message="";
		if(col != null){
			List<ProjectPlanAdjustLineVO> errorList = new ArrayList<ProjectPlanAdjustLineVO>();
			for(Iterator it = col.iterator();it.hasNext();){
				ProjectPlanAdjustLineVO child = (ProjectPlanAdjustLineVO)it.next();
				ProjectPlanAdjustLineVO father = getParentPlanLine(child);
  				if(child.getOprStatus() != 3 && father != null && father.getPlanEndDate().getTime() < child.getPlanEndDate().getTime()){
  					if(!errorList.contains(father))
  						errorList.add(father);
  				}
			}
			for(ProjectPlanAdjustLineVO error : errorList){
				message += error.getCode()+":"+error.getName()+",";
			}
		}
		this.addInitData("returnValue", message);
	}
	
	private void setParentInfo(ProjectPlanAdjustLineVO ptlv){
		ProjectPlanAdjustLineVO pplv = getParentPlanLine(ptlv);
		if(pplv != null && pplv.getPlanType() == 1){
			return;
		}else if(pplv != null){
			List list = getLeafWorkByParent(pplv);
			BigDecimal work = (BigDecimal)list.get(0);
			Date startdate = (Date)list.get(1);
			Date enddate = (Date)list.get(2);
			BigDecimal schedule = (BigDecimal)list.get(3);
			pplv.setCurrentProgress(schedule);
			pplv.setProjectPlanType(null);
			pplv.setDuration(work.intValue());
			if(startdate!=null){
				java.sql.Date tempDate = new java.sql.Date(startdate.getTime());
				pplv.setPlanStartDate(tempDate);
			}
			if(enddate != null){
				java.sql.Date tempDate = new java.sql.Date(enddate.getTime());
				pplv.setPlanEndDate(tempDate);
			}
			setParentInfo(pplv);
		}
	}

	private ProjectPlanAdjustLineVO getParentPlanLine(IDetailValueObject detailValueObject){
		ProjectPlanAdjustLineVO planLine=null;
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
		ProjectPlanAdjustLineVO planT=(ProjectPlanAdjustLineVO)detailValueObject;
		Collection projectPlanLine = plan.getProjectPlanAdjustLine();
		if(projectPlanLine != null){
			Iterator it = projectPlanLine.iterator();
			while(it.hasNext()){
				ProjectPlanAdjustLineVO projectPlan = (ProjectPlanAdjustLineVO)it.next();
				if(projectPlan.getStruid().length()+4 == planT.getStruid().length() && projectPlan.getStruid().equals(planT.getStruid().substring(0,projectPlan.getStruid().length()))){
					planLine = projectPlan;
					break;
				}
			}
		}
		return planLine;
	}
	private boolean isParent(ProjectPlanAdjustLineVO parent,ProjectPlanAdjustLineVO leaf){
		boolean isP = false;
		if(parent.getStruid().length()+4 == leaf.getStruid().length() && leaf.getStruid().substring(0,parent.getStruid().length()).equals(parent.getStruid())){
			isP = true;
		}
		return isP;
	}

	private List getLeafWorkByParent(ProjectPlanAdjustLineVO projectLine){
		List list = new ArrayList();
		BigDecimal workAmount = new BigDecimal(0);
        Date date1 = null;
        Date date2 = null;
        BigDecimal schedule = new BigDecimal("0").setScale(0);
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
		Collection projectPlanLine = plan.getProjectPlanAdjustLine();
		if(projectPlanLine != null){
			Iterator it = projectPlanLine.iterator();
			while(it.hasNext()){
				ProjectPlanAdjustLineVO projectPlan = (ProjectPlanAdjustLineVO)it.next();
				if(projectPlan.getOprStatus() != 3 && projectPlan.getStruid().length()-4 == projectLine.getStruid().length() && projectLine.getStruid().equals(projectPlan.getStruid().substring(0,projectLine.getStruid().length()))){
					if(projectPlan.getWeight() != null)
						schedule = schedule.add(projectPlan.getWeight().setScale(0,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(projectPlan.getCurrentProgress()+"").setScale(0,BigDecimal.ROUND_HALF_UP)));
					workAmount = workAmount.add(new BigDecimal(projectPlan.getDuration()));
					Date startdate = projectPlan.getPlanStartDate();
					if(startdate != null){
						if(date1 == null || date1.after(startdate))
							date1 = startdate;
					}
					Date endDate = projectPlan.getPlanEndDate();
					if(endDate != null){
						if(date2 == null || date2.before(endDate))
							date2 = endDate;
					}
				}
			}
			
		}
		schedule = schedule.divide(new BigDecimal("100").setScale(0),BigDecimal.ROUND_HALF_UP);
		list.add(workAmount);
		list.add(date1);
		list.add(date2);
		list.add(schedule);
		return list;
	}


	public void removeDetail() throws BfpException {
		String property = this.getParameter("property");
		if (property.equals("projectPlanAdjustLine")) {
			String oid = this.getParameter("oid");
			IHdVO hdVO = this.getParentValueObject();
			List<String> deleteCollectionStr = new ArrayList();
			ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)hdVO;
			IDetailValueObject curVO = null;
			if (this.getValueObject().getOprStatus() == 1) {

				if (oid != null) {
					Collection lines = hdVO.getLine(this.getCurrentProperty());

					Iterator it = lines == null ? null : lines.iterator();
					while (it != null && it.hasNext()) {
						IDetailValueObject object = (IDetailValueObject) it
								.next();
						ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)object;
						if (object.getOid().equals(oid)) {
							curVO = object;
							deleteCollectionStr.add(pplv.getWbs());
							ProjectPlanAdjustLineVO template = getParentPlanLine(object);
							if(template != null)
								setParentTreeProperty(template,object,0);
							it.remove();
							removeLeaf(deleteCollectionStr,object,1);
							
							object.getLine(this.getCurrentProperty());
							break;
						}
					}

					if (hdVO.getLine(this.getCurrentProperty()) != null
							&& hdVO.getLine(this.getCurrentProperty()).size() == 0) {
						hdVO.setLine(this.getCurrentProperty(), null);
					}
				}
				
			} else {
				IDetailValueObject detailVO = null;
				if(oid != null){
					Collection lines = hdVO.getLine(this.getCurrentProperty());

					Iterator it = lines == null ? null : lines.iterator();
					while (it != null && it.hasNext()) {
						 detailVO = (IDetailValueObject) it.next();
					
						if (detailVO.getOid().equals(oid)) {
							curVO = detailVO;
							ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)curVO;
							deleteCollectionStr.add(pplv.getWbs());
							if (detailVO.getOprStatus() == 1) {
								ProjectPlanAdjustLineVO template = getParentPlanLine(detailVO);
								if(template != null)
									setParentTreeProperty(template,detailVO,1);
								it.remove();
								removeLeaf(deleteCollectionStr,detailVO,1);
							} else {
								deleteOprStatus(detailVO);
								ProjectPlanAdjustLineVO template = getParentPlanLine(detailVO);
								if(template != null)
									this.setParentTreeProperty(template,detailVO,1);
								removeLeaf(deleteCollectionStr,detailVO,2);
							}
							break;
						}
					}
				}
			}
			if(ppv.getDeleteCollection().size() > 0)
				deleteCollectionStr.addAll(ppv.getDeleteCollection());
			ppv.setDeleteCollection(deleteCollectionStr);
			Collection lines = hdVO.getLine(this.getCurrentProperty());
			if (lines != null) {
				for (Iterator it = lines.iterator(); it.hasNext();) {
					IDetailValueObject detailValueObject = (IDetailValueObject) it
							.next();
					if (detailValueObject.getOprStatus() != 3
							&& detailValueObject.getIndex() > curVO.getIndex()) {
						detailValueObject.setIndex(detailValueObject.getIndex()
								- 1);
					}
				}
			}
		}
	}

	private void deleteOprStatus(IDetailValueObject valueObject) {
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty()) {
		} else {
			for (Iterator it = lines.keySet().iterator(); it.hasNext();) {
				String linePropertyCode = (String) it.next();
				Collection detail = valueObject.getLine(linePropertyCode);
				if (detail == null || detail.isEmpty()) {

				} else {
					for (Iterator iter = detail.iterator(); iter.hasNext();) {
						IDetailValueObject detailVO = (IDetailValueObject) iter
								.next();
						
						deleteOprStatus(detailVO);
					}

				}
			}
		}
	}
	/**
	 * 移除子节点
	 * @param deleteList
	 * @param detailValueObject
	 * @param type
	 */
	private void removeLeaf(List deleteList,IDetailValueObject detailValueObject,int type) {
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
		ProjectPlanAdjustLineVO planT=(ProjectPlanAdjustLineVO)detailValueObject;
		Collection projectPlanLine = plan.getProjectPlanAdjustLine();
		if(projectPlanLine != null){
			Iterator it = projectPlanLine.iterator();
			while(it.hasNext()){
				ProjectPlanAdjustLineVO projectPlan = (ProjectPlanAdjustLineVO)it.next();
				if(projectPlan.getStruid().length()-4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0,planT.getStruid().length()))){
					if(type == 1)
						it.remove();
					if(type == 2)
						deleteOprStatus(projectPlan);
					deleteList.add(projectPlan.getWbs());
				}
			}
		}
	}
	/**
	 * 设置父节点属性
	 * @param detailValueObject
	 * @param leaf
	 * @param type
	 */
	private void setParentTreeProperty(ProjectPlanAdjustLineVO detailValueObject,IDetailValueObject leaf,int type) {
		ProjectPlanAdjustLineVO planLine=null;
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
		ProjectPlanAdjustLineVO planT=detailValueObject;
		Collection projectPlanLine = plan.getProjectPlanAdjustLine();
		Iterator it = projectPlanLine.iterator();
		boolean hasLeaf = true;
		while(it.hasNext()){
			ProjectPlanAdjustLineVO projectPlan = (ProjectPlanAdjustLineVO)it.next();
			if(!leaf.getOid().equals(projectPlan.getOid()) && projectPlan.getStruid().length()-4 == planT.getStruid().length() && planT.getStruid().equals(projectPlan.getStruid().substring(0,planT.getStruid().length()))){
				hasLeaf = false;
				break;
			}
		}
		if(hasLeaf && detailValueObject != null){
			detailValueObject.setIsLeaf(true);
			if(type == 1)
				detailValueObject.setOprStatus((short) 2);
		}
	}
	private ProjectPlanAdjustLineVO getProjectPlanAdjustLine(String oid) throws BfpException{
		ProjectPlanAdjustLineVO planLine=null;
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
		Collection projectPlanLine = plan.getProjectPlanAdjustLine();
		Iterator it = projectPlanLine.iterator();
		while(it.hasNext()){
			ProjectPlanAdjustLineVO projectPlan = (ProjectPlanAdjustLineVO)it.next();
			if(projectPlan.getOid().equals(oid)){
				planLine = projectPlan;
				break;
			}
		}
		return planLine;
	}
	
	public void download() throws BfpException {
		try {
			String oid = this.getParameter("oid");
			String parent = this.getParameter("parent");
			if (oid != null) {
				ProjectPlanAdjustVO dataWithAttachmentVO = (ProjectPlanAdjustVO)getValueObject();
				ProjectPlanAdjustLineVO planTempalte = null;
				Collection templateLines = dataWithAttachmentVO.getProjectPlanAdjustLine();
				if (templateLines != null) {
					for (Iterator it = templateLines.iterator(); it.hasNext();) {
						IDetailValueObject valueObject = (IDetailValueObject) it.next();
						if (valueObject.getOid().equals(parent)) {
							planTempalte = (ProjectPlanAdjustLineVO) valueObject;
							break;
						}
					}
				}
				if (planTempalte != null) {
					Collection attachments = (Collection) BfpBeanUtils.getValueByProperty(planTempalte, "attachments");
					if (attachments != null) {
						for (Iterator it = attachments.iterator(); it.hasNext();) {
							AttachmentVO attachmentVO = (AttachmentVO) it.next();
							if (attachmentVO.getOid().equals(oid)) {
								HttpServletResponse response = this.getResponse();
								response
										.setHeader(
												"Content-Disposition",
												"attachment; filename="
														+ new String(
																attachmentVO
																		.getFileName()
																		.getBytes(
																				"GBK"),
																"ISO-8859-1"));
								String srcFile = attachmentVO.getRealName();
								ByteBuffer buf = ByteBuffer.allocate(1024);
								RandomAccessFile raf = new RandomAccessFile(
										srcFile, "r");
								try {
								FileChannel fc = raf.getChannel();
								while (fc.read(buf) != -1) {
									buf.flip();
									if (buf.hasArray()) {
										response.getOutputStream().write(
												buf.array(), 0, buf.limit());
									}
									buf.clear();
								}
								fc.close();
								} finally {
								raf.close();
								}
								break;
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
	}

	public String getExecActionResult(MAction action) {
		String property = this.getParameter("property");
		if (property != null && property.equals("attachments")
				&& this.getBfpActivityContext().get("showInfo") != null) {
			return "attachmentView";
		}

		if (action.getCode().equals("download")) {
			return "none";
		}
		if ("initialDetail".equals(action.getCode())) {
			return "mntPlanDetailInitial";

		} else if ("removeDetail".equals(action.getCode())) {
			return "mntPlanDetailInitial";

		} else if (action.getCode().equals("createDetail") || action.getCode().equals("modifyDetail")) {
			return "mntDetailInputprojectSpecialPlanAdjustLine";
		} else if (action.getCode().equals("initPromptPage")) {
			return "prompPage";
		} else if (action.getCode().equals("initDetails")) {
		     	return "mntDetailsInitial";
			
        } else if (action.getCode().equals("importPlanByProjectFile")) {

            return "importPlanByProjectFile";

        }else if ("importPlanByExcelFile".equals(action.getCode())) {
            return "importPlanByExcelFile";
		} else if (action.getCode().equals("importData")) {
			return "saveInit";
		}else if (action.getCode().equals("importDataByProject")) {
			return "saveInitByProject";
		}
		else if("initNewTreeList".equals(action.getCode())){
			return "none";
		}
		else if("queryPlan".equals(action.getCode())){
			return "none";
		}else if("projectPlanAdjustLine_moveNoe".equals(action.getCode())){
			return "mntPlanDetailInitial";
		}else if("showGT".equals(action.getCode())){
			return "showGT";
		}else if("showProjectPlanLine".equals(action.getCode())){
			return "showProjectPlanLine";
		}else if("showAuditPage".equals(action.getCode())){
			return "showAuditPage";	
		}else if("initSpecialPlan".equals(action.getCode())){
			return "mntInput";	
		}else if("showDetailInfo".equals(action.getCode())){
			return "showDetailPage";	
		}else if("checkFormationType".equals(action.getCode())){
			return "none";	
		}
		return super.getExecActionResult(action);
	}
	
	
	 public void showDetailInfo() throws BfpException{
		this.modifyDetail();
		PlanManageSystemSetVO pmss = getPlanManageSystemSetVO();
		 this.addInitData("useWeight", pmss==null?false:pmss.isUseWeight());
		 this.addInitData("useProcess", pmss==null?false:pmss.isUseProcess());
		 this.addInitData("unFeedBackDisplay", pmss == null ? false : pmss.isUnFeedBackDisplay());
	}
	
   public void showAuditPage() throws BfpException {

        super.showInformation();

    }
   

	@SuppressWarnings("unchecked")
	protected List sortTreeDatas(List treeDatas){
		if(treeDatas == null)
			return treeDatas;
		Collections.sort(treeDatas,new Comparator(){
			public int compare(Object o1, Object o2) {
				return ((ProjectPlanAdjustLineVO)o1).getIndex() - ((ProjectPlanAdjustLineVO)o2).getIndex();
			}
		});
		return treeDatas;
	}
	
	public void initialDetail() throws BfpException{
		super.initialDetail();
		PlanManageSystemSetVO pmss = getPlanManageSystemSetVO();
		 this.addInitData("useWeight", pmss==null?false:pmss.isUseWeight());
	}
   
	public void queryPlan() throws BfpException, IOException{
		this.setUiEvent(true);
		String rs="[]";
		ProjectPlanAdjustVO ppv=null;
		ppv=(ProjectPlanAdjustVO)this.getValueObject();
	 	if(ppv!=null){
	 		Collection<ProjectPlanAdjustVO>planline=ppv.getProjectPlanAdjustLine();	
	 		StringBuffer sb =new StringBuffer();
            String sbring="";
            iid = 0;
            if (planline != null) {
                this.parseToJason(sb, planline,"");
                sbring=sb.toString();
                rs=sb.toString();
             }
            HttpServletResponse rep=this.getResponse();
 	     	rep.setContentType("text/html;charset=gbk");
 	     	rep.getWriter().println(rs);
	 	}		
	}
	
	private void parseToJason(StringBuffer sb, Collection planline,String struId) {
		List<ProjectPlanAdjustLineVO> list = this.findLineNextLayer(planline, struId);
		list = this.sortTreeDatas(list);
		if (list != null && list.size() > 0) {
			sb.append("[");
			for (ProjectPlanAdjustLineVO ptlv : list) {
				iid++;
				sb.append("{");
				sb.append(parseDataToJason(ptlv,struId));
				parseToJason(sb, planline,ptlv.getStruid());
				// 以}结束
				sb.append("}" + ",");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}

	}
	
	private String parseDataToJason(ProjectPlanAdjustLineVO ptlv,String struId) {
		StringBuilder sb = new StringBuilder();
		String uid=ptlv.getOid()==null?Integer.toString(iid):ptlv.getOid();
		sb.append("UID:'"+uid+"',");
		String duration=ptlv.getDuration()+"";
		sb.append("Duration:"+duration+",");
		String startdate=ptlv.getPlanStartDate()==null?"0":ptlv.getPlanStartDate().toString();
		sb.append("Start:"+"'"+startdate+"T09:00:00"+"',");
		String percentComplete=ptlv.getCurrentProgress()==null?"0":ptlv.getCurrentProgress().toString();
		sb.append("PercentComplete:"+percentComplete+",");
		String milestone=ptlv.isIsMilestone()?"1":"0";
		sb.append("Milestone:"+milestone+",");
		String finishdate=ptlv.getPlanEndDate()==null?"0":ptlv.getPlanEndDate().toString();		
		sb.append("Finish:"+"'"+finishdate+"T18:00:00"+"',");
		String summary=ptlv.isIsLeaf()?"0":"1";
		sb.append("Summary:"+summary+",");
		sb.append("DurationFormat:"+"21"+",");
		String name=ptlv.getName()==null?"0":ptlv.getName().toString();
		sb.append("Name:"+"'"+escapeScriptString(name)+"',");
		sb.append("ID:"+Integer.toString(iid)+",");
		sb.append("children:");
		
		return sb.toString();
	}
	
	private void parseToNoPayJason(StringBuffer sb, Collection planline,String struId,String UID) {
		List<ProjectPlanAdjustLineVO> list = this.findLineNextLayer(planline, struId);
		list = this.sortTreeDatas(list);
		if (list != null && list.size() > 0) {
			sb.append("[");
			int i =0;
			for (ProjectPlanAdjustLineVO ptlv : list) {
				iid++;
				i++;
				UID=UID+Integer.toString(i);
				sb.append("{");
				sb.append(parseDataToNoPayJason(ptlv,struId,UID));
				parseToNoPayJason(sb, planline,ptlv.getStruid(),UID);
				// 以}结束
				sb.append("}" + ",");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}

	}
	
	private String parseDataToNoPayJason(ProjectPlanAdjustLineVO ptlv,String struId,String UID) {
		StringBuilder sb = new StringBuilder();
		sb.append("pID:"+"'"+UID+"',");
		String duration=ptlv.getName()==null?"0":ptlv.getName().toString();
		sb.append("pName:"+duration+",");
		String startdate=ptlv.getPlanStartDate()==null?"0":ptlv.getPlanStartDate().toString();
		sb.append("pStart:"+"'"+startdate+"',");
		String finishdate=ptlv.getPlanEndDate()==null?"0":ptlv.getPlanEndDate().toString();
		sb.append("pEnd:"+"'"+finishdate+"',");
		String pColor="ff0000";
		sb.append("pColor:"+"'"+pColor+"',");
		sb.append("pLink:"+"'TaskExecute.action?operation=modify&activitycode=TaskExecute"+"%26oid="+ptlv.getOid()+"%26taskoid="+ptlv.getOid()+"%26fflag="+"2"+"'");
		String milestone=ptlv.isIsMilestone()?"1":"0";
		sb.append("pMile:"+milestone+",");
		sb.append("pRes:"+","); 
		String percentComplete=ptlv.getCurrentProgress()==null?"0":ptlv.getCurrentProgress().toString();
		sb.append("pComp:"+percentComplete+",");
		sb.append("pGroup:"+"0"+",");
		sb.append("pParent:"+",");
		sb.append("pOpen:"+",");
		sb.append("pCaption:"+",");		
		return sb.toString();
	}
	
	
	public void initNewTreeList() throws BfpException {	    
	    this.setUiEvent(true);
		String code = "";	
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO) this.getValueObject();
		Collection planLine = ptv.getLine("projectPlanAdjustLine");
		try {
			List projectPlanAdjustLine = new ArrayList();
			String rs=new String("[]");
			ProjectPlanAdjustVO ppv=null;
			ppv=(ProjectPlanAdjustVO) this.getValueObject();
			if (ppv != null) {
				Collection<ProjectPlanAdjustLineVO> planline=ppv.getProjectPlanAdjustLine(); 
				StringBuffer sb =new StringBuffer();
				String sbring="";
				if (planline != null) {
					this.getJasonText(sb, planline,"","");
					sbring=sb.toString();
					rs=sb.toString();
				}
				HttpServletResponse rep=this.getResponse();
			 	rep.setContentType("text/html;charset=gbk");
				rep.getWriter().println(StringUtils.string2Json(rs));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			
		}
	}
	private void getJasonText(StringBuffer sb, Collection<ProjectPlanAdjustLineVO> planline,String struId,String code) {
		List<ProjectPlanAdjustLineVO> list = this.findLineNextLayer(planline, struId);
		list = this.sortTreeDatas(list);
		//重新设置顺序
		reSetCodeOrder(list,struId,code);
		if (list != null && list.size() > 0) {
			sb.append("[");
			for (ProjectPlanAdjustLineVO ptlv : list) {
				sb.append("{");
				sb.append(parseJasonDataText(ptlv,struId));
				this.getJasonText(sb, planline,ptlv.getStruid(),ptlv.getCode());
				// 以}结束
				sb.append("}" + ",");
			}
			sb.setLength(sb.length() - 1);
			sb.append("]");
		} else {
			sb.append("[]");
		}

	}
	private String parseJasonDataText(ProjectPlanAdjustLineVO ptlv,String struId) {
		StringBuilder dataStr = new StringBuilder();
		String duration=ptlv.getDuration()+"";
		dataStr.append("OID:'" + ptlv.getOid() + "',");
		dataStr.append("number:" + number+ ",");
		dataStr.append("'isLeaf':'" + ptlv.isIsLeaf() + "',");
		dataStr.append("'planType':'" + ptlv.getPlanType() + "',");
		dataStr.append("'struid':'" + ptlv.getStruid() + "',");
		dataStr.append("'attentionType':'" + (ptlv.getAttentionType() == null ? "" :ptlv.getAttentionType().getName()) + "',");
		dataStr.append("'code':'" + (ptlv.getPlanType() == 1 ? "M" : "S") + ptlv.getCode() + "',");
		dataStr.append("'name':'" + escapeScriptString(String.valueOf(ptlv.getName())) + "',");
		dataStr.append("'controlLevel':'");
		dataStr.append(ControlLevelCon.getName(ptlv.getControlLevel()));
		dataStr.append("',");
		dataStr.append("'stage':'");
		dataStr.append(StageCon.getName(ptlv.getStage()));
		dataStr.append("',");
		dataStr.append("'keyNodes':'"); 
		dataStr.append(KeyNodesCon.getName(ptlv.getKeyNodes()));
		dataStr.append("',");
		dataStr.append("'fiveClass':'");
		dataStr.append(FiveClassCon.getName(ptlv.getFiveClass()));
		dataStr.append("',");
		dataStr.append("'backFeed':'" + (ptlv.isBackFeed()? "是" : "否") + "',");
		dataStr.append("'projectPlanType':'" + (ptlv.getProjectPlanType() == null ? "" :ptlv.getProjectPlanType().getName()) + "',");
		dataStr.append("'refenceNote':'");
		if(ptlv.getRefenceNote() != null){
			String result = ptlv.getRefenceNote();
			result = result.replace("'", "\\'");
			result = result.replace("@", "\\@");
			result = result.replace("-", "\\-");
			result = result.replace(".", "\\.");
			result = result.replace("\r", "\\r");
			result = result.replace("\n", "\\n");
			dataStr.append(result);
		}else{
			dataStr.append("");
		}
		dataStr.append("',");
		dataStr.append("'duration':'" + ptlv.getDuration() + "',");
		dataStr.append("'weight':'" + ptlv.getWeight() + "',");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
		String bDateStr="";
		String eDateStr="";
		if(ptlv.getPlanStartDate()!=null){
			bDateStr=sdf.format(ptlv.getPlanStartDate());
		}
		dataStr.append("'planBeginDate':'" + bDateStr + "',");
		if(ptlv.getPlanEndDate()!=null){
			eDateStr=sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("'planEndDate':'" + eDateStr + "',");
		dataStr.append("'schedule':'" + ptlv.getCurrentProgress() + "',");
		dataStr.append("'responseDepart':'" + (ptlv.getDutyDep() == null ? "" :ptlv.getDutyDep().getName()) + "',");
		//责任人
		dataStr.append("'dutyPerson':'");
		Collection<StaffVO> Staffs = ptlv.getDutyPerson();
		//遍历责任人名称
		if(Staffs != null && !Staffs.isEmpty() && Staffs.size() > 0){
			for(StaffVO Staff : Staffs){
				if(Staff != null)
				dataStr.append(Staff.getName()+" ");
			}
		}
		//确认人
		dataStr.append("',");
		dataStr.append("'checkPerson':'");
		Collection<StaffVO> checkStaffs = ptlv.getCheckPerson();
		//遍历确认人名称
		if(checkStaffs != null && !checkStaffs.isEmpty() && checkStaffs.size() > 0){
			for(StaffVO Staff : checkStaffs){
				if(Staff != null)
				dataStr.append(Staff.getName()+" ");
			}
		}
		dataStr.append("',");
		dataStr.append("'assignedPerson':'"+(ptlv.getAssignedPerson()==null ? "" : ptlv.getAssignedPerson().getName()+" ")+"',");
		dataStr.append("'standard':'");
		if(ptlv.getStandard() != null){//加入转义字符
			String result = ptlv.getStandard();
			result = result.replace("'", "\\'");
			result = result.replace("@", "\\@");
			result = result.replace("-", "\\-");
			result = result.replace(".", "\\.");
			result = result.replace("\r", "\\r");
			result = result.replace("\n", "\\n");
			dataStr.append(result );
		}else{
			dataStr.append("");
		}
		dataStr.append("',");
		//协助部门
		dataStr.append("'coorDepart':'");
		Collection<DepartmentVO> dvoCon = ptlv.getCollectCoorDeparts();
		//遍历所有部门
		if(dvoCon != null && dvoCon.size() > 0){
			for(DepartmentVO dvo : dvoCon){
				if(dvo != null)
				dataStr.append(dvo.getName()+" ");
			}
		}
		dataStr.append("',");
		dataStr.append("'beforeTask':'");
        if (ptlv.getBeforeTask() != null) {        	
            dataStr.append(ptlv.getBeforeTask() == null ? "" : escapeScriptString(String.valueOf(ptlv.getBeforeTask().getName())));
        }
		dataStr.append("',");
		dataStr.append("'beforeType':'" + TaskLinkTypeCon.getName(ptlv.getBeforeType()) + "',"); 
		dataStr.append("'delayDay':'" + ptlv.getDelayDay() + "',");
		dataStr.append("'remark':'");
		if(ptlv.getRemark() != null){
			String result = ptlv.getRemark();
			result = result.replace("'", "\\'");
			result = result.replace("@", "\\@");
			result = result.replace("-", "\\-");
			result = result.replace(".", "\\.");
			result = result.replace("\r", "\\r");
			result = result.replace("\n", "\\n");
			dataStr.append(result );
		}else{
			dataStr.append("");
		}
		dataStr.append("',");
		dataStr.append("children:");
		number = number+1;
		return dataStr.toString();
	}

	/**
	 * 转义字符串，使其可以放在JavaScript/JSON字符串常量中
	 */
	private static String escapeScriptString(String value) {
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\': out.append("\\\\"); break;
			case '\'': out.append("\\u0027"); break;
			case '"': out.append("\\u0022"); break;
			case '<': out.append("\\u003c"); break;
			case '>': out.append("\\u003e"); break;
			case '&': out.append("\\u0026"); break;
			case '\r': out.append("\\r"); break;
			case '\n': out.append("\\n"); break;
			case '\u2028': out.append("\\u2028"); break;
			case '\u2029': out.append("\\u2029"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
	/**重新设置编码顺序
	 * 
	 * @param newList
	 * @param struId
	 * @param code
	 */
	private void reSetCodeOrder(List<ProjectPlanAdjustLineVO> newList,String struId,String code){
		// 表示第几层节点
		int level = struId.length() / 4;
		for (int i = 1; i <= newList.size(); i++) {
			ProjectPlanAdjustLineVO ptlv = newList.get(i - 1);
			String newCode = "";
			if (level == 0) {
				ptlv.setCode(i + "");
			} else {
				ptlv.setCode(code + "." + i + "");

			}
		}
	}
	
	public String getTreeJson(ProjectPlanAdjustLineVO ptlv, String struId) {
		StringBuffer dataStr = new StringBuffer();
		dataStr.append("{\"oid\":\""+ptlv.getOid()+"\",");
		dataStr.append("\"isLeaf\":\""+ptlv.isIsLeaf()+"\",");
		dataStr.append("\"planType\":\""+ptlv.getPlanType()+"\",");
		dataStr.append("\"struid\":\""+ptlv.getStruid()+"\",");
		dataStr.append("\"code\":\""+ptlv.getCode()+"\",");
		dataStr.append("\"name\":\""+escapeScriptString(String.valueOf(ptlv.getName()))+"\",");
		dataStr.append("\"controlLevel\":\"");
		switch (ptlv.getControlLevel()) {
		case 1:
			dataStr.append("一级");
			break;
		case 2:
			dataStr.append("二级");
			break;
		case 3:
			dataStr.append("三级");
			break;
		case 4:
			dataStr.append("四级");
			break;
		}
		dataStr.append("\",");
		dataStr.append("\"projectPlanType\":\""+(ptlv.getProjectPlanType() == null ? "" :ptlv.getProjectPlanType().getName())+"\",");
		dataStr.append("\"refenceNote\":\""+(ptlv.getRefenceNote() == null ? "" :ptlv.getRefenceNote())+"\",");
		dataStr.append("\"duration\":\""+ptlv.getDuration()+"\",");
		dataStr.append("\"weight\":\""+ptlv.getWeight()+"\",");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
		String bDateStr="";
		String eDateStr="";
		if(ptlv.getPlanStartDate()!=null){
			bDateStr=sdf.format(ptlv.getPlanStartDate());
		}
		dataStr.append("\"planBeginDate\":\""+bDateStr+"\",");
		if(ptlv.getPlanEndDate()!=null){
			eDateStr=sdf.format(ptlv.getPlanEndDate());
		}
		dataStr.append("\"planEndDate\":\""+eDateStr+"\",");
		dataStr.append("\"schedule\":\""+ptlv.getCurrentProgress()+"\",");
		dataStr.append("\"coorDepart\":\"");
		Collection<DepartmentVO> dvoCon = ptlv.getCollectCoorDeparts();
		//遍历所有部门
		if(dvoCon != null && dvoCon.size() > 0){
			for(DepartmentVO dvo : dvoCon){
				dataStr.append(dvo.getName()+" ");
			}
		}
		dataStr.append("\",");
		dataStr.append("\"standard\":\""+(ptlv.getStandard() == null ? "" :ptlv.getStandard())+"\",");
		dataStr.append("\"coorDepart\":\""+(ptlv.getCoorDepart() == null ? "" :ptlv.getCoorDepart().getName())+"\",");
		dataStr.append("\"beforeTask\":\"");
        dataStr.append(ptlv.getBeforeTask() == null ? "" : escapeScriptString(String.valueOf(ptlv.getBeforeTask().getName())));
		dataStr.append("\",");
		dataStr.append("\"remark\":\""+(ptlv.getRemark() == null ? "" :ptlv.getRemark())+"\"");
		if(!"".equals(struId))
			dataStr.append(",\"_parentId\":\""+struId+"\"");
		return dataStr.toString().replaceAll("[\n\r]", ""); 
	}
	
	public boolean checkWeightSumEquals100() throws BfpException{

		this.setUiEvent(true);
		StringBuffer message = new StringBuffer("");
		
		PlanManageSystemSetVO planManageSystemSetVO= getPlanManageSystemSetVO();
		
		//如果不存在系统设置
		if(planManageSystemSetVO==null){
			this.addInitData("returnValue", message);
			return true;
		}
		
		//当权重不启用时，不需要进行权重合计检查
		if(planManageSystemSetVO!=null&&!planManageSystemSetVO.isUseWeight()){
			this.addInitData("returnValue", message);
			return true;
		}
		
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO) this.getValueObject();
		List<ProjectPlanAdjustLineVO> newLine = new ArrayList<ProjectPlanAdjustLineVO>();
		Collection col = ptv.getLine("projectPlanAdjustLine");
		if(col != null){
			for(Iterator it = col.iterator();it.hasNext();){
				ProjectPlanAdjustLineVO ptlv = (ProjectPlanAdjustLineVO)it.next();
				if(!ptlv.isLeaf())
					newLine.add(ptlv);
			}
			for(ProjectPlanAdjustLineVO curptlv : newLine){
				BigDecimal sum = new BigDecimal(0).setScale(2);
				List<ProjectPlanAdjustLineVO> childNodes = this.findLineNextLayer(col, curptlv.getStruid());
				for(ProjectPlanAdjustLineVO obj : childNodes){
					//如果包含主项计划节点则跳出循环不再计算（主项计划权重不包含在总权重中）
					if(obj.getPlanType()==1&&curptlv.getPlanType()==1){
						break;
					}
					sum = sum.add(obj.getWeight());
				}
				if(!sum.equals(new BigDecimal(100).setScale(2)) && !sum.equals(new BigDecimal(0).setScale(2)))
					message.append(curptlv.getCode()+"："+curptlv.getName());
			}
		}
		this.addInitData("returnValue", message);
		return true;
	}
	public boolean checkDateOfParentLine() throws BfpException{

		StringBuffer message = new StringBuffer("");
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO) this.getValueObject();
		List<ProjectPlanAdjustLineVO> newLine = new ArrayList<ProjectPlanAdjustLineVO>();
		Collection col = ptv.getLine("projectPlanAdjustLine");
		if(col != null){
			for(Iterator it = col.iterator();it.hasNext();){
				ProjectPlanAdjustLineVO ptlv = (ProjectPlanAdjustLineVO)it.next();
				if(ptlv.getOprStatus() != 3 && !ptlv.isLeaf())
					newLine.add(ptlv);
			}
			for(ProjectPlanAdjustLineVO curptlv : newLine){
				List<ProjectPlanAdjustLineVO> childNodes = this.findLineNextLayer(col, curptlv.getStruid());
				for(ProjectPlanAdjustLineVO obj : childNodes){
					if(obj.getPlanStartDate().getTime() < curptlv.getPlanStartDate().getTime() || obj.getPlanEndDate().getTime() > curptlv.getPlanEndDate().getTime())
						message.append(obj.getCode()+":"+obj.getName());
				}
			}
		}
		if(!message.toString().equals(""))
			this.addInitData("returnValue", message);
		return true;
		
	}
	
	/**
     *检查任务链,不允许构成环
     */
    public void checkBeforeTask() throws BfpException{
    	ProjectPlanAdjustLineVO ptlv = (ProjectPlanAdjustLineVO)this.getDetailValueObject();
    	boolean result = getprojectPlanAdjustLineByBeforeTask(ptlv,ptlv.getBeforeTask());
    	if(!result)
    		throw new BfpException("所选前置任务的任务链中已有前置任务等于当前任务！");
    }
    @SuppressWarnings("unused")
	public boolean getprojectPlanAdjustLineByBeforeTask(ProjectPlanAdjustLineVO curTask,ProjectPlanAdjustLineVO task) throws BfpException{
    	if(task != null){
    		task = getProjectPlanAdjustLine(task.getOid());
    		if(curTask.getCode().equals(task.getCode()) || task.getCode().indexOf(curTask.getCode()+".") == 0)
    			return false;
    		else{
    			return getprojectPlanAdjustLineByBeforeTask(curTask,task.getBeforeTask());
    		}
    	}
    	else
    		return true;
    	
	}
	private void showProjectPlanAdjustLine() throws BfpException{
		
	}

	/**
	 * 生成新节点的结构码
	 */
	private String genStruID(ProjectPlanAdjustLineVO projectPlanVO) throws BfpException{
		String currentStruID = "";
		ProjectPlanAdjustLineVO lastLine = null;
		if(projectPlanVO != null){
			currentStruID = projectPlanVO.getStruid();
			ProjectPlanAdjustVO plan = projectPlanVO.getParent();
			Collection projectPlanLine = plan.getProjectPlanAdjustLine();
			Iterator it = projectPlanLine.iterator();
			ProjectPlanAdjustLineVO temp = null;
			int i = 0;
			while(it.hasNext()){
				ProjectPlanAdjustLineVO template = (ProjectPlanAdjustLineVO)it.next();
				if(template.getStruid().length() - 4 == projectPlanVO.getStruid().length() && template.getStruid().substring(0, projectPlanVO.getStruid().length()).equals(projectPlanVO.getStruid())){
					if(temp == null){
						temp = template;
					}else if(temp.getStruid().compareTo(template.getStruid()) < 0){
						temp = template;
					}
					i++;
				}
			}
			lastLine = temp;
		}else{
			ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
			Collection projectPlanLine = plan.getProjectPlanAdjustLine();
			ProjectPlanAdjustLineVO temp = null;
			if(projectPlanLine != null){
				Iterator it = projectPlanLine.iterator();
				while(it.hasNext()){
					ProjectPlanAdjustLineVO template = (ProjectPlanAdjustLineVO)it.next();
					if(template.getStruid().length() == 4){
						if(temp == null){
							temp = template;
						}else if(temp.getStruid().compareTo(template.getStruid()) < 0){
							temp = template;
						}
					}
				}
			}
			lastLine = temp;
		}
		if(lastLine == null){
			currentStruID = currentStruID + "1001";
		}else{
			String last4 = "";
			if(lastLine.getStruid().length() > 4){
				last4 = lastLine.getStruid().substring(lastLine.getStruid().length() - 4, lastLine.getStruid().length());
			}else{
				last4 = lastLine.getStruid();
			}
			int i = Integer.parseInt(last4, 36) + 1;
			if(i > 9999){
				currentStruID = currentStruID + Integer.toString(i, 36);
			}else if(i >= 0 && i <= 9){
				currentStruID = currentStruID + "000" + i;
			}else if(i >= 10 && i <= 99){
				currentStruID = currentStruID + "00" + i;
			}else if(i >= 100 && i <= 999){
				currentStruID = currentStruID + "0" + i;
			}else if(i >= 1000 && i <= 9999){
				currentStruID = currentStruID + i;
			}
		}
		return currentStruID;
	}

	private String genStruID(String parentStruid, int sum) throws BfpException{
		String currentStruID = "";
		String temp = "1001";
		if(parentStruid != ""){
			currentStruID = currentStruID + parentStruid;
		}
		int i = Integer.parseInt(temp, 36) + sum;
		if(i > 9999){
			currentStruID = currentStruID + Integer.toString(i, 36);
		}else if(i >= 0 && i <= 9){
			currentStruID = currentStruID + "000" + i;
		}else if(i >= 10 && i <= 99){
			currentStruID = currentStruID + "100" + i;
		}else if(i >= 100 && i <= 999){
			currentStruID = currentStruID + "0" + i;
		}else if(i >= 1000 && i <= 9999){
			currentStruID = currentStruID + i;
		}
		return currentStruID;
	}

	private String genWBScode(String parentStruid, int sum) throws BfpException{
		String currentStruID = "";
		String temp = "1";
		if(parentStruid != ""){
			currentStruID = currentStruID + parentStruid;
			int i = Integer.parseInt(temp) + sum;
			currentStruID = currentStruID + "." + i;
		}else{
			currentStruID = "1";
			int i = Integer.parseInt(temp) + sum;
			currentStruID = i + "";
		}
		return currentStruID;
	}

	private String genWBScode(ProjectPlanAdjustLineVO projectPlanVO) throws BfpException{
		String currentStruID = "";
		ProjectPlanAdjustVO plan = (ProjectPlanAdjustVO)this.getValueObject();
		if(projectPlanVO == null){
			List list = findLineNextLayer(plan.getLine("projectPlanAdjustLine"), "");
			currentStruID = String.valueOf(list.size() + 1);
		}else{
			List list = findLineNextLayer(plan.getLine("projectPlanAdjustLine"), projectPlanVO.getStruid());
			currentStruID = projectPlanVO.getCode() + "." + (list.size() + 1);
		}
		return currentStruID;
	}

	/**
	 * 检查当前明细行是否有下级节点
	 */
	public void checkHasLines(){
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		IHdVO hdVO = this.getParentValueObject();
		boolean isHasLines = false;
		if(oid != null){
			Collection lines = hdVO.getLine("projectPlanAdjustLine");
			Iterator it = lines == null ? null : lines.iterator();
			ProjectPlanAdjustLineVO pple = null;
			List list = new ArrayList();
			while(it != null && it.hasNext()){
				IDetailValueObject object = (IDetailValueObject)it.next();
				ProjectPlanAdjustLineVO ppvo = (ProjectPlanAdjustLineVO)object;
				if(ppvo.getOid().equals(oid)){
					pple = ppvo;
					continue;
				}
				list.add(ppvo);
			}
			if(list != null && list.size() > 0 && pple != null){
				for(Iterator iterator = list.iterator(); iterator.hasNext();){
					ProjectPlanAdjustLineVO temp = (ProjectPlanAdjustLineVO)iterator.next();
					if(temp.getStruid().length() - 4 == pple.getStruid().length() && pple.getStruid().equals(temp.getStruid().substring(0, pple.getStruid().length()))){
						isHasLines = true;
						break;
					}
				}
			}
		}
		this.addInitData("returnValue", isHasLines);
	}

	private String getMaxRelease(IProjectVO project, SpecializedPlanTypeVO specialPlanType) throws BfpException{
		String maxrelease = "";
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(project.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		String specialPlanTypeOid = "";
		if(specialPlanType != null){
			specialPlanTypeOid = specialPlanType.getOid();
		}
		paramList.add(new ServiceParam(specialPlanTypeOid, String.class));
		paramList.add(new ServiceParam(Integer.valueOf(0), int.class));
		List list = (List)this.InvokeCtrlService("findReleasesByProjectAndSpecialPlanType", paramList);
		if(list.size() > 0){
			List temp = (List)list.get(0);
			maxrelease = (String)temp.get(0);
		}
		return maxrelease;
	}

	/**
	 * 移除所有明细：新增的直接删除，已有的标记为删除
	 */
	private void removeAllDetail(IBfpValueObject valueobject){
		Map lines = ((IHdVO)valueobject).getAllDetail();
		if(lines != null){
			for(Iterator it = lines.entrySet().iterator(); it.hasNext();){
				Map.Entry entry = (Map.Entry)it.next();
				Collection line = (Collection)entry.getValue();
				if(line != null){
					for(Iterator iter = line.iterator(); iter.hasNext();){
						IDetailValueObject detailVO = (IDetailValueObject)iter.next();
						if(detailVO.getOprStatus() == 1){
							iter.remove();
						}else{
							deleteOprStatus(detailVO);
						}
					}
				}
			}
		}
	}

	private PlanTemplateVO findPlanTemplateByOid(String oid) throws BfpException{
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(new PlanTemplateVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		PlanTemplateVO ptv = (PlanTemplateVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
		return ptv;
	}

	/**
	 * 根据所选计划模板生成明细
	 */
	public void selectList() throws BfpException, ParseException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		this.getParameter("selectDate");
		PlanTemplateVO ptv = findPlanTemplateByOid(oid);
		Set lineSet = new HashSet();
		MClass ppl = getDetailMClass("projectPlanAdjustLine");
		ProjectPlanAdjustVO projectPlanV = (ProjectPlanAdjustVO)this.getValueObject();
		ProjectVO project = (ProjectVO)projectPlanV.getProject();
		removeAllDetail(projectPlanV);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Collection ptlv = ptv.getLine("planTemplateLine");
		Iterator itor = ptlv.iterator();
		Map codeMap = new HashMap();
		int i = 1;
		while(itor.hasNext()){
			PlanTemplateLineVO ptlvo = (PlanTemplateLineVO)itor.next();
			ProjectPlanAdjustLineVO ppv = (ProjectPlanAdjustLineVO)this.createNewDetailValueObject(ppl);
			ppv.setOid((String)this.getServiceInvoker().servcieInvoker("ProjectMasterPlan", "getAutoGenerateId", null));
			ppv.setName(ptlvo.getName());
			ppv.setDuration(ptlvo.getDuration());
			ppv.setCode(ptlvo.getCode());
			ppv.setWorkMethod(ptlvo.getWorkMethod());
			ppv.setWorkAmount(ptlvo.getWorkAmount());
			ppv.setUnit(ptlvo.getUnit());
			ppv.setRemark(ptlvo.getRemark());
			ppv.setRefenceNote(ptlvo.getRefenceNote());
			ppv.setStruid(ptlvo.getStruid());
			ppv.setWeight(ptlvo.getWeight());
			ppv.setIsLeaf(ptlvo.isIsLeaf());
			ppv.setIsMilestone(ptlvo.isIsMilestone());
			ppv.setPlanStartDate(new java.sql.Date(ptlvo.getPlanBeginDate().getTime()));
			ppv.setPlanEndDate(new java.sql.Date(ptlvo.getPlanEndDate().getTime()));
			ppv.setControlLevel(ptlvo.getControlLevel());
			ppv.setBeforeType(ptlvo.getBeforeType());
			ppv.setDelayDay(ptlvo.getDelayDay());
			ppv.setProjectPlanType(ptlvo.getProjectPlanType());
			ppv.setOprStatus((short)1);
			ppv.setCurrentProgress(new BigDecimal(ptlvo.getSchedule()));
			ppv.setParent(projectPlanV);
			ppv.setIndex(i);
			enrollOprDetailValueObject(ppv);
			projectPlanV.addLine("projectPlanAdjustLine", ppv);
			i++;
		}
		//按编码设置前置任务
		itor = ptlv.iterator();
		while(itor.hasNext()){
			PlanTemplateLineVO ptlvo = (PlanTemplateLineVO)itor.next();
			Collection projectPlanAdjustLines = projectPlanV.getLine("projectPlanAdjustLine");
			for(Iterator it = projectPlanAdjustLines.iterator(); it.hasNext();){
				ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)it.next();
				if(pplv.getCode().equals(ptlvo.getCode())){
					if(ptlvo.getBeforeTask() != null){
						pplv.setBeforeTask(findprojectPlanAdjustLineByCode(ptlvo.getBeforeTask().getCode()));
					}else{
						pplv.setBeforeTask(null);
					}
					break;
				}
			}
		}
		this.addInitData("oprValueObject", projectPlanV);
		this.enrollOprValueObject(projectPlanV);
		this.addInitData("returnValue", true);
	}

	protected IDetailValueObject createNewDetailValueObject(MClass mclass) throws BfpException{
		IDetailValueObject detailValueObject = null;
		try {
			detailValueObject = (IDetailValueObject)Class.forName(mclass.getPackageName() + ".vo." + mclass.getCode() + "VO").newInstance();
			detailValueObject.setMClass(mclass);
			BfpValueObjectUtils.initialVO(detailValueObject, this.getServiceInvoker());
			detailValueObject.setOprStatus((short)1);
			return detailValueObject;
		} catch (ClassNotFoundException ex) {
			throw new BfpException(mclass.getCode() + "VO class not found!", ex);
		} catch (Exception ex) {
			throw new BfpException(mclass.getCode() + "VO class initial error!", ex);
		}
	}

	/**
	 * 根据属性路径取得明细的MClass，未指定时取第一个组合明细
	 */
	public MClass getDetailMClass(String property){
		MClass mClass = null;
		List list = this.getMClass() == null ? null : this.getMClass().getMPropertyList();
		if(property != null){
			String[] propertys = StringUtils.split(property, ".");
			for(int i = 0; i < propertys.length; i++){
				for(int j = 0; list != null && j < list.size(); j++){
					if(((MProperty)list.get(j)).getCode().equals(propertys[i])){
						MRelation relation = ((MProperty)list.get(j)).getMRelation();
						if(relation != null && relation.getMAssociationKindCon() == 2){
							mClass = relation.getMClass();
							if(mClass.getMPropertyList() == null){
								List paramList = new ArrayList();
								ServiceParam param = new ServiceParam();
								param.setParam(this.getLoginNo());
								param.setParamType(String.class);
								paramList.add(param);
								param = new ServiceParam();
								param.setParam(mClass.getCode());
								param.setParamType(String.class);
								paramList.add(param);
								try {
									mClass = (MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
									relation.setMClass(mClass);
								} catch (BfpException e) {
								}
							}
							list = mClass.getMPropertyList();
							break;
						}
					}
				}
			}
			return mClass;
		}
		for(int i = 0; list != null && i < list.size(); i++){
			if(list.get(i) != null && ((MProperty)list.get(i)).isComposite()){
				MRelation relation = ((MProperty)list.get(i)).getMRelation();
				if(relation != null && relation.getMAssociationKindCon() == 2){
					mClass = relation.getMClass();
					if(mClass.getMPropertyList() == null){
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(this.getLoginNo());
						param.setParamType(String.class);
						paramList.add(param);
						param = new ServiceParam();
						param.setParam(mClass.getCode());
						param.setParamType(String.class);
						paramList.add(param);
						try {
							mClass = (MClass)this.getServiceInvoker().servcieInvoker(null, "getClassAllByCode", paramList);
							relation.setMClass(mClass);
						} catch (BfpException ex) {
							ex.printStackTrace();
						}
					}
					break;
				}
			}
		}
		return mClass;
	}

	public MActivity getMActivity(String activitycode){
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(this.getLoginNo());
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			activity = (MActivity)((MActivity)this.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList)).clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		this.getBfpActivityContext().put("activity", activity);
		return activity;
	}

	protected IBfpValueObject createNewValueObject() throws BfpException{
		ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)super.createNewValueObject();
		return ppv;
	}

	public void create() throws BfpException{
		super.create();
		ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO)this.getValueObject();
		ppav.setCreator(this.getUser());
		ppav.setGestor(this.getUser().getStaff());
		ppav.setAdjustType((short)2);
		List<Node> newNodeList = filterProjectList();
		if(newNodeList.size() > 0){
			ServiceParam sp1 = new ServiceParam();
			ServiceParam sp2 = new ServiceParam();
			sp1.setParam("ProjectVO");
			sp1.setParamType(String.class);
			sp2.setParam(newNodeList.get(0).getKey());
			sp2.setParamType(String.class);
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			spList.add(sp1);
			spList.add(sp2);
			ProjectVO projectVO = (ProjectVO)this.InvokeCtrlService("findByPrimaryKey", spList);
			ppav.setProject(projectVO);
		}else{
			ppav.setProject(null);
		}
	}

	/**
	 * 只保留已有计划版本的项目
	 */
	public List<Node> filterProjectList() throws BfpException{
		List<Node> nodeList = (List<Node>)this.getOgnlValueStack().findValue("model.project");
		ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO)this.getValueObject();
		List<Node> newNodeList = new ArrayList<Node>();
		SpecializedPlanTypeVO specializedPlanType = null;
		for(Node node : nodeList){
			ProjectVO project = new ProjectVO();
			project.setOid(node.getKey());
			String version = getMaxRelease(project, specializedPlanType);
			if(!"".equals(version)){
				newNodeList.add(node);
			}
		}
		this.getOgnlValueStack().setValue("model.project", newNodeList);
		return newNodeList;
	}

	/**
	 * 根据项目和专项计划类型加载专项计划明细
	 */
	private void initSpecialDataByProjectAndAdjust(ProjectPlanAdjustVO ppav, IProjectVO project) throws BfpException{
		if(project != null && ppav.getSpecializedPlanType() != null){
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(project, IProjectVO.class));
			serviceParamList.add(new ServiceParam(ppav.getSpecializedPlanType(), SpecializedPlanTypeVO.class));
			List result = (List)this.InvokeCtrlService("findProjectPlanByProjectAndSpecPlanType", serviceParamList);
			ProjectPlanVO specialProjectPlan = (ProjectPlanVO)result.get(0);
			List<ProjectPlanLineVO> planLineList = (List<ProjectPlanLineVO>)result.get(1);
			if(specialProjectPlan != null){
				ppav.setProjectPlan(specialProjectPlan);
			}
			if(specialProjectPlan != null && planLineList.size() > 0){
				ppav.removeAllLine("projectPlanAdjustLine");
				Map<String, ProjectPlanLineVO> lineMap = new HashMap<String, ProjectPlanLineVO>();
				for(int i = 0; i < planLineList.size(); i++){
					ProjectPlanLineVO ptlvo = planLineList.get(i);
					if(ptlvo.getStatus() == 3){
						lineMap.put(ptlvo.getCode(), ptlvo);
						ProjectPlanAdjustLineVO ppv = (ProjectPlanAdjustLineVO)this.createNewDetailValueObject();
						ppv.setName(ptlvo.getName());
						ppv.setDuration(ptlvo.getDuration());
						ppv.setCode(ptlvo.getCode());
						ppv.setRemark(ptlvo.getRemark());
						ppv.setMasterTask(ptlvo.getMasterTask());
						ppv.setStruid(ptlvo.getStruid());
						ppv.setWeight(ptlvo.getWeight());
						ppv.setWbs(ptlvo.getOid());
						ppv.setDutyDep(ptlvo.getResponseDepart());
						ppv.setIsLeaf(ptlvo.isIsLeaf());
						ppv.setIsMilestone(ptlvo.isIsMilestone());
						ppv.setPlanStartDate(ptlvo.getPlanBeginDate());
						ppv.setPlanEndDate(new java.sql.Date(ptlvo.getPlanEndDate().getTime()));
						ppv.setControlLevel(ptlvo.getControlLevel());
						ppv.setProjectPlanType(ptlvo.getProjectPlanType());
						ppv.setStandard(ptlvo.getStandard());
						ppv.setOprStatus((short)1);
						ppv.setCurrentProgress(ptlvo.getProgress());
						ppv.setIsMilestone(ptlvo.isIsMilestone());
						ppv.setPlanType(ptlvo.getPlanType());
						ppv.setBackFeed(ptlvo.isBackFeed());
						ppv.setRealStartDate(ptlvo.getRealBeginDate());
						ppv.setRealEndDate(ptlvo.getRealEndDate());
						ppv.setCurrentProgress(ptlvo.getProgress());
						ppv.setProgressStatus(ptlvo.getProgressStatus());
						ppv.setFinallyRemark(ptlvo.getFinallyRemark());
						ppv.setDelay(ptlvo.getDelay());
						//确认人
						Set<StaffVO> Check_staffs = ptlvo.getCheckPerson();
						Set CheckStaffs = ppv.getCheckPerson();
						if(CheckStaffs == null){
							CheckStaffs = new HashSet();
							ppv.setCheckPerson(CheckStaffs);
						}
						CheckStaffs.clear();
						if(Check_staffs != null && Check_staffs.size() > 0){
							for(StaffVO staff : Check_staffs){
								CheckStaffs.add(staff);
							}
						}
						ppv.setExpecteEndDate(ptlvo.getExpecteEndDate());
						//责任人
						Set<StaffVO> staffs = ptlvo.getResponsePeople();
						Set bookStaffs = ppv.getDutyPerson();
						if(bookStaffs == null){
							bookStaffs = new HashSet();
							ppv.setDutyPerson(bookStaffs);
						}
						bookStaffs.clear();
						if(staffs != null && staffs.size() > 0){
							for(StaffVO staff : staffs){
								bookStaffs.add(staff);
							}
						}
						if(ptlvo.getPlanType() == 1){
							this.addInitData("isHaveMaster", true);
						}
						//协助部门
						Collection coorDepCol = ptlvo.getCoorDepart();
						if(coorDepCol != null && coorDepCol.size() > 0){
							Iterator it = coorDepCol.iterator();
							HashSet set = new HashSet();
							while(it.hasNext()){
								DepartmentVO dv = (DepartmentVO)it.next();
								set.add(dv);
							}
							ppv.setCollectCoorDeparts(set);
						}
						ppv.setIndex(ptlvo.getIndex());
						ppv.setOid((String)this.InvokeCtrlService("getAutoGenerateId", null));
						ppv.setParent(ppav);
						enrollOprDetailValueObject(ppv);
						ppav.addLine("projectPlanAdjustLine", ppv);
					}
				}
				//有下级节点的设为非叶子节点
				Collection targetColl = ppav.getLine("projectPlanAdjustLine");
				if(targetColl != null && targetColl.size() > 0){
					Iterator targetIterator = targetColl.iterator();
					while(targetIterator.hasNext()){
						ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)targetIterator.next();
						if(findLineNextLayer(targetColl, pplv.getStruid()) != null && findLineNextLayer(targetColl, pplv.getStruid()).size() > 0){
							pplv.setIsLeaf(false);
						}
					}
				}
				for(int j = 0; j < planLineList.size(); j++){
					ProjectPlanLineVO ptlvo = planLineList.get(j);
					Collection projectPlanAdjustLines = ppav.getLine("projectPlanAdjustLine");
					Iterator iter = projectPlanAdjustLines.iterator();
					while(iter.hasNext()){
						ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)iter.next();
						if(pplv.getCode().equals(ptlvo.getCode())){
							pplv.setBeforeTask(null);
							break;
						}
					}
				}
			}else if(ppav.getLine("projectPlanAdjustLine") != null && ppav.getLine("projectPlanAdjustLine").size() > 0){
				ppav.removeAllLine("projectPlanAdjustLine");
			}
			this.getOgnlValueStack().setValue("model.oprValueObject", ppav);
		}
	}

	/**
	 * 检查明细行是否已在同层的首位或末位
	 */
	public void checkfirst() throws BfpException{
		this.setUiEvent(true);
		String result = "";
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO)this.getValueObject();
		ProjectPlanAdjustLineVO ptlv = null;
		Collection<ProjectPlanLineVO> col = ptv.getProjectPlanAdjustLine();
		Iterator iters = col.iterator();
		while(iters.hasNext()){
			ProjectPlanAdjustLineVO line = (ProjectPlanAdjustLineVO)iters.next();
			if(line.getOid().equals(oid)){
				ptlv = line;
			}
		}
		String struid = ptlv.getStruid();
		String targetStr = "";
		ProjectPlanAdjustLineVO targetTemplateLineVO = null;
		if(!"".equals(struid)){
			List list = findLineNextLayer(ptv.getLine("projectPlanAdjustLine"), struid.substring(0, struid.length() - 4));
			list = sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			if(moveType.equals("moveDown") && index == list.size() - 1){
				result = "moveDown";
			}
			if(moveType.equals("moveUp") && index == 0){
				result = "moveUp";
			}
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * 明细行上移、下移
	 */
	public void projectPlanAdjustLine_moveNoe() throws BfpException, IllegalAccessException, InvocationTargetException, IOException{
		String moveType = this.getParameter("moveType");
		String oid = this.getParameter("oid");
		currentStruid = this.getParameter("currentStruid") == null ? "" : this.getParameter("currentStruid");
		this.addInitData("currentStruid", currentStruid);
		this.addInitData("selectedOid", oid);
		ProjectPlanAdjustLineVO ptlv = (ProjectPlanAdjustLineVO)this.getCurrentDetailValueObject();
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO)this.getValueObject();
		String struid = ptlv.getStruid();
		String targetStr = "";
		ProjectPlanAdjustLineVO targetTemplateLineVO = null;
		if(!"".equals(struid)){
			List list = findLineNextLayer(ptv.getLine("projectPlanAdjustLine"), struid.substring(0, struid.length() - 4));
			list = sortTreeDatas(list);
			int index = list.indexOf(ptlv);
			int newId = 0;
			if(index != list.size() - 1 && "moveDown".equals(moveType)){
				targetTemplateLineVO = (ProjectPlanAdjustLineVO)list.get(index + 1);
				newId = targetTemplateLineVO.getIndex();
				for(Iterator iterator = list.iterator(); iterator.hasNext();){
					ProjectPlanAdjustLineVO currentptlv = (ProjectPlanAdjustLineVO)iterator.next();
					if(oid.equals(currentptlv.getOid())){
						targetTemplateLineVO.setIndex(currentptlv.getIndex());
						currentptlv.setIndex(newId);
						break;
					}
				}
			}else if(index != 0 && "moveUp".equals(moveType)){
				targetTemplateLineVO = (ProjectPlanAdjustLineVO)list.get(index - 1);
				newId = targetTemplateLineVO.getIndex();
				for(Iterator iterator = list.iterator(); iterator.hasNext();){
					ProjectPlanAdjustLineVO currentptlv = (ProjectPlanAdjustLineVO)iterator.next();
					if(oid.equals(currentptlv.getOid())){
						targetTemplateLineVO.setIndex(currentptlv.getIndex());
						currentptlv.setIndex(newId);
						break;
					}
				}
			}
		}
		initialDetail();
	}

	public void checkFormationType() throws BfpException{
		ProjectPlanAdjustVO ptv = (ProjectPlanAdjustVO)this.getValueObject();
		short type = this.getParameter("type") == null ? (short)0 : Short.parseShort(this.getParameter("type"));
		ptv.setFormationType(type);
	}

	public void showGT(){
		ProjectPlanAdjustVO projectplan = null;
		projectplan = (ProjectPlanAdjustVO)this.getValueObject();
		if(projectplan != null){
			this.addInitData("company", projectplan.getCompany().getName());
			this.addInitData("project", ((ProjectVO)projectplan.getProject()).getName());
			this.addInitData("planname", projectplan.getRemark());
			this.addInitData("person", projectplan.getHandler());
			this.addInitData("handtime", projectplan.getCreateTime());
		}
	}

	/**
     * 当项目改变时的事件处理
     * 
     * @throws BfpException
     * 
     */
    public void changeProject() throws BfpException {
		super.changeProject();
		
		ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO) this.getValueObject();
		
		filterProjectList();
		
		ppav.removeAllLine("projectPlanAdjustLine");
		ppav.setAdjustType((short)1);
		ppav.setProjectPlan(null);
		ppav.setSpecializedPlanType(null);

		if (ppav.getProject() != null) {
			this.initSpecialDataByProjectAndAdjust(ppav,ppav.getProject());
		}
	}

	public ProjectPlanAdjustLineVO findprojectPlanAdjustLineByCode(String code){
		ProjectPlanAdjustLineVO projectPlanAdjustLineVO = null;
		ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)this.getValueObject();
		Collection col = ppv.getLine("projectPlanAdjustLine");
		if(col != null){
			for(Iterator it = col.iterator(); it.hasNext();){
				ProjectPlanAdjustLineVO pplv = (ProjectPlanAdjustLineVO)it.next();
				if(code.equals(pplv.getCode())){
					projectPlanAdjustLineVO = pplv;
					break;
				}
			}
		}
		return projectPlanAdjustLineVO;
	}
    
	/**
	 * 当公司改变时的事件处理 
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
		
		ProjectPlanAdjustVO ppav = (ProjectPlanAdjustVO) this.getValueObject();
		
		filterProjectList();
		
		ppav.removeAllLine("ProjectPlanAdjustLine");
		ppav.setAdjustType((short)1);
		ppav.setProjectPlan(null);
		
		this.initSpecialDataByProjectAndAdjust(ppav,ppav.getProject());

	}
	
	
	/**
	 * 初始化专项计划数据信息
	 */
	public void initSpecialPlan() throws BfpException,
			CloneNotSupportedException {
		try {

			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui,
					null));
			this.setConstantData(this.getMClass());
			this.addInitData("ui", mui);

			this.setPropertyMap(this.getMClass(), "oprValueObject");
			ProjectPlanAdjustVO target = (ProjectPlanAdjustVO) this
					.getValueObject();
			this.initialData();
			
			filterProjectList();

			initSpecialDataByProjectAndAdjust(target,
					target.getProject());

		} catch (BfpException e) {
			e.printStackTrace();
		}

	}
	   /**
	 * 设置查询参数
	 */
	public void setQeruySchemeParam() throws BfpException {
		   String component = getParameter("component");
		   if(component.equals("specializedPlanType")){
			   ProjectPlanAdjustVO ppv = (ProjectPlanAdjustVO)getValueObject();
			   if(ppv.getProject() != null){
				   this.getBfpActivityContext().put("promptParamCustomWhere", "and SpecializedPlanTypeVO.oid  in (select specPlanType from ProjectPlanVO where isMaster = 0 and project = '"+ppv.getProject().getOid()+"' and status=3)");	
			   }
		   }
		   super.setQeruySchemeParam();
	   }
	/**
	 * 校验下级计划模板中是否有主项计划模板
	 * @throws BfpException
	 */
	public void checkIsHaveMasterLayer() throws BfpException{
		this.setUiEvent(true);
		String oid = this.getParameter("oid");
		ProjectPlanAdjustLineVO template = getProjectPlanAdjustLine(oid);
		if(template != null){
			ProjectPlanAdjustVO projectPlan = (ProjectPlanAdjustVO)this.getValueObject();
			List<ProjectPlanAdjustLineVO> lineList = this.findLineNextLayer(projectPlan.getLine("projectPlanAdjustLine"), template.getStruid());
			if(lineList != null && lineList.size() > 0){
				for(ProjectPlanAdjustLineVO line:lineList){
					if(line.getPlanType() == 1){
						this.addInitData("returnValue", true);
						return;
					}
				}
			}
		}
		this.addInitData("returnValue", false);
	}
}
