/*
 * Drives the supplier tender voucher, which always belongs to a purchase programme passed in as a
 * request parameter. create builds a new tender from that programme. checkActivityCreate and
 * providerTender_remove share one guard: the programme must have a recorded bid-issue step, and
 * neither technical nor business bids may be open yet. showInformation works out, for the current
 * viewer, whether technical and business bid files stay hidden, masks those attachments, and
 * stores both flags in the value object's add-info. getJqGridJsonData later reads those add-info
 * flags to mark the same attachment rows, so it relies on showInformation having run first.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ProviderTenderVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.AttachmentUI;
import org.evlaren.web.utils.Page;

public class ProviderTenderMain extends PHdVoucherMain implements IProviderTenderMain {
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		
		// The programme's need name is published only when the base step has produced an operating
		// value object whose programme is set.
		if(hasInitData("oprValueObject")){
			ProviderTenderVO vo = (ProviderTenderVO) this.getValueObject();
			if(vo != null && vo.getPurchaseProgramme() != null){
				addInitData("PurchaseProgrammeName", vo.getPurchaseProgramme().getNeedName());
			}
		}
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// The "showInformation" action gets its own result name; every other action uses the base
		// mapping.
		if("showInformation".equals(action.getCode()))
			return "showInformation";
		
		return super.getExecActionResult(action);
	}

	@Override
	public void create() throws BfpException {
		// The programme is mandatory, and its company is set before super.create(), which produces
		// the value object read back below.
		String purchaseProgramme = this.getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(purchaseProgramme))
			throw new BfpException("未指定采购方案！");
		
		PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) this.findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
		
		this.setCompany(mvo.getCompany());
		super.create();
		
		ProviderTenderVO vo = (ProviderTenderVO) this.getValueObject();
		vo.setGestor(this.getUser().getStaff());
		Date d = new Date(System.currentTimeMillis());
		vo.setVoucherDate(d);
		vo.setTenderTime(new Timestamp(System.currentTimeMillis()));
		vo.setPurchaseProgramme(mvo);
		vo.setCompany(mvo.getCompany());
		vo.setProject(mvo.getProject());
		// Version defaults to 1 when the request carries none; a non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		int version = 1;
		if(this.getParameter("version")!=null){
			version = Integer.valueOf(this.getParameter("version").toString());
		}
		vo.setVersion(version);
		// An absent parameter gives -1; otherwise the text is parsed as a short, so "1" gives 1.
		short sendMarkedFile = this.getParameter("sendMarkedFile") == null ? -1 : Short.valueOf(this.getParameter("sendMarkedFile")+"");
		
		addInitData("sendMarkedFile", sendMarkedFile);
		String providerDirectoryoid = this.getParameter("providerDirectoryoid");
		// A supplier directory is linked only when its oid is supplied; without one, the tender is
		// marked as not outside the directory.
		if(StringUtils.isNotEmpty(providerDirectoryoid)){
			ProviderDirectoryVO providerDirectory = (ProviderDirectoryVO) this.findByPrimaryKey("ProviderDirectoryVO", providerDirectoryoid);
			vo.setProviderDirectory(providerDirectory);
			enrollComponentStatus("model.oprValueObject.providerDirectory", true, true);
		} else {
			vo.setOutproviderDirectory(false);
		}
		
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollComponentStatus("model.oprValueObject.project", true, true);
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		enrollCompany(vo.getCompany());
		setContinueSave();
		this.initEditUI();
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	
	
	/**
	 * Pre-check run before a tender is created or edited; it puts "true" in returnValue only when
	 * every guard passes, and throws otherwise.
	 */
	public void checkActivityCreate() throws BfpException {
		this.setUiEvent(true);
		String ppOid = this.getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(ppOid)) {
			throw new BfpException("采购方案不能为空!");
		}

		PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) this.findByPrimaryKey("PurchaseProgrammeVO", ppOid);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(PurchaseProgramme, PurchaseProgrammeVO.class));
		paramList.add(new ServiceParam("SendMarkedStick", String.class));
		// A true result from verifyPurchaseProcess for the "SendMarkedStick" step means the bid
		// issue has not been entered, so the operation is refused.
		boolean falg = (Boolean)this.InvokeCtrlService("verifyPurchaseProcess", paramList);
		if(falg){
			throw new BfpException("发标没有录入,请核实!");
		}
		
		String oid = this.getParameter("oid");
		ProviderTenderVO vo = (ProviderTenderVO) this.findByPrimaryKey("ProviderTenderVO", oid);
		
		// The opened-bid check applies only when an existing tender with a programme is found; for
		// a new tender it is skipped.
		if (vo != null && vo.getPurchaseProgramme() != null) {
			PurchaseSettingUtil.getInstance().checkFailMarked(vo);
			
			int version = vo == null ? 1 : vo.getVersion();
			// Opening is checked against the programme oid from the request, paired with the
			// stored tender's version.
			if(PurchaseSettingUtil.getInstance().istechnologyTender(ppOid, version) || PurchaseSettingUtil.getInstance().isbusinessTender(ppOid, version))
				throw new BfpException("已开标，不允许该操作!");
			
		}

		addInitData("returnValue", "true");
	}
	@Override
	public void modify() throws BfpException {
		super.modify();
		// Same parsing as in create: -1 when the parameter is absent.
		short sendMarkedFile = this.getParameter("sendMarkedFile") == null ? -1 : Short.valueOf(this.getParameter("sendMarkedFile")+"");
		
		addInitData("sendMarkedFile", sendMarkedFile);
	}
	
	@Override
	public JSONObject getJqGridModel() throws BfpException {
		return super.getJqGridModel();
	}
	
	@Override
	protected Map getJqGridNormalModel(List tableTitles, JSONObject params)
			throws BfpException {
		Map m = super.getJqGridNormalModel(tableTitles, params);
		ProviderTenderVO vo = (ProviderTenderVO) this.getValueObject();
		
		if(vo != null && m != null && !m.isEmpty() && m.get("colModel") != null){
			boolean technologyTender = vo.getAddInfo("technologyTender")==null?false:(Boolean)vo.getAddInfo("technologyTender");
			boolean businessTender = vo.getAddInfo("businessTender")==null?false:(Boolean)vo.getAddInfo("businessTender");
		}
		
		return m;
	}

	@Override
	public void getJqGridData() throws BfpException {
		super.getJqGridData();

	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,
			Collection dataList, Page page, String property, MActivity mActivity)
			throws BfpException {
		// Only the attachments grid is touched, and only while the voucher's oprStatus is 0; flags
		// missing from add-info count as false, so no row is marked.
		if("attachments".equals(params.get("property"))){
			if(CollectionUtils.isNotEmpty(dataList)){
				ProviderTenderVO vo = (ProviderTenderVO) this.getValueObject();
				if(vo.getOprStatus()==0){
					boolean technologyTender = vo.getAddInfo("technologyTender")==null?false:(Boolean)vo.getAddInfo("technologyTender");
					boolean businessTender = vo.getAddInfo("businessTender")==null?false:(Boolean)vo.getAddInfo("businessTender");
					
					Iterator it = dataList.iterator();
					while(it.hasNext()){
						AttachmentVO attachment = (AttachmentVO) it.next();
						// Rows with oprStatus 3 are skipped; that is the value
						// providerTender_remove sets before removal.
						if(attachment.getOprStatus()== 3)
							continue;
						
						String documentType = attachment.getDocumentType();
						// Rows without a document type are classified by their remark: a technical
						// bid file follows the technical flag, and a business bid file follows the
						// business flag.
						if(StringUtils.isEmpty(documentType) && "技术标投标文件".equals(attachment.getRemark())){
							if(technologyTender)
								attachment.setOprStatus((short) -1);
						} else if(StringUtils.isEmpty(documentType) && "商务标投标文件".equals(attachment.getRemark())){
							if(businessTender)
								attachment.setOprStatus((short) -1);
						} 
						
						
						// Typed rows use codes "1" for technical and "2" for business; any other
						// type, such as "3", is left alone.
						if(StringUtils.isNotEmpty(documentType) && documentType.equals("1")){
							if(technologyTender)
								attachment.setOprStatus((short) -1);
						} else if(StringUtils.isNotEmpty(documentType) && documentType.equals("2")){
							if(businessTender)
								attachment.setOprStatus((short) -1);
						}
					}
				}
			}
		}
		
		// Every row, changed or not, is handed to the base renderer.
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
		
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		
		// The tender is reloaded by the request oid instead of taken from the current value
		// object, so the masking below works on that loaded instance.
		ProviderTenderVO vo = (ProviderTenderVO) this.findByPrimaryKey("ProviderTenderVO", this.getParameter("oid"));
		if(vo != null && vo.getPurchaseProgramme() != null){
			String purchaseProgramme = vo.getPurchaseProgramme().getOid();
			int version = vo.getVersion();
			// With no logged-in user, every role check receives a null staff.
			StaffVO s = this.getUser() == null ? null : this.getUser().getStaff();
			
			PurchaseProgrammeVO mvo = (PurchaseProgrammeVO) this.findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
			//是否部门领导
			boolean isbLeader = PurchaseSettingUtil.getInstance().isPurchaseProgrammeStaff(purchaseProgramme, version, s, 0);
			//是否节点负责人
			boolean isNodeDutyPerson = PurchaseSettingUtil.getInstance().isNodeDutyPerson(purchaseProgramme, version, s, (short) 5);

			boolean isbPurchaseProgrammeStaff = PurchaseSettingUtil.getInstance().isPurchaseProgrammeStaff(purchaseProgramme, version, s, 2);
			boolean isPurchaseChargeMan = false;
			StaffVO p = mvo.getPurchaseChargeMan();
			if(s != null && p != null && p.getOid().equals(s.getOid()))
				isPurchaseChargeMan = true;
			//是否采购部
			boolean isProcureDepartment = PurchaseSettingUtil.getInstance().isPurchasePerm(mvo);
			boolean istechnologyTender = PurchaseSettingUtil.getInstance().istechnologyTender(purchaseProgramme, version);//已开关技术标
			boolean istPurchaseProgrammeStaff = PurchaseSettingUtil.getInstance().isPurchaseProgrammeStaff(purchaseProgramme, version, s, 1);//是否拟稿人
			// A true flag means the files stay masked. It is true while technical bids are
			// unopened, and also when they are open but the viewer holds none of the listed roles.
			// Example: bids are open and the viewer is the programme's purchase charge man, so the
			// flag is false and the real names show.
			boolean technologyTender = true;
			if(!istechnologyTender){//未开标可以修改
				technologyTender = true;
			} else if(istechnologyTender && (isNodeDutyPerson || istPurchaseProgrammeStaff || isbLeader || isPurchaseChargeMan || isProcureDepartment)){
				technologyTender = false;
			}
			addInitData("technologyTender", technologyTender);
			// The flag is kept both as init data for the page and as add-info on the object, which
			// is where getJqGridJsonData reads it.
			vo.setAddInfo("technologyTender", technologyTender);
			
			boolean isbusinessTender = PurchaseSettingUtil.getInstance().isbusinessTender(purchaseProgramme, version);
			// Same rule as the technical flag, except the programme-staff role checked is type 2
			// in place of the drafter.
			boolean businessTender = true;
			if(!isbusinessTender){
				businessTender = true;
			} else if(isbusinessTender && (isNodeDutyPerson || isbPurchaseProgrammeStaff || isbLeader || isPurchaseChargeMan || isProcureDepartment)){
				businessTender = false;
			}
			addInitData("businessTender", businessTender);
			vo.setAddInfo("businessTender", businessTender);
			
			
			if(CollectionUtils.isNotEmpty(vo.getAttachments())){
				Collection detailList = vo.getAttachments();
				Iterator it = detailList.iterator();
				while(it.hasNext()){
					AttachmentVO attachment = (AttachmentVO) it.next();
					if(attachment.getOprStatus()== 3)
						continue;

					String documentType = attachment.getDocumentType();
					attachment.getFileName();
					attachment.getMd5();
					// Untyped rows are given a type from their remark: 1, 2 or 3. The local
					// documentType still holds the empty value, so the typed-row block further
					// down does not run again for these rows.
					if(StringUtils.isEmpty(documentType) && "技术标投标文件".equals(attachment.getRemark())){
						attachment.setDocumentType("1");
						if(technologyTender){
							attachment.setFileName("******");
							attachment.setMd5(null);
						}
					} else if(StringUtils.isEmpty(documentType) && "商务标投标文件".equals(attachment.getRemark())){
						attachment.setDocumentType("2");
						if(businessTender){
							attachment.setFileName("******");
							attachment.setMd5(null);
						}
					} else if(StringUtils.isEmpty(documentType) && "投标保证金凭证".equals(attachment.getRemark())){
						attachment.setDocumentType("3");
					}
					
					// A non-empty tender IP changes the source of every non-removed attachment.
					if(StringUtils.isNotEmpty(vo.getTenderIP())){
						attachment.setSource("门户");
					}
					
					// Rows that already carried a type are masked according to the matching flag.
					if(StringUtils.isNotEmpty(documentType) && documentType.equals("1")){
						if(technologyTender){
							attachment.setFileName("******");
							attachment.setMd5(null);
						}
					} else if(StringUtils.isNotEmpty(documentType) && documentType.equals("2")){
						if(businessTender){
							attachment.setFileName("******");
							attachment.setMd5(null);
						}
					} 
				}
			}
			
		}
		// The loaded tender, masked or not, replaces the operating value object for the view.
		addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		
		
	}
	
	/**
	 * Runs the same guards as checkActivityCreate, then deletes the tender through the control
	 * service. returnValue is still "true" when no tender matches the oid.
	 */
	public void  providerTender_remove()throws BfpException{
		this.setUiEvent(true);
		String ppOid = this.getParameter("purchaseProgrammeOid");
		if (StringUtils.isEmpty(ppOid)) {
			throw new BfpException("采购方案不能为空!");
		}

		PurchaseProgrammeVO PurchaseProgramme = (PurchaseProgrammeVO) this.findByPrimaryKey("PurchaseProgrammeVO", ppOid);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(PurchaseProgramme, PurchaseProgrammeVO.class));
		paramList.add(new ServiceParam("SendMarkedStick", String.class));
		boolean falg = (Boolean)this.InvokeCtrlService("verifyPurchaseProcess", paramList);
		if(falg){
			throw new BfpException("发标没有录入,请核实!");
		}
		String oid = this.getParameter("oid");
		ProviderTenderVO vo = (ProviderTenderVO) this.findByPrimaryKey("ProviderTenderVO", oid);
		
		if (vo != null && vo.getPurchaseProgramme() != null) {
			PurchaseSettingUtil.getInstance().checkFailMarked(vo);
			
			int version = vo == null ? 1 : vo.getVersion();
			if(PurchaseSettingUtil.getInstance().istechnologyTender(ppOid, version) || PurchaseSettingUtil.getInstance().isbusinessTender(ppOid, version))
				throw new BfpException("已开标，不允许该操作!");
			
			// oprStatus 3 marks the object for removal before it is passed, typed as
			// IBfpValueObject, to the "remove" service.
			vo.setOprStatus((short) 3);
			paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			this.InvokeCtrlService("remove", paramList);
		}
		
		addInitData("returnValue", "true");
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		
		super.remove(bfpValueObject);
		
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		return super.tempSave(bfpValueObject);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public AttachmentUI getAttachmentUI() {
		AttachmentUI attachmentUI = super.getAttachmentUI();
		// Adds a document-type combo column whose codes 1, 2 and 3 are the technical, business and
		// deposit codes that the masking logic above relies on.
		attachmentUI.addDynamicItem(2,"documentType","类型",
				"100", "left",attachmentUI.getComboBoxUIComponent((short)11,
				"1,技术标;2,商务标;3,保证金"),"1","false","false");
		return attachmentUI;
	}
}
