/*
 * Detail line attaching a project to a building held in parent. The getters for code, name, the
 * four boolean flags and remark do not return the fields their setters fill: each casts the
 * project to ProjectVO and reads that project's own value, giving null or false when no project is
 * set. The setters only store into local fields, so what these getters return always follows the
 * linked project.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 楼栋附加信息(项目信息)
 *
 */
public class BuildingProjectLineVO extends HdBasicDataDetailVO{

	public static final String PROJECT = "project";
	private IProjectVO project;
	public static final String CODE = "code";
	private String code;
	public static final String NAME = "name";
	private String name;
	public static final String DEVELOP = "develop";
	private boolean develop;
	public static final String MARKETING = "marketing";
	private boolean marketing;
	public static final String TENANTRY = "tenantry";
	private boolean tenantry;
	public static final String TENEMENT = "tenement";
	private boolean tenement;
	public static final String REMARK = "remark";
	private String remark;
	private BuildingVO parent;

	public IProjectVO getProject() {
		return project;
	}
	public void setProject(IProjectVO projectVO) {
		this.project = projectVO;
	}
	public String getCode() {
		// The cast needs the stored project to be a ProjectVO or null; any other IProjectVO
		// implementation makes this getter and the other derived getters throw ClassCastException.
		ProjectVO p = (ProjectVO)this.project;
		return p==null?null:p.getCode();
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		ProjectVO p = (ProjectVO)this.project;
		return p==null?null:p.getName();
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isDevelop() {
		ProjectVO p = (ProjectVO)this.project;
		// Without a project every flag reads false, whatever was passed to its setter.
		return p==null?false:p.isDevelop();
	}
	public void setDevelop(boolean develop) {
		this.develop = develop;
	}
	public boolean isMarketing() {
		ProjectVO p = (ProjectVO)this.project;
		return p==null?false:p.isMarketing();
	}
	public void setMarketing(boolean marketing) {
		this.marketing = marketing;
	}
	public boolean isTenantry() {
		ProjectVO p = (ProjectVO)this.project;
		return p==null?false:p.isTenantry();
	}
	public void setTenantry(boolean tenantry) {
		this.tenantry = tenantry;
	}
	public boolean isTenement() {
		ProjectVO p = (ProjectVO)this.project;
		return p==null?false:p.isTenement();
	}
	public void setTenement(boolean tenement) {
		this.tenement = tenement;
	}
	public String getRemark() {
		ProjectVO p = (ProjectVO)this.project;
		return p==null?null:p.getRemark();
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public BuildingVO getParent() {
		return parent;
	}
	public void setParent(BuildingVO parent) {
		this.parent = parent;
	}
}
