package org.evlaren.messagecenter.engine.webservice.domain;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.messagecenter.aop.MntLogAspect;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.domain.StaffDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

/*
 * Imports customer and opportunity records from the Yuanquan channel:
 * one record from a map, and a batch from a list.
 */
public class RIMChannelDomain extends RIMSaleDomain{

	/**
     * 原圈客户保存
     * @param map
     * @return
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public Map saveCustomerByMapFromYuanquan(Map map) throws BfpException {
    	// Holds the result returned to the caller. Validation failures store a numeric "code" here
    	// before throwing, so the catch block keeps that code while success overwrites it with 0.
    	Map putResult = new HashMap();
    	// Declared outside the try block so the catch block can echo the caller's CrmUID and
    	// chancecode back in the failure response.
    	String CrmUID = null;
    	String chancecode = null;
		try {
    		System.out.println("原圈客户接口请求:"+ Jacksons.toJson(map).toString());
	        String CstName = (String)map.get("CstName");
	        // A missing CstGUID becomes "", so the lookups by customer oid below run with an empty
	        // value instead of null.
	        String CstGUID =((String) map.get("CstGUID")==null) ? "" : (String)map.get("CstGUID");
	        String Gender = (String)map.get("Gender");
	        String MobileTel = (String)map.get("MobileTel");
	        String CardType = (String)map.get("CardType");
	        String CardID = (String)map.get("CardID");
	        String Address = (String)map.get("Address");
	        String ProjGUID = (String)map.get("ProjGUID");
	        String UserCode = (String)map.get("UserCode");
	        String UserPhone = (String)map.get("UserPhone");
	        chancecode = (String)map.get("chancecode");
	        CrmUID = (String)map.get("CrmUID");
	        
	        if(StringUtils.isEmpty(CstName)){
	        	putResult.put("code", 101);//客户姓名为空
	        	throw new BfpException("客户姓名为空，请核实");
	        }
	        if(StringUtils.isEmpty(MobileTel)){
	        	putResult.put("code", 102);//手机号码为空
	        	throw new BfpException("手机号码为空，请核实");
	        }
	        if(StringUtils.isEmpty(ProjGUID)){
	        	putResult.put("code", 103);//项目ID为空
	        	throw new BfpException("项目ID为空，请核实");
	        }
	        if(StringUtils.isEmpty(UserPhone)){
	        	putResult.put("code", 110);
	        	throw new BfpException("置业顾问电话为空，请核实");
	        }
	        
	        // When no card type is sent, the literal name "身份证" is used to look up the certificate
	        // type.
	        if(StringUtils.isEmpty(CardType)){
	        	CardType = "身份证";
	        }
	        
	        ProjectVO proVO = null;
	        String projectSql = new StringBuilder()
	                    .append(" from ProjectVO vo where (vo.oid=?)")
	                    .toString();
	        // Only the first project with the given oid is used. No match sets code 105 and aborts
	        // the save.
	        List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{ProjGUID});
	        if(projectList != null && projectList.size()>0){
	        	proVO =  (ProjectVO)projectList.get(0);
	        }else{
	        	putResult.put("code", 105);//未找到项目ID对应项目信息
	            throw new BfpException("无法找到项目ID对应项目信息，请核实");
	        }
	        
	        /*** 获取置业顾问**/
	        SaleOpporunityVO saleOpporunityVO = null;
	        String staffSql = new StringBuilder()
	                .append(" from StaffVO vo where (vo.cellphone=?)")
	                .toString();
	        // The adviser is matched by cell phone, and the first staff record wins if several
	        // share the number.
	        List staffList = this.getBfpDao().findByHQL(staffSql, new Object[]{UserPhone});
	        StaffVO staff = null;
	        if(staffList != null && staffList.size()>0){
	        	staff =  (StaffVO)staffList.get(0);
	        }else{
	        	// An unknown phone number creates a new staff record, but only when UserCode is
	        	// given, because it becomes the staff name. The phone number becomes the staff
	        	// code.
	        	if(StringUtils.isEmpty(UserCode)){
	        		putResult.put("code", 104);//无置业顾问信息
	        		throw new BfpException("置业顾问不存在切置业顾问账号为空，请核实");
	        	}
	        	staff = new StaffVO();
	        	staff.setOprStatus((short) 1);
	        	staff.setCode(UserPhone);
	        	staff.setName(UserCode);
	        	staff.setSex((short) 1);
	        	staff.setStatus((short) 3);
	        	setSystemProperty(staff);
	        	staff.setCellphone(UserPhone);
	        	
	        	StaffDomain staffDomain = (StaffDomain)this.getDomain("Staff");
	        	staff = (StaffVO)staffDomain.save(staff);
	        }
	        
