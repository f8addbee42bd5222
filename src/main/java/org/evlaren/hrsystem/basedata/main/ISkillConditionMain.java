package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：技能条件(SkillCondition)
 */
public interface ISkillConditionMain extends IGeneralBasicDataMain{

}
