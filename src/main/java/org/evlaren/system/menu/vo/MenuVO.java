/*
 * Holds one menu entry as a node of the menu tree: the activity it opens, how it opens,
 * visibility, order, icon, tip, URL, and the parent and child links that form the tree. The public
 * string constants name properties for code that refers to fields by name. Parent and child links
 * are set separately, so building a tree means calling both addChildren on the parent and
 * setParent on the child.
 */
package org.evlaren.system.menu.vo;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.metadata.core.MActivity;

public class MenuVO extends TreeBasicDataVO {

	private boolean showPicOnly = false;

	public boolean isShowPicOnly() {
		return showPicOnly;
	}

	public void setShowPicOnly(boolean showPicOnly) {
		this.showPicOnly = showPicOnly;
	}

	public static final String ACTIVITY = "activity";

	/**
	 * 1:N relation to MActivity Activity
	 */
	private MActivity activity;

	/**
	 * Property name for target; the field starts at -1, which is outside the 0 to 3 open modes
	 * listed below, so an unset target can be told apart.
	 */
	public static final String TARGET = "target";

	/**
	 * 打开方式 (modal)Window 0 dialog 1 popup 2 frame 3
	 */
	private short target = -1;

	public static final String VISIBILE = "visibile";

	/**
	 * non-nullable property
	 */
	private boolean visible;

	public static final String ORDER = "order";

	/**
	 * non-nullable property
	 */
	private int order;
	
	/**
	 * non-nullable property
	 */
	private boolean authoriable;

	/**
	 * filed for the direct load menuicon
	 */
	public static final String ICON = "icon";

	/**
	 * the css class of menu
	 */
	private String icon;

	/**
	 * filed for the menu tip
	 */
	public static final String TIP = "tip";

	/**
	 * the menu tip
	 */
	private String tip;

	/**
	 * filed for the menu tpye of condiction
	 */
	public static final String MENUTYPECON = "menuTypeCon";

	/**
	 * the menu type condiction
	 */
	private short menuTypeCon = -1;


	/**
	 * Returns -1 until a value is set, because the field starts at -1 like target.
	 */
	public short getMenuTypeCon() {
		return menuTypeCon;
	}

	public void setMenuTypeCon(short menuTypeCon) {
		this.menuTypeCon = menuTypeCon;
	}


	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}


	public MActivity getActivity() {
		return activity;
	}

	public void setActivity(MActivity activity) {
		this.activity = activity;
	}

	public short getTarget() {
		return target;
	}

	public void setTarget(short target) {
		this.target = target;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}


	private String url;

	private MenuVO parent;

	/**
	 * Starts as an empty raw list so addChildren can append without a null check; after
	 * setChildren(null), later addChildren calls throw NullPointerException.
	 */
	private List children = new ArrayList();





	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public MenuVO getParent() {
		return parent;
	}

	public void setParent(MenuVO parent) {
		this.parent = parent;
	}

	/**
	 * Returns the live list rather than a copy, so changes made through it change this node's
	 * children.
	 */
	public List getChildren() {
		return children;
	}

	public void setChildren(List children) {
		this.children = children;
	}

	/**
	 * Appends one child in call order, and duplicates are kept; it does not set the child's
	 * parent, so callers that use getParent must also call setParent on the child.
	 */
	public void addChildren(MenuVO children) {
		this.getChildren().add(children);
	}


	public static final String MODULECON = "moduleCon";
	
	/**
	 * modula condicion
	 */
	private String moduleCon;

	public String getModuleCon() {
		return moduleCon;
	}

	public void setModuleCon(String moduleCon) {
		this.moduleCon = moduleCon;
	}
	

	public boolean isAuthoriable() {
		return authoriable;
	}

	public void setAuthoriable(boolean authoriable) {
		this.authoriable = authoriable;
	}

	
}
