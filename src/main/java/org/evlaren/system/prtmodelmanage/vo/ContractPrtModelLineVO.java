/*
 * Line record of a contract print model; it adds to AttachmentVO only a back-reference to its
 * header ContractPrtModelVO.
 */
package org.evlaren.system.prtmodelmanage.vo;

import org.evlaren.core.vo.AttachmentVO;

public class ContractPrtModelLineVO  extends AttachmentVO {
    /**
	 * 主表
	 */
	private ContractPrtModelVO parent;

	/**
	 * 获取 主表
	 * @return 主表 
	 */
	public ContractPrtModelVO getParent(){
		return this.parent;
	}
	
	/**
     * 设置 主表
     */
	public void setParent(ContractPrtModelVO parent){
		this.parent = parent;
	}
}
