/*
 * Validates DecideMarkedVO vouchers before save, stamps or clears their validTime on validate and
 * unvalidate, and lists posted vouchers' winning bidder lines and contract plan lines that
 * contracts have not yet taken up. beforeSave first rejects a programme that already has another
 * DecideMarkedVO or a ContractVO in status 2 or 3. It then checks scores and quotations on the
 * bidder lines of the latest version and requires at least one winner.
 * findAllDecideMarkedData(company, project) loads status-3 vouchers and calls the two-argument
 * overload once per voucher to filter out lines that contracts in status 2 or 3 already cover.
 * Query filters are built by concatenating strings, with quotes doubled by escapeLiteral.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.query.domain.MQuerySchemeDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.basismaterial.main.PurchaseSettingUtil;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo.PurchaseProgrammeVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedContractPlanLineVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.DecideMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.ExegeticMarkedVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.OutMarkedProvideraVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderDepartmentListVO;
import org.evlaren.purchasemanagement.tendermanagement.vo.TenderNoticeVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class DecideMarkedDomain extends PVoucherWithAttachmentDomain implements IDecideMarkedDomain {
	private Logger logger = Logger.getLogger(HdVoucherDomain.class);
	public final static String FINDOUTMARKEDPABYOID = "findoutMarkedpaByOid";
	public final static String FINDALLDECIDEMARKEDDATA = "findAllDecideMarkedData";

	public DecideMarkedDomain(){
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		DecideMarkedVO vo = (DecideMarkedVO)voucherVO;
		if(vo != null){
			// Runs the shared setting check before any local rule, so an exception from it aborts
			// the save before the queries below run.
			PurchaseSettingUtil.getInstance().checkFailMarked(vo);
			//验证是否存在另外的定标/合同
			PurchaseProgrammeVO purchaseProgrammevo = vo.getPurchaseProgramme();
			// A missing programme gives an empty oid, which skips both duplicate queries below but
			// is still passed to getLastVersion.
			String PurchaseProgramme = purchaseProgrammevo == null ? "" : purchaseProgrammevo.getOid();
			// With no evaluation method set, type 1 is assumed, so only the technical review
			// result and the final quotation are required.
			short evaluationMethod = vo.getEvaluationMethod() == null ? 1 : vo.getEvaluationMethod().getType();
			if(StringUtils.isNotEmpty(PurchaseProgramme)){
				//当前的招标编号下面存在已过账的定标申请单
				String hql = "select DecideMarkedVO.oid from DecideMarkedVO DecideMarkedVO where DecideMarkedVO.status in(2,3) and DecideMarkedVO.purchaseProgramme.oid ='"+escapeLiteral(PurchaseProgramme)+"'";
				// An existing voucher is excluded so that resaving it does not match itself; a new
				// voucher has no oid, so any match blocks it.
				if(StringUtils.isNotEmpty(vo.getOid())){
					hql +=" and DecideMarkedVO.oid !='"+escapeLiteral(vo.getOid())+"' ";
				}
				List rs = this.getBfpDao().findByHQL(hql);
				if (CollectionUtils.isNotEmpty(rs)) {
					throw new BfpException("此定标审批单的招标编号("+purchaseProgrammevo.getVoucherID()+")已经定标，不允许再次定标！");
				}
				//查询是否存在已经过账的采购合同ContractVO
				hql = "select ContractVO.oid from ContractVO ContractVO where ContractVO.status in(2,3) and ContractVO.purchaseProgramme.oid='"+escapeLiteral(PurchaseProgramme)+"' ";
				rs = this.getBfpDao().findByHQL(hql);
				if (CollectionUtils.isNotEmpty(rs)) {
					throw new BfpException("此定标审批单的招标编号("+purchaseProgrammevo.getVoucherID()+")已经签约，不允许进行该操作！");
				}
			}
			// Only bidder lines whose version equals this value are checked and counted; with a
			// latest version of 2, every version-1 line is ignored.
			int version = PurchaseSettingUtil.getInstance().getLastVersion(PurchaseProgramme);//获取最新版本号
			//投标单位验证
			if(CollectionUtils.isNotEmpty(vo.getTenderDepartmentList())){
				// Counts the current lines marked as winners.
				int flag = 0;
				for(Iterator it= vo.getTenderDepartmentList().iterator(); it.hasNext();){
					TenderDepartmentListVO line = (TenderDepartmentListVO)it.next();
					// Null lines and lines with oprStatus 3 are skipped as well.
					if(line != null && line.getOprStatus() != 3  && version == line.getVersion()){
						if(line.isIfMarked()){
							flag++;
						}
						// Method 2 requires technical, business and overall scores, each non-null;
						// zero is accepted, negatives throw.
						if(evaluationMethod == 2){
							//综合评标：校验各项得分
							if(line.getTechnicalScore()==null||(line.getTechnicalScore()!=null&&line.getTechnicalScore().compareTo(BigDecimal.ZERO)<0)){
								throw new BfpException("技术标得分必须>=0,请核实！");
							}
							if(line.getBusinessScore()==null||(line.getBusinessScore()!=null&&line.getBusinessScore().compareTo(BigDecimal.ZERO)<0)){
								throw new BfpException("商务标得分必须>=0,请核实！");
							}
							if(line.getOverallScore()==null||(line.getOverallScore()!=null&&line.getOverallScore().compareTo(BigDecimal.ZERO)<0)){
								throw new BfpException("综合得分必须>=0,请核实！");
							}
						}else if(evaluationMethod == 1){
						//技术评标时不校验各项得分，只校验技术评审结果
							if(line.getExegeticMarkedResult()==null){
								throw new BfpException("技术评审不能为空,请核实！");
							}
						}
						// The final quotation is checked for every evaluation method, including
						// types other than 1 and 2.
						if(line.getFinalQuotation()==null||(line.getFinalQuotation()!=null&&line.getFinalQuotation().compareTo(BigDecimal.ZERO)<0)){
							throw new BfpException("最终含税报价必须>=0,请核实！");
						}
					}
				}
				// A non-empty list whose lines are all skipped or unmarked fails here; a null or
				// empty list bypasses the whole check.
				if(flag<1){
					throw new BfpException("投标单位行未勾选中标,请核实！");
				}
			}
		}
		// The base save preparation runs only after all local rules pass.
		super.beforeSave(voucherVO);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)  throws BfpException{
		return super.save(valueObject);
	}

	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject)  throws BfpException{
		return super.tempSave(valueObject);
	}

	/*
	按招标方案查询已过账的评标单
	 */
	@SuppressWarnings("unchecked")
	public List<ExegeticMarkedVO> findExegeticMarkedByTender(String tender_oid) throws BfpException {
		// Limits results to evaluation vouchers of the given programme with status 3.
		String customWhere = " and ExegeticMarkedVO.purchaseProgramme.oid='"+escapeLiteral(tender_oid)+"'"+" and ExegeticMarkedVO.status = 3";
		MQuerySchemeDomain mQuerySchemeDomain = ((MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain"));
		return mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(),"ExegeticMarkedCommonQuery", "D91403101826951004",customWhere);
	}

	/*
	按评标单ID查询其下的供应商行
	 */
	@SuppressWarnings("unchecked")
	public List<OutMarkedProvideraVO> findoutMarkedpaByOid(String exepticm_oid) throws BfpException {
		String where = " and OutMarkedProvideraVO.parent.oid='" + escapeLiteral(exepticm_oid) + "'";
		MQuerySchemeDomain mQuerySchemeDomain = ((MQuerySchemeDomain) BeanFactoryUtil._singleton().getBean("mQuerySchemeDomain"));
		return mQuerySchemeDomain.findByQueryScheme(this.getLoginNo(), "OutMarkedProvideraCommonQuery", "D91403101830757005", where);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted HQL literal; String.valueOf turns
	 * null into the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Writes the given status to the purchase plan behind the voucher's tender notice with a
	 * parameterised SQL update; it does nothing when the notice or its plan is null.
	 */
	private void setPurchaseApplyStatus(DecideMarkedVO dmvo, short status) throws BfpException {
		TenderNoticeVO notice = dmvo.getSignboard();
		if(notice != null){
			PurchasePlanVO purchaseplan = notice.getPurchasePlan();
			if(purchaseplan != null){
				this.getBfpDao().executeBySQL("update TPURCHASEPLAN set FPURCHASESTRUTS=? where FOID=?", new Object[]{status, purchaseplan.getOid()});
			}
		}
	}

	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		DecideMarkedVO vo = (DecideMarkedVO)valueObject;
		// Base validation runs first, so if it throws, validTime is left unchanged; the new
		// timestamp is then set on the object and written by HQL so that the stored row matches.
		super.writeValidate(valueObject);
		vo.setValidTime(new Timestamp(System.currentTimeMillis()));
		String hql = "update DecideMarkedVO set validTime=? where oid=?";
		this.getBfpDao().executeByHQL(hql, new Object[]{vo.getValidTime(), vo.getOid()});
	}

	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		DecideMarkedVO dmvo = (DecideMarkedVO)valueObject;
		super.unWriteValidate(valueObject);
		String hql = "update DecideMarkedVO set validTime=? where oid=?";
		// Clears the stored validTime before clearing the in-memory value.
		this.getBfpDao().executeByHQL(hql, new Object[]{null, dmvo.getOid()});
		dmvo.setValidTime(null);
	}
	
	public Map findAllDecideMarkedData(CompanyVO company,ProjectVO project) throws BfpException{
		Map map = new HashMap();
		// With neither filter given, an empty map is returned instead of loading every posted
		// voucher.
		if(company==null&&project==null){
			return map;
		}
		List alltenderDepartmentListList;
		List alldecideMarkedContractPlanLineList;
		// The trailing space is needed because the filters below are appended straight after it.
		String hql = "from DecideMarkedVO DecideMarkedVO where DecideMarkedVO.status=3 ";//只取已过账
		if(company!=null){
			hql +="and DecideMarkedVO.company.oid = '"+escapeLiteral(company.getOid())+"'";
		}
		if(project!=null){
			hql +="and DecideMarkedVO.project.oid = '"+escapeLiteral(project.getOid())+"'";
		}
		List list = this.getBfpDao().findByHQL(hql);
		if(CollectionUtils.isNotEmpty(list)){
			Map m  = new HashMap();
			// Holds oid-to-voucher entries; all three keys are present only when at least one
			// voucher matches, otherwise the map is empty.
			map.put("DecideMarkedVOList", m);
			alltenderDepartmentListList = new ArrayList();
			alldecideMarkedContractPlanLineList = new ArrayList();
			DecideMarkedVO d ;
			for(Iterator it= list.iterator();it.hasNext();){
				d = (DecideMarkedVO) it.next();
				m.put(d.getOid(), d);
				List tenderDepartmentListList = this.findAllDecideMarkedData(d,"TenderDepartmentListVO");
				if(CollectionUtils.isNotEmpty(tenderDepartmentListList)){
					alltenderDepartmentListList.addAll(tenderDepartmentListList);
				}
				List decideMarkedContractPlanLineList = new ArrayList();
				// Plan lines are fetched only when the voucher has some, and the overload repeats
				// this check.
				if(CollectionUtils.isNotEmpty(d.getDecideMarkedContractPlanLine())){
					decideMarkedContractPlanLineList = this.findAllDecideMarkedData(d,"DecideMarkedContractPlanLineVO");
					alldecideMarkedContractPlanLineList.addAll(decideMarkedContractPlanLineList);
				}
				
			}
			map.put("alltenderDepartmentListList", alltenderDepartmentListList);
			map.put("alldecideMarkedContractPlanLineList", alldecideMarkedContractPlanLineList);
			return map;
		}
		return map;
	}
	/*property:TenderDepartmentListVO:表示取物资的采购的中标单位行;
	DecideMarkedContractPlanLineVO:表示取定标的合同计划行：DecideMarkedContractPlanLineVO
	*/
	public List findAllDecideMarkedData(DecideMarkedVO d ,String property) throws BfpException{
		// Returns null for a null voucher; callers test the result with isNotEmpty, which treats
		// null as empty here.
		if(d ==null){
			return null;
		}
		List dataList = new ArrayList();
		Map map = new HashMap();
		/*
		obj取定标iD对应的合同
		 */
		if(StringUtils.isNotEmpty(property)&&"TenderDepartmentListVO".equals(property)){
			//物资采购的中标单位行处理
			if(d.getPurchaseType() == 1){//1物资合同 2.工程合同3.服务合同
				// Collects the partB providers of contracts in status 2 or 3 that reference this
				// voucher, keyed by provider oid.
				String hql =  "select ContractVO.oid,ContractVO.partB from ContractVO ContractVO where ContractVO.status in(2,3) and ContractVO.decideMarked.oid ='"+escapeLiteral(d.getOid())+"' ";
				List list = this.getBfpDao().findByHQL(hql);
				if(CollectionUtils.isNotEmpty(list)){
					for(Iterator it= list.iterator();it.hasNext();){
						Object obj[] = (Object[])it.next();
						if(obj[1] != null){
							ProviderDirectoryVO pd = (ProviderDirectoryVO)obj[1];
							map.put(pd.getOid(), pd);
						}
					}
				}
				if(CollectionUtils.isNotEmpty(d.getTenderDepartmentList())){
					dataList = new ArrayList();
					for(Iterator it= d.getTenderDepartmentList().iterator(); it.hasNext();){
						TenderDepartmentListVO l = (TenderDepartmentListVO)it.next();
						// Keeps a marked line that does not have oprStatus 3 when its provider is
						// null or has no such contract; with winners A and B and a contract for A,
						// only B's line is returned.
						if(l.getOprStatus() != 3  && l.isIfMarked() && (l.getTenderProvider()==null || map.get(l.getTenderProvider().getOid())==null)){
							String purchaseProgrammeId = "";
							if(d.getPurchaseProgramme()!=null){
								PurchaseProgrammeVO p = d.getPurchaseProgramme();
								purchaseProgrammeId = p.getVoucherID() ;
							}
							// The addInfo entries carry header fields for display with each line,
							// and they change the voucher's own line objects.
							l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);
							String purchaseProgrammeName = d.getPurchaseProgramme()==null ? "" : d.getPurchaseProgramme().getNeedName();
							l.setAddInfo("purchaseProgrammeName", purchaseProgrammeName);
							String ifMarked = l.isIfMarked()?"是":"否";
							l.setAddInfo("ifMarked", ifMarked);
							String tenderProviderName = l.getTenderProvider()==null?"":l.getTenderProvider().getName();
							l.setAddInfo("tenderProviderName", tenderProviderName);
							String decideTime = DateUtils.formatMin(d.getDecideTime())  ;
							l.setAddInfo("decideTime", decideTime); 
							l.setAddInfo("selectdecideMarked", d.getOid()); //表头id
							l.setAddInfo("decideMarkedVoucherID",d.getVoucherID()); //定标单编号
							l.setAddInfo("decideMarkedpurchaseTypeStr",d.getPurchaseType()); //业务类型
							dataList.add(l);
						}
					}
					// Returns early; when the bidder list is empty, control falls through and the
					// empty list is returned at the end.
					return dataList; 
				}
			}else if(d.getPurchaseType() == 2){
				TenderDepartmentListVO l = new TenderDepartmentListVO();
				l.setOid(d.getOid());
				String purchaseProgrammeId = "";
				if(d.getPurchaseProgramme()!=null){
					PurchaseProgrammeVO p = d.getPurchaseProgramme();
					purchaseProgrammeId = p.getVoucherID() ;
				}
				l.setAddInfo("purchaseProgrammeId", purchaseProgrammeId);
				String purchaseProgrammeName = d.getPurchaseProgramme()==null ? "" : d.getPurchaseProgramme().getNeedName();
				l.setAddInfo("purchaseProgrammeName", purchaseProgrammeName);
				String ifMarked = "是";
				l.setAddInfo("ifMarked", ifMarked);
				String tenderProviderName = d.getProjectPartner()==null?"":d.getProjectPartner().getName();
				l.setAddInfo("tenderProviderName", tenderProviderName);
				String decideTime = DateUtils.formatMin(d.getDecideTime())  ;
				l.setAddInfo("decideTime", decideTime);
				l.setFinalQuotation(d.getAmount());
				l.setAddInfo("selectdecideMarked", d.getOid()); //表头id
				l.setAddInfo("decideMarkedVoucherID",d.getVoucherID()); //定标单编号
				l.setAddInfo("decideMarkedpurchaseTypeStr",d.getPurchaseType()); //业务类型
				dataList.add(l);
			}
		}else if(StringUtils.isNotEmpty(property)&&"DecideMarkedContractPlanLineVO".equals(property)&&CollectionUtils.isNotEmpty(d.getDecideMarkedContractPlanLine())){
			//合同计划行处理：排除已被合同引用的计划行
			String hql = "select SubjectLineVO from SubjectLineVO SubjectLineVO left join SubjectLineVO.parent p where p.status in(2,3) and p.decideMarked.oid ='"+escapeLiteral(d.getOid())+"' ";
			List list = this.getBfpDao().findByHQL(hql);
			if(CollectionUtils.isNotEmpty(list)){
				for(Iterator it= list.iterator();it.hasNext();){
					SubjectLineVO l = (SubjectLineVO) it.next();
					if(StringUtils.isNotEmpty(l.getContractPLanoid())){
						map.put(l.getContractPLanoid(), l.getContractPLanoid());
					}
				}
			}
			dataList = new ArrayList();
			for(Iterator it= d.getDecideMarkedContractPlanLine().iterator(); it.hasNext();){
				DecideMarkedContractPlanLineVO l = (DecideMarkedContractPlanLineVO)it.next();
				// Keeps plan lines that do not have oprStatus 3 and whose plan oid is not used; a
				// null plan oid never matches, so such a line is kept.
				if(l.getOprStatus() != 3&& map.get(l.getContractPlanOid())==null){
					String projectName = l.getProject() == null ? "" : l.getProject().getName();
					l.setAddInfo("project", projectName);
					l.setAddInfo("selectdecideMarked", d.getOid()); 
					dataList.add(l);
		    	} 
	    	}
		return dataList;
	}
		// Reached for an unknown property, or when the type-1 or plan-line branch does not apply,
		// giving an empty list.
		return dataList; 
	}
}
