/*
 * Seal use-type interface inheriting the general basic-data contract without adding members.
 */
package org.evlaren.officesystem.sealmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISealUseTypeMain extends IGeneralBasicDataMain{

	
}
