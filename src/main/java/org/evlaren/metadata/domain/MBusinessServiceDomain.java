package org.evlaren.metadata.domain;

import org.evlaren.metadata.domain.core.MetadataDomain;

/**
 * 业务服务
 */
public class MBusinessServiceDomain extends MetadataDomain {
}
