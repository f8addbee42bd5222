package org.evlaren.businessandpropertyman.rentmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 租金基本条款子单据.
 */
public interface IRentSignningLineDomain extends IBfpDomain {
}
