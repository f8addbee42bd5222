/*
 * Binds the template line domain interface to BfpDomain without adding members.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.domain.BfpDomain;

public class PersonalPropertiesTemplateLineDomain extends BfpDomain implements
		IPersonalPropertiesTemplateLineDomain {

}
