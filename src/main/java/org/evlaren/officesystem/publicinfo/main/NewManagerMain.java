/*
 * News manager main built on HdBasicDataMain. create delegates to the inherited create, while
 * Comments and Published satisfy INewManagerMain with empty bodies.
 */
package org.evlaren.officesystem.publicinfo.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.officesystem.publicinfo.vo.NewManagerVO;
import org.evlaren.web.template.main.HdBasicDataMain;

public class NewManagerMain extends HdBasicDataMain  implements INewManagerMain   { 
	/**
	 * 创建功能。
	 * 
	 * @throws BfpException
	 *             执行异常。
	 */
	
	public void create() throws BfpException {
		 
		NewManagerVO newmanagervo = new NewManagerVO(); 
		super.create();
	}

	public void Comments() throws BfpException {
		
	}

	public void Published() throws BfpException {
		 
	}

}
