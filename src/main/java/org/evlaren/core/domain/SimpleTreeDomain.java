/*
 * Provides tree-table queries and maintenance for value objects whose position is encoded in a
 * struId string of four-character segments, one per level, so a parent's struId is a child's
 * struId minus its last four characters. Lookups go through the DAO from the base class. Child and
 * sibling lookups use LIKE patterns in which each "_" matches exactly one character, so "____"
 * means one level down. The findNextLayer variants sort their rows by struId and pass them through
 * constructValueObject. New nodes get their struId from setSimpleTreeProperty, which calls
 * genStruID and struIdIncrease to append the next free segment; updateParentLeaf keeps a parent's
 * leaf flag in step with its child count.
 */
package org.evlaren.core.domain;

import com.opensymphony.xwork.ActionContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.system.menu.vo.MenuVO;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.main.context.IBfpContext;

/**
 * 可以作为树表使用方便的业务操作类，实现常用的树表构建,展现业务操作方法的集合。所有自定义树表相关业务操作类都可直接继承本类
 */
public class SimpleTreeDomain extends BfpDomain implements ISimpleTreeDomain {

    /** 系统日志对象 */
    private Logger logger = Logger.getLogger(SimpleTreeDomain.class);

    public ISimpleTreeVO findByStruId(String mClassCode, String struId) throws BfpException {
        // The start time feeds the elapsed-milliseconds info log; the isInfoEnabled guard skips
        // building the message when info logging is off, and the other methods follow the same
        // pattern.
        long startTime = System.currentTimeMillis();
        List list = this.getBfpDao().findByProperty(mClassCode, "struId", struId);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        // An exact struId match is expected to give at most one row; if several rows match, the
        // first one the DAO returned wins, and a null or empty list gives null.
        if (list != null && !list.isEmpty()) {
            return (ISimpleTreeVO) list.iterator().next();
        } else {
            return null;
        }
    }

    public List findLikeStruId(String mClassCode, String struId) throws BfpException {
        long startTime = System.currentTimeMillis();
        // The DAO's hasCompany flag is set to false before this query and is not restored in this
        // method.
        this.getBfpDao().setHasCompany(false);
        // String.valueOf turns a null struId into "null", so null gives the pattern "null%"
        // instead of an exception; "0001" gives "0001%", which matches the node itself and every
        // descendant at any depth.
        List list = this.getBfpDao().findLikeProperty(mClassCode, "struId",
                new StringBuilder(String.valueOf(struId)).append("%").toString());
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        return list;
    }

