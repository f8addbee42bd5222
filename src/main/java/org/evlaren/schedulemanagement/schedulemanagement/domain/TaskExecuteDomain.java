/*
 * Handles task execution records and keeps project plan lines in step with them. Each save first
 * copies the execution's progress, progress status and real dates onto the linked plan line, and
 * only then runs the parent save. It also lists the executions of one plan line, and finds plan
 * lines from a comma-separated search condition with the values bound as parameters.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectPlanLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.TaskExecuteVO;
import org.evlaren.system.user.vo.UserVO;

public class TaskExecuteDomain extends GeneralHdDomain implements
		ITaskExecuteDomain {
	
	/**
	 * Returns every execution whose task is the plan line with the given oid.
	 */
	public List findTaskExecuteByTaskid(String planlineid)throws BfpException{
		String hql = "from TaskExecuteVO where task.oid=?";
		List list = this.getBfpDao().findByHQL(hql,new Object[]{planlineid});
		return list;
	}
	public List findTaskByPerson(UserVO user)throws BfpException{
		return null;
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		TaskExecuteVO vo = (TaskExecuteVO)valueObject;
		ProjectPlanLineVO  plvo = vo.getTask();
		// The plan line is updated before the execution is saved; both the task and its oid must
		// be present.
		updatePlanlineDetail(vo,plvo);
		return super.save(valueObject);
	}
	
	/**
	 * 更新项目计划明细的进度
	 * @param vo
	 * @param plvo
	 * @throws BfpException
	 */
	private void updatePlanlineDetail(TaskExecuteVO vo,ProjectPlanLineVO plvo) throws BfpException{
		//更新进度
		IBfpDao bfpDao = this.getBfpDao() ;
		// A throwaway instance supplies the value object code that updatePropertiesByPrimaryKey
		// needs to find the plan line.
		String mClassValueObjectCode = new ProjectPlanLineVO().getMClassValueObjectCode() ;
		// The plan line has no handle description or describe property: only these four are updated.
		String[] propertys = new String[]{"progress", "progressStatus", "realBeginDate", "realEndDate"};
		// Values are listed in the same order as the property names; the current progress goes to
		// progress, the progress status to progressStatus, the real start date to realBeginDate
		// and the real end date to realEndDate.
		Object[] values = new Object[]{vo.getCurProjess(), vo.getProjessStatus(), vo.getRealStartDate(), vo.getRealEndDate()};
		 bfpDao.updatePropertiesByPrimaryKey(mClassValueObjectCode, propertys, values, plvo.getOid());
		
	}
	
	@Override
	public List findbySearchCondition(String condition) throws BfpException {
		//the first element is company, the second element is project, the three element is dutyPeson, the four element is code, the fival is name, the six is start and end
		String[] props = StringUtils.split(condition, ",");
		
		// Position 0, the company oid, is always bound; positions 1 to 6 add a filter only when
		// they are non-null and non-empty, and each one appends exactly one parameter, so the
		// placeholders and tmp stay in the same order.
		String hql = "from ProjectPlanLineVO vo where vo.parent.status=3 and vo.company.oid=?";
		List tmp = new ArrayList(); 
		tmp.add(props[0]);
		//定义查询项目
		if(props[1]!=null&&props[1]!=""&&props[1].length()>0){
			hql+=" and vo.parent.project.oid=?";
			tmp.add(props[1]);
		}
		//定义查询负责人
		if(props[2]!=null&&props[2]!=""&&props[2].length()>0){
			hql+=" and vo.dutyPerson.name like ?";
			// Person, code and name filters wrap the value in % so they match any substring.
			tmp.add("%"+props[2]+"%");
		}
		//定义查询编码
		if(props[3]!=null&&props[3]!=""&&props[3].length()>0){
			hql+=" and vo.code like?";
			tmp.add("%"+props[3]+"%");
		}
		//定义查询名称
		if(props[4]!=null&&props[4]!=""&&props[4].length()>0){
			hql+=" and vo.name like ?";
			tmp.add("%"+props[4]+"%");
		}
		//定义查询时间
		if(props[5]!=null&&props[5]!=""&&props[5].length()>0){
			// Positions 5 and 6 set a lower and an upper bound on planStartDate, both passed as
			// strings.
			hql+=" and vo.planStartDate >= ?";
			tmp.add(props[5]);
		}
		if(props[6]!=null&&props[6]!=""&&props[6].length()>0){
			hql+=" and vo.planStartDate <= ?";
			tmp.add(props[6]);
		}
		List list = this.getBfpDao().findByHQL(hql, tmp.toArray());
		return list ;
	}	
}
