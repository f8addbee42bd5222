/*
 * Implements IWorkAuthorizeDeptDomain with no code of its own, inheriting everything from
 * BfpDomain.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.domain.BfpDomain;

public class WorkAuthorizeDeptDomain extends BfpDomain implements IWorkAuthorizeDeptDomain {}
