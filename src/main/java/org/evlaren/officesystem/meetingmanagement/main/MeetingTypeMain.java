/*
 * Meeting type main that takes all its behaviour from the general basic-data main.
 */
package org.evlaren.officesystem.meetingmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class MeetingTypeMain extends GeneralBasicDataMain implements
		IMeetingTypeMain {
}
