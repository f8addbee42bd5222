/*
 * Keeps a project's phase and dates in step with its buildings when a build progress register is
 * saved, approved or unapproved. beforeSave rejects a second register for the same project and
 * building. writeValidate copies the current phase into foldProjectPhase. It then moves the
 * project to the status-3 phase with the earliest open start date, or to the status-4 phase with
 * the latest completion date. unWriteValidate makes the same choice from the building dates alone
 * and restores the copied phase when no building has either date.
 */
package org.evlaren.newoperationmanagement.newoperationdata.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.newoperationmanagement.newoperationdata.vo.BuildProgressRegisterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class BuildProgressRegisterDomain extends PHdVoucherDomain implements
		IBuildProgressRegisterDomain {
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; a null value becomes
	 * the text null.
	 */
	private static String sqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	/**
	 * 保存时验证
	 */
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		BuildProgressRegisterVO cpr=(BuildProgressRegisterVO) voucherVO;
		//核实项目编号和楼栋的唯一性
		String hql="select foid from tBuildProgressRegister ";
		   hql+="where fproject='"+sqlLiteral(cpr.getProject().getOid())+"'";
		   // Excluding the register's own oid lets an existing record be saved again without
		   // matching itself.
		   hql+=" and  fBuilding='"+sqlLiteral(cpr.getBuilding().getOid())+"' and foid <>'"+sqlLiteral(cpr.getOid())+"' ";
		   List list=this.getBfpDao().findBySQL(hql);
		if (list!=null&&!list.isEmpty()) {
			throw new BfpException("项目+楼栋有重复数据,请核实!");
		}
		// The duplicate check runs before the base save logic, so a duplicate never reaches it.
		super.beforeSave(voucherVO);
	}
	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		//把项目当前阶段备份到foldProjectPhase
		BuildProgressRegisterVO cpr=(BuildProgressRegisterVO) valueObject;
		ProjectVO project=(ProjectVO) cpr.getProject();
		String hql="update tproject set foldProjectPhase=fProjectPhase ";
		       hql+="where foid='"+sqlLiteral(project.getOid())+"'";
		       // The backup is written before any phase change, so unWriteValidate can restore it
		       // when no building dates remain.
		       this.getBfpDao().executeBySQL(hql, null);
		     //查询项目下未竣工楼栋最早的开工日期
		       hql=" select  top 1 build.fstartDate from TBUILDING build ";
		       hql+="where build.FPROJECT='"+sqlLiteral(cpr.getProject().getOid())+"'";
		       hql+=" and fstartDate is not null and  fcompleteDate is null order by build.FSTARTDATE asc ";  
		       List list=this.getBfpDao().findBySQL(hql);
        	   String dat=null;
        	   // Without a project phase there is no status to compare, so only the backup and
        	   // base validation run.
        	   if(project.getProjectPhase()==null){
        		   super.writeValidate(valueObject);
        		   return;
        	   }
        	   short oprStatus =project.getProjectPhase().getOprProjectStatus();
        	   //项目阶段小于在建确认在建else写回竣工		
        		    if (oprStatus<3&&list!=null&&!list.isEmpty()&&list.size()!=0) {		   
      					   for (int i = 0; i < list.size(); i++) {
      						   // Each row is read as a list of column values, and every pass reads
      						   // row 0, so dat holds the first row's date.
      						   List lis=(List) list.get(0);
      						   if (lis!=null&&lis.size()!=0) {
      							   Date date =(Date) lis.get(0);
      							    dat=date.toString();
							}
						}
      				// The subquery picks the first phase row whose status is 3, and dat is written
      				// as the project's begin date.
      				hql="update tproject set fProjectPhase=(select top 1 foid from tProjectPhase"; 
      				hql+=" where foprProjectStatus=3 ),fbeginDate='"+dat+"' ";
      				hql+=" where foid='"+sqlLiteral(project.getOid())+"'";
      				this.getBfpDao().executeBySQL(hql, null);
      			}else{
      				    hql= " select top 1 build.fcompleteDate from TBUILDING build ";
      				    hql+= "where build.FPROJECT='"+sqlLiteral(cpr.getProject().getOid())+"'";
      				    hql+= " and fcompleteDate is not null  order by build.fcompleteDate desc ";  
      				    list=this.getBfpDao().findBySQL(hql);
      				    oprStatus =project.getProjectPhase().getOprProjectStatus();
      				    // Projects already at status 4 or above are left unchanged here.
      				    if (oprStatus<4&&list!=null&&!list.isEmpty()&&list.size()!=0) {
      					   for (int i = 0; i < list.size(); i++) {
      						   List lis=(List) list.get(0);
      						   if (lis!=null&&lis.size()!=0) {
      							   Date date =(Date) lis.get(0);
     							    dat=date.toString();
							}
						}						   
						hql="update tproject set fProjectPhase=(select top 1 foid from tProjectPhase";
						hql +=" where foprProjectStatus=4 ),fcompletedDate='"+dat+"' ";
						hql +=" where foid='"+sqlLiteral(project.getOid())+"'";
						this.getBfpDao().executeBySQL(hql, null);
					}
     		}
        	
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		//取消审核 改变 项目对应状态的实际开工日期跟竣工日期
		String dat=null;
		 BuildProgressRegisterVO cpr=(BuildProgressRegisterVO) valueObject;
		 ProjectVO project=(ProjectVO) cpr.getProject();
		   //查询项目下未竣工楼栋最早的开工日期
		   String hql=" select  top 1 build.fstartDate from TBUILDING build ";
	       		  hql +="where build.FPROJECT='"+sqlLiteral(cpr.getProject().getOid())+"'";
	       		  hql+=" and fstartDate is not null and  fcompleteDate is null order by build.FSTARTDATE asc ";  
	       List list=this.getBfpDao().findBySQL(hql);
	       //查询项目下楼栋最晚的竣工日期
		   hql=" select   top 1  build.fcompleteDate from TBUILDING build ";
		   hql +="where build.FPROJECT='"+sqlLiteral(cpr.getProject().getOid())+"'";
		   hql +=" and fcompleteDate is not null order by build.fcompleteDate desc ";  
		   List Clist=this.getBfpDao().findBySQL(hql);
		   // An open started building takes precedence, so a project with both open and completed
		   // buildings returns to status 3.
		   if (list!=null&&!list.isEmpty()&&list.size()!=0) {
			   for (int i = 0; i < list.size(); i++) {
				   List lis=(List) list.get(0);//取最早开工日期
				   if (lis!=null&&lis.size()!=0) {
					   Date date =(Date) lis.get(0);
					   dat=date.toString();
				   }
			   }
		    	// dat stays null if the first row's value list is empty, and then no update runs.
		    	if (dat!=null) {
    				hql="update tproject set fProjectPhase=(select top 1 foid from tProjectPhase"; 
    				hql +=" where foprProjectStatus=3 ),fbeginDate='"+dat+"' ";
    				hql +=" where foid='"+sqlLiteral(project.getOid())+"'";
    				this.getBfpDao().executeBySQL(hql, null);
    				}

		   }else if (Clist!=null&&!Clist.isEmpty()&&Clist.size()!=0) {
			   for (int i = 0; i <Clist.size(); i++) {
				   List lis=(List) Clist.get(0);//取最晚竣工日期
				   if (lis!=null&&lis.size()!=0) {
					   Date date =(Date) lis.get(0);
					   dat=date.toString();
				   }
			   }
		    	if (dat!=null) {
		    		
    				hql="update tproject set fProjectPhase=(select top 1 foid from tProjectPhase"; 
    				hql +=" where foprProjectStatus=4 ),fcompletedDate='"+dat+"' ";
    				hql +=" where foid='"+sqlLiteral(project.getOid())+"'";
    				this.getBfpDao().executeBySQL(hql, null);
				}
		   }else{
			   // When there is neither kind of date, the phase saved by writeValidate is restored.
			   hql="update tproject set fProjectPhase=foldProjectPhase where foid='"+sqlLiteral(project.getOid())+"'";
			   this.getBfpDao().executeBySQL(hql, null);
		   }
		
		super.unWriteValidate(valueObject);
	}
	
}
