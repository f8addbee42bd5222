/*
 * Serves tree-shaped basic data. Tree queries such as children, leaves, parent and layers go to a
 * lazily fetched ISimpleTreeDomain, and code, name and status lookups go to a lazily fetched
 * IBasicDataDomain, while this class runs the save and remove pipelines itself. save checks the
 * VO, fills system, basic-data and tree properties, runs the beforeSave and write hooks, then
 * inserts, updates or deletes by operation status. When no workflow process is active it validates
 * the node, and then it refreshes the parent's leaf flag. Each status change first delegates to
 * the basic-data domain and then writes a status onto the super-class records that share the
 * node's struId. The empty hook methods at the end are extension points that the save and remove
 * paths call in a fixed order.
 */
package org.evlaren.core.template.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BasicDataDomain;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.ITreeBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * Description:
 * 树形基础数据模板中一些通用方法的实现。
 * 基础数据相关的功能委托给BasicDataDomain，树结构相关的功能（如findNextLayer等）委托给ISimpleTreeDomain。
 * @see BasicDataDomain
 * @see ISimpleTreeDomain
 */
public class TreeBasicDataDomain extends BfpDomain implements ITreeBasicDataDomain {
    
    /**
     * Used only for info-level timing messages; each logged method builds its message only when
     * info is enabled, so the VO's toString cost is skipped otherwise.
     */
    private Logger logger = Logger.getLogger(TreeBasicDataDomain.class);
    
    /**
     * Filled lazily by getBasicDataDomain unless injected through the setter; every use in this
     * class goes through the getter, so the field is not read while still null.
     */
    private IBasicDataDomain basicDataDomain = null;
    
    private ISimpleTreeDomain simpleTreeDomain = null;
    
    /**
     * Description: 
     *  @return the basicDataDomain，首次调用时从BeanFactory获取并设置其owner为当前对象。
     * @see BasicDataDomain
     */
    public IBasicDataDomain getBasicDataDomain() {
        // The first call fetches the shared bean and makes this object its owner. The cast on the
        // owner line means the configured bean must be a BasicDataDomain or a subclass, or a
        // ClassCastException is thrown.
        if (this.basicDataDomain == null) {
            this.basicDataDomain = (IBasicDataDomain) BeanFactoryUtil._singleton()
            .getBean("basicDataDomain");
	    	((BasicDataDomain) this.basicDataDomain).setOwner(this);
        }
        return basicDataDomain;
    }
    
    /**
     * Description: 
     * @param basicDataDomain the basicDataDomain to set
     * @see IBasicDataDomain
     */
    public void setBasicDataDomain(IBasicDataDomain basicDataDomain) {
        // An instance injected here skips the lazy branch of the getter, so setOwner is not called
        // on it by this class.
        this.basicDataDomain = basicDataDomain;
    }

    /**
     * Description:
     *  @return the simpleTreeDomain，首次调用时从BeanFactory获取。
     * @see ISimpleTreeDomain
     */
    public ISimpleTreeDomain getSimpleTreeDomain() {
        // Same lazy lookup as getBasicDataDomain, but no owner is set on the tree delegate.
        if (this.simpleTreeDomain == null) {
            this.simpleTreeDomain = (ISimpleTreeDomain) BeanFactoryUtil._singleton()
            .getBean("simpleTreeDomain");
        }
        return simpleTreeDomain;
    }

    /**
     * Description:
     * @param simpleTreeDomain the simpleTreeDomain to set
     * @see ISimpleTreeDomain
     */
    public void setSimpleTreeDomain(ISimpleTreeDomain simpleTreeDomain) {
        // Injecting here bypasses the bean-factory lookup in the getter.
        this.simpleTreeDomain = simpleTreeDomain;
    }
    
    /**
     * Description:
     * 按结构编号查找树节点。
     * @param struId
     * 结构编号;
     * @return 
     *      结构编号对应的树节点对象。
     * @see ISimpleTreeDomain
     */
    @Override
    public ISimpleTreeVO findByStruId(String mClassCode, String struId)
    throws BfpException {
        // Returned exactly as the tree delegate gives it; this lookup, like findChildren,
        // findLeaf, findLikeStruId, findParent and findSameLayer, does not pass through
        // constructValueObject.
        return getSimpleTreeDomain().findByStruId(mClassCode, struId);
    }

