package org.evlaren.core.template.domain;

/**
 * <p>
 * Title:GeneralDataWithAttachmentDomain
 * </p>
 * <p>
 * Description:普通数据领域控制类
 * </p>
 */
public class GeneralDataWithAttachmentDomain extends GeneralHdDomain {
	
	/**
	 * Adds no behaviour over GeneralHdDomain.
	 */
	public GeneralDataWithAttachmentDomain(){
		super();
	}

}
