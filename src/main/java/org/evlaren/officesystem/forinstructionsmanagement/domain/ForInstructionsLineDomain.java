package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>请示申报line</p>
 *
 */
public class ForInstructionsLineDomain extends BfpDomain implements IForInstructionsLineDomain {

}