    /**
     * Description:
     * 查找某节点的孩子节点。
     * @param struId
     * 结构编号;
     * @return
     *      结构编号对应的孩子树节点VO列表。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findChildren(String mClassCode, String struId)
    throws BfpException {
        // Pass-through. Only the findNextLayer overloads rebuild the delegate's list before
        // returning it.
        return getSimpleTreeDomain().findChildren(mClassCode, struId);
    }

    /**
     * Description:
     * 查找叶子节点。
     * @return 树中的叶子节点。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findLeaf(String mClassCode) throws BfpException {
        return getSimpleTreeDomain().findLeaf(mClassCode);
    }

    /**
     * Description:
     * 按结构编号进行模糊查找。
     * @param struId
     * 某一节点的结构编号;
     * @return
     *      简单树VO列表。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findLikeStruId(String mClassCode, String struId)
    throws BfpException {
        return getSimpleTreeDomain().findLikeStruId(mClassCode, struId);
    }
    
    /**
     * Description:
     * 查找某一节点的下一层节点。
     * @param struId
     * 节点的结构编号;
     * @return
     *      下一层节点的VO列表。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findNextLayer(String mClassCode, String struId)
    throws BfpException {
        // Defaults all to false and resolves to the three-argument overload, so the result goes
        // through constructValueObject there.
        return findNextLayer(mClassCode, struId, false);
    }

    /**
     * Description:
     * 查找某一节点的下一层节点。
     * @param customFrom
     * from后面用户自定义语句;
     * @param customWhere
     * where后面的用户自定义语句;
     * @return 查找结果。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findNextLayer(String mClassCode, String struId,
        String customFrom, String customWhere)
    throws BfpException {
        // Defaults all to false and resolves to the five-argument overload below.
        return findNextLayer(mClassCode, struId, customFrom, customWhere, false);
    }

    /**
     * Description:
     * @param struId
     * 节点的结构编号;
     * @param all
     * 区分是否查找全部数据;
     * @return
     *      查询得到的列表。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findNextLayer(String mClassCode,
        String struId, boolean all)
    throws BfpException {
        // The tree delegate returns a raw list, which the inherited list form of
        // constructValueObject turns into the returned list.
        List l = getSimpleTreeDomain().findNextLayer(mClassCode, struId, all);
        List result = constructValueObject(l);
        return result;
    }

    /**
     * Description:
     * @param struId
     * 节点的结构编号;
     * @param all
     * 区分是否查找全部数据;
     * @param customFrom
     * from后面用户自定义语句;
     * @param customWhere
     * where后面的用户自定义语句;
     * @return
     *      查询得到的列表。
     * @see ISimpleTreeDomain
     */
    @Override
    public List findNextLayer(String mClassCode, String struId,
        String customFrom, String customWhere, boolean all)
    throws BfpException {
        // customFrom and customWhere are handed to the tree delegate unchanged; this class does
        // not inspect them.
        List l = getSimpleTreeDomain().findNextLayer(mClassCode, struId,
            customFrom, customWhere, all);
        List result = constructValueObject(l);
        return result;
    }

    
    /**
     * Description:
     * @param struId
     * @param relationProperty
     * @param valueObject
     * @return
     * @see org.evlaren.core.domain.ITreeDomain#findNextLayer(java.lang.String, java.lang.String, org.evlaren.core.vo.IBfpValueObject)
     */
    @Override
    public List findNextLayer(String mClassCode, String struId,
        String relationProperty, IBfpValueObject valueObject)
        throws BfpException {
        // Same rebuilding step as the other findNextLayer overloads, with the relation property
        // and VO forwarded untouched.
        List l = getSimpleTreeDomain().findNextLayer(mClassCode, struId,
            relationProperty, valueObject);
        List result = constructValueObject(l);
        return result;
    }

