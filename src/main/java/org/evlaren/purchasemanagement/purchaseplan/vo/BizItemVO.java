/*
 * Holds a title, a type and an owning department for a voucher. The string constants give the
 * names of those three properties for code that refers to them by name. All other voucher state is
 * inherited from HdVoucherVO.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.purchasemanagement.basismaterial.vo.BizItemTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class BizItemVO extends HdVoucherVO {
	/**
	 * 标题
	 */
	public final static String TITLE = "title", TYPE = "type",
			DEPARTMENT = "department";

	private String title;
	private BizItemTypeVO type;
	private DepartmentVO department;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BizItemTypeVO getType() {
		return type;
	}

	public void setType(BizItemTypeVO type) {
		this.type = type;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

}
