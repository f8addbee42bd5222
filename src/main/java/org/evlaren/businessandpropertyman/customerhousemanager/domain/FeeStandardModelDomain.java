/*
 * Adds no members; all behaviour comes from HdBasicDataDomain and IFeeStandardModelDomain.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class FeeStandardModelDomain extends HdBasicDataDomain implements IFeeStandardModelDomain {

}
