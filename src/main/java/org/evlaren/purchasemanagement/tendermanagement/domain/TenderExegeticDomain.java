/*
 * Manages evaluation-extraction vouchers for the technical (type 1) or business tender of a
 * purchase programme version, and builds the follow-on records when one is validated. Saves first
 * pass the version, failed-tender and node checks. beforeSave also blocks any change once the
 * matching ExegeticMarkedVO is submitted, effective or closed. writeValidate creates or updates
 * that ExegeticMarkedVO with one provider line per directory supplier and copies technical results
 * into business ones. It then creates or updates one online evaluation voucher per evaluator line,
 * notifies evaluators when evaluation type is 1, and removes or cancels vouchers of evaluators no
 * longer listed. remove and cancel carry through to the online vouchers.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.vidgenerate.VIDGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProvideraVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticOnlineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderExegeticVO;

/**
 * 
 * 评标抽取明细(主)
 */
public class TenderExegeticDomain extends PHdVoucherDomain implements
		ITenderExegeticDomain {

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		// The checks run on the object returned by super.tempSave, so they throw only after the
		// base temporary save call has run.
		valueObject = super.tempSave(valueObject);
		PurchaseSettingUtil.getInstance().checkVersion(valueObject);
		PurchaseSettingUtil.getInstance().checkFailMarked(valueObject);
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		return valueObject;
	}
	
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		super.beforeSave(voucherVO);
		PurchaseSettingUtil.getInstance().checkVersion(voucherVO);
		PurchaseSettingUtil.getInstance().checkFailMarked(voucherVO);
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		TenderExegeticVO vo = (TenderExegeticVO)voucherVO;
		String hql = "select status from ExegeticMarkedVO where purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		List rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
		// With no ExegeticMarkedVO found the status falls back to 0, so none of the blocking
		// statuses 2, 3 or 8 match and the save goes on.
		short status = NumberUtils.getShort( CollectionUtils.isNotEmpty(rs) ? rs.get(0) : 0);
		// Type 1 gives the technical label and any other type gives the business label.
		String name = vo.getTenderExegeticType() == 1 ? "技术": "商务";
		if(status == 2){
			throw new BfpException(name + "评标结果已经提交审批，不能操作，请核实！");
		}else if(status == 3){
			throw new BfpException(name + "评标结果已经生效，不能操作，请核实！");
		}else if(status == 8){
			throw new BfpException(name + "评标结果已经关闭，不能操作，请核实！");
		}
	}


	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		//同步后续环节数据
		createExegeticMarked((TenderExegeticVO)valueObject);
	}

	/**
	 * Builds the ExegeticMarkedVO, then the online vouchers, then deletes leftover online
	 * vouchers, in that order; the supplier list and the evaluation method and type read in the
	 * first step are reused in the second.
	 */
	private void createExegeticMarked(TenderExegeticVO vo) throws BfpException {
		// Only records in status 1, 2, 3 or 8 count, and the first one returned is reused.
		String hql = "from ExegeticMarkedVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		 List rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
		 ExegeticMarkedVO emvo = CollectionUtils.isNotEmpty(rs) ? (ExegeticMarkedVO)rs.get(0) : null;
		 // A record built here gets system and voucher properties, the current user's name as
		 // handler, and oprStatus 1. A found record gets oprStatus 2.
		 if(emvo == null){
			 emvo = new ExegeticMarkedVO();
			 this.setSystemProperty(emvo);
			 this.setVoucherProperty(emvo);
			 emvo.setHandler(this.getUser().getName());
			 emvo.setOprStatus((short) 1);
		 }else{
			 emvo.setOprStatus((short) 2);
		 }
		 emvo.setCompany(vo.getCompany());
		 emvo.setProject(vo.getProject());
		 emvo.setPurchaseProgramme(vo.getPurchaseProgramme());
		 emvo.setVersion(vo.getVersion());
		 emvo.setTenderExegeticType(vo.getTenderExegeticType());
		 emvo.setEvaluationMethod(vo.getPurchaseProgramme().getEvaluationMethod());
		 emvo.setEvaluationType(vo.getPurchaseProgramme().getEvaluationType());
		 List<ProviderDirectoryVO> pdList = PurchaseSettingUtil.getInstance().getProviderDirectoryList(vo.getPurchaseProgramme().getOid(),vo.getVersion(),(short) 6); //原厂技术参与的供应商
		 for(int i=0;pdList != null && i<pdList.size();i++){
			ProviderDirectoryVO provider = pdList.get(i);
			OutMarkedProvideraVO line = null;
			// Existing lines are matched to a supplier by provider oid. A matched line gets
			// oprStatus 2 and an unmatched supplier gets a new line with oprStatus 1.
			if(emvo.getOprStatus() != 1  && emvo.getOutMarkedProvidera() != null){
				line = (OutMarkedProvideraVO)CollectionUtils.fetchFirst(emvo.getOutMarkedProvidera(), "outMarkedProvider.oid.equals('" +provider.getOid()+"')");
			}
			if(line != null){
				line.setOprStatus((short) 2);
			}else{
				line =  new OutMarkedProvideraVO();
				line.setOprStatus((short) 1);
				line.setParent(emvo);
				line.setCompany(vo.getCompany());
				line.setOutMarkedProvider(provider);
				emvo.addLine("outMarkedProvidera", line);
			}
		 }
		 // After the loop, any line whose oprStatus is neither 1 nor 2 is set to 3. Lines not
		 // matched in the loop keep the oprStatus they had before this step.
		 if(emvo.getOprStatus() != 1 && emvo.getOutMarkedProvidera() != null){
			 Iterator it = emvo.getOutMarkedProvidera().iterator();
			 while(it.hasNext()){
				 OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
				 if(line.getOprStatus() != 1 &&  line.getOprStatus() != 2){
					 line.setOprStatus((short) 3);
				 }
			 }
		 }
		 //商务评标：取已生效的技术评标结果
		 if(emvo.getStatus() > 1 && emvo.getTenderExegeticType() == 2 && emvo.getOutMarkedProvidera() != null){
			 // Only for a record with status above 1 and type 2. The subquery takes the highest
			 // technical version no later than this one whose status is 3 or 8. For example, at
			 // version 3 with effective technical results for versions 1 and 2, version 2 is used.
			 hql = "select vo from ExegeticMarkedVO vo where vo.status in(3,8) and vo.purchaseProgramme.oid=? and vo.version=(select max(version) from ExegeticMarkedVO where status in(3,8) and version<=? and purchaseProgramme=vo.purchaseProgramme and tenderExegeticType=vo.tenderExegeticType) and vo.tenderExegeticType=?";
			 rs = this.getBfpDao().findByHQL(hql, new Object[]{emvo.getPurchaseProgramme().getOid(),emvo.getVersion(),(short) 1});
			 ExegeticMarkedVO techVO = CollectionUtils.isEmpty(rs) ? null : (ExegeticMarkedVO)rs.get(0) ;
			 // A missing evaluation method counts as type 2, which copies artExegetic; any other
			 // type copies exegeticMarkedResult.
			 short evaluationMethod = emvo.getEvaluationMethod() != null ? emvo.getEvaluationMethod().getType() : (short) 2;
			 if(techVO != null && techVO.getOutMarkedProvidera() != null ){
				 Iterator it = emvo.getOutMarkedProvidera().iterator();
				 while(it.hasNext()){
					 OutMarkedProvideraVO line = (OutMarkedProvideraVO)it.next();
					 // Lines marked 3 and lines whose supplier has no technical line are left
					 // unchanged.
					 if(line.getOprStatus() == 3) continue;
					 OutMarkedProvideraVO techline = (OutMarkedProvideraVO)CollectionUtils.fetchFirst(techVO.getOutMarkedProvidera(), "'" + line.getOutMarkedProvider().getOid()+"'.equals(outMarkedProvider.oid)");
					 if(techline == null) continue;
					 if(evaluationMethod == 2){
						 line.setArtExegetic(techline.getArtExegetic()); 
					 }else{
						 line.setExegeticMarkedResult(techline.getExegeticMarkedResult());
					 }
				 }
			 }
		 }
		 ExegeticMarkedDomain emdomain = (ExegeticMarkedDomain)getDomain("ExegeticMarked");
		 // A found record whose status is not 1 goes through saveInMatter. A newly built record,
		 // or one still in status 1, goes through tempSave.
		 if(emvo.getOprStatus() != 1 && emvo.getStatus() != 1 ){
			 emdomain.saveInMatter(emvo);
		 }else{
			 emdomain.tempSave(emvo);
		 }
		//开标在线清标
		List<String> gestors = new ArrayList<String>();
		TenderExegeticOnlineDomain oldomain = (TenderExegeticOnlineDomain)getDomain("TenderExegeticOnline");
		if(vo.getTenderExegeticLine() != null){
			Iterator it = vo.getTenderExegeticLine().iterator();
			while(it.hasNext()){
				TenderExegeticLineVO elline = (TenderExegeticLineVO)it.next();
				gestors.add(elline.getStaff().getOid());
				// Finds the online voucher for one evaluator, keyed by programme, version, type
				// and evaluator staff oid, in status 1, 2, 3 or 8.
				hql = "from TenderExegeticOnlineVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=? and gestor.oid=?";
				rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType(),elline.getStaff().getOid()});
				TenderExegeticOnlineVO olvo = CollectionUtils.isNotEmpty(rs) ? (TenderExegeticOnlineVO)rs.get(0) : null;
				if(olvo == null){
					// A new online voucher gets a class, a voucher ID generated on the domain
					// connection, today's date and status 1. Its gestor is replaced by the
					// evaluator's staff a few lines below.
					olvo = new TenderExegeticOnlineVO();
					olvo.setOprStatus((short) 1);
					this.setSystemProperty(olvo);
					olvo.setMClass(this.getMClass(olvo.getMClassCode()));
					olvo.setVoucherID(VIDGenerator.generateVID(olvo,this.getConnection()));
					olvo.setVoucherDate(new Date(System.currentTimeMillis()));
					olvo.setGestor(this.getUser().getStaff());
					olvo.setStatus((short) 1);
				}else{
					olvo.setOprStatus((short) 2);
				}
				olvo.setCompany(vo.getCompany());
				olvo.setProject(vo.getProject());
				olvo.setPurchaseProgramme(vo.getPurchaseProgramme());
				olvo.setVersion(vo.getVersion());
				olvo.setTenderExegeticType(vo.getTenderExegeticType());
				olvo.setEvaluationMethod(emvo.getEvaluationMethod());
				olvo.setGestor(elline.getStaff());
				olvo.setHandler(this.getUser().getName());
				olvo.setEvaluationType(emvo.getEvaluationType());
				olvo.setEndTime(vo.getEndTime()); //默认开标结束时间
				// Supplier lines are matched by providerDirectory oid, with the same 1, 2 and 3
				// oprStatus marking as the provider lines above.
				for(int i=0;pdList != null && i<pdList.size();i++){ //供应商
					ProviderDirectoryVO provider = pdList.get(i);
					TenderExegeticOnlineLineVO line = null;
					if(olvo.getOprStatus() != 1 && olvo.getTenderExegeticOnlineLine() != null){
						line = (TenderExegeticOnlineLineVO)CollectionUtils.fetchFirst(olvo.getTenderExegeticOnlineLine(), "providerDirectory.oid.equals('" +provider.getOid()+"')");
					}
					if(line != null){
						line.setOprStatus((short) 2);
					}else{
						line =  new TenderExegeticOnlineLineVO();
						line.setOprStatus((short) 1);
						line.setParent(olvo);
						line.setCompany(vo.getCompany());
						line.setProviderDirectory(provider);
						olvo.addLine("tenderExegeticOnlineLine", line);
					}
				 }
				if(olvo.getOprStatus() != 1 && olvo.getTenderExegeticOnlineLine() != null){
					 Iterator it1 = olvo.getTenderExegeticOnlineLine().iterator();
					 while(it1.hasNext()){
						 TenderExegeticOnlineLineVO line = (TenderExegeticOnlineLineVO)it1.next();
						 if(line.getOprStatus() != 1 &&  line.getOprStatus() != 2){
							 line.setOprStatus((short) 3);
						 }
					 }
				 }
				// updateInMatter is called for every evaluator's voucher, whether it was built
				// here or found.
				oldomain.updateInMatter(olvo);
				// The message goes only to this voucher's evaluator. For version 2 the text
				// carries "V2.0", and the link names TenderExegeticOnline, modify and the voucher
				// oid.
				if(olvo.getEvaluationType() == 1){ //开标在线评审
					List receivers = new ArrayList();
					receivers.add(olvo.getGestor());
					String type = olvo.getTenderExegeticType() == 1 ? "技术标" : "商务标";
					String content = new StringBuilder("招标编号:").append(olvo.getPurchaseProgramme().getVoucherID()).append(" 版本号:V").append(olvo.getVersion()).append(".0 ").
					append(type).append(" 已开始在线评审，请及时处理！").toString();
					String url = new StringBuilder("TenderExegeticOnline,modify,").append(olvo.getOid()).toString();
					MessageCenter.sendBiz(this.getUser(), receivers, content, url, PushRange.InsideMessage);
				}
			}
		}
		//在线清标表中，删除多余的评标人数
		hql = "from TenderExegeticOnlineVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		// Parameters are added in placeholder order: programme oid, version and type, then one per
		// evaluator.
		List<Object> params = new ArrayList<Object>();
		params.add(vo.getPurchaseProgramme().getOid());
		params.add(vo.getVersion());
		params.add(vo.getTenderExegeticType());
		// With two evaluators the query gains "not in(?,?)". With no evaluator lines the filter is
		// left off, so every online voucher for this programme, version and type matches and is
		// removed or cancelled.
		if(CollectionUtils.isNotEmpty(gestors)){
		 StringBuilder marks = new StringBuilder();
		 for(int i=0;i<gestors.size();i++){
			 if(i > 0){
				 marks.append(",");
			 }
			 marks.append("?");
			 params.add(gestors.get(i));
		 }
		 hql = new StringBuilder(hql).append(" and gestor.oid not in(").append(marks).append(")").toString();
		}
		rs = this.getBfpDao().findByHQL(hql, params.toArray());
		if(rs != null){
			Iterator it = rs.iterator();
			while(it.hasNext()){
				TenderExegeticOnlineVO olvo = (TenderExegeticOnlineVO)it.next();
				// Vouchers in status 1 are removed and any other status is cancelled.
				if(olvo.getStatus() == 1){
					oldomain.remove(olvo);
				}else{
					oldomain.cancel(olvo);
				}
			}
		}
		
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
			
		super.unWriteValidate(valueObject);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// The node check runs first. The voucher is then removed, and afterwards all matching
		// online vouchers are removed in one call.
		PurchaseSettingUtil.getInstance().checkNode(valueObject);
		super.remove(valueObject);
		TenderExegeticVO vo = (TenderExegeticVO)valueObject;
		 String hql = "from TenderExegeticOnlineVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		 List rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
		 if(CollectionUtils.isNotEmpty(rs)){
			TenderExegeticOnlineDomain domain = (TenderExegeticOnlineDomain)getDomain("TenderExegeticOnline");
			domain.remove(rs);
		 }
	}


	@Override
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// Each matching online voucher is cancelled one by one before the voucher itself is
		// cancelled.
		PurchaseSettingUtil.getInstance().checkNode(voucherVO);
		 TenderExegeticVO vo = (TenderExegeticVO)voucherVO;
		 String hql = "from TenderExegeticOnlineVO where status in(1,2,3,8) and purchaseProgramme.oid=? and version=? and tenderExegeticType=?";
		 List rs = this.getBfpDao().findByHQL(hql, new Object[]{vo.getPurchaseProgramme().getOid(),vo.getVersion(),vo.getTenderExegeticType()});
		 if(CollectionUtils.isNotEmpty(rs)){
				TenderExegeticOnlineDomain domain = (TenderExegeticOnlineDomain)getDomain("TenderExegeticOnline");
				Iterator it = rs.iterator();
				while(it.hasNext()){
					TenderExegeticOnlineVO line  = (TenderExegeticOnlineVO)it.next();
					domain.cancel(line);
				}
		 }
		return super.cancel(voucherVO);
	}

}
