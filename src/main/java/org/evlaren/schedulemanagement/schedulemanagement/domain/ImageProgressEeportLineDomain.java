/*
 * Concrete class with no body; all behaviour comes from BfpDomain while it is declared as
 * IImageProgressEeportLineDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ImageProgressEeportLineDomain extends BfpDomain
		implements
			IImageProgressEeportLineDomain {
	
}
