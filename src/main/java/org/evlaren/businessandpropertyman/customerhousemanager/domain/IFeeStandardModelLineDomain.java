/*
 * Declares nothing of its own beyond what IBfpDomain already requires.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IFeeStandardModelLineDomain extends IBfpDomain {
}
