/*
 * Marker interface for mail domains; it adds nothing to IGeneralDataDomain.
 */
package org.evlaren.tob.teems.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface ITeemsMailDomain extends IGeneralDataDomain {


}
