/*
 * Drives the tender-file voucher screen for one purchase programme. showInformationPage either
 * shows a saved voucher by oid or uses the purchaseProgrammeOid parameter. With that parameter it
 * loads the programme's tender file through getTenderFilesVO, or builds an unsaved one, and then
 * trims the page's actions to suit that voucher. createNewValueObject fills a new voucher from the
 * programme and copies attachments from earlier tender files via getAttachments. Both creation
 * paths set the company and call initialData before the voucher is used. The approval hooks call
 * checkNode for the CANCALLBACK and RANDOM return values, and the cancel-history methods give the
 * columns and rows for status-7 vouchers of the same programme.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderFilesVO;
import org.evlaren.web.taglib.data.TableTitle;

public class TenderFilesMain extends PHdVoucherMain implements ITenderFilesMain {
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformationPage".equals(action.getCode())) return "showInformationPage";
		return super.getExecActionResult(action);
	}
	@Override
	public void onExecute(MAction action) throws BfpException {
		// The title is added only when the parent has put an oprValueObject into the init data, so
		// actions that produce no voucher get no title.
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")){
			this.addInitData("title", "招标文件");
		}
	}
	/**
	 * Returns null for an empty programme oid. Otherwise it returns the first tender file in
	 * status 1, 2 or 3 for the programme, marked with operation status 0, or a new unsaved voucher
	 * with operation status 1 that is filled from the programme.
	 */
	private TenderFilesVO getTenderFilesVO(String purchaseProgramme) throws BfpException{
		if (StringUtils.isEmpty(purchaseProgramme))
			return null;
		//获得招标文件
		String hql = "from TenderFilesVO where status in(1,2,3) and purchaseProgramme.oid=?";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{purchaseProgramme},Object[].class));
		// Offset 0 and size 1 fetch a single row, since only the first match is used.
		paramList.add(new ServiceParam(0,Integer.TYPE));
		paramList.add(new ServiceParam(1,Integer.TYPE));
		List rs = (List)InvokeCtrlService("findByHQLPage",paramList);
		TenderFilesVO vo = rs!=null && rs.size()>0? (TenderFilesVO)rs.get(0) : null;
		if(vo == null){
			vo = new TenderFilesVO();
			vo.setOprStatus((short)1);
			//回填采购方案到招标文件
			PurchaseProgrammeVO pp = (PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
			vo.setPurchaseProgramme(pp);
			vo.setCompany(pp.getCompany());
			vo.setProject(pp.getProject());
			// The main's company is switched to the programme's before initialData, so data loaded
			// afterwards belongs to that company.
			this.setCompany(vo.getCompany());
			this.initialData();
		}else{ 
			vo.setOprStatus((short)0);
			// Only saved vouchers are checked for unread mail, because a new voucher has no oid
			// yet.
			vo.setCurUnReadMail(this.getCurrentValueObjectUnBizMail(vo.getOid())); //判断有无未读邮件
		}
		return vo;
	}
	/**
	 * 跳转到信息详情页面
	 */
	public void showInformationPage() throws BfpException {
		String oid = this.getParameter("oid");
		TenderFilesVO vo=null;
		if (!StringUtils.isEmpty(oid)) {
			super.showInformation();
			vo = (TenderFilesVO)this.getValueObject();
		}else{
			String purchaseProgramme = this.getParameter("purchaseProgrammeOid"); 
			this.addInitData("purchaseProgrammeOid", purchaseProgramme);
			if (StringUtils.isNotEmpty(purchaseProgramme)){	
				 vo = getTenderFilesVO(purchaseProgramme);
				 this.addInitData("oprValueObject", vo);
				 this.initInformationUI();
				 this.enrollOprValueObject(vo);
			}
		}
		List actionList = this.getCurrentMActionList(null, null);
		// A non-empty showInformationPage parameter empties the action list, leaving a page with
		// no actions.
		if(StringUtils.isNotEmpty(this.getParameter("showInformationPage"))){
			actionList.clear();
		}
		// Operation status 1 marks an unsaved voucher. For a loaded, saved voucher only modify,
		// remove and cancel are kept, and its oid is published as primary_oid.
		if(this.getValueObject()!=null && this.getValueObject().getOprStatus() != 1){
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction ma = (MActivityAction) it.next();
				if (!ma.getMAction().getCode().equals("modify")
						&& !ma.getMAction().getCode().equals("remove")
						&& !ma.getMAction().getCode().equals("cancel")) {
					it.remove();
				}
			}
			this.addInitData("primary_oid", this.getValueObject().getOid());
		}else{
			// With no voucher, or an unsaved one, only create survives, so the page can only start
			// a voucher.
			for (Iterator it = actionList.iterator(); it.hasNext();) {
				MActivityAction ma = (MActivityAction) it.next();
				if (ma.getMAction().getCode().equals("create")) continue;
				it.remove();
			}
		}
		this.addInitData("actionList", actionList);
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String ppOid  = this.getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(ppOid)) throw new BfpException("采购方案不能为空!");
		PurchaseProgrammeVO p = (PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO",ppOid);
		//设置公司
		this.enrollCompany(p.getCompany());
		this.setCompany(p.getCompany());
		this.initialData();
		
		TenderFilesVO tfnvo = (TenderFilesVO)super.createNewValueObject();
		tfnvo.setCompany(p.getCompany());
		tfnvo.setProject(p.getProject());
		tfnvo.setPurchaseProgramme(p);
		
		tfnvo.setGestor(this.getUser().getStaff());
		tfnvo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		
		//获取上一公共节点附件
		getAttachments(tfnvo);	
		return tfnvo;
	}
	
	/**
	 * 获取上一公共节点附件信息
	 * @param vo
	 * @throws BfpException
	 */
	public void getAttachments(TenderFilesVO vo)
			throws BfpException {
		PurchaseProgrammeVO p = vo.getPurchaseProgramme();	
		if(p!=null&&p.getOid()!=null&&CollectionUtils.isEmpty(p.getPurchaseProgrammeNodeLine())) //节点行未加载时重新查询采购方案
			p = (PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO", p.getOid());
		
		//获取上一公共节点
		List<String> nodes = PurchaseSettingUtil.getInstance().getPrevSimpleNodes(p, (short) 10);
		//查询附件信息
		if(CollectionUtils.isNotEmpty(nodes)){
			// Quotes and joins the node oids for the IN clause, so nodes n1 and n2 give 'n1','n2'.
			String oids = new StringBuilder("'").append(CollectionUtils.toString(nodes,null,null,"','")).append("'").toString();	
			String sql = new StringBuilder("select foid from TAttachment where fvoucherOid in(select foid from TTenderFile where fstatus=3 and fpurchaseProgramme='")
					.append(p.getOid()).append("' and fnodeOid in(").append(oids)
					.append("))").toString();
			List rs = this.findBySQL(sql);
			for(int i=0;rs!=null && i<rs.size();i++){
				// Each row from findBySQL is a list whose first column holds the attachment oid.
				String oid = (String)((List)rs.get(i)).get(0);
				String hql = "from AttachmentVO where oid=?";
				List r = this.findByHQL(hql, new Object[]{oid});
				AttachmentVO line = CollectionUtils.isNotEmpty(r)?(AttachmentVO)r.get(0):null;
				try {
					// The stored attachment is cloned before it is changed. Clearing the oid,
					// setting operation status 1 and dropping the voucher then makes the copy a
					// new line of vo rather than the original record.
					line = (AttachmentVO)line.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				line.setOid(null);
				line.setOprStatus((short)1);
				line.setVoucher(null);
				vo.addLine("attachments", line);
			}
		}
	}
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		TenderFilesVO vo = (TenderFilesVO)this.getValueObject();
		TenderFilesVO tfnvo = (TenderFilesVO)this.createNewValueObject();
		tfnvo.setProject(vo.getProject());
		this.addInitData("oprValueObject", tfnvo);
		this.enrollOprValueObject(tfnvo);
	}
	
	@Override
	public void checkActivityModified() throws BfpException {
		super.checkActivityModified();
		String returnValue = (String)this.findValue("model.returnValue");
		if(("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue))
				&& this.getMActivity().isInProcess()){
			PurchaseSettingUtil.getInstance().checkNode(this.getValueObject());// 审核相关节点是否重采
		}
	}
	@Override
	public void checkStatusModified() throws BfpException {
		super.checkStatusModified();
		String returnValue = (String)this.findValue("model.returnValue");
		if("CANCALLBACK".equals(returnValue) || "RANDOM".equals(returnValue)){
			PurchaseSettingUtil.getInstance().checkNode(this.getValueObject());// 审核相关节点是否重采
		}
	}
	/**
	 * Columns are a hidden primary_oid, a status column rendered through the status enumeration,
	 * then handler, date and a wide remark.
	 */
	public List getCancelHistoryTitle(){
		List tts = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short) 11);
		// If the enumeration lookup fails, the status column is still added, only without its
		// enumeration property.
		try {
			MEnumerationType mt = this.getMEnumerationTypeByCode("status");
			MProperty mp = new MProperty();
			MDataType md = new MDataType();
			md.setMEnumerationType(mt);
			mp.setMDataType(md);
			mp.setCode("status");
			tt.setMProperty(mp);
		} catch (BfpException e) {
			e.printStackTrace();
		}
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(80);
		tts.add(tt);
		
		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setWidth(80);
		tts.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(580);
		tts.add(tt);
		return tts;
	}
	/**
	 * Returns null when no voucher is loaded. Otherwise it returns every status-7 tender file of
	 * the current voucher's programme.
	 */
	public List getCancelHistoryData() throws BfpException {
		TenderFilesVO vo = (TenderFilesVO)this.getValueObject();
		if(vo == null) return null;
		String hql = "from TenderFilesVO where status=7"
				+ " and purchaseProgramme.oid=?";
		return this.findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
	}
}
