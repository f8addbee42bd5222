/*
 * Declares hooks that keep related process records in step with a record's submit and validate
 * writes, each with an un-write counterpart. It also offers a status update and a check for a
 * started sub-process. PGeneralVoucherDomain calls these before its own inherited steps.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public interface IPRelatedProcessDomain {
    public void writeSubmit(IBfpValueObject notesValueObject)
            throws BfpException;

    public void unWriteSubmit(IBfpValueObject notesValueObject)
            throws BfpException;
    
    public void writeValidate(IBfpValueObject notesValueObject)
            throws BfpException;

    public void unWriteValidate(IBfpValueObject notesValueObject)
            throws BfpException;
    
    public int updateRelatedProcessStatusPub(IBfpValueObject procNotes,
            int status) throws BfpException;
    public boolean isSubProcessStarted(IBfpValueObject procNotes)
    	throws BfpException;
}
