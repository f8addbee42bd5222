/*
 * Line domain contract that adds no methods beyond those IBfpDomain requires.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IReverseFeeLineDomain extends IBfpDomain {
}
