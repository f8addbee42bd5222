package org.evlaren.office.utils.mpp;

/**
 * A resource summary whose department is stored by name, not by UID.
 */
public class Principal {
	public int UID;// 资源UID
	public String Name;// 资源名称
	public String Department;// 部门
}
