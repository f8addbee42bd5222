/*
 * Defines one screen of a metadata class, mapped to table m_ui. It carries a size, a title, a type
 * code from MUITypeCon, main and standard flags and the owning MClass. It also holds two ordered
 * child lists, activity actions and screen items, each persisted by its order_index column, saved
 * with the screen by cascade all and loaded eagerly. An optional voucher relation ties the screen
 * to a workflow entry.
 */
package org.evlaren.metadata.ui.core;

import java.util.List;

import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MNameElement;
import org.evlaren.workflow.core.WfVoucherRelation;

/**
 * @hibernate.class table="m_ui"
 */
public class MUI extends MNameElement {
	/**
	 * Height and width default to -1. As shorts they hold at most 32767.
	 */
	private short height = -1;
	
	public short getHeight() {
		return height;
	}

	public void setHeight(short height) {
		this.height = height;
	}
	
	 
	private short width = -1;

	public short getWidth() {
		return width;
	}

	public void setWidth(short width) {
		this.width = width;
	}
	
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	
	/**
	 * @mdd.label 界面类型
	 */
	private short mUITypeCon = -1;

	/**
	 * @hibernate.property column="m_ui_type_con"
	 *                     length="2" not-null="true"
	 */
	public short getMUITypeCon() {
		// The column is not-null, but the -1 default still satisfies that rule, so a screen saved
		// without a type stores -1 instead of failing.
		return mUITypeCon;
	}

	public void setMUITypeCon(short mUITypeCon) {
		this.mUITypeCon = mUITypeCon;
	}

	/**
	 * @mdd.label 是否主界面
	 */
	private boolean mainUI;

	/**
	 * @hibernate.property column="main_ui"
	 *                     length="1" not-null="true"
	 */
	public boolean isMainUI() {
		return mainUI;
	}

	public void setMainUI(boolean mainUI) {
		this.mainUI = mainUI;
	}
	
	/**
	 * @mdd.label 文档类别
	 */
	private MClass mClass;

	/**
	 * @hibernate.many-to-one column="m_class" cascade="all"
	 *                        lazy="proxy" not-null="true"
	 */
	@Override
	public MClass getMClass() {
		// Mapped not-null with cascade all, so a screen needs a class before it is saved, and
		// saving the screen also saves or updates that class.
		return mClass;
	}

	@Override
	public void setMClass(MClass mClass) {
		this.mClass = mClass;
	}
	
	/**
	 * @mdd.label 标准界面
	 */
	private boolean standard;

	/**
	 * @hibernate.property column="std" length="1"
	 */
	public boolean isStandard() {
		return standard;
	}

	public void setStandard(boolean standard) {
		this.standard = standard;
	}
	
	/**
	 * @mdd.label 动作执行列表
	 */
	private List mActivityActionList;

	/**
	 * @hibernate.list cascade="all" lazy="false"
	 * @hibernate.collection-key column="m_ui"
	 * @hibernate.collection-index column="order_index"
	 * @hibernate.collection-one-to-many class="org.evlaren.metadata.ui.core.MActivityAction"
	 *   not-found="ignore"
	 */
	public List getMActivityActionList() {
		return mActivityActionList;
	}

	public void setMActivityActionList(List mActivityActionList) {
		this.mActivityActionList = mActivityActionList;
	}
	
	private List mUIItemList;

	/**
	 * @hibernate.list cascade="all" lazy="false"
	 * @hibernate.collection-key column="m_ui"
	 * @hibernate.collection-index column="order_index"
	 * @hibernate.collection-one-to-many class="org.evlaren.metadata.ui.core.MUIItem" not-found="ignore"
	 */
	public List getMUIItemList() {
		// Items keep their list order through order_index. Replacing the list through the setter
		// replaces the children that cascade all acts on.
		return mUIItemList;
	}

	public void setMUIItemList(List itemlist) {
		this.mUIItemList = itemlist;
	}

	/**
	 * @mdd.label 所属凭证分录
	 */
	private WfVoucherRelation wfVoucherRelation;

	/**
	 * @hibernate.many-to-one column="wf_voucher_relation" lazy="proxy"
	 */
	public WfVoucherRelation getWfVoucherRelation() {
		return wfVoucherRelation;
	}

	public void setWfVoucherRelation(WfVoucherRelation wfVoucherRelation) {
		this.wfVoucherRelation = wfVoucherRelation;
	}
	
}
