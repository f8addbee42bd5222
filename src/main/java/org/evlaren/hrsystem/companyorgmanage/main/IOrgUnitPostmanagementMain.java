/*
 * Marker interface extending the tree basic data main contract without adding any members.
 */
package org.evlaren.hrsystem.companyorgmanage.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IOrgUnitPostmanagementMain extends ITreeBasicDataMain  {
	

}
