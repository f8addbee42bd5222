/*
 * Turns one or more source business objects into new target objects by following a configured
 * relation: the relation's type picks one of four builders, and its lines say which fields and
 * detail rows to fill and how. Every builder starts from generate1To1Voucher, which creates the
 * target header, builds one target detail per source detail in a first pass, then fills header and
 * detail fields in a second pass. That pass matches each target detail to its source detail
 * through RelationVO rows kept in the header's addInfo under "relationVOs". When lines are marked
 * as group items, the builders merge target details with equal group values, sum the combine
 * fields, and may split the result into several cloned headers. dealSelExpression is a separate
 * check meant to run on the same sources before generation, and getQuantity sums earlier relation
 * rows so repeated generation from one source line only takes the quantity that is left.
 */
package org.evlaren.workflow.engine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.vo.IHdVoucherDetailVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.core.WfVoucherRelationLine;

/**
 * Stateless apart from the cached relationDao, so one instance can be reused across calls;
 * getBfpException, getMClass, getLoginNo, getConnection and getActivity are not declared here and
 * come from BfpDomain.
 */
public class GenerateVoucherService extends BfpDomain {
	
	/**
	 * Filled lazily by getRelationDao on first use and kept for the life of this instance.
	 */
	private RelationDao relationDao;

	/**
	 * Checks the inputs and then dispatches on the relation type, always returning a collection.
	 * Types 1 and 2 produce exactly one object, types 3 and 4 may produce several; an empty or
	 * null source collection is rejected before the relation is even looked at, so that case gets
	 * the first error code, not the missing-relation one.
	 */
	public Collection generateVoucher(WfVoucherRelation wfVoucherRelation,
			Collection scrDataVOs) throws BfpException {
		if (scrDataVOs == null || scrDataVOs.size() == 0) {
			throw getBfpException("B-SYS-#GEN#-000000");
		}
		if (wfVoucherRelation == null) {
			throw getBfpException("B-SYS-#GEN#-000002");
		}
		Collection results = new ArrayList();
		IBfpValueObject result;
		// Types 1 and 3 take a single source, types 2 and 4 take many. Any other type value,
		// including 0, reaches the default branch and fails.
		switch (wfVoucherRelation.getReltionType()) {
		case 1:
			// A one-source relation given two or more sources fails here instead of quietly using
			// the first one.
			if (scrDataVOs.size() != 1) {
				throw getBfpException("B-SYS-#GEN#-000001");
			}
			result = generate1To1Voucher(wfVoucherRelation,
					(IBfpValueObject) scrDataVOs.iterator().next());
			results.add(result);
			break;
		case 2:
			result = generateNTo1Voucher(wfVoucherRelation, scrDataVOs);
			results.add(result);
			break;
		case 3:
			if (scrDataVOs.size() != 1) {
				throw getBfpException("B-SYS-#GEN#-000001");
			}
			results = generate1ToNVoucher(wfVoucherRelation,
					(IBfpValueObject) scrDataVOs.iterator().next());
			break;
		case 4:
			results = generateNToNVoucher(wfVoucherRelation, scrDataVOs);
			break;
		default:
			throw getBfpException("S-SYS-#BFP#-000004");
		}
		return results;
	}
	
