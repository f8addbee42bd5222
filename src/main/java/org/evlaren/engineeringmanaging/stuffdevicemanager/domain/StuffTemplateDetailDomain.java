/*
 * Declares no members, so all its behaviour comes from BfpDomain.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class StuffTemplateDetailDomain extends BfpDomain implements IStuffTemplateDetailDomain {

}
