/*
 * Template detail domain for personal properties, using BfpDomain's behaviour unchanged.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.domain.BfpDomain;

public class PersonalPropertiesTemplateDetailDomain extends BfpDomain implements IPersonalPropertiesTemplateDetailDomain {

}
