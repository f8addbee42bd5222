/*
 * Prepares check-examine vouchers. A new one gets today's voucher date and check date, the current
 * user's staff as handler and responsible person, and that staff member's department. When a
 * voucher is created, its project changes or its engineering name changes, findProAddNamebyVO
 * looks for stored vouchers in status 2 or 3 with the same project and name. The answer goes into
 * both the voucher's recheck flag and the init data key "recharkReadly".
 */
package org.evlaren.engineeringmanaging.checkmananger.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.engineeringmanaging.checkmananger.vo.ProjectCheckExamineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class CheckManagerBookMain extends PVoucherWithAttachmentMain implements
		ICheckManagerBookMain {

	public String getDetailProperty() {
		return "projectCheckExamineLine,checkSheetLine,partContractCheckLine,previousCheckSheetsLine,currentVisaLine";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectCheckExamineVO vo = (ProjectCheckExamineVO) super
				.createNewValueObject();
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setCheckDate(new Date(System.currentTimeMillis()));
		vo.setGestor(this.getUser().getStaff());
		vo.setResponPerson(this.getUser().getStaff());
		// Copies the staff member's department as is, so a staff member without one leaves
		// checkDepartment null; getStaff() must be non-null here.
		vo.setCheckDepartment(this.getUser().getStaff().getDepartment()==null?null:getUser().getStaff().getDepartment());
		
		// The engineering name must be filled in before the recheck lookup, because the query
		// matches on it.
		if (vo.getProject() != null) {
			ProjectVO project = (ProjectVO) vo.getProject();
			vo.setEnginName(project.getName());
			
		}
		
		this.findProAddNamebyVO(vo);
		
		return vo;
	}

	@Override
	public void changeProject() throws BfpException {
		// The base handling runs first, so the project read below is the one it leaves on the
		// voucher.
		super.changeProject();
		
		ProjectCheckExamineVO vo = (ProjectCheckExamineVO) this.getValueObject();
		
		if (vo.getProject() != null) {
			ProjectVO project = (ProjectVO) vo.getProject();
			vo.setEnginName(project.getName());
			
		}
		
		this.findProAddNamebyVO(vo);
	}
	
	
	public boolean findProAddNamebyVO(ProjectCheckExamineVO vo) throws BfpException{
		// Returns false for a null voucher or project, and leaves the recheck flag and init data
		// unchanged.
		if(vo==null)
			return false;
		
		if(vo.getProject()==null)
			return false;
		
		StringBuilder sql= new StringBuilder();
		// Matches stored vouchers in status 2 or 3 that have the same project oid and engineering
		// name.
		sql.append("select vo.foid from tProjectCheckExamine vo where vo.fstatus in (2,3) and ");
		sql.append(" vo.fproject=");
		sql.append("'").append(escapeSql(vo.getProject().getOid())).append("'");
		sql.append(" and vo.fenginName=");
		sql.append("'").append(escapeSql(vo.getEnginName())).append("'");
		
		List rs = (List) InvokeCtrlService("findBySQL",sql.toString(),String.class);
		
		if(rs!=null && !rs.isEmpty()){
			vo.setRecheck(true);
			this.addInitData("recharkReadly", true);
			return true;
		}
		vo.setRecheck(false);
		this.addInitData("recharkReadly", false);
		
		return false;
		
	} 
	
	//转义单引号，防止SQL注入
	private static String escapeSql(Object value) {
		// Doubles each single quote, so a'b becomes a''b; a null value becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	public void chagneEnginName() throws BfpException{
		this.setUiEvent(true);
		ProjectCheckExamineVO vo = (ProjectCheckExamineVO) this.getValueObject();
		// Stores the lookup result under "returnValue" for the UI; the recheck flag and
		// "recharkReadly" are updated as a side effect.
		this.addInitData("returnValue", this.findProAddNamebyVO(vo));
		
	}


}
