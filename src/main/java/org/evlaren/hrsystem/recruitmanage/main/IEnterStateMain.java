package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * IEnterStateMain interface Description:花名册,在职状态
 */
public interface IEnterStateMain extends IGeneralBasicDataMain {

}
