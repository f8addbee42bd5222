package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 
 * <pre>
 * 	发布范围
 * </pre>
 */
public interface IRangeDomain extends IBfpDomain {
}
