/*
 * Turns imported table data into value objects described by MClass metadata, checks them, stores
 * them and returns a text report of the results. The entry points build rows in one of three ways:
 * constructMValueObjectRelation takes one list of cell values per column, constructGridRelation
 * takes one map per row, and constructMValueObjectRelation1 takes detail rows tied to parents by a
 * foreign key. Each row is filled by copy or copyRow, which convert cells by data type and resolve
 * related records through getRelationValue and findByProperties. The rows then go through one of
 * the save overloads: some only run checkProperty and assign oids, while others write each record
 * in its own transaction and submit it to workflow. A StringBuffer passed along collects the
 * '*'-separated report, and each value object's addInfo carries flags such as "wrong",
 * "errorInfo", "_repeat_pass" and "transfer_update" from one step to the next.
 */
package org.evlaren.system.transfer;

import com.fennorex.ris.core.vo.IPDataVO;
import com.opensymphony.xwork.ActionContext;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IMntDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.engine.IWorkFlowDomain;

/**
 * Holds no fields of its own. All per-import state lives in local maps and lists, in the report
 * buffers and in each value object's addInfo. It relies on inherited accessors such as getCompany,
 * getUser, getConnection, getDomain and getMClass.
 */
public class DataTransferDomain extends BfpDomain implements IDataTransferDomain
{
    
    /**
     * 取得Dao对象
     * @return IBfpDao
     */
    public IBfpDao getBfpDao()
    {
        // Lookups through this DAO include records of other companies unless the query adds its
        // own "company.oid" condition. findByProperties adds that condition for every class that
        // is neither global-pull nor the company class itself. The evict calls in the duplicate
        // handling also go through this method, as does the cross-company retry for staff and
        // departments.
        IBfpDao dao =  super.getBfpDao();
        // This DAO is returned with company filtering turned off, so lookups that do not add
        // "company.oid" themselves search across companies.
        dao.setHasCompany(false);
        return dao;
    }
    
    /**
     * 根据mClass和map数据导入数据
     * @param mClass MClass
     * @param map Map
     * @return List  第0位是String类型的数据，描述了数据导入结果（比如成功与否，去重信息等），从第1位开始是IBfpValueObject类型的数据，指导入的数据本身
     * @throws IllegalArgumentException
     */
    public List importData(MClass mClass, Map map)
    {
        // Expects the outer import map. The column map sits under the class code, with optional
        // "uniqueKeys", "importDataFile" and "importDataFileRealName" entries beside it. A null or
        // empty map throws IllegalArgumentException before anything is built.
        if(map != null && map.size() > 0)
        {
            StringBuffer sb = new StringBuffer();
            // This single-class import writes every record immediately through save(MClass, List).
            // The result list gets the report string inserted at index 0 ahead of the value
            // objects.
            List valueObjectList = constructMValueObjectRelation(mClass, map, sb, null, (Map) map.get("uniqueKeys"));
            // This is the persisting save. Rows that copy flagged "wrong" while the list was being
            // built are counted as failures and not written, and every other row is committed on
            // its own.
            sb.append(this.save(mClass, valueObjectList));
            // Inserting at index 0 shifts the value objects to start at index 1. Callers depend on
            // this layout, as the Javadoc above describes.
            valueObjectList.add(0, sb.toString());
            // When no row was built, for example because the class code has no column map in the
            // input, the list holds only the report string.
            return valueObjectList;
        }
        else
        {
            throw new IllegalArgumentException("the parameter valueObjectList is null!");
        }
    }
    
    /**
     * Saves value objects that were built beforehand, using the same persisting save as the map
     * variant, and returns the caller's list with the report in front. Every element must be an
     * IBfpValueObject, because save casts each one.
     */
    public List importData(MClass mClass, List valueObjectList)
    {
        if(valueObjectList != null && valueObjectList.size() > 0)
        {
            StringBuffer sb = new StringBuffer();
            //			valueObjectList 已经构造
            sb.append(this.save(mClass, valueObjectList));
            // This changes the caller's own list: the report string becomes its first element.
            valueObjectList.add(0, sb.toString());
            return valueObjectList;
        }
        else
        {
            throw new IllegalArgumentException("the parameter valueObjectList is null!");
        }
    }
    
