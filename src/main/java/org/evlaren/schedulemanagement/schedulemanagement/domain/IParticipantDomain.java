package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目简档岗位信息操作类(Participant)domain接口类
 */
public interface IParticipantDomain extends IBfpDomain {


}
