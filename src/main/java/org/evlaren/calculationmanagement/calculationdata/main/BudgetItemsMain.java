/*
 * Backs the budget item tree screen. It creates, edits and lists items, and it restructures the
 * tree by rewriting each item's struid. A struid is a path code built from 4-character base-36
 * segments, one per level: a top-level code like 0001 has children like 00010001. Inserts, moves,
 * promotions and demotions follow one pattern. They read [oid, struid] rows through findNodeUtils
 * and compute new codes with genStruID or updateStruIdValue. They re-prefix every descendant so
 * its suffix survives, then send the rows in one batch through performByListDataUtils or park them
 * on the value object under updateDatas. Grid rendering sorts rows by struid so parents precede
 * children, and the create menu ids feed the createType branch of create.
 */
package org.evlaren.calculationmanagement.calculationdata.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSONObject;

import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * The 4-character level width is hard-coded in setReadlyColumn, genStruID, upgradeNode and
 * updateStruIdValue, so a change must touch all of them.
 */
public class BudgetItemsMain extends GeneralBasicDataMain implements IBudgetItemsMain
{

	/**
	* Method getExecActionResult.
	* @param currentAction
	* @return String
	*/
	public String getExecActionResult(MAction currentAction)
	{
		return super.getExecActionResult(currentAction);
	}

	/**
	* Method execAction.
	* @param action
	* @throws BfpException
	*/
	public void  execAction(MAction action) throws BfpException
	{
		super.execAction(action);
	}

	/**
	* Comment : 创建新的VO,即通过VO工厂来创建对应于当前Class的VO实例
	* @return IBfpValueObject
	*/
	protected IBfpValueObject createNewValueObject() throws BfpException
	{
		// The cast relies on the inherited factory producing a BudgetItemsVO for this class.
		BudgetItemsVO vo = (BudgetItemsVO) super.createNewValueObject(); 
		//初始化启用
		vo.setEnable(true);
		return vo;
	}

	/**
	* Comment : 保存数据
	* @param dataObject
	* @return IBfpValueObject
	*/
	public IBfpValueObject save(IBfpValueObject dataObject) throws BfpException
	{
		return super.save(dataObject);
	}

	/**
	* Comment : 页面初始化操作
	*/
	public void initial() throws BfpException
	{
		super.initial();
	}

	/**
	* Method fresh, 按当前查询方案重新查询后刷新
	* @throws BfpException
	*/
	public void fresh() throws BfpException
	{
		// Reruns the current scheme through getQueryMain so the full, unpaged list is loaded
		// before the inherited refresh runs.
		find(getQueryMain().getCurrentScheme());
		super.fresh();
	}

	public void modify() throws BfpException {
		super.modify();
		// The inherited modify has loaded the item by now, so its read-only flags can be derived
		// from its top-level ancestor.
		BudgetItemsVO vo = (BudgetItemsVO) getValueObject();
		if (vo != null) {
			setReadlyColumn(vo);
		}
	}

	/**
	 * For an item below the top level, reads its top-level ancestor, the first 4 characters of
	 * struid (000100a2 gives 0001). Where the ancestor's balance-payments or budget-subject-type
	 * value is other than -1 or 0, it adds balanceR or subjectType to the init data. The subject
	 * type is also copied onto vo; the balance value is not.
	 */
	private void setReadlyColumn(BudgetItemsVO vo) throws BfpException {
		//此预算项目不是第一级预算时，需读取是否单独编制分摊参数以及预算主体类型
	
		if (vo.getStruid().length() == 4) {
			return;
		}
		String newStruid = vo.getStruid().substring(0, 4);
		// 执行sql
		String sql = "select fbalancePayments,fcontrolNode,fbudgetSubjectType from tBudgetItems where fstruid='"
				+ escapeSql(newStruid) + "'";
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(sql, String.class);
		paramList.add(param);
		// Rows come back as Lists of column values read by position in select order: 0 balance
		// payments, 1 control node, 2 subject type.
		List list = (List) InvokeCtrlService("findBySql",
				paramList);
		if (list == null) {
			return;
		}

		for (int i = 0; i < list.size(); i++) {
			List li = (List) list.get(0);
			if (li == null || li.isEmpty())
				continue;
			// balancePayments
			Object object = li.get(0);
			// Both -1 and 0 count as not set; a stored 2, for example, adds balanceR.
			if (object != null && !"-1".equals(object.toString())
					&& !"0".equals(object.toString())) {
				addInitData("balanceR", true);
			}
			// budgetSubjectType
			Object subjectType = li.get(2);
			// Like column 0, a null fbudgetSubjectType is treated as no value set.
			if (subjectType != null && !"-1".equals(subjectType.toString())
					&& !"0".equals(subjectType.toString())) {
				// parseShort throws NumberFormatException if the column text is not a short
				// integer.
				vo.setBudgetSubjectType(Short.parseShort(subjectType.toString()));
				addInitData("subjectType", true);
			}

		}
	}

