/*
 * Marker interface adding no members to IBfpDomain; TechnicalDisclosureLineDomain implements it.
 */
package org.evlaren.designmanager.drawingman.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ITechnicalDisclosureLineDomain extends IBfpDomain {
}