	        // The group stays null when no sale group matches, and the opportunity is then saved
	        // without one.
	        SaleGroupVO group = null;
	        if(staff != null){
	            /***** 查询置业顾问所在的销售组 *****/
	            String saleGroupSql = new StringBuilder()
	            .append("select vo.foid as oid from TSaleGroup vo left join TSaleGroupMemberLine line on vo.foid = line.fparent ")
	            .append(" where vo.fstatus=3")
	            .append(" and vo.fpublicGroup=0")
	            .append(" and line.fprojectStaff='").append(staff.getOid()).append("'")
	            .append(" and (vo.fproject is null or vo.fproject='")
	            .append(proVO.getOid()).append("')")
	            .toString();
	            // Prefers an active, non-public group that lists the adviser as a member and
	            // either has no project or belongs to this project.
	            List saleGroupList = this.getBfpDao().findBySQL(saleGroupSql, true);
	            if(saleGroupList != null && saleGroupList.size()>0){
	            	Map map1 = (LinkedHashMap<Object, Object>) saleGroupList.get(0);
	            	String saleGroup1Hql = new StringBuilder()
		                    .append("from SaleGroupVO vo where vo.oid='")
		                    .append(map1.get("oid"))
		                    .append("'")
		                    .toString();
	            	List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql);
	            	if(saleGroup1List != null && saleGroup1List.size()>0){
	            		group = (SaleGroupVO)saleGroup1List.get(0);
	                }
	            }else{
	            	/**按项目获取非公共销售组**/
	            	String saleGroup1Hql = new StringBuilder()
		                    .append("from SaleGroupVO vo where vo.project.oid='")
		                    .append(proVO.getOid())
		                    .append("' and vo.publicGroup=0")
		                    .toString();
	            	// Used when the adviser belongs to no matching group. It takes the first
	            	// non-public group of the project, whether or not the adviser is a member.
	            	List saleGroup1List = this.getBfpDao().findByHQL(saleGroup1Hql);
	            	if(saleGroup1List != null && saleGroup1List.size()>0){
	            		group = (SaleGroupVO)saleGroup1List.get(0);
	                }
	            }
	        }
	        
	        //证件类型
	        CertificateTypeVO certificateType = null;
            String certificateTypeHql = new StringBuilder()
                    .append("from CertificateTypeVO vo where vo.name = ?")
                    .toString();
	        // The certificate type is looked up by name. If the name is unknown, the save fails
	        // with code 107.
	        List certificateTypeList  = this.getBfpDao().findByHQL(certificateTypeHql, new Object[]{CardType});
	        if(certificateTypeList != null && certificateTypeList.size()>0){
	        	certificateType = (CertificateTypeVO)certificateTypeList.get(0);
	        }else{
	        	putResult.put("code", 107);//未找到证件类型
	        	throw new BfpException("未找到证件类型["+CardType+"]，请核实");
	        }
	        
            //意向等级
	        OpporunityLevelVO opporunityLevel = null;
	        String opporunityLevelHql = "from OpporunityLevelVO vo where vo.customerLevelCategory = 5";
	        // Takes the first level with customerLevelCategory 5. When none exists, the level is
	        // set to null and the save is not blocked.
	        List opporunityLevelList = this.getBfpDao().findByHQL(opporunityLevelHql);
	        if(opporunityLevelList != null && opporunityLevelList.size()>0){
	        	opporunityLevel = (OpporunityLevelVO)opporunityLevelList.get(0);
	        }
            
	        // Phase 1 is written for every imported opportunity. The update path keeps phases 5
	        // and above.
	        short opporunitySalePhase = 1;
	        short opporunityObtainType = 2;
	        // Only the exact string "男" maps to 1. Every other value, including an empty one, maps
	        // to 2.
	        short genderType = 2;
	        if(StringUtils.isNotEmpty(Gender)){
	        	if(Gender.equals("男")){
	        		genderType = 1;
	        	}
	        }
	        
	        /**
	          * （1）,该项目下已有该客户的触机：更新触机、置业顾问及客户信息
	          * （2）,否则按号码和项目查找已有触机，找不到则新增触机；
	          *       客户存在则更新，不存在则新增
	          */
	        String oldUserHql =  new StringBuilder()
	            .append("from SaleOpporunityVO vo where (vo.customer.oid =?")
	            .append(" and vo.project.oid = ?)")
	            .toString();
	        // This path needs both the caller's CstGUID and the project. An empty CstGUID goes to
	        // the else branch, which matches by phone number.
	        List oldUserList = this.getBfpDao().findByHQL(oldUserHql, new Object[]{CstGUID, ProjGUID});
	        if(oldUserList != null && oldUserList.size()>0){//触机和客户都存在，修改触机信息
	        	saleOpporunityVO =  (SaleOpporunityVO)oldUserList.get(0);
	        	saleOpporunityVO.setOprStatus((short) 2);
	        	saleOpporunityVO.setSales(staff);
	        	saleOpporunityVO.setSaleGroup(group);
	        	saleOpporunityVO.setOpporunityLevel(opporunityLevel);
                // A phase already at 5 or higher is not moved back to 1 by a re-import.
                if(saleOpporunityVO.getOpporunitySalePhase() < 5){
                	saleOpporunityVO.setOpporunitySalePhase(opporunitySalePhase);
                }
	        	CustomerVO customerVO = saleOpporunityVO.getCustomer();
	        	customerVO.setName(CstName);
	        	customerVO.setLinkTel(MobileTel);
	        	customerVO.setOfficeTel(MobileTel);
	        	customerVO.setSex(genderType);
	        	if(!StringUtils.isEmpty(CardID)){
	        		customerVO.setCertificateID(CardID);
	        	}
	        	customerVO.setStatus((short) 3);
	        	customerVO.setOprStatus((short) 2);
	        	customerVO.setCertificateType(certificateType);
	        	customerVO.setAddress(Address);
	        	// Certificate address is filled from Address only when empty, so an existing value
	        	// is kept. Address itself is always overwritten.
	        	if(customerVO.getCertificateAddress() == null){
	        		customerVO.setCertificateAddress(Address);
	        	}
	        	saleOpporunityVO.setCustomer(customerVO);
	        	// The customer is also passed through addInfo under "Customer" in addition to
	        	// setCustomer, on both save paths.
	        	saleOpporunityVO.setAddInfo("Customer", customerVO);
	        	SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
	        	SaleOpporunityVO vo = (SaleOpporunityVO)saleOpporunityDomain.save(saleOpporunityVO);
	        	Map dataMap = new HashMap();
	        	if(StringUtils.isNotEmpty(CrmUID)){
	        		dataMap.put("CrmUID", CrmUID);
	        	}
	        	if(StringUtils.isNotEmpty(chancecode)){
	        		dataMap.put("chancecode", chancecode);
	        	}
	        	dataMap.put("CstGUID", vo.getCustomer().getOid());
	        	// StageGUID is always returned empty on every path.
	        	dataMap.put("StageGUID", "");
	        	dataMap.put("OppGUID", vo.getOid());
	        	putResult.put("data",dataMap);
	        	System.out.println("原圈客户接口修改:" + Jacksons.toJson(putResult).toString());
	        }else{
	            // The project and company set here only survive if the phone lookup below finds
	            // nothing. A matched opportunity replaces this object.
	            saleOpporunityVO = new SaleOpporunityVO();
	            saleOpporunityVO.setProject(proVO);
	            saleOpporunityVO.setCompany(saleOpporunityVO.getProject().getCompany());
	            //首次来访盘
	    		FollowTypeVO followType = null;
	    		String followTypeHql = new StringBuilder()
	    			.append("from FollowTypeVO vo where vo.getOpportunityType = ")
	    			.append(opporunityObtainType).toString();
	    		// The first follow type whose getOpportunityType equals opporunityObtainType (2)
	    		// is used. None found sets code 109.
	    		List followTypeList = this.getBfpDao().findByHQL(followTypeHql);
	    		if(followTypeList != null && followTypeList.size()>0){
	    			followType = (FollowTypeVO)followTypeList.get(0);
	            }else{
	            	putResult.put("code", 109);//未找到来访类型
	            	throw new BfpException("首接方式未找到来访类型，请核实！");
	            }
	            
	            // 置业顾问对应的用户
	            List users = this.getBfpDao().findByHQL(" from UserVO UserVO where UserVO.staff.oid='"+staff.getOid()+"'");
	            // This user is never read afterwards. Handler and creator come from getUser().
	            UserVO user = new UserVO();
	            if (users != null && !users.isEmpty()) {
	                user = (UserVO)users.get(0);
	            }
	            
	            //触机存在标记
	            boolean haveOld = false;
	            
	            /*******************************************************
	             *     根据号码和项目判断触机是否已存在，
	             *     未关联项目的触机也算在内
	             ******************************************************/
	            
   	            List opporList = this.getBfpDao().findByHQL(
	                    	" from SaleOpporunityVO vo where vo.customer.officeTel=? and vo.status=3 " +
	                    	"and (vo.project.oid=? or vo.project.oid is NULL) ", new Object[]{MobileTel, proVO.getOid()});
	            // An active (status 3) opportunity with the same office phone in this project, or
	            // with no project, is reused. Only the first match is taken.
	            if(opporList != null && opporList.size()>0){
	            	saleOpporunityVO = (SaleOpporunityVO)opporList.get(0);
	            	saleOpporunityVO.setOprStatus((short) 2);
	            	haveOld = true;
	            }else{
	            	saleOpporunityVO.setOprStatus((short) 1);
	            	// A new opportunity gets its oid here, before save, so the new customer below
	            	// can be linked to a known id.
	            	saleOpporunityVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	            }
	            
	            saleOpporunityVO.setStatus((short) 3);
	            saleOpporunityVO.setOpporunityType((short) 1);
	            saleOpporunityVO.setSales(staff);
	            saleOpporunityVO.setSaleGroup(group);
	            saleOpporunityVO.setOpporunityLevel(opporunityLevel);
	            saleOpporunityVO.setOpporunitySalePhase(opporunitySalePhase);
	            saleOpporunityVO.setObtainType(followType);
	            // First-visit and voucher dates are reset to today even when an existing
	            // opportunity is reused.
	            saleOpporunityVO.setFirstDate(new java.sql.Date(System.currentTimeMillis()));
	            saleOpporunityVO.setRemark(null);
	            saleOpporunityVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
	            saleOpporunityVO.setHandler(getUser().getStaffName());
	            saleOpporunityVO.setCreator(getUser());
	            
	            CustomerVO customerVO = null;
	            String customerHql = new StringBuilder()
	                .append("from CustomerVO vo where vo.oid =?")
	                .append(" ")
	                .toString();
	            // The customer is looked up again by CstGUID. If it is not found, a new customer
	            // is created with a generated oid, tied to this project and company.
	            List customerList  =  this.getBfpDao().findByHQL(customerHql, new Object[]{CstGUID});
	            if(customerList != null && customerList.size()>0){
	                customerVO = (CustomerVO)customerList.get(0);
	                customerVO.setOprStatus((short) 2);
	            }else{
	                customerVO = new CustomerVO();
	                customerVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
	                customerVO.setProject(proVO);
	                customerVO.setCompany(saleOpporunityVO.getProject().getCompany());
	                customerVO.setOprStatus((short) 1);
	            }
	            customerVO.setName(CstName);
	            customerVO.setCertificateType(certificateType);
	            if(!StringUtils.isEmpty(CardID)){
	            	customerVO.setCertificateID(CardID);
	            }
	            customerVO.setStatus((short) 3);
	            customerVO.setCustomerType((short) 1); //客户类型
	            customerVO.setOfficeTel(MobileTel);
	            customerVO.setLinkTel(MobileTel);
	            customerVO.setSex(genderType);
	            customerVO.setCreator(getUser());
	            customerVO.setAddress(Address);
	            // On this path the certificate address is always overwritten, unlike the update
	            // path above.
	            customerVO.setCertificateAddress(Address);
	            
	            saleOpporunityVO.setCustomer(customerVO);
	            saleOpporunityVO.setAddInfo("Customer", customerVO);
	            SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain)this.getDomain("SaleOpporunity");
	            SaleOpporunityVO vo = (SaleOpporunityVO)saleOpporunityDomain.save(saleOpporunityVO);
	            // old_oprStatus tells the log aspect whether the record was updated (2) or
	            // inserted (1).
	            if(haveOld){
	            	vo.setAddInfo("old_oprStatus", Short.valueOf((short) 2));
	            }else{
	            	vo.setAddInfo("old_oprStatus", Short.valueOf((short) 1));
	            }
	            //生成客户操作记录
	            MntLogAspect soLog = new MntLogAspect();
	            // The operation log is written only for the insert-or-reuse path. The update path
	            // above writes none.
	            soLog.log(this.getLoginNo(),"save", vo);
	            Map dataMap = new HashMap();
	            if(StringUtils.isNotEmpty(CrmUID)){
	            	dataMap.put("CrmUID", CrmUID);
	            }
	            if(StringUtils.isNotEmpty(chancecode)){
	            	dataMap.put("chancecode", chancecode);
	            }
	            dataMap.put("CstGUID", vo.getCustomer().getOid());
	            dataMap.put("StageGUID", "");
	            dataMap.put("OppGUID", vo.getOid());
	            putResult.put("data",dataMap);
	            if (haveOld) {
		        	System.out.println("原圈客户接口修改:" + Jacksons.toJson(putResult).toString());
				}else {
					System.out.println("原圈客户接口新增:" + Jacksons.toJson(putResult).toString());
				}
	        }
	        // Reached only when nothing threw, so code 0 replaces any earlier code.
	        putResult.put("code", 0);
	        putResult.put("msg", "success");
		} catch (Exception e) {
			e.printStackTrace();
			// Every exception is caught and returned in the result map, so callers never see a
			// BfpException. Validation codes survive. Other failures carry no "code" entry.
			putResult.put("msg", e.getMessage().toString());
			Map dataMap = new HashMap();
			if(StringUtils.isNotEmpty(CrmUID)){
	        	dataMap.put("CrmUID", CrmUID);
	        }
	        if(StringUtils.isNotEmpty(chancecode)){
	        	dataMap.put("chancecode", chancecode);
	        }
	        // Failure responses keep the caller's CrmUID and chancecode but return empty ids.
	        dataMap.put("CstGUID", "");
	        dataMap.put("StageGUID", "");
	        dataMap.put("OppGUID", "");
	        putResult.put("data",dataMap);
	        System.out.println("原圈客户接口失败:" + Jacksons.toJson(putResult).toString());
		}
        return putResult;
    }
    
    /**
     * 原圈客户批量保存
     * @param lists
     * @return
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public Map saveCustomerByListFromYuanquan(List lists) throws BfpException,ParseException {
        // A null list throws. An empty list returns data as an empty list.
        Map map = new HashMap();
        List<Object> list = new ArrayList<Object>();
        if(lists == null){
        	throw new BfpException("客户信息不能为空,请核实!");
        }else{
        	Iterator it = lists.iterator();
        	while(it.hasNext()){
        		Map temp = (Map)it.next();
        		Map result = new HashMap();
        		// Each record is saved on its own and failures are reported per entry, so one bad
        		// record does not stop the batch. Results keep input order.
        		result =  saveCustomerByMapFromYuanquan(temp);
        		list.add(result);
        	}
        }
    	map.put("data", list);
        return map;
    }
}
