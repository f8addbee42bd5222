/*
 * Holds one desk shortcut for a user: the workflow activity or menu it opens, its icon, its
 * display position and a visibility flag.
 */
package org.evlaren.personaldesk.dg_personaldesk.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p>
 * Title: ShortcutVO
 * </p>
 * 
 */
public class ShortcutVO extends GeneralDataVO {

	// 桌面快捷键映射（AFP工作流的功能节点，android中service信息）
	public final static String ACTIVITY = "activity";
	/**
	 * getCommonJobs replaces this with the MActivity loaded by its oid.
	 */
	private MActivity activity;

	// 桌面快捷键映射（PDA的activity）
	public final static String MENUID = "menuId";
	private String menuId;

	// 桌面快捷键菜单的图标编号
	public final static String ICONID = "iconId";
	/**
	 * Starts at -1 until an icon is set, while displayOrder and invisibility start at the Java
	 * defaults 0 and false.
	 */
	private short iconId = -1;

	// 桌面快捷键菜单的显示排序
	public final static String DISPLAYORDER = "displayOrder";
	private int displayOrder;

	// 桌面快捷键菜单是否可见
	public final static String INVISIBILITY = "invisibility";
	private boolean invisibility;

	// 所属用户
	public final static String USER = "user";
	/**
	 * A full UserVO, so queries reach its oid through the path "user.oid".
	 */
	private UserVO user;

	// getters/setters
	public MActivity getActivity() {
		return activity;
	}

	public void setActivity(MActivity activity) {
		this.activity = activity;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public short getIconId() {
		return iconId;
	}

	public void setIconId(short iconId) {
		this.iconId = iconId;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public boolean isInvisibility() {
		return invisibility;
	}

	public void setInvisibility(boolean invisibility) {
		this.invisibility = invisibility;
	}

	public UserVO getUser() {
		return user;
	}

	public void setUser(UserVO user) {
		this.user = user;
	}
}
