/*
 * Stores a project's two default working periods as four free-text times plus the project link,
 * each behind a plain getter and setter.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Default working times of a project: a morning period (startTime-endTime) and an afternoon period
 * (startTime1-endTime1), kept as text such as "9:00".
 */
public class DefaultTimeVO extends GeneralDataVO {

	public static final String PROJECT = "project";
	/**
	 * The project this default belongs to; nothing in this class enforces one default per project.
	 */
	private ProjectVO project;

	public static final String STARTTIME = "startTime";
	/**
	 * Held as text, so nothing here checks the format or that a start comes before its end; "9:00"
	 * and "09:00" are both kept exactly as given.
	 */
	private String startTime;

	public static final String ENDTIME = "endTime";
	private String endTime;

	public static final String STARTTIME1 = "startTime1";
	private String startTime1;

	public static final String ENDTIME1 = "endTime1";
	private String endTime1;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime1() {
		return startTime1;
	}

	public void setStartTime1(String startTime1) {
		this.startTime1 = startTime1;
	}

	public String getEndTime1() {
		return endTime1;
	}

	public void setEndTime1(String endTime1) {
		this.endTime1 = endTime1;
	}
}
