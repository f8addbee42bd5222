package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 政治面貌
 * </pre>
 *
 */
public class PoliticsStatusDomain extends GeneralBasicDataDomain implements IPoliticsStatusDomain {

}
