package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/** 
 * @classname: IWorkItemDomain.java
 *
 * @description: TODO(任务事项domain接口类)
 */
public interface IWorkItemDomain extends IHdVoucherDomain{

}
