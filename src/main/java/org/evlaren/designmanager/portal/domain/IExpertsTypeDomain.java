/*
 * Marker interface giving the expert-type domain its own tree basic-data type.
 */
package org.evlaren.designmanager.portal.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IExpertsTypeDomain extends ITreeBasicDataDomain{
}
