/*
 * Declares operations for basic data records on top of the common domain contract. Records move
 * through cancel and validate states and back. They can be looked up by exact or like code and
 * name within a metadata class, have system properties filled before saving, and receive write
 * hooks paired with submit and validate and their reversals.
 */
package org.evlaren.core.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;

public interface IBasicDataDomain extends IBfpDomain {
    public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException;

    public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException;

    public IBasicDataVO findByCode(String mClassCode, String code) throws BfpException;

    public IBasicDataVO findAllByCode(String mClassCode, String code) throws BfpException;

    public List findLikeCode(String mClassCode, String code) throws BfpException;

    public List findByName(String mClassCode, String name) throws BfpException;

    public List findLikeName(String mClassCode, String name) throws BfpException;

    public void setBasicDataProperty(IBasicDataVO basicDataVO) throws BfpException;

    public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException;

    public IBasicDataVO unValidate(IBasicDataVO basicDataVO) throws BfpException;

    public void writeSubmit(IBfpValueObject vo) throws BfpException;

    public void unWriteSubmit(IBfpValueObject vo) throws BfpException;

    public void writeValidate(IBfpValueObject vo) throws BfpException;

    public void unWriteValidate(IBfpValueObject vo) throws BfpException;

}
