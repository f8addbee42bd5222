/*
 * Handles create, list, remove and query actions for supply records that hang under a supply-type
 * tree. queryNode finds the chosen struId in the SupplyTypeMnt tree data cached in the main
 * context. If that node is a leaf, it stores the node under "node" in the activity context, and
 * createNewValueObject later attaches that node to each new SupplyVO, so queryNode must run before
 * create. Both remove overloads first ask the "supplyisRelated" service about each record and
 * abort if any record is still referenced. getQueryMain narrows list queries to a struId prefix
 * taken from the request.
 */
package org.evlaren.officesystem.supplymanagement.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderClassVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class SupplyMain extends GeneralBasicDataMain implements ISupplyMain{

	private BfpQueryMain queryMain;
	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Maps the two display action codes to result names with the same text; every other code
		// gets the superclass result.
		if (action.getCode().equals("showInformation")) {
        	return "showInformation";
        } else if(action.getCode().equals("showOrginsInfo")){
        	return "showOrginsInfo";
        }
		return super.getExecActionResult(action);
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		// With grid=true, no template is generated; only the fixed file name is registered in init
		// data for the export.
		if( "true".equals( getParameter("grid"))){
			addInitData("exportFilePath", "Supply_data.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SupplyVO supply = (SupplyVO)super.createNewValueObject();
		// Reads the supply-type node that queryNode stored after checking that it is a leaf.
		SupplyTypeVO supplytype = (SupplyTypeVO) this.getBfpActivityContext().get("node");
		supply.setSupplyType(supplytype);
		return supply;
	}

	@Override
	public void create() throws BfpException {
			super.create();
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	@Override
	public void modify() throws BfpException {
	
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public void showOrginsInfo() throws BfpException {
		super.showInformation();
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

	public void checkActivityModified() {
		System.out.println("remove");
		try {
			super.checkActivityModified();
		} catch (BfpException e) {
			System.out.println("baocuo");
		}
	}

	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		System.out.println("remove");
		SupplyVO vo = (SupplyVO)bfpValueObject;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo.getOid(),String.class));
		// The service takes the record's oid and returns a Boolean; a true result stops the delete
		// before the superclass is called.
		boolean isRelated = (Boolean) this.InvokeCtrlService("supplyisRelated", paramList);
		if(isRelated){
			throw new BfpException("材料编号:"+vo.getCode()+" 正在被引用,无法删除!");
		}else{
			super.remove(bfpValueObject);
		}
		
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		System.out.println("removeList");
		String codes = "";
		// Every record is checked before anything is deleted, so the whole list is removed or none
		// of it, and the error names all referenced codes together.
		for (int i = 0; i < valueObjects.size(); i++) {
			SupplyVO vo = (SupplyVO)valueObjects.get(i);
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(vo.getOid(),String.class));
			boolean isRelated = (Boolean) this.InvokeCtrlService("supplyisRelated", paramList);
			if(isRelated){
				codes +=vo.getCode() + ",";
			}
		}
		if("".equals(codes)){
			super.remove(valueObjects);
		}else{
			// Drops the trailing comma added after each code, e.g. "A,C," becomes "A,C".
			codes = codes.substring(0, codes.length()-1 );
			System.out.println(codes);
			throw new BfpException("材料编号:"+codes+" 正在被引用,无法删除!");
		}
		
	
	}
	
	/**
	 * The record goes to the "tempSaveInfo" service, and the object the service returns is handed
	 * back in place of the argument.
	 */
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
		bfpValueObject = (IBfpValueObject) InvokeCtrlService("tempSaveInfo",
				bfpValueObject, IBfpValueObject.class);
		return bfpValueObject;
	}
	
	public IBfpQueryMain getQueryMain(){
		// Built once per instance and reused; the struId parameter is read at each query, not when
		// the object is built.
		if (queryMain == null) {
		queryMain = new BfpQueryMain(){
			public List getQueryDataList(MQueryData mQueryData)
					throws BfpException {
				String struId = getParameter("struId");
				// A non-empty struId adds a prefix match on the supply type, e.g. "0001" also
				// matches "00010002"; single quotes are doubled so the value stays inside the SQL
				// literal.
				if (!StringUtils.isEmpty(struId))
				{
					// ---------------------------------------------------
					// add where condition for struId
					// ---------------------------------------------------
					mQueryData.getMQueryScheme().setValue("customWhere",
							" and SupplyVO_supplyType.struId like '" + struId.replace("'", "''") + "%' ");
				}
				List list = super.getQueryDataList(mQueryData);
				return list;
			}
		};
		}
		return queryMain;
	
	}
	
	

	@Override
	public void initHeaderUI() throws BfpException {
		
		// Data is initialised before the header tree setting is added and before the superclass
		// builds the header.
		this.initialData();
		// Points the header tree at the SupplyTypeMnt action and activity, with the given root
		// label.
		this.addInitData("headerTreeSetting", "{action:'SupplyTypeMnt',activitycode:'SupplyTypeMnt',root:'材料类别'}");
		super.initHeaderUI();
	
	
	}

	private Collection<IBasicDataVO> getAllProjecByCompany() {
		// The provider-class list is cached per login under loginNo + "productList". Only a
		// successful findAll result is cached, so after a failure the next call tries again.
		Collection projectList = (Collection)this.getBfpActivityContext().get(this.getLoginNo() + "productList");
		if(projectList ==null){
		List paramList = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new ProviderClassVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = new ServiceParam();
		param2.setParam((short) 3);
		param2.setParamType(short.class);
		

			try {
				projectList =(List)this.InvokeCtrlService("findAll",
						paramList);
				this.getBfpActivityContext().put(this.getLoginNo() + "productList" ,projectList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		return projectList;

	}
	
	private void initMyTreeData() { // 初始化树
		try {
			this.initialData();
		} catch (BfpException e) {
			e.printStackTrace();
		}
		ActionContext req = ActionContext.getContext();

		Collection productClassList = getAllProjecByCompany();
		
		List<ProviderClassVO> productList = new ArrayList<ProviderClassVO>();
		List<ProviderClassVO> subproducts = new ArrayList<ProviderClassVO>();
		
		 if(productClassList !=null){
		for (ProviderClassVO ppv : (List<ProviderClassVO>)productClassList) {
			// 根节点StruId长度为4
			if (ppv.getStruId().length() <= 4) {
				productList.add(ppv);
			}
			// 将子节点加入list
			else {
				
				subproducts.add(ppv);
				
				// Maps each child struId to its parent's struId by dropping the last four
				// characters, e.g. "00010002" maps to "0001".
				req.put(ppv.getStruId(), ppv.getStruId().substring(0,
						ppv.getStruId().length() - 4));
			}
		}
		 }
		req.put("productList", productList);
		req.put("subNode", subproducts);
		
	}
	

	private void queryProvider(){
		List paramList = new ArrayList();
		List paramList1 = new ArrayList();
		
		ServiceParam param1 = new ServiceParam();
		param1.setParam(this.getParameter("oid"));
		param1.setParamType(String.class);
		
		ServiceParam param2 = new ServiceParam();
		param2.setParam(new ProviderClassVO().getMClassValueObjectCode());
		param2.setParamType(String.class);
		paramList1.add(param2);
		paramList1.add(param1);
		List bfpValueObject = null;
		ProviderClassVO pvo = null;
			try {
				// The class code must come first and the oid second; the provider class found is
				// then used to look up its entries by struId.
				pvo = (ProviderClassVO)this.InvokeCtrlService("findByPrimaryKey",
						paramList1);
				ServiceParam param3 = new ServiceParam();
				param3.setParam(pvo.getStruId());
				param3.setParamType(String.class);
				paramList.add(param3);
				bfpValueObject=(List)this.InvokeCtrlService("findByProvider",
						paramList);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		// If a lookup fails, null values are stored here, so readers of "queryList" and "node"
		// must allow for null.
		this.getBfpActivityContext().put("queryList", bfpValueObject);
		this.getBfpActivityContext().put("node", pvo);
		
	}

	
	
	public void queryNode() throws BfpException{
		this.setUiEvent(true);
		String currentStruId = this.getParameter("currentStruId");//记录选择播代码
		
		// Reads the supply-type tree data that the SupplyTypeMnt activity cached for this login.
		List list = (List)this.getBfpMainContext().getContext(
				this.getLoginNo() + "SupplyTypeMnt").get("treeData");
		
		if(list==null||list.size()==0){
			throw new BfpException("请先录入 材料类别数据");
		}
			
	
		if (StringUtils.isEmpty(currentStruId)) {
				throw new BfpException("请选择材料类别");
		}
		SupplyTypeVO supply = null;
		// Linear search of the cached nodes for an exact struId match.
		for (Iterator it = list.iterator();it.hasNext();) { //根据上级代码在之前放在缓存的结果集中找到树节点供判断用
			SupplyTypeVO su = (SupplyTypeVO)it.next();
			if(su.getStruId().equals(currentStruId)){
				supply = su;
				break;
			}
			
		}
		// Only a leaf can hold supplies. returnValue reports "true" or "false" to the page, and a
		// non-leaf or unknown struId also raises an error.
		if(supply!=null && supply.isLeaf()){
			this.getBfpActivityContext().put("node", supply);
			addInitData("returnValue", "true");
		}else{
			
			addInitData("returnValue", "false");
			throw new BfpException("请选择材料类别");
		}
		
	}
	

	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		return super.findByPrimaryKey(mClassCode, oid);
	}
	
}
