/*
 * Manages a per-project tree of development process nodes whose position is held in struId, a
 * string of four-character segments in which each added segment is one level deeper, so a node's
 * parent has its struId minus the last four characters. The query methods read parents, children,
 * siblings and the next layer by building patterns from struId. save and remove keep struId and
 * the parent's leaf flag in step with inserts, updates and deletes, and run relation bookkeeping
 * for updates that came from source vouchers. copyProjectDevelop clones one project's nodes,
 * attachments and navigation guides into an empty target project, mapping old oids to the new
 * objects.
 */
package org.evlaren.constructionreport.navigation.domain;

import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.constructionreport.dg_constremanage.domain.ConstReGuideDomain;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideHotLineVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideRoleLineVO;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReGuideVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.domain.SimpleTreeDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.template.vo.IVoucherWithAttachmentVO;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.DevelopTaskTypeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * ProjectDevelopProcess Domain Object.
 */

public class ProjectDevelopProcessDomain extends VoucherWithAttachmentDomain implements IProjectDevelopProcessDomain {

	/**
	 * Log output goes to the category of SimpleTreeDomain, not this class; the query and save
	 * methods build their timing message only when info logging is enabled.
	 */
	private Logger logger = Logger.getLogger(SimpleTreeDomain.class);

	/**
	 * Returns the first node whose struId matches, or null when the DAO returns null or an empty
	 * list; no project condition is passed, so when several projects share a struId the DAO's
	 * ordering decides which one is returned.
	 */
	public ProjectDevelopProcessVO findByStruId(String mClassCode, String struId) throws BfpException{
		long startTime = System.currentTimeMillis();
		
		List result = this.getBfpDao().findByProperty(mClassCode, "struId", struId);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		if (result!=null && !result.isEmpty()) 	return (ProjectDevelopProcessVO)result.iterator().next();
		return null;
	}

