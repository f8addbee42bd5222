/*
 * Query contract that adds single and multiple selection operations to IBfpQueryMain.
 */
package org.evlaren.documentmanagement.ag_documentmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IBfpQueryMain;

public interface IDocumentPickerMain extends IBfpQueryMain{


	void select() throws BfpException;

	
	void multiSelect() throws BfpException;
}
