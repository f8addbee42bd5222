/*
 * Design phase value object that has only the general basic-data fields.
 */
package org.evlaren.system.systembasedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DesignPhaseVO extends GeneralBasicDataVO{

}
