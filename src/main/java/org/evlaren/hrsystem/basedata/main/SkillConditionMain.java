package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：技能条件(SkillCondition)
 */
public class SkillConditionMain extends GeneralBasicDataMain implements
		ISkillConditionMain {

}
