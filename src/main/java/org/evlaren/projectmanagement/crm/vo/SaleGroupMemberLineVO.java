/*
 * Member row of a SaleGroupVO. It records a staff reference, name, department string, position,
 * post, join and leave dates, and flags for leader, active membership, group data permission and
 * public membership. The class holds data only: each field has a getter and setter, most with a
 * public name constant, and none of them check or derive values.
 */
package org.evlaren.projectmanagement.crm.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleGroupMemberLineVO extends HdBasicDataDetailVO {

	public static final String NAME = "name";
	/**
	 * Free-text name kept beside projectStaff. Nothing in this class keeps the two in step.
	 */
	private String name;
	
	/**
	 * 部门代码
	 */
	public static final String DEPTSTR="deptStr";
	private String deptStr;

	public static final String POSITION = "position";
	/**
	 * Plain string with no link to any other record.
	 */
	private String position;

	public static final String POST = "post";
	/**
	 * Plain string, separate from position.
	 */
	private String post;

	/**
	 * 项目人员
	 */
	public static final String PROJECTSTAFF = "projectStaff";
	/**
	 * Staff record this member row points to. It may be null, since nothing here enforces it.
	 */
	private StaffVO projectStaff;

	/**
	 * 加入日期
	 */
	public static final String JOINDATE = "joinDate";
	private Date joinDate;

	/**
	 * 是否组长
	 */
	public static final String LEADER = "leader";
	private boolean leader;

	/**
	 * 是否有效成员
	 */
	public static final String INGROUP = "inGroup";
	private boolean inGroup;

	/**
	 * 离开日期
	 */
	public static final String LEAVEDATE = "leaveDate";
	private Date leaveDate;

	/**
	 * Back-reference to the owning group, whose member rows come from
	 * SaleGroupVO.getSaleGroupMemberLine. It has no name constant and is set only through
	 * setParent.
	 */
	private  SaleGroupVO parent;
	
	/**
	 * 是否是小组数据权限
	 */
	public static final String GROUPDATAAUTH = "groupDataAuth";
	/**
	 * Flag stored as given. This class attaches no behavior to it.
	 */
	private boolean groupDataAuth;
	
	
	
	
	/**
	 * 是否是公共成员
	 */
	public static final String PUBLICMEMBER = "publicMember";
	/**
	 * Stored independently of the owning group's publicGroup flag.
	 */
	private boolean publicMember;
	
	
	
	
	/**
	 * Leaves every flag false and every reference null.
	 */
	public SaleGroupMemberLineVO() {
		super();
	}

	/**
	 * 加入日期
	 * 
	 * @return 加入日期
	 */
	public java.sql.Date getJoinDate() {
		return joinDate;
	}

	/**
	 * 加入日期
	 * 
	 * @param joinDate
	 *            加入日期
	 */
	public void setJoinDate(java.sql.Date joinDate) {
		this.joinDate = joinDate;
	}

	/**
	 * 是否组长
	 * 
	 * @return 是否组长
	 */
	public boolean isLeader() {
		return leader;
	}

	/**
	 * 是否组长
	 * 
	 * @param leader
	 *            是否组长
	 */
	public void setLeader(boolean leader) {
		this.leader = leader;
	}

	/**
	 * 是否有效成员
	 * 
	 * @return 是否有效成员
	 */
	public boolean isInGroup() {
		return inGroup;
	}

	/**
	 * 是否有效成员
	 * 
	 * @param inGroup
	 *            是否有效成员
	 */
	public void setInGroup(boolean inGroup) {
		this.inGroup = inGroup;
	}

	/**
	 * 离开日期
	 * 
	 * @return 离开日期
	 */
	public java.sql.Date getLeaveDate() {
		return leaveDate;
	}

	/**
	 * 离开日期
	 * 
	 * @param leaveDate
	 *            离开日期
	 */
	public void setLeaveDate(java.sql.Date leaveDate) {
		this.leaveDate = leaveDate;
	}

	public SaleGroupVO getParent() {
		return parent;
	}

	public void setParent(SaleGroupVO parent) {
		this.parent = parent;
	}

	public String getDeptStr() {
		return deptStr;
	}

	public void setDeptStr(String deptStr) {
		this.deptStr = deptStr;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	/**
	 * Returns the stored reference unchanged, which may be null.
	 */
	public StaffVO getProjectStaff() {
		return projectStaff;
	}

	public void setProjectStaff(StaffVO projectStaff) {
		this.projectStaff = projectStaff;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isGroupDataAuth() {
		return groupDataAuth;
	}

	public void setGroupDataAuth(boolean groupDataAuth) {
		this.groupDataAuth = groupDataAuth;
	}

	public boolean isPublicMember() {
		return publicMember;
	}

	/**
	 * Plain setter. Nothing compares this value with the parent group's publicGroup.
	 */
	public void setPublicMember(boolean publicMember) {
		this.publicMember = publicMember;
	}
	
	

}
