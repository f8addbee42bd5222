package org.evlaren.schedulemanagement.operationtrack.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 非正常作业及变更子表Domain.
 *
 */
public class AbnormalWorkAlterationLineDomain extends BfpDomain implements IAbnormalWorkAlterationLineDomain {

}
