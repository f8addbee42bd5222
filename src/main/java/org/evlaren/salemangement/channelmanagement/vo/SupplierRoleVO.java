package org.evlaren.salemangement.channelmanagement.vo;

import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * A menu role owned by one supplier, giving an admin flag, a data-permission scope and a set of
 * menus.
 */
public class SupplierRoleVO extends GeneralVoucherVO {
	
	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;

	/**
	 * 名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 是否管理员角色（拥有所有权限的角色）
	 * 
	 */
	public static final String ADMIN = "admin";
	private boolean admin;

	/**
	 * 数据权限<br>
	 * -1：全部(系统管理员)<br>
	 * 1：资源权限<br>
	 * 2：本组织及其下组织级联<br>
	 * 3：本组织<br>
	 * 4：本部门<br>
	 * 5：本人<br>
	 * 6：客户专员
	 */
	public static final String DATAPERMISSION = "dataPermission";
	/**
	 * Defaults to -1, the "all data" scope, so a new role that never sets this field gets the
	 * widest access.
	 */
	private short dataPermission = -1;
	
	/**
	 * 菜单
	 */
	public static final String MENUS = "menus";
	/**
	 * A raw Set with no declared element type; it stays null until set, so callers must allow for
	 * null.
	 */
	private Set menus;

	/**
	 * @return the supplier
	 */
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	/**
	 * @param supplier the supplier to set
	 */
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the admin
	 */
	public boolean isAdmin() {
		return admin;
	}

	/**
	 * @param admin the admin to set
	 */
	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	/**
	 * @return the dataPermission
	 */
	public short getDataPermission() {
		return dataPermission;
	}

	/**
	 * @param dataPermission the dataPermission to set
	 */
	public void setDataPermission(short dataPermission) {
		this.dataPermission = dataPermission;
	}

	/**
	 * @return the menus
	 */
	public Set getMenus() {
		return menus;
	}

	/**
	 * @param menus the menus to set
	 */
	public void setMenus(Set menus) {
		this.menus = menus;
	}
	
}
