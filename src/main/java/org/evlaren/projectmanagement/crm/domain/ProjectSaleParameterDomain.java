/*
 * Validates, saves, caches and looks up sale parameter records that belong to a project, a company
 * or a default company. save checks every limit first, then packs the colour fields into JSON and
 * persists the record. After that it refreshes the shared "projectSaleParameter"/"allValid" cache,
 * may post project data to a cash service, and resets opportunity trace dates. Reads go through
 * findSaleParameter: it tries the cache first, then an HQL query, and falls back to
 * getDefaultParameter. setConColor unpacks the stored colour JSON back into the separate fields.
 * updateCache and remove keep the cache keyed by record oid and by the owning project or company
 * oid.
 */
package org.evlaren.projectmanagement.crm.domain;

import com.fennorex.ris.core.domain.PHdBasicDataDomain;
import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.QueryDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.CustomerKeepupValidDatesVO;
import org.evlaren.projectmanagement.crm.vo.CustomerTrackParameterLineVO;
import org.evlaren.projectmanagement.crm.vo.DefaultMoneyReportVO;
import org.evlaren.projectmanagement.crm.vo.OtherQuestionnaireLineVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.VataxReportLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class ProjectSaleParameterDomain extends PHdBasicDataDomain implements IProjectSaleParameterDomain {

	public static final String FINDSALEPARAMETERPROJECT = "findSaleParameter";

	/**
	 * Holds the same string as FINDSALEPARAMETERPROJECT, so the two constants are interchangeable.
	 */
	public static final String FINDSALEPARAMETERCOMPANY = "findSaleParameter";
	
	/**
	 * Holds the name of the saveImprotOtherProjectData method below, spelled exactly as that
	 * method is.
	 */
	public static final String SAVEIMPORTOTHERPROJECTDATA="saveImprotOtherProjectData";

	/**
	 * Runs validation before any write, so a failed check throws BfpException and nothing is
	 * saved. It then saves, renames rooms, checks bank accounts, updates the cache, optionally
	 * posts to the cash service and updates opportunity dates.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		ProjectSaleParameterVO vo = (ProjectSaleParameterVO) valueObject;
		// The else-if chain reports only the first violated limit; a saleReportUpToDay of 28
		// throws here even if other fields are also out of range.
		if(vo.getSaleReportUpToDay() > 27){
			throw new BfpException("销售业绩统计截止日应小于等于27,请核实!");
		}else
			if(vo.getDebtTipDays() > 365){
			throw new BfpException("客户欠款提醒提前天数应小于等于365天,请核实!");
		}else if(vo.getCustomerSignTipDays() > 365){
			throw new BfpException("客户签约提醒提前天数应小于等于365天,请核实!");
		}else if(vo.getCustomerBirthdayTipDays() > 365){
			throw new BfpException("客户生日提醒提前天数应小于等于365天,请核实!");
		}else if(vo.getCustomerSignTipContinueDays() > 9999){
			throw new BfpException("客户签约提醒-提醒持续天数不能超过9999,请核实!");
		}else if(vo.getDebtTipContinueDays() > 9999){
			throw new BfpException("客户欠款提醒-提醒持续天数不能超过9999,请核实!");
		}
		// Lines with oprStatus 3 are skipped. Every other line needs a followType or a
		// customerCategory, and it also needs a questionnAire.
		Collection< OtherQuestionnaireLineVO > collss = vo.getOtherQuestionnaireLine();
		if(collss != null && ! collss.isEmpty()) {
			for (OtherQuestionnaireLineVO line : collss) {
				if(line.getOprStatus() != 3) {
					if(line.getFollowType() == null && line.getCustomerCategory() == null ) {
						throw new BfpException("跟进方式和客户类型不能同时为空，请核实！");						
					}
					if(line.getQuestionnAire() == null ) {
						throw new BfpException("例外情况调查问卷不能为空，请核实！");						
					}
				}
			}
		}
		// compareTo returns a positive value only when the rate is below zero, so 0 passes and
		// -0.01 throws.
		if(BigDecimal.ZERO.compareTo(vo.getValueAddedTax())> 0) {
			throw new BfpException("房款增值税率不能小于0，请核实！");	
		}
		if(BigDecimal.ZERO.compareTo(vo.getSideAddedTax())> 0) {
			throw new BfpException("补充协议增值税率不能小于0，请核实！");
		}
		// Only lines whose oprStatus is not 3 are checked; validDays or warmDays of 0 pass, -1
		// throws.
		Collection<CustomerKeepupValidDatesVO> keep =vo.getCustomerKeepupValidDates();
		if(keep != null && !keep.isEmpty()){
			for (CustomerKeepupValidDatesVO line : keep) {
				if(line.getOprStatus() != 3) {
					if(line.getValidDays()<0){
						throw new BfpException("商机跟进(跟进有效天数)不能小于0，请核实！");
					}
					if(line.getWarmDays()<0){
						throw new BfpException("商机跟进(提醒提前天数)不能小于0，请核实！");
					}
				}
			}
		}
		// Same oprStatus 3 skip; each of the three day counts must be zero or more.
		Collection < CustomerTrackParameterLineVO > tracks =vo.getCustomerTrackParameterLine();
		if(tracks != null && !tracks.isEmpty()){
			for (CustomerTrackParameterLineVO line : tracks) {
				if(line.getOprStatus() != 3) {
					if(line.getTrackStandardDays()<0){
						throw new BfpException("客户跟进提醒(跟进周期天数)不能小于0，请核实！");
					}
					if(line.getTipLimted()<0){
						throw new BfpException("客户跟进提醒(提醒提前天数)不能小于0，请核实！");
					}
					if(line.getContinueTipDays()<0){
						throw new BfpException("客户跟进提醒(持续 提醒提前天数)不能小于0，请核实！");
					}
				}
			}
		}
		
		// The comparison against ZERO rejects only negative default money; zero is allowed.
		Collection < DefaultMoneyReportVO > deMon =vo.getDefaultMoneyReport();
		if(deMon != null && !deMon.isEmpty()){
			for (DefaultMoneyReportVO line : deMon) {
				if(line.getOprStatus() != 3) {
					if(BigDecimal.ZERO.compareTo(line.getDefaultMoney())>0){
						throw new BfpException("缺省定金不能小于0，请核实！");
					}
				}
			}
		}
		
		// The per-line rates follow the same rule as the header rates above: negative throws, zero
		// passes.
		Collection < VataxReportLineVO > vataRs =vo.getVataxReportLine();
		if(vataRs != null && !vataRs.isEmpty()){
			for (VataxReportLineVO line : vataRs) {
				if(line.getOprStatus() != 3) {
					if(BigDecimal.ZERO.compareTo(line.getRoomAmoutRate())>0){
						throw new BfpException("房款增值税率不能小于0，请核实！");
					}
					if(BigDecimal.ZERO.compareTo(line.getAgreementRate())> 0) {
						throw new BfpException("补充协议增值税率不能小于0，请核实！");
					}
				}
			}
		}
		
		
		// Only when the "group" add-info is the string "true" are the individual colour fields
		// packed into four JSON strings. setConColor later reads three of them back into the
		// fields.
		if("true".equals(vo.getAddInfo("group"))){
			Map map=new HashMap();
			map.put("xkbwt", vo.getXkbwt());
			map.put("xkbws", vo.getXkbws());
			map.put("xkbbl", vo.getXkbbl());
			map.put("xkbxd", vo.getXkbxd());
			map.put("xkbrg", vo.getXkbrg());
			map.put("xkbcq", vo.getXkbcq());
			map.put("xkbwq", vo.getXkbwq());
			vo.setSaleControlColor(Jacksons.toJson(map));
			
			map=new HashMap();
			map.put("fwcxws", vo.getFwcxws());
			map.put("fwcxys", vo.getFwcxys());
			map.put("fwcxwt", vo.getFwcxwt());
			map.put("fwcxbl", vo.getFwcxbl());
			map.put("fwcxxf", vo.getFwcxxf());
			vo.setSaleQueryColor(Jacksons.toJson(map));
			
			map=new HashMap();
			map.put("xsdpws", vo.getXsdpws());
			map.put("xsdpys", vo.getXsdpys());
			
			vo.setSaleScreenColor(Jacksons.toJson(map));
			
			map=new HashMap();
			map.put("jzxfszws", vo.getJzxfszws());
			map.put("jzxfszxf", vo.getJzxfszxf());
			map.put("jzxfszcq", vo.getJzxfszcq());
			map.put("jzxfszys", vo.getJzxfszys());
			map.put("jzxfszwt", vo.getJzxfszwt());
			vo.setConChooseRoomColor(Jacksons.toJson(map));
		}
		
		vo.getCustomerKeepupValidDates();
		
		// The saved object returned by the superclass is the one renamed, cached and finally
		// returned, rather than the input vo.
		valueObject = super.save(vo);
		// Room names are updated only for project-level parameters.
		if(vo.getProject() != null){
			RoomDomain roomDomain = (RoomDomain)getDomain("Room");
			roomDomain.updateRoomName(valueObject);
		}
		// When any bank account lines exist, exactly one must have defaultBankAccount true; zero
		// or two defaults both throw.
		if(vo.getProjectBankAccountLine()!=null&&vo.getProjectBankAccountLine().size()>0){
			List defauls = CollectionUtils.fetch(vo.getProjectBankAccountLine(), "defaultBankAccount==true");
			if(defauls == null || defauls.size() != 1){
				throw new BfpException("默认入账银行账号必须唯一不可空,请核实!");
			}
		}
		// Stores the saved record in the cache under its oid and its project or company oid, or
		// evicts it when its status is not 3.
		updateCache(valueObject);
		// The cash post needs three things: the cash.enable property equal to "true", a non-empty
		// cashUrl, and a non-null cashProjects collection.
		String enable=PropertiesUtil.getHwtwebParameter("cash.enable");
		if("true".equals(enable)){
			if(!StringUtils.isEmpty(vo.getCashUrl())&&vo.getCashProjects()!=null){
				// The payload carries this server's host URL, the license corpid, the configured
				// appKey and one map per cash project.
				Map infos=new HashMap();
				String hostPath=ServiceContext._singleton().getHostUrl();
				infos.put("url",hostPath);
				LicenseInfo license=new LicenseManager().getLicenseInfo();
				infos.put("corpid",license.getCorpid());
				infos.put("appKey",PropertiesUtil.getHwtwebParameter("cash.appKey"));
				List projects=new ArrayList();
				Collection ps=vo.getCashProjects();
				if(!ps.isEmpty()){
					for(Iterator it=ps.iterator();it.hasNext();){
						ProjectVO p=(ProjectVO)it.next();
						Map m=new HashMap();
						// Each project must have a company, since its oid and name are read
						// without a null check.
						m.put("company", p.getCompany().getOid());
						m.put("companyName", p.getCompany().getName());
						m.put("project", p.getOid());
						m.put("projectName", p.getName());
						projects.add(m);
					}
				}
				infos.put("projects",projects);
				// Wraps infos as the single service parameter of a "submitCashUrl" invocation.
				Map postData=new HashMap();
				postData.put("sessionID", "$$_hwt");
				postData.put("serviceCode","submitCashUrl");
				List serviceParamList=new ArrayList();
				serviceParamList.add(infos);
				postData.put("serviceParamList",serviceParamList);
				// Posts to cashUrl with "/ws/wadl/message/invoke" appended; the response is only
				// printed.
				String res=HttpUtils.sendPost(vo.getCashUrl()+"/ws/wadl/message/invoke", postData);
				System.out.println(res);
			}
		}
		Collection lines=vo.getCustomerTrackParameterLine();
		// Only company-level parameters, with a company set and no project, trigger the update.
		if(vo.getCompany()!=null&&vo.getProject()==null&&lines!=null){
			// recompute the planned trace date of the company's opportunities per customer grade
			for(Iterator it=lines.iterator();it.hasNext();){
				CustomerTrackParameterLineVO l=(CustomerTrackParameterLineVO)it.next();
				// Uses SQL Server DATEADD, ISNULL and GETDATE. With trackStandardDays 7, the
				// planned date becomes seven days after flastContactDate, or seven days after now
				// when that column is null. It applies to the company's opportunities whose level
				// equals the line's customer grade.
				getBfpDao().executeBySQL("update tsaleOpporunity set fplantraceDate=DATEADD(DAY, "
											+l.getTrackStandardDays()+", ISNULL(flastContactDate,GETDATE())) where fcompanyOid=?"
											+" and fopporunityLevel=?",
											new Object[] { vo.getCompany().getOid(), l.getCustomerGrade().getOid() });
			}
		}
		return valueObject;
	}
	/**
	 * After the superclass removes the record, its cache entries are dropped under the record oid
	 * and under the project oid, or else the company oid. Nothing happens to the cache if it has
	 * not been created yet.
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		Map allValid=(Map)PreReadingManager._singleton().getFromCache("projectSaleParameter","allValid");

		if(allValid!=null){
			allValid.remove(valueObject.getOid());
			if(valueObject instanceof ProjectSaleParameterVO){
				ProjectSaleParameterVO psvo=(ProjectSaleParameterVO)valueObject;
				if(psvo.getProject()!=null){
					allValid.remove(psvo.getProject().getOid());
				}else if(psvo.getCompany()!=null){
					allValid.remove(psvo.getCompany().getOid());
				}
			}
		}
	}

	/**
	 * Refreshes the cache after the status change; updateCache keeps only status 3 records and
	 * evicts the rest.
	 */
	@Override
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		basicDataVO=super.cancel(basicDataVO);
		updateCache(basicDataVO);
		return basicDataVO;
	}
	@Override
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		basicDataVO=super.unCancel(basicDataVO);
		updateCache(basicDataVO);
		return basicDataVO;
	}

	/**
	 * Only "ProjectSaleParameterVO" lookups use the cache. A miss loads from the database and
	 * passes the result to updateCache; other class codes go straight to the superclass.
	 */
	@Override
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws BfpException {
		if("ProjectSaleParameterVO".equals(mClassCode)){
			IBfpValueObject vo=findFromCache(oid);
			if(vo==null){
				vo= super.findByPrimaryKey(mClassCode, oid);
				updateCache(vo);
			}
			return vo;
		}else{
			return  super.findByPrimaryKey(mClassCode,oid);
		}
	}

	/**
	 * The arguments are checked in a fixed order: oid, then projectOid, then companyOid, then the
	 * "_DefaultCompanyOId" company. The first match found is returned. When the cache map does not
	 * exist yet, an empty one is registered and null is returned without searching.
	 */
	private IBfpValueObject findFromCache(String oid,String companyOid,String projectOid){
		Map<String,IBfpValueObject> allValid=(Map)PreReadingManager._singleton().getFromCache("projectSaleParameter","allValid");
		if(allValid==null){
			ConcurrentPutHashMap map=new ConcurrentPutHashMap();
			PreReadingManager._singleton().putToCache("projectSaleParameter",
					"allValid", map);
		}else{
			if(oid!=null){
				return allValid.get(oid);
			}else if(projectOid!=null){
				// Backslashes are doubled before quotes are escaped, so a value a'b becomes a\'b
				// inside the quoted filter literal. The backslashes added for quotes are not
				// doubled again.
				List<IBfpValueObject> list = CollectionUtils.fetch(allValid.values(),"project.oid.equals('"+projectOid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(list!=null&&list.size()>0){
					return list.get(0);
				}
			}else if(companyOid!=null){
				// Requiring a null project keeps a project-level record of the same company from
				// being returned for a company lookup.
				List<IBfpValueObject> list = CollectionUtils.fetch(allValid.values(),"null==project&&company.oid.equals('"+companyOid.replace("\\", "\\\\").replace("'", "\\'")+"')");
				if(list!=null&&list.size()>0){
					return list.get(0);
				}
			}else{
				// The default branch looks up the same "_DefaultCompanyOId" key that
				// findSaleParameter uses when no company is given.
				List<IBfpValueObject> list = CollectionUtils.fetch(allValid.values(),"null==project&&company.oid.equals('"+"_DefaultCompanyOId"+"')");
				if(list!=null&&list.size()>0){
					return list.get(0);
				}
			}
		}
		return null;
	}

	/**
	 * Looks up a record by its own oid only.
	 */
	private IBfpValueObject findFromCache(String oid){
		return findFromCache(oid, null, null);
	}

	/**
	 * Searches by project or company, never by record oid.
	 */
	private IBfpValueObject findFromCache(String companyOid,String projectOid){
		return findFromCache(null,companyOid,projectOid);
	}

	/**
	 * Creates the shared map on first use. The record is keyed by its oid and also by its project
	 * oid, or by its company oid when it has no project. A null record or a null oid leaves the
	 * map unchanged and returns null.
	 */
	private IBfpValueObject updateCache(IBfpValueObject vo){
		Map map =(Map) PreReadingManager._singleton().getFromCache("projectSaleParameter", "allValid");
		if(map==null){
			map =new ConcurrentPutHashMap();
			PreReadingManager._singleton().putToCache("projectSaleParameter",
					"allValid", map);
		}
		if(vo!=null&&vo.getOid()!=null){
			// Status 3 stores the record and returns it; any other status evicts the same keys and
			// returns null.
			if(vo.getStatus()==3){
				map.put(vo.getOid(), vo);
				if(vo instanceof ProjectSaleParameterVO){
					ProjectSaleParameterVO psvo=(ProjectSaleParameterVO)vo;
					if(psvo.getProject()!=null){
						map.put(psvo.getProject().getOid(), vo);
					}else if(psvo.getCompany()!=null){
						map.put(((ProjectSaleParameterVO) vo).getCompany().getOid(), vo);
					}
				}
				return vo;
			}else{
				map.remove(vo.getOid());
				if(vo instanceof ProjectSaleParameterVO){
					ProjectSaleParameterVO psvo=(ProjectSaleParameterVO)vo;
					if(psvo.getProject()!=null){
						map.remove(psvo.getProject().getOid());
					}else if(psvo.getCompany()!=null){
						map.remove(((ProjectSaleParameterVO) vo).getCompany().getOid());
					}
				}
			}
		}
		return null;
	}

	public ProjectSaleParameterVO  findSaleParameter(IProjectVO project) throws BfpException {
		// A null project passes a null project oid, so the lookup falls through to the default
		// company path.
		String pOid=project==null?null:project.getOid();
		return findSaleParameter(null, pOid);

	}

	/**
	 * A null company or a company without an oid resolves to the default company parameter.
	 */
	public ProjectSaleParameterVO findSaleParameter(CompanyVO company) throws BfpException {
		if(company!=null&&company.getOid()!=null)
			return findSaleParameter(company.getOid(),null);
		else
			return findSaleParameter(null, null);
	}

	public ProjectSaleParameterVO findSaleParameter() throws BfpException {
		return findSaleParameter(null,null);
	}

	@SuppressWarnings(value = "unchecked")
	public ProjectSaleParameterVO findSaleParameter(String companyOid, String projectOid) throws BfpException {
		ProjectSaleParameterVO vo=null;

		vo=(ProjectSaleParameterVO) findFromCache(companyOid,projectOid);
		if(vo ==null){
			if(!StringUtils.isEmpty(projectOid)){
				String hql = "from ProjectSaleParameterVO vo where vo.project.oid=? and vo.status=?";
				List list = this.getBfpDao().findByHQL(hql, new Object[] { projectOid, Short.valueOf((short) 3) });
				if(list!=null&&list.size()>0){
					vo=(ProjectSaleParameterVO)list.get(0);
					setConColor(vo);
					// The record passes through updateCache, so the returned value is the record
					// only when its status is 3; the HQL already restricts the query to status 3.
					vo=(ProjectSaleParameterVO) updateCache(vo);
				} else{
					return getDefaultParameter();
				}
			}else{
				// Maps a missing company to the same "_DefaultCompanyOId" key used by the cache
				// lookup.
				companyOid=companyOid==null?"_DefaultCompanyOId":companyOid;
				String hql = "from ProjectSaleParameterVO vo where vo.project is null and vo.company.oid=? and vo.status=?";
				List list = this.getBfpDao().findByHQL(hql, new Object[] { companyOid, Short.valueOf((short) 3) });
				if(list!=null&&list.size()>0){
					vo=(ProjectSaleParameterVO)list.get(0);
					setConColor(vo);
					vo=(ProjectSaleParameterVO) updateCache(vo);
				} else{
					return getDefaultParameter();
				}
			}
		}
		return vo;
	}


	/**
	 * Builds a new unsaved object on every call with fixed settings. Its colour JSON is written as
	 * strings and then unpacked into the colour fields through setConColor.
	 */
	public ProjectSaleParameterVO getDefaultParameter(){
		ProjectSaleParameterVO vo=new ProjectSaleParameterVO();
		vo.setDefaultCustomerType((short) 1);
		vo.setAllowSaleMultiProject(false);
		vo.setOpporunityType((short) 1);
		vo.setUnitPricePrecision((short) 5);
		vo.setAmountPrecision((short) 5);
		vo.setAreaPresision(2);
		vo.setCustomerGroupShare(true);
		vo.setCustomerNameDupCheck((short) 2);
		vo.setSaleReportStand((short) 0);
		vo.setRoomCodeRule((short) 1);
		vo.setAmountroundingType((short) 1);
		vo.setAllowInputContractAmount(true);
		vo.setRoomLocakTime(30);
		vo.setChooseHouseValidTime(30);
		vo.setAreaAdjustNewPrice(false);
		vo.setAllowAddOpporunityWhenCustomerIsRepeat(true);
		vo.setCanNotModifyCustomer(false);
		vo.setAllowModifyCustomerFirstDateOffset(0);
		vo.setSubscribeDate(0);
		vo.setContractDate(0);
		vo.setEnableDirectContract(false);
		vo.setEnableNetSign(false);
		vo.setSaleReportUpToDay(0);
		vo.setEnableRefundApproval(true);
		vo.setUseBillMangement(false);
		vo.setDefaultBillType((short) 0);
		vo.setCustomerAllocationTipContinueDays(1);
		vo.setCustomerTrackMinDays(0);
		vo.setCustomerTrackTipDays(0);
		vo.setCustomerTrackContinueTipDays(0);
		vo.setCustomerBirthdayTipDays(0);
		vo.setCustomerBirthdayContinueTipDays(0);
		vo.setCustomerSignTipDays(0);
		vo.setCustomerSignTipContinueDays(0);
		vo.setDebtTipDays(0);
		vo.setDebtTipContinueDays(0);
		String saleControlColor="{\"xkbrg\":\"F2F2F2\",\"xkbxf\":\"FFFFFF\",\"xkbwt\":\"45B6AF\",\"xkbws\":\"CCFFFF\",\"xkbxd\":\"66CCFF\",\"xkbwq\":\"FFB848\",\"xkbbl\":\"D088E1\",\"xkbcq\":\"F5545A\"}";
		vo.setSaleControlColor(saleControlColor);
		String saleQueryColor="{\"fwcxxf\":\"FFFFFF\",\"fwcxwt\":\"66CCFF\",\"fwcxws\":\"F2F2F2\",\"fwcxbl\":\"45B6AF\",\"fwcxys\":\"CCFFFF\"}";
		vo.setSaleQueryColor(saleQueryColor);
		String saleScreenColor="{\"xsdpws\":\"FFFFFF\",\"xsdpys\":\"66CCFF\"}";
		vo.setSaleScreenColor(saleScreenColor);
		setConColor(vo);

		return vo;
	}
	/**
	 * Each non-empty JSON string is parsed into a map. Every key read here must be present in that
	 * map, because a missing key makes the toString call fail.
	 */
	public void setConColor(ProjectSaleParameterVO vo){
		if(!StringUtils.isEmpty(vo.getSaleControlColor())){
			Map map=Jacksons.toMap(vo.getSaleControlColor());
			vo.setXkbwt(map.get("xkbwt").toString());
			vo.setXkbws(map.get("xkbws").toString());
			vo.setXkbbl(map.get("xkbbl").toString());
			vo.setXkbxd(map.get("xkbxd").toString());
			vo.setXkbrg(map.get("xkbrg").toString());
			vo.setXkbcq(map.get("xkbcq").toString());
			vo.setXkbwq(map.get("xkbwq").toString());
		}
		if(!StringUtils.isEmpty(vo.getSaleQueryColor())){
			Map map=Jacksons.toMap(vo.getSaleQueryColor());
			vo.setFwcxws(map.get("fwcxws").toString());
			vo.setFwcxys(map.get("fwcxys").toString());
			vo.setFwcxwt(map.get("fwcxwt").toString());
			vo.setFwcxbl(map.get("fwcxbl").toString());
		}
		if(!StringUtils.isEmpty(vo.getSaleScreenColor())){
			Map map=Jacksons.toMap(vo.getSaleScreenColor());
			vo.setXsdpws(map.get("xsdpws").toString());
			vo.setXsdpys(map.get("xsdpys").toString());
		}
	}

	@Override
	public ProjectSaleParameterVO findParameterWithProject(ProjectVO project) throws BfpException {
		 // Delegates to the project overload, so a null project yields the default company
		 // parameter.
		 return findSaleParameter(project);
	}

	/**
	 * Each argument is a list whose first element is an MProperty and second an MQueryScheme. The
	 * result maps each property to its option list. The "company" property gets the authorizable
	 * companies; other properties with a scheme get the rows their scheme's filled-in conditions
	 * return.
	 */
	public Map initialData(List argumentList) throws BfpException {
		System.currentTimeMillis();
		Map map = new HashMap();
		for (int i = 0; argumentList != null && i < argumentList.size(); i++) {
			List argument = (List) argumentList.get(i);
			MProperty property = (MProperty) argument.get(0);
			MQueryScheme queryScheme = (MQueryScheme) argument.get(1);
			if(property.getCode().equals("company")){
				Collection c=this.getAuthorizableCompany();
				if(c!=null){
					ArrayList ar=new ArrayList();
					// Puts the current company first when it is authorized; with companies A, B, C
					// and current B the list becomes B, A, C.
					if(c.contains(this.getCompany())){
						ar.add(this.getCompany());
					}
					for(Iterator it=c.iterator();it.hasNext();){
						CompanyVO companyVO=(CompanyVO)it.next();
						if(!companyVO.equals(this.getCompany())){
							ar.add(companyVO);
						}
					}
					map.put(property,ar);
				}
			}else if(queryScheme !=null){
				MQueryData queryData = new MQueryData();
				Set set = new HashSet();
				List conditonList = queryScheme.getMQueryConditionList();
				for (int j = 0; conditonList != null && j < conditonList.size(); j++) {
					MQueryCondition mQueryCondition = (MQueryCondition) conditonList.get(j);
					// Conditions without an expression are skipped. So are those with
					// processComponent 2 that have hasNotBlank set, and each remaining one becomes
					// a parameter using its expression as the value.
					if (mQueryCondition.getExpression() == null || "".equals(mQueryCondition.getExpression())) {
						continue;
					}
					if (mQueryCondition.getProcessComponent() == 2
							&& mQueryCondition.isHasNotBlank()) {
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());

					set.add(mQueryDataParam);
				}
				queryData.setMQueryScheme(queryScheme);
				queryData.setMQueryDataParams(set);
					// The query domain comes from the bean factory and is initialised with the
					// login number before any query runs.
					QueryDomain queryDomain = (QueryDomain)BeanFactoryUtil._singleton().getBean("queryDomain");
			    queryDomain.initial(getLoginNo());
				List queryList =null;
				// Schemes over the "Project" class call findByCond with false; all others use the
				// one-argument form.
				if("Project".equals(queryScheme.getMClass().getCode())){
					queryList=queryDomain.findByCond(queryData,false);
				}else{
					queryList=queryDomain.findByCond(queryData);
				}
				if(queryList!=null&&!queryList.isEmpty()){
					// Drops the last element of a non-empty result, so four rows become three
					// options.
					queryList.remove(queryList.size()-1);
				}
				map.put(property, queryList);
			}

		}
		return map;
	}

	/**
	 * Saves vo first, so a validation failure throws before any record is copied. Each map then
	 * names a record by "classCode" and "oid"; that record is loaded as classCode plus "VO",
	 * cloned and inserted for vo's project.
	 */
	public void saveImprotOtherProjectData(ProjectSaleParameterVO vo,
			List otherProjectDatas) throws BfpException {
		save(vo);
		for(Iterator it = otherProjectDatas.iterator();it.hasNext();){
			Map item = (Map)it.next();
			// Every item must carry an "oid" entry, since toString is called on it directly.
			IPDataVO itemvo = (IPDataVO)this.findByPrimaryKey(item.get("classCode")+"VO", item.get("oid").toString());
			try {
				itemvo = (IPDataVO)itemvo.clone();
				// The copy gets a newly generated oid and oprStatus 1 so it is inserted as a
				// separate record under vo's project.
				itemvo.setOid(StringUtils.gennerateCode());
				itemvo.setOprStatus((short) 1);
				itemvo.setProject(vo.getProject());
				if(itemvo instanceof DiscountManagerVO){
					  DiscountManagerVO dis =(DiscountManagerVO)itemvo;
					  // Clears the buildings and rooms held by the cloned discount before it is
					  // inserted.
					  if(dis.getBuildings() !=null){
						  dis.getBuildings().clear();
					  }
					  if(dis.getRooms() != null){
						  dis.getRooms().clear();
					  }
				}
				this.getBfpDao().insert(itemvo);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
	
	}
}
