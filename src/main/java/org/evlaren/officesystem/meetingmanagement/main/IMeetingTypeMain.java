/*
 * Main contract for meeting types, inheriting the general basic-data operations unchanged.
 */
package org.evlaren.officesystem.meetingmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IMeetingTypeMain extends IGeneralBasicDataMain {

}
