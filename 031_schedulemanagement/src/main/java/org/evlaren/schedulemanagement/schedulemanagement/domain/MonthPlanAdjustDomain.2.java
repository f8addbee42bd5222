package org.evlaren.schedulemanagement.schedulemanagement.domain;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil;
import org.evlaren.schedulemanagement.schedulemanagement.vo.DepartmentMonthScoreVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.MonthPlanAdjustVO;
import org.evlaren.schedulemanagement.utils.ScheduleManagerHelper;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class MonthPlanAdjustDomain extends HdVoucherDomain implements IMonthPlanAdjustDomain {
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException{
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO)voucherVO;
		
		String oid = vo.getOid();
		CompanyVO cmpVo = vo.getCompany();
		DepartmentVO deptVo = vo.getResponseDepart();
		String deptOid = vo.getResponseDepart().getOid();
		String deptName = vo.getResponseDepart().getName();
		int planYear = vo.getPlanYear();
		int planMonth = vo.getPlanMonth();
		Boolean allowEditWithOutSum = (Boolean) ScheduleManagerSettingsUtil.getInstance().
				getSettingValue("allowEditWithOutSum", voucherVO.getCompany(), null);
		if(allowEditWithOutSum){
			int year = planYear;
			int month = planMonth - 1;
			if (planMonth == 1) { 
				month = 12; 
				year--; 
			} 
			String sql = new StringBuilder(" select mpal.foid from TMonthPlanAdjustLine mpal left join TMonthPlanAdjust mpa on mpa.foid=mpal.fparent where "
					+ "(select count(fb.foid) from TPROJECTPLANEXECUTEFEEDBACK fb where fb.fclassOid=mpal.foid)=0  and mpal.fleaf=1 and mpa.fstatus=3 and mpa.fResponseDepart='")
					.append(deptOid).append("'").append(" and mpa.fplanYear=").append(year).append(" and mpa.fplanMonth=").append(month).toString();
			List list=getBfpDao().findBySQL(sql);
			if(list != null && !list.isEmpty()){
				throw new BfpException(new StringBuilder("该部门")
										.append(deptName)
										.append(year).append("年").append(month).append("月的计划存在未反馈的计划不允许新建下月计划，请核实。").toString());
				}
		}
		//新增的时候判断下是否已经存在计划
		if(vo.getVersionNum() == 10){
			String sql = new StringBuilder("select foid from tMonthPlanAdjust ")
							.append("where fstatus in(2,3) and fResponseDepart='")
							.append(deptOid).append("' ")
							.append("and fplanYear=").append(planYear).append(" ").append("and fplanMonth=").append(planMonth).toString();
			if(oid != null && !"".equals(oid)){
				sql = new StringBuilder(sql).append(" and foid<>'").append(oid).append("' ").toString();
			}
			List list = this.getBfpDao().findBySQL(sql);
			if(list != null && list.size() > 0){
				throw new BfpException(new StringBuilder("该部门")
								.append(deptName)
								.append(planYear).append("年").append(planMonth)
								.append("月的计划已存在，请核实。").toString());
			}
		}
		//修订的时候判断
		if(vo.getVersionNum() > 10){
			if(StringUtils.isEmpty(vo.getAdjustRemark())){
				throw new BfpException("调整说明不能为空,请核实!");
			}
			isRevisePlan(oid, cmpVo, deptVo, planYear, planMonth);
		}
	
		//删除的单据存在提交和生效的不允许提交
		Collection cDel = CollectionUtils.fetch(vo.getMonthPlanAdjustLine(), "oprStatus==3||operationStatus==3");
		if(CollectionUtils.isNotEmpty(cDel)){
			String taskSingleOids = CollectionUtils.toString(cDel, "taskSingleOid");
			String sql = new StringBuilder("select distinct mx.fname name from TMONTHPLANADJUSTline mx,TMONTHPLANADJUST p,TPROJECTPLANEXECUTEFEEDBACK fk ")
			.append(" where mx.fparent=p.foid and fk.fclassOid=mx.foid and p.fStatus=3 and p.fplanyear='")
			.append(vo.getPlanYear())
			.append("'")
			.append(" and p.fplanmonth='")
			.append(vo.getPlanMonth())
			.append("' and p.fresponseDepart='")
			.append(vo.getResponseDepart().getOid())
			.append("' ")
			.append(" and fk.fstatus in(2,3) and mx.ftaskSingleOid in ")
			.append(StringUtils.commaStrToSqlInValue(taskSingleOids)).toString();
			List list = this.getBfpDao().findBySQLMap(sql, new Object[0]);
			if(list != null && list.size()>0){
				String pname = CollectionUtils.toString(list, "name");
				throw new BfpException(new StringBuilder("删除状态的任务[").append(pname).append("]存在提交和生效的反馈记录，不允许提交，请核实!").toString());
			}
		}
		
		List exceptions = new ArrayList();
		Collection<MonthPlanAdjustLineVO> lines = vo.getMonthPlanAdjustLine();
		checkLineDatebyParent(lines);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		vo.setDeletePreviousList(null);
		StringBuilder sb = new StringBuilder();
		if(lines != null && lines.size() >0){
			int weight = 0;
			int isAssess = 0;
			Map map = new HashMap();
			for(MonthPlanAdjustLineVO line:lines){
				if(line == null){
					continue;
				}
				if(line.getOprStatus()==3 || line.getOperationStatus()==3){
					if(line.getOperationStatus()==3){
						//记录 删除锁定标识
						sb.append(line.getSrcVoucherLineOid()).append(",");
						line.setOprStatus((short)3);
					}
					continue;
				}
				if(line.getControlLevel()==0){
					exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
														.append("】计划管控级别不能为空,请核实！").toString()));
				}
				if(StringUtils.isEmpty(line.getCode())){
					exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
														.append("】计划编码不能为空,请核实！").toString() ));
				}
				if(line.isLeaf()){
					Date planBegin = line.getPlanBeginDate();
					Date planEnd = line.getPlanEndDate();
					if(line.getProgressStatus() <= 0){
						ScheduleManagerHelper.calPlanFinishStatus(line, calendar, 0, "-1");
					}
					if(planBegin == null){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】计划开始日期不能为空,请核实!").toString()));
					}
					if(planEnd == null){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】计划完成日期不能为空,请核实!").toString()));
					}
					if(planBegin!=null&&planEnd!=null&& (planEnd.getTime() < planBegin.getTime())){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】计划完成日期不能小于计划开始日期,请核实!").toString()));	
					}
					
					//这里进行管控级别为空的判断
					if(line.getControlLevel()==-1){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】管控级别必须录入,请核实!").toString()));
					}
					
					if(line.getResponsePeople()==null ||line.getResponsePeople().isEmpty()){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】责任人不能为空,请核实!").toString()));
					}
					if(line.getResponseDepart()==null){
						exceptions.add(new BfpException(new StringBuilder("【").append(line.getName())
																.append("】责任部门不能为空,请核实!").toString()));
					}
					/**
					 * 项目+来源+任务名称+工作标准+计划开始+计划结束+管控级别+任务分类+责任人+检查人不能重复
					 */
					String  projectStr = line.getProject()==null? "":line.getProject().getOid();
					String  planTypeStr =line.getPlanType()+"";
					String  name =  line.getName()==null?"":line.getName();
					String  standard =line.getStandard();
					String  planbStr =DateUtils.formatDateStr(line.getPlanBeginDate());
					String  planEStr = DateUtils.formatDateStr(line.getPlanEndDate());
					String  controlLevelStr =line.getControlLevel() +"";
					String  taskTypeStr = line.getTaskType()==null?"":line.getTaskType().getOid();
					String  reopleStr="";
					if(CollectionUtils.isNotEmpty(line.getResponsePeople())){
						Set<StaffVO> duty_staffs = line.getResponsePeople();
						for(StaffVO staff :duty_staffs){
							reopleStr =reopleStr +staff.getOid();
						}
					}
					String  checkStr="";
					if(CollectionUtils.isNotEmpty(line.getCheckPerson())){
						Set<StaffVO> duty_staffs = line.getCheckPerson();
						for(StaffVO staff :duty_staffs){
							checkStr =checkStr +staff.getOid();
						}
					}
				
					String  key  =projectStr+planTypeStr+ name+standard+planbStr+planEStr+controlLevelStr+taskTypeStr+reopleStr+checkStr;
					if((map.get(key)==null)){
						map.put(key, line);
					}else{
						exceptions.add(new BfpException(new StringBuilder("【").append(name)
																.append("】任务行(项目+来源+任务名称+工作标准+计划开始+结束日期+管控级别+任务分类+责任人+检查人)不能重复,请核实!").toString()));
					}
							
					if(StringUtils.isEmpty(line.getClassCode())){
						line.setClassCode("MonthPlanAdjustLine");
					}
					
					if(StringUtils.isEmpty(line.getTaskSingleOid())){
						line.setTaskSingleOid(StringUtils.gennerateCode());
					}
					if(line.isAssess() && line.getOperationStatus() != 3 ){
						weight = weight + line.getWeight();
						isAssess++;
					
					}
				}
			}
			if(sb.length() > 0){
				vo.setDeletePreviousList(sb.substring(0, sb.length()-1));
			}
			
			Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
			if(!evaluationDepartment && isAssess > 0 && weight !=100){
				exceptions.add(new BfpException("考核任务权重之和必须为100，请进行调整。"));
			}
			vo.setWeightSum(weight);
		}
		
		if(10 < vo.getVersionNum()){
			String sql = new StringBuilder("select fVoucherID from tMonthPlanAdjust where fcompanyoid='")
							.append(vo.getCompany().getOid()).append("' and fResponseDepart='")
							.append(deptOid).append("' and fplanYear=").append(planYear).append(" and fplanMonth=")
							.append(planMonth).append(" and fversionNum=").append(vo.getVersionNum()-10)
							.append(" and fstatus=").append(3).toString();
			List<List> list = getBfpDao().findBySQL(sql);
			if(list != null && list.size() > 0){
				vo.setVoucherID(list.get(0).get(0).toString());
			}
		}
		if(exceptions != null && exceptions.size() > 0){
			throw getBfpException(exceptions);
		}
		super.beforeSave(voucherVO);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
        if (valueObject.getAddInfo("setting") != null) {
            IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
            valueObject.getStatus();
            this.setSystemProperty(hdVoucherVO);
            setVoucherProperty(hdVoucherVO);
            this.setHdProperty(hdVoucherVO);
            switch (valueObject.getOprStatus()) {
                case 1:
                    valueObject.setStatus((short) 3);
                    getBfpDao().insert(valueObject);
                    saveLine(hdVoucherVO);
                    break;
                case 2:
                    valueObject.setStatus((short) 3);
                    getBfpDao().update(valueObject);
                    saveLine(hdVoucherVO);
                    break;
                case 3:
                    getBfpDao().delete(valueObject);
                    break;
                default:
                    break;
            }
            return clearOprStatus(hdVoucherVO);
        }
        return super.tempSave(valueObject);

	} 
	
    /**
     * 校验非叶子节点的直接下级计划日期不超出父节点的计划开始、结束日期
     */
    private void checkLineDatebyParent(
			Collection<MonthPlanAdjustLineVO> lines)throws BfpException {
    	if(lines!=null){
    	 Iterator it=lines.iterator();
    	 while (it.hasNext()) {
			MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
			if(line.isLeaf()||line.getPlanBeginDate()==null||line.getPlanEndDate()==null){
				 continue;
			 }
			 Date planBegin = line.getPlanBeginDate();
			 Date planEnd = line.getPlanEndDate();
			 List childs=CollectionUtils.fetch(lines, "struId.startsWith('"+line.getStruId()+"') && struId.length()=="+(line.getStruId().length()+4));
			 if(childs!=null){
				 CollectionUtils.sort(childs, "struId");
				 Iterator it1=childs.iterator();
				 while (it1.hasNext()) {
					 MonthPlanAdjustLineVO child = (MonthPlanAdjustLineVO) it1
							.next();
					 if (child.getPlanBeginDate() != null
							&& planBegin.after(child.getPlanBeginDate())) {
						 throw new BfpException(child.getName()
								+ "-不允许超过父节点的计划开始日期!");
					 }
					 if (child.getPlanEndDate() != null
							&& planEnd.before(child.getPlanEndDate())) {
						 throw new BfpException(child.getName()
								+ "-不允许超过父节点的计划结束日期!");
					 }
					
				}
			 }
		}
    	}
    }
    	
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		short oldStatus = valueObject.getStatus();
		valueObject =tempSave(valueObject);
		valueObject.setStatus(oldStatus);
		return valueObject;
	}

	/** 
	 * 按管控级别，从参数设置的部门月度考核分值中取得任务分值
	 * @param vo
	 * @param controlLevel
	 * @return
	 * @throws BfpException 
	 */
	public  int getscore(MonthPlanAdjustVO vo, int  controlLevel ) throws BfpException
	{
		int  taskscore = 0;
		Boolean evaluationDepartment = (Boolean) ScheduleManagerSettingsUtil.getInstance().getSettingValue("evaluationDepartment", vo.getCompany(), null);
		if(vo!=null&&evaluationDepartment){
			Collection dms=(Collection) ScheduleManagerSettingsUtil.getInstance().getSettingValue("departmentMonthScore", vo.getCompany(), null);
			if(CollectionUtils.isNotEmpty(dms)){
				
				Iterator it = dms.iterator();
				while (it.hasNext()) {
					DepartmentMonthScoreVO score = (DepartmentMonthScoreVO) it.next();
					if(score.getObjectKPI().equals("里程碑节点")){
						if(controlLevel==6){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("一级")){
						if(controlLevel==1){
							 taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("二级")){
						if(controlLevel==2){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("三级")){
						if(controlLevel==3){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("四级")){
						if(controlLevel==4){
							taskscore = score.getFractionKPI();
						}
					}else if(score.getObjectKPI().equals("五级")){
						if(controlLevel==5){
							taskscore = score.getFractionKPI();
						}
					}
					
				}
				return taskscore;
			}else {
				//不需要 管控级别 考核的。
				return taskscore;
			}
			
		}else {
			return taskscore;
		}
		
	}
	
	/**
	 * 删除月计划调整单后，将其计划行对应的计划反馈状态置为7
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		MonthPlanAdjustVO adjust = (MonthPlanAdjustVO) valueObject;
		Collection lines = adjust.getMonthPlanAdjustLine();
		if (CollectionUtils.isNotEmpty(lines)) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				getBfpDao().executeBySQL(new StringBuilder("update TPROJECTPLANEXECUTEFEEDBACK set fstatus =7 where fclassOid='")
						.append(line.getOid()).append("' ; ").toString(), null);
			}
		}
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException { 
		super.writeValidate(valueObject);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) valueObject;
		boolean first = vo.getVersionNum() == 10;
		Collection lines = vo.getMonthPlanAdjustLine();
		if (lines != null) {
			String str = (String) ScheduleManagerSettingsUtil.getInstance()
					.getSettingValue("monthPlanFollowLevel",
							vo.getCompany(), null);
			String controlLevel = null;
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				controlLevel = line.getControlLevel() + "";
				line.setFollow(str==null||str.contains(controlLevel));
				if(first){
				  line.setTargetFinishDate(line.getExpecteEndDate());
				}else{
					// 将反馈单的调整单行号更新为当前版本的行
					getBfpDao().executeBySQL(new StringBuilder("update TPROJECTPLANEXECUTEFEEDBACK set fclassOid='").append(line.getOid())
							.append("' where fclassOid='").append(line.getSrcVoucherLineOid()).append("'; ").toString(), null);
				}
			} 
		}
		updateOldMonthPlanAdjustVO((MonthPlanAdjustVO) valueObject, true);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)throws BfpException {
		super.unWriteValidate(valueObject);
		MonthPlanAdjustVO vo = (MonthPlanAdjustVO) valueObject;
		boolean first = vo.getVersionNum() == 10;
		Collection lines = vo.getMonthPlanAdjustLine();
		if (lines != null) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MonthPlanAdjustLineVO line = (MonthPlanAdjustLineVO) it.next();
				if(!first){
					// 将反馈单的调整单行号恢复为上一版本的行
					getBfpDao().executeBySQL(new StringBuilder("update TPROJECTPLANEXECUTEFEEDBACK set fclassOid='").append(line.getSrcVoucherLineOid())
							.append("' where fclassOid='").append(line.getOid()).append("'; ").toString(), null);
				}
			} 
		}
		updateOldMonthPlanAdjustVO((MonthPlanAdjustVO) valueObject, false);
	}
	
}
