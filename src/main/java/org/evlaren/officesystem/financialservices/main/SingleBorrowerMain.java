/*
 * Handles entry of single borrowing applications as vouchers. A new application takes the current
 * user's staff as borrower and that staff's department as applying sector. save sets status 1 and
 * checks the repayment date. Removing, modifying and the IDshow check are refused once the status
 * is 3, the paid state. Showing information first builds attachment links as HTML and hands them
 * to the page as init data.
 */
package org.evlaren.officesystem.financialservices.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>Title: 进行单笔借款申请的录入。</p>
 */
public class SingleBorrowerMain extends OAVoucherMain implements ISingleBorrowerMain
{
    public SingleBorrowerMain()
    {
        super();
    }

    public String getDetailProperty()
    {
        return "singleBorrowerLine";
    }
    
    public void execAction(MAction action) throws BfpException
    {
	    // ShowInformation first prepares the attachment markup and then lets the parent carry out
	    // the action; every other code goes straight to the parent.
	    if (action.getCode().equals("ShowInformation"))
	    {
	    	initAttachs();
	        super.execAction(action);
	    }
	    else
		{
			super.execAction(action);
		}
    }

    public String getExecActionResult(MAction action)
    {
           return super.getExecActionResult(action);
    }
    
    public void remove(IBfpValueObject bfpValueObject) throws BfpException
	{
		// The paid check runs on the voucher passed in before it goes to the parent.
		SingleBorrowerVO singleb=(SingleBorrowerVO)bfpValueObject;
    	if(singleb==null)return;
    	if(singleb.getBorrowerStatus()==3)throw new BfpException("申请已支付，不能删除。");//已支付
    	super.remove(bfpValueObject);
    }
    
    public void remove(List valueObjects) throws BfpException
	{
    	// Every element is checked before the parent removal, so one paid application in the list
    	// stops the whole batch before anything is removed.
    	for(int i=0;i<valueObjects.size();i++){
    		SingleBorrowerVO svo=(SingleBorrowerVO)valueObjects.get(i);
    	if(svo==null)return;
    	if(svo.getBorrowerStatus()==3)throw new BfpException("申请已支付，不能删除。");//已支付
    	}
    	super.remove(valueObjects);
    }
    
    public void showInformation()throws BfpException
    {
    	super.showInformation();
    }
    public void modify()throws BfpException{
    	SingleBorrowerVO singleb=(SingleBorrowerVO)getCurrentValueObject();
    	if(singleb==null)return;
    	// A paid application cannot be edited; otherwise the parent modify does the work.
    	if(singleb.getBorrowerStatus()==3)throw new BfpException("申请已支付，不能修改。");//已支付
    	super.modify();
    }
    public void checkActivityModified()throws BfpException{
    	super.checkActivityModified();
    }        
    protected IBfpValueObject createNewValueObject() throws BfpException
    {
	    SingleBorrowerVO sbvo=(SingleBorrowerVO)super.createNewValueObject();
	    DepartmentVO dvo=null;
	    // A user without linked staff cannot create an application, because the borrower and the
	    // department both come from that staff.
	    if(getUser().getStaff()!=null){
	    	dvo=getUser().getStaff().getDepartment();
	    	sbvo.setApplicationSector(dvo);
	    	sbvo.setLoan(getUser().getStaff());
	    }else throw new BfpException("当前登录用户没有关联人员！");
	    return sbvo;
    }
    public void IDshow()throws Exception{
	setUiEvent(true);
	SingleBorrowerVO sbv=(SingleBorrowerVO)getCurrentValueObject();
	if(sbv==null)return;
	if(sbv.getBorrowerStatus()==3)throw new BfpException("申请已支付。");
	// returnValue is set only when the current application is not yet paid.
	addInitData("returnValue","true");
    }    
    
    public void create()throws BfpException{
    	super.create();
    }
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
    {
	SingleBorrowerVO sbvo=(SingleBorrowerVO)bfpValueObject;
	Date voucherDate=sbvo.getVoucherDate();
	// The status is set to 1 before the date check, so even a rejected save has already changed
	// the object passed in.
	sbvo.setBorrowerStatus((short)1);
	Date anticipatRepayment=sbvo.getAnticipatRepayment();
	// Equal dates pass, and only a voucher date after the expected repayment fails. For example,
	// applying on day 10 with repayment on day 9 is rejected. If either date is missing, the check
	// is skipped.
	if(voucherDate!=null&&anticipatRepayment!=null&&voucherDate.after(anticipatRepayment))throw new BfpException("预计还款时间不能早于申请时间");
        return super.save(bfpValueObject);
    }
    public List find(MQueryScheme queryScheme) throws BfpException
    {
        return super.find(queryScheme);
    }
    protected String getDeptPropertyCode() throws BfpException
    {
        return "applicationSector";
    }
    protected String getHandlerPropertyCode() throws BfpException
    {
          return "loan";
    }

    protected boolean isUseAuthorize() throws BfpException
    {
        return true;
    }

    protected String getVoucherMClassCode() throws BfpException
    {      return getMClass().getCode();

    }
    /**
     * 初始化 借款单据附件。
     */
    private void initAttachs() throws BfpException{
    	StringBuffer attachmentHTML=new StringBuffer();
		// The current voucher is read as a plain value object; the attachments are then read by
		// property name.
		IBfpValueObject cvo=getCurrentValueObject();
		Collection attachments=(Collection)BfpBeanUtils.getValueByProperty(cvo,"attachments");
		// With a null or empty collection the loop is skipped, and an empty buffer is still added
		// under attachments.
		if(attachments!=null&&attachments.size()>0){
			Iterator it=attachments.iterator();
			IAttachmentVO attachmentVO;
			while(it.hasNext()){
				attachmentVO=(IAttachmentVO)it.next();
				// Each attachment becomes a link named by its oid, whose click passes that oid to
				// attachment_review, followed by a line break.
				attachmentHTML.append("<a name='").append(attachmentVO.getOid())
				.append("' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\"")
				.append(" onclick=\"attachment_review('").append(attachmentVO.getOid()).append("');\" >")
				.append(escapeHtml(attachmentVO.getFileName())).append("</a><br>");
			}
		}
		addInitData("attachments",attachmentHTML);
	}

    /**
     * 转义HTML特殊字符，防止文件名被当作标记解析。
     */
    private static String escapeHtml(String text){
    	// Null passes through as null. Otherwise each of the five markup characters is replaced by
    	// its entity, so a<b&c becomes a&lt;b&amp;c.
    	if(text==null)return null;
    	StringBuffer sb=new StringBuffer(text.length());
    	for(int i=0;i<text.length();i++){
    		char c=text.charAt(i);
    		switch(c){
    			case '&': sb.append("&amp;"); break;
    			case '<': sb.append("&lt;"); break;
    			case '>': sb.append("&gt;"); break;
    			case '"': sb.append("&quot;"); break;
    			case '\'': sb.append("&#39;"); break;
    			default: sb.append(c);
    		}
    	}
    	return sb.toString();
    }
}