    /**
     * Description:
     * @param struId
     * 结构编码（struId）;
     * @return struId所对应的父树节点值对象。
     * @see ISimpleTreeDomain
     */
    @Override
    public ISimpleTreeVO findParent(String mClassCode, String struId)
    throws BfpException {
        // Pass-through to the tree delegate; no validity or status check happens here.
        return getSimpleTreeDomain().findParent(mClassCode, struId);
    }

    /**
     * Description:
     * 查找同层结点。
     * @param struId 结点的struid
     * @return 同层结点的list集。
     */
    @Override
    public List findSameLayer(String mClassCode, String struId)
    throws BfpException {
        // Pass-through; the list is not rebuilt.
        return getSimpleTreeDomain().findSameLayer(mClassCode, struId);
    }

    /**
     * Description:
     * 按主题编号查找主题对象。
     * @param code
     * 主题编号;
     * @return
     *      树类型模板的VO。
     * @see org.evlaren.core.domain.BasicDataDomain
     */
    @Override
    public IBasicDataVO findByCode(String mClassCode, String code)
    throws BfpException {
        // This lookup and the code and name lookups below are answered entirely by the basic-data
        // delegate, which is fetched and owned on first use.
        return getBasicDataDomain().findByCode(mClassCode, code);
    }

    /**
     * Description:
     * 按CODE值查找记录，不区分状态。
     * @param mClassCode
     * @param code
     * @return
     * @throws BfpException
     */
    @Override
    public IBasicDataVO findAllByCode(String mClassCode, String code)
    throws BfpException {
        // Forwarded as-is to the delegate.
        return getBasicDataDomain().findAllByCode(mClassCode, code);
    }

    /**
     * Description:
     * 调用BasicDataDomain的findByName方法。
     * @param mClassCode
     * @param name
     * @return
     * @throws BfpException
     */
    @Override
    public List findByName(String mClassCode, String name)
    throws BfpException {
        // Forwarded as-is.
        return getBasicDataDomain().findByName(mClassCode, name);
    }

    /**
     * Description:
     * 调用BasicDataDomain的findLikeCode方法。
     * @param mClassCode
     * @param code
     * @return
     * @throws BfpException
     */
    @Override
    public List findLikeCode(String mClassCode, String code)
    throws BfpException {
        // Forwarded as-is.
        return getBasicDataDomain().findLikeCode(mClassCode, code);
    }

    /**
     * Description:
     * 调用BasicDataDomain的findLikeName方法。
     * @param mClassCode
     * @param name
     * @return
     * @throws BfpException
     */
    @Override
    public List findLikeName(String mClassCode, String name)
    throws BfpException {
        // Forwarded as-is.
        return getBasicDataDomain().findLikeName(mClassCode, name);
    }

    /**
     * Description:
     * 按主键查询主题记录的状态。
     * @param mClassCode
     * @param oid
     * @return 主题记录的状态
     * @throws BfpException
     */
    @Override
    public short findStatusByPrimaryKey(String mClassCode, String oid)
    throws BfpException {
        // The short status is whatever the delegate reads for this class code and oid.
        return getBasicDataDomain().findStatusByPrimaryKey(mClassCode, oid);
    }

    /**
     * save and updateInMatter call this after setSystemProperty and before setSimpleTreeProperty,
     * so tree properties are set last.
     */
    @Override
    public void setBasicDataProperty(IBasicDataVO basicDataVO)
    throws BfpException {
        getBasicDataDomain().setBasicDataProperty(basicDataVO);
    }

    /**
     * Forwarded to the tree delegate. Both save paths call it after the basic-data properties are
     * set.
     */
    @Override
    public void setSimpleTreeProperty(ISimpleTreeVO simpleTreeVO)
    throws BfpException {
        getSimpleTreeDomain().setSimpleTreeProperty(simpleTreeVO);
    }

