/*
 * Serves the address book screens: it lists entries, hides those the user may not see, and
 * supplies a two-level tree of address book types to the page. execAction routes each action code
 * to queryAll, querySupplier, the query main or the inherited handler. Unless an exception
 * escapes, it then rebuilds the type tree from a per-login type list cached in the activity
 * context. Visibility rests on checkAuthorize, which passes admins and a configured list of user
 * codes. Everyone else sees only entries they created or whose type is public, enforced in memory
 * by queryAll and as an HQL fragment by find and the query actions. The selected type node, stored
 * under nowNode, ties querySupplier, queryNode and createNewValueObject together.
 */
package org.evlaren.officesystem.personaloffice.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.personaloffice.vo.AddressBookTypeVO;
import org.evlaren.officesystem.personaloffice.vo.AddressbookVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.action.core.IBfpAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class AddressbookMain extends GeneralBasicDataMain implements IAddressbookMain {
	/**
	 * Loads every entry through findAll, keyed by the entry class code, then removes through the
	 * iterator each entry that is neither under a public type nor created by the current user. An
	 * entry with no type is kept only for its creator. nowNode is cleared because this list
	 * belongs to no single type node.
	 */
	private void queryAll() throws BfpException{
		super.initial();
		addInitData("actionList",this.getCurrentMActionList(null, null));
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param1= new ServiceParam();
		param1.setParam(new AddressbookVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		List<AddressbookVO> bfpValueObject = null;
		try {
			bfpValueObject = (List<AddressbookVO>)InvokeCtrlService("findAll",paramList);
			if(bfpValueObject!=null&&bfpValueObject.size()>0){
				for(Iterator<AddressbookVO> iterator = bfpValueObject.iterator();iterator.hasNext();){
					AddressbookVO abvo = iterator.next();
					boolean y=false;
					if(abvo.getBookType()!=null && abvo.getBookType().getIsPublic()){
						y=true;
					}else{
						if(getUser().getCode().equals(abvo.getCreator().getCode())){
							y=true;
						}
					}
					if(!y){
						iterator.remove();
					}
				}
			}
		} catch (BfpException e) {
			throw e;
		}
		getBfpActivityContext().put("queryList", bfpValueObject);
		getBfpActivityContext().put("nowNode", null);
	}
	
	/**
	 * Returns the type list cached under the login number plus "_AddressType", so findAll runs
	 * once per login. A null result leaves the cache empty, so the next call queries again. If the
	 * service throws, the stack trace is printed and null is returned.
	 */
	private Collection<IBasicDataVO> getAllProductByCompany(){
		Collection ProductList = (Collection)getBfpActivityContext().get(getLoginNo()+"_AddressType");
		if(ProductList==null){
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new AddressBookTypeVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam((short) 3);
			param2.setParamType(short.class);
			try {
				ProductList = (List)InvokeCtrlService("findAll",paramList);
				getBfpActivityContext().put(getLoginNo()+"_AddressType",ProductList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return ProductList;
	}
	
	/**
	 * Splits types into roots and children by struId length. A struId longer than 4 characters is
	 * a child whose parent struId is that value minus its last 4 characters, e.g. "00010002" gets
	 * subOid "0001". A struId of 4 characters or fewer is a root. subOid is set on the cached
	 * objects themselves, and both collections go into the XWork ActionContext for the page.
	 */
	private void initMyTreeData(){
		ActionContext req = ActionContext.getContext();
		Collection productClassList = getAllProductByCompany();
		Collection productList = new ArrayList();
		Collection subproducts = new ArrayList();
		List<AddressBookTypeVO> list = (List<AddressBookTypeVO>)productClassList;
		AddressBookTypeVO ppv;
		if(list!=null){
			for(Iterator<AddressBookTypeVO> iterator = list.iterator();iterator.hasNext();){
				ppv = iterator.next();
				if(ppv.getStruId().length() > 4){
					subproducts.add(ppv);
					ppv.setSubOid(ppv.getStruId().substring(0, ppv.getStruId().length()-4));
				}else{
					productList.add(ppv);
				}
			}
		}
		req.put("productList", productList);
		req.put("subNode", subproducts);
	}

	/**
	 * For queryData and commonQuery, the visibility fragment is stored under both the prompt and
	 * the plain custom-where keys before delegating to the query main. initial records the type
	 * request parameter, which getExecActionResult later reads to pick the frame view.
	 */
	public void execAction(MAction action) throws BfpException {
		String customWhere = "";
		if(action.getCode().equals("querySupplier")){
			querySupplier();
		}else if(action.getCode().equals("queryAll")){
			queryAll();
		}else if(action.getCode().equals("queryData")||action.getCode().equals("commonQuery")){
			customWhere = this.getAuthorizeFindWhere();
			if(customWhere!=null){
				getBfpActivityContext().put("promptParamCustomWhere", customWhere);
				getBfpActivityContext().put("paramCustomWhere", customWhere);
			}
			((IBfpAction)getQueryMain()).execAction(action);
		}else if(action.getCode().equals("initial")) {
			String type = this.getParameter("type");
			getBfpActivityContext().put("type", type);
			super.execAction(action);
		} else {
			super.execAction(action);
		}
		// Runs after every branch, so tree data is present whichever view is rendered.
		initMyTreeData();
	}

	/**
	 * For querySupplier and queryAll, a type of "frame" stored by the initial action selects
	 * mainInitial, and any other value selects mainSuccess.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("querySel"))
			return "querySel";
		if (action.getCode().equals("query"))
			return "";
		if(action.getCode().equals("querySupplier")||action.getCode().equals("queryAll")){
			if("frame".equals(getBfpActivityContext().get("type"))){
				return "mainInitial";
			}else{
				return "mainSuccess";
			}
		}
		return super.getExecActionResult(action);
	}
	
	public void exportTemplateFile() throws BfpException {
		super.exportTemplateFile();
	}
	
	/**
	 * Maps this meta class's code to the single property name "code"; the inherited Excel handling
	 * decides how the map is used.
	 */
	public Map<String, String[]> getExcelExceptMap() {
		Map<String,String[]> exceptMap = new HashMap<String,String[]>();
		exceptMap.put(this.getMClass().getCode(), new String[]{"code"});
		return exceptMap;
	}
	
	/**
	 * Shows the entries of one type. It looks the type up by the oid request parameter with
	 * findByPrimaryKey, then passes the type's struId to findByAddressBook. The type becomes
	 * nowNode so new entries can default to it, and the list is also handed to the page as
	 * valueObjectList.
	 */
	private void querySupplier() throws BfpException{
		super.initial();
		this.addInitData("actionList",this.getCurrentMActionList(null, null));
		List paramList = new ArrayList();
		List paramList1 = new ArrayList();
		
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getParameter("oid"));
		param1.setParamType(String.class);

		ServiceParam param2 = new ServiceParam();
		param2.setParam(new AddressBookTypeVO().getMClassValueObjectCode());
		param2.setParamType(String.class);
		// The class code goes first and the key second, the same leading class-code parameter that
		// findAll receives.
		paramList1.add(param2);
		paramList1.add(param1);
		List bfpValueObject = null;
		AddressBookTypeVO sqvo = null;
		try {
			sqvo = (AddressBookTypeVO)InvokeCtrlService("findByPrimaryKey",paramList1);
			ServiceParam param3 = new ServiceParam();
			param3.setParam(sqvo.getStruId());
			param3.setParamType(String.class);
			paramList.add(param3);
			bfpValueObject = (List)InvokeCtrlService("findByAddressBook", paramList);
			
		} catch (BfpException e) {
			throw e;
		}
		getBfpActivityContext().put("queryList", bfpValueObject);
		getBfpActivityContext().put("nowNode", sqvo);
		addInitData("valueObjectList",bfpValueObject);
	}
	
	/**
	 * Rejects an entry without a type. Only when oprStatus is 1 does it run an HQL check that no
	 * stored entry has the same code and the same bookType, so a code may repeat across different
	 * types.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		AddressbookVO abvo = (AddressbookVO)bfpValueObject;
		if(abvo.getBookType()==null){
			throw new BfpException("请选择类型！");
		}
		if(abvo.getOprStatus()==1){
			BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
			String hql = "from AddressbookVO where code=? and bookType=?";
			List alist = bfpDao.findByHQL(hql, new Object[]{abvo.getCode(),abvo.getBookType()});
			if(alist!=null && alist.size()>0){
				throw new BfpException("相同通讯类型中编码不能重复！");
			}
		}
		return super.save(abvo);
	}

	/**
	 * UI event: returnValue is "true" only when oprStatus is 1 and a stored entry already has
	 * exactly this name, in any type or by any creator; otherwise it is "false".
	 */
	public void checkName() throws SysException {
		this.setUiEvent(true);
		AddressbookVO abvo = (AddressbookVO)this.getValueObject();
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",getLoginNo());
		String hql = "from AddressbookVO where name=?";
		List alist = bfpDao.findByHQL(hql, new Object[]{abvo.getName()});
		if(alist!=null && alist.size()>0 && abvo.getOprStatus()==1){
			this.addInitData("returnValue", "true");
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	/**
	 * UI event run before creating an entry. With no nowNode it falls back to the first cached
	 * type and stores it. A non-leaf node sets returnValue "false" and throws; a leaf or null node
	 * sets "true". If the cache is empty, nowNode stays null and creation is allowed.
	 */
	public void queryNode() throws BfpException {
		this.setUiEvent(true);
		AddressBookTypeVO pcvo = (AddressBookTypeVO)this.getBfpActivityContext().get("nowNode");
		if(pcvo==null){
			List list = (List)getBfpActivityContext().get(getLoginNo()+"_AddressType");
			if(list!=null && list.size()>0){
				pcvo = (AddressBookTypeVO)list.get(0);
			}
			getBfpActivityContext().put("nowNode", pcvo);
		}
		if(pcvo!=null && !pcvo.isLeaf()){
			this.addInitData("returnValue", "false");
			throw new BfpException("非叶节点无法新建");
		}else{
			this.addInitData("returnValue", "true");
		}
	}
	
	/**
	 * Presets the type to nowNode for authorized users, or for anyone when the node is not public.
	 * Regular users therefore never get a public type preset, matching setQeruySchemeParam, which
	 * hides public types from them.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		AddressbookVO sqdvo = (AddressbookVO)super.createNewValueObject();
		AddressBookTypeVO sqvo = (AddressBookTypeVO)this.getBfpActivityContext().get("nowNode");
		if(checkAuthorize() || (sqvo!=null && !sqvo.getIsPublic())){
			sqdvo.setBookType(sqvo);
		}
		return sqdvo;
	}

	
	public void checkStatus(IBfpValueObject bfpValueObject, short oprStatus)
			throws BfpException {
		super.checkStatus(bfpValueObject, oprStatus);
	}

	public void querySel() throws BfpException {
		
	}
	
	public void viewShow() throws BfpException {
	}
	
	/**
	 * Puts the visibility fragment before any existing customWhere, joined by a space, writes the
	 * result back to the scheme and also stores it in the activity context.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException {
		String customWhere = this.getAuthorizeFindWhere();
		if(customWhere!=null){
			String cw = (String)queryScheme.getValue("customWhere");
			if(cw!=null){
				customWhere = customWhere + " "+cw; 
			}
			queryScheme.setValue("customWhere", customWhere);
			getBfpActivityContext().put("customWhere", customWhere);
		}
		return super.find(queryScheme);
	}
	//超级用户或管理员可查看全部通讯录，其他用户只能查看自己创建的或公开类型下的通讯录
	protected String getAuthorizeFindWhere() throws BfpException {
		// Authorized users get a no-op fragment, so callers can append it unconditionally. Other
		// users get creator-oid OR public-type, wrapped in parentheses so the OR stays inside the
		// leading "and".
		if(checkAuthorize()){
			return " and 1=1 ";
		}else{
			StringBuffer sWhere = new StringBuffer();
			sWhere.append(" and (")
			.append("(").append("AddressbookVO.creator='").append(getUser().getOid()).append("') ")
			.append(" or AddressbookVO.bookType.isPublic=1 ").append(")");
			return sWhere.toString(); 
		}
	}
	
	/**
	 * UI event: for the bookType prompt, unauthorized users get a filter excluding public types;
	 * other components use the inherited setup. returnValue is "true" on every path that does not
	 * throw.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if(component!=null&&component.equals("bookType")){
			if(!checkAuthorize()){//非超级用户只能选择非公开的通讯类型
				getBfpActivityContext().put("promptParamCustomWhere", " and AddressBookTypeVO.isPublic<>1 ");
			}
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}
	
	/**
	 * Splits the OAQuerySuperUser system parameter on commas and compares each part exactly with
	 * the user code, so spaces are kept and "a, b" does not match "b". Returns true for a listed
	 * user or an admin. When the parameter is empty, only admins pass.
	 */
	public boolean checkAuthorize(){
		boolean isOAQuerySuperUser = false;
		String s = SystemParametersUtil.getInstance().getValue("system", "OAQuerySuperUser");
		if(!StringUtils.isEmpty(s)){
			String[] users = s.split(",");
			for(int i=0;i<users.length;i++){
				if(getUser().getCode().equals(users[i])){
					isOAQuerySuperUser = true;
					break;
				}
			}
		}
		if(isOAQuerySuperUser || getUser().isAdmin()){
			return true;
		}else{
			return false;
		}
	}
	
}
