package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.domain.IBfpDomain;

/** 
 * @classname: IBusinessWorkResultLineDomain.java
 *
 * @description: TODO(考试内容-行domain接口类)
 */
public interface IBusinessWorkResultLineDomain extends IBfpDomain {

}
