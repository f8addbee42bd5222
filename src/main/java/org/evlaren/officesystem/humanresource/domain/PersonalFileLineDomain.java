package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 人员档案明细DOMAIN
 */

public class PersonalFileLineDomain extends BfpDomain implements
		IPersonalFileLineDomain 
{

}
