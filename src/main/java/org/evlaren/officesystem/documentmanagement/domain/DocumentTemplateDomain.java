/*
 * Looks up document templates whose template type has the given oid, using one HQL query with a
 * bound parameter through the inherited DAO, and returns every match.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class DocumentTemplateDomain extends VoucherWithAttachmentDomain implements IDocumentTemplateDomain{




	@Override
	public Collection findByType(String type) throws BfpException {
		String hql = "from DocumentTemplateVO where templateType.oid=?";
		return  getBfpDao().findByHQL(hql,new Object[]{type});
	}
}
