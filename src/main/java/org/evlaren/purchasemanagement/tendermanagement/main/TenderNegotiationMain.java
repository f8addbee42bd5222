/*
 * Handles the negotiation/clarification voucher: one per purchase programme and version, with one
 * line per provider. showInformationPage picks the requested version or the latest one. It loads
 * the active voucher for that version or builds an unsaved one, then trims the actions.
 * createNewValueObject fills a new voucher for the latest version with a line for each provider
 * returned by getProviderDirectoryList with argument 7. setQeruySchemeParam limits the provider
 * picker to that same list, and parseJqGridDatas appends lines for providers posted in the
 * providers parameter. Grid data for the lines is sorted by provider code, and the approval and
 * cancel-history methods follow the tender-file pattern with an added version column.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNegotiationLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNegotiationVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class TenderNegotiationMain extends PHdVoucherMain implements ITenderNegotiationMain {
	/**
	 * Names tenderNegotiationLine as the detail property edited on this voucher.
	 */
	public String getEditDetailProperty() {
		return "tenderNegotiationLine";
	}
	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformationPage".equals(action.getCode())) return "showInformationPage";
		return super.getExecActionResult(action);
	}
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")) 
			this.addInitData("title", "洽谈/澄清");
	}
	/**
	 * 跳转到信息详情页面
	 */
	public void showInformationPage() throws BfpException {
		String purchaseProgramme = this.getParameter("purchaseProgrammeOid"); 
		if(StringUtils.isNotEmpty(purchaseProgramme)){	
			//检索版本
			List versions = PurchaseSettingUtil.getInstance().getVersions(purchaseProgramme);
			this.addInitData("versions", Jacksons.toJson(versions));
			
			int currentVersion = NumberUtils.getInt(this.getParameter("version"));
			
			//获取最新版本号
			int lastVersion = PurchaseSettingUtil.getInstance().getLastVersion(purchaseProgramme);
			//未指定版本时取最后一个版本
			int version = currentVersion==0?lastVersion:currentVersion;
			
			TenderNegotiationVO vo = null;
			//获取洽谈/澄清
			String hql = "from TenderNegotiationVO where status in(1,2,3,8) and purchaseProgramme.oid=?"
				+ " and version=?"; 
			// Looks for a voucher in status 1, 2, 3 or 8 for this programme and version, and uses
			// the first match.
			List rs = PurchaseSettingUtil.getInstance().query().findByHQL(hql,new Object[]{purchaseProgramme,version});
			vo = CollectionUtils.isNotEmpty(rs)?(TenderNegotiationVO)rs.get(0):null;
			//如果为空,那么创建
			if(vo == null){				
				PurchaseProgrammeVO mvo = (PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO", purchaseProgramme);
				// Unlike createNewValueObject, this unsaved placeholder gets no lines, handler or
				// date.
				vo = new TenderNegotiationVO();
				vo.setPurchaseProgramme(mvo);
				vo.setProject(mvo.getProject());
				vo.setVersion(version);
				vo.setCompany(mvo.getCompany());
			}

			// The company is set before initialData, so company-dependent data matches the
			// voucher.
			this.setCompany(vo.getCompany());
			this.addInitData("oprValueObject", vo);
			this.enrollOprValueObject(vo);
			this.initInformationUI();
			this.initialData();
			this.addInitData("title", "洽谈/澄清");
			List actionList = this.getCurrentMActionList(null,null);//当前任务中的操作集合
			// A non-empty showInformationPage parameter clears all actions. Otherwise a saved
			// voucher (one with an oid) loses create, and an unsaved one keeps only create.
			if(StringUtils.isNotEmpty(this.getParameter("showInformationPage"))){
				actionList.clear();
			}else{
				for(Iterator it=actionList.iterator();it.hasNext();){
					MActivityAction ma = (MActivityAction)it.next();
					if(vo!=null&&vo.getOid()!=null){//非新建
						if("create".equals(ma.getMAction().getCode()))it.remove();
					}else{//新建
						if(!"create".equals(ma.getMAction().getCode()))it.remove();
					}
				}
			}
			this.addInitData("actionList", actionList);
		}
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		String purchaseProgramme = this.getParameter("purchaseProgrammeOid");
		if(StringUtils.isEmpty(purchaseProgramme)) throw new BfpException("未指定采购方案！");
		PurchaseProgrammeVO mvo = (PurchaseProgrammeVO)this.findByPrimaryKey("PurchaseProgrammeVO",purchaseProgramme);
		this.setCompany(mvo.getCompany());
		TenderNegotiationVO vo = (TenderNegotiationVO)super.createNewValueObject();
		vo.setCompany(mvo.getCompany());
		vo.setPurchaseProgramme(mvo);
		vo.setProject(mvo.getProject());
		vo.setGestor(this.getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		
		//获取最新版本号
		int lastVersion = PurchaseSettingUtil.getInstance().getLastVersion(purchaseProgramme);
		vo.setVersion(lastVersion);
		
		initialData();
		
		//根据采购方案从商定供应商获取所有供应商list，生成子项
		MClass mc = getDetailMClass("tenderNegotiationLine");
		// Each provider returned for this programme and version, with argument 7, becomes a new
		// detail line that references it.
		List<ProviderDirectoryVO> list = PurchaseSettingUtil.getInstance().getProviderDirectoryList(purchaseProgramme,vo.getVersion() , (short) 7);
		for(int i=0;i<list.size();i++){
			ProviderDirectoryVO pdvo = list.get(i);
			TenderNegotiationLineVO line = (TenderNegotiationLineVO)super.createNewDetailValueObject(mc);
			line.setProviderDirectory(pdvo);
			vo.addLine("tenderNegotiationLine", line);
		}
		return vo;
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
		if("providerDirectory".equals(this.getParameter("component"))){
			TenderNegotiationVO vo = (TenderNegotiationVO)this.getValueObject();
			String ppoid = vo.getPurchaseProgramme().getOid();
			int version = vo.getVersion();
			// For providers a and b the clause becomes " and ProviderDirectoryVO.status = 3 and
			// ProviderDirectoryVO.oid in('a','b') ", limiting the picker to status-3 providers
			// from the voucher's list.
			String where_ = " and " + ProviderDirectoryVO.class.getSimpleName()+".status = 3 ";
			//根据采购方案从商定供应商获取所有供应商list
			List list = PurchaseSettingUtil.getInstance().getProviderDirectoryList(ppoid, version , (short) 7);
	
			String oids = new StringBuilder("'").append(CollectionUtils.toString(list,"oid",null,"','")).append("'").toString();
			where_ = new StringBuilder(where_).append("and " + ProviderDirectoryVO.class.getSimpleName()+".oid in(")
				.append(oids)
				.append(") ").toString();
			this.getBfpActivityContext().put("promptParamCustomWhere", where_);
		}
	}
	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		super.parseJqGridDatas(tblProperty);
		if("tenderNegotiationLine".equals(tblProperty)){
			String providers = this.getParameter("providers");
			// An empty providers parameter adds no lines.
			if(StringUtils.isEmpty(providers))return;
			List<String> oids = CollectionUtils.list(providers.split(","));
			String hql = "from ProviderDirectoryVO where oid in(:alist)";
			PurchaseSettingUtil helper = PurchaseSettingUtil.getInstance();
			List rs = helper.query().findByHQL(hql, new Object[]{new KeyValue("alist",oids)});
			TenderNegotiationVO vo = (TenderNegotiationVO)this.getValueObject();
			MClass mc = this.getDetailMClass("tenderNegotiationLine");
			for(int i=0;rs!=null&&i<rs.size();i++){
				ProviderDirectoryVO pdvo = (ProviderDirectoryVO)rs.get(i);
				TenderNegotiationLineVO line =(TenderNegotiationLineVO)this.createNewDetailValueObject(mc);
				line.setProviderDirectory(pdvo);
				vo.addLine("tenderNegotiationLine", line);
			}
		}
	}
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException {
		if("tenderNegotiationLine".equals(property)){
			// Only the line grid is sorted, by provider code, before the parent builds the JSON.
			CollectionUtils.sort((List)dataList, "providerDirectory.code"); //按供应商编码排序
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}
	@Override
	public void checkActivityModified() throws BfpException {
		// checkNode runs only for CANCALLBACK or RANDOM while the activity is in process.
		// checkStatusModified below has no in-process condition.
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
	 * Same layout as the tender-file history, plus a version column whose expression shows version
	 * 2 as V2.0, with a narrower remark column.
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
	/**
	 * Returns null with no loaded voucher. Otherwise it returns status-7 vouchers of the programme
	 * across all versions, not only the current voucher's version.
	 */
	public List getCancelHistoryData() throws BfpException {
		TenderNegotiationVO vo = (TenderNegotiationVO)this.getValueObject();
		if(vo == null) return null;
		String hql = "from TenderNegotiationVO where status=7"
				+ " and purchaseProgramme.oid=?";
		return this.findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid()});
	}
}
