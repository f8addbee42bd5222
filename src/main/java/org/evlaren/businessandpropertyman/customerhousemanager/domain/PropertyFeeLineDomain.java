/*
 * Adds no members; all behaviour comes from BfpDomain and IPropertyFeeLineDomain.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class PropertyFeeLineDomain extends BfpDomain implements IPropertyFeeLineDomain {
}
