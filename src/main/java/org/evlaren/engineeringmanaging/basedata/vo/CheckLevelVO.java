/*
 * Basic-data record that carries one boolean flag, exposed under the property key
 * "associatedProcess" through a plain getter and setter.
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 *  检查层次
 */
public class CheckLevelVO extends GeneralBasicDataVO {
	public static final  String ASSOCIATEDPROCESS="associatedProcess"; //关联流程
	/**
	 * Holds false until it is set.
	 */
	private boolean associatedProcess ; //是否关联流程
	public boolean isAssociatedProcess() {
		return associatedProcess;
	}
	public void setAssociatedProcess(boolean associatedProcess) {
		this.associatedProcess = associatedProcess;
	}
	
}
