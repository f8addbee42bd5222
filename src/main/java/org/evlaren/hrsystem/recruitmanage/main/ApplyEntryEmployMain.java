/*
 * Backs the entry registration screens: showing, editing, importing and removing entry
 * registration vouchers, and filling one from an applicant registration. Filling starts either
 * from the applicant registration chosen on the voucher (changeApplyForEmploy) or from a lookup by
 * card id (changeCardId). Both run setValueByApplyForEmploy, which first clears the current detail
 * lines through clearAllDetail and then copies header fields and detail lines. Both then call
 * initEditUI so the staffEdit option list is rebuilt. The page handlers switch on UI-event mode
 * and hand values back through the returnValue init data, and query text is built by concatenation
 * with single quotes doubled.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEducationExperVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyEntryEmployVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyForEmployLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyForEmployVO;
import org.evlaren.hrsystem.recruitmanage.vo.ApplyWorkExperienceVO;
import org.evlaren.hrsystem.recruitmanage.vo.EntryEducationExperVO;
import org.evlaren.hrsystem.recruitmanage.vo.EntryWorkExperienceVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.constant.staffEditCon;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * <p>Description: 入职登记管理</p>
 */
public class ApplyEntryEmployMain extends HdVoucherMain implements IApplyEntryEmployMain{

