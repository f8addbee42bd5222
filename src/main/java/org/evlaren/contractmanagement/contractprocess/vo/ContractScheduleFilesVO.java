package org.evlaren.contractmanagement.contractprocess.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 *
 *@bfp.xml
 *<Table name="ContractScheduleFiles" type="AttachmentVO">
 *  <!--  层次部分 -->
 *  <Property name="parent" type="ContractScheduleVVO"/>
 *</Table>
 */
public class ContractScheduleFilesVO extends AttachmentVO {

	public ContractScheduleFilesVO() {
		super();
	}

	//自动标识

	/**
	 * 头部单据对象
	 */
	private ContractScheduleVVO parent;

	/**
	 * 返回头部单据对象
	 */
	public ContractScheduleVVO getParent() {
		return parent;
	}

	/**
	 * 设置头部单据
	 */
	public void setParent(ContractScheduleVVO parent) {
	  this.parent = parent;
	}

}