    public List findLeaf(String mClassCode) throws BfpException {
        long startTime = System.currentTimeMillis();
        // 查找叶子
        List list = this.getBfpDao().findByProperty(mClassCode, "leaf", new Boolean(true));
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(") started at ").append(
                    startTime).append(" ended at ").append(endTime).append(" total process ").append(
                    (endTime - startTime)).append("ms.").toString());
        }
        return list;
    }

    public ISimpleTreeVO findParent(String mClassCode, String struId) throws BfpException {
        long startTime = System.currentTimeMillis();
        // Ids of four characters or fewer are top-level (or shorter), so they have no parent; null
        // is returned without querying or logging.
        if (struId != null && struId.length() > 4) {
            // For example "00010002" loses its last segment and becomes "0001".
            String parentStruId = struId.substring(0, struId.length() - 4);
            List list = this.getBfpDao().findByProperty(mClassCode, "struId", parentStruId);
            if (logger.isInfoEnabled()) {
                long endTime = System.currentTimeMillis();
                logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                        struId).append(") started at ").append(startTime).append(" ended at ").append(endTime)
                        .append(" total process ").append((endTime - startTime)).append("ms.").toString());
            }
            if (list != null && !list.isEmpty()) {
                return (ISimpleTreeVO) list.iterator().next();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public List findChildren(String mClassCode, String struId) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (struId == null) {
            throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
        }
        // "0001" becomes "0001____", which matches "00010003" but not "0001" or "000100030001", so
        // only direct children come back, unsorted and without constructValueObject.
        List list = this.getBfpDao().findLikeProperty(mClassCode, "struId",
                new StringBuilder(struId).append("____").toString());
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        return list;
    }

    public List findNextLayer(String mClassCode, String struId) throws BfpException {
        // Delegates with all=false, so only direct children are returned.
        return findNextLayer(mClassCode, struId, false);
    }

    public List findNextLayer(String mClassCode, String struId, String customFrom, String customWhere)
            throws BfpException {
        // Delegates with all=false, so the struId condition uses "____" (direct children only).
        return findNextLayer(mClassCode, struId, customFrom, customWhere, false);
    }

    public List findNextLayer(String mClassCode, String struId, String customFrom, String customWhere, boolean all)
            throws BfpException {
        long startTime = System.currentTimeMillis();
        if (struId == null) {
            throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
        }
        // The class code serves as both the entity name and its alias, so customFrom and
        // customWhere must refer to it by that name, e.g. "MenuVO.struId".
        String hql = new StringBuilder().append(" select distinct ").append(mClassCode).append(" from ").append(mClassCode)
                .append(" ").append(mClassCode).toString();
        if (!StringUtils.isEmpty(customFrom)) {
            // customFrom is appended directly after the alias, so it must begin with its own
            // separator, such as ", Other o" or " join ...".
            hql = hql + customFrom;
        }
        // 单引号转义，防止结构标识破坏查询语句
        hql = hql + new StringBuilder().append(" where ").append(mClassCode).append(".").append("struId").append(
                " like '").append(struId.replace("'", "''")).append(all ? "%' " : "____' ")
                .toString();
        if (!StringUtils.isEmpty(customWhere)) {
            // customWhere follows the struId condition without a connector, so it must start with
            // " and" or " or".
            hql = hql + customWhere;
        }
        // This cast requires getBfpDao to return a BfpDao; addCompany receives the complete HQL
        // and its result is what gets executed.
        hql = ((BfpDao) this.getBfpDao()).addCompany(mClassCode, hql);
        // No parameters are bound, because every value is inlined into the HQL string.
        List list = this.getBfpDao().findByHQL(hql, null);
        // 对列表做排序处理
        if (list != null && !list.isEmpty()) {
            // Orders ascending by String.compareTo on struId, so a prefix sorts before its
            // extensions ("0001" before "00010001") and digits before letters ("00010002" before
            // "0001000a" before "0001000b").
            Collections.sort(list, new Comparator() {
                public int compare(Object o1, Object o2) {
                    ISimpleTreeVO s1 = (ISimpleTreeVO) o1;
                    ISimpleTreeVO s2 = (ISimpleTreeVO) o2;
                    if (s1.getStruId().compareTo(s2.getStruId()) > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        }
        // The sorted rows are handed to constructValueObject from the base class, and its result
        // is what the caller gets.
        List result = constructValueObject(list);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        return result;
    }

    /**
     * Three branches: for MenuVO outside the "A_Menu" activity, rows come from a project menu list
     * held in the session; for MenuVO inside "A_Menu", from the HQL overload with license
     * filtering; for other classes, from a LIKE query followed by a sort.
     */
    public List findNextLayer(String mClassCode, String struId, boolean all) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (struId == null) {
            throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
        }
        List list = null;
        // The menu is read from the "mainContext" session attribute; if that attribute, the
        // console context or the "projectMenu" entry is missing, list stays null and null goes to
        // constructValueObject.
        if ("MenuVO".equals(mClassCode) && !"A_Menu".equals(this.getActivity().getCode())) {
            BfpMainContext bfpMainContext = (BfpMainContext) ActionContext.getContext().getSession().get("mainContext");
            if (bfpMainContext != null) {
                // loginNo must contain "/", otherwise indexOf returns -1 and substring throws; for
                // "abc/def" the prefix is "abc" and the context key is "abcBFP_Console".
                String loginPrefix = this.getLoginNo().substring(0, this.getLoginNo().indexOf("/"));
                IBfpContext context = bfpMainContext.getContext(
                        new StringBuilder(loginPrefix).append("BFP_Console").toString());
                if (context != null) {
                    List projectMenu = (List) context.get("projectMenu");
                    if (projectMenu != null) {
                        // 找出有权限访问的项目下的节点菜单
                        list = new ArrayList();
                        // 父节点
                        Set parents = new HashSet();
                        // A menu is kept when struId is empty or is a prefix of the menu's struId,
                        // so the node itself and descendants at any depth are included; in this
                        // branch the all flag has no effect.
                        for (Iterator<? extends ISimpleTreeVO> it = projectMenu.iterator(); it.hasNext();) {
                            ISimpleTreeVO menu = it.next();
                            // 如有权限，需要显示该节点，否则忽略，但是需要考虑所有的父节点
                            if (StringUtils.isEmpty(struId) || menu.getStruId().startsWith(struId)) {
                                list.add(menu);
                            }
                            // Each ancestor of every leaf in the whole projectMenu is collected,
                            // including leaves outside the requested subtree.
                            if (menu.isLeaf() && menu.getStruId().length() > 4) {
                                // The step of four walks the segment boundaries and stops before
                                // the full length, so "000100020003" adds "0001" and "00010002"
                                // but not itself.
                                for (int i = 4; i < menu.getStruId().length(); i = i + 4) {
                                    String parent = menu.getStruId().substring(0, i);
                                    parents.add(parent);
                                }
                            }
                        }
                        // 去掉不含叶子的父节点，不需要显示
                        for (Iterator<? extends ISimpleTreeVO> menuIt = list.iterator(); menuIt.hasNext();) {
                            // Leaves are always kept; a non-leaf menu survives only if some leaf
                            // lies beneath it, and removal goes through the iterator so the list
                            // can shrink while it is being walked.
                            MenuVO menu = (MenuVO) menuIt.next();
                            if (!menu.isLeaf() && !parents.contains(menu.getStruId())) {
                                menuIt.remove();
                            }
                        }
                        parents.clear();
                    } else {
                        // Reached only when projectMenu is null, so list becomes null here.
                        list = projectMenu;
                    }
                }
            }
        } else if ("MenuVO".equals(mClassCode)) {
            // In the "A_Menu" activity the license condition, when non-empty, is joined with "
            // and", and every struId under "0008" is excluded; the HQL overload does the sorting.
            String where = QueryHelper.instance(this.getLoginNo()).getLicensePermission(false);
            where = !StringUtils.isEmpty(where) ? " and " + where : "";
            list = findNextLayer(mClassCode, struId, null,
                    " and MenuVO.struId not like '0008%' " + where, all);
        } else {
            // Any other class uses a plain LIKE pattern: "%" for all descendants (and the node
            // itself), "____" for direct children.
            list = this.getBfpDao().findLikeProperty(mClassCode, "struId",
                    new StringBuilder(struId).append(all ? "%" : "____").toString());
            // 对列表做排序处理
            if (list != null && !list.isEmpty()) {
                Collections.sort(list, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        ISimpleTreeVO s1 = (ISimpleTreeVO) o1;
                        ISimpleTreeVO s2 = (ISimpleTreeVO) o2;
                        if (s1.getStruId().compareTo(s2.getStruId()) > 0) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                });
            }
        }
        List result = constructValueObject(list);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        return result;
    }

    public List findNextLayer(String mClassCode, String struId, String relationProperty,
            IBfpValueObject valueObject) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (struId == null) {
            throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
        }
        // Matches direct children by the struId pattern together with relationProperty compared
        // against valueObject; the two short codes select how the DAO compares each property, in
        // the same order as the property names.
        List list = this.getBfpDao().findByProperties(
                mClassCode,
                new String[] { "struId", relationProperty },
                new Object[] {
                        new StringBuilder(struId).append("____").toString(), valueObject },
                new short[] { 8, 1 }, null, null);
        // 对列表做排序处理
        if (list != null && !list.isEmpty()) {
            // Uses the same ascending struId ordering as the HQL overload.
            Collections.sort(list, new Comparator() {
                public int compare(Object o1, Object o2) {
                    ISimpleTreeVO s1 = (ISimpleTreeVO) o1;
                    ISimpleTreeVO s2 = (ISimpleTreeVO) o2;
                    if (s1.getStruId().compareTo(s2.getStruId()) > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            });
        }
        List result = constructValueObject(list);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        return result;
    }

    public List findSameLayer(String mClassCode, String struId) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (struId == null) {
            throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");
        }
        String sameStruId = null;
        // A top-level id gives "____", which matches every top-level node; "00010002" gives
        // "0001____". The node itself is included in the result, which is not sorted.
        if (struId.length() == 4) {
            sameStruId = "____";
        } else {
            // An id shorter than four characters makes this substring end negative, which throws
            // StringIndexOutOfBoundsException.
            sameStruId = new StringBuilder(struId.substring(0, struId.length() - 4))
                    .append("____").toString();
        }
        List list = this.getBfpDao().findLikeProperty(mClassCode, "struId", sameStruId);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=").append(
                    struId).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(
                    " total process ").append((endTime - startTime)).append("ms.").toString());
        }
        return list;
    }

    /**
     * 获得一个将来自动生成的树结构标码
     * 
     * <pre>
     * 转换说明：简单树结果标识是一个四位长度的36进制字符串
     * </pre>
     * 
     * @param strData
     *            10进制的字符串
     * @return 一个树结果标码
     */
    public String decimalToFourlengthThirtySix(String strData) {
        String strCon = "";
        String[] digits = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F", "G",
                "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
        // Integer.valueOf throws NumberFormatException for text that is not a decimal integer.
        // Letters come out in upper case, unlike struIdIncrease, which uses lower case.
        int value = Integer.valueOf(strData).intValue();
        int iStrMod = value % 36;
        int iStrDiv = value / 36;
        String strDataConv = "";
        // 转换成36进制
        while (iStrDiv >= 36) {
            // 查找余数相对应的36进制字符
            for (int i = 0; i < digits.length; i++) {
                if (iStrMod == i) {
                    strDataConv = digits[i] + strDataConv;
                }
            }
            iStrMod = iStrDiv % 36;
            iStrDiv = iStrDiv / 36;
        }
        // After the loop the quotient is below 36, so this adds the last remainder digit and the
        // next step adds the quotient as the leading digit. For example 100 has remainder 28 ("S")
        // and quotient 2, giving "2S".
        if (iStrDiv < 36) {
            // 查找余数相对应的36进制字符
            for (int i = 0; i < digits.length; i++) {
                if (iStrMod == i) {
                    strDataConv = digits[i] + strDataConv;
                }
            }
        }
        if (iStrDiv < 36) {
            // 查找商相对应的36进制字符
            for (int i = 0; i < digits.length; i++) {
                if (iStrDiv == i) {
                    strDataConv = digits[i] + strDataConv;
                }
            }
        }

        // 如果转换的36进制数不足四位，则补0
        if (strDataConv.length() < 4) {
            for (int j = 0; j < (4 - strDataConv.length()); j++) {
                strCon = strCon + "0";
            }
            strDataConv = strCon + strDataConv;
        }
        return strDataConv;
    }

    /**
     * 将结构标识最后四位的36进制值加1
     * 
     * @param struId
     *            结构标识
     * @return 加1后的结构标识
     */
    private String struIdIncrease(String struId) {
        String ps = struId;
        // struId must have at least four characters, or substring throws; only the last segment
        // changes, so "1009" becomes "100a" in lower case.
        String prefix = (ps.substring(0, ps.length() - 4));
        String suffix = (ps.substring(ps.length() - 4, ps.length()));
        // 结尾 decode36
        long suffixValue = StringUtils.decode36(suffix);
        // +1后 encode36
        String last = StringUtils.encode36(suffixValue + 1).toLowerCase();
        // 补齐
        last = StringUtils.prefix(last, 4, "0");
        ps = prefix + last;
        return ps;
    }

    private String genStruID(ISimpleTreeVO simpleTreeVO) throws BfpException {
        String currentStruID = "";
        // A null struId is treated as empty, so the new node is placed at the top level; otherwise
        // the current struId acts as the parent and one segment is appended to it.
        if (simpleTreeVO.getStruId() != null) {
            currentStruID += simpleTreeVO.getStruId();
        }

        List aggregates = null;
        // When a super class code is set, existing siblings are looked up in that class instead of
        // the object's own class.
        if (simpleTreeVO.getSuperMClassValueObjectCode() == null) {
            aggregates = this.getBfpDao().findAggregationPropertiesByProperties(
                    simpleTreeVO.getMClassValueObjectCode(), new String[] { "struId" },
                    new short[] { 2 }, new String[] { "struId" },
                    new Object[] { currentStruID + "____" },
                    new short[] { 4 });
        } else {
            aggregates = this.getBfpDao().findAggregationPropertiesByProperties(
                    simpleTreeVO.getSuperMClassValueObjectCode(), new String[] { "struId" },
                    new short[] { 2 }, new String[] { "struId" },
                    new Object[] { currentStruID + "____" },
                    new short[] { 4 });
        }
        Object first = null;
        if (aggregates != null && aggregates.size() != 0) {
            first = aggregates.get(0);
        }
        // Without an aggregate value the first segment is "1001"; otherwise the last four
        // characters of the returned value are incremented. For example, parent "1001" with the
        // value "10011003" gives "10011004".
        if (first == null) {
            currentStruID += "1001";
        } else {
            String last4 = "";
            if (((String) first).length() > 4) {
                last4 = ((String) first).substring((((String) first).length() - 4),
                        ((String) first).length());
            } else {
                last4 = ((String) first);
            }
            last4 = struIdIncrease(last4);
            currentStruID += last4;
        }
        return currentStruID;
    }

    public void updateParentLeaf(ISimpleTreeVO simpleTreeVO) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (simpleTreeVO == null) {
            throw new IllegalArgumentException("the simpleTree Value Object must not be null!");
        }
        // 如果是根，直接退出
        if (simpleTreeVO.getStruId().length() == 4) {
            return;
        }
        String parentStruId = simpleTreeVO.getStruId().substring(0,
                simpleTreeVO.getStruId().length() - 4);
        // 查找该节点下的子节点数
        List aggregates = this.getBfpDao().findAggregationPropertiesByProperties(
                simpleTreeVO.getMClassValueObjectCode(), new String[] { "struId" },
                new short[] { 5 }, new String[] { "struId" },
                new Object[] { parentStruId + "____" },
                new short[] { 4 });
        int count = 0;
        if (aggregates != null && aggregates.size() != 0) {
            // The first aggregate value is read as a Number; a null or empty result leaves the
            // count at 0.
            count = ((Number) aggregates.get(0)).intValue();
        }
        // 获取并设置父节点状态
        if (count == 0) {
            this.getBfpDao().updatePropertiesByProperties(simpleTreeVO.getMClassValueObjectCode(),
                    new String[] { "leaf" }, new String[] { "struId" }, new Object[] { new Boolean(true) },
                    new Object[] { parentStruId }, null);
        } else {
            this.getBfpDao().updatePropertiesByProperties(simpleTreeVO.getMClassValueObjectCode(),
                    new String[] { "leaf" }, new String[] { "struId" }, new Object[] { new Boolean(false) },
                    new Object[] { parentStruId }, null);
        }
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(SimpleTreeVO=").append(simpleTreeVO).append(") started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ").append(
                            (endTime - startTime)).append("ms.").toString());
        }
    }

    public void setSimpleTreeProperty(ISimpleTreeVO simpleTreeVO) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (simpleTreeVO == null) {
            throw new IllegalArgumentException("the simpleTree Value Object must not be null!");
        }
        // Only oprStatus 1 changes the object; every other status leaves leaf and struId as they
        // are.
        switch (simpleTreeVO.getOprStatus()) {
        case 1:
            simpleTreeVO.setLeaf(true);
            // genStruID reads the current struId (the parent's, or null for the top level) before
            // setStruId replaces it with the generated one.
            simpleTreeVO.setStruId(genStruID(simpleTreeVO));
            break;
        default:
            break;
        }
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(SimpleTreeVO=").append(simpleTreeVO).append(") started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ").append(
                            (endTime - startTime)).append("ms.").toString());
        }
    }
}