	/**
	 * like struid查询
	 */
	public List findLikeStruId(String mClassCode, String likeStruId)  throws BfpException{
		long startTime = System.currentTimeMillis();
		// Switches the DAO's company flag off before querying, and this method does not switch it
		// back.
		this.getBfpDao().setHasCompany(false);
		// String.valueOf turns a null prefix into the text "null" instead of failing; otherwise
		// "0001" becomes the pattern "0001%", covering the node and every struId that extends it.
		List result = this.getBfpDao().findLikeProperty(mClassCode,"struId",new StringBuilder(String.valueOf(likeStruId)).append("%").toString()
				);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(likeStruId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		return result;
	}

	/**
	 * Returns every node of the class flagged as leaf, with no project condition, so the leaves of
	 * all projects come back together.
	 */
	public List findLeaf(String mClassCode)  throws BfpException{
		long startTime = System.currentTimeMillis();
		
		List result = this.getBfpDao().findByProperty(mClassCode,"leaf",new Boolean(true));
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		return result;
	}

	/**
	 * 从前台的tree取得的struId向上四位,是其父结点
	 * @param mClassCode
	 * @param struId
	 * @return
	 */
	public ProjectDevelopProcessVO findParent(String mClassCode, String struId) throws BfpException{
		long startTime = System.currentTimeMillis();
		// A struId of four characters or fewer is top-level and has no parent; a null struId also
		// returns null instead of throwing.
		if (struId==null||struId.length()<=4) return null;

		// Drops the last segment, so "00010002" looks up "0001" by struId alone, with no project
		// condition.
		String str = struId.substring(0, struId.length()-4);
		List result = this.getBfpDao().findByProperty(mClassCode, "struId", str);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
		
		if (result!=null && !result.isEmpty()) 	return (ProjectDevelopProcessVO)result.iterator().next();
		return null;
	}

	public List findChildren(String mClassCode, String struId, String project_oid)  throws BfpException{
		long startTime = System.currentTimeMillis();
		// Unlike findParent, a null struId is rejected here, while an empty struId selects the
		// roots.
		if (struId==null)
			throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");

		// The project is loaded by oid so that it can be passed as an object-valued condition on
		// the project property.
		BfpValueObject projectVO = (BfpValueObject)getBfpDao().findByPrimaryKey(new ProjectVO().getSuperMClassValueObjectCode(),project_oid);
		
		List result = new ArrayList();
		// A non-empty struId sends three conditions to the DAO: struId followed by "%", struId
		// itself, and the project, each paired with the comparison code at the same index in the
		// short array; an empty struId instead runs HQL for the project's nodes with no
		// parentNode, ordered by struId.
		if (!struId.equals(""))
			result = this.getBfpDao().findByProperties(mClassCode,
				new String[]{"struId","struId","project"},
				new Object[]{new StringBuilder(struId).append("%").toString(),struId,projectVO},
				new short[] {8, 2, 1}, new String[]{}, new short[]{1});
		else
			result = this.getBfpDao().findByHQL("from ProjectDevelopProcessVO processVO where processVO.parentNode is null and processVO.project.oid = ? order by processVO.struId", new Object[]{project_oid});
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		return result;
	}

	/**
	 * 用于GUI显示,得到下一层的节点,在一次请求中,某一工序的深度级别是一样的
	 */
	public List findNextLayer(String mClassCode, String struId, String project_oid) throws BfpException{
		// Returns only the next level below a node for tree display, built from the parent struId
		// plus four underscores, one per character of a new segment, then sorted and passed
		// through constructValueObject.
		long startTime = System.currentTimeMillis();
		if (struId==null) throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");


		BfpValueObject projectVO = (BfpValueObject)getBfpDao().findByPrimaryKey(new ProjectVO().getSuperMClassValueObjectCode(),project_oid);
		
		List nextlayer = new ArrayList();
		// "0" is the root marker: the pattern is only "____", which selects the project's
		// top-level, four-character struIds.
		if ("0".equals(struId)) {
			// for root
			nextlayer = this.getBfpDao().findByProperties(mClassCode,
					new String[]{"struId","project"},
					new Object[]{"____",projectVO},
					new short[] {8, 1}, new String[]{}, new short[]{1});
		} else {
			nextlayer = this.getBfpDao().findByProperties(mClassCode,
					new String[]{"struId","project"},
					new Object[]{new StringBuilder(struId).append("____").toString(),projectVO},
					new short[] {8, 1}, new String[]{}, new short[]{1});
		}

		if (nextlayer!=null && !nextlayer.isEmpty()) {

			// Sorts ascending by struId in memory, so "00010001" comes before "00010003" whatever
			// order the DAO returned.
			Collections.sort(nextlayer, new Comparator(){
				public int compare(Object o1, Object o2) {
					ProjectDevelopProcessVO s1 = (ProjectDevelopProcessVO)o1;
					ProjectDevelopProcessVO s2 = (ProjectDevelopProcessVO)o2;
					if(s1.getStruId().compareTo(s2.getStruId())>0)
						return 1;
					else
						return -1;
				}
			});

		}
		// constructValueObject runs on the sorted list, even when it is empty or null, and its
		// output is what the method returns.
		List result = constructValueObject(nextlayer);
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		return result;
	}

	/**
	 * Generic variant: the second condition uses the caller's property name and value in place of
	 * the project, there is no "0" root shortcut, and null order arrays go to the DAO.
	 */
	public List findNextLayer(String mClassCode, String struId, String otherReference, IBfpValueObject otherValueObject) throws BfpException{
		long startTime = System.currentTimeMillis();
		if (struId==null) throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");


		List nextlayer = this.getBfpDao().findByProperties(mClassCode,
				new String[]{"struId",otherReference},
				new Object[]{new StringBuilder(struId).append("____").toString(),otherValueObject},
				new short[] {8, 1}, null, null);

		if (nextlayer!=null&&!nextlayer.isEmpty()) {

			Collections.sort(nextlayer, new Comparator(){
				public int compare(Object o1, Object o2) {
					ProjectDevelopProcessVO s1 = (ProjectDevelopProcessVO)o1;
					ProjectDevelopProcessVO s2 = (ProjectDevelopProcessVO)o2;
					if(s1.getStruId().compareTo(s2.getStruId())>0)
						return 1;
					else
						return -1;
				}
			});

		}
		List result = constructValueObject(nextlayer);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		return result;
	}

	public List findSameLayer(String mClassCode, String struId)  throws BfpException{
		long startTime = System.currentTimeMillis();
		if (struId==null)
			throw new IllegalArgumentException("the simpleTree Value Object's struId must not be null!");

		// Builds the sibling pattern from the parent prefix: "00010002" gives "0001____" and a
		// four-character struId gives "____"; a struId shorter than four characters makes
		// substring throw StringIndexOutOfBoundsException, and no project condition is passed.
		String str = null;
		if (struId.length() == 4)
			str = "____";
		else
			str = new StringBuilder(struId.substring(0, struId.length()-4)).append("____").toString();

		List result = this.getBfpDao().findLikeProperty(mClassCode, "struId", str);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(mClassCode=").append(mClassCode).append(",struId=")
					.append(struId).append(") started at ").append(startTime)
					.append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}

		return result;
	}

	/**
	 * 十进制转换成36进制
	 * @param strData
	 * @return
	 */
	public String decimalToFourlengthThirtySix(String strData){
		// Converts a decimal string to base 36 with digits 0-9 then A-Z, left-padded to four
		// characters. Trace for "100": z = 100 % 36 = 28 and w = 100 / 36 = 2; w is below 36, so
		// the loop is skipped, "S" (s[28]) is prepended, then "2" for w, giving "2S", padded to
		// "002S". Integer.valueOf throws NumberFormatException for null or non-numeric input.
		String reStr = "";
		int data = 0;
		String scale = "36";
		String[] s = {"0","1","2","3","4", "5","6","7","8","9", "A","B","C","D","E", "F","G","H","I","J", "K","L","M","N","O",
		"P","Q","R","S","T", "U","V","W","X","Y", "Z"};
		data = Integer.valueOf(strData);
		int z=data%Integer.valueOf(scale);
		int w=data/Integer.valueOf(scale);

		// Each pass prepends one remainder digit while the quotient still has more than one digit.
		// For 1300: z = 4 and w = 36, one pass prepends "4" and leaves z = 0, w = 1, and the steps
		// below add "0" then "1", giving "104", padded to "0104".
		while(w>=Integer.valueOf(scale)){
			for(int m=0;m<Integer.valueOf(scale);m++){
				if(z==m){
					reStr=s[m]+reStr;
				}
			}
			z=w%Integer.valueOf(scale);
			w=w/Integer.valueOf(scale);
		}
		if(w<Integer.valueOf(scale)){
			for(int m=0;m<Integer.valueOf(scale);m++){
				if(z==m){
					reStr=s[m]+reStr;
				}
			}
		}
		// The quotient digit is prepended even when it is zero, so "5" becomes "05" before padding
		// to "0005".
		if(w<Integer.valueOf(scale)){
			for(int n=0;n<Integer.valueOf(scale);n++){
				if(w==n){
					reStr=s[n]+reStr;
				}
			}
		}
		// Values of 36^4 or more give five or more characters and are returned as they are,
		// neither padded nor cut.
		if(reStr.length()<4){
			String reStr2 = "";
			for(int p=0;p<4-reStr.length();p++){
				reStr2 = reStr2+"0";
			}
			reStr = reStr2+reStr;
			return reStr;
		}
		return reStr;
	}

	/**
	 * Builds the struId for a new node: the VO's current struId (its parent's, or empty for a
	 * top-level node) plus one new four-character segment, derived from the aggregated struId that
	 * the DAO returns for that parent's children within the same project.
	 */
	private String genStruID(ProjectDevelopProcessVO simpleTreeVO) throws BfpException {
		// the last STRUID segment is parsed as base 36
		String currentStruID = new String();

		//得到父节点的STRUID 第一个节点的STRUID值为null
		if (simpleTreeVO.getStruId() != null) {
			currentStruID += simpleTreeVO.getStruId();
		}

		List list  = null;
		// Without a super class code, the VO's own class code is queried with a comparison code
		// for each of the two conditions; with one, the super class code is used and a single code
		// is passed for both conditions.
		if (simpleTreeVO.getSuperMClassValueObjectCode() == null) {
			list = this.getBfpDao().findAggregationPropertiesByProperties(
				simpleTreeVO.getMClassValueObjectCode(),
				new String[] {"struId"},
				new short[] {2},
				new String[] {"struId","project"},
				new Object[] {new StringBuilder(currentStruID).append("____").toString(),simpleTreeVO.getProject()},
				new short[] {4, 1});
		} else {
			list = this.getBfpDao().findAggregationPropertiesByProperties(
					simpleTreeVO.getSuperMClassValueObjectCode(),
					new String[] {"struId"},
					new short[] {2},
					new String[] {"struId","project"},
					new Object[] {new StringBuilder(currentStruID).append("____").toString(),simpleTreeVO.getProject()},
					new short[] {4});
		}

		 // A null or empty aggregation result means the parent has no children yet.
		 Object max = null;
		 if (list == null || list.size() == 0) {
			 max = null;
		 } else {
			 max = list.get(0);
		 }


		// The first child gets segment "1001", so parent "0001" yields "00011001" and a top-level
		// node yields "1001".
		if (max == null) {
		 currentStruID += "1001";
		} else {
			String suffix ="";
			// Only the last four characters of the aggregated struId form the sibling segment; a
			// value of four characters or fewer is used whole.
			if( ((String)max).length() > 4 ){
				suffix = ((String)max).substring( ((String)max).length() - 4, ((String)max).length());
			}else{
				suffix = (String)max;
			}

			int suffixNumber = 0;
			// The segment is read as base 36 and incremented: "1001" is 36^3 + 1 = 46657, plus one
			// is 46658, which is above 9999 and so is written back in base 36 as "1002". parseInt
			// throws NumberFormatException if the segment holds a character that is not a base-36
			// digit.
			suffixNumber = Integer.parseInt(suffix, 36)+1;

			if(suffixNumber>9999) {
				currentStruID += Integer.toString(suffixNumber, 36);
			}else if(suffixNumber>=0 && suffixNumber<=9) {
				currentStruID = currentStruID + "000" + suffixNumber;
			}else if(suffixNumber>=10 && suffixNumber<=99) {
				currentStruID = currentStruID + "00" + suffixNumber;
			}else if(suffixNumber>=100 && suffixNumber<=999) {
				currentStruID = currentStruID + "0" + suffixNumber;
			}else if(suffixNumber>=1000&&suffixNumber<=9999) {
				currentStruID += suffixNumber;
			}

		}
		return currentStruID;
	}

	/**
	 * 更新父节点的leaf属性
	 */
	public void updateParentLeaf(ProjectDevelopProcessVO simpleTreeVO) throws BfpException {
		// Recomputes the parent's leaf flag from how many children it still has: the parent struId
		// is this node's minus its last segment, children are counted by that prefix plus four
		// characters within the project, and the parent row is updated by struId and project.
		long startTime = System.currentTimeMillis();
		// A null VO throws IllegalArgumentException; a null struId would throw
		// NullPointerException at the length check below.
		if (simpleTreeVO == null) {
			throw new IllegalArgumentException("the simpleTree Value Object must not be null!");
		}

		// A four-character struId is top-level, so there is no parent row to update.
		if (simpleTreeVO.getStruId().length()==4) {
			return;
		}

		String temp = simpleTreeVO.getStruId().substring(0, simpleTreeVO.getStruId().length() - 4);

		List list = this.getBfpDao().findAggregationPropertiesByProperties(
			simpleTreeVO.getMClassValueObjectCode(),
			new String[] {"struId"},
			new short[] {5},
			new String[] {"struId","project"},
			new Object[] {new StringBuilder(temp).append("____").toString(),simpleTreeVO.getProject()},
			new short[] {4});

		// A null or empty aggregation result counts as zero children.
		int count = 0;
		if (list == null || list.size() == 0) {
			;
		} else {
			count = ((Number)list.get(0)).intValue();
		}

		// Zero children sets the parent's leaf to true and any other count sets it to false; save
		// and remove call this after their own write.
		if (count == 0) {
			this.getBfpDao().updatePropertiesByProperties(
					simpleTreeVO.getMClassValueObjectCode(),
					new String[] {"leaf"},
					new String[] {"struId","project"},
					new Object[] {new Boolean(true)},
					new Object[] {temp,simpleTreeVO.getProject()}, null);
		} else {
			this.getBfpDao().updatePropertiesByProperties(
					simpleTreeVO.getMClassValueObjectCode(),
					new String[] {"leaf"},
					new String[] {"struId","project"},
					new Object[] {new Boolean(false)},
					new Object[] {temp,simpleTreeVO.getProject()}, null);
		}
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(SimpleTreeVO=").append(simpleTreeVO).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
	}

	public void setSimpleTreeProperty(ProjectDevelopProcessVO simpleTreeVO) throws BfpException {
		// Only insert status 1 changes the VO: it becomes a leaf and its struId is replaced by a
		// generated child struId, so on entry struId must hold the parent's struId, or null for a
		// top-level node. Statuses 2 and 3, and any other value, leave it unchanged.
		long startTime = System.currentTimeMillis();
		
		if (simpleTreeVO == null) {
			throw new IllegalArgumentException("the simpleTree Value Object must not be null!");
		}

		switch (simpleTreeVO.getOprStatus()) {
			case 1 :
				simpleTreeVO.setLeaf(true);
				
				simpleTreeVO.setStruId(genStruID(simpleTreeVO));
				break;
			case 2 :
				// currently we do nothing now.
				break;
			case 3 :
				// we do nothing.
				break;
		}
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(SimpleTreeVO=").append(simpleTreeVO).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
	}

	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		// Steps run in a fixed order: checks, system and voucher properties and struId generation
		// all come before beforeSave, so the hook sees the final struId; the write then depends on
		// oprStatus, followed by validation, afterSave, a parent leaf refresh and clearOprStatus
		// on the VO that is returned.
		long startTime = System.currentTimeMillis();
		
		if (valueObject == null) {
			throw new IllegalArgumentException("the value objcet must not be null!");
		}

		ProjectDevelopProcessVO treeHdVoucherVO = (ProjectDevelopProcessVO) valueObject;

		checkProperty(treeHdVoucherVO);

		checkClass(treeHdVoucherVO);

		checkStatus(valueObject);

		setSystemProperty(treeHdVoucherVO);

		setVoucherProperty(treeHdVoucherVO);
		
		// Any value stored under "setStruid", whatever its text, skips struId generation and keeps
		// the struId already on the VO; copyProjectDevelop sets this key on the VOs it builds.
		if(valueObject.getAddInfo("setStruid")==null)
			setSimpleTreeProperty(treeHdVoucherVO);

		setHdProperty((IHdVoucherVO) valueObject);

		beforeSave(valueObject);
		
		switch (treeHdVoucherVO.getOprStatus()) {
			// Insert status: struId and leaf were set above, and saveLine runs after the header
			// row is inserted.
			case 1 :
				// we have handled the structureid of the nodes.
				this.getBfpDao().insert(treeHdVoucherVO);
				saveLine(treeHdVoucherVO);
				break;
			case 2 :
				// Relations are touched only for an update that carries srcVoucherOid; the VO
				// returned by dealQuantity replaces the one used for the rest of save.
				if (treeHdVoucherVO.getSrcVoucherOid()!=null) {
					RelationDomain relationDomain = getRelationDomain();
					treeHdVoucherVO=(ProjectDevelopProcessVO)relationDomain.dealQuantity(treeHdVoucherVO);
					// When dealQuantity left relationVOs in the add-info, the relation between
					// source and target classes is resolved for the current activity, and the
					// source vouchers are reloaded one by one from the comma-separated
					// srcVoucherOid.
					if (treeHdVoucherVO.getAddInfo("relationVOs")!=null) {
						MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
						MClass srcMClass = (MClass)mClassDomain.findAllByPrimaryKey(getLoginNo(), treeHdVoucherVO.getSrcMClassOid());
						MClass destMClass = (MClass)mClassDomain.findAllByCode(getLoginNo(), treeHdVoucherVO.getMClassCode());
						WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain)getDomain("wfProcess")).getVocherRelationByMClass(srcMClass.getOid(),destMClass.getOid(),getActivity());
						String srcOids = treeHdVoucherVO.getSrcVoucherOid();
						String[] srcOidParts = StringUtils.split(srcOids, ",");
						ArrayList srcDataVOs = new ArrayList();
						for (int i = 0; i < srcOidParts.length; i++) {
							// Each source voucher is loaded through the domain registered under
							// the source class code, with that code plus "VO" as the value-object
							// code, and is tagged with the source MClass.
							IBfpValueObject srcData = getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode()+"VO", srcOidParts[i]);
							srcData.setMClass(srcMClass);
							srcDataVOs.add(srcData);
						}
						ArrayList destDataVOs = new ArrayList();
						destDataVOs.add(treeHdVoucherVO);
						// Quantities are judged first, then the old relation rows for this target
						// are removed and the new ones inserted, and closeQuantity runs last on
						// the same source and target lists.
						relationDomain.judgeQuantity(wfVoucherRelation,srcDataVOs,destDataVOs);
						
						//delete old relation record
						relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),wfVoucherRelation.getTargetClass().getCode(),treeHdVoucherVO.getOid());
						//add new relation
						Collection relationVOs = (Collection)treeHdVoucherVO.getAddInfo().get("relationVOs");
						if (relationVOs!=null&&relationVOs.size()!=0) {
							Iterator relationIterator = relationVOs.iterator();
							while(relationIterator.hasNext()){
								RelationVO relationVO  = (RelationVO)relationIterator.next();
								relationDomain.insert(relationVO);
							}
						}
						relationDomain.closeQuantity(wfVoucherRelation,srcDataVOs,destDataVOs);
					}
				}
				
				// An update writes the row, refreshes the parent leaf and saves the lines again; a
				// delete only refreshes the parent leaf once the row is gone.
				this.getBfpDao().update(treeHdVoucherVO);
				updateParentLeaf(treeHdVoucherVO);
				saveLine(treeHdVoucherVO);
				break;
			case 3 :
				this.getBfpDao().delete(treeHdVoucherVO);
				updateParentLeaf(treeHdVoucherVO);
				break;
		}

		// Validation is skipped while an activity exists and reports isInProcess; with no
		// activity, or one not in process, each save also runs validate.
		if(!(getActivity()!=null&&getActivity().isInProcess()))
				validate((IVoucherWithAttachmentVO)valueObject);

		afterSave(valueObject);

		// The parent leaf is refreshed once more for every status, which also covers inserts,
		// since the switch does not refresh them.
		updateParentLeaf(treeHdVoucherVO);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
		
		return clearOprStatus(treeHdVoucherVO);
	}

	public ProjectDevelopProcessVO validate(IVoucherWithAttachmentVO basicDataVO) throws BfpException{
		// Delegates voucher validation to the voucher domain, then sets status 3 on the rows with
		// this struId and project in the super class; 3 is also the status value that
		// getVoucherNumByDevelopProcess filters on.
		long startTime = System.currentTimeMillis();
		ProjectDevelopProcessVO treeBasicDataVO = (ProjectDevelopProcessVO)basicDataVO;
		
		getVoucherDomain().validate(basicDataVO);

		this.getBfpDao().updatePropertiesByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(),
			new String[] {"status"},
			new String[]{"struId","project"},
			new Object[] {new Short((short) 3)},
			new Object[]{treeBasicDataVO.getStruId(),treeBasicDataVO.getProject()},
			new short[] {4, 1});
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BasicDataVO=").append(basicDataVO.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
		
		return treeBasicDataVO;
	}

	/**
	 * 删除一条记录时, 该函数会updateleaf
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		// Deletes by struId and project in the super class rather than by oid; beforeRemove and
		// afterRemove wrap the delete, and the parent leaf refresh comes after afterRemove.
		long startTime = System.currentTimeMillis();
		
		if (valueObject == null) {
			throw new IllegalArgumentException("the value objcet must not be null!");
		}

		ProjectDevelopProcessVO treeBasicDataVO = (ProjectDevelopProcessVO)valueObject;

		checkStatus(treeBasicDataVO);

		beforeRemove(valueObject);

		this.getBfpDao().deleteByProperties(treeBasicDataVO.getSuperMClassValueObjectCode(),
				new String[]{"struId","project"},
				new Object[]{treeBasicDataVO.getStruId(),treeBasicDataVO.getProject()},
				new short[] {4, 1});

		afterRemove(valueObject);
		
		updateParentLeaf(treeBasicDataVO);
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
	}

	public void remove(List valueObjects) throws BfpException {
		// Each element goes through the single-item remove, so checks, hooks and the leaf refresh
		// run once per element in list order; an exception stops the loop after the earlier
		// deletes have been issued.
		long startTime = System.currentTimeMillis();
		
		if (valueObjects == null) {
			throw new IllegalArgumentException("the value objcet set must not be null!");
		}

		for (Iterator it = valueObjects.iterator();it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			remove(bfpValueObject);
		}
		
		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects).append(") started at ")
					.append(startTime).append(" ended at ").append(endTime).append(" total process ")
					.append(endTime-startTime).append("ms.").toString());
		}
	}

	/**
	 * 根据活动oid和项目oid查询工序
	 * @param projectOid
	 * @param activityOid
	 * @return 
	 * @throws BfpException
	 */
	public List findProjectDevelopProcessByActivity(String projectOid, String activityOid) throws BfpException{
		// Matches the raw oid strings against the project and bosinessActivity properties, then
		// drops each process that RelatedProcessDomain reports as already related, removing
		// through the iterator so the DAO's list is changed in place; a null or empty result is
		// returned unchanged.
		List rs = this.getBfpDao().findByProperties("ProjectDevelopProcessVO", 
				new String[]{"project","bosinessActivity"},
				new Object[]{projectOid,activityOid},
				null, null, null);
		
		if(rs!=null&&rs.size()>0) {
			RelatedProcessDomain domain = (RelatedProcessDomain)this.getDomain("RelatedProcess");
			for (Iterator it = rs.iterator(); it.hasNext();) {
				ProjectDevelopProcessVO developProcess = (ProjectDevelopProcessVO) it.next();
				if(domain.checkProcessHasRelated(developProcess)) it.remove();
			}
			return rs;
		}
		return rs;
	}

	/**
	 * 检查关联工序的状态
	 * @param vo
	 * @return 
	 */
	public String[] checkRelatedProcessStatus(IRelatedProcessVO vo) throws BfpException {
		// Both overloads delegate to the domain registered as RelatedProcess and differ only in
		// the argument type they pass on.
		return ((RelatedProcessDomain)this.getDomain("RelatedProcess")).checkRelatedProcessStatus(vo);
	}

	/**
	 * 检查关联工序的状态
	 * @param developProcess
	 * @return 
	 */
	public String[] checkRelatedProcessStatus(ProjectDevelopProcessVO developProcess) throws BfpException {
		return ((RelatedProcessDomain)this.getDomain("RelatedProcess")).checkRelatedProcessStatus(developProcess);
	}

	/**
	 * 取得工序的关联状态
	 */
	public int getRelatedProcessStatus(String developProcessOid, int aheadError,int delayError) throws BfpException{
		// Loads the process by oid and passes it, with aheadError and delayError unchanged, to
		// RelatedProcessDomain, which computes the status.
		ProjectDevelopProcessVO developProcess = (ProjectDevelopProcessVO) this
				.getBfpDao().findByPrimaryKey(new ProjectDevelopProcessVO().getMClassValueObjectCode(),
						developProcessOid);
		return ((RelatedProcessDomain) this.getDomain("RelatedProcess")).getRelatedProcessStatus(developProcess,
				aheadError, delayError);
	}

	/**
	 * Copies every process node of one project, with its attachments, lines and navigation guides,
	 * into another project and returns a message: a Chinese notice when the target already has
	 * processes or guides, "failed" when the source has no processes or the target project is not
	 * found, an exception message when reading a guide image fails, and "success" otherwise.
	 */
	public String copyProjectDevelop(String project, String toProject) throws BfpException {
		// quotes are doubled so the oids can be embedded in SQL literals
		String safeProject = String.valueOf(project).replace("'", "''");
		String safeToProject = String.valueOf(toProject).replace("'", "''");

		// Each count query returns one row with one column; a nonzero count ends the copy before
		// anything is written.
		List<List<Object>> toProjectProcesses = this.getBfpDao().findBySQL("select count(*) from TPROJECTDEVELOPPROCESS where fproject = \'"+ safeToProject + "\'");
		if(!toProjectProcesses.isEmpty()){
			int count = ((Number)toProjectProcesses.get(0).get(0)).intValue();
			if(count>0) return "目标项目已有工序，不可复制，请核实!";
		}

		List<List<Object>> toProjectGuides = this.getBfpDao().findBySQL("select count(*) from TCONSTREGUIDE where fproject = \'"+ safeToProject + "\'");
		if(!toProjectGuides.isEmpty()){
			int count = ((Number)toProjectGuides.get(0).get(0)).intValue();
			if(count>0) return "目标项目已有导航方案，不可复制，请核实!";
		}

		// Ordering by FSTRUID puts every parent before its children, because a parent's struId is
		// a prefix of each child's, so the parent's copy is already in the map when a child looks
		// it up by its old FPARENTNODE oid.
		List<List<Object>> fromProjectProcesses =  this.getBfpDao().findBySQL(""
				+ "SELECT FDEVELOPPROCESS,FBOSINESSACTIVITY,FDESCRIBE,FWORKGUIDE,FSTART,FSTRUID,FLEAF,FCODE,FNAME,fVoucherId,fVoucherDate,fHandler,fRemark,fTaskType,fvocherSource,fStatus,FREPEAT,fOid,FPARENTNODE"
				+ " FROM dbo.TPROJECTDEVELOPPROCESS where FPROJECT = \'"+safeProject+"\' ORDER BY FSTRUID");

		// The target project's oid and company oid are read once and shared by all new objects
		// through stub VOs that carry only an oid.
		List<Object[]> toProjectVOs = this.getBfpDao().findByHQL("select ProjectVO.oid,ProjectVO.company.oid from ProjectVO ProjectVO where foid = ?", new Object[]{toProject});

		if(fromProjectProcesses != null && !fromProjectProcesses.isEmpty() && toProjectVOs != null && !toProjectVOs.isEmpty()){
			String toProjectVO = toProjectVOs.get(0)[0].toString();
			String toCompanyVO = toProjectVOs.get(0)[1].toString();

			ProjectVO tempProject = new ProjectVO();
			tempProject.setOid(toProjectVO);
			CompanyVO tempCompany = new CompanyVO();
			tempCompany.setOid(toCompanyVO);
			MClass mclass = getMClass(new ProjectDevelopProcessVO().getMClassCode());
			Map<String,Object> map = new HashMap<String,Object>();
			// Column positions follow the SELECT list: 0 is FDEVELOPPROCESS through 16 FREPEAT, 17
			// is the old fOid used as map key and attachment owner, and 18 is the old parent oid.
			for (List<Object> process : fromProjectProcesses){
				ProjectDevelopProcessVO newprocess = new ProjectDevelopProcessVO();
				// Numeric flags become booleans by comparison with zero; this column is cast to
				// Integer, while the others go through Number.
				newprocess.setDevelopProcess(((Integer)process.get(0))!=0);

				if((String)process.get(1)!=null){
					MActivity temp_Mactivity = new MActivity();
					temp_Mactivity.setOid((String)process.get(1));
					newprocess.setBosinessActivity(temp_Mactivity);
				}

				newprocess.setDescribe((String)process.get(2));
				newprocess.setWorkGuide((String)process.get(3));
				newprocess.setStart(((Number)process.get(4)).intValue() != 0);
				newprocess.setStruId((String)process.get(5));
				newprocess.setLeaf(((Number)process.get(6)).intValue() != 0);
				newprocess.setCode((String)process.get(7));
				newprocess.setName((String)process.get(8));
				newprocess.setVoucherID((String)process.get(9));
				// The voucher date arrives as a Timestamp and is narrowed to java.sql.Date; a null
				// here, or in the numeric columns below, throws NullPointerException.
				newprocess.setVoucherDate(new java.sql.Date(((java.sql.Timestamp) process.get(10)).getTime()));
				newprocess.setHandler((String)process.get(11));
				newprocess.setRemark((String)process.get(12));

				if((String)process.get(13)!=null){
					DevelopTaskTypeVO temp_taskType = new DevelopTaskTypeVO();
					temp_taskType.setOid((String)process.get(13));
					newprocess.setTaskType(temp_taskType);
				}

				newprocess.setVocherSource(((Number)process.get(14)).shortValue());
				newprocess.setStatus(((Number)process.get(15)).shortValue());
				newprocess.setRepeat(((Number)process.get(16)).intValue() != 0);
				// The copy gets a new oid and insert status but keeps the source struId and leaf
				// flag, so the tree shape is reproduced under the target project.
				newprocess.setOid(ObjectIdGenerator.generateId(getConnection()));
				newprocess.setOprStatus((short) 1);
				newprocess.setProject(tempProject);
				newprocess.setCompany(tempCompany);
				newprocess.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
				newprocess.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
				newprocess.setCreator(getUser());
				// The parent is looked up among the copies made so far; an old parent oid not in
				// the map gives a null parentNode.
				if((String)process.get(18)!=null) newprocess.setParentNode((ProjectDevelopProcessVO)map.get((String)process.get(18)));
				newprocess.setMClass(mclass);
				// Marks the VO so that save would keep its struId; here the VO is inserted through
				// the DAO directly.
				newprocess.setAddInfo("setStruid", "false");
				// Attachments are read by the old process oid and duplicated with fresh oids,
				// bound to the target project and company and to the new process.
				List<List<Object>> attachments = this.getBfpDao().findBySQL("" +
						"SELECT FOID,FFILENAME,FFILEEXT,FFILESIZE,FID,fsource,fremark,ffiling,fdirectory,fupload,fdocumentGrade,fdocumentCode,fstockTime FROM dbo.TATTACHMENT WHERE FVOUCHEROID = \'"+
						process.get(17)+"\'");
				if (attachments != null && !attachments.isEmpty()) {
					Set atts = new HashSet();
					for (List<Object> attachment : attachments) {
						AttachmentVO att = new AttachmentVO();
						att.setOid(ObjectIdGenerator.generateId(getConnection()));
						att.setFileName((String)attachment.get(1));
						att.setFileExt((String)attachment.get(2));
						att.setFileSize(((Number)attachment.get(3)).longValue());
						att.setIndex(((Number)attachment.get(4)).intValue());
						att.setSource((String)attachment.get(5));
						att.setRemark((String)attachment.get(6));
						att.setFiling(((Number)attachment.get(7)).intValue() != 0);
						att.setDirectory((String)attachment.get(8));
						att.setUpload(((Number)attachment.get(9)).intValue() != 0);
						att.setDocumentGrade((String)attachment.get(10));
						att.setDocumentCode((String)attachment.get(11));
						att.setStockTime((String)attachment.get(12));
						att.setOprStatus((short) 1);
						ProjectVO attachmentProject = new ProjectVO();
						attachmentProject.setOid(toProjectVO);
						att.setProject(attachmentProject);
						att.setCompany(tempCompany);
						att.setVoucher(newprocess);

						atts.add(att);
					}
					
					newprocess.setAttachments(atts);
				}

				// The map entry is added only after the insert, keyed by the old oid, so later
				// rows and the guides can reference this copy.
				this.getBfpDao().insert(newprocess);
				saveLine(newprocess);
				map.put((String)process.get(17), newprocess);
			}

			// Guides are copied only after all processes, because each guide's process reference
			// is replaced by the copy found under its old process oid.
			String sql = "" +
					"SELECT fOid,FPROJECTDEVELOPPROCESS,FUNDOBGCOLOR,FDOINGBGCOLOR,FFINISHBGCOLOR,FAHEADBGCOLOR,FDELAYBGCOLOR,FDELAYUNDOBGCOLOR," +
					"FUNDOICON,FDOINGICON,FFINISHICON,FAHEADICON,FDELAYICON,FDELAYUNDOICON,FCODE,FNAME,FGUIDEIMG,FIMGWIDTH,FIMGHEIGHT,fStatus,FAHEADERROR,FDELAYERROR"+
					" FROM dbo.TCONSTREGUIDE WHERE FPROJECT = \'"+safeProject+"\'";
			List<List<Object>> fromProjectGuides = this.getBfpDao().findBySQL(sql);
			if(fromProjectGuides != null && !fromProjectGuides.isEmpty()){
				ConstReGuideDomain constReGuideDomain = (ConstReGuideDomain)getDomain(new ConstReGuideVO().getMClassCode());
				for(List<Object> guide : fromProjectGuides){

					ConstReGuideVO newguide = new ConstReGuideVO();
					ProjectDevelopProcessVO tempProcess = new ProjectDevelopProcessVO();
					tempProcess.setOid((String)guide.get(1));
					newguide.setProjectDevelopProcess(tempProcess);
					newguide.setUnDoBgColor((String)guide.get(2));
					newguide.setDoingBgColor((String)guide.get(3));
					newguide.setFinishBgColor((String)guide.get(4));
					newguide.setAheadBgColor((String)guide.get(5));
					newguide.setDelayBgColor((String)guide.get(6));
					newguide.setDelayUndoBgColor((String)guide.get(7));
					
					// Icon and image columns are read as Blobs into byte arrays; an IOException or
					// SQLException ends the copy by returning the exception message, after this
					// call's earlier inserts have been issued.
					try {
						newguide.setUnDoIcon(FileUtils.getBytes(((Blob)guide.get(8)).getBinaryStream()));
						newguide.setDoingicon(FileUtils.getBytes(((Blob)guide.get(9)).getBinaryStream()));
						newguide.setFinishIcon(FileUtils.getBytes(((Blob)guide.get(10)).getBinaryStream()));
						newguide.setAheadIcon(FileUtils.getBytes(((Blob)guide.get(11)).getBinaryStream()));
						newguide.setDelayIcon(FileUtils.getBytes(((Blob)guide.get(12)).getBinaryStream()));
						newguide.setDelayUndoIcon(FileUtils.getBytes(((Blob)guide.get(13)).getBinaryStream()));

						newguide.setCode((String)guide.get(14));
						newguide.setName((String)guide.get(15));
						newguide.setGuideimg(FileUtils.getBytes(((Blob)guide.get(16)).getBinaryStream()));
					} catch (IOException e) {
						e.printStackTrace();
						return e.getMessage();
					} catch (SQLException e) {
						e.printStackTrace();
						return e.getMessage();
					}

					newguide.setImgwidth(((Number)guide.get(17)).intValue());
					newguide.setImgheight(((Number)guide.get(18)).intValue());
					newguide.setStatus(((Number)guide.get(19)).shortValue());
					newguide.setAheadError(((Number)guide.get(20)).intValue());
					newguide.setDelayError(((Number)guide.get(21)).intValue());
					newguide.setOid(ObjectIdGenerator.generateId(getConnection()));
					// The stub built from column 1 carries only the old process oid; it is
					// replaced by the matching copy, and an oid with no copy leaves the guide
					// without a process.
					newguide.setProjectDevelopProcess((ProjectDevelopProcessVO)map.get(newguide.getProjectDevelopProcess()==null?"":newguide.getProjectDevelopProcess().getOid()));
					newguide.setProject(tempProject);
					newguide.setCompany(tempCompany);
					newguide.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
					newguide.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
					newguide.setCreator(getUser());
					newguide.setOprStatus((short) 1);
					newguide.setMClass(getMClass(new ConstReGuideVO().getMClassCode()));
					newguide.setAddInfo("setStruid", "false");

					// Role lines are fetched by the old guide oid and attached to the new guide
					// with fresh oids; only the role reference is carried over from each row.
					List<List<Object>> roleLines = this.getBfpDao().findBySQL("SELECT fOid,FROLE,fId,fStatus FROM dbo.TCONSTREGUIDEROLELINE WHERE fParent = \'"+guide.get(0)+"\'");
					if(roleLines != null && !roleLines.isEmpty()){
						Set roles = new HashSet();
						for(List<Object> roleLine : roleLines){

							ConstReGuideRoleLineVO roleLineVO = new ConstReGuideRoleLineVO();
							RoleVO temp_role = new RoleVO();
							temp_role.setOid((String)roleLine.get(1));
							roleLineVO.setRole(temp_role);
							roleLineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
							roleLineVO.setParent(newguide);
							roleLineVO.setCompany(tempCompany);
							roleLineVO.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
							roleLineVO.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
							roleLineVO.setCreator(getUser());
							roleLineVO.setOprStatus((short) 1);

							roles.add(roleLineVO);
						}
						newguide.setConstReGuideRoleLine(roles);
					}

					// Hot lines keep their codes, coordinates and index, and their process
					// reference is remapped through the same old-to-new map.
					List<List<Object>> hotLines = this.getBfpDao().findBySQL("SELECT fOid,FPROJECTDEVELOPPROCESS,FHOTCODE,FHOTNAME,FCOORDXPX,FCOORDHPX,FCOORDYPX,FCOORDWPX,fId,fStatus,FPROCESSCODE FROM dbo.TCONSTREGUIDEHOTLINE WHERE fParent = \'"+guide.get(0)+"\'");
					if(hotLines != null && !hotLines.isEmpty()){
						Set hots = new HashSet();
						for(List<Object> hotLine : hotLines){
							ConstReGuideHotLineVO hotLineVO = new ConstReGuideHotLineVO();
							hotLineVO.setHotCode(((Number)hotLine.get(2)).intValue());
							hotLineVO.setHotName((String)hotLine.get(3));
							hotLineVO.setCoordXpx(((Number)hotLine.get(4)).intValue());
							hotLineVO.setCoordHpx(((Number)hotLine.get(5)).intValue());
							hotLineVO.setCoordYpx(((Number)hotLine.get(6)).intValue());
							hotLineVO.setCoordWpx(((Number)hotLine.get(7)).intValue());
							hotLineVO.setIndex(((Number)hotLine.get(8)).intValue());
							hotLineVO.setStatus(((Number)hotLine.get(9)).shortValue());
							hotLineVO.setProcessCode((String)hotLine.get(10));
							hotLineVO.setOid(ObjectIdGenerator.generateId(getConnection()));
							hotLineVO.setParent(newguide);
							hotLineVO.setProjectDevelopProcess((ProjectDevelopProcessVO)map.get((String)hotLine.get(1)));
							hotLineVO.setCompany(tempCompany);
							hotLineVO.setCreateTime(new java.sql.Timestamp(System.currentTimeMillis()));
							hotLineVO.setLastUpdTime(new java.sql.Timestamp(System.currentTimeMillis()));
							hotLineVO.setCreator(getUser());
							hotLineVO.setOprStatus((short) 1);

							hots.add(hotLineVO);
						}
						newguide.setConstReGuideHotLine(hots);
					}
					// The guide is inserted with its role and hot line sets attached, and saveLine
					// then runs for it.
					getBfpDao().insert(newguide);
					saveLine(newguide);
				}
			}
		}else return "failed";

		return "success";
	}

	/**
	 * Finds the voucher class linked to the process's business activity, then loads every voucher
	 * of that class pointing at this process and tags each with its MClass; null is returned when
	 * no class code or no voucher is found, never an empty collection.
	 */
	public Collection findVoucherByProcess(String processOid)throws BfpException {
		// quotes are doubled so the oid can be embedded in query literals
		String safeProcessOid = String.valueOf(processOid).replace("'", "''");
		// Chained subqueries go from the process oid to FBOSINESSACTIVITY, from the activity to
		// its fmclass, and from the class to its fcode; the first row's code is used.
		List<List<String>> mClassCodes = getBfpDao().findBySQL("select fcode from tmclass where foid = " + 
				"(select fmclass from tmactivity where foid = " + 
				"(SELECT FBOSINESSACTIVITY FROM dbo.TPROJECTDEVELOPPROCESS WHERE foid = \'"+safeProcessOid+"\') )");
		if(mClassCodes == null || mClassCodes.isEmpty()) return null;
		else {
			String mClassCode = mClassCodes.get(0).get(0);
			// The class code plus "VO" names the HQL entity, and the oid is embedded as an escaped
			// literal instead of being bound as a parameter.
			String hql = "from "+mClassCode+"VO vo where vo.developProcess.oid = \'"+safeProcessOid+"\'";
			Collection<IBfpValueObject> vouchers = getBfpDao().findByHQL(hql, new Object[0]);
			if(vouchers==null || vouchers.isEmpty()) return null;
			else{
				for (IBfpValueObject bfpValueObject : vouchers) {
					bfpValueObject.setMClass(getMClass(mClassCode));
				}

				return vouchers;
			}
		}
	}

	/* 该节点下面所有的有效单据数 */
	public int getVoucherNumByDevelopProcess(final String mClassCode,final ProjectDevelopProcessVO process)throws BfpException {
		// Counts vouchers of the given entity name whose process lies under this node (its struId
		// followed by %) within its project and whose status is 3; unlike findVoucherByProcess,
		// mClassCode is used as the entity name without "VO" appended, and the process and its
		// project must be non-null.
		String hql = "select vo.oid from "+mClassCode+" vo where vo.developProcess.struId like \'"+String.valueOf(process.getStruId()).replace("'", "''")+"%\' and vo.developProcess.project.oid = ? and vo.status = 3";
		Collection<IBfpValueObject> vouchers = getBfpDao().findByHQL(hql,new Object[] {process.getProject().getOid()});

		 return vouchers.size();
	}

	/* 判断是否为末级节点 */
	public boolean checkIsLastNode(final ProjectDevelopProcessVO process) throws BfpException{
		// Returns true when the node has the greatest struId among its siblings in the project:
		// the LIKE pattern is the parent prefix plus four single-character wildcards, rows come
		// back in descending struId order, and the first oid is compared with this node's. Among
		// "00010001" to "00010003", only "00010003" gives true. A null process gives false, and a
		// struId under four characters makes substring throw.
		if(process == null) return false;
		String struidPerfix = process.getStruId().substring(0,process.getStruId().length()-4);
		String sql = "SELECT FOID FROM TPROJECTDEVELOPPROCESS WHERE FSTRUID LIKE \'"+struidPerfix.replace("'", "''")+"____\' AND FPROJECT = ? ORDER BY FSTRUID DESC";
		List<List<String>> list = this.getBfpDao().findBySQL(sql, process.getProject().getOid());
		if(list!=null&&!list.isEmpty()&&process.getOid().equals(list.get(0).get(0))){
			return true;			
		}else{
			return false;
		}
	}

	/**
	 * 取得指定的工序的完成期限
	 * @param processOids
	 * @return
	 * @throws BfpException
	 */
	public List getProcessDeadline(String processOids) throws BfpException{
		// Returns rows of plan end date and process oid from TProjectPlanline for the oids in a
		// comma-separated list, which toSqlLiteralList rebuilds as quoted literals.
		String sql = "SELECT fplanEndDate,fdevelopProcess from TProjectPlanline where FDEVELOPPROCESS in ("+toSqlLiteralList(processOids)+")";
		return getBfpDao().findBySQL(sql);
	}

	/**
	 * 将逗号分隔的oid列表转换为SQL字符串常量列表
	 */
	private String toSqlLiteralList(String values) {
		// Null input yields the literal null, so the IN list matches no row.
		if (values == null) return "null";
		String[] parts = StringUtils.split(values, ",");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			// Each part is trimmed, one pair of surrounding quotes is removed and doubled quotes
			// inside are collapsed, then every quote is doubled again and the part is wrapped in
			// quotes: "a, 'b' ,c'd" becomes 'a','b','c''d', and "'x''y'" becomes 'x''y'.
			String v = parts[i].trim();
			if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
				v = v.substring(1, v.length() - 1).replace("''", "'");
			}
			if (sb.length() > 0) sb.append(",");
			sb.append('\'').append(v.replace("'", "''")).append('\'');
		}
		return sb.toString();
	}
}
