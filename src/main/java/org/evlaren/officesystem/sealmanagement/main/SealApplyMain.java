/*
 * Handles seal-borrowing application vouchers. It names the line and attachment properties, and
 * answers UI events that fill in the seal type, the applicant's department and a seal-type flag.
 * It rejects saves whose planned borrow date falls after the planned return date. UI-event methods
 * read request parameters or the voucher on the OGNL value stack and reply through the
 * "returnValue" init data, usually as comma-joined oid, code or name text. The list query is
 * limited to the logged-in user's own applications dated in the current calendar year.
 */
package org.evlaren.officesystem.sealmanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.sealmanagement.vo.SealApplyVO;
import org.evlaren.officesystem.sealmanagement.vo.SealVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SealApplyMain extends OAVoucherMain implements ISealApplyMain{
    
    /**
     * 获取单据明细子项编辑属性名称
     * @return 单据明细子项编辑属性名称
     */
    public String getEditDetailProperty(){
        // Property holding the editable application lines, as opposed to the attachment collection
        // returned by getDetailProperty.
        return "sealApplyLine";
    }
    
    /**
     * 获取单据明细子项属性名称
     * @return 单据明细子项属性名称
     */
    public String getDetailProperty() {
        return "sealApplyAttachment";
    }
    
   /**
    * Looks up the seal whose oid arrives in sealOid, copies its seal type onto the voucher being
    * edited and replies "oid,name" of that type; when no seal is found nothing is replied and the
    * voucher is unchanged.
    */
   public void getSealType()throws BfpException{
	   this.setUiEvent(true);
		String oid=this.getParameter("sealOid");
		SealVO seal=(SealVO)this.findByOid(new SealVO().getMClassValueObjectCode(), oid);
		SealApplyVO sealApply=(SealApplyVO)this.getOgnlValueStack().findValue("model.oprValueObject");
		if(seal!=null){
			sealApply.setSealType(seal.getSealType());
			this.addInitData("returnValue",seal.getSealType().getOid()+","+seal.getSealType().getName());
		}
	}
   /**
    * Finds the applicant's staff record by HQL to fill in the applying department; the reply is
    * "oid,code,name", or ",," when no staff matches, so the page always receives three
    * comma-separated fields.
    */
   public void getDeptInfo() throws BfpException{
		this.setUiEvent(true);
		SealApplyVO sealApply =(SealApplyVO)this.getValueObject();
		List param = new ArrayList();
		ServiceParam paramOne = new ServiceParam();
		paramOne.setParam("select s from StaffVO as s where s.oid='"+ escapeQuotes(sealApply.getApplyMan().getOid())+"'");
		paramOne.setParamType(String.class);
		param.add(paramOne);
		ServiceParam paramTwo = new ServiceParam();
		// Second findByHQL argument is the positional parameter array; it is null because the oid
		// is inlined in the query text.
		paramTwo.setParam(null);
		paramTwo.setParamType(Object[].class);
		param.add(paramTwo);
		List<StaffVO> staffs=(List<StaffVO>) this.getServiceInvoker().servcieInvoker(null, "findByHQL", param);
		if(staffs!=null&&staffs.size()>0){//可能存在查询不出信息的情况
			sealApply.setApplyDept(staffs.get(0).getDepartment());
			this.addInitData("returnValue", staffs.get(0).getDepartment().getOid()+","+staffs.get(0).getDepartment().getCode()+","+staffs.get(0).getDepartment().getName());
		}else{
			this.addInitData("returnValue", ",,");
		}
	}
   public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException{
	   SealApplyVO sealApply=(SealApplyVO)bfpValueObject;
	   // Both dates must be set for the check, so a missing one skips it; equal dates pass because
	   // only a positive compareTo is rejected.
	   if(sealApply!=null&&sealApply.getPlanBorrowDate()!=null&&sealApply.getPlanReturnDate()!=null){
		   if(sealApply.getPlanBorrowDate().compareTo(sealApply.getPlanReturnDate())>0){
			   throw new BfpException("计划借用日期不能大于计划归还日期");
		   }
	   }
	   return super.tempSave(bfpValueObject);
   }
   
   public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
	   SealApplyVO sealApply=(SealApplyVO)bfpValueObject;
	   // Same rule as tempSave, so draft and final saves enforce identical date ordering.
	   if(sealApply!=null&&sealApply.getPlanBorrowDate()!=null&&sealApply.getPlanReturnDate()!=null){
		   if(sealApply.getPlanBorrowDate().compareTo(sealApply.getPlanReturnDate())>0){
			   throw new BfpException("计划借用日期不能大于计划归还日期");
		   }
	   }
	   return super.save(bfpValueObject);
   }
    
    protected String getDeptPropertyCode() throws BfpException{
        return "applyDept";
    }
    
    protected String getHandlerPropertyCode() throws BfpException{
        return "applyMan";
    }

    protected boolean isUseAuthorize() throws BfpException{
        return true;
    }
    
    protected String getVoucherMClassCode() throws BfpException{
        return getMClass().getCode();
    }

	/**
	 * For the applyMan prompt, limits the staff picker to the voucher's chosen department when one
	 * with an oid is set; other components use the base handling, and the reply is always "true".
	 */
	public void setQeruySchemeParam() throws BfpException {
	String component=this.getParameter("component");
	if(component.equals("applyMan")){
		DepartmentVO dept= (DepartmentVO)this.getOgnlValueStack().findValue("model.oprValueObject.applyDept");
		if(dept!=null&&dept.getOid()!=null){
			this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.department.oid='"+escapeQuotes(dept.getOid())+"'");	
		};
	}else{
		super.setQeruySchemeParam();
	}
	this.setUiEvent(true);
	this.addInitData("returnValue", "true");
}
/**
 * Year bounds come from the first four characters of today's yyyy-MM-dd text, so the range runs
 * from January 1 to December 31 of the current year, compared against voucherDate as date strings.
 */
@SuppressWarnings("unchecked")
public List find(MQueryScheme queryScheme) throws BfpException{
	Date date=new Date();
	SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd");
    String paramDate=simpleDateFormat.format(date);
    String year=paramDate.substring(0,4);
    String start=year+"-01-01";
    String end=year+"-12-31";
	this.getBfpActivityContext().put("customWhere", " and SealApplyVO.applyMan.oid='"+this.getUser().getStaff().getOid()+"' and (SealApplyVO.voucherDate>='"+start+"' and SealApplyVO.voucherDate<='"+end+"')");
	return super.find(queryScheme);
	}
/**
 * Replies "true" only when the sealOid parameter is present, the seal exists and its type code
 * equals "03"; every other case replies "false".
 */
public void getIsTecnologySeal() throws BfpException{
	   this.setUiEvent(true);
	   String oid=this.getParameter("sealOid");
	   String rs="false";
	   if(oid!=null){
		   SealVO seal=(SealVO)this.findByOid(new SealVO().getMClassValueObjectCode(), oid);
		   if(seal!=null){
		       rs="03".equals(seal.getSealType().getCode())?"true":"false";
		   }
	   }
	   this.addInitData("returnValue",rs);
  }
// Doubles single quotes so the value can sit inside a quoted HQL literal.
private static String escapeQuotes(String value){
	return value==null?null:value.replace("'", "''");
}
}
