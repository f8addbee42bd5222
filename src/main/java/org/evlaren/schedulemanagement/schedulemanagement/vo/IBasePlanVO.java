/*
 * Declares the accessors a plan business object must offer so that code working on this interface
 * can treat different plan VOs alike. They cover code and name, task content and standard, planned
 * and real start and end dates, the people and departments involved, control level, task type and
 * class, a time limit, a structure id, leaf status, progress and the responsible department.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 计划业务VO抽象接口
 * 实现该接口的VO可以被本包的部分功能处理
 */
public interface IBasePlanVO extends IBfpValueObject {

	/**
	 * The name is spelled getExpecteEndDate, and implementers must match that spelling exactly.
	 */
	public Date getExpecteEndDate();
	public void setExpecteEndDate(Date expecteEndDate);

	// 检查人--质量工程师
	public Set getCheckPerson();
	public void setCheckPerson(Set checkPerson);

	public String getCode();
	public void setCode(String code);

	public String getTaskContent();
	/**
	 * A no-argument setTaskContent sits beside the one-argument form below, so every implementer
	 * has to supply both methods.
	 */
	public void setTaskContent();
	public void setTaskContent(String taskContent) ;

	public String getStandard() ;
	public void setStandard(String standard);

	// 责任人--技术员
	public Set getResponsePeople();
	public void setResponsePeople(Set responsePeople);

	public Date getPlanBeginDate();
	/**
	 * The parameter is named planStartDate, but the getter is getPlanBeginDate; both refer to the
	 * same planned start.
	 */
	public void setPlanBeginDate(Date planStartDate);

	public Date getPlanEndDate();
	public void setPlanEndDate(Date planEndDate);

	public Date getRealBeginDate();
	public void setRealBeginDate(Date realStartDate);

	public Date getRealEndDate();
	public void setRealEndDate(Date realEndDate);

	public String getTaskSingleOid();
	public void setTaskSingleOid(String taskSingleOid);

	public Set getCoorDepart();
	public void setCoorDepart(Set coorDepart) ;
	
	public short getControlLevel() ;
	public void setControlLevel(short controlLevel);
	public String getName();
	public void setName(String name) ;
	public SpecializedPlanTypeVO getTaskType() ;
	public void setTaskType(SpecializedPlanTypeVO taskType) ;
	public String getClassCode() ;
	public void setClassCode(String classCode) ;
	public TaskClassVO getTaskClass() ;
	public void setTaskClass(TaskClassVO taskClass) ;
	/**
	 * The time limit is a BigDecimal, so it can hold fractional values.
	 */
	public BigDecimal getTimelimit() ;
	public void setTimelimit(BigDecimal timelimit) ;
	public String getStruId() ;
	public void setStruId(String struId) ;
	public boolean isLeaf() ;
	public void setLeaf(boolean leaf);
	/**
	 * There is no setter here, so each implementer decides whether this value is stored or
	 * derived.
	 */
	public int getFinishProgress();
	public short getProgressStatus();
	public void setProgressStatus(short status) ;
	// 责任部门
	public DepartmentVO getResponseDepart();
	public void setResponseDepart(DepartmentVO responseDepart);
}
