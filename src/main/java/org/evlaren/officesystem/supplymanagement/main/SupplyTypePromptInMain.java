/*
 * Serves a picker that shows supply types as a tree and lists the supplies under a chosen type.
 * initial builds the tree from supply types with status 3 in the user's company and caches the raw
 * type list in a per-login activity context under "treeData". Each tree node links to
 * findNextLayer with its structure code. findNextLayer reads that cached list, so initial must run
 * first for the same login. It then queries supplies for every matching type, leaving out oids
 * already chosen and adding any caller filter and the company restriction.
 */
package org.evlaren.officesystem.supplymanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.taglib.data.TreeData;

/**
 * 物品参照Main
 */
public class SupplyTypePromptInMain extends BfpMain {
	
	/** 
	 * 根据操作码决定转向的结果，findNextLayer 单独处理，其余交给父类
	 */
	@Override
	public String getExecActionResult(MAction maction) {
		// Copies the request's activitycode into the page data before routing, so every action's
		// page gets it, whichever result is chosen.
		addInitData("activitycode", getParameterValue("activitycode"));
		if (maction.getCode().equals("findNextLayer")) {
			return "findNextLayer";                           /*路由转向    */
		}
		return super.getExecActionResult(maction);                  /*路由转向    */
	}
	
	/**
	*  初始化页面方法
	*  用于页面初始化的渲染设置
	 * @throws BfpException
	*/
	public void initial() throws BfpException{
		// Passed through unchanged; findNextLayer later reads it back as "except", a
		// comma-separated oid list ending in a separator.
		addInitData("except", getParameter("oids"));	//曾经输入的内容
		// Besides building the tree nodes, this fills the cached "treeData" type list that
		// findNextLayer depends on.
		addInitData("treeDatas", getTreeData());
	}//end initial()
	
	/**
	 * Matches by prefix, so clicking "0001" lists supplies of "0001" and every descendant such as
	 * "00010002". It runs one query per matching type and collects all rows into one list with the
	 * column titles.
	 */
	public void findNextLayer() throws BfpException {
		String struId = getParameter("struId");
		String except = getParameter("except");    //已经选出的
		if (except != null && !except.equals("")) {
			// Assumes a trailing separator: "'a','b'," becomes "'a','b'". Whatever the last
			// character is, it is dropped.
			except = except.substring(0, except.length() - 1); /* 去掉末尾的分隔符 */
		}
		// An empty code is a prefix of every code, so a missing struId queries every cached type.
		struId = struId == null ? "" : struId;

		/* 查询下一层节点list */
		List list = new ArrayList();
		// Filled only by getTreeData; if it never ran for this login the value is null and the
		// page gets an empty list.
		Collection treeDatas = (Collection) getBfpActivityContext().get(
				"treeData");

		if (treeDatas != null) {
			for (Iterator it = treeDatas.iterator(); it.hasNext();) {
				SupplyTypeVO supplyTypeVO = (SupplyTypeVO) it.next();
				String csruId = supplyTypeVO.getStruId();
				if (csruId.startsWith(struId)) {
					String hql = " from SupplyVO SupplyVO where SupplyVO.supplyType.oid=? ";
					List<Object> queryParams = new ArrayList<Object>();
					queryParams.add(supplyTypeVO.getOid());
					if (except != null && !except.equals("")) {
						// Each excluded oid gets its own placeholder: except "'a','b'" gives "not
						// in (?,?)" with parameters [typeOid, a, b], in that order.
						StringBuilder hqlBuilder = new StringBuilder(" from SupplyVO SupplyVO where SupplyVO.supplyType.oid=? and SupplyVO.oid not in (");
						String[] exceptOids = except.split(",");
						for (int i = 0; i < exceptOids.length; i++) {
							if (i > 0) {
								hqlBuilder.append(",");
							}
							hqlBuilder.append("?");
							// The quotes are removed because each oid is bound as a parameter
							// value, not written as a literal.
							queryParams.add(stripQuotes(exceptOids[i].trim()));
						}
						hql = hqlBuilder.append(")").toString();
					}
					// The caller's text is appended directly after the placeholders, so it must
					// carry its own leading connector such as " and ".
					hql = addCustomWhere(hql);//加入自定义的条件
					// The query already contains " where ", so addCompany appends " and
					// (SupplyVO.company in (...))".
					hql = addCompany("SupplyVO", hql); /* 加入公司限定条件 */
					List paraList = new ArrayList();
					// The service call takes two parameters in this order: the HQL string, then an
					// Object[] of values matching the placeholders left to right.
					ServiceParam serviceParam = new ServiceParam();
					serviceParam.setParam(hql);
					serviceParam.setParamType(String.class);
					paraList.add(serviceParam);
					serviceParam = new ServiceParam();
					serviceParam.setParam(queryParams.toArray());
					serviceParam.setParamType(Object[].class);
					paraList.add(serviceParam);
					
					List<SupplyVO> objList = (List) getServiceInvoker().servcieInvoker(
							null, "findByHQL", paraList); // 取得数据
					// Rows are appended in the order the cached types are iterated, not sorted.
					list.addAll(objList);
				}
			}
		}

		addInitData("valueObjectList", list);
		addInitData("tableTitle", getProductTableTitle());
	}//end findNextLayer()
	
