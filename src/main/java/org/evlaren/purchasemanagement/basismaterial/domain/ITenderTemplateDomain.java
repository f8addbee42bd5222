/*
 * Contract for tender templates that carry attachments. It redeclares save, and adds removal of a
 * single object or a list of objects, plus cancel and undo-cancel of basic data.
 */
package org.evlaren.purchasemanagement.basismaterial.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralDataWithAttachmentDomain;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 	投标模板
 *
 */
public interface ITenderTemplateDomain extends IGeneralDataWithAttachmentDomain {

	IBfpValueObject save(IBfpValueObject valueObject) throws BfpException;
	
	void remove(BfpValueObject valueObject) throws BfpException;
	
	/**
	 * Takes a raw List; the implementation casts each element to BfpValueObject.
	 */
	void remove(List valueObject) throws BfpException;
	
	IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException;
	
	IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException;
}
