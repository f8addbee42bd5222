/*
 * Marker interface for the general activity template line domain.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IGeneralActivityTemplateLineDomain extends IBfpDomain {

}
