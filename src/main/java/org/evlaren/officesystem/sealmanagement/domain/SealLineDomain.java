package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 印鉴信息管理 程序/文件名：SealLineDomain.java
 * 
 * 
 */
public class SealLineDomain extends BfpDomain implements ISealLineDomain {

}
