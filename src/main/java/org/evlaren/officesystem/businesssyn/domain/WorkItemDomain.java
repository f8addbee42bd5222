package org.evlaren.officesystem.businesssyn.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

//工作内容
public class WorkItemDomain extends PHdVoucherDomain implements IWorkItemDomain {
}
