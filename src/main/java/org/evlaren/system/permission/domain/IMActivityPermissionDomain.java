/*
 * Declares no methods of its own; it only extends IBfpDomain.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMActivityPermissionDomain extends IBfpDomain {}
