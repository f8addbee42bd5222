package org.evlaren.system.permission.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * <p>
 * Title: RoleTypeVO
 * </p>
 * <p>
 * Description: 角色类型
 * </p>
 */
public class RoleTypeVO extends TreeBasicDataVO {
}
