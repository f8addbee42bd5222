/*
 * Tree domain contract for print model types; declares no members of its own.
 */
package org.evlaren.system.prtmodelmanage.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface IPrtModelTypeDomain extends ITreeBasicDataDomain {

}
