/*
 * Domain object for general activity template lines with plain inherited domain behaviour.
 */
package org.evlaren.officesystem.generalactivitymanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class GeneralActivityTemplateLineDomain
	extends BfpDomain 
	implements IGeneralActivityTemplateLineDomain {

	public GeneralActivityTemplateLineDomain() {
		super();
	}
}
