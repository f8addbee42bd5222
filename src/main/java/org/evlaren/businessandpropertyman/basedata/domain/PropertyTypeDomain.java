/*
 * Maintains a tree of property-type records whose position is held in a structure code (struId) of
 * four characters per level. A node's parent code is its own code minus the last four characters,
 * and its descendants are the rows whose codes start with it. Saving checks the company and name
 * uniqueness and, for a new child, finds the parent from the code; writeValidate then marks that
 * parent as non-leaf or shifts sibling codes. The promote, demote and swap moves load every row
 * through the three-argument findNextLayer, rewrite codes in memory and store each change by
 * primary key, then recompute leaf flags. For RentPropertyTypeVO the moves also rebuild each
 * node's slash-joined allName path.
 */
package org.evlaren.businessandpropertyman.basedata.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.RentPropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;

public class PropertyTypeDomain extends GeneralBasicDataDomain implements
    IPropertyTypeDomain {

  /**
   * Each of these constants equals the name of the method of the same meaning in this class, for
   * callers that refer to those operations by string.
   */
  public static final String UPDATEBEFOREORAFTERLIST = "updateBeforeOrAfterList";

  public static final String UPDATEMOVETYPE = "updateMoveType";
  /**
   * 寻找下面一级节点(包括是根结点). <br>
   */
  public static final String FINDPTNEXTLAYER = "findPTNextLayer";
  /**
   * 更新结构码. <br>
   */
  public static final String UPDATESTRUID = "updateStruId";
  /**
   * 生成最大结构码. <br>
   * 用于生成平面树的最大结构码. <br>
   * 即：树平面展开后的结构码. <br>
   */
  public static final String GENPTMAXSTRUID = "genPTMaxStruID";

  /**
   * {@inheritDoc}
   * 
   * @param valueObject
   * @exception BfpException
   * @see GeneralBasicDataDomain#beforeSave(IBfpValueObject)
   */
  @Override
  protected void beforeSave(final IBfpValueObject valueObject)
      throws BfpException {
    // The cast throws ClassCastException for any other value object, so updateStruId can only pass
    // PropertyTypeVO rows through here.
    PropertyTypeVO vo = (PropertyTypeVO) valueObject;
    // Runs the shared company/project check with the record's oid, operation status, company oid,
    // name and code before the superclass checks; vo.getCompany() must be non-null or this line
    // throws.
    SaleManagementUtils.filtrationCompanyAndProject(vo.getOid(), vo
        .getOprStatus(), vo.getCompany().getOid(), null, "PropertyTypeVO", vo
        .getName(), vo.getCode());
    super.beforeSave(valueObject);
    // 名称中的单引号需转义后再拼入SQL
    String name = vo.getName() == null ? null : vo.getName().replace("'", "''");
    String oid = vo.getOid() == null ? null : vo.getOid().replace("'", "''");
    // Looks for any other row with the same name; excluding the record's own oid lets an update
    // that keeps its name pass.
    List lists = getBfpDao().findBySQL(
        "select foid from tPropertyType where fname='" + name
            + "' and foid<>'" + oid + "'", true);
    // Any hit means the name is taken, and the save is refused with the name in the message.
    if (lists.size() > 0) {
      throw new BfpException("【" + vo.getName() + "】业态已经存在，不能重复!");
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @param valueObject
   * @return
   * @exception BfpException
   * @see org.evlaren.core.template.domain.GeneralBasicDataDomain#save(org.evlaren.core.vo.IBfpValueObject)
   */
  @Override
  public IBfpValueObject save(final IBfpValueObject valueObject) throws BfpException {
    // Validates the code and company, and for a new deeper node with no selection it derives the
    // parent, before handing off to the superclass save.
    PropertyTypeVO vo = (PropertyTypeVO) valueObject;
    // 自动填充selectOid，由于执行save时，实际上针对的只是一条记录，所以无论是否自动填充
    // insert还是update都将只操作这一条记录，不影响其他数据
    if (vo != null) {
      // A struId that is null, empty or only blanks is rejected before it is used for parent
      // lookup.
      if (StringUtils.isEmpty(vo.getStruId()) || StringUtils.isEmpty(vo.getStruId().trim())) {
        throw new BfpException("结构码不能为空,请核实！");
      }

      if (vo.getCompany() == null) {
        throw new BfpException("公司不能为空，请核实！");
      }
      // Only a group company is accepted; the null case has already thrown on the line above.
      if ((vo.getCompany() != null) && (!vo.getCompany().isGroup())) {
        throw new BfpException("公司必须是集团公司,请核实！");
      }

      String struId = vo.getStruId().trim();
      // With no selection given and a code deeper than one level, the record is treated as "add
      // child" (type "2") under the node whose code is struId minus its last four characters, e.g.
      // "00010002" gives parent "0001".
      if ((StringUtils.isEmpty(vo.getSelectOid()))
          && (StringUtils.isEmpty(vo.getSelectType())) && (vo.getCompany() != null)
          && (struId.length() > 4)) {
        vo.setSelectType("2");
        String hql = "select vo.oid from PropertyTypeVO vo " + "where vo.company.oid=? "
            + " and vo.struId=? ";
        Object[] params = new Object[] { vo.getCompany().getOid(),
            struId.substring(0, struId.length() - 4) };

        // The parent must exist within the same company; if it is missing the save stops with an
        // error.
        List list = getBfpDao().findByHQL(hql, params);
        if ((list == null) || (list.isEmpty())) {
          throw new BfpException("数据有问题，请核实！");
        }
        // The first matching parent's oid becomes selectOid, which writeValidate reads; the new
        // node starts as a leaf because it has no children yet.
        vo.setSelectOid(list.get(0).toString());
        vo.setLeaf(true);
      }
    }
    return super.save(vo);
  }
  
	/**
	 * 批量保存.<br>
	 * 
	 * @param valueList
	 * @return
	 * @throws BfpException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List save(final List valueList) throws BfpException {
		// Batch save adds no checks of its own and delegates the list unchanged.
		return super.save(valueList);
	}

  /**
   * {@inheritDoc}
   * 
   * @param valueObject
   * @exception BfpException
   * @see org.evlaren.core.template.domain.GeneralBasicDataDomain#writeValidate(org.evlaren.core.vo.IBfpValueObject)
   */
  @Override
public void writeValidate(final IBfpValueObject valueObject) throws BfpException {
    // The superclass checks run first; the tree updates below run only after they pass.
    super.writeValidate(valueObject);
    PropertyTypeVO vo = (PropertyTypeVO) valueObject;
    // Both selection fields are needed to know where the node was inserted; without them nothing
    // else is touched.
    if ((vo == null) || (StringUtils.isEmpty(vo.getSelectOid()))
        || (StringUtils.isEmpty(vo.getSelectType()))) {
      return;
    }
    String type = vo.getSelectType();
    String soid = vo.getSelectOid();
    String struId = vo.getStruId();
    // 添加下级,被选中结点不再是叶结点
    if ("2".equals(type)) {
      getBfpDao().updatePropertiesByPrimaryKey(PropertyTypeVO.class.getSimpleName(),
          new String[] { "leaf" }, new Object[] { false }, soid);
      return;
    }
    // 添加同级(前/后),更新其余记录的结构码
    if ("3".equals(type)
        || "4".equals(type)) {
      // The oid is quoted into the HQL condition below, so its single quotes are doubled and the
      // record itself is left out of the shift.
      String oid = vo.getOid() == null ? null : vo.getOid().replace("'", "''");
      updateBeforeOrAfterList(PropertyTypeVO.class.getSimpleName(), struId, vo
          .getOid(), type, " and PropertyTypeVO.oid!='" + oid + "'");
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @param valueObject
   * @exception BfpException
   * @see org.evlaren.core.template.domain.GeneralBasicDataDomain#remove(org.evlaren.core.vo.IBfpValueObject)
   */
  @Override
  public void remove(IBfpValueObject valueObject) throws BfpException {
    // After the superclass removes the row, every remaining non-leaf node is rechecked.
    super.remove(valueObject);
    @SuppressWarnings("unchecked")
    List<PropertyTypeVO> list = null;
    // Only nodes currently flagged non-leaf can have become leaves through the removal.
    String hql = " from PropertyTypeVO PropertyTypeVO where 1=1 and PropertyTypeVO.leaf=false";
    list = getBfpDao().findByHQL(hql);
    if ((list == null) || (list.isEmpty())) {
      return;
    }
    // Processing in struId order handles ancestors before their descendants.
    CollectionUtils.sort(list, "struId");
    for (PropertyTypeVO pt : list) {
      // An empty type makes updateLeafOrParentLeaf count the node's own direct children, so a
      // parent that lost its last child is flagged as a leaf again.
      updateLeafOrParentLeaf(PropertyTypeVO.class.getSimpleName(), pt, "");
    }
  }

  /**
   * 更新之前或之后的记录.<br>
   * 在插入一条记录时更新之前或之后的记录.<br>
   * - 因为插入以后，结构码要逐层增加因此需要把插入以后所有记录的结构码都增加.<br>
   * 
   * @param mClassCode
   *        String
   * @param struId
   *        String
   * @param soid
   *        String
   * @param type
   *        String
   * @param where
   *        String
   * @exception BfpException
   */
  @SuppressWarnings("unchecked")
  public void updateBeforeOrAfterList(final String mClassCode, final String struId, final String soid,
      final String type, String where) throws BfpException {

    // Shifts every row at or after struId among its siblings, together with their descendants, by
    // incrementing the code segment at struId's depth.
    List<ISimpleTreeVO> list = null;
    // 1.查询所有大于等于指定结构码的所有记录.
    String hql = " from " + mClassCode + " " + mClassCode + " where 1=1 ";
    Object[] params = null;
    // For a root code the match is every code ordered at or after it, which includes all
    // descendants of later roots; deeper codes are first limited to the same parent prefix.
    if (struId.length() == 4) {
      hql += " and " + mClassCode + "." + "struId" + " >= ? ";
      params = new Object[] { struId };
    } else {
      hql += " and " + mClassCode + "." + "struId" + " like ? ";
      hql += " and " + mClassCode + "." + "struId" + " >= ? ";
      // Example: struId "00010003" gives like "0001%" and >= "00010003", so "00010003", "00010004"
      // and their children match but "0002" does not.
      params = new Object[] { struId.substring(0, struId.length() - 4) + "%", struId };
    }
    if (!StringUtils.isEmpty(where)) {
      // The caller's extra condition is appended as raw HQL text and must start with " and ".
      hql += where;
    }
    list = getBfpDao().findByHQL(hql, params);
    if ((list == null) || (list.isEmpty())) {
      return;
    }
    // 2.排序.
    CollectionUtils.sort(list, "struId");
    // 3.修改.
    for (ISimpleTreeVO pt : list) {
      // The prefix as long as struId is incremented through StringUtils.struIdIncrease and the
      // deeper suffix is kept, e.g. "000100030002" with struId "00010003" gets a new "00010003"
      // segment followed by "0002".
      String ptStruId = pt.getStruId();
      // 将与指定结构码同级的部分递增,后续部分保持不变.
      String newstruId = StringUtils
          .struIdIncrease(ptStruId.substring(0, struId.length()));
      if (ptStruId.length() > struId.length()) {
        newstruId += ptStruId.substring(struId.length(), ptStruId.length());
      }
      pt.setStruId(newstruId);
    }
  }

  /**
   * 更新移动类型.<br>
   * 
   * @param mClassCode
   *        String
   * @param oid
   *        String
   * @param targetOid
   *        String
   * @param moveType
   *        String
   * @return Collection
   * @exception BfpException
   */
  @SuppressWarnings("unchecked")
  public Collection<ISimpleTreeVO> updateMoveType(final String mClassCode, final String oid,
      final String targetOid, final String moveType) throws BfpException {
    // Every branch returns rs without anything being added to it.
    Set rs = new HashSet();
    // Both nodes are loaded by primary key; the target is only read in the moveUp and moveDown
    // branches.
    ISimpleTreeVO src = (ISimpleTreeVO) findByPrimaryKey(mClassCode, oid);
    ISimpleTreeVO target = (ISimpleTreeVO) findByPrimaryKey(mClassCode, targetOid);
    // "innerUp" promotes the node one level and "innerDown" demotes it under its previous sibling;
    // a moveType other than the four handled ones changes nothing.
    if (StringUtils.isNotEmpty(moveType) && moveType.equals("innerUp")) {
      upgradeNode(mClassCode, src);
    } else if (StringUtils.isNotEmpty(moveType) && moveType.equals("innerDown")) {
      demotionNode(mClassCode, src);
    } else if (StringUtils.isNotEmpty(moveType) && moveType.equals("moveUp")) {
      // 在同级的基础上向上移动
      List coll = findNextLayer(mClassCode, null, null);
      if (CollectionUtils.isNotEmpty(coll)) {

        ISimpleTreeVO targetTemplateLineVO = target;
        String struid = src.getStruId();
        String targetStr = "";
        // A node with an empty code is skipped; otherwise substring would go out of range below.
        if (!"".equals(struid)) {
          // 查询同级节点
          List list = findLineNextLayer(coll, struid.substring(0, struid.length() - 4));
          // 获得同级节点的排序
          list = sortTreeDatas(list);
          // 目标记录的结构码
          String struidStr = "";
          // The target's current code is the slot the moved node takes.
          struidStr = targetTemplateLineVO.getStruId();

          String current_struid = "";
          // Finds the moved node among its siblings and swaps codes: the target object receives
          // the mover's old code and the mover receives the target's code, which is stored at
          // once.
          for (Object obj : list) {
            ISimpleTreeVO line = (ISimpleTreeVO) obj;
            if (!oid.equals(line.getOid())) {
              continue;
            }
            // 找到被移动的记录,与目标记录交换结构码
            current_struid = line.getStruId();
            targetTemplateLineVO.setStruId(current_struid);
            line.setStruId(struidStr);// 更新为新的结构码
            getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
            break;
          }
          // 制作所有记录的复本
          list = new ArrayList(coll);
          // 获得所有节点的排序
          list = sortTreeDatas(list);
          // 已处理的后代记录oid
          String list_currentOids = "";
          for (Object obj : list) {
            ISimpleTreeVO line = (ISimpleTreeVO) obj;
            // Target descendants (longer codes starting with the target's old code) move under the
            // mover's old code, and their oids are recorded so the next pass leaves them alone.
            if (line.getStruId().length() > struidStr.length()// 确保是后代节点
                && struidStr.equals(line.getStruId().substring(0, struidStr.length()))) {// 结构码
              // 前半部分相同
              String newstruid = current_struid
                  + line.getStruId().substring(struidStr.length(), line.getStruId().length());
              line.setStruId(newstruid);
              list_currentOids += line.getOid() + ",";
              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
            }
          }

          // 处理另一节点的未处理的后代记录
          list = sortTreeDatas(list);
          // 看是不是与原节点结构码前半部相同
          for (Object obj : list) {
            ISimpleTreeVO line = (ISimpleTreeVO) obj;

            // Rows already moved in the previous pass now also start with current_struid, so the
            // recorded oid list is what keeps them from being moved back.
            if (list_currentOids.indexOf(line.getOid()) == -1// 排除已处理的后代节点
                && line.getStruId().length() > current_struid.length()
                && current_struid.equals(line.getStruId().substring(0, current_struid.length()))) {// 结构码
              String newstruid = struidStr
                  + line.getStruId()
                      .substring(current_struid.length(), line.getStruId().length());
              line.setStruId(newstruid);
              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
            }
          }
          return rs;
        }
      }

    } else if (StringUtils.isNotEmpty(moveType) && moveType.equals("moveDown")) {
      // 在同级的基础上向下移动
      List coll = findNextLayer(mClassCode, null, null);
      if (CollectionUtils.isNotEmpty(coll)) {

        ISimpleTreeVO targetTemplateLineVO = target;
        String struid = src.getStruId();
        String targetStr = "";
        if (!"".equals(struid)) {
          // 查询同级节点
          List list = findLineNextLayer(coll, struid.substring(0, struid.length() - 4));
          // 获得同级节点的排序
          list = sortTreeDatas(list);
          // 目标记录的结构码
          String struidStr = "";
          struidStr = targetTemplateLineVO.getStruId();

          String current_struid = "";
          for (Object obj : list) {
            ISimpleTreeVO line = (ISimpleTreeVO) obj;
            if (!oid.equals(line.getOid())) {
              continue;
            }
            // 找到被移动的记录,与目标记录交换结构码
            current_struid = line.getStruId();
            targetTemplateLineVO.setStruId(current_struid);
            line.setStruId(struidStr);// 更新为新的结构码
            getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
            break;
          }
          // 制作所有记录的复本
          list = new ArrayList(coll);
          // 获得所有节点的排序
          list = sortTreeDatas(list);
          // 已处理的后代记录oid
          String list_currentOids = "";
          for (Object obj : list) {
            ISimpleTreeVO line = (ISimpleTreeVO) obj;
            if (line.getStruId().length() > struidStr.length()// 确保是后代节点
                && struidStr.equals(line.getStruId().substring(0, struidStr.length()))) {// 结构码
              // 前半部分相同
              String newstruid = current_struid
                  + line.getStruId().substring(struidStr.length(), line.getStruId().length());
              line.setStruId(newstruid);
              list_currentOids += line.getOid() + ",";
              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
            }
          }

          // 处理另一节点的未处理的后代记录
          list = sortTreeDatas(list);
          // 看是不是与原节点结构码前半部相同
          for (Object obj : list) {
            ISimpleTreeVO line = (ISimpleTreeVO) obj;

            if (list_currentOids.indexOf(line.getOid()) == -1// 排除已处理的后代节点
                && line.getStruId().length() > current_struid.length()
                && current_struid.equals(line.getStruId().substring(0, current_struid.length()))) {// 结构码
              String newstruid = struidStr
                  + line
                      .getStruId()
                      .substring(current_struid.length(), line.getStruId().length());
              line.setStruId(newstruid);
              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
            }
          }
          return rs;
        }
      }
    }
    return rs;

  }

  /**
   * 下一个层次.<br>
   * 
   * @param mClassCode
   *        String
   * @param struId
   *        String
   * @param toplevel
   *        String
   * @return List 对象不存在返回null
   * @exception BfpException
   */
  @SuppressWarnings("unchecked")
  public List findPTNextLayer(final String mClassCode, String struId, final String toplevel)
      throws BfpException {
    // Returns rows depending on toplevel: the node itself, the node with its whole ancestor chain,
    // or its direct children; an empty struId defaults to "0001".
    String hql = "";
    List result = new ArrayList();
    struId = StringUtils.isEmpty(struId)? "0001" : struId;
    // "self" matches only the exact code.
    if ("self".equals(toplevel)) {
      // 如果是查询自身.
      hql = "from " + mClassCode + " " + mClassCode;
      hql += " where " + mClassCode + "." + "struId" + " = ?";
      hql += " order by " + mClassCode + "." + "struId";
      Object[] o = new Object[] { struId };
      result = constructValueObject(getBfpDao().findByHQL(hql, o));
    } else if (!"leaf".equals(toplevel)) {
      // 查询父节点.
      hql = "from " + mClassCode + " " + mClassCode;
      // Any other value except "leaf", including null, selects the node and every ancestor: the
      // like parameter carries no wildcard, and one equality is added per four-character prefix.
      hql += " where " + mClassCode + "." + "struId" + " Like ? or ";
      // 结构码收集容量.
      StringBuffer struIdCollection = new StringBuffer("");
      // 结构码步长.
      for (int i = 4; i <= struId.length(); i += 4) {
        struIdCollection.append(mClassCode + "." + "struId" + " = ");
        struIdCollection.append("'");
        struIdCollection.append(struId.substring(0, i));
        struIdCollection.append("'");
        struIdCollection.append(" or ");
      }
      // Drops the trailing "or " left by the loop so the clause ends cleanly before order by.
      hql += struIdCollection.substring(0, struIdCollection.length() - 3);
      hql += " order by " + mClassCode + "." + "struId";
      Object[] o = new Object[] { struId };
      result = constructValueObject(getBfpDao().findByHQL(hql, o));
    } else {
      // 查询叶子节点.
      hql = "from " + mClassCode + " " + mClassCode;
      hql += " where " + mClassCode + "." + "struId" + " Like ?";
      hql += " order by " + mClassCode + "." + "struId";
      // Each underscore matches exactly one character in LIKE, so "____" selects the direct
      // children only.
      Object[] o = new Object[] { struId + "____" };
      result = constructValueObject(getBfpDao().findByHQL(hql, o));
    }
    // An empty result is returned as null, not as an empty list.
    return (result == null || result.size() == 0) ? null : result;
  }

  /**
   * 更新结构码.<br>
   * 先更新结构码，再去找leaf或者parent.leaf<br>
   * 
   * @param mClassCode
   *        String
   * @param trees
   *        List
   * @param struId
   *        String
   * @param newStruId
   *        String
   * @param container
   *        保存需回更的数据
   * @return Collection
   * @throws BfpException
   */

  @SuppressWarnings("unchecked")
  private Collection<ISimpleTreeVO> updateStruId(final String mClassCode, final List<ISimpleTreeVO> trees,
      final String struId, final String newStruId, Collection<ISimpleTreeVO> container) throws BfpException {

    // 异常判断.
    container = container == null ? new HashSet<ISimpleTreeVO>() : container;
    // A missing code, new code or list returns the container unchanged, creating a new empty set
    // if none was passed.
    if (StringUtils.isEmpty(struId) || StringUtils.isEmpty(newStruId)) {
      return container;
    } else if (trees == null) {
      return container;
    }

    // A move stays at the same level when old and new codes share the same parent prefix; then
    // leaf flags are left alone.
    boolean samelevel = false;

    // 迭代更新.
    if (struId.substring(0, struId.length() - 4).equals(
        newStruId.substring(0, newStruId.length() - 4))) {
      samelevel = true;
    }
    Iterator<ISimpleTreeVO> it = trees.iterator();
    while (it.hasNext()) {
      ISimpleTreeVO vo = it.next();
      // Every node in trees is collected so the caller can write it back, whether or not its code
      // changes.
      container.add(vo);
      // The operation status is raised while the node is being changed and set to 0 again at the
      // end of each iteration.
      vo.setOprStatus((short) 2);
      if (vo.getMClass() == null) {
        vo.setMClass(getMClass(vo.getMClassCode()));
      }
      // The node carrying exactly the old code is the moved node itself; the others in trees are
      // its descendants.
      if (vo.getStruId().equals(struId)) {
        vo.setStruId(newStruId);

        if (!samelevel) {
          // 如果是同级别的就不需要改变parent leaf标识了
          updateLeafOrParentLeaf(mClassCode, vo, "ParentLeaf");
          ISimpleTreeVO p1 = findByStruId(mClassCode, struId.substring(0, struId.length()
              - 4));
          if (p1 != null) {
            container.add(p1);
          }
          // A previous parent attached under "oldParent" is rechecked for leaf status, detached
          // from the node and added to the container.
          if (vo.getAddInfo("oldParent") != null) {
            ISimpleTreeVO oldParent = (ISimpleTreeVO) vo.getAddInfo("oldParent");
            updateLeafOrParentLeaf(mClassCode, oldParent, "");
            vo.getAddInfo().remove("oldParent");
            container.add(oldParent);
          }
        } else {
          if (vo.getAddInfo("oldParent") != null) {
            ISimpleTreeVO oldParent = (ISimpleTreeVO) vo.getAddInfo("oldParent");
            updateLeafOrParentLeaf(mClassCode, oldParent, "");
            vo.getAddInfo().remove("oldParent");
            container.add(oldParent);
          }
        }
      } else {
        // Descendants keep their tail and take the new prefix, e.g. old "0001", new "0003",
        // "00010002" becomes "00030002".
        vo.setStruId(newStruId + vo.getStruId().substring(struId.length()));
        if (!samelevel) {// 如果是同级别的就不需要更新leaf值
          // 跨级移动
          beforeSave(vo);
        }
      }
      vo.setOprStatus((short) 0);
    }
    return container;
  }

  /**
   * 根据结构码查找节点.<br>
   * 
   * @param sMClassCode
   *        String
   * @param struId
   *        String
   * @return ISimpleTreeVO
   * @exception BfpException
   */
  public ISimpleTreeVO findByStruId(final String sMClassCode, final String struId)
      throws BfpException {
    ISimpleTreeVO v = null;
    // Returns the first row holding that exact code, or null when none exists.
    List c = getBfpDao().findByProperty(sMClassCode, "struId", struId);
    if ((c != null) && (!c.isEmpty())) {
      v = (ISimpleTreeVO) c.iterator().next();
    }
    return v;
  }

  /**
   * 获取下一层节点.<br>
   * @param mClassCode
   *        String
   * @param struId
   *        String
   * @param customFrom
   *        String
   * @param customWhere
   *        String
   * @param all
   *        boolean 为true时查询所有后代节点
   * @return List 结构码为空时返回null
   * @exception BfpException
   */
  public List findNextLayer(final String mClassCode, String struId, final String customFrom,
      final String customWhere, final boolean all) throws BfpException {
    // An empty code returns null rather than querying every row.
    if (StringUtils.isEmpty(struId)) {
      return null;
    }
    // String customWhere可用于标识company与是否为叶子的条件，
    String hql = " select distinct " + mClassCode + " from " + mClassCode + " "
        + mClassCode;
    // 添加额外查询部分.
    if (!StringUtils.isEmpty(customFrom)) {
      hql += customFrom;
    }
    // With all set the pattern is struId followed by "%", which covers the node and every
    // descendant; otherwise it is struId followed by "____", e.g. "0001____" for the direct
    // children of "0001".
    hql += " where " + mClassCode + "." + "struId" + " like '" + struId
        + (all ? "%' " : "____' ");
    // 添加额外查询内容.
    if (!StringUtils.isEmpty(customWhere)) {
      hql += customWhere;
    }
    // The HQL is passed through addCompany before it runs.
    hql = ((BfpDao) getBfpDao()).addCompany(mClassCode, hql);
    List c = getBfpDao().findByHQL(hql, null);
    // 排序
    if ((c != null) && (!c.isEmpty())) {
      // Sorts ascending by plain string order of struId; equal codes compare as -1 and are never
      // reported equal.
      java.util.Collections.sort(c, new Comparator() {
        public int compare(final Object o1, final Object o2) {
          ISimpleTreeVO s1 = (ISimpleTreeVO) o1;
          ISimpleTreeVO s2 = (ISimpleTreeVO) o2;
          if (s1.getStruId().compareTo(s2.getStruId()) > 0) {
            return 1;
          }
          return -1;
        }
      });
    }
    // 特别处理
    List result = constructValueObject(c);
    return result;
  }

  /**
   * 更新上级节点(或本身)的叶子属性.<br>
   * 
   * @param mClassCode
   *        String
   * @param simpleTreeVO
   *        ISimpleTreeVO
   * @param type
   *        String
   * @exception BfpException
   */
  public void updateLeafOrParentLeaf(final String mClassCode, final ISimpleTreeVO simpleTreeVO,
      final String type) throws BfpException {
    // With type "ParentLeaf" the node's parent is checked, otherwise the node itself; a root has
    // no parent, so that case returns early.
    String parentStruId = simpleTreeVO.getStruId();
    if (StringUtils.isNotEmpty(type) && "ParentLeaf".equals(type)) {
      if (simpleTreeVO.getStruId().length() == 4) {
        // 不做根结点处理.
        return;
      }
      parentStruId = simpleTreeVO.getStruId().substring(0,
          simpleTreeVO.getStruId().length() - 4);
    }
    // 统计下一层节点数
    List l = getBfpDao().findAggregationPropertiesByProperties(mClassCode,
        new String[] { "struId" }, new short[] { 5 },
        new String[] { "struId" }, new Object[] { parentStruId + "____" },
        new short[] { 4 });
    // No aggregation row is read as zero children.
    int count = 0;
    if ((l != null) && (l.size() != 0)) {
      count = ((Number) l.get(0)).intValue();
    }
    // The flag is written by struId match, not by primary key: true with no children, false
    // otherwise.
    if (count == 0) {
      getBfpDao().updatePropertiesByProperties(simpleTreeVO.getSuperMClassValueObjectCode(),
          new String[] { "leaf" }, new String[] { "struId" },
          new Object[] { new Boolean(true) }, new Object[] { parentStruId }, null);
    } else {
      getBfpDao().updatePropertiesByProperties(simpleTreeVO.getSuperMClassValueObjectCode(),
          new String[] { "leaf" }, new String[] { "struId" },
          new Object[] { new Boolean(false) }, new Object[] { parentStruId }, null);
    }
  }

  /**
   * 生成最大结构码.<br>
   * 用于生成平面树的最大结构码.<br>
   * 即：树平面展开后的结构码.<br>
   * 
   * @param mClassCode
   *        String
   * @return String
   * @exception BfpException
   */
  public String genPTMaxStruID(final String mClassCode) throws BfpException {
    // An empty prefix makes genMaxStruID return the next root-level code.
    return genMaxStruID(mClassCode, "");
  }

  /**
   * 生成最大结构码.<br>
   * 用于生成平面树中同级的最大结构码.<br>
   * 即：树平面展开后的结构码.<br>
   * 
   * @param mClassCode
   *        String
   * @param currentStruID
   *        String
   * @return String
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  public String genMaxStruID(final String mClassCode, String currentStruID) throws BfpException {
    // 查询下一层的最大结构码
    List l = getBfpDao().findAggregationPropertiesByProperties(mClassCode,
        new String[] { "struId" }, new short[] { 2 },
        new String[] { "struId" },
        new Object[] { currentStruID + "____" }, new short[] { 4 });
    Object o = null;
    if ((l == null) || (l.isEmpty())) {
      o = null;
    } else {
      o = l.get(0);
    }
    // With no child found the first child code is appended, e.g. "0003" becomes "00030001".
    if (o == null) {

      currentStruID += "0001";
    } else {
      String last4 = "";
      // Otherwise the last four characters of the found code are incremented and appended, e.g.
      // found "00030005" puts the code after "0005" behind "0003".
      if (((String) o).length() > 4) {
        last4 = ((String) o).substring(((String) o).length() - 4, ((String) o).length());
      } else {
        last4 = (String) o;
      }
      last4 = StringUtils.struIdIncrease(last4);
      currentStruID += last4;
    }
    return currentStruID;
  }

  /**
   * 查询所有节点,按结构码排序.<br>
   * 
   * @param mClassCode
   *        String
   * @param customFrom
   *        String
   * @param customWhere
   *        String
   * @return List
   * @exception BfpException
   */
  public List findNextLayer(final String mClassCode, final String customFrom,
      final String customWhere) throws BfpException {
    // Loads every row of the class under the company filter, sorted by struId; the move operations
    // use it as their working set.
    String hql = " select distinct " + mClassCode + " from " + mClassCode + " "
        + mClassCode;
    // 添加额外查询部分.
    if (!StringUtils.isEmpty(customFrom)) {
      hql += customFrom;
    }
    hql += " where 1=1 ";
    // 添加额外查询内容.
    if (!StringUtils.isEmpty(customWhere)) {
      hql += customWhere;
    }
    hql = ((BfpDao) getBfpDao()).addCompany(mClassCode, hql);
    List c = getBfpDao().findByHQL(hql, null);
    // 排序
    if ((c != null) && (!c.isEmpty())) {
      java.util.Collections.sort(c, new Comparator() {
        public int compare(final Object o1, final Object o2) {
          ISimpleTreeVO s1 = (ISimpleTreeVO) o1;
          ISimpleTreeVO s2 = (ISimpleTreeVO) o2;
          if (s1.getStruId().compareTo(s2.getStruId()) > 0) {
            return 1;
          }
          return -1;
        }
      });
    }
    // 特别处理
    List result = constructValueObject(c);
    return result;
  }
  
  /**
   * 查询下级所有节点.<br>
   * 
   * @param lines
   * @param struid
   * @return
   */
  @SuppressWarnings("unchecked")
  protected List findLineNextAllLayer(final List lines, final String struid) {// (当前节点的结构码)
    // Collects every row strictly deeper than struid whose code starts with it; an empty struid
    // matches all rows.
    List list = new ArrayList();// 存放下级节点

    if (lines == null || lines.isEmpty()) {
      return list;
    }
    // 收集所有当前节点的下级节点
    for (Iterator<ISimpleTreeVO> it = lines.iterator(); it.hasNext();) {
      ISimpleTreeVO projectPlan = it.next();

      // The length test comes first so the substring cannot go out of range.
      if (projectPlan.getStruId().length() > struid.length()) {// 下级的结构码

        if (projectPlan.getStruId().substring(0, struid.length()).equals(struid)) {// 保证与父结构码相同
          list.add(projectPlan);
        }
      }

    }

    return list;
  }
  /**
   * 获取下一层节点.<br>
   * 用于插入与移动时寻找所有兄弟级的节点.<br>
   * 
   * @param lines
   *        Collection
   * @param struid
   *        String
   * @return List
   */
  protected List findLineNextLayer(final Collection lines, final String struid) {// (当前节点的结构码)
    // Collects rows exactly one level (four characters) below struid whose code starts with it; an
    // empty struid returns the root rows.
    List list = new ArrayList();// 存放下一层节点

    if (lines == null || lines.isEmpty()) {
      return list;
    }
    // 收集当前节点的下一层节点

    for (Iterator<ISimpleTreeVO> it = lines.iterator(); it.hasNext();) {
      ISimpleTreeVO projectPlan = it.next();

      if (projectPlan.getStruId().length() - 4 == struid.length()) {// 下一层的结构码

        if (projectPlan.getStruId().substring(0, struid.length()).equals(struid)) {// 保证与父结构码相同
          list.add(projectPlan);
        }
      }

    }

    return list;
  }  
  
  /**
   * 节点的提升.<br>
   * 节点提升为原父节点之后的同级节点，原父节点之后的同级节点及其后代的结构码依次后移.<br>
   * 
   * @param mClassCode
   *        String
   * @param src
   *        ISimpleTreeVO
   * @exception BfpException
   */
  public void upgradeNode(final String mClassCode, final ISimpleTreeVO src) throws BfpException {
    // Promotes src to be the sibling that follows its old parent, then shifts the parent's later
    // siblings and their subtrees one step along.
    List coll = findNextLayer(mClassCode, null, null);// 对模板表所有记录排序
    if (CollectionUtils.isNotEmpty(coll)) {

      String struid = src.getStruId();
      // 原父结构码,可能是4位或大于4的结构码
      if (struid.length() == 4) {// 根节点
        return;
      }
      String parentStruid = struid.substring(0, struid.length() - 4);

      // 查询所有下级节点
      List<ISimpleTreeVO> list = null;
      // When the parent is a root, its siblings are roots too, so all rows are scanned; otherwise
      // only rows under the grandparent are scanned.
      if (parentStruid.length() == 4) {
        // 如果父结构码是一级结构码，则取所有节点
        list = (List<ISimpleTreeVO>) findLineNextAllLayer(coll, "");
      } else {
        list = (List<ISimpleTreeVO>) findLineNextAllLayer(coll, parentStruid.substring(0,
            parentStruid.length() - 4));
      }

      // 获得下级节点的排序
      list = sortTreeDatas(list);

      String sameParentStruid = "";// 作为参考记录，记录变更后的结构码
      String oldParentStruid = "";
      for (int i = 0; i < list.size(); i++) {// 父节点的所有下层节点
        ISimpleTreeVO line = list.get(i);
        // Rows at the parent's level ordered after it are incremented by one step through
        // updateStruIdValue and stored; the sort puts each such row ahead of its descendants.
        if (parentStruid.length() == line.getStruId().length()// 只有在同级记录的情况下才调整结构码
            && line.getStruId().compareTo(parentStruid) >= 1) {// 位于原结构码后面
          oldParentStruid = line.getStruId();
          String newStrId = StringUtils.updateStruIdValue(line.getStruId(), 1);
          sameParentStruid = newStrId;
          line.setStruId(newStrId);// 更新为新的结构码
          getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
              new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
        } else if (sameParentStruid != null && !"".equals(sameParentStruid)
            && line.getStruId().length() > oldParentStruid.length()
            && oldParentStruid.equals(line.getStruId().substring(0, parentStruid.length()))) {// 原结构码的后代记录
          String ends = line
              .getStruId()
              .substring(parentStruid.length(), line.getStruId().length());
          String newLineStruid = sameParentStruid + ends;
          line.setStruId(newLineStruid);
          getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
              new String[] { "struId" }, new Object[] { line.getStruId() }, line.getOid());
        }

      }

      // 更新原结点及其后代
      String newStruid = StringUtils.updateStruIdValue(parentStruid, 1);// 排在原父节点之后
      // 查询自己
      for (Iterator<ISimpleTreeVO> it = coll.iterator(); it.hasNext();) {
        ISimpleTreeVO projectPlan = it.next();
        if (projectPlan.getOid().equals(src.getOid())) {
          projectPlan.setStruId(newStruid);
          getBfpDao().updatePropertiesByPrimaryKey(
              projectPlan.getSuperMClassValueObjectCode(), new String[] { "struId" },
              new Object[] { projectPlan.getStruId() }, projectPlan.getOid());
          break;
        }
      }
      // src's own descendants are found by its old code and re-rooted under the new one, e.g.
      // "000100020003" with child "0001000200030001" moving to "00010003" makes the child
      // "000100030001".
      List curr = findLineNextAllLayer(coll, struid);
      for (Iterator<ISimpleTreeVO> it = curr.iterator(); it.hasNext();) {
        ISimpleTreeVO currentptlv = it.next();
        String newEndStruid = currentptlv.getStruId().substring(struid.length(),
            currentptlv.getStruId().length());

        currentptlv.setStruId(newStruid + newEndStruid);

        getBfpDao().updatePropertiesByPrimaryKey(
            currentptlv.getSuperMClassValueObjectCode(), new String[] { "struId" },
            new Object[] { currentptlv.getStruId() }, currentptlv.getOid());
      }

      // 更新leaf属性
      parentStruidLeaf(coll, newStruid);
      parentStruidLeaf(coll, parentStruid);

      // For RentPropertyTypeVO, rebuilds allName for every row under the same root as the promoted
      // node.
      if (mClassCode.equals("RentPropertyTypeVO")) {// 附加该属性

        List l = findNextLayer(mClassCode, newStruid.substring(0, 4), null, null,
            true);
        if (CollectionUtils.isNotEmpty(l)) {
          // 获得下级节点的排序
          l = sortTreeDatas(l);
          // 刷新allName
          for (Iterator<RentPropertyTypeVO> it = l.iterator(); it.hasNext();) {
            RentPropertyTypeVO line = it.next();
            // A leaf deeper than root level gets the names of its non-leaf ancestors within the
            // root, in struId order, joined with "/" and followed by its own name, e.g. root A,
            // child B, leaf C gives "A/B/C".
            if (line.isLeaf() && StringUtils.isNotEmpty(line.getStruId())
                && line.getStruId().length() > 4) {

              String allName = "";
              List l1 = findNextLayer("RentPropertyTypeVO", line.getStruId().substring(0, 4),
                  null, " and RentPropertyTypeVO.leaf =false ", true);
              if (CollectionUtils.isNotEmpty(l1)) {
                // 获得下级节点的排序
                l1 = sortTreeDatas(l1);
                for (Iterator<RentPropertyTypeVO> it1 = l1.iterator(); it1.hasNext();) {
                  RentPropertyTypeVO line2 = it1.next();
                  if (line2.getStruId().length() < line.getStruId().length()
                      && line.getStruId().startsWith(line2.getStruId())) {
                    allName = allName + line2.getName() + "/";
                  }

                }
              }

              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "allName" }, new Object[] { allName + line.getName() },
                  line.getOid());
            } else {
              // Non-leaf rows and root rows get only their own name as allName.
              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "allName" }, new Object[] { line.getName() },
                  line.getOid());
            }
          }
        }
      }

    }
  }

  /**
   * 更新指定结构码节点的叶子属性.<br>
   * 节点更新时调用.<br>
   * 
   * @param coll
   *        Collection
   * @param struid
   *        String
   */
  @SuppressWarnings("unchecked")
  private void parentStruidLeaf(final Collection coll, final String struid) {
    if (coll == null || coll.isEmpty()) {
      return;
    }

    // The lookup runs on a copy, while the descendant scan below reads coll directly.
    List lines = new ArrayList(coll);

    // fetchFirst is given the expression "'<struid>'.equals(struId)" to find the row holding
    // exactly that code; if none is found nothing is changed.
    String FIELD = "'";
    ISimpleTreeVO line = (ISimpleTreeVO) CollectionUtils.fetchFirst(lines,
        "'" + struid + FIELD + ".equals(struId)");
    boolean flag = true;
    if (line != null) {

      // Any other row whose code starts with struid is a descendant, so the node is marked as not
      // a leaf.
      for (Iterator it = coll.iterator(); it.hasNext();) {
        ISimpleTreeVO template = (ISimpleTreeVO) it.next();
        if (template.getStruId().startsWith(struid) && !template.getStruId().equals(struid)) {
          flag = false;
          break;
        }
      }
      line.setLeaf(flag);

      // A failed update is only printed; the surrounding move goes on without it.
      try {
        getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
            new String[] { "leaf" }, new Object[] { line.isLeaf() }, line.getOid());

      } catch (SysException e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * 节点降级.<br>
   * 节点成为前一个同级节点的最后一个下级节点,其后代的结构码随之更新.<br>
   * 
   * @param mClassCode
   *        String
   * @param src
   *        ISimpleTreeVO
   * @exception BfpException
   */
  public void demotionNode(final String mClassCode, final ISimpleTreeVO src) throws BfpException {

    // Demotes src to the last child of its previous sibling; a node that is first among its
    // siblings stays where it is.
    List coll = findNextLayer(mClassCode, null, null);// 对模板表所有记录排序
    if (CollectionUtils.isNotEmpty(coll)) {

      ISimpleTreeVO targetTemplateLineVO = null;
      String struid = src.getStruId();
      // 查询同级节点
      List<ISimpleTreeVO> list = (List<ISimpleTreeVO>) findLineNextLayer(coll, struid.substring(0,
          struid.length() - 4));
      // 获得同级节点的排序
      list = sortTreeDatas(list);
      // 前续节点的结构码
      String beforeStruid = "";
      if (list != null && list.size() > 0) {

        // Walks the sorted siblings until src; the last one seen before it is the new parent.
        for (int i = 0; i < list.size(); i++) {
          // 找目标节点
          ISimpleTreeVO line = list.get(i);
          if (line.getOid().equals(src.getOid())) {
            break;
          }
          targetTemplateLineVO = line;
          // 得到前续结构码
          beforeStruid = line.getStruId();
        }
      }
      if (targetTemplateLineVO == null) {
        // 没有前一个同级节点,保持原位置
        return;
      }
      String newStruid = "";
      // 得到前续节点的下级节点
      List<ISimpleTreeVO> beforelist = (List<ISimpleTreeVO>) findLineNextLayer(coll, beforeStruid);
      // 获得前续节点的下级排序
      beforelist = sortTreeDatas(beforelist);
      // If the new parent already has children, src takes the code after the last one, e.g. after
      // "000100010004" through updateStruIdValue.
      if (beforelist != null && beforelist.size() > 0) {
        // 有兄弟，-新的结构码从最大的兄弟上继续加1
        ISimpleTreeVO line = beforelist.get(beforelist.size() - 1);
        newStruid = StringUtils.updateStruIdValue(line.getStruId(), 1);
      } else {
        // 无兄弟
        // 新增一个结构码：
        newStruid = genStruID(coll, targetTemplateLineVO);
        targetTemplateLineVO.setLeaf(false);// 前续节点新加了一层级数据
      }

      // 更新自己的结构码.
      for (Iterator<ISimpleTreeVO> it = coll.iterator(); it.hasNext();) {
        ISimpleTreeVO projectPlan = it.next();
        // 查询自己
        if (projectPlan.getOid().equals(src.getOid())) {
          projectPlan.setStruId(newStruid);// 结构码
        }
      }

      // 更新自己的下级的结构码.
      List curr = findLineNextAllLayer(coll, struid);
      for (Iterator<ISimpleTreeVO> it = curr.iterator(); it.hasNext();) {
        ISimpleTreeVO currentptlv = it.next();
        String newEndStruid = currentptlv.getStruId().substring(struid.length(),
            currentptlv.getStruId().length());

        currentptlv.setStruId(newStruid + newEndStruid);
      }

      // 保存所有记录的leaf与结构码
      for (Iterator<ISimpleTreeVO> it = coll.iterator(); it.hasNext();) {
        ISimpleTreeVO template = it.next();
        getBfpDao().updatePropertiesByPrimaryKey(template.getSuperMClassValueObjectCode(),
            new String[] { "leaf", "struId" },
            new Object[] { new Boolean(template.isLeaf()), template.getStruId() },
            template.getOid());

      }

      // Same allName rebuild for RentPropertyTypeVO as in upgradeNode, for all rows under the new
      // code's root.
      if (mClassCode.equals("RentPropertyTypeVO")) {// 附加该属性

        List l = findNextLayer(mClassCode, newStruid.substring(0, 4), null, null,
            true);
        if (CollectionUtils.isNotEmpty(l)) {
          // 获得下级节点的排序
          l = sortTreeDatas(l);

          for (Iterator<RentPropertyTypeVO> it = l.iterator(); it.hasNext();) {
            RentPropertyTypeVO line = it.next();
            if (line.isLeaf() && StringUtils.isNotEmpty(line.getStruId())
                && line.getStruId().length() > 4) {

              String allName = "";
              List l1 = findNextLayer("RentPropertyTypeVO", line.getStruId().substring(0, 4),
                  null, " and RentPropertyTypeVO.leaf =false ", true);
              if (CollectionUtils.isNotEmpty(l1)) {
                // 获得下级节点的排序
                l1 = sortTreeDatas(l1);
                for (Iterator<RentPropertyTypeVO> it1 = l1.iterator(); it1.hasNext();) {
                  RentPropertyTypeVO line2 = it1.next();
                  if (line2.getStruId().length() < line.getStruId().length()
                      && line.getStruId().startsWith(line2.getStruId())) {
                    allName = allName + line2.getName() + "/";
                  }

                }
              }

              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "allName" }, new Object[] { allName + line.getName() },
                  line.getOid());
            } else {
              getBfpDao().updatePropertiesByPrimaryKey(line.getSuperMClassValueObjectCode(),
                  new String[] { "allName" }, new Object[] { line.getName() },
                  line.getOid());
            }
          }
        }
      }
    }
  }

  /**
   * 排序.<br>
   * 
   * @param treeDatas
   *        List
   * @return List
   */
  protected List sortTreeDatas(final List treeDatas) {
    // Sorts in place and returns the same list; null is returned as is.
    if (treeDatas == null) {
      return treeDatas;
    }
    Collections.sort(treeDatas, new Comparator() {
      public int compare(final Object o1, final Object o2) {
        ISimpleTreeVO book1 = (ISimpleTreeVO) o1;
        ISimpleTreeVO book2 = (ISimpleTreeVO) o2;
        // Codes are padded on the right with spaces to width 100; space sorts below digits and
        // letters, so a code comes before any longer code it prefixes, e.g. "0001" before
        // "00010001".
        String struid1 = String.format("%-100s", book1.getStruId());
        String struid2 = String.format("%-100s", book2.getStruId());

        return struid1.compareTo(struid2);
      }
    });
    return treeDatas;
  }

  /**
   * 根据参考记录的下级节点生成新的结构码.<br>
   * 
   * @param lines
   *        List 所有记录
   * @param line
   *        ISimpleTreeVO 参考记录,为null时按根节点生成
   * @return String
   * @throws BfpException
   */
  @SuppressWarnings("unchecked")
  private String genStruID(final List lines, final ISimpleTreeVO line) throws BfpException {
    // Generates the code after the largest existing direct child of line, or after the largest
    // root code when line is null.
    String currentStruID = "";
    ISimpleTreeVO o = null;
    if (line != null) {
      currentStruID = line.getStruId();// 参考记录的结构码

      Iterator it = lines.iterator();
      ISimpleTreeVO temp = null;
      int i = 0;
      while (it.hasNext()) {
        ISimpleTreeVO template = (ISimpleTreeVO) it.next();
        // Keeps the largest code, by string order, among rows exactly one level below line that
        // share its prefix.
        if (template.getStruId().length() - 4 == line.getStruId().length()
            && template.getStruId().substring(0, line.getStruId().length()).equals(
                line.getStruId())) {
          if (temp == null) {
            temp = template;
          } else {
            if (temp.getStruId().compareTo(template.getStruId()) < 0) {
              temp = template;
            }
          }
          i++;
        }

      }
      o = temp;

    } else {

      ISimpleTreeVO temp = null;

      if (CollectionUtils.isNotEmpty(lines)) {
        Iterator it = lines.iterator();
        while (it.hasNext()) {
          ISimpleTreeVO template = (ISimpleTreeVO) it.next();
          // With no reference row, the largest four-character root code is kept instead.
          if (template.getStruId().length() == 4) {
            if (temp == null) {
              temp = template;
            } else {
              if (temp.getStruId().compareTo(template.getStruId()) < 0) {
                temp = template;
              }
            }
          }
        }
        o = temp;
      }

    }

    // With no existing code found, "1001" is appended to the reference code, or stands alone in
    // the root case.
    if (o == null) {
      currentStruID += "1001";
    } else {
      String last4 = "";
      if (o.getStruId().length() > 4) {
        last4 = o.getStruId().substring(o.getStruId().length() - 4, o.getStruId().length());
      } else {
        last4 = o.getStruId();
      }
      // The last four characters are read as a base-36 number and one is added, e.g. "0009" gives
      // 10, written as "a", and "000z" gives 36, written as "10".
      int i = Integer.parseInt(last4, 36) + 1;
      currentStruID += Integer.toString(i, 36);

      // The result is padded with leading zeros to four characters only when it is one to three
      // characters long, e.g. root "a" becomes "000a" and "10" becomes "0010".
      if (currentStruID.length() == 1) {
        currentStruID = "000" + currentStruID;
      } else if (currentStruID.length() == 2) {
        currentStruID = "00" + currentStruID;
      } else if (currentStruID.length() == 3) {
        currentStruID = "0" + currentStruID;
      }

    }

    return currentStruID;
 
  }

}
