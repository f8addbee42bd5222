/*
 * Holds a group yearly plan collection voucher: the department, an edit date and editor, the plan
 * year, the collected departments as a set and as text, and a name. It also keeps, per property
 * name, a list of OrderVO entries in a map that is created lazily by whichever order accessor runs
 * first.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class GroupYearPlanCollectVO extends GeneralVoucherVO {
	public GroupYearPlanCollectVO() {
		super();
	}

	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	public static final String EDITORDATE = "editorDate";
	/**
	 * Uses java.sql.Date, so it carries a date with no time of day.
	 */
	private Date editorDate;

	public static final String PLANYEAR = "planYear";
	private int planYear;

	public static final String EDITORPEOPLE = "editorPeople";
	private StaffVO editorPeople;

	public static final String COLLECTDEPARTS = "collectDeparts";
	/**
	 * Not tied to collectDepartsStr; updating one leaves the other unchanged.
	 */
	private Set collectDeparts;

	public static final String COLLECTDEPARTSSTR = "collectDepartsStr";
	private String collectDepartsStr;

	public static final String NAME = "name";
	private String name;

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public Date getEditorDate() {
		return editorDate;
	}

	public void setEditorDate(Date editorDate) {
		this.editorDate = editorDate;
	}

	public int getPlanYear() {
		return planYear;
	}

	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}

	public StaffVO getEditorPeople() {
		return editorPeople;
	}

	public void setEditorPeople(StaffVO editorPeople) {
		this.editorPeople = editorPeople;
	}

	public Set getCollectDeparts() {
		return collectDeparts;
	}

	public void setCollectDeparts(Set collectDeparts) {
		this.collectDeparts = collectDeparts;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Starts as null and is created on demand by getOrder or setOrder; it has no name constant, so
	 * it is reached only through those two methods.
	 */
	private Map<String, List<OrderVO>> orders;

	/**
	 * On the first call the map is null, so this creates it and returns null. Later calls return
	 * the list stored under property, or null if none was set. For example, getOrder("a") returns
	 * null on both the first and second call until setOrder("a", list) runs.
	 */
	public List<OrderVO> getOrder(String property) {
		if (orders == null) {
			orders = new HashMap<String, List<OrderVO>>();
			return null;
		} else {
			return orders.get(property);
		}
	}

	/**
	 * Creates the map if needed, then stores order under property. A later call with the same
	 * property replaces the earlier list.
	 */
	public void setOrder(String property, List<OrderVO> order) {
		if (orders == null) {
			orders = new HashMap<String, List<OrderVO>>();
		}
		orders.put(property, order);
	}

	public String getCollectDepartsStr() {
		return collectDepartsStr;
	}

	public void setCollectDepartsStr(String collectDepartsStr) {
		this.collectDepartsStr = collectDepartsStr;
	}

}
