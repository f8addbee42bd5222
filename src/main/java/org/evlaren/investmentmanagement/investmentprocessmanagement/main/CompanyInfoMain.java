/*
 * Web controller for company-information vouchers and their ownership-structure,
 * board-of-directors and attachment detail lines. checkChangeCond allows revision only of
 * effective records. copy then builds a new version with fresh oids and opens it in edit mode. New
 * records start at version v1.0. saveDetail applies per-line rules before the parent saves a
 * detail, and modifyDetail reloads a linked investor company before editing. addressChange turns a
 * "province_city_district" string into area objects and reports the matches back to the form.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.BoardOfDirectorsVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.CompanyInfoVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.OwnershipStructureVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.workflow.vo.WfBizMailVO;

public class CompanyInfoMain extends HdVoucherMain implements ICompanyInfoMain {

	/**
	 * Detail collection names, comma-separated. The view and edit lists are the same.
	 */
	public String getDetailProperty() {
		return "ownershipStructure,boardOfDirectors,attachments";
	}
	
	public String getEditDetailProperty() {
		return "ownershipStructure,boardOfDirectors,attachments";
	}

		
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	
	/**
	 * Only an effective record (status 3) may be revised; status 7 is reported as voided. The
	 * voucher is found from the mail task, a bare oid or the query list, with the current object
	 * as the fallback. With no oid, the object open on the form is used.
	 */
	public void checkChangeCond() throws BfpException{
		setUiEvent(true);
		
		IBfpValueObject vo = null;
		String oid = getParameter("oid");
		if(oid!=null){
			if(getParameter("mail")!=null && getParameter("mail").equals("true")){
				WfBizMailVO mailVO = (WfBizMailVO)getBfpMainContext().getContext(getLoginNo()+"BFP_Console").get("UserTaskList",oid);
				vo = mailVO.getBizData();
				if(vo==null){
					vo = new BfpValueObject();
					vo.setOid(mailVO.getSrcOid());
					vo.setMClass(mailVO.getMetaClass());
				}
			}else if(getParameter("optType")!=null && getParameter("optType").equals("random")){
				vo = new BfpValueObject();
				vo.setOid(oid);
				vo.setMClass(getMClass());
			}else{
				vo = (IBfpValueObject)getBfpActivityContext().get("queryList",oid);
			}
		}
		if(vo==null){
			// With an oid that matched nothing, the current object is used. Without an oid, the
			// form's value object is used.
			vo = oid==null ? getValueObject() : getCurrentValueObject();
		}
		CompanyInfoVO cvo = (CompanyInfoVO)vo;
		if(cvo.getStatus() == 7){
			throw new BfpException("该计划已经作废不可修订，请核实。");
		}else if(cvo.getStatus() != 3 ){
			throw new BfpException("该计划未生效不可修订，请核实。");
		}
		// Reaching this point means the checks passed, so the form receives true.
		addInitData("returnValue", true);
	}
	public void copy() throws BfpException {

		initEditUI();
		
		CompanyInfoVO oldVo = (CompanyInfoVO) getCurrentValueObject();
		
		// The version is stored as ten times the major number. Example: 10 becomes 20, and 20/10
		// in integer division gives "v2.0". A stored 23 becomes 33 and "v3.0".
		int oldVersionNum = oldVo.getVersion();
		int versionNum = oldVersionNum+10;//获取版本号
		String version = new StringBuilder("v").append(versionNum/10).append(".0").toString();
		
		
		try{
			// Any exception in the copy is reported to the user, and the changeDate component is
			// then left as it was.
			CompanyInfoVO newVo = (CompanyInfoVO) oldVo.clone();
			// The copy gets a new oid from the current milliseconds. Detail lines below append a
			// running index, 0, 1, 2, so lines cloned within the same millisecond still differ.
			newVo.setOid(String.valueOf(System.currentTimeMillis()));
			// Creation and update times are cleared, so the copy does not carry the old record's
			// timestamps.
			newVo.setCreateTime(null);
			newVo.setLastUpdTime(null);
			newVo.setCreator(getUser());
			
			StaffVO staff =getUser().getStaff();
			newVo.setHandler(getUser().getName());
			if(staff != null){
				newVo.setGestor(staff);
				newVo.setDepartment(staff.getDepartment());
			}
			newVo.setVersion(versionNum);
			newVo.setVersionName(version);
			// The address helper value is reset as createNewValueObject does, so addressChange
			// starts from no address.
			newVo.setAddInfo("addressInfo",null);
			// Formatting to yyyy-MM-dd and parsing back gives a java.sql.Date holding only today's
			// date, with no time of day.
			newVo.setChangeDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			newVo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
			
			//股权结构
			Collection<OwnershipStructureVO> lines = newVo.getOwnershipStructure();
			
			if(lines != null && lines.size() >0 ){
				HashSet newLines = new HashSet();
				OwnershipStructureVO line,newLine;
				int index = 0;
				for(Iterator it=lines.iterator();it.hasNext();){
					line = (OwnershipStructureVO)it.next();
					// Lines with oprStatus 3 are left out of the copy. Each other line is cloned,
					// marked with oprStatus 1 and repointed to the new voucher, so the new version
					// does not share lines with the old one.
					if(line.getOprStatus() == 3){
						continue;
					}
					newLine = (OwnershipStructureVO) line.clone();
					newLine.setOid(new StringBuilder(String.valueOf(System.currentTimeMillis())).append(index++).toString());
					newLine.setParent(newVo);
					newLine.setOprStatus((short) 1);
					
					newLines.add(newLine);
				}
				newVo.setOwnershipStructure(newLines);
			}
			
			
			//董事/监事会信息
			Collection<BoardOfDirectorsVO> lines2 = newVo.getBoardOfDirectors();
			
			if(lines2 != null && lines2.size() >0 ){
				HashSet newLines = new HashSet();
				BoardOfDirectorsVO line,newLine;
				int index = 0;
				for(Iterator it=lines2.iterator();it.hasNext();){
					line = (BoardOfDirectorsVO)it.next();
					if(line.getOprStatus() == 3){
						continue;
					}
					newLine = (BoardOfDirectorsVO) line.clone();
					newLine.setOid(new StringBuilder(String.valueOf(System.currentTimeMillis())).append(index++).toString());
					newLine.setParent(newVo);
					newLine.setOprStatus((short) 1);
					newLines.add(newLine);
				}
				newVo.setBoardOfDirectors(newLines);
			}
			
			
//          附件
			Collection<AttachmentVO> lines3 = newVo.getAttachments();
			
			if(lines3 != null && lines3.size() >0 ){
				HashSet newLines = new HashSet();
				AttachmentVO line,newLine;
				int index = 0;
				for(Iterator it=lines3.iterator();it.hasNext();){
					line = (AttachmentVO)it.next();
					if(line.getOprStatus() == 3){
						continue;
					}
					newLine = (AttachmentVO) line.clone();
					newLine.setOid(new StringBuilder(String.valueOf(System.currentTimeMillis())).append(index++).toString());
					// Attachments are linked through setVoucher rather than setParent.
					newLine.setVoucher(newVo);
					newLine.setOprStatus((short) 1);
					newLines.add(newLine);
				}
				newVo.setAttachments(newLines);
			}
			
			
			// The copy restarts at status 1. Since checkChangeCond accepts only status 3, the new
			// version must become effective again before it can be revised.
			newVo.setOprStatus((short) 1);
			newVo.setStatus((short) 1);
			
			// The copy is registered as the object being edited and handed to the form together
			// with the changeMode flag.
			enrollOprValueObject(newVo);
			addInitData("oprValueObject", newVo);
			addInitData("changeMode", true);
			setContinueSave();
		}catch(Exception e){
			throw BfpException.get(e);
		}
		
		// This line is reached only when the copy succeeded, because any failure above is rethrown
		// as a BfpException.
		enrollComponentStatus("model.oprValueObject.changeDate", true, true);
		
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A new record takes the user's name as handler and, when the user has a staff record,
		// that staff and its department. It starts at version 10, shown as "v1.0".
		CompanyInfoVO companyInfoVO = (CompanyInfoVO)super.createNewValueObject();
		//制单人
		StaffVO staff =getUser().getStaff();
		companyInfoVO.setHandler(getUser().getName());
		if(staff != null){
			companyInfoVO.setGestor(staff);
			companyInfoVO.setDepartment(staff.getDepartment());
		}
		companyInfoVO.setVersion(10);
		companyInfoVO.setVersionName("v1.0");
		companyInfoVO.setAddInfo("addressInfo",null);
		return companyInfoVO;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void saveDetail(IDetailValueObject detailValueObject)
			throws BfpException {
		
		// The header object whose existing lines the new detail is checked against.
		CompanyInfoVO companyInfo = (CompanyInfoVO)getValueObject();

		
		if(detailValueObject instanceof OwnershipStructureVO){
			OwnershipStructureVO ownershipStructure = (OwnershipStructureVO)detailValueObject;
			// An investor picked as a company is reduced to its oid and name, and the object
			// reference is cleared. modifyDetail reloads the company from that oid.
			CompanyInfoVO comInfo = ownershipStructure.getInvestCompany();
			if(comInfo!=null){
				ownershipStructure.setInvestCompany(null);
				ownershipStructure.setInvestCompanyOid(comInfo.getOid());
				ownershipStructure.setInvestorName(comInfo.getName());
			}
		if(ownershipStructure.getInvestorName()==null){
		throw new BfpException("投资人名称不能为空！");
		}
		
			Collection set = companyInfo.getOwnershipStructure();
			if(set == null){
				set = new HashSet();
				companyInfo.setOwnershipStructure(set);
			}
			//检测投资人是否重复
			BigDecimal sum=ownershipStructure.getOwnership();
			if(sum==null){
				throw new BfpException("投资人股权不能为空！");
			}
			for(Iterator iter = set.iterator();iter.hasNext();){
				OwnershipStructureVO typeLine = (OwnershipStructureVO)iter.next();
				 sum=sum.add(typeLine.getOwnership());//计算股权所有百分比数
				// Investors clash on exact name equality.
				if(ownershipStructure.getInvestorName().equals(typeLine.getInvestorName())){  
					throw new BfpException("投资人不允许重复！");
				}
			}
			if (sum.doubleValue()>100){
				throw new BfpException("股权比例合计不能大于100！");
			}
		}
		if(detailValueObject instanceof BoardOfDirectorsVO){
			BoardOfDirectorsVO boardOfDirectors = (BoardOfDirectorsVO)detailValueObject;
			if(boardOfDirectors.getName()==null){
				throw new BfpException("名称不能为空！");
				}
			Collection set = companyInfo.getBoardOfDirectors();
			if(set == null){
				set = new HashSet();
				companyInfo.setBoardOfDirectors(set);
			}
			//检测职位+姓名是否重复
			for(Iterator iter = set.iterator();iter.hasNext();){
				BoardOfDirectorsVO typeLine = (BoardOfDirectorsVO)iter.next();
				// A board line clashes only when both its name and its position match an existing
				// line.
				if(boardOfDirectors.getName().equals(typeLine.getName())&&boardOfDirectors.getPosition()==(typeLine.getPosition())){
					throw new BfpException("董/监事会的职位 +姓名 不允许重复！");
				}
			}
		}
		// The parent saves the detail only after the rules above have passed.
		super.saveDetail(detailValueObject);
	  }

	@Override
	public void modifyDetail() throws BfpException {
		IDetailValueObject detailValueObject = getDetailValueObject();
		if(detailValueObject instanceof OwnershipStructureVO){
			OwnershipStructureVO ownershipStructure = (OwnershipStructureVO)detailValueObject;
			// A line that holds only a company oid gets the full company object loaded through the
			// findByPrimaryKey service before the edit form opens.
			if(ownershipStructure.getInvestCompanyOid()!=null){
				List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
				serviceParamList.add(new ServiceParam("CompanyInfoVO",String.class));
				serviceParamList.add(new ServiceParam(ownershipStructure.getInvestCompanyOid(),String.class));
				CompanyInfoVO bfpValueObject = (CompanyInfoVO)InvokeCtrlService("findByPrimaryKey",serviceParamList);
				ownershipStructure.setInvestCompany(bfpValueObject);
				
			}	
		}
		super.modifyDetail();
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}
	/**
	 * addressInfo is expected as "province_city_district". Fewer than three parts throws
	 * ArrayIndexOutOfBoundsException. Each level is looked up by name under the level above it,
	 * or by name alone when that parent is null.
	 */
	public void addressChange() throws BfpException{
		setUiEvent(true);
		StringBuilder result = new StringBuilder();
		CompanyInfoVO companyInfoVO = (CompanyInfoVO)getValueObject();
		String addressInfo = (String)companyInfoVO.getAddInfo("addressInfo");
		String areas[]=null;
		if(addressInfo != null ){
			// The -1 limit keeps trailing empty parts. Example: "A_B_" gives ["A","B",""], so
			// areas[2] exists as an empty name. A null addressInfo is treated as three empty
			// names.
			areas = addressInfo.split("_", -1);
		}else
		{
			areas = new String[]{"","",""};
		}
		
		
		String province = areas[0];		
		List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam("Province",String.class));
		Map cond = new HashMap();
		cond.put("name", province);	
		serviceParamList.add(new ServiceParam(cond,Map.class));
		CustomerProvinceVO provinceVO = (CustomerProvinceVO)InvokeCtrlService("getAreaValueObjectByCond", serviceParamList);
			if(provinceVO!=null){
				// Each level appends "level_oid_name@@", e.g. "province_p1_A@@". A level that is
				// not found appends two spaces in place of both oid and name.
				result.append("province_").append(provinceVO.getOid()).append("_").append(provinceVO.getName()).append("@@");
				// Only levels that were found are written to the voucher. A level that is not
				// found keeps its previous value.
				companyInfoVO.setProvince(provinceVO);
			}else{
				result.append("province_").append("  ").append("_").append("  ").append("@@");
			}

		String city = areas[1];
		serviceParamList = new ArrayList<ServiceParam>();
		serviceParamList.add(new ServiceParam("City",String.class));
		cond = new HashMap();
		cond.put("name", city);
		// The city is searched under the province found above, which may be null.
		cond.put("parent", provinceVO);
		serviceParamList.add(new ServiceParam(cond,Map.class));
		CustomerCityVO cityVO = (CustomerCityVO)InvokeCtrlService("getAreaValueObjectByCond", serviceParamList);
			if(cityVO!=null){
				result.append("city_").append(cityVO.getOid()).append("_").append(cityVO.getName()).append("@@");
				companyInfoVO.setCity(cityVO);
			}else{
				result.append("city_").append("  ").append("_").append("  ").append("@@");
			}

			String district = areas[2];
			serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam("District",String.class));
			cond = new HashMap();
			cond.put("name", district);
			cond.put("parent", cityVO);
			serviceParamList.add(new ServiceParam(cond,Map.class));
			CustomerDistrictVO districtVO = (CustomerDistrictVO)InvokeCtrlService("getAreaValueObjectByCond", serviceParamList);
			if(districtVO!=null){
				result.append("district_").append(districtVO.getOid()).append("_").append(districtVO.getName()).append("@@");
				// The district is stored through the county property.
				companyInfoVO.setCounty(districtVO);
			}else{
				result.append("district_").append("  ").append("_").append("  ").append("@@");
			}
		// The form receives all three levels in province, city, district order as one builder
		// under returnValue.
		addInitData("returnValue", result);
	}

}
