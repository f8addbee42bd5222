/*
 * Empty subclass: every behavior comes from BfpDomain, typed as ITechnicalDisclosureLineDomain.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.domain.BfpDomain;

public class TechnicalDisclosureLineDomain extends BfpDomain implements ITechnicalDisclosureLineDomain {

}
