/*
 * Tree-structured basic-data controller for document types; its save override only delegates to
 * the inherited TreeBasicDataMain save.
 */
package org.evlaren.officesystem.knowledgebase.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 档案文书标准    
 */
public class DocumentTypeMain extends TreeBasicDataMain implements IDocumentTypeMain {
	/**
     * 保存档案文书标准
	 * @throws BfpException 
     */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}	

}
