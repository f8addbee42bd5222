/*
 * Declares the query-authorization line domain class; its body adds nothing to BfpDomain.
 */
package org.evlaren.system.commonquery.domain;

import org.evlaren.core.domain.BfpDomain;

public class CommonQueryAuthorizeLineDomain extends BfpDomain implements
		ICommonQueryAuthorizeLineDomain {

}
