package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <pre>
 *  回复
 * </pre>
 */
public interface INewCommentsReplyDomain extends IBfpDomain
{
}
