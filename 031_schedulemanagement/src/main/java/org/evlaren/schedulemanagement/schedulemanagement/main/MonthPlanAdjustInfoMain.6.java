package org.evlaren.schedulemanagement.schedulemanagement.main;
import com.fennorex.ris.util.HDateTime;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 月度计划调整的主控类。
 */
public class MonthPlanAdjustInfoMain extends HdVoucherMain implements
		IMonthPlanAdjustInfoMain {

    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
    	this.parseModeal();
    	
	MonthPlanAdjustVO vo = (MonthPlanAdjustVO)bfpValueObject;
	Collection lines = vo.getMonthPlanAdjustLine();
	/**
	 * 计划完成日期大于本月的主任务，若其有效子任务中有计划完成日期在本月的，不允许保存
	 */
	if(CollectionUtils.isNotEmpty(lines))
	{
		Iterator<MonthPlanAdjustLineVO> it = lines.iterator();
		while(it.hasNext())
		{
			MonthPlanAdjustLineVO line = it.next();
			int year = vo.getPlanYear();
			int month = vo.getPlanMonth();
			Calendar cal = Calendar.getInstance();
			if(line.getPlanEndDate()!=null)
			{
				cal.setTime(line.getPlanEndDate());
			}
			int lineYear = cal.get(Calendar.YEAR);
			int lineMonth = cal.get(Calendar.MONTH)+1;
			boolean flag = false;
			if(lineYear>year || (lineYear==year && lineMonth>month))
			{
				flag = true;
			}
			boolean subTaskInMonth = false;//子任务在本月
			if(flag && !line.isLeaf() && line.getOprStatus() != 3 && line.getOperationStatus() != 3)
			{
				/*周期大于本月 且 不是叶子节点 且是有效的任务：
				 * 在lines集合中找到父节点是line的任务。
				 * */
				Collection subTasks = findChildLines(CollectionUtils.fetch(lines, "oprStatus!=3 && operationStatus!=3 && parentSchedule=100 && superiorTask!=null"), line.getOid());
					/*判断该主任务下是否有计划完成日期在本月的子任务
					 * */
					if(CollectionUtils.isNotEmpty(subTasks))
					{
						Iterator<MonthPlanAdjustLineVO> its = subTasks.iterator();
						while(its.hasNext())
						{
							MonthPlanAdjustLineVO cline = its.next();
							if(HDateTime.getMonth(cline.getPlanEndDate())==month)
							{
								subTaskInMonth = true;
							}
						}
					}
					/*满足周期大于本月但是子任务却在本月，报出错误。 
					 * */
					if(subTaskInMonth)
					{
						throw new BizException("主任务【"+line.getName()+"】计划完成日期大于本月，子级任务计划完成日期在本月，子级任务的累计进度必须小于100，请核实！");
					}
			}
			
		}
	}
	
	this.gettaskscore(vo);

	boolean auditGenerateMonthplan = (Boolean)ScheduleManagerSettingsUtil.getInstance().getSettingValue("auditGenerateMonthplan", vo.getCompany(), null);
	if (auditGenerateMonthplan && !Boolean.TRUE.equals(vo.getAddInfo("saveInMatter"))) {
		vo.setCreator(this.getUser());
		vo.setGestor(this.getUser() == null ? null : this.getUser().getStaff());
		vo.setAdjustMan(this.getUser() == null ? null : this.getUser().getStaff());
	}
	return super.save(vo);
    }
    
    public IBfpValueObject saveInMatter() throws BfpException {
    	return saveInMatter(this.getValueObject());
    }
    
    public IBfpValueObject saveInMatter(IBfpValueObject bfpValueObject) throws BfpException {
    	return super.saveInMatter(bfpValueObject);
    }
    public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException
    {
        	parseModeal();

    		// 自定义的保存规则
    		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)bfpValueObject;
    		this.gettaskscore(vo);
    		return super.tempSave(bfpValueObject);
    }
    
    /**
	 * 获得进度计划页签
	 */
	public void displayPlan() throws BfpException
	{
		Boolean displayDel = this.getParameter("displayDel") == null ? false : Boolean.valueOf(this.getParameter("displayDel"));
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		this.getBfpActivityContext().put("displayDel", displayDel);
	    this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", (IBfpValueObject)vo);
	}
	
	/**
	 * 获得子任务计划页签
	 */
	public void displaySubtaskPlan() throws BfpException
	{
		setUiEvent(true);
		Boolean displaySubtaskPlan = this.getParameter("displaySubtaskPlan") == null ? true : Boolean.valueOf(this.getParameter("displaySubtaskPlan"));
		this.getBfpActivityContext().put("displaySubtaskPlan", displaySubtaskPlan);
	    MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
	    this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", (IBfpValueObject)vo);
	}
	
	public void changeControlLevel() throws BfpException
	{
		setUiEvent(true);
		String controlLevel = this.getParameter("controlLevel");
		String planType = this.getParameter("planType");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		int taskscore = 0;
		taskscore = this.getscore(vo,Integer.valueOf(controlLevel),NumberUtils.getInt(planType));
		this.addInitData("returnValue",taskscore);
	}
	
	public void deptChange() throws BfpException
	{
		setUiEvent(true);
		this.parseModeal();
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		/*清除新增的行数据，其余行标记为删除*/
		if(lines!=null)
		{
			Iterator it = lines.iterator();
			while(it.hasNext())
			{
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)it.next();
				if(line.getOprStatus() == 1)
				{
					it.remove();
				}else 
				{
					line.setOprStatus((short) 3);
				}
			}
			vo.setMonthPlanAdjustLine(lines);
		}
		if(vo.getResponseDepart()!=null)
		{
			/*执行插入数据的操作*/
			this.insertGeneratePlan();
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}
	/**
	 * 计划进度页签
	 */
	public void displayPlanProgress() throws BfpException{
		Boolean displayPlanProgress = this.getParameter("displayPlanProgress") == null ? false : Boolean.valueOf(this.getParameter("displayPlanProgress"));
		this.getBfpActivityContext().put("displayPlanProgress", displayPlanProgress);
		this.getTableMUIItem("monthPlanAdjustLine");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
	    this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", (IBfpValueObject)vo);
	}
	
	protected String getTableDataXML(IBfpValueObject valueObject, String property) throws BfpException
	{
		return super.getTableDataXML(valueObject, property);
	}

	protected void parseBfpTableDatas(String tblProperty) throws BfpException
	{
		super.parseBfpTableDatas(tblProperty);
	}
	
	protected Connection getConnection() throws BfpException
	{
		if (getLoginNo() == null || getLoginNo().length() == 0)
            throw new IllegalArgumentException("the login number must not be null!");
       
		return ServiceContext._singleton().getConnection(getLoginNo());
	}
	
	public void removeCheck() throws BfpException
	{
		setUiEvent(true);
		this.parseModeal();
		String result = "true";
		String oid = this.getParameter("oid");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		MonthPlanAdjustLineVO line = findLineByOid(lines, oid);
		line.setOperationStatus((short) 3);
		/*如果不是叶子节点,则再找到所有子节点*/
		if(line==null || line.isLeaf())
		{
			/*如果是叶子节点或者是子任务，那么直接删除*/
			line.setOperationStatus((short) 3);
			if(line.isSubtask() && line.getStruId()!=null && line.getStruId().length()>=4)
			{
				List childList = findChildLines(lines, line.getSuperiorTask());
				CollectionUtils.sort(childList, "struId");
				MonthPlanAdjustLineVO parent = findLineByOid(lines, line.getSuperiorTask());
				boolean leaf = true;
				for(int i=0;i<childList.size();i++)
				{
					MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO)childList.get(i);
					if(l.getOperationStatus()!=3)
					{
						leaf = false;
						break;
					}
				}
				if(leaf)
				{
					parent.setLeaf(true);
				}
			}
		}else
		{
			List<MonthPlanAdjustLineVO> childList = findChildLines(lines, line.getOid());
			if(childList!=null && childList.size()>0)
			{
				result = line.getName()+"任务已经分解有子任务，如果删除，则同时删除其下的所有子任务，是否继续？";
			}
		}
		this.addInitData("returnValue",result);
	}
	/**
	 * 取消删除
	 * @throws BfpException
	 */
	public void unRemove() throws BfpException
	{
		setUiEvent(true);
		String result = "true";
		String oid = this.getParameter("oid");
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)this.getValueObject();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		MonthPlanAdjustLineVO line = findLineByOid(lines, oid);
		if(line != null)
		{
			line.setOperationStatus(vo.getOprStatus()==1?(short) 1:(short) 0);
			/*如果是子任务，则父任务不是叶子节点*/
			if(line.getStruId()!=null && line.getStruId().length()>4)
			{
				MonthPlanAdjustLineVO parent = findLineByOid(lines, line.getSuperiorTask());
				parent.setOperationStatus(vo.getOprStatus()==1?(short) 1:(short) 0);
				parent.setLeaf(false);
			}
			if(!line.isLeaf())
			{
				List<MonthPlanAdjustLineVO> childList = findChildLines(lines, line.getOid());
				if(childList!=null)
				{
					for(MonthPlanAdjustLineVO li : childList)
					{
						li.setOperationStatus(vo.getOprStatus()==1?(short) 1:(short) 0);
					}
				}
			}
		}
		this.addInitData("returnValue",result);
	}
	
	public void deleteFormEditTable() throws BfpException
	{
		setUiEvent(true);
		String oid = this.getParameter("oid");
		String result = "true";
		Collection<MonthPlanAdjustLineVO> lines = ((MonthPlanAdjustVO)this.getValueObject()).getMonthPlanAdjustLine();
		MonthPlanAdjustLineVO line = findLineByOid(lines, oid);
		line.setOperationStatus((short) 3);
		if(!line.isLeaf())
		{
			List<MonthPlanAdjustLineVO> childList = findChildLines(lines, line.getOid());
			if(childList!=null)
			{
				for(MonthPlanAdjustLineVO li : childList)
				{
					li.setOperationStatus((short) 3);
				}
			}
		}
		this.addInitData("returnValue",result);
	}
	
	/**
	 * 计划行中人员和协助部门的组织选择参数
	 */
	public Map getBfpTableOrgPromptpicker(){
		Map map = new HashMap();
		map.put("monthPlanAdjustLine.responsePeople","&property=responsePeople&component=responsePeople&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		map.put("monthPlanAdjustLine.coorDepart","&property=coorDepart&component=coorDepart&org=true&type=1&multiSelect=true&hasCompany=false&setParam=true&asynchronous=false&onlyLeafDept=true&casCade=false&advanced=true&propertyPath=coorDepart&propertyOid=801303202023021206");
		map.put("monthPlanAdjustLine.checkPerson","&property=checkPerson&component=checkPerson&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		map.put("monthPlanAdjustLine.loopPeople","&property=loopPeople&component=loopPeople&type=0&org=true&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		map.put("monthPlanAdjustLine.examiner","&property=examiner&component=examiner&org=true&type=0&multiSelect=true&hasCompany=true&setParam=true&asynchronous=false");
		return map;
	}
	
	/**
	 * 删除计划类型不为4的计划行，并重新生成月计划
	 * @throws BfpException
	 */
	public  void clearImportPlan() throws BfpException
	{
		this.setUiEvent(true);
		Collection<MonthPlanAdjustLineVO> lines = ((MonthPlanAdjustVO)this.getValueObject()).getMonthPlanAdjustLine();
		Iterator iter = lines==null?null:lines.iterator();
        while(iter!=null&&iter.hasNext())
        {
            MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO)iter.next();
            //只清空计划类型不为4的数据
        	if((line.getPlanType()!=4))
        	{
        		if(line.getOprStatus() == 1)
        		{
        			line.setOperationStatus((short) 3);
        		}else
        		{
        			line.setOprStatus((short) 3);
        			line.setOperationStatus((short) 3);
        		}
        	}
        }
        if(((MonthPlanAdjustVO)this.getValueObject()).getResponseDepart()!=null)
        {
        	//执行月计划生成操作
        	this.insertGeneratePlan();
        }
        this.addInitData("returnValue", "true");
	}
	
	public void checkIsReferences() throws BfpException
	{
		setUiEvent(true);
		boolean res = true;
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)getCurrentValueObject();
        	String sql = "select jh.foid from TMONTHPLANADJUST jh where jh.fresponseDepart='"+(vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid()+"")+"'" +
        			" and (jh.fplanyear>"+vo.getPlanYear()+" or (jh.fplanyear="+vo.getPlanYear()+" and jh.fplanmonth>"+vo.getPlanMonth()+")) " +
        					" and jh.fstatus in(1,2,3)";
        	List lst = findBySQL(sql);
        	if(CollectionUtils.isNotEmpty(lst))
        	{
        		res = false;
        	}
		this.addInitData("returnValue", res);
	}
	
	/*修订部门计划前先判断是否存在后续月份的计划，如果存在，则不允许修订
	 */
	public void checkReviseDeptPlan() throws BfpException
	{
		setUiEvent(true);
		IBfpValueObject bfpValueObject = null;
		String oid = getParameter("oid");
		if(oid != null){
			if(getParameter("mail") != null && getParameter("mail").equals("true")){
				WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext().getContext(this.getLoginNo()+"BFP_Console").get("UserTaskList", oid);
				bfpValueObject = mailVO.getBizData();
				if(bfpValueObject == null){
					bfpValueObject = new BfpValueObject();
					bfpValueObject.setOid(mailVO.getSrcOid());
					bfpValueObject.setMClass(mailVO.getMetaClass());
				}
			}else if(getParameter("optType") != null && getParameter("optType").equals("random")){
				bfpValueObject = new BfpValueObject();
				bfpValueObject.setOid(oid);
				bfpValueObject.setMClass(this.getMClass());
			}
			else{
				bfpValueObject = (IBfpValueObject)getBfpActivityContext().get("queryList",oid);
			}
			if(bfpValueObject == null){
				bfpValueObject = this.getCurrentValueObject();
			}
		}
		 MonthPlanAdjustVO vo = (MonthPlanAdjustVO)bfpValueObject;
         	String sql = "select jh.foid from TMONTHPLANADJUST jh where jh.fresponseDepart='"+(vo.getResponseDepart()==null?"":vo.getResponseDepart().getOid()+"")+"'" +
         			" and (jh.fplanyear>"+vo.getPlanYear()+" or (jh.fplanyear="+vo.getPlanYear()+" and jh.fplanmonth>"+vo.getPlanMonth()+")) " +
         			" and jh.fstatus in(1,2,3)";
         	List lst = findBySQL(sql);
         	if(CollectionUtils.isNotEmpty(lst))
         	{
         		throw new BfpException("该部门月度计划存在后续月份计划，不可修订，请核实！");
         	}
        
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(MonthPlanAdjustVO.class);
        paramList.add(param);
        InvokeCtrlService("checkReviseDeptPlan", paramList);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 汇总部门月计划时的检查
	 * @throws BfpException
	 */
	public void checkSummaryDeptPlan()throws BfpException
	{
		setUiEvent(true);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)getCurrentValueObject();
		
        
		List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(vo);
        param.setParamType(MonthPlanAdjustVO.class);
        paramList.add(param);
        InvokeCtrlService("checkSummaryDeptPlan", paramList);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 制订月度计划时生成部门计划
	 * @throws BfpException
	 */
	public void generateTask() throws BfpException {
        String showResponseDepart = this.getParameter("showResponseDepart") == null ? "false" : "true";
		String deptOid = this.getParameter("deptOid"); //所属组织OID
		int planYear = Integer.parseInt(this.getParameter("planYear")); //计划年份
		int planMonth = Integer.parseInt(this.getParameter("planMonth")); //计划月份
		String taskOids = this.getParameter("taskOids"); //当前页签的任务Oid
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) this.getValueObject();
		
		/*以taskSingleOid为键的计划行Map*/
		Map map = ScheduleManagerHelper.CollectionToMap(vo.getMonthPlanAdjustLine(), "taskSingleOid");
		
		this.getBfpActivityContext().put("totalLineTitle", getGenerateTableTitle());
		this.getBfpActivityContext().put("totalLineList", getGenerateDataList(map, vo.getVersionNum(), vo.getCompany(), deptOid, planYear, planMonth, taskOids));
    }
	
	//获取部门计划的数据集合
	private List getGenerateDataList(Map Lines, int versionNum, CompanyVO company, String deptOid, int planYear, int planMonth, String taskOids) throws BfpException {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(Lines, Map.class));
		paramList.add(new ServiceParam(versionNum, int.class));
		paramList.add(new ServiceParam(company, CompanyVO.class));
		paramList.add(new ServiceParam(deptOid, String.class));
		paramList.add(new ServiceParam(planYear, int.class));
		paramList.add(new ServiceParam(planMonth, int.class));
		paramList.add(new ServiceParam(taskOids, String.class));
		Map map = (Map) InvokeCtrlService("getGenerateDataDeptList", paramList);
		List dataList = map.get("dataList") == null ? new ArrayList() : (List) map.get("dataList");
		
		if(map.get("taskSingleOids") != null) {
			String taskSingleOids = map.get("taskSingleOids").toString();
			this.getBfpActivityContext().put("taskSingleOidPs", taskSingleOids);
		}
		
		return dataList;
	}
	
	private static MonthPlanAdjustLineVO findLineByOid(Collection<?> lines, Object oid) {
		if (lines == null) {
			return null;
		}
		String key = String.valueOf(oid);
		for (Object o : lines) {
			MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) o;
			if (l != null && key.equals(l.getOid())) {
				return l;
			}
		}
		return null;
	}
	
	private static List<MonthPlanAdjustLineVO> findChildLines(Collection<?> lines, Object parentOid) {
		List<MonthPlanAdjustLineVO> result = new ArrayList<MonthPlanAdjustLineVO>();
		if (lines == null) {
			return result;
		}
		String key = String.valueOf(parentOid);
		for (Object o : lines) {
			MonthPlanAdjustLineVO l = (MonthPlanAdjustLineVO) o;
			if (l != null && l.getSuperiorTask() != null && key.equals(l.getSuperiorTask())) {
				result.add(l);
			}
		}
		return result;
	}
}