    /**
     * Called after the DAO update or delete, and again at the end of save, updateInMatter and
     * remove, so it runs for inserts as well.
     */
    @Override
    public void updateParentLeaf(ISimpleTreeVO simpleTreeVO)
    throws BfpException {
        getSimpleTreeDomain().updateParentLeaf(simpleTreeVO);
    }

    /**
     * Description:
     * 初始化登录号，并同步给委托的Domain。
     * @param loginNo
     */
    @Override
    public void initial(String loginNo) {
        // Base initialization runs first. The same login number is then pushed to both delegates,
        // and calling the getters here also triggers their lazy lookup.
        super.initial(loginNo);
        getBasicDataDomain().setLoginNo(loginNo);
        getSimpleTreeDomain().setLoginNo(loginNo);
    }
    
    /**
     * Description:
     * 校验父节点是否存在且处于已审核状态，顶级节点不做校验。
     * @param treeBasicDataVO
     * 树值对象VO参数;
     */
    @Override
    public void checkParentValid(ITreeBasicDataVO treeBasicDataVO)
    throws BfpException {
    	// The start time is used only by the log at the end; the early return for a top-level node
    	// logs nothing.
    	long startTime = System.currentTimeMillis();
        // treeBasicDataVO判断非空类型的校验
        if (treeBasicDataVO == null) throw new IllegalArgumentException(
            "the treeBasicDataVO must not be null!");
        
        //... 顶级树节点无需校验。
        if (treeBasicDataVO.getStruId().length() == 4) {
            // A four-character struId has no parent to check, because each level is taken to add
            // four characters.
            return;
        }

        //1. 父节点的结构编号为去掉最后四位后的部分，查询父节点的状态。
        String parentStruId = treeBasicDataVO.getStruId().substring(0, treeBasicDataVO.getStruId().length() - 4);
        // Example: struId "00010002" gives parent "0001". A struId of one to three characters
        // makes substring throw StringIndexOutOfBoundsException before this query. The DAO reads
        // only the status of the row in the VO's own class whose struId equals the parent id.
        Object o = getBfpDao().findPropertiesByProperties(
            treeBasicDataVO.getMClassValueObjectCode(), new String[]{"status"},
            new String[]{"struId"}, new Object[]{parentStruId}, null, null, null);
        
        // Null means no record with the parent struId was found.
        if (o == null) {
            throw getBfpException("S-SYS-DOMAIN-000002");
        }
        // The single requested property comes back as a Short; any other type would throw
        // ClassCastException here.
        short status = ((Short)o).shortValue();
        // A parent in any status other than 3, the audited status named in this class's comments,
        // is rejected.
        if (status != 3) {
        	throw getBfpException("S-SYS-DOMAIN-000003");
        }
        
        //...记录流程开始结束及花费时间。
        if (logger.isInfoEnabled()) {
            // End time and duration are computed only when the message will be written.
            long endTime = System.currentTimeMillis();
            logger.info("Param(TreeBasicDataVO=" + treeBasicDataVO.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
    }

    /**
     * Description:
     * 审核数据，并将结构编号对应的主题记录状态设为已审核。
     * @param basicDataVO
     * 保存参数对象;
     * @return
     *      树类型模板VO数据。
     */
    @Override
    public IBasicDataVO validate(IBasicDataVO basicDataVO)
    throws BfpException {
        long startTime = System.currentTimeMillis();
        // A VO that is not an ITreeBasicDataVO throws ClassCastException before anything is
        // written.
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) basicDataVO;
        
        // The delegate runs first; if it throws, the DAO call below is skipped and the super-class
        // record keeps its status. The DAO call then sets status 3 on each super-class record
        // whose struId matches, with the matching operator given by the short array.
        getBasicDataDomain().validate(basicDataVO);
        
        //同时修改结构编号对应的主题记录。
        getBfpDao().updatePropertiesByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(),
                new String[] {"status"}, new String[] {"struId"},
                new Object[] {new Short((short) 3)},
                new Object[] {treeBasicDataVO.getStruId()},
                new short[] {4});

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BasicDataVO=" + basicDataVO.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        // Returns the same instance that was passed in, now typed as the tree VO, not a reloaded
        // copy.
        return treeBasicDataVO;
    }