	// 查询主控，查询当前类时不分页，取全部数据
	IBfpQueryMain queryMain = null;

	public IBfpQueryMain getQueryMain()
	{
		if (queryMain == null)
		{
			// The anonymous subclass is created once and cached in queryMain. Only queries whose
			// scheme class equals getMClass() are widened to rows 0 through Integer.MAX_VALUE, so
			// the grid receives the whole tree at once; other queries keep their range.
			queryMain = new BfpQueryMain()
			{ 
				public List getQueryDataList(MQueryData queryData) throws BfpException 
				{ 
					if ( queryData.getMQueryScheme().getMClass().equals(getMClass()))
					{
						queryData.setFrom(0);
						queryData.setCount(Integer.MAX_VALUE);
					}
					return super.getQueryDataList(queryData); 
				} 
			};
		}
		return queryMain;
	};

	/**
	 * Fills the new item's struid according to the createType request parameter, whose values 1 to
	 * 4 match the create menu ids built in getListMenuName. 1 is a new top-level item, 2 a child
	 * of the item given by oid and struid, 3 an insert before that item and 4 an insert after it.
	 * Any other value behaves like 1.
	 */
	public void create() throws BfpException {
		super.create();
		// 新建
		String newStruid = "";
		String oid = "";
		String checkStruid = "";
		BudgetItemsVO vo = (BudgetItemsVO) getValueObject();
		// A new item has no children yet.
		vo.setLeaf(true);
		String createType = this.getParameter("createType");
		if ("1".equals(createType)) {
			// 新建
			// 需要对struid值进行赋值
			newStruid = genStruID(null);
			vo.setStruid(newStruid);
		} else if ("2".equals(createType)) { 
			//新建子节点需要特殊处理的字段
			oid = getParameter("oid");
			// The parent row supplies balance payments and budget subject type for the child, read
			// by column position as in setReadlyColumn.
			String sql = "select fbalancePayments,fcontrolNode ,fbudgetSubjectType from tBudgetItems where foid='"
					+ escapeSql(oid) + "'";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			List list = (List) InvokeCtrlService("findBySql",
					paramList);
			// With no parent row nothing is inherited, and the struid is still generated below.
			if (list==null||list.size()==0){
				//新建在根节点的子节点
			}else{
				for (int i = 0; i < list.size(); i++) {
					List li = (List) list.get(0);
					if (li == null || li.isEmpty())
						continue;
					// balancePayments
					Object object = li.get(0);
					if (object != null && !"-1".equals(object.toString())
							&& !"0".equals(object.toString())) {
						// Unlike setReadlyColumn, the balance value itself is copied onto the
						// child, not just flagged.
						vo
								.setBalancePayments(Short.parseShort(object.toString()));
						addInitData("balanceR", true);
					}

					// budgetSubjectType
					Object subjectType = li.get(2);
					if (!"-1".equals(subjectType.toString())
							&& !"0".equals(subjectType.toString())) {
						vo.setBudgetSubjectType(Short.parseShort(subjectType
								.toString()));
						addInitData("subjectType", true);
					}

				}

			}
//需求把prid 也就是父节点的编码后面加上四位码
			checkStruid = this.getParameter("struid");
			newStruid = genStruID(checkStruid);
			vo.setStruid(newStruid);
		
		} else if ("3".equals(createType)) {
			// 之前插入
			//获取页面的参数，以及oid、以及下一参数（当前节点的struid）
			checkStruid = this.getParameter("struid");
			oid=this.getParameter("oid");
			//之前插入则要求这些项目的struid需要加１-第一步
			befortInsertNode(oid,checkStruid,vo);
			// The new item now has a struid, so its top-level ancestor flags are read as in
			// modify.
			this.setReadlyColumn(vo);
		} else if ("4".equals(createType)) {
			//之后插入
			//获取页面的参数，以及oid、以及下一参数（当前节点的struid）
			checkStruid = this.getParameter("struid");
			oid=this.getParameter("oid");
			//之后插入则要求这些项目的struid需要加１-第一步
			afterInsertNode(oid,checkStruid,vo);
			this.setReadlyColumn(vo);
		}else{
			newStruid = genStruID(null);
			vo.setStruid(newStruid);
		}
		

	}

