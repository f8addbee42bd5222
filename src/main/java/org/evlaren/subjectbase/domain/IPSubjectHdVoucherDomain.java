package org.evlaren.subjectbase.domain;

import com.fennorex.ris.core.domain.IPDomain;

/**
 * 业务层继承本接口，项目抽象结构
 */
public interface IPSubjectHdVoucherDomain extends ISubjectHdVoucherDomain,IPDomain {
	
}
