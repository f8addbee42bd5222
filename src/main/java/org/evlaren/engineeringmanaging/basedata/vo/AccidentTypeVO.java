/*
 * Basic-data record with no members beyond those it inherits.
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AccidentTypeVO extends GeneralBasicDataVO {
	/*
	 *  险肇事类- 为GeneralBasicDataVO
	 */
}