	/**
	 * Tells the page whether a node can move by putting returnValue into the init data. It puts
	 * moveUp when the node is first in the same-level list and moveDown when it is last. It puts
	 * true for any other moveType, and nothing at all when the requested move is possible. The
	 * findNodeUtils type 1 list is treated as ordered, with the oid in column 0.
	 */
	public void checkfirst(){
		//因为存在节点的移动，判断是否是列表的第一个
		//首先向service层获取当前要移动状态的节点的structid和和它本身
		//向请求获得节点的oid，structid，moveType
		
		 this.setUiEvent(true);
		
		String oid=this.getParameter("oid");
		String checkStruid =this.getParameter("struid");
		String moveType = this.getParameter("moveType");
		
		// 用structid查找当前节点的数据以及当前层其他的数据
		//当前数据（oid，structid）-current_Int 当前层和层之间的数据 [[oid,structid]]-array_Int
		//type 1 -当前层和以上的数据 param:structid,oids 2-找当前层之间的数据，param ,prid,spid 3-当前节点下的数据 param,struid 
	
		//type-1
		List list = findNodeUtils(oid,checkStruid,1);
		if ("moveUp".equals(moveType)) {
			//上移操作
			//当前节点跟父节点是否第一个
			if(list!=null&&list.size()>0)
			{
				List same=(List) list.get(0);
				//当前节点是同层第一个就不能上移
				String oids=(String) same.get(0);
				// For a level list [A, B, C], moveUp on A reports moveUp, while moveUp on B adds
				// nothing.
				if(oid.equals(oids))
				{
					this.addInitData("returnValue", "moveUp");
				}
			}
			
		}else if("moveDown".equals(moveType)){
			//下移操作
			if(list!=null&&list.size()>0)
			{
				// The last row ends the level, so if it holds this node, moveDown is reported.
				List same=(List) list.get(list.size()-1);
				//当前节点是同层最后一个就不能下移
				String oids=(String) same.get(0);
				if(oid.equals(oids))
				{
					this.addInitData("returnValue", "moveDown");
				}
			}
		}
		else{
		this.addInitData("returnValue", true);

		}
	}
	/**
	 * Promotes a node one level so it becomes the sibling right after its former parent. Example:
	 * node 00010003 under 0001 becomes 0002, and its descendant 000100030001 becomes 00020001. The
	 * parent's later siblings 0002 and 0003 shift to 0003 and 0004 with their descendants, so the
	 * reused code cannot collide. All rows go out in one batch, and if the node was the only
	 * child, the parent is then marked as a leaf.
	 */
	public void upgradeNode() throws BfpException{

		this.setUiEvent(true);
		
		String oid=this.getParameter("oid");
		String checkStruid =this.getParameter("struid");
		List lists=new ArrayList();//需要更新的数据集合
		//第一步-当前节点的struid改为父节点struid末4位加1
		List curs=new ArrayList(2);
		curs.add(0,oid);
		curs.add(1,checkStruid);
		// Dropping the last segment gives the parent's code. A top-level node yields an empty
		// string and is answered with true without any change. The code must be at least 4
		// characters long.
		String parentStruid=checkStruid.substring(0, checkStruid.length()-4);
		if(parentStruid==null||"".equals(parentStruid))
		{
			this.addInitData("returnValue", true);
			return ;//没有父节点 不能升级
		}
		//只有当前一个子节点时，升级后父节点成为叶子节点
		List sames=findNodeUtils(oid,checkStruid,1);
		// This is read before anything changes: a same-level list holding only the node means the
		// parent loses its last child.
		boolean parentLeaf=sames!=null&&sames.size()==1;
		//升级后的struid为父节点struid末4位加1
		String newCheckStruid=updateStruIdValue(parentStruid,1);
		curs.set(1, newCheckStruid);
		//找出要改变对象的子节点
		//开始升级后的子节点
		List curListLines=findNodeUtils(oid,checkStruid,3);
		//开始循环处理当前结点行及其子项
		if(curListLines!=null&&curListLines.size()!=0){
			for(int i=0;i<curListLines.size();i++)
			{
				List curListLine=(List) curListLines.get(i);
				//子节点的struid
				String curLineStruid=(String) curListLine.get(1);
				// The descendant keeps whatever follows the node's old code and gets the new code
				// as prefix.
				String endCurLineStruid=curLineStruid.substring(checkStruid.length(),curLineStruid.length());
				//变化之后的curLineStruid 新struid加上原后缀
				String newEndCurLine=newCheckStruid+endCurLineStruid;
				curListLine.set(1, newEndCurLine);
			}
			//加入待更新集合
			lists.addAll(curListLines);
		}
		//第二步-找到父节点同层中struid大于父节点的节点，struid需要加1
		List parents=findNodeUtils(oid,parentStruid,1);
		for(int i=0;i<parents.size();i++){
			List parent=(List) parents.get(i);
			String parStruid=(String) parent.get(1);
			String parOid=(String)parent.get(0);
			//大于对象的父节点为需要更新的
			if(parStruid.compareTo(parentStruid)>=1){
					String newParStruid=updateStruIdValue(parStruid,1);
					parent.set(1, newParStruid);
				
					lists.add(parent);
			
					//找出,更新当前行的下属子节点
				List parEnds=findNodeUtils(parOid,parStruid,3);
				if(parEnds!=null&&parEnds.size()!=0){
					for(int j=0;j<parEnds.size();j++){
						List parEnd=(List) parEnds.get(j);
						if(parEnd!=null&&parEnd.size()>0)
						{
							String parEndStruid=(String) parEnd.get(1);
							String endsStruid=parEndStruid.substring(parStruid.length(),parEndStruid.length());
							String npeStruid=newParStruid+endsStruid;
							parEnd.set(1, npeStruid);
						}
					}
					lists.addAll(parEnds);
		}
			}
	}
		// The node's own row goes in last, after all descendant and sibling rows.
		lists.add(curs);
			//批量调整所有数据
		this.performByListDataUtils(lists);
		// parentStruid itself did not move, because only codes greater than it were shifted.
		if(parentLeaf){
			String sql = "update tBudgetItems set fleaf=1 where fstruid='"+ escapeSql(parentStruid) +"'";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql, String.class));
			InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
		}
		
		this.addInitData("returnValue", true);
		
	}
	
	//降级
	public void demotionNode() throws BfpException{
		// Demotes a node to become the last child of its preceding sibling and re-prefixes its
		// descendants. The node needs a preceding row in the same-level list. indexOf finds it by
		// element-wise List equality, so that row must equal [oid, struid] exactly.
		this.setUiEvent(true);
		String oid=this.getParameter("oid");
		String checkStruid =this.getParameter("struid");
		//先获得当前节点的上一个节点的oid以及structid
		// 1.-降级后的struid：上一个节点的子节点中最后一个之后
		// 2.-调整降级后节点的子节点
		// 3-由于降级 先变成了子节点需要更新父节点的leaf
		List lists=new ArrayList();//需要更新的数据
		//设置好oid和structid
		List curs=new ArrayList(2);
		curs.add(0,oid);
		curs.add(1,checkStruid);
		List list = findNodeUtils(oid,checkStruid,1);
		int index=list.indexOf(curs);
		List ups=(List)list.get(index-1);
		String upStruid=(String) ups.get(1);
		String upOid=(String) ups.get(0);
		//新struid为上一节点最后一个子节点加1，没有子节点时为上一节点struid加1001
		boolean flag=false;//是否作为上一节点的第一个子节点
		String newCheckStruid = "";
		// Type 2 lists the preceding sibling's children here, and the last row is taken as the
		// largest code. Example: preceding sibling 0002 with last child 00020003 gives 00020004.
		// With no children, the node becomes 00021001 and the sibling is marked non-leaf.
		List beforeLists = findNodeUtils(upOid,upStruid,2);
		//从后前开始找到第一个,也是正序的最后一个
		if(beforeLists!=null&&beforeLists.size()!=0){
			List before=(List)beforeLists.get(beforeLists.size()-1);
		String beforeEnd=(String) before.get(1);
		newCheckStruid=updateStruIdValue(beforeEnd,1);
		}

		if(newCheckStruid==null||"".equals(newCheckStruid))
		{
			//降级后作为第一个
			newCheckStruid=upStruid+"1001";
			flag=true;
		}
		curs.set(1, newCheckStruid);//（提交数据结构）
	
		//查询被降级节点的下属
		List curListLines=findNodeUtils(oid,checkStruid,3);
		//开始循环处理当前结点行及其子项
		if(curListLines!=null&&curListLines.size()!=0){
			for(int i=0;i<curListLines.size();i++)
			{
				List curListLine=(List) curListLines.get(i);
				//子节点的struid
				String curLineStruid=(String) curListLine.get(1);
				String endCurLineStruid=curLineStruid.substring(checkStruid.length(),curLineStruid.length());
				//变化之后的curLineStruid 新struid加上原后缀
				String newEndCurLine=newCheckStruid+endCurLineStruid;
				curListLine.set(1, newEndCurLine);
			}
			lists.addAll(curListLines);
		}
		lists.add(curs);
		// The sibling's leaf flag is written before the batch. A failure there is printed and
		// rethrown, so the batch is not sent.
		if(flag){
			//上一节点不再是叶子节点
			String sql = "update tBudgetItems set fleaf=0 where foid='"+ escapeSql(upOid) +"'";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			try {
				InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
			} catch (BfpException e) {
				e.printStackTrace();
				throw e;
			}
		}
		this.performByListDataUtils(lists);
		this.addInitData("returnValue", true);

	}
	
	/**
	 * Changes no data; it only answers true.
	 */
	public void moveUpNode() throws BfpException {
		this.setUiEvent(true);
		this.addInitData("returnValue", true);
		
	}
	//移动方案节点
	
	public void movePlanNode(){
		
		// Swaps a node with its neighbour in the same-level list, the previous one for moveUp and
		// the next one for moveDown. It exchanges their codes and re-prefixes both subtrees.
		// Example for moveUp: node 0003 with child 00030001 and previous 0002 with child 00020005
		// end as 0002 with 00020001 and 0003 with 00030005. Every query reads the unchanged table,
		// since nothing is written before the single batch, and any other moveType changes
		// nothing.
		this.setUiEvent(true);
		
		String oid=this.getParameter("oid");
		String checkStruid =this.getParameter("struid");
		//也就是改变结构
		//向请求获得节点的oid，structid，moveType
		List curs=new ArrayList(2);
		curs.add(0,oid);
		curs.add(1,checkStruid);
		
		String moveType = this.getParameter("moveType");
		
		// 用structid查找当前节点的数据以及当前层其他的数据
		//当前数据（oid，structid）-current_Int 当前层和层之间的数据 [[oid,structid]]-array_Int
		List lists=new ArrayList();
		//判断此节点是上移还是下移
		if("moveUp".equals(moveType)){
			
			//type 1 -当前层和以上的数据 param:structid,oids 2-找当前层之间的数据，param ,prid,spid 3-当前节点下的数据 param,struid 
			List list = findNodeUtils(oid,checkStruid,1);
			// Requires a previous row; the node's row is matched by List equality on [oid,
			// struid].
			int index=list.indexOf(curs);
			List ups=(List)list.get(index-1);
			String upStruid=(String) ups.get(1);
			String upOid=(String) ups.get(0);
			
			curs.set(1, upStruid);
			ups.set(1, checkStruid);
			lists.add(ups);
			lists.add(curs);
			//找到上一节点的子节点并且更新
			String oldStruid="";
			String endStruid="";
			String newStruid="";
			// upStruid still holds the neighbour's old code, so its descendants are found although
			// its row was already reassigned in memory.
			List upLists=findNodeUtils(upOid,upStruid,3);
			if(upLists!=null){
				for(int i=0;i<upLists.size();i++){
					List upList=(List) upLists.get(i);
					oldStruid=(String) upList.get(1);
					endStruid=oldStruid.substring(upStruid.length(),oldStruid.length());
					newStruid=checkStruid+endStruid;
					upList.set(1, newStruid);
				}
			}
			lists.addAll(upLists);
			//找到当前的节点并且修改
			List curLists=findNodeUtils(oid,checkStruid,3);
			if(curLists!=null){
				for(int i=0;i<curLists.size();i++){
					List curList=(List) curLists.get(i);
					oldStruid=(String) curList.get(1);
					endStruid=oldStruid.substring(checkStruid.length(),oldStruid.length());
					newStruid=upStruid+endStruid;
					curList.set(1, newStruid);
					}
			}
			lists.addAll(curLists);
			//进行最终调整
			this.performByListDataUtils(lists);
		}else if ("moveDown".equals(moveType)){
			//也就是当前的structid和，下节点structid改变
			//向请求获得节点的oid，structid，moveType
			List list = findNodeUtils(oid,checkStruid,1);
			int index=list.indexOf(curs);
			List downs=(List)list.get(index+1);
			String downStruid=(String) downs.get(1);
			String downOid=(String) downs.get(0);
			
			curs.set(1, downStruid);
			downs.set(1, checkStruid);
			lists.add(downs);
			lists.add(curs);
			//找到下一节点的子节点并且更新
			String oldStruid="";
			String endStruid="";
			String newStruid="";
			List upLists=findNodeUtils(downOid,downStruid,3);
			if(upLists!=null){
				for(int i=0;i<upLists.size();i++){
					List upList=(List) upLists.get(i);
					oldStruid=(String) upList.get(1);
					endStruid=oldStruid.substring(downStruid.length(),oldStruid.length());
					newStruid=checkStruid+endStruid;
					upList.set(1, newStruid);
				}
			}
			lists.addAll(upLists);
			//找到当前的节点并且修改
			List curLists=findNodeUtils(oid,checkStruid,3);
			if(curLists!=null){
				for(int i=0;i<curLists.size();i++){
					List curList=(List) curLists.get(i);
					oldStruid=(String) curList.get(1);
					endStruid=oldStruid.substring(checkStruid.length(),oldStruid.length());
					newStruid=downStruid+endStruid;
					curList.set(1, newStruid);
					}
			}
			lists.addAll(curLists);
			//进行最终调整
			this.performByListDataUtils(lists);
		}
		
	
		this.addInitData("returnValue", true);
	}
	

	/**
	 * Changes no data; it only adds return set to true to the init data.
	 */
	public void moveDownNode() throws BfpException {
		this.setUiEvent(true);
		
		this.addInitData("return", true);
			
	}
	
	/**
	 * Shifts each same-level row whose code is greater than checkStruid up by one and re-prefixes
	 * its descendants. The new item gets checkStruid plus one. The rows are stored on vo under
	 * updateDatas, sibling rows first, then descendants. Example: inserting after 00010002 moves
	 * 00010003 to 00010004, and the new item takes 00010003.
	 */
	private void afterInsertNode(String oid, String checkStruid, BudgetItemsVO vo){

	//数据处理部分------向数据库获取数据
	//一级数据以及自己的子节点
	List listPar=new ArrayList();
	List listLine=new ArrayList();
	List lists=findNodeUtils(oid,checkStruid,1);
	if(lists!=null)
	{
	for(int i=0;i<lists.size();i++){
		//List 0-oid 1-structid
			List list=(List) lists.get(i);
			if(list==null||list.size()==0)
				continue;
			String struid=(String)list.get(1);
			//大于当前节点的为需要更新的
			if(struid.compareTo(checkStruid)>=1){
				
					// Only strictly greater codes move, so the clicked node keeps its code and the
					// slot after it is left for the new item.
					String parStruid=updateStruIdValue(struid,1);
					list.set(1, parStruid);
					
					listPar.add(list);
					//找出更新当前行的下属子节点
				List listLines=findNodeUtils(oid,struid,3);
				if(listLines!=null){
					for(int j=0;j<listLines.size();j++){
						List lines=(List) listLines.get(j);
						if(lines==null||lines.size()==0)
							continue;
							String struidLine=(String) lines.get(1);
							// The suffix is cut using the sibling's old code, read before its row
							// was updated.
							String endStruid=struidLine.substring(struid.length(),struidLine.length());
							String newStruid=parStruid+endStruid;
							lines.set(1, newStruid);
					}
					listLine.addAll(listLines);
				}
			
		}
	}
	}
	//新节点为当前节点struid加1
	vo.setStruid(updateStruIdValue(checkStruid, 1));
	listPar.addAll(listLine);
	vo.setAddInfo("updateDatas", listPar);
}
	/**
	 * Works like afterInsertNode, except that a code equal to checkStruid also moves. The clicked
	 * node therefore shifts up by one and the new item takes its old code. Example: inserting
	 * before 00010002 moves it to 00010003 and moves 00010003 to 00010004.
	 */
	private void befortInsertNode(String oid, String checkStruid, BudgetItemsVO vo){
		//之前插入说明同层struid不小于当前节点的都向后移动一位。
		//数据处理部分------向数据库获取数据
		//一级数据以及自己的子节点
		List listPar=new ArrayList();
		List listLine=new ArrayList();
		List lists=findNodeUtils(oid,checkStruid,1);
		if(lists!=null)
		{
		for(int i=0;i<lists.size();i++){
		//List 0-oid 1-structid
				List list=(List) lists.get(i);
				if(list==null||list.size()==0)
					continue;
				String struid=(String)list.get(1);
				//不小于当前节点的为需要更新的
				if(struid.compareTo(checkStruid)>=0){
					
						String parStruid=updateStruIdValue(struid,1);
						list.set(1, parStruid);
						
						listPar.add(list);
						//找出更新当前行的下属子节点
					List listLines=findNodeUtils(oid,struid,3);
					if(listLines!=null){
						for(int j=0;j<listLines.size();j++){
							List lines=(List) listLines.get(j);
							if(lines==null||lines.size()==0)
								continue;
								String struidLine=(String) lines.get(1);
								String endStruid=struidLine.substring(struid.length(),struidLine.length());
								String newStruid=parStruid+endStruid;
								lines.set(1, newStruid);
						}
						listLine.addAll(listLines);
					}
				
			}
		}
		}
		listPar.addAll(listLine);
		vo.setStruid(checkStruid);//对象struid
		vo.setAddInfo("updateDatas", listPar);//addInfo
		}

	//根据查找方式获取分层/单次-的数据
	public List findNodeUtils(String oid, String checkStruid,int findType) {
		// Asks the findNodeType service for rows by findType. As this class uses it, 1 gives the
		// node's same-level list in code order, 2 the children of the given node and 3 its
		// descendants, each with the oid in column 0 and the struid in column 1.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(oid, String.class));
		paramList.add(new ServiceParam(checkStruid, String.class));
		paramList.add(new ServiceParam(findType, int.class));
		List list = null;
		try {
			list = (List) InvokeCtrlService("findNodeType",
					paramList);
		} catch (BfpException e) {
			// A service error is passed on unchecked, since this method declares no exception.
			// Callers must still handle a null result from the service.
			throw new RuntimeException(e);
		}
		return list;
	}
	//批量修改所有结构
	public void performByListDataUtils(List list){
		// Sends every changed row to the performByListData service in one call, and a BfpException
		// comes back as an unchecked RuntimeException. The rows are lists read through
		// findNodeUtils with column 1 replaced, plus two-element [oid, struid] lists built
		// locally.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(list, List.class));
		try {
			InvokeCtrlService("performByListData",
					paramList);
		} catch (BfpException e) {
			throw new RuntimeException(e);
		}
	}
	
	// 获取树节点的右键菜单信息，结构：action.code,action.name--List集合
		public void getListMenuName(){
			//根据mclass获取对应操作按钮
			this.getCurrentEditMUI(this.getMClass());
			List actionList=(List) this.getOgnlValueStack().findValue("model.actionList");
			if(actionList!=null&&actionList.size()>0)
			{
				 Iterator it=actionList.iterator();
				 while(it.hasNext()){
					 MActivityAction mActivityAction=(MActivityAction) it.next();
					 String code=mActivityAction.getMAction().getCode();
					//标识右键上移-下移-升级-降级菜单
					
					if("nodeAdjust".equals(code)){
					this.addInitData(code+"MenuList", "true");
					List menus=new ArrayList();
					menus.add(new Node("1","上移"));
					menus.add(new Node("2","下移"));
					menus.add(new Node("3","升级"));
					menus.add(new Node("4","降级"));
					this.addInitData(code+"Lists", menus);
					}
					//标识右键新建-新建子节点-之前插入-之后插入菜单
					if("create".equals(code)){
						this.addInitData(code+"MenuList", "true");
						this.addInitData(code+"ListWidth","80");
						List menus=new ArrayList();
						menus.add(new Node("1","新建"));
						menus.add(new Node("2","新建子节点"));
						menus.add(new Node("3","之前插入"));
						menus.add(new Node("4","之后插入"));
						this.addInitData(code+"Lists", menus);
					}
				 }
				//返回所有的action
					this.addInitData("actionList", actionList);
			}
		}
	

	public void initHeaderUI() throws BfpException {
		super.initHeaderUI();
		// The menu data is added after the inherited header setup.
		this.getListMenuName();
	}

	/**
	 * Sorts the rows by struid in place, so each parent comes before its descendants (0001,
	 * 00010001, 0002). Each row is then copied into a BudgetItemsTreeVO for tree rendering.
	 * dataList must be a List for the cast, and a row that fails to copy is printed and left out.
	 */
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		List list=new ArrayList();
		if(dataList!=null){
			CollectionUtils.sort((List) dataList,"struid");
			for(Iterator it=dataList.iterator();it.hasNext();){
			BudgetItemsVO line =(BudgetItemsVO)it.next();
			BudgetItemsTreeVO treeVO= new BudgetItemsTreeVO();
			try {
				// The copier's return value is cast back and used in place of the fresh instance.
				treeVO=(BudgetItemsTreeVO) HwtBeanCopier.copy(line, treeVO);
				list.add(treeVO);
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			} 
			 }
		}
		
		dataList=list;
		JSONObject json=super.getJqGridJsonData(params, dataList, page);
		return json;
	}

	/**
	 * Exposes BudgetItemsVO through ISimpleTreeVO and maps struId onto struid. Leaf state is read
	 * from and written to the parent class, never the local isLeaf field.
	 */
	private class BudgetItemsTreeVO extends BudgetItemsVO implements ISimpleTreeVO{
		private boolean isLeaf;
		
		public boolean isLeaf_field() {
			return super.isLeaf();
		}
		public boolean isLeaf() {
			return super.isLeaf();
		}
		 
		public void setLeaf(boolean isLeaf) {
			super.setLeaf(isLeaf);
		}
		public String getStruId() {
			return getStruid();
		}
		public void setStruId(String struId) {
			setStruid(struId);
		}
		public String getCode() {
			return super.getCode();
		}
		public String getName() {
			return super.getName();
		}
	
	}
	/**
	 * 根据父节点的structid获取新的4位码,也就是现在预算项目表中同层最大的加1
	 * @return
	 * @throws BfpException 
	 */
	private String genStruID(String struid) throws BfpException {
		// Returns the next free code. With null, it returns the largest 4-character code plus one
		// in base 36, or 1001 when none exists. With a parent code, it returns the parent plus its
		// largest child segment plus one. If the parent has no children, it returns the parent
		// plus 1001 and sets parentUpdate and parentStruid on the current value object. Example at
		// top level: largest 0009 gives 000a.
		String currentStruID = "";
		String sql = "";

		boolean flag = false;
		if (struid == null) {
			//如果传进来的父节点的Struid为空 ，也就是插入第一级的4位码
			sql = " select   top 1   fstruid from tBudgetItems   " +
					"where  LEN(FSTRUID)=4  order by fstruid desc  ";
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			List list = (List) InvokeCtrlService("findBySQL", paramList);
			if (list != null && !list.isEmpty()) {
				List list1 = (List) list.get(0);
				if (list1 != null && !list1.isEmpty())
				{	
					struid = (String) list1.get(0);
			
				}
			}
		} else {
			//父节点的struid不为空
			currentStruID = struid;
			//找出父节点底下的下一层子节点中最大的
			sql = " select top 1   FSTRUID from tBudgetItems where LEN(FSTRUID)="+(struid.length()+4)  +" and FSTRUID like '"+ escapeSql(struid)+"%' order by FSTRUID desc" ; 
			// The query keeps codes exactly 4 characters longer than the parent that start with
			// it, largest first, so the first row is the last child.
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam(sql, String.class);
			paramList.add(param);
			List list = (List) InvokeCtrlService("findBySQL", paramList);
			// An empty result means the parent has no children yet.
			if(list==null||list.size()==0){
			flag=true;
			}else{
				
				List list1 = (List) list.get(0);
				if (list1 != null && !list1.isEmpty())
				{	
					struid = (String) list1.get(0);
			}
		
		 }

	   }
			if (struid == null) {
				//还没有第一级节点的情况
			currentStruID = "1001";
			}else if(flag){
				BudgetItemsVO vo=(BudgetItemsVO)this.getValueObject();
				vo.setAddInfo("parentUpdate", true);
				vo.setAddInfo("parentStruid",struid);
				currentStruID=struid+"1001";
			}else{ 
				String last4="";
				//获取4为码
				if(struid.length()>4)
				{
				 last4=struid.substring(struid.length()-4,struid.length());
				}else{
					
					last4=struid;
				}
				//对4位码按36进制加一
				int i=Integer.parseInt(last4,36)+1;
				// Base 36 counts 0-9 then a-z, so 9 plus one is written a and z plus one is
				// written 10.
				currentStruID=currentStruID+Integer.toString(i,36);
			//接着判断数值
			if(currentStruID.length()==1){
				currentStruID="000"+currentStruID;//左边补足4位
			}else if(currentStruID.length()==2){
				currentStruID="00"+currentStruID;//
			}else if(currentStruID.length()==3){
				currentStruID="0"+currentStruID;//
			}	  
			}
			
			return currentStruID;
		}

	/**
	 * Adds sum to the last 4-character segment of struid in base 36, left-pads it to 4 and
	 * reattaches the prefix. Example: 00010009 with sum 1 splits into 0001 and 0009; 9 becomes 10,
	 * written a and padded to 000a, giving 0001000a. A code of 4 characters or fewer is treated
	 * whole as the segment. There is no carry into the prefix, so zzzz plus one yields the
	 * 5-character 10000.
	 */
	public String updateStruIdValue(String struid,int sum){
	
		//末4位按36进制加sum，不足4位左补0
		
		//获取末4位之前的部分
		String beforelast4="";
		//获取4为码
		String last4 = "";
		if (struid.length() > 4) {
			beforelast4 = struid.substring(0, struid.length() - 4);
			last4 = struid.substring(struid.length() - 4, struid.length());
		} else {
	
			last4 = struid;
		}
		String currentStruID = "";
			// parseInt accepts upper- or lowercase digits and throws NumberFormatException on any
			// other character, while toString writes lowercase.
			int i = Integer.parseInt(last4, 36) + sum;
			// 重新赋值
			currentStruID = currentStruID + Integer.toString(i, 36);
			// 接着判断数值
			if (currentStruID.length() == 1) {
				currentStruID = "000" + currentStruID;// 左边补足4位
			} else if (currentStruID.length() == 2) {
				currentStruID = "00" + currentStruID;//
			} else if (currentStruID.length() == 3) {
				currentStruID = "0" + currentStruID;//
			}
		return  beforelast4+currentStruID;
	}

	//SQL字符串中的单引号转义
	private static String escapeSql(String value){
		// Doubles each single quote, the SQL way of writing a quote inside a quoted literal. A
		// null passes through and is concatenated as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
