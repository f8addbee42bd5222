/*
 * Marker interface for the general activity line domain.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IGeneralActivityLineDomain extends IBfpDomain {

}
