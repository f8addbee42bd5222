package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 月度计划责任人信息 领域逻辑实现类
 */
 @SuppressWarnings( { "unchecked", "deprecation" })
public class ParticipantDomain extends BfpDomain  implements IParticipantDomain{

}
