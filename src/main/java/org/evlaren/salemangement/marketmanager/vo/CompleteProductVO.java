package org.evlaren.salemangement.marketmanager.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 竞品信息
 *
 * A competitor's product near a project; code and name are each unique. Market observations of it are
 * kept in CompleteProductMarketVO.
 */
public class CompleteProductVO extends PHDVoucherVO {

	/**
	 * 编码
	 */
	public static final String CODE = "code";
	private String code;

	/**
	 * 名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 经办部门
	 */
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

}
