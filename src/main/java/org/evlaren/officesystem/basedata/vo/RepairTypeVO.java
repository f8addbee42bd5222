/*
 * General basic-data value object that adds only a serialization version identifier.
 */
package org.evlaren.officesystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class RepairTypeVO extends GeneralBasicDataVO {

	private static final long serialVersionUID = 8966102561702358108L;

}
