/*
 * Declares the accessors a plan line must offer: the people who check, lead and answer for it, a
 * weight, a KPI, a target name, work content and result, and the coordinating departments.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;
import java.util.Set;

/**
 * The three people getters return raw collections and have no setters here, so implementers decide
 * how those collections are filled.
 */
public interface IBaseComPlanLine {
	/**
	 * 考核人
	 * @return
	 */
	public Collection getCheckPerson();
	/**
	 * 负责人
	 * @return
	 */
	public Collection getResponsePeople();
	/**
	 * 责任人
	 * @return
	 */
	public Collection getEvaluatePerson();
	
	//权重
	public int getWeight();								
	/**
	 * Weight is a plain int; the interface sets no range on it.
	 */
	public void setWeight(int value);
	
	//KPI指标
	public KPIVO getKpi();
	public void setKpi(KPIVO value);
	
	//指标名称
	public String getTargetName();
	public void setTargetName(String targetName) ;
	
	//工作内容
	public String getWorkContent();
	public void setWorkContent(String workContent) ;
	
	//工作结果
	public String getWorkResult();
	public void setWorkResult(String workResult);
	

	//协调部门
	public Set getCoordinateDep();	
	/**
	 * Takes a raw Set, so the element type is left to the implementing class.
	 */
	public void setCoordinateDep(Set coordinateDep);

	
}
