package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

/**
 * 
 * <pre>
 *  回复
 * </pre>
 */
public class NewCommentsReplyDomain extends GeneralHdDomain implements INewCommentsReplyDomain
{
}
