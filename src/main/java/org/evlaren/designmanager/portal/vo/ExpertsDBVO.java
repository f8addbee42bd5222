package org.evlaren.designmanager.portal.vo;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * An expert of the design experts' database (ExpertsDBMain): the name checkName compares and the
 * type whose struId the list filters on (HQL "from ExpertsDBVO vo where vo.name=?",
 * "ExpertsDBVO.type.struId like ...").
 */
public class ExpertsDBVO extends HdVoucherVO {

	public static final String NAME = "name";

	private String name;

	public static final String TYPE = "type";

	private ExpertsTypeVO type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ExpertsTypeVO getType() {
		return type;
	}

	public void setType(ExpertsTypeVO type) {
		this.type = type;
	}
}
