/*
 * General data record that pairs a project with a weekday value stored as a String; both stay null
 * until set.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class DefaultCalendarVO extends GeneralDataVO {

    public static final String PROJECT = "project";
    private ProjectVO project;
    
    public static final String WEEKDAY = "weekday";
    /**
     * The setter accepts any string; no weekday format is checked.
     */
    private String weekday;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

}
