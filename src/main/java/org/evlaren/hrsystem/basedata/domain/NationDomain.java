package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 国籍
 * </pre>
 *
 */
public class NationDomain extends GeneralBasicDataDomain implements INationDomain {

}
