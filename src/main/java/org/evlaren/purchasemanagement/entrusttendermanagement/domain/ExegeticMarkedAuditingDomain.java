/*
 * Guards and propagates the state changes of an award audit voucher that links a tender notice
 * audit, a purchase plan and a supplier. beforeSave rejects the voucher unless the linked notice
 * audit has status 3 and no other voucher in status 2 or 3 already references it. Submit and
 * unsubmit toggle the notice's calibrationisi flag in the database. Validate resolves or creates
 * the supplier from the pitch provider name, then writes award data onto the purchase plan and the
 * notice; unWriteValidate rolls the plan back to its saved execution status. findTenderInfo looks
 * up the tender agent application for the notice's purchase plan, falling back to the newest one
 * for the plan's project.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.ExegeticMarkedAuditingVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderAgentAppVO;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.TenderNoticeAuditingVO;
import org.evlaren.purchasemanagement.pck_bd_provider.domain.IProviderDirectoryDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;

/**
 * <p>Title:定标审核单Domain</p>
 */
public class ExegeticMarkedAuditingDomain extends PVoucherWithAttachmentDomain
        implements IExegeticMarkedAuditingDomain {

	//定标信息
	public static final String FINDTENDERINFO = "findTenderInfo";
    /**
     * The parent beforeSave runs only after both checks pass, so a rejected voucher never reaches
     * it.
     */
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException{
    	ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) voucherVO;
    	// The current user's staff becomes the gestor on every save, including re-saves.
    	vo.setGestor(getUser().getStaff());
    	vo.setTenderAgentApp(vo.getTenderAgentApp());
    	
    //该所购品目已经定标,不能重复操作!
    	TenderNoticeAuditingVO tenVO = vo.getTenderNoticeAuditing();
    	// Only a notice audit whose status is 3 may be awarded; any other status throws.
    	if(tenVO.getStatus() != 3)
    		throw new BfpException("\u8be5\u62db\u6807\u516c\u544a\u5ba1\u6838\u5355\u975e\u6709\u6548\u72b6\u6001,\u4e0d\u5141\u8bb8\u5b9a\u6807,\u8bf7\u6838\u5b9e\uff01!");
    	// Finds other award vouchers in status 2 or 3 that point at the same notice audit.
    	String sql = "select FTENDERNOTICEAUDITING from TEXEGETICMARKEDAUDITING where   fstatus in (2,3) and   FTENDERNOTICEAUDITING='" + escapeLiteral(tenVO.getOid()) + "' ";
    	// A new voucher has a null or empty oid, so every match counts; an existing voucher
    	// excludes its own row so that re-saving it does not trip the duplicate check.
    	if(!(vo.getOid() == null || "".equals(vo.getOid())))
    	   	 sql += " and foid<>'" + escapeLiteral(vo.getOid()) + "' ";
    	   	 
    	// Any returned row means the notice is already awarded, and the save is refused.
    	List list = getBfpDao().findBySQL(sql);
    	if(list != null && !list.isEmpty())
    		throw new BfpException("\u8be5\u62db\u6807\u516c\u544a\u5ba1\u6838\u5355\u5df2\u7ecf\u5b9a\u6807,\u8bf7\u6838\u5b9e!");
    	super.beforeSave(voucherVO);
    }

	/**
	 * 业务提交	 * 
	 */
    public void writeSubmit(IBfpValueObject valueObject)	throws BfpException {
    	ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) valueObject;
    	// Sets calibrationisi true on the linked notice audit, both in memory and in the database,
    	// before the parent submit; without a notice nothing is updated.
    	if(vo.getTenderNoticeAuditing() != null){
    		TenderNoticeAuditingVO tender = vo.getTenderNoticeAuditing();
    		tender.setCalibrationisi(true);
    		getBfpDao().updatePropertiesByPrimaryKey("TenderNoticeAuditingVO", new String[]{"calibrationisi"}, new Object[]{true},
    				tender.getOid());    	
    	}
		super.writeSubmit(vo);
	}
    
    /**
     * Undoes writeSubmit by persisting calibrationisi false on the linked notice audit, then runs
     * the parent unsubmit.
     */
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) valueObject;
    	if(vo.getTenderNoticeAuditing() != null){
    		TenderNoticeAuditingVO tender = vo.getTenderNoticeAuditing();
    		tender.setCalibrationisi(true);
    		getBfpDao().updatePropertiesByPrimaryKey("TenderNoticeAuditingVO", new String[]{"calibrationisi"}, new Object[]{false},
    				tender.getOid());    	
    	}
        super.unWriteSubmit(vo);
    }
    
    /**
	 * 业务记账	 * 
	 */
    public void writeValidate(IBfpValueObject valueObject)	throws BfpException {
    	
    	ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) valueObject;
    	//如果是正常完成,则采购计划的成交供应商就是定标的信息
    	if(vo != null && (vo.getOpeningResult() == 1 || vo.getOpeningResult() == 3) ){
    		// A null name becomes empty, so no lookup or provider creation happens and the
    		// supplier is left unchanged.
    		String pitchProvider = vo.getPitchProvider() == null ? "" : vo.getPitchProvider();
    		
    		if(!StringUtils.isEmpty(pitchProvider)){
    			// quotes doubled so the name stays a single HQL literal
    			String escapedProvider = pitchProvider.replace("'", "''");
    			// Matches a status-3 provider by full or short name; when several match, the first
    			// row becomes the supplier.
    			String hql = " from ProviderDirectoryVO ProviderDirectoryVO where  ProviderDirectoryVO.status=3  and (ProviderDirectoryVO.name='" + escapedProvider + "' or ProviderDirectoryVO.shortened='" + escapedProvider + "')";
    			List<ProviderDirectoryVO> list= getBfpDao().findByHQL(hql);
    			// With no match, a provider is built whose name and short name are both the pitch
    			// text, whose code is the current millisecond count, with status 3 and the
    			// voucher's company; it is saved and validated through the provider domain before
    			// being attached.
    			if(list == null || list.isEmpty()){
    				ProviderDirectoryVO providerDirectory = new ProviderDirectoryVO();
    				providerDirectory.setOid(ObjectIdGenerator.generateId(getConnection()));
    				providerDirectory.setCreator(getUser());
    				providerDirectory.setCreateTime(new Timestamp(System.currentTimeMillis()));
    				providerDirectory.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
    				providerDirectory.setShortened(pitchProvider);
    				providerDirectory.setCode(System.currentTimeMillis()+"");
    				providerDirectory.setName(pitchProvider);
    				providerDirectory.setOprStatus((short) 1);
    				providerDirectory.setCompany(vo.getCompany());
    				providerDirectory.setStatus((short) 3);
    				((IProviderDirectoryDomain)getDomain(new ProviderDirectoryVO().getMClassCode())).save(providerDirectory);
    				((IProviderDirectoryDomain)getDomain(new ProviderDirectoryVO().getMClassCode())).validate(providerDirectory);
    				vo.setSupplier(providerDirectory);
    			}else{	
    					vo.setSupplier(list.get(0));
    					}
    		 }
    	}
    	//更新已被审核
    	if(vo.getOpeningResult() != 1 && vo.getOpeningResult() != 3)
    	  {
			if(vo.getPurchasePlan() != null){
	    		PurchasePlanVO ppvo = vo.getTenderNoticeAuditing().getPurchasePlan();
	    		getBfpDao().updatePropertiesByPrimaryKey("PurchasePlanVO", new String[]{"executionStatus", "pitchProviderPrice", "pitchProvider", "supplier","calibrationInfo"},
	    				new Object[]{(short) 3,vo.getPitchProviderPrice(), vo.getPitchProvider(),vo.getSupplier(),vo}, ppvo.getOid());	
	    	}
      } 
      else
      {
			// Results 1 and 3 set executionStatus 4, store the plan's current status in
			// oldExecutionStatus so unWriteValidate can restore it, and record the opening time as
			// the pitch date.
			if(vo.getTenderNoticeAuditing().getPurchasePlan() != null){
	    		PurchasePlanVO ppvo = vo.getTenderNoticeAuditing().getPurchasePlan();
	    		getBfpDao().updatePropertiesByPrimaryKey("PurchasePlanVO", 
	    				new String[]{"executionStatus", "oldExecutionStatus", "pitchProviderPrice", "pitchProvider", "supplier", "pitchProviderDate"  ,"calibrationInfo"},
	    				new Object[]{(short) 4,ppvo.getExecutionStatus(),vo.getPitchProviderPrice(), vo.getPitchProvider(), vo.getSupplier(), vo.getOpeningTime(),vo}, ppvo.getOid());	
	    	}
      }
		// Both paths then mark the notice calibrated and copy the opening result onto it before
		// the parent validate.
		if(vo.getTenderNoticeAuditing() != null){
    		TenderNoticeAuditingVO tender = vo.getTenderNoticeAuditing();
    		tender.setCalibrationisi(true);
    		getBfpDao().updatePropertiesByPrimaryKey("TenderNoticeAuditingVO", new String[]{"calibrationisi","openingResult"}, new Object[]{true,vo.getOpeningResult()},
    				tender.getOid());    	
    	}
		super.writeValidate(valueObject);
		
	}


    /**
	 * 业务取消审核	 * 
	 */
	public void unWriteValidate(IBfpValueObject valueObject)	throws BfpException {
		ExegeticMarkedAuditingVO vo = (ExegeticMarkedAuditingVO) valueObject;
		// Restores the plan's executionStatus from oldExecutionStatus, sets purchaseStruts to 2,
		// zeroes the price and clears the provider and pitch date.
		if(vo.getPurchasePlan() != null){
    		PurchasePlanVO ppvo = vo.getPurchasePlan();
    		ppvo.setExecutionStatus(ppvo.getOldExecutionStatus());
    		getBfpDao().updatePropertiesByPrimaryKey("PurchasePlanVO", 
    				new String[]{"purchaseStruts", "executionStatus", "pitchProviderPrice", "pitchProvider", "pitchProviderDate"},
    				new Object[]{(short) 2,ppvo.getOldExecutionStatus(), BigDecimal.ZERO, null, null}, ppvo.getOid());
    	}
		// Persists calibrationisi false on the notice while keeping the voucher's opening result.
		if(vo.getTenderNoticeAuditing() != null){
    		TenderNoticeAuditingVO tender = vo.getTenderNoticeAuditing();
    		tender.setCalibrationisi(true);
    		getBfpDao().updatePropertiesByPrimaryKey("TenderNoticeAuditingVO", new String[]{"calibrationisi","openingResult"}, new Object[]{false,vo.getOpeningResult()},
    				tender.getOid());    	
    	}
	}
	/**
	 * Returns the matching application or null; the voucher must carry a notice audit with a
	 * purchase plan, since both are dereferenced before any check.
	 */
	public TenderAgentAppVO findTenderInfo(ExegeticMarkedAuditingVO vo)throws SysException
	{
		TenderAgentAppVO tenvo = null;
		 /**
		 * 对应关联委托采购申请单明细，
		 */
		if(vo.getTenderNoticeAuditing().getPurchasePlan().getOid()	!= null && !"".equals(vo.getTenderNoticeAuditing().getPurchasePlan().getOid()))
		{
			
			// First choice is a status-3 application for the same purchase plan, taking the first
			// row.
			String hql = " from TenderAgentAppVO TenderAgentAppVO where TenderAgentAppVO.status = 3  and TenderAgentAppVO.purchasePlan.oid ='"+escapeLiteral(vo.getTenderNoticeAuditing().getPurchasePlan().getOid())+"' ";
			List<TenderAgentAppVO> list= getBfpDao().findByHQL(hql);
			if(list!=null&&!list.isEmpty()){
				tenvo=list.get(0);
			}else{
			//如果没有，则根据项目选最新标段
				if(vo.getTenderNoticeAuditing().getPurchasePlan()!=null&&vo.getTenderNoticeAuditing().getPurchasePlan().getProject()!=null){
					// The fallback keeps the status-3, entrustForm 1 applications for the plan's
					// project whose produceDate equals the latest one; on ties the first row is
					// returned.
					String hql1 = "from TenderAgentAppVO ten where " +
							"      ten.entrustForm=1 " +
							" and  ten.project = '" + escapeLiteral(vo.getTenderNoticeAuditing().getPurchasePlan().getProject().getOid()) + "'" +
									" and   ten.status =3   and  ten.produceDate = ( SELECT MAX( t.produceDate ) " +
											"FROM TenderAgentAppVO t  where " +
											"   t.entrustForm=1 " +
											" and  t.project = '" + escapeLiteral(vo.getTenderNoticeAuditing().getPurchasePlan().getProject().getOid()) + "'" +
											" and   t.status =3)" ;
					List<TenderAgentAppVO> list1= getBfpDao().findByHQL(hql1);
					if(list1!=null&&!list1.isEmpty()){
						tenvo=list1.get(0);
						}
				}
			
			}
		}
	return tenvo;
	}

	// quotes doubled so the value stays a single query literal
	private static String escapeLiteral(Object value) {
		// Doubling quotes keeps the value one literal, for example O'Brien becomes O''Brien.
		return value == null ? null : value.toString().replace("'", "''");
	}
  
}
