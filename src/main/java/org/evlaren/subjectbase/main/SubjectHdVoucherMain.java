/*
 * Entry point for subject header vouchers. It hands the warning check and the subject-visibility
 * query to a SubjectVoucherMain through the ISubjectVoucherMain interface.
 */
package org.evlaren.subjectbase.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.template.main.HdVoucherMain;

public class SubjectHdVoucherMain extends HdVoucherMain implements ISubjectHdVoucherMain{

	/**
	 * Each call builds a new instance, so state set on one returned object is not seen by the next
	 * call.
	 */
	public IVoucherMain getVoucherMain() {
		return new SubjectVoucherMain();
	}
	
	public String checkWarnInfo(IShareObject svo) throws BfpException
	{			
		return ((ISubjectVoucherMain) getVoucherMain()).checkWarnInfo(svo);
	}
	/* (non-Javadoc)
	 * @see org.evlaren.subjectbase.main.ISubjectHdVoucherMain#subjectVisible()
	 */
	public boolean subjectVisible() throws BfpException
	{
		return ((ISubjectVoucherMain) getVoucherMain()).subjectVisible();
		
	}

}
