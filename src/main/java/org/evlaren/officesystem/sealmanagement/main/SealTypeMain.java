/*
 * Handles seal-type basic data; its list query also brings in types with status 7.
 */
package org.evlaren.officesystem.sealmanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SealTypeMain extends GeneralBasicDataMain implements ISealTypeMain {
    public SealTypeMain() {
    }
    /**
     * The or term is appended to the base where clause, so status-7 types appear alongside the
     * normal results.
     */
    public List find(MQueryScheme queryScheme)throws BfpException{
    	this.getBfpActivityContext().put("customWhere", " or SealTypeVO.status = 7");
    	return super.find(queryScheme);
    }
}
