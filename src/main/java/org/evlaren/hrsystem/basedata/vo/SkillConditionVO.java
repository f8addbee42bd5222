package org.evlaren.hrsystem.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 技能等级
 * 
 *
 */
public class SkillConditionVO    extends
GeneralBasicDataVO{
}
