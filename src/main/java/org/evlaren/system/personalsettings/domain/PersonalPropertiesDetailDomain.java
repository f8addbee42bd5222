/*
 * Detail domain for personal properties, using BfpDomain's behaviour unchanged.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.domain.BfpDomain;

public class PersonalPropertiesDetailDomain extends BfpDomain implements
		IPersonalPropertiesDetailDomain {

}
