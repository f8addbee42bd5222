/*
 * Drives a tender file voucher (TenderFileNewVO) with attachments, on top of
 * PVoucherWithAttachmentMain. New vouchers are stamped with the current staff and today's dates.
 * showInformation and modify publish formatted dates and purchase-apply details through
 * getSomeInfo, while changeProject clears the purchase apply. The purchase-apply prompt is
 * narrowed by a custom where clause, and changeTenderInfo pulls bidding info through
 * findBiddingInfo. For four tab names, initAttachments gathers attachments from the purchase plan
 * or from related notice and marked-auditing records, caching each list in the activity context
 * under tabName_planOid.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.constant.PurchasePatternCon;
import org.evlaren.purchasemanagement.entrusttendermanagement.vo.ExegeticMarkedAuditingVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFileNewVO;

public class TenderFileMain extends PVoucherWithAttachmentMain implements ITenderFileMain {

	/**
	 * Names the detail collection properties: tenderFileNewLine for display and tenderFileListLine
	 * when editing.
	 */
	public String getDetailProperty() {
		return "tenderFileNewLine";
	}
	
	public String getEditDetailProperty() {
		return "tenderFileListLine";
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// showInformation keeps its own result name, while changeTenderInfo is routed to the
		// mntInput result; other codes use the base mapping.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("changeTenderInfo".equals(action.getCode())) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		// For showInformation the detail is initialised first, which also blanks actionList,
		// before the base executes the action.
		if ("showInformation".equals(action.getCode())) {
			this.initialDetail();
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}
	
	@Override
	public void initialDetail() throws BfpException {
		super.initialDetail();
		// Overwrites actionList with null after the base detail init.
		addInitData("actionList", null);
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		this.getSomeInfo();
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		this.getSomeInfo();
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		TenderFileNewVO tfnvo = (TenderFileNewVO)super.createNewValueObject();
		tfnvo.setGestor(getUser().getStaff());
		// Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
		// time of day, so both dates hold midnight of the current day in the JVM time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		tfnvo.setVoucherDate(java.sql.Date.valueOf(sdf.format(new Date())));
		tfnvo.setRegisteredDate(java.sql.Date.valueOf(sdf.format(new Date())));
		return tfnvo;
	}
	
	@Override
	public BfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		
		// Looks the object up through the findByPrimaryKey controller service, passing class code
		// then oid, both typed as String.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		BfpValueObject result = (BfpValueObject) InvokeCtrlService(
				"findByPrimaryKey", paramList);
		return result;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		TenderFileNewVO tfnvo = (TenderFileNewVO) this.getValueObject();
		String component = this.getParameter("component");
		// For the purchaseApply prompt, a where fragment is stored under promptParamCustomWhere in
		// the activity context. It keeps plans with status 3 and purchaseForm 1 or 2, and excludes
		// plans already referenced by a tender file with status 2 or 3; other components use the
		// base query setup.
		if (component != null && component.equals("purchaseApply")) {
			String where_ = " and PurchasePlanVO.status = 3 and PurchasePlanVO.purchaseForm in (1,2)  " +
					" and  PurchasePlanVO.oid  not in( select  t.purchaseApply from TenderFileNewVO t " +
					"where t.status in(2,3)  ) ";
			this.getBfpActivityContext().put("promptParamCustomWhere", where_);
		} else {
			super.setQeruySchemeParam();
		}
		// returnValue is true on both branches.
		this.addInitData("returnValue", true);
	}
	
	public void changeTenderInfo() throws BfpException {
		this.setUiEvent(true);
		String result = "";
		TenderFileNewVO vo = (TenderFileNewVO) this.getValueObject();
		// When a purchase apply is linked, findBiddingInfo resolves an ExegeticMarkedAuditingVO
		// for the voucher, stored as its scaling before the VO is republished.
		if(vo.getPurchaseApply()!=null){
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(vo, TenderFileNewVO.class));
			ExegeticMarkedAuditingVO exeVO = (ExegeticMarkedAuditingVO)this.InvokeCtrlService("findBiddingInfo", splist);
			vo.setScaling(exeVO);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	/**
	 * Maps purchase type codes to labels: 1 gives project purchase, 2 company purchase, 3 project
	 * centralised purchase; any other code, such as 0, gives an empty string.
	 */
	public String getPurchaseTypecon(short pType){
        String result="";
        if(pType==2)
        {
        	result="公司采购";
        }else if (pType==3){
        	result="项目集中采购";
        }
        else if (pType==1){
        	result="项目采购";
        }
        else{
        	result ="";
        }
		return result;
	}
	
	/**
	 * Text for the purchase form comes from PurchasePatternCon.text.
	 */
	public String getPurchaseFormcon(short pform){
		return PurchasePatternCon.text(pform);
	}
	
	/**
	 * Publishes voucherDate and registeredDate as yyyy-MM-dd strings, with the format, valueOf and
	 * toString round trip dropping any time part. For a linked plan it also publishes the plan's
	 * oid and voucher ID and writes type and form labels back into the VO; null dates or no plan
	 * just leave those keys out.
	 */
	public void getSomeInfo() throws BfpException {
		TenderFileNewVO tfnvo = (TenderFileNewVO) this.getValueObject();
		if (tfnvo != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if (tfnvo.getVoucherDate() != null) {
				this.addInitData("voucherDate", java.sql.Date.valueOf(
						sdf.format(tfnvo.getVoucherDate()))
						.toString());
			}
			if (tfnvo.getRegisteredDate() != null) {
				this.addInitData("registeredDate", java.sql.Date.valueOf(
						sdf.format(tfnvo.getRegisteredDate()))
						.toString());
			}
			if (tfnvo.getPurchaseApply() != null) {
				PurchasePlanVO ppvo = tfnvo.getPurchaseApply();
				this.addInitData("purchaseApplyOid", ppvo.getOid());
				this.addInitData("purchaseApply", ppvo.getVoucherID());
				tfnvo.setPurchaseType(this.getPurchaseTypecon(ppvo.getPurchaseType()));
				tfnvo.setPurchaseForm(this.getPurchaseFormcon(ppvo.getPurchaseForm()));
			}
		}
	}
	
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		// After the base project change, the purchase apply and its type and form labels are
		// cleared, then the VO is republished and re-enrolled.
		TenderFileNewVO tfnvo = (TenderFileNewVO) this.getValueObject();
		tfnvo.setPurchaseApply(null);
		tfnvo.setPurchaseType("");
		tfnvo.setPurchaseForm("");
		this.addInitData("oprValueObject", tfnvo);
		this.enrollOprValueObject(tfnvo);
	}
	
	@Override
	public void initAttachments(IBfpValueObject valueObject, String property)
			throws BfpException {
		// Only the tab names xqqd, zbwj, jsqd and dbwj are handled here; any other tab goes to the
		// base implementation and returns.
		String tabName = this.getParameter("tabName");
		if("xqqd".equals(tabName) || "zbwj".equals(tabName) || "jsqd".equals(tabName) || "dbwj".equals(tabName)){
			
		}else{
			super.initAttachments(valueObject, property);
			return;
		}
		TenderFileNewVO vo = (TenderFileNewVO)valueObject;
		Collection dataList = null;
		// With no purchase apply, dataList stays null and null is published as detailTableData.
		if(vo.getPurchaseApply()!=null){
			if("xqqd".equals(tabName)){
				// The cache key joins tab and plan oid, so tab xqqd with plan oid P1 gives
				// xqqd_P1, and a cached list is reused without re-reading. For xqqd the plan's own
				// attachments are tagged with the tab name and copied into an insertion-ordered
				// set; with no attachment collection null is cached, which counts as a miss next
				// time.
				dataList = (Collection) getBfpActivityContext().get(tabName + "_" + vo.getPurchaseApply().getOid());
				if(dataList ==null){
					if(vo.getPurchaseApply().getAttachments()!=null){
						dataList = new LinkedHashSet();
						Iterator it = vo.getPurchaseApply().getAttachments().iterator();
						while(it.hasNext()){
							AttachmentVO attachment = (AttachmentVO) it.next();
							attachment.setTabName(tabName);
							dataList.add(attachment);
						}
					}						
					getBfpActivityContext().put(tabName + "_" + vo.getPurchaseApply().getOid(), dataList);
				}
			}else if("zbwj".equals(tabName)){
				dataList = (Collection) getBfpActivityContext().get(tabName + "_" + vo.getPurchaseApply().getOid());
				if(dataList ==null){
					// zbwj reads attachments of TenderNoticeAuditingVO records for the plan,
					// binding plan oid and tab name to the two placeholders.
					String hql = "select attachments from TenderNoticeAuditingVO vo left join vo.attachments attachments where vo.purchasePlan.oid=? and attachments.tabName=?";
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql,
							String.class));
					paramList.add(new ServiceParam(new Object[]{vo.getPurchaseApply().getOid(),tabName},Object[].class));
					List rs = (List)InvokeCtrlService("findByHQL", paramList);
					if(rs!=null){
						dataList = new ArrayList();
						Iterator<Collection> it = rs.iterator();
						while(it.hasNext()){
							Object o = it.next();
							// A row may be a collection of attachments or a single AttachmentVO;
							// both shapes are flattened into dataList, each tagged with the tab
							// name, and null rows are skipped.
							if(o!=null&&o instanceof Collection){
								Iterator<AttachmentVO> it1 = ((Collection)o).iterator();
								while(it1.hasNext()){
									AttachmentVO attachment = it1.next();
									attachment.setTabName(tabName);
									dataList.add(attachment);
								}
							}else if(o!=null){
								((AttachmentVO)o).setTabName(tabName);
								dataList.add((AttachmentVO)o);
							}
						}
					}
					// When the query returns null, null is cached, so the next call queries again.
					getBfpActivityContext().put(tabName + "_" + vo.getPurchaseApply().getOid(), dataList);
				}
			}else if("jsqd".equals(tabName)){
				dataList = (Collection) getBfpActivityContext().get(tabName + "_" + vo.getPurchaseApply().getOid());
				if(dataList ==null){
					// jsqd uses the same TenderNoticeAuditingVO query and flattening as zbwj,
					// differing only in the tab name bound to the query and the cache key.
					String hql = "select attachments from TenderNoticeAuditingVO vo left join vo.attachments attachments where vo.purchasePlan.oid=? and attachments.tabName=?";
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql,
							String.class));
					paramList.add(new ServiceParam(new Object[]{vo.getPurchaseApply().getOid(),tabName},Object[].class));
					List rs = (List)InvokeCtrlService("findByHQL", paramList);
					if(rs!=null){
						dataList = new ArrayList();
						Iterator<Collection> it = rs.iterator();
						while(it.hasNext()){
							Object o = it.next();
							if(o!=null&&o instanceof Collection){
								Iterator<AttachmentVO> it1 = ((Collection)o).iterator();
								while(it1.hasNext()){
									AttachmentVO attachment = it1.next();
									attachment.setTabName(tabName);
									dataList.add(attachment);
								}
							}else if(o!=null){
								((AttachmentVO)o).setTabName(tabName);
								dataList.add((AttachmentVO)o);
							}
						}
					}
					getBfpActivityContext().put(tabName + "_" + vo.getPurchaseApply().getOid(), dataList);
				}
			}else if("dbwj".equals(tabName)){
				dataList = (Collection) getBfpActivityContext().get(tabName + "_" + vo.getPurchaseApply().getOid());
				if(dataList ==null){
					// dbwj reads attachments of ExegeticMarkedAuditingVO records for the plan,
					// otherwise matching the zbwj handling.
					String hql = "select attachments from ExegeticMarkedAuditingVO vo left join vo.attachments attachments where vo.purchasePlan.oid=? and attachments.tabName=?";
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(hql,
							String.class));
					paramList.add(new ServiceParam(new Object[]{vo.getPurchaseApply().getOid(),tabName},Object[].class));
					List rs = (List)InvokeCtrlService("findByHQL", paramList);
					if(rs!=null){
						dataList = new ArrayList();
						Iterator<Collection> it = rs.iterator();
						while(it.hasNext()){
							Object o = it.next();
							if(o!=null&&o instanceof Collection){
								Iterator<AttachmentVO> it1 = ((Collection)o).iterator();
								while(it1.hasNext()){
									AttachmentVO attachment = it1.next();
									attachment.setTabName(tabName);
									dataList.add(attachment);
								}
							}else if(o!=null){
								((AttachmentVO)o).setTabName(tabName);
								dataList.add((AttachmentVO)o);
							}
						}
					}
					getBfpActivityContext().put(tabName + "_" + vo.getPurchaseApply().getOid(), dataList);
				}
			}
		}
		// Whatever list was found in the cache or built above is published as detailTableData.
		addInitData("detailTableData", dataList);
	}
	
	
}
