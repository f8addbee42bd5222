/*
 * Builds, shows and edits the tender-issuing voucher (OutMarkedContorlVO) for one purchase
 * programme and version, on top of the attachment-voucher base class. A new voucher takes the next
 * version number, gets one bidder line (inMarkedList) per provider in the programme's provider
 * directory, and copies attachments from the previous version or from finished tender files.
 * showInformationPage loads a saved version and trims the action buttons by the voucher's
 * oprStatus, status and fail-marked state. getProviderDownloadInfo adds each bidder's download
 * time, IP and tender state, and flags IPs shared by bidders. Grid column widths, bidder recovery,
 * adjust-mode saving and the fail-marked and cancel-history tables all work on the base class's
 * current value object.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.constant.MActivityActionTypeCon;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.basismaterial.vo.PurchaseSettingVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.IinkManVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.FailMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.InMarkedListVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedContorlVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.AttachmentUI;
import org.evlaren.web.utils.Page;

/**
 * 发标的Main类
 */
public class OutMarkedStickMain extends PVoucherWithAttachmentMain implements IOutMarkedStickMain {

	/**
	 * Names the detail collection edited on this page, the same "inMarkedList" key used by
	 * addLine, the grid parser and the column setup below.
	 */
	public String getEditDetailProperty() {
		return "inMarkedList";
	}

