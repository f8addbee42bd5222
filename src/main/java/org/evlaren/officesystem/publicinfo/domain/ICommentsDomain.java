package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <pre>
 *  拟办
 * </pre>
 */
public interface ICommentsDomain extends IBfpDomain {
}
