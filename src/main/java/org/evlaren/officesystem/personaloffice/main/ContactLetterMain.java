/*
 * Controller for a voucher that keeps two person lists, lordSend and copyTo, as comma-separated
 * user names on a ContactLetterVO. A selection dialog runs in three steps. selectParticipator
 * records which list is being edited. getAlternative loads and caches the company's users and
 * offers the candidates. submitParticipators turns the chosen oids back into names on the right
 * field. getLordSend and getCopyTo rebuild Node lists from those names using the "users" list,
 * which in this class only getAlternative stores, so until then they return empty lists. On save,
 * both lists are resolved to user objects in sendTo before the parent save runs.
 */
package org.evlaren.officesystem.personaloffice.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.personaloffice.vo.ContactLetterVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.workflow.vo.WfAuditVO;

@SuppressWarnings({"serial","unchecked"})
public class ContactLetterMain extends OAVoucherMain implements IContactLetterMain{

	public String getDetailProperty() {
		return "d_attchment";//工作联系单的单据体
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The selectParticipator action maps to a result of the same name, and every other action
		// falls back to the parent's mapping.
		if(action.getCode().equals("selectParticipator")){
			
			return "selectParticipator";
			
		}
		
		return super.getExecActionResult(action);
	}

	/**
	 * 在执行保存之前执行的方法，用于将单据中的部分信息处理到vo体中
	 * @param bfpValueObject
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	protected void preSave(IBfpValueObject bfpValueObject) throws BfpException {
		List selected =	getSelectedMans();//获取单据中当前选中的数据（页面选中数据），即送签人或抄送人
		HashSet sendTo = new HashSet();
		for(Object obj:selected){
			Node node =(Node) obj;
			IBfpValueObject user = findByOid(new UserVO().getMClassValueObjectCode(),node.getKey());//根据node对象的key值查找对应的用户
			// Keys with no matching user are dropped, so sendTo can hold fewer entries than the
			// selection.
			if(user!=null)
			sendTo.add(user);
		}
		ContactLetterVO vo = (ContactLetterVO)bfpValueObject;
		vo.setSendTo(sendTo);//将送签人信息放入vo中
	}
	
	/**
	 * 保存方法，保存前先处理送签人信息
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException 
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// sendTo has to be filled before the parent save persists the VO, otherwise the stored
		// value would miss the current selection.
		preSave(bfpValueObject);
		return super.save(bfpValueObject);
	}
	
	/**
	 * 得到单据中当前所有的不能再次选择的人
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	protected List getSelectedMans() throws BfpException{
		// The send-list nodes come first, then the copy-list ones, and both lists stay empty until
		// getAlternative has cached "users".
		List copyTo = getCopyTo();
		List lordSend = getLordSend();
		List selected= new ArrayList();
		selected.addAll(lordSend);
		selected.addAll(copyTo);
		return selected;
	}
	
	/**
	 * 创建一个空数据的VO对象，并设置部门主任和日期
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	protected IBfpValueObject createNewValueObject() throws BfpException {
		IBfpValueObject bfpValueObject = super.createNewValueObject();
		ContactLetterVO vo = (ContactLetterVO)bfpValueObject;
		vo.setDeptDirector(getDeptDirector());//设置第一安排人（部门主任）
		vo.setSignDate(new Date(System.currentTimeMillis()));//设置日期
		return vo;
	}
	
	public void selectParticipator() throws BfpException
	{
		// The flag is kept in the activity context because submitParticipators reads it later to
		// decide which field to write.
		String flag = getParameter("participatorflag");
		getBfpActivityContext().put("participatorflag", flag);//获取标识，送签人或抄送人，分别放入BfpActivityContext中
		List copyTo = getCopyTo();//抄送人
		List lordSend = getLordSend();//送签人
		List selected= new ArrayList();
		selected.addAll(lordSend);
		selected.addAll(copyTo);
		
		//进入大对话框之后，初始选中的人员和备选人员
		addInitData("selectedElement",(flag.equals("copyTo")?copyTo:lordSend)); 
		// The preselected side is copyTo when the flag equals "copyTo" and lordSend for any other
		// value. The candidates exclude everyone already in either list.
		addInitData("alternativeElement",getAlternative(selected));
	}
	
	/**
	 * 得到备选人员数据
	 * @param selected 清除不能再次选择的人
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public List getAlternative(List selected) throws BfpException
	{
		//取企业下面的人员，供选择
		List users =getBfpActivityContext().get("alternativeUsers_"+getCompany().getCode())==null?null:(List)getBfpActivityContext().get("alternativeUsers_"+getCompany().getCode());
		// On a cache miss or an empty list, all users are loaded through the UserMnt service's
		// findAll, with the UserVO class code as its one String argument. The result is then
		// cached under a key per company, such as "alternativeUsers_C01".
		if(users==null||users.isEmpty())
		{
			//servcie的参数列表
			List paramList = new ArrayList();
			//声明一个参数对象
			ServiceParam param = new ServiceParam();
			//设置参数
			param.setParam(new UserVO().getMClassValueObjectCode());
			//设置参数类型
			param.setParamType(String.class);
			//将参数加入参数列表
			paramList.add(param);
			users = (List)getServiceInvoker().servcieInvoker("UserMnt", "findAll", paramList);
			getBfpActivityContext().put("alternativeUsers_"+getCompany().getCode(), users);
		}
		Iterator it;
		List nodes = new ArrayList();
		if(users!=null&&users.size()>0){
		   it = users.iterator();
		   // Stored as "users" so that getLordSend, getCopyTo and submitParticipators can map
		   // between names and oids.
		   getBfpActivityContext().put("users", users);
		   while(it.hasNext())
		   {
			  UserVO userVO = (UserVO)it.next();
			  Node node = new Node(userVO.getOid(),userVO.getName());
			  // Exclusion uses List.contains, so it relies on Node equality; for example, users A,
			  // B and C with B selected yield nodes for A and C.
			  if(selected!=null&&!selected.isEmpty()&&selected.contains(node))
			    continue;
			  nodes.add(node);
		   }
		   return nodes;
		}else
		{
			return  nodes;
		}
	}
	
	/**
	 * 得到送签人信息
	 * @return 
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public List getLordSend() throws BfpException 
	{
		ContactLetterVO vo = (ContactLetterVO) getValueObject();
		if(vo!=null&&vo.getLordSend()!=null)
		{
			List nodes = new ArrayList();
			// For example, lordSend "Li,Wang" yields the nodes for the cached users named Li and
			// then Wang. A name with no cached user adds nothing.
			String[] it =vo.getLordSend().split(",");
			List<UserVO> users = (List<UserVO>) getBfpActivityContext().get("users");
			for(int i=0;users!=null&&i<it.length;i++)
			{
				for(UserVO uvo:users)
				{
				   // Matching is by name, so two cached users sharing a name both produce a node.
				   if(uvo.getName().equals(it[i]))
				   {
					   nodes.add(new Node(uvo.getOid(),uvo.getName()));
				   }
				}
			}
			return nodes;
		}
		return new ArrayList();
	}
	
	
	/**
	 * 得到抄送人
	 * @return
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public List getCopyTo() throws BfpException 
	{
		ContactLetterVO vo = (ContactLetterVO) getValueObject();
		if(vo!=null&&vo.getCopyTo()!=null)
		{
			List nodes = new ArrayList();
			// Same name-to-node mapping as getLordSend, applied to the copyTo field.
			String[] it =vo.getCopyTo().split(",");
			List<UserVO> users = (List<UserVO>) getBfpActivityContext().get("users");
			for(int i=0;users!=null&&i<it.length;i++)
			{
				for(UserVO uvo:users)
				{
				   if(uvo.getName().equals(it[i]))
				   {
					   nodes.add(new Node(uvo.getOid(),uvo.getName()));
				   }
				}
			}
			return nodes;
		}
		return new ArrayList();
	}
	
	/**
	 * 在大对话框中，单击确定键时执行
	 * 得到相应的人选信息
	 * @throws BfpException */
	@SuppressWarnings("unchecked")
	public void submitParticipators() throws BfpException
	{
			setUiEvent(true);
			StringBuffer sb = new StringBuffer();
			String paticipators = getParameter("selectedElement");
			List<UserVO> userss = (List<UserVO>)getBfpActivityContext().get("users");
			if(paticipators!=null)
			{
				// The dialog posts the chosen people as oids separated by semicolons.
				String[] it = paticipators.split(";");
				
				for(int i=0;userss!=null&&i<it.length;i++)
				{
				  for(UserVO uvo:userss)
				  {
					// For example, "o1;o2" where o1 is Li and o2 is Wang builds "Li,Wang,". The
					// trailing comma is cut off below.
					if(uvo.getOid().equals(it[i]))	
					 sb.append(uvo.getName()+",");
				  }
				}
			}
			ContactLetterVO vo = (ContactLetterVO)getValueObject();
			if(paticipators!=null&&paticipators.length()>0)
			{
				List users = getBfpActivityContext().get("alternativeUsers_"+getCompany().getCode())==null?null:(List)getBfpActivityContext().get("alternativeUsers_"+getCompany().getCode());
			}
			// A comma is present only if at least one oid matched a cached user.
			if(sb!=null&&sb.toString().indexOf(",")>-1){
				// The flag stored by selectParticipator picks the field, and any value other than
				// "copyTo" writes lordSend.
				if(getBfpActivityContext().get("participatorflag").equals("copyTo"))
				{
					vo.setCopyTo(sb.toString().substring(0, sb.toString().length()-1));
				}else
				{
					vo.setLordSend(sb.toString().substring(0, sb.toString().length()-1));
				}
				addInitData("returnValue", sb.toString().substring(0, sb.toString().length()-1));
			}else
			{
				// When nothing matched, neither field changes and the dialog receives an empty
				// result.
				addInitData("result", "");
			}
	}
	