    /**
     * 批量导入数据，map 的 key 为数据类编码，带"."的 key 为明细数据类的数据，
     * 按 key 排序以确保父数据类先处理，明细挂到各自的父数据类上，最后统一保存最外层的父数据类
     * 
     * @param map Map
     * @param uniqueKeys Map 去重用的属性
     * @return Map 数据类编码对应导入的数据列表，"_info" 对应导入结果描述
     * @throws IllegalArgumentException
     */
    public Map importData(Map map, Map uniqueKeys)
    {
        if(map != null && map.size() > 0)
        {
            // Keys are class codes, and dotted keys name detail classes under their parent path.
            // Sorting as plain strings puts "A" before "A.B" and "A.B" before "A.B.C", because a
            // string sorts below any longer string that starts with it. Each parent list is
            // therefore in rs before its details look it up.
            List ps = new ArrayList();
            ps.addAll(map.keySet());
            //sort the list 确保父数据类数据优先
            Collections.sort(ps, new Comparator()
            {
                // This is a plain string comparison, so a key always sorts ahead of its own longer
                // continuation, for example "Order" before "Order.Line".
                public int compare(Object o1, Object o2) 
                {
                    return ((String)o1).compareTo((String)o2);
                }
            });
            // One buffer serves every class key. The final text holds construction errors, check
            // errors and per-class summaries in the order the keys are walked, followed by the
            // persisting save's report.
            StringBuffer sb = new StringBuffer();
            // 存放已解析的MClass名称和其valueObjectList
            Map rs = new HashMap();
            //存放最外层的父数据类list
            Set parents = new HashSet();
            // 存放处理父类的MClass
            MClass parentMClass = null;
            // flag tells the two-level branch whether to also store its list under the bare class
            // code, which the three-level keys need in order to find their parents.
            boolean flag = false;
            
            //有明细数据类时不显示明细的导入成功信息
            String pLine = "0";
            // This first pass only classifies the keys. Any code with three or more segments sets
            // flag, and any code with two or more segments sets pLine to "1". pLine "1" stops the
            // per-record and total success lines for detail rows from reaching the result text.
            for(Iterator it = ps.iterator();it.hasNext();)
            {
                String classCode = (String) it.next();
                // Example: "A.B.C" splits into three parts and sets both flag and pLine. "A.B"
                // splits into two parts and sets only pLine. "A" changes neither.
                if(classCode.split("\\.").length > 2)
                {
                    flag = true;
                }
                if(classCode.split("\\.").length >= 2)
                {

                    pLine = "1";
                }
            }
            for(Iterator it = ps.iterator(); it.hasNext();)
            {
                String classCode = (String) it.next();
                // These keys carry the uploaded files and their display name for the whole batch.
                // constructMValueObjectRelation reads them from the outer map, so they are skipped
                // here instead of being treated as class data.
                if ("importDataFile".equals(classCode) || "importDataFileRealName".equals(classCode))
                {
                    continue;
                }
                // Entries that are not maps, such as plain parameters placed in the same map, are
                // ignored rather than rejected.
                Object object = map.get(classCode);
                //如果属性值为非Map类型的则不处理
                if(!(object instanceof Map))
                    continue;
                Map dataMap = (Map) map.get(classCode);
                // Each class map carries its own metadata under "_MClassVO". The detail branches
                // use it to name the parent's line collection and to find the VO class.
                MClass mClass = (MClass) dataMap.get("_MClassVO");
                // A key without a dot is a top-level class. The outer map is passed on, and
                // constructMValueObjectRelation looks up the column map under mClass.getCode(), so
                // such a key is expected to equal the class code.
                if(!classCode.contains("."))
                {
                    //表示无父数据类
                    List valueObjectList = constructMValueObjectRelation(mClass, map, sb, null, uniqueKeys);
                    rs.put(classCode, valueObjectList);
                    // persistence is false here, so this call only runs property checks and
                    // assigns oids. The actual write happens in the final save after all details
                    // are attached.
                    save(mClass, valueObjectList, false, sb, pLine);
                    // parentMClass is reassigned for every top-level key, while parents keeps the
                    // rows of all of them.
                    parentMClass = mClass;
                    // parents is a HashSet, so a header added here and again through one of its
                    // details appears only once. This depends on the equals and hashCode of the
                    // value object classes.
                    parents.addAll(valueObjectList);
                }
                else
                {
                    // For a three-level key such as "A.B.C", the parent list is stored under
                    // "B.C", the part between the first and the last dot. That entry exists
                    // because the two-level branch also stores each list under the bare class code
                    // when flag is set.
                    if(classCode.split("\\.").length > 2)
                    {
                        // Example: with classCode "A.B.C", indexOf(".") is 1 and lastIndexOf(".")
                        // is 3, so the substring is "B". This is looked up in rs as the parent
                        // key.
                        String parentClassCode = classCode.substring(classCode.indexOf(".") + 1, classCode.lastIndexOf("."));
                        // Unlike the top-level call, this passes the class's own map, and the
                        // candidate parents come from the list already stored for the parent key.
                        // When that key has no list, parentList is null,
                        // constructMValueObjectRelation1 skips the foreign-key match, and the rows
                        // are built without a parent.
                        List valueObjectList = constructMValueObjectRelation1(mClass, dataMap, sb, (List) rs.get(parentClassCode), uniqueKeys);
                        // rs keeps every built list by its key and is returned at the end, so
                        // callers can read the rows of each class through the key they supplied.
                        rs.put(classCode, valueObjectList);
                        // This save only checks, because persistence is false. Check errors are
                        // written straight into sb through the s argument, and the returned
                        // summary is appended after them.
                        sb.append(save(mClass, valueObjectList, false, sb, pLine));
                        for(Iterator it1 = valueObjectList.iterator();it1.hasNext();)
                        {
                            // Rows built for a dotted key are cast to IDetailValueObject, so every
                            // detail class's VO must implement that interface.
                            IDetailValueObject detail = (IDetailValueObject) it1.next();
                            IHdVO parent = null;
                            try
                            {
                                // The parent that constructMValueObjectRelation1 set through OGNL
                                // is read back the same way. If OGNL fails, parent stays null and
                                // the row is not attached, although it remains in rs.
                                parent = (IHdVO) Ognl.getValue("parent", detail);
                            }
                            catch(OgnlException e)
                            {
                            }
                            if(parent != null)
                            {
                                // The detail collection on the parent is named after the class
                                // code with its first letter in lower case. For example,
                                // "OrderLine" becomes "orderLine", the name given to addLine.
                                String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
                                String property = String.valueOf(first) + 
								mClass.getCode().substring(1, mClass.getCode().length());
                                // addLine puts the detail into the parent's collection named after
                                // the detail class. This is the collection that the duplicate
                                // checks in the construct methods read with getLine.
                                parent.addLine(property, detail);
                                // An oprStatus of 0 is changed to 2 when a detail is attached, so
                                // the parent is saved as changed. A parent whose status is already
                                // 1 or 2 keeps it.
                                if(parent.getOprStatus() == 0)
                                {
                                    parent.setOprStatus((short) 2);
                                }
                                // onePar is the parent of the parent, which is the top record in a
                                // three-level chain.
                                IHdVO onePar = null;
                                try
                                {
                                    onePar = (IHdVO) Ognl.getValue("parent", parent);
                                }
                                catch(OgnlException e)
                                {
                                }
                                if(onePar != null)
                                {
                                    // In this three-level branch the detail's errorInfo is copied
                                    // only to the top record. The middle record is not added to
                                    // parents here.
                                    if(detail.getAddInfo("errorInfo") != null)
                                    {
                                        setErrorInfo(onePar, (String) detail.getAddInfo("errorInfo"));
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // For "Order.Line" the parent key is "Order", the key whose list the
                        // top-level branch stored earlier.
                        String parentClassCode = classCode.substring(0, classCode.lastIndexOf("."));
                        List valueObjectList = constructMValueObjectRelation1(mClass, dataMap, sb, (List) rs.get(parentClassCode), uniqueKeys);
                        rs.put(classCode, valueObjectList);
                        // This is the same check-only save as in the three-level branch. A row's
                        // check errors therefore appear before its class summary.
                        sb.append(save(mClass, valueObjectList, false, sb, pLine));
                        for(Iterator it1 = valueObjectList.iterator();it1.hasNext();)
                        {
                            IDetailValueObject detail = (IDetailValueObject) it1.next();
                            IHdVO parent = null;
                            try
                            {
                                parent = (IHdVO) Ognl.getValue("parent", detail);
                            }
                            catch(OgnlException e)
                            {
                            }
                            if(parent != null)
                            {
                                String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
                                String property = String.valueOf(first) + 
								mClass.getCode().substring(1, mClass.getCode().length());
                                parent.addLine(property, detail);
                                if(parent.getOprStatus() == 0)
                                {
                                    parent.setOprStatus((short) 2);
                                }
                                // Copying the detail's errorInfo to the parent makes the parent's
                                // persisting save throw it, which rolls back that parent's
                                // transaction.
                                if(detail.getAddInfo("errorInfo") != null)
                                {
                                    setErrorInfo(parent, (String) detail.getAddInfo("errorInfo"));
                                }
                                // Only parents reached through two-level keys are collected here.
                                // They are saved together after the loop using parentMClass, which
                                // holds the class of the last top-level key that was processed.
                                parents.add(parent);
                            }
                        }
                        // When there are three-level keys, this list is also stored under the bare
                        // class code. The next level finds its parents through the key that the
                        // three-level branch builds from the middle segment.
                        if(flag)
                        {
                            rs.put(mClass.getCode(), valueObjectList);
                        }
                    }

                }

            }
            // Top-level records are saved once, together with all their attached details. The
            // earlier saves of details and top-level rows used persistence=false, so they only
            // checked the data and assigned oids.
            if(parentMClass != null && parents != null && parents.size() > 0)
            {
                List l = new ArrayList();
                l.addAll(parents);
                // This is the only write in this method. Its report is appended last, after all
                // construction and check messages, and each record in l is committed or rolled
                // back on its own.
                sb.append(this.save(parentMClass, l));
            }
            // The report is stored under "_info" as the StringBuffer itself, not as a String.
            // Callers convert it with toString.
            rs.put("_info", sb);
            return rs;

        }
        else
        {
            throw new IllegalArgumentException("the parameter valueObjectList is null!");
        }
    }
    
    /**
     * 根据parent,mClass和map数据导入明细数据
     * @param mClass MClass
     * @param map Map
     * @return List 第0位是String类型的数据，描述了数据导入结果（比如成功与否，去重信息等），从第1位开始是IBfpValueObject类型的数据，指导入的数据本身
     * @throws IllegalArgumentException
     */
    public List importDetailData(MClass mClass, Map map)
    {
        // The parent and the duplicate settings are read from the same map that holds the data, so
        // the column map, "parent" and "uniqueKeys" all travel together.
        IHdVO parent = (IHdVO) map.get("parent");
        Map uniqueKeys = (Map) map.get("uniqueKeys");
        // parent and uniqueKeys travel inside the same map as the data. A parent that is absent
        // gives null, and the rows are then imported without being attached to anything.
        Map m = this.importDetailData(mClass, map, parent, uniqueKeys);
        if(m != null)
        {
            // The list is the one stored in m, so the report is inserted into that list and the
            // rows move to start at index 1.
            List rs = (List) m.get(mClass.getCode());
            if(rs == null)
            {
                rs = new ArrayList();
            }
            // If nothing was built for the class, a fresh list is returned that holds only the
            // report at index 0.
            rs.add(0, m.get("_info"));
            return rs;
        }
        return null;
    }
    
    /**
     * Builds detail rows for one class, checks them without writing, and attaches each row to
     * parent under the class code with its first letter lower-cased. Nothing is saved here. The
     * rows reach the database only when the caller saves the parent.
     */
    public Map importDetailData(MClass mClass, Map map, IHdVO parent, Map uniqueKeys)
    {
        if(map != null && map.size() > 0)
        {
            Map rs = new HashMap();
            StringBuffer sb = new StringBuffer();
            // With a parent given, duplicate checks compare the new rows with the parent's
            // existing lines instead of querying the database.
            List valueObjectList = constructMValueObjectRelation(mClass, map, sb, parent, uniqueKeys);
            rs.put(mClass.getCode(), valueObjectList);
            // persistence is false, so detail rows are only checked and given oids. They are
            // written when the parent they are attached to below is saved.
            sb.append(this.save(mClass, valueObjectList, false, sb));
            // Every built row is cast to IDetailValueObject, even when parent is null and nothing
            // is attached.
            for(Iterator it1 = valueObjectList.iterator();it1.hasNext();)
            {
                IDetailValueObject detail = (IDetailValueObject) it1.next();
                if(parent != null)
                {
                    String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
                    String property = String.valueOf(first) + mClass.getCode().substring(1, mClass.getCode().length());
                    // Attaching happens after the check-only save, so the rows already have oids
                    // when they join the parent.
                    parent.addLine(property, detail);
                    if(parent.getOprStatus() == 0)
                    {
                        parent.setOprStatus((short) 2);
                    }
                }
            }
            rs.put("_info", sb);
            return rs;
        }
        else
        {
            throw new IllegalArgumentException("the parameter valueObjectList is null!");
        }
    }
    
    /**
     * Walks the keys in the same sorted order as importData(Map, Map) but handles only one level
     * of nesting. It writes nothing: both the top-level rows and the detail rows are only checked
     * and given oids. Every value in map must be a Map holding "_MClassVO", because unlike
     * importData(Map, Map) this method skips no key.
     */
    public Map importDetailData(Map map, Map uniqueKeys)
    {
        if(map != null && map.size() > 0)
        {
            List ps = new ArrayList();
            ps.addAll(map.keySet());
            //sort the list 确保父数据类数据优先
            Collections.sort(ps, new Comparator()
            {
                public int compare(Object o1, Object o2) 
                {
                    return ((String)o1).compareTo((String)o2);
                }
            });
            StringBuffer sb = new StringBuffer();
            // 存放已解析的MClass名称和其valueObjectList
            Map rs = new HashMap();
            //存放最外层的父数据类list
            Set parents = new HashSet();
            // 存放处理父类的MClass
            MClass parentMClass = null;
            for(Iterator it = ps.iterator(); it.hasNext();)
            {
                String classCode = (String) it.next();
                // A value that is not a Map, such as the file entries, makes this cast throw
                // ClassCastException and stops the whole call.
                Map dataMap = (Map) map.get(classCode);
                MClass mClass = (MClass) dataMap.get("_MClassVO");
                if(!classCode.contains("."))
                {
                    //表示无父数据类
                    List valueObjectList = constructMValueObjectRelation(mClass, map, sb, null, uniqueKeys);
                    rs.put(classCode, valueObjectList);
                    // The report text from this call is not appended for top-level rows. Only
                    // check errors written into sb by save itself reach the result for this key.
                    this.save(mClass, valueObjectList, false, sb);
                    parentMClass = mClass;
                    parents.addAll(valueObjectList);
                }
                else
                {
                    // Here the parent key for "A.B.C" is "A.B", the full key of the level above,
                    // because this method has no separate three-level branch.
                    String parentClassCode = classCode.substring(0, classCode.lastIndexOf("."));
                    List valueObjectList = constructMValueObjectRelation1(mClass, dataMap, sb, (List) rs.get(parentClassCode), uniqueKeys);
                    rs.put(classCode, valueObjectList);
                    sb.append(this.save(mClass, valueObjectList, false, sb));
                    for (Iterator it1 = valueObjectList.iterator();it1.hasNext();)
                    {
                        IDetailValueObject detail = (IDetailValueObject) it1.next();
                        IHdVO parent = null;
                        try
                        {
                            parent = (IHdVO) Ognl.getValue("parent", detail);
                        }
                        catch (OgnlException e)
                        {
                        }
                        if(parent != null)
                        {
                            String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
                            String property = String.valueOf(first) + 
							mClass.getCode().substring(1, mClass.getCode().length());
                            parent.addLine(property, detail);
                            if(parent.getOprStatus() == 0)
                            {
                                parent.setOprStatus((short) 2);
                            }
                            parents.add(parent);
                        }
                    }
                }
            }
            rs.put("_info", sb);
            return rs;
        }
        else
        {
            throw new IllegalArgumentException("the parameter valueObjectList is null!");
        }
    }
    
    /**
     * 存储记录
     * @param mClass
     * @param dataList
     * @return String
     */
    private String save(MClass mClass, List dataList)
    {
        // Persists each row in list order through save(IBfpValueObject) and builds a report. The
        // report has one line per written or failed row, a total line, and the 1-based numbers of
        // the failed rows. It is returned as a single line of text.
        StringBuffer sb = new StringBuffer();
        int right = 0;
        int wrong = 0;
        List wrongs = new ArrayList();
        if(dataList != null && dataList.size() > 0)
        {
            // i is incremented before each row is read, so the row numbers in the report and in
            // wrongs start at 1.
            int i = 0;
            for(Iterator iter = dataList.iterator();iter.hasNext();)
            {
                IBfpValueObject bfpValueObject = null;
                i++;
                try
                {
                    bfpValueObject = (IBfpValueObject) iter.next();
                    //set wrong when the previous step execute wrongly
                    if(bfpValueObject.getAddInfo("wrong") != null && (Boolean) bfpValueObject.getAddInfo("wrong"))
                    {
                        // A row flagged wrong by an earlier step gets no line of its own in the
                        // report. It appears only in the failure count and in the index list.
                        wrong++;
                        wrongs.add(new Integer(i));
                        continue;
                    }
                    else if(bfpValueObject.getCompany() == null)
                    {
                        // Rows without a company take the current company, so the saved record
                        // always carries a company even when the import did not supply one.
                        bfpValueObject.setCompany(this.getCompany());
                    }
                    // The class is set again on every row, replacing whatever the row held.
                    // save(IBfpValueObject) then picks the domain by mClass's code.
                    bfpValueObject.setMClass(mClass);
                    //如果数据传递做带了附件那么需要对附件进行拷贝保持，否则就没有了
                    if(bfpValueObject instanceof IHdVO && bfpValueObject.getAddInfo() != null && bfpValueObject.getAddInfo().get(
                            "importDataFile") != null)
                    {
                        // One attachment line is created per file, and all of them get the same
                        // display name from "importDataFileRealName".
                        List list = (List) bfpValueObject.getAddInfo().get("importDataFile");
                        String importDataFileRealName = (String) bfpValueObject.getAddInfo().get("importDataFileRealName");
                        for(int k = 0;k < list.size();k++)
                        {
                            File file = (File) list.get(k);
                            String fileName = file.getPath();
                            AttachmentVO attachment = new AttachmentVO();
                            // The attachment points back to its header through setVoucher and is
                            // marked new with oprStatus 1.
                            attachment.setVoucher((IHdVO) bfpValueObject);
                            attachment.setOprStatus((short) 1);
                            attachment.setFileName(importDataFileRealName);
                            attachment.setRealName(fileName);
                            // The new attachment's index is one past the highest existing index.
                            // If there are no attachments, fetchMax gives null and the index is
                            // left at its default.
                            Integer max = (Integer) CollectionUtils.fetchMax(((IHdVO) bfpValueObject).getAttachments(),"index");
                            if(max != null)
                            {
                                attachment.setIndex(max.intValue() + 1);
                            }
                            // The extension is taken from the stored path, not from the display
                            // name.
                            attachment.setFileExt(FileUtils.getExtension(fileName));
                            // The cast to int truncates file lengths above Integer.MAX_VALUE,
                            // which is about 2 GB.
                            attachment.setFileSize((int) file.length());
                            attachment.setSource("数据导入");
                            attachment.setRemark("数据导入");
                            attachment.setInfo("数据导入");
                            // The creation time and the completion time are both set to the moment
                            // of import.
                            attachment.setCreateTime(new Timestamp(System.currentTimeMillis()));
                            attachment.setCreator(this.getUser());
                            attachment.setCompleteTime(new Timestamp(System.currentTimeMillis()));
                            ((IHdVO) bfpValueObject).addLine("attachments", attachment);

                        }

                    }
                    // Each record is saved in its own transaction, so one failing row does not
                    // roll back rows that were already committed.
                    save(bfpValueObject);
                    //保存成功则清除
                    bfpValueObject.setAddInfo("importDataFile", null);
                    // Both keys are cleared only after a successful save, so saving the same
                    // object again does not attach the files a second time.
                    bfpValueObject.setAddInfo("importDataFileRealName", null);
                    bfpValueObject.setAddInfo("wrong", new Boolean(false));
                    // A success line names the row by its toString text. The quote, colon and
                    // line-break replacement at the end also applies to this text.
                    sb.append(i + "-导入描述为" + 
                            bfpValueObject.toString() + "的记录成功！*");
                    right++;
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    // A failing row is flagged wrong. It stays in the returned list, and a later
                    // save of the list skips it.
                    bfpValueObject.setAddInfo("wrong", new Boolean(true));
                    // The exception message becomes part of the row's line. When
                    // save(IBfpValueObject) threw the collected errorInfo, the message is the
                    // '*'-joined list of field errors.
                    sb.append(i + "-导入描述为" + 
                            bfpValueObject.toString() + "的记录时出错，原因:" + 
                            e.getMessage() + "*");
                    wrong++;
                    wrongs.add(new Integer(i));
                }
            }
        }
        // The total line is written even when the list is null or empty, and then shows zero
        // successes and zero failures.
        sb.append("成功导入记录" + 
                right + "条,导入失败" + wrong + "条!*");
        if(wrongs.size() > 0)
        {
            // wrongs.toString() prints the list form, for example "[2, 5]" when the second and
            // fifth rows failed.
            sb.append("失败记录索引" + 
                    wrongs.toString() + "*");
        }
        
        // Appending "" changes nothing, and sb is never null here. The report is then made
        // single-line, with double quotes replaced by '#' and colons by '.'.
        sb.append("");
        String ret = (sb == null ? "" : sb.toString());
        //replace " with #
        ret = ret.replaceAll("\"", "#");
        // Only ASCII characters are replaced. "原因:" becomes "原因.", while the full-width colon used
        // in other messages is kept. The '*' separators are left untouched.
        ret = ret.replaceAll(":", ".");
        ret = ret.replaceAll("\n", " ");
        return ret;
    }
    /**
     * 存储记录
     * @param mClass
     * @param dataList
     * @return String
     */
    private String save(MClass mClass, List dataList, boolean persistence, StringBuffer s, String pLine)
    {
        // When persistence is false, this processes rows without writing them. It fills in the
        // company and class, runs checkProperty, assigns an oid where one is missing, and marks
        // each row as not wrong. With persistence true, each row is written at once through
        // save(IBfpValueObject).
        StringBuffer sb = new StringBuffer();
        int right = 0;
        int wrong = 0;
        List wrongs = new ArrayList();
        if(dataList != null && dataList.size() > 0)
        {
            int i = 0;
            for(Iterator iter = dataList.iterator();iter.hasNext();)
            {
                IBfpValueObject bfpValueObject = null;
                i++;
                try
                {
                    bfpValueObject = (IBfpValueObject) iter.next();

                    if(bfpValueObject.getCompany() == null)
                    {
                        bfpValueObject.setCompany(this.getCompany());
                    }
                    bfpValueObject.setMClass(mClass);
                    // The persisting branch writes and commits the row immediately. The check-only
                    // branch does not touch the database except to generate an oid below.
                    if(persistence)
                    {
                        save(bfpValueObject);
                    }
                    else
                    {
                        try
                        {
                            // A failed check goes into the caller's buffer s, not the local
                            // report, and the row is still counted as a success below. Only an
                            // exception outside this inner try marks the row wrong.
                            checkProperty(bfpValueObject);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            s.append(i + "-在数据类" + mClass.getName() + "属性约束检查时出错，原因：" + 
                                    "*" + StringUtils.convertSpecialChar(e.getMessage()) + "*");
                        }
                    }
                    //没有oid时生成oid
                    if(bfpValueObject.getOid() == null)
                    {
                        // New oids come from ObjectIdGenerator through this domain's connection,
                        // so details and their parents already have oids before the persisting
                        // save of the top-level records.
                        bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
                    }
                    // The flag is stored as a Boolean object, which is the form save(MClass, List)
                    // reads back with a cast.
                    bfpValueObject.setAddInfo("wrong", new Boolean(false));
                    // With pLine "1", success lines for detail rows are suppressed, but failures
                    // are still reported.
                    if(!("1".equals(pLine) && bfpValueObject instanceof IDetailValueObject))
                        sb.append(i + "-导入描述为" + 
                                bfpValueObject.toString() + "的记录成功！*");
                    right++;
                }
                catch(Exception e)
                {
                    // This is reached for errors outside the inner check, such as a failing cast
                    // or a failed oid generation. The row is counted as failed and its 1-based
                    // number is kept in wrongs.
                    bfpValueObject.setAddInfo("wrong", new Boolean(true));
                    sb.append(i + "-导入描述为" + 
                            bfpValueObject.toString() + "的记录时出错，原因:" + 
                            e.getMessage() + "*");
                    wrong++;
                    wrongs.add(new Integer(i));
                }
            }
        }
        // The total line is dropped for all classes when pLine is "1". This is not limited to
        // detail classes.
        if(!"1".equals(pLine))                    //隐藏明细导入成功信息
        {
            sb.append("成功导入记录" + 
                    right + "条,导入失败" + wrong + "条!*");
        }
        // The index list is written even when pLine is "1", so failures stay visible when success
        // lines are hidden.
        if(wrongs.size() > 0)
        {
            sb.append("失败记录索引" + 
                    wrongs.toString() + "*");
        }

        sb.append("");
        String ret = (sb == null ? "" : sb.toString());
        //replace " with #
        ret = ret.replaceAll("\"", "#");
        ret = ret.replaceAll(":", ".");
        ret = ret.replaceAll("\n", " ");
        return ret;
    }
    
    /**
     * 存储记录
     * @param mClass
     * @param dataList
     * @return String
     */
    private String save(MClass mClass, List dataList, boolean persistence, StringBuffer s)
    {
        // Same steps as the overload above but without pLine, so the success line for every row
        // and the class total are both written.
        StringBuffer sb = new StringBuffer();
        int right = 0;
        int wrong = 0;
        List wrongs = new ArrayList();
        if(dataList != null && dataList.size() > 0)
        {
            int i = 0;
            for(Iterator iter = dataList.iterator();iter.hasNext();)
            {
                IBfpValueObject bfpValueObject = null;
                i++;
                try
                {
                    bfpValueObject = (IBfpValueObject) iter.next();

                    if(bfpValueObject.getCompany() == null)
                    {
                        bfpValueObject.setCompany(this.getCompany());
                    }
                    bfpValueObject.setMClass(mClass);
                    if(persistence)
                    {
                        save(bfpValueObject);
                    }
                    else
                    {
                        try
                        {
                            checkProperty(bfpValueObject);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            s.append(i + "-在数据类" + mClass.getName() + "属性约束检查时出错，原因：" + 
                                    "*" + StringUtils.convertSpecialChar(e.getMessage()) + "*");
                        }
                    }
                    //没有oid时生成oid
                    if(bfpValueObject.getOid() == null)
                    {
                        bfpValueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
                    }
                    bfpValueObject.setAddInfo("wrong", new Boolean(false));
                    sb.append(i + "-导入描述为" + 
                            bfpValueObject.toString() + "的记录成功！*");
                    right++;
                }
                catch(Exception e)
                {
                    bfpValueObject.setAddInfo("wrong", new Boolean(true));
                    sb.append(i + "-导入描述为" + 
                            bfpValueObject.toString() + "的记录时出错，原因:" + 
                            e.getMessage() + "*");
                    wrong++;
                    wrongs.add(new Integer(i));
                }
            }
        }
        sb.append("成功导入记录" + 
                right + "条,导入失败" + wrong + "条!*");
        if(wrongs.size() > 0)
        {
            sb.append("失败记录索引" + 
                    wrongs.toString() + "*");
        }

        sb.append("");
        String ret = (sb == null ? "" : sb.toString());
        //replace " with #
        ret = ret.replaceAll("\"", "#");
        ret = ret.replaceAll(":", ".");
        ret = ret.replaceAll("\n", " ");
        return ret;
    }
    
    /**
     * 利用Mclass和Excel的数据Map对象来构造MValueObjectRelation对象
     * @param mClass
     * @param map
     * @return List
     */
    private List constructMValueObjectRelation(MClass mClass, Map map, StringBuffer sb)
    {
        // No parent and no duplicate settings are passed, so the rows are built without duplicate
        // checks.
        return constructMValueObjectRelation(mClass, map, sb, null, null);
    }
    
    /**
     * Builds detail rows from a column map in which each property code holds one value per row,
     * and "parent" holds each row's foreign-key text. Each row is matched to a record in
     * parentList, or failing that to one in the database, through "_fkCode" and "_fkMClass". Every
     * row has its own try block, so a failure is reported for that row and the loop continues with
     * the next one.
     */
    private List constructMValueObjectRelation1(MClass mClass, Map map, StringBuffer sb, List parentList, Map uniqueKeys)
    {
        List valueObjectList = new ArrayList();
        MProperty mProperty = null;
        // "_dataRowCount" must be present as an Integer in this detail map. Every column list is
        // indexed from 0 up to this count.
        int count = ((Integer) map.get("_dataRowCount")).intValue();
        // fkCode names the parent property or properties, separated by commas, that the "parent"
        // column values are compared with. The special value "addInfo.parent" matches on each
        // parent's stored addInfo instead.
        String fkCode = (String) map.get("_fkCode");
        // When no "_fkDataType" is given, the foreign-key value is treated as type 2, meaning it
        // is passed through as a string by getRelationValue.
        short fkDataType = (map.get("_fkDataType") == null ? (short) 2 : ((Short) map.get("_fkDataType")).shortValue());
        // fkMClass is the class searched in the database when no parent in parentList matches.
        MClass fkMClass = (MClass) map.get("_fkMClass");
        String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
        // propertyName is the name of the parent's line collection, used to read the existing
        // lines for the duplicate check.
        String propertyName = String.valueOf(first) + mClass.getCode().substring(1, mClass.getCode().length());
        // The alert type decides what happens to a duplicate. It is read once for the whole class.
        String alertType = (uniqueKeys == null ? null : (String) uniqueKeys.get("_alertType_"));
        // Under alert type "3", repeatErr gathers the duplicate messages across all rows.
        String repeatErr = "";
        for(int i = 0;i < count;i++)
        {
            try
            {
                // pl is rebuilt for every row from the class's full property list, unlike the
                // column-based method, which uses only the columns present.
                List pl = new ArrayList();
                IHdVO parent = null;
                // The "parent" column holds one foreign-key text per row.
                List parentValue = (List) map.get("parent");
                // A row is matched to a parent only when the parent column exists and is not
                // empty, fkCode is set, fkMClass is set, and a parent list was passed.
                if(parentValue != null && parentValue.size() > 0 && !StringUtils.isEmpty(fkCode) && fkMClass != null && parentList != null)
                {
                    // A parent column shorter than the row count gives null for the remaining
                    // rows, and those rows get no parent.
                    String pv = (parentValue.size() > i ? (String) parentValue.get(i) : null);
                    // If neither the batch nor the database has a match, the BfpException ends
                    // this row in the catch below. The row is reported and left out of the result.
                    parent = (IHdVO) getRelationValue(pv, fkCode, fkDataType, fkMClass, parentList);
                }
                // The VO class is found by naming convention: the package name, then ".vo.", then
                // the class code followed by "VO". For package "p.sales" and code "Order" the
                // class is "p.sales.vo.OrderVO".
                Class mClassVO = Class.forName(mClass.getPackageName() + ".vo." + 
                        mClass.getCode() + "VO");
                // newInstance needs a public no-argument constructor. Its failures are caught
                // below and reported for this row.
                IBfpValueObject bfpValueObject = (IBfpValueObject) mClassVO.newInstance();
                bfpValueObject.setMClass(mClass);
                // The service invoker comes from the XWork session of the current action, so this
                // code needs an active ActionContext with a session.
                IServiceInvoker serviceInvoker = (IServiceInvoker) ActionContext.getContext().getSession().get(
                        "serviceInvoker");
                // initialVO runs before the cells are copied, so imported values replace what it
                // sets. Empty cells of properties that have a default value leave the object as it
                // was.
                BfpValueObjectUtils.initialVO(bfpValueObject, serviceInvoker);
                // Every row starts as new (1) and becomes an update only when it takes over an
                // existing line below.
                bfpValueObject.setOprStatus((short) 1);
                // _fromDataTransfer marks the object as built by an import. copy sets the same
                // flag on the related objects it creates.
                bfpValueObject.setAddInfo("_fromDataTransfer", true);

                //			利用用户数据
                for(Iterator entries = map.entrySet().iterator();entries.hasNext();)
                {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    // Columns whose key starts with "userData." go into addInfo under the full
                    // key, for example "userData.note", and are not copied into properties.
                    if(key.startsWith("userData."))
                    {
                        List l = (List) entry.getValue();
                        if(l != null)
                        {
                            // l.get(i) assumes that every "userData." column has at least count
                            // entries.
                            bfpValueObject.setAddInfo(key, l.get(i));
                        }
                    }
                }
                // The parent is set before copy runs, so relation lookups inside copy can walk up
                // to it for company and project filtering.
                if(parent != null)
                {
                    try
                    {
                        // A failure to set parent is ignored, and the row then continues as if it
                        // had no parent.
                        Ognl.setValue("parent", bfpValueObject, parent);
                    }
                    catch (Exception e)
                    {
                    }
                }

                // pl is a new list, so removing "parent" from it leaves the class metadata
                // unchanged.
                pl.addAll(mClass.getMPropertyList());
                //如果有parent,那么不要从Excel数据的属性里面查找出parent属性，因为在上面已经设置好了

                if(!StringUtils.isEmpty(fkCode) && map.get("parent") != null)
                {
                    for(Iterator it1 = pl.iterator();it1.hasNext();)
                    {
                        MProperty p = (MProperty) it1.next();
                        if("parent".equals(p.getCode()))
                        {
                            // Removing "parent" stops copy from overwriting the parent found above
                            // with the raw foreign-key text of the "parent" column.
                            it1.remove();
                            break;
                        }
                    }
                }
                // Sorting puts company and project ahead of the other properties, so they are set
                // before any related lookup in copy uses them.
                sortCompanyAndProject(pl);
                // copy returns the row's error text, which stays empty when every cell was set.
                StringBuffer sb1 = copy(bfpValueObject, pl, map, i);
                // Duplicate checks against existing lines only happen for a parent that was not
                // newly created (status other than 1). A brand-new parent has no stored lines to
                // compare against.
                if(parent != null && parent.getOprStatus() != 1)
                {
                    // uniqueKeys maps a class code to the OGNL expression that identifies a row.
                    // Classes without an entry get no duplicate check.
                    if(uniqueKeys != null && (uniqueKeys.get(mClass.getCode())) != null)
                    {
                        // getLine returns the lines that the parent holds at the moment this row
                        // is built.
                        Collection c = parent.getLine(propertyName);
                        if(c != null)
                        {
                            String uniqueKey = (String) uniqueKeys.get(mClass.getCode());
                            // The OGNL expression is evaluated on the freshly copied row, so it
                            // sees the imported values.
                            Object unique = Ognl.getValue(uniqueKey, bfpValueObject);
                            for(Iterator<IDetailValueObject> it = c.iterator();it.hasNext();)
                            {
                                IDetailValueObject line = it.next();
                                Object unique1 = Ognl.getValue(uniqueKey, line);
                                // A null on either side never counts as a duplicate, so rows
                                // lacking the key value are kept as new rows.
                                if(unique == null || unique1 == null)
                                {
                                    continue;
                                }
                                if(unique.equals(unique1))
                                {
                                    // alertType "2" skips the duplicate row with a note. "3"
                                    // collects an error that cancels the whole batch once all rows
                                    // are done. Any other value updates the existing line in
                                    // place.
                                    if("2".equals(alertType))
                                    {
                                        bfpValueObject.setAddInfo("_repeat_pass", true);
                                        sb1 = new StringBuffer("重复数据：" + 
                                                unique + " ,已略过*");
                                    }
                                    else if("3".equals(alertType))
                                    {
                                        bfpValueObject.setAddInfo("_repeat_pass", true);
                                        repeatErr += "重复数据：" + 
                                                unique + " ,请检查*";
                                    }
                                    else
                                    {
                                        // addinfo is the map of the new row. It is merged into the
                                        // existing line after the copy.
                                        Map addinfo = bfpValueObject.getAddInfo();
                                        // The existing line is taken over and overwritten from the
                                        // same row. The new object's addInfo is merged in, so the
                                        // flags set during construction, such as
                                        // "_fromDataTransfer", carry over.
                                        bfpValueObject = line;
                                        if(bfpValueObject.getOprStatus() != 1)
                                        {
                                            bfpValueObject.setOprStatus((short) 2);
                                        }
                                        // The same cells are copied again onto the existing line,
                                        // which repeats the relation lookups. The line is then
                                        // removed from the parent's collection, so the caller's
                                        // addLine puts it back as the updated object.
                                        sb1 = copy(bfpValueObject, pl, map, i);
                                        // transfer_update marks the object as an update of
                                        // existing data. It is stored as the String "true", not as
                                        // a Boolean.
                                        bfpValueObject.setAddInfo("transfer_update", "true");
                                        if(addinfo != null)
                                        {
                                            bfpValueObject.getAddInfo().putAll(addinfo);
                                        }
                                        //							移除明细，换为要保存的主数据
                                        it.remove();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // sb1 is appended whether or not the row is kept, so skipped duplicates still show
                // their note in the report.
                sb.append(sb1);
                // Rows marked "_repeat_pass" are left out of the result and are never saved or
                // attached.
                if(bfpValueObject.getAddInfo("_repeat_pass") == null)
                {
                    // Rows that failed before this point are also absent from the result, because
                    // the catch below skips the add.
                    valueObjectList.add(bfpValueObject);
                }
            }
            catch (ClassNotFoundException e)
            {
                // Each row has its own try block, so this reports row i+1 and the loop continues
                // with the next row.
                e.printStackTrace();
                sb
                        .append(i + 1 + "-在实例化数据类" + 
                        mClass.getName() + "时出错，原因：*" + "没有找到类," + 
                        e.getMessage() + "*");
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
                sb
                        .append(i + 1 + "-在实例化数据类" + 
                        mClass.getName() + "时出错，原因：*" + 
                        e.getMessage() + 
                        (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
                sb
                        .append(i + 1 + "-在实例化数据类" + 
                        mClass.getName() + "时出错，原因：*" + 
                        e.getMessage() + 
                        (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                sb
                        .append(i + 1 + "-在实例化数据类" + 
                        mClass.getName() + "时出错，原因：*" + 
                        StringUtils.convertSpecialChar(e.getMessage()) + 
                        (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
            }
        }
        // A single duplicate under alertType "3" replaces the whole report with the duplicate list
        // and empties the result. Nothing from this class is imported.
        if(StringUtils.isNotEmpty(repeatErr))
        {
            sb.delete(0, sb.length());
            sb.append(repeatErr);
            valueObjectList.clear();
        }
        return valueObjectList;
    }
    
    /**
     * 利用Mclass和Excel的数据Map对象来构造MValueObjectRelation对象
     * @param mClass
     * @param map
     * @return List
     */
    private List constructMValueObjectRelation(MClass mClass, Map map, StringBuffer sb, IHdVO parent, Map uniqueKeys)
    {
        // map is the outer import map keyed by class code here. The kind of value stored under
        // this class's code decides between the column form and the row form.
        Object o = map.get(mClass.getCode());
        // A list stored under the class code means the data came from a datagrid as row maps, not
        // as per-column lists. That case is handed to constructGridRelation.
        if(o != null && o instanceof List)
        {
            return constructGridRelation(mClass, map, sb, parent, uniqueKeys);
        }
        List valueObjectList = new ArrayList();
        MProperty mProperty = null;
        // The file list is read from the outer map before map is replaced by the column map below.
        List<File> importDataFiles = (List) map.get("importDataFile");
        // 临时目录(tmpmodel)下的导入附件需要拷贝至附件存放目录
        List copyImportDataFiles = new ArrayList();
        if(importDataFiles != null)
        {
            for (File importDataFile : importDataFiles)
            {
                // Only files under a "tmpmodel" path are copied into the attachment store. Other
                // files are dropped from the attachment list that is passed on.
                if(importDataFile != null && importDataFile.getAbsolutePath().contains("tmpmodel"))
                {
                    //父系统路径
                    String store = ServiceContext._singleton().getHostRealPath() + "/attachment/store".substring(1);
                    // substring(1) drops the leading slash. For a host path "/srv/app/" the store
                    // folder is "/srv/app/attachment/store", and each file keeps its own name
                    // there.
                    File source = importDataFile;
                    File destination = new File(store + 
                            File.separator + source.getName());
                    // The copy happens before the try below, so an exception thrown here is not
                    // turned into a report line by this method.
                    FileUtils.copyFile(source, destination);
                    copyImportDataFiles.add(destination);
                }
            }
        }
        String importDataFileRealName = (String) map.get("importDataFileRealName");
        String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
        // propertyName is the name of the parent's line collection for this class.
        String propertyName = String.valueOf(first) + mClass.getCode().substring(1, mClass.getCode().length());
        
        // index remembers the row being built, so the catch blocks can name it in 1-based form.
        int index = 0;
        try
        {
            // From here on, map refers to the column map for this class, not the outer map. The
            // "importDataFile" and "importDataFileRealName" values read above came from the outer
            // map.
            map = (Map) map.get(mClass.getCode());
            // A class code without a column map leaves the method with an empty list and no report
            // line.
            if(map != null)
            {
                // pl holds only the properties that appear as columns, so properties without a
                // column keep whatever initialVO set.
                List pl = new ArrayList();
                //如果有公司或归属工程项目的字段,放在最前面,以处理M数据按公司、归属工程项目验证的情况
                boolean hasCompany = false;
                // Keys that match no property, such as "_dataRowCount", give a null mp and are not
                // added to pl.
                for(Iterator it = map.entrySet().iterator();it.hasNext();)
                {
                    Map.Entry entry = (Map.Entry) it.next();
                    String propertyPath = (String) entry.getKey();
                    if("parent".equals(propertyPath))
                    {
                        continue;
                    }
                    MProperty mp = null;
                    // A dotted column such as "customer.name" is resolved through the relation.
                    // The property is cloned before its code is changed to the full path, so the
                    // shared metadata object is not modified.
                    if(propertyPath.contains("."))
                    {
                        // fetchMProperty resolves the path through the class's relations for the
                        // logged-in user.
                        mp = MetadataUtils.fetchMProperty(ServiceContext._singleton().getLogInNo(), mClass,propertyPath);
                        if(mp != null)
                        {
                            try
                            {
                                // If cloning fails, the shared property is added unchanged, still
                                // carrying its short code.
                                mp = (MProperty) mp.clone();
                                mp.setCode(propertyPath);//修改属性名称为经过处理的关联属性名称，以方便取值
                            }
                            catch (CloneNotSupportedException e)
                            {
                            }
                        }
                    }
                    else
                    {
                        mp = findMPropertyByCode(mClass.getMPropertyList(), propertyPath);
                    }
                    if(mp != null)
                    {
                        // The company column is moved to the front and the project column right
                        // after it, so related lookups run with the company and project already
                        // set.
                        if("company".equals(mp.getCode()))
                        {
                            //公司字段放在最前面
                            pl.add(0, mp);
                            hasCompany = true;
                        }
                        else if("project".equals(mp.getCode()))
                        {
                            //归属项目字段放在公司字段之后
                            if(hasCompany)
                            {
                                // If project was seen first, it sits at index 0, and the later
                                // company insert at index 0 pushes it to index 1. Either order
                                // ends as company, then project.
                                pl.add(1, mp);
                            }
                            else
                            {
                                pl.add(0, mp);
                            }
                        }
                        else
                        {
                            pl.add(mp);
                        }
                    }
                }
                //parent、公司、归属项目字段排在最前面
                sortCompanyAndProject(pl);
                // count is the number of rows to build. It stays zero when no column has values,
                // in which case the loop is skipped and an empty list is returned.
                int count = 0;
                // When there is no explicit row count, the longest column list sets the number of
                // rows. Shorter columns give null for the missing rows inside copy.
                if(map.get("_dataRowCount") == null)
                {
                    for (Iterator iter = pl.iterator(); iter.hasNext();)
                    {
                        mProperty = (MProperty) iter.next();
                        // Each column is a list of cell values indexed by row.
                        List propertyValue = (List) map.get(mProperty.getCode());
                        if(propertyValue == null || propertyValue.size() == 0)
                        {
                            continue;
                        }
                        // Example: columns with 3, 5 and 4 values give a count of 5.
                        count = (count < propertyValue.size() ? propertyValue.size() : count);
                    }
                }
                else
                {
                    // An explicit "_dataRowCount" wins even when some columns are longer, and
                    // their extra values are ignored.
                    count = ((Integer) map.get("_dataRowCount")).intValue();
                }
                String repeatErr = "";
                // Unlike constructMValueObjectRelation1, the try block surrounds the whole loop.
                // An exception in row i ends the import of this class at that row, and index lets
                // the message name it.
                for(int i = 0;i < count;i++)
                {
                    index = i;
                    Class mClassVO = Class.forName(mClass.getPackageName() + ".vo." + mClass.getCode() + "VO");
                    IBfpValueObject bfpValueObject = (IBfpValueObject) mClassVO.newInstance();
                    bfpValueObject.setMClass(mClass);
                    IServiceInvoker serviceInvoker = (IServiceInvoker) ActionContext.getContext().getSession().get("serviceInvoker");
                    BfpValueObjectUtils.initialVO(bfpValueObject, serviceInvoker);
                    bfpValueObject.setOprStatus((short) 1);
                    bfpValueObject.setAddInfo("_fromDataTransfer", true);
                    //				利用用户数据
                    for(Iterator entries = map.entrySet().iterator();entries.hasNext();)
                    {
                        Map.Entry entry = (Map.Entry) entries.next();
                        String key = (String) entry.getKey();
                        if(key.startsWith("userData."))
                        {
                            List l = (List) entry.getValue();
                            if(l != null)
                            {
                                // A userData column shorter than count makes l.get(i) throw here,
                                // which ends the whole class through the outer catch.
                                bfpValueObject.setAddInfo(key, l.get(i));
                            }
                        }
                    }
                    // Every row shares the same list of copied files. Each saved row therefore
                    // gets its own attachment lines for all of them.
                    bfpValueObject.setAddInfo("importDataFile", copyImportDataFiles);
                    bfpValueObject.setAddInfo("importDataFileRealName", importDataFileRealName);
                    if(parent != null)
                    {
                        try
                        {
                            Ognl.setValue("parent", bfpValueObject, parent);
                        }
                        catch (Exception e)
                        {
                        }
                    }

                    //						在这里做了去重验证
                    StringBuffer sb1 = copy(bfpValueObject, pl, map, i);
                    // Duplicate handling runs only when uniqueKeys has an entry for this class.
                    // Rows under a parent are compared with the parent's lines, and other rows are
                    // compared with stored records.
                    if(uniqueKeys != null && (uniqueKeys.get(mClass.getCode())) != null)
                    {
                        String alertType = (String) uniqueKeys.get("_alertType_");
                        String uniqueKey = (String) uniqueKeys.get(mClass.getCode());
                        // repeatstr collects the row's key text, which is used both for the
                        // comparison and in the duplicate message.
                        String repeatstr = "";
                        if(parent != null)
                        {
                            Collection c = parent.getLine(propertyName);
                            if(c != null)
                            {
                                // A key joined with '^' compares several properties. Each value is
                                // followed by '-', so ("A", 1) gives "A-1-". Two lines count as
                                // equal when these strings match.
                                if(uniqueKey.contains("^"))
                                {
                                    // Example: the key "code^name" splits into "code" and "name".
                                    // Values "A01" and "Box" give the text "A01-Box-".
                                    String[] keys = uniqueKey.split("\\^");
                                    Object[] objs = new Object[keys.length];
                                    for(int n = 0;n < keys.length;n++)
                                    {
                                        Object unique = Ognl.getValue(keys[n], bfpValueObject);
                                        objs[n] = unique;
                                        // A null part becomes the text "null" here, so nulls still
                                        // take part in the comparison. The null check below never
                                        // applies to these concatenated strings.
                                        repeatstr += unique + "-";
                                    }
                                }
                                else
                                {
                                    Object unique = Ognl.getValue(uniqueKey, bfpValueObject);
                                    repeatstr += unique;
                                }
                                // The same key text is built for each existing line and compared
                                // with the row's text.
                                for(Iterator<IDetailValueObject> it = c.iterator();it.hasNext();)
                                {
                                    IDetailValueObject line = it.next();
                                    String repeatstr2 = "";
                                    if(uniqueKey.contains("^"))
                                    {
                                        String[] keys = uniqueKey.split("\\^");
                                        Object[] objs = new Object[keys.length];
                                        for(int n = 0;n < keys.length;n++)
                                        {
                                            Object unique = Ognl.getValue(keys[n], line);
                                            objs[n] = unique;
                                            repeatstr2 += unique + "-";
                                        }
                                    }
                                    else
                                    {
                                        Object unique = Ognl.getValue(uniqueKey, line);
                                        repeatstr2 += unique;
                                    }
                                    if(repeatstr == null || repeatstr2 == null)
                                    {
                                        continue;
                                    }
                                    if(repeatstr.equals(repeatstr2))
                                    {
                                        if("2".equals(alertType))
                                        {
                                            bfpValueObject.setAddInfo("_repeat_pass", true);
                                            sb1 = new StringBuffer("重复数据：" + 
                                                    repeatstr + " ,已略过*");
                                        }
                                        else if("3".equals(alertType))
                                        {
                                            bfpValueObject.setAddInfo("_repeat_pass", true);
                                            repeatErr += "重复数据：" + 
                                                    repeatstr + " ,请检查*";
                                        }
                                        else
                                        {
                                            Map addinfo = bfpValueObject.getAddInfo();
                                            bfpValueObject = line;
                                            // The existing line is marked changed only when it is
                                            // not new and the parent is not new. A line or parent
                                            // that is still new stays an insert.
                                            if(bfpValueObject.getOprStatus() != 1 && parent.getOprStatus() != 1)
                                            {
                                                bfpValueObject.setOprStatus((short) 2);
                                            }
                                            // Copying onto the existing line overwrites its values
                                            // with this row's cells, while the line keeps its own
                                            // oid.
                                            sb1 = copy(bfpValueObject, pl, map, i);
                                            bfpValueObject.setOid(line.getOid());
                                            bfpValueObject.setAddInfo("transfer_update", "true");
                                            if(addinfo != null)
                                            {
                                                bfpValueObject.getAddInfo().putAll(addinfo);
                                            }
                                            //							移除明细，换为要保存的主数据
                                            it.remove();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        //						不是明细时处理,到数据库查找重复数据 
                        else
                        {
                            String mClassCode = mClass.getCode();
                            // Codes made of "M" followed by an upper-case letter are used as they
                            // are. All other codes get "VO" added to form the entity name for the
                            // query, for example "Customer" becomes "CustomerVO".
                            if(!(mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode
                                    .charAt(1) <= 'Z'))
                            {
                                mClassCode = mClassCode + "VO";
                            }
                            //								先查询出对象
                            IBfpValueObject data = null;
                            if(uniqueKey.contains("^"))
                            {
                                // Each part of a '^' key becomes its own query condition, so all
                                // parts must match on the same record.
                                String[] keys = uniqueKey.split("\\^");
                                Object[] objs = new Object[keys.length];
                                for(int n = 0;n < keys.length;n++)
                                {
                                    Object unique = Ognl.getValue(keys[n], bfpValueObject);
                                    objs[n] = unique;
                                    repeatstr += unique + "-";
                                }
                                List rs = null;
                                try
                                {
                                    // Lookup failures, including the "not found" BfpException from
                                    // findByProperties, are ignored here. A failed lookup is the
                                    // same as finding no duplicate.
                                    rs = findByProperties(mClassCode, keys, objs, bfpValueObject);
                                }
                                catch (Exception e)
                                {
                                }
                                if(rs != null && rs.size() > 0)
                                {
                                    data = (IBfpValueObject) rs.get(0);
                                    // The stored record is marked changed (2) as soon as it is
                                    // found, before the alert type is looked at.
                                    data.setOprStatus((short) 2);
                                }
                            }
                            else
                            {
                                Object unique = Ognl.getValue(uniqueKey, bfpValueObject);
                                repeatstr += unique;
                                List rs = null;
                                try
                                {
                                    // The row is passed along so that findByProperties can take
                                    // the company from the row or from its top parent.
                                    rs = findByProperty(mClassCode, uniqueKey, unique, bfpValueObject);
                                }
                                catch (Exception e)
                                {
                                }
                                if(rs != null && rs.size() > 0)
                                {
                                    data = (IBfpValueObject) rs.get(0);
                                    data.setOprStatus((short) 2);
                                }
                            }
                            // A record found in the database is handled by the same three alert
                            // types as a duplicate line.
                            if(data != null)
                            {
                                if("2".equals(alertType))
                                {
                                    bfpValueObject.setAddInfo("_repeat_pass", true);
                                    sb1 = new StringBuffer("重复数据：" + 
                                            repeatstr + " ,已略过*");
                                }
                                else if("3".equals(alertType))
                                {
                                    bfpValueObject.setAddInfo("_repeat_pass", true);
                                    repeatErr += "重复数据：" + 
                                            repeatstr + " ,请检查*";
                                }
                                else
                                {
                                    // The stored object is evicted from the session before it is
                                    // modified, so the changes are only written when it is saved
                                    // explicitly.
                                    getBfpDao().evict(data);
                                    Map addinfo = bfpValueObject.getAddInfo();
                                    String oid = data.getOid();
                                    Map lines = null;
                                    Map details = new HashMap();
                                    if(data instanceof IHdVO)
                                    {
                                        IHdVO hdvo = (IHdVO) data;
                                        lines = hdvo.getLines();
                                        if(lines != null)
                                        {
                                            // details is a new map that holds the same
                                            // collections, so the deletion marks that
                                            // removeAllDetail sets are still on the objects it
                                            // contains.
                                            details.putAll(lines);
                                        }
                                        // Every existing detail is marked deleted (oprStatus 3)
                                        // except attachments. This makes the imported row replace
                                        // the details instead of adding to them, and the lines map
                                        // is put back after the copy.
                                        removeAllDetail(hdvo);
                                    }
                                    // data was set to 2 right after the lookup, so this test
                                    // passes and the row's status becomes 2. The next steps copy
                                    // that status back onto data.
                                    if(data.getOprStatus() != 1)
                                    {
                                        bfpValueObject.setOprStatus((short) 2);
                                    }
                                    // The stored record's workflow status and oid are kept, so the
                                    // copy from the import row cannot reset them.
                                    short oldstatus = data.getStatus();
                                    data.setOprStatus(bfpValueObject.getOprStatus());
                                    bfpValueObject = data;
                                    // From here on, the stored record is the object that receives
                                    // the cells, and it enters the result list in place of the new
                                    // row.
                                    sb1 = copy(bfpValueObject, pl, map, i);
                                    bfpValueObject.setStatus(oldstatus);
                                    bfpValueObject.setOid(oid);
                                    if(lines != null)
                                    {
                                        ((IHdVO) bfpValueObject).setLines(details);
                                    }
                                    bfpValueObject.setAddInfo("transfer_update", "true");
                                    if(addinfo != null)
                                    {
                                        bfpValueObject.getAddInfo().putAll(addinfo);
                                    }
                                }
                            }
                        }
                    }
                    sb.append(sb1);
                    if(bfpValueObject.getAddInfo("_repeat_pass") == null)
                    {
                        valueObjectList.add(bfpValueObject);
                    }
                }
                if(StringUtils.isNotEmpty(repeatErr))
                {
                    // Under alertType "3", any duplicate cancels the whole class. The report
                    // becomes the duplicate list only and no rows are returned.
                    sb.delete(0, sb.length());
                    sb.append(repeatErr);
                    valueObjectList.clear();
                }
                return valueObjectList;
            }
        }
        catch (ClassNotFoundException e)
        {
            // The error line names the row that was being built when the exception occurred. The
            // rows after it are not built.
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + "没有找到类," + 
                    e.getMessage() + "*");
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + 
                    e.getMessage() + 
                    (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + 
                    e.getMessage() + 
                    (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + 
                    StringUtils.convertSpecialChar(e.getMessage()) + 
                    (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
        }
        // When this point is reached, the class had no column map, or an exception stopped the
        // loop. The rows built before the failure are still returned.
        return valueObjectList;
    }
    
    /* 根据datagrid的数据来构建值对象
     */
    
    private List constructGridRelation(MClass mClass, Map map, StringBuffer sb, IHdVO parent, Map uniqueKeys)
    {
        // Builds rows from a list of row maps, each mapping a property path to a cell value. It
        // follows the column-based method, but fills rows with copyRow and copies the attachment
        // files once for every row.
        List valueObjectList = new ArrayList();
        MProperty mProperty = null;
        String first = String.valueOf(mClass.getCode().charAt(0)).toLowerCase();
        String propertyName = String.valueOf(first) + mClass.getCode().substring(1, mClass.getCode().length());
        int index = 0;
        try
        {
            // rows is the list stored under the class code in the outer map. An empty list gives
            // an empty result and no report line.
            List rows = (List) map.get(mClass.getCode());
            if(rows != null && rows.size() > 0)
            {
                List pl = new ArrayList();
                // The columns are taken from the keys of the first row only. Keys that appear only
                // in later rows are ignored.
                Map row = (Map) rows.get(0);
                for(Iterator it = row.keySet().iterator();it.hasNext();)
                {
                    String propertyPath = (String) it.next();
                    if("parent".equals(propertyPath))
                    {
                        continue;
                    }
                    MProperty mp = null;
                    if(propertyPath.contains("."))
                    {
                        mp = MetadataUtils.fetchMProperty(ServiceContext._singleton().getLogInNo(), mClass,propertyPath);
                        if(mp != null)
                        {
                            try
                            {
                                mp = (MProperty) mp.clone();
                                mp.setCode(propertyPath);//修改属性名称为经过处理的关联属性名称，以方便取值
                            }
                            catch (CloneNotSupportedException e)
                            {
                            }
                        }
                    }
                    else
                    {
                        mp = findMPropertyByCode(mClass.getMPropertyList(), propertyPath);
                    }

                    if(mp != null)
                    {
                        // Unlike the column form, company and project are moved to the front only
                        // by the sort below.
                        pl.add(mp);
                    }

                }
                //parent、公司、归属项目字段排在最前面
                sortCompanyAndProject(pl);
                String repeatErr = "";
                // One try block surrounds the whole loop, so an exception in any row stops the
                // remaining rows of this class.
                for(int i = 0;i < rows.size();i++)
                {
                    index = i;
                    // copyRow reads each row map by property code, and a key missing from a later
                    // row gives a null cell.
                    row = (Map) rows.get(i);
                    Class mClassVO = Class.forName(mClass.getPackageName() + ".vo." + mClass.getCode() + "VO");
                    IBfpValueObject bfpValueObject = (IBfpValueObject) mClassVO.newInstance();
                    bfpValueObject.setMClass(mClass);
                    IServiceInvoker serviceInvoker = (IServiceInvoker) ActionContext.getContext().getSession().get( "serviceInvoker");
                    BfpValueObjectUtils.initialVO(bfpValueObject, serviceInvoker);
                    bfpValueObject.setOprStatus((short) 1);
                    bfpValueObject.setAddInfo("_fromDataTransfer", true);
                    // The attachment files are copied again for every row, so each row gets its
                    // own destination list. The copies from different rows overwrite the same
                    // target file names.
                    List<File> importDataFiles = (List) map.get("importDataFile");
                    List copyImportDataFiles = new ArrayList();
                    if(importDataFiles != null)
                    {
                        for (File importDataFile : importDataFiles)
                        {
                            if(importDataFile != null && importDataFile.getAbsolutePath().contains("tmpmodel"))
                            {
                                //父系统路径
                                String store = ServiceContext._singleton().getHostRealPath() + "/attachment/store".substring(1);
                                File source = importDataFile;
                                File destination = new File(store + 
                                        File.separator + source.getName());
                                FileUtils.copyFile(source, destination);
                                copyImportDataFiles.add(destination);
                            }
                        }
                    }
                    bfpValueObject.setAddInfo("importDataFile", copyImportDataFiles);
                    // The display name is read again from the outer map for each row.
                    bfpValueObject.setAddInfo("importDataFileRealName", map.get("importDataFileRealName"));
                    if(parent != null)
                    {
                        try
                        {
                            Ognl.setValue("parent", bfpValueObject, parent);
                        }
                        catch (Exception e)
                        {
                        }
                    }

                    //						在这里做了去重验证
                    StringBuffer sb1 = this.copyRow(bfpValueObject, pl, row, i);
                    if(uniqueKeys != null && uniqueKeys.get(mClass.getCode()) != null)
                    {
                        String alertType = (String) uniqueKeys.get("_alertType_");
                        String uniqueKey = (String) uniqueKeys.get(mClass.getCode());
                        if(parent != null)
                        {
                            Collection c = parent.getLine(propertyName);
                            if(c != null)
                            {
                                // Here the key is evaluated as a single OGNL expression. Keys
                                // joined with '^' are split only in the database branch below.
                                Object unique = Ognl.getValue(uniqueKey, bfpValueObject);
                                for(Iterator<IDetailValueObject> it = c.iterator();it.hasNext();)
                                {
                                    IDetailValueObject line = it.next();
                                    Object unique1 = Ognl.getValue(uniqueKey, line);
                                    if(unique == null || unique1 == null)
                                    {
                                        continue;
                                    }

                                    if(unique.equals(unique1))
                                    {
                                        if("2".equals(alertType))
                                        {
                                            bfpValueObject.setAddInfo("_repeat_pass", true);
                                            sb1 = new StringBuffer("重复数据：" + 
                                                    unique + " ,已略过*");
                                        }
                                        else if("3".equals(alertType))
                                        {
                                            bfpValueObject.setAddInfo("_repeat_pass", true);
                                            repeatErr += "重复数据：" + 
                                                    unique + " ,请检查*";
                                        }
                                        else
                                        {
                                            Map addinfo = bfpValueObject.getAddInfo();
                                            bfpValueObject = line;
                                            if(bfpValueObject.getOprStatus() != 1 && parent.getOprStatus() != 1)
                                            {
                                                bfpValueObject.setOprStatus((short) 2);
                                            }
                                            sb1 = this.copyRow(bfpValueObject, pl, row, i);
                                            bfpValueObject.setOid(line.getOid());
                                            bfpValueObject.setAddInfo("transfer_update", "true");
                                            if(addinfo != null)
                                            {
                                                bfpValueObject.getAddInfo().putAll(addinfo);
                                            }
                                            //							移除明细，换为要保存的主数据
                                            it.remove();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        //						不是明细时处理,到数据库查找重复数据 
                        else
                        {
                            String mClassCode = mClass.getCode();
                            if(!(mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode
                                    .charAt(1) <= 'Z'))
                            {
                                mClassCode = mClassCode + "VO";
                            }
                            //								先查询出对象
                            IBfpValueObject data = null;
                            // Unlike the column form, repeatstr is built only here, for the
                            // database lookup and the duplicate messages.
                            String repeatstr = "";
                            if(uniqueKey.contains("^"))
                            {
                                String[] keys = uniqueKey.split("\\^");
                                Object[] objs = new Object[keys.length];
                                for(int n = 0;n < keys.length;n++)
                                {
                                    Object unique = Ognl.getValue(keys[n], bfpValueObject);
                                    objs[n] = unique;
                                    repeatstr += unique + "-";
                                }
                                List rs = null;
                                try
                                {
                                    rs = findByProperties(mClassCode, keys, objs, bfpValueObject);
                                }
                                catch (Exception e)
                                {
                                }
                                if(rs != null && rs.size() > 0)
                                {
                                    data = (IBfpValueObject) rs.get(0);
                                    data.setOprStatus((short) 2);
                                }
                            }
                            else
                            {
                                Object unique = Ognl.getValue(uniqueKey, bfpValueObject);
                                repeatstr += unique;
                                List rs = null;
                                try
                                {
                                    rs = findByProperty(mClassCode, uniqueKey, unique, bfpValueObject);
                                }
                                catch (Exception e)
                                {
                                }
                                if(rs != null && rs.size() > 0)
                                {
                                    data = (IBfpValueObject) rs.get(0);
                                    data.setOprStatus((short) 2);
                                }
                            }
                            if(data != null)
                            {
                                if("2".equals(alertType))
                                {
                                    bfpValueObject.setAddInfo("_repeat_pass", true);
                                    sb1 = new StringBuffer("重复数据：" + 
                                            repeatstr + " ,已略过*");
                                }
                                else if("3".equals(alertType))
                                {
                                    bfpValueObject.setAddInfo("_repeat_pass", true);
                                    repeatErr += "重复数据：" + 
                                            repeatstr + " ,请检查*";
                                }
                                else
                                {
                                    // This is the same take-over of a stored record as in the
                                    // column form, except for the status handling noted below.
                                    getBfpDao().evict(data);
                                    Map addinfo = bfpValueObject.getAddInfo();
                                    String oid = data.getOid();
                                    Map lines = null;
                                    Map details = new HashMap();
                                    if(data instanceof IHdVO)
                                    {
                                        IHdVO hdvo = (IHdVO) data;
                                        lines = hdvo.getLines();
                                        if(lines != null)
                                        {
                                            details.putAll(lines);
                                        }
                                        // The stored header's lines are marked deleted, except
                                        // attachments, before the row's cells are copied.
                                        this.removeAllDetail(hdvo);
                                    }
                                    if(data.getOprStatus() != 1)
                                    {
                                        bfpValueObject.setOprStatus((short) 2);
                                    }
                                    short oldstatus = data.getStatus();
                                    // Unlike the column-based path, oprStatus is not copied onto
                                    // the stored object here. data keeps the status 2 that was set
                                    // after the lookup.
                                    bfpValueObject = data;
                                    sb1 = this.copyRow(bfpValueObject, pl, row, i);
                                    bfpValueObject.setStatus(oldstatus);
                                    bfpValueObject.setOid(oid);
                                    if(lines != null)
                                    {
                                        ((IHdVO) bfpValueObject).setLines(details);
                                    }
                                    bfpValueObject.setAddInfo("transfer_update", "true");
                                    if(addinfo != null)
                                    {
                                        bfpValueObject.getAddInfo().putAll(addinfo);
                                    }

                                }
                            }
                        }
                    }
                    sb.append(sb1);
                    if(bfpValueObject.getAddInfo("_repeat_pass") == null)
                    {
                        valueObjectList.add(bfpValueObject);
                    }
                }
                // Under alert type "3", any duplicate empties the result and replaces the report,
                // just as in the column form.
                if(StringUtils.isNotEmpty(repeatErr))
                {
                    sb.delete(0, sb.length());
                    sb.append(repeatErr);
                    valueObjectList.clear();
                }
                return valueObjectList;
            }
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            sb.append(index + 1 + "-在实例化数据类" + mClass.getName() + "时出错，原因：*"
                    + "没有找到类," + e.getMessage() + "*");
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + 
                    e.getMessage() + 
                    (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
        }
        catch (InstantiationException e)
        {
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + 
                    e.getMessage() + 
                    (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            sb
                    .append(index + 1 + "-在实例化数据类" + 
                    mClass.getName() + "时出错，原因：*" + 
                    StringUtils.convertSpecialChar(e.getMessage()) + 
                    (mProperty == null ? "" : ",当前属性:" + mProperty.getName()) + "*");
        }
        // Reached after an exception or when the class has no rows. Rows built before an exception
        // are still returned.
        return valueObjectList;
    }

    /* 
     * 给valueobject赋值
     */
    
    private StringBuffer copy(IBfpValueObject bfpValueObject, List pl, Map map, int i)
    {
        // "addInfo.parent" carries the parent key for each row. getRelationValue matches detail
        // rows against this stored value when fkCode is "addInfo.parent".
        List addInfoParents = (List) map.get("addInfo.parent");
        if(bfpValueObject != null && addInfoParents != null && addInfoParents.size() > i)
        {
            bfpValueObject.setAddInfo("parent", addInfoParents.get(i));
        }
        // sb holds only this row's errors. The caller appends it to the shared report.
        StringBuffer sb = new StringBuffer();

        for (Iterator iter = pl.iterator(); iter.hasNext();)
        {
            MProperty mProperty = (MProperty) iter.next();
            // The column list is looked up by the property's code, which for a relation path is
            // the full path, such as "customer.name".
            List propertyValue = (List) map.get(mProperty.getCode());
            // A property with no column, or with an empty column, is left untouched, even if it is
            // required.
            if(propertyValue == null || propertyValue.size() == 0)
            {
                continue;
            }

            //			关联属性路径(如aa.bb)时，关联对象为空则先实例化关联对象
            if(mProperty.getCode().contains("."))
            {
                // Example: "customer.name" gives pcode "customer", the relation property that must
                // hold an object before "name" can be set on it.
                String pcode = mProperty.getCode().substring(0, mProperty.getCode().indexOf("."));
                MProperty mp = findMPropertyByCode(bfpValueObject.getMClass().getMPropertyList(), pcode);
                // A related object is created only for relation properties whose related class is
                // known.
                if(mp != null && mp.getMRelation() != null && mp.getMRelation().getMClass() != null)
                {
                    try
                    {
                        // An object that is already present, for instance from an earlier column
                        // on the same relation, is reused.
                        IBfpValueObject o = (IBfpValueObject) Ognl.getValue(pcode, bfpValueObject);
                        if(o == null)
                        {
                            MClass mClass = mp.getMRelation().getMClass();
                            // A relation class without a property list is loaded again by code, so
                            // the new object has full metadata.
                            if(mClass.getMPropertyList() == null)
                            {
                                mClass = getMClass(mClass.getCode());
                            }
                            Class mClassVO = Class.forName(mClass.getPackageName() + 
                                    ".vo." + mClass.getCode() + "VO");
                            o = (IBfpValueObject) mClassVO.newInstance();
                            o.setMClass(mClass);
                            // The new related object takes the current company, not the row's
                            // company.
                            o.setCompany(this.getCompany());
                            IServiceInvoker serviceInvoker = (IServiceInvoker) ActionContext.getContext().getSession().get(
                                    "serviceInvoker");
                            BfpValueObjectUtils.initialVO(o, serviceInvoker);
                            o.setOprStatus((short) 1);
                            o.setAddInfo("_fromDataTransfer", true);
                            // Setting the object on the row gives the later BeanUtils.setProperty
                            // on the full path an object to write into.
                            Ognl.setValue(pcode, bfpValueObject, o);
                            // The new object is also kept in addInfo under the related class code.
                            bfpValueObject.setAddInfo(mClass.getCode(), o);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            try
            {
                // pv is null when the column has no entry at index i or the cell is null.
                // Otherwise it is the cell's toString text.
                String pv = (propertyValue.size() > i && propertyValue.get(i) != null ? propertyValue.get(i).toString() : null);
                boolean isLine = bfpValueObject instanceof IDetailValueObject;
                // isIn is true when the cell has text or the property is not derived, so a derived
                // property is written only from a non-empty cell.
                boolean isIn = !StringUtils.isEmpty(pv) || !mProperty.isDerived();
                // A value is written when the object is not a detail and either the cell has text
                // or the property is not derived. For a detail, a value is written under the same
                // condition or when the property is "index", and never for "company". Empty cells
                // for properties that have a default value are always skipped, so the default is
                // kept.
                if(!((!isLine && isIn) || 
                        ((isLine && (isIn || mProperty.getCode().trim().equals(
                        "index"))) && !(mProperty.getCode().trim().equals("company")))) || 
                        ((StringUtils.isEmpty(pv) && mProperty.getDefaultValue() != null)))
                {
                    continue;
                }
                if(mProperty.getMRelation() != null)
                {
                    MRelation mRelation = mProperty.getMRelation();
                    Object valueObject = null;
                    try
                    {
                        // getRelationValue throws when no related record matches. The message goes
                        // into the row's errors and into errorInfo, and valueObject stays null.
                        valueObject = this.getRelationValue(mRelation, pv, bfpValueObject);
                    }
                    catch (BfpException e)
                    {
                        e.printStackTrace();
                        sb.append((i + 1) + "-" + 
                                mProperty.getName() + "是关联属性，在得其关连类时出错！ " + 
                                e.getMessage());
                        setErrorInfo(bfpValueObject, mProperty.getName() + "是关联属性，在得其关连类时出错！ " + 
                                e.getMessage());
                    }
                    if(!StringUtils.isEmpty(pv))
                    {
                        // The raw text of the related key is kept in addInfo as "relation_<code>",
                        // so the source value is still available when the lookup gives null.
                        bfpValueObject.setAddInfo("relation_" + mProperty.getCode(), pv);
                    }
                    // This runs even after a failed lookup, so the relation is set to null and the
                    // error text marks the row wrong.
                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), 
                            valueObject);
                }
                else
                {
                    // An enumeration cell is matched against the literals' display names. Text
                    // that matches no literal leaves the property as it was and reports no error.
                    if(mProperty.getMDataType() != null && mProperty.getMDataType().getMEnumerationType() != null)
                    {
                        List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
                        for (Iterator iter1 = enumList.iterator(); iter1.hasNext();)
                        {
                            MEnumerationLiteral literal = (MEnumerationLiteral) iter1.next();
                            if(literal.getName().equals(pv))
                            {
                                // The matching literal's id is stored as a Short.
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new Short(literal.getId()));
                                break;
                            }
                        }
                    }
                    else if(mProperty.getMDataType() != null)
                    {
                        // The primitive type code decides the conversion. A property with neither
                        // a data type nor a relation is skipped without an error.
                        switch (mProperty.getMDataType().getMPrimitiveTypeCon())
                        {
                        case 2:
                            // Case 2 sets the text as it is, which is null for an empty cell of a
                            // non-derived property.
                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), pv);
                            break;
                        case 1:
                            String sValue = pv;
                            // For the integer, date, timestamp, double and case-8 properties,
                            // blank text leaves the property unchanged instead of clearing it.
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                // Integers are parsed through BigDecimal and truncated, so "12.7"
                                // becomes 12.
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), new BigDecimal(sValue.trim())
                                        .intValue());
                            }
                            break;
                        case 4:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                // Only the date part before the first space is kept, so
                                // "2020-01-02 00:00:00" becomes "2020-01-02". Date.valueOf
                                // requires the yyyy-mm-dd form.
                                sValue = sValue.split(" ")[0];
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(sValue.trim()));
                            }
                            break;
                        case 5:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                // Timestamp.valueOf needs the form "yyyy-mm-dd hh:mm:ss",
                                // optionally with fractions of a second. "2020-01-02" alone throws
                                // IllegalArgumentException, which the catch below reports.
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(sValue.trim()));
                            }
                            break;
                        case 7:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                // BeanUtils converts the Double to the property's own numeric
                                // type.
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(sValue.trim()));
                            }
                            break;
                        case 3:
                            // A boolean is true only for the exact text "是". Any other text is
                            // false. A null value throws an exception, which is reported as a
                            // conversion error.
                            Boolean aBoolean = "是".equals(pv.trim()) ? new Boolean(true) : new Boolean(false);
                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), aBoolean);
                            break;
                        case 8:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), sValue);
                            }
                            break;
                        default:
                            // For other type codes the raw text is set and BeanUtils does the
                            // conversion.
                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), pv);
                        break;
                        }
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
                sb.append((i + 1) + "-在设置属性" + 
                        mProperty.getName() + 
                        "值时出错,请检查Excel该文件的值,原因:" + e.getMessage() + 
                        "*");
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
                sb.append((i + 1) + "-在设置属性" + 
                        mProperty.getName() + 
                        "值时出错,请检查Excel该文件的值,原因:" + e.getMessage() + 
                        "*");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // An exception without a message, such as a NullPointerException, is reported with
                // a generic conversion text.
                String msg = (e.getMessage() == null ? "类型转换错误或未知" : 
                    e.getMessage());
                sb.append((i + 1) + "-在设置属性" + 
                        mProperty.getName() + "值时出错,请检查Excel该文件的值,原因:" + msg + "*");
            }
        }
        // Any error text marks the row wrong, so the non-check save path skips it.
        if(sb.length() > 0)
        {
            bfpValueObject.setAddInfo("wrong", true);
        }
        return sb;
    }
    
    /**
     * Adds info to the row's "errorInfo" in addInfo, joined to any earlier text with '*'. Empty
     * info is ignored. Example: existing "A" plus "B" gives "A*B".
     */
    public void setErrorInfo(IBfpValueObject bfpValueObject, String info)
    {
        if(StringUtils.isNotEmpty(info)){
            String errorInfo = (String) bfpValueObject.getAddInfo("errorInfo");
            if (StringUtils.isNotEmpty(errorInfo)) 
            {
                // Error messages build up, separated by '*'. save(IBfpValueObject) throws the
                // whole text after the domain save, which rolls the record back.
                bfpValueObject.setAddInfo("errorInfo",errorInfo+"*"+info);
            } 
            else 
            {
                bfpValueObject.setAddInfo("errorInfo",info);
            }
        }
    }
    
    /* 给valueobject赋值
     */
    private StringBuffer copyRow(IBfpValueObject bfpValueObject, List pl, Map row, int i)
    {
        // Uses the same conversion rules as copy, but reads the values as objects from a single
        // row map. Relation lookup errors go only into the report, not into errorInfo.
        StringBuffer sb = new StringBuffer();

        for (Iterator iter = pl.iterator(); iter.hasNext();)
        {
            MProperty mProperty = (MProperty) iter.next();
            // A missing key and a null cell both give a null pv.
            Object v = row.get(mProperty.getCode());
            String pv = (v != null ? v.toString() : null);
            //			关联属性路径(如aa.bb)时，关联对象为空则先实例化关联对象
            if(mProperty.getCode().contains(".") && bfpValueObject.getMClass() != null && bfpValueObject
                    .getMClass().getMPropertyList() != null)
            {
                String pcode = mProperty.getCode().substring(0, mProperty.getCode().indexOf("."));
                MProperty mp = findMPropertyByCode(bfpValueObject.getMClass().getMPropertyList(), pcode);
                if(mp != null && mp.getMRelation() != null && mp.getMRelation().getMClass() != null)
                {
                    try
                    {
                        IBfpValueObject o = (IBfpValueObject) Ognl.getValue(pcode, bfpValueObject);
                        if(o == null)
                        {
                            MClass mClass = mp.getMRelation().getMClass();
                            if(mClass.getMPropertyList() == null)
                            {
                                mClass = getMClass(mClass.getCode());
                            }
                            Class mClassVO = Class.forName(mClass.getPackageName() + ".vo." + mClass.getCode() + "VO");
                            o = (IBfpValueObject) mClassVO.newInstance();
                            o.setMClass(mClass);
                            o.setCompany(this.getCompany());
                            IServiceInvoker serviceInvoker = (IServiceInvoker) ActionContext.getContext().getSession().get( "serviceInvoker");
                            BfpValueObjectUtils.initialVO(o, serviceInvoker);
                            o.setOprStatus((short) 1);
                            o.setAddInfo("_fromDataTransfer", true);
                            Ognl.setValue(pcode, bfpValueObject, o);
                            bfpValueObject.setAddInfo(mClass.getCode(), o);
                        }
                    }
                    catch (Exception e)
                    {
                    }
                }
            }
            try
            {
                boolean isLine = bfpValueObject instanceof IDetailValueObject;
                boolean isIn = !StringUtils.isEmpty(pv) || !mProperty.isDerived();
                if(!((!isLine && isIn) || 
                        ((isLine && (isIn || mProperty.getCode().trim().equals(
                        "index"))) && !(mProperty.getCode().trim().equals("company")))) || 
                        ((StringUtils.isEmpty(pv) && mProperty.getDefaultValue() != null)))
                {
                    continue;
                }
                if(mProperty.getMRelation() != null)
                {
                    MRelation mRelation = mProperty.getMRelation();
                    Object valueObject = null;
                    try
                    {
                        valueObject = getRelationValue(mRelation, pv, bfpValueObject);
                    }
                    catch (BfpException e)
                    {
                        // No setErrorInfo call is made here, so a failed relation lookup does not
                        // make save(IBfpValueObject) throw. The row is only marked wrong below.
                        e.printStackTrace();
                        sb.append((i + 1) + "-" + 
                                mProperty.getName() + "是关联属性，在得其关连类时出错！ " + 
                                e.getMessage());
                    }
                    if(!StringUtils.isEmpty(pv))
                    {
                        bfpValueObject.setAddInfo("relation_" + mProperty.getCode(), pv);
                    }
                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), valueObject);
                }
                else
                {
                    if(mProperty.getMDataType() != null && mProperty.getMDataType().getMEnumerationType() != null)
                    {
                        List enumList = mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
                        for (Iterator iter1 = enumList.iterator(); iter1.hasNext();)
                        {
                            MEnumerationLiteral literal = (MEnumerationLiteral) iter1.next();
                            if(literal.getName().equals(pv))
                            {
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), 
                                        new Short(literal.getId()));
                                break;
                            }
                        }
                    }
                    else if(mProperty.getMDataType() != null)
                    {
                        switch (mProperty.getMDataType().getMPrimitiveTypeCon())
                        {
                        case 2:
                            BeanUtils.setProperty(bfpValueObject, mProperty
                                    .getCode(), pv);
                            break;
                        case 1:
                            String sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                // The grid path parses integers through Double, so "12.7" becomes
                                // 12, but values beyond double precision lose digits.
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Double.valueOf(sValue.trim())
										.intValue());
                            }
                            break;
                        case 4:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                sValue = sValue.split(" ")[0];
                                // Grid cells may use '/' as the separator, for example
                                // "2020/01/02". These are turned into the '-' form that
                                // Date.valueOf and Timestamp.valueOf need.
                                sValue = sValue.replaceAll("/", "-");
                                // Example: "2020/01/02 08:00" becomes "2020/01/02" and then
                                // "2020-01-02".
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Date.valueOf(sValue.trim()));
                            }
                            break;
                        case 5:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                // The time part is kept for timestamps, so "2020/01/02 08:00:00"
                                // becomes "2020-01-02 08:00:00".
                                sValue = sValue.replaceAll("/", "-");
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), Timestamp.valueOf(sValue.trim()));
                            }
                            break;
                        case 7:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), 
                                        Double.valueOf(sValue.trim()));
                            }
                            break;
                        case 3:
                            // As in copy, only the exact text "是" gives true, and a null cell
                            // throws inside the try.
                            Boolean aBoolean = 
                            "是".equals(pv.trim()) ? new Boolean(true) : new Boolean(false);
                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), 
                                    aBoolean);
                            break;
                        case 8:
                            sValue = pv;
                            if(sValue != null && !sValue.trim().equals(""))
                            {
                                BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), 
                                        sValue);
                            }
                            break;
                        default:
                            BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), 
                                    pv);
                        break;
                        }
                    }
                }
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
                sb.append((i + 1) + "-在设置属性" + 
                        mProperty.getName() + 
                        "值时出错,请检查Excel该文件的值,原因:" + e.getMessage() + 
                        "*");
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
                sb.append((i + 1) + "-在设置属性" + 
                        mProperty.getName() + 
                        "值时出错,请检查Excel该文件的值,原因:" + e.getMessage() + 
                        "*");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                String msg = (e.getMessage() == null ? "类型转换错误或未知" : 
                    e.getMessage());
                sb.append((i + 1) + "-在设置属性" + 
                        mProperty.getName() + "值时出错,请检查Excel该文件的值,原因:" + msg + "*");
            }
        }
        // The source row is kept on the object so that later handling can see the original cell
        // values.
        bfpValueObject.setAddInfo("_importRowData", row);
        if(sb.length() > 0)
        {
            bfpValueObject.setAddInfo("wrong", true);
        }
        return sb;
    }
    
    /**
     * 获取关联属性的关联类的值
     * @param mRelation MRelation
     * @param value String
     * @return Object
     */
    private Object getRelationValue(MRelation mRelation, String value, IBfpValueObject bfpValueObject) throws BfpException
    {
        // An empty cell gives null, so the relation property is cleared rather than looked up.
        if(value == null || "".equals(value.trim()))
        {
            return null;
        }
        // A relation without a key property cannot be matched, so the result is null and no error
        // is raised.
        if(mRelation.getMProperty() == null)
        {
            return null;
        }
        Object objcet = null;
        
        //如果导入的数据对应的数据为工程项目特有字段,那么需要附加归属工程项目条件
        //如果关联关系为generic,那么不需要
		String project = null;//工程项目的oid
		// projectpath gets one "parent." for each level above the row.
		String projectpath="";
        //查找parent对象是否有归属工程项目字段
        try
        {
        	// The code walks up the "parent" chain to the top record and builds up a "parent."
        	// prefix for each level. The project filter is read from the top record, and the query
        	// path reaches it through the same chain.
        	IBfpValueObject parent = bfpValueObject;
        	while(parent != null)
        	{
        		parent = (IBfpValueObject)Ognl.getValue("parent", parent);
        		if(parent != null)
        		{
        			projectpath += "parent.";
        			// After the loop, bfpValueObject is the top record, not the row. The class
        			// tests and the company lookup further down use that top record.
        			bfpValueObject = parent;
        		}
        	}
        }
        catch (OgnlException e)
        {
        	
        }
		// A project filter applies only when the top record carries a project and the related
		// class, followed up its own "parent" chain, is project-bound.
		if(bfpValueObject instanceof IPDataVO)
		{
			String projectoid = ((IPDataVO)bfpValueObject).getProject() == null?null:((IPDataVO)bfpValueObject).getProject().getOid();
			// When the top record has no project, no project condition is added.
			if(projectoid!=null)
			{
				try
				{
					// The related class's VO is loaded by the same naming convention that is used
					// when building rows.
					Class clazz = Class.forName(mRelation.getMClass().getPackageName()+".vo."+mRelation.getMClass().getCode()+"VO");
					Class pclazz = clazz;
					//沿parent属性找到最上层的数据类
					while(pclazz!=null) 
					{
						// Each step asks for the return type of the "parent" property. A class
						// without that property ends the walk, and a class whose parent has its
						// own type stops it as well.
						pclazz = ClassUtils.getPropertyReturnType(clazz, "parent");
						if(pclazz == clazz)
						{
							break;
						}
						if(pclazz != null)
						{
							clazz = pclazz;
						}
					}
					// When the top class of the related chain extends IPDataVO, lookups are
					// limited to the row's project.
					if(ClassUtils.isExtends(clazz.getName(), "com.fennorex.ris.core.vo.IPDataVO"))
					{
						project = projectoid;
					}
					// When the top class is the project class itself, only the project stage class
					// gets the project filter.
					if(ClassUtils.isExtends(clazz.getName(), "org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO"))
					{
						if((mRelation.getMClass().getCode() + "VO").equals("ProjectStagesVO"))
						{
							project = projectoid;
						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		String[] properties = null;
		// Association kind 1 is never filtered by project, even when a project is known.
		if(project!= null && mRelation.getMAssociationKindCon() != 1)
		{
    		// Example: for a row one level below its header, with key property "code", the
    		// properties become "code" and "parent.project.oid".
    		properties = new String[]{mRelation.getMProperty().getCode(),projectpath+"project.oid"};
		}
		else
		{
			properties = new String[]{mRelation.getMProperty().getCode()};
		}
        // Example: "Room" becomes "RoomVO", while "MClass" stays as it is.
        String mClassCode = mRelation.getMClass().getCode();
        if(!(mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z'))
        {
            mClassCode = mClassCode + "VO";
        }
        // Multiplicity type 2 allows several keys separated by commas. Each key must match a
        // record or the whole value fails, and the matches are gathered into a set.
        if(mRelation.getMMultiplicityTypeCon() == 2)
        {
            // Example: "A01,A02" gives two lookups, and the set holds both related records.
            Object[] obj = value.split(",");
            if(obj != null && obj.length > 0)
            {
                HashSet hs = new HashSet();
                for (Object coor : obj)
                {
                    Object[] o = properties.length == 2?new Object[]{coor,project}:new Object[]{coor};
                    List objList = findByProperties(mClassCode, properties, o, bfpValueObject);
                    if(objList != null && objList.size() > 0 && objList.get(0) != null)
                    {
                        hs.add(objList.get(0));
                    }
                    else
                    {
                        throw new BfpException("关联的 " + mRelation.getMClass().getName() + " 不存在！*");
                    }
                }
                // The property then receives a HashSet rather than a single object.
                objcet = hs;
            }
        }
        else
        {
			// The class test is made against the top record found above, not against the row
			// itself. A top record that implements IPDataVO always takes this branch.
			if(ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.crm.market.vo.QuotationVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.crm.market.vo.BasePriceVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.projectmanagement.crm.vo.BuildingVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.projectmanagement.crm.vo.RoomModelVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.servicemanagement.salesservicemanage.vo.MeasureHouseAreaVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.crm.customer.vo.RowNumberVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.projectmanagement.crm.vo.RoomVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.crm.sale.vo.SubscribeVVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.salemangement.fixedpricemanagement.vo.RoomPriceManagerVO") ||
                    ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.crm.sale.vo.AdjustRoomAreaVO") ||
                ClassUtils.checkClassExtends(bfpValueObject.getClass(), "org.evlaren.crm.sale.vo.AdjustRoomAreaVO") || bfpValueObject instanceof IPDataVO)
			{
				// For these target classes, the project filter uses "project.oid" directly and not
				// the parent-prefixed path. ProjectStagesVO below is matched through "parent.oid"
				// instead.
				if(mClassCode.equals("BuildingVO") || mClassCode.equals("RoomVO") || mClassCode.equals("RoomModelVO") || 
						mClassCode.equals("SaleFundItemVO") || mClassCode.equals("PaymentModeVO") || mClassCode.equals("DiscountManagerVO") || 
						mClassCode.equals("SubscribeVVO") || mClassCode.equals("ProjectAccountLineVO"))
				{
					// For these eight related entity names, the query uses "project.oid" on the
					// related record itself, ignoring projectpath. The project value is the one
					// worked out above.
					Object[] obj = {value,project};
					properties = new String[]{mRelation.getMProperty().getCode(),"project.oid"};
					List objList = findByProperties(mClassCode, properties, obj, bfpValueObject);
					if(objList != null && objList.size() > 0 && objList.get(0) != null)
					{
						objcet = objList.get(0);
					}
					else
					{
						throw new BfpException("关联的 " + mRelation.getMClass().getName() + " 不存在！*");
					}
				}
				else if(mClassCode.equals("ProjectStagesVO"))
				{
					Object[] obj = {value,project};
					// Project stages are matched through their parent's oid, which is compared
					// with the project oid.
					properties = new String[]{mRelation.getMProperty().getCode(),"parent.oid"};
					List objList = findByProperties(mClassCode, properties, obj, bfpValueObject);
					if(objList != null && objList.size() > 0 && objList.get(0) != null)
					{
						objcet = objList.get(0);
					}
					else
					{
						throw new BfpException("关联的 " + mRelation.getMClass().getName() + " 不存在！*");
					}
				}
				else
				{
		            // For the other related classes, the conditions built above apply. The project
		            // value is included only when a project filter was chosen.
		            Object[] obj = properties.length==2?new Object[]{value,project}:new Object[]{value};
		            List objList = findByProperties(mClassCode, properties, obj, bfpValueObject);
		            if(objList != null && objList.size() > 0 && objList.get(0) != null)
		            {
		                objcet = objList.get(0);
		            }
		            else
		            {
		                throw new BfpException("关联的 " + mRelation.getMClass().getName() + " 不存在！*");
		            }
				}
			}
			else
			{
				// Rows whose top record matches none of the listed classes use the same
				// conditions.
				Object[] obj = properties.length==2?new Object[]{value,project}:new Object[]{value};
	            List objList = findByProperties(mClassCode, properties, obj, bfpValueObject);
	            if(objList != null && objList.size() > 0 && objList.get(0) != null)
	            {
	                objcet = objList.get(0);
	            }
	            else
	            {
	                throw new BfpException("关联的 " + mRelation.getMClass().getName() + " 不存在！*");
	            }
			}
        }
        // For a multi-valued relation the result is a HashSet. Otherwise it is the first matching
        // record.
        return objcet;
    }
    
    /**
     * 根据外键值在父数据列表中查找父数据，找不到时到数据库查找
     * @param value String
     * @param fkCode String
     * @param fkDataType short
     * @param fkMClass MClass
     * @param parentList List
     * @return Object
     */
    private Object getRelationValue(String value, String fkCode, short fkDataType, MClass fkMClass, List parentList) throws BfpException
    {
        // An empty foreign-key text gives no parent and no error.
        if(value == null || "".equals(value.trim()))
        {
            return null;
        }
        //		addInfo.parent取的是其parent的oid!
        if("addInfo.parent".equals(fkCode))
        {
            Object p = null;
            if(parentList != null)
            {
                for(Iterator pit = parentList.iterator();pit.hasNext();)
                {
                    Object candidate = pit.next();
                    // Example: a parent row whose "addInfo.parent" cell was "7" matches a detail
                    // whose parent cell is "7". The first such parent wins, and the database is
                    // not searched in this mode.
                    if(candidate instanceof IBfpValueObject && value.equals(((IBfpValueObject) candidate).getAddInfo("parent")))
                    {
                        p = candidate;
                        break;
                    }
                }
            }
            return p;
        }
        else
        {
            // Without a key or a parent list there is nothing to match in memory, and the database
            // is not searched either.
            if(StringUtils.isEmpty(fkCode) || parentList == null)
            {
                return null;
            }
            String[] properties = fkCode.split(",");
            // fkCode and value are parallel comma lists. For example, "code,name" with "A01,Box"
            // compares code to "A01" and name to "Box". An empty part stays null, and a null part
            // never matches.
            String[] sValue = value.split(",");
            Object[] values = new Object[sValue.length];
            //因为存在比如,, 这种数据，这时Excel读取出的数据会出现数据个数对应不上。所以这里要做处理，效率会降低。
            for(int i = 0;i < sValue.length;i++)
            {
                Object v = null;
                if(!StringUtils.isEmpty(sValue[i]))
                {
                    switch (fkDataType)
                    {
                    case 2:
                        v = sValue[i];
                        break;
                    case 1:
                        // Integer keys are read through Double, so "12.0" becomes 12.
                        v = new Integer(Double.valueOf(sValue[i].trim()).intValue());
                        break;
                    case 4:
                        v = Date.valueOf(sValue[i].trim());
                        break;
                    case 5:
                        v = Timestamp.valueOf(sValue[i].trim());
                        break;
                    case 7:
                        v = new Double(sValue[i].trim());
                        break;
                    case 3:
                        v = "是".equals(sValue[i].trim()) ? new Boolean(true) : new Boolean(false);
                        break;
                    case 8:
                        v = sValue[i];
                        break;
                    default:
                        // Other type codes keep the text as it is.
                        v = sValue[i];
                    }
                }
                values[i] = v;

            }

            // The first parent whose keys all match is returned.
            Iterator it = parentList.iterator();
            while(it.hasNext())
            {
                Object parent = it.next();
                try
                {
                    boolean flag = true;
                    for(int i = 0;i < properties.length;i++)
                    {
                        // An OGNL error on one parent skips that parent rather than failing the
                        // row.
                        Object obj = Ognl.getValue(properties[i], parent);
                        // A parent matches only when every key property is non-null and equal to
                        // the converted value. A value list shorter than the key list never
                        // matches.
                        if(!(i < values.length && obj != null && obj.equals(values[i])))
                        {
                            flag = false;
                            break;
                        }
                    }
                    if(flag)
                    {
                        return parent;
                    }
                }
                catch (OgnlException e)
                {
                }

            }
            // When no parent in the batch matches, the database is searched. A miss there is
            // reported as an error, not as a missing parent.
            if(fkMClass != null)
            {
                String pcode = fkMClass.getCode() + "VO";
                // No value object is passed, so the company condition uses the current company.
                List objList = findByProperties(pcode, properties, values, null);
                if(objList != null && objList.size() > 0 && objList.get(0) != null)
                {
                    return objList.get(0);
                }
                else
                {
                    throw new BfpException("关联的 " + fkMClass.getName() + " 不存在！*");
                }
            }
            // Without a foreign-key class, an unmatched key gives null and the row gets no parent.
            return null;

        }
    }
    
    /**
     * Linear search that returns the first MProperty whose code equals code. It returns null for
     * null inputs or when nothing matches, and entries that are not MProperty are skipped.
     */
    private MProperty findMPropertyByCode(List mPropertyList, String code)
    {
        if(mPropertyList == null || code == null)
        {
            return null;
        }
        for(Iterator it = mPropertyList.iterator(); it.hasNext();)
        {
            Object o = it.next();
            if(o instanceof MProperty && code.equals(((MProperty) o).getCode()))
            {
                return (MProperty) o;
            }
        }
        return null;
    }
    
    /**
     * Marks every detail in every line collection, except attachments, with oprStatus 3, and
     * recurses into each detail's own lines. Nothing is removed from the collections.
     */
    private void removeAllDetail(IHdVO hdvo)
    {
        if(hdvo.getLines() != null)
        {
            // This recurses into details of details, so the whole tree under the header is marked
            // for deletion.
            for(Iterator<Map.Entry> it = hdvo.getLines().entrySet().iterator(); it.hasNext();)
            {
                Map.Entry entry = it.next();
                //				附件通过覆盖操作
                if("attachments".equals(entry.getKey()))
                {
                    continue;
                }
                if(entry.getValue() != null && entry.getValue() instanceof Collection)
                {
                    for(Iterator it1 = ((Collection) entry.getValue()).iterator();it1.hasNext();)
                    {
                        Object o = it1.next();
                        if(o instanceof IDetailValueObject)
                        {
                            IDetailValueObject detail = (IDetailValueObject) o;
                            detail.setOprStatus((short) 3);
                            removeAllDetail(detail);
                        }
                    }
                }
            }
        }
        else
        {
            return;
        }
    }
    
    /**
     * Saves one record inside its own transaction through the domain bean registered for its class
     * code, then submits it to workflow. Any exception rolls the transaction back and is rethrown.
     */
    private IBfpValueObject save(IBfpValueObject vo) throws Exception
    {
        // TransactionManager.start() begins the unit of work that the commit or rollback below
        // ends.
        TransactionManager tm = TransactionManager.start();
        IBfpValueObject result = null;
        try
        {
            MClass mClass = vo.getMClass();
            // The domain bean is looked up by class code, so the class set on the row decides
            // which domain saves it.
            IMntDomain domain = (IMntDomain) getDomain(mClass.getCode());
            // The "importData" flag lets the domain save know the record came from an import.
            vo.setAddInfo("importData", true);
            // The saved result, not the argument, is what goes on to workflow.
            result = domain.save(vo);
            // Errors gathered during the copy are thrown only after domain.save. The rollback
            // below then undoes that save.
            if (vo.getAddInfo("errorInfo") != null) {
                String errorInfo = (String) vo.getAddInfo("errorInfo");
                if (StringUtils.isNotEmpty(errorInfo)) 
                {
                    throw new BfpException(errorInfo);
                } 
            }
            serviceWorkFlow(result);
            tm.commit();
            return result;
        }
        catch (Exception ex)
        {
            // Any failure, including the workflow step, rolls back this record's transaction and
            // passes the exception on to the caller.
            tm.rollback();
            throw ex;
        }
    }
    /**
     * Submits a just-saved record to workflow when its class is the current activity's class and
     * the activity is in a process and has an oid. Records flagged wrong are not submitted.
     */
    private void serviceWorkFlow(IBfpValueObject bfpValueObject) throws BfpException
    {
        MActivity mActivity = getActivity();
        // Workflow submission happens only for records whose class is the current activity's
        // class.
        if(!(bfpValueObject.getMClass().equals(mActivity.getMClass())))
        {

            return;
        }
        // Nothing is submitted for an activity that is outside a process or has no oid.
        if(mActivity.isInProcess() && mActivity.getOid() != null)
        {
            Boolean isWorkFlow = bfpValueObject == null ? new Boolean(false) : 
            (Boolean) bfpValueObject.getAddInfo("isWorkFlow");
            // The status to compare comes from the addInfo entry "oprStatus", not from
            // getOprStatus.
            Object oprStatus = bfpValueObject.getAddInfo("oprStatus");
            IWorkFlowDomain flowDomain = (IWorkFlowDomain) BeanFactoryUtil._singleton().getBean("workFlowDomain");
            // The workflow domain is initialised with the current login number before any other
            // call.
            flowDomain.initial(this.getLoginNo());
            // A record that is already in workflow and is imported as an update (oprStatus 2) is
            // pulled back before it is submitted again.
            if(isWorkFlow != null && isWorkFlow.booleanValue() && 
                    oprStatus != null && oprStatus.equals(new Short((short) 2)))
            {
                bfpValueObject = flowDomain.pullBackData(bfpValueObject);
            }
            Boolean isWrong = bfpValueObject.getAddInfo("wrong") == null ? null : (Boolean) bfpValueObject.getAddInfo("wrong");
            if(isWrong == null || !isWrong)
            {
                flowDomain.submitData(bfpValueObject);
            }
        }

    }
    
    /**
     * Wraps a single condition into the arrays that findByProperties takes.
     */
    private List findByProperty(String mClassCode, String wherePropertyCode, Object whereValue, IBfpValueObject vo) throws BfpException
    {
        String[] wpca = new String[]{wherePropertyCode};
        Object[] wva = new Object[]{whereValue};
        return findByProperties(mClassCode, wpca, wva, vo);
    }
    /**
     * Finds records of the entity mClassCode that match all property and value pairs. It adds the
     * record's company unless the class is global-pull or is the company class itself. Event
     * handlers get the first chance to answer. Otherwise the DAO query runs, and an empty result
     * throws BfpException, except for staff and departments, which are first searched again across
     * companies.
     */
    private List findByProperties(String mClassCode, String[] wherePropertyCodes, Object[] whereValues, IBfpValueObject vo) throws BfpException
    {
		// The company comes from the row or its top parent, and otherwise from the current
		// company.
		CompanyVO company = getCurrentCompany(vo);//取得当前对象所属公司
        List wpc = new ArrayList();
        List wv = new ArrayList();
        // Example: values "A01" and 5 give "A01,5,", which appears in the not-found message.
        String wvs = "";
        for(int i = 0 ; i < whereValues.length ; i ++)
        {
            wvs += whereValues[i] + ",";
        }
        wpc.addAll(Arrays.asList(wherePropertyCodes));
        wv.addAll(Arrays.asList(whereValues));
        // Example: "CustomerVO" loads the metadata of "Customer". A code without the suffix is
        // used as it is.
        MClass mclass = mClassCode.endsWith("VO") ? getMClass(mClassCode.substring(0, mClassCode.length()-2)) : getMClass(mClassCode);
        // Company classes and classes without global pull are limited to the company of the
        // record. Global classes search all companies and are ordered by company oid.
        if(!"CompanyVO".equals(mClassCode) && (mclass == null || !mclass.isGlobalPull()))
        { 
            wpc.add("company.oid");
            wv.add(company.getOid());
        }
        String wpca[] = new String[wpc.size()];
        wpc.toArray(wpca);
        
        // An "onImportDataRelation" event handler can answer the lookup. Its first result is used,
        // and an "event_error" it leaves on vo becomes the thrown error.
        List list = EventEngine.instance().trigger(getLoginNo(),"onImportDataRelation", new Object[]{mClassCode,wpca,wv.toArray(),vo,getBfpDao()});
        if(list != null && list.size() > 0)
        {
            // vo is null when getRelationValue searches for a foreign-key parent. This line is
            // reached only when a handler returned results.
            if(vo != null && vo.getAddInfo("event_error") != null)
            {
                String event_error = vo.getAddInfo("event_error").toString();
                vo.setAddInfo("event_error", null);
                throw new BfpException(event_error);
            }
            // The handler's first result is itself a list of records and is returned without the
            // not-found check.
            return (List) list.get(0);
        }
        //排序
        String[] orderByCode = null;
        short[] orderByCon = null;
        //全局数据按公司排序
        if(!"CompanyVO".equals(mClassCode) && mclass != null && mclass.isGlobalPull())
        {
            orderByCode = new String[]{"company.oid"};
            orderByCon = new short[]{1};
        }
        // The order arguments are null for company-scoped classes, so no ordering is requested for
        // them.
        List rs = getBfpDao().findByProperties(mClassCode, wpca, wv.toArray(), null, orderByCode, orderByCon);
        if(rs == null || rs.size() == 0) 
        {
			//如果找不到并且是员工或者部门，不限公司再找一次
			if("StaffVO".equals(mClassCode) || "DepartmentVO".equals(mClassCode))
			{
				IBfpDao dao = getBfpDao();
				dao.setHasCompany(false);
				// Staff and departments are searched again without the company condition. The last
				// condition is dropped, which is the "company.oid" one added above. This is the
				// only case where a missing match does not throw at once.
				rs = dao.findByProperties(mClassCode, Arrays.copyOf(wpca,wpca.length-1), Arrays.copyOf(wv.toArray(),wv.toArray().length-1), null, null, null);
		        if(rs == null || rs.size() == 0) 
		        {
					throw new BfpException("公司("+(company.getName()==null?"":company.getName())+")下不存在数据-" + wvs + "*");
		        }
			}
			else
			{
				// For any other class with no match, the exception names the company and the
				// searched values.
				throw new BfpException("公司("+(company.getName()==null?"":company.getName())+")下不存在数据-" + wvs + "*");
			}
        }
        return rs;
    }
    
//	取得当前对象所属公司
	private CompanyVO getCurrentCompany(IBfpValueObject vo) throws BfpException
	{
		CompanyVO company = null;
		try
        {
			// A detail uses the company of its top parent. When there is no parent, no value
			// object, or no company, the current company is used.
			if(vo != null && vo instanceof IDetailValueObject)
			{
				// The parent is read through OGNL. On an OGNL error the trace is printed and the
				// current company is used.
				IBfpValueObject parent = (IBfpValueObject)Ognl.getValue("parent", vo);
				if(parent == null)
				{
					company = getCurrentCompany();
				}
				else
				{
					// The recursion climbs until it reaches a record that is not a detail, and
					// that record's own company is taken.
					company = getCurrentCompany(parent);
				}
			}
			else if(vo != null)
			{
				company = vo.getCompany();
			}
        }
        catch (OgnlException e)
        {
			e.printStackTrace();
        }
		return company == null ? getCurrentCompany():company;
	}
//	排序(parent、公司、归属项目字段在最前面)
	
	private void sortCompanyAndProject(List pl)
	{
		// Orders "parent" first, then "company", then "project", and leaves every other property
		// where it was. Related lookups in copy and copyRow can then filter by the company and
		// project that were already set on the value object. The comparator only looks at o1, so
		// other properties keep their order only because Collections.sort is a stable merge sort.
		Collections.sort(pl, new Comparator<MProperty>(){
		    // Returns -1 or 1 only when o1 is one of the three leading properties. For any other
		    // o1 it returns 0.
		    public int compare(MProperty o1, MProperty o2) 
		    {
		        // Returning -1 whenever o1 is "parent" is what puts it ahead of "company" and
		        // "project".
		        if("parent".equals(o1.getCode()))
		        {
		            return -1;
		        }
		        else if("company".equals(o1.getCode()))
		        {
		            if("parent".equals(o2.getCode()))
		            {
		                return 1;
		            }
		            else
		            {
		                return -1;
		            }
		        }
		        else if("project".equals(o1.getCode()))
		        {
		            // "project" goes after "parent" and "company" but ahead of all other
		            // properties. This matches the order that constructMValueObjectRelation built
		            // by hand with pl.add(0) and pl.add(1).
		            if("parent".equals(o2.getCode()) || "company".equals(o2.getCode()))
		            {
		                return 1;
		            }
		            else
		            {
		                return -1;
		            }
		        }
		        else
		        {
		            return 0;
		        }
		    }
		});
	}
	
	/**
	 * Validates a value object against metadata loaded by its class code. It checks text lengths,
	 * required values, detail collections (recursively) and expression constraints. Problems are
	 * collected and thrown as one exception, while a failure to read a property throws at once.
	 */
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
        System.currentTimeMillis();
        if (valueObject == null) {
            throw new IllegalArgumentException(
                    "the value objcet must not be null!");
        }
        
        ArrayList exceptions = new ArrayList();
        
        // The metadata is loaded again by code through the mClassDomain bean, not taken from the
        // object.
        String mClassCode = valueObject.getMClassCode();
        
        MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
                ._singleton().getBean("mClassDomain");
        
        MClass mClass = (MClass) (Object) mClassDomain.findAllByCode(this.getLoginNo(),
                mClassCode);
        
        if (mClass == null) {
            throw new IllegalArgumentException(
                    "the value objcet's mClassCode must not be null!");
        }
        
        List mPropertyList = mClass.getMPropertyList();
        // 获取并检查值对象属性
        if (mPropertyList != null && !mPropertyList.isEmpty()) {
            MProperty mProperty;
            for (Iterator it = mPropertyList.iterator(); it.hasNext();) {
                mProperty = (MProperty) it.next();
                
                // 对数据长度校验
                if(mProperty.getMDataType()!=null)
                {
                    // Text properties are checked against their design length. Example: with
                    // length 10, an 11-character value adds an error and skips this property's
                    // remaining checks.
                    if(mProperty.getMDataType().getMPrimitiveTypeCon() == 2)
                    {
                        try {
                            Object o = PropertyUtils.getProperty(valueObject, mProperty.getCode());
                            if(o!=null && (o.toString().length()> mProperty.getLength()))
                            {
                                StringBuffer errInfo = new StringBuffer();
                                errInfo.append("字段【" + mProperty.getName() + "】的设计长度应为" + mProperty.getLength() + "，录入长度为" + o.toString().length() + ",请重新录入！");
                                exceptions.add(getBfpException("B-SYS-#BFP#-000099",
                                            new String[] { errInfo.toString() }));
                                continue;
                            }
                        }catch(Exception e)
                        {
                            // A failure to read the property throws at once, and the errors
                            // collected so far are not reported.
                            throw new BfpException("【"+mProperty.getName()+"】" + "  保存时出现未知异常！");
                        }
                    }
                    else if(mProperty.getMDataType().getMPrimitiveTypeCon() == 7)
                    {
                       
                        try {
                            Object o = PropertyUtils.getProperty(valueObject, mProperty.getCode());
                            if(o!=null)
                            {
                            	BigDecimal tmp = BigDecimal.TEN;
                            	// For type 7, the largest allowed value is ten to the power of
                            	// (length minus scale). For example, length 10 and scale 2 allow
                            	// values up to 10^8.
                            	tmp = tmp.pow(mProperty.getLength() - mProperty.getScale());
                                if((o instanceof BigDecimal) && (tmp.compareTo((BigDecimal) o) < 0))
                                {
                                    StringBuffer errInfo = new StringBuffer();
                                    errInfo.append("字段【" + mProperty.getName() + "】的设计位数应为" + (mProperty.getLength() - mProperty.getScale()) + "，录入精度超长！");
                                }
                            }
                        }catch(Exception e)
                        {
                            if(e instanceof BfpException)
                            {
                                throw (BfpException)e;
                            }
                            throw new BfpException("【"+mProperty.getName()+"】" + "  保存时出现未知异常！");
                            
                        }
                    
                    }
                }

                
                // 1.得到数据类是否自动生成单据编号
                boolean autoCrtVoucherId = mClass.isAutoGenerateVId();
                
                // 2.检查属性非空、单据编号自动产生的检查
                try {
                    // Derived and nullable properties skip the required-value check.
                    if (!(mProperty.isDerived() || mProperty.isNullity())) 
                    {
                        Object propertyValue = PropertyUtils.getProperty(valueObject, mProperty.getCode());
                        // An empty string counts as missing, just like null.
                        if (propertyValue == null || propertyValue.equals(""))
                        {
                            // 2.1 自动产生单据编号的单据编号属性、强关联属性(其关联类的实例在生成属性的时候获取不到，必然为空)，不检查
                            if ((mProperty.getCode().equals("voucherID") && autoCrtVoucherId)
                                    || (mProperty.getMRelation() != null && mProperty.getMRelation().getMAssociationKindCon() == 2)) {
                                continue;
                            }

                            // 2.2 否则提示用户
                            try {
                                // For a class without an "attachmentProperty" property this read
                                // throws, and the catch records the same missing-value error.
                                String attachmentProperty = (String) PropertyUtils.getProperty(valueObject, "attachmentProperty");
                                // A designated attachment property counts as filled when the
                                // record has attachments.
                                if(attachmentProperty!=null && mProperty.getCode().equals(attachmentProperty)
                                        && PropertyUtils.getProperty(valueObject, "attachments")!=null){
                                    continue;
                                }
                                exceptions
                                .add(
                                        getBfpException("B-SYS-#BFP#-000010",new String[] {mClass.getName()+":"+mProperty.getName()})
                                    );
                                continue;
                            } catch (Exception e) {
                                exceptions
                                        .add(
                                                getBfpException("B-SYS-#BFP#-000010",new String[] {mClass.getName()+":"+mProperty.getName()})
                                            );
                                continue;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading a required property throws at once, and the errors
                    // collected so far are dropped.
                    throw new BfpException("Could not find Property "
                            + mProperty.getCode());
                }
                
                // 3.检查关联属性关联的对象是否存在
                MRelation mRelation = mProperty.getMRelation();
                // The test comes down to a relation of kind 2, and such properties are treated as
                // detail collections.
                if (mRelation != null
                        && (mRelation == null || mRelation
                                .getMAssociationKindCon() == 2)) {
                    // 3.1如果是明细对象，检查明细对象的属性
                    if (mRelation != null
                            && mRelation.getMAssociationKindCon() == 2) {
                        try {
                            Collection detailList = (Collection) PropertyUtils
                                    .getProperty(valueObject, mProperty
                                            .getCode());
                            if (detailList != null) {
                                for (Iterator it1 = detailList.iterator(); it1
                                        .hasNext();) {
                                    IBfpValueObject detailObject = (IBfpValueObject) it1
                                            .next();
                                    // Details marked deleted (3) are not validated. The other
                                    // details are checked recursively, and their errors join this
                                    // list.
                                    if (detailObject.getOprStatus() != 3)
                                        checkProperty(detailObject);
                                }
                            }
                        } catch (Exception e) {
                            // A detail's errors join this record's list. Any other exception while
                            // reading the collection throws at once.
                            if (e instanceof BfpException)
                                exceptions.add((BfpException) e);
                            else
                                throw new BfpException("Could not find Property "
                                        + mProperty.getCode());
                        }
                    }
                    // Relation properties of kind 2 never reach the expression constraint check.
                    continue;
                }
                
                // 5.检查属性值是否复合约束（表达式约束）
                String constraint = mProperty.getConstraint();
                if (constraint != null && constraint.length() != 0) {
                    ExpressionDomain eLEngine = getExpressionDomain();
                    
                    // The constraint is an expression evaluated against the whole value object.
                    Object o = eLEngine.getValue(constraint, valueObject);
                    
                    // A constraint must evaluate to a Boolean. Any other result is reported as an
                    // invalid constraint, not as a failed value.
                    if (o instanceof Boolean) {
                        if (!((Boolean) o).booleanValue()) {
                            // A property with its own configured error uses that error. Otherwise
                            // a general constraint error names the class, the property and the
                            // expression.
                            if ((mProperty.getBfpException() != null)
                                    && (mProperty.getBfpException().getOid() != null)) {
                                exceptions
                                        .add(
                                                getBfpException(mProperty
                                                .getBfpException().getOid(),new String[] {mProperty.getName()})
                                            );
                            } else {
                                exceptions
                                        .add(
                                                getBfpException("B-SYS-#BFP#-000006",new String[] {
                                                        mClass.getName(),
                                                        mProperty.getName(),
                                                        constraint })
                                            );
                            }
                        }
                    } else {
                        exceptions
                                .add(
                                        getBfpException("B-SYS-#BFP#-000007",new String[] {
                                                mClass.getName(),
                                                mProperty.getName(), constraint })
                                    );
                    }
                }
            }
        }
        
        // All collected errors are thrown together as one exception.
        if (exceptions.size() != 0) {
            throw getBfpException(exceptions);
        }
    }

}