	/*
	 * 获得明细关联属性
	 * @see org.evlaren.web.template.main.HdVoucherMain#getDetailProperty()
	 */
	@Override
	public String getDetailProperty() {
		// Comma-separated names of the three detail collections; getEditDetailProperty returns the
		// same list, so viewing and editing cover the same details.
		return "applyEntryEmployLine,entryWorkExperience,entryEducationExper";
	}
	public String getEditDetailProperty() {
		return "applyEntryEmployLine,entryWorkExperience,entryEducationExper";
	}
	/**
	 * 获取执行动作后的返回页
	 * @param action MAction
	 * @return String
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// The card id and applicant registration changes reload the input page so the filled
		// fields show; showInformation has its own page; other actions use the inherited result.
		if("changeApplyForEmploy".equals(action.getCode())){
			return "mntInput";
		}else if("changeCardId".equals(action.getCode())){
			return "mntInput";
		}else if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}
	/**
	 * 查询执行前的处理
	 * @throws BfpException 
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		ApplyEntryEmployVO vo = (ApplyEntryEmployVO)getValueObject();
		String component = this.getParameter("component");
		// Only for the applicant registration prompt: choices are limited to the voucher's
		// company, and applicant registrations already referenced by a submitted or validated
		// (status 2 or 3) entry registration are left out, so a linked applicant cannot be picked
		// again.
		if (component!=null&&component.equals("applyForEmploy")) {
			Map params = new HashMap();
			params.put("company",vo.getCompany());
			this.getBfpActivityContext().put("promptParam", params);
			String pWhere=(" and  ApplyForEmployVO.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"' "+
			" and ApplyForEmployVO.oid not in (select emp.applyForEmploy.oid from ApplyEntryEmployVO emp "+
			" where emp.status in (2,3) and emp.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"' and  emp.applyForEmploy.oid is not null)");
			this.getBfpActivityContext().put("promptParamCustomWhere",pWhere);
		}
		super.setQeruySchemeParam();
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException{
		ApplyEntryEmployVO vo = (ApplyEntryEmployVO)bfpValueObject;
		// A staff record whose fentrantNumber equals this registration's oid means an employee
		// file exists for it; the exception stops the call before super.remove is reached.
		String sql = "select foid from TSysCoreStaff where fentrantNumber='"+escapeLiteral(vo.getOid())+"'";
		List list =(List)this.InvokeCtrlService("findBySQL", sql, String.class);
		if (list != null&&!list.isEmpty()) {
			throw new BfpException("该入职登记已经生成员工档案不允许删除,请核实!");
		}
		super.remove(bfpValueObject);
	}
	@Override
	public void showInformation() throws BfpException{
		super.showInformation();
		ApplyEntryEmployVO vo =  (ApplyEntryEmployVO)this.getValueObject();
		// staffEdit is shown by its name from staffEditCon, not its stored value; isAttachmentList
		// is true only when the request has no showAttachmentList parameter.
		addInitData("staffEdit", staffEditCon.getName(vo.getStaffEdit()));
		boolean isAttachmentList = getParameter("showAttachmentList")==null;
		addInitData("isAttachmentList", isAttachmentList);
	}
	@Override
	public void initEditUI() throws BfpException {
		super.initEditUI();
		// The option list is rebuilt on every edit page initialisation, including at the end of
		// changeCardId and changeApplyForEmploy.
		List staffEditList = this.setStaffEditList();
		this.addInitData("staffEditList", staffEditList);
	}
	private List setStaffEditList() throws BfpException{
		List paramList = new ArrayList();
		List resultList = new ArrayList();
		// Each result row holds the id and name of a literal of the enumeration type whose code is
		// staffEdit.
		String sql = "select distinct r.FID FID,r.FNAME from tMEnumerationType t left join TMENUMERATIONLITERAL r on r.FMENUMERATIONTYPE=t.FOID where t.FCODE='staffEdit'";
		paramList = new ArrayList();
		paramList.add(new ServiceParam(sql,String.class));
		List remarkList = (List)InvokeCtrlService("findBySql", paramList);
		if (remarkList != null&&remarkList.size()>0) {
			Iterator its = remarkList.iterator();
			while (its.hasNext()) {
				// The iterator was taken from the query result beforehand, so reusing remarkList
				// for the current row does not disturb the loop.
				remarkList=(List)its.next();
				Node node = new Node();
				// The id comes back as a Double and becomes an int string key, e.g. 2.0 gives "2".
				node.setKey(String.valueOf(((Double)remarkList.get(0)).intValue()));
				node.setValue((String)remarkList.get(1));
				resultList.add(node);
			}
		}
		// The "-1" placeholder goes first only when at least one option exists; an empty
		// enumeration gives an empty list.
		if(!resultList.isEmpty()){
			Node node = new Node();		//在列表首位加入--请选择--
			node.setKey("-1");
			node.setValue("--请选择--");
			resultList.add(0,node);
		}
		return resultList;
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ApplyEntryEmployVO vo=(ApplyEntryEmployVO)super.createNewValueObject();
		// The person registering defaults to the logged-in user's staff, and born is cleared on
		// each new voucher.
		vo.setGestor(this.getUser().getStaff());//登记人本人
		vo.setBorn(null);
		return vo;
	}
	/*
	 * 判断是否已经有该身份证号录入职登记
	 */
	public void checkCardId() throws BfpException{
		this.setUiEvent(true);
		ApplyEntryEmployVO vo = (ApplyEntryEmployVO)this.getValueObject();
		if (vo!=null&&vo.getCompany()!=null) {
			// The request's cardId parameter takes precedence over the voucher's own card id;
			// single quotes are doubled before it is put into the HQL.
			String cardId = this.getParameter("cardId")==null?vo.getCardId():this.getParameter("cardId");
			if (cardId != null) {
				cardId = cardId.replace("'", "''");
			}
			// Matches a validated (status 3) applicant registration of the same company with this
			// card id that no submitted or validated entry registration references yet.
			// returnValue is set to true only on a match and is left unset otherwise.
			String hql = "from ApplyForEmployVO vo where vo.cardId='"+cardId+"' and vo.status=3 " +
					"and vo.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"'"+
					"and vo.oid not in ( select ap.applyForEmploy.oid from ApplyEntryEmployVO ap where ap.status in (2,3) " +
					" and ap.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"' and ap.applyForEmploy.oid is not null)";
			List list = (List)this.InvokeCtrlService("findByHQL", hql, String.class);
			if (list != null&&!list.isEmpty()) {
				addInitData("returnValue", true);
			}
		}
	}
	/*
	 * 根据身份证号获取应聘登记VO，如果存在相关信息自动设入
	 */
	public void changeCardId() throws BfpException{
		this.setUiEvent(true);
		ApplyEntryEmployVO vo =(ApplyEntryEmployVO)this.getValueObject();
		if (vo!=null&&vo.getCompany()!=null) {
			String cardId = this.getParameter("cardId")==null?vo.getCardId():this.getParameter("cardId");
			if (cardId != null) {
				cardId = cardId.replace("'", "''");
			}
			// Unlike checkCardId, this lookup does not leave out applicant registrations already
			// used by an entry registration. The first match fills the voucher and becomes its
			// linked applicant registration; with no match the voucher keeps its values.
			String hql = "from ApplyForEmployVO vo where vo.cardId='"+cardId+"' and vo.status=3 and vo.company.oid='"+escapeLiteral(vo.getCompany().getOid())+"'";
			List list = (List)this.InvokeCtrlService("findByHQL", hql, String.class);
			if (list != null&&!list.isEmpty()) {
				ApplyForEmployVO apply = (ApplyForEmployVO)list.get(0);
				this.setValueByApplyForEmploy(vo, apply);
				vo.setApplyForEmploy(apply);
			}
		}
		// Runs even when the voucher or its company is missing and nothing was looked up.
		this.initEditUI();
	}

	
	/*
	 * 已保存的明细标记为删除(3)，新增未保存的明细(1)直接移除
	 */
	public void clearAllDetail(ApplyEntryEmployVO vo){
		// One set collects the unsaved lines of all three collections; each removeAll only finds
		// lines of its own type, and removing after each loop keeps a collection unchanged while
		// it is iterated.
		Set lines = new HashSet();
		if (vo.getEntryEducationExper()!=null) {
			for (Iterator it =vo.getEntryEducationExper().iterator();it.hasNext();) {
				EntryEducationExperVO aEx = (EntryEducationExperVO) it.next();
				// Saved lines (operation status 0 or 2) stay in the collection but are marked 3
				// for deletion. Status 1 lines were never saved and are dropped. Any other status
				// is left untouched.
				if(aEx.getOprStatus()==2||aEx.getOprStatus()==0){
					aEx.setOprStatus((short) 3);
					continue;
				}
				if(aEx.getOprStatus()==1){
					lines.add(aEx);
					continue;
				}
			}
			vo.getEntryEducationExper().removeAll(lines);
		}
		if (vo.getEntryWorkExperience()!=null) {
			for (Iterator it =vo.getEntryWorkExperience().iterator();it.hasNext();) {
				EntryWorkExperienceVO aEx = (EntryWorkExperienceVO) it.next();
				if(aEx.getOprStatus()==2||aEx.getOprStatus()==0){
					aEx.setOprStatus((short) 3);
					continue;
				}
				if(aEx.getOprStatus()==1){
					lines.add(aEx);
					continue;
				}
			}
			vo.getEntryWorkExperience().removeAll(lines);
		}
		if (vo.getApplyEntryEmployLine()!=null) {
			for (Iterator it =vo.getApplyEntryEmployLine().iterator();it.hasNext();) {
				ApplyEntryEmployLineVO aEx = (ApplyEntryEmployLineVO) it.next();
				if(aEx.getOprStatus()==2||aEx.getOprStatus()==0){
					aEx.setOprStatus((short) 3);
					continue;
				}
				if(aEx.getOprStatus()==1){
					lines.add(aEx);
					continue;
				}
			}
			vo.getApplyEntryEmployLine().removeAll(lines);
		}
	}

