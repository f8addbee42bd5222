/*
 * Restricts non-admin users to client question records with status 3 and handles closing a record.
 * execAction puts that filter into the per-login UI context for list queries, while find writes it
 * into the named query scheme. modify stamps the current user's staff and today's date as the
 * closer. save then rejects the record unless all four close fields are set, reporting every
 * missing field at once through getBfpException.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class ClientQuestionCloseMain extends HdVoucherMain implements IClientQuestionCloseMain{

	/* 
	 * @see org.evlaren.servicemanagement.clientquestionmanage.main.IClientQuestionCloseMain#questionClose()
	 */
	public void questionClose() throws BfpException {
	}
	
	/* 
	 * @see org.evlaren.servicemanagement.clientquestionmanage.main.IClientQuestionCloseMain#unQuestionClose()
	 */
	public void unQuestionClose() throws BfpException {
	}
	
	public void execAction(MAction action) throws BfpException {
			// Both list query actions get the same filter; every other action goes straight to the
			// parent.
			if(action.getCode().equals("queryData")||action.getCode().equals("commonQuery")){
				if(!getUser().isAdmin()){
					//取Http的UI会话上下文，非管理员只查询状态为3的记录
					getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).put("paramCustomWhere"," and ClientQuestionRegisterVO.status = 3");
				}
				super.execAction(action);
			}else{
			super.execAction(action);
			}
	}
	
	public List find(MQueryScheme queryScheme) throws BfpException{
		
		if(queryScheme.getCode().equals("ClientQuestionRegisterQuery")){
			if(!getUser().isAdmin()){
		    	queryScheme.setValue("customWhere"," and ClientQuestionRegisterVO.status = 3");
			}
		}
		return super.find(queryScheme);
	}
	
	public String getExecActionResult(MAction action){
		// Closing opens the maintenance input page instead of the parent's default result.
		if("questionClose".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	public void modify()throws BfpException {

		super.modify();
		
		// The parent's modify has loaded the record, so the close fields are set on that object
		// before it is registered as the operating object.
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getCurrentValueObject();
		
		vo.setClosePeople(getUser().getStaff());
		
		vo.setCloseDate(new Date(System.currentTimeMillis()));
		
		addInitData("oprValueObject",vo);
		
		enrollComponentStatus("model.oprValueObject.project",true,true);
				
		enrollOprValueObject(vo);

	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException{
		
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)bfpValueObject;
		List<BfpException> list = new ArrayList<BfpException>();
		// Errors are collected rather than thrown at the first, so a record missing both date and
		// type yields one exception carrying both messages.
		if(vo.getCloseDate() == null){
			list.add(new BfpException("关闭日期不能为空！"));
		}
		
		if(vo.getClosePeople() == null){
			list.add(new BfpException("关闭人不能为空！"));
		}
		
		if(vo.getCloseType() == null){
			list.add(new BfpException("关闭类型不能为空！"));
		}
		
		if(vo.getCloseRemark() == null){
			list.add(new BfpException("关闭说明不能为空！"));
		}
		
		if(list.size() > 0){
			throw getBfpException(list);
		}
		
		return super.save(bfpValueObject);
	}
	
	public String getPropertyName(String code){
		// The four close fields are marked non-nullable in the model metadata before the parent
		// resolves the name.
		if(code.equals("closeDate")||code.equals("closePeople")||code.equals("closeType")||code.equals("closeRemark")){			
			MProperty  mproperty = (MProperty)findValue("model.property."+code);
			mproperty.setNullity(false);
		}	
		return super.getPropertyName(code);
	}

	
	/**
	*
	*	将错误信息进行集中的汇总
	*
	*/
	protected BfpException getBfpException(Collection bfpExceptions) throws BfpException{
		// Returns null for a null or empty collection; save only calls this with at least one
		// error.
		if(bfpExceptions==null||bfpExceptions.isEmpty())
			return null;
		String message = "";
		String remark = "";
		for(Iterator one=bfpExceptions.iterator();one.hasNext();){
			BfpException ex = (BfpException)one.next();
			// Double quotes become single quotes, and each message ends with a literal backslash-n
			// pair, so the text can sit inside a double-quoted string.
			message += ex.getMessage().replaceAll("\"","\'")+"\\n";
			remark += ex.getRemark()+"\\n";
		}
		// Cuts the final two characters, the trailing backslash-n: messages A and B give A\nB\n,
		// cut to A\nB. The remark keeps its trailing separator.
		BizException be = new BizException(message.substring(0,message.length()-2));
		be.setRemark(remark);
		return be;
	}

}
