/*
 * Declares no methods beyond IBfpDomain; it only adds a distinct type.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IWorkPlanAttachDomain extends IBfpDomain {
}
