package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <pre>
 * 国籍
 * </pre>
 *
 */
public interface INationDomain extends IGeneralBasicDataDomain {

}
