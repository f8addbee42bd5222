/*
 * Contract adding cancel and unCancel of a basic data record, each returning the resulting record.
 */
package org.evlaren.web.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;

public interface IBasicDataMain extends IBfpMain{
    
	IBasicDataVO cancel(IBasicDataVO vo) throws BfpException;
    IBasicDataVO unCancel(IBasicDataVO vo) throws BfpException;
}
