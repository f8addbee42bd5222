/*
 * Notifies staff when a client-complaint dispose voucher is validated for writing. After the base
 * validation, each remedy flagged on the voucher (house maintenance, fee reduction, loss
 * compensation) adds recipients. A named principal adds that staff member; with no principal, a
 * named department adds every staff member holding a manager position under it. Staff oids are
 * gathered in a set, so one person named for two remedies counts once. Each staff oid is then
 * resolved to a user account, and one business message goes to all resolved users.
 */
package org.evlaren.servicemanagement.clientcomplaintmanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.servicemanagement.clientcomplaintmanage.vo.ClientComplaintDisposeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class ClientComplaintDisposeDomain extends PVoucherWithAttachmentDomain implements IClientComplaintDisposeDomain{
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {		
		super.writeValidate(valueObject);
		ClientComplaintDisposeVO cvo = (ClientComplaintDisposeVO)valueObject;		
		String oid = cvo.getOid();
		MActivity ac = this.getActivity();
        String content = cvo.getVoucherID();        
        List<UserVO> user = new ArrayList<>();

        Set<String> staffoids = new HashSet<String>();   
        
        // A remedy whose flag is false adds no recipients, even when a principal or department is
        // filled in; the principal takes precedence over the department.
        if(cvo.isHouseMaintain()) {
        	if(cvo.getHousePrincipal() !=null) {
        		staffoids.add(cvo.getHousePrincipal().getOid());  
        	}else if (cvo.getHouseDepartment() != null) {
        		setManagetStaff(staffoids,cvo.getHouseDepartment());

        	}
        }
        
        if(cvo.isReduceFee()) {
        	if(cvo.getReducePrincipal() !=null) {
        		staffoids.add(cvo.getReducePrincipal().getOid());  
        	}else if (cvo.getReduceDepartment() !=null) {
        		setManagetStaff(staffoids,cvo.getReduceDepartment());
        	}
        		
        }
        if(cvo.isCompensateLoss()) {
        	if(cvo.getCompensatePrincipal() !=null) {
        		staffoids.add(cvo.getCompensatePrincipal().getOid());  
        	}else if (cvo.getCompensateDepartment() !=null) {
        		setManagetStaff(staffoids,cvo.getCompensateDepartment());
        	}

        }	       		
		// Staff without a user account are skipped; when several accounts share a staff oid, only
		// the first result is notified.
		if(staffoids != null && staffoids.size() > 0) {			
			for(String staffOid:staffoids) {
				String staffHql = "from UserVO vo where vo.staff.oid = ?";
				List<UserVO> list = this.getBfpDao().findByHQL(staffHql, new Object[] {staffOid});
				if(list == null || list.size() == 0)continue;
				user.add(list.get(0) );	
			}
		}	
        // The content is the voucher ID, and the link string is built as activity code,
        // "showInformation", oid; code "X" and oid "7" give "X,showInformation,7". sendBiz is
        // called even when no recipient was resolved.
        MessageCenter.sendBiz(getUser(),user,content,ac.getCode() + ",showInformation," + oid,
    			PushRange.ClientComplaintDispose);
        
	}
	
	// 主管
	private void setManagetStaff(Set<String> staffoid,DepartmentVO deptVo) throws SysException {
		// Matches positions flagged as manager whose superOrgUnit is the given department.
		String hql = "from FirmPositionVO vo where vo.superOrgUnit=? and vo.manager=?";

		// The DAO is fetched from the bean factory under the current login number instead of
		// through getBfpDao().
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", ServiceContext._singleton().getLogInNo());
		List<FirmPositionVO> list =  dao.findByHQL(hql, new Object[] {deptVo,true});
		if(list != null && list.size() > 0) {
			// For each manager position, every staff member assigned to it is added; an empty
			// result adds nothing.
			for(FirmPositionVO firmVo:list) {
				hql = "from StaffVO vo where vo.firmPosition=?";
				List<StaffVO> staffList = dao.findByHQL(hql, new Object[] {firmVo});
				if(staffList != null && staffList.size() > 0) {
					for(StaffVO staffVo:staffList) {
						staffoid.add(staffVo.getOid());
					}					
				}
			}
		}else {
			return;
		}
	}
}
