/*
 * Holds one task of the project schedule as Jackson-mapped public fields. Project reads ID, UID,
 * OutlineLevel and PredecessorLink to order, nest and lay out tasks, prunes PredecessorLink, and
 * writes ParentTaskUID, children, Assignments and the x and y positions.
 */
package org.evlaren.office.utils.mpp;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.office.utils.mpp.serializer.Time2Int;

public class Task {
	
	public int UID;
	@JsonSerialize(using = Time2Int.class)
	public String ActualDuration;
	
	@JsonSerialize(using = Time2Int.class)
	public String Duration;

	public String DurationText;

	@JsonSerialize(using = Time2Int.class)
	public String Work;
	public BigDecimal PercentComplete;
	public String Department;
	public int ProjectUID;
	public int Milestone;
	public String Finish;
	public int ConstraintType;
	public String Principal;
	/**
	 * Set from the derived parent by Project's conversions; 0 marks a root in the graph form.
	 */
	public int ParentTaskUID;
	public String WBS;
	public String Start;
	/**
	 * Nesting depth; a task deeper than the one before it becomes that task's child.
	 */
	public int OutlineLevel;
	public String OutlineNumber;
	public int Critical;
	public String Notes;
	
	public int Summary;
	public String ActualFinish;
	public String Name;
	/**
	 * Sort key for the conversions and the starting row y in the graph form.
	 */
	public int ID;

	public String Critical2;

	public int Weight;
	public int FixedDate;
	public String ConstraintDate;
	public int Priority;
	public String ActualStart;
	
	/**
	 * Each entry's PredecessorUID names a task UID; graph formatting removes entries whose
	 * PredecessorUID is 0.
	 */
	@JacksonXmlElementWrapper(useWrapping = false)
	@JsonInclude(JsonInclude.Include.NON_EMPTY) // no empty element: MPXJ reads one as an entry
	public List<PredecessorLink> PredecessorLink;
	
	@JacksonXmlElementWrapper(useWrapping = false)
	@JsonInclude(JsonInclude.Include.NON_EMPTY) // no empty element: MPXJ reads one as an entry
	public List<ExtendedAttribute> ExtendedAttribute;
	
	/**
	 * Filled only in tree form, when Project moves matching assignments here; formatForXML moves
	 * them back and nulls this list.
	 */
	@JacksonXmlElementWrapper( localName = "Assignments")
	@JacksonXmlProperty(localName = "Assignment")
	public List<Assignment> Assignments;
	
	/**
	 * Direct subtasks in tree form; null in the flat list.
	 */
	@JacksonXmlElementWrapper( localName = "children")
	@JacksonXmlProperty(localName = "Task")
	public List<Task> children;

	@JsonSerialize(using = Time2Int.class)	
	@JsonProperty("Duration1")
	public String getDuration1(){
		return this.Duration;
	}
	
	public void setDuration1(String Duration){
		this.Duration = Duration;
	}
	
	/**
	 * Graph layout position: x starts at OutlineLevel and moves right past parents and
	 * predecessors, y starts at ID and moves up past earlier parent tasks.
	 */
	public int x=0, y=0;
	
	public String Active;
	public String Manual;
	public String Type;
	public String IsNull;
	public String CreateDate;
	public String ManualStart;
	public String ManualFinish;
	@JsonSerialize(using = Time2Int.class)	
	public String ManualDuration;
	public int DurationFormat;
	public String Stop;
	public String Resume;
	public String ResumeValid;
	public String EffortDriven;
	public String Recurring;
	public String OverAllocated;
	public String Estimated;
	public String DisplayAsSummary;
	public String IsSubproject;
	public String IsSubprojectReadOnly;
	public String ExternalTask;
	public String EarlyStart;
	public String EarlyFinish;
	public String LateStart;
	public String LateFinish;
	public String StartVariance;
	public String FinishVariance;
	public String WorkVariance;
	public String FreeSlack;
	public String TotalSlack;
	public String StartSlack;
	public String FinishSlack;
	public String FixedCost;
	public String FixedCostAccrual;
	public String PercentWorkComplete;
	public String Cost;
	public String OvertimeCost;
	@JsonSerialize(using = Time2Int.class)
	public String OvertimeWork;
	public String ActualCost;
	public String ActualOvertimeCost;
	@JsonSerialize(using = Time2Int.class)
	public String ActualWork;
	@JsonSerialize(using = Time2Int.class)
	public String ActualOvertimeWork;
	@JsonSerialize(using = Time2Int.class)
	public String RegularWork;
	@JsonSerialize(using = Time2Int.class)
	public String RemainingDuration;
	public String RemainingCost;
	@JsonSerialize(using = Time2Int.class)
	public String RemainingWork;
	public String RemainingOvertimeCost;
	@JsonSerialize(using = Time2Int.class)
	public String RemainingOvertimeWork;
	public String ACWP;
	public String CV;
	public int CalendarUID;
	public String LevelAssignments;
	public String LevelingCanSplit;
	public String LevelingDelay;
	public String LevelingDelayFormat;
	public String IgnoreResourceCalendar;
	public String HideBar;
	public String Rollup;
	public String BCWS;
	public String BCWP;
	public String PhysicalPercentComplete;
	public String EarnedValueMethod;
	public String IsPublished;
	public String CommitmentType;
	

	
	@JacksonXmlElementWrapper(useWrapping = false)
	@JsonInclude(JsonInclude.Include.NON_EMPTY) // no empty element: MPXJ reads one as an entry
	public List<TimephasedData> TimephasedData;
 

}