    /**
     * Description:
     * 撤销审核，并修改结构编号对应的主题记录状态。
     * @param basicDataVO
     * @return
     *      树类型模板VO数据。
     * @see org.evlaren.core.domain.BasicDataDomain#unValidate(org.evlaren.core.vo.IBfpValueObject)
     */
    @Override
    public IBasicDataVO unValidate(IBasicDataVO basicDataVO)
    throws BfpException {
        long startTime = System.currentTimeMillis();
        // A non-tree VO fails here, before the delegate is called.
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) basicDataVO;
        // The delegate is called first, then status 2 is written to the super-class records that
        // share this struId.
        getBasicDataDomain().unValidate(treeBasicDataVO);
        
        //同时修改结构编号对应的主题记录。
        getBfpDao().updatePropertiesByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(),
                new String[] {"status"}, new String[] {"struId"},
                new Object[] {new Short((short) 2)},
                new Object[] {treeBasicDataVO.getStruId()},
                new short[] {4});

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BasicDataVO=" + basicDataVO.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        return treeBasicDataVO;
    }

    /**
     * Description:
     * 作废数据，并将结构编号对应的主题记录状态设置为作废状态。
     * @param basicDataVO
     * @return
     *      树类型模板VO数据。
     * @see org.evlaren.core.domain.BasicDataDomain#cancel(org.evlaren.core.vo.IBfpValueObject)
     */
    @Override
    public IBasicDataVO cancel(IBasicDataVO basicDataVO)
    throws BfpException {
        long startTime = System.currentTimeMillis();
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) basicDataVO;
        // Delegating before the DAO call means a failing cancel leaves the super-class status
        // unchanged. On success the matching records get status 7.
        getBasicDataDomain().cancel(basicDataVO);
        
        //同时修改结构编号对应的主题记录。
        getBfpDao().updatePropertiesByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(),
                new String[] {"status"}, new String[] {"struId"},
                new Object[] {new Short((short) 7)},
                new Object[] {treeBasicDataVO.getStruId()},
                new short[] {4});

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BasicDataVO=" + basicDataVO.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        return treeBasicDataVO;
    }

    /**
     * Description:
     * 撤销作废，并将结构编号对应的主题记录状态设置为已审核状态。
     * @param basicDataVO
     * @return
     *      树类型模板VO数据。
     * @see org.evlaren.core.domain.BasicDataDomain#unCancel(org.evlaren.core.vo.IBfpValueObject)
     */
    @Override
    public IBasicDataVO unCancel(IBasicDataVO basicDataVO)
    throws BfpException {
        long startTime = System.currentTimeMillis();
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) basicDataVO;
        
        // On success the super-class records go back to status 3, the same value validate writes.
        getBasicDataDomain().unCancel(treeBasicDataVO);
        
        //同时修改结构编号对应的主题记录。
        getBfpDao().updatePropertiesByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(), 
                new String[] {"status"}, new String[] {"struId"}, 
                new Object[] {new Short((short) 3)},
                new Object[] {treeBasicDataVO.getStruId()},
                new short[] {4});

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BasicDataVO=" + basicDataVO.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        return treeBasicDataVO;
    }
    
    /**
     * Description:
     * 保存树节点数据：校验、设置属性、按操作状态插入/更新/删除，
     * 不在流程中时直接审核，并维护父节点的叶子标志。
     * @param valueObject
     * @return
     * @see org.evlaren.core.domain.BasicDataDomain#save(org.evlaren.core.vo.IBfpValueObject)
     */
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject)
    throws BfpException {
        // Timing for the final log covers the whole pipeline, including validation.
        long startTime = System.currentTimeMillis();
        if (valueObject == null) throw new IllegalArgumentException(
            "the value objcet must not be null!");
        // A non-tree VO throws ClassCastException here, before any check or write.
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;

        //记录保存前的状态。
        short oldStatus = valueObject.getStatus();
        //..检查树节点属性
        checkProperty(treeBasicDataVO);
        //..检查树节点对象类是否正确
        checkClass(treeBasicDataVO);

        //2.检查状态。
        checkStatus(valueObject);
        //3.ITreeBasicDataVO setSystemProperty方法。
        setSystemProperty(treeBasicDataVO);
        //4.ITreeBasicDataVO setBasicDataProperty方法。
        setBasicDataProperty(treeBasicDataVO);
        //5.ITreeBasicDataVO setSimpleTreeProperty方法。
        setSimpleTreeProperty(treeBasicDataVO);
        
        //6.ITreeBasicDataVO beforeSave。
        beforeSave(valueObject);
        // oldStatus was captured before checkStatus and the property setters ran. writeBeforeSave
        // uses it to decide which earlier side writes to undo before the new ones are written.
        writeBeforeSave(valueObject, oldStatus);
        // oprStatus 1 inserts, 2 updates and 3 deletes. Any other value writes nothing through the
        // DAO but still reaches validation, afterSave and the leaf update.
        switch (treeBasicDataVO.getOprStatus()) {
        case 1:
            getBfpDao().insert(treeBasicDataVO);
            break;
        case 2:
            getBfpDao().update(treeBasicDataVO);
            updateParentLeaf(treeBasicDataVO);
            break;
        case 3:
            getBfpDao().delete(treeBasicDataVO);
            updateParentLeaf(treeBasicDataVO);
            break;
        }
        //7.不在流程中时直接审核，然后执行afterSave。
        if (getActivity() == null || !getActivity().isInProcess()) {
            // Runs when there is no workflow activity or the activity is not in process. It uses
            // this class's validate, so the super-class records are also set to status 3.
            validate(((IBasicDataVO)valueObject));
        }
        // afterSave runs whether or not validation ran.
        afterSave(valueObject);
        // Runs after every branch, including insert, which has no leaf update of its own.
        updateParentLeaf(treeBasicDataVO);
        
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        // The caller receives the result of clearOprStatus applied to the saved VO.
        return clearOprStatus(treeBasicDataVO);
    }
    
    /**
     * Description:
     * @param valueObjects
     * @return
     * @see org.evlaren.core.domain.BasicDataDomain#save(java.util.List)
     */
    @Override
    public List save(List valueObjects) throws BfpException {
        // Elements are saved one at a time in list order. The first exception stops the loop and
        // propagates, and this method does not undo the saves that already ran.
        long startTime = System.currentTimeMillis();
        if (valueObjects == null) throw new IllegalArgumentException(
            "the value objcet set must not be null!");
        // Results are kept in the same order as the input list.
        List result = new ArrayList();
        for (Iterator iter = valueObjects.iterator(); iter.hasNext();) {
            IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
            result.add(save(bfpValueObject));
        }
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObjects="+ valueObjects.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        return result;
    }
    
    /**
     * Description:
     * 调用save保存数据，保存后还原调用前的状态。
     * @param valueObject
     * @return
     * @throws BfpException
     */
    public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
    throws BfpException {
        // Whatever status save leaves on the VO, the caller's original status is put back before
        // the VO is returned.
        short oldStatus = valueObject.getStatus();
        valueObject = save(valueObject);
        /// 还原系统的状态。
        valueObject.setStatus(oldStatus);
        return valueObject;
    }
    
    /**
     * Description:
     * 按操作状态直接保存数据，不执行beforeSave/afterSave等定制点，也不执行审核。
     * @param valueObject
     * @return
     * @throws BfpException
     */
    public IBfpValueObject updateInMatter(IBfpValueObject valueObject)
    throws BfpException {
        // Follows the same property and DAO steps as save, but without checkProperty, checkClass,
        // the before and after hooks, the write hooks or validation.
        long startTime = System.currentTimeMillis();
        if (valueObject == null) throw new IllegalArgumentException(
            "the value objcet must not be null!");
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;

        // checkStatus is the only check kept from the save pipeline.
        checkStatus(valueObject);
        /// 不使用保存方法所支持的二次开发定制点。
        setSystemProperty(treeBasicDataVO);
        setBasicDataProperty(treeBasicDataVO);
        setSimpleTreeProperty(treeBasicDataVO);
        // Same oprStatus mapping as save: 1 inserts, 2 updates and 3 deletes, and any other value
        // writes nothing.
        switch (treeBasicDataVO.getOprStatus()) {
            case 1:
                getBfpDao().insert(treeBasicDataVO);
                break;
            case 2:
                getBfpDao().update(treeBasicDataVO);
                updateParentLeaf(treeBasicDataVO);
                break;
            case 3:
                getBfpDao().delete(treeBasicDataVO);
                updateParentLeaf(treeBasicDataVO);
                break;
        }
        // Runs for every oprStatus, so an insert also refreshes the parent's leaf flag.
        updateParentLeaf(treeBasicDataVO);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        // Returned through clearOprStatus, as in save.
        return clearOprStatus(treeBasicDataVO);
    }
    
    /**
     * Description:
     * @param valueObjects
     * @throws BfpException
     * @see #saveInMatter(IBfpValueObject)
     * @see #save(List)
     */
    public List saveInMatter(List valueObjects)
    throws BfpException {
        // Unlike save(List), this variant writes no timing log.
        if (valueObjects == null) throw new IllegalArgumentException(
            "the value objcet set must not be null!");
        List result = new ArrayList();
        for (Iterator iter = valueObjects.iterator(); iter.hasNext();) {
            IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
            // Each element gets its own caller status restored by the single-object saveInMatter.
            result.add(saveInMatter(bfpValueObject));
        }
        return result;
    }

    /**
     * Description:
     * 删除结构编号对应的主题记录，并维护父节点的叶子标志。
     * @param valueObject
     * @throws BfpException
     */
    @Override
    public void remove(IBfpValueObject valueObject) throws BfpException {
        // remove deletes by struId on the super-class records instead of going through the
        // oprStatus switch.
        long startTime = System.currentTimeMillis();
        if (valueObject == null) throw new IllegalArgumentException(
            "the value objcet must not be null!");
        ITreeBasicDataVO treeBasicDataVO = (ITreeBasicDataVO) valueObject;
        // Captured before checkStatus so writeBeforeRemove can undo writes according to how far
        // the record had progressed.
        short oldStatus = valueObject.getStatus();
        checkStatus(treeBasicDataVO);
        // The beforeRemove hook runs first, then the undo writes and workflow-mail cleanup, then
        // the delete.
        beforeRemove(valueObject);
        writeBeforeRemove(valueObject, oldStatus);
        // Deletes the super-class records matched on struId with operator 4, rather than by oid.
        getBfpDao().deleteByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(),
                new String[] {"struId"}, new Object[] {treeBasicDataVO.getStruId()},
                new short[] {4});
        afterRemove(valueObject);
        // The parent's leaf flag is refreshed only after afterRemove has run.
        updateParentLeaf(treeBasicDataVO);
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
    }

    /**
     * Description:
     * @param valueObjects
     * @throws BfpException
     * @see #remove(IBfpValueObject)
     */
    @Override
    public void remove(List valueObjects) throws BfpException {
        // Removes one at a time in list order; the first exception stops the loop and propagates.
        long startTime = System.currentTimeMillis();
        if (valueObjects == null) throw new IllegalArgumentException(
            "the value objcet set must not be null!");
        for (Iterator iter = valueObjects.iterator(); iter.hasNext();) {
            IBfpValueObject bfpValueObject = (IBfpValueObject) iter.next();
            remove(bfpValueObject);
        }
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObjects=" + valueObjects.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
    }
    
    /**
     * Description:
     * 未实现，返回null。
     * @return
     * @throws BfpException
     * @see org.evlaren.core.domain.ITreeBasicDataDomain#initialData()
     */
    @Override
    public List initialData() throws BfpException {
        return null;
    }
    
    /**
     * Description:
     * 按值对象的主键重新查找对应的模板对象并返回。
     * @param valueObject
     * @return
     */
    @Override
    public IBfpValueObject update(IBfpValueObject valueObject)
    throws BfpException {
        // Writes nothing: it reloads the record by the VO's class code and oid and returns the
        // loaded object.
        long startTime = System.currentTimeMillis();
        ///1  首先找到模板对应的VO属性.
        IBfpValueObject bfpValueObject = findByPrimaryKey(valueObject
                .getMClassValueObjectCode(), valueObject.getOid());
        
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info("Param(BfpValueObject=" + valueObject.toString()
                + ") started at " + startTime + " ended at " + endTime
                + " total process " + (endTime - startTime) + "ms.");
        }
        return bfpValueObject;
    }
    
    /**
     * Description:
     * 根据用户属性的语言选择显示其相应的名称。
     * @param bfpValueObject
     * @return
     * @throws BfpException
     */
    @Override
    protected IBfpValueObject constructValueObject(
        IBfpValueObject bfpValueObject) throws BfpException {
        // The super implementation builds the object, which is then treated as an IBasicDataVO; a
        // non-basic-data result throws ClassCastException.
        IBasicDataVO basicDataVO = (IBasicDataVO) super
                .constructValueObject(bfpValueObject);
        // With no user, or with a missing English name, the name stays as built.
        if (getUser() != null) {
            // 2: 英文
            if (getUser().getLocale() == 2
                && basicDataVO.getEnglishName() != null)
                basicDataVO.setName(basicDataVO.getEnglishName());
        }
        return bfpValueObject;
    }

    /**
     * Example: updating a record whose old status is 3 runs checkRelation and unWriteValidate,
     * then unWriteSubmit, then writeSubmit. With old status 2, only unWriteSubmit and writeSubmit
     * run.
     */
    private void writeBeforeSave(IBfpValueObject valueObject, short oldStatus)
            throws BfpException {
        switch (valueObject.getOprStatus()) {
        // A new record has no earlier writes to undo, so only writeSubmit runs.
        case 1:
            writeSubmit(valueObject);
            break;
        case 2:
            if (oldStatus == 3) {
                //已审核的数据需先检查关联关系并移去审核写入的数据
                checkRelation(valueObject);
                unWriteValidate(valueObject);
            }
            if (oldStatus == 3
                    || oldStatus == 2) {
                unWriteSubmit(valueObject);
            }
            writeSubmit(valueObject);
            break;
        case 3:
            // A delete through save goes through the same undo and workflow-mail cleanup as
            // remove.
            writeBeforeRemove(valueObject, oldStatus);
            break;
        }
    }

    /**
     * Undo steps are chosen by the status the record had before this call.
     */
    private void writeBeforeRemove(IBfpValueObject valueObject, short oldStatus)
            throws BfpException {
        if (oldStatus == 3) {
            //已审核的数据需先检查关联关系并移去审核写入的数据
            // the platform's check (is it used by other data) and this class's hook, which a
            // subclass overrides
            super.checkRelation(valueObject);
            checkRelation(valueObject);
            // This runs after both relation checks, so a failed check leaves the audit-time writes
            // in place.
            unWriteValidate(valueObject);
        }
        if (oldStatus == 3 || oldStatus == 2) {
            // For any other old status nothing is unwritten. After this, the workflow mail info is
            // removed through the WfBizMail domain in every case, which requires that bean to be
            // an IWfBizDomain.
            unWriteSubmit(valueObject);
        }
        //删除工作流业务邮件信息
        ((IWfBizDomain) getDomain("WfBizMail")).removeWFBizMailInfo(valueObject);
    }

    /**
     * 检查数据间的关联操作,用户可以覆盖实现
     */
    @Override
    public void checkRelation(IBfpValueObject valueObject) throws BfpException {
    };

    /**
     * 数据提交后,写相关数据,用户可以覆盖实现
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
    };

    /**
     * 数据移去提交后,相关数据移去,用户可以覆盖实现
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
    };

    /**
     * 数据审核时,写相关数据,用户可以覆盖实现
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    };

    /** 数据移去审核后,相关数据移去,用户可以覆盖实现 */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject)
            throws BfpException {
    };
    
}
