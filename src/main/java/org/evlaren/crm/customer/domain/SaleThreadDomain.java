/*
 * Manages sales leads (threads) and turns them into customers and sales opportunities. Conversion
 * first saves a new customer built from the lead's contact data, then saves an opportunity that
 * references that customer. After that, the lead's status, transfer flags and links are written
 * back by primary key. saveThreadStatus performs the same conversion selectively based on the
 * lead's status and flags, and queryInfoByVaule finds leads by one phone field.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;
import com.fennorex.ris.util.HDateTime;

import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.customer.vo.SaleThreadVO;

/**
 *  销售线索 领域与服务
 */
public class SaleThreadDomain
    extends PGeneralBasicDataDomain implements ISaleThreadDomain {

    public SaleThreadDomain() {
    }

    /**
     * The combined telephone field is built before the base save, so it is persisted with the rest
     * of the lead.
     */
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
      SaleThreadVO vo = (SaleThreadVO)valueObject;
      vo.spellLinkTel();//冗余组合客户电话
      super.beforeSave(valueObject);
    }

    /**
     * Always creates both a customer and an opportunity, then closes the lead as status 2 with
     * both transfer flags set. The current user is recorded as closer and today as the close date.
     */
    public SaleThreadVO transferOpporunity(SaleThreadVO vo) throws BfpException {

        SaleOpporunityVO opporunityVO = createSaleOpporunityVO(vo);
        opporunityVO = (SaleOpporunityVO)getSaleOpporunityDomain().save(opporunityVO);
        vo.setThreadStatus((short) 2);
        vo.setTransferCustomer(true);
        vo.setTransferOpporunity(true);

        vo.setOpporunity(opporunityVO);
        // The customer is taken from the saved opportunity, which holds the customer saved in
        // createSaleOpporunityVO.
        vo.setCustomer(opporunityVO.getCustomer());
        vo.setCloseDate(new Date(System.currentTimeMillis()));
        vo.setCloseMan(getUser().getName());
        updateThreadStatus(vo);
        return vo;
    }

    /**
     * Type 1 searches mobile, type 2 searches officeTel, and any other value searches homeTel.
     * Results are ordered by the lead's code.
     */
    public List queryInfoByVaule(String value, int type) throws BfpException {
        String datatype = "";
        if(type==1){
          datatype = "mobile";
        }else if(type==2){
          datatype = "officeTel";
        }else{
          datatype = "homeTel";
        }
        return this.getBfpDao().findByProperties(new SaleThreadVO().getMClassValueObjectCode(),
                    new String[] {datatype},
                    new Object[] {value},null, new String[] {"code"}, new short[] {2});

    }

    /**
     * The customer is saved before the opportunity is built, so the opportunity refers to a
     * persisted customer. The opportunity itself is left for the caller to save.
     */
    private SaleOpporunityVO createSaleOpporunityVO(SaleThreadVO vo) throws BfpException {
        SaleOpporunityVO opporunityVO = new SaleOpporunityVO();
        opporunityVO.setCompany(vo.getCompany());
        opporunityVO.setProject(vo.getProject());
        CustomerVO customerVO = createCustomerVO(vo);
        customerVO = (CustomerVO)getCustomerDomain().save(customerVO);
        opporunityVO.setCustomer(customerVO);
        opporunityVO.setFirstDate(vo.getObtainDate());
        opporunityVO.setOprStatus((short) 1);
        opporunityVO.setSaleGroup(vo.getSaleGroup());
        opporunityVO.setStatus((short) 3);
        setSystemProperty(opporunityVO);
        return opporunityVO;
    }

    private CustomerVO createCustomerVO(SaleThreadVO vo) throws BfpException{
        CustomerVO customerVO = new CustomerVO();
      // The customer code is the creation time formatted as yyyyMMddHHmmssS.
      String currentdate=HDateTime.format(new java.util.Date(System.currentTimeMillis()),"yyyyMMddHHmmssS");
        customerVO.setCode(currentdate);
        customerVO.setCompany(vo.getCompany());
        customerVO.setContact(vo.getCustomerName());
        customerVO.setHomeTel(vo.getHomeTel());
        customerVO.setMobile(vo.getMobile());
        customerVO.setName(vo.getCustomerName());
        customerVO.setOfficeTel(vo.getOfficeTel());
        customerVO.setOprStatus((short) 1);
        customerVO.setProject(vo.getProject());
        customerVO.setSex(vo.getSex());
        customerVO.setStatus((short) 3);
        customerVO.setAddress(vo.getAddress());
        setSystemProperty(customerVO);
        return customerVO;
    }


    /**
     * 更新销售线索状态,将已下发转为启用或则停用
     *
     * @param vo SaleThreadVO
     * @throws BfpException
     * @return SaleThreadVO
     */
    public SaleThreadVO saveThreadStatus(SaleThreadVO vo) throws BfpException {
        // Status 3 only writes the status fields. Status 2 may also create records first. Any
        // other status writes nothing and returns the lead unchanged.
        if (vo.getThreadStatus() == 3) {
            updateThreadStatus(vo);
        }
        if (vo.getThreadStatus() == 2) {
            if (vo.isTransferOpporunity()) {
                SaleOpporunityVO opporunityVO = createSaleOpporunityVO(vo);
                opporunityVO = (SaleOpporunityVO) getSaleOpporunityDomain().save(opporunityVO);
                vo.setOpporunity(opporunityVO);
                vo.setCustomer(opporunityVO.getCustomer());
            }
            // If both flags are set, the customer linked through the opportunity is kept.
            if (vo.isTransferCustomer() && !vo.isTransferOpporunity()) {
               CustomerVO customerVO = createCustomerVO(vo);
               customerVO = (CustomerVO)getCustomerDomain().save(customerVO);
               vo.setCustomer(customerVO);
            }
            updateThreadStatus(vo);
        }
        return vo;
    }

    /**
     * Writes exactly these eight properties of the lead row identified by its oid. Other lead
     * fields in the database stay as they are.
     */
    private void updateThreadStatus(SaleThreadVO vo) throws BfpException {
        this.getBfpDao().updatePropertiesByPrimaryKey(new SaleThreadVO().getMClassValueObjectCode(),
                                                      new String[] {"threadStatus",
                                                      "closeMan",
                                                      "closeDate", "closeReason",
                                                      "transferCustomer","transferOpporunity","customer","opporunity"}, //更新哪些自段
                                                      new Object[] {new Short(vo.getThreadStatus()),
                                                      vo.getCloseMan(), vo.getCloseDate(),
                                                      vo.getCloseReason(),
                                                      vo.isTransferCustomer(),vo.isTransferOpporunity(),vo.getCustomer(),vo.getOpporunity()
                                                      },//更新字段值
                                                      vo.getOid());
    }

    /**
     * The domain is looked up by the class code of an empty SaleOpporunityVO, so no instance state
     * is needed.
     */
    private ISaleOpporunityDomain getSaleOpporunityDomain() throws BfpException{
       return (ISaleOpporunityDomain)getDomain(new SaleOpporunityVO().getMClassCode());
    }

    private ICustomerDomain getCustomerDomain() throws BfpException{
       return (ICustomerDomain)getDomain(new CustomerVO().getMClassCode());
    }


}
