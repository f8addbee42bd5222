package org.evlaren.contractmanagement.contractprocess.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 *
 *@bfp.xml
 *<Table name="ContractPeccancyFiles" type="AttachmentVO">
 *  <!--  层次部分 -->
 *  <Property name="parent" type="ContractPeccancyVVO"/>
 *</Table>
 */
public class ContractPeccancyFilesVO extends AttachmentVO {

	public ContractPeccancyFilesVO() {
		super();
	}

	//自动标识

	/**
	 * 头部单据对象
	 */
	private ContractPeccancyVVO parent;

	/**
	 * 返回头部单据对象
	 */
	public ContractPeccancyVVO getParent() {
		return parent;
	}

	/**
	 * 设置头部单据
	 */
	public void setParent(ContractPeccancyVVO parent) {
	  this.parent = parent;
	}

}
