package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * Adds no members; all behaviour comes from BfpDomain and IReduceApplyLineDomain.
 */
public class ReduceApplyLineDomain extends BfpDomain implements IReduceApplyLineDomain {
}
