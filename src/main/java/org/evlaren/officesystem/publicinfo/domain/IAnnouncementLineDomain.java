package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <pre>
 * 	通知公告详细
 * </pre>
 */
public interface IAnnouncementLineDomain extends IBfpDomain {

}
