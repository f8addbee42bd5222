package org.evlaren.system.permission.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 实体状态权限Domain
 */
public class MActivityPermissionDomain extends BfpDomain implements IMActivityPermissionDomain {}
