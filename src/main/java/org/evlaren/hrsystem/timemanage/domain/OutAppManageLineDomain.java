/*
 * Binds the application line domain interface to BfpDomain, adding no behaviour.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class OutAppManageLineDomain extends BfpDomain implements IOutAppManageLineDomain {

	
}
