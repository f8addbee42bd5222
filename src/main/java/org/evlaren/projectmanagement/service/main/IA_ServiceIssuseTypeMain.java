/*
 * Contract for the service issue type controller, adding no members.
 */
package org.evlaren.projectmanagement.service.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IA_ServiceIssuseTypeMain extends ITreeBasicDataMain {

}
