/*
 * Setting-line domain that adds no behaviour to the inherited BfpDomain operations.
 */
package org.evlaren.hrsystem.hrsystemsetting.domain;

import org.evlaren.core.domain.BfpDomain;

public class HRSystemSettingLineDomain extends BfpDomain implements
		IHRSystemSettingLineDomain {

}
