/*
 * Keeps receivables and their collection bills in step when a reduce-apply voucher is written or
 * unwritten, and offers two lookups used to build such vouchers. writeValidate and unWriteValidate
 * walk the voucher's live lines. For each line tied to a bill, they recompute the line's receiving
 * money and total the reduced money on that bill. They then write that total and the combined
 * reduce amount to the TRECEIVABLEMONEY row, reload the receivable, and reset the bill's payable
 * amount and remark. Receivables whose fee property is 20 are then re-apportioned through the
 * ReceivableMoney domain. Both hooks call the superclass only after this loop, so an exception in
 * any line stops the superclass step.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReduceApplyLineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReduceApplyVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * Overrides the write and unwrite validation hooks of the voucher-with-attachment domain.
 */
public class ReduceApplyDomain extends PVoucherWithAttachmentDomain implements IReduceApplyDomain {

    /**
     * @methodName: findFinanceBillByCustomerAndHouse
     * @description: 根据业主和房间获取未收清的收款单
     * @param customerVO
     * @param roomVO
     * @return : java.util.List<ServiceComeGoBookVO>
     */

    public List<ServiceComeGoBookVO> findFinanceBillByCustomerAndHouse(CustomerVO customerVO, RoomVO roomVO) throws SysException, FileNotFoundException {
        // Returns null, not an empty list, when either argument is null, so callers must check for
        // null.
        if (customerVO != null && roomVO != null){
            // The bind order matters: the customer class simple name, then the customer oid, then
            // the room oid. Only bills whose shouldPayMent exceeds havePayment match.
            String hql = "from ServiceComeGoBookVO t where t.entityMetaValue=? and t.entityOId=? and t.room.oid=? and t.shouldPayMent>t.havePayment";
            return getBfpDao().findByHQL(hql,new Object[] {CustomerVO.class.getSimpleName(), customerVO.getOid(),roomVO.getOid()});
        }
        return null;
    }
    /**
     * Runs before the superclass write step. It changes both the lines of the passed voucher and
     * persisted receivable and bill rows through the DAO.
     */
    @Override
    public void writeValidate(IBfpValueObject vo) throws BfpException {
        ReduceApplyVO reduceApplyVO = (ReduceApplyVO)vo;
        // Lines are read under the key reduceApplyLine; a null or empty collection skips straight
        // to the superclass call.
        Collection<?> vec = reduceApplyVO.getLine("reduceApplyLine");
        if (vec != null && !vec.isEmpty()) {
            Iterator<ReduceApplyLineVO> childIt = (Iterator<ReduceApplyLineVO>) vec.iterator();
            ReduceApplyLineVO lineVo = null;
            while (childIt.hasNext()) {
                lineVo = childIt.next();
                // 3 表示已删除的行
                if (lineVo.getOprStatus() != 3) {
                    // Lines without a bill are left untouched.
                    if (null!=lineVo.getBill()){
                        //应收款实收额=应收款应收额-减免金额
                        BigDecimal receivingMoney=lineVo.getBill().getShouldPayMent().subtract(lineVo.getReducedMoney());
                        //收款单备注：减免单日期+减免说明+行备注
                        String remark=reduceApplyVO.getDealDate().toString()+","+reduceApplyVO.getReduceRemark()+","+lineVo.getRemark();
                        //将计算出应收款实收额设置到减免行中去
                        lineVo.setReceivingMoney(receivingMoney);
                        // The bill's mclassNameOid is used as the oid of the TRECEIVABLEMONEY row
                        // and ReceivableMoneyVO that this line reduces.
                        String recOid=lineVo.getBill().getMclassNameOid();
                        BigDecimal sum=new BigDecimal(0);
                        // Totals reducedMoney over lines of status-3 vouchers on the same bill;
                        // the current line's amount is then added on top.
                        String HQL="select sum(line.reducedMoney) as aa from ReduceApplyLineVO line where line.parent.status=3 and line.bill.oid=?";
                        List lst=getBfpDao().findByHQL(HQL, new Object[] {lineVo.getBill().getOid()});
                        if (null!=lst&& !lst.isEmpty()&&lst.size()>0){
                            // SUM over no matching rows yields a single null element, which is
                            // mapped to zero here.
                            sum=(BigDecimal)lst.get(0)==null?BigDecimal.ZERO:(BigDecimal)lst.get(0);
                        }
                        // Example: earlier lines summing to 100 and this line reducing 30 give an
                        // applied total of 130.
                        sum=sum.add(lineVo.getReducedMoney());
                        // Stores the applied total on the receivable row by raw SQL rather than
                        // through the mapped ReceivableMoneyVO.
                        String sql="update TRECEIVABLEMONEY set FAPPLYREDUCEMONEY=? where foid=?";
                        getBfpDao().executeBySQL(sql, new Object[] {sum, recOid});
                        // Recomputes the overall reduce amount as applied plus calculated
                        // reductions, with isnull counting a null column as zero. With 130 applied
                        // and a null calculated value, this gives 130. It must follow the previous
                        // update, since it reads FAPPLYREDUCEMONEY.
                        String sql2="update TRECEIVABLEMONEY set FREDUCEMONEY=isnull(FAPPLYREDUCEMONEY,0)+isnull(FCALCREDUCEMONEY,0)  where foid=?";
                        getBfpDao().executeBySQL(sql2, new Object[] {recOid});
                        ReceivableMoneyVO recVO=null;
                        BigDecimal bookShouldPayment=BigDecimal.ZERO;
                        String hql_rec="from ReceivableMoneyVO where oid=?";
                        // The receivable is loaded only after both SQL updates have run. If none
                        // is found, recVO stays null and bookShouldPayment stays zero, so the
                        // bill's payable amount is set to zero.
                        List listRec=getBfpDao().findByHQL(hql_rec, new Object[] {recOid});
                        if (listRec!=null && !listRec.isEmpty()){
                            recVO=(ReceivableMoneyVO)listRec.get(0);
                            recVO.setApplyReduceMoney(sum);
                            // Example: recivingMoney 500 and reduceMoney 130 give a bill payable
                            // amount of 370.
                            bookShouldPayment=recVO.getRecivingMoney().subtract(recVO.getReduceMoney());
                        }
                        //更新收款单应收金额
                        getBfpDao().updatePropertiesByPrimaryKey("ServiceComeGoBookVO", new String[] {"shouldPayMent","remark"}, new Object[] {bookShouldPayment,remark}, lineVo.getBill().getOid());
                        //费用性质为20时分摊应收款费用信息
                        if(recVO != null && recVO.getFeeName().getInExpenseProperty() == 20){
                            // Re-apportioning runs only when a receivable was found. Reduce money
                            // is apportioned before collection money, and the second call takes
                            // only the receivable oid.
                            ReceivableMoneyDomain domain = (ReceivableMoneyDomain)getDomain("ReceivableMoney");
                            //应收款减免金额分摊
                            domain.apportionReduceApplyMoney(recVO);
                            //应收款实收金额分摊
                            domain.apportionCollectionMoney(recOid);
                        }
                    }
                }
            }
        }
        // The superclass write step runs only after every line has been processed.
        super.writeValidate(vo);
    }
    /**
     * Mirrors writeValidate with the same per-line steps. The difference is that the line's
     * reduced amount is added back to the bill's payable and subtracted from the summed
     * reductions.
     */
    @Override
    public void unWriteValidate(IBfpValueObject vo) throws BfpException {
        ReduceApplyVO reduceApplyVO = (ReduceApplyVO)vo;
        Collection<?> vec = reduceApplyVO.getLine("reduceApplyLine");
        if (vec != null && !vec.isEmpty()) {
            Iterator<ReduceApplyLineVO> childIt = (Iterator<ReduceApplyLineVO>) vec.iterator();
            ReduceApplyLineVO lineVo = null;
            while (childIt.hasNext()) {
                lineVo = childIt.next();
                // 3 表示已删除的行
                if (lineVo.getOprStatus() != 3) {
                    if (null!=lineVo.getBill()){
                        //反审核，应收款实收额=应收款应收额+减免金额
                        BigDecimal receivingMoney=lineVo.getBill().getShouldPayMent().add(lineVo.getReducedMoney());
                        // The remark is rebuilt exactly as on write, so the bill's remark is
                        // overwritten, not restored to an earlier value.
                        String remark = reduceApplyVO.getDealDate().toString()+","+reduceApplyVO.getReduceRemark()+","+lineVo.getRemark();
                        //将计算出应收款实收额设置到减免行中去
                        lineVo.setReceivingMoney(receivingMoney);
                        String recOid=lineVo.getBill().getMclassNameOid();
                        BigDecimal sum=new BigDecimal(0);
                        String HQL="select sum(line.reducedMoney) as aa from ReduceApplyLineVO line where line.parent.status=3 and line.bill.oid=?";
                        List lst=getBfpDao().findByHQL(HQL, new Object[] {lineVo.getBill().getOid()});
                        if (null!=lst&& !lst.isEmpty()&&lst.size()>0){
                            sum=(BigDecimal)lst.get(0)==null?BigDecimal.ZERO:(BigDecimal)lst.get(0);
                        }
                        // Example: a status-3 total of 130 with this line reducing 30 leaves 100
                        // as the applied reduce amount.
                        sum=sum.subtract(lineVo.getReducedMoney());
                        String sql="update TRECEIVABLEMONEY set FAPPLYREDUCEMONEY=?  where foid=?";
                        getBfpDao().executeBySQL(sql, new Object[] {sum, recOid});
                        String sql2="update TRECEIVABLEMONEY set FREDUCEMONEY=isnull(FAPPLYREDUCEMONEY,0)+isnull(FCALCREDUCEMONEY,0)  where foid=?";
                        getBfpDao().executeBySQL(sql2, new Object[] {recOid});
                        //更新收款单应收金额
                        ReceivableMoneyVO recVO=null;
                        BigDecimal bookShouldPayment=BigDecimal.ZERO;
                        String hql_rec="from ReceivableMoneyVO where oid=?";
                        List listRec=getBfpDao().findByHQL(hql_rec, new Object[] {recOid});
                        if (listRec!=null && !listRec.isEmpty()){
                            recVO=(ReceivableMoneyVO)listRec.get(0);
                            recVO.setApplyReduceMoney(sum);
                            bookShouldPayment=recVO.getRecivingMoney().subtract(recVO.getReduceMoney());
                        }
                        // The bill's payable amount again comes from the reloaded receivable, or
                        // zero when none was found.
                        getBfpDao().updatePropertiesByPrimaryKey("ServiceComeGoBookVO", new String[] {"shouldPayMent","remark"}, new Object[] {bookShouldPayment,remark}, lineVo.getBill().getOid());
                        //费用性质为20时分摊应收款费用信息
                        if(recVO != null && recVO.getFeeName().getInExpenseProperty() == 20){
                            // Same conditional re-apportioning as on write, in the same order:
                            // reduce money first, then collection money.
                            ReceivableMoneyDomain domain = (ReceivableMoneyDomain)getDomain("ReceivableMoney");
                            //应收款减免金额分摊
                            domain.apportionReduceApplyMoney(recVO);
                            //应收款实收金额分摊
                            domain.apportionCollectionMoney(recOid);
                        }
                    }
                }
            }
        }
        // The superclass unwrite step runs last, after every line has been reversed.
        super.unWriteValidate(vo);
    }
    /**
     * @Description: 根据业主和房间查询满足一些条件的应收款
     *
     * @param: @param masterVO  减免单VO
     * @param: @return  应收款集合
     * @return: List<ReceivableMoneyVO>
     * @throws BfpException */

