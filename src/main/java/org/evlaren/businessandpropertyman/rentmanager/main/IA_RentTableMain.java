package org.evlaren.businessandpropertyman.rentmanager.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 租金表主接口
 */
public interface IA_RentTableMain extends IHdBasicDataMain{
  
 
}
