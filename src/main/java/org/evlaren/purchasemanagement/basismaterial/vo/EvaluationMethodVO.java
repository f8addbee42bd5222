package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 评估方法的VO
 *
 */
public class EvaluationMethodVO extends GeneralBasicDataVO {

	/**
	 * 类型 (2 得分制; otherwise results are given as ExegeticMarkedResultVO)
	 */
	public static final String TYPE = "type";
	private short type;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
