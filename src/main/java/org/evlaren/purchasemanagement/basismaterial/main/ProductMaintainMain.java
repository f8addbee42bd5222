/*
 * Maintains products filed under a tree of product classes. Every action that completes is
 * followed by initMyTreeData, which reads the product classes cached per login and puts root and
 * child nodes into the request for the tree. queryProduct records the chosen class as "nowNode"
 * together with its products. queryNode checks that this node is a leaf, defaulting to the first
 * cached class, and createNewValueObject attaches it to each new product.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductClassVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 物料维护主界面
 * 
 */
public class ProductMaintainMain extends GeneralBasicDataMain implements
		IProductMaintainMain {

	/**
	 * Handles three action codes itself and passes the rest to the inherited handler. An exception
	 * skips initMyTreeData, so the tree is rebuilt only when the action returns normally.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("queryProduct"))
			queryProduct();
		else if (action.getCode().equals("queryAll"))
			queryAll();
		else if (action.getCode().equals("create"))
			create();
		else
			super.execAction(action);
		initMyTreeData();
	}

	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode()))
			return "showInformation";
		return super.getExecActionResult(action);
	}

	/**
	 * Loads every product into "queryList" via findAll. The class is named through a fresh value
	 * object's class code, and that object also gets "nowNode" as its class.
	 */
	private void queryAll() throws BfpException {
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(((ProductVO) createNewValueObject())
				.getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		List bfpValueObject = null;
		try {
			// Failures are passed on to the caller.
			bfpValueObject = (List) InvokeCtrlService("findAll", paramList);
		} catch (BfpException e) {
			throw e;
		}
		getBfpActivityContext().put("queryList", bfpValueObject);
	}

	// ----------------初始化树数据
	@SuppressWarnings("unchecked")
	private Collection<IBasicDataVO> getAllProductByCompany() {
		// Product classes are cached under login number + "productMainList". When findAll fails,
		// the error is only printed and null is returned, so nothing is cached and the next call
		// queries again.
		Collection ProductList = (Collection) getBfpActivityContext().get(
				getLoginNo() + "productMainList");
		if (ProductList == null) {
			List paramList = new ArrayList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new ProductClassVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			ServiceParam param2 = new ServiceParam();
			param2.setParam((short) 3);
			param2.setParamType(short.class);
			try {
				ProductList = (List) InvokeCtrlService("findAll", paramList);
				getBfpActivityContext().put(getLoginNo() + "productMainList",
						ProductList);
			} catch (BfpException e) {
				e.printStackTrace();
			}

		}
		return ProductList;
	}

	/**
	 * Splits classes by struId length. Ids of up to four characters are roots in "productList";
	 * longer ones go to "subNode" with subOid set to the id minus its last four characters. Both
	 * lists go on the current xwork ActionContext and are empty when no classes are cached.
	 */
	private void initMyTreeData() {
		ActionContext req = ActionContext.getContext();
		Collection productClassList = getAllProductByCompany();
		Collection productList = new ArrayList();
		Collection subproducts = new ArrayList();
		if (productClassList != null) {
			for (ProductClassVO ppv : (List<ProductClassVO>) productClassList) {
				if (ppv.getStruId().length() <= 4) {
					productList.add(ppv);
					continue;
				} else {// 是子节点
					subproducts.add(ppv);
					ppv.setSubOid(ppv.getStruId().substring(0,
							ppv.getStruId().length() - 4));
				}
			}
		}
		req.put("productList", productList);
		req.put("subNode", subproducts);
	}

	// ----跟当前树节点查询
	private void queryProduct() throws BfpException {

		List paramList=new ArrayList();
		
		// findByPrimaryKey receives the class code first and the requested oid second.
		List paramList1 = new ArrayList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(getParameter("oid"));
		param1.setParamType(String.class);

		ServiceParam param2 = new ServiceParam();
		param2.setParam((new ProductClassVO() ).getMClassValueObjectCode());
		param2.setParamType(String.class);

		paramList1.add(param2);
		paramList1.add(param1);

		List bfpValueObject = null;
		ProductClassVO pcvo = null;
		try {
			pcvo = (ProductClassVO) InvokeCtrlService("findByPrimaryKey",
					paramList1);
			// If no class is found, pcvo is null and
			// "queryList" and "nowNode" become null.
			if (pcvo != null) {
			ServiceParam param3=new ServiceParam();
			param3.setParam(pcvo.getStruId());
			param3.setParamType(String.class);
			
			paramList.add(param3);
			
			// The class's products are then fetched by its struId.
			bfpValueObject = (List) InvokeCtrlService("findByProduct",
					paramList);
			}
		} catch (BfpException e) {
			throw e;
		}
		getBfpActivityContext().put("queryList", bfpValueObject);
		getBfpActivityContext().put("nowNode", pcvo);
	}

	// ------------添加记录(用于前台判断是否新建记录)
	public void queryNode() throws BfpException {
		// Reports through returnValue whether a record may be created. It is "true" only for a
		// leaf class; a non-leaf class or an empty class cache sets "false" and throws.
		super.setUiEvent(true);
		ProductClassVO pcvo = (ProductClassVO) getBfpActivityContext().get(
				"nowNode");
		// -------------如果传進來的參數爲空则赋默认值
		if (pcvo == null) {
			List list = (List) getBfpActivityContext().get(
					getLoginNo() + "productMainList");
			if (list == null || list.isEmpty()) {
				addInitData("returnValue", "false");
				throw new BfpException("请先录入 物料分类 数据");
			}
			// Without a selected node, the first cached class is used and stored as nowNode for
			// later calls.
			pcvo = (ProductClassVO) list.get(0);
			getBfpActivityContext().put("nowNode", pcvo);
		}
		if (!pcvo.isLeaf()) {
			addInitData("returnValue", "false");
			throw new BfpException("非叶节点无法新建");
		} else
			addInitData("returnValue", "true");
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The new product's class is whatever nowNode holds, which is null if no class has been
		// chosen or defaulted yet.
		ProductVO pv = (ProductVO) super.createNewValueObject();
		ProductClassVO pcvo = (ProductClassVO) getBfpActivityContext().get(
				"nowNode");
		pv.setProductClass(pcvo);
		return pv;
	}

}
