/*
 * Represents a node in a project's product tree: it adds a project reference to TreeBasicDataVO
 * and derives the parent structure id and icon path from inherited state.
 */
package org.evlaren.costmanagement.basedata.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ProjectProductVO  extends TreeBasicDataVO{

	/**
	 * Drops the last four characters of the trimmed struId, e.g. "00010002" gives "0001"; four
	 * characters or fewer give null. getStruId must not return null.
	 */
	public String getPstruId()
	{
		if(this.getStruId().trim().length()>4)
			return this.getStruId().trim().substring(0, this.getStruId().trim().length()-4);
		else
			return null;
	}
	final static public String PROJECT = "project";
	/**
	 * 所属项目
	 */
	private ProjectVO project;
	
	
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public String getImg() {

		if (this.isLeaf()) {
			return "images/departmentnode.gif";
		} else {
			return "images/folder.gif";
		}
	}
	

}
