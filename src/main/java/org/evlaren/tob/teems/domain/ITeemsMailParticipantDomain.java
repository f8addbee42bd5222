/*
 * Marker interface for mail participant domains; it adds nothing to IGeneralDataDomain.
 */
package org.evlaren.tob.teems.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface ITeemsMailParticipantDomain extends IGeneralDataDomain {

}
