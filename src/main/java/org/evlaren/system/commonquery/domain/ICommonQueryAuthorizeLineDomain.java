/*
 * Marker interface for the authorization line domain, implemented by
 * CommonQueryAuthorizeLineDomain; it declares no methods.
 */
package org.evlaren.system.commonquery.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICommonQueryAuthorizeLineDomain extends IBfpDomain{
}
