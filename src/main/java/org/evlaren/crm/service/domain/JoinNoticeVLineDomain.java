/*
 * Domain for notice detail lines; only a no-argument constructor calling BfpDomain's.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Description: 入会手续办理通知信息明细 </p>
 *
 */
public class JoinNoticeVLineDomain extends BfpDomain implements IJoinNoticeVLineDomain{
	public JoinNoticeVLineDomain() {
		super();
	}
	
}
