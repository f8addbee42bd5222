/*
 * Empty marker contract extending IBfpDomain; it declares no methods.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IWorkAuthorizeLineDomain extends IBfpDomain {
}
