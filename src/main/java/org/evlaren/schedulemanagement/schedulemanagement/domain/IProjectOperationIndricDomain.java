package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 5年运营量指标下达(ProjectOperationIndric)domain接口类
 */
public interface IProjectOperationIndricDomain extends IPHdVoucherDomain {


}
