/*
 * Marker type for the personal properties template detail domain; nothing beyond IBfpDomain.
 */
package org.evlaren.system.personalsettings.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPersonalPropertiesTemplateDetailDomain extends IBfpDomain {

}
