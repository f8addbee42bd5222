/*
 * Declares nothing of its own beyond what IHdBasicDataDomain already requires.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IFeeStandardModelDomain extends IHdBasicDataDomain {
}
