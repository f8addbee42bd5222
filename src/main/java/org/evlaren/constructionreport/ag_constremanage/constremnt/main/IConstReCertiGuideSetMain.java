/*
 * Adds one operation, guideset, which can fail with a BfpException, to the general data main
 * contract.
 */
package org.evlaren.constructionreport.ag_constremanage.constremnt.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralDataMain;

public interface IConstReCertiGuideSetMain extends IGeneralDataMain {
	void guideset() throws BfpException;
}
