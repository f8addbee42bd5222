/*
 * Adds no behaviour of its own; everything is inherited from BfpDomain.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.BfpDomain;

public class WorkPlanActorDomain extends BfpDomain implements IWorkPlanActorDomain {

}
