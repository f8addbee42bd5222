/*
 * Loads develop settings through the inherited data access object, on top of general data domain
 * behaviour.
 */
package org.evlaren.constructionreport.navigation.domain;

import java.util.List;

import org.evlaren.constructionreport.navigation.vo.DevelopSettingsVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;

public class DevelopSettingsDomain extends GeneralDataDomain implements
	IDevelopSettingsDomain {

    public DevelopSettingsVO getDevelopSettings() throws BfpException {
	List<DevelopSettingsVO> list = getBfpDao().findByHQL(
		"from DevelopSettingsVO", new Object[0]);
	// No rows gives null; with several, the first returned is used.
	if (list != null && !list.isEmpty()) {
	    return list.get(0);
	}
	return null;
    }
}
