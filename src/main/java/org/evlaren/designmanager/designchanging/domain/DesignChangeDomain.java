/*
 * Backs design-change vouchers with a workflow lookup and activity-aware validation.
 * isCurrentActivityInWorkFlow counts workflow mail whose current node is on a given activity.
 * validate routes on the current activity's code and the company/project design parameter set,
 * then decides whether the voucher moves to status 3 through setVOStatus.
 */
package org.evlaren.designmanager.designchanging.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.designmanager.designbasedata.domain.DesignParameterSetDomain;
import org.evlaren.designmanager.designbasedata.vo.DesignParameterSetVO;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.metadata.core.MActivity;

public class DesignChangeDomain extends PVoucherWithAttachmentDomain
  implements IDesignChangeDomain
{
    /**
     * Returns true only when the count is above zero. A count of 2 gives true, and an empty result
     * or a count of 0 gives false.
     */
    public boolean isCurrentActivityInWorkFlow(String fsrcoid,
                                               String activityID) throws BfpException {
        boolean value = false;
        final String PACKAGE_EXCEPTION_SQL = "select count(*) from twfbizmail mail ";
        String sql =
            PACKAGE_EXCEPTION_SQL + "left join twfprocessor node on mail.fcurnode=node.foid " +
            "where mail.fsrcoid='" + escapeSql(fsrcoid) + "'";
        sql += " and node.factivity='" + escapeSql(activityID) + "'";
        List list = getBfpDao().findBySQL(sql);
        if (list != null && !list.isEmpty()) {
            List rowList = (List)list.get(0);
            if (rowList != null && !rowList.isEmpty()) {
                // The count is read as Number because the DAO's numeric type for count(*) is not
                // fixed here.
                int count = ((Number)rowList.get(0)).intValue();
                if(count>0)
                    value = true;
            }
        }
        return value;
    }

    //转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote, so O'Brien becomes O''Brien. null is returned unchanged.
        return value == null ? null : value.replace("'", "''");
    }
	
	  @Override
	  public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		// checkStatus runs before any branch, so every path is checked, including a voucher with
		// status 1.
		checkStatus(voucherVO);
		if (voucherVO.getStatus() != 1)
		{
			DesignChangeVO vo =(DesignChangeVO) voucherVO;
			MActivity activity = getActivity();
			// DesignChange and DesignConfirm return the voucher unchanged. A null activity or any
			// unlisted code falls to the last else and is set to status 3.
			if ((activity != null) && ("DesignChange".equals(activity.getCode())))
			{
				return voucherVO;
			}
	        else  if ((activity != null) && (("DesignConfirm".equals(activity.getCode())))) {
               return voucherVO;
	    	 }
			else  if ((activity != null) && ("DesignCostConfirm".equals(activity.getCode()))) {
	    		 DesignParameterSetDomain dpdomain = (DesignParameterSetDomain)getDomain("DesignParameterSet");    		 
	    		 List<DesignParameterSetVO> list = dpdomain.findDesignSetByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
	    		 // With no parameter set for the company and project, cost confirmation goes
	    		 // straight to status 3.
	    		 if(list==null||list.isEmpty())
	    			 setVOStatus(voucherVO);
	    		  else{
	    			  DesignParameterSetVO dpsvo = list.get(0);
	    			  // Only the first parameter set is used. For example, costCheck=true and
	    			  // designCheck=false keeps the voucher here, but the DesignCostCheck branch
	    			  // then sets status 3.
	    			  if(!dpsvo.isDesignCostCheck() && !dpsvo.isDesignCheck()){
	    				  setVOStatus(voucherVO);
	    			  }
	    		  }	    		  
	    	}
			
			else  if ((activity != null) && (("DesignCostCheck".equals(activity.getCode())))) {
				DesignParameterSetDomain dpdomain = (DesignParameterSetDomain)getDomain("DesignParameterSet");    		 
	   		 List<DesignParameterSetVO> list = dpdomain.findDesignSetByCompanyAndProject(vo.getCompany().getOid(), vo.getProject().getOid());
	   		 // Unlike cost confirmation, a missing parameter set here leaves the status unchanged.
	   		 if(list!=null&&!list.isEmpty()){
	   			  DesignParameterSetVO dpsvo = list.get(0);
	   			  if(!dpsvo.isDesignCheck()){
	   				  setVOStatus(voucherVO);
	   			  }
	    		  }	  
	          }
			else{
			setVOStatus(voucherVO);
			}
		}
		return voucherVO;
}
	/**
	 * Runs writeValidate before persisting status 3, then sets the same value on the object so the
	 * returned voucher matches the stored row.
	 */
	private void setVOStatus(IVoucherVO voucherVO) throws BfpException
	{
		this.writeValidate(voucherVO);
		updateStatus(voucherVO,(short) 3);
		voucherVO.setStatus((short) 3);
	}
}
