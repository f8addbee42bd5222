/*
 * Adds nothing to the tree basic-data domain; NewTypeDomain implements it.
 */
package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface INewTypeDomain extends ITreeBasicDataDomain
{
}
