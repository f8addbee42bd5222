/*
 * Domain for layout setting lines; it adds nothing to BfpDomain.
 */
package org.evlaren.salemangement.channelmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectLayoutSettingLineDomain extends BfpDomain implements IProjectLayoutSettingLineDomain {
	
}