    public List<ReceivableMoneyVO> findRecMoneylByCustomerAndHouse(ReduceApplyVO masterVO) throws BfpException{
        //返回应收款
        String hql = "from ReceivableMoneyVO vo where vo.company.oid=?"+
                " and vo.project.oid=?"+
                " and vo.type=?"+
                " and vo.status=3"+
                " and vo.houseID.oid=?"+
                " and vo.customer.oid=?";
        // Parameters are added in the same order as the placeholders in hql: company, project,
        // type, house, customer. Company, project, house and customer must be non-null, since
        // their oids are read directly.
        List<Object> params = new ArrayList<Object>();
        params.add(masterVO.getCompany().getOid());
        params.add(masterVO.getProject().getOid());
        params.add(masterVO.getType());
        params.add(masterVO.getHouse().getOid());
        params.add(masterVO.getCustomer().getOid());
        // A contract narrows the query only when it is a RentSignningVO or SaleContractVO, by
        // matching its class name and oid. Any other contract type, or no contract, leaves the
        // query unrestricted by contract.
        if (masterVO.getContractID() != null) {
            if (masterVO.getContractID() instanceof RentSignningVO) {
                hql += " and entityMetaValue='RentSignningVO' and entityOId=?";
                params.add(masterVO.getContractID().getOid());
            }else if (masterVO.getContractID() instanceof SaleContractVO) {
                hql += " and entityMetaValue='SaleContractVO' and entityOId=?";
                params.add(masterVO.getContractID().getOid());
            }
        }
        //进行查询获取相应数据
        List<ReceivableMoneyVO> reList = getBfpDao().findByHQL(hql, params.toArray());
        // The list is returned exactly as the DAO gives it, with no null or empty check.
        return reList;
    }

}
