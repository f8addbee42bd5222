/*
 * Carries portal setting data on top of GeneralDataVO: an untyped authorizable object with its oid
 * and meta value, a task tab, a set of menus and a setting string. Each field is reached only
 * through a plain getter and setter pair with no checks.
 */
package org.evlaren.system.portal.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.system.menu.vo.MenuVO;

public class PortalSettingVO extends GeneralDataVO{

	/**
	 * Holds the same text as the authorizable field's name.
	 */
	public static final String AUTHORIZABLE = "authorizable";
	/**
	 * Typed as Object, so callers must cast it when they read it back.
	 */
	private Object authorizable;
	private String taskTab;
	private Set<MenuVO> broadMenus;
	private String ableOid;
	private String ableMetaValue;
	
	private String setting;
	
	public Object getAuthorizable() {
		return authorizable;
	}
	public void setAuthorizable(Object authorizable) {
		this.authorizable = authorizable;
	}
	public String getAbleOid() {
		return ableOid;
	}
	public void setAbleOid(String ableOid) {
		this.ableOid = ableOid;
	}
	public String getAbleMetaValue() {
		return ableMetaValue;
	}
	public void setAbleMetaValue(String ableMetaValue) {
		this.ableMetaValue = ableMetaValue;
	}
	public String getTaskTab() {
		return taskTab;
	}
	public void setTaskTab(String taskTab) {
		this.taskTab = taskTab;
	}
	public Set<MenuVO> getBroadMenus() {
		return broadMenus;
	}
	public void setBroadMenus(Set<MenuVO> broadMenus) {
		this.broadMenus = broadMenus;
	}
	public String getSetting() {
		return setting;
	}
	public void setSetting(String setting) {
		this.setting = setting;
	}
}
