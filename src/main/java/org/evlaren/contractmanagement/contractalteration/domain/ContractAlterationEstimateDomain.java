package org.evlaren.contractmanagement.contractalteration.domain;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * ContractAlterationEstimateDomain 实现对象.
 *
 */
public class ContractAlterationEstimateDomain extends VoucherWithAttachmentDomain 
    implements IContractAlterationEstimateDomain {
    /**
     * Returns the FOID rows of alterations of the given contract whose apply date is strictly
     * after date and whose status is not 7. A null contract gives an empty list and runs no query.
     */
    public List findContractAlterationAfterDate(Date date,ContractVO contract) throws BfpException {
       List contractAlterationVList=new ArrayList();
      if(contract!=null){   
       // The date is formatted as yyyy-MM-dd and compared as a quoted string inside the SQL, so
       // any time of day is dropped.
       SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String dateStr=sdf.format(date);
       String sql="SELECT FOID FROM "
		+ "TContractAlterationV WHERE FCONTRACT = '" + contract.getOid() + "' "
		+ "AND FAPPLYDATE > '"+dateStr+"' AND FSTATUS <> 7";
      contractAlterationVList=getBfpDao().findBySQL(sql);
      }
       return contractAlterationVList;
    }
}
