package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: 开发形式领域
 * </p>
 */

@SuppressWarnings("serial")
public class DevelopFormDomain extends GeneralBasicDataDomain implements IDevelopFormDomain {
}
