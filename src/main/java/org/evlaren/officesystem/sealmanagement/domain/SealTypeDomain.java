package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 印鉴信息管理 程序/文件名：SealTypeDomain.java
 * 
 * 
 */
public class SealTypeDomain extends GeneralBasicDataDomain implements
		ISealTypeDomain {

}
