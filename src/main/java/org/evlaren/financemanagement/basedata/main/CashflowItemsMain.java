/*
 * Maintains a tree of cash-flow items where each node's position is its struid: one 4-character
 * base-36 segment per level, so "1001" is top-level and "10011002" is a child of "1001". create()
 * picks a struid according to the createType request parameter. upgradeNode, demotionNode and
 * movePlanNode rewrite the struids of a node, the siblings that must shift and all their
 * descendants, then send the collected [oid, struid] rows in one batch through
 * performByListDataUtils. findNodeUtils supplies those rows from the control service. Grid output
 * is sorted by struid and wrapped in a tree-capable VO so the page can draw the hierarchy.
 */
package org.evlaren.financemanagement.basedata.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.common.util.copier.HwtBeanCopier;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.financemanagement.basedata.vo.CashflowItemsVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.GeneralBasicDataMain;
import org.evlaren.web.utils.Page;

/**
 * Public action methods read their inputs with getParameter and answer the page through
 * addInitData, usually under the key returnValue.
 */
public class CashflowItemsMain extends GeneralBasicDataMain implements
      ICashflowItemsMain {
  public String getExecActionResult(MAction action) {
    return super.getExecActionResult(action);
  }

  public void execAction(MAction action) throws BfpException {
    super.execAction(action);
  }

  /**
   * New items start enabled, as leaves and with type 1 (income), and have inSource preset to every
   * MoneyNameVO whose inExpenseType is 2, fetched in code order.
   */
  @Override
  protected IBfpValueObject createNewValueObject() throws BfpException {
    CashflowItemsVO vo = (CashflowItemsVO) super.createNewValueObject();

    vo.setEnable(true);
    vo.setLeaf(true);
		// 默认为收入
    vo.setType((short) 1);

		// 收支明细项目数
    String hql = "from MoneyNameVO m where m.inExpenseType=2 order by m.code";
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(hql, String.class));
    List list = (List) this.InvokeCtrlService("findByHQL", paramList);
    // Only a non-empty result sets inSource; the HashSet drops the code ordering and collapses
    // entries that are equal.
    if (list != null && list.isEmpty() == false) {
      Set set = new HashSet(list);
      vo.setInSource(set);
    }

    return vo;
  }

  /**
   * Type 1 keeps only inSource and any other type keeps only outSource, so selections left on the
   * inactive side are cleared before the base save stores the VO.
   */
  public IBfpValueObject save(IBfpValueObject bfpValueObject)
        throws BfpException {
    CashflowItemsVO vo = (CashflowItemsVO) bfpValueObject;

    if (vo.getType() == 1) {
      vo.setOutSource(null);
    } else {
      vo.setInSource(null);
    }

    return super.save(bfpValueObject);
  }

  public void initial() throws BfpException {
    super.initial();
  }

  /**
   * Re-runs the query for the current scheme before the base refresh, so struid changes made by
   * the node actions show up in the reloaded list.
   */
  public void fresh() throws BfpException {
    find(this.getQueryMain().getCurrentScheme());
    super.fresh();
  }

  public void modify() throws BfpException {
    super.modify();

    CashflowItemsVO vo = (CashflowItemsVO) this.getValueObject();
  }

  /**
   * For an item below the top level, reads its top-level ancestor, the first 4 characters of its
   * struid, so "10011002" looks up "1001". It flags balanceR when that row's first column is set
   * to something other than -1 or 0, and flags subjectType by the same test on the third column.
   */
  private void setReadlyColumn(CashflowItemsVO vo) throws BfpException {

    // A 4-character struid is itself top-level, so there is no ancestor to read and no flag is
    // set.
    if(vo.getStruid().length() != 4){
      String newStruid = vo.getStruid().substring(0, 4);
      String sql  = "select fbalancePayments,fcontrolNode,fbudgetSubjectType from TCashflowItems where fstruid='"+newStruid+"'";

      List paramList = new ArrayList();
      paramList.add(new ServiceParam(sql, String.class));
      List list = (List) this.InvokeCtrlService("findBySql", paramList);

      // No ancestor row found means neither flag is added.
      if(list==null||list.size()==0){
        return;
      }

      for(int i=0;i<list.size();i++){
        List li = (List)list.get(0);
        if(li!=null&&!li.isEmpty()){
          Object object = li.get(0);
          if(object!=null&&!"-1".equals(object.toString())&&!"0".equals(object.toString())){
            addInitData("balanceR",true);
          }
          // 科目类型控制
          Object subjectType = li.get(2);
          if(!"-1".equals(subjectType.toString())&&!"0".equals(subjectType.toString())){
            addInitData("subjectType",true);
          }
        }
      }
    }
  }

  /**
   * Created lazily by getQueryMain and reused for later calls.
   */
  IBfpQueryMain queryMain = null;

  public IBfpQueryMain getQueryMain() {
    if (queryMain == null) {
      queryMain = new BfpQueryMain() {
        public List getQueryDataList(MQueryData mQueryData)
              throws BfpException {
          // Queries on this screen's own class ignore paging and ask for rows 0 to
          // Integer.MAX_VALUE, so the whole tree arrives in one page; queries on other classes
          // keep their paging.
          if (mQueryData.getMQueryScheme().getMClass().equals(getMClass())) {
            mQueryData.setFrom(0);
            mQueryData.setCount(Integer.MAX_VALUE);
          }
          return super.getQueryDataList(mQueryData);
        }
      };
    }
    return queryMain;
  }

  /**
   * createType 1 makes a new top-level node and 2 adds the next child under the struid parameter.
   * 3 gives the new node the chosen node's struid and shifts that node and later siblings. 4 gives
   * it the struid after the chosen one and shifts only later siblings. Any other value behaves
   * like 1.
   */
  public void create() throws BfpException {
    super.create();
    String newStruid = "";
    String oid = "";
    String checkStruid = "";


    CashflowItemsVO vo = (CashflowItemsVO) this.getValueObject();
    // Every newly created item starts as a leaf whatever its position.
    vo.setLeaf(true);
    String createType = getParameter("createType");
    // 顶级新建
    if ("1".equals(createType)) {
      newStruid = genStruID(null);
      vo.setStruid(newStruid);
    }
    else if ("2".equals(createType)) {
      // 新建子节点
      oid = getParameter("oid");
      checkStruid = getParameter("struid");
      newStruid = genStruID(checkStruid);
      vo.setStruid(newStruid);
    }
    else if ("3".equals(createType)) {
      // 之前插入
      checkStruid = getParameter("struid");
      oid = getParameter("oid");
      // The shifted sibling and descendant rows are not written here; both insert helpers leave
      // them on the VO under the add-info key updateDatas.
      befortInsertNode(oid, checkStruid, vo);
    }
    else if ("4".equals(createType)) {
      // 之后插入
      checkStruid = getParameter("struid");
      oid = getParameter("oid");
      afterInsertNode(oid, checkStruid, vo);
    }
    else {
      // 其它
      newStruid = genStruID(null);
      vo.setStruid(newStruid);

    }
  }

  /**
   * Tells the page whether a move is blocked. For moveUp it answers "moveUp" when the node is the
   * first row findNodeUtils type 1 returns, and for moveDown it answers "moveDown" when the node
   * is the last row. Otherwise nothing is set for those two move types, and any other moveType
   * gets true.
   */
  public void checkfirst() throws BfpException{
    this.setUiEvent(true);
    String oid      = getParameter("oid");
    String checkStruid  = getParameter("struid");
    String moveType   = getParameter("moveType");
    List list = findNodeUtils(oid, checkStruid, 1, this.getCompany().getOid());
    if("moveUp".equals(moveType)){
      if(list!=null&&list.size()>0){
        List same = (List)list.get(0);
        String oids = (String)same.get(0);
        if(oid.equals(oids)){
          addInitData("returnValue", "moveUp");
        }
      }
    }
    else if("moveDown".equals(moveType)){
      if(list!=null&&list.size()>0){
        List same = (List)list.get(list.size()-1);
        String oids = (String)same.get(0);
        if(oid.equals(oids)){
          addInitData("returnValue", "moveDown");
        }
      }
    }
    else{
      addInitData("returnValue", true);
    }
  }

  /**
   * Promotes a node to sit right after its former parent. Example: "10011003" has parent "1001"
   * and becomes "1002". A descendant "100110031001" becomes "10021001". Siblings of the parent
   * that sort after "1001" move up one ("1002" to "1003") together with their descendants.
   */
  public void upgradeNode() throws BfpException{
    this.setUiEvent(true);
    String oid 				= getParameter("oid");
    String checkStruid 	= getParameter("struid");
    List lists = new ArrayList();
    List curs = new ArrayList(2);
    curs.add(0,oid);
    curs.add(1,checkStruid);
    // Drops the last 4-character segment; for a top-level node this yields "", and then nothing is
    // changed but returnValue is still true.
    String parentStruid = checkStruid.substring(0,checkStruid.length()-4);
    if(parentStruid!=null&&!"".equals(parentStruid)){
      String newCheckStruid = updateStruIdValue(parentStruid,1);
      curs.set(1, newCheckStruid);
      List curListLines = findNodeUtils(oid, checkStruid, 3, this.getCompany().getOid());
      if(curListLines!=null&&curListLines.size()!=0){
        for(int i=0;i<curListLines.size();i++){
          List curListLine = (List)curListLines.get(i);
          String curLineStruid = (String)curListLine.get(1);
          // Keeps the part of the descendant's struid below the old node prefix and puts the new
          // prefix in front of it.
          String endCurLineStruid = curLineStruid.substring(checkStruid.length(), curLineStruid.length());
          String newEndCurLine = newCheckStruid + endCurLineStruid;
          curListLine.set(1, newEndCurLine);
        }
        lists.addAll(curListLines);
      }
      List parents = findNodeUtils(oid, parentStruid, 1, this.getCompany().getOid());
      for(int i=0;i<parents.size();i++){
        List parent = (List)parents.get(i);
        String parStruid = (String)parent.get(1);
        String parOid    = (String)parent.get(0);
        // compareTo returning 1 or more means the sibling sorts after the parent, so the parent
        // itself and earlier siblings keep their struids.
        if(parStruid.compareTo(parentStruid)>=1){
          String newParStruid = updateStruIdValue(parStruid, 1);
          parent.set(1, newParStruid);
          lists.add(parent);
          // Descendants are looked up with the sibling's old struid, which is still the stored
          // value because nothing is written until the batch at the end.
          List parEnds = findNodeUtils(parOid, parStruid, 3, this.getCompany().getOid());
          if(parEnds!=null&&parEnds.size()!=0){
            for (int j = 0; j < parEnds.size(); j++) {
              List parEnd = (List) parEnds.get(j);
              if (parEnd != null && parEnd.size() > 0) {
                String parEndStruid = (String) parEnd.get(1);
                String endsStruid = parEndStruid.substring(parStruid.length(), parEndStruid.length());
                String npeStruid = newParStruid + endsStruid;
                parEnd.set(1, npeStruid);
              }
            }
            lists.addAll(parEnds);
          }
        }
      }
      // The node's own [oid, new struid] row goes last in the batch, after the siblings and
      // descendants.
      lists.add(curs);
      performByListDataUtils(lists);
    }
    addInitData("returnValue", true);
  }

  /**
   * Makes a node the last child of the sibling just before it. If that sibling has children, the
   * node takes the last child's struid plus one: previous sibling "1002" with last child
   * "10021004" turns node "1003" into "10021005". If it has none, the node takes "1002" + "1001",
   * and its descendants are re-prefixed the same way.
   */
  public void demotionNode() throws BfpException{
    this.setUiEvent(true);
    String oid 				= getParameter("oid");
    String checkStruid 	= getParameter("struid");
    List lists = new ArrayList();
    List curs = new ArrayList(2);
    curs.add(0,oid);
    curs.add(1,checkStruid);
    List list = findNodeUtils(oid, checkStruid, 1, this.getCompany().getOid());
    // indexOf matches with List.equals, so the [oid, struid] pair must equal a returned row
    // element by element.
    int  index = list.indexOf(curs);
    List ups 	= (List)list.get(index-1);
    String upStruid = (String)ups.get(1);
    String upOid 		= (String)ups.get(0);
    boolean flag = false;
    // 配合把父节点修改为子节点
    String newCheckStruid = "";
    // Type 2 rows for the previous sibling are read as its children; the last row is taken as the
    // highest existing child.
    List beforeLists = findNodeUtils(upOid, upStruid, 2, this.getCompany().getOid());
    if(beforeLists!=null&&beforeLists.size()!=0){
      List before = (List)beforeLists.get(beforeLists.size()-1);
      String beforeEnd = (String)before.get(1);
      newCheckStruid = updateStruIdValue(beforeEnd, 1);
    }

    // An empty newCheckStruid means no child was found, so the node becomes the first child
    // "…1001" and flag marks that the sibling must stop being a leaf.
    if(newCheckStruid==null||"".equals(newCheckStruid)){
      newCheckStruid = upStruid+"1001";
      flag = true;
    }
    // The node's own row takes the new struid; its descendants are rebuilt from their old suffix
    // below.
    curs.set(1, newCheckStruid);
    List curListLines = findNodeUtils(oid, checkStruid, 3, this.getCompany().getOid());
    if(curListLines!=null&&curListLines.size()!=0){
      for(int i=0;i<curListLines.size();i++){
        List curListLine = (List)curListLines.get(i);
        String curLineStruid = (String)curListLine.get(1);
        String endCurLineStruid = curLineStruid.substring(checkStruid.length(), curLineStruid.length());
        String newEndCurLine = newCheckStruid + endCurLineStruid;
        curListLine.set(1, newEndCurLine);
      }
      lists.addAll(curListLines);
    }
    lists.add(curs);
    // 配合把父节点修改为子节点
    if(flag){
      // The former sibling is set to fleaf=0 before the struid updates are sent; a failure here
      // stops the move.
      String sql = "update TCashflowItems set fleaf=0 where foid='"+upOid+"'";
      List paramList = new ArrayList();
      paramList.add(new ServiceParam(sql, String.class));
      try {
        this.InvokeCtrlService("budgetItemsExecuteBySQL", paramList);
      }
      catch (BfpException e) {
        throw e;
      }
    }
    // All struid rows are sent in one batch after the optional leaf update.
    performByListDataUtils(lists);
    addInitData("returnValue", true);
  }

  /**
   * Only acknowledges with returnValue true; no data changes.
   */
  public void moveUpNode() throws BfpException{
    this.setUiEvent(true);
    addInitData("returnValue", true);
  }

  /**
   * 上移：代表着要减少
   * 下移：代表着要加
   *
   */
  public void movePlanNode() throws BfpException{
    // Swaps a node with its neighbour in sibling order, the previous one for moveUp and the next
    // one for moveDown, and swaps the prefixes of both subtrees. Example moving "1003" up past
    // "1002": the node gets "1002" and the neighbour gets "1003". "10021001" becomes "10031001"
    // and "10031001" becomes "10021001".
    this.setUiEvent(true);
    String oid 				= getParameter("oid");
    String checkStruid 	= getParameter("struid");
    List curs = new ArrayList(2);
    curs.add(0,oid);
    curs.add(1,checkStruid);
    String moveType   = getParameter("moveType");
    List lists = new ArrayList();
    if("moveUp".equals(moveType)){
      List list = findNodeUtils(oid, checkStruid, 1, this.getCompany().getOid());
      int  index = list.indexOf(curs);
      List ups 	= (List)list.get(index-1);
      String upStruid = (String)ups.get(1);
      String upOid 		= (String)ups.get(0);
      curs.set(1,upStruid);
      // The two sibling rows trade struids here; their descendant lists are still fetched with the
      // old struids, which stay valid until the batch is performed.
      ups.set(1,checkStruid);
      lists.add(ups);
      lists.add(curs);
      // 向上移动
      String oldStruid = "";
      String endStruid = "";
      String newStruid = "";

      List upLists = findNodeUtils(upOid, upStruid, 3, this.getCompany().getOid());
      if(upLists!=null){
        for(int i=0;i<upLists.size();i++){
          List upList = (List)upLists.get(i);
          oldStruid = (String)upList.get(1);
          // Suffix below the neighbour's old prefix, re-attached under the struid the neighbour
          // takes over.
          endStruid = oldStruid.substring(upStruid.length(), oldStruid.length());
          newStruid = checkStruid+endStruid;
          upList.set(1,newStruid);
        }
      }
      lists.addAll(upLists);
      List curLists = findNodeUtils(oid, checkStruid, 3, this.getCompany().getOid());
      if(curLists!=null){
        for(int i=0;i<curLists.size();i++){
          List curList = (List)curLists.get(i);
          oldStruid = (String)curList.get(1);
          // Suffix below the node's old prefix, re-attached under the neighbour's former struid.
          endStruid = oldStruid.substring(checkStruid.length(), oldStruid.length());
          newStruid = upStruid+endStruid;
          curList.set(1,newStruid);
        }
      }
      lists.addAll(curLists);
      // One batch carries both sibling rows and both re-prefixed subtrees.
      performByListDataUtils(lists);
    }
    else if("moveDown".equals(moveType)){
      List list = findNodeUtils(oid, checkStruid, 1, this.getCompany().getOid());
      int  index = list.indexOf(curs);
      // For moveDown the neighbour is the next row in the same sibling list.
      List downs 	= (List)list.get(index+1);
      String downStruid = (String)downs.get(1);
      String downOid		= (String)downs.get(0);
      curs.set(1,downStruid);
      downs.set(1,checkStruid);
      lists.add(downs);
      lists.add(curs);
      // 向下移动
      String oldStruid = "";
      String endStruid = "";
      String newStruid = "";

      List upLists = findNodeUtils(downOid, downStruid, 3, this.getCompany().getOid());
      if(upLists!=null){
        for(int i=0;i<upLists.size();i++){
          List upList = (List)upLists.get(i);
          oldStruid = (String)upList.get(1);
          endStruid = oldStruid.substring(downStruid.length(), oldStruid.length());
          newStruid = checkStruid+endStruid;
          upList.set(1,newStruid);
        }
      }
      lists.addAll(upLists);
      List curLists = findNodeUtils(oid, checkStruid, 3, this.getCompany().getOid());
      if(curLists!=null){
        for(int i=0;i<curLists.size();i++){
          List curList = (List)curLists.get(i);
          oldStruid = (String)curList.get(1);
          endStruid = oldStruid.substring(checkStruid.length(), oldStruid.length());
          newStruid = downStruid+endStruid;
          curList.set(1,newStruid);
        }
      }
      lists.addAll(curLists);
      performByListDataUtils(lists);
    }
    addInitData("returnValue", true);
  }

  /**
   * Only acknowledges, under the key "return" and not returnValue; no data changes.
   */
  public void moveDownNode() throws BfpException{
    this.setUiEvent(true);
    addInitData("return", true);
  }

  /**
   * 插入指定的结点节点
   * @param oid
   * @param checkStruid
   * @param vo
   */
  private void afterInsertNode(String oid,String checkStruid,CashflowItemsVO vo) throws BfpException{
    // Prepares an insert after checkStruid among its siblings. Siblings that sort strictly after
    // it move up one with their descendants, and the new item takes checkStruid plus one. Example
    // among 1001..1004 inserting after "1002": 1003 becomes 1004, 1004 becomes 1005, and the new
    // item is "1003".
    List listPar  = new ArrayList();
    List listLine = new ArrayList();
    List lists = findNodeUtils(oid, checkStruid, 1, vo.getCompany().getOid());
    if (lists != null) {
      for (int i = 0; i < lists.size(); i++) {
        List list = (List) lists.get(i);
        if (list == null || list.size() == 0) {
          continue;
        }
        String struid = (String) list.get(1);
        // A result of 1 or more selects only siblings after the chosen node; the chosen node keeps
        // its struid.
        if (struid.compareTo(checkStruid) >= 1) {
          String parStruid = updateStruIdValue(struid, 1);
          list.set(1, parStruid);
          listPar.add(list);
          // Descendants are fetched with the sibling's old struid and re-prefixed with its shifted
          // one.
          List listLines = findNodeUtils(oid, struid, 3, vo.getCompany().getOid());
          if (listLines != null) {
            for (int j = 0; j < listLines.size(); j++) {
              List lines = (List) listLines.get(j);
              if (lines == null || lines.size() == 0) {
                continue;
              }
              String struidLine = (String) lines.get(1);
              String endStruid = struidLine.substring(struid.length(), struidLine.length());
              String newStruid = parStruid + endStruid;
              lines.set(1, newStruid);
            }
            listLine.addAll(listLines);
          }
        }
      }
    }
    vo.setStruid(updateStruIdValue(checkStruid, 1));
    // Sibling rows come first in updateDatas, followed by all their descendant rows.
    listPar.addAll(listLine);
    vo.setAddInfo("updateDatas", listPar);
  }

  /**
   * 插入指定的结点节点
   * @param oid
   * @param checkStruid
   * @param vo
   */
  private void befortInsertNode(String oid,String checkStruid,CashflowItemsVO vo) throws BfpException{
    // Same as afterInsertNode except the test is 0 or more, so the chosen node shifts too and the
    // new item takes over checkStruid itself. Inserting before "1002" among 1001..1003 turns 1002
    // into 1003 and 1003 into 1004, and the new item is "1002".
    List listPar  = new ArrayList();
    List listLine = new ArrayList();
    List lists = findNodeUtils(oid, checkStruid, 1, vo.getCompany().getOid());
    if (lists != null) {
      for (int i = 0; i < lists.size(); i++) {
        List list = (List) lists.get(i);
        if (list == null || list.size() == 0) {
          continue;
        }
        String struid = (String) list.get(1);
        if (struid.compareTo(checkStruid) >= 0) {
          String parStruid = updateStruIdValue(struid, 1);
          list.set(1, parStruid);
          listPar.add(list);
          List listLines = findNodeUtils(oid, struid, 3, vo.getCompany().getOid());
          if (listLines != null) {
            for (int j = 0; j < listLines.size(); j++) {
              List lines = (List) listLines.get(j);
              if (lines == null || lines.size() == 0) {
                continue;
              }
              String struidLine = (String) lines.get(1);
              String endStruid = struidLine.substring(struid.length(), struidLine.length());
              String newStruid = parStruid + endStruid;
              lines.set(1, newStruid);
            }
            listLine.addAll(listLines);
          }
        }
      }
    }
    vo.setStruid(checkStruid);
    listPar.addAll(listLine);
    vo.setAddInfo("updateDatas", listPar);
  }

  /**
   * 查找节点
   *
   * @param oid
   * @param checkStruid
   * @return
   */
  public List findNodeUtils(String oid, String checkStruid, int findType, String companyOid) throws BfpException {

    // Passes oid, struid, findType and company oid, in that order, to findCashflowNodeType.
    // Callers read each returned row with oid at index 0 and struid at index 1. They use type 1 as
    // the node's siblings, type 2 as the children of a node and type 3 as all rows below a node.
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(oid, String.class));
    paramList.add(new ServiceParam(checkStruid, String.class));
    paramList.add(new ServiceParam(findType, int.class));
    paramList.add(new ServiceParam(companyOid, String.class));
    List list = null;
    try {
      // Errors are passed on to the caller.
      list = (List) this.InvokeCtrlService("findCashflowNodeType", paramList);
    }
    catch (BfpException e) {
      throw e;
    }
    return list;
  }
  /**
   * 进行更新操作
   *
   * @param list
   */
  public void performByListDataUtils(List list) throws BfpException {
    // Sends the whole list in a single call to performStruidByListData; every element is a row
    // with oid at 0 and the new struid at 1.
    List paramList = new ArrayList();
    paramList.add(new ServiceParam(list, List.class));
    try {
      this.InvokeCtrlService("performStruidByListData", paramList);
    }
    catch (BfpException e) {
      throw e;
    }
  }

  /**
   * Adds dropdown menus for two action codes. nodeAdjust gets move up, move down, upgrade and
   * downgrade with ids 1-4. create gets ids "1"-"4", which match the createType values handled by
   * create(). The action list is published only when it is non-empty.
   */
  public void getListMenuName() {
    this.getCurrentEditMUI(this.getMClass());
    List actionList = (List) getOgnlValueStack().findValue("model.actionList");
    if (actionList != null && actionList.size() > 0) {
      for (Iterator it = actionList.iterator(); it.hasNext(); ) {
        MActivityAction mActivityAction = (MActivityAction) it.next();
        String code = mActivityAction.getMAction().getCode();
        if("nodeAdjust".equals(code)){
          addInitData(code + "MenuList", "true");
          List menus = new ArrayList();
          menus.add(new Node("1", "上移"));
          menus.add(new Node("2", "下移"));
          menus.add(new Node("3", "升级"));
          menus.add(new Node("4", "降级"));
          addInitData(code + "Lists", menus);
        }
        if ("create".equals(code)) {
          addInitData(code + "MenuList", "true");
          addInitData(code + "ListWidth", "80");
          List menus = new ArrayList();
          menus.add(new Node("1", "新建"));
          menus.add(new Node("2", "新建子节点"));
          menus.add(new Node("3", "之前插入"));
          menus.add(new Node("4", "之后插入"));
          addInitData(code + "Lists", menus);
        }
      }
      addInitData("actionList", actionList);
    }
  }

  /**
   * Menus are built after the base header setup.
   */
  public void initHeaderUI() throws BfpException {
    super.initHeaderUI();
    getListMenuName();
  }

  protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
                                         Page page) throws BfpException {
    List list = new ArrayList();
    if (dataList != null) {
      // Sorting struid strings puts each parent right before its subtree, for example "1001",
      // "10011001", "1002", which is the order the tree grid needs.
      CollectionUtils.sort((List) dataList, "struid");
      for (Iterator it = dataList.iterator(); it.hasNext(); ) {
        CashflowItemsVO line = (CashflowItemsVO) it.next();

        // 需要建行树简化处理
        BudgetItemsTreeVO treeVO = new BudgetItemsTreeVO();
        // Items whose copy throws CloneNotSupportedException are left out of the grid; only the
        // stack trace is printed.
        try {
          treeVO = (BudgetItemsTreeVO) HwtBeanCopier.copy(line, treeVO);
          list.add(treeVO);
        }
        catch (CloneNotSupportedException e) {
          e.printStackTrace();
        }
      }
    }
    // The base class builds the JSON from the wrapped tree VOs, not from the original items.
    dataList = list;
    JSONObject json = super.getJqGridJsonData(params, dataList, page);
    return json;
  }

  /**
   * Adapts a cash-flow item to ISimpleTreeVO by exposing struid as getStruId/setStruId. Leaf, code
   * and name are read from the inherited item state; the local isLeaf field is not consulted by
   * these methods.
   */
  private class BudgetItemsTreeVO extends CashflowItemsVO implements
        ISimpleTreeVO {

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
   * 生成结构码
   * @param struid
   * @return
   * @throws BfpException
   */
  private String genStruID(String struid) throws BfpException {
    // Returns the next free struid. With null it takes the highest 4-character struid plus one, or
    // "1001" when none exists. With a parent struid it takes the highest direct child plus one,
    // keeping the parent prefix, or parent + "1001" when there are no children. Segments are
    // counted in base 36, so top-level "100z" (46691) is followed by "1010" (46692).
    String currentStruID = "";     // 当前结构码
    String sql = "";               // 查询SQL语句
    boolean flag = false;       // 父节点是否有为子节点判断标志

    /* 1、首先判断struid是否为空，如果不为空则是创建子节点 */
    if (struid == null) {
      /*
       * 新建顶级分类
       */
      sql = " select   top 1   fstruid from TCashflowItems   where  LEN(FSTRUID)=4  order by fstruid desc  ";
      // 执行SQL语句
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam(sql, String.class);
      paramList.add(param);
      List list = (List) this.InvokeCtrlService("findBySQL", paramList);
      // 取得数据并且放置到struid中
      if (list != null && !list.isEmpty()) {
        List list1 = (List) list.get(0);
        if (list1 != null && !list1.isEmpty()) {
          struid = (String) list1.get(0);
        }
      }
    }
    else {
      // 如果创建的是子节点
      currentStruID = struid;
      // LEN equal to parent length + 4 together with the LIKE prefix restricts the search to
      // direct children; single quotes in the prefix are doubled to stay inside the SQL literal.
      sql = new StringBuilder(" select top 1   FSTRUID from TCashflowItems where LEN(FSTRUID)=")
          .append(struid.length() + 4).append(" and FSTRUID like '").append(struid.replace("'", "''"))
          .append("%' order by FSTRUID desc").toString();
      List paramList = new ArrayList();
      ServiceParam param = new ServiceParam(sql, String.class);
      paramList.add(param);
      List list = (List) this.InvokeCtrlService("findBySQL", paramList);
      // 如果list == null 则表示该结构码没有子节点
      if (list == null || list.isEmpty() || list.size() == 0) {
        flag = true;
      }
      else {
        // 有子节点，则进行查找
        List list1 = (List) list.get(0);
        if (list1 != null && !list1.isEmpty()) {
          struid = (String) list1.get(0);
        }
      }
    }
    //判断最终的结果
    if (struid == null) {
      currentStruID = "1001";
    }
    else if (flag) {
      // 如果为true则表示需要修改父节点
      CashflowItemsVO vo = (CashflowItemsVO) this.getValueObject();
      vo.setAddInfo("parentUpdate", true);
      vo.setAddInfo("parentStruid", struid);
      // First child of a parent is always its struid followed by "1001".
      currentStruID = struid + "1001";
    }
    else {
      // 需要对数据进行加1处理
      // 取后四位进行加1，不够四位直接加1就可以了
      String last4 = "";
      if(struid.length() > 4){
        last4 = struid.substring(struid.length() - 4, struid.length());
      }
      else {
        last4 = struid;
      }
      // Example: last child "10011003" gives last4 "1003" = 46659 in base 36; plus one is 46660,
      // printed as "1004", appended to the parent prefix to make "10011004".
      int i = Integer.parseInt(last4, 36) + 1;
      currentStruID += Integer.toString(i, 36);
      // 转换成4位,不够的处理成0
      if(currentStruID.length()==1){
        currentStruID = "000"+currentStruID;
      }
      else if(currentStruID.length()==2){
        currentStruID = "00"+currentStruID;
      }
      else if(currentStruID.length()==3){
        currentStruID = "0"+currentStruID;
      }
    }
    return currentStruID;
  }

  /**
   * 结构码加1处理
   *
   * @param struid
   * @param sum
   *            加1或者是减1
   * @return
   */
  public String updateStruIdValue(String struid, int sum) {
    // Adds sum, which may be negative, to the last 4-character segment in base 36, pads it with
    // leading zeros to 4 characters and keeps everything before it. Example: "10021003" with sum 1
    // gives "10021004"; "100a" with sum -1 gives "1009".
    String beforelast4 = "";
    String last4 = "";
    if (struid.length() > 4) {
      beforelast4 = struid.substring(0, struid.length() - 4);
      last4 = struid.substring(struid.length() - 4, struid.length());
    }
    else {
      last4 = struid;
    }
    String currentStruID = "";
    int i = Integer.parseInt(last4, 36);
    i = i + sum;
    currentStruID += Integer.toString(i, 36);
    // 转换成4位,不够的处理成0
    if(currentStruID.length()==1){
      currentStruID = "000"+currentStruID;
    }
    else if(currentStruID.length()==2){
      currentStruID = "00"+currentStruID;
    }
    else if(currentStruID.length()==3){
      currentStruID = "0"+currentStruID;
    }
    return beforelast4 + currentStruID;
  }

  /**
   * Empty action; calling it changes nothing.
   */
  public void nodeAdjust() throws BfpException {

  }

    public void initEditUI() throws BfpException{
   super.initEditUI();
   }

/**
 * When the prompt is for outSource, limits its choices to GroupAccountLineVO rows that are leaves
 * and whose parent has status 3. Other components use the base query parameters, and returnValue
 * is always the string "true".
 */
public void setQeruySchemeParam() throws BfpException {
  this.setUiEvent(true);
  String component = this.getParameter("component");
  if (!StringUtils.isEmpty(component) && component.equals("outSource")) {
    this.getBfpActivityContext().put("promptParamCustomWhere",
       " and GroupAccountLineVO.leaf=1 and GroupAccountLineVO.parent.status=3 ");
  } else {
    super.setQeruySchemeParam();
  }
  addInitData("returnValue", "true");
}
}
