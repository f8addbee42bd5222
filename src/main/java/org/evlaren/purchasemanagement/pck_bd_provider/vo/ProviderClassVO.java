/*
 * Holds a supplier-group tree node and works out its parent's structure code from its own.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * <p>表名:org_provider_class</p>
 * <p>描述:供方分组档案</p>
 */
public class ProviderClassVO extends TreeBasicDataVO {
	private Collection departments;
	
	/**上级结构编号：去掉本级末尾4位*/
	public String getPstruId() {
		// Returns "" for a null code or one of four characters or fewer. For example, "00010002"
		// gives "0001", and "0001" gives "".
		String pstruId = "";
		String struId = getStruId();
		if (struId != null && struId.length() > 4) {
			pstruId = struId.substring(0, struId.length() - 4);
		}
		return pstruId;
	}

	public Collection getDepartments() {
		return departments;
	}

	public void setDepartments(Collection departments) {
		this.departments = departments;
	}

}
