/*
 * Domain logic for company plan-outline evaluation vouchers. Before a save it rejects a second
 * evaluation of the same type for the same plan outline. On submit it copies the evaluation's
 * total score into the linked plan outline, and on unsubmit it clears that score. beforeSave runs
 * the query in isComPlanOutlineEvaluateByYear before handing over to the base save. writeSubmit
 * and unWriteSubmit let the base class act first, then update one outline field by primary key,
 * chosen by evaluation type 1 or 2.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.schedulemanagement.constant.EvaluateTypeCon;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineEvaluateVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComPlanOutlineVO;

/**
 * <p>公司年度被评估表领域实现</p>
 */

public class ComPlanOutlineEvaluateDomain extends HdVoucherDomain implements IComPlanOutlineEvaluateDomain {
    public static final String ISCOMPLANOUTLINEEVALUATEBYYEAR =
            "isComPlanOutlineEvaluateByYear";//判断是否存在相同评估类型的记录


    public ComPlanOutlineEvaluateDomain() {
    }

    /**
     * 保存单据之前校验同一规划大纲是否已做过相同类型的评估
     *
     * @param voucherVO
     * @throws BfpException
     */
    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // The cast runs before the null check, so a null voucher passes the cast, skips the
        // duplicate check and still reaches the base save.
        ComPlanOutlineEvaluateVO evaluateVO = (ComPlanOutlineEvaluateVO) voucherVO;
        if (evaluateVO != null) {
            String id = evaluateVO.getOid();
            int year = evaluateVO.getYear();
            // When no plan outline is attached, an empty oid is used instead of dereferencing
            // null.
            String cpoOid =
                    evaluateVO.getComPlanOutline() == null ? "" : evaluateVO.getComPlanOutline().getOid();
            short type = evaluateVO.getEvaluateType();

            // The year only feeds the error message; the query itself matches by plan outline oid
            // and evaluation type.
            if (isComPlanOutlineEvaluateByYear(id, cpoOid, type)) {
                throw new BfpException("该公司 " + year + " 年度已做过" + EvaluateTypeCon.getName(type) + "，请核实！");
            }
        }
        // The base save is reached only when no duplicate was found, because the throw above
        // leaves the method.
        super.beforeSave(voucherVO);
    }

    /**
     * 判断是否存在当前年度的相同的评估类型
     *
     * @param id
     * @param cpoOid
     * @param evaluateType
     * @return
     * @throws BfpException
     */
    public boolean isComPlanOutlineEvaluateByYear(String id, String cpoOid, short evaluateType) throws BfpException {
        // Parameters are positional and must follow the order of the ? marks: outline oid, then
        // type, then optionally the voucher's own oid.
        List<Object> params = new ArrayList<Object>();
        String hql = "select e from ComPlanOutlineEvaluateVO as e where e.status in (2,3) " +
                "	and e.comPlanOutline.oid = ?" +
                " and e.evaluateType=?";
        params.add(cpoOid);
        // Boxed as a Short, the same type getEvaluateType returns.
        params.add(Short.valueOf(evaluateType));
        // A saved voucher excludes itself, so re-saving an existing evaluation is not counted as
        // its own duplicate; a new voucher with a null or empty oid skips this.
        if (id != null && !"".equals(id)) {
            hql += " and e.oid<>? ";
            params.add(id);
        }
        // Only existence matters: any record of the same outline and type with status 2 or 3
        // counts as a duplicate.
        List list = getBfpDao().findByHQL(hql, params.toArray());
        if (list != null && !list.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 提交单据时，评估类型为1则把评估总分写入公司规划大纲的中期评估字段；评估类型为2则
     * 写入公司规划大纲的年度评估字段
     *
     * @param valueObject 评估单
     * @throws BfpException
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        // The base submit runs first, so the outline is updated only if it returned without
        // throwing.
        super.writeSubmit(valueObject);

        ComPlanOutlineEvaluateVO planOutlineEvaluateVO = (ComPlanOutlineEvaluateVO) valueObject;
        if (planOutlineEvaluateVO == null) {
            return;
        }
        ComPlanOutlineVO comPlanOutlineVO = planOutlineEvaluateVO.getComPlanOutline();
        if (comPlanOutlineVO == null) {
            return;
        }

        /***********************
         *评估类型为1：中期评估
         ***********************/
        if (planOutlineEvaluateVO.getEvaluateType() == 1) {
            // A fresh ComPlanOutlineVO only supplies the class code the DAO needs; only
            // middleEvaluate of the row with the outline's oid is set to the total score.
            getBfpDao().updatePropertiesByPrimaryKey(new ComPlanOutlineVO().getMClassValueObjectCode(),
                    new String[]{"middleEvaluate"},
                    new Object[]{planOutlineEvaluateVO.getAssessSum()}, comPlanOutlineVO.getOid());
        }
        /*******************************
         *评估类型为2：年度评估
         *******************************/
        else if (planOutlineEvaluateVO.getEvaluateType() == 2) {
            // Same update on yearEvaluate; evaluation types other than 1 and 2 leave the outline
            // untouched.
            getBfpDao().updatePropertiesByPrimaryKey(new ComPlanOutlineVO().getMClassValueObjectCode(),
                    new String[]{"yearEvaluate"}, new Object[]{planOutlineEvaluateVO.getAssessSum()},
                    comPlanOutlineVO.getOid());
        }
    }

    /**
     * 反提交
     *
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        super.unWriteSubmit(valueObject);

        ComPlanOutlineEvaluateVO evaluateVO = (ComPlanOutlineEvaluateVO) valueObject;
        if (evaluateVO == null) {
            return;
        }
        ComPlanOutlineVO planOutlineVO = evaluateVO.getComPlanOutline();
        if (planOutlineVO == null) {
            return;
        }

        /***********************
         *评估类型为1：中期评估
         ***********************/
        if (evaluateVO.getEvaluateType() == 1) {
            // Undoing a submit sets the field to zero, not to any value it held before the submit.
            getBfpDao().updatePropertiesByPrimaryKey(new ComPlanOutlineVO().getMClassValueObjectCode(),
                    new String[]{"middleEvaluate"}, new Object[]{BigDecimal.ZERO},
                    planOutlineVO.getOid());
        }
        /*******************************
         *评估类型为2：年度评估
         *******************************/
        else if (evaluateVO.getEvaluateType() == 2) {
            getBfpDao().updatePropertiesByPrimaryKey(new ComPlanOutlineVO().getMClassValueObjectCode(),
                    new String[]{"yearEvaluate"}, new Object[]{BigDecimal.ZERO},
                    planOutlineVO.getOid());
        }

    }

    /**
     * 单据提交之前校验
     *
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);

    }

    /**
     * 单据反提交之前校验
     *
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);

    }
}
