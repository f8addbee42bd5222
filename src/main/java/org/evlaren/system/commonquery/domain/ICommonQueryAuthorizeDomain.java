/*
 * Marker interface for the authorization header domain, implemented by CommonQueryAuthorizeDomain;
 * it declares no methods.
 */
package org.evlaren.system.commonquery.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface ICommonQueryAuthorizeDomain extends IGeneralHdDomain {
}
