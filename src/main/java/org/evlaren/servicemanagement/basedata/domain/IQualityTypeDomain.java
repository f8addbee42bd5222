/*
 * Adds no members; it narrows ITreeBasicDataDomain, the tree variant, under its own type.
 */
package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IQualityTypeDomain extends ITreeBasicDataDomain {

}
