/*
 * Header-detail maintenance contract declaring detail initial, create, modify, remove and save
 * operations alongside getDetailProperty and getDetailMClass. Its three constants are the matching
 * detail codes.
 */
package org.evlaren.web.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MClass;

public interface IHdMain extends IMntMain {
	
	static final String MNTDETAILINITIAL= "mntDetailInitial";
	static final String MNTDETAILINPUT= "mntDetailInput";
	static final String MNTDETAILSUBMIT= "mntDetailSubmit";
	void initialDetail() throws BfpException;
	void createDetail() throws BfpException;
	void modifyDetail() throws BfpException;
	void removeDetail() throws BfpException;
	void saveDetail(IDetailValueObject detailvo) throws BfpException;
	String getDetailProperty();
	MClass getDetailMClass();
}
