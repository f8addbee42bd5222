/*
 * A domain interface that adds no methods to IBfpDomain.
 */
package org.evlaren.officesystem.home.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMiddleLineDomain extends IBfpDomain {
	
	
}
