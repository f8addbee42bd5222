/*
 * Declares the guide action for the construction report guide map page.
 */
package org.evlaren.constructionreport.ag_constremanage.constrecertimnt.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralDataMain;

public interface IConstReCertiGuideMain extends IGeneralDataMain {

	public void guide() throws BfpException;
}
