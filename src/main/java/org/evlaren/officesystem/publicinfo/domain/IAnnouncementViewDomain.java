package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <pre>
 *  通知公告查阅信息
 * </pre>
 */
public interface IAnnouncementViewDomain extends IBfpDomain {

}
