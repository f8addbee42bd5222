/*
 * Turns a saved employment record into a new staff record and advances the linked resume's state.
 * After a save, afterSave builds an EmployeeVO from fields of the record and its resume. It
 * inserts that staff row, stores the new staff oid in the record's addInfo map under staffOid, and
 * then writes the resume's new state. The record's resume must be present, because both the staff
 * fields and the final update read it.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.sql.Date;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.EmployRecordVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.IStaffVO;

public class EmployRecordDomain extends GeneralBasicDataDomain implements IEmployRecordDomain{

    /**
     * Inserts the staff row before touching the resume, so if the insert throws, the resume keeps
     * its old state.
     */
    protected void afterSave(IBfpValueObject valueObject) throws BfpException {
        EmployRecordVO ervo = (EmployRecordVO) valueObject;
        IStaffVO staffvo = this.createStaffByEmpolyRecord(ervo);
        getBfpDao().insert(staffvo);
        // The oid was already set when the staff was built, so callers reading staffOid get the id
        // of the inserted row.
        valueObject.getAddInfo().put("staffOid", staffvo.getOid());
        short state = 5;
        // A recruit state of 1 moves the resume to state 6, any other to state 5; in every case the
        // resume is then updated below.
        if(ervo.getRecruitState()==1){
            state = 6;
        }
        ervo.getResume().setResumeState(state);
        getBfpDao().update(ervo.getResume());
    }

    /**
     * Only delegates to the inherited save.
     */
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        return super.save(valueObject);
    }
    
    private EmployeeVO createStaffByEmpolyRecord(EmployRecordVO valueObject) throws BfpException{
        EmployeeVO staff = new EmployeeVO();
        staff.setCompany(valueObject.getCompany());
        // Each staff gets a fresh oid from the generator on this domain's connection and starts
        // with status 2.
        staff.setOid(ObjectIdGenerator.generateId(this.getConnection()));
        staff.setStatus((short) 2);
        MClassDomain domain = (MClassDomain)getDomain("MClass");
        // Looks up the Employee metadata class for the current login number; the cast through
        // Object bridges the type that findByCode returns.
        staff.setMClass((MClass)(Object)domain.findByCode(this.getLoginNo(),"Employee"));
        staff.setIdentityCard(valueObject.getIdCard());
        staff.setBirthdate(valueObject.getBirthday());
        staff.setVoucherDate(new Date(valueObject.getCreateTime().getTime()));
        staff.setSex(valueObject.getResume().getSex());
        staff.setDepartment(valueObject.getEnterDepart());
        staff.setEmail(valueObject.getResume().getEmail());
        staff.setCellphone(valueObject.getResume().getLinkPhone());
        staff.setAdress(valueObject.getResume().getNowAddress());
        staff.setName(valueObject.getResume().getName());
        staff.setCode(valueObject.getEmployerCode());
        staff.setContractStart(valueObject.getStartDate());
        staff.setContractEnd(valueObject.getEndDate());
        staff.setHkPlace(valueObject.getResume().getRegisteredPermanentResidence());
        staff.setEducation(valueObject.getResume().getHighestEducation());
        staff.setWorkBrief(valueObject.getResume().getJobExpression());
        staff.setEducationBg(valueObject.getResume().getEducationExpression());
        return staff;
    }
}
