package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>Title:PositionVO </p>
 * 
 * <p>Description: 职务类的数据结构</p>
 * 
 */
public class PositionVO extends GeneralBasicDataVO {

	/**
	 * 
	 * Creates a new PositionVO instance. 
	 */
	public PositionVO(){
		super();
	}
	
	public static final String POSITIONCAT = "positionCat";

	/**
	 * Optional link; it stays null until a category is assigned, and no default category is
	 * created here.
	 */
	private PositionCatVO positionCat;

	/**
	 * @return 返回 positionCat。
	 */
	public PositionCatVO getPositionCat() {
		return positionCat;
	}

	/**
	 * @param _positionCat
	 *            要设置的 positionCat。
	 */
	public void setPositionCat(PositionCatVO _positionCat) {
		positionCat = _positionCat;
	}
}
