/*
 * Declares the query-authorization header domain class; its body adds nothing to GeneralHdDomain.
 */
package org.evlaren.system.commonquery.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

public class CommonQueryAuthorizeDomain extends GeneralHdDomain implements
		ICommonQueryAuthorizeDomain {
	
}
