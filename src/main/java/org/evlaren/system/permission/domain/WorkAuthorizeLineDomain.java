/*
 * Declares the line-level domain; all its behaviour is inherited from BfpDomain.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.domain.BfpDomain;

public class WorkAuthorizeLineDomain extends BfpDomain implements IWorkAuthorizeLineDomain {

}
