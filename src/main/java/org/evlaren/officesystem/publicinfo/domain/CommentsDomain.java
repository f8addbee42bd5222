package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 
 * <pre>
 *  拟办
 * </pre>
 */
public class CommentsDomain extends BfpDomain implements ICommentsDomain {

}
