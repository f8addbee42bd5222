/*
 * Acts as a general basic-data handler whose save passes the value object to
 * GeneralBasicDataMain.save and returns that result unchanged.
 */
package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 变更类型
 *
 */

public class A_AlterationTypeMain extends GeneralBasicDataMain  implements IA_AlterationTypeMain {



	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		return super.save(vo);
	}


	
}
