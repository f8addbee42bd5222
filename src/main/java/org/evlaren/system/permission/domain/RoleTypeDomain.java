/*
 * Binds IRoleTypeDomain to TreeBasicDataDomain, inheriting all tree basic-data behaviour
 * unchanged.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class RoleTypeDomain extends TreeBasicDataDomain implements IRoleTypeDomain {

}