	/**
	 * Keyed by login number plus "SupplyTypePromptIn", so each user has a separate cache. It is
	 * created and stored on first use, so this never returns null and later calls share the same
	 * context.
	 */
	public IBfpActivityContext getBfpActivityContext() {
		IBfpActivityContext bfpActivityContext = getBfpMainContext()
				.getContext(
						getLoginNo() + "SupplyTypePromptIn");
		if (bfpActivityContext == null) {
			bfpActivityContext = new BfpActivityContext();
			getBfpMainContext().setContext(
					getLoginNo() + "SupplyTypePromptIn",
					bfpActivityContext);
		}
		return bfpActivityContext;
	}
	
	/**
	 * 获取操作对象，没有时创建编码为 SupplyTypePromptIn 的活动
	 */
	public MActivity getMActivity() {
		// When the context holds no "activity", a new activity with this page's code is returned.
		MActivity activity = getBfpActivityContext() == null ? null
				: (MActivity) getBfpActivityContext().get("activity");
		if (activity == null) {
			activity = new MActivity();
			activity.setCode("SupplyTypePromptIn");
		}
		return activity;
	}
	
	/**
     * 获得树型数据
     * @return
     * @throws BfpException 
     */
	protected List getTreeData() throws BfpException{
		// Builds a TreeData node for each cached supply type. The list is returned sorted by name.
		List treeData = new ArrayList();
		Collection treeDatas = (Collection) getBfpActivityContext().get(
				"treeData");

		// The query runs only when the context has no cached list; later calls reuse the stored
		// collection.
		if (treeDatas == null) { 
			String hql = " from SupplyTypeVO SupplyTypeVO where SupplyTypeVO.status=? ";
			hql = addCompany("SupplyTypeVO", hql); /* 加入公司限定条件 */
		    List paraList = new ArrayList();
			ServiceParam serviceParam = new ServiceParam();
			serviceParam.setParam(hql);
			serviceParam.setParamType(String.class);
			paraList.add(serviceParam);
			serviceParam = new ServiceParam();
			// The status value is bound as a short to fill the single placeholder.
			serviceParam.setParam(new Object[] { (short) 3 }); 
			serviceParam.setParamType(Object[].class);
			paraList.add(serviceParam);
			treeDatas = (Collection) getServiceInvoker().servcieInvoker(null,
					"findByHQL", paraList); // 取得数据
			getBfpActivityContext().put("treeData", treeDatas);
		} 

		/* 合成 tree data */
		if (treeDatas != null) {
			for (Iterator it = treeDatas.iterator(); it.hasNext();) {
				SupplyTypeVO unitVO = (SupplyTypeVO) it.next();
				String struId = unitVO.getStruId();
				TreeData tr = new TreeData();
				tr.setId(struId);
				// Structure codes grow in 4-character segments: a null, empty or 4-character code
				// hangs under root "0", and "00010002" gets parent "0001".
				if (struId == null || struId.equals("") || struId.length() == 4) { /* 顶层节点 */
					tr.setPid("0");
				} else {
					tr.setPid(struId.substring(0, struId.length() - 4)); /* 上级结构编码 */
				}
				tr.setName(unitVO.getName());
				tr.setTarget("ProductTable");
				// The link sends the type's raw structure code and the current activitycode back
				// to findNextLayer.
				tr.setUrl("SupplyTypePromptIn.action?operation=findNextLayer&struId="
						+ unitVO.getStruId() 
						+ "&activitycode="+getParameter("activitycode"));
				tr.setLeaf(unitVO.isLeaf());
				treeData.add(tr);
				// The list is re-sorted after each node is added, ascending by name through
				// String.compareTo.
				Collections.sort(treeData, new Comparator(){
					public int compare(Object arg0, Object arg1) {
						if (((TreeData) arg0).getName().toString().compareTo(((TreeData) arg1).getName()) > 0){
							return 1;
						} else if (((TreeData) arg0).getName().toString().compareTo(((TreeData) arg1).getName().toString()) < 0){
							return -1;
						} else {
							return 0;
						}
					}
				});
			}//end for
		}
		return treeData;
	}//end getTreeData()
	
