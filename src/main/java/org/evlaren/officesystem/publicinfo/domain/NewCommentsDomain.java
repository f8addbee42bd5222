package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.GeneralHdDomain;

/**
 * 
 * <pre>
 *  拟办
 * </pre>
 */
public class NewCommentsDomain extends GeneralHdDomain implements INewCommentsDomain
{
}
