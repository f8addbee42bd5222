/*
 * Serves the interview inquiry page. hurryDo puts the current interview record's oid, the user
 * from getInterviewPeople and the resume into the ActionContext, and validate flags a record that
 * is not in interview state. The sendMsg action reads the posted form values and then does one of
 * two things: it saves an in-site message addressed to that user, or it sends an SMS through
 * MessageCenter. It answers with an inline script that shows the outcome in the parent window and
 * closes it. Because that reply is written straight to the response, the action result for sendMsg
 * is "none".
 */
package org.evlaren.hrsystem.recruitmanage.main;

import com.opensymphony.xwork.ActionContext;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.InterviewRecordVO;
import org.evlaren.hrsystem.recruitmanage.vo.PeopleResumeVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 本类用于面试询问 页面的控制器
 */
public class InterviewShowMain extends GeneralBasicDataMain implements IInterviewShowMain{
	/**
	 * 本方法用于设置面试询问Action,设置Action里的调整,http属性
	 */
	@Override
	public void hurryDo() throws BfpException {
		setUiEvent(true);
		
		//从ActivityContext中获取面试主档对象
		InterviewRecordVO irvo = (InterviewRecordVO) this.getCurrentValueObject();
		// With no current record nothing is put into the context, so the page receives no
		// interview data.
		if(irvo!=null){
			UserVO user = irvo.getInterviewPeople();//面试人予以Action，用于将面试人的邮箱和手机号码初始化到页面靶位
			PeopleResumeVO resume = irvo.getResume();//面试人履历对象予以Action，用于以履历资料初始化页面靶位
			
			// sendMsg later reads a request parameter with this same name, interviewOid.
			ActionContext.getContext().put("interviewOid", irvo.getOid());
			ActionContext.getContext().put("interviewPeople", user);
			ActionContext.getContext().put("peopleResume", resume);
		}
	}
	
	public String getExecActionResult(MAction maction)
	  {
	    // hurryDo maps to a result of the same name, and sendMsg maps to "none" because it writes
	    // its own script into the response. Any other code falls back to the parent's mapping.
	    if ("hurryDo".equals(maction.getCode())) {
	      return "hurryDo";
	    }
	    if ("sendMsg".equals(maction.getCode())){
	    	return "none";
	    }
	    return super.getExecActionResult(maction);
	  }
	
	public void execAction(MAction maction)
		    throws BfpException
	{
		// Only sendMsg is handled here. Every other action code goes to GeneralBasicDataMain.
		if ("sendMsg".equals(maction.getCode()))
		{
			sendMsg();
		}
		else
		{
			super.execAction(maction);
		}
	}
	

	/**
	 * 本方法用于转发询问信息到面试人
	 */
	public void sendMsg() throws BfpException {
		// All four values are request parameters. Selection "A" picks the in-site message, and any
		// other value, including null, goes to the SMS branch.
		String msgContent = getParameter("msgContent");
		String telNumber = getParameter("telNumber");
		String selection = getParameter("selection");
		String interviewOid = getParameter("interviewOid");
		
		StringBuilder tmp = new StringBuilder();
		PrintWriter out = null;
		try
		{
			out = getResponse().getWriter();
			tmp.append("<script>");
			tmp.append("window.parent.showMessageDlg('");
			if("A".equals(selection)){//发送站内消息
				this.sendWFMessage(interviewOid, msgContent);
				tmp.append("站内消息成功!");
			}else{
				// A null or blank phone number sends nothing. The error text is still placed
				// inside the script, so the dialog shows it.
				if(telNumber!=null && !"".equals(telNumber.trim())){//发送手机短消息
				    //发送手机短信
				     sendMessage(telNumber, msgContent);
				     tmp.append("手机短信成功!");
				     }else{
				    	 tmp.append("手机号码不正确！");
				     }

			}
			tmp.append("');");
			tmp.append("window.parent.closeWindow();");
			tmp.append("</script>");
			// This prints only a line break. The script text itself is written by the finally
			// block.
			out.println();
			return;
		}catch(IOException e){
			// Only getWriter throws IOException in this block, so out is still null and the
			// finally block writes nothing.
			e.printStackTrace();
			return;
		}finally{
			// The finally block writes tmp only when the script is complete. If an exception is
			// thrown partway, nothing is written and the exception is left to the framework.
			if(out != null && tmp.toString().endsWith("</script>")){
				out.write(tmp.toString());
				out.flush();
				out.close();
			}
		}
	}

