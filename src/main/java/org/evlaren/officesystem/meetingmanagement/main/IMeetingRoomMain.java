package org.evlaren.officesystem.meetingmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 会议室信息MAIN接口
 * 
 */
public interface IMeetingRoomMain extends IGeneralBasicDataMain{

}
