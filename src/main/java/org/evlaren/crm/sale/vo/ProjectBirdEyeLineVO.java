/*
 * One body row of a project bird's-eye view, placing a building at a position given as free text
 * and pointing back to its ProjectBirdEyeVO header through parent.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;

/**
*描 述：项目鸟瞰图表体
*/
public class ProjectBirdEyeLineVO extends HdVoucherDetailVO{
	
	/**
	 * 参数描述：楼栋
	 */
	public static final String BUILDING = "building";
	private BuildingVO building;
	
	/**
	 * 参数描述：位置
	 */
	public static final String POSITION = "position";
	private String position;
	
	/**
	 * No name constant is declared for it; it stays null until setParent runs.
	 */
	private ProjectBirdEyeVO parent;
	

	/**
	 * 方法描述：获取楼栋
	 */
	public BuildingVO getBuilding() {
		return building;
	}

	/**
	 * 方法描述：设置楼栋
	 */
	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	/**
	 * 方法描述：获取位置
	 */
	public String getPosition() {
		return position;
	}

	/**
	 * 方法描述：设置位置
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * 方法描述：获取父
	 */
	public ProjectBirdEyeVO getParent() {
		return parent;
	}

	/**
	 * 方法描述：设置父
	 */
	public void setParent(ProjectBirdEyeVO parent) {
		this.parent = parent;
	}

}
