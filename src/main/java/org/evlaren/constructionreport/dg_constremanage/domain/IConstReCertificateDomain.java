/*
 * Declares the certificate domain's pass-through calls on top of the voucher-with-attachment
 * contract: HQL queries whole or paged, an SQL query, an SQL statement with parameters, and
 * generic insert, update and delete of objects.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;

/**
 * 报建证书操作接口
 */
public interface IConstReCertificateDomain
   extends IPVoucherWithAttachmentDomain {
	
	List guidequeryHQL(String hql, Object[] paramsList) throws BfpException;

	List guidequeryHQLPage(String hql, Object[] paramsList, Integer from, Integer count) throws BfpException;

	void guideupdateobj(Object obj) throws BfpException;

	void guidedeleteobj(Object obj) throws BfpException;

	/**
	 * In the shown implementation this returns the generated oid, or null when the object is not
	 * an IBfpValueObject.
	 */
	String guideinsertobj(Object obj) throws BfpException;

	List guidefindbysql(String sql) throws BfpException;

	void guideexecutebysql(String sql, Object[] paramsList) throws BfpException;
	
}
