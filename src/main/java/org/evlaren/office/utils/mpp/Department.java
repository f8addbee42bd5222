/*
 * Department record holding a UID and a display name.
 */
package org.evlaren.office.utils.mpp;

public class Department {
	public int UID;// 部门UID
	public String Name;// 部门名称
}
