package org.evlaren.newoperationmanagement.projectsetupmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/*
 * 内部立项申请
 */
public interface IInternalProjectSetupDomain extends IPHdVoucherDomain {
}
