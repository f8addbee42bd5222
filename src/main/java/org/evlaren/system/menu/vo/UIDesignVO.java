/*
 * Holds one UI design record, a page hung on a menu or a component, with the interface definition
 * kept as a JSON string in uiData. Each field has a matching name constant for property-based
 * access.
 */
package org.evlaren.system.menu.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.system.constant.UIType;

/**
 * 界面设计 页面(挂在菜单上)或组件的设计数据, uiData 为界面定义的JSON
 */
public class UIDesignVO extends GeneralDataVO {

	/**
	 * 名称
	 */
	public static final String NAME = "name";

	private String name;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";

	private String remark;

	/**
	 * 对应的结果(mntInput, mainInitial ...)
	 */
	public static final String RESULT = "result";

	/**
	 * A free-form string naming the result this design serves, such as mntInput or mainInitial;
	 * nothing here checks it against a fixed set.
	 */
	private String result;

	/**
	 * 界面定义(JSON)
	 */
	public static final String UIDATA = "uiData";

	private String uiData;

	/**
	 * 界面分类
	 */
	public static final String UITYPE = "uiType";

	private UIType uiType;

	/**
	 * 是否共享
	 */
	public static final String SHARE = "share";

	/**
	 * A primitive, so it defaults to false (not shared) until set.
	 */
	private boolean share;

	/**
	 * 所属菜单主键
	 */
	public static final String MENUOID = "menuOid";

	/**
	 * Holds the menu's key as a plain string rather than a menu object, so loading this record
	 * does not bring the menu with it.
	 */
	private String menuOid;

	/**
	 * 顺序号
	 */
	public static final String INDEX = "index";

	/**
	 * A primitive int, so it is 0 when no order has been given; several designs left unset will
	 * all share that value.
	 */
	private int index;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getUiData() {
		return uiData;
	}

	public void setUiData(String uiData) {
		this.uiData = uiData;
	}

	public UIType getUiType() {
		return uiType;
	}

	public void setUiType(UIType uiType) {
		this.uiType = uiType;
	}

	public boolean isShare() {
		return share;
	}

	public void setShare(boolean share) {
		this.share = share;
	}

	public String getMenuOid() {
		return menuOid;
	}

	public void setMenuOid(String menuOid) {
		this.menuOid = menuOid;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
