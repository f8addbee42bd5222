/*
 * Controller behind the finance bill return voucher, working on one shared current value object.
 * New vouchers get today's return and voucher dates, the user's staff as gestor and the
 * controller's company as register company. UI handlers fill in the return department and company,
 * count pages in a sequence-number range, and ask the controller service to check status-3 returns
 * before modify or remove. Results go back to the page through addInitData under "returnValue" and
 * "oprValueObject". List queries are narrowed to the company of the user's staff.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.billmanagement.vo.FinanceBillReturnVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class FinanceBillReturnMain extends PGeneralVoucherMain implements IFinanceBillReturnMain {

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		FinanceBillReturnVO vo = (FinanceBillReturnVO)super.createNewValueObject();
		vo.setReturnDate(new Date(System.currentTimeMillis()));
		// Both branches of the conditional yield getStaff(), so the gestor is the logged-in user's
		// staff and may be null.
		vo.setGestor(getUser().getStaff()==null?null:getUser().getStaff());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setRegisterCompany(this.getCompany());
		return vo;
	}
	
	/**
	 * A firm position passed as a request parameter takes priority over the return person; the
	 * staff's own department and company are used only when that parameter is empty.
	 */
	public void returnPersonChange() throws BfpException {
		setUiEvent(true);
		FinanceBillReturnVO vo = (FinanceBillReturnVO)this.getValueObject();
		StaffVO staff = vo.getReturnPerson();
		String firmPostionOid = getParameter("model.oprValueObject.returnPerson_firmPosition");
		if(!StringUtils.isEmpty(firmPostionOid)){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
			paramList.add(param);
			param = new ServiceParam(firmPostionOid,String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO = (FirmPositionVO)InvokeCtrlService("findByPrimaryKey", paramList);
			if(firmPositionVO!=null){
				OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
				// Positions can nest under positions, so the loop climbs parents until it reaches
				// a non-position unit, stopping after at most 50 steps so a circular chain cannot
				// loop forever.
				int i = 50;
				while(org instanceof FirmPositionVO&&i>0){
					org = ((FirmPositionVO)org).getSuperOrgUnit();
					i--;
				}
				DepartmentVO dept = null;
				// Only a department is used; if the climb ends at a company, another unit type, or
				// null, both the return department and the return company are cleared.
				if(org!=null&&org instanceof DepartmentVO){
					dept = (DepartmentVO)org;
				}				
				vo.setReturnDept(dept);
				vo.setReturnCompany(dept==null?null:dept.getCompany());
				// The reply has the form "deptOid,deptName,companyOid,companyName"; with no
				// department it is just ",".
				String returnDept = dept==null?"":(dept.getOid()+","+(dept==null?"":(dept.getName())));
				returnDept = returnDept+","+(dept==null?"":(dept.getCompany().getOid()+","+(dept==null?"":(dept.getCompany().getName()))));
				addInitData("returnValue", returnDept);
			}
		}
		else if(staff != null){
			DepartmentVO dept = staff.getDepartment();
			CompanyVO company = staff.getCompany();
			vo.setReturnDept(dept);
			vo.setReturnCompany(company);
			// The company half is dropped when either the department or the company is missing,
			// e.g. department D1 "Sales" with no company gives "D1,Sales,".
			String returnDept = dept==null?"":(dept.getOid()+","+(dept==null?"":(dept.getName())));
			returnDept = returnDept+","+(dept==null||company==null?"":(company.getOid()+","+(company.getName())));
			addInitData("returnValue", returnDept);
		}
		// Runs on every path, so even with no position and no staff the unchanged voucher is
		// re-enrolled and sent back to the page.
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		
	}
	
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	
	public void changeProject() throws BfpException {
		FinanceBillReturnVO vo = (FinanceBillReturnVO)this.getValueObject();
		// Project and company are read back from the current value object by property name and
		// written onto the voucher; a missing company falls back to the controller's own company.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		if(project != null){
			vo.setProject(project);
		}else{
			vo.setProject(null);
		}
		CompanyVO company = (CompanyVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "company");
		if(company!=null){
			vo.setCompany(company);
		}
		else{
			vo.setCompany(getCompany());
		}
		// The voucher is published and enrolled before the superclass handles the project change,
		// so that handling sees the updated project and company.
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		super.changeProject();
	}
	
	private Object getReturnCompanyDeptXMl(DepartmentVO dept,CompanyVO company) throws BfpException{
		Element root = new Element("returnInfo");
		Element e1 = new Element("returnDept");
		e1.setAttribute("oid",dept==null?"":dept.getOid());
		e1.setAttribute("name", dept==null?"":dept.getName());
		e1.setAttribute("code", dept==null?"":dept.getCode());
		root.addContent(e1);
		
		e1 = new Element("returnCompany");
		e1.setAttribute("oid",company==null?"":company.getOid());
		e1.setAttribute("name", company==null?"":company.getName());
		e1.setAttribute("code", company==null?"":company.getCode());
		root.addContent(e1);
		
		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK"); 
		format.setIndent("	");
		format.setLineSeparator("\n");
		XMLOutputter XMLOut = new XMLOutputter(format);
		
		return XMLOut.outputString(root);
	}
	
	
	/**
	 * Nothing is returned when no register company is set; otherwise returnValue is the service's
	 * page count, or 0 for an invalid range, e.g. begin 10 and end 5.
	 */
	public void SequenceNoChange() throws BfpException {
		setUiEvent(true);
		FinanceBillReturnVO vo = (FinanceBillReturnVO) this.getValueObject();
		if(vo.getRegisterCompany() != null){
			int pageNum = 0;
			int x1 = 0, x2 = 0;
			x1 = vo.getBeginSequenceNo();
			x2 = vo.getEndSequenceNo();
			if(x1>=0&&x2>=x1){
				List<ServiceParam> spList = new ArrayList<ServiceParam>();
				// The service receives five arguments in this order: prefix, begin number, end
				// number, register company oid, and project oid, or "" when there is no project.
				ServiceParam sp = new ServiceParam(vo.getPrefixOfSequenceNo(), String.class);
				spList.add(sp);
				sp = new ServiceParam(vo.getBeginSequenceNo(), int.class);
				spList.add(sp);
				sp = new ServiceParam(vo.getEndSequenceNo(), int.class);
				spList.add(sp);
				sp = new ServiceParam(vo.getRegisterCompany().getOid(), String.class);
				spList.add(sp);
				sp = new ServiceParam(vo.getProject()==null?"":vo.getProject().getOid(), String.class);
				spList.add(sp);
				pageNum = (Integer) InvokeCtrlService("getReturnPageNumByPrefixBeignOrEndNo", spList);
			}
			this.addInitData("returnValue", pageNum);
		}
	}
	
	
	/**
	 * "modify" checks the single current voucher and "remove" checks every selected one, but only
	 * vouchers with status 3 are sent to the service.
	 */
	public void checkReturnBillNotUse() throws BfpException {
		setUiEvent(true);
		String flag = getParameter("flag");
		if(!StringUtils.isEmpty(flag)){
			if(flag.equals("modify")){
				FinanceBillReturnVO vo = (FinanceBillReturnVO)getCurrentValueObject();
				if(vo != null){
					if(vo.getStatus()==3){
						List<Object[]> datas = new ArrayList<Object[]>();
						Object[] queryData = new Object[]{
							vo.getRegisterCompany().getOid(),
							vo.getPrefixOfSequenceNo(),vo.getBeginSequenceNo(),vo.getEndSequenceNo(),
							(vo.getProject()==null?"":vo.getProject().getOid())
						};
						datas.add(queryData);
						List<ServiceParam> spList = new ArrayList<ServiceParam>();
						ServiceParam sp = new ServiceParam(datas, List.class);
						spList.add(sp);
						InvokeCtrlService("checkReturnBillNotUse", spList);
					}
					// For modify, "false" is returned even when the voucher's status is not 3 and
					// no check was made.
					addInitData("returnValue", "false");
				}
			}
			if(flag.equals("remove")){
				List<FinanceBillReturnVO> list = getCurrentValueObjects();
				if(list != null&& list.size()>0){
					List<Object[]> datas = new ArrayList<Object[]>();
					for(FinanceBillReturnVO vo:list){
						if(vo.getStatus()==3){
							Object[] queryData = new Object[]{
								vo.getRegisterCompany().getOid(),vo.getPrefixOfSequenceNo(),
								vo.getBeginSequenceNo(),vo.getEndSequenceNo(),(vo.getProject()==null?"":vo.getProject().getOid())
							};
							datas.add(queryData);
						}
					}
					// For remove, the service is called and "false" returned only when at least
					// one selected voucher has status 3.
					if(datas.size()>0){
						List<ServiceParam> spList = new ArrayList<ServiceParam>();
						ServiceParam sp = new ServiceParam(datas, List.class);
						spList.add(sp);
						InvokeCtrlService("checkReturnBillNotUse", spList);
						addInitData("returnValue", "false");
					}	
				}
			}
		}
	}
	
	/**
	 * The company filter is passed to the superclass query as "customWhere" in the activity
	 * context; without a staff or staff company the clause is a single space, adding no filter.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		String where_ =" ";
		if(getUser().getStaff() != null && getUser().getStaff().getCompany() != null){
			where_ = where_+"	and FinanceBillReturnVO.company.oid ='"+getUser().getStaff().getCompany().getOid()+"'";
		}
		getBfpActivityContext().put("customWhere", where_);
		return super.find(queryScheme);
	}

}
