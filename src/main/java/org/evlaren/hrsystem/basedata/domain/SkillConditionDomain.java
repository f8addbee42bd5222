package org.evlaren.hrsystem.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <pre>
 * 技能条件
 * </pre>
 *
 */
public class SkillConditionDomain extends GeneralBasicDataDomain implements ISkillConditionDomain {

}
