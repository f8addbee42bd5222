/*
 * Holds a project schedule that Jackson maps to and from XML, and converts its tasks between a
 * flat ID-ordered list and a nested outline. formatForJSON and formatForGraph sort tasks by ID and
 * keep a stack of open ancestors to find each task's parent from its OutlineLevel. The JSON form
 * nests children and moves matching assignments onto their tasks; the graph form keeps the list
 * flat and computes x/y layout positions. formatForXML undoes the JSON form. The private isTree
 * flag records which form the tasks are in and decides which conversions run.
 */
package org.evlaren.office.utils.mpp;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class Project {

	/* ****
	 * Project Fields
	 */
	
	@JacksonXmlProperty(isAttribute=true)
	public String xmlns = "http://schemas.microsoft.com/project";
	public int UID;
	public String Name;
	public String Title;
	public String Subject;
	public String StartDate;
	public String FinishDate;
	public int CalendarUID;
	
	@JacksonXmlElementWrapper( localName = "Calendars")
	@JacksonXmlProperty(localName = "Calendar")
	public List<Calendar> Calendars;

	@JacksonXmlElementWrapper( localName = "Resources")
	@JacksonXmlProperty(localName = "Resource")
	public List<Resource> Resources;

	/**
	 * In flat form this holds every task in ID order; after formatForJSON it holds only outline
	 * roots, with the rest reached through children lists.
	 */
	@JacksonXmlElementWrapper( localName = "Tasks")
	@JacksonXmlProperty(localName = "Task")
	public List<Task> Tasks;

	/**
	 * In flat form this holds all assignments; after formatForJSON only those whose TaskUID
	 * matched no task remain here, the others sit on their tasks.
	 */
	@JacksonXmlElementWrapper( localName = "Assignments")
	@JacksonXmlProperty(localName = "Assignment")
	public List<Assignment> Assignments;

	@JacksonXmlElementWrapper( localName = "ExtendedAttributes")
	@JacksonXmlProperty(localName = "ExtendedAttribute")
	public List<ExtendedAttribute> ExtendedAttributes;
	

	@JacksonXmlElementWrapper( localName = "Departments")
	@JacksonXmlProperty(localName = "Department")
	public List<Department> Departments;

	@JacksonXmlElementWrapper( localName = "Principals")
	@JacksonXmlProperty(localName = "Principal")
	public List<Principal> Principals;

	
	/* ****
	 * format Fields
	 */

	private boolean isTree = false;

	/**
	 * Marks the tasks as already nested, so formatForXML flattens them and formatForJSON and
	 * formatForGraph leave them alone; returns this for chaining.
	 */
	public Project setTree() {
		this.isTree = true;
		return this;
	}
	
	/**
	 * The settings from here down are carried through as text; no method here reads or changes
	 * them.
	 */
	public String Author;
	public String CreationDate;
	public String LastSaved;
	public String ScheduleFromStart;
	public String FYStartDate;
	public String CriticalSlackLimit;
	public String CurrencyDigits;
	public String CurrencySymbol;
	public String CurrencyCode;
	public String CurrencySymbolPosition;
	public String DefaultStartTime;
	public String DefaultFinishTime;
	public String MinutesPerDay;
	public String MinutesPerWeek;
	public String DaysPerMonth;
	public String DefaultTaskType;
	public String DefaultFixedCostAccrual;
	public String DefaultStandardRate;
	public String DefaultOvertimeRate;
	public String DurationFormat;
	public String WorkFormat;
	public String EditableActualCosts;
	public String HonorConstraints;
	public String InsertedProjectsLikeSummary;
	public String MultipleCriticalPaths;
	public String NewTasksEffortDriven;
	public String NewTasksEstimated;
	public String SplitsInProgressTasks;
	public String SpreadActualCost;
	public String SpreadPercentComplete;
	public String TaskUpdatesResource;
	public String FiscalYearStart;
	public String WeekStartDay;
	public String MoveCompletedEndsBack;
	public String MoveRemainingStartsBack;
	public String MoveRemainingStartsForward;
	public String MoveCompletedEndsForward;
	public String BaselineForEarnedValue;
	public String AutoAddNewResourcesAndTasks;
	public String StatusDate;
	public String CurrentDate;
	public String MicrosoftProjectServerURL;
	public String Autolink;
	public String NewTaskStartDate;
	public String NewTasksAreManual;
	public String DefaultTaskEVMethod;
	public String ProjectExternallyEdited;
	public String ExtendedCreationDate;
	public String ActualsInSync;
	public String RemoveFileProperties;
	public String AdminProject;
	public String UpdateManuallyScheduledTasksWhenEditingLinks;
	public String KeepTaskOnNearestWorkingTimeWhenMadeAutoScheduled;
	
	

	/**
	 * Flattening runs only in tree form with tasks present, but the namespace reset and the date
	 * fill run on every call, so this also works on a flat project.
	 */
	public Project formatForXML() {

		if (this.Tasks != null && this.isTree) {

			if (this.Title == null || this.Title.isEmpty()) {
				this.Title = this.Name;
			}
			
			List<Task> container = new ArrayList<>();
			
			formatList(this.Tasks, container);
			
			this.Tasks = container;
			
			// Must follow the flattening, because it walks this.Tasks and nested tasks must
			// already be in that list for their assignments to be collected.
			formatAssignmentList();
			
			this.isTree = false;
		}
		
		this.xmlns = "http://schemas.microsoft.com/project";
		
		// Dates are compared as strings, so min and max hold only for timestamps of one fixed
		// format; if only FinishDate is missing, an existing StartDate can still be moved earlier.
		if(this.StartDate == null || this.FinishDate == null) projectStartAndFinish(this.Tasks);
		
		return this;

	}
	
	/**
	 * Depth-first pre-order: each non-null task is appended just before its descendants, then its
	 * children list is cleared so the output has no nesting.
	 */
	private void formatList(List<Task> Tasks, List<Task> container) {
		if(Tasks != null) {
			for (Task task : Tasks) {
				if (task != null) {
					container.add(task);
					if(task.children != null) formatList(task.children, container);
					
					task.children = null;
				}
			}
		}
	}
	
	/**
	 * The current project-level list is discarded first, so only assignments stored on tasks
	 * survive.
	 */
	private void formatAssignmentList() {
		this.Assignments = null;
		List<Assignment> list = new ArrayList<>();
		
		for(Task task : this.Tasks) {
			if(task != null && task.Assignments != null) {
				for(Assignment assignment : task.Assignments) {
					
					// An empty or null assignment date falls back to the owning task's date, and
					// TaskUID is rewritten from the task that held the assignment.
					assignment.Start = assignment.Start != null && !assignment.Start.isEmpty()? assignment.Start : task.Start;
					assignment.Finish = assignment.Finish != null && !assignment.Finish.isEmpty()? assignment.Finish : task.Finish;
					
					assignment.TaskUID = task.UID;
					
					list.add(assignment);
				}
				
				task.Assignments = null;
			}
		}
		
		this.Assignments = list;
	}

	// *********
	// Json Format

	public Project formatForJSON() {
		
		this.xmlns = null;
		
		if (this.Tasks != null && !this.isTree) {

			// The stack walk below reads outline levels in ID order, so the sort must come first.
			this.sort();

			if (this.Name == null || this.Name.isEmpty()) {
				this.Name = this.Title;
			}

			Task prevTask = null;
			Task parent;
			Stack<Task> stack = new Stack<>();

			for (Iterator<Task> it = this.Tasks.iterator(); it.hasNext();) {
				Task task = it.next();
				
				// Runs before the placeholder check, so assignments with TaskUID 0 move onto the
				// placeholder task and are dropped with it.
				formatAssignmentTree(task);
				
				// A task whose level, UID and ID are all 0 is treated as a placeholder and
				// removed.
				if (task.OutlineLevel == 0 && task.UID == 0 && task.ID == 0) {
					it.remove();
					continue;
				}

				if (prevTask == null) {
					prevTask = task;
					continue;
				}

				parent = null;

				// Example with levels A1, B2, C3, D2, E1: B goes under A (stack A), C under B
				// (stack A,B), D pops B and goes under A, E pops A and stays a root; a same-level
				// task with an empty stack also stays a root.
				if (task.OutlineLevel > prevTask.OutlineLevel) {
					parent = prevTask;
					stack.push(parent);
				} else if (task.OutlineLevel == prevTask.OutlineLevel) {
					if (!stack.isEmpty())
						parent = stack.lastElement();
				} else {
					while (!stack.isEmpty() && stack.lastElement().OutlineLevel >= task.OutlineLevel)
						stack.pop();
					if (!stack.isEmpty())
						parent = stack.lastElement();
				}

				if (parent != null) {

					// Nested tasks leave the flat list, so this.Tasks ends with roots only; roots
					// keep whatever ParentTaskUID they had.
					task.ParentTaskUID = parent.UID;

					if (parent.children == null)
						parent.children = new ArrayList<Task>();

					parent.children.add(task);

					it.remove();
				}

				prevTask = task;
			}

			// drop the first empty placeholder resource
			if(this.Resources!=null && this.Resources.size() > 0) {

				for(Iterator<Resource> it = this.Resources.iterator(); it.hasNext();) {

					Resource res = it.next();
					if(res.UID==0 && res.ID==0 && res.Name==null) {
						it.remove();
						break;
					}

				}

			}

			this.isTree = true;

		}

		return this;

	}

	/**
	 * Moves each project-level assignment whose TaskUID equals this task's UID onto the task,
	 * removing it from this.Assignments so later tasks skip it.
	 */
	private void formatAssignmentTree(Task task) {
		if(this.Assignments != null && task != null) {

			for(Iterator<Assignment> it = this.Assignments.iterator(); it.hasNext();) {

				Assignment assignment = it.next();

				if(task.UID == assignment.TaskUID) {
					
					task.Assignments = task.Assignments == null? new ArrayList<Assignment>() : task.Assignments;
					task.Assignments.add(assignment);
					
					it.remove();
				}
			}
		}
	}

	/**
	 * Sorts in place by ascending ID; Collections.sort is stable, so tasks with equal IDs keep
	 * their order.
	 */
	public Project sort() {

		if (this.Tasks != null) {
			Collections.sort(this.Tasks, new Comparator<Task>() {

				@Override
				public int compare(Task o1, Task o2) {
					return o1.ID - o2.ID;
				}
			});
		}
		return this;
	}
	
	/**
	 * Lowers StartDate to the smallest task Start and raises FinishDate to the largest Finish,
	 * recursing into children; while a date is still null it takes the next task's value outright.
	 * Always returns null.
	 */
	private String projectStartAndFinish(List<Task> tasks) {
		if (tasks != null) {
			
			for(Task task : tasks) {
				
				if(this.StartDate == null) this.StartDate = task.Start;
				else if(task.Start != null && this.StartDate.compareTo(task.Start) > 0) this.StartDate = task.Start;
				
				if(this.FinishDate == null) this.FinishDate = task.Finish;
				else if(task.Finish != null && task.Finish.compareTo(this.FinishDate) > 0) this.FinishDate = task.Finish;
				
				projectStartAndFinish(task.children);
									
			}

		}
		return null;
	}

	// *********
	// Graph Format

	public Project formatForGraph() {
		
		this.xmlns = null;
		
		// Maps a parent UID to its direct children; roots are stored under key 0.
		Map<Integer, List<Task>> tree = new HashMap<>();
		
		if (this.Tasks != null && !this.isTree) {

			this.sort();

			if (this.Name == null || this.Name.isEmpty()) {
				this.Name = this.Title;
			}

			Task prevTask = null;
			Task parent;
			
			// Maps a task to every task reachable from it along successor links.
			Map<Task, Set<Task>> linkMap = new HashMap<>();

			Stack<Task> stack = new Stack<>();

			for (Iterator<Task> it = this.Tasks.iterator(); it.hasNext();) {
				Task task = it.next();

				task.x = task.OutlineLevel;
				task.y = task.ID;

				if (task.OutlineLevel == 0 && task.UID == 0 && task.ID == 0) {
					it.remove();
					continue;
				}
				
				Set<Task> tops = getTopsTask(task);
				if(!tops.isEmpty()) linkMap.put(task, tops);


				if (prevTask == null) {
					prevTask = task;
					continue;
				}

				parent = null;

				if (task.OutlineLevel > prevTask.OutlineLevel) {
					parent = prevTask;
					stack.push(parent);
				} else if (task.OutlineLevel == prevTask.OutlineLevel) {
					if (!stack.isEmpty()) parent = stack.lastElement();
				} else {
					while (!stack.isEmpty() && stack.lastElement().OutlineLevel >= task.OutlineLevel) stack.pop();
					if (!stack.isEmpty()) parent = stack.lastElement();
				}

				// Unlike formatForJSON, tasks stay in the flat list and only the tree map records
				// nesting; roots get ParentTaskUID 0.
				int puid = 0;
				if(parent != null) puid = parent.UID;
				
				task.ParentTaskUID = puid;

				List<Task> children = tree.get(puid);
				if(children == null) {
					children = new ArrayList<>();
					tree.put(puid, children);
				}
				
				children.add(task);

				prevTask = task;

			}

			// shift rows up by one for every preceding task that has children
			int osy = 0;
			// Example: IDs 1, 2, 3 where task 1 has children give y values 1, 1, 2.
			for (Iterator<Task> it = this.Tasks.iterator(); it.hasNext();) {
				Task task = it.next();
				task.y += osy;
				if(tree.containsKey(task.UID)) osy--;
			}

			// drop the first empty placeholder resource
			if(this.Resources!=null && this.Resources.size() > 0) {

				for(Iterator<Resource> it = this.Resources.iterator(); it.hasNext();) {

					Resource res = it.next();
					
					if(res.UID==0 && res.ID==0 && res.Name==null) {
						it.remove();
						break;
					}

				}

			}
			

			
			for (Iterator<Task> it = linkMap.keySet().iterator(); it.hasNext();) {
				Task task = it.next();
				setGraphX(task, linkMap, tree);
			}
			
		}

		return this;

	}
	
	private void setGraphX(Task task, Map<Task, Set<Task>> linkMap, Map<Integer, List<Task>> tree) {
		setGraphX(task, linkMap, tree, new HashSet<Task>());
	}

	private void setGraphX(Task task, Map<Task, Set<Task>> linkMap, Map<Integer, List<Task>> tree, Set<Task> path) {
		// Stops on a task already on the current recursion chain, which ends link cycles; the
		// removal at the end lets a task be reached again by another route.
		if(!path.add(task)) return;

		Set<Task> tops = linkMap.get(task);
		// A successor moves to one column right of this task only when it is not already further
		// right.
		if(tops != null) for(Task t : tops) if(t.x <= task.x){ t.x = task.x + 1; setGraphX(t, linkMap, tree, path); }

		List<Task> children = tree.get(task.UID);
		
		// Children are set to exactly one column right of the parent, whatever x they had, then
		// laid out in turn.
		if(children != null) for(Task child : children) { child.x = task.x + 1; setGraphX(child, linkMap, tree, path); }

		path.remove(task);
	}
	
	/**
	 * Returns every task that depends on predTask directly or through a chain of links; the UID
	 * map is rebuilt on each call, and a duplicate UID keeps the last task.
	 */
	private Set<Task> getTopsTask(Task predTask){
		Set<Task> q = new HashSet<>();
		Map<Integer, Task> byUid = new HashMap<>();
		for (Task t : this.Tasks) byUid.put(t.UID, t);
		collectTopsTask(predTask, q, byUid);
		return q;
	}

	/**
	 * Resolves PredecessorUID by matching it against task UIDs in the list. Links with UID 0 are
	 * removed from the task as a side effect.
	 */
	private void collectTopsTask(Task predTask, Set<Task> q, Map<Integer, Task> byUid){
		for (Iterator<Task> it = this.Tasks.iterator(); it.hasNext();) {
			Task task = it.next();
			if(task.PredecessorLink != null && task.PredecessorLink.size() > 0) {
				for(Iterator<PredecessorLink> it1 = task.PredecessorLink.iterator(); it1.hasNext();) {
					
					PredecessorLink link = it1.next();

					if(link.PredecessorUID == 0) {
						it1.remove();
						continue;
					}
					
					Task linkTask = byUid.get(link.PredecessorUID);
					if(linkTask == null) continue;

					// q.add returns false for a task already collected, which ends the recursion
					// on cycles and on repeated successors.
					if(linkTask == predTask && q.add(task)) {
						collectTopsTask(task, q, byUid);
						
					}
					
				}
			}
		}
		
	}

}
