/*
 * Contract for a data object that carries one ProjectDevelopProcessVO, reached through the getter
 * and setter below under the property name given by DEVELOPPROCESS.
 */
package org.evlaren.constructionreport.navigation.vo;

import com.fennorex.ris.core.vo.IPDataVO;

public interface IRelatedProcessVO extends IPDataVO {

	/**
	 * @uml.property  name="developProcess"
	 */
	public static final String DEVELOPPROCESS = "developProcess";

	/** 
	 * @return
	 * @uml.property  name="developProcess"
	 */
	public  ProjectDevelopProcessVO getDevelopProcess() ;

	/** 
	 * @param developProcess
	 * @uml.property  name="developProcess"
	 */
	public  void setDevelopProcess(
			ProjectDevelopProcessVO developProcess) ;

}