	/**
	 * Builds a single target object from one source in two passes over the relation lines, with
	 * the same iteration order for both passes. Pass one creates a target detail for every source
	 * detail and records a RelationVO per pair. Pass two sets header fields and then detail
	 * fields, finding each detail's source through those RelationVOs, so the passes cannot be
	 * swapped or merged. The other three builders call this method and work on its result.
	 */
	protected IBfpValueObject generate1To1Voucher(
			WfVoucherRelation wfVoucherRelation, IBfpValueObject srcDataVO) throws BfpException {
		//表头
		try {
			/*      中间表添加        */
			MClass scrClass = wfVoucherRelation.getSrcClass();
			MClass targetClass = wfVoucherRelation.getTargetClass();
			ArrayList arRelationVOs = new ArrayList();
			// Both classes are looked up again by code through the inherited getMClass. The
			// class-name build, the property lookups and the source-class oid written onto the
			// header below all use these looked-up copies, not the objects held by the relation.
			scrClass = getMClass(scrClass.getCode());
			targetClass = getMClass(targetClass.getCode());
			// 根据规则产生数据目标prepareData
			Class clazz = Class.forName(targetClass.getPackageName() + ".vo."
					+ targetClass.getCode() + "VO");
			// The value-object class is found by naming convention: package plus ".vo." plus class
			// code plus "VO". For example, package "a.b" with code "Order" gives "a.b.vo.OrderVO".
			// That class needs an accessible no-argument constructor, or newInstance fails and the
			// error is wrapped into a BfpException.
			IBfpValueObject destDataVO = (IBfpValueObject) clazz.newInstance();
			destDataVO.setMClass(targetClass);
			BfpValueObjectUtils.initialVO(destDataVO, getLoginNo()); // 给destDataVO赋initial默认值
			destDataVO.setOprStatus((short) 1); // 设置目标数据的动作状态
			// The header oid has to be assigned here, before any detail is built, because every
			// detail's parent and every RelationVO's destination header oid come from it.
			destDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			
			/*      中间表添加        */
			if(destDataVO instanceof IVoucherVO){
				((IVoucherVO)destDataVO).setSrcMActivityOid(getActivity().getOid());
				((IVoucherVO)destDataVO).setSrcMClassOid(scrClass.getOid());
				((IVoucherVO)destDataVO).setVocherSource((short) 2);
				((IVoucherVO)destDataVO).setSrcVoucherOid(srcDataVO.getOid());
				// The source voucher oid is always copied onto a voucher target, but the readable
				// voucher ID only when the source is itself a voucher. The source marker 2 set
				// just above is what separates this path from the 3 and 4 that the other builders
				// write.
				if(srcDataVO instanceof IVoucherVO){
					((IVoucherVO)destDataVO).setSrcVoucherID(((IVoucherVO)srcDataVO).getVoucherID());
				}
			}
			
			// A single expression evaluator, initialised with the current login, serves every line
			// of the second pass. The first pass does not use it.
			ExpressionDomain expressionDomain = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			expressionDomain.initial(getLoginNo());
			Set wfVoucherRelationLines=wfVoucherRelation.getLines();
			// 产生表身明细行
			Iterator itVoucherRelationLines = wfVoucherRelationLines
					.iterator();
			// First pass: only lines whose target property is a detail collection do anything
			// here; header and dotted lines are left for the second pass.
			while (itVoucherRelationLines.hasNext()) {
				WfVoucherRelationLine wfVoucherRelationLine = (WfVoucherRelationLine) itVoucherRelationLines
						.next();
				MProperty targetProperty = wfVoucherRelationLine
						.getProperty();
				String propertyPath = wfVoucherRelationLine
						.getPropertyPath();
				String expression = wfVoucherRelationLine.getExpression();
				short srcType = wfVoucherRelationLine.getSrcType();
				// Lines with srcType 0, or missing a path or an expression, are ignored by both
				// passes.
				if (srcType != 0
						 && propertyPath != null
						&& expression != null) {
					// In this pass the target property is looked up by the line's own property
					// code. The second pass looks it up by propertyPath instead.
					targetProperty = MetadataUtils.getProperty(targetClass,
							targetProperty.getCode());
					if ((targetProperty != null)
							&& (targetProperty.getMRelation() != null)) {
						if (targetProperty.getMRelation()
								.getMAssociationKindCon() == 2) { // 只处理属性为单据明细的转换条目
							// Here the expression is read as a plain bean property path on the
							// source (for example "lines"), not evaluated by the expression
							// evaluator, and it must yield a Collection or the line is skipped.
							Object srcDetails = PropertyUtils.getProperty(
									srcDataVO, expression);
							Object destDetails = PropertyUtils.getProperty(
									destDataVO, propertyPath);
							if ((srcDetails != null)
									&& (srcDetails instanceof Collection)) {
								Iterator itSrcDetails = ((Collection) srcDetails)
										.iterator();
								// When the target has no detail collection yet, a new HashSet is
								// used. It only becomes visible on the header through the
								// setProperty after the loop.
								if (destDetails == null) {
									destDetails = new HashSet();
								}
								while (itSrcDetails.hasNext()) {
									IBfpValueObject srcDetail = (IBfpValueObject) itSrcDetails
											.next();
									// The detail class name is built from the related class with
									// the same ".vo." plus code plus "VO" rule as the header.
									Class clazzDetail = Class.forName(targetProperty
											.getMRelation().getMClass()
											.getPackageName()
											+ ".vo."
											+ targetProperty.getMRelation()
													.getMClass().getCode()
											+ "VO");
									IDetailValueObject targetDetailObject = (IDetailValueObject) clazzDetail
											.newInstance();
									// Every new detail points back to the new header, is marked
									// with operation status 1 like the header, and gets its own
									// oid from the same generator.
									org.apache.commons.beanutils.BeanUtils.setProperty(targetDetailObject,
											"parent",
											destDataVO);
									targetDetailObject.setMClass(targetProperty
											.getMRelation().getMClass());
									targetDetailObject
											.setOprStatus((short) 1); // 初始化新增

									targetDetailObject.setOid(ObjectIdGenerator
											.generateId(getConnection()));
									// Only IHdVoucherDetailVO details keep the oid of the source
									// line they came from; other detail types rely on the
									// RelationVO alone for that link.
									if (targetDetailObject instanceof IHdVoucherDetailVO) {
										((IHdVoucherDetailVO)targetDetailObject).setSrcVoucherLineOid(srcDetail.getOid());
									}
									
									// Source detail addInfo keys starting with "fillItem:" are
									// copied straight onto the targets. A key with a dot goes to
									// the new detail, using the text after the first dot, so
									// "fillItem:lines.price" sets "price". Null values are not
									// copied.
									Iterator it = srcDetail.getAddInfo().keySet().iterator();
									while (it.hasNext()) {
										String key = (String) it.next();
										if (key.startsWith("fillItem:") && key.indexOf(".") != -1) {
											Object o = srcDetail.getAddInfo().get(
													key);
											if (o != null) {
												org.apache.commons.beanutils.BeanUtils
														.setProperty(
																targetDetailObject,
																key
																		.substring(
																				key
																						.indexOf(".") + 1,
																				key
																						.length()),
																o);
											}
										}
										// A "fillItem:" key without a dot is written to the
										// header; the first nine characters, "fillItem:", are
										// dropped, so "fillItem:remark" sets "remark". When
										// several source details carry the same key, the last
										// detail iterated wins.
										if (key.startsWith("fillItem:") && key.indexOf(".") == -1) {
											Object o = srcDetail.getAddInfo().get(
													key);
											if (o != null) {
												org.apache.commons.beanutils.BeanUtils
														.setProperty(
																destDataVO,
																key
																		.substring(9,key
																						.length()),
																o);
											}
										}
									}
									((Collection) destDetails)
											.add(targetDetailObject);
									// One RelationVO per new detail links source header and detail
									// oids to target header and detail oids; the second pass and
									// all grouping steps find details only through these rows.
									RelationVO relationVO=new RelationVO();
									relationVO.setOid(ObjectIdGenerator
											.generateId(getConnection()));
									relationVO.setSrcMClassCode(wfVoucherRelation.getSrcClass().getCode());
									relationVO.setDestMClassCode(wfVoucherRelation.getTargetClass().getCode());
									relationVO.setSrcDataVOOid(srcDataVO.getOid());
									relationVO.setDestDataVOOid(destDataVO.getOid());
									relationVO.setSrcDataDetailVOOid(srcDetail.getOid());
									relationVO.setDestDataDetailVOOid(targetDetailObject.getOid());
									relationVO.setCompanyOid(srcDataVO.getCompany().getOid());
									arRelationVOs.add(relationVO);
								}
								// The filled collection is written back onto the header under the
								// property code, after all source details have been added.
								org.apache.commons.beanutils.BeanUtils.setProperty(destDataVO, targetProperty
										.getCode(), destDetails);
							}
						}
					}
				}
			}
			// 按转换条目给表头和表身赋值
			Iterator itSecondVoucherRelationLines = wfVoucherRelationLines
					.iterator();
			// Second pass, over the same lines. It needs the details built above to exist and
			// relies on arRelationVOs holding one row per detail.
			while (itSecondVoucherRelationLines.hasNext()) {
				WfVoucherRelationLine wfVoucherRelationLine = (WfVoucherRelationLine) itSecondVoucherRelationLines
						.next();
				MProperty targetProperty = wfVoucherRelationLine
						.getProperty();
				String propertyPath = wfVoucherRelationLine
						.getPropertyPath();
				String expression = wfVoucherRelationLine.getExpression();
				short srcType = wfVoucherRelationLine.getSrcType();
				if (srcType != 0
						&& propertyPath != null
						&& expression != null) {
					// This lookup uses propertyPath, not the property code. In the srcType 1
					// branches the default value expression of the property found here is what
					// gets evaluated.
					targetProperty = MetadataUtils.getProperty(targetClass,
							propertyPath);
					
					// An undotted path is a header field; detail collection properties were
					// already handled in the first pass and are skipped by the inner check.
					if (propertyPath.indexOf(".") == -1) { // 过滤掉属性为单据明细的转换条目
						if (!((targetProperty != null)
								&& (targetProperty.getMRelation() != null) && (targetProperty
								.getMRelation().getMAssociationKindCon() == 2))) { // 过滤掉属性为单据扩展明细的条目
							String tempExpression=null;
							Object o = null;
							// srcType 1 evaluates the target property's default value expression
							// with no source object. Every other nonzero srcType evaluates the
							// line's expression against the source header.
							switch (srcType) {
							case 1:
								tempExpression=targetProperty.getDefaultValue();//默认值表达式
								o =  expressionDomain.getValue(tempExpression);
								break;
							default:
								tempExpression=expression;
								o = expressionDomain.getValue(tempExpression,srcDataVO);
								break;
							}
							// A null result leaves the field as initialVO or a fillItem set it,
							// rather than clearing it.
							if(o!=null){
								org.apache.commons.beanutils.BeanUtils
								.setProperty(destDataVO, targetProperty
										.getCode(), o);
							}
						}
					} else {
						// 处理扩展行
						String tempExpression=null;
						Object o = null;
						String[] dest = StringUtils.split(propertyPath, ".");
						// Dotted paths must have exactly two parts, "detailProperty.field"; deeper
						// or malformed paths are skipped.
						if (dest.length != 2) {
							continue;
						}
						switch (srcType) {
						case 1:
							tempExpression=targetProperty.getDefaultValue();//默认值表达式
							o =  expressionDomain.getValue(tempExpression);
							if (dest.length != 2) {
								continue;
							}
							// The default value is evaluated once and the same object is set on
							// every detail in the named collection.
							Collection destDetails = (Collection) PropertyUtils
									.getProperty(destDataVO,dest[0]);
							Iterator temp=destDetails.iterator();
							while(temp.hasNext()){
								Object tempo=temp.next();
								org.apache.commons.beanutils.BeanUtils
								.setProperty(tempo, dest[1], o);
							}
						    break;
						default ://取来源表达式
							tempExpression=expression;
							// The expression is split the same way, for example "lines.qty": the
							// first part names the source property read from the header, the
							// second the field read from each source detail.
							String[] src = StringUtils.split(tempExpression, ".");
							Object details = PropertyUtils.getProperty(srcDataVO,src[0]);
							HashMap hsSrc=new HashMap();
							if(details instanceof Collection){
								Iterator itdetails=((Collection)details).iterator();
								while(itdetails.hasNext()){
									IBfpValueObject detail=(IBfpValueObject)itdetails.next();
									// Maps each source detail oid to its field value. The map
									// stays empty when the first part does not name a collection.
									hsSrc.put(detail.getOid(), PropertyUtils.getProperty(detail,src[1]));
								}
							}
							o =  details;
							Collection destDetails2 = (Collection) PropertyUtils.getProperty(destDataVO,dest[0]);
							if (destDetails2 != null) {
								// When the source part is a collection, each target detail is
								// paired with its source detail through the RelationVO whose
								// destination detail oid matches.
								if(o instanceof Collection){//来源是集合
									Iterator desttemp = destDetails2.iterator();
									while(desttemp.hasNext()){
										IBfpValueObject destDetail=(IBfpValueObject)desttemp.next();
										for(int i = 0 ; i < arRelationVOs.size() ; i++){
											RelationVO relationVO=(RelationVO)arRelationVOs.get(i);
											// Each target detail has one RelationVO, so the search
											// stops at the first match. A null source value leaves
											// the target field unset.
											if(destDetail.getOid().equals(relationVO.getDestDataDetailVOOid())){ //找到赋值位置
												if(hsSrc.get(relationVO.getSrcDataDetailVOOid())!=null){
													org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1], hsSrc.get(relationVO.getSrcDataDetailVOOid()));
													MProperty srcProperty = MetadataUtils.getProperty(
															scrClass,tempExpression);
													// The source property is looked up with the full
													// expression. Only when both it and the target
													// property are quantities is the copied value
													// replaced by an outstanding quantity, which is also
													// stored on the RelationVO.
													if(srcProperty.isQty()&&targetProperty.isQty() ){ //来源表达式和目标都是数量设置关联表数量
														BigDecimal big = null;
														Iterator iter=((Collection) details).iterator();
														while(iter.hasNext()){
															IBfpValueObject srcTemp=(IBfpValueObject)iter.next();
															// A "splitBillQty" BigDecimal in the source detail's
															// addInfo is taken as the quantity to carry over, in
															// place of any calculation.
															if(srcTemp.getOid().equals(relationVO.getSrcDataDetailVOOid()) && srcTemp.getAddInfo().get("splitBillQty")!=null){
																big = (BigDecimal)srcTemp.getAddInfo().get("splitBillQty");
																break;
															}
														}
														// Without splitBillQty the quantity is the source
														// value minus what earlier relation rows already
														// took. For example, a source quantity of 10 with
														// stored rows of 3 and 2 gives 10 - 5 = 5 on both
														// the detail and the RelationVO.
														if(big == null){
															big = getQuantity(relationVO.getSrcMClassCode(),relationVO.getDestMClassCode(),relationVO.getSrcDataVOOid(),relationVO.getSrcDataDetailVOOid());
															relationVO.setQuantity(((BigDecimal)hsSrc.get(relationVO.getSrcDataDetailVOOid())).subtract(big));
															org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1],((BigDecimal)hsSrc.get(relationVO.getSrcDataDetailVOOid())).subtract(big));
														}else{
															relationVO.setQuantity(big);
															org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1],big);
														}
														
														// The source and target property oids are recorded
														// only in this quantity case; the other relation
														// rows leave them unset.
														relationVO.setSrcMProperyOid(srcProperty.getOid());
														relationVO.setDestMProperyOid(targetProperty.getOid());
													}
												}
												break;
											}
										}
									}
								}else{ //不是集合 如存货的名称
									// When the source part is not a collection, the value read
									// from the header's first path part is set on every target
									// detail whose relation points at this source header.
									Iterator desttemp = destDetails2.iterator();
									while(desttemp.hasNext()){
										IBfpValueObject destDetail=(IBfpValueObject)desttemp.next();
										for(int i = 0 ; i < arRelationVOs.size() ; i++){
											RelationVO relationVO=(RelationVO)arRelationVOs.get(i);
											if(destDetail.getOid().equals(relationVO.getDestDataDetailVOOid()) && relationVO.getSrcDataVOOid().equals(srcDataVO.getOid())){ //找到赋值位置
												org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1], o);
												break;
											}
										}
									}
								}
							}
							break;
						}
					}
				}
			}
			// The relation rows ride on the header's addInfo so that callers and the grouping
			// builders can read them back.
			destDataVO.setAddInfo("relationVOs", arRelationVOs);
			// Header-level "fillItem:" keys on the source are applied last, so they override
			// anything the relation lines set on the same header field. Null values are skipped.
			Iterator it = srcDataVO.getAddInfo().keySet().iterator();
			while (it.hasNext()) {
				String key = (String) it.next();
				if (key.startsWith("fillItem:") && key.indexOf(".") == -1) {
					Object o = srcDataVO.getAddInfo().get(key);
					if (o != null) {
						org.apache.commons.beanutils.BeanUtils.setProperty(
								destDataVO, key
										.substring(9, key.length()), o);
					}
				}
			}
			return destDataVO;
		}catch(BfpException e){
			throw e;
		}catch (Exception ee) {
			throw new BfpException(ee);
		}
	}

	/**
	 * Merges all sources into a single target object. Header setup happens once, then both passes
	 * from the single-source builder run again for each source against the same header and the
	 * same relation list, so details from all sources accumulate under one header. Afterwards, if
	 * any line is a group item, details with equal group values are merged.
	 */
	protected IBfpValueObject generateNTo1Voucher(
			WfVoucherRelation wfVoucherRelation, Collection srcDataVOs)throws BfpException{
		try{
			MClass scrClass = wfVoucherRelation.getSrcClass();
			MClass targetClass = wfVoucherRelation.getTargetClass();
			ExpressionDomain expressionDomain = (ExpressionDomain) BeanFactoryUtil
					._singleton().getBean("expressionDomain");
			expressionDomain.initial(getLoginNo());
			scrClass = getMClass(scrClass.getCode());
			targetClass = getMClass(targetClass.getCode());
			// 根据规则产生数据目标prepareData
			Class clazz = Class.forName(targetClass.getPackageName() + ".vo."
					+ targetClass.getCode() + "VO");
			
			ArrayList arRelationVOs = new ArrayList();
			IBfpValueObject destDataVO = (IBfpValueObject) clazz.newInstance();
			destDataVO.setMClass(targetClass);
			BfpValueObjectUtils.initialVO(destDataVO, getLoginNo()); // 给destDataVO赋initial默认值
			destDataVO.setOprStatus((short) 1); // 设置目标数据的动作状态
			destDataVO.setOid(ObjectIdGenerator.generateId(getConnection()));
			
			// Collects the source oids and voucher IDs as comma-joined lists. The trailing comma
			// is removed below, so "a,b," becomes "a,b". The voucher IDs are set only when at
			// least one source is a voucher.
			String srcVoucherOid = "";
			String srcVoucherID = "";
			Iterator itSourceData = srcDataVOs.iterator();
			while(itSourceData.hasNext()){
				IBfpValueObject srcDataVO = (IBfpValueObject)itSourceData
						.next();
				srcVoucherOid += srcDataVO.getOid()+",";
				if(srcDataVO instanceof IVoucherVO){
					srcVoucherID += ((IVoucherVO)srcDataVO).getVoucherID()+",";
				}
			}
			
			/*      中间表添加        */
			if(destDataVO instanceof IVoucherVO){
				((IVoucherVO)destDataVO).setSrcMActivityOid(getActivity().getOid());
				((IVoucherVO)destDataVO).setSrcMClassOid(scrClass.getOid());
				((IVoucherVO)destDataVO).setVocherSource((short) 4);
				if(srcVoucherOid != null){
					((IVoucherVO)destDataVO).setSrcVoucherOid(srcVoucherOid.substring(0, srcVoucherOid.length()-1));
				}
				if(srcVoucherID.length() > 0){
					((IVoucherVO)destDataVO).setSrcVoucherID(srcVoucherID.substring(0, srcVoucherID.length()-1));
				}
			}
			
			// The header and arRelationVOs are shared across this loop; each source adds its own
			// details and relation rows to them.
			itSourceData = srcDataVOs.iterator();
			while(itSourceData.hasNext()){
				IBfpValueObject srcDataVO = (IBfpValueObject)itSourceData
						.next();
				Set wfVoucherRelationLines=wfVoucherRelation.getLines();
				// 产生表身明细行
				Iterator itVoucherRelationLines = wfVoucherRelationLines
						.iterator();
				while (itVoucherRelationLines.hasNext()) {
					WfVoucherRelationLine wfVoucherRelationLine = (WfVoucherRelationLine) itVoucherRelationLines
							.next();
					MProperty targetProperty = wfVoucherRelationLine
							.getProperty();
					String propertyPath = wfVoucherRelationLine
							.getPropertyPath();
					String expression = wfVoucherRelationLine.getExpression();
					short srcType = wfVoucherRelationLine.getSrcType();
					if (srcType != 0
							&& propertyPath != null
							&& expression != null) {
						targetProperty = MetadataUtils.getProperty(targetClass,
								targetProperty.getCode());
						if ((targetProperty != null)
								&& (targetProperty.getMRelation() != null)) {
							if (targetProperty.getMRelation()
									.getMAssociationKindCon() == 2) { // 只处理属性为单据明细的转换条目
								Object srcDetails = PropertyUtils.getProperty(
										srcDataVO, expression);
								// From the second source on, the detail collection is read back
								// from the header, so new details are added to what earlier
								// sources produced rather than starting a new set.
								Object destDetails = PropertyUtils.getProperty(
										destDataVO, propertyPath);
								if ((srcDetails != null)
										&& (srcDetails instanceof Collection)) {
									Iterator itSrcDetails = ((Collection) srcDetails)
											.iterator();
									if (destDetails == null) {
										destDetails = new HashSet();
									}
									while (itSrcDetails.hasNext()) {
										IBfpValueObject srcDetail = (IBfpValueObject) itSrcDetails
												.next();
										Class clazzDetail = Class.forName(targetProperty
												.getMRelation().getMClass()
												.getPackageName()
												+ ".vo."
												+ targetProperty.getMRelation()
														.getMClass().getCode()
												+ "VO");
										IDetailValueObject targetDetailObject = (IDetailValueObject) clazzDetail
												.newInstance();
										org.apache.commons.beanutils.BeanUtils.setProperty(targetDetailObject,
												"parent",
												destDataVO);
										targetDetailObject.setMClass(targetProperty
												.getMRelation().getMClass());
										targetDetailObject
												.setOprStatus((short) 1); // 初始化新增

										targetDetailObject.setOid(ObjectIdGenerator
												.generateId(getConnection()));
										if (targetDetailObject instanceof IHdVoucherDetailVO) {
											((IHdVoucherDetailVO)targetDetailObject).setSrcVoucherLineOid(srcDetail.getOid());
										}
										
										Iterator it = srcDetail.getAddInfo().keySet().iterator();
										while (it.hasNext()) {
											String key = (String) it.next();
											if (key.startsWith("fillItem:") && key.indexOf(".") != -1) {
												Object o = srcDetail.getAddInfo().get(
														key);
												if (o != null) {
													org.apache.commons.beanutils.BeanUtils
															.setProperty(
																	targetDetailObject,
																	key
																			.substring(
																					key
																							.indexOf(".") + 1,
																					key
																							.length()),
																	o);
												}
											}
											if (key.startsWith("fillItem:") && key.indexOf(".") == -1) {
												Object o = srcDetail.getAddInfo().get(
														key);
												if (o != null) {
													org.apache.commons.beanutils.BeanUtils
															.setProperty(
																	destDataVO,
																	key
																			.substring(9,key
																							.length()),
																	o);
												}
											}
										}
										((Collection) destDetails)
												.add(targetDetailObject);
										RelationVO relationVO=new RelationVO();
										relationVO.setOid(ObjectIdGenerator
												.generateId(getConnection()));
										relationVO.setSrcMClassCode(wfVoucherRelation.getSrcClass().getCode());
										relationVO.setDestMClassCode(wfVoucherRelation.getTargetClass().getCode());
										relationVO.setSrcDataVOOid(srcDataVO.getOid());
										relationVO.setDestDataVOOid(destDataVO.getOid());
										relationVO.setSrcDataDetailVOOid(srcDetail.getOid());
										relationVO.setDestDataDetailVOOid(targetDetailObject.getOid());
										// The company on each relation row comes from that
										// detail's own source header, so rows in one target can
										// carry different companies.
										relationVO.setCompanyOid(srcDataVO.getCompany().getOid());
										arRelationVOs.add(relationVO);
									}
									org.apache.commons.beanutils.BeanUtils.setProperty(destDataVO, targetProperty
											.getCode(), destDetails);
								}
							}
						}
					}
				}
				// 按转换条目给表头和表身赋值
				Iterator itSecondVoucherRelationLines = wfVoucherRelationLines
						.iterator();
				while (itSecondVoucherRelationLines.hasNext()) {
					WfVoucherRelationLine wfVoucherRelationLine = (WfVoucherRelationLine) itSecondVoucherRelationLines
							.next();
					MProperty targetProperty = wfVoucherRelationLine
							.getProperty();
					String propertyPath = wfVoucherRelationLine
							.getPropertyPath();
					String expression = wfVoucherRelationLine.getExpression();
					short srcType = wfVoucherRelationLine.getSrcType();
					if (srcType != 0
							&& propertyPath != null
							&& expression != null) {
						targetProperty = MetadataUtils.getProperty(targetClass,
								propertyPath);
						
						if (propertyPath.indexOf(".") == -1) { // 过滤掉属性为单据明细的转换条目
							if (!((targetProperty != null)
									&& (targetProperty.getMRelation() != null) && (targetProperty
									.getMRelation().getMAssociationKindCon() == 2))) { // 过滤掉属性为单据扩展明细的条目
								String tempExpression=null;
								Object o = null;
								switch (srcType) {
								case 1:
									tempExpression=targetProperty.getDefaultValue();//默认值表达式
									o =  expressionDomain.getValue(tempExpression);
									break;
								default:
									tempExpression=expression;
									o = expressionDomain.getValue(tempExpression,srcDataVO);
									break;
								}
								// Unlike the single-source builder, the header field is set even
								// when the result is null. Because every source runs this, the
								// last source in iteration order decides each header field.
								org.apache.commons.beanutils.BeanUtils
										.setProperty(destDataVO, targetProperty
												.getCode(), o);
							}
						} else {
							// 处理扩展行
							String tempExpression=null;
							Object o = null;
							String[] dest = StringUtils.split(propertyPath, ".");
							if (dest.length != 2) {
								continue;
							}
							switch (srcType) {
							case 1:
								tempExpression=targetProperty.getDefaultValue();//默认值表达式
								o =  expressionDomain.getValue(tempExpression);
								if (dest.length != 2) {
									continue;
								}
								Collection destDetails = (Collection) PropertyUtils
										.getProperty(destDataVO,dest[0]);
								Iterator temp=destDetails.iterator();
								while(temp.hasNext()){
									Object tempo=temp.next();
									org.apache.commons.beanutils.BeanUtils
									.setProperty(tempo, dest[1], o);
								}
							    break;
							default ://取来源表达式
								tempExpression=expression;
								String[] src = StringUtils.split(tempExpression, ".");
								Object details = PropertyUtils.getProperty(srcDataVO,src[0]);
								HashMap hsSrc=new HashMap();
								if(details instanceof Collection){
									Iterator itdetails=((Collection)details).iterator();
									while(itdetails.hasNext()){
										IBfpValueObject detail=(IBfpValueObject)itdetails.next();
										hsSrc.put(detail.getOid(), PropertyUtils.getProperty(detail,src[1]));
									}
								}
								o =  details;
								Collection destDetails2 = (Collection) PropertyUtils.getProperty(destDataVO,dest[0]);
								if(o instanceof Collection){//来源是集合
									Iterator desttemp = destDetails2.iterator();
									while(desttemp.hasNext()){
										IBfpValueObject destDetail=(IBfpValueObject)desttemp.next();
										for(int i = 0 ; i < arRelationVOs.size() ; i++){
											RelationVO relationVO=(RelationVO)arRelationVOs.get(i);
											if(destDetail.getOid().equals(relationVO.getDestDataDetailVOOid())){ //找到赋值位置
												if(hsSrc.get(relationVO.getSrcDataDetailVOOid())!=null){
													org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1], hsSrc.get(relationVO.getSrcDataDetailVOOid()));
													MProperty srcProperty = MetadataUtils.getProperty(
															scrClass,tempExpression);
													if(srcProperty.isQty()&&targetProperty.isQty() ){ //来源表达式和目标都是数量设置关联表数量
														BigDecimal big = null;
														Iterator iter=((Collection) details).iterator();
														while(iter.hasNext()){
															IBfpValueObject srcTemp=(IBfpValueObject)iter.next();
															if(srcTemp.getOid().equals(relationVO.getSrcDataDetailVOOid()) && srcTemp.getAddInfo().get("splitBillQty")!=null){
																big = (BigDecimal)srcTemp.getAddInfo().get("splitBillQty");
																break;
															}
														}
														if(big == null){
															big = getQuantity(relationVO.getSrcMClassCode(),relationVO.getDestMClassCode(),relationVO.getSrcDataVOOid(),relationVO.getSrcDataDetailVOOid());
															relationVO.setQuantity(((BigDecimal)hsSrc.get(relationVO.getSrcDataDetailVOOid())).subtract(big));
															org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1],((BigDecimal)hsSrc.get(relationVO.getSrcDataDetailVOOid())).subtract(big));
														}else{
															relationVO.setQuantity(big);
															org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1],big);
														}
														
														relationVO.setSrcMProperyOid(srcProperty.getOid());
														relationVO.setDestMProperyOid(targetProperty.getOid());
													}
												}
												break;
											}
										}
									}
								}else{ //不是集合 如存货的名称
									Iterator desttemp = destDetails2.iterator();
									while(desttemp.hasNext()){
										IBfpValueObject destDetail=(IBfpValueObject)desttemp.next();
										for(int i = 0 ; i < arRelationVOs.size() ; i++){
											RelationVO relationVO=(RelationVO)arRelationVOs.get(i);
											// The extra source-header check keeps a scalar from
											// one source from being written onto details that came
											// from another source.
											if(destDetail.getOid().equals(relationVO.getDestDataDetailVOOid()) && relationVO.getSrcDataVOOid().equals(srcDataVO.getOid())){ //找到赋值位置
												org.apache.commons.beanutils.BeanUtils.setProperty(destDetail, dest[1], o);
												break;
											}
										}
									}
								}
								break;
							}
						}
					}
				}
				
				// Header "fillItem:" keys are copied for each source, null values included, so the
				// last source's value for a key wins.
				Iterator it = srcDataVO.getAddInfo().keySet().iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					if (key.startsWith("fillItem:") && key.indexOf(".") == -1) {
						Object o = srcDataVO.getAddInfo().get(key);
						org.apache.commons.beanutils.BeanUtils.setProperty(
								destDataVO, key
										.substring(9, key.length()), o);
					}
				}
			}
			// The full relation list is stored before grouping; when grouping runs it replaces
			// this entry with the rows that still point at kept details.
			destDataVO.setAddInfo("relationVOs", arRelationVOs);
			// 分组处理
			Collection wfVoucherRelationLines=wfVoucherRelation.getLines();
			ArrayList arGroup=new ArrayList(); // 分组的属性
			ArrayList arCombine=new ArrayList(); // 分组合并的属性
			Iterator it = wfVoucherRelationLines.iterator();
			while(it.hasNext()){
				WfVoucherRelationLine wfVoucherRelationLine=(WfVoucherRelationLine)it.next();
				String propertyPath=wfVoucherRelationLine.getPropertyPath();
				boolean group=wfVoucherRelationLine.isGroupItem();
				boolean combine=wfVoucherRelationLine.isCombineItem();
				if(group){
					arGroup.add(propertyPath);
				}
				if(combine){
					arCombine.add(propertyPath);
				}
			}
			// Without any group line the merged header is returned as built. With group lines,
			// every detail collection property named in a group path is regrouped.
			if(arGroup.size()!=0){
				Iterator itPropertys = targetClass.getMPropertyList().iterator();
				while(itPropertys.hasNext()){
					MProperty targetProperty = (MProperty)itPropertys.next();
					if((targetProperty.getMRelation() != null)
							&& (targetProperty.getMRelation()
									.getMAssociationKindCon() == 2)){
						boolean t = false;
						for(int i = 0 ; i < arGroup.size() ; i++){
							String propertyPath = (String)arGroup.get(i);
							// A property counts as grouped when its code appears anywhere in a
							// group path, as a substring test, not an exact match on the first
							// part.
							if(propertyPath.indexOf(targetProperty.getCode())!=-1){
								t = true;
								break;
							}
						}
						if(t){
							ArrayList newHs = new ArrayList();
							Object c = PropertyUtils.getProperty(destDataVO, targetProperty
									.getCode());
							if(c!=null && c instanceof Collection){
								Iterator itDetails = ((Collection)c).iterator();
								while(itDetails.hasNext()){
									IBfpValueObject detail = (IBfpValueObject)itDetails.next();
									HashMap hs = new HashMap();
									hs.put("Object",destDataVO);
									hs.put("DetailObject",detail);
									// The detail's class code is stored with its first letter
									// lowercased, for example "OrderLine" becomes "orderLine". The
									// single-header builder does not read it back; the splitting
									// builders use it as the line name passed to setLine.
									hs.put("DetailMClassCode",detail.getMClassCode().substring(0,1).toLowerCase()+detail.getMClassCode().substring(1));
									for(int i = 0 ; i < arGroup.size() ; i++){
										String propertyPath = (String)arGroup.get(i);
										String[] propertys=StringUtils.split(propertyPath,".");
										// Group values are stored under the field part of the
										// path, so two group paths with the same field part share
										// one key.
										if(propertyPath.indexOf(targetProperty.getCode())!=-1){
											Object srcValue = PropertyUtils.getProperty(detail, propertys[1]);
											hs.put(propertys[1],srcValue);
										}
									}
									// The first detail always starts a new group; later details
									// are compared with each existing group head in order, and the
									// first match wins.
									if(newHs.size()==0){
										newHs.add(hs);
									}else{
										int s = newHs.size();
										boolean bb = false;
										for(int newIdx = 0 ; newIdx < s ; newIdx++){
											HashMap existingHs = (HashMap)newHs.get(newIdx);
											Iterator keyIt = existingHs.keySet().iterator();
											boolean b = false;
											int count = 0;
											while(keyIt.hasNext()){
												Object key = keyIt.next();
												// Only non-null values that are equal on both sides
												// count, so a detail whose group field is null never
												// joins an existing group.
												if(!key.equals("Object")&&!key.equals("DetailObject")&&!key.equals("DetailMClassCode")&&existingHs.get(key)!=null&&existingHs.get(key).equals(hs.get(key))){
													count++;
												}
											}
											// The match count must equal the number of all group
											// lines. With group lines "lines.product" and
											// "lines.unit", details with product P1 and unit U1
											// both give a count of 2 and merge; if the units
											// differ, the count is 1 and a new group starts.
											if(count == arGroup.size())
												b = true;
											if(b){
												// With combine lines, the detail's values are added
												// into the group head's detail, and the merged
												// detail itself is not kept anywhere afterwards.
												if(arCombine.size()!=0){
													for(int j = 0 ; j < arCombine.size() ; j++){
														String propertyPath = (String)arCombine.get(j);
														String[] propertys=StringUtils.split(propertyPath,".");
														if(propertyPath.indexOf(targetProperty.getCode())!=-1){
															Object srcValue = PropertyUtils.getProperty(detail, propertys[1]);
															Object destValue = PropertyUtils.getProperty(existingHs.get("DetailObject"), propertys[1]);
															// Only BigDecimal pairs are summed, for example
															// quantities 3 and 4 leave 7 on the head. Relation
															// rows that pointed at the merged detail are
															// redirected to the head, so the source link
															// survives the merge.
															if(srcValue instanceof BigDecimal && destValue instanceof BigDecimal){
																BigDecimal left = (BigDecimal)srcValue;
																BigDecimal right = (BigDecimal)destValue;
																PropertyUtils.setProperty(existingHs.get("DetailObject"),propertys[1], left.add(right));
																for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
																	RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
																	if(detail.getOid().equals(relationVO.getDestDataDetailVOOid())){
																		relationVO.setDestDataDetailVOOid(((IBfpValueObject) existingHs.get("DetailObject")).getOid());
																	}
																}
															}	
														}
													}
												}else{
													// Without combine lines nothing is summed; the
													// head's detail slot becomes a set holding every
													// matching detail, so all of them are kept.
													Object existingValue = existingHs.get("DetailObject");
													if(existingValue instanceof Collection){
														((Collection)existingValue).add(hs.get("DetailObject"));
													}else{
														HashSet ar = new HashSet();
														ar.add(existingHs.get("DetailObject"));
														ar.add(hs.get("DetailObject"));
														existingHs.put("DetailObject",ar);
													}
												}
												bb = true;
												break;
											}
										}
										// No existing group matched, so this detail heads a new
										// group.
										if(!bb){
											newHs.add(hs);
										}
									}
								}
							}
							// Rebuilds the detail collection from the surviving group heads and
							// the lines kept with them. The relationVOs entry is overwritten on
							// every pass with the rows tied to those lines.
							HashSet details = new HashSet();
							ArrayList tempRelationVO = new ArrayList();
							for(int newIdx = 0 ; newIdx < newHs.size() ; newIdx++){
								HashMap existingHs = (HashMap)newHs.get(newIdx);
									Object detailValue = existingHs.get("DetailObject");
									// A group slot holds either a single detail or a set of
									// details, depending on whether merging happened without
									// combine lines; both shapes are handled the same way here.
									Collection groupDetails = detailValue instanceof Collection ? (Collection)detailValue : Collections.singletonList(detailValue);
									Iterator groupIt = groupDetails.iterator();
									while(groupIt.hasNext()){
									IBfpValueObject detail = (IBfpValueObject)groupIt.next();
									details.add(detail);
									for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
										RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
										if(detail.getOid().equals(relationVO.getDestDataDetailVOOid())){
											tempRelationVO.add(relationVO);
										}
									}
									}
									destDataVO.getAddInfo().put("relationVOs",tempRelationVO);
							}
							// If grouping produced no details, the property keeps its previous
							// collection.
							if(details.size()!=0){
								PropertyUtils.setProperty(destDataVO,targetProperty.getCode(), details);
							}
						}
					}
				}
				return destDataVO;
			}
			return destDataVO;
		}catch(BfpException e){
			throw e;
		} catch (Exception ee) {
			throw new BfpException(ee);
		}
	}

	/**
	 * Builds one object through generate1To1Voucher and then, when group lines exist, splits its
	 * details into groups and returns one cloned header per group. With no group line, the single
	 * object is returned in a one-element list.
	 */
	protected Collection generate1ToNVoucher(WfVoucherRelation wfVoucherRelation,
			IBfpValueObject srcDataVO)throws BfpException {
		try{
			ArrayList destDataVOs = new ArrayList();
			destDataVOs.add(generate1To1Voucher(wfVoucherRelation,srcDataVO));
			MClass scrClass = wfVoucherRelation.getSrcClass();
			MClass targetClass = wfVoucherRelation.getTargetClass();
			scrClass = getMClass(scrClass.getCode());
			targetClass = getMClass(targetClass.getCode());
			Set wfVoucherRelationLines=wfVoucherRelation.getLines();
			ArrayList results = new ArrayList();
			// 分组处理
			ArrayList arGroup=new ArrayList(); // 分组的属性
			ArrayList arCombine=new ArrayList(); // 分组合并的属性
			Iterator it = wfVoucherRelationLines.iterator();
			while(it.hasNext()){
				WfVoucherRelationLine wfVoucherRelationLine=(WfVoucherRelationLine)it.next();
				String propertyPath=wfVoucherRelationLine.getPropertyPath();
				boolean group=wfVoucherRelationLine.isGroupItem();
				boolean combine=wfVoucherRelationLine.isCombineItem();
				if(group){
					arGroup.add(propertyPath);
				}
				if(combine){
					arCombine.add(propertyPath);
				}
			}
			// When group lines exist but no detail property matches them, the method returns
			// results, which stays empty; the single object from generate1To1Voucher is returned
			// only when there is no group line at all.
			if(arGroup.size()!=0){
				Iterator itPropertys = targetClass.getMPropertyList().iterator();
				while(itPropertys.hasNext()){
					MProperty targetProperty = (MProperty)itPropertys.next();
					if(targetProperty.getMRelation() != null
							&& targetProperty.getMRelation()
									.getMAssociationKindCon() == 2){
						boolean t = false;
						for(int i = 0 ; i < arGroup.size() ; i++){
							String propertyPath = (String)arGroup.get(i);
							if(propertyPath.indexOf(targetProperty.getCode())!=-1){
								t = true;
								break;
							}
						}
						if(t){
							// Grouping state and the relation rows gathered from the generated
							// objects are rebuilt for each grouped detail property.
							ArrayList newHs = new ArrayList();
							ArrayList arRelationVOs = new ArrayList();
							for(int voucherIdx = 0 ; voucherIdx < destDataVOs.size() ; voucherIdx++){
								IBfpValueObject destDataVO = (IBfpValueObject)destDataVOs.get(voucherIdx);
								// The relation rows come back from the "relationVOs" addInfo entry
								// that generate1To1Voucher stored, cast to ArrayList.
								arRelationVOs.addAll((ArrayList)destDataVO.getAddInfo("relationVOs"));
								Object c = PropertyUtils.getProperty(destDataVO, targetProperty
										.getCode());
								if(c!=null && c instanceof Collection){
									Iterator itDetails = ((Collection)c).iterator();
									while(itDetails.hasNext()){
										IBfpValueObject detail = (IBfpValueObject)itDetails.next();
										HashMap hs = new HashMap();
										hs.put("Object",destDataVO);
										hs.put("DetailObject",detail);
										hs.put("DetailMClassCode",detail.getMClassCode().substring(0,1).toLowerCase()+detail.getMClassCode().substring(1));
										for(int i = 0 ; i < arGroup.size() ; i++){
											String propertyPath = (String)arGroup.get(i);
											String[] propertys=StringUtils.split(propertyPath,".");
											if(propertyPath.indexOf(targetProperty.getCode())!=-1){
												Object srcValue = PropertyUtils.getProperty(detail, propertys[1]);
												hs.put(propertys[1],srcValue);
											}
										}
										if(newHs.size()==0){
											newHs.add(hs);
										}else{
											int s = newHs.size();
											boolean bb = false;
											for(int newIdx = 0 ; newIdx < s ; newIdx++){
												HashMap existingHs = (HashMap)newHs.get(newIdx);
												Iterator keyIt = existingHs.keySet().iterator();
												boolean b = false;
												int count = 0;
												while(keyIt.hasNext()){
													Object key = keyIt.next();
													if(!key.equals("Object")&&!key.equals("DetailObject")&&!key.equals("DetailMClassCode")&&existingHs.get(key)!=null&&existingHs.get(key).equals(hs.get(key))){
														count++;
													}
												}
												if(count == arGroup.size())
													b = true;
												if(b){
													if(arCombine.size()!=0){
														for(int j = 0 ; j < arCombine.size() ; j++){
															String propertyPath = (String)arCombine.get(j);
															String[] propertys=StringUtils.split(propertyPath,".");
															if(propertyPath.indexOf(targetProperty.getCode())!=-1){
																Object srcValue = PropertyUtils.getProperty(detail, propertys[1]);
																Object destValue = PropertyUtils.getProperty(existingHs.get("DetailObject"), propertys[1]);
																if(srcValue instanceof BigDecimal && destValue instanceof BigDecimal){
																	BigDecimal left = (BigDecimal)srcValue;
																	BigDecimal right = (BigDecimal)destValue;
																	PropertyUtils.setProperty(existingHs.get("DetailObject"),propertys[1], left.add(right));
																	for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
																		RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
																		if(detail.getOid().equals(relationVO.getDestDataDetailVOOid())){
																			relationVO.setDestDataDetailVOOid(((IBfpValueObject) existingHs.get("DetailObject")).getOid());
																		}
																	}
																}	
															}
														}
													}else{
														Object existingValue = existingHs.get("DetailObject");
														if(existingValue instanceof Collection){
															((Collection)existingValue).add(hs.get("DetailObject"));
														}else{
															HashSet ar = new HashSet();
															ar.add(existingHs.get("DetailObject"));
															ar.add(hs.get("DetailObject"));
															existingHs.put("DetailObject",ar);
														}
													}
													bb=true;
													break;
												}
												
											}
											if(!bb){
												newHs.add(hs);
											}
										}
									}
								}
							}
							// Each group becomes its own result object, and each gets a fresh list
							// of the relation rows that belong to its details.
							for(int newIdx = 0 ; newIdx < newHs.size() ; newIdx++){
								ArrayList tempRelationVO = new ArrayList();
								HashMap existingHs = (HashMap)newHs.get(newIdx);
								Object detailValue = existingHs.get("DetailObject");
								Object o2 = existingHs.get("Object");
								// The group's header is cloned and given a new oid; after the
								// details are attached below, the clone is marked with source
								// value 3.
								IHdVO resultVO = (IHdVO)((IHdVO)o2).clone();
								resultVO.setOid(ObjectIdGenerator
										.generateId(getConnection()));
								if(detailValue instanceof Collection){
									Iterator detailIt = ((Collection)detailValue).iterator();
									while(detailIt.hasNext()){
										IBfpValueObject detailVO = (IBfpValueObject)detailIt.next();
										// Details are moved under the clone, and their relation
										// rows are pointed at the clone's oid before being
										// attached to it.
										org.apache.commons.beanutils.BeanUtils
										.setProperty(detailVO, "parent", resultVO);
										
										for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
											RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
											if(detailVO.getOid().equals(relationVO.getDestDataDetailVOOid())){
												relationVO.setDestDataVOOid(resultVO.getOid());
												tempRelationVO.add(relationVO);
											}
										}
									}
									// The group's details are set as a line under the lowercased
									// detail class code recorded during grouping.
									resultVO.setLine((String)existingHs.get("DetailMClassCode"),(Collection)detailValue);
									resultVO.getAddInfo().put("relationVOs",tempRelationVO);
								}else{
									// A group with a single detail is wrapped in a one-element set
									// so setLine always receives a collection.
									HashSet ar = new HashSet();
									ar.add(detailValue);
									org.apache.commons.beanutils.BeanUtils
									.setProperty(detailValue, "parent", resultVO);
									resultVO.setLine((String)existingHs.get("DetailMClassCode"),ar);
									for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
										RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
										if(((IBfpValueObject)detailValue).getOid().equals(relationVO.getDestDataDetailVOOid())){
											relationVO.setDestDataVOOid(resultVO.getOid());
											tempRelationVO.add(relationVO);
										}
									}
									resultVO.getAddInfo().put("relationVOs",tempRelationVO);
								}
								((IVoucherVO)resultVO).setVocherSource((short) 3);
								results.add(resultVO);
							}
						}
					}
				}
				// Results from every grouped detail property are added to one list, so two grouped
				// properties produce separate objects for each.
				return results;
			}
			return destDataVOs;
		}catch(BfpException e){
			throw e;
		} catch (Exception ee) {
			throw new BfpException(ee);
		}
	}

	/**
	 * Converts each source on its own with generate1To1Voucher, then, when group lines exist,
	 * regroups details across all generated objects so that details from different sources with
	 * equal group values end up under one cloned header.
	 */
	protected Collection generateNToNVoucher(
			WfVoucherRelation wfVoucherRelation, Collection srcDataVOs) throws BfpException {
		try{
			Iterator itSourceData = srcDataVOs.iterator();
			ArrayList destDataVOs = new ArrayList();
			while(itSourceData.hasNext()){
				IBfpValueObject srcDataVO = (IBfpValueObject)itSourceData
						.next();
				// Each source is converted independently, so each one gets its own header, its own
				// relation rows and its own second pass.
				IBfpValueObject destDataVO = generate1To1Voucher(wfVoucherRelation,srcDataVO);
				destDataVOs.add(destDataVO);
			}
			MClass scrClass = wfVoucherRelation.getSrcClass();
			MClass targetClass = wfVoucherRelation.getTargetClass();
			scrClass = getMClass(scrClass.getCode());
			targetClass = getMClass(targetClass.getCode());
			Set wfVoucherRelationLines=wfVoucherRelation.getLines();
			ArrayList results = new ArrayList();
			// 分组处理
			ArrayList arGroup=new ArrayList(); // 分组的属性
			ArrayList arCombine=new ArrayList(); // 分组合并的属性
			Iterator it = wfVoucherRelationLines.iterator();
			while(it.hasNext()){
				WfVoucherRelationLine wfVoucherRelationLine=(WfVoucherRelationLine)it.next();
				String propertyPath=wfVoucherRelationLine.getPropertyPath();
				boolean group=wfVoucherRelationLine.isGroupItem();
				boolean combine=wfVoucherRelationLine.isCombineItem();
				if(group){
					arGroup.add(propertyPath);
				}
				if(combine){
					arCombine.add(propertyPath);
				}
			}
			if(arGroup.size()!=0){
				Iterator itPropertys = targetClass.getMPropertyList().iterator();
				while(itPropertys.hasNext()){
					MProperty targetProperty = (MProperty)itPropertys.next();
					if(targetProperty.getMRelation() != null
							&& targetProperty.getMRelation()
									.getMAssociationKindCon() == 2){
						boolean t = false;
						for(int i = 0 ; i < arGroup.size() ; i++){
							String propertyPath = (String)arGroup.get(i);
							if(propertyPath.indexOf(targetProperty.getCode())!=-1){
								t = true;
								break;
							}
						}
						if(t){
							ArrayList newHs = new ArrayList();
							ArrayList arRelationVOs = new ArrayList();
							for(int voucherIdx = 0 ; voucherIdx < destDataVOs.size() ; voucherIdx++){
								IBfpValueObject destDataVO = (IBfpValueObject)destDataVOs.get(voucherIdx);
								arRelationVOs.addAll((ArrayList)destDataVO.getAddInfo("relationVOs"));
								
								Object c = PropertyUtils.getProperty(destDataVO, targetProperty
										.getCode());
								if(c!=null && c instanceof Collection){
									Iterator itDetails = ((Collection)c).iterator();
									while(itDetails.hasNext()){
										IBfpValueObject detail = (IBfpValueObject)itDetails.next();
										HashMap hs = new HashMap();
										hs.put("Object",destDataVO);
										hs.put("DetailObject",detail);
										hs.put("DetailMClassCode",detail.getMClassCode().substring(0,1).toLowerCase()+detail.getMClassCode().substring(1));
										for(int i = 0 ; i < arGroup.size() ; i++){
											String propertyPath = (String)arGroup.get(i);
											String[] propertys=StringUtils.split(propertyPath,".");
											if(propertyPath.indexOf(targetProperty.getCode())!=-1){
												Object srcValue = PropertyUtils.getProperty(detail, propertys[1]);
												hs.put(propertys[1],srcValue);
											}
										}
										if(newHs.size()==0){
											newHs.add(hs);
										}else{
											int s = newHs.size();
											boolean bb = false;
											for(int newIdx = 0 ; newIdx < s ; newIdx++){
												HashMap existingHs = (HashMap)newHs.get(newIdx);
												Iterator keyIt = existingHs.keySet().iterator();
												boolean b = false;
												int count = 0;
												while(keyIt.hasNext()){
													Object key = keyIt.next();
													// Here two null group values also count as equal, so
													// details with an empty group field can share a
													// group, unlike in the other two grouping builders.
													if(!key.equals("Object")&&!key.equals("DetailObject")&&!key.equals("DetailMClassCode"))
														if(existingHs.get(key)!=null&&existingHs.get(key).equals(hs.get(key))){
															count++;
														}else if(existingHs.get(key)==null&&hs.get(key)==null){
															count++;
														}
				
												}
												if(count == arGroup.size())
													b = true;
												if(b){
													if(arCombine.size()!=0){
														for(int j = 0 ; j < arCombine.size() ; j++){
															String propertyPath = (String)arCombine.get(j);
															String[] propertys=StringUtils.split(propertyPath,".");
															if(propertyPath.indexOf(targetProperty.getCode())!=-1){
																Object srcValue = PropertyUtils.getProperty(detail, propertys[1]);
																Object destValue = PropertyUtils.getProperty(existingHs.get("DetailObject"), propertys[1]);
																if(srcValue instanceof BigDecimal && destValue instanceof BigDecimal){
																	BigDecimal left = (BigDecimal)srcValue;
																	BigDecimal right = (BigDecimal)destValue;
																	PropertyUtils.setProperty(existingHs.get("DetailObject"),propertys[1], left.add(right));
																	for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
																		RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
																		if(detail.getOid().equals(relationVO.getDestDataDetailVOOid())){
																			relationVO.setDestDataDetailVOOid(((IBfpValueObject) existingHs.get("DetailObject")).getOid());
																		}
																	}
																}	
															}
														}
													}else{
														Object existingValue = existingHs.get("DetailObject");
														if(existingValue instanceof Collection){
															((Collection)existingValue).add(hs.get("DetailObject"));
														}else{
															HashSet ar = new HashSet();
															ar.add(existingHs.get("DetailObject"));
															ar.add(hs.get("DetailObject"));
															existingHs.put("DetailObject",ar);
														}
													}
													bb = true;
													break;
												}
											}
											if(!bb){
												newHs.add(hs);
											}
										}
									}
								}
							}
							for(int newIdx = 0 ; newIdx < newHs.size() ; newIdx++){
								ArrayList tempRelationVO = new ArrayList();
								HashMap existingHs = (HashMap)newHs.get(newIdx);
								Object detailValue = existingHs.get("DetailObject");
								Object o2 = existingHs.get("Object");
								// The cloned header comes from whichever generated object supplied
								// the group's first detail. This method does not change its source
								// marker afterwards.
								IHdVO resultVO = (IHdVO)((IHdVO)o2).clone();
								resultVO.setOid(ObjectIdGenerator
										.generateId(getConnection()));
								if(detailValue instanceof Collection){
									Iterator detailIt = ((Collection)detailValue).iterator();
									while(detailIt.hasNext()){
										IBfpValueObject detailVO = (IBfpValueObject)detailIt.next();
										org.apache.commons.beanutils.BeanUtils
										.setProperty(detailVO, "parent", resultVO);
										
										for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
											RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
											if(detailVO.getOid().equals(relationVO.getDestDataDetailVOOid())){
												relationVO.setDestDataVOOid(resultVO.getOid());
												tempRelationVO.add(relationVO);
											}
										}
									}
									resultVO.setLine((String)existingHs.get("DetailMClassCode"),(Collection)detailValue);
									resultVO.getAddInfo().put("relationVOs",tempRelationVO);
								}else{
									HashSet ar = new HashSet();
									ar.add(detailValue);
									org.apache.commons.beanutils.BeanUtils
									.setProperty(detailValue, "parent", resultVO);
									resultVO.setLine((String)existingHs.get("DetailMClassCode"),ar);
									for(int relIdx = 0 ; relIdx<arRelationVOs.size() ; relIdx++){
										RelationVO relationVO = (RelationVO)arRelationVOs.get(relIdx);
										if(((IBfpValueObject)detailValue).getOid().equals(relationVO.getDestDataDetailVOOid())){
											relationVO.setDestDataVOOid(resultVO.getOid());
											tempRelationVO.add(relationVO);
										}
									}
									resultVO.getAddInfo().put("relationVOs",tempRelationVO);
								}
								results.add(resultVO);
							}
							// The method returns after the first grouped detail property, so only
							// one property is regrouped. With group lines that match no property,
							// the per-source objects are returned unchanged.
							return results;
						}
					}
				}
				return destDataVOs;
			}
			return destDataVOs;
		}catch(BfpException e){
			throw e;
		} catch (Exception ee) {
			throw new BfpException(ee);
		}
	}
	
	/**
	 * Checks that the chosen sources are allowed to be combined, and throws if they are not.
	 * Optional hooks on the source class run before and after the check. Only multi-source
	 * relation types (2 and 4) are checked against the condition and the service.
	 */
	public void dealSelExpression(WfVoucherRelation wfVoucherRelation,
			Collection srcDataVOs) throws BfpException {
		try{
		if (srcDataVOs == null || srcDataVOs.size() == 0) {
			throw getBfpException("B-SYS-#GEN#-000000");
		}
		// 添加触发服务执行方法
		exetCustomDeal(wfVoucherRelation, srcDataVOs, "beforeDealSelExpression");
		
		// The before-hook has already run at this point, so it can receive a null relation.
		if (wfVoucherRelation == null) {
			throw getBfpException("B-SYS-#GEN#-000002");
		}
		if(wfVoucherRelation.getReltionType() == 2 || wfVoucherRelation.getReltionType() == 4 ){
			// 数据来源条件
			// 判断是否满足same
			if (wfVoucherRelation.getSrcSelCondition() != null) {
				if (!"".equals(wfVoucherRelation.getSrcSelCondition().trim())) {
					String selCondition = wfVoucherRelation.getSrcSelCondition();
					// The condition is a comma-separated list of property names, for example
					// "customer,currency"; every source must share one value for each name.
					String[] sameArr = StringUtils.split(selCondition, ",");
					HashMap hs = new HashMap();
					for (int i = 0; i < sameArr.length; i++) {
						Iterator it = srcDataVOs.iterator();
						while (it.hasNext()) {
							IBfpValueObject srcVoucherVO = (IBfpValueObject) it.next();
							Object value = org.apache.commons.beanutils.BeanUtils
									.getProperty(srcVoucherVO, sameArr[i]);
							// The first non-null value seen for a name becomes the reference;
							// while it is still null, the next value takes its place.
							if (hs.get(sameArr[i]) == null) {
								hs.put(sameArr[i], value);
							} else {
								// Values come from BeanUtils.getProperty as strings, so they are
								// compared in that form. The first mismatch stops the check with
								// an error quoting the condition.
								if (!hs.get(sameArr[i]).equals(value)) {
									throw new BfpException(
											"业务数据来源不符合---["+wfVoucherRelation.getSrcSelCondition()+"],请重新选择！");
								}
							}
						}
					}
				}
			}
			// 调用服务
			if (wfVoucherRelation.getSelBusinessService() != null) {
				// The configured service gets the whole source collection as its only argument and
				// is expected to return a Boolean.
				Object[] objs = new Object[1];
				objs[0] = srcDataVOs;
				Boolean b = (Boolean) MetadataUtils.invokeService(getLoginNo(),
						wfVoucherRelation.getSelBusinessService(), objs);
				// Only an explicit false rejects the sources; a null result lets them through.
				if (b != null) {
					if (!b) {
						throw new BfpException("业务数据来源不符合---"+wfVoucherRelation.getSrcSelCondition()+",请重新选择！");
					}
				}
			}
		
		}
		// 添加触发服务执行方法
		exetCustomDeal(wfVoucherRelation, srcDataVOs, "afterDealSelExpression");
		}catch(BfpException e){
			throw e;
		} catch (Exception ee) {
			throw new BfpException(ee);
		}
	}
	
	/**
	 * Adds up the quantity already recorded in relation rows for one source detail between the two
	 * classes. With no rows it returns zero; rows of 3 and 2 give 5. The single-source builder
	 * subtracts this from the source quantity.
	 */
	public BigDecimal getQuantity(String srcMClassCode,String destMClassCode,String srcDataVOOid,String srcDataDetailVOOid) throws SysException{
		BigDecimal big=new BigDecimal("0");
		Collection oldRelationVOs = getRelationDao().find(srcMClassCode,destMClassCode,srcDataVOOid,srcDataDetailVOOid);
		if(oldRelationVOs == null || oldRelationVOs.isEmpty())
			return big;
		Iterator it=oldRelationVOs.iterator();
		while(it.hasNext()){
			RelationVO relationVO=(RelationVO)it.next();
			big=big.add(relationVO.getQuantity());
		}
		return big;
	}
	
	/**
	 * Same sum as the detail-level overload, but over all relation rows of a whole source header.
	 */
	public BigDecimal getQuantity(String srcMClassCode,String destMClassCode,String srcDataVOOid) throws SysException{
		BigDecimal big=new BigDecimal("0");
		Collection oldRelationVOs = getRelationDao().findBySrcData(srcMClassCode,destMClassCode,srcDataVOOid);
		if(oldRelationVOs == null || oldRelationVOs.isEmpty())
			return big;
		Iterator it=oldRelationVOs.iterator();
		while(it.hasNext()){
			RelationVO relationVO=(RelationVO)it.next();
			big=big.add(relationVO.getQuantity());
		}
		return big;
	}
	
	/**
	 * The DAO is fetched once from the bean factory and given this instance's login at that
	 * moment; later calls reuse it with that login.
	 */
	private RelationDao getRelationDao(){
		if(relationDao == null){
			relationDao = (RelationDao)BeanFactoryUtil._singleton().getBean("relationDao");
			relationDao.setLoginNo(this.getLoginNo());
		}
		return relationDao;
	}
	
	/**
	 * 调用来源数据对象上名为methodName的触发方法，不存在则直接返回
	 */
	private void exetCustomDeal(WfVoucherRelation wfVoucherRelation,
			Collection srcDataVOs,String methodName) throws BfpException{
		// The sources must be a List, since element 0 is read; that element's runtime class is
		// where the hook is looked for, and a null element would fail here.
		Object obj=((List)srcDataVOs).get(0);
		Class clazz = obj.getClass();
		Class[] paramType = new Class[2];
		paramType[0] = WfVoucherRelation.class;
		paramType[1] = Collection.class;
		Method method = null;
		try {
			// getMethod finds only public methods, inherited ones included, whose parameters are
			// exactly WfVoucherRelation and Collection.
			method = clazz.getMethod(methodName, paramType);
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchMethodException e1) {
			// A missing hook is normal and just ends the call without error.
			return;
		}
		Object[] params = { wfVoucherRelation, srcDataVOs };
		try {
			method.invoke(obj, params);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// An exception thrown inside the hook is turned into a BfpException and stops the
			// caller; the other reflection errors are only printed.
			throw BfpException.get(e);
		}
	}
}
