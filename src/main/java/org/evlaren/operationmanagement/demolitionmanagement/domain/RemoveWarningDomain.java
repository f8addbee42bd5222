package org.evlaren.operationmanagement.demolitionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

/**
 * 实体类,拆迁预警Domain
 *
 */
public class RemoveWarningDomain extends PHdVoucherDomain implements
		IRemoveWarningDomain {

}
