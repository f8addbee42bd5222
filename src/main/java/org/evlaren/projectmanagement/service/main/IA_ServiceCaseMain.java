/*
 * Contract for the service case controller, inheriting attachment-aware data operations unchanged.
 */
package org.evlaren.projectmanagement.service.main;

import com.fennorex.ris.core.main.IPGeneralDataWithAttachmentMain;

public interface IA_ServiceCaseMain extends
		IPGeneralDataWithAttachmentMain {
}