	/**
	 * The column list starts with a hidden oid column. It is followed by seven visible columns
	 * with fixed widths, in the order the table shows them.
	 */
	protected List getProductTableTitle() throws BfpException{
		List tt = new ArrayList();
		TableTitle title = null;

		title = new TableTitle();
		title.setName("oid");
		title.setDisplay("hidden");
		title.setAlign("left");
		tt.add(title);

		title = new TableTitle();
		title.setName("code");
		title.setDisplay("编码");
		title.setAlign("left");
		title.setWidth(60);
		tt.add(title);

		title = new TableTitle();
		title.setName("name");
		title.setDisplay("名称");
		title.setAlign("left");
		title.setWidth(100);
		tt.add(title);
		
		title = new TableTitle();
		title.setName("SupplyType");
		title.setDisplay("物品类别");
		title.setAlign("left");
		title.setWidth(80);
		tt.add(title);
		
		title = new TableTitle();
		title.setName("measureUnits");
		title.setDisplay("计量单位");
		title.setAlign("left");
		title.setWidth(70);
		tt.add(title);
		
		title = new TableTitle();
		title.setName("specification");
		title.setDisplay("规格型号");
		title.setAlign("left");
		title.setWidth(80);
		tt.add(title);
		
		title = new TableTitle();
		title.setName("origin");
		title.setDisplay("物品产地");
		title.setAlign("left");
		title.setWidth(80);
		tt.add(title);
		
		title = new TableTitle();
		title.setName("price");
		title.setDisplay("参考价格");
		title.setAlign("left");
		title.setWidth(80);
		tt.add(title);
		
		return tt;
	}//end getProductTableTitle()
	
