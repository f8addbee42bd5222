/*
 * Marker interface for the general activity type tree domain.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IGeneralActivityTypeDomain extends ITreeBasicDataDomain {

}
