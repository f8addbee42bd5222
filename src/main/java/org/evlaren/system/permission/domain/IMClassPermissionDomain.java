/*
 * Empty contract that adds nothing to IBfpDomain and declares no methods.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMClassPermissionDomain extends IBfpDomain {}
