/*
 * Maintains and queries plan template lines kept as a tree whose struid grows by four characters
 * per level, so a parent's code is the struid minus its last four characters and a node's children
 * match its struid plus four single-character wildcards. For new nodes, updateTreeInfo first has
 * setSimpleTreeTreeProperty call genStruID for the next sibling code, then updateTreeParentLeaf
 * resets the parent's isLeaf flag. Excel import runs getExcelDataByClassAndMap into
 * constructMValueObjectRelation, which builds value objects by reflection from MClass metadata,
 * resolves relation cells through getRelationValue and links beforeTask references by code. All
 * data access goes through the inherited DAO.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.lang.reflect.InvocationTargetException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MRelation;
import org.evlaren.schedulemanagement.schedulemanagement.vo.PlanTemplateLineVO;

public class PlanTemplateLineDomain extends BfpDomain implements IPlanTemplateLineDomain {

	/**
	 * Most methods time themselves and log their parameters with start time, end time and elapsed
	 * milliseconds, building that message only when info logging is enabled.
	 */
	private Logger logger = Logger.getLogger(PlanTemplateDomain.class);
	
    /**
     * Equals the name of the import method getExcelDataByClassAndMap defined below.
     */
    public static final String GETEXCELDATABYCLASSANDMAP = "getExcelDataByClassAndMap";
    
    /**
     * 根据计划模板树中的层次编码struid查找唯一一个模板信息
     * @param mClassCode 模板值对象的类编码
     * @param struId 层次编码
     * @return
     * @throws BfpException
     */
    public PlanTemplateLineVO findByTreeStruId(String mClassCode, String struId) throws BfpException{
		long startTime = System.currentTimeMillis();
		//执行实际的操作
		List list = getBfpDao().findByProperty(mClassCode,"struid", struId);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode)
					.append(",struid=").append(struId)
					.append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
		// No match yields null; if several rows share the struid, only the first one the DAO
		// returns is used.
		if (list == null || list.isEmpty()) {
			return null;
		} else {
	        return (PlanTemplateLineVO)list.iterator().next();
		}
    }
    
    /**
    * 查找struid以传入层次编码开头的所有模板信息(不限公司)。
    * 
    * @param mClassCode 模板值对象的类编码
    * @param struId 层次编码前缀
    * @return 查出的值对象集合(VO)
    * @exception BfpException 数据库操作异常
    */
    public List findLikeTreeStruId(String mClassCode, String struId) throws BfpException{
		long startTime = System.currentTimeMillis();
		//执行实际的操作
		getBfpDao().setHasCompany(false);
		// The company filter has just been turned off on the shared DAO, so this lookup spans all
		// companies; the finally block switches it back on even when the query throws, otherwise
		// later queries through the same DAO would stay unfiltered.
		List list;
		try {
			// String.valueOf turns a null struId into the text null instead of throwing; a struId
			// of 1001 gives the pattern 1001%, matching that node and all its descendants.
			list = getBfpDao().findLikeProperty(mClassCode,"struid", new StringBuilder(String.valueOf(struId)).append("%").toString());
		} finally {
			getBfpDao().setHasCompany(true);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode)
					.append(",struid=").append(struId)
					.append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
        return list;
    }

    /**
     * 不利用struid属性查出计划模板树中所有为叶子节点的PlanTemplateLineVO集合
     * @param mClassCode 模板值对象的类编码
     * @return
     * @throws BfpException
     */
	public List findTreeLeaf(String mClassCode) throws BfpException{
		// Reads the stored isLeaf flag rather than inspecting struids, so the result is only as
		// current as the flags kept by setSimpleTreeTreeProperty and updateTreeParentLeaf.
		long startTime = System.currentTimeMillis();
		//执行实际的操作
		List list = getBfpDao().findByProperty(mClassCode,"isLeaf", new Boolean(true));
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
        return list;
	}

	/**
     * 获取传入对象的父对象
     * @param plantemplate 传入的值对象
     * @return 传入对象的父对象-值对象
     * @throws BfpException
     */
    public PlanTemplateLineVO findTreeParent(PlanTemplateLineVO plantemplate) throws BfpException {
		long startTime = System.currentTimeMillis();
		String str = plantemplate.getStruid();
		List list = null;
		// A null struid or one of at most four characters marks a top-level node with no parent,
		// so null is returned without a query.
		if (str != null && str.length() > 4) {
			// Dropping the last four characters gives the parent code, e.g. 10011003 becomes 1001;
			// the match is also limited to the same parent OID as the given line, so getParent()
			// must be non-null here.
			str = str.substring(0, str.length() -4);
			//执行实际的操作
			list = getBfpDao().findByProperties(
					new PlanTemplateLineVO().getMClassValueObjectCode(), new String[]{"struid","parent"}, new Object[] { str,plantemplate.getParent().getOid() }, null, null, null);
		}else
			return null;
		
		if (list == null || list.isEmpty()) {
			return null;
		} else {
		        return (PlanTemplateLineVO)list.iterator().next();
		}
    }

    
    
	/**
	 * 更新一个值对象的树信息.
	 * <p>
	 * 新建时生成struid属性,并更新父节点的叶子信息.
	 * </p>
	 * 
	 * @param valueObject 传入的值对象
	 * @return 已经更新树信息的值对象
	 * @throws BfpException
	 *             Dao级错误的时候抛出
	 */
    public PlanTemplateLineVO updateTreeInfo(PlanTemplateLineVO valueObject) throws BfpException {
    	long startTime = System.currentTimeMillis();
    	//添加非空验证
    	if (valueObject == null) {
    		throw new IllegalArgumentException("the value objcet must not be null!");
    	}
    	// setSimpleTreeTreeProperty must run first: for a new node it generates the struid that
    	// updateTreeParentLeaf then shortens to find the parent, and that method dereferences the
    	// struid, so without one it would fail.
    	PlanTemplateLineVO treeBasicDataVO = valueObject;
    	//实际进行的操作
		setSimpleTreeTreeProperty(treeBasicDataVO);
		updateTreeParentLeaf(treeBasicDataVO);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
    	return treeBasicDataVO;
    }

	/**
	 * 查询struid以传入层次编码开头的所有节点(包括其本身)
	 * 
	 * @param mClassCode
	 *            模板值对象的类编码
	 * @param struId
	 *            层次编码
	 * @return 该层次编码下所有的值对象集合
	 * @throws BfpException
	 *             Dao级错误的时候抛出
	 */
    public List findTreeChildren(String mClassCode, String struId) throws BfpException{
		// Unlike findLikeTreeStruId, this leaves the DAO's company filter as configured; struId
		// 1001 becomes the pattern 1001% and returns 1001 itself plus every descendant such as
		// 10011002.
		long startTime = System.currentTimeMillis();
		//进行非空验证
        if (struId == null) {
            throw new IllegalArgumentException("the treeTable Value Object's struId must not be null!");
        }
		//执行实际的操作
        List list = getBfpDao().findLikeProperty(mClassCode,"struid", new StringBuilder(struId).append("%").toString());
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode)
					.append(",struid=").append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
        return list;
    }

    /**
      * 查询并返回指定的struid属性和parent属性代表的节点的下一层级的全部节点
      * @param mClassCode 模板值对象的类编码。
      * @param struId 父级计划模板节点的层次编码。
      * @param parent 所属模板的OID标识。
      * @return 返回PlanTemplateLineVO的List集合
    */
	public List findTreeNextLayer(String mClassCode, String struId,String parent)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		//非空验证
        if (struId == null) {
            throw new IllegalArgumentException("the treeTable Value Object's struId must not be null!");
        }

		//字符串常量中的单引号需要转义
		String hql = "from "+ mClassCode +" where struid like '"+struId.replace("'", "''") +"____" +"' and parent.oid='"+String.valueOf(parent).replace("'", "''")+"'";
		List list = getBfpDao().findByHQL(hql, null);
		
		if (list != null && !list.isEmpty()) {
            // Siblings are ordered ascending by struid before the list is handed to the inherited
            // constructValueObject, whose return value replaces it.
            Collections.sort(list,new Comparator(){
    			public int compare(Object arg0, Object arg1) {
    				PlanTemplateLineVO s1 = (PlanTemplateLineVO)arg0;
    				PlanTemplateLineVO s2= (PlanTemplateLineVO)arg1;
    				if(s1.getStruid().compareTo(s2.getStruid())>0){
    					return 1;
    				}else{
    					return -1;
    				}
    			}
            });
		}
		list = constructValueObject(list);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode)
					.append(",struid=").append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
        return list;
	}
   
	
    /**
     * 查询并返回指定的关联属性代表的父节点的下一层级的全部的子级信息。
     * @param mClassCode 值对象的类编码
     * @param struId 父节点的层次编码
     * @param relationProperty 关联属性名
     * @param relationVO 关联属性的值
     * @return
     * @throws BfpException
     */
    public List findTreeNextLayer(String mClassCode, String struId, String relationProperty, PlanTemplateLineVO relationVO) throws BfpException{
		long startTime = System.currentTimeMillis();
		//非空验证
        if (struId == null) {
            throw new IllegalArgumentException("the treeTable Value Object's struId must not be null!");
        }
		//执行实际的操作
        List list = getBfpDao().findByProperties(mClassCode,new String[]{"struid",relationProperty}, new Object[]{new StringBuilder(String.valueOf(struId)).append("____").toString(),relationVO},new short[]{8, 1} ,null , null);
        // The struid value is the parent code followed by four underscores, paired with
        // relationProperty equal to relationVO; the result is then sorted by struid and passed to
        // constructValueObject like the other overload.
        if(list != null && !list.isEmpty()){
            Collections.sort(list,new Comparator(){
    			public int compare(Object arg0, Object arg1) {
    				PlanTemplateLineVO s1 = (PlanTemplateLineVO)arg0;
    				PlanTemplateLineVO s2= (PlanTemplateLineVO)arg1;
    				if(s1.getStruid().compareTo(s2.getStruid())>0){
    					return 1;
    				}else{
    					return -1;
    				}
    			}
            }); 
        }
        list = constructValueObject(list);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode)
					.append(",struId=").append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
        return list;
    }
    

    
    /**
     * 查询计划模板信息struid字段中与传入struid字段层级一致的专业计划模板。如0102，0106则为同一级目录。
     * @param mClassCode
     * @param struId
     * @return
     * @throws BfpException
     */
    public List findTreeSameLayer(String mClassCode, String struId) throws BfpException{
		long startTime = System.currentTimeMillis();
		//非空验证
        if (struId == null) {
            throw new IllegalArgumentException("the treeTable Value Object's struId must not be null!");
        }
		//进行实际的操作 struid不带前缀
        String sameStruId = null;
        // A four-character code is top level, so its siblings are all codes of exactly four
        // characters, matched by four underscores alone.
        if(struId.length() == 4){
        	sameStruId = "____";
        } else {
        	// Otherwise the last four characters become wildcards, e.g. 10011006 gives 1001____,
        	// matching every child of 1001 including 10011006 itself; a struid shorter than four
        	// characters makes substring throw StringIndexOutOfBoundsException.
        	sameStruId = new StringBuilder(struId.substring(0, struId.length() - 4)).append("____").toString();
        }
        List list = getBfpDao().findLikeProperty(mClassCode,"struid", sameStruId);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode)
					.append(",struid=").append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
        return list;
    }
    /**
     * 十进制转换为三十六进制
     * @param strData
     * @return 
     */
    public String decimalToFourlengthThirtySix(String strData){
    	// Digit table for base 36: index i holds the character for value i, 0 to 9 and then A to
    	// Z.
    	String[] str = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
			"A","B","C", "D","E", "F","G", "H","I", "J", "K","L", 
			"M","N", "O", "P","Q", "R", "S","T","U", "V", "W","X","Y","Z"};
    	// Integer.valueOf throws NumberFormatException for text that is not a decimal integer.
    	int iStr36 = Integer.valueOf(strData);
    	int iStrMod;// 余数
        int iStrDiv;// 商
        iStrMod = iStr36 % 36;
        iStrDiv = iStr36 / 36;
        String strDataConv = "";
        String strCon = "";
        // Each pass prepends the current remainder as a digit and divides again until the quotient
        // is a single base-36 digit; for 1296 the loop runs once, prepending 0 and leaving
        // remainder 0 and quotient 1, which the blocks below turn into 100.
        while (iStrDiv >= 36) {
            for(int i=0;i<36;i++){
            	if (iStrMod==i){
            		strDataConv=str[i] + strDataConv;
            	}
            }
            iStrMod = iStrDiv % 36;
            iStrDiv = iStrDiv / 36;
        }
        if (iStrDiv < 36) {
            for(int i=0;i<36;i++){
            	if (iStrMod==i){
            		strDataConv=str[i] + strDataConv;
            	}
            }
        }
        // The final quotient becomes the leading digit; for inputs under 36 it is 0, so 5 first
        // yields 05.
        if (iStrDiv < 36) {
            for(int i=0;i<36;i++){
            	if (iStrDiv==i){
            		strDataConv=str[i] + strDataConv;
            	}
            }
        }
        // Pads with zeros to four characters: 100 becomes 2S and then 002S, 5 becomes 0005;
        // results already four characters long are returned as is, and inputs of 1679616 or more
        // give five or more characters.
        if(strDataConv.length() < 4) {
        	// The bound uses strDataConv's length, which stays fixed inside this loop, so exactly
        	// four minus that length zeros are added.
        	for (int j = 0; j < 4 - strDataConv.length(); j++) {
        		strCon += "0";
			}
        	strDataConv = strCon + strDataConv;
        	return strDataConv;
        }
        return strDataConv;
    }
    
    /**
     * 生成PlanTemplateLineVO的层次编码struid 在当前编码后追加四位下级编码
     * @param planTemplateVO
     * @return 层次编码字符串
     */
    private String genStruID(PlanTemplateLineVO planTemplateVO) throws BfpException {
    	// The value object's own struid, or an empty string when it is null, is the prefix the new
    	// four-character segment is appended to.
    	String currentStruID = "";
    	if (planTemplateVO.getStruid() != null) {
    		currentStruID += planTemplateVO.getStruid();
    	}
    	List results = null;
    	// The aggregate runs over the superclass's table when the object names one, otherwise over
    	// its own class, with the struid condition value being the prefix plus four underscores.
    	if (planTemplateVO.getSuperMClassValueObjectCode() == null) { // 不存在父类时在本类表中统计
    		results = getBfpDao().findAggregationPropertiesByProperties(
				planTemplateVO.getMClassValueObjectCode(), 
				new String[] { "struid" },
				new short[] { 2 },
				new String[] { "struid" },
				new Object[] { new StringBuilder(currentStruID).append("____").toString() },
				new short[] { 4 });
    	} else { // 存在父类时在父类表中统计层次编码
    		results = getBfpDao().findAggregationPropertiesByProperties(
				planTemplateVO.getSuperMClassValueObjectCode(), 
				new String[] { "struid" },
				new short[] { 2 },
				new String[] { "struid" },
				new Object[] { new StringBuilder(currentStruID).append("____").toString() },
				new short[] { 4 });
    	}
		Object firstItem = null;
		if (results != null && results.size() != 0) {
			firstItem = results.get(0);
		}
		// With no aggregate result the first child gets the segment 1001, so a root node's code is
		// 1001 and its first child's is 10011001.
		if (firstItem == null) {
			currentStruID += "1001";
		} else {
			String last4 = "";
			// The first aggregate value is cast to String, so it must be struid text; only its
			// last four characters, the sibling segment, are incremented, and shorter values are
			// used whole.
			if (((String)firstItem).length() > 4) {
				last4 = ((String)firstItem).substring(((String)firstItem).length() - 4, ((String)firstItem).length());
			} else {
				last4 = (String)firstItem;
			}
			// The segment is read as base 36, so A to Z are valid digits and any other character
			// throws NumberFormatException.
			int nextNumber = Integer.parseInt(last4, 36) + 1; // 三十六进制转为十进制
			// Above 9999 the number is written back in base 36 by Integer.toString, which produces
			// lower-case letters: segment 1001 reads as 46657, becomes 46658 and is written 1002,
			// while 1009 gives 100a and 100z gives 1010.
			if (nextNumber > 9999) {
				currentStruID += Integer.toString(nextNumber, 36);
			} else if (nextNumber >= 0 && nextNumber <=9) {
				// Values up to 9999 are written as decimal instead, zero-padded to four digits,
				// e.g. 42 becomes 0042.
				currentStruID += "000" + nextNumber;
			} else if (nextNumber >= 10 && nextNumber <=99) {
				currentStruID += "00" + nextNumber;
			} else if (nextNumber >= 100 && nextNumber <=999) {
				currentStruID += "0" + nextNumber;
			} else if (nextNumber >= 1000 && nextNumber <=9999) {
				currentStruID += nextNumber;
			}
		}
    	return currentStruID;
    }
    /**
     * 根据父节点下是否还有子节点更新父节点的叶子信息
     * @param planTemplateVO 值对象的“struid”，“parent”属性不能为空。
     * @throws BfpException
     */
	public void updateTreeParentLeaf(PlanTemplateLineVO planTemplateVO) throws BfpException{
		long startTime = System.currentTimeMillis();
		//增加非空验证
		if (planTemplateVO == null) {
			throw new IllegalArgumentException("the treeTable Value Object must not be null!");
		}
		// Top-level nodes have no parent row whose leaf flag could change.
		if(planTemplateVO.getStruid().length() == 4){
			return;
		}
		// E.g. struid 10011003 gives parent code 1001.
		String parentStruId = planTemplateVO.getStruid().substring(0, planTemplateVO.getStruid().length() - 4);
		// The first aggregate value is read as an Integer count of the parent's children, taken
		// from struids equal to the parent code plus four underscores within the same parent
		// object.
		List aggregates = getBfpDao().findAggregationPropertiesByProperties(planTemplateVO.getMClassValueObjectCode(), new String[]{"struid","parent"}, new short[]{5}, new String[]{"struid","parent"},
				new Object[]{new StringBuilder(parentStruId).append("____").toString(),planTemplateVO.getParent()},new short[]{4, 8});
		
		int count = 0;
		if(aggregates != null && aggregates.size() != 0){
			count = ((Integer)aggregates.get(0)).intValue();
		}
		// No children left makes the parent a leaf and any child makes it a branch; both updates
		// also set controlLevel to 0 and select the parent row only by its struid.
		if(count == 0){
			getBfpDao().updatePropertiesByProperties(planTemplateVO.getMClassValueObjectCode(), new String[]{"isLeaf","controlLevel"}, new String[]{"struid"}, new Object[]{new Boolean(true),0}, new Object[]{parentStruId}, null);
		}else{
			getBfpDao().updatePropertiesByProperties(planTemplateVO.getMClassValueObjectCode(), new String[]{"isLeaf","controlLevel"}, new String[]{"struid"}, new Object[]{new Boolean(false),0}, new Object[]{parentStruId}, null);
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(PlanTemplateLineVO=").append(planTemplateVO).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
	}
	
	/**
	 * 设置专业计划模板值对象的简单的树信息,新建时设置叶子标志和struid层次编码字段.
	 * @param planTemplateVO 专业计划模板值对象
	 * @throws BfpException
	 */
	public void setSimpleTreeTreeProperty(PlanTemplateLineVO planTemplateVO) throws BfpException{
		long startTime = System.currentTimeMillis();
		//增加非空验证
		if (planTemplateVO == null) {
			throw new IllegalArgumentException("the tableTree Value Object must not be null!");
		}
		// Only status 1, a new record, is changed: it is marked as a leaf, given a generated
		// struid, and its code is set to that same value; records with any other status pass
		// through untouched.
		switch (planTemplateVO.getOprStatus()) {
			case 1:	// 新建	
				//set isLeaf
				planTemplateVO.setIsLeaf(true);
				//set struid
				String struid = genStruID(planTemplateVO);
				planTemplateVO.setStruid(struid);
				planTemplateVO.setCode(struid);
				break;
			default:
				break;
		}
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(PlanTemplateLineVO=").append(planTemplateVO)
					.append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append((endTime - startTime)).append("ms.").toString());
		}
	}

	public PlanTemplateLineVO findTreeParent(PlanTemplateLineVO plantemplate, String struId) throws BfpException {
		return null;
	}

    /**
     * 导入
     * @param mClass
     * @param map
     * @return
     */
    public Map getExcelDataByClassAndMap(MClass mClass, Map map) {
        // Returns a map holding message, the imported row count followed by the collected log, and
        // data, the list of built value objects.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        //错误消息提示
        StringBuffer sb = new StringBuffer();
        //实体结果集
        final List valueObjectList = constructMValueObjectRelation(
                //基于某个类(来自于MCLASS)
                mClass,
                //依据了哪个Excel(来自于Excel的Map集合)
                map,
                //需要把开发人员所想要的错误信息保存到sb中
                sb);

        // The Java literal backslash-n here is two characters, a backslash and an n, which read as
        // a line break once the message sits inside a JSON string.
        resultMap.put("message", "成功导入 "+valueObjectList.size() +" 条记录!\\n" + StringUtils.string2Json(sb.toString()));
        resultMap.put("data", valueObjectList);
        return resultMap;
    }

    /**
     * 根据Excel数据构造值对象列表
     * @param mClass 当前类(包括其属性集合)
     * @param map Excel里面的内容(表头和表体的内容)
     * @param sb sb是开发人员想要收集的错误信息
     * @return 值对象列表
     */
    private List constructMValueObjectRelation(
            //基于某个类(来自于MCLASS)
            MClass mClass,
            //依据了哪个Excel(来自于Excel的Map集合)
            Map map,
            //需要把开发人员所想要的错误信息保存到sb中
            StringBuffer sb) {
        //定义一个结果集
        List valueObjectList = new ArrayList();
        // Records, for each built value object at the same position, the Excel row it came from,
        // because failed rows are skipped and list positions would otherwise not line up with
        // rows.
        List rowIndexList = new ArrayList();
        MProperty mProperty = null;
        //取得当前类对应的Excel数据及其行数
        map = (Map) map.get(mClass.getCode());
        // The incoming map is keyed by class code; this class's entry holds the data row count
        // under _dataRowCount and one List of cell strings per property code, and a missing entry
        // means zero rows.
        int count = 0;
        if (map != null) {
            count = ((Integer) map.get("_dataRowCount")).intValue();
        }
        //显示出嵌套的循环的过程
        //外围循环是遍历Excel表体的每一条记录
        for (int i = 0; i < count; i++) {
            // Each row is built in its own try block, so a failure drops only that row, appends a
            // message to sb, and the loop moves on to the next row.
            try {
                //实体化一个类
                Class voClass = Class.forName(
                        //a.基于mClass取得所在的包名
                        mClass.getPackageName()
                        //b.基于mClass的类名
                                + ".vo." + mClass.getCode() + "VO");
                // The class is found by name as package plus .vo. plus class code plus VO, e.g.
                // code PlanTemplateLine gives ...vo.PlanTemplateLineVO, and created through its
                // no-argument constructor.
                IBfpValueObject bfpValueObject = (IBfpValueObject) voClass.newInstance();
                //内层循环是实体对象中的每一个属性和值
                for(Iterator iter = mClass.getMPropertyList().iterator(); iter.hasNext();) {
                    // mProperty lives outside the row loop so the catch blocks below can name the
                    // property being processed when a row fails.
                    mProperty = (MProperty) iter.next();
                    // Every property that is not skipped needs a column in the sheet map; a
                    // missing one leaves propertyValue null, the size call below then throws, and
                    // the general catch drops the row.
                    List propertyValue = (List) map.get(mProperty.getCode());
                    // The skip test moves to the next property when it is derived or named
                    // company, unless its code is index.
                    try {
                        //跳过派生属性和company属性(index除外)
                        if(mProperty.isDerived() == true || mProperty.getCode().trim().equals("company"))
                            if(!mProperty.getCode().trim().equals("index"))
                                continue;
                        String pv = null;
                        // A column shorter than the row count leaves pv null for the missing
                        // cells.
                        if(propertyValue.size() > i) {
                            pv = (String)propertyValue.get(i);
                        }
                        if (mProperty.getMRelation() != null) {
                            //a.取得指定类的属性名
                            // 以下属性为多选,值以逗号分隔
                            if((mClass.getCode().equals("ProjectPlanLine")&&mProperty.getCode().equals("coorDepart")) || 
                               (mClass.getCode().equals("PlanTemplateLine")&&mProperty.getCode().equals("collectCoorDeparts")) ||
                               (mClass.getCode().equals("ComYearPlanEditLine")&&mProperty.getCode().equals("coorDepart")) ||
                               (mClass.getCode().equals("MonthPlanAdjustLine")&&mProperty.getCode().equals("coorDepart")) ||
                               (mClass.getCode().equals("MonthPlanAdjustLine")&&mProperty.getCode().equals("responsePeople")) ||
                               (mClass.getCode().equals("QuarterPlanAdjustLine")&&mProperty.getCode().equals("responsePeople")) ||
                               (mClass.getCode().equals("QuarterPlanAdjustLine")&&mProperty.getCode().equals("coorDepart"))){
                                // For the listed class and property pairs the cell holds
                                // comma-separated values; each is resolved separately, failures
                                // are logged and skipped, and resolved objects go into a HashSet,
                                // so duplicates collapse before the set is assigned.
                                MRelation mRelation = mProperty.getMRelation();
                                //b.取得指定类的属性值
                                //这里得到的是属性的中文描述(或者是字典值)，或者一个OID值(看清楚是哪一类),或者是一个单纯的数
                                    String coors = StringUtils.string2Json(pv);
                                    String[] coorCol = coors.trim().split(",");
                                    if(coorCol != null && coorCol.length > 0){
                                    	HashSet relatedValues = new HashSet();
                                        for(String coor : coorCol){
                                            //c.对于属性值的特殊处理,以便于得到相关的父类(或本尊)
                                        	Object valueObject = null;
                                        	try{
                                                valueObject = getRelationValue(mRelation, coor);
                                                if(valueObject != null){
                                                	relatedValues.add(valueObject);
                                                }
                                        	}catch(BfpException e){
                                        		e.printStackTrace();
                                                sb.append("属性")
                                                .append(mProperty.getName())
                                                .append("是关联属性，在得其关连类时出错！原因：")
                                                .append(e.getMessage());
                                        	}
                                        }
                                        BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),relatedValues);
                                    }
                                    // isLeaf is read as already set on this object, which depends
                                    // on whether its property came earlier in getMPropertyList; a
                                    // non-leaf gets backFeed false and a leaf gets
                                    // allowSpecialModify false.
                                    if(mClass.getCode().equals("ProjectPlanLine")||mClass.getCode().equals("PlanTemplateLine")){
										String leaf = BeanUtils.getProperty(bfpValueObject, "isLeaf");
	                                    if ("false".equals(leaf)) {
	                                    	//不是最底层节点只能反馈为否
	                                    	BeanUtils.setProperty(bfpValueObject, "backFeed", false);
	                                    }
	                                    BeanUtils.getProperty(bfpValueObject, "backFeed");
	                                    if ("true".equals(leaf)) {
	                                    	//最底层节点不允许特殊修改反馈
	                                    	BeanUtils.setProperty(bfpValueObject, "allowSpecialModify", false);
	                                    }
                                    }
                                } else{
                                MRelation mRelation = mProperty.getMRelation();
                                //b.取得指定类的属性值
                                //这里得到的是属性的中文描述(或者是字典值)，或者一个OID值(看清楚是哪一类),或者是一个单纯的数
                                Object valueObject = null;
                                try{
                                	// A failed single-value lookup is logged, and the property is
                                	// then set to null.
                                	valueObject = getRelationValue(mRelation, StringUtils.string2Json(pv));
                                }catch(BfpException e){
                                	e.printStackTrace();
                                	sb.append("属性")
                                    .append(mProperty.getName())
                                    .append("是关联属性，在得其关连类时出错！原因：")
                                    .append(e.getMessage());
                                }
                                //e.设置数据
                                //暂时不使用任何的验证，一切信任用户
                                //使用mProperty.getCode()而不使用mProperty.getName()，是因为名字在不同的语种下容易出错
                                BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),valueObject);
                            }
                        } else if(mProperty.getMDataType().getMEnumerationType()!=null){
           				 	// Enumeration cells hold a literal's name; the first literal whose
           				 	// name equals the cell text supplies its id as a Short, and with no
           				 	// match the property keeps its constructed value.
           				 	List enumList=mProperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
           				 	//取得MEnumerationLiteral
           				 	for(Iterator iter1=enumList.iterator();iter1.hasNext();){
           				 		MEnumerationLiteral literal=(MEnumerationLiteral)(iter1.next());
           				 		if(literal.getName().equals(StringUtils.string2Json(pv))){
           				 			BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),new Short(literal.getId()));
           				 			break;
           				 		}
           				 	}
                        }else{
                            //根据数值的实际情况及不同的要求进行分类处理
                            //1:整数;2:字符串;3:逻辑;4:日期;5:时间;6:文本;7:浮点数;8:非空字符串
                            switch (mProperty.getMDataType().getMPrimitiveTypeCon()) {
                                // A blank cell leaves the integer unset; text that is not an
                                // integer throws NumberFormatException, which drops the whole row
                                // through the general catch.
                                case 1:
                                    String sValue = pv;
                                    if(sValue != null && ! sValue.trim().equals(""))
                                        BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),Integer.valueOf(sValue.trim()));
                                    break;
                                case 2:
                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), StringUtils.string2Json(pv));
                                    break;
                                case 3:
                                    // Only the exact text 是 (yes) gives true; any other value
                                    // gives false.
                                    Boolean value = "是".equals(StringUtils.string2Json(pv).trim()) ? new Boolean(true) : new Boolean(false);
                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(),value);
                                    break;
                                case 4:
                                    sValue = StringUtils.string2Json(pv);
                                    // Date.valueOf requires the year-month-day form with hyphens;
                                    // any other layout throws IllegalArgumentException and drops
                                    // the row.
                                    if(sValue != null && ! sValue.trim().equals(""))
                                        BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),Date.valueOf(sValue.trim()));
                                    break;
                                case 5:
                                    sValue = StringUtils.string2Json(pv);
                                    // Timestamp.valueOf requires year-month-day followed by
                                    // hour:minute:second with optional fractional seconds; other
                                    // text drops the row the same way.
                                    if(sValue != null && ! sValue.trim().equals(""))
                                        BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),Timestamp.valueOf(sValue.trim()));
                                    break;
                                case 6:
                                    BeanUtils.setProperty(bfpValueObject, mProperty.getCode(), StringUtils.string2Json(pv));
                                    break;
                                case 7:
                                    sValue = StringUtils.string2Json(pv);
                                    if(sValue != null && ! sValue.trim().equals(""))
                                        BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),Double.valueOf(sValue.trim()));
                                    break;
                                case 8:
                                    // Type 8 only assigns non-blank text, so an empty cell keeps
                                    // the object's existing value.
                                    sValue = StringUtils.string2Json(pv);
                                    if(sValue != null && ! sValue.trim().equals(""))
                                        BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),sValue);
                                    break;
                                default:
                                    BeanUtils.setProperty(bfpValueObject,mProperty.getCode(),StringUtils.string2Json(pv));
                            }
                        }
                        if("beforeTask".equals(mProperty.getCode())){
                          
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        //俘获禁止访问属性反射异常,可能的原因有:私有属性,或者大家想了解的其它原因
                        sb.append("在设置属性")
                                .append(mProperty.getName())
                                .append("值时出错,请检查Excel该文件的值,原因:")
                                .append(e.getMessage());
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        //俘获方法异常，在调用属性的get和set方法的时候
                        sb.append("在设置属性")
                                .append(mProperty.getName())
                                .append("值时出错,请检查Excel该文件的值,原因:")
                                .append(e.getMessage());
                    }
                }
                //设置操作状态为新增
                bfpValueObject.setOprStatus((short) 1);
                //加入成功日志记录
                sb.append("导入描述为").append(bfpValueObject.toString())
                        .append("的记录成功！").append("*");
                //添加到结果集中
                valueObjectList.add( bfpValueObject);
                // Row i is stored beside its value object so the beforeTask pass can map an Excel
                // row to its position in valueObjectList.
                rowIndexList.add(Integer.valueOf(i));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                sb.append("在实例化数据类").append(mClass.getName())
                        .append("时出错，原因：").append("没有找到类,")
                        .append(e.getMessage());
            } catch (IllegalAccessException e) {
                //俘获非法访问异常
                e.printStackTrace();
                sb.append("在实例化数据类").append(mClass.getName())
                        .append("时出错，原因：").append(e.getMessage()).append(
                        		mProperty==null?"":",当前属性:"+mProperty.getName());
            } catch (InstantiationException e) {
                e.printStackTrace();
                sb.append("在实例化数据类").append(mClass.getName())
                        .append("时出错，原因：").append(e.getMessage()).append(
                                mProperty==null?"":",当前属性:"+mProperty.getName());
            } catch (Exception e) {
                // Any other exception, such as a parse failure or a missing column, drops the row;
                // its message goes through convertSpecialChar and the last property handled is
                // named.
                e.printStackTrace();
                sb.append("在实例化数据类").append(mClass.getName())
                        .append("时出错，原因：").append(StringUtils.convertSpecialChar(e.getMessage())).append(
                                mProperty==null?"":",当前属性:"+mProperty.getName());
            }
        }
         // 在上面代码实现的基础上加上设置前置任务的代码
	        List propertyValue = map == null ? null : (List) map.get("beforeTask");
               // Runs after all rows are built, so a beforeTask cell may name a row further down
               // the sheet; errors here are only printed and the list is returned as built so far.
               try{
	                if(propertyValue != null && propertyValue.size() > 0){
	                	for(int j=0;j<propertyValue.size();j++){
	                		// A non-empty cell holds the code of the predecessor task; the first
	                		// imported object with that code is used, or null when none matches,
	                		// and that null is assigned as well.
	                		if(!"".equals(StringUtils.string2Json(propertyValue.get(j).toString()))){
		                		String taskCode = StringUtils.string2Json(propertyValue.get(j).toString());
		                		BfpValueObject bvo = null;
		                		for(int k=0;k<valueObjectList.size();k++){
		                			String lineCode = BeanUtils.getProperty(valueObjectList.get(k),"code");
		                			if(taskCode.equals(lineCode)){
		                				bvo = (BfpValueObject)valueObjectList.get(k);
		                				break;
		                			}
		                		}
		                		// Cell j belongs to Excel row j, whose list position comes from
		                		// rowIndexList: with rows 0, 1 and 2 where row 1 failed, the list
		                		// is [0, 2], so row 2 maps to position 1, and a failed row gives
		                		// -1 and is skipped.
		                		int row = rowIndexList.indexOf(Integer.valueOf(j));
		                		if(row >= 0){
		                			BeanUtils.setProperty(valueObjectList.get(row),"beforeTask", bvo);
		                		}
	                		}
	                	}
	                	return valueObjectList;
	                }
                } catch (IllegalAccessException e) {
                  e.printStackTrace();
              } catch (InvocationTargetException e) {
                  e.printStackTrace();
              } catch (NoSuchMethodException e) {
                  e.printStackTrace();
              }
        return valueObjectList;
    }

    /**
     * Resolves one cell text to a related object by looking it up on the relation's target class
     * through the relation's key property; blank text or a relation without a key property yields
     * null.
     */
    private Object getRelationValue(MRelation mRelation, String value) throws BfpException{
        //取得值对象
        if(value == null || "".equals(value.trim()))
            return null;
        if(mRelation.getMProperty() == null)
            return null;
        String[] properties = new String[]{mRelation.getMProperty().getCode()};
        Object[] obj = new Object[]{value};
        String mClassCode = mRelation.getMClass().getCode();
        // Class codes beginning with M followed by an upper-case letter are used unchanged; any
        // other code gets VO appended, e.g. Department becomes DepartmentVO.
        if(! (mClassCode.startsWith("M") && mClassCode.charAt(1) >= 'A' && mClassCode.charAt(1) <= 'Z')){
            mClassCode += "VO";
        }
        // The company filter is disabled only for the relation lookup, then restored. It is
        // restored even if findByProperties throws.
        getBfpDao().setHasCompany(false);
        List objList;
        try {
            objList = getBfpDao().findByProperties(mClassCode,properties,obj,null,null,null);
        } finally {
            getBfpDao().setHasCompany(true);
        }
        //取得正确的属性值
        if (objList != null && objList.size() > 0){
            //取得第一个对象
            return objList.get(0);
        }
        // With no match the result is null; with several matches only the first returned by the
        // DAO is used.
        return null;
    }
}