	  /**
	   * 增加公司条件
	   * @param className String
	   *  1 类名
	   * @param hql String
	   *  2 HQL语句
	   * @return String
	   * 加入公司条件后的HQL语句
	   */
	  public String addCompany(String className, String hql) throws BfpException {
	    // The flag is always true, so both branches always add a company condition. Only a
	    // qualified class name gets the alias prefix and the global check.
	    boolean needCompany = true;
	    if (className != null) {
	      className = className + ".";
	      if (needCompany) {
	        // A login number is required; null or empty fails before any lookup.
	        if (this.getLoginNo() == null || this.getLoginNo().length() == 0) {
	          throw new IllegalArgumentException("the login number must not be null!");
	        }
	        // Uses the company registered for the login, falling back to the user's company. If
	        // neither exists, it throws IllegalArgumentException.
	        CompanyVO com = ServiceContext._singleton().getCompany(this.
	            getLoginNo());
	        if (com == null) {
	          com = ServiceContext._singleton().getUser(this.getLoginNo()) == null ? null :
	              ServiceContext._singleton().getUser(this.getLoginNo()).
	              getCompany();
	        }
	        if (com == null) {
	          throw new IllegalArgumentException("the company must not be null!");
	        }
	        String companyCondition = "";
	        //公司oid集合
	        ArrayList arrCompanyOids = new ArrayList();
	        //加入当前用户所在的公司
	        arrCompanyOids.add(com.getOid());
	        try {
	          //类名是否以VO结尾
	          if (className.endsWith("VO.")) {
	            //得到类编码：去VO
	            String className1 = className.substring(0, className.length() - 3);
	            // The class code is the name without "VO.", so "SupplyVO." looks up "Supply". If
	            // that class is global pull and the user's company oid is not
	            // "_DefaultCompanyOId", records of that oid are also allowed.
	            MClassDomain classDomain = (MClassDomain) BeanFactoryUtil.
	                _singleton().getBean("mClassDomain");

	            MClass mclass = (MClass) (Object) classDomain.findAllByCode(this.getLoginNo(),
	                className1);
	            if (mclass != null) {
	              //是全局的
	              if (mclass.isGlobalPull()) {
	                 //当前的公司不是系统管理员的公司
	                if (! ("_DefaultCompanyOId").equals(this.getUser().getCompany().getOid())) {
	                  //加集团的
	                  arrCompanyOids.add( ("_DefaultCompanyOId"));
	                }
	              }
	            }

	          }
	        }
	        catch (Exception e) {
	          // Any failure in the metadata lookup is rethrown as BfpException.
	          throw BfpException.get(e);
	        }
	        //获得相关公司字符串，如：'11111111','2222222222'，这个是加上“，”的话，下面再去除最后一个“，”
	        String companyOids = new String();
	        if (arrCompanyOids !=null && !arrCompanyOids.isEmpty()) {
				for (int i = 0; i < arrCompanyOids.size(); i++) {
					// Each oid is quoted and followed by a comma, which is trimmed below. For
					// example ['c1','_DefaultCompanyOId'] gives "(SupplyVO.company in
					// ('c1','_DefaultCompanyOId'))". Oids go in as literals, not bound parameters.
					companyOids += "'" + arrCompanyOids.get(i) + "',";
				}
	        }
	        //组装得到如：(SupplyVO.company in ('11111111','2222222222'))
	        companyCondition = companyCondition + "(" + className +
	            "company in (" + companyOids.substring(0, companyOids.length() - 1) +
	            "))";
	        //是否存在where
	        if (hql.indexOf(" where ") != -1) {
	          // Only " where " with spaces on both sides is detected; the queries here always
	          // contain it, so this branch is taken.
	          hql = hql + " and " + companyCondition;
	        }
	        else {
	          hql = hql + " where " + companyCondition;
	        }
	      }
	    }
	    else {
	      // Same company lookup with no alias and no global check, so only the user's own company
	      // is allowed.
	      if (needCompany) {
	        if (this.getLoginNo() == null || this.getLoginNo().length() == 0) {
	          throw new IllegalArgumentException("the login number must not be null!");
	        }
	        CompanyVO com = ServiceContext._singleton().getCompany(this.
	            getLoginNo());
	        if (com == null) {
	          com = ServiceContext._singleton().getUser(this.getLoginNo()) == null ? null :
	              ServiceContext._singleton().getUser(this.getLoginNo()).
	              getCompany();
	        }
	        if (com == null) {
	          throw new IllegalArgumentException("the company must not be null!");
	        }
	        //公司oid集合
	        ArrayList arrCompanyOids = new ArrayList();
	        //加入当前用户所在的公司
	        arrCompanyOids.add(com.getOid());
	        //获得相关公司字符串，如：'11111111','2222222222'，这个是加上“，”的话，下面再去除最后一个“，”
	        String companyOids = new String();
	        if (arrCompanyOids !=null && !arrCompanyOids.isEmpty()) {
				for (int i = 0; i < arrCompanyOids.size(); i++) {
					companyOids += "'" + arrCompanyOids.get(i) + "',";
				}
	        }
	        //组装得到如：(company in ('11111111','2222222222'))
	        String companyCondition = "";
	        // With a single oid "c1" this yields "(company in ('c1'))".
	        companyCondition = companyCondition + "(company in (" + companyOids.substring(0, companyOids.length() - 1) +
	            "))";

	        if (hql.indexOf(" where ") != -1) {
	          hql = hql + " and " + companyCondition;
	        }
	        else {
	          hql = hql + " where " + companyCondition;
	        }
	      }
	    }
	    return hql;
	  }
	  
	  //去掉两端的单引号
	  private static String stripQuotes(String value) {
		// A value is stripped only when quoted at both ends; a lone "'" has length 1 and is
		// returned unchanged.
		if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	  }
	  
	  //自定义过滤条件 
	  private String addCustomWhere(String hql) {
		if (!StringUtils.isEmpty(this.getParameter("activitycode"))) {
			// The context belongs to the calling page (login plus its activity code), which stores
			// its filter under "promptParamCustomWhere". A context must exist whenever
			// activitycode is given.
			IBfpActivityContext bfpActivityContext = getBfpMainContext().getContext(getLoginNo() + this.getParameter("activitycode"));//根据用户和当前选中界面来动态获取上下文
			String customWhere = (String)bfpActivityContext.get("promptParamCustomWhere");
			if (!StringUtils.isEmpty(customWhere)) {
				hql = hql + customWhere;
			}
		}
		return hql;
	  }
}
