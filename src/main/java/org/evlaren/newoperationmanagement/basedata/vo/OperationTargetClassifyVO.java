/*
 * A classification tree node carrying one short classification value on top of the generic
 * basic-data fields.
 */
package org.evlaren.newoperationmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * -------------------------------------------------
 * 功能说明: 数字化运营管理--员工/项目--基础数据设置--项目指标分类树VO
 * -------------------------------------------------
 */
public class OperationTargetClassifyVO extends GeneralBasicDataVO {

	//指标分类
	public final static String TARGETCLASSIFICATION = "targetClassification";
	/**
	 * Starts at -1, so a node whose value was never set reads -1.
	 */
	private short targetClassification = -1;

	public short getTargetClassification() {
		return targetClassification;
	}

	public void setTargetClassification(short targetClassification) {
		this.targetClassification = targetClassification;
	}
}
