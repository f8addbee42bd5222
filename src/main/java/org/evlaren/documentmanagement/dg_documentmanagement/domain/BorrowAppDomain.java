/*
 * Handles borrow applications. After validation it creates a linked borrow registration for every
 * type except electronic viewing. It also finds a staff member's applications with status 3. On
 * cancel it removes a registration that has not been lent out yet, and refuses the cancel when the
 * item is already out. The registration domain is fetched through the registration value object's
 * class code.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowAppVO;
import org.evlaren.documentmanagement.dg_documentmanagement.vo.BorrowRegistVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 *
 *  档案借阅申请
 *
 */
public class BorrowAppDomain extends HdVoucherDomain implements IBorrowAppDomain {

    private BorrowRegistDomain getBorrowRegistDomain() throws BfpException {
        return (BorrowRegistDomain) this.getDomain(new BorrowRegistVO()
                .getMClassCode());
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        BorrowAppVO borrowApp = (BorrowAppVO) valueObject;
        // Type 4 is electronic viewing in BorrowTypeCon; any other type gets a registration.
        if(borrowApp.getBorrowType()!=4){//电子调阅不生成登记
            insertBorrowRegist(borrowApp);
        }

    }

    /**
     * 生成对应的借阅或调阅的登记
     */
    public void insertBorrowRegist(BorrowAppVO borrowApp) throws BfpException {
        // Code and name are each filled from the current time in milliseconds as decimal text.
        BorrowRegistVO brv = new BorrowRegistVO();
        brv.setCompany(borrowApp.getCompany());
        brv.setCode(System.currentTimeMillis() + "");
        brv.setName(System.currentTimeMillis() + "");
        brv.setOprStatus((short) 1);
        brv = (BorrowRegistVO) (this.constructValueObject(brv));
        // The link to the application is set on the object returned by constructValueObject, since
        // that object is the one saved.
        brv.setBorrowApp(borrowApp);
        brv.setBorrowAppOid(borrowApp.getOid());
        this.getBorrowRegistDomain().save(brv);
    }

    /**
     * 根据申请人查询状态为 3 的借阅信息
     */
    public List<BorrowAppVO> findBorrowByPeople(StaffVO staff) throws SysException{
        String hql = "from BorrowAppVO where  fstatus=3 and  borrowPeople.oid = ?";
        return this.getBfpDao().findByHQL(hql, new Object[]{staff.getOid()});
    }
    @Override
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
        BorrowAppVO borrowApp = (BorrowAppVO)voucherVO;
        if(borrowApp!=null){
            String  hql  = "from BorrowRegistVO BorrowRegistVO where  BorrowRegistVO.borrowApp.oid = ?";
            List<BorrowRegistVO> list = this.getBfpDao().findByHQL(hql, new Object[]{borrowApp.getOid()});
            // Only the first registration found is checked; when it has a borrow date, the
            // exception stops the cancel before super.cancel runs.
            if(list!=null&&!list.isEmpty()){
                BorrowRegistVO borrowRegistVO = list.get(0);
                if(borrowRegistVO.getBorrowDate()!=null){
                    throw new BfpException("该文档已经借出，请核实！");//已借阅的情况下不允许再次反审核
                }else{
                    this.getBorrowRegistDomain().remove(borrowRegistVO);  //删除借阅
                }

            }
        }

        return super.cancel(voucherVO);
    }
}
