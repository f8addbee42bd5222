package org.evlaren.salemangement.resourcemanage.vo;

/**
 * 
 * @ClassName: PreSaleVO
 * @Description: 前期估值阶段使用
 *
 */
public class PreSaleVO extends BuildingValueVO {

	/**
	 * Adds no fields or behaviour; only the type differs from BuildingValueVO.
	 */
	public PreSaleVO() {
		super();
	}

}