	/**
	 * 本方法用于发送站内消息
	 */
	private void sendWFMessage(String interviewOid, String message) throws BfpException {
		//读取面试记录页面的数据缓存(queryList 对应的XML配置)
		InterviewRecordVO interview = (InterviewRecordVO) this.getBfpActivityContext().get("queryList", interviewOid);
		
		//封装消息主体
		StringBuilder subject = new StringBuilder();
		// The interview is read from the activity context cache under queryList by the posted oid.
		// The subject wraps the resume name, so a resume named X gives "面试  X  崔办信息".
		subject.append("面试  ").append(interview.getResume().getName()).append("  崔办信息");
		
		//封装消息VO
		MessageVO msg = createMessage();
		msg.setSubject(subject.toString());
		msg.setContent(message);
		//设置消息的所属公司
		msg.setCompany(interview.getInterviewPeople().getCompany());
		//封装消息参与表VO
		MessageParticipatorVO part = createMessageParticipator();
		part.setParent(msg);
		// The recipient is the user from getInterviewPeople. Its oid and the UserVO meta value
		// identify the participant entity, and the message company comes from the same user.
		part.setMessageParticipator(interview.getInterviewPeople());
		
		part.setEntityOid(interview.getInterviewPeople().getOid());
		part.setEntityMetaValue("UserVO");
		// The participant is attached as a messageParticipator line of the message. The message is
		// then saved through the controller's save service as a single MessageVO parameter.
		msg.addLine("messageParticipator", part);
		
		// 保存站内信息
		ArrayList paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(msg);
		param.setParamType(MessageVO.class);
		paramList.add(param);
		this.InvokeCtrlService("save", paramList);
	}
	
	/**
	 * Builds two String parameters, the class name first and the oid second, and casts the result
	 * of the controller's findByPrimaryKey service to BfpValueObject.
	 */
	private BfpValueObject getBfpValueObjectByOid(String mclass, String oid) throws BfpException
	  {
	    ArrayList paramList = new ArrayList();
	    ServiceParam param = new ServiceParam();
	    param.setParam(mclass);
	    param.setParamType(String.class);
	    paramList.add(param);

	    param = new ServiceParam();
	    param.setParam(oid);
	    param.setParamType(String.class);
	    paramList.add(param);
	    return (BfpValueObject)this.InvokeCtrlService("findByPrimaryKey", paramList);
	  }
	private MessageVO createMessage()
		    throws BfpException
		  {
		    // A new message starts with operation status 1, the current user as sender, the
		    // current time as send time and an empty participator set.
		    MessageVO messageVO = new MessageVO();
		    messageVO.setOprStatus((short)1);
		    messageVO.setSender(getUser());
		    messageVO.setSendTime(new Timestamp(System.currentTimeMillis()));
		    Set participators = new HashSet();
		    messageVO.setMessageParticipator(participators);

		    return messageVO;
		  }

		  private MessageParticipatorVO createMessageParticipator()
		  {
		    // Participants also default to operation status 1 and the UserVO meta value.
		    MessageParticipatorVO mpVO = new MessageParticipatorVO();
		    mpVO.setOprStatus((short)1);
		    mpVO.setEntityMetaValue("UserVO");
		    return mpVO;
		  }

	/**
	 * 本方法用于发送手机短信
	 */
	private void sendMessage(String phoneNum, String message) throws BfpException {
		// MessageCenter.sendSms takes the text first and the number second.
		MessageCenter.sendSms(message, phoneNum);
	}
	
	/**
	 * 本方法用于屏蔽 询问按钮。
	 * 以及设置页面UI的初始数据
	 */
	public void validate() {
		setUiEvent(true);
		try {
			InterviewRecordVO irvo = (InterviewRecordVO) this.getCurrentValueObject();
			if(irvo!=null){
				boolean result = irvo.isInterviewState();
				// Only a record that is not in interview state adds returnValue false to the
				// page's initial data. Otherwise nothing is added.
				if(!result){
					addInitData("returnValue", false);
				}
			}
		} catch (BfpException e) {
			// A failure to read the current record is printed and swallowed, so validate never
			// throws it.
			e.printStackTrace();
		}
		
		
	}

}