	/*
	 * 批量导入
	 */
	@Override
	public void importDataFromExcel(){
		super.importDataFromExcel();
	}
	/**
	 * 导入Excel属性列表
	 * @return Map
	 */
	@Override
	public Map<String,String[]> getExcelIncludeMap(){
		String[]  except =new String[]{
				"staffName",
				"staffVoucherId",
				"applyForEmploy",
				"sex",
				"phone",
				"company",
				"enDepartment",
				"firmPosition",
				"cardId",
				"email",
				"applyDate",
				"officeType",
				"periodMoth",
				"periodMoney",
				"laborContract",
				"payLevel",
				"periodStand",
				"welfareSit",
				"entryDate",
				"positiveDate",
				"laborContractDate",
				"bank",
				"bankId",
				"gestor",
				"voucherDate",
				"country",
				"national",
				"recordStudy"
		};
		Map map = new HashMap();
		map.put("ApplyEntryEmploy", except);
		return map ;
	}
	/*
	 * 通过已有的应聘登记带入相关信息
	 */
	public void changeApplyForEmploy() throws BfpException{
		ApplyEntryEmployVO vo =(ApplyEntryEmployVO)this.getValueObject();
		// Uses the applicant registration already chosen on the voucher; if none is chosen, only
		// the detail lines are cleared.
		this.setValueByApplyForEmploy(vo, vo.getApplyForEmploy());
		this.initEditUI();
	}
	public void setValueByApplyForEmploy(ApplyEntryEmployVO vo,ApplyForEmployVO apply ) throws BfpException{
		//先清空所有相关明细只针对多行明细
		this.clearAllDetail(vo);
		if (apply != null) {
			// Header fields are copied one by one; fields not listed, such as company or entry
			// date, keep the voucher's values.
			vo.setHeader(apply.getHeader());
			vo.setStaffName(apply.getStaffName());
			vo.setStaffVoucherId(apply.getVoucherID());
			vo.setPhone(apply.getPhone());
			vo.setEnDepartment(apply.getEnDepartment());
			vo.setFirmPosition(apply.getFirmPosition());
			vo.setCardId(apply.getCardId());
			vo.setSex(apply.getSex());
			vo.setEmail(apply.getEmail());
			vo.setApplyDate(apply.getApplyDate());
			vo.setOfficeType(apply.getOfficeType());
			vo.setPeriodMoth(apply.getPeriodMoth());
			vo.setPeriodMoney(apply.getPeriodMoney());
			vo.setLaborContract(apply.getLaborContract());
			vo.setPayLevel(apply.getPayLevel());
			vo.setPeriodStand(apply.getPeriodStand());
			vo.setWelfareSit(apply.getWelfareSit());
			vo.setBankId(apply.getBankId());
			vo.setBank(apply.getBank());
			vo.setCountry(apply.getCountry());
			vo.setNational(apply.getNational());
			vo.setBorn(apply.getBorn());
			vo.setWeChat(apply.getWeChat());
			vo.setImEId(apply.getImEId());
			vo.setAge(apply.getAge());
			vo.setRecordStudy(apply.getRecordStudy());
			vo.setEmerContact(apply.getEmerContact());
			vo.setRelationship(apply.getRelationship());
			vo.setEmerTell(apply.getEmerTell());
			vo.setStaffEdit(apply.getStaffEdit());
			vo.setProfessQual(apply.getProfessQual());
			vo.setPositionTitle(apply.getPositionTitle());
			vo.setHouseType(apply.getHouseType());
			vo.setDomicile(apply.getDomicile());
			vo.setMarriageStatus(apply.getMarriageStatus());
			vo.setHeight(apply.getHeight());
			vo.setWeight(apply.getWeight());
			vo.setPostcode(apply.getPostcode());
			vo.setAddress(apply.getAddress());
			vo.setPoliticsState(apply.getPoliticsState());
			vo.setJoinPartyDate(apply.getJoinPartyDate());
			Set applyLines = null;
			if (apply.getApplyEducationExper()!=null) {
				applyLines = new HashSet();
				for (Iterator it =apply.getApplyEducationExper().iterator();it.hasNext();) {
					ApplyEducationExperVO aEx = (ApplyEducationExperVO) it.next();
					// Each copied line is a new detail object with a fresh oid from the login's
					// connection, status 1 (new) and this voucher as parent, so the applicant
					// registration's own lines are not moved over.
					EntryEducationExperVO aline = (EntryEducationExperVO)this.createNewDetailValueObject(this.getMClass((new EntryEducationExperVO()).getMClassCode()));
					aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					aline.setStartDate(aEx.getStartDate());
					aline.setEndDate(aEx.getEndDate());
					aline.setSchoolName(aEx.getSchoolName());
					aline.setMajorName(aEx.getMajorName());
					aline.setEducation(aEx.getEducation());
					aline.setDegree(aEx.getDegree());
					aline.setRemark(aEx.getRemark());
					aline.setFullTime(aEx.isFullTime());
					aline.setOprStatus((short) 1);
					aline.setParent(vo);
					applyLines.add(aline);
				}
				// New lines are appended to the existing collection, which after clearAllDetail
				// holds only saved lines marked 3, or become the collection when there is none.
				if(vo.getEntryEducationExper()!=null){
					vo.getEntryEducationExper().addAll(applyLines);
				}else{
					vo.setEntryEducationExper(applyLines);
				}
			}
			if (apply.getApplyWorkExperience()!=null) {
				// A fresh set for each collection keeps the copied lines of different collections
				// apart.
				applyLines = new HashSet();
				for (Iterator it =apply.getApplyWorkExperience().iterator();it.hasNext();) {
					ApplyWorkExperienceVO aEx = (ApplyWorkExperienceVO) it.next();
					EntryWorkExperienceVO aline = (EntryWorkExperienceVO)this.createNewDetailValueObject(this.getMClass((new EntryWorkExperienceVO()).getMClassCode()));
					aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					aline.setBeginDate(aEx.getBeginDate());
					aline.setEndDate(aEx.getEndDate());
					aline.setWorkUnits(aEx.getWorkUnits());
					aline.setLinkManner(aEx.getLinkManner());
					aline.setSalary(aEx.getSalary());
					aline.setPosition(aEx.getPosition());
					aline.setLeavRason(aEx.getLeavRason());
					aline.setContactCustomer(aEx.getContactCustomer());
					aline.setRemark(aEx.getRemark());
					aline.setOprStatus((short) 1);
					aline.setParent(vo);
					applyLines.add(aline);
					
				}
				if(vo.getEntryWorkExperience()!=null){
					vo.getEntryWorkExperience().addAll(applyLines);
				}else{
					vo.setEntryWorkExperience(applyLines);
				}
			}
			if (apply.getApplyForEmployLine()!=null) {
				applyLines = new HashSet();
				for (Iterator it =apply.getApplyForEmployLine().iterator();it.hasNext();) {
					ApplyForEmployLineVO aEx = (ApplyForEmployLineVO) it.next();
					ApplyEntryEmployLineVO aline = (ApplyEntryEmployLineVO)this.createNewDetailValueObject(this.getMClass((new ApplyEntryEmployLineVO()).getMClassCode()));
					aline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
					aline.setWorkUnit(aEx.getWorkUnit());
					aline.setLinkManner(aEx.getLinkManner());
					aline.setPostPosition(aEx.getPostPosition());
					aline.setName(aEx.getName());
					aline.setAge(aEx.getAge());
					aline.setRelationSelf(aEx.getRelationSelf());
					aline.setRemark(aEx.getRemark());
					aline.setOprStatus((short) 1);
					aline.setParent(vo);
					applyLines.add(aline);
				}
				if(vo.getApplyEntryEmployLine()!=null){
					vo.getApplyEntryEmployLine().addAll(applyLines);
				}else{
					vo.setApplyEntryEmployLine(applyLines);
				}
			}
		}
	}
	//改变职位自动带入部门信息
	public void changeFirposition() throws BfpException{
		this.setUiEvent(true);
		ApplyEntryEmployVO vo =(ApplyEntryEmployVO)this.getValueObject();
		
		if(vo==null||vo.getFirmPosition()==null){
			return;
		}
		// The position's structure id must have at least four characters; dropping the last four
		// gives the parent org unit's id, e.g. 000100020003 gives 00010002.
		String struid=vo.getFirmPosition().getStruId();
		struid=struid.substring(0, struid.length()-4);
		String hql="  from OrgUnitVO vo where vo.struId='"+escapeLiteral(struid)+"'";
		List list =(List)this.InvokeCtrlService("findbyHQL", hql, String.class);
	
		if(list!=null&&!list.isEmpty()){
			OrgUnitVO org1=(OrgUnitVO)list.get(0);
			// Only a parent that is a department sets enDepartment; returnValue carries its name,
			// code and oid joined by commas. With no matching org unit nothing changes.
			if(org1 instanceof DepartmentVO){//判断父类对象是否为子类的实例
				DepartmentVO department=(DepartmentVO)org1;
				vo.setEnDepartment(department);
				addInitData("returnValue",department.getName()+","+department.getCode()+","+department.getOid());
			}
		}
	}
	
	//改变调薪级别后,自动调转薪资标准调用
		public void changePayLevel() throws BfpException{
			this.setUiEvent(true);
			ApplyEntryEmployVO vo=(ApplyEntryEmployVO)this.getValueObject();
			if(vo!=null&&vo.getPayLevel()!=null){
				// The standard pay follows the chosen pay level's salary total and is also sent
				// back to the page; without a pay level nothing is set.
				vo.setPeriodStand(vo.getPayLevel().getSalaryTotal());
				addInitData("returnValue", vo.getPayLevel().getSalaryTotal());
			}
		}
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL or HQL literal; null stays
	 * null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
