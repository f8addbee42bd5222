package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 房间朝向信息
 * 编码表，房间的朝向信息，有朝南/北等信息。
 *
 */
public class OrientationVO extends GeneralBasicDataVO {
}