	@Override
	public String getTitleName(String code) {
		// Returns two tab titles, document information and audit information, as one
		// comma-terminated string.
		if("getTabTitleString".equals(code))
		{
			StringBuffer stb = new StringBuffer();
			stb.append("单据信息,");
			stb.append("审核信息,");
			return stb.toString();
		}
		return super.getPropertyName(code);
	}
	
	/**
	 * 得到所有审批签字人，以逗号分隔
	 * @return String
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public String getAllSignMans() throws BfpException
	{
		Collection c = getAllAuditInfoList();
		getValueObject();
		// With no audit records the result is null rather than an empty string.
		if(c==null||c.size()==0)
		{
			return null;
		}
		String s="";
		WfAuditVO avo;
		for(Object superobj: c)
		{
			avo=(WfAuditVO)superobj;
			// For example, handlers X and Y build "X,Y,", and the last comma is removed to give
			// "X,Y".
			s+=avo.getHandler()+",";
		}
		if(!s.isEmpty())
		{
			s=s.substring(0,s.lastIndexOf(","));
		}
		else
		{
			
			s=null;
		}
		return s;
	}

	@Override
	protected String getHandlerPropertyCode() throws BfpException {
		// "agent" is the property code handed to the parent as the handler property.
		return "agent";
	}

	@Override
	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	@Override
	protected String getVoucherMClassCode() throws BfpException {
		return this.getMClass().getCode();
	}

	/**
	 * 部门主任: the staff holding the position that directly leads the current user's position;
	 * null when there is none.
	 */
	protected StaffVO getDeptDirector() throws BfpException {
		StaffVO staff = getUser().getStaff();
		if (staff == null || staff.getFirmPosition() == null
				|| staff.getFirmPosition().getDirectLeader() == null) {
			return null;
		}
		// Finds the staff whose position is the one that directly leads the current user's
		// position.
		List list = findByHQL("from StaffVO s where s.firmPosition.oid=?",
				new Object[] { staff.getFirmPosition().getDirectLeader().getOid() });
		// If several staff hold that position, the first row returned is used, and the query sets
		// no order.
		return list == null || list.isEmpty() ? null : (StaffVO) list.get(0);
	}
}
