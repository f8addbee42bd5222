/*
 * Domain class that inherits all its behaviour from BfpDomain and adds none.
 */
package org.evlaren.hrsystem.hrsystemsetting.domain;

import org.evlaren.core.domain.BfpDomain;

public class SeniorityPayDomain extends BfpDomain implements
		IHRSystemSettingLineDomain {

}
