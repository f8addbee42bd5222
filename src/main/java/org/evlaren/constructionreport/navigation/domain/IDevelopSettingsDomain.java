/*
 * Domain contract for develop settings, adding nothing to the general data domain.
 */
package org.evlaren.constructionreport.navigation.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IDevelopSettingsDomain extends IGeneralDataDomain {

}
