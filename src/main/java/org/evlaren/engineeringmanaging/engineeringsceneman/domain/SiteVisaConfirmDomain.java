/*
 * Validates site visa confirmation vouchers and runs their submit and validation write-backs
 * against shared amounts and generated contract alterations. In any activity other than
 * CurrentVisaConfirm, writeSubmit builds a standard contract alteration from the confirmation and
 * its cost lines, then saves it through the contract alteration domain. That alteration's
 * srcVoucherOid is this confirmation's oid. unWriteSubmit and writeValidate rely on this link to
 * find it, so they only affect alterations created earlier by writeSubmit. In the
 * CurrentVisaConfirm activity, writeSubmit instead writes amounts from the persisted original and
 * its related site visa. unWriteSubmit releases those amounts, clears confirmPerson and removes
 * the generated alteration.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.contractmanagement.contractalteration.domain.IContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaConfirmVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.VisaCostConfirmlineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.AlterationTypeVO;
import org.evlaren.subjectbase.domain.PSubjectVoucherWithAttachmentDomain;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 表单有效性验证与保存后处理（生成合同变更单）领域类
 *
 */
public class SiteVisaConfirmDomain extends PSubjectVoucherWithAttachmentDomain
        implements ISiteVisaConfirmDomain {

    public SiteVisaConfirmDomain() {
        super();
    }

    /**
     * Base validation is skipped entirely while checkPerson is null, so an unchecked confirmation
     * is returned unchanged and never rejected here.
     */
    @Override
    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
        SiteVisaConfirmVO vo = (SiteVisaConfirmVO) voucherVO;
        if (vo.getCheckPerson() == null) {
            return voucherVO;
        }
        return super.validate(voucherVO);
    }

    // 根据实体类型和单位主键查找
    public List fintEntityOidInObj(String entityMetaValue, CompanyVO company) throws BfpException {

        // Returns targetOid values of CurrentVisaConfirmVO rows that match the entity meta value
        // and company and have status 1, 2 or 3. company must be non-null, because its oid is read
        // to bind the second parameter.
        String hql = "select t.targetOid from CurrentVisaConfirmVO t where t.entityMetaValue=? and t.company.oid=? and t.status in(1,2,3)";

        return getBfpDao().findByHQL(
                hql,
                new Object[]{entityMetaValue, company.getOid()});
    }

    /**
     * 生成标准合同变更单
     * @param _voucherVO
     */
    private ContractAlterationVVO _generateContractAlteration(
            SiteVisaConfirmVO _voucherVO) throws BfpException {
        // A voucher type of 1 means applyID must be a DesignChangeVO, and the contract, duty
        // department and applicant come from it. Any other type value is handled as a SiteVisaVO,
        // and those fields come from the site visa instead.
        ContractAlterationVVO _vo = new ContractAlterationVVO();
        SiteVisaVO siteVisa = null;
        // 设计变更和现场签证的责任部门、责任人的来源有所区分
        DesignChangeVO designChange = null;
        if (_voucherVO.getType() == 1) {
            designChange = (DesignChangeVO) _voucherVO.getApplyID();
            _vo.setContract(designChange.getContractID());
            _vo.setDutyDepartment(designChange.getDealDept());
            _vo.setApplyMan(designChange.getGestor());
            // The first AlterationTypeVO record found for "designChange" becomes the alteration
            // type. If none is configured, a BfpException stops generation and nothing is saved.
            List list = getBfpDao().findByProperty(
                    new AlterationTypeVO().getMClassValueObjectCode(),
                    "designChange", true);
            if (list == null || list.isEmpty()) {
                throw new BfpException("缺少设计变更变更类型，请核实！");
            }
            _vo.setType((AlterationTypeVO) list.get(0));
            _vo.setAlterationProperty((short) 0x0003);// 设计变更
            _vo.setPresenter("设计变更");
            _vo.setDuty("设计变更");
            _vo.setReasons("设计变更");
        } else {
            siteVisa = (SiteVisaVO) _voucherVO.getApplyID();
            _vo.setContract(siteVisa.getCompactID());
            _vo.setDutyDepartment(siteVisa.getApplyDepartment());
            _vo.setApplyMan(siteVisa.getApplyPerson());
            // Same lookup for the "sitevisa" alteration type; only its first match is used, and an
            // empty result aborts with a BfpException.
            List list = getBfpDao().findByProperty(
                    new AlterationTypeVO().getMClassValueObjectCode(),
                    "sitevisa", true);
            if (list == null || list.isEmpty()) {
                throw new BfpException("缺少现场签证变更类型，请核实！");
            }
            _vo.setType((AlterationTypeVO) list.get(0));
            _vo.setAlterationProperty((short) 0x0004);// 签证变更
            _vo.setPresenter("现场签证");
            _vo.setDuty("现场签证");
            _vo.setReasons("现场签证");
        }

        // 共享字段
        if (_voucherVO.getConfirmTarget() != null) {
            // The alteration name is set only when a confirm target exists; otherwise it stays
            // unset.
            _vo.setAlterationName(_voucherVO.getConfirmTarget().getVisaName());// 变更名称
        }
        _vo.setRemark(_voucherVO.getCheckRemark());// 变更原因
        _vo.setVoucherDate(_voucherVO.getVoucherDate());// 单据日期
        _vo.setHandler(_voucherVO.getHandler());// 经办人
        _vo.setApplyDate(_voucherVO.getVoucherDate());// 申请时间

        _vo.setCompany(_voucherVO.getCompany());

        _vo.setProject(_voucherVO.getProject());// 工程项目
        // Original and changed amounts both take checkMoney. A confirmation checked at 5000
        // therefore yields an alteration whose original amount and change amount are both 5000.
        _vo.setOriginalAmount(_voucherVO.getCheckMoney());// 原始金额
        _vo.setAlterstion(_voucherVO.getCheckMoney());// 变更金额
        _vo.setGestor(_voucherVO.getCheckPerson());// 审定人
        _vo.setHandlingDate(_voucherVO.getCheckDate());// 监理审定日期
        _vo.setOprStatus((short) 1);// 操作状态
        _vo.setStatus((short) 2);// 状态
        _vo.setSrcMClassOid("751304121416140901");// 源业务类型主键
        // This oid link is the only key later used to find the generated alteration, both when its
        // status is advanced and when it is removed.
        _vo.setSrcVoucherOid(_voucherVO.getOid());
        MClass clazz = this.getMClass("ContractAlterationV");
        _vo.setMClass(clazz);
        setSystemProperty(_vo);
        setVoucherProperty(_vo);

        // Subject lines are built last, with the finished header as their parent. The collection
        // is null when the confirmation has no cost lines.
        _vo.setContractAlterationVSubjectLine(
                _generateContractAlterationSubjectLine(_voucherVO,
                        _vo));

        return _vo;
    }

    /**
     * 生成标准合同变更单（子表信息）
     *
     * @param voucherVO
     */
    private Collection _generateContractAlterationSubjectLine(
            SiteVisaConfirmVO voucherVO,
            ContractAlterationVVO _vo) {
        // Each cost confirmation line becomes one subject line. The line's cost subject is copied,
        // and its amount fills both the alteration amount and the assigned amount. With no cost
        // lines the method returns null rather than an empty set.
        Set<ContractAlterationVSubjectLineVO> subjectLines = new HashSet<ContractAlterationVSubjectLineVO>();
        Collection<VisaCostConfirmlineVO> costConfirmlines = voucherVO.getVisaCostConfirmline();
        if (costConfirmlines == null || costConfirmlines.isEmpty()) {

            return null;
        }
        for (VisaCostConfirmlineVO costConfirmSubject : costConfirmlines) {
            ContractAlterationVSubjectLineVO alterationSubject = new ContractAlterationVSubjectLineVO();
            alterationSubject.setProjectSubject(costConfirmSubject.getCostSubject());
            alterationSubject.setAlterationAmount(costConfirmSubject.getAmount());
            alterationSubject.setAssignMoney(costConfirmSubject.getAmount());
            alterationSubject.setOprStatus((short) 1);
            alterationSubject.setParent(_vo);

            subjectLines.add(alterationSubject);
        }
        return subjectLines;
    }

    private IContractAlterationVDomain getContractAlterationVDomain()
            throws BfpException {
        // The domain is resolved from the ContractAlterationVVO class code, and it serves both
        // directSave here and remove in unWriteSubmit.
        return (IContractAlterationVDomain) getDomain(new ContractAlterationVVO()
                .getMClassCode());
    }

    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        IShareObject shareObject = (IShareObject) valueObject;
        // The activity code picks between writing amounts and generating the alteration. Both
        // paths act only when the object is locked and lockEnable allows it.
        if ("CurrentVisaConfirm".equals(getActivity().getCode())) {
            // 进行占用
            if (shareObject.isLock() && lockEnable(shareObject)) {
                // Amounts are written from the stored original rather than the incoming object.
                // The related site visa is then written with the flag true, unlike the false used
                // in the other branch.
                IShareObject originalObject = (IShareObject) getBfpDao()
                        .findOriginalValueObject(valueObject);
                if (originalObject != null) {
                    writeAmount(originalObject, (short) 0x0001, false);
                    if (originalObject.getRelative() != null
                            && originalObject.getRelative() instanceof SiteVisaVO) {
                        writeAmount(originalObject.getRelative(), (short) 0x0001,
                                true);
                    }
                }
            }
        } else {
            // 进行占用
            if (shareObject.isLock() && lockEnable(shareObject)) {
                // 生成标准合同变更单
                SiteVisaConfirmVO confirmVO = (SiteVisaConfirmVO) valueObject;
                // The alteration is generated and saved before the related site visa's amount is
                // written. A failed type lookup or save therefore prevents that write.
                ContractAlterationVVO _alterationVVO = _generateContractAlteration(confirmVO);
                _alterationVVO = (ContractAlterationVVO) getContractAlterationVDomain().directSave(
                        _alterationVVO);
                if (shareObject != null && shareObject.getRelative() != null
                        && shareObject.getRelative() instanceof SiteVisaVO) {
                    writeAmount(shareObject.getRelative(), (short) 0x0001,
                            false);
                }
            }
        }
    }

    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        SiteVisaConfirmVO siteVisaConfirm = (SiteVisaConfirmVO) valueObject;
        // 如果确认金额不为零且确认人不为空，则进行解占用
        if ("CurrentVisaConfirm".equals(getActivity().getCode())) {
            // Release happens only when checkMoney is non-zero and a confirm person is set.
            // compareTo ignores scale, so a checkMoney of 0.00 counts as zero and nothing is
            // undone.
            if (siteVisaConfirm.getCheckMoney() != null && !(siteVisaConfirm.getCheckMoney().compareTo(
                        BigDecimal.ZERO) == 0) && siteVisaConfirm.getConfirmPerson() != null) {
                IShareObject shareObject = (IShareObject) valueObject;
                if (shareObject.isLock() && lockEnable(shareObject)) {
                    writeAmount(shareObject, (short) 0x0001, false);
                }
                // new Object[1] holds a single null, so this clears confirmPerson on the stored
                // confirmation.
                getBfpDao().updatePropertiesByPrimaryKey("SiteVisaConfirmVO",
                        new String[]{"confirmPerson"}, new Object[1],
                        siteVisaConfirm.getOid());
                // Generated alterations are found by srcVoucherOid, and only the first one
                // returned is removed.
                List<ContractAlterationVVO> alterations = getBfpDao()
                        .findByProperty(
                                "ContractAlterationVVO",
                                "srcVoucherOid",
                                valueObject.getOid());
                if (alterations != null && !alterations.isEmpty()) {
                    getContractAlterationVDomain().remove(alterations.get(0));
                }
            }
        }
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        SiteVisaConfirmVO confirmVO = (SiteVisaConfirmVO) valueObject;
        Date finishDate = confirmVO.getCompleteDate();
        IBfpValueObject bfpObj = confirmVO.getApplyID();
        // 对现场签证进行写完成状态
        boolean isDesignChange = (bfpObj instanceof DesignChangeVO) ? true
                : false;
        // 如果不是变更单，而是现场签证，则完结该现场签证
        if (bfpObj instanceof SiteVisaVO) {
            // Only a site visa applyID gets a finishDate, copied from the confirmation's
            // completeDate. A design change is left untouched here.
            getBfpDao().updatePropertiesByPrimaryKey("SiteVisaVO",
                    new String[]{"finishDate"}, new Object[]{finishDate},
                    bfpObj.getOid());
        }
        // 回写自动生成的变更单状态
        getBfpDao().updatePropertiesByProperties(
                "ContractAlterationVVO",
                new String[]{"status"},
                new String[]{"srcVoucherOid"},
                new Object[]{(short) 3},
                new Object[]{valueObject.getOid()},
                new short[]{
                        1});
        // The site visa finish date and the status 3 update on alterations whose srcVoucherOid is
        // this confirmation both run before the base write-validate.
        super.writeValidate(valueObject);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        // Only delegates; the finish date and alteration status written in writeValidate are not
        // reverted here.
        super.unWriteValidate(valueObject);
    }

}
