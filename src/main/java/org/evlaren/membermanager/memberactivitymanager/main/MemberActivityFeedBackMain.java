/*
 * Controller for the member activity feedback voucher. UI-event handlers fill the edited feedback
 * object from its chosen activity, contract or organizer, and getExecActionResult maps their
 * action codes to the views that re-render. findMemberInFeedBack lists valid members for the
 * participant picker: it stores a filter excluding members already on the joins tab in the
 * activity context, then appends any filter saved in the main context for the login number and
 * activity code. saveMemberActivityJoins turns selected member oids into join lines, skipping
 * invalid or duplicate members. save then checks those lines against member status and the real
 * attendance count before handing off to the parent save.
 */
package org.evlaren.membermanager.memberactivitymanager.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityFeedBackVO;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityJoinsVO;
import org.evlaren.membermanager.memberactivitymanager.vo.MemberActivityVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.PartTimeInformationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 会员活动反馈票据处理控制器
 */
public class MemberActivityFeedBackMain extends VoucherWithAttachmentMain implements
		IMemberActivityFeedBackMain {

	private static final long serialVersionUID = 1L;

	/**
	 * 获取可编辑详细行数据属性名域列表.
	 * @return
	 */
	public String getEditDetailProperty() {
		// The order matters: memberExists splits this string and reads index 1, so
		// memberActivityJoins must stay the second entry.
		return "memberActivityFeedBackLine,memberActivityJoins";
	}
	/**
	 * 新建编辑对象.
	 * @throws BfpException
	 */
	@Override
	public void create() throws BfpException {	
		super.create();
		
	}
	/**
	 * 根据活动编号带出活动信息
	 */
	public void getActivity() throws BfpException{
		// Rebuilds the action list, constants and property map for the edit UI before the linked
		// activity is read. Contract, host unit, organizer, department and contact fields are then
		// copied from it; nothing is copied when the feedback or its activity is null.
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
						null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		this.initEditUI();
		MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO)this.getValueObject();
		if(mvo!=null){
			MemberActivityVO acvo = mvo.getMemberActivity();
			if(acvo!=null){
				mvo.setContract(acvo.getContract());
				mvo.setHostUnit(acvo.getHostUnit());
				mvo.setOrganizer(acvo.getOrganizer());
				mvo.setOrganizerDept(acvo.getOrganizerDept());
				mvo.setLinkMan(acvo.getLinkMan());
				mvo.setLinkTel(acvo.getLinkTel());
				mvo.setMobileTel(acvo.getMobileTel());
			}
		}
		// Set even when nothing was copied.
		this.addInitData("returnValue", "true");
		
	}
	/**
	 * 通过票据查询视图或编辑视图的按钮动作获得ACTION的执行结果.
	 * @param action
	 * @return
	 */
	@Override
	public String getExecActionResult(MAction action) {
		//如果不是系统内置action
		if (action.getCode().equals("getActivity")) {
	      
			// getActivity and getUnit both return to the edit input view so the copied values are
			// shown.
			return "mntInput";
			
		} else if (action.getCode().equals("getUnit")) {
	      
			return "mntInput";
			
		} else if (action.getCode().equals("showInformation")) {
		      
			//设置detailView=true，使详细视图以查看方式显示
			this.getBfpActivityContext().put("detailView",
					"true");
			// The detailView flag is left in the activity context for the next initialDetail
			// request, which picks the read-only detail view.
			return "showInformation";
			
		} else if (action.getCode().equals("initialDetail")) {
			//设置自定义的详细查询视图
			String result = "mntDetailInitial";
			// Builds the view name from the parts that apply. For example, property=attachments
			// with detailView set gives "mntDetailInitialattachmentsView"; other properties give
			// "mntDetailInitial" or "mntDetailInitialView".
			if("attachments".equals(
					this.getParameter("property"))){
				result += this.getParameter("property");
			}
			if("true".equals(this.getBfpActivityContext().get(
					"detailView")))
				result += "View";
			// Removing the flag makes it apply to one detail request only.
			this.getBfpActivityContext().remove("detailView");
			return result;
			
		}
		return super.getExecActionResult(action);
	}
	/**
	 * 根据合同带出接待单位
	 */
	public void getUnit() throws BfpException{
		// Sets the host unit to the name of the contract's party B. Unlike getActivity, initEditUI
		// runs after the value is changed.
		this.setUiEvent(true);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui,
						null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO)this.getValueObject();
		if(mvo!=null){
			ContractVO cvo = mvo.getContract();
			if(cvo!=null){
				mvo.setHostUnit(cvo.getPartB().getName());
			}
		}
		this.initEditUI();
		this.addInitData("returnValue", "true");
	}
	/**
	 * 设置查询方案参数，其中条件值、结果集等的准备由form完成，这里针对特殊的业务要求来设置.
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
	    String component = this.getParameter("component");
	    // For the activity prompt, only activities with status 3 that have no feedback yet are
	    // offered. Other components use the parent's prompt setup.
	    if("memberActivity".equals(component)){
	    	this.getBfpActivityContext()
			.put("promptParamCustomWhere",
					"and not exists(select mvo.oid from "
							+ "MemberActivityFeedBackVO mvo "
							+ "where mvo.memberActivity=MemberActivityVO) and MemberActivityVO.status=3");
	    }else{
	    	super.setQeruySchemeParam();
	    }
		this.addInitData("returnValue", "true");
	}
	/**
	 * 查找会员信息
	 */
	public void findMemberInFeedBack() throws BfpException{
		List valueObjectList = new ArrayList();
		String hql = " from MembershipVO MembershipVO where 1=1 ";
		MemberActivityFeedBackVO mafvo = (MemberActivityFeedBackVO)this.getValueObject();
		// Member oids already on the joins tab are collected so the picker can leave them out.
		Collection line = mafvo.getMemberActivityJoins();
		StringBuffer oids = new StringBuffer();
		if(line!=null&&line.size()>0){
			Iterator it = line.iterator();
			while(it.hasNext()){
				MemberActivityJoinsVO mvo = (MemberActivityJoinsVO)it.next();
				if(mvo.getMember() == null)
					continue;
				// Each oid is quoted with a trailing comma; members A and B give "'A','B',".
				oids.append("'"+mvo.getMember().getOid()+"',");
			}
			String where = "and MembershipVO.status = 3";
			String oid = oids.toString();
			// lastIndexOf(",") > 0 holds only when at least one oid was appended. The trailing
			// comma is then cut, giving "and MembershipVO.status = 3 and MembershipVO.oid not
			// in('A','B')". With no members the filter is just the status check.
			if(oid.lastIndexOf(",")>0){
				oid = oid.substring(0, oid.length()-1);
				where += " and MembershipVO.oid not in(" + oid + ")";
				
			}
			// Only stored when the joins tab has lines; otherwise this method leaves the context
			// entry unchanged.
			this.getBfpActivityContext().put("promptParamCustomWhere", where);

		}
		// The filter added to the query comes from addCustomWhere, which reads the main context
		// rather than the value just stored in the activity context.
		hql = addCustomWhere(hql);
		List paramList = new ArrayList();
		// findByHQL takes the query text and a positional parameter array, which is empty because
		// every value is inlined in the text.
		ServiceParam param = new ServiceParam();
		param.setParam(hql);
		param.setParamType(String.class);
		paramList.add(param);

		param = new ServiceParam();
		param.setParam(new Object[] {});
		param.setParamType(Object[].class);
		paramList.add(param);

		List<MembershipVO> data = (List<MembershipVO>) this.getServiceInvoker().servcieInvoker(null,
				"findByHQL", paramList);
		valueObjectList.addAll(data);

		// The picker receives the members found and the column titles.
		this.addInitData("valueObjectList", valueObjectList);
		this.addInitData("tableTitle", this.getMemberTableTitle());
		
	}
	/**
	 * 获取会员列表标题
	 * @return
	 * @throws BfpException
	 */
	protected List getMemberTableTitle() throws BfpException {
		// Columns are a hidden oid key, then member, gift, award points and remark, at widths 200,
		// 200, 60 and 200.
		List result = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		//主键
		tableTitle.setName("oid");
		tableTitle.setDisplay("hidden");
		tableTitle.setAlign("left");
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("name");
		tableTitle.setDisplay("会员");
		tableTitle.setAlign("left");
		tableTitle.setWidth(200);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("gift");
		tableTitle.setDisplay("赠品");
		tableTitle.setAlign("left");
		tableTitle.setWidth(200);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("awardPoints");
		tableTitle.setDisplay("奖励积分");
		tableTitle.setAlign("left");
		tableTitle.setWidth(60);
		result.add(tableTitle);
		tableTitle = new TableTitle();
		tableTitle.setName("remark");
		tableTitle.setDisplay("备注");
		tableTitle.setAlign("left");
		tableTitle.setWidth(200);
		result.add(tableTitle);
		
		return result;
	}
	/**
	 * 在 hql 后面追加 mainContext 中的用户查询方案保存的过滤 where 条件.
	 * @param hql
	 * @return
	 */
	private String addCustomWhere(String hql){
		// Without an activitycode parameter the query is returned unchanged.
		if(StringUtils.isEmpty(this.getParameter("activitycode")))
			return hql;
		// The context key is the login number joined with the activity code; login "u1" and code
		// "c9" give "u1c9". The stored text is appended as is, so it must begin with a connective
		// such as "and".
		String customWhere = (String)this.getBfpMainContext().getContext(this.getLoginNo()+
				this.getParameter("activitycode")).get("promptParamCustomWhere");
		if(!StringUtils.isEmpty(customWhere))
			hql += customWhere;
		return hql;
	}
	/**
	 * 增加公司选项.
	 * 
	 * @param mClassCode
	 *            如果是空值，则说明取得oid等不需要带上类名的数组
	 * @param hql
	 * @return
	 * @throws SysException
	 */
	public String addCompany(String mClassCode, String hql) throws SysException {
		// Appends a company restriction to the query. hasCompany is always true, so both branches
		// always apply it.
		ServiceContext sc = ServiceContext._singleton();
		boolean hasCompany = true;
		
		// A class code becomes a column prefix; "MembershipVO" turns into "MembershipVO.".
		if (mClassCode != null) {
			mClassCode = mClassCode + ".";
			// 如果有公司
			if (hasCompany) {
				// A missing login number, or a company found neither directly nor through the
				// user, raises IllegalArgumentException.
				if ((getLoginNo() == null) || (getLoginNo().length() == 0))
					throw new IllegalArgumentException(
							"the login number must not be null!");
				else {
					CompanyVO company = sc.getCompany(getLoginNo());
					if (company == null) {
						company = sc.getUser(getLoginNo()) == null ? null : sc
								.getUser(getLoginNo()).getCompany();
					}

					if (company == null)
						throw new IllegalArgumentException(
								"the company must not be null!");
					else {
						String companySQL = "";
						ArrayList arCompany = new ArrayList();
						arCompany.add(company.getOid());
						try {
							// For aliases ending in "VO.", the suffix is cut to get the metadata
							// class code ("MembershipVO." gives "Membership"). If that class is
							// global-pull and the user's company is not "_DefaultCompanyOId", that
							// default company is also allowed.
							if (mClassCode.endsWith("VO.")) {
								String temp1 = mClassCode.substring(0,
										mClassCode.length() - 3);
								MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil._singleton()
										.getBean("mClassDomain");
								MClass mClass = (MClass) mClassDomain
										.findAllByCode(getLoginNo(), temp1);
								if (mClass != null && (mClass.isGlobalPull())
										&& !("_DefaultCompanyOId"
												.equals(this.getUser().getCompany()
														.getOid()))) {
									arCompany.add("_DefaultCompanyOId");
								}
							}
						} catch (Exception e) {
							// Any failure in the metadata lookup is rethrown as SysException with
							// the same message.
							throw new SysException(e.getMessage());
						}
							String temp = new String();
							if (!arCompany.isEmpty()) {
								for (int i = 0; i < arCompany.size(); i++)
									temp = temp + "'" + arCompany.get(i)
											+ "',";
							}
							// Companies X and _DefaultCompanyOId give "(MembershipVO.company in
							// ('X','_DefaultCompanyOId'))".
							companySQL += "(" + mClassCode + "company in ("
									+ temp.substring(0, temp.length() - 1)
									+ "))";

							// The test needs spaces around "where". If found, the clause is joined
							// with "and"; otherwise it starts the where clause.
							if (hql.indexOf(" where ") != -1)
								hql += (" and " + companySQL);
							else
								hql += (" where " + companySQL);
						}

				}
			}
		} else {
			// 如果有公司
			if (hasCompany) {
				if ((getLoginNo() == null) || (getLoginNo().length() == 0))
					throw new IllegalArgumentException(
							"the login number must not be null!");
				else {
					CompanyVO company = sc.getCompany(getLoginNo());
					if (company == null) {
						company = sc.getUser(getLoginNo()) == null ? null : sc
								.getUser(getLoginNo()).getCompany();
					}

					if (company == null)
						throw new IllegalArgumentException(
								"the company must not be null!");
					else {
						String companySQL = "";
						ArrayList arCompany = new ArrayList();
						arCompany.add(company.getOid());
						String temp = new String();
						if (!arCompany.isEmpty()) {
							for (int i = 0; i < arCompany.size(); i++)
								temp = temp + "'" + arCompany.get(i) + "',";
						}
						// Without a class code the column is unprefixed, e.g. "(company in
						// ('X'))".
						companySQL += "(company in ("
								+ temp.substring(0, temp.length() - 1) + "))";
						if (hql.indexOf(" where ") != -1)
							hql += (" and " + companySQL);
						else
							hql += (" where " + companySQL);

					}
				}
			}

		}
		return hql;
	}
	/**
	 * 初始化.
	 */
	@Override
	public void initial() throws BfpException {
		super.initial();
	}
	/**
	 * 保存参与人员页签
	 * @throws BfpException
	 */
	public void saveMemberActivityJoins() throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO)this.getValueObject();
		String oidsString = this.getParameter("oids");
		// An empty oid list returns before enrollOprValueObject and before returnValue is set.
		if(StringUtils.isEmpty(oidsString))
			return;
		// "a,b" gives two oids, each loaded by primary key as a MembershipVO.
		String[] oids = oidsString.split(",");
		for(String oid : oids){
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam("MembershipVO");
			param.setParamType(String.class);
			paramList.add(param);
	
			param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
	
			IBfpValueObject bfpValueObject = (IBfpValueObject) this
					.InvokeCtrlService("findByPrimaryKey", paramList);
			MembershipVO member = (MembershipVO)bfpValueObject;
			
			// 会员状态为有效才能select
			if(member == null || member.getStatus() !=3 || member.getMemberStatus() != 1)
				continue;
			
			// 检查是否重复添加进mvo中
			if(memberExists(member))
				continue;
			
			// 如果会员不存在，则新建，并加入mvo中
			MemberActivityJoinsVO ql = new MemberActivityJoinsVO();
			// Status 1 marks a new line; memberExists and save treat status 3 as deleted.
			ql.setOprStatus((short) 1);
			ql.setMember(member);
			ql.setMemberId(member.getVoucherID());
			ql.setMemberName(member.getName());
			ql.setMemberLeve(member.getMenberLevel().getName());
			ql.setParent(mvo);
			// Award points default to the activity's value when an activity is set.
			if(mvo!=null&&mvo.getMemberActivity()!=null)
				ql.setAwardPoints(mvo.getMemberActivity().getAwardPoints());
			
			mvo.addLine("memberActivityJoins", ql);
		}
		// Registers the changed feedback as the object being operated on, so the new lines carry
		// over to later requests.
		this.enrollOprValueObject(mvo);
		this.addInitData("returnValue", true);
	}
	/**
	 * Checks the feedback's current join lines, skipping lines with status 3, and compares each
	 * line's member to the given member with equals.
	 */
	private boolean memberExists(MembershipVO member){
		String[] detail = this.getEditDetailProperty().split(",");
		Collection<MemberActivityJoinsVO> line = (Collection<MemberActivityJoinsVO>)
			BfpBeanUtils.getValueByProperty(this.getValueObject(), detail[1]);
		if(line == null)
			return false;
		for(MemberActivityJoinsVO dvo : line){
			// 跳过已删除的行
			if(dvo.getOprStatus()==3)
				continue;
			if(member.equals(BfpBeanUtils.getValueByProperty(dvo, "member")))
				return true;
		}
		return false;
	}
	/**
	 * 保存活动反馈票据
	 * @param bfpValueObject 活动反馈票据
	 * @throws BfpException
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException
	{
		// Only lines whose status is not 3 are checked. A line with no member passes; a member
		// must have status 3 and member status 1, or the save is rejected.
		this.parseModeal();
		MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO)bfpValueObject;
		ArrayList<MemberActivityJoinsVO> memberJoin = new ArrayList<MemberActivityJoinsVO>();
		if ((mvo != null))
		{	//取得实际参与人数
			int real = mvo.getRealAttendNum();
			//取得活动参与人员集合
			Collection col = mvo.getMemberActivityJoins();
			Iterator<MemberActivityJoinsVO> iter = null;
			if (col != null && col.size() > 0)
			{
				iter = col.iterator();
			}
			if (iter != null)
			{
				while (iter.hasNext())
				{
					MemberActivityJoinsVO mjvo = iter.next();
					if (mjvo.getOprStatus() != 3)
					{
						//将页签上存在的会员对象存入列表中
						memberJoin.add(mjvo);
					}
				}
			}
			//如果会员列表中的会员状态不符合，则提示
			if (memberJoin != null && memberJoin.size() > 0)
			{
				for (MemberActivityJoinsVO mj : memberJoin)
				{
					if(mj.getMember() == null || 
						mj.getMember().getStatus() == 3 && mj.getMember().getMemberStatus() == 1)
					{
					}else
					{
						throw new BfpException("参加人员页签只能选择会员会员状态为有效的！");
					}
				}
			}
			//如果实际参与人数小于人员数量，则抛出异常
			if (memberJoin != null && memberJoin.size() > 0 )
			{
				int size = memberJoin.size();
				// For example, a real attendance of 2 with three active lines throws. With no
				// active lines the count is not checked.
				if (real < size)
				{
					throw new BfpException("实际参加人数不能小于参加人员列表的数量!");
				}
			}
		}
		// The parent save runs only after both checks pass.
		return super.save(bfpValueObject);
	}
	/**
	 * 通过部门职位和活动承办人带出部门
	 * @throws BfpException
	 */
	public void getDep() throws BfpException{
		// Finds the organizer's department for the posted position oid. A PartTimeInformationVO
		// match gives the first match's part-time department; otherwise the staff member's own
		// department is used.
		this.setUiEvent(true);
		MemberActivityFeedBackVO mvo = (MemberActivityFeedBackVO)this.getValueObject();
		//取得兼职职务的主键值
		String foid = this.getParameter("model.oprValueObject.organizer_firmPosition");	
		String soid="";
		DepartmentVO dvo = null;
		if(mvo!=null){		
			StaffVO svo =mvo.getOrganizer();
			if(svo!=null){
				soid =svo.getOid();
				//组织hql
				String hql="from PartTimeInformationVO vo where vo.partTimePosition.oid=? and vo.parent.oid=?";
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(hql);
				param.setParamType(String.class);
				paramList.add(param);

				param = new ServiceParam();
				param.setParam(new Object[] {foid, soid});
				param.setParamType(Object[].class);
				paramList.add(param);

				List<PartTimeInformationVO> partlist = (List<PartTimeInformationVO>) this.getServiceInvoker().servcieInvoker(null,
						"findByHQL", paramList);
				if(partlist==null||partlist.size()==0){				
					dvo = svo.getDepartment();
					mvo.setOrganizerDept(svo.getDepartment());
				}else{
					dvo=partlist.get(0).getPartTimeDepartment();
					mvo.setOrganizerDept(dvo);
				}
			}
		}
		// Returns the department name to the page; nothing is added when no department was found.
		if(dvo != null)
			this.addInitData("returnValue", dvo.getName());
	}
}
