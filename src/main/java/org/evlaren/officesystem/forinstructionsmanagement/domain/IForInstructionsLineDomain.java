package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>请示line业务对象接口</p>
 *
 */
public interface IForInstructionsLineDomain extends IBfpDomain {

}