	/**
	 * The showInformationPage and adjust actions map to result names equal to their codes; any
	 * other action uses the superclass mapping.
	 */
	public String getExecActionResult(MAction action) {
		if(("showInformationPage").equals(action.getCode())) {
			return "showInformationPage";
		} else if("adjust".equals(action.getCode())) {
			return "adjust";
		}
		
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Runs only when init data already holds oprValueObject, that is, after a page such as
	 * showInformationPage has registered the voucher.
	 */
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(hasInitData("oprValueObject")) {
			addInitData("title", "发标");	// 页面标题
			OutMarkedContorlVO vo = (OutMarkedContorlVO)getValueObject();
			String hql = "from FailMarkedVO where status in(1,2,3) and purchaseProgramme.oid=? and version=?";
			// Looks up the FailMarkedVO rows for the same programme and version with status 1, 2
			// or 3, and only the first row returned is used.
			List rs = this.findByHQL(hql,new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion()});
			if(CollectionUtils.isNotEmpty(rs)){
				FailMarkedVO fm = (FailMarkedVO) rs.get(0);
				vo.setAddInfo("failMarkedOid", fm.getOid());
				// With status 1 only failMarkedOid is recorded. With status 2 or 3,
				// failMarkedStatus is recorded as well.
				if(fm.getStatus()>1){
					vo.setAddInfo("failMarkedStatus", fm.getStatus());
				}
			}
		}
	}

	/**
	 * Read-only view of one version. The programme oid goes into init data before it is checked,
	 * so it is there even when the exception is thrown.
	 */
	public void showInformationPage() throws BfpException {
		OutMarkedContorlVO vo = null;
		String purchaseProgramme = this.getParameter("purchaseProgrammeOid");
		this.addInitData("purchaseProgrammeOid", purchaseProgramme);
		if(StringUtils.isEmpty(purchaseProgramme)) {
			throw new BfpException("未指定招标方案！");
		}
		
		// A version of 0 makes getOutMarkedContorlVO return the highest stored version, or a new
		// unsaved voucher if none is stored.
		int version = NumberUtils.getInt(getParameter("version"));
		vo = this.getOutMarkedContorlVO(purchaseProgramme, version);	// 有获得主单数据
		// The company comes from the loaded voucher and is set before initialData and before the
		// UI and action lists are built.
		this.setCompany(vo.getCompany());	// 设置当前公司
		this.initialData();
		this.addInitData("oprValueObject", vo);
		
		this.initInformationUI();
		this.enrollOprValueObject(vo);
		
		// Flags only the displayed version. For example, with versions 1, 2 and 3 and version 2
		// shown, only the map for 2 keeps "last"=true, and the key is removed from the others.
		List<Map> versions = PurchaseSettingUtil.getInstance().getVersions(purchaseProgramme);	// 获取主单版本
		if(CollectionUtils.isNotEmpty(versions)) {
			for(Map ver : versions) {
				int v = NumberUtils.getInt(ver.get("version"));
				if(v == vo.getVersion()) {
					ver.put("last", true);
				} else {
					ver.remove("last");
				}
			}
		}
		this.addInitData("versions", Jacksons.toJson(versions));	// 供选择版本
		this.addInitData("version", vo.getVersion());
		
		// Passing a null MUI skips the supplier-setting check in the override below, so the full
		// action list comes back.
		List actionList = getCurrentMActionList(null, null);
		// Each GENERALLIST action of the FailMarked activity is cloned and given a new MAction
		// whose code has the prefix "failMarkedLine_". The clone and the new MAction keep the
		// activity's own action objects unchanged, and the prefix keeps these codes apart from the
		// voucher's own action codes.
		List glist = this.getMActivityByCode(this.getCompany(), "FailMarked").getMActivityActionList();
		List failMarkedActionList = new ArrayList();
		if(glist != null){
			Iterator it=glist.iterator();
			while(it.hasNext()){
				MActivityAction action = (MActivityAction) it.next();
				if(action.getMActivityActionCon()==MActivityActionTypeCon.GENERALLIST){	
					try {
						action = (MActivityAction) action.clone();
						MAction a = new MAction();
						a.setName((action.getMAction().getName()));
						a.setCode("failMarkedLine_"+action.getMAction().getCode());
						action.setMAction(a);
						failMarkedActionList.add(action);
					} catch (CloneNotSupportedException e) {
					}
				}
			}
			// Orders the copied actions by seqNo, lowest first.
			Collections.sort(failMarkedActionList,new Comparator(){
				public int compare(Object o1, Object o2) {
					return ((MActivityAction)o1).getSeqNo()-((MActivityAction)o2).getSeqNo();
				}
			});
		}

		
		// A non-empty showInformationPage parameter means pure viewing. All voucher actions are
		// dropped, and only the fail-marked "view" action survives.
		if(StringUtils.isNotEmpty(getParameter("showInformationPage"))) {
			actionList.clear();
			// 流标按钮只保留查看
			Iterator it = failMarkedActionList.iterator();
			while(it.hasNext()) {
				MActivityAction ma = (MActivityAction)it.next();
				if(!"failMarkedLine_view".equals(ma.getMAction().getCode())) {
					it.remove();
				}
			}
		} else {
			
			// 加入恢复投标按钮权限
			List recoverActionList = new ArrayList();
			MActivityAction maa = new MActivityAction();
			MAction a = new MAction();
			a.setName("恢复投标");
			a.setCode("inMarkedList_recover");
			maa.setMAction(a);
			maa.setPermission(true);
			recoverActionList.add(maa);
			addInitData("recoverActionList",recoverActionList);
			
			// 加入调整按钮权限
			maa = new MActivityAction();
			a = new MAction();
			a.setName("调整投标单位");
			a.setCode("adjust");
			maa.setMAction(a);
			maa.setPermission(true);
			// Inserts adjust as the third action. add(2, …) requires actionList to hold at least
			// two entries at this point.
			actionList.add(2,maa);
		}
		
		// For a stored voucher (oprStatus other than 1), modify, remove, cancel and adjust are
		// always kept. Every other action is removed unless status is 3 or 8 and one of these
		// holds: it is failMarked while status is 3 and the voucher is not fail-marked, or it is
		// outMarked. For example, status 3 and not fail-marked keeps failMarked and outMarked,
		// while status 1 drops both.
		if(vo != null && vo.getOprStatus() != 1) {
			Iterator it = actionList.iterator();
			while(it.hasNext()) {
				MActivityAction ma = (MActivityAction)it.next();
				if(!(ma.getMAction().getCode()).equals("modify")&&!(ma.getMAction().getCode()).equals("remove")&&!(ma.getMAction().getCode()).equals("cancel")&&!(ma.getMAction().getCode()).equals("adjust")) {
					// Swapping in a new MAction rather than renaming the existing one means the
					// rename below changes only this new object.
					if((ma.getMAction().getCode()).equals("outMarked")) {
						MAction a = new MAction();
						a.setCode("outMarked");
						a.setName("发标");
						ma.setMAction(a);
					}
					if(vo.getStatus()==3 || vo.getStatus()==8){
						if(vo.getStatus()==3 && !vo.isFailMarked() && (ma.getMAction().getCode()).equals("failMarked")) {	// 未流标时保留流标按钮
							continue;
						}
						if((ma.getMAction().getCode()).equals("outMarked")) {
							ma.getMAction().setName("再次发标");	// 审核完成后发标
							continue;
						}
					}
					it.remove();
				}
			}
			// The oid is exposed only for stored vouchers. The else branch below handles a new
			// voucher and keeps nothing but the outMarked action.
			this.addInitData("primary_oid", this.getValueObject().getOid());
		} else {
			Iterator it = actionList.iterator();
			while(it.hasNext()) {
				MActivityAction ma = (MActivityAction)it.next();
				if((ma.getMAction().getCode()).equals("outMarked")) {
					ma.getMAction().setName("发标");
				} else {
					it.remove();
				}
			}
		}
		
		this.addInitData("actionList", actionList);
		this.addInitData("failMarkedActionList", failMarkedActionList);
		this.getProviderDownloadInfo(vo);
	}
	
	/**
	 * Adds the same download and tender-state details when the page is shown through the standard
	 * view.
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
		this.getProviderDownloadInfo(vo);
	}
	
	@SuppressWarnings({ "unchecked", "serial" })
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList = super.getCurrentMActionList(mui, property);
		// For a MUI of type 1, a false OUTMARKEDLCANADDSUPPLIER setting for the voucher's company
		// and project removes every action. If the lookup throws, the stack trace is printed and
		// the list is kept.
		if(mui != null && mui.getMUITypeCon() == 1) {	// 发标时是否允许增加供应商
			OutMarkedContorlVO vo = (OutMarkedContorlVO) this.getValueObject();
			try {
				Boolean b=(Boolean)PurchaseSettingUtil.getInstance().getPurchaseSettingValue(PurchaseSettingUtil.PurchaseSettingEnum.OUTMARKEDLCANADDSUPPLIER,vo.getCompany(),(ProjectVO)vo.getProject());
				if(!b){
					actionList.clear();
				}
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		return actionList;
	}
	
	/**
	 * No base actions are supplied for any MUI or property.
	 */
	protected List getBaseActions(MUI mui, String property) {
		return null;
	}

	/**
	 * Retitles the source column to the tender-document label with setting 5. Upload, directory,
	 * documentGrade, stockTime and remark are all given the same setting 2 with value "0".
	 */
	public AttachmentUI getAttachmentUI() {
		AttachmentUI ui = super.getAttachmentUI();
		ui.setTitleValue("source", 5, "标书文件");	// 设置文件标题
		ui.setTitleValue("upload", 2, "0");
		ui.setTitleValue("directory", 2, "0");
		ui.setTitleValue("documentGrade", 2, "0");
		ui.setTitleValue("stockTime", 2, "0");
		ui.setTitleValue("remark", 2, "0");
		return ui;
	}

	/**
	 * Requires purchaseProgrammeOid. The programme's company is enrolled and set before
	 * initialData and super.createNewValueObject, and set again afterwards.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String purchaseProgramme = this.getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(purchaseProgramme)) {
			throw new BfpException("采购方案不能为空!");
		}
	
		PurchaseProgrammeVO p = (PurchaseProgrammeVO)this.findByPrimaryKey(PurchaseProgrammeVO.class.getSimpleName(), purchaseProgramme);
		this.enrollCompany(p.getCompany());
		this.setCompany(p.getCompany());	// 设置当前公司
		this.initialData();
		
		OutMarkedContorlVO vo = (OutMarkedContorlVO)super.createNewValueObject();	// 有获得主单数据
		vo.setPurchaseProgramme(p);
		this.setCompany(p.getCompany());	// 设置当前公司
		vo.setCompany(p.getCompany());
		vo.setProject(p.getProject());
		vo.setGestor(this.getUser().getStaff());
		// Both timestamps come from the current time. The handling staff member is the logged-in
		// user's staff record.
		vo.setRealOutMarkedTime(new Timestamp(System.currentTimeMillis()));
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setAgainOutMarked(false);
	
		// 取得版本号
		String hql = "select max(version) from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=?";
		List rs = this.findByHQL(hql, new Object[]{p.getOid()});
		int version = 0;
		if(rs != null && !rs.isEmpty()) {
			version = NumberUtils.getInt(rs.get(0));
		}
		vo.setVersion(version + 1);
		// Bidder lines and attachments are filled only after the version is set, because both
		// depend on it.
		initInMarkedList(vo);
		
		return vo;
	}
	
	/**
	 * An empty programme oid gives null. Otherwise the query is ordered by version descending and
	 * limited to one row, so version 0 gives the newest voucher and a positive version gives that
	 * exact version.
	 */
	private OutMarkedContorlVO getOutMarkedContorlVO(String purchaseProgramme, int version) throws BfpException {
		if(StringUtils.isEmpty(purchaseProgramme)) {
			return null;
		}
		
		String hql = "from OutMarkedContorlVO where status in(1,2,3,8) and purchaseProgramme.oid=?";
		List params = CollectionUtils.list(new Object[]{purchaseProgramme});
		if(version > 0) {
			hql += " and version=?";
			params.add(version);
		}
		
		List rs = PurchaseSettingUtil.getInstance().query().findByHQLPage(hql + " order by version desc", params.toArray(), 0, 1);
		OutMarkedContorlVO vo = (rs != null && rs.size() > 0) ? (OutMarkedContorlVO)rs.get(0) : null;
		// When nothing is stored, a voucher with oprStatus 1 is built from the programme's company
		// and project. The action filtering in showInformationPage treats it as new.
		if(vo == null) {
			vo = new OutMarkedContorlVO();
			vo.setOprStatus((short) 1);
			PurchaseProgrammeVO p = (PurchaseProgrammeVO)this.findByPrimaryKey(PurchaseProgrammeVO.class.getSimpleName(), purchaseProgramme);
			vo.setPurchaseProgramme(p);
			vo.setCompany(p.getCompany());
			vo.setProject(p.getProject());
		}
		
		return vo;
	}
	
	/**
	 * A voucher without a programme gets no bidder lines and no attachments.
	 */
	private void initInMarkedList(OutMarkedContorlVO vo) throws BfpException {
		PurchaseProgrammeVO mvo = vo.getPurchaseProgramme();
		if(mvo == null) {
			return;
		}
		
		MClass mc = this.getDetailMClass("inMarkedList");
		// prevVersion is the highest version below the new voucher's version among vouchers of
		// status 1, 2, 3 or 8. A value above 0 switches on the copying of negotiation files and of
		// the previous version's attachments.
		String hql = "select max(version) from OutMarkedContorlVO where status in(1,2,3,8) and version<?";
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		List rs = helper.query().findByHQL(hql, new Object[]{vo.getVersion()});
		int prevVersion = NumberUtils.getInt(rs.get(0));
		
		// Each provider in the directory list for this programme and version becomes one new
		// detail line, parented to the voucher.
		List<ProviderDirectoryVO> list = PurchaseSettingUtil.getInstance().getProviderDirectoryList(mvo.getOid(), vo.getVersion(), (short) 3);
		if(list != null && list.size() > 0) {
			for(ProviderDirectoryVO pdvo: list) {
				InMarkedListVO imlvo = (InMarkedListVO)this.createNewDetailValueObject(mc);
				imlvo.setParent(vo);
				imlvo.setOutMarkedProvider(pdvo);
				imlvo.setProviderClass(pdvo.getProviderClass());
				imlvo.setSuppliersLevel(pdvo.getSuppliersLevel());
				imlvo.setSrcOid((String)pdvo.getAddInfo("srcOid"));
				imlvo.setSrcMClassCode((String)pdvo.getAddInfo("srcMClassCode"));
				// The contact comes from the first TenderUnitListVO row for the provider. Its
				// columns are read by position: link man, phone, then remark.
				List l=helper.query().findByHQL("select linkMan,phone,remark from TenderUnitListVO where tenderUnit.oid=?", new Object[]{pdvo.getOid()});
				if(CollectionUtils.isNotEmpty(l)){
					Object[] row= (Object[]) l.get(0);
					imlvo.setLinkMan((String)row[0]);
					imlvo.setPhone((String)row[1]);
					imlvo.setRemark((String)row[2]);
				}
				// 获取第二版本及以上上版本的谈判文件
				if(prevVersion>0){
					// Takes the file of the previous version's negotiation line for this provider,
					// from a negotiation with status 3.
					hql = "select line.file from TenderNegotiationVO vo left join vo.tenderNegotiationLine line where vo.status=3 and vo.purchaseProgramme.oid=? and vo.version=? and line.providerDirectory.oid=?";
					rs = this.findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),prevVersion,pdvo.getOid()});
					// A file value is kept only when splitting it on ":" gives more than one part.
					// For example, "a:b" is kept and "a" is skipped.
					if(CollectionUtils.isNotEmpty(rs) && ((String)rs.get(0)).split(":").length>1){
						imlvo.setNegotiation((String)rs.get(0));
					}
				}
				vo.addLine("inMarkedList", imlvo);
			}
		}
		
		// 取得标书文件
		this.getAttachments(vo, prevVersion);
	}
	
	/**
	 * The source depends on prevVersion. Above 0, the attachments of the previous version's
	 * voucher are copied. Otherwise the attachments of this programme's tender files with fstatus
	 * 3 are copied.
	 */
	private void getAttachments(OutMarkedContorlVO vo, int prevVersion) throws BfpException {
		List rs = null;
		
		if(prevVersion > 0) {	// 上一版本标书文件
			String sql = "select foid from TAttachment where fvoucherOid in(select foid from TOutMarkedContorl where fpurchaseProgramme='" + 
							vo.getPurchaseProgramme().getOid() + "' " +
							"and fversion='" + prevVersion + "')";
			rs = this.findBySQL(sql);
		} else {	// 取得编制好的标书
			String sql = "select foid from TAttachment where fvoucherOid in(select foid from TTenderFiles where fpurchaseProgramme='" + 
				vo.getPurchaseProgramme().getOid() + "' " +
				"and fstatus=3)";
			rs = this.findBySQL(sql);
		}
		
		if(CollectionUtils.isNotEmpty(rs)) {
			for(int i = 0; i < rs.size(); i++) {
				// Each findBySQL row is a List whose first element is the attachment foid.
				String oid = (String)((List)rs.get(i)).get(0);
				String hql = "from AttachmentVO where oid=?";
				List r = this.findByHQL(hql, new Object[]{oid});
				AttachmentVO line = CollectionUtils.isNotEmpty(r) ? (AttachmentVO)r.get(0) : null;
				try {
					line = (AttachmentVO)line.clone();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();	// 不应该发生！
				}
				// The clone is turned into a new line of this voucher by clearing its oid and
				// voucher and setting oprStatus to 1, so the stored attachment is copied rather
				// than moved.
				line.setOid(null);	// oid置空
				line.setOprStatus((short) 1);
				line.setVoucher(null);
				vo.addLine("attachments", line);
			}
		}
	}
	
	// 取得对标书文件的下载信息（主要是下载的时间和IP）
	private void getProviderDownloadInfo(OutMarkedContorlVO vo) throws BfpException {	// 取得IP下载信息
		// Needs both bidder lines and attachments. If either is missing, the lines are left
		// unchanged.
		if(vo == null || vo.getInMarkedList() == null || vo.getAttachments() == null) {	// 没有投标单位信息，或标书文件
			return;
		}
		
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		Map<String, Integer> ips = new HashMap<String, Integer>();
		// Lines with oprStatus 3 are skipped here and in the colouring pass.
		for(Iterator it = vo.getInMarkedList().iterator(); it.hasNext(); ) {	// 遍历投标单位
			InMarkedListVO line = (InMarkedListVO)it.next();
			if(line.getOprStatus() == 3) {
				continue;
			}
			List infos = new ArrayList();
			for(Iterator it1 = vo.getAttachments().iterator(); it1.hasNext(); ) {	// 标书文件
				AttachmentVO att = (AttachmentVO)it1.next();
				// Download records are looked up by provider oid and the file's md5 within the
				// voucher's validTime. Attachments with oprStatus 3 or no md5 are not checked.
				if(att.getOprStatus() == 3 || StringUtils.isEmpty(att.getMd5())) {
					continue;
				}
				
				Map info = helper.getProviderDownloadInfo(line.getOutMarkedProvider().getOid(), att.getMd5(), vo.getValidTime());
				if(info != null) {
					infos.add(info);
				}
			}
			// After sorting by downloadTime, the first record gives the line its time and IP. With
			// no records, the line keeps whatever values it already had.
			CollectionUtils.sort(infos, "downloadTime", true);	// 按下载时间排序
			if(CollectionUtils.isNotEmpty(infos)) {
				Map info = (Map)infos.get(0);
				line.setDownloadTime((Timestamp)info.get("downloadTime"));
				line.setDownloadIP((String)info.get("downloadIP"));
			}
			
			// Counts how many bidder lines share each download IP.
			if(line.getDownloadIP() != null) {
				if(ips.containsKey(line.getDownloadIP())) {
					ips.put(line.getDownloadIP(), ips.get(line.getDownloadIP()) + 1);
				} else {
					ips.put(line.getDownloadIP(), 1);
				}
			}
			
			// 取得投标状态
			short tenderState = helper.getTenderState(line.getOutMarkedProvider().getOid(), vo.getPurchaseProgramme().getOid(), vo.getVersion());
			line.setTenderState(tenderState);
		}

		// Only IPs counted more than once get the red flag. For example, if two of three bidders
		// downloaded from the same IP, both of those lines turn red and the third does not.
		for(Iterator it1 = vo.getInMarkedList().iterator(); it1.hasNext(); ) {	// 下载地址相同显示不同颜色
			InMarkedListVO line = (InMarkedListVO)it1.next();
			if(line.getOprStatus() == 3 || line.getDownloadIP() == null) {
				continue;
			}
			if(ips.containsKey(line.getDownloadIP()) && ips.get(line.getDownloadIP()) > 1) {
				line.setAddInfo("downloadIPFontColor", "red");
			}
		}
	}
	/**
	 * Reads the same setting as getCurrentMActionList, but for the company only, with no project.
	 */
	public boolean isOutMarkedlCanAddSupplier() throws BfpException{
		IBfpValueObject vo = this.getValueObject();
		boolean outMarkedlCanAddSupplier=(Boolean)PurchaseSettingUtil.getInstance().getPurchaseSettingValue(PurchaseSettingUtil.PurchaseSettingEnum.OUTMARKEDLCANADDSUPPLIER, vo.getCompany(), null);
		return outMarkedlCanAddSupplier;
	}
	
	/**
	 * Results are cached in the activity context per company oid. A null company returns null. A
	 * null service result is stored but still counts as a miss, so the service is called again
	 * next time.
	 */
	public PurchaseSettingVO getPurchaseSetting(CompanyVO company) throws BfpException {
		if(company == null) {
			return null;
		}
		PurchaseSettingVO setting = (PurchaseSettingVO)this.getBfpActivityContext().get("setting_" + company.getOid());	// 已获取
		if(setting == null) {
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, CompanyVO.class));
		setting = (PurchaseSettingVO) InvokeCtrlService("findPurchaseSettingByCompany", paramList);
		
		this.getBfpActivityContext().put("setting_" + company.getOid(), setting);	// 取得后保存到上下文
		}
		
		return setting;
	}
	
	/** 获取JQGrid数据，投标单位明细按供应商编码排序 */
	protected net.sf.json.JSONObject getJqGridJsonData(net.sf.json.JSONObject params ,Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		// Sorts the caller's list in place, so the superclass receives bidder lines already
		// ordered by provider code.
		if("inMarkedList".equals(property)) {
			CollectionUtils.sort((List)dataList, "outMarkedProvider.code");
		}
		return super.getJqGridJsonData(params ,dataList, page, property, mActivity);
	}
	
	
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		
		String component = this.getParameter("component");
		boolean isProviderDirectory = "providerDirectory".equals(component);
		
	}
	
	/** 根据选择的供应商增加投标单位明细 */
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		super.parseJqGridDatas(tblProperty);
		if("inMarkedList".equals(tblProperty)) {	// 选择供应商
			String providers = getParameter("providers");	
			if(StringUtils.isEmpty(providers)){
				return;
			}
			List<String> oids = CollectionUtils.list(providers.split(","));
			String hql = "from ProviderDirectoryVO where oid in(:alist)";
			PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
			List rs = helper.query().findByHQL(hql, new Object[]{new KeyValue("alist", oids)});
			OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
			MClass mc = getDetailMClass("inMarkedList");
			for(int i = 0; rs != null && i < rs.size(); i++) {
				ProviderDirectoryVO pdvo = (ProviderDirectoryVO)rs.get(i);
				InMarkedListVO line = (InMarkedListVO)this.createNewDetailValueObject(mc);
				line.setOutMarkedProvider(pdvo);
				line.setProviderClass(pdvo.getProviderClass());
				line.setSuppliersLevel(pdvo.getSuppliersLevel());
				
				if(pdvo.getIinkMan() != null) {
					List lines = new ArrayList(pdvo.getIinkMan());
					// The sort key puts registered contacts first and orders the rest by index.
					// The loop then takes the first contact that has a name or a phone.
					CollectionUtils.sort(lines, "(register?0:1) + \"_\" + index");	// 优先取注册联系人，其次序号小的...
					for(Iterator it = lines.iterator(); it.hasNext(); ) {
						IinkManVO l = (IinkManVO)it.next();
						if(StringUtils.isNotEmpty(l.getName()) || StringUtils.isNotEmpty(l.getTelphone())) {	// 取第一个有名称或电话的联系人
							line.setLinkMan(l.getName());
							line.setPhone(l.getTelphone());
							break;
						}
					}
				}
				
				vo.addLine("inMarkedList", line);
			}
		}
	}
	
	/** 按行oid查找投标单位明细 */
	private InMarkedListVO findInMarkedLine(OutMarkedContorlVO vo, String rowid) {
		if(vo.getInMarkedList() == null || rowid == null) {
			return null;
		}
		for(Iterator it = vo.getInMarkedList().iterator(); it.hasNext(); ) {
			InMarkedListVO line = (InMarkedListVO)it.next();
			if(line != null && rowid.equals(line.getOid())) {
				return line;
			}
		}
		return null;
	}
	
	/** 获取供应商oid */
	public void getProviderOid() {
		this.setAjaxEvent(true);
		String rowid = getParameter("rowid");
		OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
		InMarkedListVO line = findInMarkedLine(vo, rowid);
		this.write((line != null && line.getOutMarkedProvider() != null) ? line.getOutMarkedProvider().getOid() : "");
	}
	
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem uiItem = super.getTableMUIItem(property);
		if("inMarkedList".equals(property)) {
			OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
			// The first call saves the original column list under "oldlist", and each call works
			// on a fresh copy. This keeps the extra downloadIPFontColor column from being added
			// again on every call. The items themselves are shared, so widths are set again each
			// time.
			if(uiItem.getAddInfo("oldlist") == null) {
				uiItem.setAddInfo("oldlist", ((MSubClassItem)(Object)uiItem).getMSubPropertyItemList());
			}
			List subPropertyItemList = new ArrayList((List)uiItem.getAddInfo("oldlist"));
			((MSubClassItem)(Object)uiItem).setMSubPropertyItemList(subPropertyItemList);
			boolean hasIP = false;
			for(int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem)subPropertyItemList.get(i);
				// Viewing, signalled by showInformation=true or operation=showInformation, widens
				// the download and tender-state columns and zeroes provider class and level.
				// Editing does the reverse. In edit mode, tenderState gets 80 only when
				// adjust=true.
				if("true".equals(this.getParameter("showInformation"))					// 是否需要显示的东西
						|| "showInformation".equals(this.getParameter("operation"))) {
					if("downloadTime".equals(item.getMProperty().getCode())
							|| "downloadIP".equals(item.getMProperty().getCode())) {	// 转化为显示元素
						item.setWidth(120);
						hasIP = true;
					}
					if("tenderState".equals(item.getMProperty().getCode())) {
						item.setWidth(80);
					}
					if("providerClass".equals(item.getMProperty().getCode())
							|| "suppliersLevel".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					}
				} else {	// 需要不显示的东西
					if("downloadTime".equals(item.getMProperty().getCode())
							|| "downloadIP".equals(item.getMProperty().getCode())
							|| "tenderState".equals(item.getMProperty().getCode())) {	// 转化为不显示元素
						item.setWidth(0);
					}
					if("providerClass".equals(item.getMProperty().getCode())
							|| "suppliersLevel".equals(item.getMProperty().getCode())) {
						item.setWidth(100);
					}
					if("true".equals(this.getParameter("adjust"))
							&& "tenderState".equals(item.getMProperty().getCode())) {
						item.setWidth(80);
					}
				}
				if("negotiation".equals(item.getMProperty().getCode())){
					// 第一版本下是不需要谈判文件
					if(vo.getVersion()<2){
						item.setWidth(0);
					}else{
						item.setWidth(250);
					}
				}
			}
			// The zero-width column reads addInfo.downloadIPFontColor, so each grid row carries
			// the red flag set in getProviderDownloadInfo.
			if(hasIP) {
				MSubPropertyItem item = new MSubPropertyItem();
				MProperty mp = new MProperty();
				mp.setCode("downloadIPFontColor");
				item.setMProperty(mp);
				item.setWidth(0);
				item.setPropertyPath("addInfo.downloadIPFontColor");
				subPropertyItemList.add(item);
			}
		}
		return uiItem;
	}
	
	// 恢复投标
	public void recover() throws BfpException {
		this.setAjaxEvent(true);
		String rowid = getParameter("rowid");
		OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
		InMarkedListVO line = findInMarkedLine(vo, rowid);
		String rs="";
		if(line != null){
			PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
			short tenderState = helper.getTenderState(line.getOutMarkedProvider().getOid(), vo.getPurchaseProgramme().getOid(), vo.getVersion());
			line.setTenderState(tenderState);
			if(tenderState==3){
				String hql = "update ProviderTenderVO set tenderState=? where tenderState=? and status in(3,8) and providerDirectory.oid=? and purchaseProgramme.oid=? and version=?";
				executeByHQL(hql,new Object[]{(short) 1,(short) 3,line.getOutMarkedProvider().getOid(),vo.getPurchaseProgramme().getOid(),vo.getVersion()});
				line.setTenderState((short) 1);
				rs="true";
			}else{
				rs="供应商未弃标，不能恢复投标，请核实！";
			}
		}
		this.write(rs);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Only the String "true" in addInfo "adjust" routes to saveInMatter. Any other value,
		// including Boolean true, uses the normal save.
		if("true".equals(bfpValueObject.getAddInfo("adjust"))){
			return super.saveInMatter(bfpValueObject);
		}else{
			return super.save(bfpValueObject);
		}
	}
	
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		// The same routing as save, for a temporary save.
		if("true".equals(bfpValueObject.getAddInfo("adjust"))){
			return super.saveInMatter(bfpValueObject);
		}else{
			return super.tempSave(bfpValueObject);
		}
	}
	
	/**
	 * After switching to modify mode and building the edit UI, the tender state of every bidder
	 * line whose oprStatus is not 3 is fetched again.
	 */
	public void adjust() throws BfpException{
		this.modify();
		this.initEditUI();
		OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
		PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
		for(Iterator it = vo.getInMarkedList().iterator(); it.hasNext(); ) {	// 刷新投标状态
			InMarkedListVO line = (InMarkedListVO)it.next();
			if(line.getOprStatus() == 3){
				continue;
			}
			short tenderState = helper.getTenderState(line.getOutMarkedProvider().getOid(), vo.getPurchaseProgramme().getOid(), vo.getVersion());
			line.setTenderState(tenderState);
		}
	}
	
	/**
	 * The first column is a hidden primary_oid key. If the status enumeration cannot be loaded,
	 * the status column is still added, but without its MProperty.
	 */
	public List getFailMarkedTitle(){
		List tts = new ArrayList();
		
		//设置表头隐藏专用key				
		TableTitle tt = new TableTitle();	
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();		// 状态
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short)11);	// 设置数据类型
		try {
			MEnumerationType mt = this.getMEnumerationTypeByCode("status");	// 获取状态的通用枚举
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
		tt.setWidth(100);
		tts.add(tt);
		
		tt = new TableTitle();	
		tt.setName("voucherDate");
		tt.setDisplay("经办日期");
		tt.setWidth(100);
		tts.add(tt);
		
		tt = new TableTitle();	
		tt.setName("remark");
		tt.setDisplay("流标说明");
		tt.setWidth(680);
		tts.add(tt);

		return tts;
	}
	
	/**
	 * Returns null when there is no current voucher.
	 */
	public List getFailMarkedData() throws BfpException{
		OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
		if(vo!=null){
			return getFailMarkedData(vo.getPurchaseProgramme().getOid(),vo.getVersion());
		}
		return null;
	}
	
	/**
	 * Returns every FailMarkedVO for the programme and version, with no status filter, unlike the
	 * lookup in onExecute.
	 */
	public List getFailMarkedData(String purchaseProgramme,int version) throws BfpException{
		String hql="from FailMarkedVO where purchaseProgramme.oid=? and version=?";
		return this.findByHQL(hql,new Object[]{purchaseProgramme,version});
	}
	/**
	 * After the base check, checkNode runs only for return values CANCALLBACK or RANDOM, and only
	 * while the activity is in process.
	 */
	public void checkActivityModified() throws BfpException {
		super.checkActivityModified();
		String returnValue = (String)this.findValue("model.returnValue");
		if(("CANCALLBACK").equals(returnValue) || "RANDOM".equals(returnValue)) {
			if(this.getMActivity().isInProcess()) {
				PurchaseSettingUtil.getInstance().checkNode(this.getValueObject());
			}
		}
	}
	
	/**
	 * The same return-value check as checkActivityModified, but without the in-process condition.
	 */
	public void checkStatusModified() throws BfpException {
		super.checkStatusModified();
		String returnValue = (String)this.findValue("model.returnValue");
		if(("CANCALLBACK").equals(returnValue) || "RANDOM".equals(returnValue)) {
			PurchaseSettingUtil.getInstance().checkNode(this.getValueObject());
		}
	}
	/** 取得取消历史表头 */
	public List getCancelHistoryTitle() {
		List tts = new ArrayList();
		
		//设置表头隐藏专用key
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setHidden(true);
		tts.add(tt);
		
		tt = new TableTitle();		// 状态
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(60);
		tt.setDataType((short)11);
		try {
			MEnumerationType mt = this.getMEnumerationTypeByCode("status");	// 获取状态的通用枚举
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
		tt.setName("version");
		tt.setDisplay("版本号");
		tt.setExpression("'V'+version+'.0'");
		tt.setWidth(60);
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
		tt.setWidth(520);
		tts.add(tt);

		return tts;
	}
	
	/** 取得取消历史表明细数据 */
	public List getCancelHistoryData() throws BfpException {
		OutMarkedContorlVO vo = (OutMarkedContorlVO)this.getValueObject();
		if(vo == null) {
			return null;
		}
		String hql = "from OutMarkedContorlVO where status=7 and purchaseProgramme.oid=?";
		return this.findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
	}
}
